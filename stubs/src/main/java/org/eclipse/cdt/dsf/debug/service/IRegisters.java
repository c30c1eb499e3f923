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

	/** A bit field of a register. */
	interface IBitFieldDMContext extends IFormattedDataDMContext {
	}

	/** A run of bits of a bit field. */
	interface IBitGroup {
		int startBit();

		int bitCount();
	}

	/** A named value of a bit field. */
	interface IMnemonic {
		String getShortName();

		String getLongName();

		String getValue();
	}

	/** What is known of a bit field. */
	interface IBitFieldDMData {
		IBitGroup[] getBitGroup();

		IMnemonic[] getMnemonics();

		boolean isZeroBasedNumbering();

		boolean isZeroBitLeftMost();

		boolean isReadable();

		boolean isReadOnce();

		boolean isWriteable();

		boolean isWriteOnce();

		boolean hasSideEffects();

		boolean isFloat();

		String getName();

		String getDescription();

		IMnemonic getCurrentMnemonicValue();
	}
}
