/*
 * Builds a launch-configuration tab holding a variable list of per-file groups, each pairing an
 * image path and format with options for loading the image and its symbols. initializeFrom
 * disposes any existing groups and rebuilds one OptionsGroupControls per settings entry read from
 * the configuration attribute, with one default group when none are stored. Each group reads its
 * widgets into an ImageAndSymbolsSettings through getSettings and fills them back through
 * applySettings. performApply collects every group with a non-blank file into that same attribute,
 * and isValid checks the stored entries. Widget edits call scheduleUpdateJob, while adding or
 * removing a group relayouts the scrolled area and updates the dialog at once.
 */
package com.ralvelor.mcuxpresso.core.debug.launch.tabs;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.launch.IMCUXDebugConstants;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings.FileFormat;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.views.navigator.ResourceComparator;

/**
 * Debugger Tab which lets configure the Symbols files and additional Images
 */
public class SymbolsAndImagesTab extends AbstractLaunchConfigurationTab {

	/**
	 * Groups in display order; performApply writes settings in this order. It is created or
	 * cleared only in initializeFrom, so the "+" handler relies on initializeFrom having run
	 * first.
	 */
	private List<OptionsGroupControls> listGroupControls;
	private Button addGroupBtn;
	private Composite dynamicComposite;
	private Composite mainComposite;
	private ScrolledComposite scrolledComposite;

	/**
	 * Widgets of one file entry, all placed inside one Group so that disposing the Group removes
	 * the whole entry from the tab.
	 */
	private static class OptionsGroupControls{
		/**
		 * Item order must match the three index constants below, because getSettings,
		 * applySettings and autoSelectCombo map formats to combo positions through those
		 * constants.
		 */
		private static final String FORMATS[] = { Messages.SymbolsAndImagesTab_ElfComboSelection, Messages.SymbolsAndImagesTab_HexComboSelection,
				Messages.SymbolsAndImagesTab_BinComboSelection };
		private static final int ELF_COMBO_INDEX = 0;
		private static final int HEX_COMBO_INDEX = 1;
		private static final int BIN_COMBO_INDEX = 2;

		/**
		 * Group control
		 */
		private Group group;
		/**
		 * Widgets
		 */
		private Text imageFileNameText;
		private Button imageFileBrowseWS;
		private Button imageFileBrowseFS;
		private Button textAddressCheck;
		private Button loadImageCheck;
		private Button loadSymbolsCheck;
		private Text symbolsTextSectionAddress;
		private Text imageLoadOffset;
		public CCombo fileFormatCombo;
		private Button removeGroupBtn;

		/**
		 * Its GridData horizontalSpan is switched by setSymbolSectionVisible to reshape the row
		 * when the symbols part is shown or hidden.
		 */
		public Composite loadImageComposite;
		private Label loadLabel;

		/**
		 * Reads the widgets into a settings object; an unknown combo index falls back to ELF.
		 */
		public ImageAndSymbolsSettings getSettings() {
			String file = imageFileNameText.getText();
			boolean loadImage = loadImageCheck.getSelection();

			FileFormat format;
			switch (fileFormatCombo.getSelectionIndex()){
			case ELF_COMBO_INDEX:
				format = FileFormat.ELF;
				break;
			case HEX_COMBO_INDEX:
				format = FileFormat.INTEL_HEX;
				break;
			case BIN_COMBO_INDEX:
				format = FileFormat.BINARY;
				break;
			default:
				format = FileFormat.ELF;
			}

			// Symbol options only apply to ELF, so for HEX or binary they are stored as false and
			// an empty address even if the hidden checkboxes are still ticked, e.g. HEX with "load
			// symbols" ticked yields loadSymbols false.
			boolean loadSymbols = format.equals(FileFormat.ELF)?  loadSymbolsCheck.getSelection() : false;
			boolean changeTextAddress = format.equals(FileFormat.ELF) ? textAddressCheck.getSelection() : false;
			String textAddress = format.equals(FileFormat.ELF) ? symbolsTextSectionAddress.getText() : "";

			return new ImageAndSymbolsSettings(file, textAddress, imageLoadOffset.getText(), loadImage, loadSymbols, changeTextAddress, format);
		}

		/**
		 * Enablement is derived from the settings here because setting a checkbox programmatically
		 * does not run its selection listener, which would otherwise update the dependent widgets.
		 */
		public void applySettings(ImageAndSymbolsSettings settings) {
			imageFileNameText.setText(settings.file());
			loadImageCheck.setSelection(settings.loadImage());
			loadLabel.setEnabled(settings.loadImage());
			imageLoadOffset.setEnabled(settings.loadImage());
			imageLoadOffset.setText(settings.loadOffset());
			loadSymbolsCheck.setSelection(settings.loadSymbols());
			textAddressCheck.setEnabled(settings.loadSymbols());
			textAddressCheck.setSelection(settings.changeTextAddress());
			// The address field is usable only when both symbols are loaded and the text address
			// is changed, matching the two checkbox listeners.
			symbolsTextSectionAddress.setEnabled(settings.loadSymbols() && settings.changeTextAddress());
			symbolsTextSectionAddress.setText(settings.textAddressSymbol());

			int comboIndex = switch (settings.format()){
			case ELF -> ELF_COMBO_INDEX;
			case BINARY -> BIN_COMBO_INDEX;
			case INTEL_HEX -> HEX_COMBO_INDEX;
			};
			// select() does not send a selection event, so onComboSelection is called directly to
			// show or hide the symbols section for the new format.
			fileFormatCombo.select(comboIndex);
			onComboSelection();
		}

		/**
		 * Holds the symbol checkboxes and address field; hidden and excluded from layout for
		 * non-ELF formats.
		 */
		public Composite symbolsComposite;

		private void onComboSelection() {
			boolean visible = this.fileFormatCombo.getSelectionIndex() == ELF_COMBO_INDEX;
			setSymbolSectionVisible(visible);
		}

		/**
		 * In the 4-column row, shown: the load-image part spans all 4 columns and the symbols part
		 * (1) plus the remove button (3) wrap to the next row; hidden: load-image takes 1 column,
		 * symbols are excluded, and the remove button's 3 fill the same row.
		 */
		private void setSymbolSectionVisible(boolean visible) {
			GridData gd;
			gd = (GridData) loadImageComposite.getLayoutData();
			gd.horizontalSpan = visible ? 4 : 1;

			symbolsComposite.setVisible(visible);
			gd = (GridData) symbolsComposite.getLayoutData();
			gd.exclude = ! visible;

			// The group's parent is dynamicComposite and its parent is mainComposite, so this
			// relayouts the whole tab after the span and exclude changes.
			group.getParent().getParent().layout();
		}

		public void dispose() {
			if(group != null) {
				group.dispose();
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Contents scroll inside the launch dialog; the minimum size set below decides when
		// scrollbars appear.
		scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL|SWT.H_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		setControl(scrolledComposite);
		mainComposite = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(mainComposite);
		GridLayout layout = new GridLayout();
		mainComposite.setLayout(layout);
		mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));

		// Container into which every file group is created, kept above the "+" button so new
		// groups appear before it.
		dynamicComposite = new Composite(mainComposite, SWT.NONE);
		dynamicComposite.setLayout(new GridLayout());
		dynamicComposite.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));

		// buttons
		Composite addBtnComposite = new Composite(mainComposite, SWT.NONE);
		addBtnComposite.setLayout(new GridLayout());
		addBtnComposite.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));

		addGroupBtn = new Button(addBtnComposite, SWT.NONE);
		addGroupBtn.setText("+"); //$NON-NLS-1$
		addGroupBtn.setToolTipText(Messages.OtherSymbolsTab_AddSections);
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.END;
		gd.grabExcessHorizontalSpace = true;
		addGroupBtn.setLayoutData(gd);
		addGroupBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A new group starts from default settings and is added to the list so
				// performApply will include it once it has a file name.
				ImageAndSymbolsSettings symbolSettings = ImageAndSymbolsSettings.defaultSettings();
				OptionsGroupControls symbolsGroup = createExecutableGroup(dynamicComposite);
				symbolsGroup.applySettings(symbolSettings);
				listGroupControls.add(symbolsGroup);
				redrawTabContent();
				updateLaunchConfigurationDialog();
			}
		});
		// Minimum size must be recomputed whenever content changes, otherwise the scrolled area
		// keeps the old size and clips new groups.
		scrolledComposite.setMinSize(mainComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}


	/**
	 * Creates widget group for single file
	 *
	 * @param parent
	 * @return OptionsgroupControls object, encapsulation controls
	 */
	private OptionsGroupControls createExecutableGroup(Composite parent) {
		// Builds three stacked rows in the group: file name with two browse buttons, the format
		// combo, and the load-image/symbols row with the remove button.
		OptionsGroupControls controlGroup = new OptionsGroupControls();
		controlGroup.group = new Group(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		controlGroup.group.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		controlGroup.group.setLayoutData(gd);

		Composite composite = new Composite(controlGroup.group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false));

		Label loadFileLabel = new Label(composite, SWT.NONE);
		loadFileLabel.setText(Messages.SymbolsAndImagesTab_LoadFileLabel);
		gd = new GridData();
		loadFileLabel.setLayoutData(gd);

		controlGroup.imageFileNameText = new Text(composite, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		controlGroup.imageFileNameText.setLayoutData(gd);
		controlGroup.imageFileNameText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// Text edits go through scheduleUpdateJob so the dialog refresh is batched rather
				// than run per keystroke.
				scheduleUpdateJob();
			}
		});

		controlGroup.imageFileBrowseWS = createPushButton(composite, Messages.OtherSymbolsTab_Workspace, null);
		controlGroup.imageFileBrowseWS.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				browseWSButtonSelected(Messages.OtherSymbolsTab_SelectImage, controlGroup.imageFileNameText);
				// Runs after the dialog even when it was cancelled, so the format is re-derived
				// from whatever text the field holds.
				autoSelectCombo(controlGroup);
			}
		});
		gd = new GridData();
		controlGroup.imageFileBrowseWS.setLayoutData(gd);

		controlGroup.imageFileBrowseFS = createPushButton(composite, Messages.OtherSymbolsTab_FileSystem, null);
		controlGroup.imageFileBrowseFS.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				browseFSButtonSelected(Messages.OtherSymbolsTab_SelectImage, controlGroup.imageFileNameText);
				autoSelectCombo(controlGroup);
			}
		});
		gd = new GridData();
		controlGroup.imageFileBrowseFS.setLayoutData(gd);

		// Another composite taking 2 columns
		composite = new Composite(controlGroup.group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(GridDataFactory.create(SWT.NONE).span(1, 1).create());

		Label fileFormatLabel = new Label(composite, SWT.NONE);
		fileFormatLabel.setText(Messages.SymbolsAndImagesTab_FormatComboLabel);
        controlGroup.fileFormatCombo = new CCombo(composite, SWT.READ_ONLY | SWT.BORDER);
		controlGroup.fileFormatCombo.setItems(OptionsGroupControls.FORMATS);
		// Starts on ELF; applySettings later selects the stored format.
		controlGroup.fileFormatCombo.select(0);
		controlGroup.fileFormatCombo.setText(controlGroup.fileFormatCombo.getItem(0));
		controlGroup.fileFormatCombo.setLayoutData(new GridData());
		controlGroup.fileFormatCombo.setEnabled(true);
		controlGroup.fileFormatCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Visibility is updated before scheduling the dialog refresh so the layout matches
				// the new format.
				controlGroup.onComboSelection();
				scheduleUpdateJob();
			}
		});

		// Shared by the offset and text-address fields so both accept only hexadecimal digits,
		// without a "0x" prefix.
		VerifyListener verifyListener = new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent event) {
				// Events with no character and no key code carry inserted text rather than a
				// keystroke; the whole text must then be one or more hex digits, e.g. "1A00"
				// passes and "0x1A00" is rejected.
				if (event.character == '\0' && event.keyCode == 0 && event.text != null) {
					// Pasted text: accept hex digits only
					event.doit = event.text.matches("[a-fA-F0-9]+"); //$NON-NLS-1$
				} else {
					// Typed keys pass if they are a digit, a control key such as backspace, or a
					// letter a to f in either case.
					event.doit = Character.isDigit(event.character) || Character.isISOControl(event.character)
							|| "abcdef".contains(String.valueOf(event.character).toLowerCase()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		};


		// "load image" + "-"  row
		composite = new Composite(controlGroup.group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(GridDataFactory.create(SWT.NONE).span(1, 1).align(SWT.FILL, SWT.FILL).grab(true, false).create());

		//------------------ image offset
		// Load image part in a subcomposite
		controlGroup.loadImageComposite = new Composite(composite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 0;
		controlGroup.loadImageComposite.setLayout(layout);
		// Spans all four columns initially; setSymbolSectionVisible changes this span with the
		// format.
		controlGroup.loadImageComposite.setLayoutData(GridDataFactory.create(SWT.NONE).span(4, 1).create());


		controlGroup.loadImageCheck = new Button(controlGroup.loadImageComposite, SWT.CHECK);
		controlGroup.loadImageCheck.setText(Messages.SymbolsAndImagesTab_LoadImageCheck);
		gd = new GridData();
		controlGroup.loadImageCheck.setLayoutData(gd);

		controlGroup.loadLabel = new Label(controlGroup.loadImageComposite, SWT.CHECK);
		controlGroup.loadLabel.setLayoutData(GridDataFactory.swtDefaults().indent(30, 0).create());

		controlGroup.loadLabel.setText(Messages.SymbolsAndImagesTab_LoadOffsetLabelText);
		controlGroup.loadLabel.setToolTipText(Messages.SymbolsAndImagesTab_LoadOffsetTooltip);
		controlGroup.loadImageCheck.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				// The offset label and field follow the load-image checkbox, since an offset means
				// nothing when the image is not loaded.
				controlGroup.loadLabel.setEnabled(controlGroup.loadImageCheck.getSelection());
				controlGroup.imageLoadOffset.setEnabled(controlGroup.loadImageCheck.getSelection());

				scheduleUpdateJob();
			}
		});

		//imageLoadOffset

		controlGroup.imageLoadOffset = new Text(controlGroup.loadImageComposite, SWT.BORDER);
		controlGroup.imageLoadOffset.setLayoutData(GridDataFactory.create(GridData.VERTICAL_ALIGN_CENTER).hint(300, SWT.DEFAULT).create());
		controlGroup.imageLoadOffset.setEnabled(true);
		controlGroup.imageLoadOffset.setToolTipText(Messages.SymbolsAndImagesTab_SymbolsTextAddressTooltip);
		controlGroup.imageLoadOffset.addVerifyListener(verifyListener);
		controlGroup.imageLoadOffset.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent arg0) {
				scheduleUpdateJob();
			}
		});


		//------------------ symbols section
		controlGroup.symbolsComposite= new Composite(composite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 0;
		controlGroup.symbolsComposite.setLayout(layout);
		controlGroup.symbolsComposite.setLayoutData(GridDataFactory.create(SWT.NONE).span(1, 1).create());

		controlGroup.loadSymbolsCheck = new Button(controlGroup.symbolsComposite, SWT.CHECK);
		controlGroup.loadSymbolsCheck.setText(Messages.SymbolsAndImagesTab_LoadSymbolsCheck);
		controlGroup.loadSymbolsCheck.setLayoutData(GridDataFactory.swtDefaults().span(1,1).create());
		controlGroup.loadSymbolsCheck.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// Text address option depends on loading symbols; when symbols are switched on the
				// address field regains the state of its own checkbox.
				controlGroup.textAddressCheck.setEnabled(controlGroup.loadSymbolsCheck.getSelection());
				if (controlGroup.loadSymbolsCheck.getSelection()){
					controlGroup.symbolsTextSectionAddress.setEnabled(controlGroup.textAddressCheck.getSelection());
				}
				else{
					controlGroup.symbolsTextSectionAddress.setEnabled(false);
				}
				scheduleUpdateJob();
			}
		});

		controlGroup.textAddressCheck = new Button(controlGroup.symbolsComposite, SWT.CHECK);
		controlGroup.textAddressCheck.setText(Messages.SymbolsAndImagesTab_SymbolsTextAddressCheck);
		controlGroup.textAddressCheck.setToolTipText(Messages.SymbolsAndImagesTab_SymbolsTextAddressTooltip);
		controlGroup.textAddressCheck.setLayoutData(GridDataFactory.swtDefaults().indent(20, 0).create());

		controlGroup.textAddressCheck.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				boolean enableSymbolsOffsetText = ((Button) event.widget).getSelection();
				controlGroup.symbolsTextSectionAddress.setEnabled(enableSymbolsOffsetText);
				scheduleUpdateJob();
			}
		});

		controlGroup.symbolsTextSectionAddress = new Text(controlGroup.symbolsComposite, SWT.BORDER);
		controlGroup.symbolsTextSectionAddress.setLayoutData(GridDataFactory.create(GridData.VERTICAL_ALIGN_CENTER).hint(300, SWT.DEFAULT).create());

		// Disabled until applySettings or the checkbox listeners enable it.
		controlGroup.symbolsTextSectionAddress.setEnabled(false);
		controlGroup.symbolsTextSectionAddress.setToolTipText(Messages.SymbolsAndImagesTab_SymbolsTextAddressTooltip);
		controlGroup.symbolsTextSectionAddress.addVerifyListener(verifyListener);
		controlGroup.symbolsTextSectionAddress.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				scheduleUpdateJob();
			}
		});

		controlGroup.removeGroupBtn = new Button(composite, SWT.NONE);
		controlGroup.removeGroupBtn.setText("-"); //$NON-NLS-1$
		controlGroup.removeGroupBtn.setToolTipText(Messages.OtherSymbolsTab_RemoveSections);
		// Spans the three columns left after the symbols part and is pushed to the right edge.
		controlGroup.removeGroupBtn.setLayoutData(GridDataFactory.swtDefaults().grab(true, false).span(3,1).align(SWT.END, SWT.FILL).create());
		controlGroup.removeGroupBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Disposes the widgets, then drops the entry so performApply no longer writes it.
				controlGroup.dispose();
				listGroupControls.remove(controlGroup);
				redrawTabContent();
				updateLaunchConfigurationDialog();
			}
		});

		// Updates the scroll minimum for the newly added group.
		scrolledComposite.setMinSize(mainComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		return controlGroup;
	}

	/**
	 * Relayouts and repaints after a group is added or removed, recomputes the scroll minimum,
	 * then scrolls so the "+" button is visible.
	 */
	private void redrawTabContent() {
		mainComposite.layout(true);
		mainComposite.redraw();

		scrolledComposite.layout(true);
		scrolledComposite.redraw();
		scrolledComposite.setMinSize(mainComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.showControl(addGroupBtn);
	}

	@Override
	public boolean isValid(ILaunchConfiguration launchConfig){
		try {
			List<String> serializedSettings = launchConfig.getAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings", IMCUXDebugConstants.ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT); //$NON-NLS-1$
			if(serializedSettings != null && ! serializedSettings.isEmpty()) {
				List<ImageAndSymbolsSettings> settings = ImageAndSymbolsSettings.attributeToObject(serializedSettings);
				for(ImageAndSymbolsSettings setting : settings) {
					// An entry asking to change the text address must give one, e.g.
					// changeTextAddress true with "  " fails.
					if(setting.changeTextAddress() && setting.textAddressSymbol().isBlank()) {
						setErrorMessage(Messages.OtherSymbolsTab_TextAddressEmpty);
						return false;
					}
				}
			}
		} catch (CoreException e) {
			// A read failure is only logged and the tab is then treated as valid.
			Reporter.log(MessageFormat.format(Messages.OtherSymbolsTab_Error,  Messages.OtherSymbolsTab_ErrorRestoreSettings, Messages.OtherSymbolsTab_TabName, e.getLocalizedMessage()));
		}
		setErrorMessage(null);
		return super.isValid(launchConfig);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#setDefaults(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// Defaults come from IMCUXDebugConstants.ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT, the
		// same value used as fallback when reading.
		configuration.setAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings", IMCUXDebugConstants.ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#initializeFrom(org.eclipse.debug.core.ILaunchConfiguration)
	 */
	@Override
	public void initializeFrom(ILaunchConfiguration configuration) {
		try {
			// Each call rebuilds the groups from scratch, so the previous ones are disposed first
			// to avoid duplicates in the composite.
			if(listGroupControls != null) {
				for (OptionsGroupControls symbolGroupControls : listGroupControls) {
					symbolGroupControls.dispose();
				}
				listGroupControls.clear();
			}
			else {
				listGroupControls = new ArrayList<>();
			}

			// Runs before the attribute is read so settings kept in older attributes appear in the
			// groups.
			NXPLaunchConfigUtils.migrateOldSymbolsAttributes(configuration);

			List<String> serializedSettings = configuration.getAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings", IMCUXDebugConstants.ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT); //$NON-NLS-1$
			if(serializedSettings != null) {
				List<ImageAndSymbolsSettings> settingsList = ImageAndSymbolsSettings.attributeToObject(serializedSettings);
				// The tab always shows at least one group, even when the stored list is empty.
				if(settingsList.size() == 0) {
					settingsList.add(ImageAndSymbolsSettings.defaultSettings());
				}

				for (ImageAndSymbolsSettings settings : settingsList) {
					OptionsGroupControls executableGroupControls = createExecutableGroup(dynamicComposite);
					executableGroupControls.applySettings(settings);
					listGroupControls.add(executableGroupControls);
				}
			}
			else {
				ImageAndSymbolsSettings symbolSettings = ImageAndSymbolsSettings.defaultSettings();
				OptionsGroupControls symbolsGroup = createExecutableGroup(dynamicComposite);
				symbolsGroup.applySettings(symbolSettings);
				listGroupControls.add(symbolsGroup);
			}
		} catch (CoreException e) {
			Reporter.log(MessageFormat.format(Messages.OtherSymbolsTab_Error,  Messages.OtherSymbolsTab_ErrorRestoreSettings, Messages.SymbolsAndImagesTab_TabName, e.getLocalizedMessage()));
		}
		finally {
			// Runs even after an error so the composite reflects whatever groups were created.
			dynamicComposite.requestLayout();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#dispose()
	 */
	@Override
	public void dispose() {
		// The list is null if initializeFrom never ran.
		if(listGroupControls != null) {
			for (OptionsGroupControls symbolControls : listGroupControls) {
				symbolControls.dispose();
			}
		}
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#performApply(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
	 */
	@Override
	public void performApply(ILaunchConfigurationWorkingCopy configuration) {

		ArrayList<ImageAndSymbolsSettings> groupSettingsList = new ArrayList<>();
		for (OptionsGroupControls groupControls : listGroupControls) {
			final ImageAndSymbolsSettings groupSettings = groupControls.getSettings();
			// Groups with a blank file are dropped, e.g. two groups where one is blank store a
			// single entry, and the blank group is gone after the next initializeFrom.
			if(! groupSettings.file().isBlank()) {
				groupSettingsList.add(groupSettings);
			}
		}
		List<String> groupSettingsString = ImageAndSymbolsSettings.objectToAttribute(groupSettingsList);

		configuration.setAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings", groupSettingsString); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#getImage()
	 */
	@Override
	public Image getImage() {
		return Activator.getDefault().getImage("img.other.symbols.tab"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.ui.ILaunchConfigurationTab#getName()
	 */
	@Override
	public String getName() {
		return Messages.SymbolsAndImagesTab_TabName;
	}

	/**
	 * Lets the user pick a workspace resource and stores its path as a workspace_loc variable
	 * expression, e.g. "${workspace_loc:/proj/Debug/app.axf}", so the path is resolved when used
	 * rather than fixed.
	 */
	private void browseWSButtonSelected(String title, Text text) {
		ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(getShell(),
				new WorkbenchLabelProvider(), new WorkbenchContentProvider());
		dialog.setTitle(title);
		dialog.setMessage(Messages.OtherSymbolsTab_SelectWorkspace);
		dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
		dialog.setComparator(new ResourceComparator(ResourceComparator.NAME));
		if (dialog.open() == Window.OK) {
			IResource resource = (IResource) dialog.getFirstResult();
			String arg = resource.getFullPath().toOSString();
			String fileLoc = VariablesPlugin.getDefault().getStringVariableManager().generateVariableExpression("workspace_loc", arg); //$NON-NLS-1$
			text.setText(fileLoc);
		}
	}

	/**
	 * Opens the native file dialog in the directory of the current text, e.g. "/tmp/out/app.hex"
	 * opens in "/tmp/out"; a cancelled dialog returns null and leaves the field unchanged.
	 */
	private void browseFSButtonSelected(String title, Text text) {
		FileDialog dialog = new FileDialog(getShell(), SWT.NULL);
		dialog.setText(title);
		String str = text.getText().trim();
		int lastSeparatorIndex = str.lastIndexOf(File.separator);
		if (lastSeparatorIndex != -1) {
			dialog.setFilterPath(str.substring(0, lastSeparatorIndex));
		}
		str = dialog.open();
		if (str != null) {
			text.setText(str);
		}
	}

	/**
	 * Auto select combo box
	 */
	private void autoSelectCombo(OptionsGroupControls groupControls) {

		// Variables are expanded first so the extension is taken from the real path; on failure
		// the raw text is used.
		String filename = groupControls.imageFileNameText.getText();
		try {
			filename = VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(filename);
		}catch(CoreException e) {}

		int dotIndex = filename.lastIndexOf(".");
		// Only a dot past the first character counts, so ".hex" or a name with no dot gives
		// binary; case is ignored, e.g. "app.AXF" selects ELF and "app.s19" selects binary.
		if (dotIndex > 0) {
			String extension = filename.substring(dotIndex + 1).toLowerCase();
			int formatIndex;
			switch (extension){
			case "axf":
			case "elf":
				formatIndex = OptionsGroupControls.ELF_COMBO_INDEX;
				break;
			case "hex":
				formatIndex = OptionsGroupControls.HEX_COMBO_INDEX;
				break;
			default:
				formatIndex = OptionsGroupControls.BIN_COMBO_INDEX;
			}
			groupControls.fileFormatCombo.select(formatIndex);
		} else {
			groupControls.fileFormatCombo.select(OptionsGroupControls.BIN_COMBO_INDEX);
		}
		// Needed because select() fires no selection event, so the symbols section would otherwise
		// keep its old visibility.
		groupControls.onComboSelection();
	}
}
