/*
 * Binds the text and the selection icon of one unit-choice row to a
 * SettingAndCityFragment.SettingItemHolder, and returns an Unbinder that nulls both fields. The
 * Unbinder refuses a second unbind call.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class SettingAndCityFragment$SettingItemHolder$$ViewBinder<T extends SettingAndCityFragment.SettingItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.contentTv = finder.castView(finder.findRequiredView(source, R.id.contentTv, "field 'contentTv'"), R.id.contentTv, "field 'contentTv'");
    target.selectIv = finder.castView(finder.findRequiredView(source, R.id.selectIv, "field 'selectIv'"), R.id.selectIv, "field 'selectIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettingAndCityFragment.SettingItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call would find target already null and throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contentTv = null;
      target.selectIv = null;
    }
  }
}
