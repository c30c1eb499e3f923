/*
 * Shows a memory-layout editor for the target configuration tc that the import wizard builds.
 * createControl must run first, because it creates tc and the editor that
 * refreshMemoryConfigurationInput and refreshMemoryConfigArea use. Each refresh loads a chip
 * vendor and SDK properties into tc, lets the manifest adapt the memory layout, and redraws the
 * table and the section title. getTargetConfiguration returns tc with the editor's flash driver
 * filled in.
 */
package com.ralvelor.mcuxpresso.ide.wizard.importexecutable;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.editor.ConfigMemoryEditorGadget;
import com.crt.utils.dialogs.GadgetData;
import com.crt.utils.dialogs.IGadgetNotifier;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.BaseSDKViewLabelProvider;

import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * MCUXImportExecutablePageTwo instantiates MCUXpresso import executable wizard
 * page which contains memory editor.
 */
public class MCUXImportExecutablePageTwo extends WizardPage {

	private ConfigMemoryEditorGadget configMemEditor;
	private Composite mainComposite;
	private String labelText;
	private Section memorySection;
	private TargetConfig tc;
	/**
	 * Set by editor notifications and returned by isPageComplete; it starts true, so the page is
	 * complete before any edit.
	 */
	private boolean isPageValid;
	private Wizard wizard;
	private String flashDriverValue;

	public MCUXImportExecutablePageTwo(Wizard wizard) {
		super(Messages.MCUXImportExecutablePageTwo_0, Messages.MCUXImportExecutablePageTwo_1, null);
		this.wizard = wizard;
		this.labelText = Messages.MCUXImportExecutablePageTwo_2;
		this.flashDriverValue = ""; //$NON-NLS-1$
		this.isPageValid = true;
	}

	@Override
	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		memorySection = toolkit.createSection(parent, Section.TITLE_BAR | Section.EXPANDED);

		mainComposite = toolkit.createComposite(memorySection, SWT.NONE);
		mainComposite.setLayout(new GridLayout());
		mainComposite.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL));

		Composite memoryComp = new Composite(mainComposite, SWT.NONE);
		memoryComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		memoryComp.setLayout(new GridLayout());
		tc = new TargetConfig();

		// Each argument of a notification decides validity in turn: a String is shown as the error
		// and makes the page invalid, anything else clears it, and the last argument wins; for
		// example, arguments ("bad", 0) end valid with no message.
		configMemEditor = new ConfigMemoryEditorGadget(getDescription(), tc.getInfolistDB().getConfigInfo() , new IGadgetNotifier() {

			@Override
			public void gadgetNotify(GadgetData gadget, Object... args) {

				for (Object arg : args) {
					if(arg instanceof String) {
						setErrorMessage((String)arg);
						isPageValid = false;
					}
					else {
						setErrorMessage(null);
						isPageValid = true;
					}
					wizard.getContainer().updateButtons();
				}
			}
		});
		configMemEditor.adaptAll(mainComposite);
		configMemEditor.createControl(mainComposite, 1);
		final Button restoreDefault = new Button(mainComposite, SWT.PUSH);
		restoreDefault.setText(Messages.MCUXImportExecutablePageTwo_3);
		restoreDefault.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
		restoreDefault.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean doIt = MessageDialog.openQuestion(Display.getDefault().getActiveShell(), Messages.MCUXImportExecutablePageTwo_4, Messages.MCUXImportExecutablePageTwo_5);
				if (doIt) {
					// Replaces tc with a fresh configuration that carries only the old vendor
					// package; properties and memory adapted into the previous object are not
					// copied over.
					ChipVendor cv = tc.getVendorPackage();
					tc = new TargetConfig();
					tc.setVendorPackage(cv);
					refreshMemoryConfigArea();					
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		memorySection.setClient(mainComposite);
		memorySection.layout(true);
		setControl(memorySection);

	}

	public TargetConfig getTargetConfiguration() {
		if (configMemEditor != null) {
			// Without an editor, the last stored driver value, empty at first, is applied.
			flashDriverValue = configMemEditor.getFlashDriver();
		}
		tc.setFlashDriver(flashDriverValue);
		return tc;
	}

	@Override
	public boolean isPageComplete() {
		return isPageValid;
	}

	public void refreshMemoryConfigurationInput(ChipVendor chipVendor, ISDKManifest sdkManifest, Map<String, String> sdkProperties) {
		if(chipVendor != null) {
			// Properties are merged into the map tc already holds, so keys from an earlier call
			// stay unless they are overwritten.
			tc.setVendorPackage(chipVendor);
			tc.getMap().putAll(sdkProperties);
			if (BaseSDKViewLabelProvider.getDevice(chipVendor) != null) {
				// The memory layout is adapted only when both a device and a manifest are known;
				// boardId and coreId come from page one's map and are null if absent.
				if (sdkManifest != null) {
					String deviceID = BaseSDKViewLabelProvider.getDevice(chipVendor).getId();
					sdkManifest.adaptMemory(null, tc, deviceID, sdkProperties.get("boardId"), sdkProperties.get("coreId"), false);
				}
			}

			// The cache is rebuilt after all changes to tc and before the table reads from it.
			tc.refreshTargetCache();
		}
		// The view is redrawn even when no vendor is given.
		refreshMemoryConfigArea();
	}

	/**
	 * refreshes whole memory configuration - updating memory table, flashdriver
	 */
	private void refreshMemoryConfigArea() {
		configMemEditor.getTableViewer().setInput(tc.getInfolistDB().getConfigInfo());
		configMemEditor.refreshFlashDriverText();
		// The section title is labelText formatted with the vendor's text, so tc must hold a
		// vendor package by this point.
		memorySection.setText(String.format(labelText, tc.getVendorPackage().getText()));
		mainComposite.layout(true);
		mainComposite.redraw();
	}
}
