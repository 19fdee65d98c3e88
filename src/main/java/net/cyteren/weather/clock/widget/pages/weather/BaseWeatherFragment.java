/*
 * Base for the weather page fragments. It holds the city, page height, background palette and last
 * update time, and handles the toolbar clicks, adding cities and sharing. preparePalette builds a
 * Palette from a bitmap through an Observable; on success it stores the palette, passes it to
 * MainActivity when this page is the one shown, and calls onPaletteOk. share opens a
 * ShareGridDialog, and the entry chosen there goes to shareTo, which sends the city name and the
 * getShareWeather text to that one activity. Subclasses supply the weather data, refresh and
 * layout hooks through the abstract methods.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.graphics.Palette;
import android.view.View;

import butterknife.OnClick;

import easylib.e.d;
import easylib.e.e;
import easylib.e.f;

import java.util.Calendar;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.MainActivity;
import net.cyteren.weather.clock.widget.pages.city.AddCityActivity;
import net.cyteren.weather.clock.widget.pages.share.ShareGridDialog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public abstract class BaseWeatherFragment extends easylib.pages.b_2 {
    public abstract void onPaletteOk();

    public abstract boolean needRefresh();

    public abstract void requestNewWeather();

    public abstract void refreshSummaryPageHeight();

    public abstract void expandOrHideDailyList();

    public abstract String getShareWeather();

    public abstract void setCurrentTimeStr(String currentTimeStr);

    protected OrmCity ormCity;

    protected int pageHeight;

    protected Palette bgPalette;

    /**
     * Starts at the fragment's creation time; getLastUpdateTime also handles a null value.
     */
    protected Calendar lastUpdateTime = Calendar.getInstance();

    /**
     * Kept so that a new preparePalette call can cancel a build that is still running.
     */
    Subscription paletteBuildSub;

    public void setOrmCity(OrmCity ormCity) {
        this.ormCity = ormCity;
    }

    public OrmCity getOrmCity() {
        return ormCity;
    }

    public String getWoeid() {
        // Requires setOrmCity to have been called first.
        return ormCity.woeid;
    }

    public void setPageHeight(int pageHeight) {
        this.pageHeight = pageHeight;
    }

    public Palette getBgColorPalette() {
        return bgPalette;
    }

    public void preparePalette(final Bitmap bitmap) {
        // A null bitmap is ignored, and any earlier palette stays.
        if (bitmap != null) {
            // Cancels an unfinished earlier build so that an older result cannot overwrite a newer
            // one.
            if (paletteBuildSub != null && !paletteBuildSub.isUnsubscribed())
                paletteBuildSub.unsubscribe();
            paletteBuildSub = Observable.create(new Observable.OnSubscribe<Palette>() {
                @Override
                public void call(Subscriber<? super Palette> subscriber) {
                    // Palette is built from the top region of the bitmap only
                    Palette palette = new Palette.Builder(bitmap)
                            .setRegion(0, 0, bitmap.getWidth(), (int) (e.a(getActivity()) * 1.2f)).maximumColorCount(16).generate();
                    subscriber.onNext(palette);
                    subscriber.onCompleted();
                }
            }).compose(d.<Palette>a())
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber<Palette>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            easylib.e.b_2.a(e);
                        }

                        @Override
                        public void onNext(Palette palette) {
                            // Stored before the activity check, so getBgColorPalette returns it
                            // even when this page is not the one shown.
                            bgPalette = palette;
                            // The hosting activity must be a MainActivity here.
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity.isCurrentShow(BaseWeatherFragment.this))
                                activity.setRefreshPalette(palette);
                            onPaletteOk();
                        }
                    });
        }
    }

    public String getLastUpdateTime() {
        String lastUpdate = "";
        // Returns an empty string when the fragment is not attached, because getString needs a
        // context.
        if (getActivity() != null && isAdded()) {
            String tip = getString(R.string.weather_last_update_time);
            if (lastUpdateTime == null)
                lastUpdate = "";
            else
                lastUpdate = tip + " " + f.a(lastUpdateTime);
        }
        return lastUpdate;
    }

    protected float computeBlurAlpha(int scrollY, NestedScrollView scrollView) {
        int height = scrollView.getHeight();
        int scrollRange = scrollView.computeVerticalScrollRange();
        // Only a third of the scrollable distance is used. For example, height 1000 and range 2500
        // give (2500-1000)/3 = 500, so scrollY 250 gives alpha 0.5. The divisor is at least 1.
        int blurRange = Math.max((scrollRange - height) / 3, 1);
        // Clamped to the range 0 to 0.78, so negative scroll gives 0. With a blurRange of 500,
        // scrollY 600 gives 1.2, which is capped to 0.78.
        return Math.min(Math.max((float) scrollY / blurRange, 0), 0.78f);
    }

    @OnClick({R.id.navIv, R.id.addCityIv, R.id.expandOrHideIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navIv:
                ((MainActivity) getActivity()).toggleDrawer();
                break;
            case R.id.addCityIv:
                // Passes the number of stored cities, which decideAddCity and startAddCity use for
                // their limits.
                decideAddCity((int) OrmCity.count(OrmCity.class));
                break;
            case R.id.expandOrHideIv:
                expandOrHideDailyList();
                break;
        }
    }

    void startAddCity(int count) {
        // At most ten cities: with ten or more already stored, the user gets city_count_is_max_msg
        // and the add screen does not open.
        if (count < 10) {
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    AddCityActivity.class);
            startActivity(intent);
        } else {
            report(R.string.city_count_is_max_msg);
        }
    }

    void decideAddCity(final int count) {
        // With c_2.a().h() true, or with fewer than two cities, the add screen opens directly.
        // From two cities on, it also opens directly when helper.a() or helper.b() is true.
        // Otherwise the runnable goes to helper.a(activity, runnable), and the screen opens only
        // if that call runs it.
        if (easylib.c.c_2.a().h()) {
            startAddCity(count);
        } else if (count >= 2) {
            easylib.c.a_2 helper = easylib.c.a_2.a(getActivity());
            if (helper.a()) {
                startAddCity(count);
            } else {
                if (helper.b()) {
                    startAddCity(count);
                } else {
                    // The runnable uses the count taken at click time.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            startAddCity(count);
                        }
                    };
                    helper.a(getActivity(), runnable);
                }
            }
        } else {
            startAddCity(count);
        }
    }

    protected void shareTo(ResolveInfo item) {
        String packageName = item.activityInfo.packageName;
        Intent share = new Intent();
        // An explicit component sends the intent straight to the chosen activity.
        ComponentName comp = new ComponentName(packageName, item.activityInfo.name);
        share.setComponent(comp);
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the city name, a comma, then the subclass's share text.
        String content = ormCity.name + "," + getShareWeather();
        share.putExtra(Intent.EXTRA_TEXT, content);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(share);
        } catch (RuntimeException e) {
            report(getString(R.string.share_failed));
            e.printStackTrace();
        }
    }

    protected static int request_share_weather = 10;

    protected void share() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("share");
        // A new dialog opens only when none is tagged "share" or the existing one is hidden, so
        // repeated taps don't stack dialogs.
        if (fragment == null || !fragment.isVisible()) {
            ShareGridDialog dialog = new ShareGridDialog();
            dialog.setOnGridItemClickListener(new ShareGridDialog.OnGridItemClickListener() {
                @Override
                public void onGridItemClick(ResolveInfo data) {
                    shareTo(data);
                }
            });
            // Uses the same manager and tag that the lookup above checks.
            dialog.show(getChildFragmentManager(), "share");
        }
    }
}
