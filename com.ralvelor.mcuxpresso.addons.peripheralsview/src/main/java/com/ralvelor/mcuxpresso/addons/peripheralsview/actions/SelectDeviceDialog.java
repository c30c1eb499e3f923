/*
 * Turns an input dialog into a device and core picker. The dialog's text field becomes the search
 * filter of an MCU tree viewer, and a read-only combo below it lists the cores of the selected
 * device. The tree viewer reports back through the container callbacks, and each view update runs
 * validateInput again, which clears the earlier core choice and refills the combo. After the
 * dialog closes with OK, callers read getChip, getCoreId and getCoreName, which reflect the last
 * tree selection and combo pick.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.crt.config.database.ChipVendor;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.BaseSDKViewLabelProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.ISelectTreeViewerContainer;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SelectMCUTreeViewer;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class SelectDeviceDialog extends InputDialog implements ISelectTreeViewerContainer {

	private FormToolkit toolkit;
	private String coreId;
	private String coreName;
	private Combo coresCombo;
	private SelectMCUTreeViewer selectSDKTreeViewer;

	public SelectDeviceDialog(Shell parent) {
		// No message, initial value or validator is passed, so the overridden validateInput does
		// all the checking.
		super(parent, Messages.SelectDeviceDialog_Device_Selection_Title, null, null, null);
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected Control createDialogArea(Composite parentComposite) {
		Composite parent = (Composite)super.createDialogArea(parentComposite);

		Text search = this.getText();
		search.setMessage(Messages.SelectDeviceDialog_MCU_Filter);

		// The viewer is built around the dialog's own text field, so typing in it filters the
		// device tree.
		selectSDKTreeViewer = new SelectMCUTreeViewer(search, this, true);
		toolkit = selectSDKTreeViewer.createControlArea(parent);

		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		composite.setBackground(parent.getBackground());
		composite.setLayout(new GridLayout(2, false));

		Label coreLabel = toolkit.createLabel(composite, Messages.SelectDeviceDialog_Core);
		coreLabel.setBackground(composite.getBackground());
		coresCombo = new Combo(composite, SWT.READ_ONLY);
		coresCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// The combo stays disabled until a device with cores is chosen.
		coresCombo.setEnabled(false);
		coresCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				String selectedCore = coresCombo.getText();
				// Maps the picked name back to a core by scanning the current device's cores. If
				// two cores share a name, the last match wins.
				IGenericSdkDevice device = BaseSDKViewLabelProvider
						.getDevice(selectSDKTreeViewer.getChipVendor());
				if (device != null) {
					for (IGenericSdkCore core : device.getCores()) {
						if (selectedCore.equals(core.getName())) {
							coreId = core.getId();
							coreName = core.getName();
						}
					}
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		return parent;
	}

	@Override
	protected Point getInitialSize() {
		return new Point(500, 500);
	}

	public ChipVendor getChip() {
		return selectSDKTreeViewer.getChipVendor();
	}

	public String getCoreId() {
		return coreId;
	}

	public String getCoreName() {
		return coreName;
	}

	private void populateCoresCombo() {
		IGenericSdkDevice device = BaseSDKViewLabelProvider
				.getDevice(selectSDKTreeViewer.getChipVendor());
		if (device != null) {
			for (IGenericSdkCore core : device.getCores()) {
				if (coreId == null) {
					coreId = core.getId();
					coreName = core.getName();
				}
				coresCombo.add(core.getName());
			}
			// Selecting index 0 keeps the combo in step with the default core id and name that the
			// loop set from the first core.
			coresCombo.select(0);
			coresCombo.setEnabled(true);
		} else {
			coresCombo.setEnabled(false);
		}
	}

	@Override
	protected void validateInput() {
		// Clearing the core first means a tree change never keeps a core from the previously
		// selected device. populateCoresCombo then falls back to the first core.
		coreId = null;
		coreName = null;
		coresCombo.removeAll();
		ChipVendor chipVendor = selectSDKTreeViewer.getChipVendor();
		if (chipVendor == null) {
			coresCombo.setEnabled(false);
			setErrorMessage(Messages.SelectDeviceDialog_Device_Not_Selected);
		} else if ((chipVendor.getChildren() == null) || (chipVendor.getChildren().length == 0)) {
			setErrorMessage(null);
			populateCoresCombo();
		}
	}

	@Override
	public void updateErrorMessage(String errorMsg) {
		setErrorMessage(errorMsg);
	}

	@Override
	public void mcuViewUpdate() {
		validateInput();
	}

	@Override
	public void mcuInfoSelected() {
		// A final pick in the tree confirms the dialog at once, as if OK had been pressed.
		okPressed();
	}
}
