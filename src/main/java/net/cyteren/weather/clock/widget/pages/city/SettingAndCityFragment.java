/*
 * Drives a panel that lists the saved cities and the four unit settings. Cities are read from the
 * OrmCity table when the view is created and after an "add_city" bus event, then kept in
 * ormCityList with the preferred city first. updateCityList uses CityListAdapter to create and
 * bind rows directly inside the cityLl LinearLayout instead of a RecyclerView. Because the row at
 * index i always shows ormCityList.get(i), the click listeners map a row back to its city with
 * indexOfChild. Each unit row opens a dialog listing the choices stored for its id in
 * viewIdToSettingItems; the chosen text is written to Setting.instance and then re-rendered here
 * and in MainActivity.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import easylib.e.d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.dataweather.WeatherDataCenter;
import net.cyteren.weather.clock.widget.function.FlurryEvent;
import net.cyteren.weather.clock.widget.function.RxBus;
import net.cyteren.weather.clock.widget.function.Setting;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.AboutActivity;
import net.cyteren.weather.clock.widget.pages.MainActivity;
import net.cyteren.weather.clock.widget.pages.weather.WeatherInfo;
import net.cyteren.weather.clock.widget.pages.weather.WeatherInfoHelper;
import net.cyteren.weather.clock.widget.service.WeatherNotificationService;

import rx.Observable;
import rx.Subscriber;

public class SettingAndCityFragment extends easylib.pages.b_2 {

    @BindView(R.id.editCityIv) ImageView editCityIv;
    @BindView(R.id.editCityTv) TextView editCityTv;
    @BindView(R.id.expandShutIv) ImageView expandShutIv;

    @BindView(R.id.curTemperatureTv) TextView curTemperatureTv;
    @BindView(R.id.curWindTv) TextView curWindTv;
    @BindView(R.id.curVisibilityTv) TextView curVisibilityTv;
    @BindView(R.id.curPressureTv) TextView curPressureTv;
    @BindView(R.id.cityLl) LinearLayout cityLl;

    /**
     * Order matters: index 0 holds the preferred city, and the child at index i of cityLl shows
     * entry i.
     */
    List<OrmCity> ormCityList = new ArrayList<>();
    /**
     * When true, every row shows its set-preferred and delete icons; it is toggled only through
     * the editCityLl click.
     */
    boolean editCityStatus;
    /**
     * View id of the unit row whose dialog is open; the dialog adapter and the choice listener
     * both read it, so it must be set before the dialog is shown.
     */
    int set_what_unit;
    CityListAdapter cityListAdapter = new CityListAdapter();
    /**
     * Collapsed limit: with more cities than this the list is cut to this many rows and the expand
     * toggle is shown.
     */
    static final int not_shut_up_city_count = 8;

    /**
     * i is a position in the same list the dialog adapter displays, so the chosen display string
     * itself is stored as the unit.
     */
    DialogInterface.OnClickListener onSettingItemClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            Setting setting = Setting.instance;
            switch (set_what_unit) {
                case R.id.setTemperatureFl:
                    setting.setTempUnit(viewIdToSettingItems.get(set_what_unit).get(i));
                    break;
                case R.id.setWindFl:
                    setting.setWindSpeedUnit(viewIdToSettingItems.get(set_what_unit).get(i));
                    break;
                case R.id.setVisibilityFl:
                    setting.setLengthUnit(viewIdToSettingItems.get(set_what_unit).get(i));
                    break;
                case R.id.setPressureFl:
                    setting.setPressureUnit(viewIdToSettingItems.get(set_what_unit).get(i));
                    break;
            }
            // Unit labels, the city temperatures and the main page all render in the chosen unit,
            // so all three are refreshed after the write.
            updateCurrentUnit();
            updateCityList();
            ((MainActivity) getActivity()).updatePageUnit();
        }
    };
    BaseAdapter settingDialogListAdapter = new SettingDialogListAdapter();
    /**
     * Maps each unit row id to its choice strings, built in onViewCreated; an id missing from this
     * map has no choice list.
     */
    Map<Integer, List<String>> viewIdToSettingItems = new HashMap<>();

    View.OnClickListener onCityItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Works because updateCityList binds the row at index i to ormCityList.get(i).
            int index = cityLl.indexOfChild(view);
            ((MainActivity) getActivity()).showCityAfterCloseDrawer(ormCityList.get(index));
        }
    };

    View.OnClickListener onSetPreferredClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row is taken as the clicked icon's grandparent; if that view is not a direct
            // child of cityLl, indexOfChild returns -1 and the guard below rejects it.
            View itemView = (View) view.getParent().getParent();
            int index = cityLl.indexOfChild(itemView);
            // Index 0 is rejected because that row already holds the preferred city.
            if (index < 0 || index >= ormCityList.size() || index == 0)
                return;
            changePreferredCity(index);
        }
    };

    View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            View itemView = (View) view.getParent().getParent();
            int index = cityLl.indexOfChild(itemView);
            if (index < 0 || index >= ormCityList.size() || cityListAdapter.getItemCount() == 1) //如果只剩下一个城市，则不能删除
                return;
            removeCity(index);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_setting_and_city_fragment_ex, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the @Subscribe handlers below; onDestroy removes the registration.
        RxBus.get().register(this);

        // The choice strings come from resources, and isSelected compares them with the stored
        // Setting values, so stored units are these display strings.
        viewIdToSettingItems.put(R.id.setTemperatureFl, Arrays.asList(getString(R.string.unit_temperature_celsius), getString(R.string.unit_temperature_fahrenheit)));
        viewIdToSettingItems.put(R.id.setWindFl, Arrays.asList(getString(R.string.km_pre_hour), getString(R.string.unit_mile_pre_hour)));
        viewIdToSettingItems.put(R.id.setVisibilityFl, Arrays.asList(getString(R.string.km), getString(R.string.unit_mile)));
        viewIdToSettingItems.put(R.id.setPressureFl, Arrays.asList(getString(R.string.unit_air_pressure_hpa),
                getString(R.string.unit_air_pressure_mbar), getString(R.string.unit_air_pressure_mmhg), getString(R.string.unit_in_hg)));

        loadCity();
    }

    void updateCurrentUnit() {
        Setting setting = Setting.instance;
        curTemperatureTv.setText(setting.getTempUnit());
        curWindTv.setText(setting.getWindSpeedUnit());
        curVisibilityTv.setText(setting.getLengthUnit());
        curPressureTv.setText(setting.getPressureUnit());
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.editCityLl, R.id.settingFl, R.id.addCityLl, R.id.setTemperatureFl, R.id.setWindFl, R.id.setVisibilityFl, R.id.setPressureFl, R.id.expandShutIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editCityLl:
                // Edit mode cannot be entered with zero or one city, but it can always be left,
                // because the check applies only while editCityStatus is false.
                if (!editCityStatus && (ormCityList.size() == 0 || ormCityList.size() == 1)) {
                    report(getString(R.string.no_need_edit_city));
                    break;
                }
                editCityStatus = !editCityStatus;
                if (editCityStatus) {
                    editCityIv.setImageResource(R.mipmap.setting_city_complete);
                    editCityTv.setText(R.string.complete);
                } else {
                    editCityIv.setImageResource(R.mipmap.setting_city_edit);
                    editCityTv.setText(getString(R.string.edit));
                }
                // Rows are rebound so their icons appear or disappear with the new mode.
                updateCityList();
                break;
            case R.id.expandShutIv:
                // The selected state is the expanded flag that getItemCount reads, so rebinding
                // adds or removes the rows past the collapsed limit.
                expandShutIv.setSelected(!expandShutIv.isSelected());
                updateCityList();
                break;
            case R.id.addCityLl:
                // The current total, including hidden rows, drives the city cap and the other
                // checks in decideAddCity.
                decideAddCity(ormCityList.size());
                break;
            case R.id.settingFl:
                // Opens AboutActivity with the activity's share content and then toggles the
                // drawer that holds this panel.
                MainActivity activity = (MainActivity) getActivity();
                AboutActivity.start(activity, activity.getShareContent());
                activity.toggleDrawer();
                break;
            case R.id.setTemperatureFl:
            case R.id.setWindFl:
            case R.id.setVisibilityFl:
            case R.id.setPressureFl:
                showSettingDlg(view.getId());
                break;
        }
    }

    public void showSettingDlg(int what) {
        // Stored first because the shared dialog adapter reads the list for this id while the
        // dialog lays out its rows.
        set_what_unit = what;
        String title = "";
        switch (set_what_unit) {
            case R.id.setTemperatureFl:
                title = getString(R.string.set_unit_temperature);
                break;
            case R.id.setWindFl:
                title = getString(R.string.set_unit_wind_speed);
                break;
            case R.id.setVisibilityFl:
                title = getString(R.string.set_unit_length);
                break;
            case R.id.setPressureFl:
                title = getString(R.string.set_unit_pressure);
                break;
        }
        // The same adapter and listener are reused for all four units; only set_what_unit and the
        // title change between them.
        new AlertDialog.Builder(getActivity()).setTitle(title)
                .setAdapter(settingDialogListAdapter, onSettingItemClickListener)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Serves the choices for whichever unit set_what_unit names, reusing each row view through a
     * SettingItemHolder kept in the view's tag.
     */
    class SettingDialogListAdapter extends BaseAdapter {
        public SettingDialogListAdapter() {
        }

        @Override
        public int getCount() {
            // Throws if set_what_unit has no entry in the map, so showSettingDlg must receive one
            // of the four unit row ids.
            return viewIdToSettingItems.get(set_what_unit).size();
        }

        @Override
        public String getItem(int i) {
            return viewIdToSettingItems.get(set_what_unit).get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View converted, ViewGroup viewGroup) {
            if (converted == null) {
                converted = LayoutInflater.from(getActivity()).inflate(R.layout.setting_city_dialog_list_item, viewGroup, false);
                // The holder is created only for a fresh view; recycled views already carry theirs
                // in the tag.
                converted.setTag(new SettingItemHolder(converted));
            }

            SettingItemHolder holder = (SettingItemHolder) converted.getTag();
            String content = getItem(i);
            holder.contentTv.setText(content);
            holder.selectIv.setSelected(isSelected(content));
            return converted;
        }

        /**
         * Marks a row when its text equals the unit currently stored for the open setting; an
         * unknown id leaves every row unmarked.
         */
        boolean isSelected(String content) {
            boolean selected = false;
            Setting setting = Setting.instance;
            switch (set_what_unit) {
                case R.id.setTemperatureFl:
                    selected = setting.getTempUnit().equals(content);
                    break;
                case R.id.setWindFl:
                    selected = setting.getWindSpeedUnit().equals(content);
                    break;
                case R.id.setVisibilityFl:
                    selected = setting.getLengthUnit().equals(content);
                    break;
                case R.id.setPressureFl:
                    selected = setting.getPressureUnit().equals(content);
                    break;
            }
            return selected;
        }
    }

    /**
     * Used only as a tag holder in the dialog's BaseAdapter; the RecyclerView.ViewHolder base just
     * supplies itemView.
     */
    static class SettingItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentTv) public TextView contentTv;
        @BindView(R.id.selectIv) public ImageView selectIv;

        public SettingItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows and unit labels are rebuilt from the current Setting and cached weather each time
        // the fragment resumes.
        updateCityList();
        updateCurrentUnit();
    }

    @Subscribe(
            tags = {
                    @Tag("a_city_weather_loaded"),
            },thread = EventThread.MAIN_THREAD
    )
    public void subscribeACityPublicWeatherLoaded(Object event) {
        updateCityList();
    }

    @Subscribe(
            tags = {
                    @Tag("add_city"),
            },thread = EventThread.MAIN_THREAD
    )
    public void onAddCity(Object event) {
        loadCity();
    }

    void loadCity() {
        // Cleared before the query so that updateGrid's addAll does not duplicate the cities
        // already held.
        ormCityList.clear();
        Observable.create(new Observable.OnSubscribe<List<OrmCity>>() {
            @Override
            public void call(Subscriber<? super List<OrmCity>> subscriber) {
                // Reads every stored city at once and emits the whole list as one item.
                subscriber.onNext(OrmCity.listAll(OrmCity.class));
                subscriber.onCompleted();
            }
        }).compose(d.<List<OrmCity>>a())
                .compose(this.<List<OrmCity>>bindToLifecycle())
                .subscribe(new Subscriber<List<OrmCity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed read is passed to the library's error handler, and the list
                        // stays empty.
                        easylib.e.b_2.a(e);
                    }

                    @Override
                    public void onNext(List<OrmCity> ormCities) {
                        updateGrid(ormCities);
                    }
                });
    }

    void updateExpandShutView() {
        // Example: with 9 cities the toggle is visible, while with 8 or fewer it is hidden and
        // every city is always shown.
        if (ormCityList.size() > not_shut_up_city_count) {
            expandShutIv.setVisibility(View.VISIBLE);
        } else {
            expandShutIv.setVisibility(View.GONE);
        }
    }

    void updateGrid(List<OrmCity> ormCities) {
        // Only the first preferred city is moved to position 0, and the passed list is changed in
        // place; the break stops the loop after the list has shifted.
        for (int i = 0; i < ormCities.size(); i++) {
            OrmCity ormCity = ormCities.get(i);
            if (ormCity.preferred) {
                //preferred的条目永远放置在第一个
                ormCities.remove(i);
                ormCities.add(0, ormCity);
                break;
            }
        }
        // Appends to the list cleared in loadCity, then renders it.
        ormCityList.addAll(ormCities);
        updateCityList();
    }

    void updateCityList() {
        // Reconciles the row count with getItemCount: for example, 3 rows and 5 items add 2 rows,
        // while 5 rows and 3 items remove the last 2.
        if (cityLl.getChildCount() < cityListAdapter.getItemCount()) {
            int need = cityListAdapter.getItemCount() - cityLl.getChildCount();
            for (int i = 0; i < need; i++) {
                CityListItemViewHolder viewHolder = cityListAdapter.onCreateViewHolder(cityLl, 0);
                // The holder is kept in the row's tag so the bind loop below can find it again.
                viewHolder.itemView.setTag(viewHolder);
                cityLl.addView(viewHolder.itemView);
                int index = cityLl.indexOfChild(viewHolder.itemView);
                // Every row after the first gets a top margin to space it from the row above.
                if (index > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.itemView.getLayoutParams();
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.mdp6);
                }
            }
        }
        // Extra rows are always cut from the tail, so the indices of the remaining rows still
        // match list positions.
        if (cityLl.getChildCount() > cityListAdapter.getItemCount()) {
            int more = cityLl.getChildCount() - cityListAdapter.getItemCount();
            if (more > 0)
                cityLl.removeViews(cityListAdapter.getItemCount(), more);
        }

        // Every row is rebound on each call, so any change to the list, the mode, the units or the
        // weather shows without tracking which row changed.
        for (int i = 0; i < cityLl.getChildCount(); i++) {
            CityListItemViewHolder viewHolder = (CityListItemViewHolder) cityLl.getChildAt(i).getTag();

            cityListAdapter.onBindViewHolder(viewHolder, i);
        }
        updateExpandShutView();
    }

    /**
     * Never attached to a RecyclerView; updateCityList calls onCreateViewHolder, onBindViewHolder
     * and getItemCount directly.
     */
    public class CityListAdapter extends RecyclerView.Adapter<CityListItemViewHolder> {

        @Override
        public CityListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CityListItemViewHolder itemViewHolder = new CityListItemViewHolder(parent, R.layout.setting_city_weather_item);
            // The three listeners are shared across all rows and find their row through its index
            // in cityLl, so they are attached once when the row is created.
            itemViewHolder.itemView.setOnClickListener(onCityItemClickListener);
            itemViewHolder.setPreferredIv.setOnClickListener(onSetPreferredClickListener);
            itemViewHolder.deleteIv.setOnClickListener(onDeleteClickListener);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(CityListItemViewHolder holder, int position) {
            OrmCity ormCity = ormCityList.get(position);
            // With no cached weather for the city, the temperature and icon are cleared so a
            // reused row cannot keep another city's values.
            WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(ormCity);
            if (weatherInfo != null) {
                WeatherInfoHelper weatherInfoHelper = WeatherInfoHelper.getWeatherInfoHelper();
                weatherInfoHelper.setWeatherInfo(weatherInfo);
                holder.temperatureTv.setText(weatherInfoHelper.getTemperature());
                holder.conditionIv.setImageResource(weatherInfoHelper.getConditionResId());
            } else {
                holder.temperatureTv.setText("");
                holder.conditionIv.setImageDrawable(null);
            }
            holder.cityNameTv.setText(ormCity.name);
            // Only the preferred city gets the marker drawable to the left of its name.
            if (ormCity.preferred) {
                holder.cityNameTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.mipmap.setting_city_preferred), null, null, null);
            } else {
                holder.cityNameTv.setCompoundDrawables(null, null, null, null);
            }

            if (editCityStatus) {
                holder.setPreferredIv.setVisibility(View.VISIBLE);
                holder.deleteIv.setVisibility(View.VISIBLE);
                // Position 0 is always the preferred city, so it shows the is-preferred icon, and
                // every other row offers set-preferred.
                if (position == 0) {
                    holder.setPreferredIv.setImageResource(R.mipmap.setting_city_is_preferred);
                } else {
                    holder.setPreferredIv.setImageResource(R.mipmap.setting_city_set_preferred);
                }
            } else {
                holder.setPreferredIv.setVisibility(View.GONE);
                holder.deleteIv.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Example: with 10 cities, 8 are shown when collapsed and all 10 when expanded; with 5
            // cities all 5 are shown either way.
            int itemCount = 0;
            if (expandShutIv.isSelected()) {
                itemCount = ormCityList.size();
            } else {
                if (ormCityList.size() > not_shut_up_city_count) {
                    itemCount = not_shut_up_city_count;
                } else {
                    itemCount = ormCityList.size();
                }
            }
            return itemCount;
        }
    }

    void startAddCity(int nowCityCount) {
        // Caps the list at 10 cities; at 10 or more only a message is shown.
        if (nowCityCount < 10) {
            startActivity(new Intent(getActivity().getApplicationContext(), AddCityActivity.class));
        } else {
            report(R.string.city_count_is_max_msg);
        }
    }

    void decideAddCity(final int nowCityCount) {
        // When c_2.a().h() is true, the add screen opens with no further checks.
        if (easylib.c.c_2.a().h()) {
            startAddCity(nowCityCount);
        } else {
            // With fewer than 2 cities the add screen opens directly; from 2 on, the adsCc checks
            // decide.
            if (nowCityCount >= 2) {
                easylib.c.a_2 adsCc = easylib.c.a_2.a(getActivity());
                if (adsCc.a()) {
                    startAddCity(nowCityCount);
                } else if (adsCc.b()) {
                    startAddCity(nowCityCount);
                } else {
                    Runnable addCityAction = new Runnable() {
                        @Override
                        public void run() {
                            startAddCity(nowCityCount);
                        }
                    };
                    // When neither a() nor b() is true, adsCc receives addCityAction and is left
                    // to decide whether to run it, so startAddCity may never be called on this
                    // path.
                    adsCc.a(getActivity(), addCityAction);
                }
            } else {
                startAddCity(nowCityCount);
            }
        }
    }

    void changePreferredCity(int index) {
        // The current head loses the preferred flag before the chosen city moves to the front.
        // Example with index 3: the city at 3 moves to 0, the former head moves to 1, and the old
        // entries 1 and 2 move to 2 and 3.
        OrmCity formerPreferredCity = ormCityList.get(0);
        formerPreferredCity.preferred = false;
        OrmCity preferredCity = ormCityList.remove(index);
        preferredCity.preferred = true;
        ormCityList.add(0, preferredCity);
        FlurryEvent.setPreferredCity(preferredCity.name, preferredCity.woeid);
        updateCityList();
        // Saves both changed records together, so the database never ends up with two preferred
        // cities or with none.
        OrmCity.saveInTx(formerPreferredCity, preferredCity);
        ((MainActivity) getActivity()).onChangePreferredCity(ormCityList, index);
        // Removing any pending restart before posting the new one means several changes made
        // within 2000 ms restart the notification only once.
        appContext = getActivity().getApplicationContext();
        cityLl.getHandler().removeCallbacks(updateNotification);
        cityLl.getHandler().postDelayed(updateNotification, 2 * 1000);
    }

    void removeCity(int index) {
        // Precondition: at least one city remains after removal, because get(0) follows; the
        // delete listener's count check ensures this.
        OrmCity ormCity = ormCityList.remove(index);
        updateCityList();
        // When the preferred city is removed, the new head becomes preferred and the rows are
        // rebound to show its marker.
        if (ormCity.preferred) {
            ormCityList.get(0).preferred = true;
            updateCityList();
        }
        // The removed record is deleted, and the head is saved so a newly set preferred flag is
        // persisted.
        OrmCity.delete(ormCity);
        OrmCity.save(ormCityList.get(0));
        // Other subscribers receive the removed city under the "remove_city" tag.
        RxBus.get().post("remove_city", ormCity);
    }

    /**
     * Kept when the preferred city changes: the restart may run after the page is gone.
     */
    Context appContext;
    /**
     * Restarts the notification service by stopping it and then starting it with the saved
     * application context.
     */
    Runnable updateNotification = new Runnable() {
        @Override
        public void run() {
            WeatherNotificationService.stopNotification(appContext);
            WeatherNotificationService.startNotification(appContext);
        }
    };

    /**
     * Row holder for one city; its five views are filled in by the matching ViewBinder when the
     * base class binds the inflated row.
     */
    static class CityListItemViewHolder extends easylib.pages.a_2 {
        @BindView(R.id.cityNameTv) TextView cityNameTv;
        @BindView(R.id.conditionIv) ImageView conditionIv;
        @BindView(R.id.deleteIv) ImageView deleteIv;
        @BindView(R.id.setPreferredIv) ImageView setPreferredIv;
        @BindView(R.id.temperatureTv) TextView temperatureTv;

        public CityListItemViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }
}
