/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext (not served by any registry).
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

/**
 * An element of a DSF view model backed by a data model context.
 */
public interface IDMVMContext {

	IDMContext getDMContext();
}
