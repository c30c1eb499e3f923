/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.internal.xygraph.toolbar.RemoveAnnotationDialog (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the dialog lets the user pick one of the graph's annotations.
 */
package org.eclipse.nebula.visualization.internal.xygraph.toolbar;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.nebula.visualization.xygraph.figures.Annotation;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.XYGraph;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/** Lets the user pick an annotation to remove. */
public class RemoveAnnotationDialog extends Dialog {

	private final List<Annotation> annotations;
	private Combo combo;
	private Annotation annotation;

	public RemoveAnnotationDialog(Shell parentShell, IXYGraph xyGraph) {
		super(parentShell);
		annotations = ((XYGraph) xyGraph).getAnnotationList();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		combo = new Combo(area, SWT.READ_ONLY);
		annotations.forEach(a -> combo.add(a.getName()));
		if (!annotations.isEmpty()) {
			combo.select(0);
		}
		return area;
	}

	@Override
	protected void okPressed() {
		annotation = combo.getSelectionIndex() < 0 ? null : annotations.get(combo.getSelectionIndex());
		super.okPressed();
	}

	public Annotation getAnnotation() {
		return annotation;
	}
}
