/*
 * Checks the toolchain options that SDK examples set, reading a properties file named by the first
 * argument and writing errors and warnings into nested manifest, board and example sections. doIt
 * sets up the shared static settings, then on each pass either scans every active manifest of
 * every provider or only the named SDK and board. Both paths hand each board and its device to
 * doCheckOptions. doCheckOptions gets examples from an external XML file when example.xml is set,
 * otherwise from the manifest, builds project parameters, and checks each option of each supported
 * toolchain setting through isSupportedOption. The exit code comes from the accumulated error and
 * warning totals.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ProjectParameters;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;
import com.ralvelor.mcuxpresso.headless.xml.SectionType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.core.runtime.Assert;
import org.eclipse.osgi.util.NLS;
import org.xml.sax.SAXException;

/**
 * 
 * Options check of one or all SDKs
 *
 */
public class OptionsCheck extends AbstractMCUXpressoRunnable {
	
	/** runnable ID */
	private static final String RUNNER_ID = "example.options"; //$NON-NLS-1$

	/** board ID property name */
	private static final String PROP_BOARD_ID = "board.id"; //$NON-NLS-1$

	/** example files property name */
	private static final String PROP_BUILD_EXAMPLE_XML = "example.xml"; //$NON-NLS-1$
	
	/** boardID */
	private static String boardId;
	
	/** Examples XML file to check; if null, all examples of the SDK are checked */
	private static String exampleXML = null;

	/**
	 * Executes the application
	 * @param args command line arguments
	 * @return exit code
	 */
	@Override			
	public int doIt(String[] args) throws Exception {
		// Must run first: it loads the properties and stores boardId and exampleXML in statics
		// that the loop below and doCheckOptions read for the whole run.
		initialize(args);
		//Write the command
		report.setCommand(getId());	
		
		// The loop repeats while the inherited manifestIterator has more entries, calling
		// refresh() at the start of each pass; with a null iterator it runs exactly once.
		do {	
			refresh();
			// In the allSDK scan a board without a device is reported and skipped; in the
			// single-SDK path the same case, or an unknown SDK or board, throws and ends the
			// command.
			if (allSDK) {
				checkAllExamples();
			} 
			else {
				buildSDKExamples(sdkName, boardId);
			} 
			
		} while (manifestIterator != null && manifestIterator.hasNext());
		
		//Output results
		return outTotalErrorsAndWarnings();
	}

	/**
	 * Checks the example options of a particular SDK
	 * 
	 * @param manifestName
	 * @param boardId
	 * @throws Exception
	 */
	private static void buildSDKExamples(final String manifestName, final String boardId) throws Exception {
		// These flags record whether any active manifest matched the id and whether any of its
		// boards matched, so the checks after the loops can throw.
		boolean sdkFound = false;
		boolean boardFound = false;
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			// With skipDefault set, the default provider and all its manifests are left out.
			if (skipDefault && provider.isDefaultProvider()) continue;

			provider.refresh();
			
			for (ISDKManifest pack : provider.getManifests()) {

				// If the provider is not active, ignore
				if (!pack.isActive())
					continue;

				// No loop breaks on a match, so every active manifest with this id in every
				// provider is checked.
				if (pack.getId().equals(manifestName)) {
					sdkFound = true;
					SectionType section = OptionsCheck.section("Manifest: " + pack.getId(), pack.getId(), null); //$NON-NLS-1$
					List<IGenericSdkBoard> boards = pack.getBoards();
					for (IGenericSdkBoard board : boards) {
						// A board section is created for every board of a matching manifest,
						// including boards that the filter below skips.
						SectionType boardSection = OptionsCheck.section("Board: " + board.getId(), board.getId(), section); //$NON-NLS-1$
						// A null or empty boardId matches every board; otherwise only the board
						// whose id equals boardId is checked.
						if (board.getId().equals(boardId) || boardId == null || boardId.isEmpty()) {
							boardFound = true;
							// The device is found through the board's package id, and a missing
							// device aborts the whole run here.
							IGenericSdkDevice device = pack.getDeviceByPackageId(board.getPackage().getId());
							if (device != null) {
								doCheckOptions(provider, pack, board, device, boardSection);
							} else {
								throw new Exception(Messages.OptionsCheck_0 + board.getPackage());
							}
						}
					}
				}
			}
		}
		// The SDK test comes first, so an unknown SDK is reported as such even though boardFound
		// is also false.
		if (!sdkFound) throw new Exception(Messages.OptionsCheck_1 + manifestName);
		if (!boardFound) throw new Exception(Messages.OptionsCheck_2 + boardId);
	}
	
	/**
	 * Initialize the application
	 * 
	 * @param args
	 * @throws Exception
	 */
	private static void initialize(final String[] args) throws Exception {
		Properties props = new Properties();
		// args[0] must name a readable properties file; a missing argument or file throws before
		// any setting is changed.
		try (FileInputStream is = new FileInputStream(args[0])) {
			props.load(is);
		}
		
		// common initialization
		initialize(props);
		
		boardId = getProperty(props, PROP_BOARD_ID);
		exampleXML = getProperty(props, PROP_BUILD_EXAMPLE_XML);
		// Set after the common initialization, so this value replaces whatever that step gave
		// showLog.
		showLog = true;
		outProperties(props);
	}

	/**
	 * Check all SDKs
	 * 
	 * @throws Exception
	 */
	private static void checkAllExamples() throws Exception {
		out(Messages.OptionsCheck_3);
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {

			if (skipDefault && provider.isDefaultProvider()) continue;
			
			provider.refresh();

			for (ISDKManifest pack : provider.getManifests()) {
				
				// If the provider is not active, ignore
				if (!pack.isActive())
					continue;

				// Each active manifest gets a top-level section with a null parent; board and
				// example sections nest under it.
				SectionType section = OptionsCheck.section("Manifest: " + pack.getId(), pack.getId(), null); //$NON-NLS-1$
				
				pack.loadManifest();
				
                reportErrorsUnder(provider, pack, section);
				
				List<IGenericSdkBoard> boards = pack.getBoards();
				for (IGenericSdkBoard board : boards) {
					SectionType boardSection = OptionsCheck.section("Board: " + board.getId(), board.getId(), section); //$NON-NLS-1$
					IGenericSdkDevice device = pack.getDeviceByPackageId(board.getPackage().getId());
					// The board is reported as an error under its own section and skipped, so the
					// scan goes on with the next board.
					if (device == null) {
						err(pack, Messages.OptionsCheck_0 + board.getPackage(), boardSection);
						continue;
					}
					doCheckOptions(provider, pack, board, device, boardSection);
				}
			}
		}
		out(Messages.OptionsCheck_5);
	}

	/**
	 * Checks every example for one board and device; when exampleXML is non-empty the same
	 * external examples are checked for every board, otherwise all example groups the manifest
	 * returns for this board and device are flattened into one list.
	 */
	private static void doCheckOptions(final SDKManifestProvider provider, final ISDKManifest pack, final IGenericSdkBoard board,
			final IGenericSdkDevice device, final SectionType boardSection) throws Exception {
	
			List<ExampleType> examples = new ArrayList<>();
			// One map serves every example and is cleared at the start of each, so options from
			// one example do not carry into the next.
			Map<String, OptionValueHolder> options = new HashMap<>();
			if (exampleXML != null && !exampleXML.isEmpty()) {
				examples = createExternal();				
			}
			else {
				for (List<ExampleType> lExample : pack.getExamples(board, device.getId(), true).values()) {
					examples.addAll(lExample);
				}
			}
			
			for (ExampleType example : examples) {
				options.clear();
				out("\n+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				String message = NLS.bind(Messages.OptionsCheck_7, new Object[] { example.getCategory(),
						example.getName(), pack.getId(), board.getId(), device.getId() });
				out(message);
				out("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
				ExampleType item = example;
				
				// An example with an external reference is resolved into item, which supplies the
				// projects and project type; the section name and the toolchain settings still
				// come from the original example.
				if (item.getExternal() != null) {
					item = SDKManifestProvider.useExternalExample(pack, device.getId(), board.getId(), item);
				}

				SectionType exampleSection = OptionsCheck.section("Example: " + example.getName(), example.getId(), boardSection); //$NON-NLS-1$

				pack.loadManifest();

				// C nature is the default; when several projects are listed the last C or C++
				// nature wins and other natures change nothing, so projects with C then C++
				// natures give the ccnature string.
				String pNatureStr = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
				if (item.getProjects() != null) {
					for (ProjectTypeType pNature : item.getProjects().getProject()) {
						switch (pNature.getNature()) {
						case ORG_ECLIPSE_CDT_CORE_CNATURE:
							pNatureStr = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
							break;
						case ORG_ECLIPSE_CDT_CORE_CCNATURE:
							pNatureStr = "org.eclipse.cdt.core.ccnature"; //$NON-NLS-1$
							break;
						default:
							break;
						}
					}
				}

				String pType = SDKManifest.getProjectType(item, pack, device, board);
				ProjectParameters projectParameters = new ProjectParameters(pack, device, null, board.getPackage(),
						board, null, null, pNatureStr, pType, false, null, false, null, false);
				// The options map is attached before fillOptions is called with these parameters.
				projectParameters.setOptions(options);
				SDKManifestProvider.fillOptions(projectParameters);

				// Each option of a setting reference is checked once for every referenced setting
				// whose toolchain and compiler are both supported, so two supported references
				// report the same option twice.
				if (example.getToolchainSettings() != null) {
					for (ToolchainSettingRefType toolchain : example.getToolchainSettings().getToolchainSetting()) {
						List<ToolchainSettingType> refs = SDKManifestProvider.retrieveReferences(pack, toolchain);
						for (Object ref : refs) {
							// Fails with an assertion error if a reference is not a
							// ToolchainSettingType.
							Assert.isTrue(ref instanceof ToolchainSettingType);
							ToolchainSettingType parent = (ToolchainSettingType) ref;
							if (SDKManifestProvider.isToolchainSupported(parent.getToolchain())) {
								if (SDKManifestProvider.isCompilerSupported(parent.getCompiler())) {
									for (OptionType option : toolchain.getOption()) {
										// The whole option list goes along so related options can
										// be checked for completeness and alignment.
										isSupportedOption(option, toolchain.getOption(), pNatureStr,
												projectParameters.getProjectType(), pack, exampleSection);
									}

								}
							}
						}
					}
				}
				out("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			}		
		}

	/**
	 * Evaluate eclipse option
	 * @param option
	 * @param projectType
	 * @param pack
	 * @param section
	 */
	private static void isSupportedOption(final OptionType option, final List<OptionType> list, final String nature,
			final String projectType, final ISDKManifest pack, final SectionType section) {
		// supported means a base id from OptionsHandler equals this id; valid means the declared
		// type fits the value type and, for enums, every value is allowed; defaultValue means one
		// value equals the option's default.
		boolean supported = false;
		boolean valid = false;
		boolean defaultValue = false;
		String message = "";
		String reqType = "";
		String optType = "";
		
		try {
			// The search stops at the first option whose base id matches, because the supported
			// branch below ends with break.
			for (IOption opt : OptionsHandler.getSupportedOptions()) {
				if (option.getId().equals(opt.getBaseId())) {
					supported = true;
					// optType and reqType only feed the type-mismatch error text; value types not
					// listed leave reqType empty.
					optType = option.getType().toString();
					switch (opt.getValueType()) {
					// list-valued option types
					case -5:
					case IOption.STRING_LIST:
					case 5:
					case 6:
					case 7:
					case 9:
						reqType = OptionTypeEnum.STRING_LIST.toString();
						break;
					case IOption.BOOLEAN:
						reqType = OptionTypeEnum.BOOLEAN.toString();
						break;
					case IOption.ENUMERATED:
						reqType = OptionTypeEnum.ENUM.toString();
						break;
					case IOption.STRING:
						reqType = OptionTypeEnum.STRING.toString();
						break;
					default:
						break;
					}
				}

				// True only on the matching iteration, since supported is set just above and this
				// branch ends the loop.
				if (supported) {
					switch (opt.getValueType()) {
					// list-valued option types
					case -5:
					case IOption.STRING_LIST:
					case 5:
					case 6:
					case 7:
					case 9:
						if (option.getType().equals(OptionTypeEnum.STRING_LIST)) {
							valid = true;
						}
						break;
					case IOption.BOOLEAN:
						if (option.getType().equals(OptionTypeEnum.BOOLEAN)) {
							// A containment test on strings: a Boolean default false and values
							// ["false"] give the default warning.
							if (opt.getDefaultValue() != null
									&& option.getValue().contains(opt.getDefaultValue().toString())) {
								defaultValue = true;
							}
							valid = true;
						}
						break;
					case IOption.ENUMERATED:
						if (option.getType().equals(OptionTypeEnum.ENUM)) {
							valid = true;
							if (opt.getDefaultValue() != null
									&& option.getValue().contains(opt.getDefaultValue().toString())) {
								defaultValue = true;
							}

							// Each value must be an applicable value or the enumerated id of one;
							// ids collects ids seen before a direct match and is cleared on one.
							// With applicable values a, b and ids x.a, x.b, value "b" and value
							// "x.a" pass, while "c" sets message to list [x.a, x.b] and makes the
							// option invalid. With no applicable values, ids stays empty and every
							// value passes.
							for (String val : option.getValue()) {
								if (!message.isEmpty()) {
									// already error
									break;
								}
								List<String> ids = new ArrayList<>();
								for (String optVal : opt.getApplicableValues()) {
									if (val.equals(optVal)) {
										//found baseId
										ids.clear();
										break;
									}
									ids.add(opt.getEnumeratedId(optVal));		
								}
								if (!ids.isEmpty() && !ids.contains(val)) {
									message = " (" + val + ") allowed values: " + ids;
									valid = false;
									break;
								}
							}

						}
						break;
					case IOption.STRING:
						if (option.getType().equals(OptionTypeEnum.STRING)) {
							if (opt.getDefaultValue() != null
									&& option.getValue().contains(opt.getDefaultValue().toString())) {
								defaultValue = true;
							}
							valid = true;
						}
						break;
					default:
						break;
					}
					break;
				}

			}
		} catch (BuildException e) {
			Reporter.log(e);
		}

		// At most one error comes from these checks, and not supported takes precedence over an
		// invalid type.
		if (!supported) {
			err(pack, "option '" + option.getId() + "' is not supported.", section);
		} else {
			if (!valid) {
				message += " OptionType=" + optType + " RequiredType=" + reqType;
				err(pack, "option '" + option.getId() + "' is not valid against its type. " + message, section);
			}
		}
		// This warning does not depend on validity, so an enum option can get both a type error
		// and the default warning.
		if (defaultValue) {
			warning(pack, "option '" + option.getId() + "' is set to its default.", section);
		}
		
		if (supported && valid) {
			// Only the first SKIP_OPTIONS entry equal to or ending the id is acted on: it always
			// gives a warning, then at most one error, completeness checked before alignment.
			for (String opt : SDKManifestProvider.SKIP_OPTIONS) {
				if (option.getId().equals(opt) || option.getId().endsWith(opt)) {
					warning(pack, "option '" + option.getId() + "' is discuraged.", section);
					// A non-empty result is listed in the error as the options to add, and the
					// alignment check is then skipped.
					List<String> complete = SDKManifestProvider.isOptionComplete(opt, list, nature, projectType);
					if (!complete.isEmpty()) {
						err(pack, "option '" + option.getId()
								+ "' will not be applied because of missing related options in the options set."
								+ " Required options to be added are: " + complete, section);
						break;
					}
					List<String> aligned = SDKManifestProvider.isOptionAligned(option, opt, list, nature);
					if (!aligned.isEmpty()) {
						err(pack, "option '" + option.getId()
								+ "' will not be applied because its value is not aligned with the corresponding options values."
								+ " Options to be aligned with are: " + aligned, section);
						break;
					}
					break;
				}
			}
		}
	}
		/**
		 * Create example list from external
		 * 
		 * @return
		 * @throws JAXBException
		 * @throws SAXException
		 * @throws IOException
		 * @throws XMLStreamException
		 */
		private static List<ExampleType> createExternal() throws JAXBException, SAXException, IOException, XMLStreamException {
			// The file is opened twice, once for schema validation and once for unmarshalling,
			// because a stream can be read only once.
			JAXBContext jc = SDKCachedState.getJaxbInstance(ExamplesType.class);
			Unmarshaller um = jc.createUnmarshaller();

			InputStream stream = new FileInputStream(exampleXML);
			SDKManifest.validateSchema(new ArrayList<>(), um, new StreamSource(stream), null);
			
			// unmarshal the external examples file without DTDs or external entities
			stream = new FileInputStream(exampleXML);
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader reader = xif.createXMLStreamReader(new StreamSource(stream));
			// Unmarshalling with the declared type ExamplesType gives a JAXBElement whose value
			// holds the example list.
			JAXBElement<ExamplesType> root = um.unmarshal(reader, ExamplesType.class);
			ExamplesType examples = root.getValue();		
			return addExternalExamples(examples.getExample(), exampleXML);
		}

		/**
		 * Returns a new list holding the same examples, each tagged with the internal.base.path
		 * metadata set to the folder of xmlPath.
		 */
		private static List<ExampleType> addExternalExamples(final List<ExampleType> examples, String xmlPath) {
			List<ExampleType> list = new ArrayList<>();
			Path xmlFile = Paths.get(xmlPath);
			Path parent = xmlFile.getParent();
			// A bare file name has no parent, so the absolute path's parent, the working
			// directory, is used; "ex.xml" run from dir gives dir, while "cfg/ex.xml" gives "cfg".
			String basePath = (parent != null ? parent : xmlFile.toAbsolutePath().getParent()).toString();
			for (ExampleType example : examples) {
				SDKManifestProvider.setMetadata(example, "internal.base.path", basePath); //$NON-NLS-1$
				list.add(example);
			}
			return list;
		}

		/**
		 * Return runnable ID
		 */
		@Override
		public String getId() {
			return RUNNER_ID;
		}

		/**
		 * Return help ID
		 */
		@Override
		public String help() {
			return super.helpInternal("doc/check.options.properties"); //$NON-NLS-1$
		}

		/**
		 * Return brief description of runnable
		 */
		@Override
		public String brief() {
			// The id and the description are separated by a tab.
			return getId() + "\t" +  Messages.OptionsCheck_10; //$NON-NLS-1$
		}
}
