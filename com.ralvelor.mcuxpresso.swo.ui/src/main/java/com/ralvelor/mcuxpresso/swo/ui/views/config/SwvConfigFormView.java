package com.ralvelor.mcuxpresso.swo.ui.views.config;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.stats.SwvStreamStatsModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractPacketConsumerView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The view for configuring the SWV settings
 * The view maintains reference to last model shown; when the input is cleared or the view is disposed
 * it removes itself as observer from that model.
 */
public class SwvConfigFormView extends SWOAbstractPacketConsumerView {

	/* (non-Javadoc)
	 * ID of the view. 
	 */
	public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.config.SwvConfigFormView";
	
	/**
	 * Reference to the currently displayed model.
	 */
	private ISwoTraceModel swvModel = null;
	
	@Override
	public void createPartControlBody(Composite parent) {
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		helpSystem.setHelp(parent, "com.ralvelor.lpcxpresso.swotrace.docs.swo_config_view"); // setup the help
		parent.setLayout(new GridLayout(1, true));
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// setInput casts viewContainer to SWOConfigViewContainer, so it must be created as that
		// type.
		viewContainer = new SWOConfigViewContainer(this, parent, 0);		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		if(swvModel != null){
			// Stops the model from notifying a disposed view.
			swvModel.deleteObserver(this);
		}
		super.dispose();
	}		

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {

		// This view consumes the stream statistics model. The status display is driven by the SWV
		// model reached through it.
		return SwvStreamStatsModel.class;
	}

	/**
	 * Set the model to display the configuration state for
	 *
	 * @param model
	 */
	@Override
	protected void setInput(ISwvPacketConsumer model) {
		// The superclass handles the input before this.model is read below.
		super.setInput(model);
		if(model == null) { 
			if(swvModel != null){
				// Detaches from the previous model before the reference is dropped.
				swvModel.deleteObserver(this);
			}
			swvModel = null;
		}
		else{
			// The observed model is the SWV model behind the consumer, not the consumer itself.
			swvModel = this.model.getSwvModel();
			swvModel.addObserver(this);
		}
		((SWOConfigViewContainer)viewContainer).setStateFromModel(swvModel);
		}
	
	
}
