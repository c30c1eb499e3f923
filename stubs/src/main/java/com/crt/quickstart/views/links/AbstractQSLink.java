/*
 * Stand-in for the IDE core's com.crt.quickstart.views.links.AbstractQSLink (not served by any
 * registry): a link of the quick-start panel.
 */
package com.crt.quickstart.views.links;

import com.crt.quickstart.extension.QSEntry;
import com.crt.quickstart.views.links.ui.IQSBar;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWizard;

/**
 * A quick-start link made from an entry; linkSelected runs it.
 */
public abstract class AbstractQSLink {

	private IQSBar view;
	protected QSEntry entry;
	private Image image;
	private int style;

	public void init(IQSBar view, QSEntry entry) {
		init(view, entry, entry.getImage(), 0);
	}

	public void init(IQSBar view, QSEntry entry, Image image, int style) {
		this.view = view;
		this.entry = entry;
		this.image = image;
		this.style = style;
	}

	public abstract boolean isEnabled();

	public abstract void linkSelected();

	/**
	 * @return the image registered under the key in JFace's image registry, or null
	 */
	public Image getImage(String key) {
		return JFaceResources.getImageRegistry().get(key);
	}

	public Image getImage() {
		return image;
	}

	public int getStyle() {
		return style;
	}

	/**
	 * @return the label of the link's entry
	 */
	public String getRawLabel() {
		return entry != null ? entry.getLabel() : ""; //$NON-NLS-1$
	}

	public Shell getShell() {
		return view != null ? view.getShell() : Display.getDefault().getActiveShell();
	}

	/**
	 * Opens the wizard in a dialog.
	 *
	 * @return the dialog's return code
	 */
	public int runWizard(IWorkbenchWizard wizard) {
		WizardDialog dialog = new WizardDialog(getShell(), wizard);
		dialog.create();
		return dialog.open();
	}

	/**
	 * Runs the link; groupSelected tells it runs as part of its group.
	 */
	public void linkSelected(boolean groupSelected) {
		linkSelected();
	}

	/** @return true when the link shows as checked */
	public boolean isChecked() {
		return false;
	}

	/** @return the label shown (the entry's label) */
	public String getFormattedLabel() {
		return getRawLabel();
	}

	/** @return the tool tip: the entry's "tooltip" option, else its label */
	public String getTooltip() {
		String tooltip = entry != null ? entry.getOption("tooltip") : null; //$NON-NLS-1$
		return tooltip != null ? tooltip : getRawLabel();
	}

	/** @return the project selected in the workbench, or null */
	public org.eclipse.core.resources.IProject getProject() {
		return com.crt.utils.general.Utils.getSelectedProject();
	}

	/** @return the managed build information of the project, or null */
	public org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo getBuildInfo(org.eclipse.core.resources.IProject project) {
		return project == null ? null : org.eclipse.cdt.managedbuilder.core.ManagedBuildManager.getBuildInfo(project);
	}
}
