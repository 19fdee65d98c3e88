/*
 * Shows a three-step tutorial overlay over an activity's window. init must run first to store the
 * activity and its decor view. showAllInfo then inflates the overlay, binds its hint views, pads
 * its content below a given rectangle and fades it in. Each tap on okTv advances stepIndex: from
 * the pull-refresh hint to the switch-location hint, then to the details hint, then fading out and
 * removing the overlay.
 */
package net.cyteren.weather.clock.widget.function;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easylib.e.e;

import net.cyteren.weather.clock.widget.R;

public class GuideHelper {
	FrameLayout decorView;
	Activity activity;
	@BindView(R.id.guidePullRefreshLl)
	LinearLayout guidePullRefreshLl;
	@BindView(R.id.switchLocationLl)
	LinearLayout switchLocationLl;
	@BindView(R.id.guideUpDownDetailLl)
	LinearLayout guideUpDownDetailLl;
	@BindView(R.id.okTv)
	TextView okTv;
	int stepIndex = 0;
	private ViewGroup guideFl;

	public void init(Activity activity) {
		this.activity = activity;
		// The cast requires the window's decor view to be a FrameLayout, since the overlay is
		// added to it directly.
		decorView = (FrameLayout) activity.getWindow().getDecorView();
	}

	void guideSwitch() {
		// ViewPropertyAnimator starts on its own, so no start() call is needed for these
		// cross-fades.
		guidePullRefreshLl.animate().alpha(0);
		switchLocationLl.animate().alpha(1);
	}

	void guideDetails() {
		switchLocationLl.animate().alpha(0);
		guideUpDownDetailLl.animate().alpha(1);
	}

	void endGuide() {
		// Once the 500 ms fade ends, the overlay is removed from the decor view rather than left
		// invisible.
		guideFl.animate().alpha(0).setDuration(500).setListener(new
																															AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				decorView.removeView(guideFl);
			}
		}).start();
	}


	public void showPullRefresh(View srcView) {
	}


	public void showUpDownScroll() {
	}

	public void showLeftRightScroll(View view) {
	}

	public void showAllInfo(Rect loc) {
		// Passing decorView with attach set to false gives the root layout params from that
		// parent; addView below attaches it after the click listener is set.
		guideFl = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout
				.guide_all_info, decorView, false);
		ButterKnife.bind(this, guideFl);
		okTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At step 3 or beyond, taps do nothing, so a tap during the closing fade has no
				// effect.
				if (stepIndex == 0) {
					guideSwitch();
					stepIndex++;
				} else if (stepIndex == 1) {
					guideDetails();
					stepIndex++;
				} else if (stepIndex == 2) {
					endGuide();
					stepIndex++;
				}
			}
		});
		decorView.addView(guideFl);
		final View scrollBase = guideFl.getChildAt(1);
		// The second child's top padding becomes the larger of the mdp118 size and e.a's value,
		// plus its own top padding and loc.top: for example, 300, 20 and 100 give 420.
		final int minHeight = Math.max(guideFl.getContext().getResources()
				.getDimensionPixelOffset(R.dimen.mdp118), e.a(guideFl
				.getContext()));
		scrollBase.setPadding(scrollBase.getPaddingLeft(), minHeight +
				(scrollBase
						.getPaddingTop() + loc.top), scrollBase.getPaddingRight
				(),
				scrollBase.getPaddingBottom());
		// prevent touch other place
		guideFl.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Alpha is zeroed before the 800 ms animation so the overlay fades in from invisible.
		guideFl.setAlpha(0);
		guideFl.animate().alpha(1).setDuration(800).start();
	}


}
