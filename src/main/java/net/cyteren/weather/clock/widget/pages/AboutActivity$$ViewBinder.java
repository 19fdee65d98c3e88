/*
 * Connects an AboutActivity to its views. bind looks up each required view by id, stores seven of
 * them in the activity's fields, and routes clicks on eight more to the activity's single onClick.
 * The click views are kept in an InnerUnbinder. unbind later uses it to null the activity's fields
 * and remove the listeners. So bind must run once the views exist, and unbind at most once after
 * that.
 */
package net.cyteren.weather.clock.widget.pages;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.widget.SwitchTextView;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded on it as soon as it is
    // wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout. castView fails when the view is not of the field's type. Either way, a layout change
    // shows up here instead of as a null later.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.nameVersionTv, "field 'nameVersionTv'");
    target.nameVersionTv = finder.castView(view, R.id.nameVersionTv, "field 'nameVersionTv'");
    view = finder.findRequiredView(source, R.id.setTempSTv, "field 'setTempSTv'");
    target.setTempSTv = finder.castView(view, R.id.setTempSTv, "field 'setTempSTv'");
    view = finder.findRequiredView(source, R.id.setWindSpeedSTv, "field 'setWindSpeedSTv'");
    target.setWindSpeedSTv = finder.castView(view, R.id.setWindSpeedSTv, "field 'setWindSpeedSTv'");
    view = finder.findRequiredView(source, R.id.setLengthUnitSTv, "field 'setLengthUnitSTv'");
    target.setLengthUnitSTv = finder.castView(view, R.id.setLengthUnitSTv, "field 'setLengthUnitSTv'");
    view = finder.findRequiredView(source, R.id.setPressureSTv, "field 'setPressureSTv'");
    target.setPressureSTv = finder.castView(view, R.id.setPressureSTv, "field 'setPressureSTv'");
    view = finder.findRequiredView(source, R.id.setHourlySTv, "field 'setHourlySTv'");
    target.setHourlySTv = finder.castView(view, R.id.setHourlySTv, "field 'setHourlySTv'");
    // Each click target is stored in the unbinder before its listener is set, because unbind needs
    // that same View to clear the listener.
    view = finder.findRequiredView(source, R.id.rateTv, "method 'onClick'");
    unbinder.rateTvView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // pending, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedbackTv, "method 'onClick'");
    unbinder.feedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareTv, "method 'onClick'");
    unbinder.shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.temperatureFl, "method 'onClick'");
    unbinder.temperatureFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.windSpeedFl, "method 'onClick'");
    unbinder.windSpeedFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lengthFl, "method 'onClick'");
    unbinder.lengthFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pressureFl, "method 'onClick'");
    unbinder.pressureFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hourlyFl, "method 'onClick'");
    unbinder.hourlyFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass, for example one that
   * clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinder for class that can be create outside this framework
   *
   * */
  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {

    /**
     * unbind sets this to null, which is how a second unbind call is detected and rejected.
     */
    private T target;

    View rateTvView;
    View feedbackTvView;
    View shareTvView;
    View temperatureFlView;
    View windSpeedFlView;
    View lengthFlView;
    View pressureFlView;
    View hourlyFlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the activity's view fields and then detaches every click listener. The listeners
     * capture target, so leaving them in place would keep the activity reachable from its views.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.nameVersionTv = null;
      target.setTempSTv = null;
      target.setWindSpeedSTv = null;
      target.setLengthUnitSTv = null;
      target.setPressureSTv = null;
      target.setHourlySTv = null;

      rateTvView.setOnClickListener(null);

      feedbackTvView.setOnClickListener(null);

      shareTvView.setOnClickListener(null);

      temperatureFlView.setOnClickListener(null);

      windSpeedFlView.setOnClickListener(null);

      lengthFlView.setOnClickListener(null);

      pressureFlView.setOnClickListener(null);

      hourlyFlView.setOnClickListener(null);
    }
  }
}
