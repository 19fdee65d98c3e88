/*
 * Sets a CityHolder's two TextView fields, nameCountryTv and admin1Tv, to the views with matching
 * ids in source, and returns an unbinder that sets both back to null. The unbinder holds the
 * holder only until its first unbind. After that, target is null, so a repeated unbind throws
 * IllegalStateException instead of touching the holder again.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class SearchResultCityFragment$CityHolder$$ViewBinder<T extends net.cyteren.weather.clock.widget.pages.city.SearchResultCityFragment.CityHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both views are required, so if either id is missing the bind fails rather than leaving one
    // field null.
    target.nameCountryTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameCountryTv, "field 'nameCountryTv'"), R.id.nameCountryTv, "field 'nameCountryTv'");
    target.admin1Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.admin1Tv, "field 'admin1Tv'"), R.id.admin1Tv, "field 'admin1Tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends net.cyteren.weather.clock.widget.pages.city.SearchResultCityFragment.CityHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference here is what makes a second unbind fail at the null check above.
      target = null;
    }

    /**
     * Protected, so a subclass unbinder can override it to clear further fields.
     */
    protected void unbind(T target) {
      target.nameCountryTv = null;
      target.admin1Tv = null;
    }
  }
}
