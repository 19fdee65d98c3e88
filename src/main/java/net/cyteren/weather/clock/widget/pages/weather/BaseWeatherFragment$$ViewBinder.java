/*
 * ButterKnife binder that wires the navIv, addCityIv and expandOrHideIv views of a
 * BaseWeatherFragment to its onClick method through DebouncingOnClickListener. The inner unbinder
 * keeps each view so that unbind can clear their click listeners. unbind runs once and throws if
 * called again.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class BaseWeatherFragment$$ViewBinder<T extends BaseWeatherFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.navIv, "method 'onClick'");
    // Kept on the unbinder because the fragment has no fields for these views, and unbind needs
    // them to detach the listeners.
    unbinder.navIv = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as above; onClick tells the views apart by the id of the view passed in.
    view = finder.findRequiredView(source, R.id.addCityIv, "method 'onClick'");
    unbinder.addCityIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expandOrHideIv, "method 'onClick'");
    unbinder.expandOrHideIv = view;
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

  protected static class InnerUnbinder<T extends BaseWeatherFragment> implements Unbinder {
    private T target;

    View navIv;

    View addCityIv;

    View expandOrHideIv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes a second unbind throw.
      target = null;
    }

    protected void unbind(T target) {
      // Only listeners are removed, since the fragment holds no bound fields that would need
      // nulling.
      navIv.setOnClickListener(null);
      addCityIv.setOnClickListener(null);
      expandOrHideIv.setOnClickListener(null);
    }
  }
}
