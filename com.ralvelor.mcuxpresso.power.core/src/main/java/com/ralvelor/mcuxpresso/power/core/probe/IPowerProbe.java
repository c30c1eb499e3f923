package com.ralvelor.mcuxpresso.power.core.probe;

import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import java.util.Observer;
import java.util.Set;

/**
 * IPowerProbe interface specify requirements to control power probe
 * 
 */
public interface IPowerProbe
{
	/**
	 * Init the power probe
	 * 
	 * @return
	 */
	public boolean init();
	
	/**
	 * Discover measurement sources
	 * 
	 * @return
	 */
	public boolean discoverMeasumentSources();
	
	/**
	 * configure the power probe driver for the given source.
	 * 
	 * @param source
	 * @param enabled
	 * @param shuntIndex
	 * @param highGain
	 * @return
	 */
	public boolean configurePowerProbe(MeasurementSource source, boolean enabled, int shuntIndex, boolean highGain);
	
	/**
	 * Start data collection
	 * 
	 * @return
	 */
	public boolean startDataCollection();
	
	/**
	 * Stop data collection
	 * 
	 * @return
	 */
	public boolean stopDataCollection();
	
	/**
	 * get the poll period in ms
	 * 
	 * @return
	 */
	public int getPollPeriodMs();
	
	/**
	 * Set the polling period
	 * 
	 * @param pollPeriodMs
	 */
	public void setPollPeriodMs(int pollPeriodMs);
	
	/**
	 * dispose all the power probe resources
	 */
	public void dispose();
	
	
	/**
	 * Returns the number of available measurement sources
	 * 
	 * @return
	 */
	public int getAvailableSources();
	
	/**
	 * Add an observer that is going to be notified when data is coming
	 * 
	 * @param obs
	 */
	public void addObserver(Observer obs);
	
	/**
	 * Delete an observer
	 * 
	 * @param obs
	 */
	public void deleteObserver(Observer obs);
	
	/**
	 * @return a set of configured measurement sources
	 */
	public Set<MeasurementSource> getEnabledSources();
}
