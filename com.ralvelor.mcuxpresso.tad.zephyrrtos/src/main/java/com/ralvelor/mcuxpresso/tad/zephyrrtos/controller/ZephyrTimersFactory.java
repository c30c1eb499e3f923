/*
 * Builds the rows of the timers view by walking every kernel object tracked under the "k_timer"
 * type on the target. getData first checks the needed config macros, then reads each timer's
 * members field by field through the inherited reader helpers, gathers the threads on its wait
 * queue, and packs everything into a ZephyrTimer. readTicks parses the text form of a ticks struct
 * into a number. A ReadingException stops the walk and returns ERROR data holding the timers read
 * so far.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;
import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.timers.ZephyrTimer;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOS;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Factory generating the content of the TIMERS view for Zephyr.
 */
@SuppressWarnings("restriction")
public class ZephyrTimersFactory extends ZephyrRtosTadFactory {

	/**
	 * Matches the whole text of a ticks struct and captures what lies between "ticks = " and the
	 * closing brace, e.g. "{ticks = 100}" yields "100".
	 */
	private static final String K_TIMEOUT_STRUCT_TICKS_PATTERN = "\\{ticks = (.*)}";

	/**
	 * Creates a new instance of the factory for TIMERS view.
	 * 
	 * @param model
	 *            The TadModel of Zephyr.
	 * @param memReader
	 *            The memory reader.
	 * @param varReader
	 *            The variable reader.
	 * @param zephyrRTOS
	 *            The RTOS information and helper class.
	 * @param dataCache
	 *            The data cache.
	 */
	public ZephyrTimersFactory(ZephyrTadModel model, MemoryReader memReader, VariableReader varReader,
			ZephyrRTOS zephyrRTOS, TadDataCache dataCache) {
		super(model, memReader, varReader, zephyrRTOS, dataCache);
	}

	@Override
	public TadFactoryData getData() {

		ZephyrRTOSConfig firstMissing;
		// getFirstMissingMacro returns the first listed macro that is absent, or null when both
		// are present. The timer list comes from object tracking, so both object tracking and
		// timer tracing must be enabled.
		if ((firstMissing = (ZephyrRTOSConfig) zephyrRTOS.getFirstMissingMacro(new IRtosConfig[] {
				ZephyrRTOSConfig.CONFIG_TRACING_OBJECT_TRACKING, ZephyrRTOSConfig.CONFIG_TRACING_TIMER })) != null) {
			// The empty data names the missing macro so the view can report which setting is off.
			return this.createEmptyData(firstMissing, ZephyrTadModel.TIMERS);
		}
		List<ZephyrTimer> timerList = new ArrayList<>();
		Long timerAddress;

		try {
			for (Iterator<Long> timerAddrIter = getTrackedObjects("k_timer").iterator(); timerAddrIter.hasNext();) {
				timerAddress = timerAddrIter.next();
				int status = readIntAtAddress(timerAddress, "k_timer", "status");
				long period = readTicks(timerAddress, "k_timer", "period");
				TadValue stopFunction = readLongAndContextAtAddress(timerAddress, "k_timer", "stop_fn");
				TadValue expiryFunction = readLongAndContextAtAddress(timerAddress, "k_timer", "expiry_fn");
				long waitQAddress = readAddressAtAddress(timerAddress, "k_timer", "wait_q");
				getThreadAddressesFromWaitQueue(waitQAddress);

				List<ZephyrSuspendedThreadInfo> suspendedThreads = new ArrayList<>();
				for (Iterator<Long> threadAddrIter = getThreadAddressesFromWaitQueue(waitQAddress).iterator(); threadAddrIter
						.hasNext();) {
					Long threadAddress = threadAddrIter.next();
					// Waiting threads are stored with only address and name; the two-argument
					// constructor leaves the event counts, waitAllEvents and timeout at zero or
					// false.
					ZephyrSuspendedThreadInfo thInfo = new ZephyrSuspendedThreadInfo(threadAddress.longValue(),
							this.readTaskName(threadAddress.longValue()));
					suspendedThreads.add(thInfo);
				}
				long timeout = readAddressAtAddress(timerAddress, "k_timer", "timeout");
				// The raw timeout member is handed to getTimeoutValue, and its result is stored as
				// the timer's next expiry.
				long nextTimeout = getTimeoutValue(timeout);

				ZephyrTimer zephyrTimer = new ZephyrTimer(timerAddress, status, period, nextTimeout, stopFunction,
						expiryFunction, suspendedThreads);
				timerList.add(zephyrTimer);
			}
		} catch (ReadingException e) {
			// Timers read before the failure stay in timerList and are returned with ERROR status
			// instead of being dropped.
			Activator.getDefault().getLogger().exception(e, e.getSummary());
			return new TadFactoryData(this.getTadModel(), timerList, TadFactoryDataStatus.ERROR,
					String.format(Messages.Error_CouldNotGetFactoryData, ZephyrTadModel.TIMERS));
		}
		return new TadFactoryData(this.getTadModel(), timerList, TadFactoryDataStatus.SUCCESS, null);
	}

	/**
	 * Reads the member as text rather than as a number, because period is a struct whose ticks
	 * field must be pulled out. A null result or text that does not match the pattern throws
	 * ReadingException. A captured group that Long.parseLong cannot read as a decimal long raises
	 * NumberFormatException instead.
	 */
	private long readTicks(Long timerAddress, String structName, String memberName) throws ReadingException {
		String neededMember = variableReader.getValueAtAddress(timerAddress, structName, memberName, true);
		if (neededMember != null) {
			Pattern pattern = Pattern.compile(K_TIMEOUT_STRUCT_TICKS_PATTERN);
			Matcher matcher = pattern.matcher(neededMember);
			if (matcher.matches()) {
				return Long.parseLong(matcher.group(1));
			}
		}
		throw new ReadingException();
	}

}
