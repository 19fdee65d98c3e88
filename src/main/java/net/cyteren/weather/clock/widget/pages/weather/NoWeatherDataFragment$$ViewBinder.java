/*
 * ButterKnife binder that routes clicks on retryTv in a NoWeatherDataFragment to its onClick
 * through DebouncingOnClickListener. The unbinder holds the view so it can remove that listener.
 * unbind may be called only once.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class NoWeatherDataFragment$$ViewBinder<T extends NoWeatherDataFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no retryTv, so weather_no_data_fragment must
    // contain that view.
    view = finder.findRequiredView(source, R.id.retryTv, "method 'onClick'");
    unbinder.retryTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NoWeatherDataFragment> implements Unbinder {
    private T target;

    View retryTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the listener is cleared, since the fragment has no bound fields.
      retryTv.setOnClickListener(null);
    }
  }
}
