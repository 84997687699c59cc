package com.zaldaren.cr.obj;

/**
 * When the cross-promotion banner shows: first after delay calls (after period calls when the
 * delay is 0), then every period calls; a period of 0 shows it only that first time, and never
 * when the delay is 0 too.
 */
public class ConfigParams {

    private int delay;
    private int period;

    public ConfigParams(int delay, int period) {
        this.delay = delay;
        this.period = period;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
