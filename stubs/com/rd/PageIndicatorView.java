/*
 * Draws one dot per page of the ViewPager named by piv_viewPager, found once attached; page
 * changes move the filled dot, and with a dynamic count adapter changes reset the count.
 */
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.AnimationType;

/**
 * Stand-in for the page indicator library (com.rd, not served): one dot per page of the ViewPager
 * named by the layout attribute piv_viewPager, the current page's dot filled. With a dynamic count
 * it follows the adapter's page count.
 */
public class PageIndicatorView extends View {
    private final int viewPagerId;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private boolean dynamicCount;
    private int count;
    private int selection;

    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (dynamicCount) {
                updateCount();
            }
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selection = position;
            invalidate();
        }
    };

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("piv_viewPager", "attr", context.getPackageName());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{attr});
        viewPagerId = typedArray.getResourceId(0, View.NO_ID);
        typedArray.recycle();
        radius = 3 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
    }

    public void setDynamicCount(boolean dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    /**
     * The type is ignored in this stub and the dots switch at once, whereas the library animates
     * the change in the chosen style.
     */
    public void setAnimationType(AnimationType type) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = getRootView().findViewById(viewPagerId);
        if (view instanceof ViewPager) {
            viewPager = (ViewPager) view;
            viewPager.addOnPageChangeListener(pageListener);
            adapter = viewPager.getAdapter();
            if (adapter != null) {
                adapter.registerDataSetObserver(countObserver);
            }
            updateCount();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            if (adapter != null) {
                adapter.unregisterDataSetObserver(countObserver);
            }
        }
        super.onDetachedFromWindow();
    }

    void updateCount() {
        count = adapter == null ? 0 : adapter.getCount();
        selection = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - count * radius * 4) / 2 + radius * 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == selection ? 255 : 100);
            canvas.drawCircle(start + i * radius * 4, y, radius, paint);
        }
    }
}
