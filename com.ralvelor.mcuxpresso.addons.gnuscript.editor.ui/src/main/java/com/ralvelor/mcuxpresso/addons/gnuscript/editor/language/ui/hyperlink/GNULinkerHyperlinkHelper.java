/*
 * Finds the leaf token under the editor offset, resolves it to its semantic model element, and
 * passes the acceptor at most one hyperlink, chosen by that element's type.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.hyperlink;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDFileImpl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.nodemodel.ILeafNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.ui.editor.hyperlinking.HyperlinkHelper;
import org.eclipse.xtext.ui.editor.hyperlinking.IHyperlinkAcceptor;

/**
 * Links the path of an INCLUDE command to the included script and the symbol of ENTRY to its
 * source. The grammar has no cross references, so nothing else is linked.
 */
public class GNULinkerHyperlinkHelper extends HyperlinkHelper {

	@Override
	public void createHyperlinksByOffset(XtextResource resource, int offset, IHyperlinkAcceptor acceptor) {
		// Without a parse result there is no node model to search, so no link is offered.
		if (resource.getParseResult() == null) {
			return;
		}
		ILeafNode leaf = NodeModelUtils.findLeafNodeAtOffset(resource.getParseResult().getRootNode(), offset);
		// Hidden leaves are hidden tokens such as whitespace or comments, so they never produce a
		// link.
		if (leaf == null || leaf.isHidden()) {
			return;
		}
		EObject element = NodeModelUtils.findActualSemanticObjectFor(leaf);
		// A file element counts only when its container is an LDInclude; file names anywhere else
		// get no link.
		if (element instanceof LDFileImpl && element.eContainer() instanceof LDInclude) {
			acceptor.accept(new GNULinkerIncludeHyperlink((LDFileImpl) element));
		} else if (element instanceof LDEntryImpl) {
			acceptor.accept(new GNULinkerEntryHyperlink((LDEntryImpl) element));
		}
	}
}
