/*
 * Declares operations for choosing power-measurement sources by enable mask and channel, for
 * listing and toggling triggers by id, and for holding an untyped data writer. The query and
 * change methods may throw IOException.
 */
package com.ralvelor.mcuxpresso.trace.core.services;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface IPowerToolService {
    void addSource(int enableMask, int channel) throws IOException;
    void removeSource(int enableMask) throws IOException;
    String getSources() throws IOException;
    Map<Integer, Integer> getActiveSources() throws IOException;
    Map<String, Map<Integer, Long>> getTriggerList() throws IOException;
    boolean setTrigger(long triggerId) throws IOException;
    boolean clearTrigger(long triggerId) throws IOException;
    List<Long> getActiveTriggers() throws IOException;
    boolean requiresCircuitConversion();
    boolean isFullyActive();
    void setDataWriter(Object dataWriter);
    Object getDataWriter();
}
