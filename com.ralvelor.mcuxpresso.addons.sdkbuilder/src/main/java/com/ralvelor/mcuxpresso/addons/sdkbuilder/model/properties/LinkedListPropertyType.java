/*
 * Presents a reference to another manifest object as a one-column combo whose value is the
 * referenced IdentifiableType itself. The combo choices depend on the runtime class of the current
 * element: devices, components, cores of all devices, slave roles, or packages of all devices. To
 * these, addExternal appends one new object of that same class per external definition. setValue
 * replaces the referenced object, and isValid rejects values that are not identifiable or that
 * isDisposed reports.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Status;

public class LinkedListPropertyType extends AbstractPropertyType {
	
	private IdentifiableType element = null;

	public LinkedListPropertyType() {
		// This anonymous subtype matches none of the instanceof branches in getPossibleValues, so
		// a property built here logs an error and offers no choices.
		element = new IdentifiableType() {
		};
		init();
	}

	public LinkedListPropertyType(IdentifiableType element) {
		this.element = element;
		init();
	}

	public LinkedListPropertyType(final Manifest.ExternalDefinitions.Definition external) {
		// Both the id and the name read the definition's extID on each call, so later edits to the
		// definition show through.
		this.element = new IdentifiableType() {
			@Override
			public String getId() {
				return external.getExtID();
			}			

			@Override
			public String getName() {
				return external.getExtID();
			}
		};
		init();
	}

	protected void init() {
		COLUMNS = new String[] { Messages.LinkedListPropertyType_0 };

		TOOLTIPS = new String[] { Messages.LinkedListPropertyType_1 };

		setInternal(element);
	}

	@Override
	public Object getValue(int column) {
		switch(column) {
		case 0:
			// Returns the referenced object, not its name or ID.
			return element;

		default:
			break;
		}
		return null;
	}

	@Override
	public WidgetType getType(int column) {
		switch(column) {
		case 0:
			return WidgetType.TYPE_COMBO;
		case 1:
			return WidgetType.TYPE_TEXT;
		default:
			return WidgetType.TYPE_TEXT;
		}
		
	}
	
	@Override
	public List<Object> getPossibleValues(int column) {
		switch(column) {
		case 0:
			// Without a manifest, and for any column other than 0, the result is null.
			if (manifest != null) {
				if (element instanceof DeviceType) {
					Manifest.Devices list = manifest.getDevices();
					List<Object> res = new ArrayList<Object>();
					if (list != null) {
						res.addAll(list.getDevice());
					}
					return addExternal(res);
				} else if (element instanceof ComponentType) {
					Manifest.Components list = manifest.getComponents();
					List<Object> res = new ArrayList<Object>();
					if (list != null) {
						res.addAll(list.getComponent());
					}					
					return addExternal(res);
				} else if (element instanceof CoreType) {
					Manifest.Devices list = manifest.getDevices();
					List<Object> res = new ArrayList<Object>();
					if (list != null) {
						// Flattens the cores of every device. For example, two devices with two
						// cores each give four entries before any externals are added.
						for (DeviceType device : list.getDevice()) {
							for (CoreType core : device.getCore()) {
								res.add(core);
							}
						}
					}					
					return addExternal(res);
				}
				else if (element instanceof RoleType) {
					Manifest.CoreSlaveRolesDefinitions rolesList = manifest.getCoreSlaveRolesDefinitions();
					List<Object> res = new ArrayList<Object>();
					if (rolesList != null) {
						for (RoleType role: rolesList.getSlaveRole()) {
							res.add(role);
						}
					}
					return addExternal(res);
				} else if (element instanceof PackageType) {
					Manifest.Devices list = manifest.getDevices();
					List<Object> res = new ArrayList<Object>();
					if (list != null) {
						for (DeviceType device : list.getDevice()) {
							// Collects the packages of all devices into one list.
							res.addAll(device.getPackage());
						}
					}
					return addExternal(res);
				} 
				else {
					// An unrecognised element type is logged, and the method then returns null.
					Reporter.log(new Status(Status.ERROR, "com.ralvelor.mcuxpresso.addons.sdkbuilder", "Object "+ element + Messages.LinkedListPropertyType_3)); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			break;

		default:
			break;
		}
		
		return null;
	}

	/**
	 * Appends to res in place and returns the same list whether or not external definitions exist.
	 * For example, three devices and two definitions give five entries.
	 */
	private List<Object> addExternal(List<Object> res) {
		Manifest.ExternalDefinitions ext = manifest.getExternalDefinitions();
		if (ext != null) {
			for (Manifest.ExternalDefinitions.Definition def : ext.getDefinition()) {
				try {
					@SuppressWarnings("unchecked")
					IdentifiableType extType = ((Class<IdentifiableType>) element.getClass()).getDeclaredConstructor().newInstance();
					extType.setId(def.getExtID());
					extType.setName(def.getExtID());
					res.add(extType);
				} catch (Exception e1) {
					Reporter.log(e1);
				}
			}
			return res;
		}
		return res;
	}

	@Override
	public void isValid(Object object, int column) throws Exception {
		switch(column) {
		case 0:
			// A LinkedListPropertyType also passes this check. A null value is rejected, and an
			// empty string is appended in its place in the message.
			if (!(object instanceof IdentifiableType || object instanceof LinkedListPropertyType)) {
				throw new Exception(Messages.LinkedListPropertyType_4 + String.valueOf(object!=null?object:"")); //$NON-NLS-1$
			}
			if (object instanceof IdentifiableType && isDisposed((IdentifiableType)object)) {
				throw new Exception(Messages.LinkedListPropertyType_6 + ((IdentifiableType)object).getName());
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
			// Only an IdentifiableType replaces the element. Any other accepted value, such as a
			// LinkedListPropertyType, leaves it unchanged.
			if (object instanceof IdentifiableType) {
				element = (IdentifiableType) object;
			}
			break;

		default:
			break;
		}
	}

}
