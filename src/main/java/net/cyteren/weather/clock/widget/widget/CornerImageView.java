/*
 * Draws a bitmap clipped to a rounded rectangle whose four corner radii come from XML attributes
 * or setCorner. The bitmap is painted through a BitmapShader scaled to cover the view, centered
 * across and aligned to the bottom. Size changes and setImageDrawable only raise rebuildPaint, and
 * onDraw rebuilds the shader once when it sees the flag. Until setImageDrawable is called, a
 * built-in mipmap image is shown.
 */
package net.cyteren.weather.clock.widget.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import net.cyteren.weather.clock.widget.R;

public class CornerImageView extends View {
    /**
     * Gets its size in onSizeChanged and is filled with shaderPaint at that size.
     */
    protected RoundRectShape roundRectShape;

    protected Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Drawable drawable;
    /**
     * True when the shader may no longer match the size or drawable. onDraw rebuilds the shader
     * and clears the flag, so there is one rebuild per change.
     */
    boolean rebuildPaint = true;

    public CornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
            // A missing attribute gives a square corner (0).
            float topLeft = typedArray.getDimension(R.styleable.CornerImageView_cornerTopLeft, 0);
            float topRight = typedArray.getDimension(R.styleable.CornerImageView_cornerTopRight, 0);
            float bottomRight = typedArray.getDimension(R.styleable.CornerImageView_cornerBottomRight, 0);
            float bottomLeft = typedArray.getDimension(R.styleable.CornerImageView_cornerBottomLeft, 0);
            typedArray.recycle();
            setCorner(topLeft, topRight, bottomRight, bottomLeft, false);
        } else {
            // Without attributes every corner is square.
            setCorner(0, 0, 0, 0, false);
        }
        drawable = ContextCompat.getDrawable(getContext(), R.mipmap.weather_condition_bg_sunny_32_34_31_33);
    }

    /**
     * RoundRectShape reads the eight values as x and y radius pairs, clockwise from top-left, so
     * passing each radius twice gives circular corners. Pass refresh true to redraw at once; init
     * passes false.
     */
    public void setCorner(float topLeft, float topRight, float bottomRight, float bottomLeft, boolean refresh) {
        float[] outerRadii = new float[]{
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
        };
        roundRectShape = new RoundRectShape(outerRadii, null, null);
        if (refresh) {
            invalidate();
        }
    }

    Drawable getImageDrawable(){
        return drawable;
    }

    /**
     * Only a BitmapDrawable gets a shader. For any other drawable, shaderPaint keeps its previous
     * shader.
     */
    protected void setUpPaint() {
        if (getImageDrawable() instanceof BitmapDrawable) {
            BitmapDrawable d = (BitmapDrawable)getImageDrawable();
            BitmapShader shader = new BitmapShader(d.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(computeMatrix(d.getBitmap(), computeRoundWidth(), computeRoundHeight()));
            shaderPaint.setShader(shader);
        }
    }

    /**
     * Scales by the larger ratio so the bitmap covers w × h, centers it across and lines its
     * bottom up with h. Example: a 100 × 100 bitmap in 200 × 100 gives sc = 2, a 200 × 200 image
     * and translate (0, −100), so the top half is cut off.
     */
    public Matrix computeMatrix(Bitmap bitmap, float w, float h) {
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float sc = Math.max(w / bw, h / bh);
        float realHeight = bh * sc;
        Matrix m = new Matrix();
        m.postScale(sc, sc);
        m.postTranslate(w / 2 - bw * sc / 2, h - realHeight);
        return m;
    }

    /**
     * These two give the area used for shape and shader. By default it is the full view;
     * subclasses may return another size.
     */
    public float computeRoundWidth() {
        return getWidth();
    }

    public float computeRoundHeight() {
        return getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizing here gives the shape its bounds; the shader is then marked stale for the new
        // size.
        roundRectShape.resize(computeRoundWidth(), computeRoundHeight());
        setUpFlag();
    }

    public void setImageDrawable(Drawable drawable){
        this.drawable = drawable;
        setUpFlag();
    }

    private void setUpFlag() {
        rebuildPaint = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless the drawable is a BitmapDrawable with a bitmap.
        if (getImageDrawable() instanceof BitmapDrawable && ((BitmapDrawable)getImageDrawable()).getBitmap() != null) {
            if (rebuildPaint) {
                setUpPaint();
                rebuildPaint = false;
            }
            int saveCount = canvas.save();
            roundRectShape.draw(canvas, shaderPaint);
            canvas.restoreToCount(saveCount);
        }
    }
}
