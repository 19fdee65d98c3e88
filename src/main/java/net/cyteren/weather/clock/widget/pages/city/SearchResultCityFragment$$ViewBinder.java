/*
 * Sets the fragment's cityRv field to the RecyclerView with id cityRv found in source, and returns
 * an unbinder that later sets that field back to null. The field is usable only between bind and
 * unbind, and unbind works once: a second call finds target already null and throws
 * IllegalStateException.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class SearchResultCityFragment$$ViewBinder<T extends net.cyteren.weather.clock.widget.pages.city.SearchResultCityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView needs the id to exist in source, and castView checks that the view is a
    // RecyclerView; the field name string goes into the failure message.
    target.cityRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.cityRv, "field 'cityRv'"), R.id.cityRv, "field 'cityRv'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can override it to return its own InnerUnbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends net.cyteren.weather.clock.widget.pages.city.SearchResultCityFragment> implements Unbinder {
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
      target.cityRv = null;
    }
  }
}
