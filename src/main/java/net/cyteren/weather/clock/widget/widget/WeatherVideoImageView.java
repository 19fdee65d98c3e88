/*
 * View that stretches a bitmap over its whole bounds, ignoring aspect ratio, and draws nothing
 * while no bitmap is set. setImage takes the bitmap out of a BitmapDrawable, where null clears it,
 * and requests a redraw.
 */
package net.cyteren.weather.clock.widget.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the bitmap given to setImage scaled to fill the view; the cover of a weather video.
 */
public class WeatherVideoImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect viewRect = new Rect();
    private Bitmap bitmap;

    public WeatherVideoImageView(Context context) {
        super(context);
    }

    public WeatherVideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(BitmapDrawable drawable) {
        bitmap = drawable == null ? null : drawable.getBitmap();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // The destination rect is rebuilt on every draw so it follows size changes. A null
            // source rect scales the whole bitmap into it.
            viewRect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, viewRect, paint);
        }
    }
}
