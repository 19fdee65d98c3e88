/*
 * Fills MainActivity's six view fields from a layout and clears them again. bind gets an
 * InnerUnbinder from createUnbinder before any lookup. It then asks the Finder for each view by id
 * as a required view, casts it to the field's type and assigns it on the target. The unbinder
 * holds the target until unbind is called. unbind nulls the same six fields and drops the target,
 * so a second unbind throws IllegalStateException.
 */
package net.cyteren.weather.clock.widget.pages;

import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rd.PageIndicatorView;

import net.cyteren.weather.clock.widget.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is a required view, and its quoted field description names the field in the
    // Finder's failure.
    target.refreshLyt = finder.castView(finder.findRequiredView(source, R.id.refreshLyt, "field 'refreshLyt'"), R.id.refreshLyt, "field 'refreshLyt'");
    target.pageIndicatorView = finder.castView(finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'"), R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
    target.navigationV = finder.castView(finder.findRequiredView(source, R.id.navigationV, "field 'navigationV'"), R.id.navigationV, "field 'navigationV'");
    target.entryViewPager = finder.castView(finder.findRequiredView(source, R.id.entryViewPager, "field 'entryViewPager'"), R.id.entryViewPager, "field 'entryViewPager'");
    target.bannerFl = finder.castView(finder.findRequiredView(source, R.id.bannerFl, "field 'bannerFl'"), R.id.bannerFl, "field 'bannerFl'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder, one that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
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
      target.refreshLyt = null;
      target.pageIndicatorView = null;
      target.drawerLayout = null;
      target.navigationV = null;
      target.entryViewPager = null;
      target.bannerFl = null;
    }
  }
}
