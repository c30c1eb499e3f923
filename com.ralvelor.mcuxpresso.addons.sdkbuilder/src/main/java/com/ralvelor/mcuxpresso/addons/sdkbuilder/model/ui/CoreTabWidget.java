/*
 * Builds the tab for one core: an identity widget across both columns, then a sash with per-column
 * controls for the core property beside a memory-block list whose clone action is bound to the
 * device. The constructor snapshots column values and resolves the device from the property's
 * arguments, then calls only create; load runs when setInput receives a CoreType. load fills
 * inputs, including the first slave role under CorePropertyType, fills the controls and pushes
 * inputs to the child widgets. store commits the control values, rewrites the core's memory blocks
 * and retitles the tab with the core's name.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.actions.CloneDeviceMemoryAction;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.CorePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.MemoryPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * Tab content for editing a core: its identity, its settings and its memory blocks.
 * 
 *
 */
public class CoreTabWidget extends AbstractWidget {

	private CoreType selectedCore;
	private List<MemoryBlockType> memories;
	private DeviceType device;
	/**
	 * The core property whose columns drive the controls in controlWidgets and receive their
	 * values in store.
	 */
	private AbstractPropertyType property;
	private Map<Integer, Object> values = new HashMap<Integer, Object>();
	private Map<Integer, Control> controlWidgets = new HashMap<Integer, Control>();

	private CTabItem item;

	/**
	 * Creates the controls on top of the given composite.
	 */
	public CoreTabWidget(IManifestContainer page, Composite parent, CTabItem item,
			AbstractPropertyType property) throws Exception {
		super(parent, SWT.NONE, page, CorePropertyType.class);
		this.property = property;
		this.item = item;
		selectedCore = property.getAdapter(CoreType.class);
		// The device comes from the property's arguments here; setInput replaces it with the one
		// found in its own arguments.
		device = getDevice(property.getArguments());
		
		// Same column snapshot as the board tab: keys are column positions, and skipped columns
		// are absent.
		for (int column = 0; column < property.getColumns().size(); column++) {
			if (property.skipDialogColumn(property.getColumns().get(column)))continue;
			Object value = property.getValue(column);
			values.put(column, value);
		}
		
		// Unlike the board tab, load is not called, so the children get no input until setInput is
		// called.
		create();
	}

	@Override
	public Object getInput() {
		return selectedCore;
	}

	@Override
	public void setInput(Object input, Object... arguments) {
		if (input instanceof CoreType) {
			this.selectedCore = (CoreType) input;
			device = getDevice(arguments);
			load();
		}
	}

	@Override
	public void create() throws Exception {
		setLayout(createTableWrapLayout(2, false, 0));
		setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		// Any failure while building the children is only logged, so the tab can be left partly
		// built.
		try {
			IdentifiableWidget identifiableWidget = new IdentifiableWidget(this, this,
					CoreType.class);
			TableWrapData layoutData = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
			// Spans both columns of the two-column layout.
			layoutData.colspan = 2;
			identifiableWidget.setLayoutData(layoutData);
			widgets.add(identifiableWidget);

			SashForm sash = new SashForm(this, SWT.NONE);
			layoutData = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
			layoutData.colspan = 2;
			sash.setLayoutData(layoutData);
			sash.setLayout(createTableWrapLayout(1, false, 0));

			 Composite composite = new Composite(sash, SWT.NONE);
		        composite.setLayout(createGridLayout(2, false, 5));      
		        composite.setLayoutData(new TableWrapData(128, TableWrapData.FILL_GRAB));	
				updateControls(composite, property,  this, controlWidgets, values);		

			PropertiesWidget widget = new PropertiesWidget(this, sash,
					Messages.CoreTabWidget_0,					
					Messages.CoreTabWidget_1,			
					MemoryPropertyType.class);
			// The clone action keeps the device known at create time, not the one a later setInput
			// resolves.
			widget.addAction(new CloneDeviceMemoryAction(widget, device));
			widgets.add(widget);
	
			// Controls take a quarter of the sash, the memory list three quarters.
			sash.setWeights(new int[] { 1, 3 });
		} catch (Exception e) {
			Reporter.log(e);
		}

	}

	@Override
	public void setEnabled(boolean enabled) {
		
		// Enabling reaches the column controls and the child widgets but not this composite
		// itself, since super is not called.
		for (Map.Entry<Integer, Control> entry : controlWidgets.entrySet()) {
			Control control = entry.getValue();			
			control.setEnabled(enabled);

		}
		
		for (AbstractWidget widget : widgets) {
			widget.setEnabled(enabled);
		}
		
	}

	@Override
	public void load() {
		
		setDisableCheck(true);
	
		
		ArrayList<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
		inputs.put(CoreType.class, selectedCore);
		// Only the first slave role is used; with none, the CorePropertyType entry is null.
		if(!selectedCore.getSlaveRoles().isEmpty()){
			inputs.put(CorePropertyType.class, selectedCore.getSlaveRoles().get(0));
		}else{
			inputs.put(CorePropertyType.class, null);
		}
		
		
		input = new ArrayList<AbstractPropertyType>();
		memories = factory.getCoreMemoryBlocks(selectedCore);
		for (MemoryBlockType next : memories) {
			AbstractPropertyType property = new MemoryPropertyType(next,memories);
			property.setSDKFactory(getSdkFactory());
			input.add(property);
		}		
		inputs.put(MemoryPropertyType.class, input);
		 
	
		// Here the column controls are filled before the children receive their input.
		loadMap(values, controlWidgets, this , property);
		
		for (AbstractWidget widget : widgets) {
			widget.setInput(inputs.get(widget.getPropertyClass()), manifest, device, selectedCore);
			widget.setEnabled(true);
		}
		
		
		setDisableCheck(false);
	}

	@Override
	public void store() {		
		commitMap(this.property, values, controlWidgets);
		for (AbstractWidget widget : widgets) {
			if (!(widget.getInput() instanceof List)) {
				IdentifiableType identifiable = (IdentifiableType) widget.getInput();
				// The tab title comes from the name, where the board tab uses the id.
				item.setText(identifiable.getName());
			} else {
				if (widget.getInput() instanceof List) {

					Class<AbstractPropertyType> clz = widget.getPropertyClass();
					@SuppressWarnings("unchecked")
					List<AbstractPropertyType> input = (List<AbstractPropertyType>) widget.getInput();
					if (MemoryPropertyType.class.equals(clz)) {						
						// The core's list is cleared and refilled in place with the blocks the
						// widget now holds, in its order.
						List<MemoryBlockType>memories = factory.getCoreMemoryBlocks(this.selectedCore);
						memories.clear();	
						for (AbstractPropertyType property : input) {
							memories.add(property.getAdapter(MemoryBlockType.class));
						}
					}									
				}
			}
		}
	}

}
