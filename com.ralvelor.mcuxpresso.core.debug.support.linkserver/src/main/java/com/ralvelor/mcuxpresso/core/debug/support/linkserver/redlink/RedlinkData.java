/*
 * Describes the basic Redlink probe driver: its USB IDs in DFU and booted mode, its executable and
 * wire parameter, the firmware image to boot, and a startup-script option for the stub. The
 * constructor reads the plugin preference store once to choose between fixed IDs and a
 * user-configured generic VID with its own parameter. getImageName scans for files matching a boot
 * image regex read from preferences and keeps the highest version. shouldBeBooted either returns a
 * stored choice or asks the user on the UI thread, and may save that answer.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink;

import com.crt.utils.dialogs.GadgetData;
import com.crt.utils.dialogs.GadgetFilenameOnlyBrowse;
import com.crt.utils.dialogs.GadgetGroup;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

/**
 * Redlink data in form of class - basic Redlink
 *
 */
public class RedlinkData implements IRedlinkData {

	private static final int REDLINK_DFU_VID = 0x1FC9;
	private static final int REDLINK_DFU_PID = 0x0C; // 12

	private static final int REDLINK_BOOTED_VID = 0x21BD;
	private static final int REDLINK_BOOTED_PID = 0x06;
	
	// CMSIS-DAP default USB interface class (vid,pid)
	private static final int CMSIS_DAP_BOOTED_VID = 0x1FC9;
	private static final int CMSIS_DAP_BOOTED_PID = 0x0090; // 144
	
	private static final String REDLINK_DRIVER_EXE = "crt_emu_cm_redlink";
	
	/**
	 * Boot image name patterns; group 1 captures the version, for example "1_5" from
	 * LPC4370_Redlink_V1_5.bin.hdr.
	 */
	public static final String REDLINK_BOOT_IMAGE_REGEX = "(?i)LPC43.._Redlink_V([0-9]+_[0-9]+).bin.hdr";
	public static final String REDLINK_BOOT_IMAGE_REGEX_NON_BRIDGED = "(?i)LPC43.._Redlink_NB_V([0-9]+_[0-9]+).bin.hdr";
	public static final String REDLINK_BOOT_IMAGE_REGEX_CMSIS = "(?i)LPC43.._CMSIS_DAP_V([0-9]+_[0-9]+).bin.hdr";
	public static final String REDLINK_BOOT_IMAGE_REGEX_CMSIS_NON_BRIDGED = "(?i)LPC43.._CMSIS_DAP_NB_V([0-9]+_[0-9]+).bin.hdr";
	public static final String REDLINK_BOOT_IMAGE_REGEX_CMSIS_VCOM_BRIDGED = "(?i)LPC43.._CMSIS_DAP_SER_V([0-9]+_[0-9]+).bin.hdr";
	
	private static final String REDLINK_DRIVER_PATTERN = ".*";
	
	private static final String REDLINK_DRIVER_PARAMETERS = "-wire=redlink";
	
	/********************************************************************************
	 ********************************************************************************
	 * Stuff for Redlink Stub
	 ********************************************************************************
	 ********************************************************************************/
	private static final String REDLINK_STUB_TITLE = "Redlink";
	private static final String ID_STARTUP_SCRIPT = "StartupScript";
	
	public static final int LINKSERVER_COMPATIBLE_VERSION_MAJOR = 1;
	public static final String LINKSERVER_EXE = "LinkServer" + Utils.getExeExtension();

	
	private final String name;
	
	private String parameter;
	
	private final String exeName;
	
	/**
	 * ".*" matches any non-null vendor string.
	 */
	private static final Pattern driverPattern = Pattern.compile(REDLINK_DRIVER_PATTERN);
	
	private final VidPid[] bootedVidPids;
	
	private final VidPid dfuVidPid;
	
	public RedlinkData() {
		name = "Redlink";
		parameter = REDLINK_DRIVER_PARAMETERS;
		exeName = REDLINK_DRIVER_EXE;
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int genericVid = store.getInt("genericVID");
		boolean genericEnabled = store.getBoolean("genericEnabled");
		String genericParam = store.getString("genericParameter"); 
		// Generic mode needs both the enabled flag and a nonzero VID. It then sets the vendor ID
		// of the second booted pair and of the DFU pair, keeps the first booted pair fixed, and
		// uses the stored generic string in place of -wire=redlink.
		if (genericEnabled && genericVid != 0) {
			bootedVidPids = new VidPid[] { new VidPid(REDLINK_BOOTED_VID, REDLINK_BOOTED_PID), new VidPid(genericVid, CMSIS_DAP_BOOTED_PID) };
			dfuVidPid = new VidPid(genericVid, REDLINK_DFU_PID);
			parameter = genericParam;
		} else {
			bootedVidPids = new VidPid[] { new VidPid(REDLINK_BOOTED_VID, REDLINK_BOOTED_PID), new VidPid(CMSIS_DAP_BOOTED_VID, CMSIS_DAP_BOOTED_PID) };
			dfuVidPid = new VidPid(REDLINK_DFU_VID, REDLINK_DFU_PID);
			parameter = REDLINK_DRIVER_PARAMETERS;
		}				
	}
	
	public VidPid[] getBootedVidPid() {
		return bootedVidPids;
	}

	public VidPid getDfuVidPid() {
		return dfuVidPid;
	}

	public String getBootPicture() {
		return null;
	}
	
	public String getImageName() {
		// Candidates come from the regex in preferences; that regex must have a version capture
		// group, because group 1 is read below.
		File[] possibleImages = Utils.findFilesInDirs(getBootImageRegex(), false);
		String imageName = null;
		String highestVersion = "";
		int highestMajor = 0;
		int highestMinor = 0;
		for(File possibleImage:possibleImages) {
			Pattern p = Pattern.compile(getBootImageRegex());
			Matcher m = p.matcher(possibleImage.getName());
			if (m.matches()) {
				String ver = m.group(1);
				// The version is split on underscore or dot, so "2_10" gives parts 2 and 10.
				String [] parts = ver.split("[_\\.]");
				try {
					// A version with no separator makes parts[1] throw, and the catch below
					// compares it as a string.
					int major = Integer.decode(parts[0]);
					int minor = Integer.decode(parts[1]);
					// Example: after 1_5, a file with 2_0 wins because 2 > 1; next, 2_3 wins
					// because the major is equal and 3 > 0; then 1_9 is ignored.
					if (major > highestMajor) {
						highestMajor = major;
						highestMinor = minor;
						imageName = possibleImage.getName();
					} else if (major == highestMajor) {
						if (minor > highestMinor) {
							highestMajor = major;
							highestMinor = minor;
							imageName = possibleImage.getName();
						}
					}
				} catch (Exception e) {
					// The image version cannot be parsed as an integer so compare the whole version
					if (ver.compareTo(highestVersion) > 0) {
						// highestVersion is changed only on this fallback path, so the numeric and
						// string comparisons track separate highest values, and whichever wins
						// last names the image.
						highestVersion = ver;
						imageName = possibleImage.getName();
					}
				}
			}
		}
		// Null when no file matches the regex.
		return imageName;
	}
	
	public String getName() {
		return name;
	}

	public String getParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wiretype) {
		if (wiretype == null) {
			return parameter;
		}
		// For a JTAG wire, "jtag" is appended directly, so -wire=redlink becomes
		// -wire=redlinkjtag; connectionType is not used.
		return parameter.concat(wiretype.isJtag() ? "jtag" : ""); //$NON-NLS-1$
	}

	public String[] getStubDebugOptions() {
		// The single option template carries the StartupScript id, the same id that the flash
		// options and UI gadgets below use.
		return new String[] {"${-" + ID_STARTUP_SCRIPT + "=+startup.script:$null} "};
	}
	
	public String getStubExeName() {
		return exeName;
	}

	public String getStubFlashOptions(String commandLine, GadgetData[] data) {
		if (data != null) {
			// Appends " -StartupScript=<value>" from the gadget with that id, which a non-null
			// array must contain. With null data the command line comes back unchanged.
			GadgetData browse = GadgetData.findName(ID_STARTUP_SCRIPT, data);
			commandLine = commandLine.concat(String.format(" -%s=%s", ID_STARTUP_SCRIPT, browse.getValue())); //$NON-NLS-1$
		}
		return commandLine;
	}

	public GadgetData[] getStubFlashOptionsUI(GadgetData[] gadgetData) {
		String scriptDir = Utils.getLinkServerScriptsHome().toPortableString();
		// The group titled with the stub name holds a filename-only browse for *.crs files in the
		// LinkServer scripts directory and is closed by an empty group; the result is merged after
		// the caller's gadgets.
		GadgetData[] newData = new GadgetData[] {
				new GadgetGroup(String.format(Messages.RedlinkData_5, REDLINK_STUB_TITLE)),
				new GadgetFilenameOnlyBrowse(ID_STARTUP_SCRIPT, Messages.RedlinkData_4, String.format(Messages.RedlinkData_3, scriptDir), new String[] { "*.crs"}, "", scriptDir), //$NON-NLS-2$
				new GadgetGroup(),
		};
		return GadgetData.mergeGadgets(new GadgetData[][] { gadgetData, newData });
	}
	
	public boolean isSuitableFor(String core, String vendor, String part) {
		// Low-voltage parts are refused, and every other vendor matches the catch-all pattern. A
		// null vendor makes the matcher throw, and the catch leaves matches at true.
		boolean matches = true;
		try {
			if (LowVoltagePart.isLowVoltagePart(core, vendor, part)) {
				matches = false;
			} else {
				Matcher m = driverPattern.matcher(vendor);
				matches = m.matches();
			}
		} catch (Exception e) {
			// does not matter
		}
		return matches;
	}

	public int optionSupported(String option) {
		// Zero means every option is supported, at the lowest non-negative preference.
		return 0;
	}

	public boolean shouldBeBooted() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean boot = store.getBoolean("redlink_boot_state");
		boolean askToBoot = store.getBoolean("redlink_ask_to_boot");
		// When asking is off, the stored boot choice is returned with no dialog.
		if (!askToBoot) {
			return boot;
		}
		
		// Ask user
		final boolean[] shallBoot = new boolean[1];
		// The one-element array lets the Runnable pass its answer out. syncExec blocks until the
		// dialog closes, so the return below sees that answer.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				final MessageDialogWithToggle dlg = MessageDialogWithToggle.openYesNoQuestion(
						Display.getDefault().getActiveShell(),
						String.format(Messages.RedlinkData_2, REDLINK_STUB_TITLE),
						String.format(Messages.RedlinkData_0, dfuVidPid.getVid(), dfuVidPid.getPid()),
						Messages.RedlinkData_1,
						false, null, null);
				int code = dlg.getReturnCode();
				// Codes 1 and 3 give false and 2 gives true; any other code leaves the array at
				// its default, false.
				switch (code) {
				case 1:	// No
				case 3: // Cancel
					shallBoot[0] = false;
					break;
				case 2: // Yes
					shallBoot[0] = true;
					break;
				default:
					break;
				}
				if (dlg.getToggleState()) { // if the user checked the do-not-ask checkbox, store his answer
					store.setValue("redlink_boot_state", shallBoot[0]);
					// Turning asking off means later calls take the early return with the saved
					// answer.
					store.setValue("redlink_ask_to_boot", false);
				}
			}
		});
		
		return shallBoot[0];
	}

	public String getBootImageRegex() {
		// The regex comes from the redlink_boot_image preference, not from the
		// REDLINK_BOOT_IMAGE_REGEX constants above.
		return Activator.getDefault().getPreferenceStore().getString("redlink_boot_image");
	}
}
