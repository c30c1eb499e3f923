/*
 * Opens the link in the command's link parameter through Utils.launch, but only if it parses as a
 * URI that has a scheme; otherwise nothing is launched.
 */
package com.ralvelor.mcuxpresso.ide.handlers;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.ide.Activator;

import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class OpenLinkHandler extends AbstractHandler {
	
	private URI uri;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String link = event.getParameter("com.crt.lpcxpresso.add.link");
		
		if (link != null) {
			try {
				URI helpuri = new URI(link);
				String scheme = helpuri.getScheme();
				if (scheme != null) {
					uri = helpuri;
				} else {
					uri = null;
				}
			} catch (URISyntaxException urise) {
				Activator.getDefault().log(urise);
				uri = null;
			}
			
			if (uri != null) {
				Utils.launch(uri.toASCIIString(), true);
			}
		}
		
		return null;
	}
}
