/*
 * Stand-in for the IDE core's com.crt.config.database.VendorPackageSelector (not served by any
 * registry): a tree of the parts of one part-support database.
 */
package com.crt.config.database;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The parts of the database as a tree (top-level parts and their children); choosing a leaf tells
 * the target listeners.
 */
public class VendorPackageSelector extends TreeViewer {

	private final AbstractChipConfigurationDatabase database;
	private final List<IVendorPackageListener> targetListeners = new CopyOnWriteArrayList<IVendorPackageListener>();

	public VendorPackageSelector(Composite parent, AbstractChipConfigurationDatabase database) {
		super(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		this.database = database;
		getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(Object input) {
				return database.getDatabase();
			}

			@Override
			public Object[] getChildren(Object parent) {
				return ((ChipVendor) parent).getChildren();
			}

			@Override
			public Object getParent(Object element) {
				return ((ChipVendor) element).getParent();
			}

			@Override
			public boolean hasChildren(Object element) {
				return ((ChipVendor) element).hasChildren();
			}
		});
		setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((ChipVendor) element).getText();
			}
		});
		addSelectionChangedListener(event -> {
			Object chip = ((IStructuredSelection) event.getSelection()).getFirstElement();
			if (chip instanceof ChipVendor && !((ChipVendor) chip).hasChildren()) {
				for (IVendorPackageListener listener : targetListeners) {
					listener.selectionChanged((ChipVendor) chip);
				}
			}
		});
	}

	public AbstractChipConfigurationDatabase getDataBase() {
		return database;
	}

	public void addTargetChangedListener(IVendorPackageListener listener) {
		targetListeners.add(listener);
	}

	/**
	 * Selects and reveals the part.
	 */
	public void setSelection(ChipVendor chip) {
		setSelection(new StructuredSelection(chip), true);
	}

	@Override
	public void setSelection(ISelection selection) {
		super.setSelection(selection);
	}

	public void clearSelection() {
		setSelection(StructuredSelection.EMPTY);
	}

	/**
	 * Puts the database's logo on the section's tool bar.
	 */
	public void createSDKDataBaseToolbar(Section section, org.eclipse.jface.resource.ImageDescriptor logo) {
		if (logo != null) {
			org.eclipse.swt.widgets.Label label = new org.eclipse.swt.widgets.Label(section, SWT.NONE);
			Image image = logo.createImage();
			label.addDisposeListener(e -> image.dispose());
			label.setImage(image);
			section.setTextClient(label);
		}
	}

	/**
	 * Shows the database's description in the section.
	 */
	public void setDescription(AbstractChipConfigurationDatabase db, Section section, FormToolkit toolkit) {
		section.setDescription(db.getDescription() != null ? db.getDescription() : ""); //$NON-NLS-1$
	}
}
