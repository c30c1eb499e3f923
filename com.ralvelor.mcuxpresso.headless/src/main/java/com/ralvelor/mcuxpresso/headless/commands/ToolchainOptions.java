/*
 * Prints the toolchain options of the managed-build project type
 * com.crt.advproject.projecttype.exe. For each of its configurations it walks every tool of the
 * toolchain. For each tool it prints a header, then the options whose value type getStringType can
 * name. The arguments are ignored, and the result is RESULT_OK unless a call throws.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;

public class ToolchainOptions extends AbstractMCUXpressoRunnable {

	final private static  String RUNNER_ID = "toolchain.options";

	@Override
	public int doIt(String[] args) throws Exception {

		IProjectType [] projectsTypes = ManagedBuildManager.getDefinedProjectTypes();
		
		// Project types with any other id are skipped.
		for(IProjectType type : projectsTypes) {
			if(type.getId().equals("com.crt.advproject.projecttype.exe")){
				
				for(IConfiguration conf : type.getConfigurations()) {
					
					IToolChain toolchain = conf.getToolChain();
					
					for(ITool tool: toolchain.getTools()){

						println("--------------------------------------------------------------------------------");
						println("Available options for tool: " + tool.getName()     + " id='" + tool.getId() + "'");
						println("--------------------------------------------------------------------------------");

						for(IOption opt : tool.getOptions()){

							// A null label from getStringType filters out options of unnamed value
							// types.
							if(getStringType(opt.getValueType()) !=  null) {

								println("\tName        : " + opt.getName() );
								println("\tID          : " + opt.getBaseId() );
								// Line breaks in the tooltip become spaces, so each field prints
								// on one line.
								println("\tDescription : " + opt.getToolTip().replace("\n", " ") );
								println("\tType        : " + getStringType(opt.getValueType()) );

								if(opt.getDefaultValue() != null)
									println("\tDefault     : " + opt.getDefaultValue() );

								// Only enumerated options list their applicable values, each with
								// the enumerated id looked up for that value.
								if(opt.getValueType() == IOption.ENUMERATED) {
									println("\tApplicable values: " );
									for(String s :  opt.getApplicableValues())
										println("\t\t" + s + " id='" + opt.getEnumeratedId(s) + "'");
								}

								println();
							}
						}
					}
				}
			}
		}

		return RESULT_OK;
	}

	/**
	 * Maps an option value type to the label printed in the Type field; several list-valued types
	 * share "stringList".
	 */
	private String getStringType( int type) {

		switch(type) {
		case IOption.BOOLEAN:
			return  "boolean";
		case IOption.STRING:
			return "string";
		case IOption.STRING_LIST:
			return "stringList";
		// further list-valued option types
		case 5:
			return "stringList";
		case 7:
			return "stringList";
		case -5:
			return "stringList";
		case IOption.ENUMERATED:
			return  "enum";
		// A null result tells doIt to leave the option out of the listing.
		default:
			return null;

		}

	}


	@Override
	public String getId() {

		return RUNNER_ID ;
	}

	@Override
	public String help() {

		return "No build.properties file is needed.";
	}


	@Override
	public String brief() {
		// The id and the description are separated by a tab.
		return getId() + '\t' +"Show the supported options in the MCUXpressoIDE toolchains" ;
	}
}
