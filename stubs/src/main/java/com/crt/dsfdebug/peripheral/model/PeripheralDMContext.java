/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.peripheral.model.PeripheralDMContext (not served
 * by any registry), written from its callers: the context of one peripheral instance.
 */
package com.crt.dsfdebug.peripheral.model;

import com.crt.dsfdebug.dsf.commands.info.StubRegisterEntry;
import com.crt.dsfdebug.peripheral.model.IPeripheral.IPeripheralDMContext;
import com.crt.dsfdebug.peripheral.model.data.PeripheralInstance;

import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;

/**
 * A peripheral instance under its core's context; contexts sort by instance id.
 */
public class PeripheralDMContext extends AbstractDMContext implements IPeripheralDMContext, Comparable<PeripheralDMContext> {

	private final PeripheralInstance instance;

	/**
	 * @param stubRegister the register description of the instance, or null (the registers come
	 *        from the subclass's blocks here)
	 */
	public PeripheralDMContext(PeripheralService service, IDMContext[] parents, PeripheralInstance instance, StubRegisterEntry stubRegister) {
		super(service.getSession().getId(), parents);
		this.instance = instance;
	}

	public PeripheralInstance getInstance() {
		return instance;
	}

	/**
	 * @return 0 for a peripheral with register definitions, else a plain memory region
	 */
	public int getInstanceType() {
		return instance.getType();
	}

	/**
	 * @return the base address as a hexadecimal expression
	 */
	public String getAddress() {
		return "0x" + Long.toHexString(instance.getAddress()); //$NON-NLS-1$
	}

	@Override
	public int compareTo(PeripheralDMContext other) {
		return instance.getID().compareTo(other.instance.getID());
	}

	@Override
	public boolean equals(Object obj) {
		return baseEquals(obj) && ((PeripheralDMContext) obj).instance.getID().equals(instance.getID());
	}

	@Override
	public int hashCode() {
		return baseHashCode() + instance.getID().hashCode();
	}
}
