/*
 * Shows a combo of given items: strings appear as they are, and identifiable items appear as their
 * name with the id, or as the bare id. Each item is stored as combo data under "key." plus its
 * list index, and getInput maps the selected index back into items. setInput records the selection
 * and calls load to select the matching label. store does nothing, so the modify listener's call
 * has no effect.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class IdentifiableReferenceComboWidget extends AbstractWidget {
	
	private Combo control;
	private Object selection;
	private List<Object> items=new ArrayList<>();
	public static final String KEY_PREFIX="key.";
	
	public IdentifiableReferenceComboWidget(Composite parent, IManifestContainer page,List<Object>items,AbstractPropertyType input,int index) throws Exception {
		super(parent, SWT.NONE, page, input!=null?input.getClass():null);
		// Items are copied into this widget's own list; null gives an empty combo.
		if(items!=null) {
			for(Object o:items) {
				this.items.add(o);
			}
		}
		create();
	}

	@Override
	public void create() throws Exception {
		this.setLayout(createGridLayout(1, false,0));
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		control=createComboField(null, this, null);
		control.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				store();
				
			}
		});
		control.setItems(setItems());
	}	
	public Combo getControl(){
		return control;
	}
	
	/**
	 * Example: name "Board A" with id "b1" gives "Board A (id=b1)"; an empty or null name gives
	 * just "b1".
	 */
	private String[] setItems() {
		List<String>values=new ArrayList<>();;
		for(Object o:items) {
			int index=items.indexOf(o);
			if(o instanceof String) {
				values.add((String) o);
			}
			else if(o instanceof IdentifiableType) {
				String val=((IdentifiableType) o).getName();
				if(val!=null&&!val.isEmpty()) {
					val+=" (id="+((IdentifiableType) o).getId()+")";
				}
				else {
					val=((IdentifiableType) o).getId();
				}
				values.add(val);
			}
			// Runs during create, before setInput has set a selection, so it selects an item only
			// if selection was already set.
			if(o.equals(selection)) {
				control.select(index);;
			}
			control.setData(KEY_PREFIX+index, o);
		}
		return values.toArray(new String[values.size()]);
	}

	@Override
	public void load() {
		for(Object o:items) {
			if(o.equals(selection)){
				if(o instanceof String) {
					loadComboField(control, (String) o);
				}
				else if(o instanceof IdentifiableType) {
					String val=((IdentifiableType) o).getName();
					if(val!=null&&!val.isEmpty()) {
						val+=" (id="+((IdentifiableType) o).getId()+")";
					}
					else {
						val=((IdentifiableType) o).getId();
					}
					loadComboField(control, val);
				}
				break;
			}
		}
		// With no selection a Selection event is fired so listeners still react to the empty
		// state.
		if(selection==null) {
			control.notifyListeners(SWT.Selection, new Event());
		}
	}

	@Override
	public void store() {
		// do nothing 
		
	}

	@Override
	public void setInput(Object o, Object... arguments) {
		this.selection=o;
		load();
	}

	@Override
	public Object getInput() {
		// An index of -1 means nothing is selected, and null is returned.
		int index=control.getSelectionIndex();
		if(index!=-1) {
			return items.get(index);
		}
		return null;
	}

}
