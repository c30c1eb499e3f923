package com.ralvelor.mcuxpresso.tad.freertos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.model.view.tasks.GenericTaskStack;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.Queue;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueWaitingTask;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueWaitingTaskOperation;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.LightweightTask;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.Task;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.TaskEventObject;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.TaskPriority;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.TaskState;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Builds the Task List from the per-priority ready lists plus the delayed, pending-ready and
 * suspended lists. Tasks that a core currently executes are marked RUNNING.
 */
public class TaskFactory extends FreeRtosTadFactory {
	/**
	 * Byte value handed to GenericTaskStack to find untouched stack bytes for the high-water mark
	 * and the overflow check.
	 */
	private static final int STACK_FILL_BYTE = 0xA5;
	/**
	 * Run state used when the system is not SMP. It is negative so the core-index range check in
	 * isTaskRunning never matches it.
	 */
	private static final int TASK_NOT_RUNNING = -1;
	
	protected Map<TaskState, String[]> taskLists;
	private List<? extends TadObject> queues;
	private TadDataCache dataCache;
	private long[] runningTaskPtrs;

	// ==============================================================================================
	// Public methods
	// ==============================================================================================
	
    /**
     * Constructor for TaskFactory.
     *
     * @param tadModel
     * @param memoryReader
     * @param variableReader
     * @param freeRTOS
     * @param dataCache
     */
	public TaskFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
			FreeRTOS freeRTOS, TadDataCache dataCache) {
		super(tadModel, memoryReader, variableReader, freeRTOS);

		this.dataCache = dataCache;

		// Ready tasks from pxReadyTasksLists are read separately. This map only holds lists whose
		// state is fixed. HashMap order is unspecified, but the result is sorted afterwards.
		taskLists = new HashMap<>();

		// Those lists are not handled in a special way
		taskLists.put(TaskState.BLOCKED, new String[] {
				"pxDelayedTaskList", "pxOverflowDelayedTaskList"
		});
		taskLists.put(TaskState.READY, new String[] {
				"xPendingReadyList"
		});
		taskLists.put(TaskState.SUSPENDED, new String[] {
				"xSuspendedTaskList"
		});
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public synchronized TadFactoryData getData() {
		Logger logger = Activator.getDefault().getLogger();
		List<Task> tasks = new LinkedList<>();
		long readyListsSize = 0;
		long readyListElementSize = 0;
		long readyPriorityNumber = 0;

		try {
			readyListsSize = getSize("pxReadyTasksLists");
			readyListElementSize = getSize("pxReadyTasksLists[0]");

			if (readyListsSize > 0 && readyListElementSize > 0) {
				// The count is the array size divided by the size of one ready list. If either size
				// is 0 or a read fails, it stays 0 and no ready list is read.
				readyPriorityNumber = readyListsSize / readyListElementSize;
			}
		} catch (ReadingException e) {
			logger.error(String.format(Texts.get("Error.CouldNotGetSize"), 
				e.getArgs()));
			logger.error(Texts.get("Error.CannotDisplayReadyTaskList"));
		}

		// Get all running core tasks
		runningTaskPtrs = new long[freeRTOS.getSMPNumberOfCores()];
		// On SMP, each core's entry in pxCurrentTCBs is read, and a failed slot stays 0. A single
		// core uses pxCurrentTCB.
		if (freeRTOS.getSMPNumberOfCores() != 1) { // SMP
			for (int i = 0; i < freeRTOS.getSMPNumberOfCores(); i++) {
				String readFrom = String.format("%s[%d]", "pxCurrentTCBs", i);
				try {
					runningTaskPtrs[i] = readLongVariable(readFrom);
				} catch (ReadingException e) {
					logger.error(String.format(Texts.get("Error.CannotReadFrom"), readFrom));
				}
			}
		} else {
			runningTaskPtrs[0] = readLongVariableSafely("pxCurrentTCB");			
		}

		if (freeRTOS.isMacroEnabled(FreeRTOSConfig.RUNTIME_STATS)) {
			try {
				long[] runTimes = new long[freeRTOS.getSMPNumberOfCores()];
				// Before 11.0 there is one total runtime, stored in slot 0, and the other slots
				// stay 0. From 11.0 there is one per core. Any failed read skips setRuntime
				// entirely.
				if(freeRTOS.getVersion() < FreeRTOS.FREERTOS_VERSION_11_0_0) {
					// Update total runtime 
					runTimes[0] = readLongVariable("ulTotalRunTime");
				} else { // one total runtime per core
					for(int i = 0; i < freeRTOS.getSMPNumberOfCores(); i++) {
						String readFrom = "ulTotalRunTime[" + i + "]";
						runTimes[i] = readLongVariable(readFrom);
					}
				}

				freeRTOS.setRuntime(runTimes);
			} catch (ReadingException e) {
				logger.error(Texts.get("Tasks.TotalRunTimeNotAvailable"));
			}
		}

		// The queue list from the cache names the event objects. It must be fetched before the
		// lists are walked.
		queues = dataCache.getViewTadObjects("Queue List");

		// Populate the tasks list
		
		// Get all ready tasks, which are in 'pxReadyTasksLists'
		for (int i = 0; i < readyPriorityNumber; i++) {
			String readFrom = "pxReadyTasksLists[" + i + "]";
			try {
				tasks.addAll(readTasksFromList(readFrom, TaskState.READY));
			} catch (ReadingException e) {
				logger.error(String.format(Texts.get("Error.CannotReadFrom"), readFrom));
			}
		}
		
		// Get other tasks
		for (Map.Entry<TaskState, String[]> listItem : taskLists.entrySet()) {
			for (String list : listItem.getValue()) {
				try {
					/*
					 * State is hardcoded for tasks from every list, except the ready
					 * list.
					 */
					tasks.addAll(readTasksFromList(list, listItem.getKey()));
				} catch (ReadingException e) {
					logger.error(String.format(Texts.get("Error.CannotReadFrom"), list));
				}
			}
		}

		if (!freeRTOS.isMacroEnabled(FreeRTOSConfig.RECORD_STACK_HIGH_ADDRESS)) {
			logger.error(Texts.get("Info.CouldNotReadEndOfStack"));
		}

		// Tasks lacking a TCB number compare equal to every task. Collections.sort is stable, so
		// such tasks keep their read order.
		Collections.sort(tasks, new Comparator<Task>() {
			@Override
			public int compare(Task task1, Task task2) {
				if (task1.getTCBNumber() != null && task2.getTCBNumber() != null) {
					if (task1.getTCBNumber() < task2.getTCBNumber()) {
						return -1;
					}
					if (task1.getTCBNumber() > task2.getTCBNumber()) {
						return +1;
					}
				}
				return 0;
			}
		});

		return new TadFactoryData(getTadModel(), tasks, TadFactoryDataStatus.SUCCESS, null);
	}

	// ==============================================================================================
	// Task list reading
	// ==============================================================================================
	
    /**
     * Method returns reference and represents list of tasks for specific state.
     *
     * @param listName
     * @param state
     * @return
     */
	private synchronized List<Task> readTasksFromList(String listName, TaskState state) throws ReadingException {
		// Full Task objects only; the lightweight path is not used here.
		List<LightweightTask> tasks = readTasksFromList(listName, state, false);
		
		return tasks.stream()
				.filter(t -> t instanceof Task)
				.map(t -> (Task)t)
				.collect(Collectors.toList());
	}
	
    /**
     * Method returns reference and represents list of tasks for specific state.
     *
     * @param listName
     * @param state
     * @return
     */
	protected synchronized List<LightweightTask> readTasksFromList(String listName, TaskState state, boolean retrieveLightweightTask) throws ReadingException {
		// Walks the list through its pxNext chain and builds either Task or LightweightTask
		// entries, depending on the flag.
		ArrayList<LightweightTask> taskLight = new ArrayList<>();

		try {
			// A pointer value of 0 or less gives an empty list. If the read fails, the name is
			// read as a list structure instead.
			long listAddr = readLongVariable(listName);

			if (listAddr <= 0) {
				return taskLight;
			}
		} catch (ReadingException e) {
			// Ignore error
		}

		int itemNumber = readIntVariable(listName + ".uxNumberOfItems");
		long pxNext = 0;
		if (itemNumber > 0) {
			pxNext = readLongVariable(listName + ".xListEnd.pxNext");
		}

		boolean isSchedulerRunning = readLongVariableSafely("xSchedulerRunning") == FreeRTOS.TASK_SCHEDULER_ACTIVE_VALUE;

		// The walk stops at uxNumberOfItems, at a null next pointer, or at a null owner. A
		// changing or broken list therefore cannot loop forever.
		for (int i = 0; i < itemNumber && pxNext > 0; i++) {
			long pvOwner = readLongAtAddress(pxNext, freeRTOS.getStruct("list_item"), "pvOwner");

			// If 0 then error
			if (pvOwner == 0) {
				break;
			}

			String taskName = readTaskName(pvOwner);

			// Exactly one of these is non-null, chosen by retrieveLightweightTask.
			LightweightTask lightweightTask = retrieveLightweightTask ? new LightweightTask(taskName, pvOwner, this.freeRTOS) : null;
			Task task = retrieveLightweightTask ? null : new Task(taskName, pvOwner, this.freeRTOS);

			if(!retrieveLightweightTask) {
				// Set priority
				int uxBasePriority = 0;
				// A failed uxBasePriority read disables USE_MUTEXES on the shared freeRTOS, so
				// later tasks keep base priority 0.
				if (freeRTOS.isMacroEnabled(FreeRTOSConfig.USE_MUTEXES)) {
					try {
						uxBasePriority = readIntAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "uxBasePriority");
					} catch (ReadingException e) {
						freeRTOS.enableMacro(FreeRTOSConfig.USE_MUTEXES, false);
					}
				}
				task.setPriority(new TaskPriority(uxBasePriority,
						readIntAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "uxPriority")));

				// Set stack
				long pxStackBase = readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "pxStack");
				// pxTopOfStack is the fallback end. pxEndOfStack replaces it when recorded. For
				// example, a base of 0x2000 and an end of 0x2400 read 1024 bytes.
				long pxStackEnd = readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "pxTopOfStack");
				if (freeRTOS.isMacroEnabled(FreeRTOSConfig.RECORD_STACK_HIGH_ADDRESS)) {
					try {
						pxStackEnd = readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "pxEndOfStack");
					} catch (ReadingException e) {
						freeRTOS.enableMacro(FreeRTOSConfig.RECORD_STACK_HIGH_ADDRESS, false);
					}
				}
				
				// Read from beginning to end of stack
				
				List<Integer> stackData = readMemoryBlock(pxStackBase, pxStackEnd - pxStackBase);
				if (stackData != null && !stackData.isEmpty()) {
					task.setStack(new GenericTaskStack(
							pxStackBase,
							pxStackEnd,
							pxStackBase + GenericTaskStack.getStackHighWaterMarkBytes(
									stackData,
									STACK_FILL_BYTE), // returns 'bytes after pxStack'
							GenericTaskStack.isStackOverflown(stackData, STACK_FILL_BYTE)
					));
				} else {
					Activator.getDefault().getLogger().error(Messages.Error_TaskStackDefault);
					// An unreadable stack gets high-water mark -1 and is reported as not
					// overflown.
					task.setStack(new GenericTaskStack(
							pxStackBase,
							pxStackEnd,
							-1,
							false
					));
				}

				// Set CoreAffinityMask bitmask
				// If the field cannot be read, the setting is disabled.
				if (freeRTOS.isMacroEnabled(FreeRTOSConfig.USE_CORE_AFFINITY)) {
					try {
						task.setCoreAffinityMask(readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "uxCoreAffinityMask"));
					} catch (ReadingException e) {
						freeRTOS.enableMacro(FreeRTOSConfig.USE_CORE_AFFINITY, false);
					}
				}
			} else {
				//lightWeight task
				readIntAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "uxPriority");
			}

			// Check if trace facility is enabled
			if (freeRTOS.isMacroEnabled(FreeRTOSConfig.USE_TRACE)) {
				// Set number and TCBNumber
				try {
                    LightweightTask pointer = retrieveLightweightTask ? lightweightTask : task;
					pointer.setNumber(readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "uxTaskNumber"), 
							readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "uxTCBNumber"));
				} catch (ReadingException e) {
					freeRTOS.enableMacro(FreeRTOSConfig.USE_TRACE, false);
				}
			}

			if(!retrieveLightweightTask) {
				// Set event object
				long containerAddr = 0;
				
				// Tries the name for the running version first. From 10.1 on, it falls back to
				// pvContainer.
				String containerName = freeRTOS.getVersion() < FreeRTOS.FREERTOS_VERSION_10_1_0 ? "pvContainer" : "pxContainer";
				
				try {
					containerAddr = readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "xEventListItem." + containerName);
				} catch (ReadingException e) {
					// in FreeRTOS 10.1 pvContainer was changed to pxContainer
					if(freeRTOS.getVersion() >= FreeRTOS.FREERTOS_VERSION_10_1_0) {
						try {
							containerAddr = readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), "xEventListItem.pvContainer");
						} catch (ReadingException ee) {
							// Failed to get pvContainer, ignore
						}
					}
				}

				// Matches the container against the waiting-list addresses of the cached queues.
				// The break only leaves the inner loop, so a match in a later queue overwrites the
				// name and operation.
				if (containerAddr != 0) {
					TaskEventObject eventObject = new TaskEventObject();
					eventObject.setAddress(containerAddr);
					// Find the name of this queue in queues list
					if (queues != null && !queues.isEmpty()) {
						for (TadObject obj : queues) {
							if (obj instanceof Queue) {
								Queue q = (Queue) obj;
								for (Map.Entry<QueueWaitingTaskOperation, QueueWaitingTask> e : q.getWaitingTasks().entrySet()) {
									if (e.getValue().getAddress() == containerAddr) {
										eventObject.setName(q.getName());
										eventObject.setOperation(e.getKey());
										break;
									}
								}
							}
						}
					}
					task.setEventObject(eventObject);
				}

				// Set runtime
				if (freeRTOS.isMacroEnabled(FreeRTOSConfig.RUNTIME_STATS)) {
					try {
						task.setTaskRuntime(readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"),
								"ulRunTimeCounter"));
					} catch (ReadingException e) {
						freeRTOS.enableMacro(FreeRTOSConfig.RUNTIME_STATS, false);
					}
				}

				long taskRunState = TASK_NOT_RUNNING;
				// xTaskRunState is only read on multi-core systems; otherwise TASK_NOT_RUNNING is
				// kept.
				if (freeRTOS.getSMPNumberOfCores() > 1) { // SMP
					taskRunState =  readLongAtAddress(pvOwner, freeRTOS.getStruct("task_control_block"), 
							"xTaskRunState");
				}
				
				// RUNNING is only set while xSchedulerRunning reads 1. Otherwise the list's own
				// state applies.
				task.setState(isSchedulerRunning && isTaskRunning(pvOwner, taskRunState, runningTaskPtrs) ? TaskState.RUNNING : state);
			}

			taskLight.add(retrieveLightweightTask ? lightweightTask : task);

			// A failed read here throws out of the method and drops the tasks collected so far.
			pxNext = readLongAtAddress(pxNext, freeRTOS.getStruct("list_item"), "pxNext");
		}

		return taskLight;
	}

	// ==============================================================================================
	// Private methods
	// ==============================================================================================
	
	/**
	 * Determine if tasks belonging to the list is currently running. It has a
	 * different approach based on task state and all cores' active tasks.
	 * 
	 * @param taskPtr
	 *            the task based on which checking needs to be done
	 * 
	 * @param taskRunState
	 *            the state of the task. If set, it is the index for the core 
	 *            which is currently running the task
	 * 
	 */
	private boolean isTaskRunning(long taskPtr, long taskRunState, long[] runningTaskPtrs) {
		// Use this mechanism for single core processors when scheduler is only running 
		// when (pxCurrentTask == pxCurrentTCB)
		if (freeRTOS.getSMPNumberOfCores() == 1) {
			// On a single core, a task is running exactly when it is the task pxCurrentTCB points
			// to.
			if (taskPtr == runningTaskPtrs[0]) {
				return true;
			}
		// Use this mechanism for symmetric multiprocessing
		// xTaskRunState represents the index of the core which is currently running 
		// the task in a multicore configuration.
		// Any other value means the task is not running
		} else if (taskRunState >= 0 && taskRunState < freeRTOS.getSMPNumberOfCores()) {
			return true;
		}
		return false;
	}
}
