/*
 * Stand-in for the P&E Micro debug plug-in's com.pemicro.debug.gdbjtag.pne.api.IPemicroUtil (not
 * served by any registry): only the members the project calls, written from its callers.
 */
package com.pemicro.debug.gdbjtag.pne.api;

/**
 * The P&E API's types.
 */
public interface IPemicroUtil {

	/**
	 * A probe interface found by the P&E GDB server: its port (e.g. USB1) and its shown name.
	 */
	class PemicroInterface {
		private final String portString;
		private final String humanString;

		public PemicroInterface(String portString, String humanString) {
			this.portString = portString;
			this.humanString = humanString;
		}

		@Override
		public String toString() {
			return humanString;
		}
	}
}
