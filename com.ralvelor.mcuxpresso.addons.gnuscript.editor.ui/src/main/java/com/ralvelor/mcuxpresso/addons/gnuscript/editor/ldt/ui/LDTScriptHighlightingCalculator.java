/*
 * Computes semantic highlighting for the LDT editor by walking every node of the parse tree and
 * reporting styled ranges to the acceptor. Nodes whose semantic element is linker content get the
 * style id linker_content, which LDTScriptHighlightingConfiguration registers. Inside directive
 * elements, only the > keyword gets the keyword style. The default calculator's logic is not
 * called, so these are the only semantic positions this calculator produces.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTLinkerContentImpl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.ide.editor.syntaxcoloring.DefaultSemanticHighlightingCalculator;
import org.eclipse.xtext.ide.editor.syntaxcoloring.IHighlightedPositionAcceptor;
import org.eclipse.xtext.impl.KeywordImpl;
import org.eclipse.xtext.nodemodel.BidiTreeIterable;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.util.CancelIndicator;

public class LDTScriptHighlightingCalculator extends DefaultSemanticHighlightingCalculator {

	@Override
	public void provideHighlightingFor(XtextResource resource, IHighlightedPositionAcceptor acceptor,
			CancelIndicator cancelIndicator) {

		INode root = resource.getParseResult().getRootNode();
		BidiTreeIterable<INode> treeIteratable = root.getAsTreeIterable();
		for (INode node : treeIteratable) {
			EObject grammarElement = node.getGrammarElement();
			if (grammarElement != null) {
				EObject semanticElem = node.getSemanticElement();
				if (semanticElem instanceof LDTLinkerContentImpl ) {
					acceptor.addPosition(node.getOffset(), node.getLength(),
							new String[] { "linker_content" });
				} else if (semanticElem != null &&
					semanticElem.toString().contains("Directive")) {
					if (grammarElement instanceof KeywordImpl) {
						// For example, a > keyword node inside a directive is styled as a keyword,
						// while any other keyword there is left to lexical highlighting.
						boolean isClosingBracket = ((KeywordImpl) grammarElement).getValue().compareTo(">") == 0;
						if (isClosingBracket) {
							acceptor.addPosition(node.getOffset(), node.getLength(),
									new String[] { "keyword" });
						}
					}
				}
			}
		}
	}

}
