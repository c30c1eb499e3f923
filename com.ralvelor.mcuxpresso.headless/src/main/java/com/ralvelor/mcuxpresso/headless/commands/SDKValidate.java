/*
 * Validates one named SDK manifest, or every active one, from a properties file named by the first
 * argument. It turns the results into report errors, warnings, plain output and sections. After
 * setup, a listener sends every ERROR-severity entry of the utility plug-in's log into the report,
 * so problems logged by called code also count. Each pass refreshes, refreshes each provider, and
 * for matching active manifests loads the manifest, runs the simple and extensive validations and
 * replays their messages in order. The exit code comes from the error and warning totals.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.crt.utils.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.extern.ValidationMessage;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;
import com.ralvelor.mcuxpresso.headless.xml.SectionType;

import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;

/**
 * 
 * MCUXpresso SDK validation
 *
 */

public class SDKValidate extends AbstractMCUXpressoRunnable {	
	/** runnable ID*/	
	private static final String RUNNER_ID = "sdk.validate";
	
	/**
	 * Executes the application
	 *
	 * @param args command line arguments
	 * @return exit code
	 */
	@Override
	public int doIt(String[] args) throws Exception {
		initialize(args);
		//Write the command
		report.setCommand(getId());	
		// Added before any validation so errors logged during refreshing and loading are counted;
		// these errors carry no manifest and no section.
		Activator.getDefault().getLog().addLogListener(new ILogListener() {

			@Override
			public void logging(IStatus status, String plugin) {
				if (status.getSeverity() == IStatus.ERROR) {
					err(null, status.getMessage(), null);
				}
			}
		});
		
		do {
			refresh();
						
			for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
				if (skipDefault && provider.isDefaultProvider()) continue;
		
				// A provider that fails to refresh does not stop the run: for an SDKException each
				// inner exception's message becomes an error, other exceptions are ignored, and
				// the provider's manifests are still scanned.
				try {
					provider.refresh();
					} catch (Exception e){
						if(e instanceof SDKException) {
						for(Exception ex : ((SDKException) e).getExList()) {
							err(null, ex.getMessage(), null);
						}
					}
				}
				
				for (ISDKManifest pack : provider.getManifests()) {
					// If the provider is not active, ignore
					if (!pack.isActive()) continue;

					boolean sdkFound = false;

					// allSDK takes every active manifest, otherwise only those whose id equals
					// sdkName; an sdkName that matches nothing raises no error.
					if (allSDK) {
						sdkFound = true;
					} else if (pack.getId().equals(sdkName)) {
						sdkFound = true;
					}

					if (sdkFound) {
						pack.loadManifest();
						pack.simpleValidation();
						List<ValidationMessage> outMessages = pack.extensiveValidation();
						// crtSection starts as null for each manifest, so messages before the
						// first SECTION message have no section, and later ones go to the most
						// recent section.
						SectionType crtSection = null;
						for (ValidationMessage outMessage : outMessages) {
							ValidationMessage.ValidationMessageType type = outMessage.getType();
							if (type.equals(ValidationMessage.ValidationMessageType.ERROR)) {
								err(pack, outMessage.getMessage(), crtSection);
							} else if (type.equals(ValidationMessage.ValidationMessageType.WARNING)) {
								warning(pack, outMessage.getMessage(), crtSection);
							} else if (type.equals(ValidationMessage.ValidationMessageType.MESSAGE)) {
								out(outMessage.getMessage());
							} else if (type.equals(ValidationMessage.ValidationMessageType.SECTION)) {
								// A sub-section nests under the current section and a top-level
								// one has no parent; either way it becomes current. With SECTION
								// A, SECTION B as sub-section, then ERROR, the error lands in B
								// under A. Other message types are ignored.
								crtSection = section(outMessage.getMessage(), outMessage.getSectionId(), outMessage.isSubSection() ? crtSection : null);
							}
						}
						}
					}
				}
		} while (manifestIterator != null && manifestIterator.hasNext());
		
		//Output results
		return outTotalErrorsAndWarnings();
	}
	
	/**
	 * Initialize the application and validate args
	 * @param args
	 * @throws Exception
	 */
	private static void initialize(final String[] args) throws Exception {
		Properties props = new Properties();
		// args[0] must name a readable properties file; otherwise the exception ends the command
		// before any validation.
		try (FileInputStream is = new FileInputStream(args[0])) {
			props.load(is);
		}
		// common initialization
		initialize(props);
		outProperties(props);
		
	}
	
	/**
	 * Return runnable ID
	 */
	@Override
	public String getId() {
		return RUNNER_ID;
	}
	
	/**
	 * Return help ID
	 */
	@Override
	public String help() {
		return super.helpInternal("doc/sdk.validate.properties");
	}
	
	/**
	 * Return brief description of runnable
	 */
	@Override
	public String brief() {
		return getId() + "\t" + Messages.SDKValidate_0;
	}
}
