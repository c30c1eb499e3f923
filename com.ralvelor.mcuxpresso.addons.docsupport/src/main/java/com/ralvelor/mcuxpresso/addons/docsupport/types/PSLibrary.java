/*
 * For every build configuration of the project, collects each tool option whose value type is a
 * library list. Each becomes a row named by the configuration and a localized label. An option
 * whose type can't be read is logged and skipped, so one bad option doesn't end the scan.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.types;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.docsupport.Messages;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;

import org.eclipse.core.resources.IProject;

/**
 * The libraries the project links, per build configuration: its library options.
 */
public class PSLibrary extends PropertiesContainer {

	public PSLibrary(IProject project) {
		super(project);
		for (IConfiguration configuration : TargetConfig.getBuildConfigurations(project)) {
			for (ITool tool : configuration.getTools()) {
				for (IOption option : tool.getOptions()) {
					try {
						if (option.getValueType() == IOption.LIBRARIES) {
							// Two tools of one configuration with library options give two rows
							// with the same name.
							addProperty(configuration.getName() + " " + Messages.PSLibrary_0, option.getValue()); //$NON-NLS-1$
						}
					} catch (BuildException e) {
						Reporter.log(e);
					}
				}
			}
		}
	}
}
