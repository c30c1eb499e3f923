package com.ralvelor.mcuxpresso.swo.ui.utils;

import com.crt.utils.dialogs.CustomMessageDialogWithToggle;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

/**
 * Utility class to store methods related to SwvComponents.
 */
public class SwvEnableComponentManager
{
 
    /**
     * Shows a dialog to let the user ignore the pause when the power profile is active
     * Returns a boolean representing if the process should continue (yes) or not (no)
     * @return boolean 
     */
    public static boolean showSWOPowerProfileWarning()
    {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // True means the user asked not to see this warning again. The dialog is then skipped and
        // the caller continues.
        boolean toggleState = store.getBoolean("power.profiler.warning.toggle"); //$NON-NLS-1$
        if (!toggleState)
        {
            MessageDialogWithToggle dialog = CustomMessageDialogWithToggle.openYesNoQuestion(Display.getCurrent().getActiveShell(),
                                             Messages.Power_Profile_Warning_Title,
                                             Messages.SWO_Power_Config_Warning_Message,
                                             Messages.SWO_Trace_Power_Warning_Toggle,
                                             toggleState,
                                             store,
                                             "power.profiler.warning.toggle"); //$NON-NLS-1$
            // Any result other than Yes, including closing the dialog, stops the caller. The
            // toggle is not stored here in that case.
            if (dialog.getReturnCode() != IDialogConstants.YES_ID)
            {
                return false;
            }
            else
            {
                // The "don't ask again" choice is stored only when the user answered Yes.
                store.setValue("power.profiler.warning.toggle", dialog.getToggleState()); //$NON-NLS-1$
            }
        }
        return true;
    }
    
    /**
     * If the power profile is active, asks the user whether to continue and requests a pause
     * Returns a boolean representing if the process should continue (yes) or not (no)
     * @return boolean 
     */
    public static boolean disablePowerProfile(ISwoTraceModel model)
    {
        // If power profiling is not active, nothing is paused and the caller continues.
        if (model.getActiveComponents().contains(SwvComponent.POWER_PROFILE))
        {
            // On Yes, the power profile is paused via pauseRequest before returning true.
            if (!showSWOPowerProfileWarning())
            {
                // The user chose not to ignore the pause mode
                return false;
            }
            else
            {
                // We keep on going with the pause mode
                model.pauseRequest();
            }
        }
        return true;
    }
    
    /**
     * Checks if a component is enabled for the given trace model and component name
     * @param component
     * @return boolean that shows if the component is enabled or not
     */
    public static boolean isComponentEnabled(ISwoTraceModel model, SwvComponent component)
    {
        // Both the model and its active component set must be non-null.
        return model.getActiveComponents().contains(component);
    }
}
