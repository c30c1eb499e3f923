/*
 * Supplies the text the Xtext serializer writes for grammar elements that the semantic model does
 * not store, when a model of this language is turned back into source. The injected init method
 * runs first: it stores the grammar access and builds one alternative alias covering the token
 * choices of the LDTLinkerContent rule, and both later methods read these fields.
 * getUnassignedRuleCallToken compares the called rule object and picks a per-rule helper, and each
 * helper returns the parsed node's text when there is a node and a fixed default when there is
 * none. emitUnassignedTokens walks the ambiguous syntaxes of a transition and replays the parse
 * nodes that match each one.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.serializer;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.services.LdtFileGrammarAccess;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AlternativeAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.TokenAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

/**
 * AbstractSyntacticSequencer calls the two overridden methods below while it writes tokens; the
 * protected per-rule helpers and the emit method let a subclass change the output for one rule or
 * one group without touching the dispatch code.
 */
@SuppressWarnings("all")
public class LdtFileSyntacticSequencer extends AbstractSyntacticSequencer {

	/**
	 * Set once by init and cast to the language-specific type so that rule and element getters can
	 * be compared by identity; it stays null until injection has run, so instances must be
	 * obtained through the injector rather than with new.
	 */
	protected LdtFileGrammarAccess grammarAccess;
	/**
	 * Alias for one alternative group inside LDTLinkerContent; each child is a TokenAlias over a
	 * single keyword or terminal call, and emitUnassignedTokens compares each incoming ambiguous
	 * syntax against it with equals.
	 */
	protected AbstractElementAlias match_LDTLinkerContent_ANY_OTHERTerminalRuleCall_1_4_or_AmpersandKeyword_1_9_or_AsKeyword_1_37_or_AsteriskEqualsSignKeyword_1_42_or_AsteriskKeyword_1_12_or_BackslashKeyword_1_24_or_CircumflexAccentKeyword_1_26_or_ColonKeyword_1_18_or_CommaKeyword_1_14_or_CommercialAtKeyword_1_22_or_DollarSignKeyword_1_7_or_EqualsSignEqualsSignKeyword_1_45_or_EqualsSignKeyword_1_20_or_ExclamationMarkEqualsSignKeyword_1_46_or_ExclamationMarkKeyword_1_5_or_FullStopKeyword_1_16_or_GreaterThanSignKeyword_1_39_or_GtKeyword_1_32_or_GteKeyword_1_35_or_HyphenMinusEqualsSignKeyword_1_41_or_HyphenMinusHyphenMinusKeyword_1_48_or_HyphenMinusKeyword_1_15_or_IDTerminalRuleCall_1_1_or_INTTerminalRuleCall_1_2_or_InKeyword_1_36_or_LeftCurlyBracketKeyword_1_28_or_LeftParenthesisKeyword_1_10_or_LeftSquareBracketKeyword_1_23_or_LessThanSignKeyword_1_38_or_LtKeyword_1_33_or_LteKeyword_1_34_or_NumberSignKeyword_1_6_or_PercentSignEqualsSignKeyword_1_44_or_PercentSignKeyword_1_8_or_PlusSignEqualsSignKeyword_1_40_or_PlusSignKeyword_1_13_or_PlusSignPlusSignKeyword_1_47_or_QuestionMarkKeyword_1_21_or_RightCurlyBracketKeyword_1_30_or_RightParenthesisKeyword_1_11_or_RightSquareBracketKeyword_1_25_or_STRINGTerminalRuleCall_1_3_or_SemicolonKeyword_1_19_or_SolidusEqualsSignKeyword_1_43_or_SolidusKeyword_1_17_or_TildeKeyword_1_31_or_VerticalLineKeyword_1_29_or_WSTerminalRuleCall_1_0_or__Keyword_1_27;
	
	/**
	 * The Inject annotation makes Guice call this method after construction, so both fields are
	 * filled before the base class begins sequencing.
	 */
	@Inject
	protected void init(IGrammarAccess access) {
		// A grammar access bound for any other language makes this cast throw ClassCastException.
		grammarAccess = (LdtFileGrammarAccess) access;
		// Passing false, false to every alias marks the group and each choice as occurring exactly
		// once, neither repeated nor optional. The elements are read from
		// getLDTLinkerContentAccess, so if that rule's alternatives change this construction has
		// to change with them; otherwise equals in emitUnassignedTokens no longer matches and the
		// group goes to the else branch there.
		match_LDTLinkerContent_ANY_OTHERTerminalRuleCall_1_4_or_AmpersandKeyword_1_9_or_AsKeyword_1_37_or_AsteriskEqualsSignKeyword_1_42_or_AsteriskKeyword_1_12_or_BackslashKeyword_1_24_or_CircumflexAccentKeyword_1_26_or_ColonKeyword_1_18_or_CommaKeyword_1_14_or_CommercialAtKeyword_1_22_or_DollarSignKeyword_1_7_or_EqualsSignEqualsSignKeyword_1_45_or_EqualsSignKeyword_1_20_or_ExclamationMarkEqualsSignKeyword_1_46_or_ExclamationMarkKeyword_1_5_or_FullStopKeyword_1_16_or_GreaterThanSignKeyword_1_39_or_GtKeyword_1_32_or_GteKeyword_1_35_or_HyphenMinusEqualsSignKeyword_1_41_or_HyphenMinusHyphenMinusKeyword_1_48_or_HyphenMinusKeyword_1_15_or_IDTerminalRuleCall_1_1_or_INTTerminalRuleCall_1_2_or_InKeyword_1_36_or_LeftCurlyBracketKeyword_1_28_or_LeftParenthesisKeyword_1_10_or_LeftSquareBracketKeyword_1_23_or_LessThanSignKeyword_1_38_or_LtKeyword_1_33_or_LteKeyword_1_34_or_NumberSignKeyword_1_6_or_PercentSignEqualsSignKeyword_1_44_or_PercentSignKeyword_1_8_or_PlusSignEqualsSignKeyword_1_40_or_PlusSignKeyword_1_13_or_PlusSignPlusSignKeyword_1_47_or_QuestionMarkKeyword_1_21_or_RightCurlyBracketKeyword_1_30_or_RightParenthesisKeyword_1_11_or_RightSquareBracketKeyword_1_25_or_STRINGTerminalRuleCall_1_3_or_SemicolonKeyword_1_19_or_SolidusEqualsSignKeyword_1_43_or_SolidusKeyword_1_17_or_TildeKeyword_1_31_or_VerticalLineKeyword_1_29_or_WSTerminalRuleCall_1_0_or__Keyword_1_27 = new AlternativeAlias(false, false, new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getANY_OTHERTerminalRuleCall_1_4()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getAmpersandKeyword_1_9()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getAsKeyword_1_37()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getAsteriskEqualsSignKeyword_1_42()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getAsteriskKeyword_1_12()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getBackslashKeyword_1_24()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getCircumflexAccentKeyword_1_26()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getColonKeyword_1_18()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getCommaKeyword_1_14()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getCommercialAtKeyword_1_22()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getDollarSignKeyword_1_7()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getEqualsSignEqualsSignKeyword_1_45()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getEqualsSignKeyword_1_20()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getExclamationMarkEqualsSignKeyword_1_46()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getExclamationMarkKeyword_1_5()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getFullStopKeyword_1_16()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getGreaterThanSignKeyword_1_39()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getGtKeyword_1_32()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getGteKeyword_1_35()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getHyphenMinusEqualsSignKeyword_1_41()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getHyphenMinusHyphenMinusKeyword_1_48()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getHyphenMinusKeyword_1_15()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getIDTerminalRuleCall_1_1()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getINTTerminalRuleCall_1_2()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getInKeyword_1_36()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getLeftCurlyBracketKeyword_1_28()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getLeftParenthesisKeyword_1_10()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getLeftSquareBracketKeyword_1_23()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getLessThanSignKeyword_1_38()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getLtKeyword_1_33()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getLteKeyword_1_34()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getNumberSignKeyword_1_6()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getPercentSignEqualsSignKeyword_1_44()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getPercentSignKeyword_1_8()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getPlusSignEqualsSignKeyword_1_40()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getPlusSignKeyword_1_13()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getPlusSignPlusSignKeyword_1_47()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getQuestionMarkKeyword_1_21()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getRightCurlyBracketKeyword_1_30()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getRightParenthesisKeyword_1_11()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getRightSquareBracketKeyword_1_25()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getSTRINGTerminalRuleCall_1_3()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getSemicolonKeyword_1_19()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getSolidusEqualsSignKeyword_1_43()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getSolidusKeyword_1_17()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getTildeKeyword_1_31()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getVerticalLineKeyword_1_29()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().getWSTerminalRuleCall_1_0()), new TokenAlias(false, false, grammarAccess.getLDTLinkerContentAccess().get_Keyword_1_27()));
	}
	
	/**
	 * Called when the serializer has to write a rule call that assigns no feature, so the model
	 * holds no value for it. Rules are matched by object identity against the grammar access; for
	 * example, a call to the INT rule is handled by getINTToken. Any rule not listed here returns
	 * the empty string, which means nothing is written for that call.
	 */
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// Each rule object is distinct, so the order of these checks does not change which helper
		// is chosen.
		if(ruleCall.getRule() == grammarAccess.getANY_OTHERRule())
			return getANY_OTHERToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getIDRule())
			return getIDToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getINTRule())
			return getINTToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getLDTVariableAssignmentOperatorsRule())
			return getLDTVariableAssignmentOperatorsToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getLDTVariableAssignmentShorthandOperatorsRule())
			return getLDTVariableAssignmentShorthandOperatorsToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getML_COMMENTRule())
			return getML_COMMENTToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getSTRINGRule())
			return getSTRINGToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getWSRule())
			return getWSToken(semanticObject, ruleCall, node);
		else
			return "";
	}
	
	/**
	 * Returns the parsed text when a node exists; with no node it returns the empty string, so an
	 * ANY_OTHER call on a model element built in memory adds no characters.
	 */
	protected String getANY_OTHERToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// The node is null when the element was not read from source, and getTokenText needs a
		// node, so every helper below tests for null first.
		if (node != null)
			return getTokenText(node);
		// The empty default leaves nothing to write, because no single token stands for every
		// ANY_OTHER input.
		return "";
	}
	
	/**
	 * Same pattern as getANY_OTHERToken: existing text is reused, and an element with no node gets
	 * the empty string.
	 */
	protected String getIDToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// With no node the identifier is written as empty text, so callers cannot rely on this
		// helper to produce a readable name.
		return "";
	}
	
	/**
	 * Returns the parsed digits when there is a node and the empty string when there is none.
	 */
	protected String getINTToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "";
	}
	
	/**
	 * Returns the operator text that was parsed when a node exists.
	 */
	protected String getLDTVariableAssignmentOperatorsToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// A newly created assignment with no parse node is written with = as its operator.
		return "=";
	}
	
	/**
	 * Returns the parsed shorthand operator when a node exists.
	 */
	protected String getLDTVariableAssignmentShorthandOperatorsToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// Without a node, the shorthand operator is written as ++.
		return "++";
	}
	
	/**
	 * Returns the comment exactly as it was parsed when a node exists.
	 */
	protected String getML_COMMENTToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// Without a node only the opening delimiter <#-- is written, not a full comment.
		return "<#--";
	}
	
	/**
	 * Returns the literal as parsed, with its quotes, when a node exists.
	 */
	protected String getSTRINGToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// Without a node a pair of double quotes is written, which is an empty string literal.
		return "\"\"";
	}
	
	/**
	 * Returns the parsed whitespace when a node exists, so the source layout is kept.
	 */
	protected String getWSToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// Without a node a single space is written between tokens.
		return " ";
	}
	
	/**
	 * Called for each transition between semantic elements. A transition carries the grammar paths
	 * that could produce the same model, and this method chooses which keyword or terminal tokens
	 * to emit between fromNode and toNode.
	 */
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
		// With no ambiguity there is nothing left to decide, so the method returns before
		// collectNodes is called.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		// The nodes between the two nodes are collected once, and every syntax in the loop filters
		// this same list.
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			// Keeps only the nodes that belong to the current ambiguous syntax, so each group
			// replays just its own part of the source.
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// A syntax equal to the alias built in init is routed to its dedicated emit method;
			// any other ambiguity goes straight to acceptNodes. Both paths take
			// getLastNavigableState as the state from which the tokens are accepted.
			if(match_LDTLinkerContent_ANY_OTHERTerminalRuleCall_1_4_or_AmpersandKeyword_1_9_or_AsKeyword_1_37_or_AsteriskEqualsSignKeyword_1_42_or_AsteriskKeyword_1_12_or_BackslashKeyword_1_24_or_CircumflexAccentKeyword_1_26_or_ColonKeyword_1_18_or_CommaKeyword_1_14_or_CommercialAtKeyword_1_22_or_DollarSignKeyword_1_7_or_EqualsSignEqualsSignKeyword_1_45_or_EqualsSignKeyword_1_20_or_ExclamationMarkEqualsSignKeyword_1_46_or_ExclamationMarkKeyword_1_5_or_FullStopKeyword_1_16_or_GreaterThanSignKeyword_1_39_or_GtKeyword_1_32_or_GteKeyword_1_35_or_HyphenMinusEqualsSignKeyword_1_41_or_HyphenMinusHyphenMinusKeyword_1_48_or_HyphenMinusKeyword_1_15_or_IDTerminalRuleCall_1_1_or_INTTerminalRuleCall_1_2_or_InKeyword_1_36_or_LeftCurlyBracketKeyword_1_28_or_LeftParenthesisKeyword_1_10_or_LeftSquareBracketKeyword_1_23_or_LessThanSignKeyword_1_38_or_LtKeyword_1_33_or_LteKeyword_1_34_or_NumberSignKeyword_1_6_or_PercentSignEqualsSignKeyword_1_44_or_PercentSignKeyword_1_8_or_PlusSignEqualsSignKeyword_1_40_or_PlusSignKeyword_1_13_or_PlusSignPlusSignKeyword_1_47_or_QuestionMarkKeyword_1_21_or_RightCurlyBracketKeyword_1_30_or_RightParenthesisKeyword_1_11_or_RightSquareBracketKeyword_1_25_or_STRINGTerminalRuleCall_1_3_or_SemicolonKeyword_1_19_or_SolidusEqualsSignKeyword_1_43_or_SolidusKeyword_1_17_or_TildeKeyword_1_31_or_VerticalLineKeyword_1_29_or_WSTerminalRuleCall_1_0_or__Keyword_1_27.equals(syntax))
				emit_LDTLinkerContent_ANY_OTHERTerminalRuleCall_1_4_or_AmpersandKeyword_1_9_or_AsKeyword_1_37_or_AsteriskEqualsSignKeyword_1_42_or_AsteriskKeyword_1_12_or_BackslashKeyword_1_24_or_CircumflexAccentKeyword_1_26_or_ColonKeyword_1_18_or_CommaKeyword_1_14_or_CommercialAtKeyword_1_22_or_DollarSignKeyword_1_7_or_EqualsSignEqualsSignKeyword_1_45_or_EqualsSignKeyword_1_20_or_ExclamationMarkEqualsSignKeyword_1_46_or_ExclamationMarkKeyword_1_5_or_FullStopKeyword_1_16_or_GreaterThanSignKeyword_1_39_or_GtKeyword_1_32_or_GteKeyword_1_35_or_HyphenMinusEqualsSignKeyword_1_41_or_HyphenMinusHyphenMinusKeyword_1_48_or_HyphenMinusKeyword_1_15_or_IDTerminalRuleCall_1_1_or_INTTerminalRuleCall_1_2_or_InKeyword_1_36_or_LeftCurlyBracketKeyword_1_28_or_LeftParenthesisKeyword_1_10_or_LeftSquareBracketKeyword_1_23_or_LessThanSignKeyword_1_38_or_LtKeyword_1_33_or_LteKeyword_1_34_or_NumberSignKeyword_1_6_or_PercentSignEqualsSignKeyword_1_44_or_PercentSignKeyword_1_8_or_PlusSignEqualsSignKeyword_1_40_or_PlusSignKeyword_1_13_or_PlusSignPlusSignKeyword_1_47_or_QuestionMarkKeyword_1_21_or_RightCurlyBracketKeyword_1_30_or_RightParenthesisKeyword_1_11_or_RightSquareBracketKeyword_1_25_or_STRINGTerminalRuleCall_1_3_or_SemicolonKeyword_1_19_or_SolidusEqualsSignKeyword_1_43_or_SolidusKeyword_1_17_or_TildeKeyword_1_31_or_VerticalLineKeyword_1_29_or_WSTerminalRuleCall_1_0_or__Keyword_1_27(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Syntax:
	 *     ANY_OTHER | '&' | 'as' | '*=' | '*' | '\\' | '^' | ':' | ',' | '@' | '$' | '==' | '=' | '!=' | '!' | '.' | '>' | 'gt' | 'gte' | '-=' | '--' | '-' | ID | INT | 'in' | '{' | '(' | '[' | '<' | 'lt' | 'lte' | '#' | '%=' | '%' | '+=' | '+' | '++' | '?' | '}' | ')' | ']' | STRING | ';' | '/=' | '/' | '~' | '|' | WS | '_'
	 */
	protected void emit_LDTLinkerContent_ANY_OTHERTerminalRuleCall_1_4_or_AmpersandKeyword_1_9_or_AsKeyword_1_37_or_AsteriskEqualsSignKeyword_1_42_or_AsteriskKeyword_1_12_or_BackslashKeyword_1_24_or_CircumflexAccentKeyword_1_26_or_ColonKeyword_1_18_or_CommaKeyword_1_14_or_CommercialAtKeyword_1_22_or_DollarSignKeyword_1_7_or_EqualsSignEqualsSignKeyword_1_45_or_EqualsSignKeyword_1_20_or_ExclamationMarkEqualsSignKeyword_1_46_or_ExclamationMarkKeyword_1_5_or_FullStopKeyword_1_16_or_GreaterThanSignKeyword_1_39_or_GtKeyword_1_32_or_GteKeyword_1_35_or_HyphenMinusEqualsSignKeyword_1_41_or_HyphenMinusHyphenMinusKeyword_1_48_or_HyphenMinusKeyword_1_15_or_IDTerminalRuleCall_1_1_or_INTTerminalRuleCall_1_2_or_InKeyword_1_36_or_LeftCurlyBracketKeyword_1_28_or_LeftParenthesisKeyword_1_10_or_LeftSquareBracketKeyword_1_23_or_LessThanSignKeyword_1_38_or_LtKeyword_1_33_or_LteKeyword_1_34_or_NumberSignKeyword_1_6_or_PercentSignEqualsSignKeyword_1_44_or_PercentSignKeyword_1_8_or_PlusSignEqualsSignKeyword_1_40_or_PlusSignKeyword_1_13_or_PlusSignPlusSignKeyword_1_47_or_QuestionMarkKeyword_1_21_or_RightCurlyBracketKeyword_1_30_or_RightParenthesisKeyword_1_11_or_RightSquareBracketKeyword_1_25_or_STRINGTerminalRuleCall_1_3_or_SemicolonKeyword_1_19_or_SolidusEqualsSignKeyword_1_43_or_SolidusKeyword_1_17_or_TildeKeyword_1_31_or_VerticalLineKeyword_1_29_or_WSTerminalRuleCall_1_0_or__Keyword_1_27(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Replays the matched nodes in their parsed form, so the alternative that the source used
		// is kept and none is picked here; a subclass that wants a fixed token for this group
		// should override this method.
		acceptNodes(transition, nodes);
	}
	
}
