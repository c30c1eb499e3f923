/*
 * Collects power samples into a concurrent queue whose add override does four things for each
 * sample: it runs the sample through the source manager, marks it plottable unless hidden
 * collection is on, appends a derived power-consumption sample where one applies, and notifies
 * listeners. The model subscribes to no ITM packet types and its packet handler does nothing, so
 * samples come in through addSample or through the queue returned by getData. GPIO trigger
 * settings are held here and read back by the TriggerFilter built in the constructor. That filter
 * receives trigger samples and answers, for a given time, whether the trigger filter is on. Clear
 * and disk-space events reach listeners as property changes.
 */
package com.ralvelor.mcuxpresso.swo.core.model.power;

import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;

import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * This class serves for holding the subscription & retrieval of the power consumption data
 *
 */
public class SwvPowerModel extends AbstractSwvPacketConsumer implements ISwvPowerModel
{
	private class PowerConcurrentLinkedQueue extends ConcurrentLinkedQueue<PowerSample>
	{
		private static final long serialVersionUID = 2381716861981967686L;

		@Override
		public boolean add(PowerSample sample)
		{
			// The source manager may return a different object, so the rest of the method works on
			// its result, and the plottable flag is set on the processed sample rather than on the
			// one passed in.
			sample = sourceManager.processSample(sample);
			sample.setIsPlottable(!hiddenCollect);
			boolean added = super.add(sample);		
			// The derived sample is inserted right after its source sample, and whether that
			// insert succeeds is not reflected in the returned value.
			PowerSample powerConsumptionSample = createPowerConsumptionSample(sample); 
			if(powerConsumptionSample != null)
			{
				powerConsumptionSample.setIsPlottable(!hiddenCollect);
				super.add(powerConsumptionSample);
			}
		    // Listeners get the processed source sample, not the derived one, with the inner
		    // queue's class name as the property name.
		    observableSupport.firePropertyChange(getClass().getName(), null, sample);
		    return added;
		}
	}

	public static final String CLEAR_EVENT = "Clear Event";
	public static final String DISK_SPACE_ERROR = "Disk space error";
	
	/**
	 * Negative until set; only a value above zero lets current readings be scaled into power.
	 */
	private double referenceVoltage = -1;
	private boolean hiddenCollect;
	private double timestamp = 0;
	private GPIOFilterType trigger = GPIOFilterType.NONE;
	private boolean filterSamplesBeforeTrigger;
	private Map<Integer, Long> triggerValueMap;
	private String triggerSignal = ""; //$NON-NLS-1$
	private boolean isGPIOConfigChanged = false;
	private TriggerFilter triggerFilter;

	/**
	 * Initialised before the constructor body runs, while sourceManager is still null, so no
	 * sample can be added until construction finishes.
	 */
	private Queue<PowerSample> dataQueue = new PowerConcurrentLinkedQueue();
	private SourceManager sourceManager;
	
	public SwvPowerModel(ISwoTraceModel model)
	{
		super(model);
		sourceManager = new SourceManager(model);
		// TriggerFilter reads this model's trigger settings while they still hold their defaults;
		// clearTriggerFilter makes it read them again.
		triggerFilter = new TriggerFilter(this);
	}

	@Override
	public boolean doLag()
	{
		return false;
	}
	
	@Override
	public void dispose()
	{
		dataQueue.clear();
	}

	@Override
	public void configure()
	{
	}

	@Override
	public void unconfigure()
	{
	}

	@Override
	public SwvComponent getSwvComponent()
	{
		return SwvComponent.POWER;
	}

	public Queue<PowerSample> getData()
	{
		return dataQueue;
	}
	
	public void addSample(PowerSample s)
	{
		dataQueue.add(s);
	}
	
	@Override
	public void addTriggerSample(TriggerSample ts) 
	{
		triggerFilter.addTriggerSample(ts);
	}

	public double getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(double timestamp)
	{
		this.timestamp = timestamp;
	}

	@Override
	public void clear()
	{
		if (dataQueue != null)
		{
			dataQueue.clear();
		}
	}

	@Override
	public void processPacket(ItmPacket packet) throws UnrecognisedPacketException
	{
	}

	@Override
	public EnumSet<ItmPacketTypes> getExpectedPackets()
	{
		return EnumSet.noneOf(ItmPacketTypes.class);
	}

	public void setHiddenCollect(boolean hiddenCollect)
	{
		this.hiddenCollect = hiddenCollect;
	}

	public boolean isHiddenCollect()
	{
		return hiddenCollect;
	}

	public double getReferenceVoltage()
	{
		return referenceVoltage;
	}

	public void setReferenceVoltage(double referenceVoltage)
	{
		this.referenceVoltage = referenceVoltage;
	}	
	
	private PowerSample createPowerConsumptionSample(PowerSample sample)
	{
		PowerSample newSample = null;
		int sourceId = sample.getSourceId();
		// Scales value, min and max by the reference voltage and uses source id -1; for example,
		// an average of 2 with min 1 and max 3 at 3.3 gives 6.6, 3.3 and 9.9. A current source
		// with no positive voltage falls through to the power-source check below.
		if(sourceManager.isCurrentSource(sourceId)  && referenceVoltage > 0)
		{
			// Only average samples yield a derived sample; any other kind, or a source that is
			// neither current nor power, leaves the result null.
			if(sample instanceof PowerAverageSample)
			{
				newSample = new PowerConsumptionAverageSample(
					sample.getTime(), 
					sample.getVal() * referenceVoltage, 
					((PowerAverageSample)sample).getMin() * referenceVoltage, 
					((PowerAverageSample)sample).getMax() * referenceVoltage, 
					-1);
			}
		}
		else if(sourceManager.isPowerSource(sourceId))
		{
			if (sample instanceof PowerAverageSample)
			{
				// Power readings are copied unchanged and keep their own source id.
				newSample = new PowerConsumptionAverageSample(
					sample.getTime(), 
					sample.getVal(), 
					((PowerAverageSample)sample).getMin(), 
					((PowerAverageSample)sample).getMax(), 
					sourceId);
			}
		}
		return newSample;
	}
	
	public SourceManager getSourceManager()
	{
		return sourceManager;
	}
	
	public void reportClearEvent() 
	{
		// Listeners tell the two events apart by property name; the new value is always true.
		observableSupport.firePropertyChange(CLEAR_EVENT, null, true);
	}

	public void reportDiskSpaceError() 
	{
		observableSupport.firePropertyChange(DISK_SPACE_ERROR, null, true);
	}

	@Override
	public GPIOFilterType getTrigger()
	{
		return trigger;
	}

	@Override
	public void setTrigger(GPIOFilterType trigger)
	{
		this.trigger = trigger;
	}

	@Override
	public boolean isFilterSamplesBeforeTrigger()
	{
		return filterSamplesBeforeTrigger;
	}

	@Override
	public void setFilterSamplesBeforeTrigger(boolean filterSamplesBeforeTrigger)
	{
		this.filterSamplesBeforeTrigger = filterSamplesBeforeTrigger;
	}

	@Override
	public Map<Integer, Long> getTriggerValueMap()
	{
		return triggerValueMap;
	}

	@Override
	public void setTriggerValueMap(Map<Integer, Long> triggerValueMap)
	{
		this.triggerValueMap = triggerValueMap;
	}

	@Override
	public String getTriggerSignal()
	{
		return triggerSignal;
	}

	@Override
	public void setTriggerSignal(String triggerSignal)
	{
		this.triggerSignal = triggerSignal;
	}

	@Override
	public boolean isGPIOConfigChanged()
	{
		return isGPIOConfigChanged;
	}

	@Override
	public void setGPIOConfigChanged(boolean isGPIOConfigChanged)
	{
		this.isGPIOConfigChanged = isGPIOConfigChanged;
	}

	@Override
	public boolean isTriggerFilterOn(double time)
	{
		return triggerFilter.isTriggerFilterOn(time);
	}

	@Override
	public void clearTriggerFilter()
	{
		triggerFilter.reset();		
	}
}
