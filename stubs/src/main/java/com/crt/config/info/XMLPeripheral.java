/*
 * Stand-in for the IDE core's com.crt.config.info.XMLPeripheral (not served by any registry):
 * only the element type names used as image keys.
 */
package com.crt.config.info;

/**
 * A peripheral of a part description.
 */
public class XMLPeripheral {

	public static final String sTYPE_PERIPHERAL_INSTANCE = "peripheralInstance"; //$NON-NLS-1$
	public static final String sTYPE_REGISTER = "register"; //$NON-NLS-1$
	public static final String sTYPE_FIELD = "field"; //$NON-NLS-1$
}
