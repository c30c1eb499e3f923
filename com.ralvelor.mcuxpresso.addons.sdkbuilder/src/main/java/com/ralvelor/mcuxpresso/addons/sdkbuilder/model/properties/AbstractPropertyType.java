/*
 * Base for table-row wrappers around one manifest element, held as the internal element and
 * exposed as numbered columns through getType, getValue, setValue, getPossibleValues and isValid.
 * Static helpers build instances reflectively, either with no arguments to read column headers and
 * sizes, or with a data object. In the second case they fall back to a constructor that takes the
 * data's topmost superclass below Object. As BoardPropertyType shows, init fills COLUMNS and
 * TOOLTIPS and calls setInternal; the manifest and SDKDataFactory come later through setters.
 * Disposal marks the element with a metadata flag and does not remove it.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.SDKDataFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class AbstractPropertyType implements IAdaptable {

	public static enum WidgetType { TYPE_SPECIFIC, TYPE_BOOLEAN, TYPE_TEXT, TYPE_COMBO, TYPE_LIST, TYPE_FILE_SELECTOR, TYPE_TEXT_DISABLED, TYPE_BROWSE };

	// COLUMNS and COLUMN_SIZES start as null, and Arrays.asList throws NullPointerException on a
	// null array. A subclass must set them before getColumns or getColumnSizes is called.
	public String[] COLUMNS = null;
	public String[] TOOLTIPS = {};
	public Integer[] COLUMN_SIZES = null;

	private Object internalElement;
	protected ManifestFactory factory = new ManifestFactory();
	protected Manifest manifest;
	protected Object[] arguments;
	protected SDKDataFactory sdkFactory;
	protected int editorColumns = 2;
	
	private boolean multiple = true;
	/* Utilities */
	public static List<String> getColumns(Class<AbstractPropertyType> clz) {
		try {
			AbstractPropertyType property = clz.getDeclaredConstructor().newInstance();
			return property.getColumns();
		} catch (Exception e) {
			Reporter.log(e);
			return null;
		}
	}

	public static List<Integer> getColumnSizes(Class<AbstractPropertyType> clz) {
		try {
			AbstractPropertyType property = clz.getDeclaredConstructor().newInstance();
			return property.getColumnSizes();
		} catch (Exception e) {
			Reporter.log(e);
			return null;
		}
	}

	// isAssignableFrom holds when clz is LinkedListPropertyType or one of its supertypes, so
	// AbstractPropertyType.class also matches. Every other class gets null.
	public static AbstractPropertyType getTemplate(Class<AbstractPropertyType> clz, Object obj) throws Exception {
		if (clz.isAssignableFrom(LinkedListPropertyType.class)) {
			if (obj instanceof IdentifiableType) {
				return new LinkedListPropertyType((IdentifiableType) obj);
			} else {
				throw new Exception("Object " + obj + Messages.AbstractPropertyType_1);
			}
		}
		return null;
	}

	// For data of class C extends B extends Object, this first tries a constructor taking C, then
	// one taking B. Null data throws NullPointerException, which is not caught here.
	public static AbstractPropertyType getNewElement(Class<AbstractPropertyType> clz, Object data) {
		try {
			return clz.getConstructor(data.getClass()).newInstance(data);
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
			try {
				return clz.getConstructor(getBaseClass(data.getClass())).newInstance(data);
			} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e1) {
				Reporter.log(e1);
			}
			return null;
		}
	}

	// For C extends B extends A extends Object, this returns A. For C extends B extends Object, it
	// returns B. For a class that extends Object directly, it returns Object.
	private static Class<?> getBaseClass(Class<? extends Object> cls) {
		Class<? extends Object> superCls = cls.getSuperclass();
		
		while ((superCls != null) && (superCls.getSuperclass() != null) && (!Object.class.equals(superCls.getSuperclass()))) {
			superCls = superCls.getSuperclass();
		}
		return superCls;
	}
	
	public static AbstractPropertyType getNewElement(Class<AbstractPropertyType> clz) {
		try {
			return clz.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			Reporter.log(e);
			return null;
		}
	}

	// Values are compared as strings, so null becomes "null" and numbers sort lexically: "10"
	// comes before "9".
	public int compareTo(AbstractPropertyType property, int column) {
		return ("" + getValue(column)).compareTo("" + property.getValue(column));
	}

	public List<String> getColumnsTooltips() {
		return Arrays.asList(TOOLTIPS);
	}

	public List<String> getColumns() {
		return Arrays.asList(COLUMNS);
	}

	public List<Integer> getColumnSizes() {
		return Arrays.asList(COLUMN_SIZES);
	}

	// A List element is passed as the same instance to the new wrapper. Any other element is
	// replaced by a fresh instance from its no-argument constructor, so the clone holds a blank
	// element of the same class. After a reflection failure, getTemplate is tried instead.
	public AbstractPropertyType getClone() {
		try {
			if (internalElement instanceof List<?>) {
				return getClass().getConstructor(internalElement.getClass()).newInstance(internalElement);
			} else {
				return getClass().getConstructor(internalElement.getClass()).newInstance( internalElement.getClass().getDeclaredConstructor().newInstance());
			}
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
			try {
				return getTemplate((Class) getClass(), internalElement);
			} catch (Exception e1) {
				Reporter.log(e1);
				return null;
			}
		}
	}

	public Object getInternalElement() {
		return internalElement;
	}

	public void setInternal(Object internalElement) {
		this.internalElement = internalElement;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// This matches only when adapter is the element's class or a subclass of it. Other
		// supertypes get a result only through the IdentifiableType case below.
		if (internalElement.getClass().isAssignableFrom(adapter)) {
			return (T) internalElement;
		}
		if (internalElement instanceof IdentifiableType) {
			if (IdentifiableType.class.equals(adapter)) {
				return (T) internalElement;
			}
		}
		if (internalElement instanceof ComponentType) {
			if (ComponentPropertyType.class.equals(adapter)) {
				return (T) internalElement;
			}
		}
		return null;
	}

	protected abstract void init();

	// dispose stores this key, so an element that has gone through dispose reports true here.
	public static boolean isDisposed(IdentifiableType type) {
		if (SDKManifestProvider.getMetadata(type, "sdk.creator.dispose", false, null) != null) {
			return true;
		}
		return false;
	}

	// Only IdentifiableType elements can be marked; for any other element this does nothing. The
	// element stays in the manifest.
	public void dispose() {
		if (internalElement instanceof IdentifiableType) {
			SDKManifestProvider.setMetadata(((IdentifiableType) internalElement), "sdk.creator.dispose", "");
		}
	}

	// Columns are checked in order. The first exception propagates, and later columns are not
	// checked.
	public void isValid() throws Exception {
		for (int i = 0; i < getColumns().size(); i++) {
			isValid(getValue(i), i);
		}
	}

	public void isValid(int column) throws Exception {
		isValid(getValue(column), column);
	}

	public void setData(Object[] arguments) {
		this.arguments = arguments;
	}

	public Object[] getArguments() {
		return arguments;
	}

	/* Methods to be implemented */
	public abstract WidgetType getType(int column);

	public abstract Object getValue(int column);

	public abstract List<Object> getPossibleValues(int column);

	public abstract void isValid(Object value, int column) throws Exception;

	public abstract void setValue(Object value, int column);


	public void setManifest(Manifest manifest) {
		this.manifest = manifest;
	}

	public void setSDKFactory(SDKDataFactory sdkFactory) {
		this.sdkFactory = sdkFactory;
	}
	
	public SDKDataFactory getSdkFactory() {
		return sdkFactory;
	}

	public void buildUI(Composite parent, Map<Integer, Object> specificValues, Map<Integer, Control> specificWidgets, FormToolkit toolkit, IManifestContainer container) {

	};

	public Class getPossibleValueClass(int column) {
		return null;
	}


	public boolean needsIdentifiable() {
		return false;
	}

	public boolean skipDialogColumn(String column) {
		return false;
	}

	public boolean needSpecificUI() {
		return false;
	}

	
	// By default the same flag applies to every column; setMultiple changes it, and its default is
	// true.
	public boolean isMultiple(int column) {
		return multiple;
	}

	public boolean isRequired(int column) {
		return false;
	}

	public int editorColumns() {
		return editorColumns;
	}

	public void setMultiple(boolean multiple) {
		this.multiple = multiple;
	}

	public boolean hasWarning() {
		return false;
	}
	public void delete(){ }
}
