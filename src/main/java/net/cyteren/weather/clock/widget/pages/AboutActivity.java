/*
 * Settings screen that shows the app name and lets the user cycle the temperature, wind speed,
 * length, pressure and hour-format units. It also offers rate, feedback and share actions. Views
 * and click handling are wired through the @BindView fields and the single onClick. Each unit row
 * reads its current value from Setting.instance in onCreate and writes the new value back when
 * tapped. Sharing opens a ShareGridDialog and sends the text passed to start to the chosen app.
 */
package net.cyteren.weather.clock.widget.pages;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import easylib.c.c_2;
import easylib.pages.BaseActivity;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.function.Setting;
import net.cyteren.weather.clock.widget.pages.share.ShareGridDialog;
import net.cyteren.weather.clock.widget.widget.SwitchTextView;

public class AboutActivity extends BaseActivity {

    /**
     * Request code passed with the share intent in shareTo.
     */
    static int request_share_weather = 10;
    static final String key_share_content = "key_share_content";

    /**
     * shareTo later reads this extra back from getIntent() and sends it as EXTRA_TEXT.
     */
    public static void start(Context context, String shareContent) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra(key_share_content, shareContent);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameVersionTv)
    TextView nameVersionTv;
    @BindView(R.id.setTempSTv)
    SwitchTextView setTempSTv;
    @BindView(R.id.setWindSpeedSTv)
    SwitchTextView setWindSpeedSTv;
    @BindView(R.id.setLengthUnitSTv)
    SwitchTextView setLengthUnitSTv;
    @BindView(R.id.setPressureSTv)
    SwitchTextView setPressureSTv;
    @BindView(R.id.setHourlySTv)
    SwitchTextView setHourlySTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameVersionTv.setText(getString(R.string.app_name) + " 1.1");
        Setting setting = Setting.instance;
        // Each SwitchTextView gets two calls: first the string choices for its row, then the value
        // read from Setting. The pressure row has four choices and the others have two.
        setTempSTv.setContent(getString(R.string.unit_temperature_celsius), getString(R.string.unit_temperature_fahrenheit));
        setTempSTv.setContent(setting.getTempUnit());
        setWindSpeedSTv.setContent(getString(R.string.km_pre_hour), getString(R.string.unit_mile_pre_hour));
        setWindSpeedSTv.setContent(setting.getWindSpeedUnit());
        setLengthUnitSTv.setContent(getString(R.string.km), getString(R.string.unit_mile));
        setLengthUnitSTv.setContent(setting.getLengthUnit());
        setPressureSTv.setContent(getString(R.string.unit_air_pressure_hpa), getString(R.string.unit_air_pressure_mbar),
                getString(R.string.unit_air_pressure_mmhg), getString(R.string.unit_in_hg));
        setPressureSTv.setContent(setting.getPressureUnit());
        setHourlySTv.setContent(getString(R.string.hour_system_24), getString(R.string.hour_system_12));
        setHourlySTv.setContent(setting.getHourSystem());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler serves every id in this list. A new clickable row needs its id added both here
     * and in the switch; otherwise it gets no listener or matches no case.
     */
    @OnClick({R.id.rateTv, R.id.feedbackTv, R.id.shareTv, R.id.temperatureFl, R.id.windSpeedFl, R.id.lengthFl, R.id.pressureFl, R.id.hourlyFl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rateTv:
                c_2.a().b(AboutActivity.this);
                break;
            case R.id.feedbackTv:
                c_2.a().a(AboutActivity.this, "support@feedback.example");
                break;
            case R.id.shareTv:
                share();
                break;
            case R.id.temperatureFl:
                // Each row passes a callback that copies the view's getContent() into the matching
                // Setting setter. The value is read inside the callback, not before switchContent
                // is called.
                setTempSTv.switchContent(() -> Setting.instance.setTempUnit(setTempSTv.getContent()));
                break;
            case R.id.windSpeedFl:
                setWindSpeedSTv.switchContent(() -> Setting.instance.setWindSpeedUnit(setWindSpeedSTv.getContent()));
                break;
            case R.id.lengthFl:
                setLengthUnitSTv.switchContent(() -> Setting.instance.setLengthUnit(setLengthUnitSTv.getContent()));
                break;
            case R.id.pressureFl:
                setPressureSTv.switchContent(() -> Setting.instance.setPressureUnit(setPressureSTv.getContent()));
                break;
            case R.id.hourlyFl:
                setHourlySTv.switchContent(() -> Setting.instance.setHourSystem(setHourlySTv.getContent()));
                break;
        }
    }

    /**
     * Sends plain text straight to one chosen app by naming the ResolveInfo's package and activity
     * as an explicit component, so no system chooser appears. A RuntimeException from launching,
     * such as a missing or protected activity, is reported with share_failed instead of crashing
     * the screen.
     */
    protected void shareTo(ResolveInfo info) {
        String packageName = info.activityInfo.packageName;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(key_share_content));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityForResult(intent, request_share_weather);
        } catch (RuntimeException e) {
            report(getString(R.string.share_failed));
            e.printStackTrace();
        }
    }

    /**
     * The tag check stops a second tap from stacking another dialog while one tagged "share" is
     * visible. A new dialog is shown only when the tagged fragment is missing or not visible.
     */
    protected void share() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("share");
        if (fragment == null || !fragment.isVisible()) {
            ShareGridDialog dialog = new ShareGridDialog();
            dialog.setOnGridItemClickListener(new ShareGridDialog.OnGridItemClickListener() {
                @Override
                public void onGridItemClick(ResolveInfo resolveInfo) {
                    shareTo(resolveInfo);
                }
            });
            dialog.show(getSupportFragmentManager(), "share");
        }
    }
}
