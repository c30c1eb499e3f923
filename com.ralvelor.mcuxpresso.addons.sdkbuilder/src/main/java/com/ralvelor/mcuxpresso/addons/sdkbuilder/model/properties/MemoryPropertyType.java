/*
 * Presents one manifest memory block as an editable six-column table row: name, start address,
 * size, access, block type and flash driver. Address and size are stored as unsigned big-endian
 * byte arrays and shown as lowercase hex. isValid checks input given either as hex with a 0x
 * prefix or as decimal, and rejects ranges that collide with another block of the same type;
 * setValue writes the value back. Choices for access, type and driver come from static lists that
 * are filled once at class load and shared by all rows. setData supplies the device and board that
 * the driver column and delete work against.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceMemoryAccesTypes;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

public class MemoryPropertyType extends AbstractPropertyType {

	/**
	 * The block being edited; every getter and setter reads or writes this object directly, so
	 * edits go straight into the model object the caller passed in.
	 */
	private MemoryBlockType element = null;
	private static final String HEX_PREFIX = "0X";
	private DeviceType device;
	/**
	 * Sibling blocks used only by memoryOverlap; the first two constructors leave this null, which
	 * turns the overlap check off.
	 */
	private List<MemoryBlockType> memories;
	private BoardType board;
	/**
	 * Display strings for the access and type combos, plus the .cfx file names from the flash
	 * folder returned by Utils, all filled by initValues from the static initializer.
	 */
	private static List<Object> possibleTypes = new ArrayList<Object>();
	private static List<Object> possibleAccesses = new ArrayList<Object>();
	private static List<Object> possibleDrivers = new ArrayList<Object>();
	
	/**
	 * Accepts file names ending in lowercase .cfx; the match is case-sensitive, so X.CFX is not
	 * listed.
	 */
	private static final FilenameFilter filter = new FilenameFilter() {
		public boolean accept(File dir, String name) {
			if (name.endsWith(".cfx")) { //$NON-NLS-1$
				return true;
			}
			return false;
		}
	};

	static {
		initValues();
	}
	
	public MemoryPropertyType() {
		element = factory.createMemoryFlash(0);
		init();
	}
	
	public MemoryPropertyType(MemoryBlockType block) {
		element = block;
		init();
	}
	
	public MemoryPropertyType(MemoryBlockType block, List<MemoryBlockType> memories) {
		this.memories = memories;
		element = block;
		init();	
	}

	
	@Override
	protected void init() {
		COLUMNS = new String[] { Messages.MemoryPropertyType_1, Messages.MemoryPropertyType_2, Messages.MemoryPropertyType_3, Messages.MemoryPropertyType_4, Messages.MemoryPropertyType_5, Messages.MemoryPropertyType_6};
		TOOLTIPS = new String[] { Messages.MemoryPropertyType_7, Messages.MemoryPropertyType_8, Messages.MemoryPropertyType_9, Messages.MemoryPropertyType_10, Messages.MemoryPropertyType_11, Messages.MemoryPropertyType_12};
		setInternal(element);
	}
	
	private static void initValues() {
		
		for (MemoryBlocTypeEnum type: ManifestFactory.MEMORY_TYPES) {
			possibleTypes.add(type.value());
		}
		for (DeviceMemoryAccesTypes access: ManifestFactory.MEMORY_ACCESS_TYPES) {
			possibleAccesses.add(access.value());
		}
		// When the flash folder does not exist, the driver list stays empty instead of class
		// loading failing.
		File flashFolder = Utils.getLinkServerFlashHome().toFile();
		String[] files = {};
		if (flashFolder.exists()) {
			files = flashFolder.list(filter);
		}
		possibleDrivers.addAll(Arrays.asList(files));
	}

	@Override
	public String getValue(int column) {
		switch (column) {
		case 0:
			return element.getName();
		case 1:
			// BigInteger with signum 1 reads the bytes as an unsigned magnitude, so {0x80, 0x00}
			// shows as 0x8000 rather than as a negative number.
			return HEX_PREFIX.toLowerCase() + new BigInteger(1, element.getAddr()).toString(16);
		case 2:
			return HEX_PREFIX.toLowerCase() + new BigInteger(1, element.getSize()).toString(16);
		case 3:
			return element.getAccess().value();
		case 4:
			return element.getType().value();
		case 5:
			// The driver is resolved each time through the factory from the block, device and
			// board rather than kept in this row.
			return factory.getFlashDriver(element, device, board);
		default:
			return null;
		}		
	}

	@Override
	public WidgetType getType(int column) {
		switch (column) {
		case 0:
			return WidgetType.TYPE_TEXT;
		case 1:
			return WidgetType.TYPE_TEXT;
		case 2:
			return WidgetType.TYPE_TEXT;
		case 3:
			return WidgetType.TYPE_COMBO;
		case 4:
			return WidgetType.TYPE_COMBO;
		case 5:
			return WidgetType.TYPE_COMBO;
		default:
			return WidgetType.TYPE_TEXT;
		}
	}

	@Override
	public List<Object> getPossibleValues(int column) {
		switch (column) {
		case 0:
			return null;
		case 1:
			return null;
		case 2:
			return null;
		case 3:
			return possibleAccesses;
		case 4:
			return possibleTypes;
		case 5:
			// Built fresh on each call: drivers known to the SDK factory first, then the .cfx
			// names found at class load.
			List<Object> list = new ArrayList<Object>();
			list.addAll(sdkFactory.getFlashDrivers());
			list.addAll(possibleDrivers);
			return list;
		default:
			return null;
		}
	}

	@Override
	public void isValid(Object value, int column) throws Exception {
		switch (column) {
		case 0:
			// A null or non-String value fails the instanceof test and is rejected like an empty
			// name.
			if (!(value instanceof String) || ((String)value).isEmpty()) throw new Exception(Messages.MemoryPropertyType_13);
			break;
		case 1:
			String str = value.toString().toUpperCase();
			// The input was upper-cased, so 0x and 0X both select radix 16 after the two-character
			// prefix is cut; anything else is parsed as decimal. For example, 0x1F gives 31 and
			// 4096 gives 4096. A bare 0x leaves an empty string, which BigInteger rejects.
			String numberStr = (str.startsWith(HEX_PREFIX)) ? str.substring(2) : str;
			BigInteger number;
			try {
				number = new BigInteger(numberStr, (str.startsWith(HEX_PREFIX)) ? 16 : 10);
		    } catch (Exception e) {
		    	String message = NLS.bind(Messages.MemoryPropertyType_14, (str.startsWith(HEX_PREFIX))? Messages.MemoryPropertyType_0 :  Messages.MemoryPropertyType_16);
		    	throw new Exception(message);
		    }
			// The overlap test uses the new address with the size already stored in the element.
			if (memoryOverlap(number, new BigInteger(1, element.getSize()))) {
				String message = NLS.bind(Messages.MemoryPropertyType_17, element.getName());
				throw new Exception(message);
			}
			break;
		case 2:
			str = value.toString().toUpperCase();
			numberStr = (str.startsWith(HEX_PREFIX)) ? str.substring(2) : str;
			try {
				number = new BigInteger(numberStr, (str.startsWith(HEX_PREFIX)) ? 16 : 10);
		    } catch (Exception e) {
		    	String message = NLS.bind(Messages.MemoryPropertyType_18, 
		    			(str.startsWith(HEX_PREFIX)) ? Messages.MemoryPropertyType_19 :  Messages.MemoryPropertyType_20);
		    	throw new Exception(message);
		    }
			// A new size is checked against the address already stored, mirroring the address
			// case.
			if (memoryOverlap(new BigInteger(1, element.getAddr()), number)) {
				String message = NLS.bind(Messages.MemoryPropertyType_21, element.getName());
				throw new Exception(message);
			}
			break;
		case 3:
			try {
				DeviceMemoryAccesTypes.fromValue(value.toString());
			} catch (Exception e) {
				throw new Exception(Messages.MemoryPropertyType_22);
			}
			break;
		case 4:
			try {
				MemoryBlocTypeEnum.fromValue(value.toString());
			} catch (Exception e) {
				throw new Exception(Messages.MemoryPropertyType_23);
			}
			break;
		case 5:
			// An empty or non-String driver means no driver and passes; setValue likewise skips
			// column 5 for empty input.
			if (!(value instanceof String) || ((String)value).isEmpty()) {
				return;
			}
			// A name passes if it is either a .cfx file found at class load or a driver the SDK
			// factory currently lists.
			if (!possibleDrivers.contains(value.toString())
					&& !sdkFactory.getFlashDrivers().contains(value.toString())) {
				String message = NLS.bind(Messages.MemoryPropertyType_24, value);
				throw new Exception(message);
			}
			break;
		default:
			break;
		}	
		
	}
	
	/**
	 * Returns true when [addr, addr + size) intersects the range of another block in memories with
	 * the same type; the element itself is skipped by id. Ranges are half-open, so a block at
	 * 0x1000 of size 0x100 and one starting at 0x1100 only touch and do not overlap.
	 */
	private boolean memoryOverlap(BigInteger addr, BigInteger size) {
		if (memories != null) {
			MemoryBlocTypeEnum type = element.getType();
			String id = element.getId();
			for (MemoryBlockType mb : memories) {
				if (mb.getType().equals(type) && !id.equals(mb.getId())) {
					BigInteger addrNew = new BigInteger(1, mb.getAddr());
					BigInteger sizeNew = new BigInteger(1, mb.getSize());
					// Blocks overlap when each starts below the other's end; 0x1000 and 0x1080, each
					// 0x100 long, overlap because 0x1080 is below 0x1100.
					if (addrNew.compareTo(addr.add(size)) >= 0 || addr.compareTo(addrNew.add(sizeNew)) >= 0) {
						continue;
					}
					return true;
				}
			}
			return false;
		}
		return false;
	}

	
	@Override
	public void setValue(Object value, int column) {
		switch (column) {
		case 0:
			element.setName(value.toString());
			// After each rename, the factory's setElementId is called with null; ids matter here
			// because memoryOverlap and delete match blocks by id.
			factory.setElementId(element, null);
			break;
		case 1:
			String str = value.toString().toUpperCase();
			String numberStr = (str.startsWith(HEX_PREFIX)) ? str.substring(2) : str;
			try {
				// Uses the same hex-or-decimal parse as isValid; for example, 0x2000 becomes 8192
				// and is stored as {0x20, 0x00}. toByteArray is two's complement, so 0x8000 gets a
				// leading zero byte {0x00, 0x80, 0x00}, which getValue still reads back as 0x8000.
				byte[] value1 = new BigInteger(numberStr, (str.startsWith(HEX_PREFIX))? 16 : 10).toByteArray();
				element.setAddr(value1);
			} catch (Exception e) {
				// not a number: keep the previous address
			}
			break;
		case 2:
			str = value.toString().toUpperCase();
			numberStr = (str.startsWith(HEX_PREFIX)) ? str.substring(2) : str;
			try {
				BigInteger int1 = new BigInteger(numberStr, (str.startsWith(HEX_PREFIX)) ? 16 : 10);
				byte[] value2 = int1.toByteArray();
				element.setSize(value2);
			} catch (Exception e) {
				// not a number: keep the previous size
			}
			break;
		case 3:
			// isValid runs the same fromValue conversion before this value is written.
			element.setAccess(DeviceMemoryAccesTypes.fromValue(value.toString()));
			break;
		case 4:
			element.setType(MemoryBlocTypeEnum.fromValue(value.toString()));
			break;		
		case 5:
			if (value == null || value.toString().isEmpty()) {
				return;
			}
			String pathName = null;
			// The driver path is built under boards/<board id> when a board is set, otherwise
			// under devices/<device name>.
			if (board != null) {
				pathName = "boards/" + board.getId();
			} else {
				pathName = "devices/" + device.getName();
			}
			factory.addFlashDriver(element, value.toString(), device, board, pathName);
			try {
				// Failures while refreshing the SDK factory's driver list are logged, not thrown,
				// so the driver added just above stays in place.
				sdkFactory.updateFlashDrivers(device,board, new NullProgressMonitor());
			} catch (CoreException | URISyntaxException | IOException e) {
				Reporter.log(e);
			}
			break;
		default:
			break;
		}	
	}

	@Override
	public void setData(Object[] arguments) {
		for(Object argument: arguments) {
			// Both checks run for each argument; when several devices or boards are passed, the
			// last one of each kind wins.
			if(argument instanceof DeviceType) {
				device = (DeviceType) argument;
			}
			if (argument instanceof BoardType) {
				board = (BoardType) argument;
			}
		}
		super.setData(arguments);
	}

	@Override
	public void delete() {
		List<DebugConfigurationRefType> debugConfigs = null;
		// When both a device and a board are set, only the device's debug configurations are
		// cleaned.
		if (device != null) {
			debugConfigs = device.getDebugConfigurations().getDebugConfiguration();
		} else if (board != null){
			debugConfigs = board.getDebugConfigurations().getDebugConfiguration();
		}
		
		if (debugConfigs != null) {		
			for (DebugConfigurationRefType debugConf: debugConfigs) {
				if (debugConf.getDrivers() == null) continue;
				// Drivers are collected first and removed after the loop, since changing the
				// driver list inside its own for-each loop would invalidate that iteration.
				List<DriverType> toRemove = new ArrayList<DriverType>();
				for (DriverType driver: debugConf.getDrivers().getDriver()) {
					for (Object idref: driver.getIdRefs()) {
						if (!(idref instanceof MemoryBlockType)) continue;
						// A driver is dropped when any of its idrefs is a memory block with this
						// element's id; removeAll still removes such a driver if toRemove holds it
						// more than once.
						if (((MemoryBlockType)idref).getId().equals(element.getId())) {
							toRemove.add(driver);
						}
					}
				}
				debugConf.getDrivers().getDriver().removeAll(toRemove);
			}
		}
	}
}
