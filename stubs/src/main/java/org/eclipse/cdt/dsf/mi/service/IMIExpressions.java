/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.IMIExpressions (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;

/**
 * The expressions service of a GDB session: expressions and their formatted values.
 */
public interface IMIExpressions extends IExpressions {

	IFormattedValues.FormattedValueDMContext getFormattedValueContext(IFormattedValues.IFormattedDataDMContext dmc, String formatId);

	void getFormattedExpressionValue(IFormattedValues.FormattedValueDMContext dmc, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm);

	/** The address and size of the expression's value. */
	void getExpressionAddressData(IDMContext dmc, DataRequestMonitor<IExpressionDMAddress> rm);
}
