/*
 * Models one debug configuration taken from an SDK manifest entry for a single chip, and adapts
 * launch configurations, command strings and connect scripts using the manifest's device, core,
 * board and example entries. The constructor copies identity from the ChipVendor and the entry;
 * the product filters and multicore config are always null, the connection is always SWD, and the
 * minimum and maximum versions both equal the entry's version. adaptConfig sets the attach flags
 * first, then writes the device override's parameters into the launch working copy and saves it.
 * getConnectScript layers connect scripts so that later sources override earlier ones, and
 * adaptConfig and adaptCommand log any exception instead of throwing it.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.debugconfig.DefaultDbgCfgRequiredHandler;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.AbstractDbgCfg;
import com.crt.config.database.partssupport.IDbgCfgRequiredHandler;
import com.crt.config.info.IMulticoreInfo;
import com.crt.config.info.MulticoreUtils;
import com.crt.config.target.TargetElement;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProbeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;
import java.util.regex.Matcher;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.osgi.framework.Version;

public class SDKDebugConfiguration extends AbstractDbgCfg {

	/**
	 * Prefix of the command-line argument that adaptParams(params, command) rewrites; only the
	 * digits directly after it are replaced.
	 */
	private static final String CORE_INDEX = "-CoreIndex="; //$NON-NLS-1$

	/**
	 * Set from the same version string as versionMax, so matchesVersion accepts only versions that
	 * compare equal to the entry's version; null means no bound.
	 */
	private final Version versionMin;
	private final Version versionMax;
	private final String vendor;
	private final String chip;
	private final String name;
	private final String proc;
	private final String productInclude;
	private final String productExclude;
	private final String multicoreConfig;
	/**
	 * Delegate for invokeRequiredHandler; this class never reassigns it.
	 */
	private IDbgCfgRequiredHandler requiredHandler = new DefaultDbgCfgRequiredHandler();
	private final DebugConnection debugConnection;
	/**
	 * Together with chipVendor, locates the support folder that getHrefAsUrl resolves id + ".xml"
	 * against.
	 */
	private ISDKManifest manifest;
	private String id;
	private ChipVendor chipVendor;

	/**
	 * Vendor, chip and package come from chip; name, id and version come from configuration. A
	 * version string that Version cannot parse makes the constructor throw
	 * IllegalArgumentException.
	 */
	public SDKDebugConfiguration(ChipVendor chip, DebugConfigurationType configuration,
			ISDKManifest manifest2) {
		this.vendor = chip.getVendor();
		this.chip = chip.getChip();

		this.chipVendor = chip;

		name = configuration.getName();
		// proc holds the chip's current package rather than any value read from the configuration
		// entry.
		proc = chip.getCurrentPackage();
		manifest = manifest2;
		id = configuration.getId();
		productExclude = null;
		productInclude = null;
		multicoreConfig = null;

		DebugConnection con = DebugConnection.SWD;

		String v = configuration.getVersion();
		versionMin = (v == null) ? null : new Version(v);
		versionMax = (v == null) ? null : new Version(v);

		debugConnection = con;
	}


	/**
	 * True only when all four identity fields are null; a single non-null field makes it false.
	 */
	public boolean isNull() {
		return
				vendor == null
				&& proc == null
				&& chip == null
				&& name == null;
	}

	public boolean isGenericVendor() {
		return false;
	}

	public String getChip() {
		return chip;

	}

	/**
	 * For an id of "cfg" this resolves to "<support folder>/cfg.xml". A MalformedURLException is
	 * logged and null is returned, so callers must handle null.
	 */
	public URL getHrefAsUrl() {
		try {
			File folder = manifest.getSupportFolder(this.chipVendor);
			File file = new File(folder, id + ".xml");
			return file.toURI().toURL();
		} catch (MalformedURLException e) {
			Reporter.log(e);
			return null;
		}
	}

	public String getName() {
		return name;
	}

	@Override
	public String getId() {
		return id;
	}

	public String getProcessor() {
		return proc;
	}

	public String getVendor() {
		return vendor;
	}

	/**
	 * Invokes required handler by given launch cfg and list of not
	 * found properties.
	 *
	 * @param configuration the launch configuration
	 * @param missingList the list of missing properties
	 * @return <code>true</code> if not found properties was fixed, <code>false</code> if
	 * launch configuration do not contains missing properties and or can not be
	 * easily changed
	 */
	public boolean invokeRequiredHandler(ILaunchConfiguration configuration, ArrayList<Properties> missingList) {
		return requiredHandler.handleMissingRequired(configuration, missingList);
	}

	public String getProductInclude() {
		return productInclude;
	}

	public String getProductExclude() {
		return productExclude;
	}

	public String getMulticoreConfig() {
		return multicoreConfig;
	}

	public DebugConnection getDebugConnection() {
		return debugConnection;
	}

	/**
	 * version must not be null, because Assert throws otherwise. When VERSION_PATTERN matches, its
	 * first group is parsed; otherwise the running bundle's version is compared. For an entry with
	 * version 1.2.0, only a value equal to 1.2.0 passes both bounds.
	 */
	public boolean matchesVersion(String version) {
		org.eclipse.core.runtime.Assert.isNotNull(version);

		Version v = null;

		Matcher m = VERSION_PATTERN.matcher(version);
		if(m.matches()) {
			v = new Version(m.group(1));
		} else {
			// get current bundle version
			v = Activator.getDefault().getBundle().getVersion();
		}


		// A null bound counts as satisfied, so an entry without a version matches any input.
		boolean greaterEqualMin = (versionMin == null) ? true : v.compareTo(versionMin) >= 0;
		boolean lessEqualMax = (versionMax == null) ? true : v.compareTo(versionMax) <= 0;

		if(greaterEqualMin && lessEqualMax)
			return true;
		else
			return false;
	}

	public Class getDbClass() {
		return SDKChipVendorDatabase.class;
	}


	/**
	 * useOnlyOverrides chooses findOverride(chip, null) over findOverride(chip). Parameters are
	 * written only when an override device is found.
	 */
	@Override
	public void adaptConfig(TargetConfig targetConfig, ILaunchConfigurationWorkingCopy wc, boolean useOnlyOverrides) {
		try {
			AbstractChipConfigurationDatabase db = chipVendor.getDb();
			// Attach flags are written before the override parameters, so a manifest parameter
			// with the same attribute name replaces them.
			adaptAttach(targetConfig, wc, db);

			IGenericSdkDevice device;
			ChipVendor cv = targetConfig.getVendorPackage();

			if(useOnlyOverrides){
				device = ResourcesProvider.getInstance().findOverride(cv.getChip(), null);
			} else {
				device = ResourcesProvider.getInstance().findOverride(cv.getChip());
			}

			if(device!=null) {
				adaptDebugConfig((DeviceType)device.getObject(), db, wc);
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
	}


	/**
	 * Does nothing unless db is an SDKChipVendorDatabase. It applies the parameters of every
	 * debug-configuration reference in order, so a later reference's value for an attribute wins.
	 * The working copy is saved once, even when the device lists no configurations.
	 */
	private void adaptDebugConfig(DeviceType device, AbstractChipConfigurationDatabase db, ILaunchConfigurationWorkingCopy wc) throws CoreException
	{
		if(db instanceof SDKChipVendorDatabase)
		{

			DeviceType.DebugConfigurations dbgCfgs = device.getDebugConfigurations();
			if(dbgCfgs != null)
			{
				for (DebugConfigurationRefType debugConfiguration : dbgCfgs.getDebugConfiguration())
				{
					if(debugConfiguration.getParams()!=null){
						adaptParams(debugConfiguration.getParams(), wc);
					}
				}
			}
			wc.doSave();
		}
	}

	/**
	 * Values equal to "true" or "false" in any case are stored as booleans, so "TRUE" becomes
	 * Boolean true. Any other value, such as "1", is stored as a string.
	 */
	private void adaptParams(DebugConfigurationRefType.Params params, ILaunchConfigurationWorkingCopy wc) {
		for (ParamType param : params.getParams()) {
			String value = param.getValue();
			if(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")){ //$NON-NLS-1$ //$NON-NLS-2$
				wc.setAttribute(param.getName(), Boolean.valueOf(value));
			} else {
				wc.setAttribute(param.getName(), value);
			}
		}
	}

	/**
	 * Only the parameter named VAR_INTERNAL_CORE_INDEX has an effect. With value "1", every
	 * "-CoreIndex=0" in the command becomes "-CoreIndex=1", and Integer.valueOf turns "01" into 1.
	 * A non-numeric value is logged and leaves the command unchanged for that parameter.
	 */
	private String adaptParams(DebugConfigurationRefType.Params params, String command) {

		for (ParamType param : params.getParams()) {
			String value = param.getValue();
			String name = param.getName();

			try{
				if(TargetElement.VAR_INTERNAL_CORE_INDEX.equals(name)){
					command = command.replaceAll(CORE_INDEX + "[0-9]+", CORE_INDEX + (Integer.valueOf(value))); //$NON-NLS-1$
				}

			} catch(NumberFormatException e){
				Reporter.log(e);
			}

		}
		return command;

	}

	/**
	 * For a multicore device with a project core, slave projects copy INTERNAL_ATTACH_SLAVE into
	 * both flags and every other project gets false. Non-multicore devices, or a missing core,
	 * also get false on both flags. If db is not an SDKChipVendorDatabase, nothing is written.
	 */
	private void adaptAttach(TargetConfig targetConfig, ILaunchConfigurationWorkingCopy wc,
			AbstractChipConfigurationDatabase db) throws CoreException {
		if(db instanceof SDKChipVendorDatabase)
		{
			String deviceId = chipVendor.getChip();
			IGenericSdkDevice device = ((SDKChipVendorDatabase)db).findDevice(deviceId);

			IGenericSdkCore core = SDKChipVendorDatabase.getProjectCore(targetConfig, db, device);


			boolean isMulticore = device != null && device.isMulticore();
			// Defaults to true when the attribute is absent, so a slave project attaches unless it
			// was explicitly turned off.
			Boolean isSlaveAttach = wc.getAttribute(TargetSettingsEnum.INTERNAL_ATTACH_SLAVE.value(), true);

			// Multicore device with a project core
			if(isMulticore && core != null) {
				// Attach only in slave projects
				if(MulticoreUtils.isMulticoreProject(targetConfig.getProject(), IMulticoreInfo.MulticoreType.SLAVE)) {
					if(isSlaveAttach != null) {
						wc.setAttribute(TargetSettingsEnum.INTERNAL_ATTACH_SLAVE.value(), isSlaveAttach.booleanValue());
						wc.setAttribute(TargetSettingsEnum.ATTACH.value(), isSlaveAttach.booleanValue());
					}
				} else {
					wc.setAttribute(TargetSettingsEnum.INTERNAL_ATTACH_SLAVE.value(), false);
					wc.setAttribute(TargetSettingsEnum.ATTACH.value(), false);
				}
			} else {
				wc.setAttribute(TargetSettingsEnum.INTERNAL_ATTACH_SLAVE.value(), false);
				wc.setAttribute(TargetSettingsEnum.ATTACH.value(), false);
			}
		}
	}


	/**
	 * Starts from the inherited script and returns it unchanged when the device or the manifest is
	 * not found. The chip's database must be an SDKChipVendorDatabase, because it is cast without
	 * a check. Each later layer overwrites the result when it carries a connect-script parameter:
	 * toolchain, then device, then core, then board, then example. An example-level script
	 * therefore beats a board-level one.
	 */
	@Override
	public String getConnectScript(IProject project, ChipVendor chip) {

		String connectScript = super.getConnectScript(project, chip);
		SDKChipVendorDatabase db = (SDKChipVendorDatabase)chip.getDb();
		ISDKManifest pack = db.getManifest(project);

		IGenericSdkDevice deviceType= db.findDevice(chip.getChip());

		if(deviceType == null)
			return connectScript;

		if(pack == null)
			return connectScript;

		// Only supported toolchains and their LinkServer debug configurations are read; if several
		// carry a connect-script parameter, the last one read wins.
		Manifest.Toolchains toolchains = pack.getInstance().getToolchains();
		if(toolchains != null)
		{
			for (ToolchainType toolchain : toolchains.getToolchain()) {
				if(SDKManifestProvider.isToolchainSupported(toolchain))
				{
					DebugType debug = toolchain.getDebug();
					if(debug != null)
					{
						for (DebugConfigurationType dbgCfg : debug.getDebugConfiguration()) {
							if(dbgCfg.getProbe().equals(ProbeType.LINK_SERVER)){
								com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType.Params params = dbgCfg.getParams();
								if(params!=null){
									for (ParamType param : params.getParams()) {
										if(TargetElement.VAR_INTERNAL_CONNECT_SCRIPT.equals(param.getName())){
											connectScript = param.getValue();
										}
									}
								}
							}
						}
					}

				}
			}
		}

		DeviceType.DebugConfigurations deviceConfigs = ((DeviceType)deviceType.getObject()).getDebugConfigurations();
		if(deviceConfigs != null)
		{
			for (DebugConfigurationRefType dbgCfg : deviceConfigs.getDebugConfiguration()) {
				connectScript = getScript(connectScript, pack, dbgCfg);
			}
		}
		// The core is looked up through the project, so the core layer applies only when the
		// project resolves to a core.
		IGenericSdkCore coreType = db.findCore(chip.getChip(), project);
		if(coreType != null){
			CoreType.DebugConfigurations coreConfigs = ((CoreType)coreType.getObject()).getDebugConfigurations();
			if(coreConfigs != null)
			{
				for (DebugConfigurationRefType dbgCfg : coreConfigs.getDebugConfiguration()) {
					connectScript = getScript(connectScript, pack, dbgCfg);
				}
			}
		}

		IGenericSdkBoard boardType = db.findBoard(project);
		if(boardType!= null)
		{
			BoardType.DebugConfigurations devicesBoardConfigs = ((BoardType)boardType.getObject()).getDebugConfigurations();
			if(devicesBoardConfigs != null)
			{
				for (DebugConfigurationRefType dbgCfg : devicesBoardConfigs.getDebugConfiguration()) {
					connectScript = getScript(connectScript, pack, dbgCfg);
				}
			}
		}

		ExampleType exampleType = db.findExample(project, deviceType);
		if(exampleType!=null){
			com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType.DebugConfigurations exampleConfigs = exampleType.getDebugConfigurations();
			if(exampleConfigs != null)
			{
				for (DebugConfigurationRefType debugConfiguration : exampleConfigs.getDebugConfiguration()) {
					connectScript = getScript(connectScript, pack, debugConfiguration);
				}
			}
		}
		return connectScript;
	}

	/**
	 * Resolves each id reference to a DebugConfigurationType, either directly or through
	 * pack.findReference for external definitions, and skips any other reference type. When a
	 * referenced configuration uses the LinkServer probe, the script comes from the reference's
	 * own params, not from the referenced configuration. The same params are therefore re-read for
	 * each matching reference.
	 */
	private String getScript(String connectScript, ISDKManifest pack, DebugConfigurationRefType dbgCfg) {
		for (Object ref : dbgCfg.getIdRefs()) {
			DebugConfigurationType conf = null;

			if(ref instanceof DebugConfigurationType)
				conf = (DebugConfigurationType) ref;
			else if (ref instanceof ExternalDefinitionType.ExternalDefinitions.Definition)
				conf = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition)ref, DebugConfigurationType.class);
			else
				continue;

			if(conf.getProbe().equals(ProbeType.LINK_SERVER)){
				DebugConfigurationRefType.Params params = dbgCfg.getParams();
				if(params != null) {
					for (ParamType param : params.getParams()) {
						if(TargetElement.VAR_INTERNAL_CONNECT_SCRIPT.equals(param.getName())){
							connectScript = param.getValue();
						}
					}
				}
			}
		}
		return connectScript;
	}


	/**
	 * Always uses the single-argument findOverride. It returns the command unchanged when no
	 * override device exists, when the database is not an SDKChipVendorDatabase, or after logging
	 * an exception. References are applied in order, so the last core-index value wins.
	 */
	public String adaptCommand(TargetConfig tc, String command) {
		try {
			AbstractChipConfigurationDatabase db = chipVendor.getDb();
			ChipVendor cv = tc.getVendorPackage();
			IGenericSdkDevice device = ResourcesProvider.getInstance().findOverride(cv.getChip());

			if(device!=null && db instanceof SDKChipVendorDatabase) {
				DeviceType.DebugConfigurations dbgCfgs = ((DeviceType)device.getObject()).getDebugConfigurations();
				if(dbgCfgs != null)
				{
					for (DebugConfigurationRefType debugConfiguration : dbgCfgs.getDebugConfiguration())
					{
						if(debugConfiguration.getParams() != null){
							command = adaptParams(debugConfiguration.getParams(), command);
						}
					}
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		return command;
	}
}
