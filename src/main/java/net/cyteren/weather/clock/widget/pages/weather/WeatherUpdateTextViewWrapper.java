/*
 * Shows the time of the last weather update in a TextView, in brackets together with a word from
 * the string resources. setTextView must be called before updateUi, which writes into that view.
 */
package net.cyteren.weather.clock.widget.pages.weather;

import android.content.Context;
import android.widget.TextView;

import easylib.e.f;

import java.util.Calendar;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.function.datahelper.BaseHelper;

public class WeatherUpdateTextViewWrapper {

    TextView textView;
    Context context;

    public WeatherUpdateTextViewWrapper(Context context) {
        this.context = context;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void updateUi(long lastUpdateUtcTime) {
        // A zero or negative time means no update yet and clears the text.
        if (lastUpdateUtcTime <= 0L) {
            textView.setText("");
            return;
        }
        // The converted value is read as milliseconds for the Calendar, formatted by
        // BaseHelper.getTimeDes and placed as "[ time word ]".
        long localTime = f.a(lastUpdateUtcTime);//当地时间
        Calendar localTimeCalendar = Calendar.getInstance();
        localTimeCalendar.setTimeInMillis(localTime);
        String update = BaseHelper.getBaseHelper().getTimeDes(localTimeCalendar);
        String text = String.format("[ %s %s ]", update, context.getString(R.string.summary_update_time_update_word));
        textView.setText(text);
    }
}
