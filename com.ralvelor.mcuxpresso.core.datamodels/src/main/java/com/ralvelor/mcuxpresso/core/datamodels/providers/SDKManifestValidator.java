/*
 * Checks a loaded SDK manifest and collects the results as an ordered list of ValidationMessage
 * entries (sections, plain messages, warnings and errors) instead of stopping at the first
 * problem. doValidate covers the runtime toolchains, then each device, each board with its
 * examples, and each component per device and core. It hands shared work to checkIdentifiable,
 * checkSource, hasFlashDriver and checkDbgConfig, which add to the same message list they are
 * given. Each check throws AssertionError through the private assert helpers and catches it on the
 * spot, turning it into a message so the checks after it still run. The only state kept between
 * calls is the manifest passed to the constructor.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.extern.ValidationMessage;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataSetType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.eclipse.osgi.util.NLS;

/** Minimal validator for SDK manifest files. */
final class SDKManifestValidator {
	
	/**
	 * Manifest under validation; every check reads its model from here, and checkSource also uses
	 * its base folder, scan and resource streams.
	 */
	final ISDKManifest pack;

	SDKManifestValidator(ISDKManifest pack) {
		this.pack = pack;
	}
	
	/** Validate SDK manifest */
	public List<ValidationMessage> doValidate() {
		
		// Maps the toolchain option ids listed below to whether a supported toolchain setting
		// declares them; each entry starts false and only the loop over toolchain settings sets it
		// to true.
		Map<String, Boolean> options = new HashMap<String, Boolean>();
		// C++
		options.put("gnu.cpp.compiler.option.preprocessor.def", false);
		options.put("gnu.cpp.compiler.option.optimization.flags", false);
		options.put("gnu.cpp.compiler.option.misc.other", false);
		options.put("com.crt.advproject.gpp.hdrlib", false);
		// C
		options.put("gnu.c.compiler.option.preprocessor.def.symbols", false);
		options.put("gnu.c.compiler.option.optimization.flags", false);
		options.put("gnu.c.compiler.option.misc.other", false);
		options.put("com.crt.advproject.gcc.hdrlib", false);
		// ASM
		options.put("com.crt.advproject.gas.hdrlib", false);
		// C++ linker
		options.put("gnu.cpp.link.option.nostdlibs", false);
		options.put("gnu.cpp.link.option.other", false);
		options.put("com.crt.advproject.link.cpp.manage", false);
		options.put("com.crt.advproject.link.cpp.hdrlib", false);
		// C linker
		options.put("gnu.c.link.option.nostdlibs", false);
		options.put("gnu.c.link.option.other", false);
		options.put("com.crt.advproject.link.manage", false);
		options.put("com.crt.advproject.link.gcc.hdrlib", false);
		
		// Single list that every helper appends to, so message order follows the order of the
		// checks.
		final List<ValidationMessage> messages = new ArrayList<ValidationMessage>();
		boolean foundToolchain = false;
		/*
		 * 
		 * Single object validations (Devices, Boards, Examples, Components)
		 * 
		 */
		// TOP Section: Verify SDK and runtime environment
		String outMessage = NLS.bind(Messages.SDKManifest_31, pack.getId());
		messages.add(ValidationMessage.createSection(outMessage, pack.getId(), false));
		
		// Summary line for the manifest as a whole plus its schema version.
		outMessage = NLS.bind(Messages.SDKManifest_32, toString(pack.getInstance()), pack.getSchemaVersion());
		messages.add(ValidationMessage.createMessage(outMessage));
		
		// VERIFY RTE content
		outMessage = NLS.bind(Messages.SDKManifest_33, pack.getId());
		messages.add(ValidationMessage.createMessage(outMessage));
		if(pack.getInstance().getToolchains() != null) {
			for(ToolchainType type : pack.getInstance().getToolchains().getToolchain()) {
				// Unsupported toolchains are skipped entirely and do not count toward
				// foundToolchain.
				if(SDKManifestProvider.isToolchainSupported(type)) {
					try {
						// A supported toolchain must declare exactly two debug configurations; any
						// other count gives one error, but every configuration present is still
						// checked below.
						assertTrue(type.getDebug().getDebugConfiguration().size() == 2);
					} catch (AssertionError e) {
						outMessage = NLS.bind(Messages.SDKManifest_35, pack.getId());
						messages.add(ValidationMessage.createError(outMessage));
					}
					for(DebugConfigurationType dbg : type.getDebug().getDebugConfiguration()) {
						outMessage = NLS.bind(Messages.SDKManifest_36, dbg.getId(), pack.getId());
						try {
							// An empty script list is an error; any other exception raised while
							// reaching the list is reported with the same text, but only as a
							// warning.
							assertTrue(dbg.getScripts().getScript().size() != 0);
						} catch (AssertionError e) {
							messages.add(ValidationMessage.createError(outMessage));
						} catch (Exception e) {
							messages.add(ValidationMessage.createWarning(outMessage));
						}
						outMessage = NLS.bind(Messages.SDKManifest_37, dbg.getId(), pack.getId());
						try {
							// Same split as the script check: empty params give an error, any
							// other exception gives a warning.
							assertTrue(!dbg.getParams().getParams().isEmpty());
						} catch (AssertionError e) {
							messages.add(ValidationMessage.createError(outMessage));
						} catch (Exception e) {
							messages.add(ValidationMessage.createWarning(outMessage));
						}
					}
					foundToolchain = true;
				}
			}
		}
		try {
			// Error when no toolchain passed the support check, including when the manifest has no
			// toolchains element at all.
			assertTrue(foundToolchain);
		} catch(AssertionError e) {
			outMessage = NLS.bind(Messages.SDKManifest_38, pack.getId());
			messages.add(ValidationMessage.createError(outMessage));
		}
		foundToolchain = false;
		
		// TOP Section: Verify compiler support in this SDK
		outMessage = NLS.bind(Messages.SDKManifest_39, pack.getId());
		messages.add(ValidationMessage.createMessage(outMessage));
		
		ToolchainSettingsType tst = pack.getInstance().getToolchainSettings();
		if(tst != null) {
			for(ToolchainSettingType type : tst.getToolchainSetting()) {
				// Only settings whose toolchain and compiler are both supported can mark an option
				// as present.
				if(SDKManifestProvider.isToolchainSupported(type.getToolchain()) 
						&& SDKManifestProvider.isCompilerSupported(type.getCompiler())) {
					for(OptionType o : type.getOption()) {
						final String key = o.getId();
						// Ids outside the fixed key set are ignored, so the map never gains new
						// keys.
						if(options.containsKey(key))
							options.put(key, true);
					}
				}
			}
		}
		
		// Verify DEVICES
		for(IGenericSdkDevice idev : pack.getDevices()) {
			// Checks below read the manifest model object behind the generic device wrapper.
			final DeviceType dev = (DeviceType) idev.getObject();
			outMessage = NLS.bind(Messages.SDKManifest_40, dev.getId());
			messages.add(ValidationMessage.createSection(outMessage, dev.getId(), true));
			
			outMessage = NLS.bind(Messages.SDKManifest_41, toString(dev));
			messages.add(ValidationMessage.createMessage(outMessage));
			
			// verify attributes
			checkIdentifiable(dev, messages);
			// verify vendor metadata
			try {
				assertNotNull(SDKManifestProvider.getMetadata(dev, "vendor", true, "NXP"));
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_42, "vendor", pack.getId());
				messages.add(ValidationMessage.createError(outMessage));
			}
			
			try {
				// Either the device type metadata or a platform attribute is enough to pass this
				// check.
				assertTrue(SDKManifestProvider.getMetadata(dev, "vendor.device.type", true, null) != null 
						|| dev.getPlatform() != null);
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_43, "vendor.device.type", pack.getId());
				messages.add(ValidationMessage.createError(outMessage));
			}
			
			// verify memory section
			try {
				assertTrue(!dev.getMemory().isEmpty());
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_44, pack.getId(), dev.getName());
				messages.add(ValidationMessage.createError(outMessage));
			}
			
			// verify linkerSettings
			try {
				// A device must declare exactly two linker settings.
				assertTrue(dev.getLinkerSettings().size() == 2);
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_45, pack.getId());
				messages.add(ValidationMessage.createError(outMessage));
			}
			
			// verify debugConfigurations
			List<DebugConfigurationRefType> dbgcfg;
			// An absent debugConfigurations element becomes an empty list, so the size check below
			// reports an error and the per core checks loop over nothing.
			if(dev.getDebugConfigurations() != null) {
				dbgcfg = dev.getDebugConfigurations().getDebugConfiguration();
			} else {
				dbgcfg = new ArrayList<DebugConfigurationRefType>();
			}
			IdentifiableType ident = dev;
			try {
				assertTrue(dbgcfg.size() != 0);
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_46, pack.getId());
				messages.add(ValidationMessage.createError(outMessage));
			}
			
			for(CoreType core : dev.getCore()) {
				// Every core of the device is checked against the same device level configuration
				// list.
				checkDbgConfig(dev, core, dbgcfg, ident, messages);
			}
			
			for(MemoryType mem : dev.getMemory()) {
				for(MemoryBlockType block : mem.getMemoryBlock()) {
					// Only FLASH, SPIFI and EXT_FLASH blocks need a flash driver; blocks of any
					// other type are skipped.
					if(!block.getType().equals(MemoryBlocTypeEnum.FLASH) 
							&& !block.getType().equals(MemoryBlocTypeEnum.SPIFI) 
							&& !block.getType().equals(MemoryBlocTypeEnum.EXT_FLASH))
						continue;
					boolean found = false;
					// Driver lookup tries the device first and then each core, stopping at the
					// first hit; for example a FLASH block referenced only by the second core's
					// driver is found on that core and gives no error.
					if(hasFlashDriver(block, dev) != null)
						found = true;
					if(!found) {
						for(CoreType core : dev.getCore()) {
							if(hasFlashDriver(block, core) != null) {
								found = true;
								break;
							}
						}
					}
					if(!found) {
						outMessage = NLS.bind(Messages.SDKManifest_47 + block.getId(), dev.getId(), block.getId());
						messages.add(ValidationMessage.createError(outMessage));
					}
				}
			}
		}
		
		// Verify BOARDS
		for(IGenericSdkBoard ibrd : pack.getBoards()) {
			final BoardType brd = (BoardType) ibrd.getObject();
			outMessage = NLS.bind(Messages.SDKManifest_48, brd.getId());
			messages.add(ValidationMessage.createSection(outMessage, brd.getId(), true));
			
			outMessage = NLS.bind(Messages.SDKManifest_49, toString(brd));
			messages.add(ValidationMessage.createMessage(outMessage));
			// verify attributes
			checkIdentifiable(brd, messages);
			// verify board component
			try {
				// Each board must have a board component registered for its id.
				assertNotNull(pack.getBoardComponent(brd.getId(), null));
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_50, pack.getId(), brd.getId());
				messages.add(ValidationMessage.createError(outMessage));
			}
			// verify examples reg
			try {
				assertNotNull(brd.getExamples());
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_51, pack.getId(), brd.getId());
				messages.add(ValidationMessage.createError(outMessage));
			}
			
			// The board's device is resolved through the id of its package, and that device
			// supplies the cores and debug configurations for the checks below.
			IGenericSdkDevice dev = pack.getDeviceByPackageId(brd.getPackage().getId());
			// verify debugConfigurations
			if(brd.getDebugConfigurations() != null) {
				final List<DebugConfigurationRefType> dbgcfg = brd.getDebugConfigurations().getDebugConfiguration();
				final IdentifiableType ident = brd;
				// The board level configuration list is checked once for each core of the board's
				// device.
				for(IGenericSdkCore core : dev.getCores()) {
					checkDbgConfig((DeviceType)dev.getObject(), (CoreType) core.getObject(), dbgcfg, ident, messages);
				}
			}
						
			for(MemoryType mem : brd.getMemory()) {
				for(MemoryBlockType block : mem.getMemoryBlock()) {
					if(!block.getType().equals(MemoryBlocTypeEnum.FLASH) 
							&& !block.getType().equals(MemoryBlocTypeEnum.SPIFI) 
							&& !block.getType().equals(MemoryBlocTypeEnum.EXT_FLASH))
						continue;
					boolean found = false;
					if(hasFlashDriver(block, brd) != null)
						found = true;
					// Board flash blocks are searched in board, then device, then core debug
					// configurations.
					if(!found && hasFlashDriver(block, (DeviceType) dev.getObject()) != null)
						found = true;
					if(!found) {
						for(IGenericSdkCore core : dev.getCores()) {
							if(hasFlashDriver(block, (CoreType) core.getObject()) != null) {
								found = true;
								break;
							}
						}
					}
					if(!found) {
						outMessage = NLS.bind(Messages.SDKManifest_52, brd.getId(), block.getId());
						messages.add(ValidationMessage.createError(outMessage));
					}
				}
			}
						
			// verify examples
			List<ExampleType> examples = new ArrayList<ExampleType>();
			try {
				// Examples come back grouped; all groups are merged into one list so each example
				// is checked the same way.
				for(List<ExampleType> type : pack.getExamples(ibrd, dev.getId(), true).values()) {
					examples.addAll(type);
				}
			} catch (JAXBException | SDKException | IOException e1) {
				// A load failure gives one error; examples collected before the failure are still
				// checked.
				outMessage = NLS.bind(Messages.SDKManifest_53, pack.getId());
				messages.add(ValidationMessage.createError(outMessage));
			}
			
			for(ExampleType ex : examples) {
				outMessage = NLS.bind(Messages.SDKManifest_54, toString(ex));
				messages.add(ValidationMessage.createMessage(outMessage));
				if(ex.getExternal() != null) {
					// verify the external example source can be acquired
					for(IGenericSdkCore core : dev.getCores()) {
						try {
							checkSource((DeviceType) dev.getObject(), (CoreType) core.getObject(), null, ex.getExternal(),
									new SDKManifestFilter((DeviceType) pack.getDeviceByPackageId(brd.getPackage().getId()).getObject(), brd.getPackage().getId(), null,
											null), true, messages);
						} catch (IOException | SDKException e) {
							outMessage = NLS.bind(Messages.SDKManifest_55, ex.getId());
							messages.add(ValidationMessage.createError(outMessage));
						}
					}
				}
				
				for(MemoryType mem : ex.getMemory()) {
					for(MemoryBlockType block : mem.getMemoryBlock()) {
						if(!block.getType().equals(MemoryBlocTypeEnum.FLASH) 
								&& !block.getType().equals(MemoryBlocTypeEnum.SPIFI) 
								&& !block.getType().equals(MemoryBlocTypeEnum.EXT_FLASH))
							continue;
						boolean found = false;
						if(hasFlashDriver(block, brd) != null)
							found = true;
						if(!found && hasFlashDriver(block, (DeviceType) dev.getObject()) != null)
							found = true;
						// Cores are searched here even when the board or device already matched;
						// found only ever changes from false to true, so the outcome is the same.
						for(IGenericSdkCore core : dev.getCores()) {
							if(hasFlashDriver(block, (CoreType) core.getObject()) != null) {
								found = true;
								break;
							}
						}
						if(!found) {
							outMessage = NLS.bind(Messages.SDKManifest_56, ex.getId(), block.getId());
							messages.add(ValidationMessage.createError(outMessage));
						}
					}
				}
			}
		}
		
		
		// Verify COMPONENT TYPES
		if(pack.getInstance().getComponents() != null) {
			// list every component
			for(ComponentType comp : pack.getInstance().getComponents().getComponent()) {
				outMessage = NLS.bind(Messages.SDKManifest_57, toString(comp));
				messages.add(ValidationMessage.createMessage(outMessage));
				
				assertNotNull(comp);
			}

			// Verify sources in components (per device, per core)
			for(IGenericSdkDevice dev : pack.getDevices()) {
				// Components are checked for every device and core pair, so a component gets one
				// section per pair; for example two devices with two cores each and ten components
				// give forty sections.
				for(IGenericSdkCore core : dev.getCores()) {
					for(ComponentType comp : pack.getInstance().getComponents().getComponent()) {
						outMessage = NLS.bind(Messages.SDKManifest_58, comp.getId());
						messages.add(ValidationMessage.createSection(outMessage, comp.getId(), true));
						
						// check whether the component is supported for this device and core
						final ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(null, dev, core, null);
						// Sources are checked only where the component applies to this device and
						// core; otherwise one error names the component, device, manifest and
						// core.
						if(SDKManifestProvider.isComponentSupported(comp, complexDependenciesParamsIds)) {
							outMessage = NLS.bind(Messages.SDKManifest_59, comp.getName());
							messages.add(ValidationMessage.createMessage(outMessage));
							
							for(SourceType source : comp.getSource()) {
								String path;
								// Same path choice as checkSource uses, so the logged path matches
								// the one being scanned.
								if(pack.hasDataDrivenPaths())
									path = SDKDataDrivenPaths.getSourceTypeSrcPath(comp, source);
								else
									path = source.getPath();
								outMessage = NLS.bind(Messages.SDKManifest_60, path, pack.getId());
								messages.add(ValidationMessage.createMessage(outMessage));
								
								try {
									checkSource((DeviceType)dev.getObject(), (CoreType) core.getObject(), comp, source,
											new SDKManifestFilter((DeviceType)dev.getObject(), dev.getPackages().get(0).getId(), (CoreType) core.getObject(), null), 
											true, messages);
								} catch (IOException | SDKException e) {
									// Read failures name the raw source path, not the resolved
									// path logged above.
									outMessage = NLS.bind(Messages.SDKManifest_61, source.getPath(), pack.getId());
									messages.add(ValidationMessage.createError(outMessage));
								}
							}

						}
						else {
							outMessage = NLS.bind(Messages.SDKManifest_62, 
									new Object[] {comp.getId(), dev.getId(), pack.getId(), core.getId().toString()});
							messages.add(ValidationMessage.createError(outMessage));
						}
					}
				}
			}
		}
		
		// The list is returned even if errors were recorded; callers judge the outcome from the
		// message kinds.
		return messages;
	}
	
	/**
	 * Problems with an identifiable element's description, href, image or html metadata are
	 * reported only as warnings, never errors.
	 */
	private void checkIdentifiable(IdentifiableType bit, List<ValidationMessage> messages) {
		try {
			assertNotNull(bit.getDescription());
		} catch (AssertionError e) {
			String outMessage = NLS.bind(Messages.SDKManifest_63, toString(bit));
			messages.add(ValidationMessage.createWarning(outMessage));
		}
		try {
			assertNotNull(bit.getHref());
		} catch (AssertionError e) {
			String outMessage = NLS.bind(Messages.SDKManifest_64, toString(bit));
			messages.add(ValidationMessage.createWarning(outMessage));
		}
		try {
			// When an image is declared, its files are checked with no device, core or component
			// and the empty filter, so an image that matches no files is reported as an error by
			// checkSource.
			assertNotNull(bit.getImage());
			try {
				checkSource(null, null, null, bit.getImage(), SDKManifestFilter.EMPTY, true, messages);
			} catch (IOException e1) {
				// A read failure on the image gives a warning here, while a missing image gives a
				// different warning in the outer catch.
				String outMessage = NLS.bind(Messages.SDKManifest_65, toString(bit));
				messages.add(ValidationMessage.createWarning(outMessage));
			}
		} catch (AssertionError e) {
			String outMessage = NLS.bind(Messages.SDKManifest_66, toString(bit));
			messages.add(ValidationMessage.createWarning(outMessage));
		}
		try {
			// Looks for an html metadata entry with no default value, so the lookup result decides
			// the outcome.
			assertNotNull(SDKManifestProvider.getMetadata(bit, "html", true, null));
		} catch (AssertionError e) {
			String outMessage = NLS.bind(Messages.SDKManifest_67, toString(bit));
			messages.add(ValidationMessage.createWarning(outMessage));
		}
	}
	
	/** Asserts that <b>object</b> is not null */
	private void assertNotNull(Object object) throws AssertionError{
		// Throws instead of returning a result so callers can wrap any group of checks in one try
		// block.
		if(object == null)
			throw new AssertionError();
	}
	
	/** Asserts that <b>value</b> is true */
	private void assertTrue(boolean value) throws AssertionError {
		// Same throwing pattern as assertNotNull; callers decide whether a failure becomes an
		// error or a warning.
		if(!value)
			throw new AssertionError();
	}
	
	/** Generates simple string across all configurations */
	private String toString(IdentifiableType conf) {
		StringBuilder sb;
		sb = new StringBuilder();
		
		sb.append("[").append(conf.getClass().getSimpleName()).append("]: ");
		sb.append(" ").append(Messages.SDKManifest_25).append("=").append(conf.getId());
		sb.append(" ").append(Messages.SDKManifest_30).append("=").append(conf.getName());
		if(conf.getFullName() != null)
			sb.append(" ").append(Messages.SDKManifest_70).append("=").append(conf.getFullName());
		if(conf.getBrief() != null)
			sb.append(" ").append(Messages.SDKManifest_73).append("=").append(conf.getBrief());
		if(conf.getVersion() != null)
			sb.append(" ").append(Messages.SDKManifest_76).append("=").append(conf.getVersion());
		if(conf.getHref() != null)
			sb.append(" ").append(Messages.SDKManifest_79).append("=").append(conf.getHref());
		
		SourceType img = conf.getImage();
		if(img != null) {
			// Image path and the mask of its first file are joined with no separator; this needs
			// the image to declare at least one file.
			sb.append(" ").append(Messages.SDKManifest_91).append("=").append(img.getPath()).append(img.getFiles().get(0).getMask());
		}
		if(conf.getDescription() != null)
			sb.append("\n ").append(Messages.SDKManifest_94).append("=").append(conf.getDescription().trim());
		MetadataSetType mst = conf.getMetadataSet();
		if(mst != null) {
			for(MetadataType mt : mst.getMetadata()) {
				sb.append("\n ").append("Metadata").append("=").append(mt.getKey()).append(" ").append(mt.getValue()).append(" ");
				// Metadata with specific content shows a fixed marker instead of the content
				// itself.
				if(mt.getSpecific() != null && mt.getSpecific().getContent() != null) {
					sb.append("HTML CONTENT");
				}
			}
		}
			
		return sb.toString();
	}
	
	/** Validates if source exists, in case the parameter <b>assertEmpty</b> is set, 
	 * asserts based on resulting filtered amount of files corresponding to mask*/
	private void checkSource(DeviceType dev, CoreType core, final ComponentType ct, SourceType st, SDKManifestFilter filter, boolean assertEmpty, List<ValidationMessage> messages) throws IOException {
		// A component's data driven path is used only when the manifest has them; in every other
		// case, including images and driver binaries where ct is null, the source's own path is
		// used.
		String path;
		if(ct != null && pack.hasDataDrivenPaths()) {
			path = SDKDataDrivenPaths.getSourceTypeSrcPath(ct, st);
		} else {
			path = st.getPath();
		}
		SourceTypeEnum type = st.getType();
		// The filter turns the source path into the folder the scan starts from.
		String basePath = filter.basePath(path);
		
		// Sources for an unsupported toolchain, compiler or core are skipped without any message.
		if(SDKManifestProvider.isToolchainSupported(st.getToolchain()) 
				&& SDKManifestProvider.isCompilerSupported(st.getCompiler()) 
				&& SDKManifestProvider.isCoreSupported(st.getDeviceCores(), core, null)) {
			// Each file mask is scanned on its own, so a source with two masks can report two
			// separate empty results.
			for(FileType ft : st.getFiles()) {
				List<String> files = new ArrayList<String>();
				String mask = ft.getMask();

				String osPath = pack.getBaseFolder().getPath() + File.separator;
				// Scan root is the manifest base folder joined with the filtered base path by the
				// platform separator.
				File parentFolder = new File(osPath + basePath);
				// The filter also adapts the path and mask used to match files during the scan.
				pack.scan(files, parentFolder, filter.adapt(path, mask));
				
				// Every caller in this class passes true, so an empty scan result is always
				// reported.
				if(assertEmpty) {
					try {
						assertTrue(!files.isEmpty());
					} catch (AssertionError e) {
						String outMessage;
						// report component
						if(ct != null) {
							outMessage = MessageFormat.format(Messages.SDKManifest_81, pack.getId(), path, mask, type.value(), ct.getId(), filter);
							messages.add(ValidationMessage.createError(outMessage));
						} else {
							outMessage = MessageFormat.format(Messages.SDKManifest_82, pack.getId(), path, mask, type.value(), filter);
							messages.add(ValidationMessage.createError(outMessage));
						}
					}
				}

				for(String file : files) {
					String outMessage = MessageFormat.format(Messages.SDKManifest_83, file);
					messages.add(ValidationMessage.createMessage(outMessage));
					// Each scanned file is opened and logged, so large scans produce one message
					// per file.
					InputStream stream = pack.getResourceStream(file, false);
					assertNotNull(stream);
					// Streams that report nothing available skip the read check; otherwise the
					// first byte must be readable.
					if(stream.available() > 0) {
						try {
							assertTrue(stream.read() != -1);
						} catch (AssertionError e) {
							if(ct != null) {
								outMessage = MessageFormat.format(Messages.SDKManifest_84, file, path, type.value(), ct.getId(), filter);
								messages.add(ValidationMessage.createError(outMessage));
							} else {
								outMessage = MessageFormat.format(Messages.SDKManifest_85, file, path, type.value(), filter);
								messages.add(ValidationMessage.createError(outMessage));
							}
						}
					}
					// Closed after each file so a long scan does not keep streams open.
					stream.close();
				}
			}

		}
	}
	
	/** Returns the mask of the first driver binary referencing the given memory <b>block</b>
	 * within the debugConfigurations of the given element, or null if there is none*/
	private String hasFlashDriver(MemoryBlockType block, IdentifiableType type) {
		// Returns the mask of the first file of the first binary of the first driver that
		// references the block by id, or null; callers only test for null.
		List<DebugConfigurationRefType> dbg = null;
		
		// Only board, device and core elements carry debug configurations; any other type returns
		// null at once.
		if(type instanceof BoardType) {
			BoardType brd = (BoardType) type;
			BoardType.DebugConfigurations cfg = brd.getDebugConfigurations();
			if(cfg != null)
				dbg = cfg.getDebugConfiguration();
		} else if(type instanceof DeviceType) {
			DeviceType dev = (DeviceType) type;
			DeviceType.DebugConfigurations cfg = dev.getDebugConfigurations();
			if(cfg != null)
				dbg = cfg.getDebugConfiguration();
		} else if(type instanceof CoreType) {
			CoreType core = (CoreType) type;
			CoreType.DebugConfigurations cfg = core.getDebugConfigurations();
			if(cfg != null)
				dbg = cfg.getDebugConfiguration();
		} else 
			return null;
		
		if(dbg != null) {
			for(DebugConfigurationRefType t : dbg) {
				final DebugConfigurationRefType.Drivers drv = t.getDrivers();
				if(drv != null) {
					for(DriverType d : drv.getDriver()) {
						boolean add = false;
						// A driver matches when any of its id references is a memory block with
						// the same id as the given block; references of other types are ignored.
						for(Object o : d.getIdRefs()) {
							if(o instanceof MemoryBlockType) {
								if(((MemoryBlockType)o).getId().equals(block.getId())) {
									add = true;
									break;
								}
							}
						}
						// A matching driver with no binaries does not end the search; later
						// drivers and configurations are still tried.
						if(add) {
							for(SourceType st : d.getDriverBinary()) {
								// Returns on the first binary, so only the mask of its first file
								// is used.
								return st.getFiles().get(0).getMask();
							}
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Checks each referenced debug configuration for drivers, driver binaries and params, naming
	 * ident in its messages so device and board configurations can be told apart.
	 */
	private void checkDbgConfig(DeviceType dev, CoreType core, List<DebugConfigurationRefType> dbgcfg, IdentifiableType ident, List<ValidationMessage> messages) {
		for(DebugConfigurationRefType con : dbgcfg) {
			DebugConfigurationRefType.Drivers drv = con.getDrivers();
			String outMessage;
			// A missing or empty drivers element is only a warning, and the binary check below
			// then skips this configuration.
			try {
				assertNotNull(drv);
				assertTrue(drv.getDriver().size() != 0);
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_86, pack.getId(), ident.getName());
				messages.add(ValidationMessage.createWarning(outMessage));
			}
			if(drv != null && drv.getDriver() != null && drv.getDriver().size() != 0) {
				// Only the first driver's binaries are checked; other drivers in the same
				// configuration are not scanned.
				for(SourceType st : drv.getDriver().get(0).getDriverBinary()) {
					outMessage = NLS.bind(Messages.SDKManifest_87, st.getPath());
					messages.add(ValidationMessage.createMessage(outMessage));
					try {
						// Binaries are scanned with the empty filter but with the real device and
						// core, so the core support check in checkSource still applies.
						checkSource(dev, core, null, st, SDKManifestFilter.EMPTY, true, messages);
					} catch (IOException e) {
						outMessage = NLS.bind(Messages.SDKManifest_88, st.getPath());
						messages.add(ValidationMessage.createError(outMessage));
					}
				}		
			}
			try {
				// An absent params element passes; only a params element that is present but empty
				// is an error.
				if(con.getParams() != null)
					assertTrue(!con.getParams().getParams().isEmpty());
			} catch (AssertionError e) {
				outMessage = NLS.bind(Messages.SDKManifest_89, pack.getId(), ident.getName());
				messages.add(ValidationMessage.createError(outMessage));
			}
		}	
	}
}
