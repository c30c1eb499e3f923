/*
 * Writes model objects of the GNU linker script language back out as text, settling the token
 * choices that the parsed model does not record. The injected init builds one alias object for
 * each ambiguous grammar spot, using the grammar access. emitUnassignedTokens then compares each
 * ambiguity on a transition against these aliases and passes the matching source nodes to that
 * alias's emit_ method, which hands them to acceptNodes. getUnassignedRuleCallToken supplies text
 * for two rules whose value the model does not store, using the original node text and falling
 * back to a fixed default. init must run before either entry point, because until then
 * grammarAccess and every alias field are null.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.serializer;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.services.GNULinkerScriptGrammarAccess;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

/**
 * This class contains custom syntactic sequencing rules.
 */
@SuppressWarnings("all")
public class GNULinkerScriptSyntacticSequencer extends AbstractSyntacticSequencer {

	/**
	 * Set only by init, by casting the injected grammar access. It serves as the lookup for
	 * grammar elements while the aliases are built, and as the reference for comparing rules in
	 * getUnassignedRuleCallToken.
	 */
	protected GNULinkerScriptGrammarAccess grammarAccess;
	/**
	 * Each match_ field describes one spot where the grammar allows more than one token sequence
	 * for the same model content. Fields whose names end in _q are built in init with the optional
	 * flag set and the many flag cleared; all others have both flags cleared. The names come from
	 * the grammar element names and are used only as keys in emitUnassignedTokens.
	 */
	protected GrammarAlias.AbstractElementAlias match_LDAlign_ALIGNKeyword_0_0_or_SUBALIGNKeyword_0_1;
	protected GrammarAlias.AbstractElementAlias match_LDAssert_SemicolonKeyword_6_q;
	protected GrammarAlias.AbstractElementAlias match_LDConstant_COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0;
	/**
	 * Unlike the other fields, this alias spans two rules. It is a three-way choice between a
	 * group of the CONSTANT keyword, a left parenthesis, one of the two page-size keywords and a
	 * right parenthesis, or either of the two size-of-headers keywords taken from the
	 * LDSizeofHeaders access.
	 */
	protected GrammarAlias.AbstractElementAlias match_LDConstant_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1_or___CONSTANTKeyword_1_LeftParenthesisKeyword_2___COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0___RightParenthesisKeyword_4__;
	protected GrammarAlias.AbstractElementAlias match_LDFill_SemicolonKeyword_4_q;
	protected GrammarAlias.AbstractElementAlias match_LDGroup_CommaKeyword_3_0_q;
	protected GrammarAlias.AbstractElementAlias match_LDHidden_SemicolonKeyword_6_q;
	protected GrammarAlias.AbstractElementAlias match_LDInputSection_SemicolonKeyword_1_0_3_q;
	protected GrammarAlias.AbstractElementAlias match_LDInput_CommaKeyword_3_0_q;
	protected GrammarAlias.AbstractElementAlias match_LDInsert_AFTERKeyword_1_0_or_BEFOREKeyword_1_1;
	protected GrammarAlias.AbstractElementAlias match_LDKeep_SemicolonKeyword_4_q;
	protected GrammarAlias.AbstractElementAlias match_LDMemoryRegion_LENGTHKeyword_7_0_or_LKeyword_7_2_or_LenKeyword_7_1;
	protected GrammarAlias.AbstractElementAlias match_LDMemoryRegion_OKeyword_3_2_or_ORIGINKeyword_3_0_or_OrgKeyword_3_1;
	/**
	 * The only optional alias that is a group rather than a single token: a left parenthesis and a
	 * right parenthesis that are written together or not at all.
	 */
	protected GrammarAlias.AbstractElementAlias match_LDMemoryRegion___LeftParenthesisKeyword_1_0_RightParenthesisKeyword_1_2__q;
	protected GrammarAlias.AbstractElementAlias match_LDOverlay_CommaKeyword_13_q;
	protected GrammarAlias.AbstractElementAlias match_LDOverlay_NOCROSSREFSKeyword_4_q;
	protected GrammarAlias.AbstractElementAlias match_LDPhdr_FILEHDRKeyword_2_q;
	protected GrammarAlias.AbstractElementAlias match_LDPhdr_PHDRSKeyword_3_q;
	protected GrammarAlias.AbstractElementAlias match_LDPhdr_SemicolonKeyword_6_q;
	protected GrammarAlias.AbstractElementAlias match_LDProvideHidden_SemicolonKeyword_6_q;
	protected GrammarAlias.AbstractElementAlias match_LDProvide_SemicolonKeyword_6_q;
	protected GrammarAlias.AbstractElementAlias match_LDRegionAlias_SemicolonKeyword_6_q;
	protected GrammarAlias.AbstractElementAlias match_LDSection_ALIGN_WITH_INPUTKeyword_6_1_q;
	protected GrammarAlias.AbstractElementAlias match_LDSection_CommaKeyword_15_q;
	/**
	 * An optional choice: at most one of the two keywords appears, and both may be absent.
	 */
	protected GrammarAlias.AbstractElementAlias match_LDSection___ONLY_IF_ROKeyword_7_0_or_ONLY_IF_RWKeyword_7_1__q;
	protected GrammarAlias.AbstractElementAlias match_LDSimpleAssignment_SemicolonKeyword_3_q;
	protected GrammarAlias.AbstractElementAlias match_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1;
	protected GrammarAlias.AbstractElementAlias match_LSectionBytes_BYTEKeyword_0_0_or_LONGKeyword_0_2_or_QUADKeyword_0_3_or_SHORTKeyword_0_1_or_SQUADKeyword_0_4;
	protected GrammarAlias.AbstractElementAlias match_LSectionBytes_SemicolonKeyword_4_q;
	
	/**
	 * Called by Guice after construction. It must finish before serializing starts, because both
	 * dispatch methods read the fields it sets.
	 */
	@Inject
	protected void init(IGrammarAccess access) {
		// The cast throws ClassCastException if the injector binds IGrammarAccess to any other
		// type. That failure happens once, at injection time, and not during serialization.
		grammarAccess = (GNULinkerScriptGrammarAccess) access;
		// In each alias constructor the first boolean is the many flag and the second is the
		// optional flag, so (false, false) here means exactly one of the listed keywords must
		// appear.
		match_LDAlign_ALIGNKeyword_0_0_or_SUBALIGNKeyword_0_1 = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDAlignAccess().getALIGNKeyword_0_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDAlignAccess().getSUBALIGNKeyword_0_1())});
		// With the optional flag set, the semicolon may be present or absent. Either form parses
		// to the same model, which is why the serializer must be told which one to write.
		match_LDAssert_SemicolonKeyword_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDAssertAccess().getSemicolonKeyword_6());
		match_LDConstant_COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0 = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDConstantAccess().getCOMMONPAGESIZEKeyword_3_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDConstantAccess().getMAXPAGESIZEKeyword_3_0())});
		// The choices nest: an AlternativeAlias whose first member is a GroupAlias that itself
		// contains an AlternativeAlias. Each choice is built from the same keyword elements that
		// the flatter aliases on either side use.
		match_LDConstant_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1_or___CONSTANTKeyword_1_LeftParenthesisKeyword_2___COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0___RightParenthesisKeyword_4__ = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.GroupAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDConstantAccess().getCONSTANTKeyword_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDConstantAccess().getLeftParenthesisKeyword_2()), new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDConstantAccess().getCOMMONPAGESIZEKeyword_3_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDConstantAccess().getMAXPAGESIZEKeyword_3_0())}), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDConstantAccess().getRightParenthesisKeyword_4())}), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDSizeofHeadersAccess().getSIZEOF_HEADERSKeyword_0_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDSizeofHeadersAccess().getSizeof_headersKeyword_1_1())});
		match_LDFill_SemicolonKeyword_4_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDFillAccess().getSemicolonKeyword_4());
		match_LDGroup_CommaKeyword_3_0_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDGroupAccess().getCommaKeyword_3_0());
		match_LDHidden_SemicolonKeyword_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDHiddenAccess().getSemicolonKeyword_6());
		match_LDInputSection_SemicolonKeyword_1_0_3_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDInputSectionAccess().getSemicolonKeyword_1_0_3());
		match_LDInput_CommaKeyword_3_0_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDInputAccess().getCommaKeyword_3_0());
		match_LDInsert_AFTERKeyword_1_0_or_BEFOREKeyword_1_1 = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDInsertAccess().getAFTERKeyword_1_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDInsertAccess().getBEFOREKeyword_1_1())});
		match_LDKeep_SemicolonKeyword_4_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDKeepAccess().getSemicolonKeyword_4());
		match_LDMemoryRegion_LENGTHKeyword_7_0_or_LKeyword_7_2_or_LenKeyword_7_1 = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDMemoryRegionAccess().getLENGTHKeyword_7_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDMemoryRegionAccess().getLKeyword_7_2()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDMemoryRegionAccess().getLenKeyword_7_1())});
		match_LDMemoryRegion_OKeyword_3_2_or_ORIGINKeyword_3_0_or_OrgKeyword_3_1 = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDMemoryRegionAccess().getOKeyword_3_2()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDMemoryRegionAccess().getORIGINKeyword_3_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDMemoryRegionAccess().getOrgKeyword_3_1())});
		// The GroupAlias carries the optional flag, while its two TokenAlias members do not. This
		// makes the pair optional as a unit, so a lone parenthesis is never one of the choices.
		match_LDMemoryRegion___LeftParenthesisKeyword_1_0_RightParenthesisKeyword_1_2__q = new GrammarAlias.GroupAlias(false, true, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDMemoryRegionAccess().getLeftParenthesisKeyword_1_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDMemoryRegionAccess().getRightParenthesisKeyword_1_2())});
		match_LDOverlay_CommaKeyword_13_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDOverlayAccess().getCommaKeyword_13());
		match_LDOverlay_NOCROSSREFSKeyword_4_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDOverlayAccess().getNOCROSSREFSKeyword_4());
		match_LDPhdr_FILEHDRKeyword_2_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDPhdrAccess().getFILEHDRKeyword_2());
		match_LDPhdr_PHDRSKeyword_3_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDPhdrAccess().getPHDRSKeyword_3());
		match_LDPhdr_SemicolonKeyword_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDPhdrAccess().getSemicolonKeyword_6());
		match_LDProvideHidden_SemicolonKeyword_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDProvideHiddenAccess().getSemicolonKeyword_6());
		match_LDProvide_SemicolonKeyword_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDProvideAccess().getSemicolonKeyword_6());
		match_LDRegionAlias_SemicolonKeyword_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDRegionAliasAccess().getSemicolonKeyword_6());
		match_LDSection_ALIGN_WITH_INPUTKeyword_6_1_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDSectionAccess().getALIGN_WITH_INPUTKeyword_6_1());
		match_LDSection_CommaKeyword_15_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDSectionAccess().getCommaKeyword_15());
		// Here the optional flag sits on the AlternativeAlias, not on its members, so the allowed
		// outcomes are neither keyword or exactly one of them.
		match_LDSection___ONLY_IF_ROKeyword_7_0_or_ONLY_IF_RWKeyword_7_1__q = new GrammarAlias.AlternativeAlias(false, true, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDSectionAccess().getONLY_IF_ROKeyword_7_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDSectionAccess().getONLY_IF_RWKeyword_7_1())});
		match_LDSimpleAssignment_SemicolonKeyword_3_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLDSimpleAssignmentAccess().getSemicolonKeyword_3());
		match_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1 = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDSizeofHeadersAccess().getSIZEOF_HEADERSKeyword_0_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLDSizeofHeadersAccess().getSizeof_headersKeyword_1_1())});
		// Five keyword choices are collected in one alias. Their order in the array follows the
		// order of the name, not the numeric suffixes of the grammar elements.
		match_LSectionBytes_BYTEKeyword_0_0_or_LONGKeyword_0_2_or_QUADKeyword_0_3_or_SHORTKeyword_0_1_or_SQUADKeyword_0_4 = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getLSectionBytesAccess().getBYTEKeyword_0_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLSectionBytesAccess().getLONGKeyword_0_2()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLSectionBytesAccess().getQUADKeyword_0_3()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLSectionBytesAccess().getSHORTKeyword_0_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getLSectionBytesAccess().getSQUADKeyword_0_4())});
		// This is the last alias built. Together with the others it gives init one assignment for
		// each declared match_ field.
		match_LSectionBytes_SemicolonKeyword_4_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getLSectionBytesAccess().getSemicolonKeyword_4());
	}
	
	/**
	 * Called for rule calls whose result is not assigned to any model feature, so the text must
	 * come from the node model or a default. Rules are matched by object identity against the rule
	 * instances in the grammar access.
	 */
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (ruleCall.getRule() == grammarAccess.getLDAssignmentOperatorsRule())
			return getLDAssignmentOperatorsToken(semanticObject, ruleCall, node);
		else if (ruleCall.getRule() == grammarAccess.getLDInputSectionWildcardSortTypesRule())
			return getLDInputSectionWildcardSortTypesToken(semanticObject, ruleCall, node);
		// Any other unassigned rule call gets an empty string from this method.
		return "";
	}
	
	// Falls back to "=" when there is no node to take the operator text from.
	protected String getLDAssignmentOperatorsToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// A non-null node means the object came from parsed text, so the exact spelling the user
		// wrote is reused. Serializing after an edit therefore keeps whichever assignment operator
		// the source used.
		if (node != null)
			return getTokenText(node);
		// With no node, for example for an object created in memory, "=" is written for every such
		// assignment.
		return "=";
	}
	
	// Falls back to "SORT_BY_NAME" when there is no node to take the sort keyword from.
	protected String getLDInputSectionWildcardSortTypesToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// As with the assignment operator, a parsed node keeps the sort keyword spelled as it was
		// in the source.
		if (node != null)
			return getTokenText(node);
		// With no node, every sort type defaults to "SORT_BY_NAME" in the output.
		return "SORT_BY_NAME";
	}
	
	/**
	 * Called by the base sequencer for each transition between assigned elements. It decides which
	 * tokens that the model does not record are written between fromNode and toNode.
	 */
	protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
		// A transition with no ambiguous syntaxes has exactly one token sequence, and the base
		// class emits that itself, so there is nothing to decide here.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		// The nodes lying between the two anchor nodes are collected once and shared by every
		// ambiguity of this transition.
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			// From the shared node list, this picks the nodes that belong to this one alias. Each
			// alias is passed only its own nodes, not the whole span.
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// The aliases are matched with equals against the fields built in init, and the first
			// equal field picks the emit_ method. An alias matching no field reaches the final
			// else branch, which calls acceptNodes directly. Every emit_ method makes the same
			// call, so output changes only where one of those protected methods is overridden.
			if (match_LDAlign_ALIGNKeyword_0_0_or_SUBALIGNKeyword_0_1.equals(syntax))
				emit_LDAlign_ALIGNKeyword_0_0_or_SUBALIGNKeyword_0_1(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDAssert_SemicolonKeyword_6_q.equals(syntax))
				emit_LDAssert_SemicolonKeyword_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDConstant_COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0.equals(syntax))
				emit_LDConstant_COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDConstant_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1_or___CONSTANTKeyword_1_LeftParenthesisKeyword_2___COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0___RightParenthesisKeyword_4__.equals(syntax))
				emit_LDConstant_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1_or___CONSTANTKeyword_1_LeftParenthesisKeyword_2___COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0___RightParenthesisKeyword_4__(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDFill_SemicolonKeyword_4_q.equals(syntax))
				emit_LDFill_SemicolonKeyword_4_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDGroup_CommaKeyword_3_0_q.equals(syntax))
				emit_LDGroup_CommaKeyword_3_0_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDHidden_SemicolonKeyword_6_q.equals(syntax))
				emit_LDHidden_SemicolonKeyword_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDInputSection_SemicolonKeyword_1_0_3_q.equals(syntax))
				emit_LDInputSection_SemicolonKeyword_1_0_3_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDInput_CommaKeyword_3_0_q.equals(syntax))
				emit_LDInput_CommaKeyword_3_0_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDInsert_AFTERKeyword_1_0_or_BEFOREKeyword_1_1.equals(syntax))
				emit_LDInsert_AFTERKeyword_1_0_or_BEFOREKeyword_1_1(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDKeep_SemicolonKeyword_4_q.equals(syntax))
				emit_LDKeep_SemicolonKeyword_4_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDMemoryRegion_LENGTHKeyword_7_0_or_LKeyword_7_2_or_LenKeyword_7_1.equals(syntax))
				emit_LDMemoryRegion_LENGTHKeyword_7_0_or_LKeyword_7_2_or_LenKeyword_7_1(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDMemoryRegion_OKeyword_3_2_or_ORIGINKeyword_3_0_or_OrgKeyword_3_1.equals(syntax))
				emit_LDMemoryRegion_OKeyword_3_2_or_ORIGINKeyword_3_0_or_OrgKeyword_3_1(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDMemoryRegion___LeftParenthesisKeyword_1_0_RightParenthesisKeyword_1_2__q.equals(syntax))
				emit_LDMemoryRegion___LeftParenthesisKeyword_1_0_RightParenthesisKeyword_1_2__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDOverlay_CommaKeyword_13_q.equals(syntax))
				emit_LDOverlay_CommaKeyword_13_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDOverlay_NOCROSSREFSKeyword_4_q.equals(syntax))
				emit_LDOverlay_NOCROSSREFSKeyword_4_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDPhdr_FILEHDRKeyword_2_q.equals(syntax))
				emit_LDPhdr_FILEHDRKeyword_2_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDPhdr_PHDRSKeyword_3_q.equals(syntax))
				emit_LDPhdr_PHDRSKeyword_3_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDPhdr_SemicolonKeyword_6_q.equals(syntax))
				emit_LDPhdr_SemicolonKeyword_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDProvideHidden_SemicolonKeyword_6_q.equals(syntax))
				emit_LDProvideHidden_SemicolonKeyword_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDProvide_SemicolonKeyword_6_q.equals(syntax))
				emit_LDProvide_SemicolonKeyword_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDRegionAlias_SemicolonKeyword_6_q.equals(syntax))
				emit_LDRegionAlias_SemicolonKeyword_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDSection_ALIGN_WITH_INPUTKeyword_6_1_q.equals(syntax))
				emit_LDSection_ALIGN_WITH_INPUTKeyword_6_1_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDSection_CommaKeyword_15_q.equals(syntax))
				emit_LDSection_CommaKeyword_15_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDSection___ONLY_IF_ROKeyword_7_0_or_ONLY_IF_RWKeyword_7_1__q.equals(syntax))
				emit_LDSection___ONLY_IF_ROKeyword_7_0_or_ONLY_IF_RWKeyword_7_1__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDSimpleAssignment_SemicolonKeyword_3_q.equals(syntax))
				emit_LDSimpleAssignment_SemicolonKeyword_3_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1.equals(syntax))
				emit_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LSectionBytes_BYTEKeyword_0_0_or_LONGKeyword_0_2_or_QUADKeyword_0_3_or_SHORTKeyword_0_1_or_SQUADKeyword_0_4.equals(syntax))
				emit_LSectionBytes_BYTEKeyword_0_0_or_LONGKeyword_0_2_or_QUADKeyword_0_3_or_SHORTKeyword_0_1_or_SQUADKeyword_0_4(semanticObject, getLastNavigableState(), syntaxNodes);
			else if (match_LSectionBytes_SemicolonKeyword_4_q.equals(syntax))
				emit_LSectionBytes_SemicolonKeyword_4_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Receives the nodes that belong to the alignment keyword choice. If the source text used the
	 * SUBALIGN spelling, that keyword's node is in nodes and is what acceptNodes writes back.
	 */
	protected void emit_LDAlign_ALIGNKeyword_0_0_or_SUBALIGNKeyword_0_1(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * For this optional semicolon, nodes holds the semicolon's node when the source had one and is
	 * empty when it did not.
	 */
	protected void emit_LDAssert_SemicolonKeyword_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Chooses between the two page-size keywords inside a CONSTANT expression. It is reached when
	 * only the keyword is ambiguous, not the whole constant form.
	 */
	protected void emit_LDConstant_COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Reached for the wider three-way choice. Here nodes may cover a whole CONSTANT(...) group of
	 * four tokens or a single size-of-headers keyword, depending on which form the source used.
	 */
	protected void emit_LDConstant_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1_or___CONSTANTKeyword_1_LeftParenthesisKeyword_2___COMMONPAGESIZEKeyword_3_1_or_MAXPAGESIZEKeyword_3_0___RightParenthesisKeyword_4__(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDFill_SemicolonKeyword_4_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * The optional separating comma in a group list. nodes tells acceptNodes whether the source
	 * placed a comma at this point.
	 */
	protected void emit_LDGroup_CommaKeyword_3_0_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDHidden_SemicolonKeyword_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDInputSection_SemicolonKeyword_1_0_3_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Same comma rule as the group list, applied to the input list through its own alias.
	 */
	protected void emit_LDInput_CommaKeyword_3_0_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * The placement keyword before the section name. The parsed node decides which of the two
	 * keywords is written.
	 */
	protected void emit_LDInsert_AFTERKeyword_1_0_or_BEFOREKeyword_1_1(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDKeep_SemicolonKeyword_4_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Three interchangeable keyword spellings for the region length. Passing the source node keeps
	 * the form the user typed instead of switching to another one.
	 */
	protected void emit_LDMemoryRegion_LENGTHKeyword_7_0_or_LKeyword_7_2_or_LenKeyword_7_1(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * The same approach as the length alias, applied to the three origin keyword spellings of a
	 * memory region.
	 */
	protected void emit_LDMemoryRegion_OKeyword_3_2_or_ORIGINKeyword_3_0_or_OrgKeyword_3_1(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Called for the optional empty parenthesis pair. nodes holds both parenthesis nodes or none,
	 * matching the group alias built in init.
	 */
	protected void emit_LDMemoryRegion___LeftParenthesisKeyword_1_0_RightParenthesisKeyword_1_2__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDOverlay_CommaKeyword_13_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * The optional NOCROSSREFS keyword of an overlay. Its presence in the source shows up only as
	 * a node, so it survives serialization only through nodes.
	 */
	protected void emit_LDOverlay_NOCROSSREFSKeyword_4_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * The two optional header keywords of a program header each have their own alias and method.
	 * Either can be handled without affecting the other.
	 */
	protected void emit_LDPhdr_FILEHDRKeyword_2_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDPhdr_PHDRSKeyword_3_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDPhdr_SemicolonKeyword_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDProvideHidden_SemicolonKeyword_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDProvide_SemicolonKeyword_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDRegionAlias_SemicolonKeyword_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * The optional ALIGN_WITH_INPUT keyword on an output section, written back only if nodes shows
	 * it was present in the source.
	 */
	protected void emit_LDSection_ALIGN_WITH_INPUTKeyword_6_1_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDSection_CommaKeyword_15_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * For the optional read-only/read-write condition, nodes holds at most one keyword node,
	 * because the alias allows neither or one of them.
	 */
	protected void emit_LDSection___ONLY_IF_ROKeyword_7_0_or_ONLY_IF_RWKeyword_7_1__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	protected void emit_LDSimpleAssignment_SemicolonKeyword_3_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Handles the size-of-headers spelling in contexts where the constant form does not apply. The
	 * broader case goes to the three-way method above.
	 */
	protected void emit_LDSizeofHeaders_SIZEOF_HEADERSKeyword_0_1_or_Sizeof_headersKeyword_1_1(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * The data-width keyword before a byte value. nodes carries whichever of the five keywords the
	 * source used.
	 */
	protected void emit_LSectionBytes_BYTEKeyword_0_0_or_LONGKeyword_0_2_or_QUADKeyword_0_3_or_SHORTKeyword_0_1_or_SQUADKeyword_0_4(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * The optional semicolon after a byte-data statement. This is the last alias checked in the
	 * dispatch chain before the generic fallback.
	 */
	protected void emit_LSectionBytes_SemicolonKeyword_4_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
}
