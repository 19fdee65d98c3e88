/*
 * Fragment shown when there is no weather data; its only action is a retry button that asks the
 * parent fragment for new weather.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import net.cyteren.weather.clock.widget.R;

public class NoWeatherDataFragment extends easylib.pages.b_2 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weather_no_data_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.retryTv)
    public void onClick(View view) {
        // The fragment must be nested inside a StrongWeatherFragment, because any other parent
        // fails this cast.
        StrongWeatherFragment parent = (StrongWeatherFragment) getParentFragment();
        parent.requestNewWeather();
    }
}
