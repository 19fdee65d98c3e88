/*
 * Binds the time, precipitation and condition-icon views of one hourly forecast item to a
 * StrongWeatherFragment.HourlyHolder, and returns an Unbinder that later nulls those three fields.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class StrongWeatherFragment$HourlyHolder$$ViewBinder<T extends StrongWeatherFragment.HourlyHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup but returned only after all three views are
        // found; a missing id throws before it is handed out.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.timeTv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.precipitationTv, "field 'precipitationTv'");
        target.precipitationTv = finder.castView(view, R.id.precipitationTv, "field 'precipitationTv'");
        view = finder.findRequiredView(source, R.id.conditionIv, "field 'conditionIv'");
        target.conditionIv = finder.castView(view, R.id.conditionIv, "field 'conditionIv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StrongWeatherFragment.HourlyHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target doubles as the used-up marker: after the first unbind it is null, so a second
            // call throws instead of clearing twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.timeTv = null;
            target.precipitationTv = null;
            target.conditionIv = null;
        }
    }
}
