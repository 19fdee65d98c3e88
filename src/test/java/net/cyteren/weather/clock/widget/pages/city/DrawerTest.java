/*
 * Exercises the city drawer on MainActivity. Its list shows the stored cities, preferred first,
 * with their current temperature, and a tap on a row switches the pager page. Edit mode moves the
 * preferred mark or deletes a city together with its page. More than eight cities fold behind a
 * toggle, and unit choices change both the drawer and the page. open stores the woeid and name
 * pairs, waits for the page and the drawer rows, and opens the drawer without animation; settle
 * then runs a second of frames so animations finish.
 */
package net.cyteren.weather.clock.widget.pages.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.function.Setting;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.MainActivity;
import net.cyteren.weather.clock.widget.pages.weather.BaseWeatherFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DrawerTest extends AppTest {
    /**
     * Set by open; cityLl is the drawer's row container, read by index.
     */
    MainActivity main;
    ViewGroup cityLl;

    void open(String... woeidsAndNames) throws Exception {
        for (int i = 0; i < woeidsAndNames.length; i += 2) {
            // i steps by two, so i == 2 marks the second pair as preferred; with London then
            // Paris, Paris is stored preferred and listed first.
            saveCity(woeidsAndNames[i], woeidsAndNames[i + 1], i == 2);
        }
        main = launch(MainActivity.class);
        cityLl = main.findViewById(R.id.cityLl);
        // The drawer rows fill only after the page has loaded, so both conditions must hold before
        // the drawer opens.
        idleUntil(() -> main.findViewById(R.id.loadingPb) == null && cityLl.getChildCount() > 0);
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(Gravity.START, false);
        settle();
    }

    /**
     * Lets a second pass, drawing each frame, as the drawer's animation needs.
     */
    void settle() {
        View window = main.getWindow().getDecorView();
        // Draws each frame into an offscreen bitmap the size of the window; 60 steps of 17 ms make
        // about one second.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            window.draw(canvas);
        }
    }

    String rowText(int row, int id) {
        return ((TextView) cityLl.getChildAt(row).findViewById(id)).getText().toString();
    }

    BaseWeatherFragment page(int position) {
        // Asks the adapter for the fragment at a position, so tests can read which city each page
        // holds after the list changes.
        return (BaseWeatherFragment) ((FragmentStatePagerAdapter) pager().getAdapter()).getItem(position);
    }

    ViewPager pager() {
        return main.findViewById(R.id.entryViewPager);
    }

    @Test
    public void theListShowsThePreferredCityFirstWithItsTemperatureAndTapsSwitchPage() throws Exception {
        open("44418", "London", "615702", "Paris");
        assertEquals("Paris", rowText(0, R.id.cityNameTv));
        assertEquals("45°", rowText(0, R.id.temperatureTv));
        assertEquals("London", rowText(1, R.id.cityNameTv));
        // Only the preferred row has a left compound drawable, with nonzero bounds; the second row
        // has none.
        assertTrue(((TextView) cityLl.getChildAt(0).findViewById(R.id.cityNameTv)).getCompoundDrawables()[0].getBounds().width() > 0);
        assertNull(((TextView) cityLl.getChildAt(1).findViewById(R.id.cityNameTv)).getCompoundDrawables()[0]);
        // Tapping row 1 (London) moves the pager to page 1 and closes the drawer once the
        // animation has run.
        click(cityLl.getChildAt(1));
        settle();
        assertEquals(1, pager().getCurrentItem());
        assertFalse(cityLl.isShown());
    }

    @Test
    public void editModeSetsThePreferredCityAndRestartsTheNotification() throws Exception {
        open("44418", "London", "615702", "Paris", "1118370", "Tokyo");
        click(main.findViewById(R.id.editCityLl));
        settle();
        View tokyoRow = cityLl.getChildAt(2);
        assertTrue(tokyoRow.findViewById(R.id.setPreferredIv).isShown());
        // Tokyo becomes the only preferred city and moves to row 0 and page 0, while the current
        // page still holds Paris at its new index.
        click(tokyoRow.findViewById(R.id.setPreferredIv));

        assertEquals("1118370", OrmCity.getDefaultCity().woeid);
        assertEquals(1, OrmCity.find(OrmCity.class, "preferred > ?", "0").size());
        assertEquals("Tokyo", rowText(0, R.id.cityNameTv));
        assertEquals(3, OrmCity.count(OrmCity.class));
        assertEquals("Tokyo", page(0).getOrmCity().name);
        assertEquals("Paris", page(pager().getCurrentItem()).getOrmCity().name);
        while (shadowOf(app).getNextStartedService() != null) ;
        // The page goes before the restart is due.
        main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().findFragmentByTag("SettingAndCityFragment")).commitNow();
        // Two settles pass about two seconds, after which the queue holds exactly a stop followed
        // by a start of the notification.
        settle();
        settle();
        List<String> actions = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) actions.add(i.getAction());
        assertEquals(List.of("stop_notification", "start_notification"), actions);
    }

    @Test
    public void deletingACityRemovesItsPageAlsoDuringADragFromTheLastPage() throws Exception {
        open("44418", "London", "615702", "Paris", "1118370", "Tokyo");
        click(main.findViewById(R.id.editCityLl));
        settle();
        // The pager is on the last page and in a fake drag while London's row is deleted, so its
        // page is removed during the drag.
        pager().setCurrentItem(2, false);
        pager().beginFakeDrag();
        click(cityLl.getChildAt(1).findViewById(R.id.deleteIv));
        // Once two pages remain, Tokyo sits at page 1, the drawer has two rows and London's woeid
        // has no stored row.
        idleUntil(() -> pager().getAdapter().getCount() == 2);
        pager().endFakeDrag();
        assertEquals("Tokyo", page(1).getOrmCity().name);
        assertEquals(2, cityLl.getChildCount());
        assertEquals(null, OrmCity.find(OrmCity.class, "woeid = ?", "44418").stream().findAny().orElse(null));
    }

    @Test
    public void moreThanEightCitiesCollapseBehindAToggle() throws Exception {
        open("44418", "London", "615702", "Paris", "638242", "Berlin", "1118370", "Tokyo", "2151330", "Beijing",
                "1105779", "Sydney", "2442047", "Los Angeles", "2122265", "Moscow", "1062617", "Singapore");
        // Nine cities are stored, but only eight rows show until the toggle is tapped.
        assertEquals(8, cityLl.getChildCount());
        View toggle = main.findViewById(R.id.expandShutIv);
        assertTrue(toggle.isShown());
        click(toggle);
        assertEquals(9, cityLl.getChildCount());
    }

    @Test
    public void withOneCityThereIsNothingToEdit() throws Exception {
        open("615702", "Paris");
        click(main.findViewById(R.id.editCityLl));
        assertEquals(app.getString(R.string.no_need_edit_city), ShadowToast.getTextOfLatestToast());
        // With one city the toast shows and the row's delete icon stays hidden.
        assertFalse(cityLl.getChildAt(0).findViewById(R.id.deleteIv).isShown());
    }

    void chooseUnit(int rowId, int item) {
        settle();
        click(main.findViewById(rowId));
        // The tap opens an AlertDialog with a list; the item view comes from its adapter, so
        // performItemClick gets a real row.
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    @Test
    public void aUnitChosenInTheDrawerIsStoredAndShownInDrawerAndPage() throws Exception {
        open("615702", "Paris");
        chooseUnit(R.id.setTemperatureFl, 0);
        // Item 0 stores °C: Paris's 45°, (45 − 32) × 5 / 9 ≈ 7.2, shows as 7° in the drawer, and
        // the page's high shows 8°.
        assertEquals("°C", Setting.instance.getTempUnit());
        assertEquals("°C", ((TextView) main.findViewById(R.id.curTemperatureTv)).getText().toString());
        assertEquals("8°", ((TextView) main.findViewById(R.id.summaryHighTv)).getText().toString());
        assertEquals("7°", rowText(0, R.id.temperatureTv));

        chooseUnit(R.id.setVisibilityFl, 0);
        // The visibility row uses the same dialog, and item 0 gives km in both the current and
        // detail views.
        assertEquals("km", ((TextView) main.findViewById(R.id.curVisibilityTv)).getText().toString());
        assertEquals("13km", ((TextView) main.findViewById(R.id.detailVisibilityTv)).getText().toString());
    }
}
