/*
 * Connects the generic TAD model to Zephyr. It owns one ZephyrRTOS helper that is shared by five
 * view factories, stored in factories under their view names. Zephyr counts as present when the
 * _kernel variable, the z_kernel struct and the k_thread struct all report positive sizes.
 * initRTOS loads config macros from the debug session, and configureFromPreferences pushes one
 * read timeout to every factory.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.model;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.rtos.Rtos;
import com.ralvelor.mcuxpresso.tad.common.rtos.RtosAvailability;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrEventsFactory;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrMutexesFactory;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrSemaphoresFactory;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrThreadsFactory;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrTimersFactory;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.logger.ZephyrLogger;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOS;

import java.util.HashMap;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.console.MessageConsole;

@SuppressWarnings("restriction")
public class ZephyrTadModel extends TadModel {

	// View names
	public static final String THREADS = Messages.ViewName_Threads;
	public static final String MUTEXES = Messages.ViewName_Mutexes;
	public static final String SEMAPHORES = Messages.ViewName_Semaphores;
	public static final String TIMERS = Messages.ViewName_Timers;
	public static final String EVENTS = Messages.ViewName_Events;

	// Image
	public static final ImageDescriptor ZEPHYR_IMG = Activator.getDefault()
			.getImageDescriptor("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.zephyr"); //$NON-NLS-1$

	// RTOS Helper and info
	protected ZephyrRTOS zephyrRTOS;

	public ZephyrTadModel() {

		super();
		// Must be assigned before the factories are built, since each factory receives this
		// reference.
		this.zephyrRTOS = new ZephyrRTOS();
		// Creates tadLogger, which getLogger() on the next line relies on.
		createLoggingItems();
		this.getLogger().clear();

		// Every factory gets the same inherited readers and data cache, so they share cached
		// target data.
		factories = new HashMap<>();
		factories.put(THREADS, new ZephyrThreadsFactory(this, memoryReader, variableReader, zephyrRTOS, dataCache));
		factories.put(MUTEXES, new ZephyrMutexesFactory(this, memoryReader, variableReader, zephyrRTOS, dataCache));
		factories.put(SEMAPHORES, new ZephyrSemaphoresFactory(this, memoryReader, variableReader, zephyrRTOS, dataCache));
		factories.put(TIMERS, new ZephyrTimersFactory(this, memoryReader, variableReader, zephyrRTOS, dataCache));
		factories.put(EVENTS, new ZephyrEventsFactory(this, memoryReader, variableReader, zephyrRTOS, dataCache));
	}

	@Override
	protected synchronized RtosAvailability isRTOSAvailable() {

		String kernelGlobalVarSize = variableReader.getSize("_kernel");
		String kernelStructSize = variableReader.getStructSize("z_kernel");
		String threadStructSize = variableReader.getStructSize("k_thread");

		// All three size strings must pass isTextValid, and each must then decode to a value above
		// zero.
		if (TadFactory.isTextValid(kernelGlobalVarSize) && TadFactory.isTextValid(kernelStructSize)
				&& TadFactory.isTextValid(threadStructSize)) {
			try {
				// Long.decode accepts decimal, "0x" hex or leading-zero octal, e.g. "0x40" is 64.
				// Text it rejects falls into the catch and ends as NOT_USED.
				if (Long.decode(kernelGlobalVarSize) > 0 && Long.decode(kernelStructSize) > 0
						&& Long.decode(threadStructSize) > 0) {
					return RtosAvailability.AVAILABLE;
				}
			} catch (NumberFormatException ex) {
				// stop here, Zephyr is not available.
			}
		}
		return RtosAvailability.NOT_USED;
	}

	@Override
	protected synchronized double getRTOSVersion() {
		// The version is not read from the target; 0.0 is always returned.
		return 0.0;
	}

	@Override
	public Rtos getRTOS() {
		return this.zephyrRTOS;
	}

	@Override
	protected void initRTOS(DsfSession session) {
		this.zephyrRTOS.init();
		// The macros loaded here are what the factories query through getFirstMissingMacro before
		// reading objects.
		this.zephyrRTOS.loadConfigMacros(session);
	}

	@Override
	protected void configureFromPreferences() {
		// Read the timeout and set this value to the factories.
		final int readTimeout = Activator.getDefault().getPreferenceStore().getInt("zephyrRtosTimeout"); //$NON-NLS-1$
		// An unset key makes getInt return 0, and that 0 is then applied to every factory.
		factories.forEach((viewName, factory) -> factory.setReadTimeout(readTimeout));
	}

	@Override
	protected void createLoggingItems() {
		final String tadVersion = Activator.getDefault().getVersionAsString();
		// The console title embeds the plug-in version, and the Zephyr image serves as its icon;
		// the logger writes to this console.
		tadConsole = new MessageConsole(String.format(Messages.Log_TadConsole, tadVersion), ZEPHYR_IMG);
		tadLogger = new ZephyrLogger(tadConsole);
	}
}
