/*
 * Checks layout and timed behaviour on several screens: the ad banner under the weather pager, the
 * video screen's cover that hides once the video is prepared, the setting screen's ad container,
 * the older drawer page SettingAndCityFragment0 and the three-step guide. Time moves on through
 * the main looper's idleFor, so delayed posts and animations run without real waiting. openParis
 * stores two cities with Paris preferred and waits for the page to finish loading.
 */
package net.cyteren.weather.clock.widget.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.function.Setting;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.city.SettingAndCityFragment0;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTest {

    /**
     * Runs every main-looper task due within the given time and moves the fake clock forward by
     * that much.
     */
    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    MainActivity openParis() throws Exception {
        saveCity("44418", "London", false);
        saveCity("615702", "Paris", true);
        MainActivity main = launch(MainActivity.class);
        // The spinner is removed from the view tree when loading ends, so a null lookup, not a
        // hidden view, marks the page as ready.
        idleUntil(() -> main.findViewById(R.id.loadingPb) == null);
        return main;
    }

    @Test
    public void theBannerSitsUnderThePager() throws Exception {
        MainActivity main = openParis();
        ViewGroup banner = main.findViewById(R.id.bannerFl);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        View pager = main.findViewById(R.id.entryViewPager);
        int[] pagerAt = new int[2], bannerAt = new int[2];
        pager.getLocationInWindow(pagerAt);
        banner.getLocationInWindow(bannerAt);
        // The banner's top in window coordinates equals the pager's bottom, so the two views meet
        // with no gap or overlap.
        assertEquals(bannerAt[1], pagerAt[1] + pager.getHeight());
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void theVideoScreenShowsItsCoverUntilTheVideoPlays() {
        ShowViewActivity activity = launch(ShowViewActivity.class);
        // After two seconds the video URI points at the sunny raw resource, while the cover still
        // shows because no prepared callback has run yet.
        pass(Duration.ofSeconds(2));
        VideoView video = activity.findViewById(R.id.videoV);
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.weather_condition_sunny_32_34_36, shadowOf(video).getVideoURIString());
        View cover = activity.findViewById(R.id.coverIv);
        assertTrue(cover.isShown());
        // Calling the prepared listener directly marks the video as ready; one more second then
        // hides the cover.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        pass(Duration.ofSeconds(1));
        assertFalse(cover.isShown());
    }

    @Test
    public void theVideoScreenLeftAtOnceStartsNoVideo() {
        // The activity is created and torn down at once before three seconds pass; the test fails
        // only if something scheduled during setup throws after destroy.
        Robolectric.buildActivity(ShowViewActivity.class).setup().pause().stop().destroy();
        pass(Duration.ofSeconds(3));
    }

    @Test
    public void theSettingScreenHoldsItsAdContainer() {
        assertTrue(launch(SettingActivity.class).findViewById(R.id.adContentFl).isShown());
    }

    @Test
    public void theOlderDrawerPageListsEditsAndSwitchesTheNotification() throws Exception {
        MainActivity main = openParis();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.navigationV, new SettingAndCityFragment0()).commitNow();
        RecyclerView cities = main.findViewById(R.id.cityRv);
        // The adapter holds three rows for two stored cities; the wait lasts until row 2 is laid
        // out, so its second child can be read.
        idleUntil(() -> cities.getAdapter().getItemCount() == 3 && cities.findViewHolderForAdapterPosition(2) != null);
        assertTrue(((ViewGroup) cities.findViewHolderForAdapterPosition(2).itemView).getChildAt(1).getVisibility() == View.VISIBLE);

        SwitchCompat notification = main.findViewById(R.id.notificationSc);
        while (shadowOf(app).getNextStartedService() != null) ;
        notification.setChecked(false);
        assertFalse(Setting.instance.isStartNotification());
        assertEquals("stop_notification", shadowOf(app).getNextStartedService().getAction());

        // Tapping the action icon on row 1 makes London (woeid 44418) the preferred city.
        click(cities.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.actionIv));
        assertEquals("44418", OrmCity.getDefaultCity().woeid);

        // After the edit tap the adapter holds two rows, and row 1's action icon then deletes its
        // city, leaving one stored city and, after the tap on that row, one pager page.
        click(main.findViewById(R.id.editLl));
        assertEquals(2, cities.getAdapter().getItemCount());
        idleUntil(() -> cities.findViewHolderForAdapterPosition(1) != null);
        View removed = cities.findViewHolderForAdapterPosition(1).itemView;
        click(removed.findViewById(R.id.actionIv));
        assertEquals(1, OrmCity.count(OrmCity.class));
        click(removed);
        idleUntil(() -> ((android.support.v4.view.ViewPager) main.findViewById(R.id.entryViewPager)).getAdapter().getCount() == 1);

        click(main.findViewById(R.id.aboutFl));
        assertEquals(AboutActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // The page goes before the notification restarts for the new preferred city.
        while (shadowOf(app).getNextStartedService() != null) ;
        // The stop and start show up only after the fragment is removed and two seconds pass, and
        // they arrive stop first.
        main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().findFragmentById(R.id.navigationV)).commitNow();
        pass(Duration.ofSeconds(2));
        assertEquals("stop_notification", shadowOf(app).getNextStartedService().getAction());
        assertEquals("start_notification", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void theGuideWalksThroughThreeStepsThenLeaves() throws Exception {
        MainActivity main = openParis();
        // Tapping the title opens the guide; each ok tap plus a second of animation fades the next
        // step in from alpha 0 to 1.
        click(main.findViewById(R.id.titleTv));
        View ok = main.findViewById(R.id.okTv);
        View switchStep = main.findViewById(R.id.switchLocationLl);
        assertEquals(0f, switchStep.getAlpha(), 0);
        click(ok);
        pass(Duration.ofSeconds(1));
        assertEquals(1f, switchStep.getAlpha(), 0);
        click(ok);
        pass(Duration.ofSeconds(1));
        assertEquals(1f, main.findViewById(R.id.guideUpDownDetailLl).getAlpha(), 0);
        click(ok);
        pass(Duration.ofSeconds(1));
        // After the third ok the guide's views, the ok button among them, are gone from the view
        // tree.
        assertNull(main.findViewById(R.id.okTv));
    }
}
