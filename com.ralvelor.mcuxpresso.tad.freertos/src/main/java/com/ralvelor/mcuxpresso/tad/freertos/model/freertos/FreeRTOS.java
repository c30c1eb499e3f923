package com.ralvelor.mcuxpresso.tad.freertos.model.freertos;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapType;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.TaskStackGrowth;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import java.util.Arrays;

/**
 * Model for the FreeRTOS (part used by awareness plugin).
 *
 */
public class FreeRTOS extends Rtos {
	/**
	 * Array of head/tail pointers to ready task list per each priority
	 */
	public static final String READY_TASK_LISTS = "pxReadyTasksLists";
	/**
	 * Head/tail pointers of pending ready task list
	 */
	public static final String PENDING_READY_TASK_LIST = "xPendingReadyList";
	/**
	 * Head/tail pointers of suspended task list
	 */
	public static final String SUSPENDED_TASK_LIST = "xSuspendedTaskList";
	/**
	 * 	pxDelayedTaskList and pxOverflowDelayedTaskList are switched (using pointer) when delayed tasks are due.
	 */
	public static final String DELAYED_TASK_LIST_1 = "pxDelayedTaskList";
	public static final String DELAYED_TASK_LIST_2 = "pxOverflowDelayedTaskList";
	/**
	 * Current and overflow timer lists
	 */
	public static final String TIMER_LIST_1 = "pxCurrentTimerList";
	public static final String TIMER_LIST_2 = "pxOverflowTimerList";
	/**
	 * Currently running task's TCB
	 */
	public static final String CURRENT_TCB = "pxCurrentTCB";
	/**
	 * Currently running task's TCBs SMP
	 */
	public static final String CURRENT_TCBS = "pxCurrentTCBs";
	/**
	 * Indicates if task scheduling is running. Expecting to be 1 for running
	 */
	public static final String TASK_SCHEDULER_ACTIVE = "xSchedulerRunning";
	/**
	 * Value xSchedulerRunning must hold for the scheduler to count as running.
	 */
	public static final long TASK_SCHEDULER_ACTIVE_VALUE = 1L;
	/**
	 * Array of values of task notifications. One value per task.
	 */
	public static final String TASK_NOTIFICATIONS_VALUES = "ulNotifiedValue";
	/**
	 * Array of task notifications status. One value per task
	 */
	public static final String TASK_NOTIFICATIONS_STATES = "ucNotifyState";
	/**
	 * Encoded size of BlockLink_t structure.
	 */
	public static final String HEAP_STRUCT_SIZE = "xHeapStructSize";
	public static final String HEAP2_STRUCT_SIZE = "heapSTRUCT_SIZE";
	/**
	 * Array than represents all memory used by heap.
	 */
	public static final String HEAP_ARRAY = "ucHeap";
	/**
	 * Address of start of heap
	 */
	public static final String HEAP_START_LINKER = "_pvHeapStart";
	/**
	 * Address of end of heap
	 */
	public static final String HEAP_END_LINKER = "_pvHeapLimit";

	/**
	 * This variable tell how many bytes are left in heap.
	 */
	public static final String HEAP_BYTES_REMAINING = "heapBytesRemaining";
	public static final String HEAP_MIN_FREE_BYTES = "xMinimumEverFreeBytesRemaining";
	public static final String HEAP_FREE_BYTES = "xFreeBytesRemaining";
	/**
	 * This variable indicates end of allocated heap
	 */
	public static final String HEAP_NEXT_FREE_BYTE = "xNextFreeByte";
	/**
	 * This variable holds start of block list.
	 */
	public static final String HEAP_START_FREE_BLOCKS = "xStart";
	public static final String HEAP_REGIONS = "xHeapRegions";
	/**
	 * Type used to store task blocks.
	 */
	public static final String TASK_CONTROL_BLOCK_10_1_0 = "TaskControlBlock_t";

	/**
	 * Supported versions
	 */
	public static final double FREERTOS_VERSION_10_1_0 = 10.1;
	public static final double FREERTOS_VERSION_10_2_0 = 10.2;
	public static final double FREERTOS_VERSION_10_4_0 = 10.4;
	public static final double FREERTOS_VERSION_11_0_0 = 11.0;
	
	/**
	 * Name of symbol where address of debug config struct can be found.
	 */
	public static final String FREERTOS_DEBUG_CONFIG = "FreeRTOSDebugConfig";
	/**
	 * Offsets for entries of debug config struct
	 */
	public static final int DEBUG_CONFIG_VERSION_MAJOR_OFFSET = 0;
	public static final int DEBUG_CONFIG__VERSION_MINOR_OFFSET = 1;
	public static final int FREERTOS_VERSION_MAJOR_OFFSET = 2;
	public static final int FREERTOS_VERSION_MINOR_OFFSET = 3;
	public static final int FREERTOS_VERSION_BUILD_OFFSET = 4;
	public static final int FREERTOS_MEMORY_SCHEME_OFFSET = 5;
	/**
	 * All offsets index bytes of the debug config block. They must stay below the 24 bytes read,
	 * so 19 is the highest usable.
	 */
	public static final int FREERTOS_NUMBER_OF_CORES_OFFSET = 19;

	public static final String LIST_ITEM = "list_item";
	public static final String TASK_CONTROL_BLOCK = "task_control_block";
	public static final String QUEUE = "queue";
	public static final String QUEUE_REGISTRY_ITEM = "queue_registr_item";
	public static final String QUEUE_POINTERS = "queue_pointers";
	public static final String TIMER = "timer";
	public static final String HEAP_BLOCK = "heap_block";
	public static final String HEAP_REGION = "heap_region";

	/**
	 * Vector of runtime info per each core (when enabled)
	 */
	private long[] runtime;
	private HeapType heapType;
	/**
	 * Size of the queue registry (null if not used).
	 */
	private Long queueRegistrySize;
	private int numberOfCores;
	/**
	 * How stack grows
	 */
	private TaskStackGrowth taskStackGrowth;

	/**
	 * Resets everything that detection may change. This covers one core, a one-slot runtime array,
	 * unknown heap type and stack growth, and no queue registry.
	 */
	@Override
	public void init() {
		super.init();
		heapType = HeapType.UNKNOWN;
		queueRegistrySize = null;
		taskStackGrowth = TaskStackGrowth.UNKNOWN;
		numberOfCores = 1;
		runtime = new long[numberOfCores];

		// Set default configuration of FreeRTOS.
		// Values set here may be changed later,based on identified version of FreeRTOS.
		config.put(FreeRTOSConfig.RUNTIME_STATS, true);
		config.put(FreeRTOSConfig.USE_MUTEXES, true);
		config.put(FreeRTOSConfig.USE_TRACE, true);
		config.put(FreeRTOSConfig.RECORD_STACK_HIGH_ADDRESS, true);
		config.put(FreeRTOSConfig.MEMORY_SCHEME, true);
		// Do not change value of STATIC_AND_DYNAMIC_ALLOCATION below. This feature has to be expicitely enabled
		config.put(FreeRTOSConfig.STATIC_AND_DYNAMIC_ALLOCATION, false);
		config.put(FreeRTOSConfig.USE_TASK_NOTIFICATIONS, true);
		config.put(FreeRTOSConfig.USE_CORE_AFFINITY, true);
	}

	/**
	 * The 10.1 type names are chosen only for an exact match with FREERTOS_VERSION_10_1_0. For
	 * example, 10.1.1 computes to 10.11 and gets the other names.
	 */
	@Override
	public void initStructs(double version) {
		super.initStructs(version);
		structs.put(LIST_ITEM, "xLIST_ITEM");
		structs.put(QUEUE_REGISTRY_ITEM, "QUEUE_REGISTRY_ITEM");
		structs.put(HEAP_BLOCK, "A_BLOCK_LINK");
		structs.put(HEAP_REGION, "HeapRegion");

		// Structures of version 10.1
		if (version == FREERTOS_VERSION_10_1_0) {
			structs.put(TASK_CONTROL_BLOCK, TASK_CONTROL_BLOCK_10_1_0);
			structs.put(QUEUE, "QueueDef_t");
			structs.put(TIMER, "TimerDef_t");
			structs.put(QUEUE_POINTERS, "QueuePointers");
		}
		else {
			// Initialize structs according to the version (which types should be used)
			structs.put(TASK_CONTROL_BLOCK, "tskTaskControlBlock");
			structs.put(QUEUE, "QueueDefinition");
			structs.put(TIMER, "tmrTimerControl");
		}
	}

	/**
	 * Gets array of runtime values per each core
	 *
	 * @return	Array of runtime - one value per core.
	 */
	public long[] getRuntime() {
		return runtime;
	}

	/**
	 * Sets array of runtime values per each core
	 * @param runtime	Array of runtime - one value per core.
	 */
	public void setRuntime(long[] runtime) {
		// Stores a copy, so later changes to the caller's array do not affect this model.
		this.runtime = Arrays.copyOf(runtime, runtime.length);
	}

	/**
	 * Returns type of heap
	 *
	 * @return	Type of heap used.
	 */
	public HeapType getHeapType() {
		return heapType;
	}

	/**
	 * Sets type of heap (for heap_usage view)
	 *
	 * @param heapType	Type of heap used.
	 */
	public void setHeapType(HeapType heapType) {
		this.heapType = heapType;
	}

	public Long getQueueRegistrySize() {
		return queueRegistrySize;
	}

	public void setQueueRegistrySize(Long queueRegistrySize) {
		this.queueRegistrySize = queueRegistrySize;
	}

	public TaskStackGrowth getTaskStackGrowth() {
		return taskStackGrowth;
	}

	public void setTaskStackGrowth(TaskStackGrowth taskStackGrowth) {
		this.taskStackGrowth = taskStackGrowth;
	}

	/**
	 * Only disabling a macro is logged; enabling is silent.
	 */
	public void enableMacro(IRtosConfig macro, boolean enable) {
		if (!enable) {
			Activator.getDefault().getLogger().info(String.format(Messages.Info_MacroDisabled, macro.toString()));
		}
		config.put(macro, enable);
	}
	/**
	 * Sets availability of FreeRTOS. Additional actions are performed if it is not.
	 */
	public void setAvailability(RtosAvailability availability) {

		// Any state other than AVAILABLE is logged before being stored.
		if (availability != RtosAvailability.AVAILABLE) {
			Activator.getDefault().getLogger().info(Texts.get("Info.FreeRTOSNotUsed"));
		}
		super.setAvailability(availability);
	}

	/**
	 * Gets number of cores in SMP scheme
	 * @return	Number of cores SMP scheme expects to run. For non-SMP scheme it will return "1"
	 */
	public int getSMPNumberOfCores() {
		return numberOfCores;
	}

	/**
	 * Sets number of cores SMP scheme expects
	 * @param numberOfCores	Number of cores
	 */
	public void setSMPNumberOfCores(int numberOfCores) {
		// Does not resize the runtime array.
		this.numberOfCores = numberOfCores;
	}
}
