/*
 * Binds the six views of one daily forecast row to a StrongWeatherFragment.DailyHolder, and
 * provides the Unbinder that nulls them again. bind looks up each id in source, casts it to the
 * holder field's type and returns an InnerUnbinder that remembers the holder.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import net.cyteren.weather.clock.widget.R;

public class StrongWeatherFragment$DailyHolder$$ViewBinder<T extends StrongWeatherFragment.DailyHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.weekDayTv, "field 'weekDayTv'");
        target.weekDayTv = finder.castView(view, R.id.weekDayTv, "field 'weekDayTv'");
        view = finder.findRequiredView(source, R.id.dayTv, "field 'dayTv'");
        target.dayTv = finder.castView(view, R.id.dayTv, "field 'dayTv'");
        view = finder.findRequiredView(source, R.id.precipitationTv, "field 'precipitationTv'");
        target.precipitationTv = finder.castView(view, R.id.precipitationTv, "field 'precipitationTv'");
        view = finder.findRequiredView(source, R.id.conditionTv, "field 'conditionTv'");
        target.conditionTv = finder.castView(view, R.id.conditionTv, "field 'conditionTv'");
        view = finder.findRequiredView(source, R.id.conditionIv, "field 'conditionIv'");
        target.conditionIv = finder.castView(view, R.id.conditionIv, "field 'conditionIv'");
        view = finder.findRequiredView(source, R.id.highLowTv, "field 'highLowTv'");
        target.highLowTv = finder.castView(view, R.id.highLowTv, "field 'highLowTv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends StrongWeatherFragment.DailyHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call finds target already null and throws, so each unbinder works only
            // once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            // Dropping the reference after the fields are cleared is what makes a repeated call
            // detectable.
            this.target = null;
        }

        /**
         * An override must null every field that bind set; this base version covers the six row
         * views.
         */
        protected void unbind(T target) {
            target.weekDayTv = null;
            target.dayTv = null;
            target.precipitationTv = null;
            target.conditionTv = null;
            target.conditionIv = null;
            target.highLowTv = null;
        }
    }
}
