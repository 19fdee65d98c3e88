/*
 * Shows one city's weather as a scrolling detail page: a full-screen summary over a video layout,
 * followed by hourly, daily, sun, wind and detail cards. Weather arrives either from the
 * WeatherDataCenter cache in onResume or through RxBus events keyed by city woeid. Each path ends
 * in refreshPage, which first loads the WeatherInfo into the shared weatherInfoHelper and then
 * reads every displayed value from it. The hourly RecyclerView and the hand-filled daily
 * LinearLayout both bind rows by index through the helper, so the helper and the hourlyData and
 * dailyData lists must describe the same WeatherInfo. Scrolling fades in the toolbar and page
 * backgrounds, shifts the hourly chart with the hourly list and starts the sun animation once.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.dataweather.WeatherDataCenter;
import net.cyteren.weather.clock.widget.function.ConditionHelper;
import net.cyteren.weather.clock.widget.function.RxBus;
import net.cyteren.weather.clock.widget.function.datahelper.BaseHelper;
import net.cyteren.weather.clock.widget.pages.MainActivity;
import net.cyteren.weather.clock.widget.widget.HourlyChartView;
import net.cyteren.weather.clock.widget.widget.SunRiseSetView;
import net.cyteren.weather.clock.widget.widget.WeatherVideoLayout;

/**
 * intro:
 * 天气详细页 需要计算以及赋值：
 * toolbar.getBackground().setAlpha();
 * nScrollV.setBackgroundColor(); toolbar.setBackgroundColor();
 * nScrollV.getBackground().setAlpha();
 * getMainActivity().setDrawerNavigationBackground(pageColor, this);
 * setTemperature 赋值温度
 */
public class StrongWeatherFragment extends BaseWeatherFragment {

	/**
	 * Removed from weatherContainerFl and set to null by the first refreshPage call that has data,
	 * so null here means loading has finished.
	 */
	@BindView(R.id.loadingPb) View loadingPb;
	@BindView(R.id.weatherContainerFl) ViewGroup weatherContainerFl;//所有天气数据的容器（根节点）
	@BindView(R.id.summaryFl) WeatherVideoLayout weatherVideoLayout;
	@BindView(R.id.summaryLl) LinearLayout summaryLl;
	@BindView(R.id.hourlyFl) FrameLayout hourlyFl;

	/**
	 * Sign and three digit images of the large temperature; setTemperature decides which are
	 * visible.
	 */
	@BindView(R.id.summarySubzeroIv) ImageView summarySubzeroIv;
	@BindView(R.id.summaryTemperatureHunIv) ImageView summaryTemperatureHunIv;
	@BindView(R.id.summaryTemperatureTenIv) ImageView summaryTemperatureTenIv;
	@BindView(R.id.summaryTemperatureBitIv) ImageView summaryTemperatureBitIv;

	@BindView(R.id.summaryUpdateTimeTv) TextView summaryUpdateTimeTv;
	@BindView(R.id.summaryHighTv) TextView summaryHighTv;
	@BindView(R.id.summaryLowTv) TextView summaryLowTv;
	@BindView(R.id.summaryConditionTv) TextView summaryConditionTv;
	/**
	 * Its background alpha follows the scroll position through computeScrollAlpha.
	 */
	@BindView(R.id.toolbarRl) View toolbar;
	@BindView(R.id.titleTv) TextView titleTv;//toolbar上面的标题
	@BindView(R.id.nScrollV) NestedScrollView nScrollV;

	@BindView(R.id.hourlyRv) RecyclerView hourlyRv;
	@BindView(R.id.hourlyChartV) HourlyChartView hourlyChartV;
	@BindView(R.id.dailyLl) ViewGroup dailyLl;
	@BindView(R.id.labelDailyForecastTv) View labelDailyForecastTv;
	@BindView(R.id.dailyCard) View dailyCard;

	@BindView(R.id.labelDetailTv) View labelDetailTv;
	@BindView(R.id.sunCard) View sunCard;
	@BindView(R.id.windCard) View windCard;
	@BindView(R.id.labelWindSpeedTv) TextView labelWindSpeedTv;
	@BindView(R.id.labelWindDirectionTv) TextView labelWindDirectionTv;
	@BindView(R.id.detail0Card) View detail0Card;
	@BindView(R.id.detail1Card) View detail1Card;
	@BindView(R.id.detail2Card) View detail2Card;
	@BindView(R.id.detail0Label) TextView detail0Label;
	@BindView(R.id.detail1Label) TextView detail1Label;
	@BindView(R.id.detail2Label) TextView detail2Label;
	@BindView(R.id.containerLl) LinearLayout containerLl;
	@BindView(R.id.detailLl) LinearLayout detailLl;
	@BindView(R.id.expandOrHideIv) ImageView expandOrHideIv;
	@BindView(R.id.windLabelFl) View windLabelFl;
	@BindView(R.id.sunRiseSetV) SunRiseSetView sunRiseSetV;
	@BindView(R.id.sunRiseTv) TextView sunRiseTv;
	@BindView(R.id.sunSetTv) TextView sunSetTv;
	@BindView(R.id.pressureLabelIv) ImageView pressureLabelIv;
	@BindView(R.id.visibilityLabelIv) ImageView visibilityLabelIv;
	@BindView(R.id.humidityLabelIv) ImageView humidityLabelIv;
	@BindView(R.id.windSpeedTv) TextView windSpeedTv;
	@BindView(R.id.windDirectionTv) TextView windDirectionTv;
	@BindView(R.id.detailTempTv) TextView detailTempTv;
	@BindView(R.id.detailPressureTv) TextView detailPressureTv;
	@BindView(R.id.detailVisibilityTv) TextView detailVisibilityTv;
	@BindView(R.id.detailPrecipitationTv) TextView detailPrecipitationTv;
	@BindView(R.id.detailHumidityTv) TextView detailHumidityTv;

	/**
	 * Shared by refreshPage, getShareWeather and both adapters; the adapters read whichever
	 * WeatherInfo was set on it last.
	 */
	WeatherInfoHelper weatherInfoHelper;
	WeatherUpdateTextViewWrapper updateTextViewWrapper;//更新时间赋值助手
	/**
	 * Page color chosen by the last refreshPage call, or 0 before any data has been shown.
	 */
	int currentPageColor;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Created in onAttach, before any view exists, so it is ready by the time onResume or a
		// bus event calls refreshPage.
		weatherInfoHelper = new WeatherInfoHelper(activity.getApplicationContext());
		weatherInfoHelper.setBaseHelper(BaseHelper.getBaseHelper());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stays registered until onDestroy, so bus events can arrive while the page is not
		// visible; the handlers check isAdded and isVisible for that reason.
		RxBus.get().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weather_strong_weather_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		updateTextViewWrapper = new WeatherUpdateTextViewWrapper(getActivity());
		updateTextViewWrapper.setTextView(summaryUpdateTimeTv);
        // Replaces the adapter created at field initialisation with a fresh one for this new view.
        hourlyAdapter = new HourlyAdapter();
		hourlyRv.setAdapter(hourlyAdapter);
		hourlyRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		hourlyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				int translateX = recyclerView.computeHorizontalScrollOffset();//滑出去的距离
				// The chart is drawn shifted left by the list's horizontal scroll offset, so it
				// moves in step with the hourly items.
				hourlyChartV.setDrawTranslateX(-translateX);
			}
		});
		dailyAdapter = new DailyAdapter();
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color._color_theme_background));
        // Backgrounds start fully transparent, matching computeScrollAlpha at offset 0, until the
        // scroll listener or refreshPage sets another alpha.
        toolbar.getBackground().setAlpha(0);
        nScrollV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color._color_theme_background));
        nScrollV.getBackground().setAlpha(0);
		onScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
			// Per-listener flag, so the sun animation plays once for the life of this view and not
			// on every scroll past the point.
			boolean firstScroll2Sun = true;
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            	int scrolled2Alpha = computeScrollAlpha(v);
				toolbar.getBackground().setAlpha(scrolled2Alpha);
				v.getBackground().setAlpha(scrolled2Alpha);
              	// Fires once detailLl's top is less than half a view height below the scroll
              	// position. For example, with detailLl.getTop() at 1600 and a view height of 1000,
              	// it triggers when scrollY passes 1100.
              	if(firstScroll2Sun && detailLl.getTop() - v.getHeight() / 2 < scrollY){
              		firstScroll2Sun = false;
              		sunRiseSetV.playSunAnimation();
				}
            }
        };
		nScrollV.setOnScrollChangeListener(onScrollChangeListener);
	}

	/**
	 * Maps the scroll offset to an alpha from 0 to 255, reaching full opacity after scrolling 30%
	 * of the view's height. With a height of 1000, an offset of 150 gives 255 * 0.5 = 127, and any
	 * offset of 300 or more gives 255. The division is done in float; at height 0 with offset 0
	 * the result is NaN, which casts to 0.
	 */
	public int computeScrollAlpha(NestedScrollView v){
		return (int) (255 * Math.min(1, v.computeVerticalScrollOffset() / (v.getHeight() * 0.3f)));
	}

	@Override
	public void onResume() {
		super.onResume();
		weatherVideoLayout.onResume();
		// A null result means nothing is cached for ormCity yet, so a request is made and the page
		// waits for the loaded event.
		WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(ormCity);
		if (weatherInfo == null) {
            requestNewWeather();
        } else {
			refreshPage(weatherInfo);
            // Cached data is shown at once even when stale, and a request follows when the info
            // reports that it needs refreshing.
            if(weatherInfo.needRefresh()){
                requestNewWeather();
            }
		}
		// Runs on every resume, with or without data, so the summary always takes the current
		// pageHeight.
		refreshSummaryPageHeight();
	}

	@Override
	public void onPause() {
		weatherVideoLayout.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate.
		RxBus.get().unregister(this);
		super.onDestroy();
	}

	public MainActivity getMainActivity() {
		return (MainActivity) getActivity();
	}

	/**
	 * 如果是相同的城市 且当前页面可见 则刷新页面
	 */
	@Subscribe(tags = {@Tag("a_city_weather_loaded")}, thread = EventThread.MAIN_THREAD)
	public void subscribeACityPublicWeatherLoaded(Object o) {
		// The payload is compared with ormCity.woeid, so only this page's city is handled; the
		// payload must not be null.
		if (o.equals(ormCity.woeid)) {
			WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(ormCity);
			// A page that is not visible skips the redraw; it picks up the cached data later
			// through onResume or updatePage.
			if (weatherInfo != null && isAdded() && isVisible()) {
				refreshPage(weatherInfo);
			}
		}
	}

	@Subscribe(tags = {@Tag("a_city_weather_error")}, thread = EventThread.MAIN_THREAD)
	public void subscribeACityPublicWeatherError(Object o) {
		if (o.equals(ormCity.woeid)) {
			// Called before the visibility check, so the activity's refresh state ends even when
			// this page is not showing.
			getMainActivity().refreshComplete();
			if (!isAdded() || !isVisible()) {//此页面不可见时不需要处理
				return;
			}
			// Uses getLastSaveWeather, unlike the getLastWeatherInfo calls elsewhere, to choose
			// between the two messages.
			WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastSaveWeather(ormCity);
            if (weatherInfo == null) {
                report(getString(R.string.weather_refresh_no_data));
            	// The tag lookup keeps repeated errors from stacking more than one
            	// NoWeatherDataFragment; refreshPage removes it by the same tag once data arrives.
            	if(getChildFragmentManager().findFragmentByTag("NoWeatherDataFragment") == null){
					getChildFragmentManager().beginTransaction().add(R.id.weatherContainerFl, new NoWeatherDataFragment(), "NoWeatherDataFragment").commit();
				}
            } else {
                report(R.string.can_not_visit_server_show_last_tip_pull_refresh);
			}
		}
	}

	@Override
	public void refreshSummaryPageHeight() {//the summary fills the first screen, the cards follow below
		weatherVideoLayout.getLayoutParams().height = pageHeight;
		weatherVideoLayout.requestLayout();
	}

	@Override
	public boolean needRefresh() {
		// nScrollV is null before the view is bound and after unbind, so the check keeps this
		// callable outside the view's lifetime.
		return isAdded() && nScrollV != null && nScrollV.computeVerticalScrollOffset() == 0;//满足详情页未滚动时才需要
	}

	@Override
	public void requestNewWeather() {
		//带时间限制的刷新
		WeatherDataCenter.getWeatherDataCenter().refreshWeatherWithTimeLimit(ormCity);
	}

	@Override
	public String getShareWeather() {
		String result;
		WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(ormCity);
		if (weatherInfo == null) {
			result = "";//无天气数据时分享内容为空
		} else {
			// This replaces the WeatherInfo that the adapters read from the helper with the latest
			// cached one for this city.
			weatherInfoHelper.setWeatherInfo(weatherInfo);
			result = weatherInfoHelper.getWeatherShareString();
		}
		return result;
	}

	@Override
	public void onPaletteOk() {

	}

	@Override
	public void setCurrentTimeStr(String str) {}

	/**
	 * Stores the new expanded state and rebuilds the daily rows, so both the row count and the
	 * toggle icon follow it.
	 */
	public void expandOrHideDailyList(boolean expandOrHide){
		expandDaily = expandOrHide;
		updateDailyList();
	}

	public void updateDailyList(){
		if(expandDaily){
			expandOrHideIv.setImageResource(R.mipmap.weather_daily_closespan);
		} else {
			expandOrHideIv.setImageResource(R.mipmap.weather_daily_expan);
		}
		// The daily list is a plain LinearLayout filled by hand, using dailyAdapter only to make
		// and bind holders; each row keeps its holder in its tag. For example, 7 rows on screen
		// with 15 days expanded adds 8 rows, and collapsing again gives a count of 7, so
		// removeViews(7, 8) drops the tail.
		int onScreenCount = dailyLl.getChildCount();
		int newCount = dailyAdapter.getItemCount();
		if(onScreenCount < newCount){//新数据比屏幕显示的多，则增加到屏幕上
			for (int i = 0; i < newCount - onScreenCount; i++) {
				DailyHolder holder = dailyAdapter.onCreateViewHolder(dailyLl, 0);
				holder.itemView.setTag(holder);
				dailyLl.addView(holder.itemView);
			}
		} else {//删除多出的
			int gap = onScreenCount - newCount;
			if(gap > 0){
				dailyLl.removeViews(newCount, gap);
			}
		}
		// Every remaining row is rebound, not only the new ones, because the data at existing
		// positions may have changed.
		onScreenCount = dailyLl.getChildCount();
		for (int i = 0; i < onScreenCount; i++) {
			View view = dailyLl.getChildAt(i);
			DailyHolder holder = (DailyHolder) view.getTag();
			dailyAdapter.onBindViewHolder(holder, i);
		}
	}

	@Override
	public void expandOrHideDailyList() {
		expandOrHideDailyList(!expandDaily);
	}

	void setTemperature(int temperature){//初始化温度显示
		// Java division truncates toward zero, so the digits share the sign of temperature. For
		// example, 23 gives 0, 2, 3 with the hundreds image hidden, and 105 gives 1, 0, 5 with the
		// tens image shown as 0. A value of -15 gives 0, -1, -5, which setTemperatureIv draws
		// through Math.abs while summarySubzeroIv shows the sign.
		int hun = temperature / 100;
		int ten = (temperature - hun * 100) / 10;
		int bit = temperature - hun * 100 - ten * 10;
		if(temperature < 0){//负号单独显示
			summarySubzeroIv.setVisibility(View.VISIBLE);
		} else {
			summarySubzeroIv.setVisibility(View.GONE);
		}
		// A zero hundreds digit hides its image, and a zero tens digit does too when the hundreds
		// digit is zero; the units image is always set.
		if(hun == 0){
			summaryTemperatureHunIv.setVisibility(View.GONE);
		} else {
			summaryTemperatureHunIv.setVisibility(View.VISIBLE);
			setTemperatureIv(summaryTemperatureHunIv, hun);
		}
		if(ten == 0 && hun == 0){
			summaryTemperatureTenIv.setVisibility(View.GONE);
		} else {
			summaryTemperatureTenIv.setVisibility(View.VISIBLE);
			setTemperatureIv(summaryTemperatureTenIv, ten);
		}
		setTemperatureIv(summaryTemperatureBitIv, bit);
	}

	void setTemperatureIv(ImageView imageView, int number){//绘制温度图
		// The digits passed in lie between -9 and 9, so after Math.abs they index
		// temperatureImageIds directly; a value above 9 leaves the current image unchanged.
		number = Math.abs(number);
		if(number <= 9){
			imageView.setImageResource(temperatureImageIds[number]);
		}
	}

	public void coverVideo(){
		// weatherVideoLayout is null after unbind, so these calls do nothing once the view is
		// gone.
		if(weatherVideoLayout != null){
			weatherVideoLayout.coverVideo();
		}
	}

	public void hideCover(){
		if(weatherVideoLayout != null){
			weatherVideoLayout.hideCover();
		}
	}

	public void updatePage(){
		// Redraws from the cache without requesting new data; with nothing cached the page is left
		// as it is.
		WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(ormCity);
		if (weatherInfo != null) {
			refreshPage(weatherInfo);
		}
	}

	public int getCurrentPageColor(){
		return currentPageColor;
	}

    void refreshPage(WeatherInfo weatherInfo){
        // Runs before the null check, so the activity's refresh state ends even for a null
        // WeatherInfo.
        getMainActivity().refreshComplete();
        if (weatherInfo == null) return;
        Fragment noWeatherFragment = getChildFragmentManager().findFragmentByTag("NoWeatherDataFragment");
        if(noWeatherFragment != null){
            getChildFragmentManager().beginTransaction().remove(noWeatherFragment).commit();
        }//如果有可用的天气则移除无数据时所添加的fragment
        // Because loadingPb is nulled after removal, only the first refresh with data touches the
        // container.
        if(loadingPb != null){//有数据后移除加载进度
            weatherContainerFl.removeView(loadingPb);
            loadingPb = null;
        }

        weatherInfoHelper.setWeatherInfo(weatherInfo);//首先赋值给helper，供下面直接读取

        // The background colors are replaced below, so the alpha for the current scroll position
        // is reapplied to keep the fade unchanged when data arrives mid-scroll.
        int currentAlpha = computeScrollAlpha(nScrollV);

        int color = ConditionHelper.getToolbarColor(weatherInfo.conditionCode);
        toolbar.setBackgroundColor(color);
        toolbar.getBackground().setAlpha(currentAlpha);

        color = ConditionHelper.getPageColor(weatherInfo.conditionCode);
        // The same color also goes to the activity's drawer and is kept for getCurrentPageColor.
        currentPageColor = color;
        weatherContainerFl.setBackgroundColor(color);
        nScrollV.setBackgroundColor(color);
        nScrollV.getBackground().setAlpha(currentAlpha);
        getMainActivity().setDrawerNavigationBackground(color, this);

        weatherVideoLayout.setCondition(weatherInfo.conditionCode);
        titleTv.setText(ormCity.name);//名字取自ormCity
        setCurrentTimeStr(weatherInfoHelper.getLocalTimeStr());
        updateTextViewWrapper.updateUi(weatherInfo.lastUpdateUtcTime);

        String temperature = weatherInfoHelper.getTemperature();

        // The last character of the helper's temperature text is dropped before parsing, so the
        // text must be an integer followed by exactly one unit character. For example, "23" plus
        // one unit sign parses to 23, while an empty text throws.
        setTemperature(Integer.parseInt(temperature.substring(0, temperature.length() - 1)));

        summaryHighTv.setText(weatherInfoHelper.getHighTemperature());
        summaryLowTv.setText(weatherInfoHelper.getLowTemperature());
        summaryConditionTv.setText(weatherInfoHelper.getConditionDescription());

        // Cleared before the hasHourly check, so a WeatherInfo without hourly data leaves
        // hourlyData empty.
        hourlyData.clear();

        if(weatherInfo.hasHourly()){
            // labelDailyForecastTv is shown and hidden together with the hourly block, not with
            // the daily list.
            labelDailyForecastTv.setVisibility(View.VISIBLE);
            hourlyFl.setVisibility(View.VISIBLE);
            hourlyData.addAll(weatherInfo.hourly);
            // values and labels are parallel arrays indexed like hourlyData, giving the chart one
            // temperature and one label per hour.
            float[] values = new float[hourlyData.size()];
            String[] labels = new String[hourlyData.size()];
            for (int i = 0; i < hourlyData.size(); i++) {
                values[i] = hourlyData.get(i).temperature;
                labels[i] = weatherInfoHelper.getHourlyTemperature(i);
            }
            hourlyChartV.setChartInfo(values, labels);
            hourlyAdapter.notifyDataSetChanged();
        } else {
            labelDailyForecastTv.setVisibility(View.GONE);
            hourlyFl.setVisibility(View.GONE);
        }

        dailyData.clear();
        dailyData.addAll(weatherInfo.daily);
        updateDailyList();
        // The feels-like and precipitation rows are shown only when both values exist; otherwise
        // both are hidden.
        if(weatherInfo.hasPrecipitation() && weatherInfo.hasFeelsLike()){
            detailTempTv.setVisibility(View.VISIBLE);
            detailPrecipitationTv.setVisibility(View.VISIBLE);
            detailPrecipitationTv.setText(weatherInfoHelper.getPrecipitation());
            detailTempTv.setText(weatherInfoHelper.getFeelsLikeTemperature());
        } else {
            detailTempTv.setVisibility(View.GONE);
            detailPrecipitationTv.setVisibility(View.GONE);
        }
        sunRiseSetV.setSunPercentage(weatherInfoHelper.getSunPercentage());
        sunRiseTv.setText(weatherInfoHelper.getSunRise());
        sunSetTv.setText(weatherInfoHelper.getSunSet());
        windSpeedTv.setText(weatherInfoHelper.getWindSpeedDescription());
        windDirectionTv.setText(weatherInfoHelper.getWindDirectionDescription());
        detailPressureTv.setText(weatherInfoHelper.getPressure());
        detailVisibilityTv.setText(weatherInfoHelper.getVisibility());
        detailHumidityTv.setText(weatherInfoHelper.getHumidity());
    }

	/**
	 * Backing lists for the two adapters' item counts; refreshPage refills them from each new
	 * WeatherInfo.
	 */
	List<WeatherInfo> hourlyData = new ArrayList<>();
	List<WeatherInfo> dailyData = new ArrayList<>();
	/**
	 * Both adapters are replaced by new instances in onViewCreated.
	 */
	HourlyAdapter hourlyAdapter = new HourlyAdapter();
	DailyAdapter dailyAdapter = new DailyAdapter();
	/**
	 * false means the daily list is collapsed to at most seven rows.
	 */
	boolean expandDaily = false;
    private NestedScrollView.OnScrollChangeListener onScrollChangeListener;
    private NestedScrollView.OnScrollChangeListener emptyListener = new NestedScrollView.OnScrollChangeListener() {
		public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		}
	};

	/**
	 * Its views are set by StrongWeatherFragment$HourlyHolder$$ViewBinder and nulled by its
	 * unbinder.
	 */
	static class HourlyHolder extends easylib.pages.a_2 {

		@BindView(R.id.timeTv) TextView timeTv;
		@BindView(R.id.precipitationTv) TextView precipitationTv;
		@BindView(R.id.conditionIv) ImageView conditionIv;
		public HourlyHolder(ViewGroup parent, int layoutId) {
			super(parent, layoutId);
		}
	}

	class HourlyAdapter extends RecyclerView.Adapter<HourlyHolder> {
		@Override
		public HourlyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new HourlyHolder(parent, R.layout.weather_forecast_hourly_item);
		}

		@Override
		public void onBindViewHolder(HourlyHolder holder, int position) {
			if(weatherInfoHelper.getWeatherInfo() == null || !weatherInfoHelper.getWeatherInfo().hasHourly()) return;//没数据时避免空指针
			// Positions index the helper's hourly data, which lines up with hourlyData because
			// refreshPage fills both from the same WeatherInfo.
			holder.timeTv.setText(weatherInfoHelper.getHourlyTime(position));
			holder.conditionIv.setImageResource(weatherInfoHelper.getHourlyConditionResId(position));
			holder.precipitationTv.setText(weatherInfoHelper.getHourlyPrecipitation(position));
		}

		@Override
		public int getItemCount() {
			return hourlyData.size();
		}
	}

	class DailyAdapter extends RecyclerView.Adapter<DailyHolder> {
		@Override
		public DailyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new DailyHolder(parent, R.layout.weather_forecast_daily_item);
		}

		@Override
		public void onBindViewHolder(DailyHolder holder, int position) {
			if(weatherInfoHelper.getWeatherInfo() == null ||
					weatherInfoHelper.getWeatherInfo().daily == null ||
					weatherInfoHelper.getWeatherInfo().daily.size() <= 0)
			{
				// With no daily data only the precipitation text is hidden; the other views keep
				// whatever they last showed.
				holder.precipitationTv.setVisibility(View.INVISIBLE);
				return;//没数据时避免空指针
			}
			holder.weekDayTv.setText(weatherInfoHelper.getDailyWeek(position));
			holder.dayTv.setText(weatherInfoHelper.getDailyDay(position));
			holder.conditionIv.setImageResource(weatherInfoHelper.getDailyConditionResId(position));
			holder.highLowTv.setText(weatherInfoHelper.getDailyLowHigh(position));
			// Made visible again because an earlier bind without data may have hidden it.
			holder.precipitationTv.setVisibility(View.VISIBLE);
			holder.precipitationTv.setText(weatherInfoHelper.getDailyPrecipitation(position));
			holder.conditionTv.setText(weatherInfoHelper.getConditionDes(position));
		}

		@Override
		public int getItemCount() {//如果不展开，只显示7个
			// An empty list shows no rows, even when collapsed, and a short one all its rows.
			if(dailyData.size() == 0) return 0;
			// For example, 10 days show 7 rows when collapsed and 10 when expanded, while 4 days
			// show 4 either way.
			return expandDaily ? dailyData.size() : Math.min(7, dailyData.size());
		}
	}

	/**
	 * Its views are set by StrongWeatherFragment$DailyHolder$$ViewBinder and nulled by its
	 * unbinder.
	 */
	static class DailyHolder extends easylib.pages.a_2 {

		@BindView(R.id.weekDayTv) TextView weekDayTv;
		@BindView(R.id.dayTv) TextView dayTv;
		@BindView(R.id.precipitationTv) TextView precipitationTv;
		@BindView(R.id.conditionTv) TextView conditionTv;
		@BindView(R.id.conditionIv) ImageView conditionIv;
		@BindView(R.id.highLowTv) TextView highLowTv;
		public DailyHolder(ViewGroup parent, int layoutId) {
			super(parent, layoutId);
		}
	}

    /**
     * The index equals the digit from 0 to 9 that setTemperatureIv draws.
     */
    int[] temperatureImageIds = new int[]{
            R.mipmap.hourly_temperature_0,
            R.mipmap.hourly_temperature_1,
            R.mipmap.hourly_temperature_2,
            R.mipmap.hourly_temperature_3,
            R.mipmap.hourly_temperature_4,
            R.mipmap.hourly_temperature_5,
            R.mipmap.hourly_temperature_6,
            R.mipmap.hourly_temperature_7,
            R.mipmap.hourly_temperature_8,
            R.mipmap.hourly_temperature_9,
    };
}
