package com.ralvelor.mcuxpresso.core.debug.ui;

import com.ralvelor.mcuxpresso.core.debug.Activator;

import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class Utils {
		
	public static final String EMPTY_STRING = ""; //$NON-NLS-1$
	public static final String HEX_PREFIX = "0x"; //$NON-NLS-1$
	public static final String ZEROS = "00000000"; //$NON-NLS-1$
	public static final String LABEL_NOT_AVAILABLE = "NA"; //$NON-NLS-1$
	public static final long VALUE_NOT_AVAIABLE = -1;

	/**
	 * Check if the target is available, i.e. suspended or stepping.
	 * @param object a view model context or a selection containing one
	 * @return boolean value  
	 */
	public static synchronized boolean isTargetAvailable(Object object) {
		if (object instanceof IDMVMContext) {
			IDMVMContext dmvc = (IDMVMContext) object;
			IDMContext dmc = dmvc.getDMContext();
			IRunControl.IExecutionDMContext execDmc = DMContexts.getAncestorOfType(dmc, IRunControl.IExecutionDMContext.class);
			Bundle b = GdbUIPlugin.getDefault().getBundle();
			BundleContext c = b.getBundleContext();
			DsfServicesTracker tracker = new DsfServicesTracker(c, dmc.getSessionId());
			IRunControl runControlService = tracker.getService(IRunControl.class);
			// With no run control service, the result is false. The tracker is disposed on every
			// path through this branch.
			if (runControlService != null) {
				if (runControlService.isSuspended(execDmc) || runControlService.isStepping(execDmc)) {
					tracker.dispose();
					return true;
				}
			}
			tracker.dispose();
		} else if (object instanceof IStructuredSelection) {
        	// A selection is judged by its first element only. An empty selection yields null,
        	// which falls through to false.
        	Object rootElement = ((IStructuredSelection) object).getFirstElement();
        	return isTargetAvailable(rootElement); 
		} 
		return false;
	}    
	
	/**
	 * Return a human readable string for describing the size in bytes of a dump or code block.
	 * 
	 * @param numBytes
	 *            number of bytes to convert.
	 * @return a converted size string, ie, "myNumBytes B" for bytes, "myNumBytes KB" for kilobytes, "myNumBytes MB" for megabytes.
	 */
	public static String getConvertedSize(long numBytes) {
		String sizes[] = { "B", "KB", "MB", "GB" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		if (numBytes == 0)
			return "0 B"; //$NON-NLS-1$
		// exp is the whole base-1024 power, and sizes covers exp 0 to 3, that is, inputs below
		// 1024^4. Example: 1536 gives exp 1 and 1.5, so "1.50 KB"; 2048 gives "2 KB".
		int exp = (int) Math.floor(Math.log(numBytes) / Math.log(1024));
		double numBytesRes = (numBytes / Math.pow(1024, exp));
		if ((numBytesRes - (int) numBytesRes) != 0) { // i.e. if we have a fraction part
			// %.2f uses the default locale, so the decimal separator can be a comma.
			return String.format("%.2f %s", numBytesRes, sizes[exp]); //$NON-NLS-1$
		} else {
			return String.format("%d %s", (long) numBytesRes, sizes[exp]);
		}
	}

	/**
	 * Pop-up a dialog with OK and CANCEL buttons and a toggle button
	 * @return Ok or Cancel
	 */
	public static boolean openOkCancelDialogWithToggle(String title, String message, String toggleMsg, String key) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean toggleState = store.getBoolean(key);
		// A stored true means the user ticked the toggle earlier. The dialog is then skipped and
		// the answer is OK.
		if (!toggleState) {
			MessageDialogWithToggle dialog = MessageDialogWithToggle.openOkCancelConfirm(Display.getCurrent().getActiveShell(), title, message, toggleMsg, toggleState, store, key); 
			boolean result = dialog.getReturnCode() == 0 ? true : false;
			// The toggle is saved only when it is ticked and the user pressed OK, whose return
			// code is 0.
			if (dialog.getToggleState() && result) {
				store.setValue(key, true);
			}
			return result;
		}
		return true;
	}
}
