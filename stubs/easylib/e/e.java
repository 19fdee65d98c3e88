package easylib.e;

import android.content.Context;

/**
 * Stand-in for the maker's own library (easylib): the status bar height in pixels.
 */
public class e {
    public static int a(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
