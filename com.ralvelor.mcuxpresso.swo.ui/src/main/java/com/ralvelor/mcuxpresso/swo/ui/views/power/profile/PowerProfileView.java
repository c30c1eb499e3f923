/*
 * Eclipse view that hosts the power profile tab container, binds its help context and gives the
 * parent a single-column grid that fills the available space. It consumes SwvPowerProfileModel
 * packets and reacts to two model properties. A true "Data processing error" value makes the
 * container pause and report the error on the display thread. A "State" change for the POWER
 * component enables or disables the container's configuration according to whether POWER is
 * enabled in the SWV model. Every event is then passed on to the superclass.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel;
import com.ralvelor.mcuxpresso.swo.ui.utils.SwvEnableComponentManager;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SWOAbstractPacketConsumerView;

import java.beans.PropertyChangeEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class PowerProfileView extends SWOAbstractPacketConsumerView {

    public final static String ID = "com.ralvelor.mcuxpresso.swo.ui.views.PowerProfileView"; //$NON-NLS-1$
	
	@Override
	public void createPartControlBody(Composite parent) {
		
		IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		helpSystem.setHelp(parent, "com.ralvelor.lpcxpresso.swotrace.docs.swo_power_profile_view");
		parent.setLayout(new GridLayout(1, true));
        final GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        parent.setLayoutData(gd);
		
		// viewContainer is cast to PowerProfileViewContainer in propertyChange, so it must stay of
		// that type.
		viewContainer = new PowerProfileViewContainer(this, parent, SWT.NONE);
	}

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {
		return SwvPowerProfileModel.class;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		String propertyName = e.getPropertyName();
		if (propertyName != null) {
			// The new value is unboxed as a boolean, so this property is expected to carry a
			// Boolean; the container opens a dialog, so the call is queued to the display thread
			// with asyncExec.
			if (propertyName == "Data processing error" && (boolean) e.getNewValue()) { //$NON-NLS-1$
				Display.getDefault().asyncExec(() -> {
					((PowerProfileViewContainer) viewContainer).handleDataProcessingError();
				});
			}
		}
		
		if (propertyName == "State") { //$NON-NLS-1$
			SwvComponent comp = (SwvComponent) e.getNewValue();
			// State changes for other components are ignored here and only forwarded to the
			// superclass.
			if (comp.equals(SwvComponent.POWER)) {
				// Without a bound model there is no SWV model to query, so the configuration keeps
				// its current enabled state.
				if (model != null) {
					((PowerProfileViewContainer) viewContainer).enableConfig(
							SwvEnableComponentManager.isComponentEnabled(model.getSwvModel(), SwvComponent.POWER));
				}
			}
		}
		
		super.propertyChange(e);
	}
	
}
