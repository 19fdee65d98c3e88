/*
 * Drives the about screen through Robolectric. Its two switch rows write the temperature unit and
 * the 12/24-hour choice into Setting.instance, and its rate and feedback rows start store and
 * email intents. Its share row lists apps that take shared text. The share test first goes through
 * MainActivity's setting button, so the about screen gets the intent built from the current page.
 * It then adds two ACTION_SEND targets to the shadow package manager before the share fragment
 * opens.
 */
package net.cyteren.weather.clock.widget.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import net.cyteren.weather.clock.widget.AppTest;
import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.function.Setting;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

public class AboutActivityTest extends AppTest {

    /**
     * Reads a label's current text, so the state a switch shows can be checked after each click.
     */
    String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    @Test
    public void theSwitchesStoreTheUnitsAndTimeFormat() {
        AboutActivity about = launch(AboutActivity.class);
        assertEquals("°F", text(about, R.id.setTempSTv));
        // The label starts at °F; one click turns it to °C and a second turns it back, so each
        // click flips the unit both on screen and in Setting.
        click(about.findViewById(R.id.temperatureFl));
        assertEquals("°C", text(about, R.id.setTempSTv));
        assertEquals("°C", Setting.instance.getTempUnit());
        click(about.findViewById(R.id.temperatureFl));
        assertEquals("°F", Setting.instance.getTempUnit());

        assertEquals("12-hour", text(about, R.id.setHourlySTv));
        click(about.findViewById(R.id.hourlyFl));
        assertEquals(true, Setting.instance.isUse24HourSystem());
    }

    @Test
    public void rateAndFeedbackOpenTheStoreAndAnEmail() {
        AboutActivity about = launch(AboutActivity.class);
        click(about.findViewById(R.id.rateTv));
        // getNextStartedActivity takes the started intents in order, so the rate intent is read
        // here before the feedback click adds the next one.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        click(about.findViewById(R.id.feedbackTv));
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@feedback.example", email.getDataString());
    }

    /**
     * Registers an activity in the given package that accepts text/plain ACTION_SEND, so
     * share-target queries return it; its class name is the package name with ".Share" appended.
     */
    void shareTarget(String packageName) throws Exception {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName target = new ComponentName(packageName, packageName + ".Share");
        packages.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(target, filter);
    }

    @Test
    public void theSettingsRowSharesTheCurrentPagesWeatherListedPlatformsFirst() throws Exception {
        saveCity("615702", "Paris", true);
        MainActivity main = launch(MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.loadingPb) == null);
        click(main.findViewById(R.id.settingFl));
        // The intent started by the setting button is reused to launch AboutActivity, so the share
        // text comes from the Paris page loaded above.
        Intent settings = awaitStarted();
        // The notes package is registered first, yet position 0 of the grid holds the other
        // package, so the grid order does not follow registration order.
        shareTarget("org.example.notes");
        shareTarget("com.twitter.android");

        AboutActivity about = launch(AboutActivity.class, settings);
        click(about.findViewById(R.id.shareTv));
        idleUntil(() -> about.getSupportFragmentManager().findFragmentByTag("share") != null);
        RecyclerView grid = about.getSupportFragmentManager().findFragmentByTag("share").getView().findViewById(R.id.shareRv);
        idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals("com.twitter.android", shared.getComponent().getPackageName());
        assertEquals("text/plain", shared.getType());
        // The text joins condition, current temperature, high / low and wind with commas, all in
        // the default °F and mph units.
        assertEquals("Mostly cloudy, 45°, 47° / 38°, S by W 9 mph", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
