/*
 * Toolbar action that turns the stack initialization macro of the Zephyr RTOS on or off, following
 * its checked state. When the view is not paused, it clears the cached data and asks the view's
 * controller for a fresh read, so the stack usage columns reflect the new mode. While the view is
 * paused, only the macro changes.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.action;

import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Toggles the stack usage mode of the Zephyr RTOS
 */
public class ZephyrStackUsageModeAction extends Action {

    private ZephyrTadModel tadModel;
    private TadView tadView;

    public ZephyrStackUsageModeAction(ZephyrTadModel aModel, TadView aView) {
        tadModel = aModel;
        tadView = aView;
    }

    @Override
    public void run() {
        if (isEnabled()) {
            tadModel.getRTOS().enableMacro(ZephyrRTOSConfig.INIT_STACKS, isChecked());
            if (!tadView.isViewPaused()) {
                // clear data cache first, then request new data for the view
                tadModel.getDataCache().clear();
                tadView.showProgressBar();
                tadView.getController().requestData();
            }
        }
    }

    @Override
    public String getText() {
        return Messages.Label_StackUsageMode;
    }

    @Override
    public String getToolTipText() {
        return Messages.Label_StackUsageMode_Tooltip;
    }

    @Override
    public ImageDescriptor getImageDescriptor() {
        return Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.tad.zephyrrtos.image.init_stacks.enabled"); //$NON-NLS-1$
    }
}
