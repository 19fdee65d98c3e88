/*
 * Fills the five view fields of a SettingAndCityFragment.CityListItemViewHolder from its row
 * layout by looking up each required id and casting it to the field's type. No listeners are
 * attached here, because SettingAndCityFragment attaches the row listeners itself in
 * CityListAdapter.onCreateViewHolder. As a result the InnerUnbinder keeps only the target, and
 * unbind only nulls the five fields.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class SettingAndCityFragment$CityListItemViewHolder$$ViewBinder<T extends SettingAndCityFragment.CityListItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.conditionIv = finder.castView(finder.findRequiredView(source, R.id.conditionIv, "field 'conditionIv'"), R.id.conditionIv, "field 'conditionIv'");
    target.temperatureTv = finder.castView(finder.findRequiredView(source, R.id.temperatureTv, "field 'temperatureTv'"), R.id.temperatureTv, "field 'temperatureTv'");
    target.cityNameTv = finder.castView(finder.findRequiredView(source, R.id.cityNameTv, "field 'cityNameTv'"), R.id.cityNameTv, "field 'cityNameTv'");
    target.setPreferredIv = finder.castView(finder.findRequiredView(source, R.id.setPreferredIv, "field 'setPreferredIv'"), R.id.setPreferredIv, "field 'setPreferredIv'");
    // deleteIv and setPreferredIv must be present in the row layout even outside edit mode, since
    // the fragment only toggles their visibility.
    target.deleteIv = finder.castView(finder.findRequiredView(source, R.id.deleteIv, "field 'deleteIv'"), R.id.deleteIv, "field 'deleteIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SettingAndCityFragment.CityListItemViewHolder> implements Unbinder {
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

    /**
     * Only fields are cleared, since this binder never set any listener.
     */
    protected void unbind(T target) {
      target.conditionIv = null;
      target.temperatureTv = null;
      target.cityNameTv = null;
      target.setPreferredIv = null;
      target.deleteIv = null;
    }
  }
}
