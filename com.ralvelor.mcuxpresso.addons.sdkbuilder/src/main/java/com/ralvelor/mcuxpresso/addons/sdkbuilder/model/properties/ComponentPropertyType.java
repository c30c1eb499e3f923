/*
 * Adapts a manifest component to a 14-column property editor covering its names, brief, package
 * and project paths, category, type, version, visibility, device, core and dependency lists,
 * sources and include paths. Editors read cells with getValue and getType, take choices from
 * getPossibleValues, which draws on the surrounding manifest, check input with isValid and apply
 * it with setValue, which edits the wrapped component in place. Device, core and dependency
 * columns merge new entries by id, while sources and include paths are replaced and are edited
 * through dedicated widgets that buildUI creates. Only titles listed in DIALOG_COLUMNS appear in
 * the dialog.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.IncludeWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.PropertiesWidget;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.SourcesWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.osgi.framework.Version;

/**
 * A component object PropertyType
 *
 */
public class ComponentPropertyType extends AbstractPropertyType {

	private ComponentType element = null;
	/**
	 * Column titles shown in the dialog; skipDialogColumn hides every column whose title is not in
	 * this array.
	 */
	private String DIALOG_COLUMNS[];
	/**
	 * Filled once when the class loads and shared by all instances; getPossibleValues returns this
	 * same list object, so changing it affects every editor.
	 */
	private static List<Object> possibleTypes = new ArrayList<Object>();
	static {
		initValues();
	}

	/**
	 * A component with default values
	 */
	public ComponentPropertyType() {
		element = factory.createComponent("NEW_COMPONENT", ComponentTypeEnum.OTHER); //$NON-NLS-1$
		init();
	}

	/**
	 * A component with the given component's values
	 *
	 * @param component
	 */
	public ComponentPropertyType(ComponentType component) {
		element = component;
		init();
	}

	/**
	 * COLUMNS and TOOLTIPS are parallel, 14 entries each, and the array index is the column number
	 * used by getValue, getType and setValue; buildUI relies on the last two being the sources and
	 * include-path columns.
	 */
	protected void init() {
		COLUMNS = new String[] {  Messages.ComponentPropertyType_1, Messages.ComponentPropertyType_2,
				Messages.ComponentPropertyType_3, Messages.ComponentPropertyType_4a, Messages.ComponentPropertyType_4b, Messages.ComponentPropertyType_4, Messages.ComponentPropertyType_5,
				Messages.ComponentPropertyType_6, Messages.ComponentPropertyType_7, Messages.ComponentPropertyType_8, Messages.ComponentPropertyType_8a,Messages.ComponentPropertyType_9, Messages.ComponentPropertyType_10, Messages.ComponentPropertyType_9a};
		DIALOG_COLUMNS = new String[] {  Messages.ComponentPropertyType_11a, Messages.ComponentPropertyType_11b,
				Messages.ComponentPropertyType_11, Messages.ComponentPropertyType_12, Messages.ComponentPropertyType_13, Messages.ComponentPropertyType_14,
				Messages.ComponentPropertyType_14a, Messages.ComponentPropertyType_15};
		TOOLTIPS = new String[] {  Messages.ComponentPropertyType_17, Messages.ComponentPropertyType_18,
				Messages.ComponentPropertyType_19, Messages.ComponentPropertyType_20a, Messages.ComponentPropertyType_20b, Messages.ComponentPropertyType_20, Messages.ComponentPropertyType_21,
				Messages.ComponentPropertyType_22, Messages.ComponentPropertyType_23, Messages.ComponentPropertyType_24, Messages.ComponentPropertyType_24a,
				Messages.ComponentPropertyType_25, Messages.ComponentPropertyType_26,Messages.ComponentPropertyType_25a };
		setInternal(element);
	}

	private static void initValues() {
		for (ComponentTypeEnum type : ManifestFactory.COMPONENTS_TYPES) {
			// Stored as the enum's value strings, the same form getValue returns for column 6 and
			// ComponentTypeEnum.fromValue parses.
			possibleTypes.add(type.value());
		}
	}

	@Override
	public Object getValue(int column) {
		// A column with nothing to show yields null: a missing type, an empty device, core,
		// dependency or source list, or absent or empty include paths. Devices, cores and
		// dependencies come back as new copies, while sources and include paths are the
		// component's own lists.
		switch(column) {
		case 0:
			return element.getName();
		case 1:
			return element.getFullName();
		case 2:
			return element.getBrief();
		case 3:
			return element.getPackageBasePath();
		case 4:
			return element.getProjectBasePath();
		case 5:
			return element.getCategory();
		case 6:
			if (element.getType() != null)
				return element.getType().value();
			else
				break;
		case 7:
			return element.getVersion();
		case 8:
			return element.isUserVisible();
		case 9:
			List<Object> devices = new ArrayList<Object>(element.getDevices());
			if (!devices.isEmpty())
				return devices;
			else
				break;
		case 10:
			List<Object> deviceCores = new ArrayList<Object>(element.getDeviceCores());
			if (!deviceCores.isEmpty())
				return deviceCores;
			else
				break;
		case 11:
			List<Object> depenencies = new ArrayList<Object>(element.getDependency());
			if (!depenencies.isEmpty())
				return depenencies;
			else
				break;
		case 12:
			if (!element.getSource().isEmpty())
				return element.getSource();
			break;
		case 13:
			if (element.getIncludePaths() != null && !element.getIncludePaths().getIncludePath().isEmpty())
				return element.getIncludePaths().getIncludePath();
			break;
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
			return WidgetType.TYPE_TEXT;
		case 3:
			return WidgetType.TYPE_BROWSE;
		case 4:
			return WidgetType.TYPE_TEXT;
		case 5:
			return WidgetType.TYPE_TEXT;
		case 6:
			return WidgetType.TYPE_COMBO;
		case 7:
			return WidgetType.TYPE_TEXT;
		case 8:
			return WidgetType.TYPE_BOOLEAN;
		case 9:
			return WidgetType.TYPE_LIST;
		case 10:
			return WidgetType.TYPE_LIST;
		case 11:
			return WidgetType.TYPE_LIST;
		case 12:
			return WidgetType.TYPE_SPECIFIC;
		case 13:
			return WidgetType.TYPE_SPECIFIC;
		default:
			return WidgetType.TYPE_TEXT;
		}
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		// Columns 0 to 5, 7 and 8 offer no choices; devices and dependencies come from the whole
		// manifest, cores from every manifest device, and sources are the relative paths of the
		// component's current sources.
		switch(column) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			return null;
		case 6:
			return possibleTypes;
		case 7:
			return null;
		case 8:
			return null;
		case 9:
			Manifest.Devices devices = manifest.getDevices();
			if (devices != null)
				return new ArrayList<Object>(devices.getDevice());
			// without devices, falls through to the (empty) device cores list
		case 10:
			List<Object> deviceCores = new ArrayList<Object>();
			Manifest.Devices availDevices = manifest.getDevices();
			if (availDevices != null)
				for (DeviceType device : availDevices.getDevice())
					Collections.addAll(deviceCores, device.getCore());
			return deviceCores;
		case 11:
			Manifest.Components components = manifest.getComponents();
			if (components != null)
				return new ArrayList<Object>(components.getComponent());
			// without components, falls through to the sources list
		case 12:
			List<Object> sources = new ArrayList<Object>();
			for (SourceType source : element.getSource())
				sources.add(source.getRelativePath());
			return sources;
		case 13:
			if (element.getIncludePaths() != null)
				return new ArrayList<Object>(element.getIncludePaths().getIncludePath());
			break;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void isValid(Object value, int column) throws Exception {
		// Columns not handled here, namely 1, 2, 5 and 8, accept any value.
		switch(column) {
		case 0:
			if (value instanceof String && !((String)value).isEmpty())
				break;
			else
				throw new Exception(Messages.ComponentPropertyType_27);
		case 3:
			if (value instanceof String && !((String)value).isEmpty())
				break;
			else
				throw new Exception(Messages.ComponentPropertyType_27a);
		case 4:
			if (value instanceof String && !((String)value).isEmpty())
				break;
			else
				throw new Exception(Messages.ComponentPropertyType_27b);
		case 6:
			// fromValue throws for an unknown string and a null value fails at toString; both
			// surface as the same message.
			try {
				ComponentTypeEnum.fromValue(value.toString());
				break;
			} catch (Exception e) {
				throw new Exception(Messages.ComponentPropertyType_28);
			}
		case 7:
			// An empty or non-string version is accepted; otherwise it must parse as an OSGi
			// Version, so 1.2.3 passes while 1.x fails.
			if (value instanceof String && !((String)value).isEmpty()) {
				try {
					new Version(value.toString());
				} catch (Exception e) {
					String message = NLS.bind(Messages.ComponentPropertyType_29, value.toString());
			        throw new Exception(message);
				}
			}
			break;
		case 9:
			if (value instanceof List<?>) {
				for (Object item : (List<?>)value) {
					DeviceType newDevice;
					// List rows may arrive wrapped in a LinkedListPropertyType, whose column 0
					// holds the device itself.
					if (item instanceof LinkedListPropertyType)
						newDevice = (DeviceType)((LinkedListPropertyType)item).getValue(0);
					else
						newDevice = (DeviceType)item;
					boolean contains = false;
					// Each listed device must match by id a device the component already has; the
					// first one without a match raises a message naming it.
					for (DeviceType device : element.getDevices()) {
						if (device.getId().equals(newDevice.getId())) {
							contains = true;
							break;
						}
					}
					if (!contains) {
						String message = NLS.bind(Messages.ComponentPropertyType_30, newDevice.getName());
				        throw new Exception(message);
					}
				}
			}
			break;
		case 10:
			if (value instanceof List<?>) {
				for (Object item : (List<?>)value) {
					CoreType newDeviceCore;
					if (item instanceof LinkedListPropertyType)
						newDeviceCore = (CoreType)((LinkedListPropertyType)item).getValue(0);
					else
						newDeviceCore = (CoreType)item;
					boolean contains = false;
					for (CoreType core : element.getDeviceCores()) {
						if (core.getId().equals(newDeviceCore.getId())) {
							contains = true;
							break;
						}
					}
					if (!contains) {
						String message = NLS.bind(Messages.ComponentPropertyType_30a, newDeviceCore.getName());
				        throw new Exception(message);
					}
				}
			}
			break;
		case 11:
			if (value instanceof List<?>) {
				for (Object item : (List<?>)value) {
					ComponentType newComponent;
					if (item instanceof LinkedListPropertyType)
						newComponent = (ComponentType)((LinkedListPropertyType)item).getValue(0);
					else
						newComponent = (ComponentType)item;
					// Here membership uses the list's contains, that is the components' equals,
					// not their ids as the device and core checks do.
					if (!element.getDependency().contains(newComponent)) {
						String message = NLS.bind(Messages.ComponentPropertyType_31, newComponent.getName());
				        throw new Exception(message);
					}
				}
			}
			break;
		case 12:
			// Checks the component's current sources rather than the given value, through a
			// SourcesPropertyType given the same factory, manifest and arguments; an empty source
			// list is not checked.
			if (!element.getSource().isEmpty()) {
				SourcesPropertyType property = new SourcesPropertyType((ArrayList<ComponentSourceType>)element.getSource());
				property.setComponent(element);
				property.setSDKFactory(getSdkFactory());
				property.setManifest(manifest);
				property.setData(arguments);
				property.isValid();
			}
			break;
		case 13:
			// Include paths are checked the same way, skipped when the holder is missing or empty.
			if (element.getIncludePaths() != null && !element.getIncludePaths().getIncludePath().isEmpty()) {
				IncludePropertyType property = new IncludePropertyType((ArrayList<ComponentIncludeType>)element.getIncludePaths().getIncludePath());
				property.setComponent(element);
				property.setSDKFactory(sdkFactory);
				property.setManifest(manifest);
				property.setData(arguments);
				property.isValid();
			}
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object value, int column) {
		switch(column) {
		case 0:
			element.setName(value.toString());
			// Changing the name clears the stored identifier through the factory.
			factory.setElementId(element, null);
			break;
		case 1:
			if (value != null)
				element.setFullName(value.toString());
			break;
		case 2:
			if (value != null)
				element.setBrief(value.toString());;
			break;
		case 3:
			if (value != null)
				element.setPackageBasePath(value.toString());
			break;
		case 4:
			if (value != null)
				element.setProjectBasePath(value.toString());;
			break;
		case 5:
			if (value != null)
				element.setCategory(value.toString());;
			break;
		case 6:
			// No null check here: a null value throws, so this column relies on isValid having
			// rejected it first.
			element.setType(ComponentTypeEnum.fromValue(value.toString()));
			break;
		case 7:
			if (value != null)
				element.setVersion(value.toString());
			break;
		case 8:
			if (value != null)
				element.setUserVisible(Boolean.valueOf(value.toString()));
			break;
		case 9:
			if (value instanceof List<?>) {
				for (Object item : (List<?>)value) {
					DeviceType newDevice;
					if (item instanceof LinkedListPropertyType)
						newDevice = (DeviceType)((LinkedListPropertyType)item).getValue(0);
					else
						newDevice = (DeviceType)item;
					// Merges rather than replaces: an entry whose id is already present is skipped
					// and nothing is removed, e.g. devices [A] plus value [A, B] gives [A, B].
					boolean add = true;
					for (DeviceType device : element.getDevices()) {
						if (device.getId().equals(newDevice.getId())) {
							add = false;
							break;
						}
					}
					if (add)
						element.getDevices().add(newDevice);
				}
			}
			break;
		case 10:
			if (value instanceof List<?>) {
				for (Object item : (List<?>)value) {
					CoreType newDeviceCore;
					if (item instanceof LinkedListPropertyType)
						newDeviceCore = (CoreType)((LinkedListPropertyType)item).getValue(0);
					else
						newDeviceCore = (CoreType)item;
					boolean add = true;
					for (CoreType core : element.getDeviceCores()) {
						if (core.getId().equals(newDeviceCore.getId())) {
							add = false;
							break;
						}
					}
					if (add)
						element.getDeviceCores().add(newDeviceCore);
				}
			}
			break;
		case 11:
			if (value instanceof List<?>) {
				for (Object item : (List<?>)value) {
					ComponentType newComponent;
					if (item instanceof LinkedListPropertyType)
						newComponent = (ComponentType)((LinkedListPropertyType)item).getValue(0);
					else
						newComponent = (ComponentType)item;
					boolean add = true;
					for (ComponentType dep : element.getDependency()) {
						if (dep.getId().equals(newComponent.getId())) {
							add = false;
							break;
						}
					}
					if (add)
						element.getDependency().add(newComponent);
				}
			}
			break;
		case 12:
			if (value instanceof List<?>) {
				// Sources are replaced: the list is cleared, then filled from single
				// ComponentSourceType items and from nested lists, which are flattened one level;
				// other items are dropped.
				element.getSource().clear();
				for (Object item : (List<?>)value) {
					if (item instanceof ComponentSourceType) {
						ComponentSourceType newSource = (ComponentSourceType)item;
						element.getSource().add(newSource);
					} else if (item instanceof List) {
						element.getSource().addAll((Collection<? extends ComponentSourceType>) item);
					}
				}
			}
			break;
		case 13:
			if (value instanceof List<?>) {
				// Include paths are replaced the same way, creating the IncludePaths holder first
				// when the component has none.
				if (element.getIncludePaths() != null) {
					element.getIncludePaths().getIncludePath().clear();
				} else {
					ComponentType.IncludePaths componentIncludes = new ComponentType.IncludePaths();
					element.setIncludePaths(componentIncludes);
				}
				for (Object item : (List<?>)value) {
					if (item instanceof ComponentIncludeType) {
						ComponentIncludeType newIncludePath = (ComponentIncludeType)item;
						element.getIncludePaths().getIncludePath().add(newIncludePath);
					} else if (item instanceof List) {
						element.getIncludePaths().getIncludePath().addAll((Collection<? extends ComponentIncludeType>) item);
					}
				}
			}
			break;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Class getPossibleValueClass(int column) {
		// Tells the list editors which element class each list column holds; other columns give
		// null.
		switch(column) {
		case 9:
			return DeviceType.class;
		case 10:
			return CoreType.class;
		case 11:
			return ComponentType.class;
		case 12:
			return ComponentSourceType.class;
		case 13:
			return ComponentIncludeType.class;
		}
		return null;
	}

	@Override
	public boolean needsIdentifiable() {
		return true;
	}

	/**
     * Returns whether on the dialog, this column is visible
     *
     * @param column
     * @return true if to be skipped
     */
	@Override
	public boolean skipDialogColumn(String column) {
		// Matches by exact title string, so a column whose title equals no DIALOG_COLUMNS entry is
		// hidden.
		boolean skip = true;
		for (String dialogColumn : DIALOG_COLUMNS)
			if (dialogColumn.equals(column)) {
				skip = false;
				break;
			}
		return skip;
	}

	/**
	 * @return true if this PropertyType needs specific UI
	 */
	@Override
	public boolean needSpecificUI() {
		return true;
	}

	/**
	 * Builds the properties widgets for view
	 *
	 *
	 * @param parent
	 * @param values
	 * @param widgets
	 * @param toolkit
	 * @param container
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void buildUI(Composite parent, Map<Integer, Object> values, Map<Integer, Control> widgets, FormToolkit toolkit, IManifestContainer container) {
		try {
			// Each of the two widgets gets a single-item input whose property type wraps the
			// component's own list, so edits in the widget change the component directly.
			List<AbstractPropertyType> input = new ArrayList<AbstractPropertyType>();
			SourcesPropertyType property = new SourcesPropertyType((ArrayList<ComponentSourceType>)element.getSource());
			property.setSDKFactory(sdkFactory);
			property.setManifest(manifest);
			property.setData(arguments);
			input.add(property);
			SourcesWidget widgetSource = new SourcesWidget(element, container, parent, Messages.ComponentPropertyType_32, Messages.ComponentPropertyType_33, SourcesPropertyType.class);
			widgetSource.setInput(input, arguments);
			// With 14 columns, COLUMNS.length - 2 is 12, the sources column, and COLUMNS.length -
			// 1 is 13, the include-path column, matching the TYPE_SPECIFIC entries of getType.
			widgets.put(COLUMNS.length - 2, widgetSource);
			values.put(COLUMNS.length - 2, input);

			input = new ArrayList<AbstractPropertyType>();
			// Creating the holder gives the include property a list to wrap; it changes the
			// component even when nothing is edited.
			if (element.getIncludePaths() == null) {
				ComponentType.IncludePaths componentIncludes = new ComponentType.IncludePaths();
				element.setIncludePaths(componentIncludes);
			}
			IncludePropertyType includeProperty = new IncludePropertyType((ArrayList<ComponentIncludeType>)element.getIncludePaths().getIncludePath());
			includeProperty.setData(arguments);
			input.add(includeProperty);
			PropertiesWidget widget = new IncludeWidget(element, container, parent, Messages.IdentifiableWidget_20, Messages.IdentifiableWidget_21, IncludePropertyType.class);
			widget.setInput(input, arguments);
			widgets.put(COLUMNS.length - 1, widget);
			values.put(COLUMNS.length - 1, input);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}
}
