/*
 * Presents a list of manifest source entries as an eleven-column editable table property. Column 0
 * exposes the whole entry list, and columns 1 to 10 read and write fields of the first entry only.
 * init fills parallel header, width and tooltip arrays and passes the list to setInternal, and
 * each constructor calls it once the list is filled. isValid checks values column by column, and
 * for column 0 it looks up each referenced folder and literal file mask in the SDK project. Combo
 * choices for method and type are built once per class in a static block and shared by all
 * instances.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MethodTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceGeneralType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * Special platform configuration component attribute, the source code fragment.
 */
public class SourcesPropertyType extends AbstractPropertyType {

	/**
	 * Backing list of source entries; column 0 and the List adapter expose it whole, and every
	 * other column works on index 0 only.
	 */
	protected List<SourceType> element = new ArrayList<>();
	/**
	 * Owning component, used by sourceExists to resolve a ComponentSourceType path; null until
	 * setComponent is called, and carried over to clones by getClone.
	 */
	protected ComponentType component = null;
	/**
	 * Column 2 combo choices as enum value() strings, filled once in the static block and shared
	 * by every instance.
	 */
	private static List<Object> possibleTypes = new ArrayList<>();
	/**
	 * Column 1 combo choices as enum value() strings, filled once in the static block and shared
	 * by every instance.
	 */
	private static List<Object> possibleMethods = new ArrayList<>();

	static {
		initValues();
	}

	public SourcesPropertyType() {
		// Starts with one SRC entry created with an empty path string, so getItem is non-null
		// right after construction.
		element.add(factory.createSource("", SourceTypeEnum.SRC)); //$NON-NLS-1$
		// init must follow the filling of element, because it passes element to setInternal.
		init();
	}

	public SourcesPropertyType(ArrayList<? extends SourceType> list) {
		// An empty list leaves getItem returning null, so columns 1 to 10 then read as null and
		// ignore edits.
		element.addAll(list);
		init();
	}

	public SourcesPropertyType(SourceType source) {
		element.add(source);
		init();
	}

	public SourcesPropertyType(SourceGeneralType source) {
		element.add(source);
		init();
	}

	@Override
	protected void init() {
		// COLUMNS, COLUMN_SIZES and TOOLTIPS are parallel arrays indexed by column number and must
		// match the cases in getValue, getType and isValid; keep all three in the same order and
		// length when adding a column.
		COLUMNS = new String[] { Messages.SourcesPropertyType_1,
				Messages.SourcesPropertyType_3, Messages.SourcesPropertyType_4,
				Messages.SourcesPropertyType_7, Messages.SourcesPropertyType_7a,
				Messages.SourcesPropertyType_5, Messages.SourcesPropertyType_6,
				Messages.SourcesPropertyType_6a, Messages.SourcesPropertyType_6b,
				Messages.SourcesPropertyType_8, Messages.SourcesPropertyType_9 };
		COLUMN_SIZES = new Integer[] { 40, 5, 5, 10, 10, 10, 10, 10, 10, 5, 10 };
		TOOLTIPS = new String[] { Messages.SourcesPropertyType_10,
				Messages.SourcesPropertyType_12, Messages.SourcesPropertyType_13,
				Messages.SourcesPropertyType_16, Messages.SourcesPropertyType_16a,
				Messages.SourcesPropertyType_14, Messages.SourcesPropertyType_15,
				Messages.SourcesPropertyType_15a, Messages.SourcesPropertyType_15b,
				Messages.SourcesPropertyType_17, Messages.SourcesPropertyType_18 };
		// Runs after the arrays are assigned and hands the backing list to setInternal.
		setInternal(element);
		editorColumns = 2;
	}

	/**
	 * Stores value() strings rather than enum constants, so the combos deal in text; setValue
	 * turns the text back into enums with fromValue.
	 */
	private static void initValues() {
		for (SourceTypeEnum type : ManifestFactory.SOURCE_TYPES) {
			possibleTypes.add(type.value());
		}
		for (MethodTypeEnum method : ManifestFactory.SOURCE_METHODS) {
			possibleMethods.add(method.value());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.equals(List.class)) {
			// Returns the live backing list, so a caller that changes it changes this property.
			return (T) element;
		} else if (adapter.equals(SourceType.class)) {
			// Only the first entry is returned, or null when the list is empty.
			return (T) getItem();
		}
		return super.getAdapter(adapter);
	}

	@Override
	public Object getValue(int column) {
		// Column 0 yields the list; other columns return null when the list is empty, the field is
		// unset, or a list field is empty.
		switch (column) {
		case 0:
			return element;
		default:
			if (getItem() != null) {
				switch (column) {
				case 1:
					if (getItem().getMethod() != null) {
						// Enum fields are returned as value() strings so they match the entries of
						// possibleMethods and possibleTypes.
						return getItem().getMethod().value();
					}
					break;
				case 2:
					if (getItem().getType() != null) {
						return getItem().getType().value();
					}
					break;
				case 3:
					return getItem().getRelativePath();
				case 4:
					return getItem().getProjectRelativePath();
				case 5:
					// Unlike columns 6 to 8, the hidden flag is returned without a null check or
					// toString conversion.
					return getItem().isHidden();
				case 6:
					if (getItem().isExclude() != null) {
						return getItem().isExclude().toString();
					}
					break;
				case 7:
					if (getItem().isConfig() != null) {
						return getItem().isConfig().toString();
					}
					break;
				case 8:
					if (getItem().isTemplate() != null) {
						return getItem().isTemplate().toString();
					}
					break;
				case 9:
					// Copies the conditions into a new list, and an empty result is reported as
					// null rather than as an empty list.
					List<Object> conditions = new ArrayList<>(getItem().getCondition());
					if (!conditions.isEmpty()) {
						return conditions;
					}
					break;
				case 10:
					// Same copy-and-null-if-empty handling for the device cores.
					List<Object> cores = new ArrayList<>(getItem().getDeviceCores());
					if (!cores.isEmpty()) {
						return cores;
					}
				}
			}
		}
		return null;
	}

	private SourceType getItem() {
		// Every per-field column uses index 0, so later entries can be reached only through column
		// 0 or the List adapter.
		if (!element.isEmpty()) {
			return element.get(0);
		}
		return null;
	}

	@Override
	public WidgetType getType(int column) {
		// Editor kind per column: file selector for the list, combos for method and type, text for
		// both paths, booleans for the four flags and lists for conditions and cores; unknown
		// columns fall back to text.
		switch (column) {
		case 0:
			return WidgetType.TYPE_FILE_SELECTOR;
		case 1:
			return WidgetType.TYPE_COMBO;
		case 2:
			return WidgetType.TYPE_COMBO;
		case 3:
			return WidgetType.TYPE_TEXT;
		case 4:
			return WidgetType.TYPE_TEXT;
		case 5:
			return WidgetType.TYPE_BOOLEAN;
		case 6:
			return WidgetType.TYPE_BOOLEAN;
		case 7:
			return WidgetType.TYPE_BOOLEAN;
		case 8:
			return WidgetType.TYPE_BOOLEAN;
		case 9:
			return WidgetType.TYPE_LIST;
		case 10:
			return WidgetType.TYPE_LIST;
		}
		return WidgetType.TYPE_TEXT;
	}

	@Override
	public Class<?> getPossibleValueClass(int column) {
		// Tells the list editors that column 9 holds components and column 10 holds cores; other
		// columns give null.
		switch (column) {
		case 9:
			return ComponentType.class;
		case 10:
			return CoreType.class;
		}
		return null;
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		switch (column) {
		case 1:
			return possibleMethods;
		case 2:
			return possibleTypes;
		case 9:
			// Any component in the manifest may be offered as a condition; null is returned when
			// the manifest has no components section.
			Manifest.Components components = manifest.getComponents();
			if (components != null) {
				return new ArrayList<>(components.getComponent());
			}
			break;
		case 10:
			// Flattens the cores of all devices into one list; with no devices section an empty
			// list is returned, not null.
			List<Object> cores = new ArrayList<>();
			if (manifest.getDevices() != null) {
				for (DeviceType dt : manifest.getDevices().getDevice()) {
					cores.addAll(dt.getCore());
				}
				return cores;
			}
			return cores;
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void isValid(Object value, int column) throws Exception {
		// Returning normally accepts the value, and a rejection throws an Exception whose message
		// names the bad value.
		switch (column) {
		case 0:
			// Accepts a list, a single SourceType or an array; any other value, null included,
			// passes unchecked.
			if (value instanceof List) {
				sourceExists((List<Object>) value);
			} else if (value instanceof SourceType) {
				sourceExists((SourceType) value);
			} else if (value instanceof Object[]) {
				sourceExists(Arrays.asList((Object[]) value));
			}
			break;
		default:
			if (getItem() != null) {
				switch (column) {
				case 1:
					if (value != null) {
						try {
							// The parsed result is discarded because the call only tests whether
							// fromValue accepts the text; a null method is allowed.
							MethodTypeEnum.fromValue(value.toString());
						} catch (Exception e) {
							throw new Exception(Messages.SourcesPropertyType_19 + value);
						}
					}
					break;
				case 2:
					try {
						// There is no null check here, so a null value fails at toString and is
						// reported through the type message.
						SourceTypeEnum.fromValue(value.toString());
					} catch (Exception e) {
						throw new Exception(Messages.SourcesPropertyType_20 + value);
					}
					break;
				case 3:
					// Only component sources need a non-empty String relative path; other entry
					// kinds accept anything, and column 4 is not checked.
					if (element.get(0) instanceof ComponentSourceType) {
						if (!((value instanceof String) && !((String) value).isEmpty())) {
							throw new Exception(Messages.SourcesPropertyType_28);
						}
					}
					break;
				case 5:
					// Setting hidden is refused with an InfoException if any file mask of the
					// first entry ends in .c, .h, .cpp or .hpp; for example "main.c" is refused
					// and "readme.txt" is not.
					if (value != null && value.equals(true)) {
						for (FileType f : element.get(0).getFiles()) {
							if (f.getMask().endsWith(".c") || f.getMask().endsWith(".h") || f.getMask().endsWith(".cpp") || f.getMask().endsWith(".hpp")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
								throw new InfoException(Messages.SourcesPropertyType_27);
							}
						}
					}
					break;
				case 6:
					if (value != null) {
						try {
							// Boolean.parseBoolean returns false instead of throwing for any text
							// other than a case-insensitive "true", so any non-null value passes.
							Boolean.parseBoolean(value.toString());
						} catch (Exception e) {
							throw new Exception(Messages.SourcesPropertyType_21 + value);
						}
					}
					break;
				case 7:
					if (value != null) {
						try {
							Boolean.parseBoolean(value.toString());
						} catch (Exception e) {
							throw new Exception(Messages.SourcesPropertyType_29 + value);
						}
					}
					break;
				case 8:
					if (value != null) {
						try {
							Boolean.parseBoolean(value.toString());
						} catch (Exception e) {
							throw new Exception(Messages.SourcesPropertyType_30 + value);
						}
					}
					break;
				case 9:
					// component takes each condition in turn and is reset to null at the first one
					// found in the manifest, which ends the loop; with [A, B] and neither in the
					// manifest, the error names B.
					if (!getItem().getCondition().isEmpty()) {
						ComponentType component = null;
						Manifest.Components components = manifest.getComponents();
						if (components != null) {
							for (ComponentType condition : getItem().getCondition()) {
								component = condition;
								if (components.getComponent().contains(condition)) {
									component = null;
									break;
								}
							}
						}
						if (component != null) {
							throw new Exception(Messages.SourcesPropertyType_22 + component.getId());
						}
					}
				case 10:
					// found stops both loops at the first device holding any listed core; if no
					// device holds one, core keeps the last condition tried and its id goes into
					// the error, and with no devices section nothing is reported.
					if (!getItem().getDeviceCores().isEmpty()) {
						CoreType core = null;
						boolean found = false;
						Manifest.Devices devices = manifest.getDevices();
						if (devices != null) {
							for (DeviceType device : devices.getDevice()) {
								for (CoreType condition : getItem().getDeviceCores()) {
									core = condition;
									if (device.getCore().contains(condition)) {
										found = true;
										core = null;
										break;
									}
								}
								if (found)
									break;
							}
						}
						if (core != null) {
							throw new Exception(Messages.SourcesPropertyType_23 + core.getId());
						}
					}
				}
			}
		}
	}

	/**
	 * Collects every IResource that does not exist and reports them all together; SourceType items
	 * go back through isValid column 0, which throws at the first missing path, and other items
	 * are ignored.
	 */
	private void sourceExists(List<Object> value) throws Exception {
		if (value.isEmpty()) {
			return;
		}
		List<IResource> list = new ArrayList<>();
		for (Object o : value) {
			if (o instanceof IResource) {
				if (!((IResource) o).exists()) {
					list.add((IResource) o);
				}
			} else if (o instanceof SourceType) {
				isValid(o, 0);
			}
		}
		if (!list.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			for (IResource source : list) {
				// Each missing path is prefixed with three spaces, giving for example "   src/a.c
				// src/b.c" after the message.
				builder.append("   " + source.getProjectRelativePath().toPortableString()); //$NON-NLS-1$
			}
			throw new Exception(Messages.SourcesPropertyType_25 + builder.toString());
		}
	}

	private void sourceExists(SourceType source) throws Exception {
		if (source == null) {
			return;
		}
		String path = ""; //$NON-NLS-1$
		// Component sources resolve their folder through SDKDataDrivenPaths with the owning
		// component, and general sources use their own path; other kinds, and component sources
		// with no relative path, are not checked.
		if (source instanceof ComponentSourceType && source.getRelativePath() != null) {
			path = SDKDataDrivenPaths.getSourceTypeSrcPath(component, source);
		} else if (source instanceof SourceGeneralType) {
			path = source.getPath();
		} else {
			return;
		}
		// A null path or one containing "$|" is left unchecked.
		if ((path == null) || path.contains("$|")) { //$NON-NLS-1$
			return;
		}
		if (path.startsWith("./")) { //$NON-NLS-1$
			// replace removes every "./", not only the leading one, so "./src/./drv" becomes
			// "src/drv".
			path = path.replace("./", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List<IResource> list = new ArrayList<>();
		IContainer container;
		// An empty path means the files sit at the project root, so the project itself is the
		// container.
		if (path.isEmpty()) {
			container = sdkFactory.getProject();
		} else {
			container = sdkFactory.getProject().getFolder(path);
		}
		// A missing folder is reported on its own, and its files are not looked up.
		if (!container.exists()) {
			list.add(container);
		} else if (container.exists()) {
			for (FileType f : source.getFiles()) {
				IFile mask = null;
				// masks with variables or wildcards are not checked
				if (f.getMask().contains("$|") || f.getMask().contains("*")) { //$NON-NLS-1$ //$NON-NLS-2$
					continue;
				}
				// Casts to the project or folder form to resolve the mask's file; any other
				// container kind is skipped.
				if (container instanceof IProject) {
					mask = ((IProject)container).getFile(factory.getFileMask(f));
				} else if (container instanceof IFolder) {
					mask = ((IFolder)container).getFile(factory.getFileMask(f));
				} else {
					continue;
				}
				if (!mask.exists()) {
					list.add(mask);
				}
			}
		}
		if (!list.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			for (IResource source2 : list) {
				builder.append("   " + source2.getProjectRelativePath().toPortableString()); //$NON-NLS-1$
			}
			throw new Exception(Messages.SourcesPropertyType_25 + builder.toString());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			if (value instanceof List) {
				// A non-empty list clears the entries and feeds each item back through column 0,
				// so [s1, s2] yields exactly [s1, s2], while an empty list leaves the entries
				// unchanged.
				if (!((List<Object>) value).isEmpty()) {
					this.element.clear();
				}
				for (Object s : (List<Object>) value) {
					setValue(s, column);
				}
			} else if (value instanceof SourceType) {
				// A single SourceType is appended without clearing, so it becomes the edited entry
				// only if the list was empty.
				this.element.add((SourceType) value);
			}
			break;
		default:
			if (getItem() != null) {
				// This local shadows the field: from here on, element means the first entry, not
				// the list.
				SourceType element = getItem();
				switch (column) {
				case 1:
					// Null or empty text leaves the field unchanged, so columns 1 to 8 cannot be
					// cleared through setValue.
					if ((value != null) && !value.toString().isEmpty()) {
						element.setMethod(MethodTypeEnum.fromValue(value.toString()));
					}
					break;
				case 2:
					if ((value != null) && !value.toString().isEmpty()) {
						element.setType(SourceTypeEnum.fromValue(value.toString()));
					}
					break;
				case 3:
					if ((value != null) && !value.toString().isEmpty()) {
						element.setRelativePath(value.toString());
					}
					break;
				case 4:
					if ((value != null) && !value.toString().isEmpty()) {
						element.setProjectRelativePath(value.toString());
					}
					break;
				case 5:
					if ((value != null) && !value.toString().isEmpty()) {
						// parseBoolean turns any text other than a case-insensitive "true" into
						// false.
						element.setHidden(Boolean.parseBoolean(value.toString()));
					}
					break;
				case 6:
					if ((value != null) && !value.toString().isEmpty()) {
						element.setExclude(Boolean.parseBoolean(value.toString()));
					}
					break;
				case 7:
					if ((value != null) && !value.toString().isEmpty()) {
						element.setConfig(Boolean.parseBoolean(value.toString()));
					}
					break;
				case 8:
					if ((value != null) && !value.toString().isEmpty()) {
						element.setTemplate(Boolean.parseBoolean(value.toString()));
					}
					break;
				case 9:
					// Items may be LinkedListPropertyType wrappers holding the component in column
					// 0, or components themselves; an item whose id matches an existing condition
					// is skipped, so existing [A] plus [A', B] with A' sharing A's id gives [A,
					// B], and nothing is removed here.
					ComponentType newComponent;
					if (value instanceof List) {
						for (Object o : (List<Object>) value) {
							if (o instanceof LinkedListPropertyType) {
								newComponent = (ComponentType) ((LinkedListPropertyType) o).getValue(0);
							} else {
								newComponent = (ComponentType) o;
							}
							boolean add = true;
							for (ComponentType cond : element.getCondition()) {
								if (cond.getId().equals(newComponent.getId())) {
									add = false;
									break;
								}
							}
							if (add) {
								element.getCondition().add(newComponent);
							}
						}
					}
					break;
				case 10:
					// Merges cores by id in the same way as conditions: wrappers are unwrapped
					// through column 0 and duplicates by id are skipped.
					CoreType newCore;
					if (value instanceof List) {
						for (Object o : (List<Object>) value) {
							if (o instanceof LinkedListPropertyType) {
								newCore = (CoreType) ((LinkedListPropertyType) o).getValue(0);
							} else {
								newCore = (CoreType) o;
							}
							boolean add = true;
							for (CoreType cond : element.getDeviceCores()) {
								if (cond.getId().equals(newCore.getId())) {
									add = false;
									break;
								}
							}
							if (add) {
								element.getDeviceCores().add(newCore);
							}
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Sets the component which owner of this property
	 * 
	 * @param component
	 *            the component which owner of this property
	 */
	public void setComponent(ComponentType component) {
		this.component = component;
	}

	/**
	 * Returns the component which owner of this property
	 * 
	 * @return the component which owner of this property
	 */
	public ComponentType getComponent() {
		return component;
	}

	@Override
	public AbstractPropertyType getClone() {
		// Gives the clone the same owning component so that its source path checks resolve against
		// the same component.
		SourcesPropertyType cloneObj = (SourcesPropertyType) super.getClone();
		if (cloneObj != null) {
			cloneObj.setComponent(this.component);
		}
		return cloneObj;
	}

}
