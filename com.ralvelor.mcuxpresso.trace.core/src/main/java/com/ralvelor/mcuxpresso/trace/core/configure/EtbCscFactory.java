package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.Target;

import org.eclipse.ui.IMemento;

/**
 * This class should be used to creating ETB CSC. This class make it easy to create vendor-specific {@link EtbCoreSightComponent}
 */
public class EtbCscFactory {

	/**
	 * Create the specific {@link EtbCoreSightComponent} from target, baseAddress.
	 * @param target
	 * @param baseAddress
	 * @param memory
	 * @return
	 * @throws Exception
	 */
	public static EtbCoreSightComponent getConfigureEtb(Target target, int baseAddress, IRam memory) throws Exception {
		// GENERIC and FREESCALE targets get the base ETB model, NXP targets the NXP subclass. Any
		// other target returns null, which callers must check.
		switch (target) {
		case GENERIC_M3:
		case GENERIC_M4:
		case FREESCALE_M3:
		case FREESCALE_M4:
			return new EtbCoreSightComponent(baseAddress, memory);
		case NXP_M3:
		case NXP_M4:
			return new NxpEtbCoreSightComponent(baseAddress, memory);
		default:
			break;
		}
		return null;
	}

	/**
	 * Create the specific {@link EtbCoreSightComponent} from target, Memento.
	 * @param target
	 * @param memory
	 * @param memento
	 * @return
	 * @throws Exception
	 */
	public static EtbCoreSightComponent getConfigureEtb(Target target, IRam memory, IMemento memento) throws Exception {
		// Must keep the same mapping as the other overload so a saved configuration reloads as the
		// same class.
		switch (target) {
		case GENERIC_M3:
		case GENERIC_M4:
		case FREESCALE_M3:
		case FREESCALE_M4:
			return new EtbCoreSightComponent(memory, memento);
		case NXP_M3:
		case NXP_M4:
			return new NxpEtbCoreSightComponent(memory, memento);
		default:
			break;
		}
		return null;
	}

}
