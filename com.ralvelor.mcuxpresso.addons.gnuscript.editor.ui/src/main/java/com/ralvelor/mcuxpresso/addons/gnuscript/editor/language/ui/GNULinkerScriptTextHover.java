/*
 * Supplies hover text for include and entry statements. Each tip is built from a message pattern
 * filled with the name of the platform's modifier key.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDIncludeImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Messages;

import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.xtext.ui.editor.hover.DispatchingEObjectTextHover;

public class GNULinkerScriptTextHover extends DispatchingEObjectTextHover {

	@Override
	public Object getHoverInfo(EObject first, ITextViewer textViewer, IRegion hoverRegion) {
		// CMD on macOS and CTRL elsewhere, passed as the first argument to each message pattern.
		String key = Utils.isMacOSX() ? "CMD" : "CTRL"; //$NON-NLS-1$ //$NON-NLS-2$

		// Returning null for all other elements means they show no hover.
		if (first instanceof LDIncludeImpl) // Include tool tip.
			return MessageFormat.format(Messages.GNULinkerScriptTextHover_Tooltip_Include, key);
		else if (first instanceof LDEntryImpl) // Entry tool tip.
			return MessageFormat.format(Messages.GNULinkerScriptTextHover_Tooltip_Entry, key);
		else
			return null;
	}
}
