/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.VMDelta (not served by any registry). The DSF view-model framework is not rebuilt:
 * a model delta of the platform.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.debug.internal.ui.viewers.model.provisional.ModelDelta;

/**
 * A change of a view model element.
 */
@SuppressWarnings("restriction")
public class VMDelta extends ModelDelta {

	public VMDelta(Object element, int flags) {
		super(element, flags);
	}
}
