/*
 * Drives WeatherNotificationService through its start and stop actions and checks its
 * notification: it shows the city saved as preferred, tapping it brings MainActivity back to its
 * first page, and the stop action removes it. Each action runs in a new service instance built by
 * deliver.
 */
package net.cyteren.weather.clock.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.pages.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NotificationTest extends AppTest {

    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(NotificationManager.class);
    }

    /**
     * Each intent reaches a new service, as Android creates one per start of an IntentService.
     */
    void deliver(String action) {
        // handleIntent() runs the service's intent handling directly on the test thread.
        Robolectric.buildIntentService(WeatherNotificationService.class,
                new Intent(app, WeatherNotificationService.class).setAction(action)).create().handleIntent();
    }

    @Test
    public void theNotificationShowsThePreferredCityAndOpensItsPage() throws Exception {
        // The app's start alone has already asked for the start_notification service, before any
        // city exists.
        assertEquals("start_notification", shadowOf(app).getNextStartedService().getAction());
        saveCity("44418", "London", false);
        // London is saved first but with false; the notification must follow Paris, saved with
        // true.
        saveCity("615702", "Paris", true);
        deliver("start_notification");
        idleUntil(() -> shadowOf(notifications()).getAllNotifications().size() == 1);
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        // apply() inflates the notification's RemoteViews so their texts can be read.
        View content = notification.contentView.apply(app, null);
        assertEquals("Paris", ((TextView) content.findViewById(R.id.locationTv)).getText().toString());
        assertEquals("45°", ((TextView) content.findViewById(R.id.temperatureTv)).getText().toString());
        assertEquals("47° / 38°", ((TextView) content.findViewById(R.id.highLowTv)).getText().toString());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = main.get().findViewById(R.id.entryViewPager);
        // Moving the pager off the first page makes the tap visible: the tapped intent, delivered
        // as a new intent, must put it back to page 0.
        pager.setCurrentItem(1);
        click(content.findViewById(R.id.pendingLl));
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        main.newIntent(tapped);
        assertEquals(0, pager.getCurrentItem());

        deliver("stop_notification");
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
