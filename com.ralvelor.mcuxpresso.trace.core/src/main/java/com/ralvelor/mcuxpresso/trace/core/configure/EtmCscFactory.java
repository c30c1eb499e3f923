/*
 * Chooses the ETM component class by target: NXP_M3 and NXP_M4 get NxpEtmCsc, and every other
 * target gets the generic EtmCoreSightComponent. The two overloads match the two constructors: one
 * reads the device at a base address, and the other rebuilds from a memento.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.Target;

import org.eclipse.ui.IMemento;

public class EtmCscFactory {

	public static EtmCoreSightComponent getEtmCsc(Target target, int etmBase, IRam memory) throws Exception {
		switch (target) {
		case NXP_M3:
		case NXP_M4:
			return new NxpEtmCsc(etmBase, memory);
		default:
			return new EtmCoreSightComponent(etmBase, memory);
		}
	}

	public static EtmCoreSightComponent getEtmCsc(Target target, IRam memory, IMemento memento) throws Exception {
		switch (target) {
		case NXP_M3:
		case NXP_M4:
			return new NxpEtmCsc(memory, memento);
		default:
			return new EtmCoreSightComponent(memory, memento);
		}
	}
}
