/*
 * Checks the SDK name typed into a Text or Combo widget. Unless the container has checks disabled,
 * it stores the container, clears this widget's earlier error, then sets an error if the name does
 * not fit the SDK_2.x_ pattern.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

public class SDKNameChangeListener extends AbstractValidatorListener {

	public SDKNameChangeListener(IManifestContainer container) {
		super(container);
	}

	public void handleEvent(Event event) {
		String text = null;
		if(event.widget instanceof Text) {
			text = ((Text)event.widget).getText();
		} else if(event.widget instanceof Combo) {
			text = ((Combo)event.widget).getText();
		} else {
			// Events from any other kind of widget are ignored, so text is never null below.
			return;
		}



		// When checks are disabled nothing is stored or cleared, so an error shown earlier stays
		// in place.
		if(!container.isDisableCheck()) {
			container.store();
			clearErrors((Control) event.widget, event.widget.hashCode());
			// matches() needs the whole text to fit: "SDK_2.x_K64F" passes, while "SDK_2.x_" fails
			// because the tail needs at least one character.
			if(!text.matches("SDK_2.x_[0-9a-zA-Z_-]+")) { //$NON-NLS-1$
				String message = NLS.bind(Messages.SDKNameChangeListener_0, "SDK_2.x_[0-9a-zA-Z_-]+");
				setError((Control) event.widget, message, event.widget.hashCode());
			}
		}
	}

}
