/*
 * Locks and unlocks a CoreSight component by writing one word through a LOCKACCESS register at
 * base.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.coresight.AbstractCsLock;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.LOCKACCESS;

public class WordCsLock extends AbstractCsLock {
	protected IRam memory;
	protected int base;
	// CoreSight lock access key
	protected Register<LOCKACCESS> lockAccess = new Register<LOCKACCESS>(
			0xC5ACCE55, LOCKACCESS.class);

	public WordCsLock(IRam memory, int base) throws Exception {
		this.memory = memory;
		this.base = base;
	}

	@Override
	public void unlock() throws Exception {
		// The shared register object is given the key value before each write, because lock()
		// leaves zero in it.
		lockAccess.setValue(0xC5ACCE55);
		lockAccess.setValueFast(memory, base);
	}

	@Override
	public void lock() throws Exception {
		// Writing zero locks the component again.
		lockAccess.setValue(0x00);
		lockAccess.setValueFast(memory, base);
	}
}
