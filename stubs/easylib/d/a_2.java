package easylib.d;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the analytics behind the maker's library (easylib): events are logged.
 */
public class a_2 {
    public static void a(String event, String... keysAndValues) {
        Log.i("analytics", event + " " + Arrays.toString(keysAndValues));
    }
}
