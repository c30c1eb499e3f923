/*
 * Wraps one external definition from the manifest as a single-column text property whose only
 * value is its extension ID. Reads and writes go straight to the wrapped definition object.
 * isValid checks a value before setValue stores it, and the default constructor starts from a
 * freshly created definition.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;

import java.util.List;

public class ExternalIDPropertyType extends AbstractPropertyType {

	private Manifest.ExternalDefinitions.Definition element = null;

	public ExternalIDPropertyType() {
		// Starts from a new definition with a placeholder ID. The element must be assigned before
		// init runs, because init hands it to setInternal.
		element = factory.createExternalID("NEW_ID");  //$NON-NLS-1$
		init();
	}

	public ExternalIDPropertyType(Manifest.ExternalDefinitions.Definition external) {
		this.element = external;
		init();
	}

	protected void init() {
		COLUMNS = new String[] { Messages.ExternalIDPropertyType_1 };

		TOOLTIPS = new String[] { Messages.ExternalIDPropertyType_2 };

		setInternal(element);
	}

	@Override
	public Object getValue(int column) {
		switch(column) {
		case 0:
			return element.getExtID();

		default:
			break;
		}
		return null;
	}

	@Override
	public WidgetType getType(int column) {
		switch(column) {
		case 0:
			return WidgetType.TYPE_TEXT;

		default:
			return WidgetType.TYPE_TEXT;
		}
	}

	@Override
	public void isValid(Object object, int column) throws Exception {
		switch(column) {
		case 0:
			if (!(object instanceof String) || ((String)object).isEmpty()) {
				throw new Exception(Messages.ExternalIDPropertyType_3);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void setValue(Object object, int column) {
		switch(column) {
		case 0:
			// Stores object.toString(), so a non-null value is required. It is normally one that
			// isValid has already passed.
			element.setExtID(object.toString());
			break;

		default:
			break;
		}
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		// No choice list is offered, which matches getType reporting a text widget for every
		// column.
		return null;
	}

}
