/*
 * Binds the hot-city fragment's recycler view field from a view source and clears it on unbind.
 * The lookup is required, so a missing id fails the bind. The returned unbinder keeps the fragment
 * until unbind sets the field to null, and it throws if unbind is called again.
 */
package net.cyteren.weather.clock.widget.pages.city;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class HotCityFragment$$ViewBinder<T extends HotCityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.hotCityRv = finder.castView(finder.findRequiredView(source, R.id.hotCityRv, "field 'hotCityRv'"), R.id.hotCityRv, "field 'hotCityRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HotCityFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.hotCityRv = null;
    }
  }
}
