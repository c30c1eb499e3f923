/*
 * Edits a manifest's core slave roles and its devices on one form page. The roles appear in a
 * properties table held in widgets, and each device appears as a closable DeviceTabWidget tab in a
 * CTabFolder, held in tabs. Every tab item carries its DeviceType under the "key.device" data key,
 * which isDeviceIdUsed and the close handler read back. The add button creates a device through
 * the factory with an unused NEW_DEVICE id and opens its tab. Closing a tab asks for confirmation
 * and then deletes the device from the manifest. load and validate go over both widgets and tabs,
 * while store goes only over widgets.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.editors;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.DevicePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.RolePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.AbstractWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.DeviceTabWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class SDKDevicesPage extends AbstractFormPage {

	
	/**
	 * Set by loadModel and reused by store, so role edits go back into the same container object
	 * that was read.
	 */
	private Manifest.CoreSlaveRolesDefinitions roles;
	private CTabFolder folder;
	/**
	 * Kept apart from widgets so that load and validate reach the device tabs. store never loops
	 * over this list.
	 */
	private List<AbstractWidget> tabs = new ArrayList<AbstractWidget>();
	
	public SDKDevicesPage(SDKEditor editor, Image logo) {
		super(editor, "sdk.editor.devices", Messages.SDKDevicesPage_1, Messages.SDKDevicesPage_2, logo);
	}
	
	/**
	 * Builds the toolbar that holds the add-device button for the devices section header.
	 */
	protected ToolBar addNewItem(Composite section) {
		ToolBar toolBar = new ToolBar(section, SWT.FLAT);
		ToolItem menuButton = new ToolItem(toolBar, SWT.PUSH, 0);
		menuButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ADD));
		menuButton.setToolTipText(Messages.SDKDevicesPage_3);
		menuButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// The new device's suffix and index start from the current tab count, skipping
					// ids already in use. With two tabs open, for example, the device is NEW_DEVICE2
					// at index 2 unless that id is taken.
					int index = folder.getItemCount();
					while (isDeviceIdUsed("NEW_DEVICE" + index)) { //$NON-NLS-1$
						index++;
					}
					// Redraw is turned off while the tab is built and turned back on after layout.
					client.setRedraw(false);
					getForm().getForm().setCursor(AbstractWidget.cursorWait);
					DeviceType newDevice = factory.createDevice("NEW_DEVICE" + index, index, manifest);
					DevicePropertyType property = new DevicePropertyType(newDevice);
					property.setManifest(manifest);
					CTabItem newTab = new CTabItem(folder, SWT.LEFT | SWT.CLOSE);
					DeviceTabWidget control = new DeviceTabWidget(SDKDevicesPage.this, folder, newTab, property);
					newTab.setText(newDevice.getId());
					newTab.setControl(control);
					newTab.setImage(null);
					newTab.setShowClose(true);
					// The device is attached to the tab so that isDeviceIdUsed and the close
					// handler can look it up.
					newTab.setData("key.device", newDevice); //$NON-NLS-1$
					control.load();
					setDirty();
					tabs.add(control);
					editor.updatePages();
					folder.setSelection(folder.indexOf(newTab));
					getForm().reflow(true);
					client.layout(true);
					client.setRedraw(true);
				} catch (Exception ex) {
					Reporter.log(ex);
				} finally {
					// The wait cursor is reset in finally, so it is cleared even when creating the
					// device throws.
					getForm().getForm().setCursor(AbstractWidget.cursorArrow);
				}
			}
		});
		toolBar.pack();
		toolBar.update();
		return toolBar;
	}
	
	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		try {
			AbstractWidget widget = new PropertiesWidget(this, client, 
					Messages.SDKDevicesPage_5, 
					Messages.SDKDevicesPage_6,
					RolePropertyType.class,
					true,
					false );
			widgets.add(widget);

			// The section title ends with the manifest id.
			Section clientSection = createSection(client, Messages.SDKDevicesPage_7 + manifest.getId(), null, true);
			clientSection.setTextClient(addNewItem(clientSection));
			Composite section = (Composite) clientSection.getClient();
			folder = new CTabFolder(section, SWT.BORDER);
			folder.setLayout(AbstractWidget.createTableWrapLayout(1, true, 0));
			folder.setLayoutData(new TableWrapData(256, 256));
			folder.setSimple(false);
			folder.addCTabFolder2Listener(new CTabFolder2Adapter() {

				@Override
				public void close(CTabFolderEvent event) {
					CTabItem tabItem = (CTabItem)event.item;
					DeviceType itemDevice = (DeviceType)tabItem.getData("key.device"); //$NON-NLS-1$
					String note = Messages.SDKDevicesPage_8;
					// The confirmation text includes the device's name and the note.
					String message = NLS.bind(Messages.SDKDevicesPage_9, itemDevice.getName(), note);
					boolean  answer = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), 
							Messages.SDKDevicesPage_10, 
							message);
					if (answer) {
						factory.deleteDevice(manifest, itemDevice);
						// Removing the last device also removes the devices element from the
						// manifest.
						if (manifest.getDevices().getDevice().isEmpty()) {
							manifest.setDevices(null);
						}
						// doit true lets the folder close the tab. false keeps the tab and the
						// device.
						event.doit = true;
						setDirty();
						super.close(event);
					} else {
						event.doit = false;
					}
				}
				
			});
			Display display = Display.getDefault();
			// The selected tab gets a vertical gradient: gray up to 25%, then gray to white up to
			// 90%, then white up to 100%.
			folder.setSelectionBackground(new Color[] { display.getSystemColor(SWT.COLOR_GRAY),
					display.getSystemColor(SWT.COLOR_GRAY),
					display.getSystemColor(SWT.COLOR_WHITE),
					display.getSystemColor(SWT.COLOR_WHITE),
			}, new int[] {25,90, 100}, true);
			Manifest.Devices devices = factory.getDevices(manifest);
			if (devices != null) {
				for (DeviceType device : devices.getDevice()) {
					// Each device has its own try block, so one failing tab is logged and the
					// remaining devices still get their tabs.
					try {
						CTabItem item = new CTabItem(folder, SWT.LEFT | SWT.CLOSE);
						item.setText(device.getId());
						item.setData("key.device", device); //$NON-NLS-1$
						DevicePropertyType property = new DevicePropertyType(device);
						property.setManifest(getManifest());
						widget = new DeviceTabWidget(this, folder, item, property);
						item.setControl(widget);
						tabs.add(widget);
					} catch (Exception e) {
						Reporter.log(e);
					}
				}
				// The devices element is set on the manifest only when it holds at least one
				// device.
				if (!devices.getDevice().isEmpty()) {
					manifest.setDevices(devices);
				}
			}
			// The first tab is selected whenever any device tab exists.
			if (folder.getItemCount() > 0) {
				folder.setSelection(0);
			}

			load();
			getForm().reflow(true);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	@Override
	public void load() {
		setDisabledCheck(true);
		loadModel();
		
		for (AbstractWidget widget : widgets) {
			widget.setInput(inputs.get(widget.getPropertyClass()));
			widget.initialize();
		}
		
		// Device tabs load after the roles table has its input.
		for (AbstractWidget widget : tabs) {
			widget.load();
		}
		setDisabledCheck(false);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void store() {
		// While load holds the disabled-check flag, store does nothing.
		if (!isDisableCheck()) {
			for (AbstractWidget widget : widgets) {
				if ((widget instanceof PropertiesWidget) && (widget.getInput() instanceof List)) {
					Class<AbstractPropertyType> clz = widget.getPropertyClass();
					List<AbstractPropertyType> input = (List<AbstractPropertyType>)widget.getInput();
					if (RolePropertyType.class.equals(clz)) {
						// When the factory returned no roles container, table edits are not
						// written to the manifest.
						if (roles != null) {
							roles.getSlaveRole().clear();
							for (AbstractPropertyType type : input) {
								roles.getSlaveRole().add(type.getAdapter(RoleType.class));
							}
							// An emptied role list removes the definitions element from the
							// manifest.
							if (roles.getSlaveRole().isEmpty()) {
								manifest.setCoreSlaveRolesDefinitions(null);
							}
						}
					}
				} else {
					// Any widget that is not a PropertiesWidget with list input stores itself.
					widget.store();
				}
			}
		}
	}

	@Override
	public void loadModel() {
		List<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
		// When this returns null, no RolePropertyType entry is put into inputs.
		roles = factory.getCoreSlaveRoles(manifest);
		if (roles != null) {
			for (RoleType role : roles.getSlaveRole()) {
				input.add(new RolePropertyType(role));
			}
			if (!roles.getSlaveRole().isEmpty()) {
				manifest.setCoreSlaveRolesDefinitions(roles);
			}
			inputs.put(RolePropertyType.class, input);
		}
	}

	/**
	 * Scans the device attached to every tab. Each tab built on this page sets "key.device", so
	 * the cast finds a DeviceType.
	 */
	private boolean isDeviceIdUsed(String id) {
		for (CTabItem item : folder.getItems()) {
			DeviceType device = (DeviceType) item.getData("key.device"); //$NON-NLS-1$
			if (id.equals(device.getId())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void validate() {
		for (AbstractWidget widget : widgets) {
			widget.validate();
		}
		for (AbstractWidget widget : tabs) {		
			widget.validate();
		}
	}
	
	
}
