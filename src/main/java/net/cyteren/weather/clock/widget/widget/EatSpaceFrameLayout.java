/*
 * A FrameLayout whose height is fixed from its width at width × 0.7083333 × 0.59, measured
 * exactly, whatever height its parent offers.
 */
package net.cyteren.weather.clock.widget.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EatSpaceFrameLayout extends FrameLayout {
    public EatSpaceFrameLayout(Context context) {
        super(context);
    }

    public EatSpaceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EatSpaceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public EatSpaceFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1000 gives 708.333 × 0.59 = 417.9, cut to 417. EatSpaceView takes the
        // remaining 0.41 share of the same width × 0.7083333 band.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(widthSize * 0.7083333f * 0.59f), MeasureSpec.EXACTLY));
    }
}
