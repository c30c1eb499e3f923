/*
 * Wraps one BoardType as a two-column row: column 0 holds the board name, and column 1 holds its
 * package, chosen from the packages that the manifest's devices declare. The no-argument
 * constructor creates a new board through ManifestFactory. Both constructors end in init, which
 * sets the headers and registers the element as the internal element. Setting the name also makes
 * the factory recompute the element id. The manifest must be set before the possible values or the
 * validation of column 1 are requested.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BoardPropertyType extends AbstractPropertyType {

	private BoardType element = null;
	
	// Columns for Dialog
	private String[] DIALOG_COLUMNS;
	
	public BoardPropertyType() {
		element = factory.createBoard("NEW_BOARD", null);
		init();
	}
	
	public BoardPropertyType(BoardType board) {
		element = board;
		init();
	}

	@Override
	protected void init() {
		COLUMNS = new String[] { Messages.BoardPropertyType_1, Messages.BoardPropertyType_2 };
		DIALOG_COLUMNS = new String[] { Messages.BoardPropertyType_3, };
		TOOLTIPS = new String[] { Messages.BoardPropertyType_4, Messages.BoardPropertyType_5 };
		setInternal(element);
	}
	
	// Matching uses string equality on the header text, so only a header equal to an entry of
	// DIALOG_COLUMNS is shown.
	public boolean skipDialogColumn(String column) {
		boolean skip = true;
		for (String dialogColumn : DIALOG_COLUMNS) {
			if (dialogColumn.equals(column)) {
				skip = false;
				break;
			}
		}
		return skip;
	}

	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_LIST;
		}
		return null;
	}

	@Override
	public boolean isRequired(int column) {
		switch (column) {
		case 0:
			return false;
		case 1:
			return true;
		default:
			return super.isRequired(column);
		}
	}

	public boolean isMultiple(int column) {
		switch (column) {
		case 0:
			return true;
		case 1:
			return false;
		default:
			return super.isMultiple(column);
		}
	}

	@Override
	public Object getValue(int column) {
		switch (column) {
		case 0:
			return element.getName();
		case 1:
			// Each call wraps the package in a new LinkedListPropertyType. Without a package, case
			// 1 falls through and returns null, as does any other column.
			if (element.getPackage() != null) {
				return new LinkedListPropertyType(element.getPackage());
			}
		}
		return null;
	}
	
	

	@Override
	public List<Object> getPossibleValues(int column) {
		switch (column) {
		case 1: {
			// The result is a flat list of every device's packages. It is empty, never null, when
			// the manifest has no devices section.
			Manifest.Devices devices = manifest.getDevices();
			List<Object> list = new ArrayList<>();
			if (devices != null) {
				for (DeviceType device : devices.getDevice()) {
					list.addAll(device.getPackage());
				}
				return list;
			} else {
				return list;
			}
		}
		default: {
			return null;
		}
		}
	}

	@Override
	public void isValid(Object value, int column) throws Exception {
		switch (column) {
		case 0:
			if ((!(value instanceof String)) || ((String) value).isEmpty()) {
				throw new Exception(Messages.BoardPropertyType_6);
			}
			break;
		case 1:
			// A PackageType must be one of the devices' packages, tested with List.contains. Any
			// other value, including a wrapper, only requires that the board already has a
			// package. Column 0 needs a non-empty String.
			if ((value instanceof PackageType)) {
				boolean contains = false;
				Manifest.Devices devices = manifest.getDevices();
				if (devices != null) {
					for (DeviceType device : devices.getDevice()) {
						if (device.getPackage().contains(value)) {
							contains = true;
							break;
						}
					}
				}
				if (!contains) {
					String message = NLS.bind(Messages.BoardPropertyType_7, ((PackageType) value).getName());
					throw new Exception(message);
				}
			} else {
				if ((element.getPackage() == null)) {
					String message = NLS.bind(Messages.BoardPropertyType_8, element.getName());
					throw new Exception(message);
				}
			}
			break;
		}
	}
@Override
public Class getPossibleValueClass(int column) {
	switch (column) {
	case 1:
		return PackageType.class;
	default: {
		return null;
	}
		
	}
}
	// Column 0 uses toString, so any non-null value is accepted. For column 1, a list uses only
	// its first entry, so [pkgA, pkgB] sets pkgA, and an empty list clears the package. Values of
	// other types are ignored.
	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			element.setName(value.toString());
			factory.setElementId(element, null);
			break;
		case 1:
				if (value instanceof PackageType) {
					element.setPackage((PackageType) value);
				} else if (value instanceof List) {
						List<Object> list = (List<Object>) value;
					if (!list.isEmpty()) {
							element.setPackage((PackageType)list.get(0));
					} else {
							element.setPackage(null);
					}
			}
		}
	}

}
