/*
 * Connects a SettingAndCityFragment to the views of its inflated layout and returns an Unbinder
 * that reverses the connection. bind looks up each required id in source through the Finder and
 * casts the view into the matching field on target. For the eight clickable ids it also installs a
 * DebouncingOnClickListener that forwards every click to target.onClick. It records those eight
 * views on the InnerUnbinder so that unbind can later detach their listeners and null the fields.
 * The layout must already exist when bind runs, and a given Unbinder can be used only once.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class SettingAndCityFragment$$ViewBinder<T extends SettingAndCityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded on it as soon as it is
    // found; createUnbinder is a protected hook that a subclass may override to return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field and is only used to report a missing view or a wrong
    // view type for this id.
    target.editCityIv = finder.castView(finder.findRequiredView(source, R.id.editCityIv, "field 'editCityIv'"), R.id.editCityIv, "field 'editCityIv'");
    target.editCityTv = finder.castView(finder.findRequiredView(source, R.id.editCityTv, "field 'editCityTv'"), R.id.editCityTv, "field 'editCityTv'");
    View view;
    // expandShutIv is both a field and a click target, so a single lookup serves both the cast and
    // the listener, and the view is also stored for unbind.
    view = finder.findRequiredView(source, R.id.expandShutIv, "field 'expandShutIv' and method 'onClick'");
    target.expandShutIv = finder.castView(view, R.id.expandShutIv, "field 'expandShutIv'");
    unbinder.expandShutIvView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view to the
    // fragment's single onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.curTemperatureTv = finder.castView(finder.findRequiredView(source, R.id.curTemperatureTv, "field 'curTemperatureTv'"), R.id.curTemperatureTv, "field 'curTemperatureTv'");
    target.curWindTv = finder.castView(finder.findRequiredView(source, R.id.curWindTv, "field 'curWindTv'"), R.id.curWindTv, "field 'curWindTv'");
    target.curVisibilityTv = finder.castView(finder.findRequiredView(source, R.id.curVisibilityTv, "field 'curVisibilityTv'"), R.id.curVisibilityTv, "field 'curVisibilityTv'");
    target.curPressureTv = finder.castView(finder.findRequiredView(source, R.id.curPressureTv, "field 'curPressureTv'"), R.id.curPressureTv, "field 'curPressureTv'");
    target.cityLl = finder.castView(finder.findRequiredView(source, R.id.cityLl, "field 'cityLl'"), R.id.cityLl, "field 'cityLl'");
    // editCityLl and the ids below are click-only, with no field on the fragment, so the view is
    // kept only on the unbinder to allow its listener to be removed later.
    view = finder.findRequiredView(source, R.id.editCityLl, "method 'onClick'");
    unbinder.editCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settingFl, "method 'onClick'");
    unbinder.settingFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addCityLl, "method 'onClick'");
    unbinder.addCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setTemperatureFl, "method 'onClick'");
    unbinder.setTemperatureFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setWindFl, "method 'onClick'");
    unbinder.setWindFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setVisibilityFl, "method 'onClick'");
    unbinder.setVisibilityFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setPressureFl, "method 'onClick'");
    unbinder.setPressureFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned Unbinder is the only handle that can undo these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target together with the eight views that received listeners, because unbind must
   * reach those views after the fragment fields have been cleared.
   */
  protected static class InnerUnbinder<T extends SettingAndCityFragment> implements Unbinder {
    private T target;

    /**
     * Package-private so that bind can fill it in directly; it stays null until bind has run.
     */
    View editCityLlView;

    View settingFlView;

    View addCityLlView;

    View expandShutIvView;

    View setTemperatureFlView;

    View setWindFlView;

    View setVisibilityFlView;

    View setPressureFlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set and removes all eight click listeners, so the views can no
     * longer call back into the fragment; every recorded view must be non-null, which holds after
     * a completed bind.
     */
    protected void unbind(T target) {
      target.editCityIv = null;
      target.editCityTv = null;
      expandShutIvView.setOnClickListener(null);
      target.expandShutIv = null;
      target.curTemperatureTv = null;
      target.curWindTv = null;
      target.curVisibilityTv = null;
      target.curPressureTv = null;
      target.cityLl = null;
      editCityLlView.setOnClickListener(null);
      settingFlView.setOnClickListener(null);
      addCityLlView.setOnClickListener(null);
      setTemperatureFlView.setOnClickListener(null);
      setWindFlView.setOnClickListener(null);
      setVisibilityFlView.setOnClickListener(null);
      setPressureFlView.setOnClickListener(null);
    }
  }
}
