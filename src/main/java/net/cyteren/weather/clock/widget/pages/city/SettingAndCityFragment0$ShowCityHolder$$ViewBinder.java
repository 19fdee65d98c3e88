/*
 * Binds a city row holder's four views by id with Butter Knife and returns an unbinder that nulls
 * them again; no listeners are attached here, so unbinding only clears fields.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class SettingAndCityFragment0$ShowCityHolder$$ViewBinder<T extends SettingAndCityFragment0.ShowCityHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must exist in the row layout passed as source or findRequiredView fails, and
    // castView gives the found view the field's declared type.
    view = finder.findRequiredView(source, R.id.conditionTv, "field 'conditionTv'");
    target.conditionTv = finder.castView(view, R.id.conditionTv, "field 'conditionTv'");
    view = finder.findRequiredView(source, R.id.conditionIv, "field 'conditionIv'");
    target.conditionIv = finder.castView(view, R.id.conditionIv, "field 'conditionIv'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.actionIv, "field 'actionIv'");
    target.actionIv = finder.castView(view, R.id.actionIv, "field 'actionIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingAndCityFragment0.ShowCityHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is cleared after the first; after unbind the holder's
     * four fields read null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.conditionTv = null;
      target.conditionIv = null;
      target.nameTv = null;
      target.actionIv = null;
    }
  }
}
