/*
 * Lets the user search for a city by name. Typed or submitted text is held, and a query runs 1000
 * ms later; each new keystroke restarts that wait. The query task shows a progress overlay and
 * starts a remote lookup in the device's language. Results go to a search-result fragment over a
 * hot-city list, and that fragment is shown on the first non-empty result. A new lookup
 * unsubscribes the previous one, so at most one runs.
 */
package net.cyteren.weather.clock.widget.pages.city;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import easylib.e.d;
import easylib.pages.BaseActivity;

import java.util.List;
import java.util.Locale;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.dataremote.CityApi;
import net.cyteren.weather.clock.widget.dataweather.city.DataCity;

import rx.Subscriber;
import rx.Subscription;

public class AddCityActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.hotCityLl)
    LinearLayout hotCityLl;
    @BindView(R.id.searchPreviewFl)
    FrameLayout searchPreviewFl;
    @BindView(R.id.progressFl)
    FrameLayout progressFl;

    /**
     * Both fragments are built with the activity; after recreation the result field is pointed at
     * the fragment the manager restored.
     */
    SearchResultCityFragment searchResultCityFragment = new SearchResultCityFragment();
    HotCityFragment hotCityFragment = new HotCityFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_add_activity);


        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchView.setIconifiedByDefault(false);
        // Expanded at start, the field is open for input rather than collapsed to an icon.
        searchView.onActionViewExpanded();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting restarts the same 1000 ms wait used for typing, so a submit right
                // after a change leads to one query, not two.
                handler.removeCallbacks(queryTask);
                queryContent = query;
                handler.postDelayed(queryTask, 1000);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text cancels a scheduled query, never schedules one and returns false.
                handler.removeCallbacks(queryTask);
                if (TextUtils.isEmpty(newText)) {
                    if (searchResultCityFragment.isVisible()) {
                        getSupportFragmentManager().beginTransaction().hide(searchResultCityFragment).commit();
                    }
                    return false;
                }
                queryContent = newText;
                handler.postDelayed(queryTask, 1000);
                return true;
            }
        });

        // Fragments are placed only on first creation, not again after recreation, when the
        // results are shown in the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.hotCityLl, hotCityFragment)
                    .add(R.id.searchPreviewFl, searchResultCityFragment)
                    .hide(searchResultCityFragment)
                    .commit();
        } else {
            searchResultCityFragment = (SearchResultCityFragment) getSupportFragmentManager().findFragmentById(R.id.searchPreviewFl);
        }


    }


    /**
     * Created on the main thread, so queryTask runs there and may touch views.
     */
    Handler handler = new Handler();

    /**
     * Holds the latest text, which queryTask reads when it fires, so only the last value within
     * the wait is searched. For example, typing "Par" and then "Paris" within 1000 ms searches
     * only "Paris".
     */
    String queryContent;
    Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            progressFl.setVisibility(View.VISIBLE);
            queryCity(queryContent);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    void updateSearchResult(List<DataCity> data) {
        if (searchResultCityFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(searchResultCityFragment).commit();
        }
        searchResultCityFragment.updateCityList(data);
    }

    private Subscription queryCitySubscription;

    void queryCity(String cityName) {
        if (queryCitySubscription != null) {
            if (!queryCitySubscription.isUnsubscribed()) {
                queryCitySubscription.unsubscribe();
            }
        }
        // The default locale's language code, such as "en", is passed to the lookup along with the
        // name.
        String lang = Locale.getDefault().getLanguage();
        queryCitySubscription = CityApi.queryCityByNameAsyn(cityName, lang)
                .compose(this.<List<DataCity>>bindToLifecycle())
                .compose(d.<List<DataCity>>a())
                .subscribe(new Subscriber<List<DataCity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        easylib.e.b_2.a(e);
                        // A failure hides the overlay and asks the user to retry; any results
                        // shown earlier stay as they were.
                        report(getString(R.string.city_can_not_get_data_retry_again));
                        progressFl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<DataCity> city) {
                        progressFl.setVisibility(View.GONE);
                        // An empty list counts as no match: the user is told and the previous
                        // results remain. Otherwise the result fragment is shown and refilled.
                        if (city.size() == 0) {
                            report(getString(R.string.city_not_found_retry_again));
                        } else {
                            updateSearchResult(city);
                        }
                    }
                });
    }


}
