/*
 * Picks the target configuration entries whose keys start with sdk and keeps them as attributes in
 * key order, each pointing back to this container. The map is first copied into a TreeMap, so the
 * order doesn't depend on the source map.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.types;

import com.crt.config.database.TargetConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.resources.IProject;

/**
 * The SDK settings of the project's part support: its target configuration entries whose keys
 * start with "sdk" (e.g. sdkName, sdkVersion, sdkComponents), sorted by key.
 */
public class SDKData {

	/**
	 * One SDK setting of the project.
	 */
	public record SDKAttribute(String name, String value, SDKData sdkData) {
		@Override
		public String toString() {
			// Renders like a property row, for example sdkName='SDK_2.x_TESTMCU'.
			return name + "='" + value + "'"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private final IProject project;
	private final List<SDKAttribute> sdkAttributes = new ArrayList<SDKAttribute>();

	public SDKData(TargetConfig targetConfig, IProject project) {
		this.project = project;
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(targetConfig.getMap()).entrySet()) {
			// The prefix test is case sensitive, so a key such as SDKName is skipped.
			if (entry.getKey().startsWith("sdk")) { //$NON-NLS-1$
				sdkAttributes.add(new SDKAttribute(entry.getKey(), entry.getValue(), this));
			}
		}
	}

	public List<SDKAttribute> getSdkAttributes() {
		return sdkAttributes;
	}

	public IProject getProject() {
		return project;
	}
}
