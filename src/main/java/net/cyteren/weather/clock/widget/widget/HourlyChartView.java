/*
 * Draws a horizontally scrollable line chart of temperatures with one point per itemWidth slot and
 * a gradient-filled area under the line. It adds dashed verticals, and on every third point a dot,
 * a halo, a frame bitmap and a label. setChartInfo stores values and labels, and updateChart turns
 * them into point positions, label boxes and the line and area paths. updateChart needs a laid-out
 * size, so onSizeChanged calls it again and also builds the size-based gradient and dash effect.
 * onDraw replays these cached results, shifted by drawTranslateX.
 */
package net.cyteren.weather.clock.widget.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cyteren.weather.clock.widget.R;

public class HourlyChartView extends View {
    /**
     * Horizontal scroll offset in pixels, applied to everything but the top rule; set through
     * setDrawTranslateX.
     */
    float drawTranslateX;

    int lineColor;
    int pointColor;
    int textColor;
    float lineWidth;
    float pointRadius;
    float cornerRadius;
    float edgeSize;

    /**
     * Values and labels are matched by index. updateChart does nothing unless both exist with the
     * same non-zero length.
     */
    float[] temperaturePoints;
    String[] temperatureTexts;

    Paint temperatureLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint temperaturePointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextPaint temperatureTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    Paint topLinePaint = new Paint();
    Paint temperatureAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint temperatureDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * One entry per value, rebuilt by updateChart. onDraw reads them by the same index as
     * temperaturePoints.
     */
    List<PointF> circlePointPosition = new ArrayList<>();
    List<RectF> temperatureBounds = new ArrayList<>();

    Path linePath = new Path();
    Path areaPath = new Path();
    List<PointF> controlPoints = new ArrayList<>();
    private RectF drawAreaRectF;
    /**
     * Bottom edge for the area fill and the dashed verticals: view height minus lineWidth.
     */
    private float bottomY;

    Bitmap temperatureFrame;
    float itemWidth;

    public HourlyChartView(Context context) {
        super(context);
        init(context, null);
    }

    public HourlyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HourlyChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public HourlyChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes geometry first, since positions depend on the new size. Data set before
        // layout is laid out here.
        updateChart();

        int hourly_chart_area_start = ContextCompat.getColor(
                getContext(),
                R.color.hourly_chart_area_start);


        int hourly_chart_area_end = ContextCompat.getColor(
                getContext(),
                R.color.hourly_chart_area_end);


        // Vertical gradient from the top padding to the full height. It depends on height, so it
        // is rebuilt on each size change.
        temperatureAreaPaint.setShader(
                new LinearGradient(
                        w / 2f,
                        getPaddingTop(),
                        w / 2f,
                        getHeight(),

                        hourly_chart_area_start ,

                        hourly_chart_area_end,

                        Shader.TileMode.CLAMP));

        float x = getWidth() / 100f;
        // Dash and gap scale with width: at 1000 px wide x = 10, giving 10 px dashes and 5 px gaps
        // with phase 1.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{x, x * 0.5f, x, x * 0.5f}, 1);
        temperatureDashPaint.setPathEffect(dashPathEffect);
    }

    void init(Context context, AttributeSet attrs) {
        // With null attrs, the fallback dimensions are used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView);

        itemWidth = typedArray.getDimension(R.styleable.LineChartView_itemWidth, getResources().getDimension(R.dimen.forecast_item_width));
        lineWidth = typedArray.getDimension(R.styleable.LineChartView_lineWidth, getResources().getDimension(R.dimen.mdp3));
        edgeSize = context.getResources().getDimension(R.dimen.mdp3);
        typedArray.recycle();

        temperatureFrame = ((BitmapDrawable) ContextCompat.getDrawable(
                getContext(),
                R.mipmap.hourly_temperature_frame)).getBitmap();

        // The halo radius is 2.5 line widths, and the solid dot in onDraw is half of that.
        pointRadius = 2.5f * lineWidth;

        temperatureLinePaint.setStyle(Paint.Style.STROKE);
        temperatureLinePaint.setStrokeWidth(lineWidth);

        cornerRadius = getResources().getDimension(R.dimen.mdp24);
        pointColor = ContextCompat.getColor(
                context,
                R.color._color_theme_chart_line);
        lineColor = ContextCompat.getColor(
                context,
                R.color._color_theme_chart_line);
        textColor = ContextCompat.getColor(
                context,
                R.color._color_theme_condition_value);

        temperaturePointPaint.setColor(pointColor);
        temperatureLinePaint.setColor(lineColor);
        temperatureTextPaint.setColor(textColor);
        temperatureTextPaint.setTextSize(getResources().getDimension(R.dimen.msp24));
        temperatureTextPaint.setTextAlign(Paint.Align.CENTER);

        temperatureAreaPaint.setStyle(Paint.Style.FILL);

        topLinePaint.setStyle(Paint.Style.STROKE);
        topLinePaint.setColor(
                ContextCompat.getColor(
                        context,
                        R.color.hourly_chart_top_line));

        temperatureDashPaint.setStyle(Paint.Style.STROKE);
        temperatureDashPaint.setColor(Color.WHITE);

        // Draws the whole view in a software layer, with the dash paint as the layer paint.
        setLayerType(LAYER_TYPE_SOFTWARE, temperatureDashPaint);
    }

    void updateChart() {
        // Needs at least one value and exactly one label per value. Otherwise the previous
        // geometry and paths stay as they are.
        if (temperaturePoints == null || temperatureTexts == null || temperaturePoints.length == 0 || temperaturePoints.length != temperatureTexts.length) {
            return;
        }

        // Sorted on a copy so the caller's array keeps its order. Only the first and last entries,
        // the minimum and maximum, are used.
        float[] sortedValues = temperaturePoints.clone();
        Arrays.sort(sortedValues);
        float v0 = sortedValues[0];
        float v1 = sortedValues[sortedValues.length - 1];

        Paint.FontMetrics fontMetrics = temperatureTextPaint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        float hf = textHeight / 2f;
        // Labels are placed about 1.3 text heights above their point. realRect reserves this plus
        // half a text height above the top point.
        float textBoundsOffsetY = textHeight * 1.3f;
        float baseLine = easylib.e.a_2.a(temperatureTextPaint);

        drawAreaRectF = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Shrinks the area by pointRadius in width and height and centers it, a margin of half a
        // radius on every side.
        RectF dRectF = new RectF(0, 0, drawAreaRectF.width() - pointRadius, drawAreaRectF.height() - pointRadius);
        dRectF.offset(drawAreaRectF.centerX() - dRectF.centerX(), drawAreaRectF.centerY() - dRectF.centerY());

        RectF realRect = new RectF(dRectF.left, dRectF.top + textBoundsOffsetY + hf, dRectF.right, dRectF.bottom - pointRadius / 2);

        linePath.rewind();

        int pointCount = temperaturePoints.length;
        temperatureBounds.clear();
        circlePointPosition.clear();
        controlPoints.clear();

        // Linear mapping: the minimum lands on realRect.bottom and the maximum on realRect.top.
        // With values 10..20 and a 100 px area, 15 lands 50 px above the bottom. Equal values all
        // land halfway up.
        float vr = v1 - v0;
        for (int i = 0; i < pointCount; i++) {
            // x depends only on itemWidth, not the view width. With itemWidth 100, items 0 and 2
            // sit at 50 and 250, and points past the right edge are reached through
            // drawTranslateX.
            float posX = itemWidth * i + itemWidth / 2;
            float posY = vr == 0 ? 0.5f : (temperaturePoints[i] - v0) / vr;
            posY = realRect.bottom - posY * realRect.height();
            PointF pointF = new PointF(posX, posY);

            circlePointPosition.add(pointF);

            if (i == 0) {
                linePath.moveTo(posX, posY);
            } else {
                linePath.lineTo(posX, posY);
            }

            // The label box is textHeight tall, centered textBoundsOffsetY above the point after
            // adding baseLine.
            float textBoundsCenterY = posY + baseLine - textBoundsOffsetY;
            float textBoundsHalfWidth = temperatureTextPaint.measureText(temperatureTexts[i]) / 2;
            RectF textBounds = new RectF(posX - textBoundsHalfWidth,
                    textBoundsCenterY - hf,
                    posX + textBoundsHalfWidth,
                    textBoundsCenterY + hf);
            // Shifts the box right by half its width so it starts at the point's x. A 40 px label
            // at x 50 spans 50 to 90 and is centered on 70.
            textBounds.offset(textBoundsHalfWidth, 0);

            temperatureBounds.add(textBounds);
        }

        // The area repeats the line, then runs down to bottomY at the last point and back along
        // the bottom to the first point. close adds the left vertical edge.
        areaPath.rewind();
        areaPath.addPath(linePath);

        bottomY = getHeight() - lineWidth;
        for (int i = pointCount - 1; i >= 0; i--) {
            PointF pointF = circlePointPosition.get(i);
            areaPath.lineTo(pointF.x, bottomY);
        }

        areaPath.close();

        invalidate();
    }

    PointF computeControlPoint(float sX, float sY, float eX, float eY) {
        PointF pointF = new PointF();

        // Returns the segment midpoint moved by −h·cos(a) in x and +h·sin(a) in y. Here h is half
        // the x distance and a is atan of the absolute slope. Example: (0, 0) to (10, 0) gives a =
        // 0, h = 5, result (0, 0).
        double tan = Math.atan(Math.abs((eY - sY) / (eX - sX)));
        float h = (eX - sX) / 2;
        pointF.x = (float) ((eX + sX) / 2 - h * Math.cos(tan));
        pointF.y = (float) ((eY + sY) / 2 + h * Math.sin(tan));
        return pointF;
    }

    public void setDrawTranslateX(float x) {
        drawTranslateX = x;
        invalidate();
    }

    /**
     * Only changes the paints and does not invalidate, so the new colors show on the next redraw.
     */
    public void updateColorInfo(int lineColor, int pointColor, int textColor) {
        this.lineColor = lineColor;
        this.pointColor = pointColor;
        this.textColor = textColor;

        temperaturePointPaint.setColor(pointColor);
        temperatureLinePaint.setColor(lineColor);
        temperatureTextPaint.setColor(textColor);
    }

    public void setChartInfo(float[] points, String[] temperatureTexts) {
        this.temperatureTexts = temperatureTexts;
        this.temperaturePoints = points;

        // Before layout the width is 0, and updateChart waits for onSizeChanged.
        if (getWidth() > 0) {
            updateChart();
        }
    }

    boolean isPointsOk(float[] points){
        return points != null && points.length > 0;
    }

    boolean isBoundsOk(List list){
        return list != null && list.size() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skipped until updateChart has built label bounds for the current data.
        if(!isPointsOk(temperaturePoints) || !isBoundsOk(temperatureBounds)){
            return;
        }

        // The top rule is drawn before the translate, so it stays put while the chart scrolls.
        // topLinePaint has stroke width 0, a one-pixel hairline.
        canvas.drawLine(edgeSize, 0, getWidth() - edgeSize, 0, topLinePaint);

        canvas.save();
        canvas.translate(drawTranslateX, 0);

        // Only interior points get a dashed vertical here. The first and last get theirs from the
        // dashed outline of areaPath below.
        for (int i = 1; i < circlePointPosition.size() - 1; i++) {
            PointF pointF = circlePointPosition.get(i);
            canvas.drawLine(pointF.x, pointF.y, pointF.x, bottomY, temperatureDashPaint);
        }

        canvas.drawPath(areaPath, temperatureAreaPaint);
        // The same closed path, stroked with dashes, outlines the line, both end edges and the
        // bottom.
        canvas.drawPath(areaPath, temperatureDashPaint);

        canvas.drawPath(linePath, temperatureLinePaint);

        float centerRadius = pointRadius * 0.5f;

        for (int i = 0; i < temperaturePoints.length; i++) {
            // Markers and labels go on indices 0, 3, 6 and so on, while the line still passes
            // through every point.
            if (i % 3 != 0) continue;
            PointF pointF = circlePointPosition.get(i);

            // A full-opacity dot of half the radius, drawn with a translucent halo at alpha 110 of
            // 255.
            temperaturePointPaint.setAlpha(255);
            canvas.drawCircle(pointF.x, pointF.y, centerRadius, temperaturePointPaint);

            temperaturePointPaint.setAlpha(110);
            canvas.drawCircle(pointF.x, pointF.y, pointRadius, temperaturePointPaint);

            RectF rectF = temperatureBounds.get(i);
            // The frame is centered across the label box, with its top two thirds of its height
            // above the box center.
            float l = rectF.centerX() - temperatureFrame.getWidth() / 2f;
            float t = rectF.centerY() - temperatureFrame.getHeight() / 1.5f;
            canvas.drawBitmap(temperatureFrame,
                    l, t,
                    null);

            canvas.drawText(temperatureTexts[i], rectF.centerX(), rectF.centerY(), temperatureTextPaint);

        }

        canvas.restore();
    }
}
