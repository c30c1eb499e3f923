/*
 * Wraps a LinkServer emulator as a debug probe, forwarding name, type, index and manufacturer
 * queries to it. At construction it stores a capability bitmask in the inherited attributes map
 * and, for NXP MCU-Link probes, builds the list of available firmware updates from a bundled and a
 * remote source. Version and hardware revision are both parsed out of the probe name, and these
 * feed firmware package selection and the update severity. The non-stop flag is plain per-instance
 * state, set either explicitly or from a preference.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.general.SoftwarePackageUtils;
import com.crt.utils.general.Utils;
import com.crt.utils.general.software.xml.SoftwarePackage;
import com.crt.utils.general.software.xml.SoftwarePackage.Compatibility.Match;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.types.ProbeFirmwareUpdate;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;

public class NXPProbe extends AbstractDebugProbe {

	/**
	 * Emulator backing this probe; every query forwards to it, and getInterface exposes it
	 * directly.
	 */
	private IEmus emu;
	/**
	 * Stays null unless checkMcuLinkFirmwareUpdate runs and reaches its last step; otherwise it
	 * holds zero to two updates.
	 */
	private ProbeFirmwareUpdate[] firmwareUpdates = null;
	private boolean nonStop;

	private static final String MATCH_TYPE_HWID = "hwid"; //$NON-NLS-1$
	/**
	 * Uppercased first word of an MCU-Link probe name; used both to select the update check and as
	 * the product key in the IDE compatibility check.
	 */
	final static String MCU_LINK_PROBE = "MCU-LINK"; //$NON-NLS-1$
	private static final String NXP_PROBE_MFR = "NXP Semiconductors"; //$NON-NLS-1$



	/**
	 * Both fields must be assigned before the two calls, because identifyCapabilities and
	 * checkFirmwareUpdate read the emulator and pass this probe on to the update factories.
	 */
	public NXPProbe(IEmus emu, ILaunchConfigHandler handler) {
		this.emu = emu;
		this.handler = handler;
		identifyCapabilities();
		checkFirmwareUpdate();
	}

	@Override
	public String getProbeName() {
		return emu.getName();
	}

	@Override
	public String getProbeSerial() {
		// emu.getShortname() is not always set, try to use the serial specified there,
		// but if not specified, fall back to a default message instead of null
		if (emu.getShortname() != null && !emu.getShortname().isEmpty()) {
			return emu.getShortname();
		} else {
			return Messages.NXPProbe_0;
		}
	}

	@Override
	public String getProbeType() {
		return emu.getEmulatorName();
	}

	@Override
	public int getProbeIndex() {
		return emu.getIndex();
	}

	@Override
	public String getProbeManufacturer() {
		return emu.getManufacturer();
	}

	@Override
	public Object getInterface() {
		return emu;
	}

	@Override
	public boolean hasNonStop() {
		// Non-stop is always reported as supported; whether it is used depends only on the flag
		// set below.
		return true;
	}

	@Override
	public void setNonStop(boolean nonStop) {
		this.nonStop = nonStop;
	}

	@Override
	public void setDefaultNonStop() {
		// Takes the default from the plugin preference store, so it follows the user's current
		// preference at the time of the call.
		this.nonStop = Activator.getDefault().getPreferenceStore().getBoolean("debug.enable.nonstop"); //$NON-NLS-1$
	}

	@Override
	public boolean isNonStop() {
		return nonStop;
	}

	public boolean isLinkServer() {
		return true;
	}

	public boolean isNxpManufacturer() {
		// Calling equalsIgnoreCase on the constant gives false instead of failing when the
		// manufacturer is null.
		return NXP_PROBE_MFR.equalsIgnoreCase(getProbeManufacturer());
	}

	/**
	 * Stores null when the emulator reports none of the three support flags, and otherwise an OR
	 * of bit values: analog adds 4, debug adds 1, trace adds 2. A null flag counts as not set; for
	 * example, analog true, debug true and trace null give 4 | 1 = 5.
	 */
	private void identifyCapabilities() {
		Long capabilities = null;
		if (emu.supportsAnalog() != null || emu.supportsDebug() != null || emu.supportsTrace() != null) {
			capabilities = 0L;

			if (emu.supportsAnalog() != null && emu.supportsAnalog()) {
				capabilities |= 4L;
			}
			if (emu.supportsDebug() != null && emu.supportsDebug()) {
				capabilities |= 1L;
			}
			if (emu.supportsTrace() != null && emu.supportsTrace()) {
				capabilities |= 2L;
			}

		}
		attributes.put("com.ralvelor.mcuxpresso.ide.probe.capabilities", capabilities); //$NON-NLS-1$
	}

	@Override
	public ProbeFirmwareUpdate[] getFirmwareUpdates() {
		return firmwareUpdates;
	}

	/**
	 * Returns ERROR when the installed version is not compatible with this IDE. It returns INFO
	 * when every offered update is older than the installed version, which includes an empty
	 * update list because allMatch is then true. Otherwise it returns WARNING; for example,
	 * installed 3.1 with updates 3.0 and 3.2 gives WARNING, since 3.2 does not compare lower.
	 */
	public int getUpdateSeverity() {
		String firmwareVersion = getFirmwareVersion();

		// Firmware not compatible with this version of the IDE
		if (!SoftwarePackageUtils.checkCompatibleIde(firmwareVersion, MCU_LINK_PROBE)) {
			return IStatus.ERROR;
		}

		// Only downgrades available
		boolean onlyDowngrades = Stream.of(getFirmwareUpdates()).allMatch(update -> {
			return ProductConfiguration.compareVersionStrings(firmwareVersion, update.installableVersion()) > 0;
		});
		if (onlyDowngrades) {
			return IStatus.INFO;
		}

		return IStatus.WARNING;
	}

	private void checkFirmwareUpdate() {
		if (this.isNxpManufacturer() == false) {
			return;
		}

		// The probe type is the first whitespace-separated word of the name in upper case, for
		// example "MCU-LINK" from "mcu-link r0FF ...".
		String probeType = getProbeName().split("\\s")[0].toUpperCase();

		// Add others checks for each type of boards
		switch (probeType) {
		case MCU_LINK_PROBE:
			checkMcuLinkFirmwareUpdate();
			break;
		default:
			break;
		}
	}

	private void checkMcuLinkFirmwareUpdate() {
		IPath binariesHome = Utils.getLinkServerBinariesHome();
		if (binariesHome == null) {
			return;
		}
		// LinkServer's root is taken as the parent of the binaries directory; both update sources
		// look for firmware relative to it.
		final Path linkServerPath = binariesHome.removeLastSegments(1).toPath();
		BundledMcuLinkFirmwareUpdate bundled = BundledMcuLinkFirmwareUpdate.createUpdate(linkServerPath, this);
		RemoteMcuLinkFirmwareUpdate remote = RemoteMcuLinkFirmwareUpdate.createUpdate(linkServerPath, this);

		// When both sources offer the same version, the bundled update is kept and the remote one
		// is dropped. The resulting array keeps the bundled entry first and skips null entries.
		if (bundled != null && remote != null) {
			if (ProductConfiguration.compareVersionStrings(bundled.installableVersion(),
					remote.installableVersion()) == 0) {
				// If we have duplicated firmware update choose bundled firmware
				remote = null;
			}
		}

		firmwareUpdates = Stream.of(bundled, remote).filter(Objects::nonNull)
				.toArray(ProbeFirmwareUpdate[]::new);

	}

	/**
	 * Picks the newest package whose minimum IDE version does not exceed the running IDE's
	 * version. When a hardware revision is found in the probe name, a package also needs a "hwid"
	 * match where (hwId & mask) == value; for example, hwId 0x1A0 with mask 0xF00 and value 0x100
	 * matches. Without a revision, every IDE-compatible package qualifies. Returns null when
	 * nothing qualifies.
	 */
	SoftwarePackage getLatestMcuLinkFirmware(List<SoftwarePackage> softwarePackages) {
		// Only the first word of the product version string is compared, so any text after the
		// version number is ignored.
		String ideVersion = ProductConfiguration.getVersionString().split("\\s")[0];
		int hwId = -1;

		// Matches a standalone lowercase "r" followed by exactly three uppercase hex digits, such
		// as "r1A0", which parses to 416.
		Pattern hwRevisionPattern = Pattern.compile(".*\\br([0-9A-F]{3})\\b.*");
		Matcher hwRevisionMatcher = hwRevisionPattern.matcher(getProbeName());
		if (hwRevisionMatcher.find() && hwRevisionMatcher.groupCount() > 0) {
			String hwRevision = hwRevisionMatcher.group(1);
			hwId = Integer.parseInt(hwRevision, 16);
		}

		// Find all compatible firmware packages for hardware and software version
		ArrayList<SoftwarePackage> validSoftwarePackages = new ArrayList<SoftwarePackage>();
		for (SoftwarePackage softwarePackage : softwarePackages) {
			if (ProductConfiguration.compareVersionStrings(softwarePackage.getMinIdeVersion(), ideVersion) > 0) {
				// IDE version is too old for this firmware package
				continue;
			}

			if (hwId == -1) {
				validSoftwarePackages.add(softwarePackage);
			} else {
				List<Match> matchList = softwarePackage.getCompatibility().getMatch();
				for (Match match : matchList) {
					if (match.getType().equals(MATCH_TYPE_HWID)) {
						String maskStr = match.getMask();
						// Long.decode accepts decimal, "0x"-prefixed hex and leading-zero octal
						// forms for the mask and value.
						Long mask = Long.decode(maskStr);
						String valueStr = match.getValue();
						Long value = Long.decode(valueStr);
						if ((hwId & mask.longValue()) == value.longValue()) {
							// pick package as valid
							validSoftwarePackages.add(softwarePackage);
						}
					}
				}
			}

		}

		if (validSoftwarePackages.isEmpty()) {
			return null;
		}

		// Sort the firmware packages by version, then return first one
		validSoftwarePackages.sort(new Comparator<SoftwarePackage>() {
			@Override
			public int compare(SoftwarePackage o1, SoftwarePackage o2) {
				// reverse comparison so the latest package comes first on the list
				return ProductConfiguration.compareVersionStrings(o2.getVersion(), o1.getVersion());
			}
		});
		return validSoftwarePackages.get(0);
	}

	/**
	 * Returns the first package whose version compares equal to the version parsed from the probe
	 * name, or null when none does, for example when the name has no version and "0.0" is used.
	 */
	SoftwarePackage getCurrentMcuLinkFirmware(List<SoftwarePackage> softwarePackages) {
		SoftwarePackage currentSoftwarePackage = null;
		String currentFirmwareVersion = getFirmwareVersion();

		// Find the current installed firmware package
		for (SoftwarePackage softwarePackage : softwarePackages) {
			if (ProductConfiguration.compareVersionStrings(softwarePackage.getVersion(),
					currentFirmwareVersion) == 0) {
				currentSoftwarePackage = softwarePackage;
				break;
			}
		}
		return currentSoftwarePackage;
	}

	public String getFirmwareVersion() {
		return parseFirmwareVersion(getProbeName());

	}

	/**
	 * Takes the digits after the first "V" followed by major.minor, for example "3.128" from "...
	 * V3.128 ...". If no such text is found it returns "0.0", which callers then compare as a very
	 * low version.
	 */
	public static String parseFirmwareVersion(String probeName) {
		String currentSoftwareVersion = "0.0";
		Pattern versionPattern = Pattern.compile("V([0-9]+\\.[0-9]+)");
		Matcher versionMatcher = versionPattern.matcher(probeName);
		if (versionMatcher.find() && versionMatcher.groupCount() > 0) {
			currentSoftwareVersion = versionMatcher.group(1);
		}
		return currentSoftwareVersion;
	}

	/**
	 * Board and device names come from the emulator's DAP information record.
	 */
	public String getDetectedBoard() {
		return emu.getDapInfo().targetBoardName();
	}

	public String getDetectedDevice() {
		return emu.getDapInfo().targetDeviceName();
	}
}
