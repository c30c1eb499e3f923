/*
 * For every build configuration and tool of the project, collects each option holding preprocessor
 * symbols as one row. An option whose type can't be read is logged and skipped, and the loops go
 * on with the next option.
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
 * The preprocessor symbols the project defines, per build configuration and tool.
 */
public class PSOptions extends PropertiesContainer {

	public PSOptions(IProject project) {
		super(project);
		for (IConfiguration configuration : TargetConfig.getBuildConfigurations(project)) {
			for (ITool tool : configuration.getTools()) {
				for (IOption option : tool.getOptions()) {
					try {
						if (option.getValueType() == IOption.PREPROCESSOR_SYMBOLS) {
							// The tool name in the row name keeps the rows of different tools in
							// one configuration apart.
							addProperty(configuration.getName() + " " + tool.getName() + " " + Messages.PSOptions_4, option.getValue()); //$NON-NLS-1$ //$NON-NLS-2$
						}
					} catch (BuildException e) {
						Reporter.log(e);
					}
				}
			}
		}
	}
}
