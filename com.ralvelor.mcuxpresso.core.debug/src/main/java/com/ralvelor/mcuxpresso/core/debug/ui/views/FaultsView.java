/*
 * Shows a fault report in a read-only text area and updates it from debug events. The view
 * registers as a debug event listener only once its text control exists, and unregisters on
 * dispose.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.types.FaultModel;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

/**
 * Shows the report of the last fault the exception service analysed (a {@link FaultModel} sent as
 * a model-specific debug event).
 */
public class FaultsView extends ViewPart implements IDebugEventSetListener {

	public static final String VIEW_ID = "com.ralvelor.mcuxpresso.core.debug.ui.views.FaultsView"; //$NON-NLS-1$

	private Text text;

	@Override
	public void createPartControl(Composite parent) {
		text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		text.setText(Messages.FaultsView_8);
		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	@Override
	public void handleDebugEvents(DebugEvent[] events) {
		for (DebugEvent event : events) {
			// Only model-specific events whose data is a FaultModel or null count; null data
			// resets the text to the default message.
			if (event.getKind() == DebugEvent.MODEL_SPECIFIC && (event.getData() == null || event.getData() instanceof FaultModel)) {
				final String report = event.getData() != null ? event.getData().toString() : Messages.FaultsView_8;
				// Events can arrive off the UI thread, so the text is set asynchronously, and the
				// update is skipped if the view was closed before the runnable ran.
				text.getDisplay().asyncExec(() -> {
					if (!text.isDisposed()) {
						text.setText(report);
					}
				});
			}
		}
	}

	@Override
	public void setFocus() {
		text.setFocus();
	}

	@Override
	public void dispose() {
		DebugPlugin.getDefault().removeDebugEventListener(this);
		super.dispose();
	}
}
