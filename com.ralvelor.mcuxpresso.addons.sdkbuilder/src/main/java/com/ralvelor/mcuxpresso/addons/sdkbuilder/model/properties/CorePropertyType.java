/*
 * Adapts one manifest core element to a five-column row for the property table editor: name, core
 * type, FPU flag, boot role and slave roles, at indices 0 to 4. getValue, getType,
 * getPossibleValues, isValid and setValue each switch on the same index, so a change to one column
 * must be made in all of them. Both constructors set element before calling init, which fills the
 * label arrays and passes the element to setInternal. Choices for the type and boot-role combos
 * come from static lists filled once per class. Slave-role choices are read from the manifest on
 * every call.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BootRoleTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Editor property type class for CoreType.<br>
 *  It provides all necessary information for property table editor.
 */
public class CorePropertyType extends AbstractPropertyType {
	
	/**
	 * internal element
	 */
	private CoreType element = null;

	/**
	 * Labels of the columns offered in the edit dialog; skipDialogColumn hides every column whose
	 * label is not in this array.
	 */
	private String[] DIALOG_COLUMNS;
	
	/**
	 * Constructor
	 */
	public CorePropertyType() {
		// A new core gets a placeholder name and the CM_0 type; its other fields are left as the
		// factory creates them.
		element = factory.createDeviceCore("NEW_CORE", CoreEnum.CM_0);
		init();
	}
	
	/**
	 * Constructor
	 * @param define is an element to be "edited"
	 */
	public CorePropertyType(CoreType define) {
		element = define;
		init();
	}

	@Override
	protected void init() {
		COLUMNS = new String[] {Messages.CorePropertyType_1, Messages.CorePropertyType_2, Messages.CorePropertyType_3, 
				Messages.CorePropertyType_4, Messages.CorePropertyType_5};
		
		DIALOG_COLUMNS = new String[] {Messages.CorePropertyType_6, Messages.CorePropertyType_7, 
				Messages.CorePropertyType_8, Messages.CorePropertyType_9};		

		TOOLTIPS = new String[] {Messages.CorePropertyType_10, Messages.CorePropertyType_11, 
				Messages.CorePropertyType_12, Messages.CorePropertyType_13};
		
		setInternal(element);
	}

	/*
	 * init values
	 */
	private static void initValues() {
		// Both lists hold the string values of the enums, not the enum constants.
		// getPossibleValues returns these same static instances, so every editor instance shares
		// them.
		for (CoreEnum type: ManifestFactory.CORE_TYPES)
			possibleTypes.add(type.value());
		for (BootRoleTypeEnum type: ManifestFactory.ROLE_TYPES)
			possibleRoles.add(type.value());		
	}

	
	@Override
	public boolean skipDialogColumn(String column) {
		// Matching is by label text, so a null or unknown label is skipped, because equals(null)
		// is false for every entry.
		boolean skip = true;
		for (String c : DIALOG_COLUMNS) {
			if (c.equals(column)) {
				skip = false;
				break;
			}
		}
		return skip;
	}

	@Override
	public Object getValue(int column) {
		switch (column) {
		case 0:
			return element.getName();
		case 1:
			return element.getType().value();
		case 2:
			return element.isFpu();
		case 3:
			// A core without a boot role falls through to the final null.
			if (element.getBootRole() != null)
				return element.getBootRole().value();
			break;
		case 4:
			return element.getSlaveRoles();
		}
		
		return null;
	}

	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_COMBO;
		case 2:
			return WidgetType.TYPE_BOOLEAN;
		case 3:
			return WidgetType.TYPE_COMBO;
		case 4:
			return WidgetType.TYPE_LIST;
		}
		return null;
	}

	/**
	 * Core types
	 */
	private static List<Object> possibleTypes = new ArrayList<Object>();
	/**
	 * Role types
	 */
	private static List<Object> possibleRoles = new ArrayList<Object>();
	static {
		// Runs after both list fields are initialised, because static initialisers execute in
		// textual order.
		initValues();
	}
	
	@Override
	public List<Object> getPossibleValues(int column) {
		switch (column) {
		case 0:
			return null;
		case 1:
			return possibleTypes;
		case 2:
			return null;
		case 3:
			return possibleRoles;
		case 4:
			// Built fresh on each call by copying the manifest's slave-role definitions into a new
			// list, so edits to the result do not touch the manifest; returns null when the
			// manifest has none.
			Manifest.CoreSlaveRolesDefinitions roles = factory.getCoreSlaveRoles(manifest);
			if (roles != null)
				return new ArrayList<Object>(roles.getSlaveRole());
		}
		return null;
	}

	@Override
	public void isValid(Object value, int column) throws Exception {
		switch (column) {
		case 0:
			if (!(value instanceof String) || ((String)value).isEmpty())
				throw new Exception(Messages.CorePropertyType_14);
			break;
		case 1:
			try {
				// value.toString() is inside the try, so a null value also ends up as the
				// invalid-type message.
				CoreEnum.fromValue(value.toString());
			} catch (Exception e) {
				throw new Exception(Messages.CorePropertyType_15);
			}
			break;
		case 3:
			// A null boot role is accepted and means no role.
			if (value != null) {
				try {
					BootRoleTypeEnum.fromValue(value.toString());
				} catch (Exception e) {
					throw new Exception(Messages.CorePropertyType_16);
				}
			}
			break;			
		case 4:
			// Every proposed role must already be among the core's slave roles, matched by id.
			// With current roles [A, B], a proposal of [A, C] throws for C. Items may arrive
			// wrapped in a LinkedListPropertyType whose column 0 holds the RoleType. A non-list
			// value passes.
			if (value instanceof List<?>) {
				List<?> roles = (List<?>)value;
				for (Object r : roles) {
					RoleType newRole;
					if (r instanceof LinkedListPropertyType)
						newRole = (RoleType)((LinkedListPropertyType)r).getValue(0);
					else
						newRole = (RoleType)r;
					boolean contains = false;
					for (RoleType role : element.getSlaveRoles()) {
						if (role.getId().equals(newRole.getId())) {
							contains = true;
							break;
						}
					}
					if (!contains) {
						String message = NLS.bind(Messages.CorePropertyType_17, newRole.getId());
						throw new Exception(message);
					}
				}
			}
			break;
		}
	}
		
	@Override
	public Class getPossibleValueClass(int column) {
		switch (column) {
		case 4:
			return RoleType.class;
		}
		return null;
	}

	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			// Renaming also regenerates the element id from the new name through the factory.
			element.setName(value.toString());
			factory.setElementId(element, null);
			break;
		case 1:
			element.setType(CoreEnum.fromValue(value.toString()));
			break;
		case 2:
			// parseBoolean is case-insensitive: "TRUE" gives true, and any other text, such as
			// "yes", gives false.
			element.setFpu(Boolean.parseBoolean(value.toString()));
			break;
		case 3:
			// An empty or non-string value leaves the current boot role unchanged, so this column
			// cannot clear it.
			if (value instanceof String && !value.toString().isEmpty())
				element.setBootRole(BootRoleTypeEnum.fromValue(value.toString()));
			break;
		case 4:
			if (value instanceof List<?>) {
				// The list is cleared and rebuilt in the given order, and later items whose id is
				// already present are dropped. For example, [A, A2, B] where A and A2 share an id
				// becomes [A, B].
				element.getSlaveRoles().clear();
				List<?> roles = (List<?>)value;
				for (Object r : roles) {
					RoleType newRole;
					if (r instanceof LinkedListPropertyType)
						newRole = (RoleType)((LinkedListPropertyType)r).getValue(0);
					else
						newRole = (RoleType)r;
					boolean add = true;
					for (RoleType role : element.getSlaveRoles()) {
						if (role.getId().equals(newRole.getId())) {
							add = false;
							break;
						}
					}
					if (add)
						element.getSlaveRoles().add(newRole);
				}
			}				
			break;			
		}
	}
}
