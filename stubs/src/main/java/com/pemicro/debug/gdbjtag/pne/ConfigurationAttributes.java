/*
 * Stand-in for the P&E Micro debug plug-in's com.pemicro.debug.gdbjtag.pne.ConfigurationAttributes
 * (not served by any registry): only the members the project calls.
 */
package com.pemicro.debug.gdbjtag.pne;

/**
 * Launch configuration defaults of the P&E plug-in.
 */
public interface ConfigurationAttributes {

	/** No additional ELF files. */
	String ADDITIONAL_ELVES_DEFAULT = ""; //$NON-NLS-1$
}
