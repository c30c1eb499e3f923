/*
 * Drives TPIU SWO output through three register wrappers at the component base address. refresh()
 * creates them, config() stages the NRZ protocol, the expected prescaler and a trace format value,
 * program() writes the three to target memory in that order, and checkBaud() compares the
 * prescaler value with the expected one. The fields stay null until refresh() runs, so calling
 * config(), program() or checkBaud() first throws NullPointerException.
 * setExpectedSwoBaudPrescaler() must precede config(), since config() reads swoBaudPrescaler when
 * it runs.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.tpiu;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.TPIU_ACPR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.TPIU_FFCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.TPIU_SPPR;

/**
 * CoreSight component implementation for configuration on CoreSight Compliant devices
 *
 */
@SuppressWarnings("unused")
public class TpiuCoreSightComponent extends SwoConfigurationComponent {

	private Register<TPIU_ACPR> acpr;
	private Register<TPIU_SPPR> sppr;
	private Register<TPIU_FFCR> ffcr;

	public TpiuCoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService)
			throws Exception {
		super(baseAddress, memory, core, romTableService);
	}

	@Override
	public void config() {
		int chooseUartSwo = 2;
		sppr.setValueDelayed(TPIU_SPPR.PROTOCOL, chooseUartSwo); // Select SWOUART/NRZ
		acpr.setValueDelayed(TPIU_ACPR.PRESCALER, swoBaudPrescaler); // Set prescaler
		int traceFormatValue = 256; // set TPIU Trace Format value to 256
		ffcr.setValueDelayed(TPIU_FFCR.TRACE_FORMAT, traceFormatValue);
	}

	@Override
	public void program() throws Exception {
		sppr.setValue(getMemory(), getBaseAddress(), "[Set NRZ protocol]");
		acpr.setValue(getMemory(), getBaseAddress(), "[Set prescaler]");
		ffcr.setValue(getMemory(), getBaseAddress(), "[Set trace format]");
	}

	@Override
	public void checkBaud() throws Exception {
		if (acpr.getValue() != swoBaudPrescaler) {
			throw new IllegalStateException("Unable to set baud for prescaler. Wanted " + swoBaudPrescaler
					+ " but got back " + acpr.getValue() + ". Please check your Clock Speed setting from Clock speed configuration.");
		}
	}

	@Override
	public void refresh() throws Exception {
		sppr = new Register<>(getMemory(), getBaseAddress(), TPIU_SPPR.class);
		acpr = new Register<>(getMemory(), getBaseAddress(), TPIU_ACPR.class);
		ffcr = new Register<>(getMemory(), getBaseAddress(), TPIU_FFCR.class);
	}

	@Override
	public int getPrescaler() throws Exception {
		// Replaces acpr with a new wrapper rather than reading the existing one. A later
		// checkBaud() therefore uses this instance, and any values config() staged on the old one
		// are no longer referenced by the field.
		acpr = new Register<>(getMemory(), getBaseAddress(), TPIU_ACPR.class);
		return acpr.getValue();
	}
}
