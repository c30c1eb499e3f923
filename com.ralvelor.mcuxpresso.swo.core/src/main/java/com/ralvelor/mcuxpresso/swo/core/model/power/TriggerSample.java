package com.ralvelor.mcuxpresso.swo.core.model.power;

/**
 * Used for keeping of GPIO trigger event.
 */
public class TriggerSample extends PowerSample
{	
	/**
	 * Keys into the model's trigger value map, not raw event values.
	 */
	public static final int FALLING_TRIGGER_TYPE = 0;
	public static final int RISING_TRIGGER_TYPE = 1;
	
	private long trigger;
	
	public TriggerSample(double time, long trigger)
	{
		super(time, trigger, -1);
		this.trigger = trigger;
	}

	/**
	 * Returns the trigger event value
	 */
	public long getTrigger()
	{
		return trigger;
	}
}
