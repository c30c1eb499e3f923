/*
 * Extends the peripheral data-model context with two slots for the parsed XML device model: the
 * whole System root and the Peripheral entry matched to this instance. MCXPeripheralService fills
 * both right after it constructs the context. MCXPeripheralMemoryBlockExtension then reads the
 * peripheral slot to decide whether it has a register to offer.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import com.crt.dsfdebug.dsf.commands.info.StubRegisterEntry;
import com.crt.dsfdebug.peripheral.model.PeripheralDMContext;
import com.crt.dsfdebug.peripheral.model.PeripheralService;
import com.crt.dsfdebug.peripheral.model.data.PeripheralInstance;
import com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.Peripheral;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

public class MCXPeripheralDMContext extends PeripheralDMContext {
	private com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System xmlInstance = null;
	/**
	 * Stays null when no XML peripheral matches the instance ID or the derived peripheral's ID.
	 * The memory block then reports no registers.
	 */
	private Peripheral xmlPeripheral = null;

	public MCXPeripheralDMContext(PeripheralService peripheralService, IDMContext[] parents, PeripheralInstance instance, StubRegisterEntry stubRegister) {
		super(peripheralService, parents, instance, stubRegister);
	}

	public com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System getXmlInstance() {
		return xmlInstance;
	}

	public void setXmlInstance(com.ralvelor.mcuxpresso.core.debug.services.peripherals.xml.System xmlInstance) {
		this.xmlInstance = xmlInstance;
	}

	public Peripheral getXmlPeripheral() {
		return xmlPeripheral;
	}

	public void setXmlPeripheral(Peripheral xmlPeripheral) {
		this.xmlPeripheral = xmlPeripheral;
	}
}
