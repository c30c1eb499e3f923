package com.ralvelor.mcuxpresso.power.core.probe;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.SimpleParser;

import java.util.HashSet;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * AbstractPowerProbe is the generic power probe class to be extended by any Power Probe implementation
 */
public abstract class AbstractPowerProbe extends Observable implements IPowerProbe
{
	/**
	 * Passed as the notification argument when collection stops, so observers can tell a stop
	 * apart from a data update, which passes no argument.
	 */
	public static final String STOPPED_COLLECTION = "stopped collection";
	/** default polling period in us, for detail mode **/
	private static final int DATA_REQUEST_PERIOD_US = 1000;
	/** number of samples in each buffer **/
	private static final int SAMPLES_PER_BUFFER = 679;
	/** number of buffers to drop at start **/
	protected static final int DROP_FIRST_N_BUFFERS = 3;
	/** polling period in us, for average mode **/
	private static final int DATA_REQUEST_PERIOD_AVERAGE_MODE_US =250 * 1000;
	/**
	 * Measurement sources configured for the probe
	 */
	protected Set<MeasurementSource> enabledSources = new HashSet<MeasurementSource>(3);
	/**
	 * Number of measurement sources supported
	 */
	protected int availableSources = 0;
	/** The scheduler for polling data**/
	protected ScheduledExecutorService scheduler = null;
	/** The generic data struct used to abstract processing of all measurement sources. **/
	protected AbstractCurrentData currentData;
	/** polling period in ms, for detail mode **/
	private int pollServerMs = DATA_REQUEST_PERIOD_US / 1000;
	/**total buffer count **/
	protected long bufferCount = 0;
	/**total buffer count for average mode **/
	protected long summaryBufferCount = 0;
	/** The parser for processing data arriving from the probe **/
	protected SimpleParser compactParser;
	
	/**
	 * Picks the polling loop on the next startDataCollection(); changing it while polling has no
	 * effect until a restart.
	 */
	private boolean detailMode;
	
	
	public boolean isDetailMode() {
		return detailMode;
	}

	public void setDetailMode(boolean detailMode) {
		this.detailMode = detailMode;
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe#getPollPeriodMs()
	 */
	@Override
	public int getPollPeriodMs()
	{
		return pollServerMs;
	}
	
	public long getBufferCount()
	{
		return bufferCount;
	}
	public long getSummaryBufferCount()
	{
		return summaryBufferCount;
	}
	public void setBufferCount(long bufferCount)
	{
		this.bufferCount = bufferCount;
	}
	public void setSummaryBufferCount(long bufferCount)
	{
		this.summaryBufferCount = bufferCount;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe#setPollPeriodMs(int)
	 */
	@Override
	public void setPollPeriodMs(int pollPeriodMs)
	{
		// An unchanged period does nothing, so a running collection is not restarted needlessly.
		if (this.pollServerMs != pollPeriodMs)
		{
			this.pollServerMs = pollPeriodMs;
			// in case we are polling now, restart to adjust to new period...
			if (scheduler != null)
			{
				// The restart keeps the current mode and resets both buffer counters to zero.
				stopDataCollection();
				startDataCollection();
			}
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe#startDataCollection()
	 */
	@Override
	public synchronized boolean startDataCollection()
	{
		// Counters are reset first so the detail-mode sample limit is measured from this start
		// only.
		setBufferCount(0);
		setSummaryBufferCount(0);
		if(this.isDetailMode()){
			startDetailed(pollServerMs * 1000);
		}else{
			startAverageMode(DATA_REQUEST_PERIOD_AVERAGE_MODE_US);
		}
		return true;
	}
	/**
	 * Start a thread that polls the probe for data for details Mode
	 */
	private void startDetailed(int period){
		// A start while already polling keeps the existing schedule and only resets the counters.
		if (scheduler == null)
		{
			// One thread, so updateFromProbe() calls never overlap even when a poll runs late.
			scheduler = Executors.newScheduledThreadPool(1);
			scheduler.scheduleAtFixedRate(new Runnable()
			{
				@Override
				public void run()
				{
					// stop once more samples arrived than the current data can hold
					if((getBufferCount() - DROP_FIRST_N_BUFFERS - 1) * SAMPLES_PER_BUFFER > currentData.getMaxSamples())
					{
						// Fires when (bufferCount - 4) * 679 exceeds getMaxSamples(), e.g. 14
						// buffers count as 6790 samples.
						stopDataCollection();
						return ;
					}
					// Exceptions are caught because an uncaught one would cancel all later runs of
					// a fixed-rate task.
					try
					{	
						AbstractPowerProbe.this.updateFromProbe();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}, 0, period, TimeUnit.MICROSECONDS);
		}
	
	}
	
	private void startAverageMode(int period){
		if (scheduler == null)
		{
			scheduler = Executors.newScheduledThreadPool(1);
			scheduler.scheduleAtFixedRate(new Runnable()
			{
				@Override
				public void run()
				{	
					// Caught for the same reason as in detail mode: one failed poll must not end
					// polling.
					try
					{	
						AbstractPowerProbe.this.updateFromProbe();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}, 0, period, TimeUnit.MICROSECONDS);
		}
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe#stopDataCollection()
	 */
	@Override
	public synchronized boolean stopDataCollection()
	{
		if (scheduler != null)
		{
			// Lets a poll already in progress finish, waiting at most one second.
			scheduler.shutdown();
			try
			{
				scheduler.awaitTermination(1, TimeUnit.SECONDS);
			}
			catch (InterruptedException e)
			{
				Reporter.log(e);
			}
			// Cleared so the next start can build a new scheduler; a second stop then sends no
			// second notification.
			scheduler = null;
			setChanged();
			notifyObservers(STOPPED_COLLECTION);
		}
		return true;
	}

	/**
	 * @see com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe#getAvailableSources()
	 */
	@Override
	public int getAvailableSources()
	{
		return availableSources;
	}

	/**
	 * Appends data to the buffer and notify the graph builder to construct traces. This is called by the polled thread
	 * when it get data from the server.
	 * 
	 * @param data The data.
	 */
	public void appendDataToBuffer(byte[] data)
	{
		// An empty buffer is neither parsed nor reported to observers.
		if (data.length > 0)
		{
			// process the RAW buffer
			compactParser.processBuffer(data);
			// Observable only notifies observers after setChanged().
			this.setChanged();
			this.notifyObservers();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe#dispose()
	 */
	@Override
	public void dispose()
	{
		// Only detaches observers; any running collection is not stopped here.
		deleteObservers();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe#getEnabledSources()
	 */
	@Override
	public Set<MeasurementSource> getEnabledSources()
	{
		// Returns the live set, so changes by callers alter the probe's configuration.
		return enabledSources;
	}
	
	/**
	 * Each implementation of the power probe has to specify a way to retrieve new buffers of power data from whichever
	 * source it gets them.
	 */
	protected abstract void updateFromProbe();
	
}
