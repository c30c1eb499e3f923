package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.config.database.ChipVendor;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestContainer;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataSetType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.Version;

public class SDKManifestProvider implements IGenericSdkProvider {

    private static List<SDKManifestProvider> instances;

    private static String README_TXT = Messages.SDKManifestProvider_14;

    private static final Map<String, List<ISDKManifest>> manifestsDB = new HashMap<>();
    private static Version oldWorkspaceVersion;

    static IPreferenceStore store = Activator.getDefault().getPreferenceStore();

    private static volatile int[] $SWITCH_TABLE$com$nxp$mcuxpresso$core$datamodels$manifest$xml$ComponentTypeEnum;

    public IGenericSdkBoard getBoard(ISDKManifest pack, String deviceId, String boardId) {
        var supported = pack.getSupportedBoards(deviceId);
        if (supported != null) {
            for (IGenericSdkBoard board : supported) {
                if (board.getName().equals(boardId)) {
                    return board;
                }
            }
        }
        return null;
    }

    public static String getSimpleName(String resource) {
        // Splits on both '/' and '\' so Windows and Unix paths give the same last segment, e.g.
        // "a/b\c.xml" gives "c.xml". split drops trailing empty strings, so "a/b/" gives "b"; an
        // empty input gives "".
        String[] splits = resource.split("[\\\\/]");
        return splits[splits.length - 1];
    }

    /**
     * Manifests are disposed while the provider list still exists; the list and manifestsDB are
     * cleared only afterwards, and getInstance() at the end builds them again.
     */
    public static synchronized void refreshAll(boolean recreate) {
        for (var prov : SDKManifestProvider.getInstance()) {
            for (var manifest : prov.getManifests()) {
                manifest.dispose();
            }
        }
        manifestsDB.clear();
        setInstances(null);
        if (recreate) {
            try {
                Path directory = Paths.get(getBaseSupportFolder().getPath());
                // Deletes files first and each directory in postVisitDirectory, including the
                // support folder itself. A failed delete is logged and the walk goes on, so one
                // locked file does not stop the clean-up.
                Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                        try {
                            Files.delete(file);
                        } catch (Exception e) {
                            Reporter.log(e);
                        }
                        return FileVisitResult.CONTINUE;
                    }

                    @Override
                    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                        try {
                            Files.delete(dir);
                        } catch (Exception e) {
                            Reporter.log(e);
                        }
                        return FileVisitResult.CONTINUE;
                    }
                });
                // workspace information file
                File supportFolder = getBaseSupportFolder();
                // getBaseSupportFolder() above recreates the folder the walk just removed, so the
                // properties and readme files have a parent again.
                File propFile = new File(supportFolder, "info.properties");
                if (!propFile.exists()) {
                    createProperties(propFile);
                }
                createReadmeFile(supportFolder);

            } catch (IOException e) {
                Reporter.log(e);
            }
        }
        getInstance();
    }

    /**
     * Writes the keys that saveWorkspaceVersion reads back: product.version and product.build.
     */
    public static void createProperties(File propFile) throws IOException, FileNotFoundException {
        FileOutputStream os = new FileOutputStream(propFile);
        Properties props = new Properties();
        props.put("product.name", Utils.getVersionString());
        props.put("product.version", Utils.getProductVersion());
        props.put("product.build", Utils.getBuild());
        props.store(os, Messages.SDKStartupImport_4);
        os.close();
    }

    private static void saveWorkspaceVersion() throws IOException {
        File supportFolder = getBaseSupportFolder();
        File propFile = new File(supportFolder, "info.properties");
        if (!propFile.exists()) {
            return;
        }
        Properties props = new Properties();
        props.load(new FileInputStream(propFile));
        // Builds "version.build", e.g. "11.2.0" and "1234" give 11.2.0 with qualifier "1234". A
        // missing key becomes the text "null", which parseVersion rejects with
        // IllegalArgumentException.
        oldWorkspaceVersion = Version
                .parseVersion(props.getProperty("product.version") + "." + props.getProperty("product.build"));
    }

    /**
     * Stays null until saveWorkspaceVersion has found an info.properties file.
     */
    public static Version getStartupWorkspaceVersion() {
        return oldWorkspaceVersion;
    }

    /**
     * The first entry with a matching key wins. When specific is set and the entry has specific
     * content, that content is returned instead of the value. The default is returned only when
     * there is no metadata set or no such key.
     */
    public static Object getMetadata(IdentifiableType obj, String key, boolean specific, String defaultValue) {
        var metadata = obj.getMetadataSet();
        if (metadata != null) {
            for (MetadataType m : metadata.getMetadata()) {
                if (m.getKey().equals(key)) {
                    if (specific && m.getSpecific() != null) {
                        return m.getSpecific().getContent();
                    } else {
                        return m.getValue();
                    }
                }
            }
        }
        return defaultValue;
    }

    public static String getFamilyPrefix(IGenericSdkDevice device) {
        Object metaFamily = device.getMetadata("vendor.device.family", false, null);
        // Order of precedence: "vendor.device.family" metadata, then the device's family, then a
        // name derived from the id.
        if (!(metaFamily instanceof String) || metaFamily == null || ((String) metaFamily).isEmpty()) {
            if (device.getFamily() == null || device.getFamily().isEmpty()) {
                // fallback: derive the family from the device id
                String name = device.getId();
                // Any LPC device is treated as the LPC family.
                Matcher matcher = Pattern.compile("\\d+").matcher(name);
                // This fallback needs a digit in the id; without one, start() throws
                // IllegalStateException.
                matcher.find();
                int index = matcher.start();
                // Keeps the text before the first digit and appends "xx", e.g. "MK64FN1M0" gives
                // "MKxx". "LPC54114" gives "LPCxx", which the check below reduces to "LPC".
                String buildFamily = name.substring(0, index) + "xx";
                if (buildFamily.contains("LPC")) {
                    return "LPC"; //$NON-NLS-1$
                }
                return buildFamily;
            } else {
                return device.getFamily();
            }
        } else {
            return (String) metaFamily;
        }
    }

    public static String getDefaultPath() {
        String basePath = getBasePath();
        basePath += IPreferenceConstants.V_PATH;
        return basePath;
    }

    /**
     * Runs updateDefaultInstallPath() on every call. The folder sits under the workspace root and
     * is created when absent.
     */
    public static File getBaseSupportFolder() throws IOException {
        updateDefaultInstallPath();
        IPath wsLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation();
        String pathSupport = wsLocation.toOSString() + File.separator + ".mcuxpressoide_packages_support";
        File dir = new File(pathSupport);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void createReadmeFile(File parentFolder) {

        try {
            File readMe = new File(parentFolder, "readme.txt");
            try (
                FileWriter fw = new FileWriter(readMe.getAbsoluteFile(), StandardCharsets.UTF_8)) {
                fw.write(README_TXT);
            } catch (IOException e) {
                Reporter.log(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Always ends with a separator, because getDefaultPath appends V_PATH directly. The shared
     * path under user.home and "02" is the default. It is also kept when the user location is not
     * a directory or the preference is unknown, and both cases log an error status.
     */
    public static String getBasePath() {
        String productVersion = "02";
        String basePath = System.getProperty("user.home") + File.separator + ToolchainEnum.MCUXPRESSO.value()
                + File.separator + productVersion + File.separator;
        String installLocation = store.getString("sdk.install.location");
        if ("sdk.install.shared".equals(installLocation)) {
            basePath = System.getProperty("user.home") + File.separator + ToolchainEnum.MCUXPRESSO.value()
                        + File.separator + productVersion + File.separator; //$NON-NLS-1$
        } else if ("sdk.install.workspace".equals(installLocation)) {
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            IPath wsLocation = root.getLocation();
            basePath = wsLocation.toOSString() + File.separator + ToolchainEnum.MCUXPRESSO.value() + File.separator;
        } else if ("sdk.install.user".equals(installLocation)) {
            String userPath = store.getString("sdk.install.location.user");
            File userLocation = new File(userPath);
            if (userLocation.isDirectory() && userLocation.exists()) {
                basePath = userPath + File.separator;
            } else {
                Reporter.log(new Status(4, "com.ralvelor.mcuxpresso.core.datamodels",
                        "Wrong preference for SDK Install User location: " + userPath + ". Using shared location!")); //$NON-NLS-1$
            }
        } else {
            Reporter.log(new Status(4, "com.ralvelor.mcuxpresso.core.datamodels",
                    "Wrong preference for SDK Install location: " + installLocation + ". Using shared location!")); //$NON-NLS-1$
        }
        return basePath;
    }

    /**
     * Two passes. The first looks for an exact id and vendor match in active manifests, limited to
     * pack when it is not null. The second asks ResourcesProvider and uses the looser prefix and
     * family matching of matchPart. A device with no vendor metadata counts as "NXP".
     */
    public static IGenericSdkDevice findDevice(ChipVendor chip, ISDKManifest pack) {
        for (var prov : getInstance()) {
            for (var manifest : prov.getManifests()) {
                if ((pack != null && pack.equals(manifest) || pack == null) && manifest.isActive()) {
                    for (IGenericSdkDevice device : manifest.getDevices()) {
                        String vendor = (String) device.getMetadata("vendor", false, "NXP"); //$NON-NLS-1$ //$NON-NLS-2$
                        if (device.getId().equals(chip.getChip()) && vendor.equals(chip.getVendor())) {
                            return device;
                        }
                    }
                }
            }
        }
        ISDKManifest resManifest = ResourcesProvider.getInstance().find(chip);
        if (resManifest != null) {
            for (IGenericSdkDevice device : resManifest.getDevices()) {
                String vendor = (String) device.getMetadata("vendor", false, "NXP"); //$NON-NLS-1$ //$NON-NLS-2$
                if (!vendor.equals(chip.getVendor())) {
                    continue;
                }
                if (matchPart(device.getId(), device.getId(), chip, true)) {
                    return device;
                }
                for (IGenericSdkPackage pkg : device.getPackages()) {
                    // Package ids are tried both with '_' turned into '/' and unchanged.
                    String chipStr = pkg.getId().replace("_", "/"); //$NON-NLS-1$ //$NON-NLS-2$
                    if (matchPart(chipStr, device.getId(), chip, false) || matchPart(pkg.getId(), device.getId(), chip, false)) {
                        return device;
                    }
                }
            }
        }
        return null; // not found
    }

    /**
     * The requested chip matches by equality or by prefix, e.g. chip "LPC5411" matches a requested
     * "LPC54114J256". Family comparisons run only when family is true.
     */
    public static boolean matchPart(String chip, String deviceId, ChipVendor c, boolean family) {
        if (chip.equals(c.getChip())) {
            return true;
        }
        if (c.getChip() != null && c.getChip().startsWith(chip)) {
            return true;
        }
        if (family) {
            if (deviceId.equals(c.getFamily())) {
                return true;
            }
            if (chip.equals(c.getFamily())) {
                return true;
            }
            if (c.getFamily() != null && c.getFamily().startsWith(chip)) {
                return true;
            }
            if (c.getFamily() != null && c.getFamily().startsWith(deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parts are joined with '_' unless the text so far already ends in '_' or, except before the
     * suffix, File.separator. Example: prefix "evk", category "demo/hello", example "led", suffix
     * "mcux" gives "evk_demo_hello_led_mcux" for a legacy SDK and "evk_led_mcux" otherwise.
     */
    public static String buildExampleName(ISDKManifest manifest, String prefix, String category, String exampleName,
            String suffix) {
        StringBuffer buffer = new StringBuffer();
        if (prefix != null && !prefix.isEmpty()) {
            buffer.append(prefix);
        }
        if (SDKManifest.isLegacySDK(manifest) && category != null) {
            category = category.replace("/", "_").replace("\\", "_");
            if (buffer.length() != 0 && !buffer.toString().endsWith(File.separator) && !buffer.toString().endsWith("_")) {
                buffer.append("_");
            }
            buffer.append(category);
        }
        if (exampleName != null) {
            if (buffer.length() != 0 && !buffer.toString().endsWith(File.separator) && !buffer.toString().endsWith("_")) {
                buffer.append("_");
            }
            buffer.append(exampleName);
        }
        if (suffix != null && !suffix.isEmpty()) {
            if (buffer.length() != 0 && !buffer.toString().endsWith("_")) {
                buffer.append("_");
            }
            buffer.append(suffix);
        }
        return buffer.toString();
    }

    public static String adaptFolders(ComponentType component) {
        String adapted = component.getType().value();

        Object value = null;

        if (component != null) {
            // an Integer 0 means the component's own name is used as folder
            switch ($SWITCH_TABLE$com$nxp$mcuxpresso$core$datamodels$manifest$xml$ComponentTypeEnum()[component.getType()
                    .ordinal()]) {
                case 1:
                    value = 0;
                    break;
                case 2:
                case 18:
                    value = "CMSIS";
                    break;
                case 6:
                    value = "drivers";
                    break;
                case 9:
                    value = 0;
                    break;
                case 10:
                    value = "board";
                    break;
                case 19:
                case 20:
                case 21:
                    value = 0;
                    break;
                default:
                    break;
            }

            // An Integer means the folder takes the component's name. A String replaces the folder
            // name. With neither, the type's own value is kept.
            if (value instanceof Integer) {
                switch ((Integer) value) {

                    case 0:
                        // use component's name
                        return component.getName();
                    default:
                        break;
                }
            } else if (value instanceof String) {
                adapted = (String) value;
            }
        }
        return adapted;
    }

    public static String getDeviceSupportName(String deviceId) {
        return deviceId;
    }

    /**
     * Recursive. A manifest passed as element replaces the manifest argument. Inactive manifests
     * never warn. Only a DeviceType whose support-folder version check returns a negative value
     * produces a warning.
     */
    public static boolean hasWarning(ISDKManifest manifest, Object element) {
        if (element instanceof ISDKManifest) {
            manifest = (ISDKManifest) element;
        }
        if (manifest == null) {
            return false;
        }
        if (!manifest.isActive()) {
            return false;
        } else {
            if (element instanceof ISDKManifest) {
                for (IGenericSdkDevice device : manifest.getDevices()) {
                    if (hasWarning(manifest, device.getObject())) {
                        return true;
                    }
                }
            } else if (element instanceof List) {
                for (Object item : (List<?>) element) {
                    if (hasWarning(manifest, item)) {
                        return true;
                    }
                }
            } else if (element instanceof ManifestContainer) {
                return hasWarning(manifest, ((ManifestContainer) element).getItem());
            } else if (element instanceof DeviceType) {
                DeviceType device = (DeviceType) element;
                File targetFolder = manifest.getSupportFolder(device.getId());
                if (SDKManifest.checkDeviceVersion(targetFolder, device.getId(), device.getVersion(),
                        manifest.getId()) < 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasUserSelection(ISDKManifest manifest) {
        String list = store.getString("sdk.versions.pref");
        String manifestName = manifest.getId();
        return list.contains(manifestName);

    }

    private boolean isSelectedSDK(ISDKManifest manifest) {
        String list = store.getString("sdk.versions.pref");
        String manifestName = manifest.getId();
        if (list.contains(manifestName)) {
            // The preference holds entries of the form "id=major.minor.micro;". For example, in
            // "sdkA=2.9.0;sdkB=2.10.1;", manifest sdkB is selected only when its version is
            // exactly 2.10.1.
            String pattern = manifestName + "=([0-9]+\\.[0-9]+\\.[0-9]+)[;]?";
            Pattern regex = Pattern.compile(pattern);
            Matcher m = regex.matcher(list);
            if (m.find()) {
                String versionToMatch = m.group(1);
                return versionToMatch.equals(manifest.getVersion().toString());
            }
        }
        return false;
    }

    public static List<ISDKManifest> getManifestsDB(String id) {
        return manifestsDB.get(id);
    }

    public static void setActiveSDKVersion(ISDKManifest manifest) {
        String list = store.getString("sdk.versions.pref");
        String manifestName = manifest.getId();
        if (list.contains(manifestName)) {
            // Replacing needs the trailing ';' that every entry written here carries. For an id
            // not yet present, a new entry is appended.
            String pattern = manifestName + "=[0-9]+\\.[0-9]+\\.[0-9]+;";
            list = list.replaceAll(pattern, manifestName + "=" + manifest.getVersion().toString() + ";");
        } else {
            list += manifestName + "=" + manifest.getVersion().toString() + ";";
        }
        store.setValue("sdk.versions.pref", list);
        store.needsSaving();

    }

    /**
     * True unless the manifest has the highest version among the manifests stored under its id.
     * With 2.9.0 and 2.10.0 stored, only 2.10.0 is the default. Equal versions both count as
     * default.
     */
    public static boolean isNonDefault(ISDKManifest manifest) {
        String id = manifest.getId();
        Version maxVersion = manifest.getVersion();
        if (SDKManifestProvider.manifestsDB.containsKey(id)) {
            for (ISDKManifest mf : SDKManifestProvider.manifestsDB.get(id)) {
                if (maxVersion.compareTo(mf.getVersion()) < 0) {
                    maxVersion = mf.getVersion();
                }
            }
        }
        if (manifest.getVersion().compareTo(maxVersion) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Updates the first entry with the key, or appends a new entry. The metadata set is created on
     * first use.
     */
    public static void setMetadata(IdentifiableType obj, String key, String value) {
        var metadata = obj.getMetadataSet();
        if (metadata == null) {
            metadata = new MetadataSetType();
            obj.setMetadataSet(metadata);
        }
        for (MetadataType m : metadata.getMetadata()) {
            if (m.getKey().equals(key)) {
                m.setValue(value);
                return;
            }
        }
        MetadataType m = new MetadataType();
        m.setKey(key);
        m.setValue(value);
        metadata.getMetadata().add(m);
    }

    public static IGenericSdkDevice getDevice(String pkgId) {
        for (var prov : SDKManifestProvider.instances) {
            for (var manifest : prov.getManifests()) {
                for (IGenericSdkDevice device : manifest.getDevices()) {
                    for (IGenericSdkPackage devicePkg : device.getPackages()) {
                        if (devicePkg.getId().equals(pkgId)) {
                            return device;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static List<ISDKManifest> getBoardCompatibleSDKs(String boardId) {
        List<ISDKManifest> list = new ArrayList<ISDKManifest>();
        for (var prov : SDKManifestProvider.getInstance()) {
            // Only default and MCUXpresso providers are searched, and only active manifests. The
            // break adds each manifest at most once.
            if (!prov.isDefaultProvider() && !prov.isMCUXpressoProvider()) {
                continue;
            }
            for (var manifest : prov.getManifests()) {
                if (manifest.isActive()) {
                    for (IGenericSdkBoard board : manifest.getBoards()) {
                        if (board.getId().equals(boardId)) {
                            list.add(manifest);
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    public static List<ISDKManifest> getChipCompatibleSDKs(String chip) {
        List<ISDKManifest> list = new ArrayList<ISDKManifest>();
        for (var prov : SDKManifestProvider.getInstance()) {
            if (!prov.isDefaultProvider() && !prov.isMCUXpressoProvider()) {
                continue;
            }
            for (var manifest : prov.getManifests()) {
                if (manifest.isActive()) {
                    for (IGenericSdkDevice device : manifest.getDevices()) {
                        if (device.getId().equals(chip)) {
                            list.add(manifest);
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    public static AbstractMap.SimpleEntry<String, Object> getManifestFromStream(InputStream stream) throws JAXBException {
        JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
        Unmarshaller um = jc.createUnmarshaller();
        // DTDs and external entities are not resolved
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader source;
        try {
            source = xif.createXMLStreamReader(stream);
        } catch (XMLStreamException e) {
            // Wrapped so that callers deal with a single exception type.
            throw new JAXBException(e);
        }
        JAXBElement<Manifest> root = um.unmarshal(source, Manifest.class);
        // Pairs the manifest's id with the manifest object.
        return (new AbstractMap.SimpleEntry<String, Object>(root.getValue().getId(), root.getValue()));
    }

    public static String getObjectIdentifier(Object obj) {
        if (obj instanceof IdentifiableType) {
            return ((IdentifiableType) obj).getId();
        }
        return null;
    }

}
