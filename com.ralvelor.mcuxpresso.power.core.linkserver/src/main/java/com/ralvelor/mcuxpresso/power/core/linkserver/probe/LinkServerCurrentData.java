/*
 * Current data backed by the HID probe. The constructor picks the source set for circuit 0 and
 * starts the HID activator, logging any failure instead of throwing. init creates or reuses the
 * probe, registers this object as its observer and returns the probe's own init result. Changing
 * the sources notifies observers with MeasurementSource.class as the argument.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import com.crt.utils.general.Reporter;
import com.ralvelor.hid.Activator;
import com.ralvelor.hid.HidUtilities;
import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.linkserver.circuit.AbstractCircuit;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;
import com.ralvelor.mcuxpresso.power.core.probe.IHardwareConfigOptions;
import com.ralvelor.mcuxpresso.power.core.probe.IPowerProbe;

/**
 * Current data implementation that will use the HID measurement mechanism.
 */
public class LinkServerCurrentData extends AbstractCurrentData {

	public LinkServerCurrentData() {
		super();
		sources = AbstractCircuit.getSource(0);
		try
		{
		    Activator activator = new Activator();
		    activator.start();
		}
		catch (Exception e)
		{
		    Reporter.log(e);
		}
	}

	public boolean init() {
		probe = createProbe();
		// Observed like a probe set up by init(IPowerProbe); false when no probe answers.
		probe.addObserver(this);
		return probe.init();
	}

	public byte getHeader() {
		return HidPowerProbe.VOLTAGE_HEADER_GETBUFFER_DATA;
	}

	public byte getHeaderAvg() {
		return HidPowerProbe.VOLTAGE_HEADER_GETBUFFER_AVG_DATA;
	}

	
	protected IPowerProbe createProbe()
	{
		// Reuses the existing probe; otherwise it wraps the first voltage probe found, and if that
		// is null the probe's init returns false.
		if (probe != null) {
			return probe;
		}
		return new HidPowerProbe(HidUtilities.getFirstVoltageProbe(), this);		
	}
	
	/**
	 * Set which sources to measure.
	 */
	public void setCircuitSources(MeasurementSource[] newSource)   {
		// Compares references only, so a new array with equal contents still notifies observers.
		if (newSource == sources) return;
		sources = newSource;
		this.setChanged();
		notifyObservers(MeasurementSource.class);
	}
	
	public MeasurementSource getMeasurementSource(byte source) {
        for (MeasurementSource s: sources) {
			// Linear search that returns the first source whose configured byte matches, or null;
			// every source's configuration must be a ProbeConfiguration.
			ProbeConfiguration probeConfiguration = (ProbeConfiguration) s.getProbeConfiguration();
			if (probeConfiguration.getSourceValue() == source) {
				return s;
			}
		}
		return null;
	}

	public IHardwareConfigOptions getHardwareConfigOptions() {
		return new HardwareConfigOptions(this);
	}

	public AbstractCircuit getCircuit() {
		return AbstractCircuit.getCircuit(sources);
	}
	
}
