/*
 * Builds a lazily created single instance that, while being constructed, reads every resource
 * element contributed to an Eclipse extension point. Each element is resolved to a file in its
 * contributing bundle and loaded as an SDK manifest, then kept in either a normal list or an
 * override list. find matches a chip against the devices of the normal manifests. The override
 * lookups try override devices first, then fall back to a device from the SDKManifestProvider
 * instances. For the "server.properties" key, the override device's "server." metadata is written
 * once to a properties file whose path is remembered in a shared map.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataSetType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.xml.sax.SAXException;

public class ResourcesProvider {
	
	private static final String COMMENT = "MCUXpresso IDE part properties override.";
	private static final String EXT_PROPERTIES = ".properties";
	
	/**
	 * Maps a device full name, later used as a regular expression, to the path of its generated
	 * properties file; entries build up across calls and are never removed.
	 */
	private Map<String, String> map = new HashMap<>();
	private static final String DIR_RESOURCES = "resources";
	
	private static final String ATT_PATH = "path";
	private static final String ATT_OVERRIDE = "override";
	
    private static final String ELEM_RESOURCE = "resource";

    private static final String EXTENSION_POINT_ID = "com.ralvelor.mcuxpresso.datamodels.resources";
	
	/**
	 * Set on the first getInstance call, and that call bears the whole cost of extension loading.
	 */
	private static ResourcesProvider instance;
	/**
	 * Manifests from resource elements whose override attribute is absent or not "true"; the
	 * overrides list holds the rest.
	 */
	private List<ISDKManifest> manifests = new ArrayList<>();
	private List<ISDKManifest> overrides = new ArrayList<>();
	
	
	private ResourcesProvider() {
		super();
		try {
    		// Any failure here is reported and swallowed, so the lists may be left empty or partly
    		// filled.
    		List<IExtension> extensions = initializeExtensionsRegistry(Platform.getExtensionRegistry());
    		buildResources(extensions);
		} catch (Exception e) {
			Reporter.reportException(TargetConfig.class.getSimpleName(), e);
		}
	}
	
	private void buildResources(List<IExtension> extensions) {
		for (IExtension extension : extensions) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
            for (IConfigurationElement element : elements) {
                if (element.getName().equals(ELEM_RESOURCE)) {
                	String fragment = element.getAttribute(ATT_PATH);
                	String overrideString = element.getAttribute(ATT_OVERRIDE);
                	boolean override = false;
                	// parseBoolean does not throw: only "true", in any case, gives true, and every
                	// other value gives false.
                	if (overrideString != null) {
	                	try {
	                		override = Boolean.parseBoolean(overrideString);
	                	} catch (Exception e) {
	                		Reporter.log(e);
	                	}
                	}
                	// Each resource is loaded on its own, so one that fails is reported and the
                	// loop goes on to the next element.
                	try {
                		String contributor = extension.getContributor().getName();

	                    Bundle bundle = Platform.getBundle(contributor);
	                    URL fileURL = bundle.getEntry(fragment);
	                    // toFileURL gives a file: URL, extracting the entry to disk if needed, so
	                    // SDKManifest can be handed a real filesystem path.
	                    fileURL = FileLocator.resolve(FileLocator.toFileURL(fileURL));
	                    File file = new File(fileURL.getPath());
	                    SDKManifest manifest = new SDKManifest(file.getAbsolutePath(), null);
	                    manifest.loadManifest();
	                    if (override) {
	                    	overrides.add(manifest);
	                    } else {
	                    	manifests.add(manifest);
	                    }
                	} catch (IOException | SAXException | JAXBException |SDKException e) {
                        Reporter.reportException(TargetConfig.class.getSimpleName(), e);
                    }
                }
            }
		}
	}
    
	/**
	 * Keeps only valid extensions, and returns an empty list when the extension point is not
	 * registered.
	 */
	private List<IExtension> initializeExtensionsRegistry(IExtensionRegistry registry) {
		List<IExtension> extensionsRegistry = new ArrayList<IExtension>();
        IExtensionPoint point = registry.getExtensionPoint(EXTENSION_POINT_ID);
        if (point != null) {
            IExtension[] extensions = point.getExtensions();
            for (IExtension extension : extensions) {
                if (extension.isValid()) {
                    extensionsRegistry.add(extension);
                }
            }
            return extensionsRegistry;
        }
        return extensionsRegistry;
	}
	
	public static ResourcesProvider getInstance() {
		if (instance == null) {
			instance = new ResourcesProvider();
		}
		return instance;
	}
	
	public List<ISDKManifest> getManifests() {
		return manifests;
	}
	
	/**
	 * Returns the first manifest, in registration order, that has a device whose vendor metadata
	 * (or "NXP" when it is absent) equals the chip's vendor and whose id or one of whose package
	 * ids matches; returns null if none does.
	 */
	public ISDKManifest find(ChipVendor chip) {
		for (ISDKManifest manifest : manifests) {
			List<IGenericSdkDevice> devices = manifest.getDevices();
			for (IGenericSdkDevice device : devices) {
				String vendor = (String) device.getMetadata("vendor", false, "NXP");
				if (!vendor.equals(chip.getVendor())) {
					continue;
            	}
				if (SDKManifestProvider.matchPart(device.getId(), device.getId(), chip, true)) {
	                return manifest;
	            }
				List<IGenericSdkPackage> packages = device.getPackages();
	            for (IGenericSdkPackage pkg : packages) {
	            	// Each package id is tried twice, first with underscores turned into slashes
	            	// ("A_B" becomes "A/B") and then unchanged.
	            	String chipStr = pkg.getId().replace("_", "/");
	            	if (SDKManifestProvider.matchPart(chipStr, device.getId(), chip, false) || SDKManifestProvider.matchPart(pkg.getId(), device.getId(), chip, false)) {
	            		return manifest;
	            	}
	            }
			}
		}
		return null;
	}
	
	/**
	 * The device's full name is the pattern and match is the input, so a full name "ABC.*" matches
	 * "ABC123". When no override matches, realDevice is returned, and it may be null.
	 */
	public IGenericSdkDevice findOverride(String match, IGenericSdkDevice realDevice) {
		for (ISDKManifest manifest : overrides) {
			List<IGenericSdkDevice> devices = manifest.getDevices();
			for (IGenericSdkDevice device : devices) {
				if (match != null && device.getFullName() != null && match.matches(device.getFullName())) {
					return device;
				}
			}
		}
		return realDevice;
	}
	
	public IGenericSdkDevice findOverride(String match) {
		
		IGenericSdkDevice realDevice = getRealDevice(match);
		
		return findOverride(match, realDevice);
	}
	
	public String getOverrideProperty(String key, String chip) {
		return getOverrideProperty(key, chip, getRealDevice(chip));
	}
	
	/**
	 * Only the four listed provider types are searched. The first device whose id exactly equals
	 * chip is returned, or null if there is none.
	 */
	private IGenericSdkDevice getRealDevice(String chip) {
		// Find real device
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			switch (provider.getProviderType()) {
				case PROVIDER_NORMAL:
				case PROVIDER_DEFAULT:
				case PROVIDER_PLUGINS:
				case PROVIDER_GIT:
					for (ISDKManifest m : provider.getManifests()) {
						for (IGenericSdkDevice d : m.getDevices()) {
							if (d.getId().equals(chip)) {
								return d;
							}
						}
					}
			}
		}
		return null;
	}
	
	/**
	 * For the key "server.properties" this returns a file path; for any other key it returns the
	 * override's metadata only when that value is a String, otherwise null.
	 */
	public String getOverrideProperty(String key, String chip, IGenericSdkDevice realDevice) {
		if (key == null || chip == null) {
			return null;
		}
		
		IGenericSdkDevice device = findOverride(chip, realDevice);
		if (device == null) {
			return null;
		}
		
		if ("server.properties".equals(key)) {
			return getPropertiesFile(chip, (DeviceType)device.getObject());
		}
		
		Object metadata = device.getMetadata(key, false, null);
		if (metadata instanceof String) {
			return (String)metadata;
		}
		return null;
	}
	
	/**
	 * Records the entry for this device, then scans the whole map, so a file recorded earlier for
	 * another device whose full-name pattern matches chip can be returned instead. A path with a
	 * space is wrapped in quotes, so /a b/x.properties is returned with a double quote at each
	 * end.
	 */
	private String getPropertiesFile(String chip, DeviceType device) {
		try {
			File supportFolder = SDKManifestProvider.getBaseSupportFolder();
			File resDir = new File(supportFolder, DIR_RESOURCES);
			if (!resDir.exists()) {
				resDir.mkdirs();
			}
			createMap(resDir, device);
			
			for (Map.Entry<String, String> entry : map.entrySet()) {
				if (chip.matches(entry.getKey())) {
					String file = entry.getValue();
					if (file.contains(" ")) {
						file = "\"" + file + "\"";
					}
					return file;
				}
			}
		} catch (IOException e) {
			Reporter.log(e);
		}
		return null;
	}
	
	private void createMap(File resDir, DeviceType device) {
		try {
			Properties properties = new Properties();
			MetadataSetType metadataSet = device.getMetadataSet();
			if (metadataSet != null) {
				for (MetadataType metadata : metadataSet.getMetadata()) {
					String mKey = metadata.getKey();
					// The prefix is stripped, so the metadata key "server.port" becomes the
					// property "port".
					if (mKey.startsWith("server.")) {
						String pKey = mKey.replace("server.", "");
						String value = metadata.getValue();
						boolean added = false;
						//sanitize
						try { // test if number
							Integer.parseInt(value);
							added = true;
						} catch (NumberFormatException e) {}
						
						if (!added) {
							try { // test if hex
								if (value != null && (value.startsWith("0x") || value.startsWith("0X"))) {
									Integer.parseInt(value.substring(2, value.length()), 16);
								} else {
									Integer.parseInt(value, 16);
								}
								added = true;
							} catch (NumberFormatException e) {}
						}
						
						if (!added) { // Add as string
							value = "\"" + value + "\"";
						}
						properties.put(pKey, value);
					}
				}
			}
			
			// The file is written only when it is absent and there are properties to store, so an
			// existing file is never rewritten even if the metadata changes. The map gets an entry
			// whenever the file exists.
			File file = new File(resDir, device.getName() + EXT_PROPERTIES);
			if (!file.exists() && !properties.isEmpty()) {
				try (FileOutputStream os = new FileOutputStream(file)) {
					properties.store(os, COMMENT);
				}
				map.put(device.getFullName(), file.getPath());
			} else {
				if (file.exists()) {
					map.put(device.getFullName(), file.getPath());
				}
			}
			
		} catch (IOException e) {
			Reporter.log(e);
		}
	}
	
}
