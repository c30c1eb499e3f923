/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IRegisters (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;

/**
 * Register groups and registers of a target.
 */
public interface IRegisters extends IFormattedValues {

	/** A register group. */
	interface IRegisterGroupDMContext extends IDMContext {
	}

	/** A register. */
	interface IRegisterDMContext extends IFormattedDataDMContext {
	}

	/** A register's value changed. */
	interface IRegisterChangedDMEvent extends IDMEvent<IRegisterDMContext> {
	}
}
