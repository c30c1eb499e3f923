package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.events;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;

import java.util.List;

/**
 * This class holds all the required information regarding a Zephyr event.
 */
public class ZephyrEvent extends TadObject {

    /**
     * This is a boxed Long, unlike the primitive fields, so the address may be null and callers
     * must check before unboxing.
     */
    private Long address;

    private long events;

    /**
     * This holds the caller's list reference, not a copy, and getBlockedThreads returns that same
     * list.
     */
    private List<ZephyrSuspendedThreadInfo> blockedThreads;

    /**
     * Constructor which corresponds to the number of fields in the model.
     *
     * @param address Event address.
     * @param events Events bitfield.
     * @param blockedThreads List of blocked threads waiting on the event.
     */
    public ZephyrEvent(Long address, long events, List<ZephyrSuspendedThreadInfo> blockedThreads) {
        this.address = address;
        this.events = events;
        this.blockedThreads = blockedThreads;
    }

    /**
     * @return Return the event address.
     */
    public Long getAddress() {
        return address;
    }

    /**
     * @return Returns the list of suspended threads.
     */
    public List<ZephyrSuspendedThreadInfo> getBlockedThreads() {
        return blockedThreads;
    }

    /**
     * @return Returns the events bitfield.
     */
    public long getEvents() {
        return events;
    }

}
