/*
 * Custom view that draws a dashed white upper half-ellipse with a filled yellow circle on it,
 * placed by a fraction from 0 at the left end to 1 at the right end. setSunPercentage stores the
 * fraction and redraws at once. playSunAnimation then animates the drawn fraction from 0 up to the
 * stored one over 1200 ms, and each frame invalidates so that onDraw reads the new
 * shownPercentage.
 */
package net.cyteren.weather.clock.widget.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The day's arc from sunrise (left) to sunset (right), with the sun at the fraction of the day
 * that has passed.
 */
public class SunRiseSetView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Target fraction, the end value that playSunAnimation animates toward.
     */
    private float sunPercentage;
    /**
     * Fraction that onDraw actually uses; it equals sunPercentage except while the animation runs.
     */
    private float shownPercentage;

    public SunRiseSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        arcPaint.setColor(Color.WHITE);
        // Dashes of 6 dp drawn and 4 dp skipped, scaled by screen density so they look the same on
        // every display.
        arcPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        sunPaint.setColor(Color.rgb(255, 202, 40));
    }

    public void setSunPercentage(float percentage) {
        sunPercentage = percentage;
        shownPercentage = percentage;
        invalidate();
    }

    /**
     * Moves the sun from the start of the arc to the fraction last set.
     */
    public void playSunAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, sunPercentage);
        animator.setDuration(1200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownPercentage = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sunRadius = getHeight() / 10f;
        // The sun radius is a tenth of the height, and the oval is inset by that radius on the
        // left, top and right, with its bottom at 2*height - 3*radius. Its center therefore sits
        // at height - radius, so a sun at either end just touches the bottom edge. Example: a
        // height of 200 gives a radius of 20, an oval from y 20 to 340, and a center at y 180.
        arcRect.set(sunRadius, sunRadius, getWidth() - sunRadius, 2 * getHeight() - 3 * sunRadius);
        // Android angles run clockwise from three o'clock, so starting at 180 and sweeping 180
        // passes through the top and draws only the upper half.
        canvas.drawArc(arcRect, 180, 180, false, arcPaint);
        // Fraction 0 gives angle pi (left end), 0.5 gives pi/2 (top) and 1 gives 0 (right end).
        // The sine term is subtracted because screen y grows downward.
        double angle = Math.PI * (1 - shownPercentage);
        float x = arcRect.centerX() + (float) (arcRect.width() / 2 * Math.cos(angle));
        float y = arcRect.centerY() - (float) (arcRect.height() / 2 * Math.sin(angle));
        canvas.drawCircle(x, y, sunRadius, sunPaint);
    }
}
