/*
 * Adds semantic coloring to a parsed linker script by walking the whole node model and tagging
 * text ranges with the style ids of GNULinkerScriptHighlightingConfiguration. Only nodes made by
 * rule calls are considered. The model object behind each node picks the case, and the grammar
 * feature checked through Utils.isInnerElement picks which part of it is colored. Input sections,
 * output section names, memory regions and assigned symbol names receive styles.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemoryRegion;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvide;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvideHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.XExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDInputSectionImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDSimpleInputSectionImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.ide.editor.syntaxcoloring.DefaultSemanticHighlightingCalculator;
import org.eclipse.xtext.ide.editor.syntaxcoloring.IHighlightedPositionAcceptor;
import org.eclipse.xtext.nodemodel.BidiTreeIterable;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.util.CancelIndicator;

public class GNULinkerScriptHighlightingCalculator extends DefaultSemanticHighlightingCalculator {
	/**
	 * This method provides SemanticHighlighting.
	 * 
	 * Methods produces highlighting for particular tokens.
	 * 		Highlighting will be performed for input section name, section name and
	 * memory region in parameters list.
	 */
	@Override
	public void provideHighlightingFor(XtextResource resource, IHighlightedPositionAcceptor acceptor, CancelIndicator cancelIndicator) {
		// The root node spans the whole document, so every position can be reached from it.
		INode root = resource.getParseResult().getRootNode();

		// The tree iterable visits every node below the root, composite and leaf alike, in
		// document order.
		BidiTreeIterable<INode> treeIterable = root.getAsTreeIterable();

		for (INode node : treeIterable) {
			EObject grammarElement = node.getGrammarElement();
			// Keyword and other nodes that are not rule calls are skipped and keep their lexical
			// coloring.
			if (grammarElement instanceof RuleCall) {
				EObject semanticElem = node.getSemanticElement();
				// The checks run in a fixed order; the first type that matches decides the style,
				// and the later branches are not tried.
				if (semanticElem instanceof LDInputSectionImpl) {
					XExpression expression = ((LDInputSectionImpl) semanticElem).getExp();

					boolean expressionIsNull = expression == null ? true : false;

					// Example: an input section with no expression gets its whole rule-call node
					// colored as an input section. One with an expression has only its name node
					// colored, and as a symbol.
					if (expressionIsNull) { // Input section without wildcard.
						acceptor.addPosition(node.getOffset(), node.getLength(), GNULinkerScriptHighlightingConfiguration.INPUT_SECTION_ID);
					} else {
						boolean hasName = Utils.isInnerElement(grammarElement, "name"); //$NON-NLS-1$
						if (hasName) // Input section with wildcard.
							acceptor.addPosition(node.getOffset(), node.getLength(), GNULinkerScriptHighlightingConfiguration.SYMBOL_ID);
					}
				} else if (semanticElem instanceof LDSimpleInputSectionImpl) {
					// There is no feature check here: every rule-call node inside a simple input
					// section is colored as an input section.
					acceptor.addPosition(node.getOffset(), node.getLength(), GNULinkerScriptHighlightingConfiguration.INPUT_SECTION_ID);
				} else if (semanticElem instanceof LDSection) {
					// For an output section, the name feature takes the section style. Otherwise,
					// region and lma_region references take the memory region style, and other
					// parts stay uncolored.
					boolean hasSectionName = Utils.isInnerElement(grammarElement, "name"); //$NON-NLS-1$

					if (hasSectionName) { // Section name highlighting.
						acceptor.addPosition(node.getOffset(), node.getLength(), GNULinkerScriptHighlightingConfiguration.SECTION_ID);
					} else {
						boolean hasRegionOrLma = Utils.isInnerElement(grammarElement, "region") || Utils.isInnerElement(grammarElement, "lma_region"); //$NON-NLS-1$
						if (hasRegionOrLma) // Memory region highlighting.
							acceptor.addPosition(node.getOffset(), node.getLength(), GNULinkerScriptHighlightingConfiguration.MEMORY_REGION_ID);
					}
				} else if ((semanticElem instanceof LDProvide) ||
						   (semanticElem instanceof LDProvideHidden) ||
						   (semanticElem instanceof LDHidden) ||
						   (semanticElem instanceof LDSimpleAssignment)) {
					// All four assignment forms color only the assigned name and leave the rest of
					// the statement alone.
					boolean hasSymbolName = Utils.isInnerElement(grammarElement, "name"); //$NON-NLS-1$

					if (hasSymbolName) // Symbol name highlighting.
						acceptor.addPosition(node.getOffset(), node.getLength(), GNULinkerScriptHighlightingConfiguration.SYMBOL_ID);
				} else if (semanticElem instanceof LDMemoryRegion) {
					// A memory region definition colors its name with the same style as region
					// references inside sections, so both read alike.
					boolean hasMemoryRegionName = Utils.isInnerElement(grammarElement, "name"); //$NON-NLS-1$

					if (hasMemoryRegionName) // Memory region name highlighting.
						acceptor.addPosition(node.getOffset(), node.getLength(), GNULinkerScriptHighlightingConfiguration.MEMORY_REGION_ID);
				}

			}
		}
	}
}
