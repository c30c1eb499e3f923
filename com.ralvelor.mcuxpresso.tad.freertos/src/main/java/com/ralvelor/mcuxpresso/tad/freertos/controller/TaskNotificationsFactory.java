/*
 * Builds the rows of the FreeRTOS Task Notifications view by reading each task's notification
 * values and states from target memory. getData works out how many ready lists exist and reads
 * each of them. It then reads every list named in the inherited taskLists map, sorts the tasks by
 * TCB number and wraps them in a TadFactoryData. readTasksFromList asks the debugger for the sizes
 * of the notification fields, gets the tasks of one list from the TaskFactory overload, and reads
 * each task's value and state blocks. A failed size query switches off the notification macro on
 * the shared FreeRTOS model, so later calls return empty lists.
 */
package com.ralvelor.mcuxpresso.tad.freertos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.LightweightTask;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.TaskState;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasknotifications.TaskNotifications;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasknotifications.TaskNotificationsData;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Class that implements the data reading for the FreeRTOS Task Notifications view.
 *
 */
public class TaskNotificationsFactory extends TaskFactory {

	/**
	 * Constructor.
	 * @param tadModel
	 * @param memoryReader
	 * @param variableReader
	 * @param freeRTOS
	 * @param dataCache
	 */
    public TaskNotificationsFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader, FreeRTOS freeRTOS, TadDataCache dataCache) {
        super(tadModel, memoryReader, variableReader, freeRTOS, dataCache);
    }

    /**
     * @return Task Notifications data
     */
    @Override
    public TadFactoryData getData() {
        List<TaskNotifications> items = new ArrayList<>();
        Logger logger = Activator.getDefault().getLogger();

        // Sizes start at zero so that a failed size query leaves numberOfReadyTasks at zero and
        // the ready-list loop below runs no times.
        long listSize = 0;
        long listStructSize = 0;
        long numberOfReadyTasks = 0;
        try {
            listSize = getSize("pxReadyTasksLists");
            listStructSize = getSize("pxReadyTasksLists[0]");
            // The count of ready lists is the byte size of the whole array divided by the size of
            // one list; for example 100 / 20 gives 5 priority lists. The positivity check keeps
            // this from dividing by zero.
            numberOfReadyTasks = (listSize > 0 && listStructSize > 0) ? listSize / listStructSize : 0;
        } catch (ReadingException e) {
            // The failure is only logged, so the lists in taskLists are still read below.
            logger.error(String.format(Texts.get("Error.CouldNotGetSize"), e.getArgs()));
            logger.error(Texts.get("Error.CannotDisplayReadyTaskList"));
        }

        for (int i = 0; i < numberOfReadyTasks; i++) {
            // Builds a debugger expression such as "pxReadyTasksLists[2]" for the list of that
            // priority.
            String readFrom = "pxReadyTasksLists" + "[" + i + "]";
            try {
                // Each list has its own try, so one unreadable list is logged and skipped without
                // dropping the tasks of the others.
                items.addAll(readTasksFromList(readFrom, TaskState.READY));
            } catch (ReadingException e) {
                logger.error(String.format(Texts.get("Error.CannotReadFrom"), readFrom));
            }
        }

        // taskLists comes from the superclass and maps each task state to the names of the kernel
        // lists that hold tasks in that state.
        for (Map.Entry<TaskState, String[]> listItem : taskLists.entrySet()) {
            for (String listName : listItem.getValue()) {
                try {
                    items.addAll(readTasksFromList(listName, listItem.getKey()));
                } catch (ReadingException e) {
                    logger.error(String.format(Texts.get("Error.CannotReadFrom"), listName));
                }
            }
        }

        // sort items by TCB number, items without a number keep their order
        Collections.sort(items, new Comparator<TaskNotifications>() {
            @Override
            public int compare(TaskNotifications task1, TaskNotifications task2) {
                // Two tasks are ordered only when both have a TCB number; otherwise the comparator
                // reports them as equal.
                if (task1.getTCBNumber() != null && task2.getTCBNumber() != null) {
                    if (task1.getTCBNumber() < task2.getTCBNumber()) {
                        return -1;
                    }
                    if (task1.getTCBNumber() > task2.getTCBNumber()) {
                        return 1;
                    }
                }
                return 0;
            }
        });
        // The status is SUCCESS even when some lists failed to read, because those failures are
        // only logged.
        return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
    }

    /**
     * Reads the tasks from the task list.
     * This method return the Task List with Task Notifications and with basics informations about tasks.
     *
     * @param listName @NotNull
     * @param state
     * @return List of Task List Items
     * @throws ReadingException
     */
    private synchronized List<TaskNotifications> readTasksFromList(String listName, TaskState state) throws ReadingException {
        List<TaskNotifications> taskNotifications = new ArrayList<>();
        if (!freeRTOS.isMacroEnabled(FreeRTOSConfig.USE_TASK_NOTIFICATIONS)) {
            // do nothing if disabled
            return taskNotifications;
        }

        int sizeOfVals = 0;
        int sizeOfStates = 0;
        int sizeOfValItem = 0;
        int sizeOfStateItem = 0;

        String structTCB = freeRTOS.getStruct("task_control_block");
        // Casting zero to a TCB pointer lets the debugger report the size of the member without
        // needing a real task instance.
        String structNotifVal = "(((struct " + structTCB + " *) 0x0)->ulNotifiedValue)";
        String structNotifState = "(((struct " + structTCB + " *) 0x0)->ucNotifyState)";

        try {
            String sizeOfValsStr = variableReader.getSize(structNotifVal);
            String sizeOfStatesStr = variableReader.getSize(structNotifState);

            // An invalid size text is treated like a read failure and is handled by the catch
            // below.
            if (!TadFactory.isTextValid(sizeOfValsStr) || !TadFactory.isTextValid(sizeOfStatesStr)) {
                throw new ReadingException();
            }

            // Integer.decode accepts both decimal and "0x"-prefixed hexadecimal text.
            sizeOfVals = Integer.decode(sizeOfValsStr);
            sizeOfStates = Integer.decode(sizeOfStatesStr);

            // FreeRTOS version >= 10.4 contains arrays, older versions use a single value instead
            if (freeRTOS.getVersion() < FreeRTOS.FREERTOS_VERSION_10_4_0) {
                // Before 10.4 each field is a single value, so the size of one element equals the
                // size of the whole field.
                sizeOfValItem = sizeOfVals;
                sizeOfStateItem = sizeOfStates;
            } else {
                // Appending "[0]" gives the size of one array element; for example, three 4-byte
                // values give 12 for the field and 4 for the element.
                String sizeOfValStr = variableReader.getSize(structNotifVal + "[0]");
                String sizeOfStateStr = variableReader.getSize(structNotifState + "[0]");

                if (!TadFactory.isTextValid(sizeOfValStr) || !TadFactory.isTextValid(sizeOfStateStr)) {
                    throw new ReadingException();
                }

                sizeOfValItem = Integer.decode(sizeOfValStr);
                sizeOfStateItem = Integer.decode(sizeOfStateStr);
            }
        } catch (ReadingException | NumberFormatException e) {
            // The current call keeps running after this with the sizes it has. Only later calls
            // see the macro switched off.
            freeRTOS.enableMacro(FreeRTOSConfig.USE_TASK_NOTIFICATIONS, false);
        } finally {
            if (sizeOfValItem <= 0) {
                sizeOfValItem = 1;
            }
            if (sizeOfStateItem <= 0) {
                sizeOfStateItem = 1;
            }
        }


        // The boolean overload in TaskFactory returns the tasks of this list as lightweight
        // entries that carry a name, an address and a TCB number.
        List<LightweightTask> tasks = readTasksFromList(listName, state, true);

        for (LightweightTask task : tasks) {
            List<TaskNotificationsData> notificationsData = new LinkedList<>();
            // each list holds the items of one consecutive field (array or single variable)
            List<Long> notificationValues = null;
            List<Long> notificationStates = null;
            long startAddrOfValues;
            try {
                // These are the addresses of the two notification fields inside this task's TCB.
                startAddrOfValues = readAddressAtAddress(task.getAddress(), structTCB, "ulNotifiedValue");
                long startAddrOfStates = readAddressAtAddress(task.getAddress(), structTCB, "ucNotifyState");

                notificationValues = readMemoryBlock(startAddrOfValues, sizeOfVals, sizeOfValItem);
                // The number of state entries is the field size divided by the element size; for
                // example 3 bytes / 1 byte gives 3 states.
                notificationStates = readMemoryBlock(startAddrOfStates, sizeOfStates/sizeOfStateItem, sizeOfStateItem);
            } catch (ReadingException e) {
                Activator.getDefault().getLogger().exception(e, e.getSummary());
                // A task whose fields cannot be read is logged and left out of the result.
                continue;
            }

            if (notificationValues != null && notificationStates != null) {
            	long numWaiting = 0;
            	long numReceived = 0;
            	List <Integer> waitingFor = new LinkedList<>();

                // count waiting and received notifications
                for (int stateIndx = 0; stateIndx < notificationStates.size(); stateIndx++) {
                    // count 1 and 2, except 0
                	if (notificationStates.get(stateIndx) == 1) {
                		// State 1 counts as waiting, and its index is recorded in waitingFor.
                		// State 2 counts as received, and any other value is not counted.
                		numWaiting++;
                		waitingFor.add(stateIndx);
                	} else if (notificationStates.get(stateIndx) == 2) {
                		numReceived++;
                    }
                }

                // and then create a notification item with full loads of informations:
                long currentAddr = startAddrOfValues;
                for (int i = 0; i < notificationValues.size(); i++) {
                    // Value i is paired with state i. Each entry records its index, its state, its
                    // address, its element size and the value.
                    notificationsData.add(new TaskNotificationsData(i, notificationStates.get(i).intValue(), currentAddr, sizeOfValItem, Arrays.asList(notificationValues.get(i))));
                    // The address steps by a fixed 4 bytes whatever sizeOfValItem is, so entries
                    // at 100, 104 and 108 follow a field that starts at 100.
                    currentAddr += 4L;
                }

                // Combines the task's identity with the waiting and received counts worked out
                // above.
                TaskNotifications taskNotificationsItem = new TaskNotifications(task.getName(), task.getAddress(), task.getTCBNumber(),
                        numReceived, numWaiting, waitingFor	);	// fill it up with above data
                taskNotificationsItem.setNotificationsData(notificationsData);

                taskNotifications.add(taskNotificationsItem);
            } else {
                Activator.getDefault().getLogger().error(String.format(Texts.get("TaskNotifications.ErrorReadingNotificationsData"), task.getName()));
            }
        }
        return taskNotifications;
    }
}
