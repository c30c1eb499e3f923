/*
 * Eclipse view for interrupt trace data. It binds to SwvInterruptModel as its packet source by
 * returning that class from getModelClass. Its body is a single-column grid that fills the parent
 * and holds an SWOInterruptsViewContainer, with a help context set on the whole composite.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractPacketConsumerView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Core class for the Interrupt Trace View
 */
public class InterruptView extends SWOAbstractPacketConsumerView{

    public InterruptView() {
        super();
    }
    public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.interruptview"; //$NON-NLS-1$

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {
		return SwvInterruptModel.class;
	}


	protected String getHelpContextID() {
		return "com.ralvelor.lpcxpresso.swotrace.docs.swo_int_trace_view"; //$NON-NLS-1$
	}

	@Override
	public void createPartControlBody(Composite parent) {
		/*
		 * Help context ID for the whole composite
		 */
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		// Setting the help ID on the parent composite means a help request from any control inside
		// it opens the interrupt trace page.
		helpSystem.setHelp(parent, this.getHelpContextID());
		//set the layout
		parent.setLayout(new GridLayout(1, true));
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// The container is stored in the inherited viewContainer field and is created only after
		// the grid layout is set on the parent.
		this.viewContainer = new SWOInterruptsViewContainer(this,parent,SWT.NONE);

	}
}
