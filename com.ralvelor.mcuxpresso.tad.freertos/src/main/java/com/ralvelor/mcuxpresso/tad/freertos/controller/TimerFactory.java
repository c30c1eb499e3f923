package com.ralvelor.mcuxpresso.tad.freertos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist.Timer;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist.TimerCallback;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist.TimerStatus;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Class that implements the data reading for the FreeRTOS Timer view.
 *
 */
public class TimerFactory extends FreeRtosTadFactory {

    /**
     * Names of the timer lists.
     */
    private final String[] timerLists = { "pxCurrentTimerList",
    		"pxOverflowTimerList" };

    /**
     * Constructor.
     * @param tadModel
     * @param memoryReader
     * @param variableReader
     * @param freeRTOS
     */
    public TimerFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader, FreeRTOS freeRTOS) {
        super(tadModel, memoryReader, variableReader, freeRTOS);
    }

    /**
     * @return Timers data
     */
    @Override
    public TadFactoryData getData() {
        List<Timer> list = new LinkedList<>();
        try {
            // Any read failure aborts the whole view with ERROR status. Timers from a list read
            // before the failure are still returned, unsorted.
            for (String listName : timerLists) {
                list.addAll(readTimersFromList(listName));
            }
            Collections.sort(list, new Comparator<Timer>() {
                @Override
                public int compare(Timer timer1, Timer timer2) {
                    // Timers are ordered by ascending ID across both lists.
                    if (timer1.getId() < timer2.getId()) {
                        return -1;
                    } else if (timer1.getId() > timer2.getId()) {
                        return 1;
                    }
                    return 0;
                }
            });
        } catch (ReadingException e) {
            Activator.getDefault().getLogger().exception(e, e.getSummary());
            return new TadFactoryData(getTadModel(), list, TadFactoryDataStatus.ERROR,
                    String.format(Messages.Error_CouldNotGetFactoryData, "Timer List"));
        }
        return new TadFactoryData(getTadModel(), list, TadFactoryDataStatus.SUCCESS, null);
    }

    /**
     * Get the list of timers from the provided timer list.
     *
     * @param listName Name of the timer list.
     * @return List of Timers
     * @throws ReadingException if read fails
     */
    private synchronized List<Timer> readTimersFromList(String listName) throws ReadingException {
        List<Timer> list = new LinkedList<>();

        int numberOfItems = readIntVariableSafely(listName + ".uxNumberOfItems");

        // start with xListEnd and get address of the first timer
        long listAddress = readLongVariableSafely(listName + ".xListEnd.pxNext");

        // An empty list or a zero head address gives an empty result without reading any items.
        if (numberOfItems > 0 && listAddress > 0) {
            // The walk follows pxNext exactly uxNumberOfItems times, so the item count bounds it
            // rather than a return to xListEnd.
            for (int i = 0; i < numberOfItems; i++) {
                // Reads the address of the timer control block, where timer TCB address is saved
                long address = readLongAtAddress(listAddress, freeRTOS.getStruct("list_item"), "pvOwner");
                // Reads the address of the timer name, where timer name is saved
                long nameAddress = readLongAtAddress(address, freeRTOS.getStruct("timer"), "pcTimerName");
                // Stays null when trace is disabled or the field cannot be read.
                Long number = null;
                if (freeRTOS.isMacroEnabled(FreeRTOSConfig.USE_TRACE)) {
                    // trace is not a mandatory feature
                    try {
                        number = readLongAtAddress(address, freeRTOS.getStruct("timer"), "uxTimerNumber");
                    } catch (ReadingException e) {
                        // Switching the macro off makes later timers and later reads skip this
                        // field instead of failing again.
                        freeRTOS.enableMacro(FreeRTOSConfig.USE_TRACE, false);
                    }
                }
                TadValue callback = readLongAndContextAtAddress(address, freeRTOS.getStruct("timer"), "pxCallbackFunction");

                TimerStatus status;
                if (freeRTOS.getVersion() < FreeRTOS.FREERTOS_VERSION_10_2_0) {
                    // a single variable uxAutoReload is used
                    boolean uxAutoReload = readIntAtAddress(address, freeRTOS.getStruct("timer"), "uxAutoReload") == 1;
                    // Only the auto-reload flag exists before 10.2, so the other two status flags
                    // are always false.
                    status = new TimerStatus(false, false, uxAutoReload);
                } else {
                    // a bit field ucStatus is used
                    int ucStatus = readIntAtAddress(address, freeRTOS.getStruct("timer"), "ucStatus");
                    status = new TimerStatus(ucStatus);
                }

                list.add(new Timer(address, readTextAtAddress(nameAddress), readIntAtAddress(address, freeRTOS.getStruct("timer"),
                        "pvTimerID"), number, readLongAtAddress(address, freeRTOS.getStruct("timer"), "xTimerPeriodInTicks"),
                        status, new TimerCallback(callback.getValue().longValue(), callback.getContext())));
                // The next item is read from the current list item, so it has to come after all
                // reads that use listAddress for this timer.
                listAddress = readLongAtAddress(listAddress, freeRTOS.getStruct("list_item"), "pxNext");
            }
            return list;
        }
        return list;
    }
}
