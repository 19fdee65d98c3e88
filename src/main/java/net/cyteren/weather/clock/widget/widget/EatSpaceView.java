/*
 * A blank View that takes the offered width and a height of width × 0.7083333 × 0.41, the part of
 * that band left by the 0.59 share in EatSpaceFrameLayout.
 */
package net.cyteren.weather.clock.widget.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EatSpaceView extends View {
    public EatSpaceView(Context context) {
        super(context);
    }

    public EatSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EatSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public EatSpaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Both spec modes are ignored. Width 1000 gives 708.333 × 0.41 = 290.4, cut to 290; with
        // 417 above, the pair sums to 707 through truncation.
        setMeasuredDimension(widthSize, (int)(widthSize * 0.7083333f * (1 - 0.59f)));
    }
}
