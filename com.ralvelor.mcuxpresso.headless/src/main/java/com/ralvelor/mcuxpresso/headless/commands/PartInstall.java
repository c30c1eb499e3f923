package com.ralvelor.mcuxpresso.headless.commands;

import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * Install partsupport packs.
 *
 */
public class PartInstall extends AbstractMCUXpressoRunnable {
	/** runnable ID */
	private static final String RUNNER_ID = "partsupport.install"; //$NON-NLS-1$
	
	/**
	 * Executes the application
	 * @param args initialization properties
	 * @return exit code
	 */
	@Override	
	public int doIt(String[] args)	throws Exception {
		// Properties are loaded from args[0] and the manifests are refreshed once before
		// installing.
		initialize(args);
		
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			// Every manifest is installed here, inactive ones included, and in the order load,
			// simple validation, import.
			if (skipDefault && provider.isDefaultProvider()) continue;
			provider.refresh();
			for (ISDKManifest pack : provider.getManifests()) {
				pack.loadManifest();
				pack.simpleValidation();
				pack.importPackage(true);
				out(Messages.PartInstall_0+pack.getManifestName() + " [ID=" + pack.getId()+"]"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			}
		}	
		// Reached only when no step threw; any failure leaves through the exception.
		return RESULT_OK;
	}

	/**
	 * Initialize the application
	 * 
	 * @param args
	 * @throws Exception
	 */
	private static void initialize(final String[] args) throws Exception {
		Properties props = new Properties();
		try (FileInputStream is = new FileInputStream(args[0])) {
			props.load(is);
		}
		// common initialization
		initialize(props);
		outProperties(props);
		refresh();
		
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
		return super.helpInternal("doc/partsupport.install.properties"); //$NON-NLS-1$
	}

	/**
	 * Return brief description of runnable
	 */
	@Override
	public String brief() {
		return getId()+"\t"+Messages.PartInstall_1;//$NON-NLS-1$
	}


}
