package com.ralvelor.mcuxpresso.core.models.cortex;

/**
 * Layout of the Cortex-M exception model.
 */
public interface ICortexModel {

	/**
	 * The registers the core pushes on exception entry, in stack order from the stack pointer up.
	 */
	String[] STACKED = { "r0", "r1", "r2", "r3", "r12", "lr", "pc", "xpsr" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
}
