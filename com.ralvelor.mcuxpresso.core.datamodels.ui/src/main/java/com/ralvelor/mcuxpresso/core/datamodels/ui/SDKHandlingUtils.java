package com.ralvelor.mcuxpresso.core.datamodels.ui;

import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshSDKRepoJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKDeleteJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.jobs.MutexRule;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKPluginCategory;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.types.SDKPluginInfo;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.equinox.internal.p2.core.helpers.ServiceHelper;
import org.eclipse.equinox.internal.p2.engine.CommitOperationEvent;
import org.eclipse.equinox.internal.p2.ui.ProvUI;
import org.eclipse.equinox.internal.provisional.p2.core.eventbus.IProvisioningEventBus;
import org.eclipse.equinox.internal.provisional.p2.core.eventbus.ProvisioningListener;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.core.IProvisioningAgentProvider;
import org.eclipse.equinox.p2.core.ProvisionException;
import org.eclipse.equinox.p2.engine.IProfile;
import org.eclipse.equinox.p2.engine.IProfileRegistry;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.p2.operations.ProvisioningJob;
import org.eclipse.equinox.p2.operations.ProvisioningSession;
import org.eclipse.equinox.p2.operations.UninstallOperation;
import org.eclipse.equinox.p2.query.IQuery;
import org.eclipse.equinox.p2.query.IQueryResult;
import org.eclipse.equinox.p2.query.QueryUtil;
import org.eclipse.equinox.p2.ui.Policy;
import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Static helpers for installing, uninstalling and deleting SDKs through p2 and the SDK manifest
 * providers.
 */
public class SDKHandlingUtils {

	public interface ISDKInstallCallback {
		public void execute() throws Exception;
	}

	/**
	 * Holds a one-shot callback. It is cleared only after execute returns normally, so a callback
	 * that throws stays set and runs again on the next commit event.
	 */
	public static class CommitOperationListener implements ProvisioningListener {

		private ISDKInstallCallback callback = null;

		public CommitOperationListener() {
			super();
		}

		/**
		 * Replaces any callback still pending.
		 */
		public void setCallback(ISDKInstallCallback callback) {
			this.callback = callback;
		}

		/***
		 * If the current call back instance is not null, call because we need to
		 * execute code post SDK installation. Otherwise just return, not to slow down
		 * InstalledPackagesView initialization (second time). After calling, set call
		 * back back to null.
		 */
		@Override
		public void notify(EventObject o) {
			if (callback != null) {
				if (o instanceof CommitOperationEvent) {
					try {
						callback.execute();
						callback = null;
					} catch (Exception ex) {
						Reporter.log(ex);
					}
				}

			}
		}

	}

	/**
	 * Retrieves all IUs available in the profile of the running installation.
	 *
	 * @param monitor
	 * @return
	 * @throws ProvisionException
	 */
	public static List<IInstallableUnit> getInstalledIUs(IProgressMonitor monitor) throws ProvisionException {
		// A null query selects every IU.
		return getInstalledIUs(null, monitor);
	}

	public static List<IInstallableUnit> getInstalledIUs(IQuery<IInstallableUnit> query, IProgressMonitor monitor)
			throws ProvisionException {
		List<IInstallableUnit> installedIUs = new ArrayList<>();
		BundleContext bundleCtx = Activator.getDefault().getBundle().getBundleContext();
		ServiceReference<IProvisioningAgentProvider> agentProviderRef = bundleCtx
				.getServiceReference(IProvisioningAgentProvider.class);
		IProvisioningAgentProvider agentProvider = bundleCtx.getService(agentProviderRef);
		IProvisioningAgent provisioningAgent = null;
		try {
			// With a null location, createAgent gives an agent for the running system. The profile is
			// IProfileRegistry.SELF ("_SELF_"). If it is absent, the list is empty.
			provisioningAgent = agentProvider.createAgent(null);
			IProfileRegistry profileRegistry = (IProfileRegistry) provisioningAgent
					.getService(IProfileRegistry.SERVICE_NAME);
			IProfile p2Profile = profileRegistry.getProfile("_SELF_"); //$NON-NLS-1$

			if (p2Profile != null) {
				IQuery<IInstallableUnit> actualQuery = (query != null) ? query : QueryUtil.createIUAnyQuery();
				IQueryResult<IInstallableUnit> queryResult = p2Profile.available(actualQuery, monitor);
				// toSet drops duplicates before they are copied into the list.
				installedIUs.addAll(queryResult.toSet());
			}
		} finally {
			if (provisioningAgent != null) {
				provisioningAgent.stop();
			}
			bundleCtx.ungetService(agentProviderRef);
		}
		return installedIUs;
	}

	/**
	 * For each selected plugin, the consumer receives every plugin with the same ID from the
	 * selected plugins' categories, including the selected instance itself. The consumer can
	 * therefore be called several times per selection.
	 */
	public static void processSDKPluginInfoItems(List<SDKPluginInfo> pluginSDKs,
			Consumer<SDKPluginInfo> sdkPluginConsumer) {
		// Collect all categories from the plugins
		Set<SDKPluginCategory> categories = pluginSDKs.stream().map(pluginSDK -> pluginSDK.getPluginCategory())
				.collect(Collectors.toSet());

		// Obtain all of the plugin instances from the collected categories
		List<SDKPluginInfo> allPlugins = categories.stream()
				.flatMap(category -> category.getPlugins().stream())
				.collect(Collectors.toList());

		// Iterate through the selected plugin SDKs and stream through all of the
		// discovered plugin option items to find matching IDs. Supply the consumer with
		// the matching Plugin instances.
		pluginSDKs.stream().forEach(pluginSDK -> {
			// parallelStream can call the consumer from several threads in no fixed order, so the
			// consumer must tolerate concurrent calls.
			allPlugins.parallelStream()
			.filter(_plugin -> _plugin.getPluginId().equals(pluginSDK.getPluginId()))
			.forEach(_plugin -> sdkPluginConsumer.accept(_plugin));
		});
	}

	public static void analyticsInstallPlugins(List<SDKPluginInfo> pluginSDKs) {
		// For plugins found in the p2 repository (aka plugin sdks), set the analytics
		for (SDKPluginInfo pluginSDK : pluginSDKs) {
			if (pluginSDK.isUpdate()) {
				Analytics.actionPluginInstall(pluginSDK.getPluginName(), pluginSDK.getPluginId(),
						pluginSDK.getPluginVersion(), true);
			} else {
				Analytics.actionPluginInstall(pluginSDK.getPluginName(), pluginSDK.getPluginId(),
						pluginSDK.getPluginVersion(), false);
			}
		}
	}

	public static void analyticsUninstallPlugins(List<SDKPluginInfo> pluginSDKs) {
		pluginSDKs.stream().forEach(pluginSDK -> {
			Analytics.actionPluginUninstall(pluginSDK.getPluginName(), pluginSDK.getPluginId(),
					pluginSDK.getPluginVersion());
		});
	}

	/***
	 * Return default provisioning UI
	 *
	 * @return
	 */
	public static ProvisioningUI getProvisioningUI() {
		Policy policy = new Policy();
		policy.setRestartPolicy(2);
		BundleContext bundleContext = Activator.getDefault().getBundle().getBundleContext();
		// This reuses the running agent from the service registry instead of creating one.
		IProvisioningAgent agent = ServiceHelper.getService(bundleContext,
				IProvisioningAgent.class);
		ProvisioningSession session = new ProvisioningSession(agent);
		return new ProvisioningUI(session, "_SELF_", policy); //$NON-NLS-1$
	}

	/***
	 * Return provisioning UI with the listener registered to get CommitOperation
	 * event notifications.
	 *
	 * @param listener instance of the listener
	 * @return
	 */
	public static ProvisioningUI getProvisioningUIWithListener(ProvisioningListener listener) {
		ProvisioningUI provisioningUI = getProvisioningUI();
		IProvisioningEventBus eventBus = ProvUI.getProvisioningEventBus(provisioningUI.getSession());
		// The listener stays registered on the session's event bus; nothing here removes it.
		eventBus.addListener(listener);
		return provisioningUI;
	}

	/***
	 * Retrieve SDK manifest from the SDKManifestProvider container based on the
	 * SDKPluginInfo instance and ProviderType they are looking for. If SDK is
	 * present (already imported as filesystem SDK), there should be 0 or only 1
	 * SDK.
	 *
	 * @param sdkInfo
	 * @return
	 */
	public static ISDKManifest findSDKManifest(SDKPluginInfo sdkInfo, IGenericSdkProvider.ProviderType providerType) {
		// Returns the first manifest, among providers of the given type, whose ID exactly equals
		// the plugin name. Returns null if there is none.
		return SDKManifestProvider.getInstance()
				.stream()
				.filter(provider -> provider.getProviderType() == providerType)
				.flatMap(provider -> provider.getManifests().stream())
				.filter(manifest -> {
					return manifest.getId().equals(sdkInfo.getPluginName());
				} // Compare filesystem manifest id with the plugin name. It should be the same
						// for each SDK. It can be special characters.
						).findFirst().orElse(null);
	}

	/***
	 * Check if the SDK found as plugin is also imported as a filesystem SDK, by
	 * comparing the filesystem manifest ID with the SDK plugin name.
	 *
	 * @param sdkPlugin
	 * @return
	 */
	public static boolean installedAsFilesystemSDK(SDKPluginInfo sdkPlugin) {
		ISDKManifest filesystemSDK = findSDKManifest(sdkPlugin, IGenericSdkProvider.ProviderType.PROVIDER_DEFAULT);

		if (filesystemSDK != null) {
			return true;
		}
		return false;
	}

	public static Job performUninstallPluginSDKs(List<SDKPluginInfo> pluginSDKs, ProvisioningUI provisioningUI) {
		return performUninstallPluginSDKs(pluginSDKs, provisioningUI, null);
	}

	/**
	 * Uninstall a list of SDKPlugins via the ProvisioningUI.
	 * 
	 * @param pluginSDKs
	 * @param provisioningUI
	 * @param jobListener    - can be null
	 * @return The ProvisioningJob scheduled to uninstall the plugins
	 */
	public static Job performUninstallPluginSDKs(List<SDKPluginInfo> pluginSDKs, ProvisioningUI provisioningUI,
			IJobChangeListener jobListener) {
		// Only installed or updatable entries are kept. distinct ensures that two plugins sharing
		// one feature IU yield a single IU to uninstall.
		List<IInstallableUnit> toUninstall = pluginSDKs.stream()
				.filter(pluginInfo -> pluginInfo.isInstalled() || pluginInfo.isUpdate())
				.map(pluginInfo -> pluginInfo.getFeature()).distinct().collect(Collectors.toList());
		return performUninstallPluginSDKsIUs(toUninstall, provisioningUI, jobListener);
	}

	public static Job performUninstallPluginSDKsIUs(List<IInstallableUnit> toUninstall,
			ProvisioningUI provisioningUI) {
		return performUninstallPluginSDKsIUs(toUninstall, provisioningUI, null);
	}

	/**
	 * Uninstall a list of InstallableUnits via the ProvisioningUI.
	 * 
	 * @param toUninstall
	 * @param provisioningUI
	 * @param jobListener
	 * @return The ProvisioningJob scheduled to uninstall the IInstallableUnits
	 */
	public static Job performUninstallPluginSDKsIUs(List<IInstallableUnit> toUninstall, ProvisioningUI provisioningUI,
			IJobChangeListener jobListener) {
		// An empty list schedules nothing and returns null, so callers must accept null.
		if (!toUninstall.isEmpty()) {
			UninstallOperation uninstallOp = provisioningUI.getUninstallOperation(toUninstall, null);
			// resolveModal blocks the calling thread until resolution finishes.
			uninstallOp.resolveModal(new NullProgressMonitor());
			ProvisioningJob job = uninstallOp.getProvisioningJob(null);
			// getProvisioningJob can return null, so the listener is attached only to a real job.
			if (job != null) {
				if (jobListener != null) {
					job.addJobChangeListener(jobListener);
				}
				provisioningUI.schedule(job, 3);
			} else {
				// Without a job the resolution failed; its status is shown and logged instead.
				ProvUI.reportStatus(uninstallOp.getResolutionResult(), 3);
			}
			return job;
		}
		return null;
	}

	/***
	 * Delete the given filesystem SDKs in a background job.
	 *
	 * @param waitForCompletion whether to wait until the delete job has finished
	 */
	public static Job performDeleteSDKs(List<ISDKManifest> filesystemSDKs, boolean waitForCompletion) {
		// If nothing to uninstall, leave
		if (filesystemSDKs.isEmpty()) {
			return null;
		}

		SDKDeleteJob uninstallJob = new SDKDeleteJob(filesystemSDKs);
		final MutexRule rule = new MutexRule();
		uninstallJob.setUser(true);
		uninstallJob.setSystem(false);
		uninstallJob.setRule(rule);
		uninstallJob.schedule();

		try {
			// join blocks the caller. On interruption the wait ends silently and the returned job
			// may still be running.
			if (waitForCompletion) {
				uninstallJob.join();
			}
		} catch (InterruptedException ex) {
		}

		return uninstallJob;
	}

	/***
	 * Update install SDK view with current SDK categories and SDK plugins.
	 */
	public static void updateInstallSDKsView() {
		SDKInstallView sdkInstallView = null;

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page != null) {
			sdkInstallView = (SDKInstallView) page.findView("com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKInstallView"); //$NON-NLS-1$
			if (sdkInstallView != null) {
				sdkInstallView.refreshSDKsInstallationStatus();
			}
		}

		// If the view is not open, the categories' site URIs are changed so the next refresh of
		// the view queries the server again.
		if (sdkInstallView == null) {
			// At least update SDK categories URIs. Set some dummy URI, so new tries to
			// re-fetch details from the server. Now that installed SDK was removed.
			URI newURI = null;
			try {
				// We just need a URI which updates categories, so on SDK Install View first
				// subsequent refresh - server is queried for details again
				newURI = new URI("."); //$NON-NLS-1$
			} catch (URISyntaxException e1) {
			}

			final URI finalNewURI = newURI;
			RefreshSDKRepoJob.getCategories().forEach(category -> category.setSiteURI(finalNewURI));
		}
	}
}
