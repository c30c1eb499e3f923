/*
 * Stand-in for the IDE core's com.crt.config.database.partssupport.AbstractLinkerScriptHandler (not served by any registry): the linker script settings of a part.
 */
package com.crt.config.database.partssupport;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.eclipse.core.resources.IProject;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.info.IMulticoreInfo;

/**
 * The linker script settings of a part, for C (nature 0) or C++ (nature 1) projects.
 */
public abstract class AbstractLinkerScriptHandler {

	/**
	 * Where the I/O handler memory of each part sits: a list of "part=memory" entries separated
	 * by ';' or ','.
	 */
	public static class IOHInfo {

		private final Map<String, String> memories = new java.util.HashMap<String, String>();

		public IOHInfo(String info) {
			for (String entry : info.split("[;,]")) { //$NON-NLS-1$
				String[] pair = entry.split("=", 2); //$NON-NLS-1$
				if (pair.length != 2) {
					throw new IllegalArgumentException(info);
				}
				memories.put(pair[0].trim(), pair[1].trim());
			}
		}

		/** @return the memory of the part's I/O handler, or null */
		public String getMemory(String part) {
			return memories.get(part);
		}
	}

	public abstract int getNature();

	public abstract String getPart();

	public abstract String getProc();

	public abstract String getVendor();

	public abstract String getStartSymbol();

	public abstract String getTextAlign();

	public abstract String getBssAlign();

	public abstract String getMtbSupported();

	public abstract String getIohMemory(String part);

	public abstract String geteCRP();

	public abstract String getCrpAddress();

	public abstract String getDataAlign();

	public abstract String getStackSectionName();

	public abstract URL getScriptAsUrl(IProject project, String cpuList, String heapStack) throws IOException;

	public abstract String getScriptName();

	public abstract boolean isGenericVendor();

	public abstract String getExclude();

	public abstract String getFlashSecurityAddress();

	public abstract Map<String, String> getAllMetadata();

	public abstract String getMetadata(String key);

	public abstract IMulticoreInfo getMulticoreInfo();

	/**
	 * @return the alignment to use for the part: the given value (no part overrides one here)
	 */
	protected String getpartAlignOverrideValue(String value) {
		return value;
	}

	/**
	 * @return true when the project's target configuration is for this part
	 */
	protected boolean matchProject(IProject project) {
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		return tc != null && tc.getVendorPackage() != null && getPart().equals(tc.getVendorPackage().getChip());
	}

	/**
	 * @return the core name to use for the project
	 */
	public String adaptCore(String core, IProject project) {
		return core;
	}

	/**
	 * @return true when the handler serves internal (isInternal) or other projects
	 */
	public boolean matchProjectType(boolean isInternal) {
		return true;
	}
}
