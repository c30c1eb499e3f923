/*
 * Creates the workbench view for the SWO profiler. It registers a help context on the parent and
 * lays the parent out as a single filling column. It then builds the SWOProfileViewContainer that
 * holds the profile tabs and toolbar. getModelClass tells the base view which packet consumer type
 * this view shows.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractPacketConsumerView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Global view for all profiler tabs and configuration
 *
 */
public class ProfileView extends SWOAbstractPacketConsumerView {

	/**
	 * Identifier under which the view is registered with the workbench.
	 */
	public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.ProfileView"; //$NON-NLS-1$

	@Override
	public void createPartControlBody(Composite parent) {
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		helpSystem.setHelp(parent, "com.ralvelor.lpcxpresso.swotrace.docs.swo_profile_view"); //$NON-NLS-1$

		parent.setLayout(new GridLayout(1, true));
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Assigns the inherited viewContainer field; the container then builds its own tabs and
		// toolbar.
		viewContainer = new SWOProfileViewContainer(this, parent, SWT.NONE);
	}

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {
		// Selects the profile model among the trace model's packet consumers.
		return SwvProfileModel.class;
	}

}
