/*
 * Drives SWO output through two register wrappers at the component base address. refresh() creates
 * them, config() stages the NRZ protocol and the expected prescaler without writing, program()
 * writes the staged values to target memory, and checkBaud() compares the prescaler value with the
 * expected one. Both fields are null until refresh() runs, so refresh() must come before config(),
 * program() and checkBaud(). setExpectedSwoBaudPrescaler() must come before config().
 */
package com.ralvelor.mcuxpresso.trace.core.configure.tpiu;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.SWO_CODR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.SWO_SPPR;

/**
 * CoreSight component implementation for configuration on CoreSight Compliant devices
 *
 */
@SuppressWarnings("unused")
public class SWOCoreSightComponent extends SwoConfigurationComponent {

	private Register<SWO_CODR> codr;
	private Register<SWO_SPPR> sppr;

	public SWOCoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService)
			throws Exception {
		super(baseAddress, memory, core, romTableService);
	}

	@Override
	public void config() {
		int chooseUartSwo = 2;
		sppr.setValueDelayed(SWO_SPPR.PPROTOCOL, chooseUartSwo); // Select SWOUART/NRZ
		codr.setValueDelayed(SWO_CODR.PRESCALER, swoBaudPrescaler); // Set prescaler
	}

	@Override
	public void program() throws Exception {
		sppr.setValue(getMemory(), getBaseAddress(), "[Select NRZ protocol]");
		codr.setValue(getMemory(), getBaseAddress(), "[Set prescaler]");
	}

	@Override
	public void checkBaud() throws Exception {
		// Compares whatever codr holds at this moment; after getPrescaler() that is the new
		// instance it created, not the one program() wrote through.
		if (codr.getValue() != swoBaudPrescaler) {
			throw new IllegalStateException("Unable to set baud for prescaler. Wanted " + swoBaudPrescaler
					+ " but got back " + codr.getValue() + ". Please check your Clock Speed setting from Clock speed configuration.");
		}
	}

	@Override
	public void refresh() throws Exception {
		sppr = new Register<>(getMemory(), getBaseAddress(), SWO_SPPR.class);
		codr = new Register<>(getMemory(), getBaseAddress(), SWO_CODR.class);
	}

	@Override
	public int getPrescaler() throws Exception {
		codr = new Register<>(getMemory(), getBaseAddress(), SWO_CODR.class);
		return codr.getValue();
	}
}
