package com.ralvelor.mcuxpresso.swo.core.model.power;

import java.util.Map;

/**
 * Trigger settings of the power model: filter type, trigger signal, per-key trigger values,
 * filtering of samples before the trigger, and a GPIO change flag.
 */
public interface ISwvPowerModel {

	/**
	 * @return the trigger
	 */
	GPIOFilterType getTrigger();

	/**
	 * @param trigger the trigger to set
	 */
	void setTrigger(GPIOFilterType trigger);

	/**
	 * @return the filterSamplesBeforeTrigger
	 */
	boolean isFilterSamplesBeforeTrigger();

	/**
	 * @param filterSamplesBeforeTrigger the filterSamplesBeforeTrigger to set
	 */
	void setFilterSamplesBeforeTrigger(boolean filterSamplesBeforeTrigger);

	/**
	 * @return the triggerValueMap
	 */
	Map<Integer, Long> getTriggerValueMap();

	/**
	 * @param triggerValueMap the triggerValueMap to set
	 */
	void setTriggerValueMap(Map<Integer, Long> triggerValueMap);

	/**
	 * @return the triggerSignal
	 */
	String getTriggerSignal();

	/**
	 * @param triggerSignal the triggerSignal to set
	 */
	void setTriggerSignal(String triggerSignal);

	/**
	 * @return the gPIOConfigChanged
	 */
	boolean isGPIOConfigChanged();

	/**
	 * @param gPIOConfigChanged the gPIOConfigChanged to set
	 */
	void setGPIOConfigChanged(boolean gPIOConfigChanged);

	public boolean isTriggerFilterOn(double time);

	void clearTriggerFilter();

	void addTriggerSample(TriggerSample ts);

	/**
	 * LEVEL_ constants name a signal level and PULSE_ constants a pulse polarity; NONE selects
	 * neither.
	 */
	public enum GPIOFilterType {
		NONE, LEVEL_HIGH, LEVEL_LOW, PULSE_LOW, PULSE_HIGH
	}

}
