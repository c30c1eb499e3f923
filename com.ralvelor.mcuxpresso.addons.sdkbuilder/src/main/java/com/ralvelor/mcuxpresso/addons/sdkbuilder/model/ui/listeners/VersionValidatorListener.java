/*
 * Unless the container has checks disabled, stores the container and checks that the text parses
 * as an OSGi Version. Empty text is accepted with no error.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.editors.IManifestContainer;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.osgi.framework.Version;

public class VersionValidatorListener extends AbstractValidatorListener {

	public VersionValidatorListener(IManifestContainer container) {
		super(container);
	}

	public void handleEvent(Event event) {
		Text text = (Text) event.widget;

		if(!container.isDisableCheck()) {
			container.store();
			clearErrors(text, text.hashCode());
			if(text.getText().length() > 0) {
			try {
				// Only the constructor's exception matters: "1.2.3.qualifier" parses, while "1.x"
				// throws and sets the error.
				new Version(text.getText());
			} catch(Exception ex) {
				String message = NLS.bind(Messages.VersionValidatorListener_0, text.getText());
				setError(text, message, text.hashCode());
			}
			}
		}
	}

}
