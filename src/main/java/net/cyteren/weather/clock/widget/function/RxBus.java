package net.cyteren.weather.clock.widget.function;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

/**
 * The one event bus the whole app shares; subscribers match on tag strings.
 */
public class RxBus {
    private static final Bus bus = new Bus(ThreadEnforcer.ANY);

    public static Bus get() {
        return bus;
    }
}
