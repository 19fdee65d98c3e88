package net.cyteren.weather.clock.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Shows one of a fixed set of options; each switch moves to the next option, after the last back
 * to the first.
 */
public class SwitchTextView extends TextView {
    private String[] options = new String[0];
    private int index;

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String... options) {
        this.options = options;
        index = 0;
        setText(options[0]);
    }

    /**
     * Shows the option equal to content; other text leaves the shown option as it is.
     */
    public void setContent(String content) {
        int found = Arrays.asList(options).indexOf(content);
        if (found >= 0) {
            index = found;
            setText(options[found]);
        }
    }

    /**
     * Shows the next option, then runs afterSwitch.
     */
    public void switchContent(Runnable afterSwitch) {
        index = (index + 1) % options.length;
        setText(options[index]);
        afterSwitch.run();
    }

    public String getContent() {
        return options[index];
    }
}
