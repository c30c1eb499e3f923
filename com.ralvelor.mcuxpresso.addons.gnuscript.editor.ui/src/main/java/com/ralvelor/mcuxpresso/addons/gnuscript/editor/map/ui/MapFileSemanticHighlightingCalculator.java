/*
 * Walks every node of the parsed map file in document order. Each node whose grammar element is a
 * rule call gets a highlighting style id chosen from its semantic element's type. Section titles
 * and section contents get a debug variant when the section name starts with ".debug". Discarded
 * sections of size "0x0" and cross-reference symbol names get their own styles. Any remaining
 * parser rule whose name ends in "Title" falls back to a generic title or load style.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapCrossReferenceEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapCrossReferenceEntryTitleImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapDiscardedSectionEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapSectionContentEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapSectionEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapSectionEntryTitleImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.AbstractRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.ide.editor.syntaxcoloring.DefaultSemanticHighlightingCalculator;
import org.eclipse.xtext.ide.editor.syntaxcoloring.IHighlightedPositionAcceptor;
import org.eclipse.xtext.impl.ParserRuleImpl;
import org.eclipse.xtext.nodemodel.BidiTreeIterable;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.ILeafNode;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.util.CancelIndicator;

public class MapFileSemanticHighlightingCalculator extends DefaultSemanticHighlightingCalculator {

	public void provideHighlightingFor(final XtextResource resource, final IHighlightedPositionAcceptor acceptor,
			final CancelIndicator cancelIndicator) {

		INode root = resource.getParseResult().getRootNode();
		BidiTreeIterable<INode> treeIterable = root.getAsTreeIterable();

		// The iterable yields composite and leaf nodes alike, so one semantic element can be
		// reached through several nodes and receive overlapping positions.
		for (INode node : treeIterable) {
			EObject grammarElement = node.getGrammarElement();

			if (grammarElement instanceof RuleCall) {
				EObject semanticElem = node.getSemanticElement();

				if (semanticElem instanceof MapSectionEntryTitleImpl) {
					// For example ".debug_info" is styled title_debug_section, while ".text" is
					// styled title_section.
					boolean isDebugTitle = ((MapSectionEntryTitleImpl) semanticElem).getName().startsWith(".debug");

					if (isDebugTitle) {
						acceptor.addPosition(node.getOffset(), node.getLength(), "title_debug_section");
					} else {
						acceptor.addPosition(node.getOffset(), node.getLength(), "title_section");
					}
				} else if (semanticElem instanceof MapSectionContentEntryImpl) {
					// The length is taken from the full composite node of the content entry, so
					// the whole entry is coloured from this node's offset.
					ICompositeNode compositeNode = NodeModelUtils.findActualNodeFor(semanticElem);
					EObject parent = compositeNode.getParent().getSemanticElement();

					if (parent instanceof MapSectionEntryImpl) {
						// highlight the whole content entry, summed over its leaf nodes
						int length = 0;
						// Leaf lengths include hidden leaves inside the entry, e.g. leaves of 5, 1
						// and 10 characters give a length of 16.
						for (ILeafNode leafNode : compositeNode.getLeafNodes()) {
							length += leafNode.getLength();
						}

						// Whether content is debug content is decided by the owning section's
						// title, not by the content itself.
						boolean isDebugContent = ((MapSectionEntryImpl) parent).getTitle().getName().startsWith(".debug");

						if (isDebugContent) {
							acceptor.addPosition(node.getOffset(), length, "content_debug_section");
						} else {
							acceptor.addPosition(node.getOffset(), length, "content_section");
						}
					}
				}  else if (semanticElem instanceof MapDiscardedSectionEntryImpl) {
					// The size is compared as text, so only the exact string "0x0" matches; "0x00"
					// or a null size leaves the entry unstyled.
					if (((MapDiscardedSectionEntryImpl) semanticElem).getSize() != null && ((MapDiscardedSectionEntryImpl) semanticElem).getSize().compareTo("0x0") == 0) {
						acceptor.addPosition(node.getOffset(), node.getLength(), "other");
					}
				} else if (semanticElem instanceof MapCrossReferenceEntryTitleImpl) {
					EObject crossRefEntry = node.getParent().getSemanticElement();
					
					if (crossRefEntry instanceof MapCrossReferenceEntryImpl) {
						// Only the symbol part returned by Utils.separateNameFromPath is styled,
						// starting at the node offset; any path text after it keeps its default
						// colour.
						String symbolName = Utils.separateNameFromPath(((MapCrossReferenceEntryTitleImpl) semanticElem).getName(),
								((MapCrossReferenceEntryImpl) crossRefEntry).getName_path());
						acceptor.addPosition(node.getOffset(), symbolName.length(), "symbol_cross_reference");
					}
				} else {
					AbstractRule rule = ((RuleCall) grammarElement).getRule();

					// Only parser rules are considered; for example a rule named FooLoadTitle or
					// FooKeywordTitle gets "load", FooTitle gets "title", and FooEntry gets no
					// style.
					if (rule instanceof ParserRuleImpl) {
						String ruleName = ((RuleCall) grammarElement).getRule().getName();
						boolean endsWithTitle = ruleName.endsWith("Title");

						if (endsWithTitle) {
							if (ruleName.contains("Keyword") || ruleName.contains("Load")) {
								acceptor.addPosition(node.getOffset(), node.getLength(), "load");
							} else {
								acceptor.addPosition(node.getOffset(), node.getLength(), "title");
							}
						}
					}
				}
			}
		}
	}

}
