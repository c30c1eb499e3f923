/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.internal.xygraph.toolbar.AddAnnotationDialog (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the dialog asks the new annotation's name.
 */
package org.eclipse.nebula.visualization.internal.xygraph.toolbar;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.nebula.visualization.xygraph.figures.Annotation;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/** Asks for a new annotation. */
public class AddAnnotationDialog extends Dialog {

	private Text name;
	private Annotation annotation;

	public AddAnnotationDialog(Shell parentShell, IXYGraph xyGraph) {
		// The graph is ignored; Nebula's dialog also lets the user pick the annotation's axes or
		// trace and its look.
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		name = new Text(area, SWT.BORDER);
		name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		name.setText("Annotation"); //$NON-NLS-1$
		return area;
	}

	@Override
	protected void okPressed() {
		annotation = new Annotation(name.getText());
		super.okPressed();
	}

	public Annotation getAnnotation() {
		return annotation;
	}
}
