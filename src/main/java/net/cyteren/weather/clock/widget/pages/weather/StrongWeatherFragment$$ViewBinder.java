/*
 * Fills the view fields of a StrongWeatherFragment from its inflated layout, and clears them again
 * later, on top of what BaseWeatherFragment$$ViewBinder binds for the base class. bind runs the
 * base binding first. It then looks up each id in source through the Finder, casts the view to the
 * field's declared type where needed and stores it on the target. createUnbinder is overridden to
 * return this class's InnerUnbinder, whose unbind calls the base version before nulling the fields
 * set here. Every field assigned in bind has a matching null assignment in unbind, so the two
 * lists must change together when a view is added to or removed from the layout.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.widget.HourlyChartView;
import net.cyteren.weather.clock.widget.widget.SunRiseSetView;
import net.cyteren.weather.clock.widget.widget.WeatherVideoLayout;

/**
 * Generic over T, so a subclass of StrongWeatherFragment can reuse these bindings. The target's
 * fields have package visibility, which lets this class in the same package assign them directly.
 */
public class StrongWeatherFragment$$ViewBinder<T extends StrongWeatherFragment> extends BaseWeatherFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast holds only if the base bind builds its Unbinder through createUnbinder, which
        // this class overrides below. Running the base first also means the base-class fields are
        // set before these lookups.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in the message. A layout missing any of these views therefore fails at bind time
        // rather than later through a null field.
        view = finder.findRequiredView(source, R.id.loadingPb, "field 'loadingPb'");
        // loadingPb, toolbar, the label and card views and windLabelFl are declared as plain View,
        // so they are stored without castView.
        target.loadingPb = view;
        view = finder.findRequiredView(source, R.id.weatherContainerFl, "field 'weatherContainerFl'");
        // castView converts the found view to the field's declared type, here ViewGroup, and
        // reports a mismatch between layout and field type as an error naming the field.
        target.weatherContainerFl = finder.castView(view, R.id.weatherContainerFl, "field 'weatherContainerFl'");
        // The id and the field name differ here: R.id.summaryFl goes into weatherVideoLayout, and
        // the message names the field, not the id.
        view = finder.findRequiredView(source, R.id.summaryFl, "field 'weatherVideoLayout'");
        target.weatherVideoLayout = finder.castView(view, R.id.summaryFl, "field 'weatherVideoLayout'");
        view = finder.findRequiredView(source, R.id.summaryLl, "field 'summaryLl'");
        target.summaryLl = finder.castView(view, R.id.summaryLl, "field 'summaryLl'");
        view = finder.findRequiredView(source, R.id.hourlyFl, "field 'hourlyFl'");
        target.hourlyFl = finder.castView(view, R.id.hourlyFl, "field 'hourlyFl'");
        // The sign image and the three digit images bound here are the ones setTemperature in the
        // fragment shows or hides digit by digit.
        view = finder.findRequiredView(source, R.id.summarySubzeroIv, "field 'summarySubzeroIv'");
        target.summarySubzeroIv = finder.castView(view, R.id.summarySubzeroIv, "field 'summarySubzeroIv'");
        view = finder.findRequiredView(source, R.id.summaryTemperatureHunIv, "field 'summaryTemperatureHunIv'");
        target.summaryTemperatureHunIv = finder.castView(view, R.id.summaryTemperatureHunIv, "field 'summaryTemperatureHunIv'");
        view = finder.findRequiredView(source, R.id.summaryTemperatureTenIv, "field 'summaryTemperatureTenIv'");
        target.summaryTemperatureTenIv = finder.castView(view, R.id.summaryTemperatureTenIv, "field 'summaryTemperatureTenIv'");
        view = finder.findRequiredView(source, R.id.summaryTemperatureBitIv, "field 'summaryTemperatureBitIv'");
        target.summaryTemperatureBitIv = finder.castView(view, R.id.summaryTemperatureBitIv, "field 'summaryTemperatureBitIv'");
        view = finder.findRequiredView(source, R.id.summaryUpdateTimeTv, "field 'summaryUpdateTimeTv'");
        target.summaryUpdateTimeTv = finder.castView(view, R.id.summaryUpdateTimeTv, "field 'summaryUpdateTimeTv'");
        view = finder.findRequiredView(source, R.id.summaryHighTv, "field 'summaryHighTv'");
        target.summaryHighTv = finder.castView(view, R.id.summaryHighTv, "field 'summaryHighTv'");
        view = finder.findRequiredView(source, R.id.summaryLowTv, "field 'summaryLowTv'");
        target.summaryLowTv = finder.castView(view, R.id.summaryLowTv, "field 'summaryLowTv'");
        view = finder.findRequiredView(source, R.id.summaryConditionTv, "field 'summaryConditionTv'");
        target.summaryConditionTv = finder.castView(view, R.id.summaryConditionTv, "field 'summaryConditionTv'");
        // Another id/field mismatch: the view with id toolbarRl is stored in the field toolbar.
        view = finder.findRequiredView(source, R.id.toolbarRl, "field 'toolbar'");
        target.toolbar = view;
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.nScrollV, "field 'nScrollV'");
        target.nScrollV = finder.castView(view, R.id.nScrollV, "field 'nScrollV'");
        view = finder.findRequiredView(source, R.id.hourlyRv, "field 'hourlyRv'");
        target.hourlyRv = finder.castView(view, R.id.hourlyRv, "field 'hourlyRv'");
        view = finder.findRequiredView(source, R.id.hourlyChartV, "field 'hourlyChartV'");
        target.hourlyChartV = finder.castView(view, R.id.hourlyChartV, "field 'hourlyChartV'");
        view = finder.findRequiredView(source, R.id.dailyLl, "field 'dailyLl'");
        target.dailyLl = finder.castView(view, R.id.dailyLl, "field 'dailyLl'");
        view = finder.findRequiredView(source, R.id.labelDailyForecastTv, "field 'labelDailyForecastTv'");
        target.labelDailyForecastTv = view;
        view = finder.findRequiredView(source, R.id.dailyCard, "field 'dailyCard'");
        target.dailyCard = view;
        view = finder.findRequiredView(source, R.id.labelDetailTv, "field 'labelDetailTv'");
        target.labelDetailTv = view;
        view = finder.findRequiredView(source, R.id.sunCard, "field 'sunCard'");
        target.sunCard = view;
        view = finder.findRequiredView(source, R.id.windCard, "field 'windCard'");
        target.windCard = view;
        view = finder.findRequiredView(source, R.id.labelWindSpeedTv, "field 'labelWindSpeedTv'");
        target.labelWindSpeedTv = finder.castView(view, R.id.labelWindSpeedTv, "field 'labelWindSpeedTv'");
        view = finder.findRequiredView(source, R.id.labelWindDirectionTv, "field 'labelWindDirectionTv'");
        target.labelWindDirectionTv = finder.castView(view, R.id.labelWindDirectionTv, "field 'labelWindDirectionTv'");
        view = finder.findRequiredView(source, R.id.detail0Card, "field 'detail0Card'");
        target.detail0Card = view;
        view = finder.findRequiredView(source, R.id.detail1Card, "field 'detail1Card'");
        target.detail1Card = view;
        view = finder.findRequiredView(source, R.id.detail2Card, "field 'detail2Card'");
        target.detail2Card = view;
        view = finder.findRequiredView(source, R.id.detail0Label, "field 'detail0Label'");
        target.detail0Label = finder.castView(view, R.id.detail0Label, "field 'detail0Label'");
        view = finder.findRequiredView(source, R.id.detail1Label, "field 'detail1Label'");
        target.detail1Label = finder.castView(view, R.id.detail1Label, "field 'detail1Label'");
        view = finder.findRequiredView(source, R.id.detail2Label, "field 'detail2Label'");
        target.detail2Label = finder.castView(view, R.id.detail2Label, "field 'detail2Label'");
        view = finder.findRequiredView(source, R.id.containerLl, "field 'containerLl'");
        target.containerLl = finder.castView(view, R.id.containerLl, "field 'containerLl'");
        view = finder.findRequiredView(source, R.id.detailLl, "field 'detailLl'");
        target.detailLl = finder.castView(view, R.id.detailLl, "field 'detailLl'");
        view = finder.findRequiredView(source, R.id.expandOrHideIv, "field 'expandOrHideIv'");
        target.expandOrHideIv = finder.castView(view, R.id.expandOrHideIv, "field 'expandOrHideIv'");
        view = finder.findRequiredView(source, R.id.windLabelFl, "field 'windLabelFl'");
        target.windLabelFl = view;
        view = finder.findRequiredView(source, R.id.sunRiseSetV, "field 'sunRiseSetV'");
        target.sunRiseSetV = finder.castView(view, R.id.sunRiseSetV, "field 'sunRiseSetV'");
        view = finder.findRequiredView(source, R.id.sunRiseTv, "field 'sunRiseTv'");
        target.sunRiseTv = finder.castView(view, R.id.sunRiseTv, "field 'sunRiseTv'");
        view = finder.findRequiredView(source, R.id.sunSetTv, "field 'sunSetTv'");
        target.sunSetTv = finder.castView(view, R.id.sunSetTv, "field 'sunSetTv'");
        view = finder.findRequiredView(source, R.id.pressureLabelIv, "field 'pressureLabelIv'");
        target.pressureLabelIv = finder.castView(view, R.id.pressureLabelIv, "field 'pressureLabelIv'");
        view = finder.findRequiredView(source, R.id.visibilityLabelIv, "field 'visibilityLabelIv'");
        target.visibilityLabelIv = finder.castView(view, R.id.visibilityLabelIv, "field 'visibilityLabelIv'");
        view = finder.findRequiredView(source, R.id.humidityLabelIv, "field 'humidityLabelIv'");
        target.humidityLabelIv = finder.castView(view, R.id.humidityLabelIv, "field 'humidityLabelIv'");
        view = finder.findRequiredView(source, R.id.windSpeedTv, "field 'windSpeedTv'");
        target.windSpeedTv = finder.castView(view, R.id.windSpeedTv, "field 'windSpeedTv'");
        view = finder.findRequiredView(source, R.id.windDirectionTv, "field 'windDirectionTv'");
        target.windDirectionTv = finder.castView(view, R.id.windDirectionTv, "field 'windDirectionTv'");
        view = finder.findRequiredView(source, R.id.detailTempTv, "field 'detailTempTv'");
        target.detailTempTv = finder.castView(view, R.id.detailTempTv, "field 'detailTempTv'");
        view = finder.findRequiredView(source, R.id.detailPressureTv, "field 'detailPressureTv'");
        target.detailPressureTv = finder.castView(view, R.id.detailPressureTv, "field 'detailPressureTv'");
        view = finder.findRequiredView(source, R.id.detailVisibilityTv, "field 'detailVisibilityTv'");
        target.detailVisibilityTv = finder.castView(view, R.id.detailVisibilityTv, "field 'detailVisibilityTv'");
        view = finder.findRequiredView(source, R.id.detailPrecipitationTv, "field 'detailPrecipitationTv'");
        target.detailPrecipitationTv = finder.castView(view, R.id.detailPrecipitationTv, "field 'detailPrecipitationTv'");
        view = finder.findRequiredView(source, R.id.detailHumidityTv, "field 'detailHumidityTv'");
        target.detailHumidityTv = finder.castView(view, R.id.detailHumidityTv, "field 'detailHumidityTv'");
        // Returns the unbinder obtained from super.bind, so a single unbind call on it reaches
        // both the base fields and the fields set above.
        return unbinder;
    }

    /**
     * Overrides the base factory so the unbinder made for this target also clears the subclass
     * fields.
     */
    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Adds no state of its own; it only extends the per-target field clearing of the base
     * unbinder.
     */
    protected static class InnerUnbinder<T extends StrongWeatherFragment> extends BaseWeatherFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Receives the bound target and drops every view reference that bind stored, so the
         * fragment no longer holds on to a destroyed view tree.
         */
        @Override protected void unbind(T target) {
            // Base fields are cleared first, in the same order as bind, which also ran the base
            // binding first.
            super.unbind(target);

            target.loadingPb = null;
            target.weatherContainerFl = null;
            target.weatherVideoLayout = null;
            target.summaryLl = null;
            target.hourlyFl = null;
            target.summarySubzeroIv = null;
            target.summaryTemperatureHunIv = null;
            target.summaryTemperatureTenIv = null;
            target.summaryTemperatureBitIv = null;
            target.summaryUpdateTimeTv = null;
            target.summaryHighTv = null;
            target.summaryLowTv = null;
            target.summaryConditionTv = null;
            target.toolbar = null;
            target.titleTv = null;
            target.nScrollV = null;
            target.hourlyRv = null;
            target.hourlyChartV = null;
            target.dailyLl = null;
            target.labelDailyForecastTv = null;
            target.dailyCard = null;
            target.labelDetailTv = null;
            target.sunCard = null;
            target.windCard = null;
            target.labelWindSpeedTv = null;
            target.labelWindDirectionTv = null;
            target.detail0Card = null;
            target.detail1Card = null;
            target.detail2Card = null;
            target.detail0Label = null;
            target.detail1Label = null;
            target.detail2Label = null;
            target.containerLl = null;
            target.detailLl = null;
            target.expandOrHideIv = null;
            target.windLabelFl = null;
            target.sunRiseSetV = null;
            target.sunRiseTv = null;
            target.sunSetTv = null;
            target.pressureLabelIv = null;
            target.visibilityLabelIv = null;
            target.humidityLabelIv = null;
            target.windSpeedTv = null;
            target.windDirectionTv = null;
            target.detailTempTv = null;
            target.detailPressureTv = null;
            target.detailVisibilityTv = null;
            target.detailPrecipitationTv = null;
            target.detailHumidityTv = null;
        }
    }
}
