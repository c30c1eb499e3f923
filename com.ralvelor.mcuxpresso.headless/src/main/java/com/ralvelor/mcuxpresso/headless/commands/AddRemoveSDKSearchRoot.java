/*
 * Adds or removes one directory from the SDK search roots kept by SDKManifestProvider, after
 * checking that the arguments are exactly a mode flag and an existing directory.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;

import java.io.File;

import org.eclipse.osgi.util.NLS;

/**
 * Add or remove SDK root folders
 * 
 */
public class AddRemoveSDKSearchRoot extends AbstractMCUXpressoRunnable {

	private static final String RUNNER_ID = "change.sdk.roots";        //$NON-NLS-1$
	private static final String ADD_SDK_ROOT = "--add";                //$NON-NLS-1$
	private static final String REMOVE_SDK_ROOT = "--remove";          //$NON-NLS-1$

	/** {@inheritDoc} */
	@Override
	public int doIt(String[] args) throws Exception {
		// Any argument count other than two returns 3 with the usage message, before anything
		// touches the file system.
		if (args.length != 2) {
			err(null, Messages.AddRemoveSDKSearchRoot_3, null);
			return 3;
		}
		String mode = args[0];
		String rootPath = args[1];

		File f = new File(rootPath);
		// The path is checked before the mode, so when both are wrong only the path error is
		// reported.
		if (!f.exists() || !f.isDirectory()) {
			err(null, NLS.bind(Messages.AddRemoveSDKSearchRoot_2, rootPath), null);
			return 3;
		}
		if (mode.equals(ADD_SDK_ROOT)) {
			// The absolute form is stored, so a relative argument resolves against the current
			// working directory.
			SDKManifestProvider.addSDKInstallPath(f.getAbsolutePath());
		} else if (mode.equals(REMOVE_SDK_ROOT)) {
			SDKManifestProvider.removeSDKInstallPath(f.getAbsolutePath());
		} else {
			err(null, Messages.AddRemoveSDKSearchRoot_3, null);
			return 3;			
		}
		return RESULT_OK;
	}

	/** {@inheritDoc} */
	@Override
	public String getId() {
		return RUNNER_ID;
	}

	/** {@inheritDoc} */
	@Override
	public String help() {
		return Messages.AddRemoveSDKSearchRoot_1;
	}

	/** {@inheritDoc} */
	@Override
	public String brief() {
		return getId() + "\t" + Messages.AddRemoveSDKSearchRoot_0; //$NON-NLS-1$
	}

}
