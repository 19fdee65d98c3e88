/*
 * Binds the city search screen's toolbar, search view, hot-city container, search preview
 * container and progress overlay into the activity's fields, and clears them on unbind. Every
 * lookup is required, so a layout without one of these ids makes bind fail rather than leave a
 * field null. The returned unbinder holds the activity until unbind nulls all five fields; a
 * second unbind throws.
 */
package net.cyteren.weather.clock.widget.pages.city;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class AddCityActivity$$ViewBinder<T extends AddCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.searchView = finder.castView(finder.findRequiredView(source, R.id.searchView, "field 'searchView'"), R.id.searchView, "field 'searchView'");
    target.hotCityLl = finder.castView(finder.findRequiredView(source, R.id.hotCityLl, "field 'hotCityLl'"), R.id.hotCityLl, "field 'hotCityLl'");
    target.searchPreviewFl = finder.castView(finder.findRequiredView(source, R.id.searchPreviewFl, "field 'searchPreviewFl'"), R.id.searchPreviewFl, "field 'searchPreviewFl'");
    target.progressFl = finder.castView(finder.findRequiredView(source, R.id.progressFl, "field 'progressFl'"), R.id.progressFl, "field 'progressFl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddCityActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call drops the target, so this check turns a second unbind into an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.searchView = null;
      target.hotCityLl = null;
      target.searchPreviewFl = null;
      target.progressFl = null;
    }
  }
}
