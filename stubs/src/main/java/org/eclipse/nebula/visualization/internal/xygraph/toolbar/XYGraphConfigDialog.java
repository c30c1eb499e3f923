/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.internal.xygraph.toolbar.XYGraphConfigDialog (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the dialog only switches the legend.
 */
package org.eclipse.nebula.visualization.internal.xygraph.toolbar;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.XYGraph;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/** Settings of a graph. */
public class XYGraphConfigDialog extends Dialog {

	private final XYGraph xyGraph;
	private Button legend;

	public XYGraphConfigDialog(Shell parentShell, IXYGraph xyGraph) {
		super(parentShell);
		this.xyGraph = (XYGraph) xyGraph;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Shows only a legend check box, applied at OK; Nebula's dialog also configures the title,
		// axes, traces and annotations.
		Composite area = (Composite) super.createDialogArea(parent);
		legend = new Button(area, SWT.CHECK);
		legend.setText("Show legend"); //$NON-NLS-1$
		legend.setSelection(xyGraph.isShowLegend());
		return area;
	}

	@Override
	protected void okPressed() {
		xyGraph.setShowLegend(legend.getSelection());
		super.okPressed();
	}
}
