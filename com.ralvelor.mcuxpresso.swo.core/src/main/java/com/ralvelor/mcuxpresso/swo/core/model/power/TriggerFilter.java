/*
 * Turns GPIO trigger edges into a time-ordered series of on/off filter states and answers, for a
 * sample time, which state applies. addTriggerSample works out the state an edge leads to under
 * the model's trigger type and queues it with the edge time. isTriggerFilterOn applies every
 * queued state whose time has been reached. reset clears the pending states and the pulse parity,
 * then reads the model's pre-trigger setting again.
 */
package com.ralvelor.mcuxpresso.swo.core.model.power;

import java.util.LinkedList;

/**
 * Class responsible to determine whether exported power data samples
 * should be filtered out according to GPIO configuration and trigger events
 */
public class TriggerFilter 
{
	private ISwvPowerModel model;
	private long prevTriggerEvent = 0;
	/**
	 * Pending states in arrival order; the head is the earliest still to take effect.
	 */
	private LinkedList<TriggerInfo> triggerInfoQueue = new LinkedList<TriggerInfo>();
	private boolean analogTriggerFilterOn = false;
	boolean isFilterBeforeFirstTrigger;
	/**
	 * Flips on each completed pulse, so odd and even pulses give opposite states.
	 */
	boolean isPulseOdd = true;
	
	private static class TriggerInfo
	{
		double time;
		boolean analogTriggerFilterOn;
		TriggerInfo(double time, boolean analogFilterOn)
		{
			this.time = time;
			this.analogTriggerFilterOn = analogFilterOn;
		}
	}
	
	public TriggerFilter(ISwvPowerModel model) 
	{
		this.model = model;
		setFilterBeforeFirstTrigger(model.isFilterSamplesBeforeTrigger());
	}

	private void setFilterBeforeFirstTrigger(boolean filter) 
	{
		if(model.getTrigger() != ISwvPowerModel.GPIOFilterType.NONE)
		{
			analogTriggerFilterOn = filter;
			isFilterBeforeFirstTrigger = filter;
		}
		else
		{
			analogTriggerFilterOn = false;
		}
	}
	
	private boolean eventDetected(long event) 
	{
		// Both edge values must be in the map, since unboxing a missing entry throws
		// NullPointerException.
		long fallingTriggerVal = model.getTriggerValueMap().get(TriggerSample.FALLING_TRIGGER_TYPE);
		long risingTriggerVal = model.getTriggerValueMap().get(TriggerSample.RISING_TRIGGER_TYPE);
		// Starts from the head of the pending queue if there is one, otherwise from the state
		// currently applied.
		boolean filterOn = !triggerInfoQueue.isEmpty() ? triggerInfoQueue.peek().analogTriggerFilterOn : analogTriggerFilterOn;
		
		switch (model.getTrigger()) 
		{
			case LEVEL_HIGH:
			
				if(event == fallingTriggerVal)
				{
					filterOn = false;
				}
				else if(event ==  risingTriggerVal)
				{
					filterOn = true;
				}
				break;
			case LEVEL_LOW:
				if(event == risingTriggerVal)
				{
					filterOn = false;
				}
				else if(event == fallingTriggerVal)
				{
					filterOn = true;
				}
				break;
			case PULSE_LOW:
				// A falling edge right after a rising one completes a pulse; with pre-trigger
				// filtering on, the first pulse gives false, the second true, and so on.
				if(event == fallingTriggerVal && prevTriggerEvent == risingTriggerVal)
				{
					if(isPulseOdd)
					{
						filterOn = !isFilterBeforeFirstTrigger;
					}
					else
					{
						filterOn = isFilterBeforeFirstTrigger;
					}
					isPulseOdd = !isPulseOdd;
				}
				else if(event == risingTriggerVal  && prevTriggerEvent == fallingTriggerVal)
				{
					filterOn = true;
				}
				// Recorded for every edge so the next edge can tell whether it completes a pulse.
				prevTriggerEvent = event;
				break;
			case PULSE_HIGH:
				if(event == fallingTriggerVal && prevTriggerEvent == risingTriggerVal)
				{
					filterOn = true;
				}
				else if(event == risingTriggerVal && prevTriggerEvent == fallingTriggerVal)
				{
					if(isPulseOdd)
					{
						filterOn = !isFilterBeforeFirstTrigger;
					}
					else
					{
						filterOn = isFilterBeforeFirstTrigger;
					}
					isPulseOdd = !isPulseOdd;
				}
				prevTriggerEvent = event;
				break;
			default: break;
		}
		return filterOn;
	}

	public void addTriggerSample(TriggerSample triggerS)
	{
		if(model.getTrigger() == ISwvPowerModel.GPIOFilterType.NONE) return;
		
		// This local shadows the field, which changes only when isTriggerFilterOn reaches this
		// entry's time.
		boolean analogTriggerFilterOn = eventDetected(triggerS.getTrigger());
		triggerInfoQueue.add(new TriggerInfo(triggerS.getTime(), analogTriggerFilterOn));
	}


	public void reset()
	{
		prevTriggerEvent = 0;
		triggerInfoQueue.clear();
		analogTriggerFilterOn = false;
		isPulseOdd = true;
		// Cleared first so that with trigger type NONE it stays false, because
		// setFilterBeforeFirstTrigger then leaves it untouched.
		isFilterBeforeFirstTrigger = false;
		if(model != null)
		{
			setFilterBeforeFirstTrigger(model.isFilterSamplesBeforeTrigger());
		}
	}

	/**
	 * Applies every due entry in order, so callers are expected to pass non-decreasing
	 * times.
	 */
	public boolean isTriggerFilterOn(double time)
	{
		TriggerInfo triggerInfo = triggerInfoQueue.peek();
		// For example, pending entries (1.0, true) and (2.0, false) queried at 1.5 apply true and
		// keep the 2.0 entry; when nothing is due, the last applied state is returned.
		while(triggerInfo != null && triggerInfo.time <= time)
		{
			analogTriggerFilterOn = triggerInfo.analogTriggerFilterOn;
			triggerInfoQueue.poll();
			triggerInfo = triggerInfoQueue.peek();
		}
		
		return analogTriggerFilterOn;
	}

}
