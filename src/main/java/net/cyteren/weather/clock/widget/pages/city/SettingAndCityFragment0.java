/*
 * Drives the drawer page that lists saved cities and holds the notification switch. onViewCreated
 * sets up the RecyclerView, its adapter and row spacing, the switch, and the event-bus
 * registration, then calls loadCity. loadCity reads every stored OrmCity, and updateGrid moves the
 * preferred one to the front of ormCityList. ormCityList and editCityStatus are shared state:
 * EditCityAdapter reads both to decide the row count and row types. The click listeners change
 * that state through the edit toggle, changePreferredCity and removeCity, each followed by an
 * adapter notify. Bus events for loaded weather and added cities refresh or reload the list.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import easylib.e.d;

import java.util.ArrayList;
import java.util.List;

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

/**
 * Index 0 of ormCityList holds the preferred city; getItemViewType, the action button listener and
 * removeCity all rely on that.
 */
public class SettingAndCityFragment0 extends easylib.pages.b_2 {
    @BindView(R.id.editIv)
    ImageView editIv;
    @BindView(R.id.editCityBtn)
    TextView editCityBtn;
    @BindView(R.id.cityRv)
    RecyclerView cityRv;
    @BindView(R.id.notificationSc)
    SwitchCompat notificationSc;

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; the four values must stay distinct.
     */
    static int type_city_normal = 0;
    static int type_city_add = 1;
    static int type_city_edit = 2;
    static int type_city_preferred = 3;

    /**
     * 编辑城市状态
     */
    boolean editCityStatus;
    /**
     * 城市列表
     */
    List<OrmCity> ormCityList = new ArrayList<>();

    private EditCityAdapter editCityAdapter;

    public SettingAndCityFragment0() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_setting_and_city_fragment, container, false);
    }

    @OnClick({R.id.editLl, R.id.aboutFl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editLl:
                // Entering edit mode is refused with a message when there are zero or one cities,
                // but leaving it is always allowed. For example, with one city and editCityStatus
                // false, only the report runs and the state is unchanged.
                if (!editCityStatus && (ormCityList.size() == 0 || ormCityList.size() == 1)) {
                    report(getString(R.string.no_need_edit_city));
                } else {
                    editCityStatus = !editCityStatus;
                    if (editCityStatus) {
                        editIv.setImageResource(R.mipmap.setting_city_complete);
                        editCityBtn.setText(R.string.complete);
                    } else {
                        editIv.setImageResource(R.mipmap.setting_city_edit);
                        editCityBtn.setText(getString(R.string.edit));
                    }
                    // A full refresh is needed because every row's view type and the item count
                    // both depend on editCityStatus.
                    editCityAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.aboutFl:
                // The host activity must be a MainActivity; the about screen opens with its share
                // content, and then the drawer is toggled.
                MainActivity mainActivity = (MainActivity) getActivity();
                AboutActivity.start(mainActivity, mainActivity.getShareContent());
                mainActivity.toggleDrawer();
                break;
        }
    }

    View.OnClickListener onAddCityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The current city count is passed on so that decideAddCity and startAddCity can
            // enforce the limit of ten.
            decideAddCity(ormCityList.size());
        }
    };

    View.OnClickListener onCityItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This listener is attached only to city rows, never to the add row, so the position
            // indexes ormCityList directly. A row being removed has no position and is ignored.
            int position = cityRv.getChildAdapterPosition(v);
            if (position < 0 || position >= ormCityList.size()) {
                return;
            }
            ((MainActivity) getActivity()).showCityAfterCloseDrawer(ormCityList.get(position));
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering here lets the two @Subscribe methods below receive their events on the main
        // thread; the matching unregister is in onDestroy.
        RxBus.get().register(this);
        editCityAdapter = new EditCityAdapter();
        cityRv.setAdapter(editCityAdapter);
        cityRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // 除第一项外，每项顶部留出间距
        final int offsetV = getResources().getDimensionPixelOffset(R.dimen.mdp24);
        cityRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition returns -1 for a row that is being removed, so such a
                // row gets no spacing, the same as row 0.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = offsetV;
                }
            }
        });

        // The saved state is applied before the listener is attached, so restoring it does not
        // start or stop the notification service.
        notificationSc.setChecked(Setting.instance.isStartNotification());
        notificationSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Setting.instance.setStartNotification(isChecked);
                if (isChecked) {
                    WeatherNotificationService.startNotification(getActivity().getApplicationContext());
                } else {
                    WeatherNotificationService.stopNotification(getActivity().getApplicationContext());
                }
            }
        });

        loadCity();
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return so each city shows the latest cached weather from
        // WeatherDataCenter.
        editCityAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("a_city_weather_loaded")},
            thread = EventThread.MAIN_THREAD)
    public void subscribeACityPublicWeatherLoaded(Object o) {
        // A finished weather load changes what a city row displays, so all rows are rebound.
        editCityAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("add_city")},
            thread = EventThread.MAIN_THREAD)
    public void onAddCity(Object o) {
        // Reloads every city from storage when an add_city event arrives, rather than inserting a
        // single row.
        loadCity();
    }


    void loadCity() {
        // The list is emptied and the adapter is told at once, so no stale rows show while the
        // query runs; outside edit mode only the add row remains until the results arrive.
        ormCityList.clear();
        editCityAdapter.notifyDataSetChanged();
        Observable.create(new Observable.OnSubscribe<List<OrmCity>>() {
            @Override
            public void call(final Subscriber<? super List<OrmCity>> subscriber) {
                // The full result of OrmCity.listAll is emitted once, followed by completion;
                // onNext then hands it to updateGrid.
                subscriber.onNext(OrmCity.listAll(OrmCity.class));
                subscriber.onCompleted();
            }
        }).compose(d.a())
                .compose(this.<List<OrmCity>>bindToLifecycle())
                .subscribe(new Subscriber<List<OrmCity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        easylib.e.b_2.a(e);
                    }

                    @Override
                    public void onNext(List<OrmCity> ormCities) {
                        updateGrid(ormCities);
                    }
                });
    }

    void updateGrid(List<OrmCity> ormCities) {
        // 默认城市排在第一位
        for (int i = 0; i < ormCities.size(); i++) {
            OrmCity ormCity = ormCities.get(i);
            // Only the first city marked preferred is moved, and the argument list is changed in
            // place. For [B, A*, C] the list becomes [A, B, C]; with no preferred city the order
            // is unchanged.
            if (ormCity.preferred) {
                ormCities.remove(i);
                ormCities.add(0, ormCity);
                break;
            }
        }
        this.ormCityList.addAll(ormCities);
        editCityAdapter.notifyDataSetChanged();
    }

    /**
     * Outside edit mode the adapter shows one row per city plus a trailing add row; in edit mode
     * it shows only the cities, every one as an edit row.
     */
    class EditCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // The checks run in order: edit mode wins, then the last position is the add row, then
            // position 0 is the preferred row. With three cities outside edit mode, row 0 is
            // preferred, rows 1 and 2 are normal and row 3 is the add row. With no cities,
            // position 0 equals the size, so it becomes the add row.
            return editCityStatus ? type_city_edit
                    :
                    position == ormCityList.size() ? type_city_add
                            :
                            position == 0 ? type_city_preferred : type_city_normal;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            easylib.pages.a_2 viewHolder;
            // The three city types share one row layout and differ only in the action icon and its
            // background; the add row has its own layout and only the add listener.
            if (viewType == type_city_add) {
                viewHolder = new AddCityHolder(parent, R.layout.city_edit_item_add);
                viewHolder.itemView.setOnClickListener(onAddCityClickListener);
            } else if (viewType == type_city_edit) {
                viewHolder = new EditCityHolder(parent, R.layout.city_edit_item);
                ((EditCityHolder) viewHolder).actionIv.setOnClickListener(onActionButtonClickListener);
                viewHolder.itemView.setOnClickListener(onCityItemClickListener);

                ((EditCityHolder) viewHolder).actionIv.setBackgroundResource(R.drawable.edit_city_bottom_bg);
                ((EditCityHolder) viewHolder).actionIv.setImageResource(R.mipmap.city_ic_delete);
            } else if (viewType == type_city_preferred) {
                viewHolder = new PreferredCityHolder(parent, R.layout.city_edit_item);
                ((PreferredCityHolder) viewHolder).actionIv.setOnClickListener(onActionButtonClickListener);
                viewHolder.itemView.setOnClickListener(onCityItemClickListener);

                ((PreferredCityHolder) viewHolder).actionIv.setBackgroundResource(R.drawable.setting_city_default_city_bottom_bg);
                ((PreferredCityHolder) viewHolder).actionIv.setImageResource(R.mipmap.city_is_preferred);
            } else {
                viewHolder = new ShowCityHolder(parent, R.layout.city_edit_item);
                ((ShowCityHolder) viewHolder).actionIv.setOnClickListener(onActionButtonClickListener);
                viewHolder.itemView.setOnClickListener(onCityItemClickListener);

                ((ShowCityHolder) viewHolder).actionIv.setBackgroundResource(R.drawable.setting_city_bottom_bg);
                ((ShowCityHolder) viewHolder).actionIv.setImageResource(R.mipmap.city_set_preferred);
            }

            return viewHolder;
        }

        void displayItemInfo(TextView nameTv, TextView conditionTv, ImageView conditionIv, String cityName, String temperature, int conditionResId) {
            nameTv.setText(cityName);
            conditionTv.setText(temperature);
            // A resource id of zero or less clears the condition icon; onBindViewHolder passes -1
            // for a city with no cached weather.
            if (conditionResId > 0) {
                conditionIv.setImageResource(conditionResId);
            } else {
                conditionIv.setImageDrawable(null);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == type_city_add) {
                AddCityHolder addCityHolder = (AddCityHolder) holder;
                // At exactly ten cities, the same limit startAddCity checks, the add row swaps its
                // add icon for the max-count view.
                if (ormCityList.size() == 10) {
                    addCityHolder.maxCountTv.setVisibility(View.VISIBLE);
                    addCityHolder.addIv.setVisibility(View.GONE);
                } else {
                    addCityHolder.maxCountTv.setVisibility(View.GONE);
                    addCityHolder.addIv.setVisibility(View.VISIBLE);
                }
            } else {
                OrmCity item = ormCityList.get(position);
                // Every non-add holder is a ShowCityHolder or one of its subclasses, so this cast
                // holds for edit, preferred and normal rows.
                ShowCityHolder showCityHolder = (ShowCityHolder) holder;
                WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(item);
                if (weatherInfo != null) {
                    WeatherInfoHelper weatherInfoHelper = WeatherInfoHelper.getWeatherInfoHelper();
                    // The helper is shared, so setWeatherInfo must come before getTemperature and
                    // getConditionResId, which read the info that was just set.
                    weatherInfoHelper.setWeatherInfo(weatherInfo);
                    displayItemInfo(showCityHolder.nameTv, showCityHolder.conditionTv, showCityHolder.conditionIv
                            , item.name, weatherInfoHelper.getTemperature(), weatherInfoHelper.getConditionResId());
                } else {
                    displayItemInfo(showCityHolder.nameTv, showCityHolder.conditionTv, showCityHolder.conditionIv
                            , item.name, "", -1);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Edit mode drops the trailing add row, so three cities give three rows in edit mode
            // and four otherwise.
            return editCityStatus ?
                    ormCityList.size()
                    : ormCityList.size() + 1;
        }
    }

    /**
     * 开始添加城市
     */
    void startAddCity(int size) {
        // Counts zero to nine open AddCityActivity; ten or more show a message instead.
        if (size < 10) {
            startActivity(new Intent(getActivity().getApplicationContext(), AddCityActivity.class));
        } else {
            report(R.string.city_count_is_max_msg);
        }
    }

    /**
     * 决定是否要添加城市
     */
    void decideAddCity(final int size) {
        // startAddCity runs at once when the first check passes or when fewer than two cities
        // exist. Otherwise two more checks may allow it, and if both fail, startAddCity is wrapped
        // in a runnable that is passed on with the activity and carries the size captured at click
        // time.
        if (easylib.c.c_2.a().h()) {
            startAddCity(size);
        } else if (size >= 2) {
            easylib.c.a_2 addCityChecker = easylib.c.a_2.a(getActivity());
            if (addCityChecker.a()) {
                startAddCity(size);
            } else if (addCityChecker.b()) {
                startAddCity(size);
            } else {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        startAddCity(size);
                    }
                };
                addCityChecker.a(getActivity(), runnable);
            }
        } else {
            startAddCity(size);
        }
    }

    /**
     * Holds the four views of a city row, bound by id; EditCityHolder and PreferredCityHolder add
     * nothing, so the holder class only records which row type created it.
     */
    static class ShowCityHolder extends easylib.pages.a_2 {
        @BindView(R.id.conditionTv)
        TextView conditionTv;
        @BindView(R.id.conditionIv)
        ImageView conditionIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.actionIv)
        ImageView actionIv;

        public ShowCityHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }


    static class AddCityHolder extends easylib.pages.a_2 {
        View maxCountTv;
        View addIv;

        public AddCityHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // The add row layout must have the max-count view as its first child and the add icon
            // as its second, because they are taken by index rather than by id.
            ViewGroup viewGroup = (ViewGroup) itemView;
            maxCountTv = viewGroup.getChildAt(0);
            addIv = viewGroup.getChildAt(1);
        }
    }

    static class EditCityHolder extends ShowCityHolder {
        public EditCityHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

    static class PreferredCityHolder extends ShowCityHolder {
        public PreferredCityHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

    View.OnClickListener onActionButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The action icon must be a direct child of the row root, since the position is looked
            // up on its parent. A position of -1, as for a row being removed, or one at or past
            // the city count is ignored.
            View rootView = (View) v.getParent();
            int cityPosition = cityRv.getChildAdapterPosition(rootView);
            if (cityPosition < 0 || cityPosition >= ormCityList.size()) {
                return;
            }
            if (editCityStatus) {//编辑模式 所有元素的动作都是删除
                // In edit mode the item count equals the city count, so deletion is refused when
                // only one city is left; this keeps index 0 valid inside removeCity.
                if (editCityAdapter.getItemCount() != 1) {
                    removeCity(cityPosition);
                }
            } else {//展示模式
                // Position 0 is already the preferred city, so tapping its icon does nothing.
                if (cityPosition != 0) {
                    changePreferredCity(cityPosition);
                }
            }
        }
    };

    /**
     * Stops and restarts the notification so it reflects the new preferred city. It may run after
     * the page is gone, so it uses the application context kept when the city was changed.
     */
    Context appContext;
    Runnable updateNotification = new Runnable() {
        @Override
        public void run() {
            WeatherNotificationService.stopNotification(appContext);
            WeatherNotificationService.startNotification(appContext);
        }
    };

    /**
     * 设置默认城市
     */
    void changePreferredCity(int position) {
        // 将默认改为false
        OrmCity oldPreferredCity = ormCityList.get(0);
        // For [A*, B, C] and position 2, A loses the flag, removing C gives [A, B], and inserting
        // C at the front gives [C, A, B]. The old preferred city ends up second.
        oldPreferredCity.preferred = false;

        // 将点击的改为默认
        OrmCity city = ormCityList.remove(position);
        city.preferred = true;
        ormCityList.add(0, city);
        FlurryEvent.setPreferredCity(city.name, city.woeid);
        editCityAdapter.notifyDataSetChanged();

        // 保存数据库
        OrmCity.saveInTx(oldPreferredCity, city);
        ((MainActivity) getActivity()).onChangePreferredCity(ormCityList, position);

        // 延迟更新通知
        appContext = getActivity().getApplicationContext();
        // Removing any pending restart before posting a new one means that several quick changes
        // restart the notification only once, two seconds after the last change. getHandler needs
        // cityRv to be attached to a window.
        cityRv.getHandler().removeCallbacks(updateNotification);
        cityRv.getHandler().postDelayed(updateNotification, 2000);
    }

    /**
     * 移除城市
     */
    void removeCity(int cityPosition) {
        OrmCity ormCity = ormCityList.remove(cityPosition);
        // notifyItemRemoved lets the row animate out instead of rebinding all rows.
        editCityAdapter.notifyItemRemoved(cityPosition);
        if (ormCity.preferred) {
            //如果删除的是默认城市 默认城市就应该要变化
            OrmCity firstCity = ormCityList.get(0);
            firstCity.preferred = true;

            int preferredCityPosition = 0;
            editCityAdapter.notifyItemChanged(preferredCityPosition);
        }

        // The removed city is deleted from storage, and the first city is saved whether or not its
        // flag changed. The removed city is then posted as a remove_city event.
        OrmCity.delete(ormCity);
        OrmCity.save(ormCityList.get(0));
        RxBus.get().post("remove_city", ormCity);
    }
}
