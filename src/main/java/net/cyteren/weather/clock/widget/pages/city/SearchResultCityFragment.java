/*
 * Shows city search results in a vertical list and, when one is tapped, saves it as a city and
 * returns to MainActivity. Results arrive through updateCityList, which refills dataCityList.
 * CityAdapter reads that same list for its row count and row contents, so the list and the adapter
 * must change together. Every row click goes through onSearchResultClickListener, which maps the
 * view to its adapter position, hides the keyboard and calls addCity. addCity writes to the
 * OrmCity store, posts add_city on RxBus, logs the choice and finishes the hosting activity.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.dataweather.city.DataCity;
import net.cyteren.weather.clock.widget.function.FlurryEvent;
import net.cyteren.weather.clock.widget.function.RxBus;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.MainActivity;

public class SearchResultCityFragment extends easylib.pages.b_2 {

    @BindView(R.id.cityRv)
    RecyclerView cityRv;
    private CityAdapter cityAdapter;
    /**
     * This one list backs the adapter; updateCityList clears and refills it in place and never
     * reassigns it, so the adapter always reads the current object.
     */
    List<DataCity> dataCityList = new ArrayList<>();

    View.OnClickListener onSearchResultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped row view maps to its adapter position, for example the third row, at
            // position 2, selects dataCityList.get(2).
            int position = cityRv.getChildAdapterPosition(view);
            DataCity city = dataCityList.get(position);
            // hide keyboard
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focused = getActivity().getCurrentFocus();
            // The keyboard is closed before addCity finishes this activity; with no focused view
            // there is no keyboard to close.
            if (focused != null)
                imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // add city
            addCity(city);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.city_search_fragment, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The adapter exists only from here on; before this, updateCityList fills dataCityList and
        // skips the notify, and the rows appear once the adapter is attached.
        cityAdapter = new CityAdapter();
        cityRv.setAdapter(cityAdapter);
        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(getContext(), R.color.citySearchCityDeliver));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        cityRv.setLayoutManager(layoutManager);
        // Draws a 1-pixel divider above every row except the first: getItemOffsets reserves the
        // gap and onDraw fills that same gap with dividerPaint.
        cityRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            Rect rect = new Rect();

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int index = parent.getChildAdapterPosition(child);
                    // Position 0 gets no divider; for a row at position 3 whose top is 120, the
                    // rect spans y 119 to 120, the pixel reserved by outRect.top.
                    if (index > 0) {
                        rect.set(child.getLeft(), child.getTop() - 1, child.getRight(), child.getTop());
                        canvas.drawRect(rect, dividerPaint);
                    }
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int index = parent.getChildAdapterPosition(view);
                if (index > 0) {
                    outRect.top = 1;
                }
            }
        });
    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to cityList do not
     * reach the adapter.
     */
    public void updateCityList(List<DataCity> cityList) {
        dataCityList.clear();
        dataCityList.addAll(cityList);
        if (cityAdapter != null)
            cityAdapter.notifyDataSetChanged();
    }

    void addCity(DataCity city) {
        OrmCity addedCity;
        // With no saved cities, the chosen city becomes the preferred one and is saved without any
        // duplicate check.
        if (OrmCity.count(OrmCity.class) == 0) {
            addedCity = new OrmCity().set(city);
            addedCity.preferred = true;
            OrmCity.save(addedCity);
            RxBus.get().post("add_city", addedCity);
        } else {
            addedCity = new OrmCity();
            addedCity.set(city);
            // Otherwise it is saved and announced only if no stored city equals it by OrmCity's
            // equals; for a duplicate the event is still logged and MainActivity still opens.
            if (!OrmCity.listAll(OrmCity.class).contains(addedCity)) {
                OrmCity.save(addedCity);
                RxBus.get().post("add_city", addedCity);
            }
        }
        FlurryEvent.addCitySearch(addedCity.name, addedCity.woeid, true);

        // start MainActivity
        Intent startMainActivity = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        startActivity(startMainActivity);
        getActivity().finish();
    }

    class CityAdapter extends RecyclerView.Adapter<CityHolder> {

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CityHolder holder = new CityHolder(parent, R.layout.city_search_item);
            // Every holder shares one listener, which looks up data by position at click time, so
            // a recycled holder needs no new listener when rebound.
            holder.itemView.setOnClickListener(onSearchResultClickListener);
            return holder;
        }

        /**
         * Null or empty content becomes an empty string, so a reused holder never keeps an earlier
         * row's text.
         */
        void setText(String content, TextView tv) {
            if (TextUtils.isEmpty(content))
                tv.setText("");
            else
                tv.setText(content);
        }

        @Override
        public void onBindViewHolder(CityHolder holder, int position) {
            DataCity city = dataCityList.get(position);
            // Name and country are joined with a comma, for example Paris and France show as
            // Paris, France.
            holder.nameCountryTv.setText(city.name + ", " + city.countryContent);

            setText(city.admin1Content, holder.admin1Tv);
        }

        @Override
        public int getItemCount() {
            return dataCityList.size();
        }
    }

    /**
     * Its two TextView fields are set by SearchResultCityFragment$CityHolder$$ViewBinder's bind
     * and cleared by that binder's unbinder.
     */
    static class CityHolder extends easylib.pages.a_2 {

        @BindView(R.id.nameCountryTv)
        TextView nameCountryTv;
        @BindView(R.id.admin1Tv)
        TextView admin1Tv;


        public CityHolder(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }
    }
}
