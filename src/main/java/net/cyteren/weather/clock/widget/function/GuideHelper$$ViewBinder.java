/*
 * Connects GuideHelper's four view fields to the views of an inflated layout through ButterKnife,
 * and clears them again later. bind looks up each id in source, casts the view to the field's type
 * and assigns it, then returns an InnerUnbinder holding the target. That unbinder's unbind nulls
 * the same four fields and may be called only once.
 */
package net.cyteren.weather.clock.widget.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class GuideHelper$$ViewBinder<T extends net.cyteren.weather.clock.widget
		.function.GuideHelper> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails if the id is absent, and the quoted field text is used only to
		// name the field in that error.
		view = finder.findRequiredView(source, R.id.guidePullRefreshLl, "field 'guidePullRefreshLl'");
		target.guidePullRefreshLl = finder.castView(view, R.id.guidePullRefreshLl, "field 'guidePullRefreshLl'");
		view = finder.findRequiredView(source, R.id.switchLocationLl, "field 'switchLocationLl'");
		target.switchLocationLl = finder.castView(view, R.id.switchLocationLl, "field 'switchLocationLl'");
		view = finder.findRequiredView(source, R.id.guideUpDownDetailLl, "field 'guideUpDownDetailLl'");
		target.guideUpDownDetailLl = finder.castView(view, R.id.guideUpDownDetailLl, "field 'guideUpDownDetailLl'");
		view = finder.findRequiredView(source, R.id.okTv, "field 'okTv'");
		target.okTv = finder.castView(view, R.id.okTv, "field 'okTv'");
		return unbinder;
	}

	/**
	 * Subclasses can override this to return their own InnerUnbinder that clears extra fields in
	 * unbind(T).
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends net.cyteren.weather.clock.widget
			.function.GuideHelper> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbind(target);
			// Dropping the reference makes a second unbind fail the check above.
			target = null;
		}

		protected void unbind(T target) {
			target.guidePullRefreshLl = null;
			target.switchLocationLl = null;
			target.guideUpDownDetailLl = null;
			target.okTv = null;
		}
	}
}
