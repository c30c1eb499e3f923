package com.ralvelor.mcuxpresso.tad.freertos.model;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.controller.HeapFactory;
import com.ralvelor.mcuxpresso.tad.freertos.controller.QueueFactory;
import com.ralvelor.mcuxpresso.tad.freertos.controller.TaskFactory;
import com.ralvelor.mcuxpresso.tad.freertos.controller.TaskNotificationsFactory;
import com.ralvelor.mcuxpresso.tad.freertos.controller.TimerFactory;
import com.ralvelor.mcuxpresso.tad.freertos.logger.FreeRtosLogger;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapType;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import java.util.HashMap;
import java.util.List;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.DebugException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.console.MessageConsole;

/**
 * Provides support for reading data from target board and storing them to model.
 */
public class FreeRtosTadModel extends TadModel {

	/**
	 * Resolved when the class loads, so the plugin Activator must already be running.
	 */
	private static final ImageDescriptor FREERTOS_IMG = Activator.getDefault().getImageDescriptor("freertos");
	/**
	 * Expected size of debug config structure (in bytes)
	 */
	private static final int DEBUG_CONFIG_STRUCT_SIZE = 24;

	// IDs of factories
	public static final String TASK_LIST = "Task List";
	public static final String TASK_NOTIFICATIONS = "Task Notifications";
	public static final String STACK_USAGE = "Stack Usage";
	public static final String QUEUE_LIST = "Queue List";
	public static final String TIMER_LIST = "Timer List";
	public static final String HEAP_USAGE = "Heap Usage";

	protected FreeRTOS freeRTOS;

	/**
	 * The logger must exist before it is cleared, so createLoggingItems runs first. All factories
	 * share one FreeRTOS instance, so heap type and core count set later are visible to every
	 * factory.
	 */
	public FreeRtosTadModel() {
		freeRTOS = new FreeRTOS();
		createLoggingItems();

		getLogger().clear();

		// create all factories
		factories = new HashMap<>();

		factories.put(TASK_LIST,
				new TaskFactory(this, memoryReader, variableReader, freeRTOS, dataCache));
		factories.put(TASK_NOTIFICATIONS,
				new TaskNotificationsFactory(this, memoryReader, variableReader, freeRTOS, dataCache));
		factories.put(QUEUE_LIST,
				new QueueFactory(this, memoryReader, variableReader, freeRTOS));
		factories.put(TIMER_LIST,
				new TimerFactory(this, memoryReader, variableReader, freeRTOS));
		factories.put(HEAP_USAGE,
				new HeapFactory(this, memoryReader, variableReader, freeRTOS, dataCache));
	}

	/**
	 * Reads and caches only the views that are not ready yet. Each prerequisite is fetched at most
	 * once until the cache is invalidated.
	 */
	@Override
	protected void cachePreRequisiteData(String viewName) {
		final int requestTicket = ticket.get();
		// Task list view needs the queue list data
		if (viewName.equals(TASK_LIST) && !dataCache.isViewDataReady(QUEUE_LIST)) {
			cacheViewData(QUEUE_LIST, requestTicket);
		}
		// Heap usage view needs the lists of tasks and queues to know which blocks belong to them.
		// heap_1 and heap_3 have no block list, so nothing is read for them.
		if (viewName.equals(HEAP_USAGE) & !dataCache.isViewDataReady(HEAP_USAGE)
                    && !(freeRTOS.getHeapType() == HeapType.HEAP_1 || freeRTOS.getHeapType() == HeapType.HEAP_3)) {
			// Queue data is cached before task data, matching the order the task list view itself
			// needs.
			if (!dataCache.isViewDataReady(QUEUE_LIST)) {
				cacheViewData(QUEUE_LIST, requestTicket);
			}
			if (!dataCache.isViewDataReady(TASK_LIST)) {
				cacheViewData(TASK_LIST, requestTicket);
			}
		}
	}

	/**
	 * Stores the view's data only if no stop or resume raised the ticket while it was read, so data
	 * of an earlier stop does not land in the cache cleared for the new one.
	 */
	private void cacheViewData(String viewName, int requestTicket) {
		TadFactoryData data = factories.get(viewName).getData();
		synchronized (dataCache) {
			if (ticket.get() == requestTicket) {
				dataCache.setViewData(viewName, data);
			}
		}
	}

	/**
	 * sizeof returns -1 when the symbol is not found, so only a positive size of the ready lists
	 * counts as FreeRTOS being present.
	 */
	protected synchronized RtosAvailability isRTOSAvailable() {
		RtosAvailability availability = RtosAvailability.NOT_USED;
		long readyTasksListsSize = sizeof(FreeRTOS.READY_TASK_LISTS);
		if ( readyTasksListsSize > 0 ) {
			availability = RtosAvailability.AVAILABLE;
		}

		return availability;
	}
	
	/**
	 * Prefers the debug config structure in target memory. It falls back to probing type symbols
	 * only when the structure cannot be read. A side effect is that heap type and SMP core count
	 * may be set on freeRTOS.
	 */
	protected synchronized double getRTOSVersion() {
		double version = 0;
		String text = variableReader.getAddressOfVariable(FreeRTOS.FREERTOS_DEBUG_CONFIG);

		if (TadFactory.isTextValid(text)) {
			try {
				// Long.decode accepts hex text such as "0x20001000" as well as decimal.
				Long address = Long.decode(text);

				List<Integer> debugConfigStruct = memoryReader.getMemoryBlock(address, DEBUG_CONFIG_STRUCT_SIZE);
				// A null block falls through to the symbol-based checks below.
				if (debugConfigStruct != null) {
                    int typeNum = debugConfigStruct.get(FreeRTOS.FREERTOS_MEMORY_SCHEME_OFFSET);
                    // Bounds check before valueOf, so an unexpected scheme byte leaves the heap
                    // type unchanged.
                    if ( typeNum < HeapType.values().length ) {
                    	HeapType type = HeapType.valueOf(typeNum);
                    	freeRTOS.setHeapType(type);
                    	freeRTOS.enableMacro(FreeRTOSConfig.MEMORY_SCHEME, true);
                        getLogger().info(String.format(Texts.get("Info.HeapIdentifiedFrom"),
                        		FreeRTOS.FREERTOS_DEBUG_CONFIG + " structure", type.toString()));
                    }

					double major = debugConfigStruct.get(FreeRTOS.FREERTOS_VERSION_MAJOR_OFFSET);
					double minor = debugConfigStruct.get(FreeRTOS.FREERTOS_VERSION_MINOR_OFFSET);
					double build = debugConfigStruct.get(FreeRTOS.FREERTOS_VERSION_BUILD_OFFSET);
					// Each part is weighted by its own power of ten. For example, 10.4.3 gives 10
					// + 0.4 + 0.03 = 10.43.
					version = major + minor / 10.0 + build / 100.0;
                    String strVersion = String.format("%.0f.%.0f.%.0f", major, minor, build);
                    getLogger().info(String.format(Texts.get("Info.VersionIdentifiedFrom"),
                    		FreeRTOS.FREERTOS_DEBUG_CONFIG + " structure", strVersion));
                    // Only 11.0 and later carry SMP data. Older versions keep the default of one
                    // core.
                    if (version >= FreeRTOS.FREERTOS_VERSION_11_0_0) {
                    	// SMP number of cores could be extracted - we still need to know the version of debug
                    	// structure to know its location.
                    	double majorDbgCfg = debugConfigStruct.get(FreeRTOS.DEBUG_CONFIG_VERSION_MAJOR_OFFSET);
                    	double minorDbgCfg = debugConfigStruct.get(FreeRTOS.DEBUG_CONFIG__VERSION_MINOR_OFFSET);
                    	// Debug structure version is weighted the same way. For example, 1.4 gives
                    	// 1 + 4 / 10.0 = 1.4, the first layout that holds the core count.
                    	if ((majorDbgCfg + minorDbgCfg / 10.0) >= 1.4) {
							freeRTOS.setSMPNumberOfCores(debugConfigStruct.get(FreeRTOS.FREERTOS_NUMBER_OF_CORES_OFFSET));						
                    	}
                    	else {
                    		// Older version of debug structure - number of cores is not part of it
                    		getLogger().info(Texts.get("Info.DebugConfigStructureV14"));
                    		// We have to init numberOfCores variable by explicitly getting size of pxCurrentTCBs array
                    		int currentTCBsSize = (int) sizeof(FreeRTOS.CURRENT_TCBS);
                    		if (currentTCBsSize > 0) {
                    			// Whole array size divided by one element's size gives the entry
                    			// count. For example, 8 / 4 = 2 cores. Any non-positive result
                    			// keeps the default.
                    			currentTCBsSize /= (int) sizeof(FreeRTOS.CURRENT_TCBS + "[0]");
                    			if (currentTCBsSize > 0) {
        							freeRTOS.setSMPNumberOfCores(currentTCBsSize);
                    			}
                    		}
                    	}
                    }
                    // Returns here even when the heap type byte was out of range. Only a failed
                    // read reaches the fallback.
                    return version;
				}
			} catch (NumberFormatException | DebugException e) {
				// Did not succeed.
			}
		}

		// Check for the struct type of version 10.1
		String size = variableReader.getStructSize(FreeRTOS.TASK_CONTROL_BLOCK_10_1_0);
		// A positive size of TaskControlBlock_t means 10.1. If the size is zero or cannot be
		// parsed, version stays 0.
		if (TadFactory.isTextValid(size)) {
			try {
				Integer intSize = Integer.decode(size);
				if (intSize.intValue() > 0) {
					version = FreeRTOS.FREERTOS_VERSION_10_1_0;
				}
			}
			catch (NumberFormatException e) {
				// version does not match
			}
		}
		else {
			// We do not have any identification.
			// We select version 10.11, but if "pcTail" member of queue struct is found, we make it 10.0
			freeRTOS.initStructs(0);
			// initStructs(0) was called just before, so this looks up "QueueDefinition", the
			// non-10.1 queue type.
			text = variableReader.getOffset(freeRTOS.getStruct(FreeRTOS.QUEUE), "pcTail");
			if (TadFactory.isTextValid(text)) {
				version = 10.0;
			}
			else {
				// Without pcTail the queue layout is treated as the later one, reported as 10.11.
				version = 10.11;
			}
		}

		getLogger().info(String.format(Texts.get("Info.VersionIdentifiedFrom"),
				"available FreeRTOS symbols", version));

		return version;
	}

	@Override
	public Rtos getRTOS() {
		return freeRTOS;
	}

	@Override
	protected void initRTOS(DsfSession session) {
		freeRTOS.init();
	}

	@Override
	protected void configureFromPreferences() {
		// The same timeout is applied to every factory.
		int readTimeout = Activator.getDefault().getPreferenceStore().getInt("freeRtosTimeout");
		factories.forEach((name, factory) -> factory.setReadTimeout(readTimeout));
	}

	/**
	 * Creates console and logger to be used by the plugin.
	 */
	protected void createLoggingItems() {

		String tadVersion = Activator.getDefault().getVersionAsString();
		tadConsole = new MessageConsole(String.format(Texts.get("Log.TadConsole"), tadVersion), FREERTOS_IMG);
		tadLogger = new FreeRtosLogger(tadConsole);
	}

	/**
	 * Methods returns size of variable "exprName" converted into long.
	 * @param exprName Name of variable which size is wanted
	 * @return Size of variable. -1 in case of failure.
	 */
	private synchronized long sizeof(String exprName) {
		// Any missing or unparsable size yields -1, so callers test for a positive value.
		long size = -1;

		String sizeof = variableReader.getSize(exprName);

		if (TadFactory.isTextValid(sizeof)) {
			try {
				size = Long.decode(sizeof);
			} catch (NumberFormatException e) {
				size = -1;
			}
		}

		return size;
	}
}
