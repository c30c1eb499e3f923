/*
 * Launch delegate for LinkServer GDB sessions. Before a launch, preLaunchCheck compares the
 * configuration's version attribute with LAUNCH_VERSION. On a mismatch it asks the user to migrate
 * the configuration or delete it, and only a migrated or already current configuration reaches the
 * standard GDB checks. getLaunch ties each new LinkServerGdbLaunch to a
 * LinkServerDebugServicesFactory. initialiseWorkingCopy stamps new configurations with the
 * project, the build configuration, the program and the current version. The probe is plain state
 * that callers set and read.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;

import org.eclipse.cdt.dsf.gdb.launching.GdbLaunchDelegate;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Launch delegate of LinkServer debug sessions: checks (and migrates) the configuration's version
 * before launching, and makes the {@link LinkServerGdbLaunch} whose services come from the
 * {@link LinkServerDebugServicesFactory}.
 */
public class LinkServerGdbLaunchDelegate extends GdbLaunchDelegate implements ILinkServerLaunchDelegate {

	public static final String ID = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerGdbLaunch"; //$NON-NLS-1$

	/**
	 * The version the launch tabs write.
	 */
	private static final int LAUNCH_VERSION = 6;
	private static final String VERSION_ATTR = "com.crt.ctrlcenter.version"; //$NON-NLS-1$

	private IDebugProbe probe;

	/**
	 * @return true when the configuration was written by this version of the tabs
	 */
	public boolean isSupportedVersion(ILaunchConfiguration config) {
		try {
			// A missing attribute reads as 0, so configurations without a version are unsupported;
			// a stored 5 fails too, and only 6 passes.
			return config.getAttribute(VERSION_ATTR, 0) == LAUNCH_VERSION;
		} catch (CoreException e) {
			Reporter.log(e);
			// A read failure is logged and treated as unsupported, which sends preLaunchCheck into
			// the migration prompt.
			return false;
		}
	}

	/**
	 * Asks the user to bring the configuration to the current version; when refused, the
	 * configuration may be deleted (allowLaunchRemoval) or is left as it is.
	 *
	 * @return true when the configuration was migrated
	 */
	public boolean migrateLaunchConfigCheck(ILaunchConfiguration config, boolean allowLaunchRemoval) throws CoreException {
		String name = config.getName();
		// The two message parts are joined before formatting, so the configuration name and the
		// product name fill placeholders across both.
		String msg = String.format(Messages.LaunchConfigMigrationDialog_IncompatibleLaunchInfo
				+ Messages.LaunchConfigMigrationDialog_MigrateLaunchConfirmation, name, ProductConfiguration.getProductName());
		if (Reporter.showMessageBox(Messages.LaunchConfigMigrationDialog_MigrateLaunchConfigTitle, msg, 1)) {
			ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
			// Migration only rewrites the version attribute; every other attribute keeps its
			// value.
			wc.setAttribute(VERSION_ATTR, LAUNCH_VERSION);
			wc.doSave();
			return true;
		}
		// The delete prompt appears only after the user declined migration and only when removal
		// is allowed; either way the method returns false.
		if (allowLaunchRemoval && Reporter.showMessageBox(Messages.LaunchConfigMigrationDialog_DeleteLaunchConfigTitle,
				String.format(Messages.LaunchConfigMigrationDialog_DeleteLaunchConfirmation, name), 1)) {
			config.delete();
		}
		return false;
	}

	@Override
	public boolean preLaunchCheck(ILaunchConfiguration config, String mode, IProgressMonitor monitor) throws CoreException {
		// Migration is offered only for unsupported versions, and a declined migration stops the
		// launch before the GDB checks run.
		if (!isSupportedVersion(config) && !migrateLaunchConfigCheck(config, true)) {
			return false;
		}
		return super.preLaunchCheck(config, mode, monitor);
	}

	@Override
	public ILaunch getLaunch(ILaunchConfiguration configuration, String mode) throws CoreException {
		LinkServerGdbLaunch launch = new LinkServerGdbLaunch(configuration, mode, null);
		// The launch's DSF services are created through this factory.
		launch.setServiceFactory(new LinkServerDebugServicesFactory());
		return launch;
	}

	/**
	 * Points the configuration at the project, its build configuration and program.
	 */
	public void refresh(ILaunchConfigurationWorkingCopy wc, String projectName, String configId, IConfiguration buildConfig) {
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", projectName); //$NON-NLS-1$
		// A null build configuration id is stored as an empty string, and the program name is set
		// only when a build configuration is given; otherwise the previous value stays.
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", configId != null ? configId : ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (buildConfig != null) {
			wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", BuildUtils.getProgramName(buildConfig, (IPath) null)); //$NON-NLS-1$
		}
	}

	@Override
	public void initialiseWorkingCopy(ILaunchConfigurationWorkingCopy workingCopy, String projectName, String configName,
			IConfiguration configuration) {
		refresh(workingCopy, projectName, configName, configuration);
		// Writing the current version makes isSupportedVersion accept the new configuration, so it
		// is never prompted for migration.
		workingCopy.setAttribute(VERSION_ATTR, LAUNCH_VERSION);
		try {
			workingCopy.doSave();
		} catch (CoreException e) {
			// A failed save is only logged; the working copy keeps its attributes, but they are
			// not persisted.
			Reporter.log(e);
		}
	}

	@Override
	public IDebugProbe getProbe() {
		return probe;
	}

	@Override
	public void setProbe(IDebugProbe probe) {
		this.probe = probe;
	}
}
