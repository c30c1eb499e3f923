/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.ManagedBuildManager (CDT is not served by
 * Maven Central): the managed build model of this stand-in. It defines the executable and library
 * project types of the IDE (com.crt.advproject.projecttype.exe/.lib) with their Debug and Release
 * templates, tools and options, and keeps, in memory, the build information of the projects made
 * from them.
 */
package org.eclipse.cdt.managedbuilder.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.internal.core.Option;
import org.eclipse.cdt.managedbuilder.internal.core.ProjectType;
import org.eclipse.cdt.managedbuilder.internal.core.Tool;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ManagedBuildManager {

	public static final String CFG_DATA_PROVIDER_ID = "org.eclipse.cdt.managedbuilder.core.configurationDataProvider"; //$NON-NLS-1$

	private static final Map<IProject, ManagedBuildInfo> BUILD_INFOS = new ConcurrentHashMap<IProject, ManagedBuildInfo>();
	private static final AtomicInteger CHILD_IDS = new AtomicInteger();
	private static IProjectType[] projectTypes;

	/** @return the managed-build information of the resource's project; null when it has none */
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return resource == null ? null : BUILD_INFOS.get(resource.getProject());
	}

	public static IManagedBuildInfo getBuildInfo(IResource resource, boolean forceLoad) {
		// The forceLoad flag is ignored in this stub, and nothing is ever read from disk; CDT
		// loads the project's stored build settings when asked to.
		return getBuildInfo(resource);
	}

	public static ManagedBuildInfo createBuildInfo(IProject project) {
		ManagedBuildInfo info = new ManagedBuildInfo(project);
		BUILD_INFOS.put(project, info);
		return info;
	}

	/**
	 * The build information is kept in memory: there is nothing to write.
	 *
	 * @return true when the project has build information
	 */
	public static boolean saveBuildInfo(IProject project, boolean force) {
		return BUILD_INFOS.containsKey(project);
	}

	public static IStatus initBuildInfoContainer(IProject project) {
		// Nothing is created in this stub: a project without build information gets an error
		// status, while CDT sets up a new container for it.
		return BUILD_INFOS.containsKey(project) ? Status.OK_STATUS : Status.error(project.getName());
	}

	public static IConfiguration getConfigurationForDescription(ICConfigurationDescription cfgDes) {
		return cfgDes == null ? null : Configuration.of(cfgDes.getConfigurationData());
	}

	/**
	 * @return an id for a configuration made from the one with superId
	 */
	public static String calculateChildId(String superId, String suffix) {
		// With a null suffix, the next value of a counter that starts at 1 is appended, so "a.b"
		// first becomes "a.b.1"; CDT appends a random number there.
		return superId + "." + (suffix != null ? suffix : String.valueOf(CHILD_IDS.incrementAndGet())); //$NON-NLS-1$
	}

	private static IOption set(IHoldsOptions holder, IOption option, Object value) throws BuildException {
		// The configuration or resource info passed to setOption is never used in this stub; CDT
		// applies the value through that configuration or resource info.
		IOption toSet = holder.getOptionToSet(option, false);
		if (toSet == null) {
			throw new BuildException(option.getId());
		}
		if (value instanceof String[]) {
			toSet.setValue((String[]) value);
		} else if (value instanceof Boolean) {
			toSet.setValue(((Boolean) value).booleanValue());
		} else {
			toSet.setValue((String) value);
		}
		return toSet;
	}

	public static IOption setOption(IConfiguration config, IHoldsOptions holder, IOption option, String value) throws BuildException {
		return set(holder, option, value);
	}

	/**
	 * @throws IllegalArgumentException when the option does not hold a list
	 */
	public static IOption setOption(IConfiguration config, IHoldsOptions holder, IOption option, String[] value) {
		try {
			return set(holder, option, value);
		} catch (BuildException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static IOption setOption(IConfiguration config, IHoldsOptions holder, IOption option, boolean value) throws BuildException {
		return set(holder, option, value);
	}

	public static IOption setOption(IResourceInfo info, IHoldsOptions holder, IOption option, String value) throws BuildException {
		return set(holder, option, value);
	}

	public static IOption setOption(IResourceInfo info, IHoldsOptions holder, IOption option, String[] value) throws BuildException {
		return set(holder, option, value);
	}

	public static IOption setOption(IResourceInfo info, IHoldsOptions holder, IOption option, boolean value) throws BuildException {
		return set(holder, option, value);
	}

	/**
	 * @return the executable and the library project types
	 */
	public static synchronized IProjectType[] getDefinedProjectTypes() {
		// This stub builds a fixed list once; CDT reads the defined project types from the
		// extension registry of the installed plug-ins.
		if (projectTypes == null) {
			projectTypes = new IProjectType[] { projectType("exe"), projectType("lib") }; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return projectTypes.clone();
	}

	private static IProjectType projectType(String kind) {
		String id = "com.crt.advproject.config." + kind; //$NON-NLS-1$
		return new ProjectType("com.crt.advproject.projecttype." + kind, //$NON-NLS-1$
				new Configuration(id + ".debug", "Debug", tools(id + ".debug", kind)), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new Configuration(id + ".release", "Release", tools(id + ".release", kind))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static final String[] HDRLIB = { "redlib=Redlib (none)", "redlib.nohost=Redlib (nohost)", "redlib.nohost_nf=Redlib (nohost-nf)", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"semihost=Redlib (semihost)", "redlib.semihost_nf=Redlib (semihost-nf)", "newlib=Newlib (none)", "newlib.nohost=Newlib (nohost)", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"newlib.semihost=Newlib (semihost)", "newlibnano=NewlibNano (none)", "newlibnano.nohost=NewlibNano (nohost)", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"newlibnano.semihost=NewlibNano (semihost)" }; //$NON-NLS-1$
	private static final String[] ARCH = { "cm0", "cm0plus", "cm3", "cm4", "cm7", "cm23", "cm33", "cm33_nodsp" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	private static final String[] FPU = { "none", "fpv4.hard", "fpv4.softabi", "fpv5sp.hard", "fpv5sp.softabi", "fpv5dp.hard" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	private static String[] enums(String prefix, String[] values) {
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = prefix + "." + values[i]; //$NON-NLS-1$
		}
		return result;
	}

	private static Tool compiler(String cfg, String tool, String gnu, int filter, String defs, String other) {
		Tool t = new Tool(cfg + "." + tool, tool.equals("gcc") ? "MCU C Compiler" : "MCU C++ Compiler", filter); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String crt = "com.crt.advproject." + tool; //$NON-NLS-1$
		return t.add(new Option(t, defs, "Defined symbols (-D)", IOption.PREPROCESSOR_SYMBOLS, null)) //$NON-NLS-1$
				.add(new Option(t, gnu + ".compiler.option.include.paths", "Include paths (-I)", IOption.INCLUDE_PATH, null)) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, other, "Other flags", IOption.STRING, "")) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, gnu + ".compiler.option.optimization.flags", "Other optimization flags", IOption.STRING, "")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.add(new Option(t, crt + ".arch", "Architecture", IOption.ENUMERATED, null, enums(crt + ".arch", ARCH))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.add(new Option(t, crt + ".thumb", "Thumb mode", IOption.BOOLEAN, Boolean.TRUE)) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, crt + ".fpu", "Floating point", IOption.ENUMERATED, null, enums(crt + ".fpu", FPU))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.add(new Option(t, crt + ".hdrlib", "Library headers", IOption.ENUMERATED, null, enums(crt + ".hdrlib", HDRLIB))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.add(new Option(t, crt + ".securestate", "TrustZone project type", IOption.ENUMERATED, null, enums(crt + ".securestate", new String[] { "none=None", "secure=Secure", "nonsecure=Non-secure" }))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	private static Tool linker(String cfg, String tool, String gnu, String crt, int filter) {
		Tool t = new Tool(cfg + "." + tool, tool.equals("link") ? "MCU C Linker" : "MCU C++ Linker", filter); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String hdr = crt + (tool.equals("link") ? ".gcc.hdrlib" : ".hdrlib"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return t.add(new Option(t, gnu + ".link.option.libs", "Libraries (-l)", IOption.LIBRARIES, null)) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, gnu + ".link.option.paths", "Library search path (-L)", IOption.LIBRARY_PATHS, null)) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, gnu + ".link.option.userobjs", "Other objects", IOption.OBJECTS, null)) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, gnu + ".link.option.other", "Other options (-Xlinker [option])", IOption.STRING_LIST, null)) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, gnu + ".link.option.nostdlibs", "No startup or default libs (-nostdlib)", IOption.BOOLEAN, Boolean.FALSE)) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, crt + ".manage", "Manage linker script", IOption.BOOLEAN, Boolean.TRUE)) //$NON-NLS-1$ //$NON-NLS-2$
				.add(new Option(t, crt + ".script", "Linker script", IOption.STRING, "")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.add(new Option(t, crt + ".scriptdir", "Script path", IOption.STRING, "")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.add(new Option(t, crt + ".securestate", "TrustZone project type", IOption.ENUMERATED, null, enums(crt + ".securestate", new String[] { "none=None", "secure=Secure", "nonsecure=Non-secure" }))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				.add(new Option(t, hdr, "Library", IOption.ENUMERATED, null, enums(hdr, HDRLIB))); //$NON-NLS-1$
	}

	private static Tool[] tools(String cfg, String kind) {
		Tool gas = new Tool(cfg + ".gas", "MCU Assembler", ITool.FILTER_BOTH); //$NON-NLS-1$ //$NON-NLS-2$
		gas.add(new Option(gas, "com.crt.advproject.gas.hdrlib", "Library headers", IOption.ENUMERATED, null, enums("com.crt.advproject.gas.hdrlib", HDRLIB))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.add(new Option(gas, "gnu.both.asm.option.flags", "Assembler flags", IOption.STRING, "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Tool gcc = compiler(cfg, "gcc", "gnu.c", ITool.FILTER_C, "gnu.c.compiler.option.preprocessor.def.symbols", "gnu.c.compiler.option.misc.other"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Tool gpp = compiler(cfg, "gpp", "gnu.cpp", ITool.FILTER_CC, "gnu.cpp.compiler.option.preprocessor.def", "gnu.cpp.compiler.option.other.other"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (kind.equals("lib")) { //$NON-NLS-1$
			Tool ar = new Tool(cfg + ".ar", "MCU Archiver", ITool.FILTER_BOTH); //$NON-NLS-1$ //$NON-NLS-2$
			ar.add(new Option(ar, "gnu.both.lib.option.flags", "Archiver flags", IOption.STRING, "-r")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return new Tool[] { gcc, gpp, gas, ar };
		}
		return new Tool[] { gcc, gpp, gas, linker(cfg, "link", "gnu.c", "com.crt.advproject.link", ITool.FILTER_C), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				linker(cfg, "link.cpp", "gnu.cpp", "com.crt.advproject.link.cpp", ITool.FILTER_CC) }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return the project description's configuration of the build configuration, or null
	 */
	public static ICConfigurationDescription getDescriptionForConfiguration(IConfiguration cfg) {
		return cfg instanceof Configuration ? ((Configuration) cfg).getConfigurationDescription() : null;
	}
}
