/*
 * Builds the ThreadX data model behind the debugger views. Construction creates the console and
 * logger, clears the log, and registers eight factories keyed by view name. Every factory shares
 * the inherited readers, the data cache and one ThreadXRTOS. The kernel counts as present only
 * when both thread-pointer reads decode to positive numbers, and preferences supply one read
 * timeout copied into every factory.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.EventFlagsFactory;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.MemoryBlockPoolsFactory;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.MemoryBytePoolsFactory;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.MessageQueuesFactory;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.MutexesFactory;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.SemaphoresFactory;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.ThreadsFactory;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.TimersFactory;
import com.ralvelor.mcuxpresso.tad.azurertos.logger.ThreadXLogger;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability;

import java.util.HashMap;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.console.MessageConsole;

/**
 * Class implementing model for ThreadX TAD logic data provider.
 */
public class ThreadXTadModel extends TadModel {
	
	/**
	 * Public constants representing unique identifiers of views
	 */
	public static final String THREADS = Messages.ViewName_Threads;
	public static final String MESSAGE_QUEUES = Messages.ViewName_MessageQueues;
	public static final String SEMAPHORES = Messages.ViewName_Semaphores;
	public static final String MUTEXES = Messages.ViewName_Mutexes;
	public static final String EVENT_FLAGS = Messages.ViewName_EventFlags;
	public static final String TIMERS = Messages.ViewName_Timers;
	public static final String MEMORY_BYTE_POOLS = Messages.ViewName_MemoryBytePools;
	public static final String MEMORY_BLOCK_POOLS = Messages.ViewName_MemoryBlockPools;
	
	/**
	 * Image suitable for console
	 */
	public static final ImageDescriptor THREADX_IMG = 
			Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.tad.azurertos.image.threadx"); //$NON-NLS-1$
	
	/**
	 * Instance initialisers run after super() returns and before the constructor body, so this
	 * object exists before any factory receives it; the eight factories and getRTOS all share this
	 * single instance.
	 */
	protected ThreadXRTOS threadXRTOS = new ThreadXRTOS();
	
	/**
	 * Constructor
	 */
	public ThreadXTadModel() {
		super();
		// Assigns tadConsole and tadLogger here, so both are set before the log is cleared on the
		// next line.
		createLoggingItems();
		getLogger().clear();
		
		// Create factories
		factories = new HashMap<String, TadFactory>(); 
		// Keys are the view-name message texts; a later put with an equal key would replace the
		// earlier factory, so the eight names must stay distinct.
		factories.put(THREADS, new ThreadsFactory(this, memoryReader, variableReader, threadXRTOS, dataCache));
		factories.put(MESSAGE_QUEUES, new MessageQueuesFactory(this, memoryReader, variableReader, threadXRTOS, dataCache));
		factories.put(SEMAPHORES, new SemaphoresFactory(this, memoryReader, variableReader, threadXRTOS, dataCache));
		factories.put(MUTEXES, new MutexesFactory(this, memoryReader, variableReader, threadXRTOS, dataCache));
		factories.put(EVENT_FLAGS, new EventFlagsFactory(this, memoryReader, variableReader, threadXRTOS, dataCache));
		factories.put(TIMERS, new TimersFactory(this, memoryReader, variableReader, threadXRTOS, dataCache));
		factories.put(MEMORY_BYTE_POOLS, new MemoryBytePoolsFactory(this, memoryReader, variableReader, threadXRTOS, dataCache));
		factories.put(MEMORY_BLOCK_POOLS, new MemoryBlockPoolsFactory(this, memoryReader, variableReader, threadXRTOS, dataCache));
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.model.TadModel#isRTOSAvailable()
	 */
	@Override
	protected synchronized RtosAvailability isRTOSAvailable() {
		// Both expressions cast the kernel globals to TX_THREAD_STRUCT pointers, the same casts
		// ThreadXRTOS defines as TX_THREAD_CREATED_PTR and TX_THREAD_CURRENT_PTR.
		String threadCreatedPtr = variableReader.getSize("(struct TX_THREAD_STRUCT*) _tx_thread_created_ptr"); //$NON-NLS-1$
		String threadCurrPtr = variableReader.getSize("(struct TX_THREAD_STRUCT*) _tx_thread_current_ptr"); //$NON-NLS-1$
		// Invalid text from either read gives NOT_USED before any parsing is tried.
		if (!TadFactory.isTextValid(threadCreatedPtr) || !TadFactory.isTextValid(threadCurrPtr)) {
			return RtosAvailability.NOT_USED;
		}
		try {	
		    // Both texts are sizes, not pointer values: a kernel not yet started, with both pointers
		    // still null, counts as AVAILABLE, and its views then list nothing.
		    if ((Long.decode(threadCreatedPtr) > 0) && (Long.decode(threadCurrPtr) > 0)) {
		        return RtosAvailability.AVAILABLE;
		    } else {
		        return RtosAvailability.NOT_USED;
		    }
		} catch (NumberFormatException e) {
			return RtosAvailability.NOT_USED;
		}
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.model.TadModel#getRTOSVersion()
	 */
	@Override
	protected synchronized double getRTOSVersion() {
		// Constant, so no version is detected; ThreadXRTOS.initStructs registers the same eight
		// structure names whatever version it receives.
		return 0.0;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.model.TadModel#getRTOS()
	 */
	@Override
	public Rtos getRTOS() {
		return threadXRTOS;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.model.TadModel#initRTOS(org.eclipse.cdt.dsf.service.DsfSession)
	 */
	@Override
	protected void initRTOS(DsfSession session) {
		// The DSF session goes unused; ThreadXRTOS.init only defers to Rtos.init.
		threadXRTOS.init();
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.model.TadModel#configureFromPreferences()
	 */
	@Override
	protected void configureFromPreferences() {
		// The key is read again on each call; with no stored value and no default,
		// IPreferenceStore.getInt returns 0, and every factory then gets 0.
		int readTimeout = Activator.getDefault().getPreferenceStore().getInt("azureRtosThreadXTimeout"); //$NON-NLS-1$
		factories.forEach((k, v) -> { v.setReadTimeout(readTimeout); });
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.model.TadModel#createLoggingItems()
	 */
	@Override
	protected void createLoggingItems() {
		String tadVersion = Activator.getDefault().getVersionAsString();
		// Each call makes a new console and logger and overwrites the inherited fields; the title
		// is Log_TadConsole formatted with the plug-in version.
		tadConsole = new MessageConsole(String.format(Messages.Log_TadConsole, 
				tadVersion), THREADX_IMG);
		tadLogger = new ThreadXLogger(tadConsole);
	}
}
