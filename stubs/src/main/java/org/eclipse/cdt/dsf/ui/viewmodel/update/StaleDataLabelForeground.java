/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.update.StaleDataLabelForeground (not served by any registry). The DSF view-model framework is not rebuilt:
 * the colour of values not read since the target last ran.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.update;

import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelForeground;
import org.eclipse.swt.graphics.RGB;

/**
 * Foreground of stale values.
 */
public class StaleDataLabelForeground extends LabelForeground {

	public StaleDataLabelForeground() {
		super(new RGB(128, 128, 128));
	}
}
