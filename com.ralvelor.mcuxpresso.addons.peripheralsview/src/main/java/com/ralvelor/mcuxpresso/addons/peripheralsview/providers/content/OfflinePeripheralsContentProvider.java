/*
 * Loads peripheral descriptions without a debug session. The context is either a path string to an
 * SVD file or an `Object[]` holding chip vendor, core id, core name and project at indices 0 to 3.
 * `getSvdFile` prefers a project's own SVD over the vendor database model and records analytics on
 * every path. `getContextDetails` fills display buffers and resets the context to null when
 * nothing was loaded. `updateDebugContext` clears the old tree, stores the new context and
 * reloads; the session-related getters all return null.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.IContentChangeListener;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.osgi.util.NLS;

public class OfflinePeripheralsContentProvider extends AbstractPeripheralsContentProvider {
	/**
	 * Set by `updateDebugContext` and reset to null by `getContextDetails` when no root was
	 * loaded.
	 */
	private Object context;

	@Override
	public InputStream getSvdFile() {
		if (context instanceof Object[]) {
			Object[] info = (Object[]) context;
			ChipVendor chipVendor = (ChipVendor) info[0];
			String coreId = (String) info[1];
			// Index 2 (core name) is not needed here; it is only used for display in
			// `getContextDetails`.
			IProject project = (IProject) info[3];
			InputStream inputSvd = null;
			try {
				inputSvd = getSvdFileFromProject(project);
				// A project-level SVD takes precedence over the chip database model.
				if (inputSvd != null) {
					return inputSvd;
				}
				return chipVendor.getDb().getPeripheralsModel(chipVendor, coreId);
			} catch (Exception ex) {
				Reporter.log(ex);
			} finally {
				// Runs on every path, including exceptions; `inputSvd` is non-null only when the
				// project file was used, so database loads and failures are reported as chip-based
				// actions.
				if (null != inputSvd) {
					Analytics.actionOfflinePeripheralsFile();
				} else if (chipVendor.getDb() instanceof SDKChipVendorDatabase) {
					List<ISDKManifest> manifests = SDKManifestProvider.getChipCompatibleSDKs(chipVendor.getChip());
					// Only the first compatible SDK is reported; an empty list reports null id and
					// version.
					String sdk = manifests.isEmpty() ? null : manifests.get(0).getId();
					String sdkVersion = manifests.isEmpty() ? null : manifests.get(0).getVersion().toString();
					Analytics.actionOfflinePeripherals(chipVendor.getChip(), sdk, sdkVersion);
				} else {
					Analytics.actionOfflinePeripherals(chipVendor.getChip(), null, null);
				}
			}
		} else if (this.context instanceof String) {
			try {
				// The caller owns and must close this stream.
				return new FileInputStream((String) context);
			} catch (FileNotFoundException ex) {
				Reporter.log(ex);
			} finally {
				// Recorded even when the file is not found.
				Analytics.actionOfflinePeripheralsFile();
			}
		}
		// Reached when the context is null or of another type, or when loading failed.
		return null;
	}

	public void getContextDetails(StringBuilder contextName, StringBuilder contextDetails) {
		if (context instanceof String) {
			// Without a loaded root the path is not shown, and the context is reset so later calls
			// report "no device".
			if (rootElement != null) {
				contextName.append((String) context);
			} else {
				context = null;
				contextName.append(Messages.AbstractPeripheralView_View_No_Device_Selected);
			}
		} else if (context instanceof Object[]) {
			Object[] info = (Object[]) context;
			ChipVendor chipVendor = (ChipVendor) info[0];
			String coreName = (String) info[2];
			IProject project = (IProject) info[3];
			// The stream is opened only to test whether a project SVD exists, and
			// try-with-resources closes it on exit.
			try (InputStream isFromProject = getSvdFileFromProject(project)) {
				if (isFromProject != null) {
					// The project path is shown only if the loaded root also has a system.
					if (rootElement != null && rootElement.getSystem() != null) {
						// Shows the configured path as stored, before variable substitution.
						String val = AbstractChipConfigurationDatabase.getSvdPathFromProject(project);
						contextName.append(val);
					} else {
						context = null;
						contextName.append(Messages.AbstractPeripheralView_View_No_Device_Selected);
					}
				} else {
					// For example, chip "CHIP" with core name "CORE0" yields "CHIP - CORE0"; with
					// a null core name only "CHIP" is shown.
					contextName.append(chipVendor.getChip());
					if (coreName != null) {
						contextName.append(" - ");
						contextName.append(coreName);
					}
					if (chipVendor.getDb() instanceof SDKChipVendorDatabase) {
						List<ISDKManifest> manifests = SDKManifestProvider.getChipCompatibleSDKs(chipVendor.getChip());
						if (!manifests.isEmpty()) {
							contextDetails.append(NLS.bind(Messages.SelectProjectDeviceHandler_Loaded_From_SDK, manifests.get(0).getId(),
									manifests.get(0).getVersion().toString()));
						}
					} else {
						contextDetails.append(Messages.SelectProjectDeviceHandler_Loaded_From_Preinstalled_Parts);
					}
				}
			} catch (IOException | CoreException ex) {
				Reporter.log(ex);
			}
		} else {
			contextName.append(Messages.AbstractPeripheralView_View_No_Device_Selected);
		}
	}

	@Override
	public void updateDebugContext(Object context) {
		// The old tree is cleared before the context changes, so its data is released before the
		// reload.
		if (rootElement != null) {
			rootElement.clear();
		}
		this.context = context;
		loadContent();
	}

	@Override
	public DsfServicesTracker getServiceTracker() {
		return null;
	}

	@Override
	public IMIExecutionDMContext getExecutionContext() {
		return null;
	}

	@Override
	public IContentChangeListener getContentChangeListener() {
		return null;
	}
}
