/*
 * Eclipse view for the ITM console: its body is one SWOITMConsoleViewContainer filling a
 * single-column grid, and it names SwvItmModel as the consumer the base view works with. Clear and
 * scroll lock calls are passed on to that container.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractPacketConsumerView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The ITM console view: the text the target writes to each ITM stimulus port.
 */
public class ItmView extends SWOAbstractPacketConsumerView {

	public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.Itm"; //$NON-NLS-1$

	@Override
	public void createPartControlBody(Composite parent) {
		parent.setLayout(new GridLayout(1, true));
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		viewContainer = new SWOITMConsoleViewContainer(this, parent, SWT.NONE);
	}

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {
		return SwvItmModel.class;
	}

	public void clearConsole() {
		viewContainer.doClear();
	}

	/**
	 * Valid only once createPartControlBody has set viewContainer to the ITM container.
	 */
	public void setScrollLock(boolean scrollLock) {
		((SWOITMConsoleViewContainer) viewContainer).setScrollLock(scrollLock);
	}
}
