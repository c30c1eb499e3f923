package com.ralvelor.mcuxpresso.power.core.data;

import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.core.probe.IHardwareConfigOptions;
import com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe;
import com.ralvelor.mcuxpresso.power.core.probe.PowerExtensionManager;
import com.ralvelor.mcuxpresso.power.core.probe.Source;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * This class is responsible for connecting to a probe, configuring to read data,
 * and providing processing capabilities for the data.
 * Configuration for the target hardware specifics is delegated to its extensions.
 */
public abstract class AbstractCurrentData extends Observable implements Observer {

	/**
	 * Looked up lazily from the extension manager and reused afterwards; if the manager returns
	 * null it is asked again on the next call.
	 */
	private static AbstractCurrentData instance = null;

	public static AbstractCurrentData getDefault() {
		if (instance == null) {
			instance = PowerExtensionManager.getCurrentData();
		}
		return instance;
	}

	/**
	 * A set of events to report to observers.
	 *
	 */
	public enum CurrentMessage {
		DELETED_DATA, MAX_SAMPLES_SET, CONFIGURED, UNCONFIGURED, INIT_FAILED_IN_CYCLE, CONFIG_FAILED_IN_CYCLE;
	}

	// Is detail mode active
	private boolean detailMode = false;

	// Our probe - needed for reading from probe
	protected IPowerProbe probe = null;

	private int cycleDataRate;

	// Maximum number of samples
	private int maxSamples = 100000;

	// Scheduler used to schedule up probes in a cycle
	private ScheduledExecutorService scheduler = null;

	// Total number of samples we've received in this session
	private long totalSamples = 0;

	// Source we want to read
	private MeasurementSource lastConfiguredSource = null;

	// Last sample rate in us
	private int lastRate = -1;

	// Data set when in detail mode
	private ScaledDataProvider scaledDataProvider;

	//List of all the sources that we can query
	protected MeasurementSource[] sources;

	public AbstractCurrentData() {
		super();
	}

	public abstract byte getHeaderAvg();

	public abstract byte getHeader();

	/**
	 * Initialises some system (including communicating with any external hardware).
	 */
	public abstract boolean init();

	/**
	 * Set the maximum number of samples saved to the data set
	 *
	 * @param maxSamples
	 */
	public void setMaxSamples(int maxSamples) {
		this.maxSamples = maxSamples;
		setChanged();
		notifyObservers(CurrentMessage.MAX_SAMPLES_SET);
	}

	/**
	 * Stops a cycling mode where the configuration will be seamlessly changed
	 * and a continuous data stream obtained.
	 *
	 */
	public void stopCycling() {
		if (scheduler == null) {
			return;
		}

		// shutdownNow interrupts a running startNext; clearing the field makes isCycling false and
		// lets startCycling create a new scheduler.
		scheduler.shutdownNow();
		scheduler = null;
	}

	/**
	 * Checks to see if we are currently cycling - that is reading multiple inputs
	 * transparently.
	 *
	 * @return
	 */
	public boolean isCycling() {
		if (scheduler != null) {
			return true;
		}
		return false;
	}

	/**
	 * This method starts a cycling mode, where the configuration is seemlessly changed
	 * and a continuous data stream obtained.
	 *
	 * @param cycleDataRate
	 *            Sample period used when configuring each input, in microseconds.
	 */
	public void startCycling(int cycleDataRate) {
		// Calls made while already cycling are ignored, so the first rate stays in force until
		// stopCycling.
		if (scheduler != null) {
			return;
		}
		this.cycleDataRate = cycleDataRate;
		detailMode = false; // Current always starts in non-detail mode
		// A single thread means successive startNext runs never overlap.
		scheduler = Executors.newScheduledThreadPool(1);
		TimeUnit unit = TimeUnit.MILLISECONDS;
		totalSamples = 0; // Reset in preparation

		// Change to next input every second
		scheduler.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				try {
					startNext();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 0, 1000, unit);
	}

	/**
	 * Tries to initialise the input system ready to receive data
	 *
	 * @return true if we succeeded, false if problem
	 */
	public boolean init(IPowerProbe powerProbe) {

		// Remove any old probe that we may have hanging around
		removeOldProbe();

		probe = powerProbe;

		// Registering here makes probe events reach update, which passes them on to this object's
		// observers.
		probe.addObserver(this);

		return probe.init();
	}

	/**
	 * This is used to start the next sample
	 */
	protected void startNext() {

		// Work out which probe input we're probing and get the next one in the list
		MeasurementSource lastMs = getLastConfiguredSource();
		// Index 0 is used when nothing is configured yet or the last source is not in the list
		// (identity comparison). Running past the end wraps round to 0.
		int sourceIndex = 0;
		if (lastMs != null) {
			for (int i = 0; i < getSources().length; i++) {
				if (getSources()[i] == lastMs) {
					sourceIndex = i + 1;
					break; // jump out - we found current one
				}
			}
		}

		if (sourceIndex >= getSources().length) {
			sourceIndex = 0;
		}

		// Do it all again
		removeOldProbe();

		// Initialise another probe
		boolean initOk = init(createProbe());

		if (!initOk) {
			stopCycling();
			this.setChanged();
			notifyObservers(CurrentMessage.INIT_FAILED_IN_CYCLE);
			return;
		}
		// Detail mode carries over from the previous configure call.
		configure(getSources()[sourceIndex], true, cycleDataRate, detailMode);

		// An empty string means success.
		String errorString = start();
		if (!errorString.isEmpty()) {
			// Problem in cycling.
			stopCycling();
			this.setChanged();
			notifyObservers(CurrentMessage.CONFIG_FAILED_IN_CYCLE);
			return;
		}

	}

	/**
	 * Tries to configure the input system ready to receive data
	 *
	 * @param source
	 *            Source to configure
	 * @param enable
	 *            true to turn on reporting for this probe
	 * @param period_us
	 *            The sample period to be used.
	 * @param detailMode
	 *            Whether detail mode should be used with this probe
	 * @return
	 */
	public boolean configure(MeasurementSource source, boolean enable, int period_us, boolean detailMode) {

		boolean success = probe.configurePowerProbe(source, enable, period_us, detailMode);

		// We only change if success or other methods will be confused.
		if (success) {
			lastConfiguredSource = source;
			lastRate = period_us;
		}

		// We change it anyway
		this.detailMode = detailMode;
		// Detail mode restarts the sample count for this configuration.
		if (this.detailMode) {
			totalSamples = 0;
		}

		// Notify them change has happened
		setChanged();
		notifyObservers(enable ? CurrentMessage.CONFIGURED : CurrentMessage.UNCONFIGURED);
		return success;
	}

	public boolean deleteData() {
		// sources must be set by the subclass before this is called. This method always returns
		// true.
		for (MeasurementSource s : sources) {
			s.deleteData();
		}

		scaledDataProvider = null;

		totalSamples = 0;
		setChanged();
		notifyObservers(CurrentMessage.DELETED_DATA);

		return true;
	}

	/**
	 * Starts up any data collection: can be called once a probe contains
	 * a configuration
	 * @return
	 */
	public String start() {
		String errorString = "";
		// In detail mode, all stored data is discarded before each start.
		if (detailMode == true)	{
			deleteData();
		}
		// Each enabled source replaces scaledDataProvider, so only the last one's provider is
		// kept. The first failure returns before collection is started.
		for (Iterator<MeasurementSource> iterator = probe.getEnabledSources().iterator(); iterator.hasNext();) {
			MeasurementSource s = iterator.next();
			errorString = prepareScaledData(s);
			if (!errorString.isEmpty()) {
				return errorString;
			}
		}

		if (!probe.startDataCollection()	) {
			errorString = "Failed to start data collection";
		}

		return errorString;
	}

	/**
	 * Returns a list of the sources
	 *
	 * @return
	 */
	public MeasurementSource[] getSources() {
		return sources;
	}

	public MeasurementSource getLastConfiguredSource() {
		return lastConfiguredSource;
	}

	/**
	 * Removes any existing probe being used
	 */
	public void removeOldProbe() {
		if (probe != null) {
			probe.dispose();
			probe = null;
		}
	}

	public int getLastRate() {
		return lastRate;
	}

	public boolean isDetailMode() {
		return detailMode;
	}

	public int getMaxSamples() {
		return maxSamples;
	}

	public long getTotalSamples() {
		return totalSamples;
	}

	/**
	 * Stop any data collection
	 * @return true if method was able to stop the Probe
	 */
	public boolean stop() {
		// stop the cycling always
		stopCycling();

		// stop the probe
		if (probe != null) {
			// Returns false when no probe is attached.
			return probe.stopDataCollection();
		} else {
			return false;
		}

	}

	public abstract MeasurementSource getMeasurementSource(byte sourceNumber);

	public abstract void setCircuitSources(MeasurementSource msrcs[]);

	public ScaledDataProvider getScaledDataProvider() {
		return scaledDataProvider;
	}

	protected String prepareScaledData(MeasurementSource source) {
		String result = "";
				// The old provider is dropped before allocating so its buffer can be reclaimed.
				// After an OutOfMemoryError the provider stays null and the message is returned.
				scaledDataProvider = null;

				System.gc(); // Request garbage be collected - note that this isn't
				// guaranteed

				try
				{
					scaledDataProvider = new ScaledDataProvider(maxSamples, source.getTimeDelta(),
							source.getConversionFactor());
				}
				catch (OutOfMemoryError e)
				{
					result = "Ran out of memory when trying to allocate sample buffer with " + maxSamples
							+ " elements. \nTry reducing sample period or increaing the memory allocated to the JVM.";
				}
				return result;
	}

	public MeasurementSource getMeasurementSource(Source source) {
		// Source ids are offset by 3 from array indices. An id below 3, or one past the array,
		// throws.
		return sources[source.getId() - 3];
	}


	protected abstract IPowerProbe createProbe();

	public IPowerProbe getProbe() {
		return this.probe;
	}


	/**
	 * Gets the hardware configuration options.
	 */
	public abstract IHardwareConfigOptions getHardwareConfigOptions();

	public void addSamples(long samples) {
		totalSamples += samples;
	}

	@Override
	public void update(Observable o, Object arg) {

		// Only probe messages are forwarded, with arg unchanged.
		if (o instanceof IPowerProbe ) {
			// We obtain messages from our probe and pass them to our own observers
			setChanged();
			notifyObservers(arg);
		}
	}

}
