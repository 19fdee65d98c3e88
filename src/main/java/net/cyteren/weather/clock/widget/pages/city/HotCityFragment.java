/*
 * Shows a fixed list of popular cities in a three-column grid and saves the one the user taps as a
 * followed city. onCreate parses a string-array resource into a static list, and both the adapter
 * and the click listener index that list by position. onViewCreated loads the saved cities into a
 * set, which marks entries as selected and makes taps on them do nothing. A tap on a new city
 * closes the keyboard, stores the city, posts it on the bus, opens the main screen and finishes
 * the host activity.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.dataweather.city.DataCity;
import net.cyteren.weather.clock.widget.function.FlurryEvent;
import net.cyteren.weather.clock.widget.function.RxBus;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.MainActivity;

public class HotCityFragment extends easylib.pages.b_2 {

    /**
     * The list is static, so it outlives the fragment; onCreate clears it before refilling so each
     * load holds one copy of every entry.
     */
    public static List<DataCity> dataCityList = new ArrayList<>();

    /**
     * Returns the part after the first "=", up to any next "=". For example, "woeid=123" gives
     * "123", while "woeid" and "woeid=" both give "" because split drops trailing empty strings.
     */
    String getSplitValue(String val) {
        String[] split = val.split("=");
        if (split.length == 1) {
            return "";
        } else {
            return split[1];
        }
    }

    // Entries look like "key=woeid|key=name"
    DataCity parseDataCity(String source) {
        DataCity dataCity = new DataCity();
        // The bar is escaped because split takes a regular expression, and an unescaped "|" would
        // match the empty string between every pair of characters.
        String[] split = source.split("\\|");
        dataCity.woeid = getSplitValue(split[0]);
        dataCity.name = getSplitValue(split[1]);
        return dataCity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] hotLocations = getResources().getStringArray(R.array.hot_location);
        dataCityList.clear();
        for (int i = 0; i < hotLocations.length; i++) {
            String location = hotLocations[i];
            dataCityList.add(parseDataCity(location));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.city_hot_fragment, container, false);
    }

    @BindView(R.id.hotCityRv)
    RecyclerView hotCityRv;
    Set<DataCity> fromOrm;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded once per view. A set gives quick membership checks during binding and clicks, and
        // those checks rely on DataCity's equality.
        fromOrm = new HashSet<>(DataCity.convert(OrmCity.listAll(OrmCity.class)));
        hotCityAdapter = new HotCityAdapter();
        hotCityRv.setAdapter(hotCityAdapter);
        // With three columns, adapter positions 0 to 2 form the first row.
        hotCityRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final int offset = (int) getResources().getDimension(R.dimen.mdp36);
        hotCityRv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                // Only rows after the first get a top gap. Position 3 is the first item of row
                // two, so it and every later item are pushed down by the mdp36 dimension.
                if (adapterPosition > 2) {
                    outRect.top = offset;
                }
            }
        });
    }


    private HotCityAdapter hotCityAdapter;

    class HotCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_hot_grid_item, parent, false);
            itemView.setOnClickListener(onItemClickListener);
            return new HotCityHolder(itemView);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DataCity dataCity = dataCityList.get(position);
            HotCityHolder viewHolder = (HotCityHolder) holder;
            viewHolder.nameTv.setText(dataCity.name);
            // Saved cities are drawn selected. The state is set either way because holders are
            // reused.
            viewHolder.nameTv.setSelected(fromOrm.contains(dataCity));

        }

        @Override
        public int getItemCount() {
            return dataCityList.size();
        }
    }

    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = hotCityRv.getChildAdapterPosition(v);
            DataCity dataCity = dataCityList.get(pos);
            // Cities that are already saved are skipped, so tapping them does nothing.
            if (!fromOrm.contains(dataCity)) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View focused = getActivity().getCurrentFocus();
                // With no focused view there is no keyboard to close.
                if (focused != null)
                    imm.hideSoftInputFromWindow(focused.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                addCity(dataCity);
            }
        }
    };

    void addCity(DataCity dataCity) {
        OrmCity ormCity;
        // When no cities are saved yet, the new one is marked preferred and saved without a
        // duplicate check. Otherwise it is saved and posted only if the stored list does not
        // already contain it.
        if (OrmCity.count(OrmCity.class) == 0) {
            ormCity = new OrmCity().set(dataCity);
            ormCity.preferred = true;
            OrmCity.save(ormCity);
            RxBus.get().post("add_city", ormCity);
        } else {
            ormCity = new OrmCity();
            ormCity.set(dataCity);
            List<OrmCity> ormCities = OrmCity.listAll(OrmCity.class);
            if (!ormCities.contains(ormCity)) {
                OrmCity.save(ormCity);
                RxBus.get().post("add_city", ormCity);
            }

        }

        // The event is logged and the app moves to the main screen even when the city was already
        // stored.
        FlurryEvent.addCityHot(ormCity.name,ormCity.woeid,true);

        // Launches with the application context and then finishes the host activity, which closes
        // the search screen.
        startActivity(new Intent(getActivity().getApplicationContext(), MainActivity.class));
        getActivity().finish();
    }

    static class HotCityHolder extends easylib.pages.a_2 {

        @BindView(R.id.nameTv)
        TextView nameTv;

        public HotCityHolder(View itemView) {
            super(itemView);
        }

    }


}
