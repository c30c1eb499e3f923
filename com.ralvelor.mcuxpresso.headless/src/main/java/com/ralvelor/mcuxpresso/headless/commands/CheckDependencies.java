/*
 * Checks that each quoted include from one component's source files into another component is
 * backed by a declared dependency, for one SDK or all of them. doIt loads a properties file into
 * inherited static settings, then for each matching active manifest scans the user-visible
 * components of the listed types. Each included file name is matched to the components that ship a
 * file of that name, and isDependency walks the dependency graph from the including component.
 * Missing links become errors, and includes that no component owns become warnings.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.xml.SectionType;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

/**
 * Check components dependencies from one or more SDK.
 * 
 */
public class CheckDependencies extends AbstractMCUXpressoRunnable {

	// component types to be tested
	private static final List<ComponentTypeEnum> AVAILABLE_TYPES = new ArrayList<ComponentTypeEnum>();
	private static final String RUNNER_ID = "check.dependencies";
	/**
	 * Read in initialize with Boolean.parseBoolean, so a missing value or anything but true (any
	 * case) turns the flag off, and then includes with no owning component are dropped without a
	 * warning.
	 */
	private static final String PROP_CHECK_DISABLED = "check.disabled.include";
	private static boolean checkDisabled = true;

	/**
	 * Extra component types that buildComponents accepts alongside AVAILABLE_TYPES; OTHER is in
	 * both lists, which the contains checks tolerate.
	 */
	private static final List<ComponentTypeEnum> others = List.of(
			ComponentTypeEnum.HAL,
			ComponentTypeEnum.TOOLS, ComponentTypeEnum.LINKER,
			ComponentTypeEnum.EULA, ComponentTypeEnum.DEBUGGER,
			ComponentTypeEnum.DOCUMENTATION, ComponentTypeEnum.CMSIS,
			ComponentTypeEnum.TEMPLATE, ComponentTypeEnum.STARTUP,
			ComponentTypeEnum.SCR, ComponentTypeEnum.OTHER);

	@Override
	public int doIt(String[] args) throws Exception {
		// Must come first: it loads args[0] as properties and fills the shared settings and the
		// type list that every later step reads.
		initialize(args);
		report.setCommand(getId());

		// A do-while, so at least one pass runs; further passes follow while the inherited
		// manifestIterator has more entries, each starting with refresh and cleanWorkspace.
		do {
			refresh();
			cleanWorkspace();
			if (allSDK) {
				checkAllDependencies();
			} else {
				checkDependencies(sdkName);
			}

		} while (manifestIterator != null && manifestIterator.hasNext());
		return outTotalErrorsAndWarnings();
	}

	/**
	 * Checks only the active manifests whose id equals sdkName, skipping the default provider when
	 * skipDefault is set; unlike checkAllDependencies it calls neither loadManifest nor
	 * reportErrorsUnder.
	 */
	private static void checkDependencies(String sdkName) throws Exception {
		boolean found = false;
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (skipDefault) {
				if (provider.isDefaultProvider()) {
					continue;
				}
			}

			provider.refresh();

			for (ISDKManifest pack : provider.getManifests()) {
				if (pack.isActive() && pack.getId().equals(sdkName)) {
					found = true;
					SectionType section = section(
							"Manifest: " + pack.getId(),
							pack.getId(), null);
					List<ComponentType> list = buildComponents(pack);
					List<ComponentType> comps = new ArrayList<ComponentType>();
					for (ComponentType component : list) {
						SectionType sectionComponent = section(
								"Component: " + component.getId(),
								component.getId(), section);
						// comps is reused as a one-element list, so each component is scanned
						// alone and its findings go into its own section.
						comps.clear();
						comps.add(component);
						doCheckDependencies(provider, pack, comps,
								sectionComponent);
					}
				}
			}
		}
		// Throws only when no provider has an active manifest with that id; a match in several
		// providers checks each one.
		if (!found) {
			throw new Exception("Unable to find SDK: " + sdkName);
		}
	}

	private static void initialize(String[] args) throws Exception {
		Properties props = new Properties();
		// args[0] must name a readable properties file; a missing argument or file ends the
		// command with an exception.
		try (InputStream stream = new FileInputStream(args[0])) {
			props.load(stream);
		}

		initialize(props);

		checkDisabled = Boolean.parseBoolean(getProperty(props, PROP_CHECK_DISABLED));
		
		outProperties(props);

		AVAILABLE_TYPES.add(ComponentTypeEnum.OS);
		AVAILABLE_TYPES.add(ComponentTypeEnum.DRIVER);
		AVAILABLE_TYPES.add(ComponentTypeEnum.CMSIS_DRIVER);
		AVAILABLE_TYPES.add(ComponentTypeEnum.CMSIS_INCLUDE);
		AVAILABLE_TYPES.add(ComponentTypeEnum.ABSTRACTION_LAYER);
		AVAILABLE_TYPES.add(ComponentTypeEnum.BOARD_COMPONENT);
		AVAILABLE_TYPES.add(ComponentTypeEnum.SOFTWARE_COMPONENT);
		AVAILABLE_TYPES.add(ComponentTypeEnum.UTILITIES);
		AVAILABLE_TYPES.add(ComponentTypeEnum.MIDDLEWARE);
		AVAILABLE_TYPES.add(ComponentTypeEnum.PROJECT_TEMPLATE);
		AVAILABLE_TYPES.add(ComponentTypeEnum.OTHER);

	}

	private static void checkAllDependencies() throws Exception {
		out("Checking all dependencies...");
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (skipDefault) {
				if (provider.isDefaultProvider()) {
					continue;
				}
			}
			provider.refresh();
			for (ISDKManifest pack : provider.getManifests()) {
				if (!pack.isActive()) {
					continue;
				}

				SectionType section = section("Manifest: " + pack.getId(),
						pack.getId(), null);
				// The manifest is loaded and reportErrorsUnder is run under its section before any
				// component is scanned.
				pack.loadManifest();
				reportErrorsUnder(provider, pack, section);

				List<ComponentType> list = buildComponents(pack);
				List<ComponentType> comps = new ArrayList<ComponentType>();
				for (ComponentType component : list) {
					SectionType sectionComponent = section(
							"Component: " + component.getId(),
							component.getId(), section);
					comps.clear();
					comps.add(component);
					doCheckDependencies(provider, pack, comps, sectionComponent);
				}
			}
		}
		out("...done all dependencies checked!");
	}

	/**
	 * Returns each component with a file mask ending in mask; the equals test is already covered
	 * by endsWith. For example, fsl_gpio.h matches drivers/fsl_gpio.h. A component is added once
	 * per matching file, so repeats are possible.
	 */
	private static List<ComponentType> findComponent(
			List<ComponentType> sdkComponents, String mask) {
		List<ComponentType> ret = new ArrayList<ComponentType>();
		for (ComponentType comp : sdkComponents) {
			for (SourceType source : comp.getSource()) {
				for (FileType file : source.getFiles()) {
					if (file.getMask().equals(mask)
							|| file.getMask().endsWith(mask)) {
						ret.add(comp);
					}
				}
			}
		}

		return ret;
	}

	private static void doCheckDependencies(SDKManifestProvider provider,
			ISDKManifest pack, List<ComponentType> comps,
			SectionType sectionComponent) throws Exception {
		// Matches quoted includes only and needs a literal space before the opening quote:
		// #include "a.h" matches, while #include<a.h> and #include"a.h" do not.
		Pattern pattern = Pattern.compile("#include[\\s]* \"(.*)\"");
		String include = null;
		// Holds the two component ids joined together, so each pair of including and included
		// component is checked once per call even when several includes repeat it.
		List<String> alreadyCompared = new ArrayList<String>();
		for (ComponentType component : comps) {
			for (SourceType source : component.getSource()) {
				for (FileType file : source.getFiles()) {
					try (InputStream stream = pack.getResourceStream(
							source.getPath() + "/" + file.getMask(), false)) {
						// A null stream skips the file and reports nothing.
						if (stream != null) {
							try (BufferedReader br = new BufferedReader(
									new InputStreamReader(stream,
											StandardCharsets.UTF_8))) {
								String line;
								while ((line = br.readLine()) != null) {
									Matcher m = pattern.matcher(line);
									if (m.find()) {
										include = m.group(1);
										// keep only the file name of the included path
										String[] split = include
												.split("[/\\\\]");
										// Both drivers\fsl_gpio.h and drivers/fsl_gpio.h become
										// fsl_gpio.h, so components are matched by file name
										// alone.
										include = split[split.length - 1];
										Manifest.Components components = pack.getInstance()
												.getComponents();
										List<ComponentType> found = null;
										if (components != null) {
											found = findComponent(
													components.getComponent(), include);
										}
										// && binds tighter than ||, so this reads as (matches
										// found) or (checkDisabled is false); when checkDisabled
										// is false the warning branch below is never reached.
										if (found != null && !found.isEmpty()
												|| !checkDisabled) {
											List<ComponentType> checked = new ArrayList<ComponentType>();
											String toTest;
											if (found != null) {
												for (ComponentType comp : found) {
													// checked is the visited set for one isDependency
													// search and is emptied before each target
													// component.
													checked.clear();
													toTest = component.getId()
															+ comp.getId();
													if (alreadyCompared
															.contains(toTest)) {
														continue;
													}

													// Includes that resolve to a project template are
													// never reported, and the pair is not recorded.
													if (comp.getType().equals(
															ComponentTypeEnum.PROJECT_TEMPLATE)) {
														continue;
													}
													alreadyCompared
															.add(toTest);
													if (!isDependency(pack,
															checked, component,
															comp)) {
														String message = NLS.bind(
																"Component ''{0}'' (type=''{1}'') shall be added as a dependency of ''{2}'' (type=''{3}'') ",
																new Object[] {
																		comp.getId(),
																		comp.getType(),
																		component.getId(),
																		component.getType() });
														err(pack, message,
																sectionComponent);
													}
												}
											}
										} else {
											String message = NLS.bind(
													"Unable to find a valid dependency for component ''{0}'', source ''{1}'', file ''{2}'' (include=''{3}'' may be disabled in compilation unit)",
													new Object[] {
															component.getId(),
															source.getPath(),
															file.getMask(),
															include });
											warning(pack, message,
													sectionComponent);
										}
									}
								}
							}
						}
					} catch (IOException e) {
						// An I/O failure on one file is logged, and scanning goes on with the next
						// file.
						Reporter.log(e.getMessage());
					}
				}
			}
		}

	}

	/**
	 * Depth-first search that returns true when component is comp or when comp can be reached
	 * through the lists pack.getDependencies fills. checked marks visited components so that
	 * cycles end. For example, with A depending on B and B on C, checking A against C misses C
	 * among A's direct dependencies, recurses into B and returns true.
	 */
	private static boolean isDependency(ISDKManifest pack,
			List<ComponentType> checked, ComponentType component,
			ComponentType comp) throws Exception {
		if (component.equals(comp)) {
			return true;
		}
		List<ComponentType> list = new ArrayList<ComponentType>();
		pack.getDependencies(component, list, null, null);

		if (list.contains(comp)) {
			checked.add(component);
			return true;
		}

		for (ComponentType cc : list) {
			if (!checked.contains(cc)) {
				checked.add(cc);
				if (isDependency(pack, checked, cc, comp)) {
					return true;
				}
			}
		}
		checked.add(component);
		return false;
	}

	/**
	 * Collects the user-visible components whose type is in AVAILABLE_TYPES or others, and returns
	 * an empty list when the manifest has no components section.
	 */
	private static List<ComponentType> buildComponents(ISDKManifest pack) {
		List<ComponentType> ret = new ArrayList<ComponentType>();
		if (pack.getInstance().getComponents() != null) {
			for (ComponentType component : pack.getInstance().getComponents()
					.getComponent()) {
				if (component.isUserVisible()) {
					if (AVAILABLE_TYPES.contains(component.getType())
							|| others.contains(component.getType())) {
						ret.add(component);
					}
				}
			}
		}

		return ret;
	}

	@Override
	public String getId() {
		return RUNNER_ID;
	}

	@Override
	public String help() {
		return super.helpInternal("doc/check.dependencies.properties");
	}

	@Override
	public String brief() {
		return getId() + "\t" + "Check components dependencies from one or more SDK.";
	}
}
