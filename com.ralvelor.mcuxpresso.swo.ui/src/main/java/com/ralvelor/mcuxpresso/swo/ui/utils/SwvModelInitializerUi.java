package com.ralvelor.mcuxpresso.swo.ui.utils;

import com.crt.utils.dialogs.CustomMessageDialog;
import com.crt.utils.dialogs.CustomMessageDialogWithToggle;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.ClockSpeedProviderDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * This class helps to set up SWO trace model based on user inputted parameters.
 *         Main purpose of this class is to warn user about wrong baud speed configuration or disconnections. After connections to debugger the
 *         system specific initialization routines are executed - Reading clock speed from a chip - Checking if the baud speed is correct -
 *         Initializing SWO model
 */
public class SwvModelInitializerUi
{
    /**
     * This is a single global flag shared by every model. A successful initialization resets it to
     * false.
     */
    public static boolean updated;

    public static boolean isUpdated()
    {
        return updated;
    }

    public static void setUpdated(boolean updated)
    {
        SwvModelInitializerUi.updated = updated;
    }

    /**
     * Function which initializes the swo model to be prepared for streaming. This is cross-probe and chip specific function.
     *
     * @return Initalized SwoTraceModel if it is applicable or not. Null if something went wrong.
     */
    public static ISwoTraceModel getInitalizedSwvModel(ISwoTraceModel swvModel, Shell shell)
    {
        // A null or already configured model is returned unchanged, with no dialogs and no clock
        // prompt.
        if ((swvModel == null) || (swvModel.isTraceConfigured()))
        {
            return swvModel;
        }

        // SWO is not available for current probe, exit immediately
        if (!swvModel.swoAvailableForCurrentProbe())
        {
            // A probe without SWO gets a warning dialog, and null tells the caller to stop.
            warnUserOnSWOUnsupportedOnCurrentProbe(swvModel);
            return null;
        }

        // Initialize and warn the user about the initialization
        warnUserOnSWOConfiguration();
        // These zeros are placeholders that the dialog values overwrite.
        long coreSpeed = 0L;
        long swoSpeed = 0L;
        ClockSpeedProviderDialog clockSpeedDialog = new ClockSpeedProviderDialog(shell, swvModel);

        // Read clock speed from the dialog
        swoSpeed = clockSpeedDialog.getSWOClockSpeed();
        coreSpeed = clockSpeedDialog.getCoreClockSpeed();

        // A zero or negative speed from the dialog aborts without an error dialog, unlike an
        // initialization failure.
        if ((swoSpeed <= 0) || (coreSpeed <= 0))
        {
            // we cannot continue further
            return null;
        }

        // Initialize trace model
        boolean initalizeResult = swvModel.initialize(swoSpeed, coreSpeed);

        // On failure, the error dialog shows the model's own connection status message as its
        // detail.
        if (initalizeResult == false)
        {
            // Initialization failed, inform user
            Reporter.errorDialog(Messages.SWOModelInitializer_1,
                                 Messages.SWOModelInitializer_2,
                                 new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.swo.ui", swvModel.getSwoConnectionStatusMessage())); //$NON-NLS-1$
            return null;

        }
        else
        {
            // The updated flag is cleared only after initialization has succeeded.
            setUpdated(false);
            return swvModel;
        }
    }

    /**
     * Warn user that SWO configuration was not set correctly.
     */
    public static void warnUserOnSWOConfiguration()
    {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();

        // True means the user disabled this warning.
        boolean toggleState = store.getBoolean("swo.warning.toggle"); //$NON-NLS-1$

        // only show dialog when it was not disabled
        if (!toggleState)
        {
            MessageDialogWithToggle dialog = CustomMessageDialogWithToggle.openWarningOk(Display.getCurrent().getActiveShell(),
                                                                                 Messages.SWOModelInitializer_3,
                                                                                 Messages.SWOModelInitializer_4,
                                                                                 Messages.SWOModelInitializer_5,
                                                                                 toggleState,
                                                                                 store,
                                                                                 "swo.warning.toggle"); //$NON-NLS-1$
            // The dialog has only OK, so the toggle state is stored however the dialog was closed.
            store.setValue("swo.warning.toggle", dialog.getToggleState()); //$NON-NLS-1$
        }
    }

    /**
     * Warn user that SWO is not usable
     *
     * @param swvModel
     */
    public static void warnUserOnSWOUnsupportedOnCurrentProbe(final ISwoTraceModel swvModel)
    {
        final MessageDialog dialog = CustomMessageDialog.openWarningOk(Display.getDefault().getActiveShell(),
                                                         Messages.SWOModelInitializer_6,
                                                         swvModel.getSwoConnectionStatusMessage());
        dialog.open();
    }

    /**
     * Error when swo baud setting cannot be used
     *
     * @param swvModel
     */
    public static void errorOnWrongBaudSetting(final ISwoTraceModel swvModel)
    {
        // This uses the same title and text as an initialization failure. Only the detail differs,
        // coming from the baud status message.
        Reporter.errorDialog(Messages.SWOModelInitializer_1,
                             Messages.SWOModelInitializer_2,
                             new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.swo.ui", swvModel.getSwoBaudStatusMessage())); //$NON-NLS-1$
    }

}
