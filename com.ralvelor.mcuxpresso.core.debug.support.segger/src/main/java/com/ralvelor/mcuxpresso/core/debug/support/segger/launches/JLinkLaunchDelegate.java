/*
 * Launch delegate for J-Link GDB debugging, built on the CDT DSF GDB delegate. Before a launch,
 * preLaunchCheck accepts only configurations at version 2. For any other version it uses message
 * boxes to offer migration of a version 1 configuration, or deletion of one that cannot be
 * migrated. getLaunch creates a JLinkGdbLaunch and keeps it in fGdbLaunch; cleanupLaunch later
 * uses that field to shut down the DSF session, and a refused pre-launch check triggers that
 * cleanup too. launch runs the inherited launch and then records analytics, and newServiceFactory
 * supplies the SEGGER service factory.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.launches;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.support.segger.override.SeggerGdbDebugServicesFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunchDelegate;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class JLinkLaunchDelegate extends GdbLaunchDelegate 
{

    public final static String ID = "com.ralvelor.mcuxpresso.core.debug.support.segger.dsfLaunchDelegate"; //$NON-NLS-N$

    /**
     * The only configuration version that migrateLaunchConfig can upgrade; the upgrade writes
     * version 2.
     */
    private static final int LAUNCH_VERSION_1 = 1;

    /**
     * Holds the last launch created by getLaunch. preLaunchCheck and cleanupLaunch act on this
     * field, not on a launch passed to them, so only the most recent launch of this delegate is
     * tracked.
     */
    private JLinkGdbLaunch fGdbLaunch; 

    public JLinkLaunchDelegate() 
    {
        super();
    }

    /**
     * Reads the version attribute with 0 as the default, and a read failure is logged and also
     * leaves 0. Only version 2 is accepted, so a version 1 configuration or one with no version
     * returns false.
     */
    public boolean isSupportedVersion(ILaunchConfiguration config)
    {
        //Check that the version is compatible with the current one
        int version = 0;
        try 
        {
            version = config.getAttribute("com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler.version", 0); //$NON-NLS-1$
        } 
        catch (CoreException e) 
        {
            com.crt.utils.general.Reporter.log(e);
        }

        if (version == 2)
            return true;

        return false;
    }

    /**
     * @see LaunchConfigurationDelegate
     * 
     */
    @Override
    public boolean preLaunchCheck(ILaunchConfiguration config, String mode, IProgressMonitor monitor) throws CoreException 
    {
        // Old symbol attributes are migrated before the version check, whatever the version is.
        NXPLaunchConfigUtils.migrateOldSymbolsAttributes(config);

        // Migration is offered only when the version is unsupported, because && skips the second
        // call otherwise. The true argument lets the user delete a configuration that cannot be
        // migrated, and a false result refuses the launch.
        if (!isSupportedVersion(config) && !migrateLaunchConfigCheck(config, true))
        {
            // A launch already stored by getLaunch is passed to cleanupLaunch, so its DSF session
            // is shut down after the refusal.
            if (fGdbLaunch != null)
                cleanupLaunch(fGdbLaunch);

            return false;
        }

        try
        {
            return super.preLaunchCheck(config, mode, monitor);
        }
        catch (CoreException e)
        {
            // A failure in the inherited check becomes an error dialog and a false result instead
            // of an exception. syncExec runs the dialog on the UI thread and waits until it
            // closes.
            monitor.done();
            Display.getDefault().syncExec(() -> MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.JLinkLaunchDelegate_0, e.getMessage()));
            return false;
        }
    }

    /**
     * Returns true only when the user agrees and migrateLaunchConfig succeeds. Every other path
     * shows a message and returns false. With allowLaunchRemoval the user is offered deletion, and
     * a declined or failed delete shows a failure notice; without it a skipped notice is shown.
     */
    public boolean migrateLaunchConfigCheck(ILaunchConfiguration config, boolean allowLaunchRemoval) throws CoreException 
    {
        String configName = config.getName();
        boolean migrationSucceeded = false;
        boolean configDeleted;
        // Two message texts are joined into one format string that takes the configuration name
        // and then the product name.
        String msg = String.format(Messages.LaunchConfigMigrationDialog_IncompatibleLaunchInfo + Messages.LaunchConfigMigrationDialog_MigrateLaunchConfirmation, configName, ProductConfiguration.getProductName());

        if (com.crt.utils.general.Reporter.showMessageBox(Messages.LaunchConfigMigrationDialog_MigrateLaunchConfigTitle, msg, 1)) 
        {
            migrationSucceeded = migrateLaunchConfig(config);
            if (migrationSucceeded) 
            {
                msg = String.format(Messages.LaunchConfigMigrationDialog_MigrateSuccessInfo, configName);
                com.crt.utils.general.Reporter.showMessageBox(Messages.LaunchConfigMigrationDialog_MigrateLaunchConfigTitle, msg, 3);
                return true;
            }
        }

        if (!migrationSucceeded) 
        {
            if (allowLaunchRemoval) 
            {
                // Stays false when the user declines or when delete throws, and both cases lead to
                // the failure notice below.
                configDeleted = false;

                msg = String.format(Messages.LaunchConfigMigrationDialog_MigrateFailureInfo + Messages.LaunchConfigMigrationDialog_DeleteLaunchConfirmation, configName);
                if (com.crt.utils.general.Reporter.showMessageBox(Messages.LaunchConfigMigrationDialog_DeleteLaunchConfigTitle, msg, 1)) 
                {
                    try 
                    {
                        // Even after a successful delete the method returns false, so the launch
                        // does not proceed.
                        config.delete();
                        configDeleted = true;

                        msg = String.format(Messages.LaunchConfigMigrationDialog_DeleteSuccessInfo, configName);
                        com.crt.utils.general.Reporter.showMessageBox(Messages.LaunchConfigMigrationDialog_DeleteLaunchConfigTitle, msg, 3);

                    } catch (CoreException ex) 
                    {
                        com.crt.utils.general.Reporter.log(ex);
                    }
                }

                if (!configDeleted) 
                {
                    msg = String.format(Messages.LaunchConfigMigrationDialog_DeleteFailureInfo);
                    com.crt.utils.general.Reporter.showMessageBox(Messages.LaunchConfigMigrationDialog_IncompatibleLaunchConfigTitle, msg, 2);
                }
            } 
            else 
            {
                msg = String.format(Messages.LaunchConfigMigrationDialog_MigrateSkippedInfo);
                com.crt.utils.general.Reporter.showMessageBox(Messages.LaunchConfigMigrationDialog_IncompatibleLaunchConfigTitle, msg, 3);
            }
        }
        return false;
    }

    /**
     * Dispatches on the stored version, read with default 0 as in isSupportedVersion. Only version
     * 1 has a migration. Any other value, including 0 from a missing or unreadable attribute, is
     * logged and reported as failure.
     */
    private boolean migrateLaunchConfig(ILaunchConfiguration config) 
    {
        int version = 0;
        try 
        {
            version = config.getAttribute("com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler.version", 0); //$NON-NLS-N$
        } 
        catch (CoreException ex) 
        {
            com.crt.utils.general.Reporter.log(ex);
        }

        switch (version) 
        {
        case LAUNCH_VERSION_1:
            return migrateLaunchConfigV1(config);
        default:
            com.crt.utils.general.Reporter.log(new Status(IStatus.ERROR,
                    "com.ralvelor.mcuxpresso.core.debug.support.segger.launches",
                    "Unable to migrate a launch with version " + version + "!"));
            return false;
        }
    }

    /**
     * Renames each attribute listed in the dictionary inside a working copy, then sets the version
     * to 2 and saves. For example, mainBreakIsHardware=true with version 1 becomes
     * com.crt.ctrlcenter.mainBreakIsHardware=true with version 2. Any failure is logged and
     * returns false before doSave, so the stored configuration keeps its old attributes.
     */
    @SuppressWarnings("serial")
    private boolean migrateLaunchConfigV1(ILaunchConfiguration config) 
    {
        // Maps old attribute names to new ones. The double-brace initializer creates an anonymous
        // HashMap subclass, which is why serial warnings are suppressed.
        final Map<String, String> conversionDictionary = new HashMap<String, String>() {{
            put("mainBreakIsHardware", "com.crt.ctrlcenter.mainBreakIsHardware");
        }};

        try 
        {
            ILaunchConfigurationWorkingCopy workingCopy = config.getWorkingCopy();
            Map<String, Object> configAttributes = workingCopy.getAttributes();

            for (Map.Entry<String, String> entry : conversionDictionary.entrySet()) 
            {
                String attributeOldName = entry.getKey();
                String attributeNewName = entry.getValue();

                // A missing old attribute aborts the whole migration instead of skipping that
                // entry.
                if (!configAttributes.containsKey(attributeOldName)) 
                {
                    throw new Exception("Unable to convert attribute " + attributeOldName + "!");
                }
                Object attributeValue = configAttributes.get(attributeOldName);

                workingCopy.removeAttribute(attributeOldName);

                // Only null, String, Boolean and Integer values are carried over. A null becomes
                // an empty string, and any other type aborts the migration.
                if (attributeValue == null) 
                {
                    workingCopy.setAttribute(attributeNewName, "");
                    continue;
                }
                if (attributeValue instanceof String) 
                {
                    workingCopy.setAttribute(attributeNewName, (String) attributeValue);
                    continue;
                }
                if (attributeValue instanceof Boolean) 
                {
                    workingCopy.setAttribute(attributeNewName, attributeValue);
                    continue;
                }
                if (attributeValue instanceof Integer) 
                {
                    workingCopy.setAttribute(attributeNewName, attributeValue);
                    continue;
                }
                throw new Exception("Unable to assign value for attribute " + attributeNewName + "!");
            }
            // The version is raised only after every listed attribute has been converted, so the
            // next isSupportedVersion check passes.
            workingCopy.setAttribute("com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler.version",
                    2);

            workingCopy.doSave();
            return true;
        } catch (Exception ex) 
        {
            com.crt.utils.general.Reporter.log(ex);
            return false;
        }
    }

    /*
     * Creates the J-Link specific launch and keeps it so it can be shut down
     * on cleanup.
     */
    @Override
    public ILaunch getLaunch(ILaunchConfiguration configuration, String mode) throws CoreException 
    {
        // The source locator is left null at construction and attached after initialize, built
        // from the launch's session.
        JLinkGdbLaunch launch = new JLinkGdbLaunch(configuration, mode, null);
        launch.initialize();
        launch.setSourceLocator(getSourceLocator(configuration, launch.getSession()));

        // Stored before the launchExits check, so the field is set even when null is returned.
        fGdbLaunch = launch;

        // When launchExits returns true, the caller receives null instead of a launch.
        if (NXPLaunchConfigUtils.launchExits(launch, configuration))
            return null;

        return launch;
    }

    @Override
    protected void cleanupLaunch(ILaunch launch) throws DebugException 
    {
        // Inherited cleanup runs first. The shutdown below targets fGdbLaunch, not the launch
        // argument.
        super.cleanupLaunch(launch);

        if (fGdbLaunch != null) 
        {
            // Wraps shutdownSession in a DSF Query, so it runs on the session's executor while
            // this thread waits for the result.
            @SuppressWarnings("unchecked")
            Query<Object> launchShutdownQuery = new Query<Object>() 
            {
                @Override
                protected void execute(DataRequestMonitor<Object> rm) 
                {
                    fGdbLaunch.shutdownSession(rm);
                }
            };
            fGdbLaunch.getSession().getExecutor().execute(launchShutdownQuery);
            try {
                // Blocks until the shutdown request monitor completes. An interruption is rethrown
                // as a DebugException with code 5013, and a failed shutdown with code 5012.
                launchShutdownQuery.get();
            } catch (InterruptedException e) {

                throw new DebugException(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf.gdb",
                        5013, "InterruptedException while shutting down debugger launch " + fGdbLaunch, e));
            } catch (ExecutionException e) {

                throw new DebugException(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf.gdb",
                        5012, "Error in shutting down debugger launch " + fGdbLaunch, e));
            }
        }
    }

    @Override
    public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
            throws CoreException
    {
        super.launch(configuration, mode, launch, monitor);

        // The cast relies on the launch being a GdbLaunch, such as the JLinkGdbLaunch built by
        // getLaunch.
        GdbLaunch gdbLaunch = (GdbLaunch)launch;
        
        // The target configuration is looked up by the project name attribute, using an empty name
        // when it is absent. Analytics are recorded only after the inherited launch returns
        // without throwing.
        TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig( configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""));
        NXPLaunchConfigUtils.doAnalytics("action.debug",null, tc, configuration, gdbLaunch, new String[]{});

    }

    @Override
    protected IDsfDebugServicesFactory newServiceFactory(ILaunchConfiguration config, String version) 
    {
        // Supplies the SEGGER DSF services, built from the GDB version and the configuration, in
        // place of the inherited factory.
        return new SeggerGdbDebugServicesFactory(version, config);
    }
}
