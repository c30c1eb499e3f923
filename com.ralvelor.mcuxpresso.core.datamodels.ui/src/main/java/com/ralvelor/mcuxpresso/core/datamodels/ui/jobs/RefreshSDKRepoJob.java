/*
 * Refreshes a cached view of a remote p2 SDK update site as a background job and publishes the
 * result in static fields that other code reads through getCategories, getArtifactRepository,
 * isRefreshing and error. run resolves the site URI from preferences, registers it with the
 * artifact and metadata repository managers, collects installed IUs and their requirements from
 * the running profile, then refreshes and loads both repositories. It walks the site's categories,
 * keeps only Processors and Boards, and for each member feature descends through its required
 * bundles and their osgi.bundle artifacts into processArtifactFromBundle, which builds one
 * SDKPluginInfo per matching bundle property and adds it to the category. Installed, update and
 * available flags come from comparing versions against installed IUs and local SDK manifests.
 * Because the category map, repository, error text and refreshing flag are static, every instance
 * and caller shares the state of the most recent run.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.jobs;

import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.automation.AutomationPreferences;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKVersion;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKHandlingUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.ShutdownJobCanceler;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKBoardsPluginCategory;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKPluginCategory;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKPluginInfo;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKProcessorsPluginCategory;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.equinox.internal.p2.metadata.IRequiredCapability;
import org.eclipse.equinox.internal.p2.ui.ProvUI;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.core.IProvisioningAgentProvider;
import org.eclipse.equinox.p2.core.ProvisionException;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.IProfileRegistry;
import org.eclipse.equinox.p2.metadata.IArtifactKey;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.p2.metadata.IRequirement;
import org.eclipse.equinox.p2.metadata.Version;
import org.eclipse.equinox.p2.metadata.expression.ExpressionUtil;
import org.eclipse.equinox.p2.operations.ProvisioningSession;
import org.eclipse.equinox.p2.query.IQuery;
import org.eclipse.equinox.p2.query.IQueryResult;
import org.eclipse.equinox.p2.query.QueryUtil;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepository;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepositoryManager;
import org.eclipse.equinox.p2.repository.metadata.IMetadataRepository;
import org.eclipse.equinox.p2.repository.metadata.IMetadataRepositoryManager;
import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class RefreshSDKRepoJob extends Job {
	private static final String TASK_NAME = Messages.RefreshSDKRepoJob_0;

	private ProvisioningSession session;
	private URI siteURI;

	private IArtifactRepositoryManager artifactsManager;
	private IMetadataRepositoryManager metadataManager;

	/**
	 * Shared by all instances and refilled on each run; insertion order keeps categories in the
	 * order they were first met on the site, which getCategories keeps in its copy.
	 */
	private static Map<String, SDKPluginCategory> remoteArtifactsCategories = new LinkedHashMap<String, SDKPluginCategory>();

	/**
	 * IUs installed at the start of run; processArtifactFromBundle compares remote bundle and
	 * feature versions against them.
	 */
	private Set<IInstallableUnit> installedFeatures;
	private SDKHandlingUtils.ISDKInstallCallback callback;
	/**
	 * Filled by findRequirements before any bundle is checked; processPluginsForFeature tests each
	 * remote bundle's capability requirements against this set, so it must be assigned before
	 * processRemoteFeatures runs.
	 */
	private Set<IInstallableUnit> installedRequirements;
	private static IArtifactRepository remoteArtifactsRepo;
	/**
	 * Holds a failure message only for non-user jobs, where nothing is reported directly; run
	 * resets it to null at its start, so error() reflects the latest run.
	 */
	private static String lastError = null;

	/**
	 * Set true while run works and cleared in its finally block, so it turns false on success,
	 * cancel and error alike.
	 */
	private static boolean refreshing = false;
	private static final long SHUTDOWN_TIMEOUT = 5;

	/**
	 * The constructor resolves the site once so getSiteURI works before scheduling; run resolves
	 * it again to pick up preference changes.
	 */
	public RefreshSDKRepoJob() {
		super(TASK_NAME);
		updateSiteURI();
	}

	private void updateSiteURI() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String location = store.getString("sdk.install.update.site"); //$NON-NLS-1$
		// SDK update site missing in preferences -> reset it to default
		if (location == null || location.isEmpty()) {
			store.setToDefault("sdk.install.update.site"); //$NON-NLS-1$
			location = "https://sdk-updates.example/eclipse/sdk"; //$NON-NLS-1$
		}
		if (location != null && !location.startsWith("http") && //$NON-NLS-1$
				!location.startsWith("ftp") && !location.startsWith("file")) {
			location = "file:///" + location.replace("\\", "/").replace(" ", "%20"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		try {
			siteURI = new URI(location);
		} catch (Exception e1) {
			Reporter.log(e1);
			// isUser comes from Job: user jobs report through the error reporter, system jobs only
			// store the message for error() to return.
			if (isUser()) {
				Reporter.reportError("com.ralvelor.mcuxpresso.core.datamodels.ui", com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages.InstallSDKsCommand_4); //$NON-NLS-1$
			} else {
				lastError = com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages.InstallSDKsCommand_4;
			}

		}
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {

		new ShutdownJobCanceler(this, SHUTDOWN_TIMEOUT).register();
		monitor.beginTask(TASK_NAME, 5);

		// The session is fetched on every run so the repository managers below belong to the
		// current default provisioning UI.
		session = ProvisioningUI.getDefaultUI().getSession();

		// try to update siteURI if preferences were changed
		updateSiteURI();

		refreshing = true;

		lastError = null;

		try {
			this.artifactsManager = ProvUI.getArtifactRepositoryManager(session);
			// Only add it if it's not already there.
			if (!artifactsManager.contains(siteURI)) {
				artifactsManager.addRepository(siteURI);
			}

			metadataManager = ProvUI.getMetadataRepositoryManager(session);
			if (!metadataManager.contains(siteURI)) {
				metadataManager.addRepository(siteURI);
			}

			IProgressMonitor subMonitor;
			monitor.setTaskName("Retrieving Installed SDK Plugins...");
			// Copied into a HashSet so the per-artifact loop can iterate it repeatedly; a
			// NullProgressMonitor keeps this step out of the job's progress.
			installedFeatures = new HashSet<IInstallableUnit>(SDKHandlingUtils.getInstalledIUs(new NullProgressMonitor()));
			monitor.worked(1);

			monitor.setTaskName("Retrieving Requirements for SDK Plugins...");
			installedRequirements = findRequirements(monitor);

			monitor.worked(1);
			monitor.setTaskName("Refreshing repositories...");
			// Refreshing before loading makes the manager read the site again instead of serving
			// its cached copy, so newly published SDKs appear.
			artifactsManager.refreshRepository(siteURI, SubMonitor.convert(monitor, 1));
			// Stored statically so getArtifactRepository can hand the loaded repository to other
			// code after the job ends.
			remoteArtifactsRepo = artifactsManager.loadRepository(siteURI, SubMonitor.convert(monitor, 1));

			metadataManager.refreshRepository(siteURI, SubMonitor.convert(monitor, 1));
			final IMetadataRepository remoteMetadataRepo = metadataManager.loadRepository(siteURI,
					SubMonitor.convert(monitor, 1));
			monitor.worked(1);

			// fetch categories/ directory entries in the remote repository
			monitor.setTaskName("Retrieving repository categories...");
			IQuery<IInstallableUnit> categoryQuery = QueryUtil.createIUCategoryQuery();
			IQueryResult<IInstallableUnit> remoteCategoryIUs = remoteMetadataRepo.query(categoryQuery,
					monitor); // query for categories

			// Categories from the previous refresh are disposed and removed before this run fills
			// the same static map; an early return on cancel leaves it partly filled for
			// getCategories.
			remoteArtifactsCategories.forEach((k, v) -> v.dispose());
			remoteArtifactsCategories.clear();

			PartSupportConfiguration.getInstance();

			for (Iterator<IInstallableUnit> remoteCategoryIt = remoteCategoryIUs.iterator(); remoteCategoryIt
					.hasNext();) {
				// Returning here still runs the finally block, so refreshing is cleared and the
				// callback fires, but setCategories is skipped.
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}

				IProgressMonitor subCatMonitor = SubMonitor.convert(monitor, 1);
				subCatMonitor.beginTask("Loading categories...", remoteCategoryIUs.toSet().size());

				IInstallableUnit remoteCategory = remoteCategoryIt.next();
				String categoryName = remoteCategory.getProperty(IInstallableUnit.PROP_NAME);

				// Only IUs flagged as categories are handled; any other entry is reported, with
				// its name appended for user jobs.
				if (QueryUtil.isCategory(remoteCategory)) { // filter categories
					SDKPluginCategory sdkPluginCategory = remoteArtifactsCategories.get(categoryName);

					// Only two category names are recognised, compared without case; any other
					// category is skipped without counting progress.
					if (sdkPluginCategory == null) {
						if ("Processors".equalsIgnoreCase(categoryName)) //$NON-NLS-1$
							sdkPluginCategory = new SDKProcessorsPluginCategory(siteURI);
						else if ("Boards".equalsIgnoreCase(categoryName)) //$NON-NLS-1$
							sdkPluginCategory = new SDKBoardsPluginCategory(siteURI);
						else
							continue;
					}
					// Stored under the category object's own name, while the lookup above uses the
					// site's category name.
					remoteArtifactsCategories.put(sdkPluginCategory.getName(), sdkPluginCategory);

					String message = NLS.bind("Loading SDK repo category ''{0}''", remoteCategory);
					Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", message); //$NON-NLS-1$

					IQuery<IInstallableUnit> retrieveRemoteFeatureIUs = QueryUtil.createIUCategoryMemberQuery(remoteCategory);
					IQueryResult<IInstallableUnit> remoteFeatureIUs = remoteMetadataRepo
							.query(retrieveRemoteFeatureIUs, null); // query for features in the category

					// In automated debug mode the job ends as cancelled after the first recognised
					// category is registered, before any of its features are read.
					if (AutomationPreferences.isDebugAutomated()) {
						return Status.CANCEL_STATUS;
					}

					subMonitor = SubMonitor.convert(subCatMonitor, 1);
					try {
						// Takes major.minor.micro of the first feature in the category, e.g.
						// 2.15.0, formatted by SDKVersion for the progress label; an empty
						// category makes next() throw, so the catch uses a label without a
						// version.
						Version version = remoteFeatureIUs.toUnmodifiableSet().iterator().next().getVersion();
						String versionString = version.getSegment(0) + "." + version.getSegment(1) + "."
								+ version.getSegment(2);
						versionString = new SDKVersion(versionString).toString();
						subMonitor.beginTask("Loading SDKs from category " + categoryName + " (" + versionString
								+ ")...", remoteFeatureIUs.toSet().size());
					} catch (Exception e) {
						subMonitor.beginTask("Loading SDKs from category " + categoryName + "...",
								remoteFeatureIUs.toSet().size());
					}

					processRemoteFeatures(remoteFeatureIUs, sdkPluginCategory, remoteMetadataRepo, remoteArtifactsRepo,
							subMonitor); // inspect features for bundles

					subMonitor.done();

				} else {
					// report error
					if (isUser()) {
						Reporter.reportError("com.ralvelor.mcuxpresso.core.datamodels.ui", com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages.InstallSDKsCommand_3 + categoryName); //$NON-NLS-1$
					} else {
						lastError = com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages.InstallSDKsCommand_3;
					}
				}

				subCatMonitor.worked(1);
			}

			monitor.worked(1);
			setCategories(remoteArtifactsCategories);

		} catch (OperationCanceledException e) {
			return Status.CANCEL_STATUS;
		} catch (Exception e) {
			Reporter.log(e);
			if (isUser()) {
				Reporter.reportError("com.ralvelor.mcuxpresso.core.datamodels.ui", com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages.InstallSDKsCommand_4); //$NON-NLS-1$
			} else {
				lastError = com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages.InstallSDKsCommand_4;
			}
			return Status.CANCEL_STATUS;
		} finally {
			refreshing = false;

			monitor.done();

			// The callback runs after every outcome, including cancel and failure, and after
			// refreshing is false; its exceptions are only logged so they cannot change the
			// returned status.
			if (callback != null) {
				try {
					callback.execute();
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
		}

		return Status.OK_STATUS;
	}

	/**
	 * The map passed in is the static map itself, so the assignment keeps the same object;
	 * refreshing is cleared here and again in the finally block.
	 */
	private void setCategories(Map<String, SDKPluginCategory> categories) {
		remoteArtifactsCategories = categories;
		refreshing = false;
	}

	/**
	 * Returns a new list so callers can change it without touching the shared map; the category
	 * objects themselves are shared.
	 */
	public static List<SDKPluginCategory> getCategories() {
		return new ArrayList<>(remoteArtifactsCategories.values());
	}

	public static boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Only group IUs, that is features, go on to bundle processing, and each IU adds one unit of
	 * work whether processed or not. Cancellation and automated debug mode stop the loop before
	 * the current IU is handled.
	 */
	private void processRemoteFeatures(IQueryResult<IInstallableUnit> remoteFeatures,
			SDKPluginCategory pluginCategory, IMetadataRepository remoteMetadataRepo,
			IArtifactRepository remoteArtifactsRepo, IProgressMonitor monitor) {

		for (Iterator<IInstallableUnit> featureIt = remoteFeatures.iterator(); featureIt.hasNext();) {
			final IInstallableUnit remoteFeature = featureIt.next();

			String message = NLS.bind("Loading SDK ''{0}''", remoteFeature);
			monitor.subTask(message);

			message = NLS.bind("Loading SDK feature ''{0}''", remoteFeature);
			Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", message); //$NON-NLS-1$

			if (monitor.isCanceled()) {
				return;
			}

			if (AutomationPreferences.isDebugAutomated()) {
				return;
			}

			if (QueryUtil.isGroup(remoteFeature)) {
				processPluginsForFeature(remoteFeature, pluginCategory, remoteMetadataRepo, remoteArtifactsRepo,
						monitor);
			} else {
				message = NLS.bind("Feature ''{0}'' is not a group", remoteFeature);
				Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", message); //$NON-NLS-1$
			}

			monitor.worked(1);
		}

	}

	/**
	 * Uses an agent for the running system, from the null location, and its _SELF_ profile. For
	 * each installed IU it finds profile IUs that satisfy any of that IU's requirements and also
	 * carry the fixed datamodels id, since the compound query with true requires both. The union
	 * is the installed copies of that plugin that some installed IU depends on; without a profile
	 * the set is empty.
	 */
	@SuppressWarnings("restriction")
	private Set<IInstallableUnit> findRequirements(IProgressMonitor monitor) throws ProvisionException, URISyntaxException {
		URI location = null;
		BundleContext ctx = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
		ServiceReference<IProvisioningAgentProvider> ref = ctx
				.getServiceReference(IProvisioningAgentProvider.class);

		Set<IInstallableUnit> result = new HashSet<>();

		IProvisioningAgentProvider agentProvider = ctx
				.getService(ref);
		IProvisioningAgent provisioningAgent = agentProvider.createAgent(location);
		IProfileRegistry profileRegistry = (IProfileRegistry) provisioningAgent
				.getService(IProfileRegistry.SERVICE_NAME);
		IProfile p2Profile = profileRegistry.getProfile("_SELF_"); //$NON-NLS-1$

		IQuery<IInstallableUnit> query = QueryUtil.createIUAnyQuery();

		if (p2Profile != null) {
			IQueryResult<IInstallableUnit> queryResult = p2Profile.available(query,
					SubMonitor.convert(monitor));

			org.eclipse.core.runtime.SubMonitor subMonitor = SubMonitor.convert(monitor);

			subMonitor.beginTask("Finding requirements...", queryResult.toSet().size());

			for (IInstallableUnit feature : queryResult.toSet()) {
				IQuery<IInstallableUnit> bundlesQuery = QueryUtil
						.createMatchQuery(ExpressionUtil.parse("$0.exists(r | this ~= r)"), new Object[] { feature.getRequirements() }); // query for bundles in features

				IQuery<IInstallableUnit> pluginQuery = QueryUtil
						.createIUQuery("com.ralvelor.mcuxpresso.core.datamodels");

				IQuery<IInstallableUnit> compound = QueryUtil.createCompoundQuery(bundlesQuery, pluginQuery, true);

				IQueryResult<IInstallableUnit> bundles = p2Profile.available(compound, null);

				result.addAll(bundles.toSet());
				subMonitor.worked(1);
			}

			subMonitor.done();

		}
		return result;
	}

	/**
	 * Only requirements of type IRequiredCapability are checked; other kinds count as met. Each
	 * checked requirement needs at least one candidate that satisfies it, and the first unmet one
	 * ends the scan with false. A unit with no such requirements passes even for an empty
	 * candidate list, while any capability requirement fails against one.
	 */
	protected boolean isIURequirementsSatisfied(IInstallableUnit unit, List<IInstallableUnit> candidates) {
		boolean satisfied = true;
		for (Iterator<IRequirement> requirements = unit.getRequirements().iterator(); requirements
				.hasNext();) {
			IRequirement requirement = requirements.next();
			if (requirement instanceof IRequiredCapability) {
				boolean requirementSatisfied = false;
				for (IInstallableUnit candidate : candidates) {
					if (candidate.satisfies(requirement)) {
						requirementSatisfied = true;
						break;
					}
				}
				if (!requirementSatisfied) {
					satisfied = false;
					break;
				}
			}
		}
		return satisfied;
	}

	/**
	 * Finds repository IUs that satisfy any requirement of the feature, that is its member
	 * bundles, and keeps those whose capability requirements are met by installedRequirements; the
	 * rest are logged and skipped. Each kept bundle's artifacts are then handled one by one.
	 */
	private void processPluginsForFeature(IInstallableUnit remoteFeature,
			SDKPluginCategory pluginCategory, IMetadataRepository remoteMetadataRepo,
			IArtifactRepository remoteArtifactsRepo, IProgressMonitor monitor) {

		IQuery<IInstallableUnit> bundlesQuery = QueryUtil
				.createMatchQuery(ExpressionUtil.parse("$0.exists(r | this ~= r)"), new Object[] { remoteFeature.getRequirements() }); // query for bundles in features
		IQueryResult<IInstallableUnit> bundles = remoteMetadataRepo.query(bundlesQuery, null); // query for bundles in features

		for (Iterator<IInstallableUnit> bundlesIt = bundles.iterator(); bundlesIt.hasNext();) {
			final IInstallableUnit bundle = bundlesIt.next();

			String message = NLS.bind("Loading SDK plugin ''{0}''", bundle);
			Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", message); //$NON-NLS-1$

			// The set is copied into a new list for every bundle because the check takes a List.
			if (!isIURequirementsSatisfied(bundle, new ArrayList<>(installedRequirements))) {
				message = NLS.bind(
						Messages.RefreshSDKRepoJob_1,
						new Object[] { bundle, installedRequirements, bundle.getRequirements() });

				Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", message); //$NON-NLS-1$
				continue;
			}

			if (AutomationPreferences.isDebugAutomated()) {
				return;
			}

			Collection<IArtifactKey> artifacts = bundle.getArtifacts();
			// A bundle without artifacts is only logged; the loop below then does nothing for it.
			if (artifacts.isEmpty()) {
				message = NLS.bind("No artifacts found for SDK plugin ''{0}''", bundle);
				Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", message); //$NON-NLS-1$
			}
			for (IArtifactKey artifact : artifacts) {
				if (monitor.isCanceled()) {
					return;
				}

				if (AutomationPreferences.isDebugAutomated()) {
					return;
				}

				processArtifactFromBundle(artifact, bundle, pluginCategory, remoteMetadataRepo, remoteArtifactsRepo,
						remoteFeature, monitor);
			}
		}

	}

	private void processArtifactFromBundle(IArtifactKey artifact, IInstallableUnit bundle,
			SDKPluginCategory pluginCategory, IMetadataRepository remoteMetadataRepo,
			IArtifactRepository remoteArtifactsRepo, IInstallableUnit remoteFeature, IProgressMonitor monitor) {

		// Only OSGi bundle artifacts are turned into plugins; artifacts with any other classifier
		// are ignored.
		if (!"osgi.bundle".equals(artifact.getClassifier())) { //$NON-NLS-1$
			return;
		}

		String message = NLS.bind("Loading SDK artifact ''{0}''", artifact);
		Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", message); //$NON-NLS-1$

		Set<String> p2BundleProperties = bundle.getProperties().keySet();

		// Each property key that fully matches the category's regex yields its own SDKPluginInfo,
		// with capture group 1 as the index passed to fillData; a bundle with two matching keys
		// gives two entries.
		for (Iterator<String> p2BundlePropertiesIt = p2BundleProperties.iterator(); p2BundlePropertiesIt.hasNext();) {
			if (monitor.isCanceled()) {
				return;
			}

			if (AutomationPreferences.isDebugAutomated()) {
				return;
			}

			String currentProperty = p2BundlePropertiesIt.next();
			final Pattern regex = Pattern.compile(pluginCategory.getRegex());
			final Matcher matcher = regex.matcher(currentProperty);
			if (matcher.matches()) {
				String index = matcher.group(1); // group 1 contains the property index

				Map<String, String> properties = bundle.getProperties();

				// Built from the artifact's first three segments, so a qualifier is dropped:
				// 2.15.0.v123 becomes 2.15.0 before SDKVersion formats it.
				String version = artifact.getVersion().getSegment(0) + "." + artifact.getVersion().getSegment(1) + "." + artifact.getVersion().getSegment(2);
				version = new SDKVersion(version).toString();

				SDKPluginInfo plugin = new SDKPluginInfo(pluginCategory, artifact.getId(), remoteFeature,
						bundle.getProperty(IInstallableUnit.PROP_NAME), version, artifact);

				// Matches the bundle id first and, only if that differs, the containing feature
				// id. A lower installed version, e.g. 2.14.0 against remote 2.15.0, gives a
				// negative compare and marks an update; an equal one marks installed and clears
				// update; a newer installed version stops the scan with the flags set so far.
				for (Iterator<IInstallableUnit> installedFeatureIterator = installedFeatures.iterator(); installedFeatureIterator
						.hasNext();) {
					IInstallableUnit installed = installedFeatureIterator.next();

					Integer compare = null;

					// try to find user site bundles
					if (installed.getId().equals(bundle.getId())) {
						compare = installed.getVersion().compareTo(bundle.getVersion());
					} else {
						// try to match the containing feature
						if (installed.getId().equals(remoteFeature.getId())) {
							compare = installed.getVersion().compareTo(remoteFeature.getVersion());
						}
					}
					if (compare == null) {
						continue;
					}
					if (compare < 0) {
						plugin.setUpdate(true);
					} else {
						if (compare == 0) {
							plugin.setInstalled(true);
							plugin.setUpdate(false);
						} else {
							// installed version is newer than the remote one
							break;
						}
					}
				}
				// check availability and update flags against the local SDK manifests

				if (!plugin.isInstalled()) {
					// Only for plugins not found installed: available means a local manifest with
					// exactly the plugin version exists, and update is recomputed as plugin
					// version above the newest manifest, overriding the flag set above. With
					// manifests 2.13.0 and 2.14.0 and plugin 2.15.0, available stays false and
					// update becomes true.
					List<ISDKManifest> sdks = SDKManifestProvider.getManifestsDB(plugin.getPluginName());
					// A null result leaves the flags as the installed-IU loop set them.
					if (sdks != null) {
						ISDKManifest latestVersionSDKManifest = sdks.stream()
                                .max((m1, m2) -> m1.getVersion().compareTo(m2.getVersion()))
                                .orElse(null);
						ISDKManifest sameVersionSDKManifest = sdks.stream()
								.filter(manifest -> org.osgi.framework.Version.parseVersion(plugin.getPluginVersion())
										.compareTo(manifest.getVersion()) == 0)
								.findAny()
								.orElse(null);
						if (sameVersionSDKManifest != null) {
							plugin.setAvailable(true);
						}
						if (latestVersionSDKManifest != null) {
							int compare = org.osgi.framework.Version.parseVersion(plugin.getPluginVersion()).compareTo(latestVersionSDKManifest.getVersion());
							plugin.setUpdate(compare > 0);
						}
					}
				}

				// A manifest from the Git provider also makes the plugin available and marks it as
				// a Git repository SDK, whatever the checks above found.
				plugin.setAvailable((plugin.isAvailable() || installedAsGitHubSDK(plugin)));
				plugin.setGitRepoSDK(installedAsGitHubSDK(plugin));

				// fillData gets the bundle properties and the matched index to complete the plugin
				// before it joins the category.
				pluginCategory.fillData(properties, plugin, remoteMetadataRepo, remoteArtifactsRepo, index,
						new NullProgressMonitor());

				pluginCategory.addPlugin(plugin);

				message = NLS.bind("Loading SDK plugin added ''{0}''", artifact.getId());
				Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels.ui", message); //$NON-NLS-1$
			}
		}

	}

	/**
	 * True exactly when SDKHandlingUtils finds a manifest for the plugin under the Git provider
	 * type.
	 */
	public static boolean installedAsGitHubSDK(SDKPluginInfo sdkPlugin) {
		if (SDKHandlingUtils.findSDKManifest(sdkPlugin, IGenericSdkProvider.ProviderType.PROVIDER_GIT) != null)
			return true;

		return false;
	}

	/**
	 * Must be set before the job runs; run calls it once from its finally block.
	 */
	public void setViewCallBack(SDKHandlingUtils.ISDKInstallCallback callback) {
		this.callback = callback;
	}

	/**
	 * Null after a run without failure, and also for user jobs, whose errors go to the reporter
	 * instead.
	 */
	public static String error() {
		return lastError;
	}

	public URI getSiteURI() {
		return siteURI;
	}

	/**
	 * Null until a run has loaded the site; a later run that fails before loading keeps the
	 * repository from the earlier load.
	 */
	public static IArtifactRepository getArtifactRepository() {
		return remoteArtifactsRepo;
	}

}
