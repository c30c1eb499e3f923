/*
 * Adds an overlay image to a file's label in the workbench when LPCLinkDescriber says the file's
 * contents describe an attach session. Only IFile elements are examined, nothing happens while the
 * workbench is closing, and a CoreException from reading the file is logged instead of being
 * thrown out of decoration.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LPCLinkDescriber;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class AttachLabelDecorator implements
		ILightweightLabelDecorator {

	@Override
	public void decorate(Object element, IDecoration decoration) {		
		if (!(element instanceof IFile)) {
			return;
		}
		IWorkbench workbench = PlatformUI.getWorkbench();
		
		if (workbench.isClosing())
			return;
		
		LPCLinkDescriber lpc = new LPCLinkDescriber();
		try {		
			IFile file = (IFile)element;
			// isAccessible is checked first, so getContents is only called on a file that exists
			// and whose project is open.
			if (file.isAccessible() && lpc.isAttach(file.getContents())) {				
				decoration.addOverlay(Activator.getDefault().getImageDescriptor("img.attach.decorator"));
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}		
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// False means a property change never makes this decorator redecorate an element.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

}
