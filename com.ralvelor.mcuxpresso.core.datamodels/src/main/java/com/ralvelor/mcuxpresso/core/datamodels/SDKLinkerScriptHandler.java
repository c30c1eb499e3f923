/*
 * Answers linker-script queries for one chip, optional core and project nature, using the linker
 * settings the manifest returns for that combination. Most getters scan that settings list for one
 * property type, and the alignment getters pass the found value through an inherited override
 * helper. The device supplies the IOH info, the metadata map and lazily built multicore info. For
 * devices with more than one core, project matching and core adaptation first look up the core
 * assigned to the project through SDKChipVendorDatabase.getProjectCore. Script URL, script name
 * and exclude always return null.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.partssupport.AbstractLinkerScriptHandler;
import com.crt.config.info.IMulticoreInfo;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.SDKMulticoreInfo;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;

public class SDKLinkerScriptHandler extends AbstractLinkerScriptHandler {

	private int nature;
	private String part;
	private String processor;
	private String vendor;
	private IGenericSdkDevice device;
	private IOHInfo iohInfo;
	private LinkerSettingsType settings = null;
	private IMulticoreInfo multicoreInfo;
	private IGenericSdkCore core;

	/**
	 * The core name stays null when no core is given, so the manifest is asked for settings
	 * without a core; the assertion then fails at construction if no settings exist for this chip,
	 * core and nature.
	 */
	public SDKLinkerScriptHandler(ISDKManifest manifest, IGenericSdkDevice device, IGenericSdkCore core, ChipVendor cv,
			int nature) {
		String coreName = null;
		if (core != null) {
			coreName = core.getId();
		}
		settings = manifest.getLinkerSettings(cv.getChip(), coreName, nature);
		Assert.isNotNull(settings);
		this.part = cv.getChip();
		this.vendor = cv.getVendor();
		this.device = device;
		// With no core, the processor is the empty string rather than null.
		this.processor = core != null ? core.getCortex().getName() : ""; //$NON-NLS-1$
		this.nature = nature;
		this.core = core;
		// IOH info comes from device metadata; if it is absent or its parsing throws, the error is
		// only logged and iohInfo stays null, so getIohMemory returns null.
		String ioh_info = (String) device.getMetadata("iohInfo", false, null); //$NON-NLS-1$
		if (ioh_info != null) {
			try {
				iohInfo = new IOHInfo(ioh_info);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
	}

	/**
	 * Linear scan of the linker entries: the first entry whose property equals the requested type
	 * wins, and null is returned when the list is missing or has no match.
	 */
	private String getProperty(LinkerSettingType type) {
		if (settings != null && settings.getLinker() != null) {
			Iterator<LinkerSettingsType.Linker> iterator = settings.getLinker().iterator();
			while (iterator.hasNext()) {
				LinkerSettingsType.Linker setting = iterator.next();
				if (type.equals(setting.getProperty())) {
					return setting.getValue();
				}
			}
			return null;
		}
		return null;
	}

	@Override
	public int getNature() {
		return nature;
	}

	@Override
	public String getPart() {
		return part;
	}

	@Override
	public String getProc() {
		return processor;
	}

	@Override
	public String getVendor() {
		return vendor;
	}

	@Override
	public String getStartSymbol() {
		return getProperty(LinkerSettingType.START_SYMBOL);
	}

	@Override
	public String getTextAlign() {
		// The raw alignment value goes through the inherited override helper before it is
		// returned; BSS and data alignment do the same.
		return getpartAlignOverrideValue(getProperty(LinkerSettingType.TEXT_ALIGN));
	}

	@Override
	public String getBssAlign() {
		return getpartAlignOverrideValue(getProperty(LinkerSettingType.BSS_ALIGN));
	}

	@Override
	public String getMtbSupported() {
		return getProperty(LinkerSettingType.MTB_SUPPORTED);
	}

	@Override
	public String getIohMemory(String part) {
		// Looks up the memory for the part this handler was built for.
		return iohInfo != null ? iohInfo.getMemory(this.part) : null;
	}

	@Override
	public String geteCRP() {
		return getProperty(LinkerSettingType.CRP);
	}

	@Override
	public String getCrpAddress() {
		return getProperty(LinkerSettingType.CRP_ADDRESS);
	}

	@Override
	public String getDataAlign() {
		return getpartAlignOverrideValue(getProperty(LinkerSettingType.DATA_ALIGN));
	}

	@Override
	public String getStackSectionName() {
		return getProperty(LinkerSettingType.STACK_SECTION_NAME);
	}

	@Override
	public URL getScriptAsUrl(IProject project, String cpuList, String heapStack) throws IOException {
		return null;
	}

	@Override
	public String getScriptName() {
		return null;
	}

	@Override
	public boolean isGenericVendor() {
		// A vendor of ".*" marks the generic vendor, a pattern that matches any vendor string.
		return ".*".equals(vendor);
	}

	@Override
	public String getExclude() {
		return null;
	}

	@Override
	public String getFlashSecurityAddress() {
		return getProperty(LinkerSettingType.FLASH_SECURITY_ADDRESS);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.crt.config.database.partssupport.AbstractLinkerScriptHandler#getAllMetadata()
	 */
	@Override
	public Map<String, String> getAllMetadata() {
		return device.getMetadataSet();
	}

	@Override
	public String getMetadata(String key) {
		return getAllMetadata().get(key);
	}

	@Override
	public IMulticoreInfo getMulticoreInfo() {
		// Built on the first call and cached; a single-core device gets null on every call.
		if (multicoreInfo == null && device.isMulticore()) {
			multicoreInfo = new SDKMulticoreInfo(device);
		}
		return multicoreInfo;
	}

	@Override
	protected boolean matchProject(IProject project) {
		// Only devices with more than one core consult the project's core. The project matches
		// when that core's id equals this handler's core id and is rejected for any other core.
		// When no core is found for the project, the inherited matching decides.
		if (device.getCores().size() > 1) {
			IGenericSdkCore projectCore = SDKChipVendorDatabase.getProjectCore(project, device);
			if (projectCore != null) {
				return projectCore.getId().equals(this.core.getId());
			}
		}
		return super.matchProject(project);
	}

	@Override
	public String adaptCore(String core, IProject project) {
		// Follows the same multicore rule: returns the Cortex name of the project's core,
		// otherwise the passed-in name unchanged.
		if (device.getCores().size() > 1) {
			IGenericSdkCore projectCore = SDKChipVendorDatabase.getProjectCore(project, device);
			if (projectCore != null) {
				return projectCore.getCortex().getName();
			}
		}
		return core;
	}

	@Override
	public boolean matchProjectType(boolean isInternal) {
		// Matches only non-internal project types.
		return !isInternal;
	}
}
