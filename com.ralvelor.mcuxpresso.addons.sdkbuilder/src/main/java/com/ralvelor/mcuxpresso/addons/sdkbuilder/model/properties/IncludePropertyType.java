/*
 * Edits an include-path entry through three columns: relative path, project-relative path, and
 * include type picked from a combo. Entries are held in a list, but every read, check and write
 * goes through getItem, which uses only the first entry. The combo choices sit in one static list
 * shared by all instances and filled once when the class loads. getAdapter exposes the whole list
 * or that first entry, and getClone copies the component reference onto the clone.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public class IncludePropertyType extends AbstractPropertyType {
	
	protected List<IncludeType> element = new ArrayList<IncludeType>();
	
	/**
	 * Declared before INCLUDE_TYPES and the static block, so it already exists when initValues
	 * fills it during class initialisation.
	 */
	private static List<Object> possibleTypes = new ArrayList<Object>();
	
	protected ComponentType component = null;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IncludePropertyType() {
		((List) element).add(factory.createIncludePath("", IncludeTypeEnum.C_INCLUDE));	//$NON-NLS-1$
		init();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IncludePropertyType(ArrayList includes) {
		element.addAll(includes);
		init();
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IncludePropertyType(ComponentIncludeType includePath) {
		((List) element).add(includePath);
		init();
	}
	
	protected void init() {
		COLUMNS = new String[] { Messages.IncludePropertyType_0, Messages.IncludePropertyType_1, Messages.IncludePropertyType_2 };
		COLUMN_SIZES = new Integer[] { 10, 10, 10 };
		TOOLTIPS = new String[] { Messages.IncludePropertyType_3, Messages.IncludePropertyType_4, Messages.IncludePropertyType_5 };

		setInternal(element);
		editorColumns = 2;
	}
	
	/**
	 * Textual order matters here, because this must be assigned before the static block below runs
	 * initValues.
	 */
	public static final IncludeTypeEnum[] INCLUDE_TYPES = IncludeTypeEnum.values();

	static {
		initValues();
	}

	private static void initValues() {
		// Adds one string per enum constant, in declaration order, using the same value() form
		// that getValue returns for column 2.
		for (IncludeTypeEnum type : INCLUDE_TYPES) {
			possibleTypes.add(type.value());
		}
	}

	
	/**
	 * An empty list gives null. In that case getValue returns null, isValid accepts everything and
	 * setValue does nothing.
	 */
	private IncludeType getItem() {	
		if (!element.isEmpty()) {
			return element.get(0);
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.equals(List.class)) {
			return (T) element;
		}
		if (adapter.equals(IncludeType.class)) {
			return (T) getItem();
		}
		return super.getAdapter(adapter);
	}

	
	@Override
	public Object getValue(int column) {
		// Each column returns null when its field is unset instead of an empty string.
		if (getItem()!= null) { 
			switch(column) {
			case 0:
				if (getItem().getRelativePath() != null)
					return getItem().getRelativePath();
				break;
			case 1:
				if (getItem().getProjectRelativePath() != null)
					return getItem().getProjectRelativePath();
				break;
			case 2:
				if (getItem().getType() != null)
					return getItem().getType().value();
				break;
			default:
				break;
			}
		}
		return null;
	}	

	@Override
	public WidgetType getType(int column) {
		switch(column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_TEXT;
		case 2:
			return WidgetType.TYPE_COMBO;
		default:
			return WidgetType.TYPE_TEXT;
		}
	}
	
	@Override
	public List<Object> getPossibleValues(int column) {
		switch(column) {
		case 2:
			return possibleTypes;

		default:
			return null;
		}
	}

	@Override
	public void isValid(Object object, int column) throws Exception {
		if (getItem()!= null) { 
			switch(column) {
			case 0:
				if (!(object instanceof String) || ((String)object).isEmpty()) {
					throw new Exception(Messages.IncludePropertyType_6);
				}
				break;
			case 2:
				// fromValue is used only as a check. Any exception it throws, including one from a
				// null object, becomes a message that names the rejected value.
				try {
					IncludeTypeEnum.fromValue(object.toString());
				} catch (Exception e) {
					throw new Exception(NLS.bind(Messages.IncludePropertyType_7, object));
				}
				break;
			default:
				break;
			}			
		}
	}

	@Override
	public void setValue(Object object, int column) {
		// Null and empty values are silently ignored, so setValue never clears a field. Column 1
		// gets no check in isValid and is stored as given.
		if (getItem() != null && object != null && !object.toString().isEmpty()) { 			
			// This local shadows the list field and refers only to the first entry.
			IncludeType element = getItem();		
			switch(column) {
			case 0:
				element.setRelativePath(object.toString());
				break;
			case 1:
				element.setProjectRelativePath(object.toString());
				break;
			case 2:
				element.setType(IncludeTypeEnum.fromValue(object.toString()));
				break;

			default:
				break;
			}
		}
	}

	public void setComponent(ComponentType comp) {
		this.component = comp;
	}
	
	public ComponentType getComponent() {
		return component;
	}

	@Override
	public AbstractPropertyType getClone() {
		// If super.getClone returns null, null is passed on. Otherwise the clone shares the same
		// component reference.
		IncludePropertyType clone = (IncludePropertyType) super.getClone();
		if (clone != null) {
			clone.setComponent(component);
		}
		return clone;
	}
}
