/*
 * Concrete profile container that uses SWOProfileTableTab for both tabs and adds a sample-rate
 * button to the toolbar. The button builds a trace model from traceService when SWO is supported
 * and opens ProfileRateDialog with it. If the user confirms, the button stores the chosen rate in
 * the model's profile consumer. enableActions switches the button on only when the trace service
 * has project details.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvModelFactory;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtPcSampleRate;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;

public class SWOProfileViewContainer extends SWOAbstractProfileViewContainer {

	/**
	 * Null until createToolBar runs, so enableActions must check it.
	 */
	private Action profileRateAction;

	public SWOProfileViewContainer(IViewPart view, Composite parent, int style) {
		super(view, parent, style);
	}

	@Override
	protected ProfileTableTab getNewProfileTab(int index, boolean details) {
		// style bit 1 marks the details tab
		return new SWOProfileTableTab(tabsFolder, details ? 1 : 0,
				index);
	}

	@Override
	public void createToolBar(Composite container) {
		super.createToolBar(container);

		profileRateAction = new Action(Messages.getString("SWOProfileViewContainer.0"), IAction.AS_PUSH_BUTTON) { //$NON-NLS-1$
			@Override
			public void run() {

				ISwoTraceModel swvModel = null;

				// Without a service or SWO support the model stays null; the dialog still opens
				// with an empty combo and its result is ignored.
				if (traceService != null && traceService.isSwoSupported()) {
					// create model only if we have basic info
					swvModel = new SwvModelFactory().getFromEtbService(traceService);
				}

				openRateDialog(swvModel);
			}

		};

		profileRateAction.setImageDescriptor(
				Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.profileRate")); //$NON-NLS-1$
		profileRateAction.setToolTipText(getRateActionTooltip());

		toolBarManager.add(profileRateAction);

		toolBarManager.update(true);
	}

	@Override
	protected void enableActions() {
		super.enableActions();

		if (profileRateAction != null) {
			profileRateAction.setEnabled(isRateActionAvailable());
		}
	}

	protected void openRateDialog(ISwoTraceModel swvModel) {
		// show dialog with sample rates and get result
		ProfileRateDialog prd = new ProfileRateDialog(getShell(), swvModel);

		// Nothing is applied on cancel or when there is no model.
		if (prd.open() == Window.OK && swvModel != null) {
			// process result from dialog
			int index = prd.getIndex();

			// get proper model and set selected rate
			SwvProfileModel model = swvModel.getPacketConsumer(SwvProfileModel.class);
			// The dialog index is a position in DwtPcSampleRate.possible, so index 2 sets
			// possible.get(2).
			List<DwtPcSampleRate> rates = DwtPcSampleRate.possible;
			// Guards against -1, returned when nothing was selected, and against indices past the
			// list.
			if (index >= 0 && index < rates.size()) {
				model.setPcSampleRate(rates.get(index));
			}
		}
	}

	protected boolean isRateActionAvailable() {
		// Requires both a trace service and its project details.
		if (traceService != null && traceService.getTraceProjectDetails() != null) {
			return true;
		}
		return false;
	}

	protected String getRateActionTooltip() {
		return Messages.getString("SWOProfileViewContainer.1"); //$NON-NLS-1$
	}
}
