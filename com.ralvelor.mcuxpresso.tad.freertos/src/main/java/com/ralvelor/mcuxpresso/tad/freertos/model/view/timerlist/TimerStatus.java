package com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist;

/**
 * Class representing timer's status.
 */
public class TimerStatus {

    /**
     * Package-private so that Timer can read the flags without getters.
     */
    boolean active;
    boolean staticallyAllocated;
    boolean autoReload;

    /**
     * Timer status constructor.
     *
     * @param active             True if the timer is active.
     * @param staticallyAllocted True of the timer was statically allocated.
     * @param autoReload         True if the timer has the autoReload flag set.
     */
    public TimerStatus(boolean active, boolean staticallyAllocted, boolean autoReload) {
        this.active = active;
        this.staticallyAllocated = staticallyAllocted;
        this.autoReload = autoReload;
    }

    /**
     * Timer status constructor.
     *
     * @param status Status as stored in the timer's object flags field in RTOS.
     */
    public TimerStatus(int status) {
        // Bit 0 is active, bit 1 is static and bit 2 is auto-reload. Higher bits are ignored, so 5
        // gives active and auto-reload, and 8 gives none.
        active = (status & 1) > 0;
        staticallyAllocated = (status & 2) > 0;
        autoReload = (status & 4) > 0;
    }

}
