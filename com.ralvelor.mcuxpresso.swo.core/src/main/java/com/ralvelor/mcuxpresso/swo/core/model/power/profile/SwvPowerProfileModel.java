/*
 * Pairs each ITM PC-sample packet with the power sample nearest in time, so that functions build
 * up power consumption figures. processPacket passes each PC packet to the base profile through
 * sawSleep or sawPc and then queues it. Power samples are passed through the SourceManager and
 * queued as well. A single scheduled thread, started by start() and stopped by stop(), runs
 * correlate every 10 ms. Each pass matches queued packets to samples and hands a packet to process
 * only when the trigger filter is off at the matched sample's time. The two queues share their
 * counters and an overflow flag, which clearData resets.
 */
package com.ralvelor.mcuxpresso.swo.core.model.power.profile;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.power.ISwvPowerModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.power.PowerSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.Source;
import com.ralvelor.mcuxpresso.swo.core.model.power.SourceManager;
import com.ralvelor.mcuxpresso.swo.core.model.power.TriggerFilter;
import com.ralvelor.mcuxpresso.swo.core.model.power.TriggerSample;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunction;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class SwvPowerProfileModel extends SwvProfileModel implements ISwvPowerModel {

	private static final String POWER = "power";

	/**
	 * Set once either queue passes its threshold. Both add methods then drop all input, so the
	 * error event fires only once until clearData clears the flag.
	 */
	private AtomicBoolean dataProccesingErrorRequested = new AtomicBoolean(false);
	/**
	 * These counters follow the queue sizes. They rise in the add methods and fall in correlate,
	 * so the size check never has to walk a concurrent queue.
	 */
	private AtomicLong pcPacketsCounter = new AtomicLong();
	private AtomicLong powerSamplesCounter = new AtomicLong();

	private ISwvPowerModel.GPIOFilterType trigger = ISwvPowerModel.GPIOFilterType.NONE;
	private boolean filterSamplesBeforeTrigger;
	private Map<Integer, Long> triggerValueMap;
	private String triggerSignal = "";
	private boolean isGPIOConfigChanged = false;
	private TriggerFilter triggerFilter;

	public static final String DATA_PROCCESING_ERROR = "Data processing error";

	public class TimestampCorrelator {

		/**
		 * The check uses >, so a queue can hold 500001 entries before the next add trips the
		 * error.
		 */
		private static final int QUEUE_SIZE_THRESHOLD = 500000;
		private ConcurrentLinkedDeque<PowerSample> powerSamples = new ConcurrentLinkedDeque<>();
		private ConcurrentLinkedQueue<DwtPcSampleItmPacket> pcPackets = new ConcurrentLinkedQueue<>();
		/**
		 * -1 means no power sample has arrived yet. The first sample's time replaces it.
		 */
		public double firstAnalogTime = -1;
		private ScheduledExecutorService scheduler;

		public void addPowerSamples(PowerSample powerSample) {
			if (dataProccesingErrorRequested.get()) {
				return;
			}

			if (powerSamplesCounter.get() > QUEUE_SIZE_THRESHOLD) {
				dataProccesingErrorRequested.set(true);
				reportDataProccesingError();
				return;
			}

			// The sample returned by the SourceManager is the one queued. Its time is what
			// correlate compares against.
			powerSample = sourceManager.processSample(powerSample);

			powerSamples.add(powerSample);
			powerSamplesCounter.getAndIncrement();

			if (firstAnalogTime == -1) {
				firstAnalogTime = powerSample.getTime();
			}
		}

		public void addPCPacket(DwtPcSampleItmPacket packet) {
			if (dataProccesingErrorRequested.get()) {
				return;
			}

			if (pcPacketsCounter.get() > QUEUE_SIZE_THRESHOLD) {
				dataProccesingErrorRequested.set(true);
				reportDataProccesingError();
				return;
			}

			pcPackets.add(packet);
			pcPacketsCounter.getAndIncrement();
		}

		public void correlate() {

			// remove a PC sample packet that occurred before the first analog sample
			Iterator<DwtPcSampleItmPacket> pcPacketsIterator = pcPackets.iterator();
			// The break means at most one early packet is dropped per pass. While firstAnalogTime
			// is still -1, no timestamp is compared as earlier.
			while (pcPacketsIterator.hasNext()) {
				DwtPcSampleItmPacket pcPacket = pcPacketsIterator.next();
				if (pcPacket.getPacketTimestamp().getRawValue() < firstAnalogTime) {
					pcPacketsIterator.remove();
					break;
				}
			}

			DwtPcSampleItmPacket packet = null;

			// The packet is peeked, not polled, so it stays queued when no sample reaches its time
			// yet; a later pass retries it.
			while ((packet = pcPackets.peek()) != null) {
				double packetTimestamp = packet.getPacketTimestamp().getRawValue();

				PowerSample lastElem = powerSamples.peekLast();

				// Matching needs at least one sample at or after the packet time, because the
				// nearest sample may still lie ahead.
				if (lastElem == null || lastElem.getTime() < packetTimestamp) {
					// no matching analog samples - return
					return;
				}
				PowerSample prevPowerSample = null;
				Iterator<PowerSample> powerSampleInterator = powerSamples.iterator();

				PowerSample closestAnalogSample = null;
				PowerSample lastSampleToRemove = null;

				// Example: samples at 10, 20 and 30 with a packet at 24. The pair (10,20) lies
				// wholly before 24, so 10 is marked for removal. For the pair (20,30), the left
				// distance is 4 and the right is 6, so 20 is chosen. Ties go to the earlier
				// sample. If only one sample is queued, no pair exists and nothing matches.
				while (powerSampleInterator.hasNext()) {

					PowerSample powerSample = powerSampleInterator.next();

					if (prevPowerSample != null) {
						if (prevPowerSample.getTime() < packetTimestamp && powerSample.getTime() < packetTimestamp) {
							lastSampleToRemove = prevPowerSample;
						} else {
							if (powerSample.getTime() >= packetTimestamp) {

								double leftDistance = packetTimestamp - prevPowerSample.getTime();
								double rightDistance = powerSample.getTime() - packetTimestamp;

								if (leftDistance <= rightDistance) {
									closestAnalogSample = prevPowerSample;
									break;
								}
								closestAnalogSample = powerSample;
								break;
							}
						}
					}
					prevPowerSample = powerSample;
				}
				// Removes every sample up to the marked one. The sample just before the packet
				// stays queued for the next packet, and the counter is kept in step.
				if (lastSampleToRemove != null) {
					powerSampleInterator = powerSamples.iterator();
					while (powerSampleInterator.hasNext()) {
						PowerSample powerSample = powerSampleInterator.next();
						if (powerSample.getTime() <= lastSampleToRemove.getTime()) {
							powerSampleInterator.remove();
							powerSamplesCounter.getAndDecrement();
						} else {
							break;
						}
					}
				}
				// The packet is polled below whether or not it matched, so a packet with no pair
				// is dropped.
				if (closestAnalogSample != null) {
					packet.setPowerConsumption(closestAnalogSample);
					// If triggerFilter were null, no packet would be processed at all.
					if (triggerFilter != null
							&& triggerFilter.isTriggerFilterOn(closestAnalogSample.getTime()) == false) {
						process(packet);
					}
				}
				pcPackets.poll();
				pcPacketsCounter.getAndDecrement();
			}
		}

		/**
		 * Clearing the flag lets both add methods accept data again after an overflow.
		 */
		public void clearData() {
			pcPackets.clear();
			powerSamples.clear();
			firstAnalogTime = -1;

			dataProccesingErrorRequested.set(false);
			pcPacketsCounter.set(0);
			powerSamplesCounter.set(0);
		}

		/**
		 * The null check stops a second scheduler from starting. The zero initial delay makes the
		 * first pass run at once.
		 */
		public void startTimeCorrelation() {
			if (scheduler == null) {
				scheduler = Executors.newSingleThreadScheduledExecutor();
				scheduler.scheduleAtFixedRate(new Runnable() {
					public void run() {
						correlate();
					}
				}, 0, 10, TimeUnit.MILLISECONDS);
			}
		}

		/**
		 * Gives a running correlate pass up to one second to finish, then interrupts it. Setting
		 * the field to null lets startTimeCorrelation create a fresh scheduler.
		 */
		public void stopTimeCorrelation() {
			if (scheduler != null) {
				scheduler.shutdown();
				try {
					if (!scheduler.awaitTermination(1, TimeUnit.SECONDS)) {
						scheduler.shutdownNow();
					}
				} catch (InterruptedException e) {
					scheduler.shutdownNow();
				}
				scheduler = null;
			}
		}
	}

	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private int powerSampleRate = 50000;
	private SourceManager sourceManager;
	private TimestampCorrelator timeStampCorrelator;

	private double referencePowerConsumption = 0;

	/**
	 * sourceManager is set before the correlator is built, since addPowerSamples calls it. The
	 * trigger filter receives this model.
	 */
	public SwvPowerProfileModel(ISwoTraceModel swvModel) throws Exception {
		super(swvModel);
		this.sourceManager = new SourceManager(swvModel);
		this.timeStampCorrelator = new TimestampCorrelator();
		this.triggerFilter = new TriggerFilter(this);
	}

	public void reportDataProccesingError() {
		// The old value is null, so listeners always see a change.
		observableSupport.firePropertyChange(DATA_PROCCESING_ERROR, null, Boolean.valueOf(true));
	}

	public SourceManager getSourceManager() {
		return sourceManager;
	}

	public int getPowerSampleRate() {
		return powerSampleRate;
	}

	public void setPowerSampleRate(int sampleRate) {
		this.powerSampleRate = sampleRate;
	}

	@Override
	public void clear() {
		super.clear();
		// Empties both queues and resets the counters and error flag, as well as the profile data
		// cleared by the superclass.
		timeStampCorrelator.clearData();
		referencePowerConsumption = 0.0;
		functionBuckets.clear();
	}

	@Override
	public SwvComponent getSwvComponent() {
		return SwvComponent.POWER_PROFILE;
	}

	public void addPowerSamples(PowerSample powerSamples) {
		timeStampCorrelator.addPowerSamples(powerSamples);

	}

	public void start() {
		// Clearing first keeps data from an earlier run out of the new correlation.
		this.timeStampCorrelator.clearData();
		timeStampCorrelator.startTimeCorrelation();
	}

	public void stop() {
		timeStampCorrelator.stopTimeCorrelation();
	}

	/**
	 * Only DwtPcSampleItmPacket instances are handled; every other packet is ignored.
	 */
	@Override
	public void processPacket(ItmPacket packet) throws UnrecognisedPacketException {

		// special handling for correlation of analog data and PC samples
		if (packet instanceof DwtPcSampleItmPacket) {
			DwtPcSampleItmPacket pcPacket = (DwtPcSampleItmPacket) packet;
			if (pcPacket.isSleepPacket()) {
				sawSleep();
			} else {
				// The mask reads the 32-bit PC as unsigned. For example, a PC of -2 becomes
				// 0xFFFFFFFE.
				sawPc((((DwtPcSampleItmPacket) packet).getPc() & 0xFFFFFFFFL));
			}
			timeStampCorrelator.addPCPacket(pcPacket);
		}
	}

	@Override
	protected void saw(long pc, SwvFunction function) throws UnrecognisedPacketException {
		if (function == null) {
			throw new UnrecognisedPacketException("Unable to find a function for PC=0x" + Long.toHexString(pc));
		} else if (!function.isPCValid(pc)) {
			throw new UnrecognisedPacketException(
					"PC not in function or not instruction starting on PC=0x" + Long.toHexString(pc));
		}
	}

	/**
	 * Called from correlate after setPowerConsumption has been set on the packet. Sleep packets
	 * count against sleepFunction with pc 0.
	 */
	public void process(DwtPcSampleItmPacket pcPacket) {

		long pc;
		SwvFunction function;

		if (pcPacket.isSleepPacket()) {
			pc = 0;
			function = sleepFunction;
		} else {
			pc = pcPacket.getPc() & 0xFFFFFFFFL;
			function = functionBuckets.lookupFunction(pc);
		}
		double powerVal = pcPacket.getPowerConsumption().getVal();
		// The reference total and count include packets whose PC maps to no function.
		referencePowerConsumption += powerVal;
		referenceCount++;

		if (function != null) {
			function.updatePowerConsumption(powerVal);
			updateFunctionStats(pc, function);
		}
	}

	public double getReferencePowerConsumption() {
		return referencePowerConsumption;
	}

	@Override
	public ISwvPowerModel.GPIOFilterType getTrigger() {
		return trigger;
	}
	
	@Override
	public void setTrigger(ISwvPowerModel.GPIOFilterType trigger) {
		this.trigger = trigger;
	}

	@Override
	public boolean isFilterSamplesBeforeTrigger() {
		return filterSamplesBeforeTrigger;
	}

	@Override
	public void setFilterSamplesBeforeTrigger(boolean filterSamplesBeforeTrigger) {
		this.filterSamplesBeforeTrigger = filterSamplesBeforeTrigger;
	}

	@Override
	public Map<Integer, Long> getTriggerValueMap() {
		return triggerValueMap;
	}

	@Override
	public void setTriggerValueMap(Map<Integer, Long> triggerValueMap) {
		this.triggerValueMap = triggerValueMap;
	}

	@Override
	public String getTriggerSignal() {
		return triggerSignal;
	}

	@Override
	public void setTriggerSignal(String triggerSignal) {
		this.triggerSignal = triggerSignal;
	}

	@Override
	public boolean isGPIOConfigChanged() {
		return isGPIOConfigChanged;
	}

	@Override
	public void setGPIOConfigChanged(boolean isGPIOConfigChanged) {
		this.isGPIOConfigChanged = isGPIOConfigChanged;
	}

	@Override
	public void clearTriggerFilter() {
		// The trigger filter is created once, in the constructor, so reset reuses the same
		// instance.
		triggerFilter.reset();
	}

	@Override
	public boolean isTriggerFilterOn(double time) {
		return triggerFilter.isTriggerFilterOn(time);
	}

	@Override
	public void addTriggerSample(TriggerSample ts) {
		triggerFilter.addTriggerSample(ts);

	}

	/**
	 * Returns the first source whose lower-cased name contains "power". It returns null when no
	 * source matches or when reading the list throws IOException.
	 */
	public Source getPowerSource() {
		try {
			return getSourceManager().getSourcesList().stream()
					.filter(i -> i.getSourceName().toLowerCase().contains(POWER)).findFirst().orElse(null);
		} catch (IOException e) {
			return null;
		}

	}

	
}
