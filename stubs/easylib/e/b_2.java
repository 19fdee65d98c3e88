package easylib.e;

import android.util.Log;

/**
 * Stand-in for the maker's own library (easylib): the log.
 */
public class b_2 {
    static final String TAG = "weather";

    public static void a(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void a(String message) {
        Log.d(TAG, message);
    }
}
