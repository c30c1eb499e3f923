/*
 * Shows running statistics in a form and reports probe failures from the shared current-data
 * singleton, which it observes for its whole lifetime. createPartControl builds a managed form
 * holding one AverageFormItem. update turns each recognised message into work posted to the UI
 * thread with asyncExec: an error dialog for connection or configuration failures, or clearing the
 * item when data is deleted. dispose removes the observer again.
 */
package com.ralvelor.mcuxpresso.power.ui.views;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.ui.dialog.AbstractSettingsDialog;
import com.ralvelor.mcuxpresso.power.ui.views.forms.items.AverageFormItem;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.ColumnLayout;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.ViewPart;

/*
 * This class is responsible for the Average power
 * view in the perspective.
 */
public class AveragePower extends ViewPart implements Observer {
	public static final String ID = "com.ralvelor.mcuxpresso.power.ui.views.AveragePower";

	private FormToolkit toolkit;

	private AverageFormItem average = null;

	// A reference to the current data
	private final AbstractCurrentData currentData = AbstractCurrentData.getDefault();
	private ScrolledForm scrldfrmConfigure;

	public AveragePower() {
		// Registration happens at construction, so notifications can arrive before
		// createPartControl has built the form.
		currentData.addObserver(this);
	}

	/*
	 * Create the GUI interface for the view
	 */
	@Override
	public void createPartControl(Composite parent) {
		ManagedForm mF = new ManagedForm(parent);
		scrldfrmConfigure = mF.getForm();
		toolkit = mF.getToolkit();
		toolkit.paintBordersFor(scrldfrmConfigure);
		scrldfrmConfigure.setText("Power Measurement: Averages");
		scrldfrmConfigure.getBody().setLayout(new ColumnLayout());
		Composite body = scrldfrmConfigure.getBody();
		toolkit.decorateFormHeading(scrldfrmConfigure.getForm());
		// Reflowing again after the item is added lets the scrolled form recompute its size for
		// the new content.
		scrldfrmConfigure.reflow(true);

		average = new AverageFormItem(toolkit);
		average.create(body, "Statistics");

		scrldfrmConfigure.reflow(true);
		parent.layout();
	}

	/*
	 * Tidy up
	 */
	@Override
	public void dispose() {
		toolkit.dispose();
		if (currentData != null) {
			currentData.deleteObserver(this);
		}
		super.dispose();
	}

	/*
	 * No focus handling needed
	 */
	@Override
	public void setFocus() {
	}

	/*
	 * React to messages from the current data
	 */
	@Override
	public void update(Observable o, Object arg) {
		// Messages from any other observable are ignored.
		if (o instanceof AbstractCurrentData) {
			// The message is compared by identity, which works because enum constants are single
			// instances; several checks are independent ifs, but one arg can match only one
			// constant.
			if (arg == AbstractCurrentData.CurrentMessage.INIT_FAILED_IN_CYCLE) {
				Display.getDefault().asyncExec(new Runnable() {

					@Override
					public void run() {
						AbstractSettingsDialog.showUnableToConnectDialog(getSite().getShell());
					}
				});
			}
			if (arg == AbstractCurrentData.CurrentMessage.CONFIG_FAILED_IN_CYCLE) {
				Display.getDefault().asyncExec(new Runnable() {

					@Override
					public void run() {
						MessageDialog.openError(
								AveragePower.this.getSite().getShell(),
								"Power measurement: Average",
								"Failed to configure power probe.");
					}
				});
			}
			if (arg == AbstractCurrentData.CurrentMessage.DELETED_DATA) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						// This runs on the UI thread because the form item's widgets may only be
						// changed there.
						average.deleteData();
					}
				});
			}
		}
	}
}
