package com.ralvelor.mcuxpresso.core.datamodels.ui;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKP2SiteImportJob;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.core.IProvisioningAgentProvider;
import org.eclipse.equinox.p2.core.ProvisionException;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.IProfileRegistry;
import org.eclipse.equinox.p2.metadata.IArtifactKey;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.p2.metadata.expression.SimplePattern;
import org.eclipse.equinox.p2.query.IQuery;
import org.eclipse.equinox.p2.query.IQueryResult;
import org.eclipse.equinox.p2.query.QueryUtil;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepository;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepositoryManager;
import org.eclipse.equinox.p2.repository.metadata.IMetadataRepository;
import org.eclipse.equinox.p2.repository.metadata.IMetadataRepositoryManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IStartup;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Runs once per configuration at startup. It looks for an older installation next to this one or
 * in the shared install, finds the SDK plugins there whose requirements the running profile meets,
 * and asks the user whether to import them.
 */
public class PluginImporter implements IStartup {

	private static final String CONFIG_INI = "configuration" + File.separator + "config.ini";
	private static final String P2_PROFILE_PROPERTY = "eclipse.p2.profile";

	private static final String MIGRATE_DIALOG_TEXT = Messages.PluginImporter_0;
	private static final String MIGRATE_DIALOG_TITLE = Messages.PluginImporter_1;
	private static final String IMPORT_JOB_NAME = Messages.PluginImporter_2;
	private static final String FAILED_IMPORT = Messages.PluginImporter_3;
	private static final String SKIP_IMPORT_DEVELOP = Messages.PluginImporter_4;

	private static final String IMPORT_PLUGIN_SDKS_PREF = "com.ralvelor.mcuxpresso.core.datamodels.ui.pluginSDKsImported"; //$NON-NLS-1$

	private static final String MCUX_INSTALL_REGEX = "MCUXpressoIDE_([0-9]+\\.[0-9]+\\.[0-9]+)_([0-9]+)(_.*)?"; //$NON-NLS-1$

	private static final Path P2_REPO_RELATIVE_PATH = Path.of("p2","org.eclipse.equinox.p2.engine","profileRegistry");

	@Override
	public void earlyStartup() {
		// isFirstRun writes the flag as a side effect, so the import is attempted only once, even
		// if the job below fails.
		if (!isFirstRun()) {
			return;
		}

		// Schedule a job to perform the import
		Job job = new Job(IMPORT_JOB_NAME) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					importPlugins();
				} catch (Exception e) {
					Reporter.log(e);
					return Status.error(FAILED_IMPORT, e);
				}
				return Status.OK_STATUS;
			}
		};
		job.schedule();
	}

	private boolean isFirstRun() {
		// Check the preference to determine if the importer ran before
		IEclipsePreferences preferences = ConfigurationScope.INSTANCE.getNode("com.ralvelor.mcuxpresso.core.datamodels.ui"); //$NON-NLS-1$
		// An unset preference reads as true. It is set to false before returning, so later starts
		// skip the import.
		boolean firstRun = preferences.getBoolean(IMPORT_PLUGIN_SDKS_PREF, true);
		preferences.putBoolean(IMPORT_PLUGIN_SDKS_PREF, false);
		// If the flush fails, the false value may not persist and the import can run again on the
		// next start.
		try {
			preferences.flush();
		} catch (BackingStoreException e) {
			Reporter.log(e);
		}

		return firstRun;
	}

	/**
	 * The tracker is opened only to fetch the current agent. The result is null when no
	 * IProvisioningAgent service is registered.
	 */
	private IProvisioningAgent getProvisioningAgent() {
		BundleContext context = Activator.getDefault().getBundle().getBundleContext();
		ServiceTracker<IProvisioningAgent, IProvisioningAgent> tracker = new ServiceTracker<IProvisioningAgent, IProvisioningAgent>(context, IProvisioningAgent.class, null);
		tracker.open();
		IProvisioningAgent provisioningAgent = tracker.getService();
		tracker.close();
		return provisioningAgent;
	}

	/**
	 * The eclipse.p2.profile system property names the running profile, with SELF as the fallback.
	 * Returns null when the registry service or the profile is absent.
	 */
	private IProfile getCurrentProfile(IProvisioningAgent provisioningAgent) {
		IProfileRegistry profileRegistry = (IProfileRegistry) provisioningAgent.getService(IProfileRegistry.SERVICE_NAME);
		if (profileRegistry != null) {
			String selfID = System.getProperty(P2_PROFILE_PROPERTY);
			if (selfID == null) {
				selfID = IProfileRegistry.SELF;
			}
			return profileRegistry.getProfile(selfID);
		}
		return null;
	}

	public void importPlugins() throws ProvisionException {
		File currentIDEHome = Utils.getIDEHome().toFile().getParentFile().getParentFile();

		// Obtain the location of the shared install
		File commonInstallPath = new File(Utils.getNXPInstallationPath());

		// Create a List of Files with the Home installation first
		List<File> searchPaths;

		// When the home directory and the shared install are the same, it is listed once so its
		// entries are not scanned twice. The home directory always comes first, which lets its
		// candidates win ties in findImportSource.
		if (currentIDEHome.equals(commonInstallPath)) {
			searchPaths = Arrays.asList(new File[] { currentIDEHome });
		} else {
			searchPaths = Arrays.asList(new File[] { currentIDEHome, commonInstallPath });
		}

		File targetInstall = findImportSource(searchPaths);
		if (targetInstall == null) {
			return;
		}

		// Get the current agent so we can get the current profile
		IProvisioningAgent provisioningAgent = getProvisioningAgent();

		IProfile profile = getCurrentProfile(provisioningAgent);

		// Outside development mode a null profile is not caught here.
		if (Platform.inDevelopmentMode() && profile == null) {
			// We're running in development mode, just skip import
			Reporter.log(SKIP_IMPORT_DEVELOP);
			return;
		}

		// Find all the SDK plugins in the old installation
		List<IInstallableUnit> units = getSDKIUnits(profile, targetInstall.toPath());

		// Get a list of the artifact keys
		final List<IArtifactKey> artifacts = new ArrayList<>();
		for (IInstallableUnit iu : units) {
			for (IArtifactKey artifact : iu.getArtifacts()) {
				// Only osgi.bundle artifacts are migrated; artifacts with other classifiers are
				// dropped.
				if ("osgi.bundle".equals(artifact.getClassifier())) {
					artifacts.add(artifact);
				}
			}
		}

		// If there are no plugins to be migrated, leave
		if (artifacts.isEmpty()) {
			return;
		}

		IProvisioningAgent agentExternal = createAgentExternal(targetInstall.toURI());
		final IArtifactRepositoryManager artifactRepoManager = agentExternal.getService(IArtifactRepositoryManager.class);
		// The repository is loaded before the dialog, so a load failure throws inside the job and
		// no prompt appears.
		final IArtifactRepository artifactRepository = artifactRepoManager.loadRepository(targetInstall.toURI(), new NullProgressMonitor());

		// Ask the user if they want to migrate the plugin SDKs
		Display.getDefault().asyncExec(() -> {
			Shell shell = Display.getCurrent().getActiveShell();

			boolean accepted = MessageDialog.openConfirm(shell, MIGRATE_DIALOG_TITLE,
					NLS.bind(MIGRATE_DIALOG_TEXT, targetInstall.toString()));
			if (accepted) {
				SDKP2SiteImportJob sdkImportJob = new SDKP2SiteImportJob(IMPORT_JOB_NAME, artifacts, artifactRepository, targetInstall.toString());
				sdkImportJob.setUser(true);
				sdkImportJob.setSystem(false);
				sdkImportJob.schedule();
			}
		});
	}

	/**
	 * Returns the source install's IUs whose IDs start with com.ralvelor.mcuxpresso.sdk.sdk and whose
	 * every requirement is matched by some IU in the running profile. The result can be empty.
	 */
	public List<IInstallableUnit> getSDKIUnits(IProfile profile, Path installPath) throws ProvisionException {
		IProvisioningAgent agent = createAgentExternal(installPath.resolve("p2").toUri());
		IMetadataRepositoryManager sourceMetadataRepoManager = ((IMetadataRepositoryManager) agent.getService(IMetadataRepositoryManager.SERVICE_NAME));

		String profileID = getP2ProfileId(installPath.toString());

		// Get the path to repository metadata for the profile we are looking for
		URI repositoryLocation = getMetadataRepositoryPath(installPath, profileID).toUri();

		IMetadataRepository metadataRepository = sourceMetadataRepoManager.loadRepository(repositoryLocation, new NullProgressMonitor());

		// Build a query for all the SDK IUs
		SimplePattern sdkPattern = SimplePattern.compile("com\\.nxp\\.mcuxpresso\\.sdk\\.sdk*"); //$NON-NLS-1$
		IQuery<IInstallableUnit> sdkQuery = QueryUtil.createMatchQuery("id ~= $0", new Object[] { sdkPattern }); //$NON-NLS-1$
		IQueryResult<IInstallableUnit> result = metadataRepository.query(sdkQuery, new NullProgressMonitor());

		// Build a query to check if the requirements for each IU are satisfied
		List<IInstallableUnit> units = Arrays.asList(result.toArray(IInstallableUnit.class));
		// Here everything is the queryable the query runs on, which is the running profile. An SDK
		// IU needing a bundle that profile lacks is filtered out.
		IQuery<IInstallableUnit> requirementCheckQuery = QueryUtil.createQuery("$0.select(iu | iu.requirements.all(rc | everything.exists(t | t ~= rc)))", new Object[] { units }); //$NON-NLS-1$

		// Perform the query to get the SDKs that satisfy the requirements
		return Arrays.asList(profile.query(requirementCheckQuery, new NullProgressMonitor()).toArray(IInstallableUnit.class));
	}

	private Path getMetadataRepositoryPath(Path install, String profileID) {
		// Example: <install>/p2/org.eclipse.equinox.p2.engine/profileRegistry/<profileID>.profile.
		return install.resolve(P2_REPO_RELATIVE_PATH).resolve(profileID + ".profile");
	}

	/**
	 * Example: "MCUXpressoIDE_11.8.0_1165" gives 11.8.0.1165, and an optional "_suffix" is
	 * ignored. A name that does not match gives null. A number too large for an int makes
	 * parseVersion throw.
	 */
	private Version ideToVersion(File file) {
		Pattern pattern = Pattern.compile(MCUX_INSTALL_REGEX);
		Matcher matcher = pattern.matcher(file.getName());
		if (!matcher.matches()) {
			// Doesn't look like a MCUXpresso installation directory
			return null;
		}
		String version = matcher.group(1);
		String qualifier = matcher.group(2);

		// Construct a Version from the string version and qualifier
		return Version.parseVersion(version + "." + qualifier);
	}

	/**
	 * Picks a candidate whose version equals the startup workspace version if one exists.
	 * Otherwise it picks the newest candidate below the running IDE. Example: running 11.9.0.2000,
	 * candidates 11.7.0.9198 and 11.8.0.1165, no workspace version: 11.8.0.1165 is chosen.
	 */
	private File findImportSource(List<File> searchPaths) {
		// Get the version of the MCUXpresso IDE used to create the startup workspace
		Version workspaceVersion = SDKManifestProvider.getStartupWorkspaceVersion();
		// Get the version of the IDE
		Version currentIDEVersion = Version.parseVersion(Utils.getProductVersion() + "." + Utils.getBuild());

		Version maxVersion = Version.emptyVersion;
		File finalFile = null;

		// Collect all the potential files that could be of interest
		List<File> candidateFiles = searchPaths.stream()
				.filter(dir -> dir.exists() && dir.isDirectory())
				.flatMap(dir -> Arrays.stream(dir.listFiles())).toList();

		// Iterate through the files and check if they look like MCUXpresso directories
		for (File candidateFile : candidateFiles) {
			Version candidateVersion = ideToVersion(candidateFile);
			if (candidateVersion == null) {
				continue;
			}

			// The IDE we are migrating from shouldn't be newer
			if (candidateVersion.compareTo(currentIDEVersion) >= 0) {
				continue;
			}

			// An exact workspace match ends the search, even if newer candidates follow.
			if (workspaceVersion != null && candidateVersion.equals(workspaceVersion)) {
				finalFile = candidateFile;
				break;
			} else if (candidateVersion.compareTo(maxVersion) > 0) {
				maxVersion = candidateVersion;
				finalFile = candidateFile;
			}
		}

		if (finalFile == null) {
			return null;
		}
		// The p2 data sits in the "ide" subdirectory of the chosen installation.
		return new File(finalFile, "ide"); //$NON-NLS-1$
	}

	/**
	 * Get a provisioning agent for a p2 install at a given location
	 *
	 * @param uri - The location of a p2 install
	 * @return The resulting IProvisioningAgent
	 * @throws ProvisionException
	 */
	private IProvisioningAgent createAgentExternal(final URI uri) throws ProvisionException {
		BundleContext ctx = Activator.getDefault().getBundle().getBundleContext();

		ServiceReference<?> providerRef = ctx.getServiceReference(IProvisioningAgentProvider.SERVICE_NAME);
		IProvisioningAgentProvider provider = (IProvisioningAgentProvider) ctx.getService(providerRef);
		ctx.ungetService(providerRef);

		return provider.createAgent(uri);
	}

	/**
	 * Get the p2 profile ID for an installation at a given path
	 *
	 * @param installPath - The path to a p2 install
	 * @return The configured profile ID
	 */
	String getP2ProfileId(String installPath) {
		// Get the config parameters for the installation
		File config = new File(installPath, CONFIG_INI);
		Properties properties = new Properties();
		// Reads <install>/configuration/config.ini. Returns null if the file cannot be read or
		// lacks eclipse.p2.profile.
		try (FileInputStream input = new FileInputStream(config)) {
			properties.load(input);
		} catch (IOException e) {
			Reporter.log(e);
			return null;
		}

		return properties.getProperty(P2_PROFILE_PROPERTY);
	}

}
