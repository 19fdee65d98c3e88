package easylib.e;

import android.graphics.Paint;

/**
 * Stand-in for the maker's own library (easylib): how far below a centre line the baseline lies
 * for text drawn with this paint to be centred on that line.
 */
public class a_2 {
    public static float a(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.bottom - fm.top) / 2 - fm.bottom;
    }
}
