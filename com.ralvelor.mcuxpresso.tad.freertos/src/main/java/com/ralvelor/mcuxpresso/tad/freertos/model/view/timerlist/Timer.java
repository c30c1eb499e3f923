package com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist;

import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Object representing a timer as displayed in TAD.
 */
public class Timer extends TadObject {

    private long address;
    private String name;
    private int id;
    /**
     * Boxed value, so it may be null.
     */
    private Long number;
    private long periodInTicks;
    private TimerStatus status;
    private TimerCallback callback;

    /**
     *
     * @param address  Timer's address.
     * @param name     Timer's name.
     * @param id       Timer's id.
     * @param number   Timer's number.
     * @param period   Timer's period in ticks.
     * @param status   Timer's status from flags.
     * @param callback Timer's callback function enum.
     */
    public Timer(long address, String name, int id, Long number, long period, TimerStatus status,
            TimerCallback callback) {
        this.address = address;
        this.name = name;
        this.id = id;
        this.number = number;
        periodInTicks = period;
        this.status = status;
        this.callback = callback;
    }

    public long getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public Long getNumber() {
        return number;
    }

    /**
     * The value is in ticks, not in a time unit, so callers must convert it using the tick rate.
     */
    public long getPeriod() {
        return periodInTicks;
    }

    /**
     * Generate string representing the timer's status.
     *
     * @return String containing all active statuses.
     */
    public String getStatus() {
        List<String> statuses = new LinkedList<>();
        // status must not be null. Each flag is read directly, and a null status throws
        // NullPointerException.
        if (status.active) {
            statuses.add("active");
        }

        if (status.staticallyAllocated) {
            statuses.add("static");
        }

        if (status.autoReload) {
            statuses.add("autoreload");
        }

        // Entries always appear in the order active, static, autoreload. A timer with flags 5
        // lists "active" then "autoreload".
        if (statuses.size() > 0) {
            return Auxiliary.capitalize(String.join(", ", statuses));
        } else {
            // Reached only when no flag is set. This text is not taken from Texts.
            return "Unknown";
        }
    }

    public TimerCallback getCallback() {
        return callback;
    }
}
