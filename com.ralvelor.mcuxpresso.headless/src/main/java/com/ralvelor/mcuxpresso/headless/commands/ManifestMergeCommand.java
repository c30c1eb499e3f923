/*
 * Merges an SDK manifest from settings in a properties file. initialize reads the manifest path,
 * the repository location and the output name into static fields, validateProperties checks them,
 * and doIt passes the absolute manifest and repository paths with the output name to
 * ManifestMerger.merge. Each failure prints an error and returns 3; success returns RESULT_OK. The
 * fields are shared statically, so initialize must run before validateProperties and the merge.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestMerger;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.xml.bind.JAXBException;

import org.eclipse.osgi.util.NLS;

/**
 * Command wrapper for ManifestMerger
 * @see {@link ManifestMerger}
 */
public class ManifestMergeCommand extends AbstractMCUXpressoRunnable {

	private static final String RUNNER_ID = "manifest.merge";
	private static final String PROP_MANIFEST_XML = "manifest.xml";
	private static final String PROP_GIT_REPO_LOCATION = "repo.location";
	private static final String PROP_MERGED_MANIFEST_XML = "merged.manifest.xml";
	
	private static String manifestXML;
	private static String repoLocation;
	private static String mergedManifestXML;
	
	@Override
	public int doIt(String[] args) throws Exception {
		initialize(args);
		
		int validationResult = validateProperties();
		// validateProperties returns either 3 or RESULT_OK, so only 3 ends the run here.
		if (validationResult == 3)
			return validationResult;
		
		File manifestFile = new File(manifestXML);
		File locationFile = new File(repoLocation);
		
		ManifestMerger manifestMerger = new ManifestMerger();
		// The output name is passed as given, not turned into an absolute path like the two
		// inputs.
		File mergeResult = manifestMerger.merge(manifestFile.getAbsolutePath(), locationFile.getAbsolutePath(), mergedManifestXML);
	
		// A null result from the merger counts as failure and gives exit code 3.
		if (mergeResult == null) {
			err(null, Messages.ManifestMerge_2, null);
			return 3;
		}
		
		return RESULT_OK;
	}

	private void initialize(String[] args) throws Exception {
		Properties props = new Properties();
		try (FileInputStream is = new FileInputStream(args[0])) {
			props.load(is);
		}

		manifestXML = getProperty(props, PROP_MANIFEST_XML);
		repoLocation = getProperty(props, PROP_GIT_REPO_LOCATION);
		mergedManifestXML = getProperty(props, PROP_MERGED_MANIFEST_XML);
				
		outProperties(props);
	}	

	private int validateProperties() throws FileNotFoundException, JAXBException, IOException {
		// Each of the three properties is required; the first one that is null is reported by its
		// key name.
		if (manifestXML == null) {
			err(null, NLS.bind(Messages.ManifestMerge_4, PROP_MANIFEST_XML), null);
			return 3;
		}
		
		if (repoLocation == null) {
			err(null, NLS.bind(Messages.ManifestMerge_4, PROP_GIT_REPO_LOCATION), null);
			return 3;
		}
		
		if (mergedManifestXML == null) {
			err(null, NLS.bind(Messages.ManifestMerge_4, PROP_MERGED_MANIFEST_XML), null);
			return 3;
		}
				
		File manifestFile = new File(manifestXML);
		File locationFile = new File(repoLocation);
		String manifestFileDir = manifestFile.getAbsoluteFile().getParent();
		// A plain string prefix test: for repository /r, manifest /r/sdk/m.xml has parent /r/sdk
		// and passes.
		if (!manifestFileDir.startsWith(locationFile.getAbsolutePath().toString())) {
			err(null, NLS.bind(Messages.ManifestMerge_3, manifestFile.getName()), null);
			return 3;
		}

		// A true result means the manifest has validation errors, so the command stops before
		// merging.
		if (SDKManifest.checkManifestValidationErrors(manifestXML)) {
			err(null, NLS.bind(Messages.ManifestMerge_1, manifestFile.getName()), null);
			return 3;
		}
		
		return RESULT_OK;
	}
	
	@Override
	public String getId() {
		return RUNNER_ID;
	}
	
	@Override
	public String help() {
		return super.helpInternal("doc/" + RUNNER_ID + ".properties");
	}
	
	@Override
	public String brief() {
		return getId() + "\t" + Messages.ManifestMerge_0;
	}

}
