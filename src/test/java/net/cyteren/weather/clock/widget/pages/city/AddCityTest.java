/*
 * Tests the add-city screen. A query typed into the SearchView runs after a one-second pause and
 * fills the result list. A tapped result or hot city is stored and opens MainActivity at that
 * city's page, and failed searches show toasts. search opens the screen, types each text, moves
 * the clock one second, then waits for the progress view to hide. pageWithCities stores up to ten
 * cities with the first one preferred, which the ad gate and the ten-city limit checks need.
 */
package net.cyteren.weather.clock.widget.pages.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import java.time.Duration;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AddCityTest extends AppTest {
    /**
     * Set by open or by a test that builds its own activity; the helpers read views from it.
     */
    AddCityActivity activity;

    /**
     * The screen as the user finds it: the search field has the focus (Robolectric's activity
     * reports the focused view only when told).
     */
    void open() {
        activity = launch(AddCityActivity.class);
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
    }

    /** Types each text in turn into the search field, then lets the clock pass the second. */
    RecyclerView search(String... texts) throws Exception {
        open();
        // Each setQuery replaces the text before any time passes, so only the last text can be
        // searched once the second is up, and an empty last text leaves nothing to search.
        for (String text : texts) {
            ((SearchView) activity.findViewById(R.id.searchView)).setQuery(text, false);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> !activity.findViewById(R.id.progressFl).isShown());
        return activity.findViewById(R.id.cityRv);
    }

    String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.nameCountryTv)).getText().toString();
    }

    @Test
    public void aTappedSearchResultIsSavedAndGetsItsPage() throws Exception {
        saveCity("615702", "Paris", true);
        MainActivity main = launch(MainActivity.class);
        // MainActivity is launched before the search so it is still running when the tapped result
        // is added, and its pager can then be checked for the new page.
        RecyclerView results = search("AN");
        // "AN" returns three results, with Los Angeles (woeid 2442047) at row 1.
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("Los Angeles, United States", row(results, 1));

        click(results.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        OrmCity added = OrmCity.find(OrmCity.class, "woeid = ?", "2442047").get(0);
        // Paris is already preferred, so the new city is stored as not preferred and the pager
        // moves to its page at index 1.
        assertFalse(added.preferred);
        ViewPager pager = main.findViewById(R.id.entryViewPager);
        idleUntil(() -> pager.getAdapter().getCount() == 2);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theFirstCityAddedBecomesPreferredAlsoWithNothingFocused() throws Exception {
        RecyclerView results = search("tokyo");
        // Clearing the focus checks that the tap still works with no focused view; with no city
        // saved before, Tokyo becomes the default.
        shadowOf(activity).setCurrentFocus(null);
        click(results.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("1118370", OrmCity.getDefaultCity().woeid);
    }

    @Test
    public void aRecreatedScreenShowsItsSearchResults() throws Exception {
        // recreate destroys and rebuilds the activity, so the query typed next goes to the new
        // instance, whose result list must still show.
        activity = Robolectric.buildActivity(AddCityActivity.class).setup().recreate().get();
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("tokyo", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> !activity.findViewById(R.id.progressFl).isShown());
        RecyclerView results = activity.findViewById(R.id.cityRv);
        assertTrue(results.isShown());
        assertEquals(1, results.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownNameAndAFailedSearchAreReported() throws Exception {
        assertEquals(0, search("Atlantis").getAdapter().getItemCount());
        assertEquals(app.getString(R.string.city_not_found_retry_again), ShadowToast.getTextOfLatestToast());
        // Stopping the service makes the next search a failed request, which gets a different
        // toast from the empty result above.
        stopService();
        search("Paris");
        assertEquals(app.getString(R.string.city_can_not_get_data_retry_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchClearedWithinTheSecondIsNotRun() throws Exception {
        // Typing and then clearing within the second leaves the list hidden and shows no toast, so
        // the pending search was dropped.
        assertFalse(search("Atlantis", "").isShown());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHotCityIsAddedAndSavedOnesShowSelected() throws Exception {
        saveCity("44418", "London", true);
        // Here nothing has the focus.
        activity = launch(AddCityActivity.class);
        RecyclerView hot = activity.findViewById(R.id.hotCityRv);
        idleUntil(() -> hot.findViewHolderForAdapterPosition(2) != null);
        // Hot row 1 is the saved London and shows as selected; row 2 is not saved, and a tap on it
        // stores Paris under woeid 615702.
        assertTrue(hot.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(hot.findViewHolderForAdapterPosition(2).itemView.isSelected());

        click(hot.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("Paris", OrmCity.find(OrmCity.class, "woeid = ?", "615702").get(0).name);
    }

    @Test
    public void hotLocationEntriesGiveWoeidAndName() {
        HotCityFragment hot = new HotCityFragment();
        // parseDataCity splits a "woeid=...|name=..." entry; an empty woeid value comes back as an
        // empty string.
        assertEquals("615702", hot.parseDataCity("woeid=615702|name=Paris").woeid);
        assertEquals("Paris", hot.parseDataCity("woeid=615702|name=Paris").name);
        assertEquals("", hot.parseDataCity("woeid=|name=Nowhere").woeid);
    }

    MainActivity pageWithCities(int count) throws Exception {
        // Holds ten woeids so up to ten cities can be stored; city i is named "City i" and only
        // the first is preferred.
        String[] woeids = {"615702", "44418", "638242", "1118370", "2151330", "1105779", "2442047", "2122265", "1062617", "1940345"};
        for (int i = 0; i < count; i++) {
            saveCity(woeids[i], "City " + i, i == 0);
        }
        MainActivity main = launch(MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.loadingPb) == null);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return main;
    }

    @Test
    public void fromTheThirdCityTheAdGateRunsFirstAndTenIsTheLimit() throws Exception {
        MainActivity main = pageWithCities(2);
        // performClick runs without idling the looper, and nothing has started yet;
        // AddCityActivity arrives only afterwards, so with the third city the ad gate runs before
        // the add screen opens.
        main.findViewById(R.id.addCityIv).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(AddCityActivity.class.getName(), awaitStarted().getComponent().getClassName());
        main.finish();
        // Clears static state, deletes every city and restarts the service so the second page
        // starts from the same state as a new test.
        cleanStaticState();
        OrmCity.deleteAll(OrmCity.class);
        startService();

        main = pageWithCities(10);
        click(main.findViewById(R.id.addCityIv));
        shadowOf(Looper.getMainLooper()).idle();
        // With ten cities the add tap shows the limit toast and starts no activity.
        assertEquals(app.getString(R.string.city_count_is_max_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
