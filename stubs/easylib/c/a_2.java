package easylib.c;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the maker's ad gate (easylib): no free pass is granted, so the guarded action runs
 * once the interstitial stand-in has closed.
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a(Context context) {
        return instance;
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public void a(Activity activity, final Runnable action) {
        easylib.a.d.d().a(new easylib.a.c_2.a_2() {
            @Override
            public void onAdOpen() {
            }

            @Override
            public void onInsertOver(boolean isLoadedAd) {
                action.run();
            }
        });
    }
}
