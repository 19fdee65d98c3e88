/*
 * Holds a timestamp string plus hour, day and weekday numbers, and turns the timestamp into a Date
 * or a DateObject. Both conversions cut the text at the last '.', so text in the form
 * yyyy-MM-ddTHH:mm:ss.SSS loses its fraction. A timestamp with no '.' makes substring throw.
 */
package net.cyteren.weather.clock.widget.dataweather.complate;

import easylib.e.b_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.cyteren.weather.clock.widget.dataweather.DateObject;

public class ObservationTime {
    public String timestamp;
    public int hour;
    public int day;
    public int weekday;


    public Date getTime() {
        String isoStr = timestamp.substring(0, timestamp.lastIndexOf("."));
        Date date = new Date();
        try {
            // Parsed in the default time zone. If parsing fails, the exception goes to b_2.a and
            // the Date created above, holding the current time, is returned.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(isoStr);
        } catch (ParseException e) {
            b_2.a(e);
        }
        return date;
    }

    public DateObject getDateObject() {
        String dateTime = timestamp.substring(0, timestamp.lastIndexOf('.'));
        // Expects a date, then 'T', then a time, with three dash-separated parts and three
        // colon-separated parts; any other shape makes the indexing or Integer.parseInt throw.
        String[] dateAndTime = dateTime.split("T");
        String[] dateParts = dateAndTime[0].split("-");
        String[] timeParts = dateAndTime[1].split(":");

        DateObject dateObject = new DateObject();
        dateObject.year = Integer.parseInt(dateParts[0]);
        dateObject.month = Integer.parseInt(dateParts[1]);
        dateObject.day = Integer.parseInt(dateParts[2]);

        dateObject.hh = Integer.parseInt(timeParts[0]);
        dateObject.mm = Integer.parseInt(timeParts[1]);
        dateObject.ss = Integer.parseInt(timeParts[2]);
        return dateObject;
    }
}
