/*
 * Holds the name, description, fixed SI unit and resistor options of a probe configuration; the
 * constructor sets them once and the getters return them unchanged.
 */
package com.ralvelor.mcuxpresso.power.core.probe;

/**
 * 
 * AbstractProbeConfiguration class contains configuration data for implementations of
 * probes.
 *
 */
public class AbstractProbeConfiguration
{
	private final String name;
	private final String desc;
	private final String units; /* fixed SI unit */
	private final double[] resistorOptions;
	
	/**
	 * No argument is checked, so a null is stored and later returned as given.
	 */
	public AbstractProbeConfiguration(String name, String desc, String units, double[] resistorOptions)
	{
		this.name = name;
		this.desc = desc;
		this.units = units;
		this.resistorOptions = resistorOptions;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getDesc()
	{
		return desc;
	}
	
	public String getUnits()
	{
		return units;
	}

	public double[] getResistorOptions()
	{
		return resistorOptions;
	}
}
