/*
 * Detail pane that hosts a GlobalVariablesContainer and passes its work on to it. createControl
 * builds the container from the part of the pane's site, which must be an IViewPart. Save, pause,
 * play, clear, focus and dispose go straight to the container, and new values go to its
 * updateDisplay. display clears the data once the launch has terminated and ignores empty
 * selections. Otherwise it gives the container the selection and the launch's C project before
 * updating.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.ui.views.AbstractDetailPane;
import com.ralvelor.mcuxpresso.core.debug.ui.views.AbstractNXPVariablesView;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariableItem;
import com.ralvelor.mcuxpresso.core.debug.ui.views.Messages;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IViewPart;

public class GlobalVariablesPane extends AbstractDetailPane {
    
    public static final String ID = "com.ralvelor.mcuxpresso.ide.globalvariables.details.globals.pane"; //$NON-NLS-1$
    
    public static final String NAME = Messages.NebulaPlotDetailPane_0;
    
    public final static String DESCRIPTION = Messages.NebulaPlotDetailPane_1;

    /**
     * Null until createControl runs, and every forwarding method dereferences it, so createControl
     * must come first.
     */
    private GlobalVariablesContainer viewContainer;
    
    @Override
    public Control createControl(Composite parent) {
    	viewContainer = new GlobalVariablesContainer((IViewPart) partSite.getPart(), parent, SWT.NONE);
        return viewContainer;
    }
    
    @Override
    public boolean setFocus() {
        return viewContainer.setFocus();
    }

    @Override
    public String getID() {
        return ID;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    @Override
    public void doSave() {
    	viewContainer.doSave();
    }
    
    @Override
    public void doPause(boolean value) {
    	viewContainer.doPause(value);
    }

    @Override
    public boolean doPlay(boolean value) {
        return viewContainer.doPlay(value);
    }

    @Override
    public void doClear() {
    	viewContainer.doClear();
    }
    
    @Override
    protected void update(LiveVariableItem values) {
    	viewContainer.updateDisplay(values);
    }

    
    @Override
    public void display(IStructuredSelection selection) {
    	// Termination is checked first, so even an empty selection clears the data after the
    	// launch ends.
    	if (isLaunchTerminated()) {
    		viewContainer.disposeData();
    	} else if (selection.isEmpty()) {
    		return;
    	} else {
    		IProject project = getProject();
    		viewContainer.display(selection, project);
    		// This overload takes the selection itself, not a LiveVariableItem.
    		update(selection);
    	}
    }
    
    private IProject getProject() {
		// The site's part must be an AbstractNXPVariablesView for this cast to succeed.
		AbstractNXPVariablesView view = (AbstractNXPVariablesView) partSite.getPart();
		try {
			return CDebugUtils.getCProject(view.getCurrentLauncher().getLaunchConfiguration()).getProject();
		} catch (Exception e) { // ignore
			return null;
		}
	}

    

    @Override
    public void dispose() {
    	// The superclass is disposed before the container.
    	super.dispose();
    	viewContainer.dispose();
    }
    
}
