/*
 * Builds the editor tab for one board: an identity widget, a components row whose label is
 * verified against project-template components, a sash pairing per-column property controls with a
 * memory-block list, and an examples list. The constructor snapshots the board property's
 * non-skipped column values, then runs create before load, because load feeds the child widgets
 * and labels that create registers. load rebuilds the inputs map from the factory and pushes each
 * entry to the widget whose property class matches. store writes the column values back, copies
 * the edited memory blocks and examples into the board, and retitles the tab.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.actions.CloneDeviceMemoryAction;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.AbstractFormPage;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.BoardPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.ExamplePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.MemoryPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners.ComponentVerifyListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * This class represents the board details tab of the editor.
 * 
 *
 */
public class BoardTabWidget extends AbstractWidget {

	private BoardType selectedBoard;
	/**
	 * Labels re-verified on every load; create adds the single project-template label.
	 */
	private List<Label> componentLabels = new ArrayList<Label>();
	private CTabItem item;
	private BoardPropertyType internal;
	/**
	 * Column index to value, taken once in the constructor; skipped columns have no key.
	 */
	private Map<Integer, Object> values = new HashMap<Integer, Object>();
	/**
	 * Column index to the control that shows that column, shared by updateControls, loadMap,
	 * notifyMap and commitMap.
	 */
	private Map<Integer, Control> specificWidget = new HashMap<Integer, Control>();
	

	/**
	 * Constructor.
	 * 
	 * @param page the body of the form
	 * @param parent the parent
	 * @param item the CTabItem (to update display name)
	 * @param property the BoardPropertyType
	 * @throws Exception
	 */
	public BoardTabWidget(AbstractFormPage page, CTabFolder parent, CTabItem item, BoardPropertyType property)
			throws Exception {
		super(parent, SWT.NONE, page,
				BoardPropertyType.class);

		this.item = item;
		this.selectedBoard = property.getAdapter(BoardType.class);
		internal = property;
		
		// Keys stay the column's position in getColumns(), so a skipped column leaves a gap: with
		// column 1 skipped, the keys are 0, 2, 3 and so on.
		for (int column = 0; column < property.getColumns().size(); column++) {
			if (property.skipDialogColumn(property.getColumns().get(column)))continue;
			Object value = property.getValue(column);
			values.put(column, value);
		}		
		
		// Order matters: load walks widgets and componentLabels, which are empty until create has
		// run.
		create();
		load();
	}

	@Override
	public Object getInput() {
		return selectedBoard;
	}

	@Override
	public void setInput(Object input, Object... arguments) {
		if (input instanceof BoardType) {
			this.selectedBoard = (BoardType) input;
			load();
		}
	}

	@Override
	public void create() throws Exception {
		setLayout(createTableWrapLayout(1, true, 0));
		setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));		
		// Registered under BoardType, so load hands it inputs.get(BoardType.class), which is the
		// board itself.
		AbstractWidget widget = new IdentifiableWidget(this, this, BoardType.class);
		widget.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		widgets.add(widget);
		
		Section componentsSection = createSection(this, Messages.BoardTabWidget_0, Messages.BoardTabWidget_1, false); 

		Composite componentsClient = (Composite) componentsSection.getClient();
		componentsClient.setLayout(createTableWrapLayout(2, false, 5));
		
		Label label = new Label(componentsClient, SWT.NONE);
		label.setText(Messages.BoardTabWidget_2); 
		label.setLayoutData(new TableWrapData(128, 32));
		// The listener keeps the id of the board present at creation; load later puts the current
		// board and its device on the label's data and fires Verify.
		label.addListener(SWT.Verify, new ComponentVerifyListener(this, ComponentTypeEnum.PROJECT_TEMPLATE,
				selectedBoard.getId()));
		componentLabels.add(label);
		
		Button btn = new Button(componentsClient, SWT.PUSH);
		btn.setImage(Activator.getDefault().getImage("img.widget.add"));		
		btn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The add button does not edit the board; it only switches the editor to the
				// components page.
				editor.setActivePage("sdk.editor.components");				
			}
		});
		
		SashForm sash = new SashForm(this, SWT.NONE);
		sash.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		sash.setLayout(createTableWrapLayout(1, false, 0));

		Composite comp = new Composite(sash, SWT.NONE);
        comp.setLayout(createGridLayout(2, false, 0));     
		comp.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		updateControls(comp, internal, this, specificWidget, values);
		
		widget = new PropertiesWidget(this, sash,
				Messages.BoardTabWidget_3,		
				Messages.BoardTabWidget_4,			
				MemoryPropertyType.class);
		// The clone action receives the manifest and the board as they are at creation time.
		widget.addAction(new CloneDeviceMemoryAction(widget, manifest, selectedBoard));
		widgets.add(widget);
		
		// Weights 1:2 give the column controls a third of the sash and the memory list two thirds.
		sash.setWeights(new int[] { 1, 2 });
		
		comp =new Composite(this, SWT.NONE);
		comp.setLayout(createTableWrapLayout(1, false, 0));
		comp.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		widget = new PropertiesWidget(this, comp,
				Messages.BoardTabWidget_5,				
				Messages.BoardTabWidget_6,		
				ExamplePropertyType.class);
	
		widgets.add(widget);
		
	}

	@Override
	public void setEnabled(boolean enabled) {
		for (AbstractWidget widget : widgets) {
			widget.setEnabled(enabled);
		}
		super.setEnabled(enabled);
	}

	@Override
	public void load() {
		// Checks stay off while the widgets are refilled and are switched back on at the end of
		// load.
		setDisableCheck(true);
		
		ArrayList<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
		inputs.put(BoardType.class, selectedBoard);	
		
		input = new ArrayList<AbstractPropertyType>();
		
		List<MemoryBlockType>memories = factory.getBoardMemoryBlocks(selectedBoard);
		
		for (MemoryBlockType next : memories) {
			// Each memory property gets its own block plus the whole list of the board's blocks.
			AbstractPropertyType property = new MemoryPropertyType(next, memories);
			property.setSDKFactory(getSdkFactory());
			input.add(property);
		}
		inputs.put(MemoryPropertyType.class, input);
		ExamplesType examples = factory.getExamples(manifest, this.selectedBoard);
		input = new ArrayList<AbstractPropertyType>();
		for(ExampleType next: examples.getExample()){
			ExamplePropertyType property = new ExamplePropertyType(next);
			property.setSDKFactory(sdkFactory);
			property.setManifest(manifest);
			// The board travels with each example as its data array.
			property.setData(new Object[]{selectedBoard});
			input.add(property);
		}
		inputs.put(ExamplePropertyType.class, input);
		 
	
		for (AbstractWidget widget : widgets) {
			// Each child picks its input by property class; the manifest and board are passed as
			// extra arguments.
			widget.setInput(inputs.get(widget.getPropertyClass()), manifest, selectedBoard);
			widget.setEnabled(true);
		}
		
	
		for (Label label : componentLabels) {
			label.setData("key.board", selectedBoard); //$NON-NLS-1$
			label.setData("key.device", factory.getDevice(manifest, selectedBoard.getPackage())); //$NON-NLS-1$
			// An empty Event is enough to rerun the verify listener against the data just set.
			label.notifyListeners(SWT.Verify, new Event());
		}
		
		loadMap(values, specificWidget, this, internal);
		setDisableCheck(false);
	}

	@Override
	public void validate() {
		super.validate();
		// After the base validation, the column controls are notified as well.
		notifyMap(values, specificWidget);
	}	
	
	@Override
	public void store() {
		commitMap(internal, values, specificWidget);
		for (AbstractWidget widget : widgets) {
			// Only a widget whose input is not a List, the identity widget, sets the tab text,
			// using its input's id.
			if (!(widget.getInput() instanceof List)) {
				IdentifiableType identifiable = (IdentifiableType) widget.getInput();
				item.setText(identifiable.getId());
			} else {
				if (widget.getInput() instanceof List) {
					Class<AbstractPropertyType> clz = widget.getPropertyClass();
					@SuppressWarnings("unchecked")
					List<AbstractPropertyType> input = (List<AbstractPropertyType>) widget.getInput();
					if (MemoryPropertyType.class.equals(clz)) {						
						List<MemoryBlockType>memories = factory.getBoardMemoryBlocks(selectedBoard);
						// The factory's list is cleared and refilled rather than replaced, so the
						// edit reaches the board only through that list object.
						memories.clear();	
						for (AbstractPropertyType property : input) {
							memories.add(property.getAdapter(MemoryBlockType.class));
						}
					} 
					
					if (ExamplePropertyType.class.equals(clz)) {
						
						ExamplesType examplesItem = factory.getExamples(getManifest(), selectedBoard);
						examplesItem.getExample().clear();
						for (AbstractPropertyType property : input) {
							examplesItem.getExample().add(property.getAdapter(ExampleType.class));
						}
						// With no examples the collection is emptied but not set on the board.
						if (!input.isEmpty())
							selectedBoard.setExamples(examplesItem);

					}
					
				}
			}
		}
	}

}
