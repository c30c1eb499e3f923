/*
 * Flags an empty Text or Combo as an error, but first asks the container to store its current
 * state.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

public class EmptyValidatorListener extends AbstractValidatorListener {

	public EmptyValidatorListener(IManifestContainer container) {
		super(container);
	}

	@Override
	public void handleEvent(Event event) {
		String text = null;
		if(event.widget instanceof Text) {
			text = ((Text)event.widget).getText();
		} else if (event.widget instanceof Combo) {
			text = ((Combo)event.widget).getText();
		} else {
			// Any other widget type is ignored.
			return;
		}
		// While the container has checks disabled, nothing is stored and no message changes.
		if(!container.isDisableCheck()) {	
			container.store();
			clearErrors((Control)event.widget, ((Control)event.widget).hashCode());		
			if(text == null || text.isEmpty()) {
				setError((Control)event.widget, Messages.EmptyValidatorListener_0, ((Control)event.widget).hashCode());
			}
		}
	}
}
