package easylib.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's interstitial ad (easylib): ads are not served here, so each request
 * reports, as a real load would, on the main thread, that no ad was shown.
 */
public class d {
    private static final d instance = new d();

    public static d d() {
        return instance;
    }

    public void a(final c_2.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onInsertOver(false);
            }
        });
    }
}
