/*
 * Stand-in for the IDE core's com.crt.config.database.partssupport.AbstractChipConfigurationDatabase
 * (not served by any registry): a database of part support (e.g. the project's SDK database). It
 * keeps the parts its directory file (crt_directory.xml, which includes each part's
 * "dir_part" file) lists, and the part-support settings each project stores.
 */
package com.crt.config.database.partssupport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICStorageElement;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.crt.config.ChangeChipUtils;
import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigMemory;

public abstract class AbstractChipConfigurationDatabase extends com.crt.config.database.TargetConfigDatabase {

	/** Session property of a project: the name of the manifest the project is linked to. */
	public static final QualifiedName MANIFEST_NAME_PROPERTY = new QualifiedName("com.crt.config", "manifestName"); //$NON-NLS-1$ //$NON-NLS-2$
	/** Session property of a project: the version of the SDK the project is linked to. */
	public static final QualifiedName SDK_VERSION_PROPERTY = new QualifiedName("com.crt.config", "sdkVersion"); //$NON-NLS-1$ //$NON-NLS-2$
	/** Session property of a project: true once the link to the manifest is to be stored. */
	public static final QualifiedName PROP_RESET = new QualifiedName("com.crt.config", "reset"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Start of a directory file: its entries are XInclude elements of the part files. */
	protected static final String DIR_FILE_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<directory xmlns:xi=\"http://www.w3.org/2001/XInclude\">"; //$NON-NLS-1$
	protected static final String DIR_FILE_FOOTER = "</directory>"; //$NON-NLS-1$

	private final List<ChipVendor> chipVendors = new CopyOnWriteArrayList<ChipVendor>();
	private final List<ChipVendor> families = new CopyOnWriteArrayList<ChipVendor>();
	private final java.util.Map<ChipVendor, java.util.Map<String, String>> overrides = new java.util.concurrent.ConcurrentHashMap<ChipVendor, java.util.Map<String, String>>();

	/** @return whether the database's part support is installed */
	public abstract boolean isInstalled();

	/** @return the value the database keeps for the project under id (e.g. "sdkName"), or null */
	public abstract String getEntry(IProject project, String id);

	/**
	 * Reads the directory file: every &lt;part vendor chip family package&gt; element of the part files
	 * it includes becomes a part of this database, with the &lt;memory name type location size&gt;
	 * regions it holds. The parts read before are replaced.
	 */
	protected void buildEntries(File dirFile, IProgressMonitor monitor) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setXIncludeAware(true);
		NodeList parts = factory.newDocumentBuilder().parse(dirFile).getElementsByTagName("part"); //$NON-NLS-1$
		List<ChipVendor> read = new ArrayList<ChipVendor>();
		for (int i = 0; i < parts.getLength(); i++) {
			Element part = (Element) parts.item(i);
			ChipVendor chipVendor = findChipVendor(part.getAttribute("vendor"), part.getAttribute("chip")); //$NON-NLS-1$ //$NON-NLS-2$
			if (chipVendor == null) {
				chipVendor = new ChipVendor(part.getAttribute("vendor"), part.getAttribute("chip"), this); //$NON-NLS-1$ //$NON-NLS-2$
			}
			chipVendor.setFamily(part.getAttribute("family")); //$NON-NLS-1$
			chipVendor.setVendorFamily(part.getAttribute("vendorFamily")); //$NON-NLS-1$
			java.util.Map<String, String> partOverrides = new java.util.HashMap<String, String>();
			NodeList overrideElements = part.getElementsByTagName("override"); //$NON-NLS-1$
			for (int j = 0; j < overrideElements.getLength(); j++) {
				Element override = (Element) overrideElements.item(j);
				partOverrides.put(override.getAttribute("name"), override.getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			overrides.put(chipVendor, partOverrides);
			chipVendor.setCurrentPackage(part.hasAttribute("package") ? part.getAttribute("package") : chipVendor.getChip()); //$NON-NLS-1$ //$NON-NLS-2$
			NodeList memories = part.getElementsByTagName("memory"); //$NON-NLS-1$
			List<ConfigMemory> regions = new ArrayList<ConfigMemory>();
			for (int j = 0; j < memories.getLength(); j++) {
				Element memory = (Element) memories.item(j);
				boolean flash = !"RAM".equalsIgnoreCase(memory.getAttribute("type")); //$NON-NLS-1$ //$NON-NLS-2$
				regions.add(new ConfigMemory(memory.getAttribute("name"), Long.decode(memory.getAttribute("location")), //$NON-NLS-1$ //$NON-NLS-2$
						Long.decode(memory.getAttribute("size")), flash ? "rx" : "rwx", flash)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			// Each region's alias is the linker's name for it, in the part's order
			for (int j = 0; j < regions.size(); j++) {
				regions.get(j).setLinkerAlias(regions.subList(0, j));
			}
			chipVendor.setMemories(regions.toArray(new ConfigMemory[regions.size()]));
			read.add(chipVendor);
		}
		chipVendors.clear();
		chipVendors.addAll(read);
		// The parts stand under one entry per vendor and family (no chip name), as the part trees
		// and list.parts read the database's top level.
		List<ChipVendor> groups = new ArrayList<ChipVendor>();
		for (ChipVendor part : read) {
			ChipVendor group = null;
			for (ChipVendor g : groups) {
				if (g.getVendor().equals(part.getVendor()) && java.util.Objects.equals(g.getFamily(), part.getFamily())) {
					group = g;
				}
			}
			if (group == null) {
				group = new ChipVendor(part.getVendor(), null, this);
				group.setFamily(part.getFamily());
				groups.add(group);
			}
			group.addChild(part);
		}
		families.clear();
		families.addAll(groups);
	}

	/**
	 * @return the value of the part's &lt;override name value&gt; element for the key, or null
	 */
	public Object getOverride(String key, ChipVendor chipVendor) {
		java.util.Map<String, String> partOverrides = overrides.get(chipVendor);
		return partOverrides == null ? null : partOverrides.get(key);
	}

	/**
	 * @return the parts of this database
	 */
	public List<ChipVendor> getChipVendors() {
		return Collections.unmodifiableList(chipVendors);
	}

	/**
	 * @return the part of this database with that vendor (any vendor when null) and chip name, or null
	 */
	public ChipVendor findChipVendor(String vendor, String chip) {
		for (ChipVendor chipVendor : chipVendors) {
			if ((vendor == null || vendor.equals(chipVendor.getVendor())) && chipVendor.getChip().equals(chip)) {
				return chipVendor;
			}
		}
		return null;
	}

	protected void writeln(BufferedWriter writer, String line) throws IOException {
		writer.write(line);
		writer.newLine();
	}

	/**
	 * Stores a value of the project's part-support settings.
	 */
	protected void addEntry(String value, ICStorageElement storage, String key) {
		storage.setAttribute(key, value);
	}

	/**
	 * @return a value of the project's part-support settings, or null
	 */
	protected String getEntry(ICStorageElement storage, String key) {
		return storage.getAttribute(key);
	}

	/** Re-reads the part support: nothing to re-read here. */
	public void refresh(boolean recreate, IProgressMonitor monitor) throws Exception {
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	public String getDescription() {
		return getName();
	}

	/** @return the file of the part's support, or null */
	public File getFile(ChipVendor chipVendor, String xmlFile) {
		return null;
	}

	public boolean isInstalled(ChipVendor chipVendor) {
		return chipVendors.contains(chipVendor);
	}

	/**
	 * Stores the part-support settings of the project: nothing to store here.
	 */
	public void save(IProject project, Object data, ChipVendor chipVendor, Map<String, String> map, ICProjectDescription cache) {
	}

	/** @return the part-support settings stored for the project: none here */
	public Map<String, String> load(IProject project, ChipVendor chipVendor) {
		return Collections.emptyMap();
	}

	public void cleanStorage(IProject project, ICProjectDescription cache) {
	}

	public AbstractLinkerScriptHandler getLinkerScript(ChipVendor chipVendor, int nature) {
		return null;
	}

	public List<AbstractLinkerScriptHandler> getLinkerScripts() {
		return Collections.emptyList();
	}

	public List<AbstractDbgCfg> getConfigurations() {
		return Collections.emptyList();
	}

	public IPath getInstallPath(ChipVendor chip) {
		return null;
	}

	public List<IPath> getFlashPaths(ChipVendor chip) {
		return Collections.emptyList();
	}

	/** @return the part support (e.g. SDK manifest) of the part for the project, or null */
	public Object getManifest(ChipVendor chip, IProject project) {
		return null;
	}

	/** @return the part support (e.g. SDK manifest) of the project, or null */
	public Object getManifest(IProject project) {
		return null;
	}

	public String getVendorFamily(ChipVendor chipVendor) {
		return chipVendor.getFamily();
	}

	public String getSupportedManifest(IProject project) {
		return null;
	}

	public boolean matchPart(IProject project, ChipVendor chipVendor) {
		return chipVendors.contains(chipVendor);
	}

	/** Adapts a launch configuration of the project to the part: nothing to adapt here. */
	public void updateLaunch(IConfiguration buildConfig, ChipVendor chip, ILaunchConfigurationWorkingCopy wc, IProject project)
			throws CoreException {
	}

	public String getCoreId(IProject project, ChipVendor cv) {
		return null;
	}

	public List<String> getCores(ChipVendor chipVendor) {
		return Collections.emptyList();
	}

	public ChangeChipUtils.ChangeChipStatus changeChipInProject(IProject project, ChipVendor oldChipVendor, ChipVendor newChipVendor,
			Map<String, String> oldProjectProperties, Map<String, String> newProjectProperties) {
		return new ChangeChipUtils.ChangeChipStatus(0);
	}

	public void validateSDKRequirements(IProject project) {
	}

	public List<String> getBoardAliases(IProject project, String boardId) {
		return Collections.emptyList();
	}

	public List<String> getDeviceAliases(IProject project, String deviceId) {
		return Collections.emptyList();
	}

	/**
	 * @return the top level of the database: one entry per vendor and family, the parts its children
	 */
	public com.crt.config.database.ChipVendor[] getDatabase() {
		return families.toArray(new com.crt.config.database.ChipVendor[0]);
	}

	/**
	 * @return the logo of the database's part category, or null
	 */
	public org.eclipse.jface.resource.ImageDescriptor getChipCategoryLogo() {
		return null;
	}

	/**
	 * @return the GDB server command line adapted to the part: unchanged by default
	 */
	public String adaptCommand(ChipVendor chip, String command) {
		return command;
	}

	/**
	 * @return GCC's name of the core ("cm33" gives "cortex-m33", "cm0plus" "cortex-m0plus")
	 */
	public static String getGCCName(String core) {
		if (core == null) {
			return null;
		}
		return core.startsWith("cm") ? "cortex-m" + core.substring(2) : core; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return true when the part is a multicore part of an SDK (more than one core)
	 */
	public boolean isSDKMulticore(ChipVendor chipVendor) {
		return getCores(chipVendor).size() > 1;
	}

	/** Project property holding the SVD file the project names for its part (this stand-in's own key). */
	public static final QualifiedName SVD_PATH_PROPERTY = new QualifiedName("com.crt.config", "svdPath"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @return the SVD path set on the project, or null
	 */
	public static String getSvdPathFromProject(IProject project) throws CoreException {
		return project.getPersistentProperty(SVD_PATH_PROPERTY);
	}

	/**
	 * @return the peripherals description (SVD) of the part's core; the preinstalled part
	 *         databases are not rebuilt, so a database of its own overrides this
	 */
	public java.io.InputStream getPeripheralsModel(ChipVendor chipVendor, String coreId) throws Exception {
		return null;
	}
}
