/*
 * Builds and drives an editor form for one device in a manifest, made of child widgets that each
 * show one slice of the device. The constructor first copies the device property's non-dialog
 * column values. It then calls create(), which lays out the child widgets and a folder of core
 * tabs, and then load(). load() rebuilds a map from property class to wrapper lists using factory
 * lookups, hands each child widget the entry for its own property class, and reloads the core
 * tabs. store() runs the other way: it clears each model list on the device and refills it from
 * the wrappers the widgets hold. create() must run before load(), because load() only fills
 * widgets that already exist; setInput() swaps the device and reloads.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.AbstractFormPage;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.CorePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.DefinePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.DevicePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.LinkerCPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.LinkerCppPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.MemoryPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.OptionPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.PackagePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ParamDebugPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ParamReleasePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.ComponentVerifyListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NatureType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * Device Tab Widget
 */
public class DeviceTabWidget extends AbstractWidget {

	/**
	 * Device being edited; every factory lookup in load() and store() is keyed on it, and
	 * setInput() replaces it.
	 */
	private DeviceType selectedDevice;

	/**
	 * Holds one CoreTabWidget tab per core, followed by a trailing "add core" tab.
	 */
	private CTabFolder folder;

	/**
	 * Outer tab that shows this device; store() sets its text to the device id.
	 */
	private CTabItem item;

	/**
	 * Component status labels; load() tags each one with the device under "key.device" and fires
	 * SWT.Verify so its ComponentVerifyListener re-evaluates it.
	 */
	private List<Label> componentLabels = new ArrayList<Label>();

	/**
	 * Core tab widgets that load() reloads and validate() validates; closing a core tab removes
	 * its widget from here.
	 */
	private List<AbstractWidget> tabs = new ArrayList<AbstractWidget>();

	/**
	 * The current trailing "add" tab; selecting it turns it into a real core tab, and addNewTab()
	 * then creates a new one.
	 */
	private CTabItem newTab;

	/**
	 * Device property passed to the constructor; its column values seed the values map, and
	 * store() commits the map back into it.
	 */
	private DevicePropertyType internal;

	/**
	 * Column index to value, holding only the columns that skipDialogColumn does not skip; with
	 * columns 0..3 and column 1 skipped, the keys are 0, 2 and 3.
	 */
	private Map<Integer, Object> values = new HashMap<Integer, Object>();

	/**
	 * Controls created by updateControls, keyed by the same column indices as values.
	 */
	private Map<Integer, Control> specificWidget = new HashMap<Integer, Control>();

	/**
	 * The values map is filled before create() because create() passes it to updateControls;
	 * load() comes after create() because it fills widgets that create() builds.
	 */
	public DeviceTabWidget(AbstractFormPage editor, CTabFolder parent, CTabItem item, DevicePropertyType property) throws Exception {
		super(parent, SWT.NONE, editor, DefinePropertyType.class);

		this.item = item;
		// The property wraps the DeviceType; getAdapter unwraps it.
		this.selectedDevice = property.getAdapter(DeviceType.class);

		internal = property;
		for (int column=0; column<property.getColumns().size(); column++) {
			if (!property.skipDialogColumn(property.getColumns().get(column))) {
				Object value = property.getValue(column);
				values.put(column, value);
			}
		}

		create();
		load();
	}

	@Override
	public Object getInput() {
		return selectedDevice;
	}

	@Override
	public void setInput(Object input, Object... arguments) {
		// Input of any other type is ignored and the current device stays loaded.
		if (input instanceof DeviceType) {
			selectedDevice = (DeviceType)input;
			load();
		}
	}

	@Override
	public void create() throws Exception {
		this.setLayout(createTableWrapLayout(1, true, 0));
		this.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

		// 1. Device
		AbstractWidget widget = new IdentifiableWidget(this, this, DeviceType.class);
		TableWrapData layoutData = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
		widget.setLayoutData(layoutData);
		widgets.add(widget);

		// Four-column grid that holds the device-specific controls produced from the property
		// columns.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(createGridLayout(4, false, 8));
		composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		// Builds the controls for the non-skipped columns into composite and records them in
		// specificWidget for later loadMap, notifyMap and commitMap calls.
		updateControls(composite, internal, this, specificWidget, values);

		// 2. Components
		Section componentsSection = createSection(this, Messages.DeviceTabWidget_0,
				Messages.DeviceTabWidget_1, false);
		Composite componentsClient = (Composite)componentsSection.getClient();
		componentsClient.setLayout(createTableWrapLayout(6, false, 5));
		componentsClient.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL_GRAB, 1, 2));

		// Each component row is a label that a ComponentVerifyListener checks for its component
		// type, plus an add button; this row also passes "startup" to the listener.
		Label label = new Label(componentsClient, SWT.NONE);
		label.setText(Messages.DeviceTabWidget_2);
		label.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));
		label.addListener(SWT.Verify, new ComponentVerifyListener(this, ComponentTypeEnum.STARTUP, "startup"));
		componentLabels.add(label);

		Button btn = new Button(componentsClient, SWT.PUSH);
		btn.setImage(Activator.getDefault().getImage("img.widget.add"));
		// Each add button only switches the editor to the components page; it does not create a
		// component itself.
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				editor.setActivePage("sdk.editor.components");
			}
		});

		label = new Label(componentsClient, SWT.NONE);
		label.setText(Messages.DeviceTabWidget_3);
		label.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));
		label.addListener(SWT.Verify, new ComponentVerifyListener(this, ComponentTypeEnum.CMSIS_INCLUDE));
		componentLabels.add(label);

		btn = new Button(componentsClient, SWT.PUSH);
		btn.setImage(Activator.getDefault().getImage("img.widget.add"));
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				editor.setActivePage("sdk.editor.components");
			}
		});

		label = new Label(componentsClient, SWT.NONE);
		label.setText(Messages.DeviceTabWidget_4);
		label.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));
		label.addListener(SWT.Verify, new ComponentVerifyListener(this, ComponentTypeEnum.DEBUGGER));
		componentLabels.add(label);

		btn = new Button(componentsClient, SWT.PUSH);
		btn.setImage(Activator.getDefault().getImage("img.widget.add"));
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				editor.setActivePage("sdk.editor.components");
			}
		});

		// 3. Package & Memory
		SashForm sash = new SashForm(this, SWT.NONE);
		sash.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

		widget = new PropertiesWidget(this, sash, Messages.DeviceTabWidget_5, Messages.DeviceTabWidget_6, PackagePropertyType.class);
		widgets.add(widget);
		widget = new PropertiesWidget(this, sash, Messages.DeviceTabWidget_7, Messages.DeviceTabWidget_8, MemoryPropertyType.class);
		widgets.add(widget);
		// Gives the package table one third of the sash width and the memory table two thirds.
		sash.setWeights(new int[] {1, 2});

		// 4. Cores
		Section section = createSection(this, Messages.DeviceTabWidget_9, null, true, true, false);
		section.getClient().setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

		// Existing cores are added as closable tabs below; addNewTab() then appends the add tab,
		// so the last item is always the add tab.
		folder = new CTabFolder((Composite)section.getClient(), SWT.BORDER);
		folder.setLayout(createTableWrapLayout(1, true, 0));
		folder.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		folder.setSimple(false);
		// On close, asks for confirmation; "yes" deletes the core from the manifest, marks the
		// editor dirty and drops the tab's widget, while "no" cancels the close through event.doit
		// = false.
		folder.addCTabFolder2Listener(new CTabFolder2Adapter() {
			@Override
			public void close(CTabFolderEvent event) {
				CTabItem tabItem = (CTabItem)event.item;
				// Both tab-creation paths store the CoreType as the item's default data, so this
				// cast finds the core to delete.
				CoreType itemCore = (CoreType)tabItem.getData();

				String note = Messages.DeviceTabWidget_10;
				try {
					String message = NLS.bind(Messages.DeviceTabWidget_11, new Object[] {
							itemCore.getName(), selectedDevice.getName(), note
					});
					boolean answer = MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
							Messages.DeviceTabWidget_12, message);
					if (answer) {
						factory.deleteCore(manifest, selectedDevice, itemCore);

						event.doit = true;
						setDirty();

						// getControl() returns the CoreTabWidget that was set with setControl, so
						// this removes that widget from tabs.
						tabs.remove(tabItem.getControl());
						super.close(event);
					} else {
						event.doit = false;
					}
				} catch (Exception e) {
					// If building the message or deleting the core throws, the tab is still
					// allowed to close.
					event.doit = true;
				}
			}
		});
		folder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// the last tab is the "add new core" tab
				if (folder.getSelectionIndex() == (folder.getItemCount()-1)) {
					try {
						container.getForm().getForm().setCursor(cursorWait);

						// Every new core starts as "NEW_CORE" with CM_0 and is appended to the
						// device's own core list.
						CoreType newCore = factory.createDeviceCore("NEW_CORE", CoreEnum.CM_0); //$NON-NLS-1$

						List<CoreType> cores = selectedDevice.getCore();
						cores.add(newCore);

						CorePropertyType property = new CorePropertyType(newCore);
						property.setManifest(manifest);
						property.setData(new Object[] { selectedDevice });

						// The selected add tab is reused as the new core's tab: it gets the core's
						// name, its widget and a close button, and its add image is cleared.
						CoreTabWidget control = new CoreTabWidget(container, folder, newTab, property);
						newTab.setText(newCore.getName());
						newTab.setControl(control);
						newTab.setImage(null);
						newTab.setShowClose(true);
						// The core is stored both under "key.core" and as default data; the close
						// listener reads the default data.
						newTab.setData("key.core", newCore);
						newTab.setData(newCore);
						control.load();
						setDirty();

						tabs.add(control);

						// Appends a fresh add tab so the last tab is again the add tab.
						addNewTab();
					} catch (Exception ex) {
						Reporter.log(ex);
					} finally {
						// The wait cursor is reset in finally, so a failed core creation does not
						// leave it showing.
						container.getForm().getForm().setCursor(cursorArrow);
					}
				}
			}
		});

		Display display = Display.getDefault();
		// Vertical gradient for the selected tab: gray to gray at 25%, to white at 90%, then white
		// at 100%.
		folder.setSelectionBackground(
				new Color[] { display.getSystemColor(SWT.COLOR_GRAY),
						display.getSystemColor(SWT.COLOR_GRAY),
						display.getSystemColor(SWT.COLOR_WHITE),
						display.getSystemColor(SWT.COLOR_WHITE) },
				new int[] { 25, 90, 100 }, true);

		List<CoreType> cores = factory.getDeviceCores(selectedDevice);
		for (CoreType core : cores) {
			// A core whose tab fails to build is logged and skipped; the remaining cores still get
			// tabs.
			try {
				CTabItem item = new CTabItem(folder, SWT.CLOSE);
				item.setText(core.getName());
				item.setData(core);

				CorePropertyType property = new CorePropertyType(core);
				property.setManifest(manifest);
				property.setData(new Object[] { selectedDevice });

				widget = new CoreTabWidget(this, folder, item, property);
				item.setControl(widget);
				tabs.add(widget);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}

		// At this point only core tabs exist, so with no cores nothing is selected, and the add
		// tab, created next, is not auto-selected.
		if (folder.getItemCount() > 0)
			folder.setSelection(0);

		addNewTab();

		// Two equal columns pairing debug/release parameters and C/C++ linker settings; the
		// options table below spans both columns.
		Composite comp = new Composite(this, SWT.NONE);
		comp.setLayout(this.createTableWrapLayout(2, true, 0));
		comp.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));

		widget = new PropertiesWidget(this, comp, Messages.DeviceTabWidget_14,
				Messages.DeviceTabWidget_15, ParamDebugPropertyType.class, true, false);
		widgets.add(widget);
		widget = new PropertiesWidget(this, comp, Messages.DeviceTabWidget_16,
				Messages.DeviceTabWidget_17, ParamReleasePropertyType.class, true, false);
		widgets.add(widget);

		widget = new PropertiesWidget(this, comp, Messages.DeviceTabWidget_18,
				Messages.DeviceTabWidget_19, LinkerCPropertyType.class, true, false);
		widgets.add(widget);
		widget = new PropertiesWidget(this, comp, Messages.DeviceTabWidget_20,
				Messages.DeviceTabWidget_21, LinkerCppPropertyType.class, true, false);
		widgets.add(widget);

		widget = new PropertiesWidget(this, comp, Messages.DeviceTabWidget_22,
				Messages.DeviceTabWidget_23, OptionPropertyType.class, true, false);
		layoutData = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
		layoutData.colspan = 2;
		widget.setLayoutData(layoutData);
		widgets.add(widget);
	}

	private void addNewTab() {
		// Created with SWT.NONE, so the add tab has no close button and cannot be closed.
		newTab = new CTabItem(folder, SWT.NONE);
		newTab.setImage(Activator.getDefault().getImage("img.widget.add")); //$NON-NLS-1$
		newTab.setToolTipText(Messages.DeviceTabWidget_24);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The core folder is toggled separately because it is not in widgets.
		folder.setEnabled(enabled);
		for (AbstractWidget widget : widgets)
			widget.setEnabled(enabled);

		super.setEnabled(enabled);
	}

	@Override
	public void load() {
		// Raised for the whole reload and lowered at the end, so the programmatic filling below
		// runs with the disable flag set.
		this.setDisableCheck(true);

		List<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
		// The map is keyed by property class so the loop further down can give each widget its
		// input through getPropertyClass(); the device itself is stored under DeviceType.class.
		inputs.put(DeviceType.class, selectedDevice);

		// A missing debug configuration or missing params gives an empty list rather than no
		// entry.
		DebugConfigurationRefType config = factory.getDeviceDebugConfig(selectedDevice,
				"com.crt.advproject.config.exe.debug", manifest); //$NON-NLS-1$
		input = new ArrayList<AbstractPropertyType>();
		if (config != null && config.getParams() != null) {
			for (ParamType param : config.getParams().getParams())
				input.add(new ParamDebugPropertyType(param));
		}
		inputs.put(ParamDebugPropertyType.class, input);

		config = factory.getDeviceDebugConfig(selectedDevice,
				"com.crt.advproject.config.exe.release", manifest); //$NON-NLS-1$
		input = new ArrayList<AbstractPropertyType>();
		if (config != null && config.getParams() != null) {
			for (ParamType param : config.getParams().getParams())
				input.add(new ParamReleasePropertyType(param));
		}
		inputs.put(ParamReleasePropertyType.class, input);

		// Linker settings are used without a null check, so load() expects the factory to always
		// return them.
		LinkerSettingsType linkerSetting = factory.getLinkerSettings(selectedDevice, NatureType.C_NATURE);
		input = new ArrayList<AbstractPropertyType>();
		for (LinkerSettingsType.Linker linker : linkerSetting.getLinker())
			input.add(new LinkerCPropertyType(linker));
		inputs.put(LinkerCPropertyType.class, input);

		linkerSetting = factory.getLinkerSettings(selectedDevice, NatureType.CPP_NATURE);
		input = new ArrayList<AbstractPropertyType>();
		for (LinkerSettingsType.Linker linker : linkerSetting.getLinker())
			input.add(new LinkerCPropertyType(linker));
		inputs.put(LinkerCppPropertyType.class, input);

		input = new ArrayList<AbstractPropertyType>();
		ToolchainSettingRefType settings = factory.getDeviceSettings(selectedDevice, manifest);
		if (settings != null) {
			for (OptionType option : settings.getOption())
				input.add(new OptionPropertyType(option));
		}
		inputs.put(OptionPropertyType.class, input);

		input = new ArrayList<AbstractPropertyType>();
		// Each memory wrapper also receives the full block list and the SDK factory.
		List<MemoryBlockType> memories = factory.getDeviceMemoryBlocks(selectedDevice);
		for (MemoryBlockType block : memories) {
			AbstractPropertyType property = new MemoryPropertyType(block, memories);
			property.setSDKFactory(getSdkFactory());
			input.add(property);
		}
		inputs.put(MemoryPropertyType.class, input);

		input = new ArrayList<AbstractPropertyType>();
		List<PackageType> packages = factory.getDevicePackages(selectedDevice);
		for (PackageType pkg : packages)
			input.add(new PackagePropertyType(pkg));
		inputs.put(PackagePropertyType.class, input);

		for (AbstractWidget widget : widgets) {
			// Every child widget gets its class's input, with the manifest and device as extra
			// arguments, and is re-enabled.
			widget.setInput(inputs.get(widget.getPropertyClass()), manifest, selectedDevice);
			widget.setEnabled(true);
		}

		for (Label label : componentLabels) {
			label.setData("key.device", selectedDevice); //$NON-NLS-1$
			// A fresh, empty Event is enough; each listener reads the device from the label's
			// "key.device" data.
			label.notifyListeners(SWT.Verify, new Event());
		}

		for (AbstractWidget widget : tabs)
			widget.load();

		// Pushes the stored column values back into the specific controls after the child widgets
		// are refreshed.
		AbstractWidget.loadMap(values, specificWidget, this, internal);

		this.setDisableCheck(false);
	}

	@Override
	public void validate() {
		super.validate();

		// Core tabs are validated after this widget's own validation.
		for (AbstractWidget widget : tabs) {
			AbstractWidget.notifyMap(values, specificWidget);
			widget.validate();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void store() {
		// Column values are written back into the device property before the lists are rebuilt.
		AbstractWidget.commitMap(internal, values, specificWidget);

		for (AbstractWidget widget : widgets) {
			// A list input is written back by clearing the matching model list and refilling it
			// with each wrapper's adapted object, so removals and reordering in the table carry
			// through.
			if (widget.getInput() instanceof List<?>) {
				Class<AbstractPropertyType> clz = widget.getPropertyClass();
				List<AbstractPropertyType> input = (List<AbstractPropertyType>)widget.getInput();

				if (ParamReleasePropertyType.class.equals(clz)) {
					DebugConfigurationRefType config = factory.getDeviceDebugConfig(selectedDevice,
							"com.crt.advproject.config.exe.release", manifest); //$NON-NLS-1$
					// As in load(), the parameters are written only when the configuration and its
					// params exist; otherwise the edits are dropped.
					if (config != null && config.getParams() != null) {
						config.getParams().getParams().clear();
						for (AbstractPropertyType property : input)
							config.getParams().getParams().add(property.getAdapter(ParamType.class));
					}
				} else if (ParamDebugPropertyType.class.equals(clz)) {
					DebugConfigurationRefType config = factory.getDeviceDebugConfig(selectedDevice,
							"com.crt.advproject.config.exe.debug", manifest); //$NON-NLS-1$
					if (config != null && config.getParams() != null) {
						config.getParams().getParams().clear();
						for (AbstractPropertyType property : input)
							config.getParams().getParams().add(property.getAdapter(ParamType.class));
					}
				} else if (LinkerCppPropertyType.class.equals(clz)) {
					LinkerSettingsType linkerSetting = factory.getLinkerSettings(selectedDevice, NatureType.CPP_NATURE);
					linkerSetting.getLinker().clear();
					for (AbstractPropertyType property : input)
						linkerSetting.getLinker().add(property.getAdapter(LinkerSettingsType.Linker.class));
				} else if (LinkerCPropertyType.class.equals(clz)) {
					LinkerSettingsType linkerSetting = factory.getLinkerSettings(selectedDevice, NatureType.C_NATURE);
					linkerSetting.getLinker().clear();
					for (AbstractPropertyType property : input)
						linkerSetting.getLinker().add(property.getAdapter(LinkerSettingsType.Linker.class));
				} else if (OptionPropertyType.class.equals(clz)) {
					ToolchainSettingRefType settings = factory.getDeviceSettings(selectedDevice, manifest);
					if (settings != null) {
						settings.getOption().clear();
						for (AbstractPropertyType property : input)
							settings.getOption().add(property.getAdapter(OptionType.class));
					}
				} else if (MemoryPropertyType.class.equals(clz)) {
					// The list returned by the factory is cleared and refilled in place, so the
					// device's memory blocks end up exactly as the table lists them.
					List<MemoryBlockType> memories = factory.getDeviceMemoryBlocks(selectedDevice);
					memories.clear();
					for (AbstractPropertyType property : input)
						memories.add(property.getAdapter(MemoryBlockType.class));
				} else if (PackagePropertyType.class.equals(clz)) {
					List<PackageType> packages = factory.getDevicePackages(selectedDevice);
					packages.clear();
					for (AbstractPropertyType property : input)
						packages.add(property.getAdapter(PackageType.class));
				}
			} else {
				// Any widget whose input is not a list is treated as an IdentifiableType, and its
				// id becomes the outer tab's title.
				IdentifiableType identifiable = (IdentifiableType)widget.getInput();
				item.setText(identifiable.getId());
			}
		}
	}

}
