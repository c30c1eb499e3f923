/*
 * Wizard page listing the examples of the SDK manifest, board and core held in the shared props,
 * with radio buttons for the console and check boxes for further options. Every control writes its
 * state into the props under its key when created and on each selection, so the wizard reads the
 * props rather than the widgets. refresh rebuilds the viewer's input from the props and recomputes
 * completeness; it does nothing until createControl has made the viewer. The console choice can
 * also be read back through getDefaultConsole.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.widgets.IdentifiableViewer;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Second page of the import examples wizard: the examples of the selected SDK for the selected
 * board, the project name prefix and location, and the console and project options. The checked
 * examples go into project.content.
 */
public class SDKImportWizardPage extends AbstractSDKPage {

	/**
	 * The two radio buttons; exactly one is selected at creation, and a selection of either stores
	 * whether the semihost console button is selected.
	 */
	private Button btnConsoleSemihost;
	private Button btnUARTSemihost;

	public SDKImportWizardPage(IStructuredSelection selection, String title) {
		super(selection, title, true);
		// The page stays incomplete until an example is checked.
		setPageComplete(false);
		// The imported examples key starts as an empty list, so it always maps to a list.
		getProps().put(KEY_EXAMPLES_IMPORTED, new ArrayList<ExampleType>());
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		// The name field holds the projects' name prefix, which may stay empty; the wizard reads
		// it from the props.
		getProps().put(KEY_PROJECT_NAME, getProjectNameFieldValue());

		viewer = new IdentifiableViewer(container, ExampleType.class, Messages.SDKImportWizardPage_0, Messages.SDKImportWizardPage_1, toolkit, this);
		viewer.setLayout(getBaseGridLayout());
		viewer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Each check or uncheck in the viewer recomputes completeness, which needs both
		// validatePage and at least one checked example.
		viewer.addSelectionListener(event -> setPageComplete(validatePage() && checkDialog()));

		Composite group = createSection(container, Messages.SDKImportWizardPage_2, null, true, false, true);
		group.setLayout(new GridLayout(2, false));

		// The semihosting default comes from the preference store.
		boolean semihost = Activator.getDefault().getPreferenceStore().getBoolean("example.semihost.default"); //$NON-NLS-1$
		// KEY_SEMIHOST starts equal to the radio selection, so the props match the buttons even if
		// the user never touches them.
		getProps().put(KEY_SEMIHOST, semihost);
		btnConsoleSemihost = toolkit.createButton(group, Messages.SDKImportWizardPage_3, SWT.RADIO);
		btnConsoleSemihost.setToolTipText(Messages.SDKImportWizardPage_4);
		btnConsoleSemihost.setSelection(semihost);
		btnUARTSemihost = toolkit.createButton(group, Messages.SDKImportWizardPage_5, SWT.RADIO);
		btnUARTSemihost.setToolTipText(Messages.SDKImportWizardPage_6);
		btnUARTSemihost.setSelection(!semihost);
		// One listener serves both radio buttons: selecting either stores the semihost button's
		// state, so choosing UART stores false.
		SelectionAdapter consoleListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getProps().put(KEY_SEMIHOST, btnConsoleSemihost.getSelection());
			}
		};
		btnConsoleSemihost.addSelectionListener(consoleListener);
		btnUARTSemihost.addSelectionListener(consoleListener);

		// The standalone option starts checked; the hard fault option takes its starting state
		// from the preference store.
		addCheck(group, Messages.SDKImportWizardPage_7, Messages.SDKImportWizardPage_8, KEY_STANDALONE, true);
		addCheck(group, Messages.SDKImportWizardPage_9, Messages.SDKImportWizardPage_10, KEY_HARDFAULT_HANDLER,
				Activator.getDefault().getPreferenceStore().getBoolean("example.hardfault.default")); //$NON-NLS-1$

		setControl(form);
		refresh();
	}

	/**
	 * Creates a check box whose state is mirrored into the props under key, starting from
	 * selected, so the props hold a value even if the box is never clicked.
	 */
	private void addCheck(Composite group, String text, String tooltip, String key, boolean selected) {
		Button btn = toolkit.createButton(group, text, SWT.CHECK);
		btn.setToolTipText(tooltip);
		btn.setSelection(selected);
		getProps().put(key, selected);
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getProps().put(key, btn.getSelection());
			}
		});
	}

	/**
	 * Shows the examples of the selected SDK for the selected board (and core); without an SDK or
	 * a board there are none.
	 */
	@Override
	public void refresh() {
		if (viewer == null) {
			return;
		}
		// The manifest, device, board and core are read from the shared props; any of them may be
		// null.
		ISDKManifest pack = (ISDKManifest) getProps().get(KEY_MANIFEST);
		IGenericSdkDevice selectedDevice = (IGenericSdkDevice) getProps().get(KEY_DEVICE);
		IGenericSdkBoard board = (IGenericSdkBoard) getProps().get(KEY_BOARD);
		IGenericSdkCore core = (IGenericSdkCore) getProps().get(KEY_DEVICE_CORE);
		Map<Boolean, List<WrapperType>> input = new HashMap<Boolean, List<WrapperType>>();
		if (pack != null && board != null) {
			try {
				// getExamples returns the examples grouped under Boolean keys; each group keeps
				// its key and each example is wrapped with its id. A null core asks for the
				// examples with no core id.
				for (Map.Entry<Boolean, List<ExampleType>> entry : pack.getExamples(board, core != null ? core.getId() : null, true).entrySet()) {
					List<WrapperType> wrapped = new ArrayList<WrapperType>();
					for (ExampleType example : entry.getValue()) {
						wrapped.add(new WrapperType(example, example.getId()));
					}
					input.put(entry.getKey(), wrapped);
				}
			} catch (Exception e) {
				// A failure keeps the groups wrapped so far, logs the exception and shows its
				// message as a page error; the viewer is still updated below.
				Reporter.log(e);
				setMessage(Messages.SDKImportWizardPage_11 + e.getMessage(), IMessageProvider.ERROR);
			}
		}
		// The page's manifest and device follow the props even when no examples were found.
		manifest = pack;
		device = selectedDevice;
		// The checked content is cleared before the new input is set, so checks made for an
		// earlier SDK or board don't carry over.
		viewer.getContent().clear();
		viewer.setInput(pack, input, selectedDevice, board, core, false, force);
		setContent();
		// Completeness is recomputed last, after the viewer holds the new input.
		setPageComplete(validatePage() && checkDialog());
	}

	/**
	 * Complete when at least one example is checked.
	 */
	@Override
	public boolean checkDialog() {
		// A null viewer, before createControl, also counts as nothing checked.
		if (viewer == null || viewer.getContent().isEmpty()) {
			setMessage(Messages.SDKImportWizardPage_12, IMessageProvider.INFORMATION);
			return false;
		}
		setMessage(null);
		return true;
	}

	@Override
	public int getDefaultConsole() {
		// CONSOLE_UART only when the UART button exists and is selected; before createControl the
		// result is always CONSOLE_SEMIHOST.
		return btnUARTSemihost != null && btnUARTSemihost.getSelection() ? CONSOLE_UART : CONSOLE_SEMIHOST;
	}

	@Override
	public Button getBtnConsoleSemihost() {
		return btnConsoleSemihost;
	}

	@Override
	public Button getBtnUARTSemihost() {
		return btnUARTSemihost;
	}
}
