/*
 * Serializes map-file models back to text with Xtext. It supplies token text for rule calls whose
 * value is not stored in the model, and handles spots where the grammar allows several token
 * sequences between two semantic elements. Guice calls init once with the grammar access; init
 * caches it and builds ten alias objects that describe those ambiguous spots. During serialization
 * the base class calls getUnassignedRuleCallToken for each unassigned rule call and
 * emitUnassignedTokens for each transition, which matches each ambiguous alias against the stored
 * ones and routes it to an emit_ method. Every emit_ method passes its nodes to acceptNodes, so
 * each ambiguity gets the base class handling.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.serializer;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.services.MapFileGrammarAccess;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AlternativeAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.GroupAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.TokenAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

/**
 * Both overrides read grammarAccess, and emitUnassignedTokens also reads the match_ fields, so
 * both rely on init having run first. On an instance that skipped injection, the first
 * grammarAccess call throws a NullPointerException.
 */
public class MapFileSyntacticSequencer extends AbstractSyntacticSequencer {

	/**
	 * Set only in init by casting the injected IGrammarAccess; if the injector binds a different
	 * grammar access type, the cast throws ClassCastException there.
	 */
	protected MapFileGrammarAccess grammarAccess;
	/**
	 * Each match_ field is the alias for one ambiguous spot, and its suffix gives the repetition:
	 * _q is optional (?), _p is one or more (+), _a is zero or more (*), matching the
	 * many/optional flags passed in init. This one is a plain choice among six IgnoredContent
	 * tokens.
	 */
	protected AbstractElementAlias match_IgnoredContent_ENTRYTerminalRuleCall_1_0_or_EqualsSignKeyword_1_5_or_HEXTerminalRuleCall_1_2_or_LeftParenthesisKeyword_1_3_or_MapFileKeywordsParserRuleCall_1_1_or_RightParenthesisKeyword_1_4;
	protected AbstractElementAlias match_MapAllocatingCommonSymbolsEntry_NEWLINETerminalRuleCall_2_q;
	protected AbstractElementAlias match_MapCrossReferenceEntry_WSTerminalRuleCall_2_1_p;
	protected AbstractElementAlias match_MapCrossReferenceEntry___LeftParenthesisKeyword_2_3_0___ValidIDParserRuleCall_2_3_1_0_or_WSTerminalRuleCall_2_3_1_1__a_RightParenthesisKeyword_2_3_2__q;
	protected AbstractElementAlias match_MapDiscardedSectionEntry_NEWLINETerminalRuleCall_2_q;
	protected AbstractElementAlias match_MapLinkerScriptSymbolEntry___PROVIDEKeyword_2_0_LeftParenthesisKeyword_2_1__q;
	/**
	 * This field and the next wrap the same NEWLINE rule call of MapLinkerScript and differ only
	 * in their flags, so the dispatch treats them as separate cases.
	 */
	protected AbstractElementAlias match_MapLinkerScript_NEWLINETerminalRuleCall_4_3_a;
	protected AbstractElementAlias match_MapLinkerScript_NEWLINETerminalRuleCall_4_3_p;
	protected AbstractElementAlias match_MapSectionEntryTitle_NEWLINETerminalRuleCall_1_q;
	protected AbstractElementAlias match_MapSectionEntryTitle___LoadKeyword_3_0_AddressKeyword_3_1_HEXTerminalRuleCall_3_2__q;
	
	/**
	 * Run by Guice method injection after construction; it must finish before any serialization
	 * call, because the other overrides read the fields it fills.
	 */
	@Inject
	protected void init(IGrammarAccess access) {
		grammarAccess = (MapFileGrammarAccess) access;
		// The outer AlternativeAlias has neither flag set, so exactly one of the six tokens is
		// expected at this spot.
		match_IgnoredContent_ENTRYTerminalRuleCall_1_0_or_EqualsSignKeyword_1_5_or_HEXTerminalRuleCall_1_2_or_LeftParenthesisKeyword_1_3_or_MapFileKeywordsParserRuleCall_1_1_or_RightParenthesisKeyword_1_4 = new AlternativeAlias(false, false, new AbstractElementAlias[] { new TokenAlias(false, false, grammarAccess.getIgnoredContentAccess().getENTRYTerminalRuleCall_1_0()), new TokenAlias(false, false, grammarAccess.getIgnoredContentAccess().getEqualsSignKeyword_1_5()), new TokenAlias(false, false, grammarAccess.getIgnoredContentAccess().getHEXTerminalRuleCall_1_2()), new TokenAlias(false, false, grammarAccess.getIgnoredContentAccess().getLeftParenthesisKeyword_1_3()), new TokenAlias(false, false, grammarAccess.getIgnoredContentAccess().getMapFileKeywordsParserRuleCall_1_1()), new TokenAlias(false, false, grammarAccess.getIgnoredContentAccess().getRightParenthesisKeyword_1_4())});
		// TokenAlias takes (many, optional, element); (false, true) gives NEWLINE? after a
		// common-symbols entry.
		match_MapAllocatingCommonSymbolsEntry_NEWLINETerminalRuleCall_2_q = new TokenAlias(false, true, grammarAccess.getMapAllocatingCommonSymbolsEntryAccess().getNEWLINETerminalRuleCall_2());
		// (true, false) makes WS repeatable but required, which is WS+.
		match_MapCrossReferenceEntry_WSTerminalRuleCall_2_1_p = new TokenAlias(true, false, grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_1());
		// The outer group is optional as a whole, while the inner alternative is both many and
		// optional, giving (ValidID | WS)* between the parentheses. So a parenthesised part with
		// nothing or only spaces inside fits, and so does no parenthesised part at all.
		match_MapCrossReferenceEntry___LeftParenthesisKeyword_2_3_0___ValidIDParserRuleCall_2_3_1_0_or_WSTerminalRuleCall_2_3_1_1__a_RightParenthesisKeyword_2_3_2__q = new GroupAlias(false, true, new AbstractElementAlias[] { new TokenAlias(false, false, grammarAccess.getMapCrossReferenceEntryAccess().getLeftParenthesisKeyword_2_3_0()), new AlternativeAlias(true, true, new AbstractElementAlias[] { new TokenAlias(false, false, grammarAccess.getMapCrossReferenceEntryAccess().getValidIDParserRuleCall_2_3_1_0()), new TokenAlias(false, false, grammarAccess.getMapCrossReferenceEntryAccess().getWSTerminalRuleCall_2_3_1_1())}), new TokenAlias(false, false, grammarAccess.getMapCrossReferenceEntryAccess().getRightParenthesisKeyword_2_3_2())});
		match_MapDiscardedSectionEntry_NEWLINETerminalRuleCall_2_q = new TokenAlias(false, true, grammarAccess.getMapDiscardedSectionEntryAccess().getNEWLINETerminalRuleCall_2());
		// PROVIDE and the left parenthesis are grouped, so they appear together or not at all.
		match_MapLinkerScriptSymbolEntry___PROVIDEKeyword_2_0_LeftParenthesisKeyword_2_1__q = new GroupAlias(false, true, new AbstractElementAlias[] { new TokenAlias(false, false, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getPROVIDEKeyword_2_0()), new TokenAlias(false, false, grammarAccess.getMapLinkerScriptSymbolEntryAccess().getLeftParenthesisKeyword_2_1())});
		// (true, true) gives NEWLINE*, while the next line's (true, false) gives NEWLINE+ for the
		// same grammar element.
		match_MapLinkerScript_NEWLINETerminalRuleCall_4_3_a = new TokenAlias(true, true, grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_4_3());
		match_MapLinkerScript_NEWLINETerminalRuleCall_4_3_p = new TokenAlias(true, false, grammarAccess.getMapLinkerScriptAccess().getNEWLINETerminalRuleCall_4_3());
		match_MapSectionEntryTitle_NEWLINETerminalRuleCall_1_q = new TokenAlias(false, true, grammarAccess.getMapSectionEntryTitleAccess().getNEWLINETerminalRuleCall_1());
		// Load, Address and a HEX value form one optional group, so a section title carries all
		// three or none.
		match_MapSectionEntryTitle___LoadKeyword_3_0_AddressKeyword_3_1_HEXTerminalRuleCall_3_2__q = new GroupAlias(false, true, new AbstractElementAlias[] { new TokenAlias(false, false, grammarAccess.getMapSectionEntryTitleAccess().getLoadKeyword_3_0()), new TokenAlias(false, false, grammarAccess.getMapSectionEntryTitleAccess().getAddressKeyword_3_1()), new TokenAlias(false, false, grammarAccess.getMapSectionEntryTitleAccess().getHEXTerminalRuleCall_3_2())});
	}
	
	/**
	 * Called for rule calls whose result is not kept in the model. node is the parsed node when
	 * one exists and null otherwise, and the returned string is the text written.
	 */
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// Rules are compared by identity with those from the grammar access, and each rule appears
		// once, so the order of the branches does not change the result.
		if(ruleCall.getRule() == grammarAccess.getENTRYRule())
			return getENTRYToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getHEXRule())
			return getHEXToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapAllocatingCommonSymbolsSecondTitleRule())
			return getMapAllocatingCommonSymbolsSecondTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapAllocatingCommonSymbolsTitleRule())
			return getMapAllocatingCommonSymbolsTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapArchiveMembersTitleRule())
			return getMapArchiveMembersTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapCrossReferenceSecondTitleRule())
			return getMapCrossReferenceSecondTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapCrossReferenceTitleRule())
			return getMapCrossReferenceTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapDicardedSectionsTitleRule())
			return getMapDicardedSectionsTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapFileKeywordsRule())
			return getMapFileKeywordsToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapLinkerScriptTitleRule())
			return getMapLinkerScriptTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapMemoryConfigurationsSecondTitleRule())
			return getMapMemoryConfigurationsSecondTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getMapMemoryConfigurationsTitleRule())
			return getMapMemoryConfigurationsTitleToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getNEWLINERule())
			return getNEWLINEToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getValidIDRule())
			return getValidIDToken(semanticObject, ruleCall, node);
		else if(ruleCall.getRule() == grammarAccess.getWSRule())
			return getWSToken(semanticObject, ruleCall, node);
		// A rule not listed falls through to an empty string, so nothing is written for it.
		return "";
	}
	
	/**
	 * Every get...Token helper follows one pattern: reuse the text of the existing node, and fall
	 * back to a fixed default only when there is no node, as for a model built in code.
	 */
	protected String getENTRYToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// With no node, the ENTRY token is written as empty text.
		return "";
	}
	
	protected String getHEXToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// Example: serializing a section title built in code, whose HEX rule call has no node,
		// writes "0x" where a parsed file would have its address text.
		return "0x";
	}
	
	/**
	 * The title helpers return fixed header text only without a node; with a node, the parsed text
	 * is kept verbatim even where it differs from the default.
	 */
	protected String getMapAllocatingCommonSymbolsSecondTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Common symbol size file";
	}
	
	protected String getMapAllocatingCommonSymbolsTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Allocating common symbols";
	}
	
	protected String getMapArchiveMembersTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Archive member included to satisfy reference by file ( symbol )";
	}
	
	protected String getMapCrossReferenceSecondTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Symbol File";
	}
	
	protected String getMapCrossReferenceTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Cross Reference Table";
	}
	
	protected String getMapDicardedSectionsTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Discarded input sections";
	}
	
	protected String getMapFileKeywordsToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Archive";
	}
	
	protected String getMapLinkerScriptTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Linker script and memory map";
	}
	
	protected String getMapMemoryConfigurationsSecondTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Name Origin Length Attributes";
	}
	
	protected String getMapMemoryConfigurationsTitleToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return "Memory Configuration";
	}
	
	protected String getNEWLINEToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// NEWLINE falls back to a single line feed here and WS to a single space below, so a model
		// without nodes gets minimal layout.
		return "\n";
	}
	
	protected String getValidIDToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		// As with ENTRY, ValidID without a node yields empty text.
		return "";
	}
	
	protected String getWSToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		if (node != null)
			return getTokenText(node);
		return " ";
	}
	
	/**
	 * Called for each transition between emitted elements; fromNode and toNode bound the stretch
	 * of parsed text that belongs to the transition.
	 */
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
		// A transition with no ambiguous syntax needs no choice, so it returns at once and skips
		// collectNodes.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		// The nodes between the two bounds are gathered once, so every ambiguous alias below is
		// matched against the same list.
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			// getNodesFor picks out of that list the nodes that fit this alias.
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// Aliases are compared with equals against the fields built in init. A new ambiguous
			// spot needs both a field set there and a branch here; otherwise it drops to the final
			// else, which calls acceptNodes directly.
			if(match_IgnoredContent_ENTRYTerminalRuleCall_1_0_or_EqualsSignKeyword_1_5_or_HEXTerminalRuleCall_1_2_or_LeftParenthesisKeyword_1_3_or_MapFileKeywordsParserRuleCall_1_1_or_RightParenthesisKeyword_1_4.equals(syntax))
				emit_IgnoredContent_ENTRYTerminalRuleCall_1_0_or_EqualsSignKeyword_1_5_or_HEXTerminalRuleCall_1_2_or_LeftParenthesisKeyword_1_3_or_MapFileKeywordsParserRuleCall_1_1_or_RightParenthesisKeyword_1_4(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapAllocatingCommonSymbolsEntry_NEWLINETerminalRuleCall_2_q.equals(syntax))
				emit_MapAllocatingCommonSymbolsEntry_NEWLINETerminalRuleCall_2_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapCrossReferenceEntry_WSTerminalRuleCall_2_1_p.equals(syntax))
				emit_MapCrossReferenceEntry_WSTerminalRuleCall_2_1_p(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapCrossReferenceEntry___LeftParenthesisKeyword_2_3_0___ValidIDParserRuleCall_2_3_1_0_or_WSTerminalRuleCall_2_3_1_1__a_RightParenthesisKeyword_2_3_2__q.equals(syntax))
				emit_MapCrossReferenceEntry___LeftParenthesisKeyword_2_3_0___ValidIDParserRuleCall_2_3_1_0_or_WSTerminalRuleCall_2_3_1_1__a_RightParenthesisKeyword_2_3_2__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapDiscardedSectionEntry_NEWLINETerminalRuleCall_2_q.equals(syntax))
				emit_MapDiscardedSectionEntry_NEWLINETerminalRuleCall_2_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapLinkerScriptSymbolEntry___PROVIDEKeyword_2_0_LeftParenthesisKeyword_2_1__q.equals(syntax))
				emit_MapLinkerScriptSymbolEntry___PROVIDEKeyword_2_0_LeftParenthesisKeyword_2_1__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapLinkerScript_NEWLINETerminalRuleCall_4_3_a.equals(syntax))
				emit_MapLinkerScript_NEWLINETerminalRuleCall_4_3_a(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapLinkerScript_NEWLINETerminalRuleCall_4_3_p.equals(syntax))
				emit_MapLinkerScript_NEWLINETerminalRuleCall_4_3_p(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapSectionEntryTitle_NEWLINETerminalRuleCall_1_q.equals(syntax))
				emit_MapSectionEntryTitle_NEWLINETerminalRuleCall_1_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_MapSectionEntryTitle___LoadKeyword_3_0_AddressKeyword_3_1_HEXTerminalRuleCall_3_2__q.equals(syntax))
				emit_MapSectionEntryTitle___LoadKeyword_3_0_AddressKeyword_3_1_HEXTerminalRuleCall_3_2__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Ambiguous syntax:
	 *     (ENTRY | EqualsSign | HEX | LeftParenthesis | MapFileKeywords | RightParenthesis)
	 */
	protected void emit_IgnoredContent_ENTRYTerminalRuleCall_1_0_or_EqualsSignKeyword_1_5_or_HEXTerminalRuleCall_1_2_or_LeftParenthesisKeyword_1_3_or_MapFileKeywordsParserRuleCall_1_1_or_RightParenthesisKeyword_1_4(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Defers to the base class with the nodes matched for this alias; this method itself makes
		// no choice among the six tokens.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     NEWLINE?
	 */
	protected void emit_MapAllocatingCommonSymbolsEntry_NEWLINETerminalRuleCall_2_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Same default handling, so this method neither forces nor drops the NEWLINE after a
		// common-symbols entry.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     WS+
	 */
	protected void emit_MapCrossReferenceEntry_WSTerminalRuleCall_2_1_p(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// This method does not fix how many WS tokens are written; that is left to acceptNodes.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     (LeftParenthesis (ValidID | WS)* RightParenthesis)?
	 */
	protected void emit_MapCrossReferenceEntry___LeftParenthesisKeyword_2_3_0___ValidIDParserRuleCall_2_3_1_0_or_WSTerminalRuleCall_2_3_1_1__a_RightParenthesisKeyword_2_3_2__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// The parenthesised part is neither added nor removed by this method itself; acceptNodes
		// gets the matched nodes unchanged.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     NEWLINE?
	 */
	protected void emit_MapDiscardedSectionEntry_NEWLINETerminalRuleCall_2_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Handles the optional NEWLINE after a discarded-section entry the same way as the other
		// NEWLINE? cases.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     (PROVIDE LeftParenthesis)?
	 */
	protected void emit_MapLinkerScriptSymbolEntry___PROVIDEKeyword_2_0_LeftParenthesisKeyword_2_1__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Whether the PROVIDE and left parenthesis pair is written is left to acceptNodes.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     NEWLINE*
	 */
	protected void emit_MapLinkerScript_NEWLINETerminalRuleCall_4_3_a(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// The NEWLINE* case gets its own method, apart from NEWLINE+ below, although both bodies
		// are the same.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     NEWLINE+
	 */
	protected void emit_MapLinkerScript_NEWLINETerminalRuleCall_4_3_p(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Reached only for the NEWLINE+ alias of MapLinkerScript, which requires at least one line
		// break.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     NEWLINE?
	 */
	protected void emit_MapSectionEntryTitle_NEWLINETerminalRuleCall_1_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Same handling for the optional NEWLINE in a section title.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Ambiguous syntax:
	 *     (Load Address HEX)?
	 */
	protected void emit_MapSectionEntryTitle___LoadKeyword_3_0_AddressKeyword_3_1_HEXTerminalRuleCall_3_2__q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// The Load Address HEX group goes to acceptNodes as a whole, together with whatever nodes
		// matched it.
		acceptNodes(transition, nodes);
	}
	
}
