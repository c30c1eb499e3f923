/*
 * Reads a value from the triggering widget according to its kind and passes it, with the stored
 * index, to the property's isValid. Any exception message becomes an error on that widget.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.LinkedListPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.IdentifiableReferenceComboWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.SourceSelectionViewer;

import java.util.List;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

public class PropertyValidatorListener extends AbstractValidatorListener {

	private AbstractPropertyType property;
	private int index;
	
	public PropertyValidatorListener(IManifestContainer container) {
		super(container);
	}
	
	public PropertyValidatorListener(IManifestContainer container, AbstractPropertyType property, int index) {
		super(container);
		this.property = property;
		this.index = index;
	}

	@Override
	public void handleEvent(Event event) {
		Object value = null;
		// The old message is cleared first, so only the outcome of this check remains.
		clearErrors((Control)event.widget, event.widget.hashCode());
		if(event.widget instanceof Text) {
			value = ((Text)event.widget).getText();
		} else if (event.widget instanceof Combo) {
			Combo combo = (Combo)event.widget;
			value = combo.getText();
			// When the combo carries data, the value is the object stored under "key." plus the
			// selection index. For example, selection 2 reads "key.2", replacing the plain text.
			if(combo.getData() != null) {
				value = combo.getData("key." + combo.getSelectionIndex());
			}
		} else if (event.widget instanceof IdentifiableReferenceComboWidget) {
			Object input = ((IdentifiableReferenceComboWidget)event.widget).getInput();
			if(input instanceof String) {
				value = input.toString();
			} else if(input instanceof List) {
				// A list input contributes only its first element. An empty list leaves the value
				// null.
				if(!((List<?>)input).isEmpty()) {
				    value = ((List<?>)input).get(0);
				}
			} else {
				value = input;
			}
		} else if (event.widget instanceof PropertiesWidget) {
			Object input = ((PropertiesWidget)event.widget).getInput();
			if(input instanceof String) {
				value = input.toString();
			} else if(input instanceof List) {
				if(!((List<?>)input).isEmpty()) {
					value = ((List<?>)input).get(0);
				}
			} else {
				value = input;
			}
			// A LinkedListPropertyType value also gets its own check. A failure is reported as an
			// error, and the widget is refreshed either way.
			if (value instanceof LinkedListPropertyType) {
				try {
					((LinkedListPropertyType) value).isValid(value, 0);
				} catch(Exception e) {
					setError((Control)event.widget, e.getMessage(), event.widget.hashCode());
				}
				((PropertiesWidget)event.widget).refresh();
			}
		} else if(event.widget instanceof SourceSelectionViewer) {
			value = ((SourceSelectionViewer)event.widget).getInput();
		}
		// Every branch ends here, including unknown widget types, which pass a null value.
		try {
			property.isValid(value, index);
		} catch (Exception e) {
			setError((Control)event.widget, e.getMessage(), event.widget.hashCode());
		}
	}

}
