/*
 * Finds the MapFile grammar once and exposes its parser rules, their sub-elements and four
 * terminal rules as typed objects, so other code can refer to grammar elements through getters
 * instead of searching the grammar model. The constructor first resolves the grammar through
 * internalFindGrammar, then builds one nested Elements object per parser rule. As each of those is
 * created, it looks its rule up by qualified name in that grammar and walks eContents() by fixed
 * index, casting every group, assignment, keyword and rule call into a field. The outer getXAccess
 * and getXRule methods only return these cached objects, so all lookup work and any cast failure
 * happen during construction.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.service.AbstractElementFinder.AbstractGrammarElementFinder;
import org.eclipse.xtext.service.AbstractElementFinder.AbstractParserRuleElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

/**
 * One instance per injector, so the grammar search and all the index-based casts in the nested
 * classes run once for that injector, and every caller shares the same element objects.
 */
@Singleton
public class MapFileGrammarAccess extends AbstractGrammarElementFinder {
	
	
	/**
	 * Wraps the Model rule, whose body is a six-item sequence. Item 0 assigns map from
	 * MapArchiveMembers, and items 1 to 5 are each an inner group of a NEWLINE call followed by
	 * one assignment, in the order symbols, discards, memory, linker, cross. Inside each inner
	 * group the NEWLINE is child 0 and the assignment child 1, which is why each section's getters
	 * come in _N_0 and _N_1 pairs, for example getNEWLINETerminalRuleCall_3_0 and
	 * getMemoryAssignment_3_1 for the memory section.
	 */
	public class ModelElements extends AbstractParserRuleElementFinder {
		/**
		 * Looks the rule up by its fully qualified name in the grammar held by the enclosing
		 * instance. This initializer runs inside the enclosing constructor, so it works only
		 * because grammar is assigned before new ModelElements() is called. The string must match
		 * the grammar's rule name exactly, since the next field dereferences the result straight
		 * away.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.Model");
		/**
		 * Element 1 of the rule's contents is taken as its body, the same index every nested class
		 * uses. Each later field indexes into its parent by position and casts, so a grammar
		 * change that reorders, adds or removes an element makes these casts throw
		 * ClassCastException, or get() throw IndexOutOfBoundsException, while the enclosing object
		 * is being built.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cMapAssignment_0 = (Assignment)cGroup.eContents().get(0);
		/**
		 * An Assignment's contents hold the single element whose value it stores, so index 0
		 * reaches it; here that element is a call of the MapArchiveMembers rule.
		 */
		private final RuleCall cMapMapArchiveMembersParserRuleCall_0_0 = (RuleCall)cMapAssignment_0.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * Child 0 of each inner group is a NEWLINE terminal call, so within this rule each section
		 * after the first is introduced by a NEWLINE token matched right before its assignment.
		 */
		private final RuleCall cNEWLINETerminalRuleCall_1_0 = (RuleCall)cGroup_1.eContents().get(0);
		private final Assignment cSymbolsAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final RuleCall cSymbolsMapAllocatingCommonSymbolsParserRuleCall_1_1_0 = (RuleCall)cSymbolsAssignment_1_1.eContents().get(0);
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final RuleCall cNEWLINETerminalRuleCall_2_0 = (RuleCall)cGroup_2.eContents().get(0);
		private final Assignment cDiscardsAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cDiscardsMapDicardedSectionsParserRuleCall_2_1_0 = (RuleCall)cDiscardsAssignment_2_1.eContents().get(0);
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final RuleCall cNEWLINETerminalRuleCall_3_0 = (RuleCall)cGroup_3.eContents().get(0);
		private final Assignment cMemoryAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final RuleCall cMemoryMapMemoryConfigurationsParserRuleCall_3_1_0 = (RuleCall)cMemoryAssignment_3_1.eContents().get(0);
		private final Group cGroup_4 = (Group)cGroup.eContents().get(4);
		private final RuleCall cNEWLINETerminalRuleCall_4_0 = (RuleCall)cGroup_4.eContents().get(0);
		private final Assignment cLinkerAssignment_4_1 = (Assignment)cGroup_4.eContents().get(1);
		private final RuleCall cLinkerMapLinkerScriptParserRuleCall_4_1_0 = (RuleCall)cLinkerAssignment_4_1.eContents().get(0);
		private final Group cGroup_5 = (Group)cGroup.eContents().get(5);
		private final RuleCall cNEWLINETerminalRuleCall_5_0 = (RuleCall)cGroup_5.eContents().get(0);
		private final Assignment cCrossAssignment_5_1 = (Assignment)cGroup_5.eContents().get(1);
		private final RuleCall cCrossMapCrossReferenceParserRuleCall_5_1_0 = (RuleCall)cCrossAssignment_5_1.eContents().get(0);
		
		/**
		 * Returns the rule found by name when this object was built; the enclosing getModelRule
		 * delegates here, so both return the same instance.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * The whole six-item body; getGroup_1 to getGroup_5 return its children 1 to 5.
		 */
		public Group getGroup() { return cGroup; }

		/**
		 * Item 0 of the body, the only section in this rule with no NEWLINE call in front of it.
		 */
		public Assignment getMapAssignment_0() { return cMapAssignment_0; }

		//MapArchiveMembers
		public RuleCall getMapMapArchiveMembersParserRuleCall_0_0() { return cMapMapArchiveMembersParserRuleCall_0_0; }

		/**
		 * Inner group for the common-symbol section: NEWLINE at child 0, the symbols assignment at
		 * child 1.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_1_0() { return cNEWLINETerminalRuleCall_1_0; }

		/**
		 * Stores the result of MapAllocatingCommonSymbols in the symbols feature.
		 */
		public Assignment getSymbolsAssignment_1_1() { return cSymbolsAssignment_1_1; }

		//MapAllocatingCommonSymbols
		public RuleCall getSymbolsMapAllocatingCommonSymbolsParserRuleCall_1_1_0() { return cSymbolsMapAllocatingCommonSymbolsParserRuleCall_1_1_0; }

		/**
		 * Inner group for the discarded-section part, with the same two-child layout as group 1.
		 */
		public Group getGroup_2() { return cGroup_2; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2_0() { return cNEWLINETerminalRuleCall_2_0; }

		/**
		 * Stores the result of MapDicardedSections in the discards feature.
		 */
		public Assignment getDiscardsAssignment_2_1() { return cDiscardsAssignment_2_1; }

		//MapDicardedSections
		public RuleCall getDiscardsMapDicardedSectionsParserRuleCall_2_1_0() { return cDiscardsMapDicardedSectionsParserRuleCall_2_1_0; }

		/**
		 * Inner group for the memory section; child 1 assigns memory.
		 */
		public Group getGroup_3() { return cGroup_3; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_3_0() { return cNEWLINETerminalRuleCall_3_0; }

		/**
		 * Stores the result of MapMemoryConfigurations in the memory feature.
		 */
		public Assignment getMemoryAssignment_3_1() { return cMemoryAssignment_3_1; }

		//MapMemoryConfigurations
		public RuleCall getMemoryMapMemoryConfigurationsParserRuleCall_3_1_0() { return cMemoryMapMemoryConfigurationsParserRuleCall_3_1_0; }

		/**
		 * Inner group for the linker-script section.
		 */
		public Group getGroup_4() { return cGroup_4; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_4_0() { return cNEWLINETerminalRuleCall_4_0; }

		/**
		 * Stores the result of MapLinkerScript in the linker feature.
		 */
		public Assignment getLinkerAssignment_4_1() { return cLinkerAssignment_4_1; }

		//MapLinkerScript
		public RuleCall getLinkerMapLinkerScriptParserRuleCall_4_1_0() { return cLinkerMapLinkerScriptParserRuleCall_4_1_0; }

		/**
		 * Last inner group, for the cross-reference table.
		 */
		public Group getGroup_5() { return cGroup_5; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_5_0() { return cNEWLINETerminalRuleCall_5_0; }

		/**
		 * Stores the result of MapCrossReference in the cross feature; that rule has no leading
		 * action, unlike the other section rules.
		 */
		public Assignment getCrossAssignment_5_1() { return cCrossAssignment_5_1; }

		//MapCrossReference
		public RuleCall getCrossMapCrossReferenceParserRuleCall_5_1_0() { return cCrossMapCrossReferenceParserRuleCall_5_1_0; }
	}

	/**
	 * Wraps the archive-members heading, a plain sequence of eleven keywords read from children 0
	 * to 10 of one group, so each field's suffix is the keyword's position in the heading. Nothing
	 * is assigned, so the heading yields no feature values; MapArchiveMembers calls it to match
	 * the text.
	 */
	public class MapArchiveMembersTitleElements extends AbstractParserRuleElementFinder {
		/**
		 * Same lookup by exact name as every nested class; the string and the rule name in the
		 * grammar must change together.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapArchiveMembersTitle");
		/**
		 * The heading's body is a sequence, so element 1 is a Group and the keywords are its
		 * direct children.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cArchiveKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cMemberKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Keyword cIncludedKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Keyword cToKeyword_3 = (Keyword)cGroup.eContents().get(3);
		private final Keyword cSatisfyKeyword_4 = (Keyword)cGroup.eContents().get(4);
		private final Keyword cReferenceKeyword_5 = (Keyword)cGroup.eContents().get(5);
		private final Keyword cByKeyword_6 = (Keyword)cGroup.eContents().get(6);
		private final Keyword cFileKeyword_7 = (Keyword)cGroup.eContents().get(7);
		/**
		 * '(' and ')' in the heading are ordinary keywords here, the same texts the entry rules
		 * use as punctuation and as accepted values.
		 */
		private final Keyword cLeftParenthesisKeyword_8 = (Keyword)cGroup.eContents().get(8);
		private final Keyword cSymbolKeyword_9 = (Keyword)cGroup.eContents().get(9);
		private final Keyword cRightParenthesisKeyword_10 = (Keyword)cGroup.eContents().get(10);
		
		//MapArchiveMembersTitle:
		//	'Archive' 'member' 'included' 'to' 'satisfy' 'reference' 'by' 'file' '(' 'symbol' ')';
		@Override public ParserRule getRule() { return rule; }

		//'Archive' 'member' 'included' 'to' 'satisfy' 'reference' 'by' 'file' '(' 'symbol' ')'
		public Group getGroup() { return cGroup; }

		//'Archive'
		public Keyword getArchiveKeyword_0() { return cArchiveKeyword_0; }

		//'member'
		public Keyword getMemberKeyword_1() { return cMemberKeyword_1; }

		//'included'
		public Keyword getIncludedKeyword_2() { return cIncludedKeyword_2; }

		//'to'
		public Keyword getToKeyword_3() { return cToKeyword_3; }

		//'satisfy'
		public Keyword getSatisfyKeyword_4() { return cSatisfyKeyword_4; }

		//'reference'
		public Keyword getReferenceKeyword_5() { return cReferenceKeyword_5; }

		//'by'
		public Keyword getByKeyword_6() { return cByKeyword_6; }

		//'file'
		public Keyword getFileKeyword_7() { return cFileKeyword_7; }

		//'('
		public Keyword getLeftParenthesisKeyword_8() { return cLeftParenthesisKeyword_8; }

		//'symbol'
		public Keyword getSymbolKeyword_9() { return cSymbolKeyword_9; }

		//')'
		public Keyword getRightParenthesisKeyword_10() { return cRightParenthesisKeyword_10; }
	}

	/**
	 * Wraps the archive heading's words as nine single-keyword alternatives, indices 0 to 8. The
	 * heading's parentheses are left out, so 'symbol' sits at index 8 here but at 9 in the heading
	 * class. MapFileKeywords calls this rule as its alternative 0, which is how these words become
	 * acceptable wherever ValidID is used.
	 */
	public class MapArchiveMembersKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapArchiveMembersKeywords");
		/**
		 * The body is a choice rather than a sequence, so element 1 is cast to Alternatives and
		 * each child is one accepted keyword.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cArchiveKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cMemberKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cIncludedKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cToKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		private final Keyword cSatisfyKeyword_4 = (Keyword)cAlternatives.eContents().get(4);
		private final Keyword cReferenceKeyword_5 = (Keyword)cAlternatives.eContents().get(5);
		private final Keyword cByKeyword_6 = (Keyword)cAlternatives.eContents().get(6);
		private final Keyword cFileKeyword_7 = (Keyword)cAlternatives.eContents().get(7);
		private final Keyword cSymbolKeyword_8 = (Keyword)cAlternatives.eContents().get(8);
		
		//MapArchiveMembersKeywords:
		//	'Archive' | 'member' | 'included' | 'to' | 'satisfy' | 'reference' | 'by' | 'file' | 'symbol';
		public ParserRule getRule() { return rule; }

		//'Archive' | 'member' | 'included' | 'to' | 'satisfy' | 'reference' | 'by' | 'file' | 'symbol'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'Archive'
		public Keyword getArchiveKeyword_0() { return cArchiveKeyword_0; }

		//'member'
		public Keyword getMemberKeyword_1() { return cMemberKeyword_1; }

		//'included'
		public Keyword getIncludedKeyword_2() { return cIncludedKeyword_2; }

		//'to'
		public Keyword getToKeyword_3() { return cToKeyword_3; }

		//'satisfy'
		public Keyword getSatisfyKeyword_4() { return cSatisfyKeyword_4; }

		//'reference'
		public Keyword getReferenceKeyword_5() { return cReferenceKeyword_5; }

		//'by'
		public Keyword getByKeyword_6() { return cByKeyword_6; }

		//'file'
		public Keyword getFileKeyword_7() { return cFileKeyword_7; }

		//'symbol'
		public Keyword getSymbolKeyword_8() { return cSymbolKeyword_8; }
	}

	/**
	 * Wraps the archive-members section: an action at index 0, the heading call, two NEWLINE
	 * calls, and at index 4 a group pairing a members assignment from MapArchiveMemberEntry with a
	 * NEWLINE. The action creates the MapArchiveMembers object itself, so the section produces an
	 * object even when no members assignment runs.
	 */
	public class MapArchiveMembersElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapArchiveMembers");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Action element at index 0; reading it by index depends on the action staying first in
		 * the sequence.
		 */
		private final Action cMapArchiveMembersAction_0 = (Action)cGroup.eContents().get(0);
		private final RuleCall cMapArchiveMembersTitleParserRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final RuleCall cNEWLINETerminalRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		/**
		 * Group at index 4, holding one entry and the NEWLINE that ends it.
		 */
		private final Group cGroup_4 = (Group)cGroup.eContents().get(4);
		private final Assignment cMembersAssignment_4_0 = (Assignment)cGroup_4.eContents().get(0);
		private final RuleCall cMembersMapArchiveMemberEntryParserRuleCall_4_0_0 = (RuleCall)cMembersAssignment_4_0.eContents().get(0);
		/**
		 * NEWLINE after each member entry; the entry rule itself has one more NEWLINE between its
		 * two lines.
		 */
		private final RuleCall cNEWLINETerminalRuleCall_4_1 = (RuleCall)cGroup_4.eContents().get(1);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapArchiveMembers}
		public Action getMapArchiveMembersAction_0() { return cMapArchiveMembersAction_0; }

		//MapArchiveMembersTitle
		public RuleCall getMapArchiveMembersTitleParserRuleCall_1() { return cMapArchiveMembersTitleParserRuleCall_1; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_3() { return cNEWLINETerminalRuleCall_3; }

		public Group getGroup_4() { return cGroup_4; }

		public Assignment getMembersAssignment_4_0() { return cMembersAssignment_4_0; }

		//MapArchiveMemberEntry
		public RuleCall getMembersMapArchiveMemberEntryParserRuleCall_4_0_0() { return cMembersMapArchiveMemberEntryParserRuleCall_4_0_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_4_1() { return cNEWLINETerminalRuleCall_4_1; }
	}

	/**
	 * Wraps one archive member entry: action, name from MapFilePath, '(', file from ValidID, ')',
	 * NEWLINE, path from MapFilePath, '(', and a references assignment at index 8. The group has
	 * no element after index 8, so this rule offers no closing keyword for the second '('. Within
	 * this rule, a ')' there can be matched only as references alternative 2.
	 */
	public class MapArchiveMemberEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapArchiveMemberEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapArchiveMemberEntryAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * name takes a MapFilePath result, built from a ValidID followed by a WS-or-ValidID part,
		 * while file at index 3 takes one ValidID.
		 */
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameMapFilePathParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cLeftParenthesisKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cFileAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cFileValidIDParserRuleCall_3_0 = (RuleCall)cFileAssignment_3.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_4 = (Keyword)cGroup.eContents().get(4);
		/**
		 * The NEWLINE at index 5 splits the entry into two lines: name and file before it, path
		 * and references after.
		 */
		private final RuleCall cNEWLINETerminalRuleCall_5 = (RuleCall)cGroup.eContents().get(5);
		private final Assignment cPathAssignment_6 = (Assignment)cGroup.eContents().get(6);
		private final RuleCall cPathMapFilePathParserRuleCall_6_0 = (RuleCall)cPathAssignment_6.eContents().get(0);
		private final Keyword cLeftParenthesisKeyword_7 = (Keyword)cGroup.eContents().get(7);
		private final Assignment cReferencesAssignment_8 = (Assignment)cGroup.eContents().get(8);
		/**
		 * Four alternatives read by index: ValidID at 0, then the keywords '(', ')' and '=' at 1
		 * to 3. The getters below are tied to that order.
		 */
		private final Alternatives cReferencesAlternatives_8_0 = (Alternatives)cReferencesAssignment_8.eContents().get(0);
		private final RuleCall cReferencesValidIDParserRuleCall_8_0_0 = (RuleCall)cReferencesAlternatives_8_0.eContents().get(0);
		private final Keyword cReferencesLeftParenthesisKeyword_8_0_1 = (Keyword)cReferencesAlternatives_8_0.eContents().get(1);
		private final Keyword cReferencesRightParenthesisKeyword_8_0_2 = (Keyword)cReferencesAlternatives_8_0.eContents().get(2);
		private final Keyword cReferencesEqualsSignKeyword_8_0_3 = (Keyword)cReferencesAlternatives_8_0.eContents().get(3);
		
		public ParserRule getRule() { return rule; }

		/**
		 * Nine-element body, from index 0 (the action) to 8 (references).
		 */
		public Group getGroup() { return cGroup; }

		//{MapArchiveMemberEntry}
		public Action getMapArchiveMemberEntryAction_0() { return cMapArchiveMemberEntryAction_0; }

		/**
		 * First of two MapFilePath assignments in this rule; the second, at index 6, is
		 * getPathAssignment_6.
		 */
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//MapFilePath
		public RuleCall getNameMapFilePathParserRuleCall_1_0() { return cNameMapFilePathParserRuleCall_1_0; }

		//'('
		public Keyword getLeftParenthesisKeyword_2() { return cLeftParenthesisKeyword_2; }

		/**
		 * file sits between the first pair of parentheses.
		 */
		public Assignment getFileAssignment_3() { return cFileAssignment_3; }

		//ValidID
		public RuleCall getFileValidIDParserRuleCall_3_0() { return cFileValidIDParserRuleCall_3_0; }

		//')'
		public Keyword getRightParenthesisKeyword_4() { return cRightParenthesisKeyword_4; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_5() { return cNEWLINETerminalRuleCall_5; }

		/**
		 * path begins the entry's second line.
		 */
		public Assignment getPathAssignment_6() { return cPathAssignment_6; }

		//MapFilePath
		public RuleCall getPathMapFilePathParserRuleCall_6_0() { return cPathMapFilePathParserRuleCall_6_0; }

		//'('
		public Keyword getLeftParenthesisKeyword_7() { return cLeftParenthesisKeyword_7; }

		/**
		 * Last element of the body.
		 */
		public Assignment getReferencesAssignment_8() { return cReferencesAssignment_8; }

		//ValidID | '(' | ')' | '='
		public Alternatives getReferencesAlternatives_8_0() { return cReferencesAlternatives_8_0; }

		//ValidID
		public RuleCall getReferencesValidIDParserRuleCall_8_0_0() { return cReferencesValidIDParserRuleCall_8_0_0; }

		//'('
		public Keyword getReferencesLeftParenthesisKeyword_8_0_1() { return cReferencesLeftParenthesisKeyword_8_0_1; }

		//')'
		public Keyword getReferencesRightParenthesisKeyword_8_0_2() { return cReferencesRightParenthesisKeyword_8_0_2; }

		//'='
		public Keyword getReferencesEqualsSignKeyword_8_0_3() { return cReferencesEqualsSignKeyword_8_0_3; }
	}

	/**
	 * Wraps the common-symbol section heading: three keywords at children 0 to 2 of a single
	 * sequence, with nothing assigned.
	 */
	public class MapAllocatingCommonSymbolsTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapAllocatingCommonSymbolsTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cAllocatingKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cCommonKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Keyword cSymbolsKeyword_2 = (Keyword)cGroup.eContents().get(2);
		
		//MapAllocatingCommonSymbolsTitle:
		//	'Allocating' 'common' 'symbols';
		@Override public ParserRule getRule() { return rule; }

		//'Allocating' 'common' 'symbols'
		public Group getGroup() { return cGroup; }

		//'Allocating'
		public Keyword getAllocatingKeyword_0() { return cAllocatingKeyword_0; }

		//'common'
		public Keyword getCommonKeyword_1() { return cCommonKeyword_1; }

		//'symbols'
		public Keyword getSymbolsKeyword_2() { return cSymbolsKeyword_2; }
	}

	/**
	 * Wraps the column heading that follows the common-symbol heading, four keywords in a
	 * sequence. 'symbol' and 'file' are the same keyword texts as in the archive heading, and
	 * 'symbol' here is a different text from 'symbols' in the section heading.
	 */
	public class MapAllocatingCommonSymbolsSecondTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapAllocatingCommonSymbolsSecondTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cCommonKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cSymbolKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Keyword cSizeKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Keyword cFileKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//MapAllocatingCommonSymbolsSecondTitle:
		//	'common' 'symbol' 'size' 'file';
		public ParserRule getRule() { return rule; }

		//'common' 'symbol' 'size' 'file'
		public Group getGroup() { return cGroup; }

		//'common'
		public Keyword getCommonKeyword_0() { return cCommonKeyword_0; }

		//'symbol'
		public Keyword getSymbolKeyword_1() { return cSymbolKeyword_1; }

		//'size'
		public Keyword getSizeKeyword_2() { return cSizeKeyword_2; }

		//'file'
		public Keyword getFileKeyword_3() { return cFileKeyword_3; }
	}

	/**
	 * Wraps five keyword alternatives. 'common' is at both index 1 and index 3 as two separate
	 * Keyword elements, each with its own field and getter, so code that compares a node against
	 * these elements has to test both to cover the word. The column-heading words 'symbol' and
	 * 'file' are not among these alternatives.
	 */
	public class MapAllocatingCommonSymbolsKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapAllocatingCommonSymbolsKeywords");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cAllocatingKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cCommonKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cSymbolsKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cCommonKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		private final Keyword cSizeKeyword_4 = (Keyword)cAlternatives.eContents().get(4);
		
		//MapAllocatingCommonSymbolsKeywords:
		//	'Allocating' | 'common' | 'symbols' | 'common' | 'size';
		public ParserRule getRule() { return rule; }

		//'Allocating' | 'common' | 'symbols' | 'common' | 'size'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'Allocating'
		public Keyword getAllocatingKeyword_0() { return cAllocatingKeyword_0; }

		//'common'
		public Keyword getCommonKeyword_1() { return cCommonKeyword_1; }

		//'symbols'
		public Keyword getSymbolsKeyword_2() { return cSymbolsKeyword_2; }

		//'common'
		public Keyword getCommonKeyword_3() { return cCommonKeyword_3; }

		//'size'
		public Keyword getSizeKeyword_4() { return cSizeKeyword_4; }
	}

	/**
	 * Wraps the common-symbol section: action, heading call, NEWLINE, column-heading call, two
	 * NEWLINE calls, then at index 6 a group of an entries assignment from
	 * MapAllocatingCommonSymbolsEntry plus a NEWLINE. The extra column-heading call and its
	 * NEWLINE place that group at index 6, where the archive section has its group at 4.
	 */
	public class MapAllocatingCommonSymbolsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapAllocatingCommonSymbols");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapAllocatingCommonSymbolsAction_0 = (Action)cGroup.eContents().get(0);
		private final RuleCall cMapAllocatingCommonSymbolsTitleParserRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		/**
		 * A single NEWLINE between the heading and the column heading; two follow the column
		 * heading, at indices 4 and 5.
		 */
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final RuleCall cMapAllocatingCommonSymbolsSecondTitleParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		private final RuleCall cNEWLINETerminalRuleCall_4 = (RuleCall)cGroup.eContents().get(4);
		private final RuleCall cNEWLINETerminalRuleCall_5 = (RuleCall)cGroup.eContents().get(5);
		/**
		 * Group at index 6: one entry followed by the NEWLINE that ends it.
		 */
		private final Group cGroup_6 = (Group)cGroup.eContents().get(6);
		private final Assignment cEntriesAssignment_6_0 = (Assignment)cGroup_6.eContents().get(0);
		private final RuleCall cEntriesMapAllocatingCommonSymbolsEntryParserRuleCall_6_0_0 = (RuleCall)cEntriesAssignment_6_0.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_6_1 = (RuleCall)cGroup_6.eContents().get(1);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapAllocatingCommonSymbols}
		public Action getMapAllocatingCommonSymbolsAction_0() { return cMapAllocatingCommonSymbolsAction_0; }

		//MapAllocatingCommonSymbolsTitle
		public RuleCall getMapAllocatingCommonSymbolsTitleParserRuleCall_1() { return cMapAllocatingCommonSymbolsTitleParserRuleCall_1; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		//MapAllocatingCommonSymbolsSecondTitle
		public RuleCall getMapAllocatingCommonSymbolsSecondTitleParserRuleCall_3() { return cMapAllocatingCommonSymbolsSecondTitleParserRuleCall_3; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_4() { return cNEWLINETerminalRuleCall_4; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_5() { return cNEWLINETerminalRuleCall_5; }

		public Group getGroup_6() { return cGroup_6; }

		public Assignment getEntriesAssignment_6_0() { return cEntriesAssignment_6_0; }

		//MapAllocatingCommonSymbolsEntry
		public RuleCall getEntriesMapAllocatingCommonSymbolsEntryParserRuleCall_6_0_0() { return cEntriesMapAllocatingCommonSymbolsEntryParserRuleCall_6_0_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_6_1() { return cNEWLINETerminalRuleCall_6_1; }
	}

	/**
	 * Wraps one common-symbol entry: action, name from ValidID, NEWLINE, size from HEX, path from
	 * ValidID, then group 5 of '(', object from ValidID, ')'. The NEWLINE at index 2 puts the name
	 * alone on the first line, and size, path and the parenthesized object on the second. path
	 * here is one ValidID, whereas the discarded-section entry takes its path from MapFilePath.
	 */
	public class MapAllocatingCommonSymbolsEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapAllocatingCommonSymbolsEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapAllocatingCommonSymbolsEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameValidIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final Assignment cSizeAssignment_3 = (Assignment)cGroup.eContents().get(3);
		/**
		 * size is the only number in this entry, read through the HEX terminal.
		 */
		private final RuleCall cSizeHEXTerminalRuleCall_3_0 = (RuleCall)cSizeAssignment_3.eContents().get(0);
		private final Assignment cPathAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cPathValidIDParserRuleCall_4_0 = (RuleCall)cPathAssignment_4.eContents().get(0);
		/**
		 * Parenthesized object group at index 5; its keywords and assignment are children 0 to 2.
		 */
		private final Group cGroup_5 = (Group)cGroup.eContents().get(5);
		private final Keyword cLeftParenthesisKeyword_5_0 = (Keyword)cGroup_5.eContents().get(0);
		private final Assignment cObjectAssignment_5_1 = (Assignment)cGroup_5.eContents().get(1);
		private final RuleCall cObjectValidIDParserRuleCall_5_1_0 = (RuleCall)cObjectAssignment_5_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_5_2 = (Keyword)cGroup_5.eContents().get(2);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapAllocatingCommonSymbolsEntry}
		public Action getMapAllocatingCommonSymbolsEntryAction_0() { return cMapAllocatingCommonSymbolsEntryAction_0; }

		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ValidID
		public RuleCall getNameValidIDParserRuleCall_1_0() { return cNameValidIDParserRuleCall_1_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		public Assignment getSizeAssignment_3() { return cSizeAssignment_3; }

		//HEX
		public RuleCall getSizeHEXTerminalRuleCall_3_0() { return cSizeHEXTerminalRuleCall_3_0; }

		public Assignment getPathAssignment_4() { return cPathAssignment_4; }

		//ValidID
		public RuleCall getPathValidIDParserRuleCall_4_0() { return cPathValidIDParserRuleCall_4_0; }

		public Group getGroup_5() { return cGroup_5; }

		//'('
		public Keyword getLeftParenthesisKeyword_5_0() { return cLeftParenthesisKeyword_5_0; }

		public Assignment getObjectAssignment_5_1() { return cObjectAssignment_5_1; }

		//ValidID
		public RuleCall getObjectValidIDParserRuleCall_5_1_0() { return cObjectValidIDParserRuleCall_5_1_0; }

		//')'
		public Keyword getRightParenthesisKeyword_5_2() { return cRightParenthesisKeyword_5_2; }
	}

	/**
	 * Wraps the three-keyword heading of the discarded-section part. The class name mirrors the
	 * rule name in the lookup string below; if either is renamed the string must follow, because
	 * the lookup is by exact name.
	 */
	public class MapDicardedSectionsTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapDicardedSectionsTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cDiscardedKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cInputKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Keyword cSectionsKeyword_2 = (Keyword)cGroup.eContents().get(2);
		
		//MapDicardedSectionsTitle:
		//	'Discarded' 'input' 'sections';
		@Override public ParserRule getRule() { return rule; }

		//'Discarded' 'input' 'sections'
		public Group getGroup() { return cGroup; }

		//'Discarded'
		public Keyword getDiscardedKeyword_0() { return cDiscardedKeyword_0; }

		//'input'
		public Keyword getInputKeyword_1() { return cInputKeyword_1; }

		//'sections'
		public Keyword getSectionsKeyword_2() { return cSectionsKeyword_2; }
	}

	/**
	 * The same three words as alternatives 0 to 2. MapFileKeywords calls this rule as its
	 * alternative 1, so the words are also accepted as ValidID.
	 */
	public class MapDicardedSectionsKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapDicardedSectionsKeywords");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cDiscardedKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cInputKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cSectionsKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		
		//MapDicardedSectionsKeywords:
		//	'Discarded' | 'input' | 'sections';
		public ParserRule getRule() { return rule; }

		//'Discarded' | 'input' | 'sections'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'Discarded'
		public Keyword getDiscardedKeyword_0() { return cDiscardedKeyword_0; }

		//'input'
		public Keyword getInputKeyword_1() { return cInputKeyword_1; }

		//'sections'
		public Keyword getSectionsKeyword_2() { return cSectionsKeyword_2; }
	}

	/**
	 * Wraps the discarded-section part with the archive section's layout: action, heading call,
	 * two NEWLINE calls, and at index 4 a group of a discardedSections assignment from
	 * MapDiscardedSectionEntry plus a NEWLINE. The leading action creates the section object, so
	 * the part yields an object even if no entry is assigned.
	 */
	public class MapDicardedSectionsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapDicardedSections");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapDicardedSectionsAction_0 = (Action)cGroup.eContents().get(0);
		private final RuleCall cMapDicardedSectionsTitleParserRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final RuleCall cNEWLINETerminalRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		private final Group cGroup_4 = (Group)cGroup.eContents().get(4);
		/**
		 * Each entry's result goes into discardedSections; the NEWLINE at child 1 of the group
		 * closes that entry's second line.
		 */
		private final Assignment cDiscardedSectionsAssignment_4_0 = (Assignment)cGroup_4.eContents().get(0);
		private final RuleCall cDiscardedSectionsMapDiscardedSectionEntryParserRuleCall_4_0_0 = (RuleCall)cDiscardedSectionsAssignment_4_0.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_4_1 = (RuleCall)cGroup_4.eContents().get(1);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapDicardedSections}
		public Action getMapDicardedSectionsAction_0() { return cMapDicardedSectionsAction_0; }

		//MapDicardedSectionsTitle
		public RuleCall getMapDicardedSectionsTitleParserRuleCall_1() { return cMapDicardedSectionsTitleParserRuleCall_1; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_3() { return cNEWLINETerminalRuleCall_3; }

		public Group getGroup_4() { return cGroup_4; }

		public Assignment getDiscardedSectionsAssignment_4_0() { return cDiscardedSectionsAssignment_4_0; }

		//MapDiscardedSectionEntry
		public RuleCall getDiscardedSectionsMapDiscardedSectionEntryParserRuleCall_4_0_0() { return cDiscardedSectionsMapDiscardedSectionEntryParserRuleCall_4_0_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_4_1() { return cNEWLINETerminalRuleCall_4_1; }
	}

	/**
	 * Wraps one discarded-section entry: action, name from ValidID, NEWLINE, address and size from
	 * HEX, path from MapFilePath, then group 6 of '(', object from ValidID, ')'. Compared with the
	 * common-symbol entry it adds an address before the size, which moves path to index 5 and the
	 * parenthesized group to index 6.
	 */
	public class MapDiscardedSectionEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapDiscardedSectionEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapDiscardedSectionEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameValidIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final Assignment cAddressAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cAddressHEXTerminalRuleCall_3_0 = (RuleCall)cAddressAssignment_3.eContents().get(0);
		private final Assignment cSizeAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cSizeHEXTerminalRuleCall_4_0 = (RuleCall)cSizeAssignment_4.eContents().get(0);
		/**
		 * path uses MapFilePath, so it accepts a ValidID followed by a WS or ValidID part, unlike
		 * the single-ValidID path of the common-symbol entry.
		 */
		private final Assignment cPathAssignment_5 = (Assignment)cGroup.eContents().get(5);
		private final RuleCall cPathMapFilePathParserRuleCall_5_0 = (RuleCall)cPathAssignment_5.eContents().get(0);
		private final Group cGroup_6 = (Group)cGroup.eContents().get(6);
		private final Keyword cLeftParenthesisKeyword_6_0 = (Keyword)cGroup_6.eContents().get(0);
		private final Assignment cObjectAssignment_6_1 = (Assignment)cGroup_6.eContents().get(1);
		private final RuleCall cObjectValidIDParserRuleCall_6_1_0 = (RuleCall)cObjectAssignment_6_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_6_2 = (Keyword)cGroup_6.eContents().get(2);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapDiscardedSectionEntry}
		public Action getMapDiscardedSectionEntryAction_0() { return cMapDiscardedSectionEntryAction_0; }

		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ValidID
		public RuleCall getNameValidIDParserRuleCall_1_0() { return cNameValidIDParserRuleCall_1_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		/**
		 * The first of two HEX values on the entry's second line; size at index 4 follows it.
		 */
		public Assignment getAddressAssignment_3() { return cAddressAssignment_3; }

		//HEX
		public RuleCall getAddressHEXTerminalRuleCall_3_0() { return cAddressHEXTerminalRuleCall_3_0; }

		public Assignment getSizeAssignment_4() { return cSizeAssignment_4; }

		//HEX
		public RuleCall getSizeHEXTerminalRuleCall_4_0() { return cSizeHEXTerminalRuleCall_4_0; }

		public Assignment getPathAssignment_5() { return cPathAssignment_5; }

		//MapFilePath
		public RuleCall getPathMapFilePathParserRuleCall_5_0() { return cPathMapFilePathParserRuleCall_5_0; }

		public Group getGroup_6() { return cGroup_6; }

		//'('
		public Keyword getLeftParenthesisKeyword_6_0() { return cLeftParenthesisKeyword_6_0; }

		public Assignment getObjectAssignment_6_1() { return cObjectAssignment_6_1; }

		//ValidID
		public RuleCall getObjectValidIDParserRuleCall_6_1_0() { return cObjectValidIDParserRuleCall_6_1_0; }

		//')'
		public Keyword getRightParenthesisKeyword_6_2() { return cRightParenthesisKeyword_6_2; }
	}

	/**
	 * Wraps the two-keyword heading of the memory section, read from children 0 and 1 of one
	 * sequence.
	 */
	public class MapMemoryConfigurationsTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapMemoryConfigurationsTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cMemoryKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cConfigurationKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		//MapMemoryConfigurationsTitle:
		//	'Memory' 'Configuration';
		@Override public ParserRule getRule() { return rule; }

		//'Memory' 'Configuration'
		public Group getGroup() { return cGroup; }

		//'Memory'
		public Keyword getMemoryKeyword_0() { return cMemoryKeyword_0; }

		//'Configuration'
		public Keyword getConfigurationKeyword_1() { return cConfigurationKeyword_1; }
	}

	/**
	 * Wraps the four column keywords below the memory heading, in sequence order 0 to 3.
	 */
	public class MapMemoryConfigurationsSecondTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapMemoryConfigurationsSecondTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cNameKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cOriginKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Keyword cLengthKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Keyword cAttributesKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//MapMemoryConfigurationsSecondTitle:
		//	'Name' 'Origin' 'Length' 'Attributes';
		public ParserRule getRule() { return rule; }

		//'Name' 'Origin' 'Length' 'Attributes'
		public Group getGroup() { return cGroup; }

		//'Name'
		public Keyword getNameKeyword_0() { return cNameKeyword_0; }

		//'Origin'
		public Keyword getOriginKeyword_1() { return cOriginKeyword_1; }

		//'Length'
		public Keyword getLengthKeyword_2() { return cLengthKeyword_2; }

		//'Attributes'
		public Keyword getAttributesKeyword_3() { return cAttributesKeyword_3; }
	}

	/**
	 * Six keyword alternatives combining the heading words (0 and 1) and the column words (2 to
	 * 5). MapFileKeywords calls this rule as its alternative 2.
	 */
	public class MapMemoryConfigurationsKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapMemoryConfigurationsKeywords");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cMemoryKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cConfigurationKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cNameKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cOriginKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		private final Keyword cLengthKeyword_4 = (Keyword)cAlternatives.eContents().get(4);
		private final Keyword cAttributesKeyword_5 = (Keyword)cAlternatives.eContents().get(5);
		
		//MapMemoryConfigurationsKeywords:
		//	'Memory' | 'Configuration' | 'Name' | 'Origin' | 'Length' | 'Attributes';
		public ParserRule getRule() { return rule; }

		//'Memory' | 'Configuration' | 'Name' | 'Origin' | 'Length' | 'Attributes'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'Memory'
		public Keyword getMemoryKeyword_0() { return cMemoryKeyword_0; }

		//'Configuration'
		public Keyword getConfigurationKeyword_1() { return cConfigurationKeyword_1; }

		//'Name'
		public Keyword getNameKeyword_2() { return cNameKeyword_2; }

		//'Origin'
		public Keyword getOriginKeyword_3() { return cOriginKeyword_3; }

		//'Length'
		public Keyword getLengthKeyword_4() { return cLengthKeyword_4; }

		//'Attributes'
		public Keyword getAttributesKeyword_5() { return cAttributesKeyword_5; }
	}

	/**
	 * Wraps the memory section: action, heading call, two NEWLINE calls, column-heading call, one
	 * NEWLINE, then at index 6 a group of a memoryConfigurations assignment from
	 * MapMemoryConfigurationEntry plus a NEWLINE. Here the pair of NEWLINE calls sits before the
	 * column heading, the reverse of the common-symbol section. Both sections have their group at
	 * index 6, but their NEWLINE getters mark different places.
	 */
	public class MapMemoryConfigurationsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapMemoryConfigurations");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapMemoryConfigurationsAction_0 = (Action)cGroup.eContents().get(0);
		private final RuleCall cMapMemoryConfigurationsTitleParserRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final RuleCall cNEWLINETerminalRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		private final RuleCall cMapMemoryConfigurationsSecondTitleParserRuleCall_4 = (RuleCall)cGroup.eContents().get(4);
		private final RuleCall cNEWLINETerminalRuleCall_5 = (RuleCall)cGroup.eContents().get(5);
		/**
		 * Group at index 6: an entry and the NEWLINE that ends it.
		 */
		private final Group cGroup_6 = (Group)cGroup.eContents().get(6);
		private final Assignment cMemoryConfigurationsAssignment_6_0 = (Assignment)cGroup_6.eContents().get(0);
		private final RuleCall cMemoryConfigurationsMapMemoryConfigurationEntryParserRuleCall_6_0_0 = (RuleCall)cMemoryConfigurationsAssignment_6_0.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_6_1 = (RuleCall)cGroup_6.eContents().get(1);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapMemoryConfigurations}
		public Action getMapMemoryConfigurationsAction_0() { return cMapMemoryConfigurationsAction_0; }

		//MapMemoryConfigurationsTitle
		public RuleCall getMapMemoryConfigurationsTitleParserRuleCall_1() { return cMapMemoryConfigurationsTitleParserRuleCall_1; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_3() { return cNEWLINETerminalRuleCall_3; }

		//MapMemoryConfigurationsSecondTitle
		public RuleCall getMapMemoryConfigurationsSecondTitleParserRuleCall_4() { return cMapMemoryConfigurationsSecondTitleParserRuleCall_4; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_5() { return cNEWLINETerminalRuleCall_5; }

		public Group getGroup_6() { return cGroup_6; }

		public Assignment getMemoryConfigurationsAssignment_6_0() { return cMemoryConfigurationsAssignment_6_0; }

		//MapMemoryConfigurationEntry
		public RuleCall getMemoryConfigurationsMapMemoryConfigurationEntryParserRuleCall_6_0_0() { return cMemoryConfigurationsMapMemoryConfigurationEntryParserRuleCall_6_0_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_6_1() { return cNEWLINETerminalRuleCall_6_1; }
	}

	/**
	 * Wraps one memory entry: an action, then four assignments on a single line with no NEWLINE
	 * inside — name from ValidID, origin and length from HEX, attributes from ValidID. The line
	 * break after the entry comes from the enclosing section's group.
	 */
	public class MapMemoryConfigurationEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapMemoryConfigurationEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapMemoryConfigurationEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameValidIDParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Assignment cOriginAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cOriginHEXTerminalRuleCall_2_0 = (RuleCall)cOriginAssignment_2.eContents().get(0);
		private final Assignment cLengthAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cLengthHEXTerminalRuleCall_3_0 = (RuleCall)cLengthAssignment_3.eContents().get(0);
		/**
		 * attributes is a ValidID, so it accepts the ENTRY terminal or any word listed by
		 * MapFileKeywords.
		 */
		private final Assignment cAttributesAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cAttributesValidIDParserRuleCall_4_0 = (RuleCall)cAttributesAssignment_4.eContents().get(0);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapMemoryConfigurationEntry}
		public Action getMapMemoryConfigurationEntryAction_0() { return cMapMemoryConfigurationEntryAction_0; }

		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//ValidID
		public RuleCall getNameValidIDParserRuleCall_1_0() { return cNameValidIDParserRuleCall_1_0; }

		public Assignment getOriginAssignment_2() { return cOriginAssignment_2; }

		//HEX
		public RuleCall getOriginHEXTerminalRuleCall_2_0() { return cOriginHEXTerminalRuleCall_2_0; }

		public Assignment getLengthAssignment_3() { return cLengthAssignment_3; }

		//HEX
		public RuleCall getLengthHEXTerminalRuleCall_3_0() { return cLengthHEXTerminalRuleCall_3_0; }

		public Assignment getAttributesAssignment_4() { return cAttributesAssignment_4; }

		//ValidID
		public RuleCall getAttributesValidIDParserRuleCall_4_0() { return cAttributesValidIDParserRuleCall_4_0; }
	}

	/**
	 * Wraps the five-keyword heading of the linker-script section. 'memory' here is a separate
	 * keyword text from 'Memory' in the memory heading, and each has its own Keyword element.
	 */
	public class MapLinkerScriptTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cLinkerKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cScriptKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Keyword cAndKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Keyword cMemoryKeyword_3 = (Keyword)cGroup.eContents().get(3);
		private final Keyword cMapKeyword_4 = (Keyword)cGroup.eContents().get(4);
		
		//MapLinkerScriptTitle:
		//	'Linker' 'script' 'and' 'memory' 'map';
		public ParserRule getRule() { return rule; }

		//'Linker' 'script' 'and' 'memory' 'map'
		public Group getGroup() { return cGroup; }

		//'Linker'
		public Keyword getLinkerKeyword_0() { return cLinkerKeyword_0; }

		//'script'
		public Keyword getScriptKeyword_1() { return cScriptKeyword_1; }

		//'and'
		public Keyword getAndKeyword_2() { return cAndKeyword_2; }

		//'memory'
		public Keyword getMemoryKeyword_3() { return cMemoryKeyword_3; }

		//'map'
		public Keyword getMapKeyword_4() { return cMapKeyword_4; }
	}

	/**
	 * The heading words as five alternatives; MapFileKeywords calls this rule as its alternative
	 * 3.
	 */
	public class MapLinkerScriptKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptKeywords");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cLinkerKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cScriptKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cAndKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cMemoryKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		private final Keyword cMapKeyword_4 = (Keyword)cAlternatives.eContents().get(4);
		
		//MapLinkerScriptKeywords:
		//	'Linker' | 'script' | 'and' | 'memory' | 'map';
		public ParserRule getRule() { return rule; }

		//'Linker' | 'script' | 'and' | 'memory' | 'map'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'Linker'
		public Keyword getLinkerKeyword_0() { return cLinkerKeyword_0; }

		//'script'
		public Keyword getScriptKeyword_1() { return cScriptKeyword_1; }

		//'and'
		public Keyword getAndKeyword_2() { return cAndKeyword_2; }

		//'memory'
		public Keyword getMemoryKeyword_3() { return cMemoryKeyword_3; }

		//'map'
		public Keyword getMapKeyword_4() { return cMapKeyword_4; }
	}

	/**
	 * Wraps the linker-script section: action, heading call, two NEWLINE calls, then an
	 * Alternatives at index 4 with four choices. Choice 0 assigns sections from MapSectionEntry,
	 * and choice 1 assigns keywords from MapSectionKeywords. Choice 2 is a group that assigns
	 * entries from one of three entry rules and then a NEWLINE, and choice 3 is a bare NEWLINE.
	 * Only choice 2 carries its own NEWLINE; choice 3 lets a line break be taken on its own as one
	 * of the choices.
	 */
	public class MapLinkerScriptElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScript");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapLinkerScriptAction_0 = (Action)cGroup.eContents().get(0);
		private final RuleCall cMapLinkerScriptTitleParserRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final RuleCall cNEWLINETerminalRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		/**
		 * The element at index 4 is a choice, not a group, so it is cast to Alternatives and its
		 * four children are read by position.
		 */
		private final Alternatives cAlternatives_4 = (Alternatives)cGroup.eContents().get(4);
		private final Assignment cSectionsAssignment_4_0 = (Assignment)cAlternatives_4.eContents().get(0);
		private final RuleCall cSectionsMapSectionEntryParserRuleCall_4_0_0 = (RuleCall)cSectionsAssignment_4_0.eContents().get(0);
		private final Assignment cKeywordsAssignment_4_1 = (Assignment)cAlternatives_4.eContents().get(1);
		private final RuleCall cKeywordsMapSectionKeywordsParserRuleCall_4_1_0 = (RuleCall)cKeywordsAssignment_4_1.eContents().get(0);
		/**
		 * Choice 2 is itself a group: child 0 is the entries assignment, child 1 its NEWLINE.
		 */
		private final Group cGroup_4_2 = (Group)cAlternatives_4.eContents().get(2);
		private final Assignment cEntriesAssignment_4_2_0 = (Assignment)cGroup_4_2.eContents().get(0);
		/**
		 * The entries value is one of three rule calls, in the order load entry, load group entry,
		 * symbol entry; the getters ending _0_0_0 to _0_0_2 follow that order.
		 */
		private final Alternatives cEntriesAlternatives_4_2_0_0 = (Alternatives)cEntriesAssignment_4_2_0.eContents().get(0);
		private final RuleCall cEntriesMapLinkerScriptLoadEntryParserRuleCall_4_2_0_0_0 = (RuleCall)cEntriesAlternatives_4_2_0_0.eContents().get(0);
		private final RuleCall cEntriesMapLinkerScriptLoadGroupEntryParserRuleCall_4_2_0_0_1 = (RuleCall)cEntriesAlternatives_4_2_0_0.eContents().get(1);
		private final RuleCall cEntriesMapLinkerScriptSymbolEntryParserRuleCall_4_2_0_0_2 = (RuleCall)cEntriesAlternatives_4_2_0_0.eContents().get(2);
		private final RuleCall cNEWLINETerminalRuleCall_4_2_1 = (RuleCall)cGroup_4_2.eContents().get(1);
		/**
		 * Choice 3, a NEWLINE call taken directly from the Alternatives rather than from a group.
		 */
		private final RuleCall cNEWLINETerminalRuleCall_4_3 = (RuleCall)cAlternatives_4.eContents().get(3);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapLinkerScript}
		public Action getMapLinkerScriptAction_0() { return cMapLinkerScriptAction_0; }

		//MapLinkerScriptTitle
		public RuleCall getMapLinkerScriptTitleParserRuleCall_1() { return cMapLinkerScriptTitleParserRuleCall_1; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_3() { return cNEWLINETerminalRuleCall_3; }

		/**
		 * The four-way choice at index 4.
		 */
		public Alternatives getAlternatives_4() { return cAlternatives_4; }

		public Assignment getSectionsAssignment_4_0() { return cSectionsAssignment_4_0; }

		//MapSectionEntry
		public RuleCall getSectionsMapSectionEntryParserRuleCall_4_0_0() { return cSectionsMapSectionEntryParserRuleCall_4_0_0; }

		public Assignment getKeywordsAssignment_4_1() { return cKeywordsAssignment_4_1; }

		//MapSectionKeywords
		public RuleCall getKeywordsMapSectionKeywordsParserRuleCall_4_1_0() { return cKeywordsMapSectionKeywordsParserRuleCall_4_1_0; }

		public Group getGroup_4_2() { return cGroup_4_2; }

		public Assignment getEntriesAssignment_4_2_0() { return cEntriesAssignment_4_2_0; }

		//MapLinkerScriptLoadEntry | MapLinkerScriptLoadGroupEntry | MapLinkerScriptSymbolEntry
		public Alternatives getEntriesAlternatives_4_2_0_0() { return cEntriesAlternatives_4_2_0_0; }

		//MapLinkerScriptLoadEntry
		public RuleCall getEntriesMapLinkerScriptLoadEntryParserRuleCall_4_2_0_0_0() { return cEntriesMapLinkerScriptLoadEntryParserRuleCall_4_2_0_0_0; }

		//MapLinkerScriptLoadGroupEntry
		public RuleCall getEntriesMapLinkerScriptLoadGroupEntryParserRuleCall_4_2_0_0_1() { return cEntriesMapLinkerScriptLoadGroupEntryParserRuleCall_4_2_0_0_1; }

		//MapLinkerScriptSymbolEntry
		public RuleCall getEntriesMapLinkerScriptSymbolEntryParserRuleCall_4_2_0_0_2() { return cEntriesMapLinkerScriptSymbolEntryParserRuleCall_4_2_0_0_2; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_4_2_1() { return cNEWLINETerminalRuleCall_4_2_1; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_4_3() { return cNEWLINETerminalRuleCall_4_3; }
	}

	/**
	 * Wraps a rule whose whole body is the single 'LOAD' keyword. Element 1 of the rule is
	 * therefore cast straight to Keyword with no group around it; wrapping the keyword in anything
	 * else in the grammar changes that element's type and breaks this cast.
	 */
	public class MapLinkerScriptLoadEntryTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadEntryTitle");
		private final Keyword cLOADKeyword = (Keyword)rule.eContents().get(1);
		
		//MapLinkerScriptLoadEntryTitle:
		//	'LOAD';
		public ParserRule getRule() { return rule; }

		//'LOAD'
		public Keyword getLOADKeyword() { return cLOADKeyword; }
	}

	/**
	 * Wraps one load entry: action, title assignment from MapLinkerScriptLoadEntryTitle, an
	 * explicit WS call, then name from MapFilePath. The title value comes from that one-keyword
	 * rule, and the WS call makes the whitespace between it and the path an element of this rule.
	 */
	public class MapLinkerScriptLoadEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapLinkerScriptLoadEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cTitleAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cTitleMapLinkerScriptLoadEntryTitleParserRuleCall_1_0 = (RuleCall)cTitleAssignment_1.eContents().get(0);
		/**
		 * WS is called by name between title and name, so the whitespace there is part of this
		 * rule's sequence.
		 */
		private final RuleCall cWSTerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final Assignment cNameAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cNameMapFilePathParserRuleCall_3_0 = (RuleCall)cNameAssignment_3.eContents().get(0);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapLinkerScriptLoadEntry}
		public Action getMapLinkerScriptLoadEntryAction_0() { return cMapLinkerScriptLoadEntryAction_0; }

		public Assignment getTitleAssignment_1() { return cTitleAssignment_1; }

		//MapLinkerScriptLoadEntryTitle
		public RuleCall getTitleMapLinkerScriptLoadEntryTitleParserRuleCall_1_0() { return cTitleMapLinkerScriptLoadEntryTitleParserRuleCall_1_0; }

		//WS
		public RuleCall getWSTerminalRuleCall_2() { return cWSTerminalRuleCall_2; }

		public Assignment getNameAssignment_3() { return cNameAssignment_3; }

		//MapFilePath
		public RuleCall getNameMapFilePathParserRuleCall_3_0() { return cNameMapFilePathParserRuleCall_3_0; }
	}

	/**
	 * Wraps the 'START' 'GROUP' line as a two-keyword sequence.
	 */
	public class MapLinkerScriptLoadGroupEntryStartTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadGroupEntryStartTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cSTARTKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cGROUPKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		//MapLinkerScriptLoadGroupEntryStartTitle:
		//	'START' 'GROUP';
		public ParserRule getRule() { return rule; }

		//'START' 'GROUP'
		public Group getGroup() { return cGroup; }

		//'START'
		public Keyword getSTARTKeyword_0() { return cSTARTKeyword_0; }

		//'GROUP'
		public Keyword getGROUPKeyword_1() { return cGROUPKeyword_1; }
	}

	/**
	 * Wraps the 'END' 'GROUP' line. Its 'GROUP' is a different Keyword element from the one in the
	 * start title and has its own getter.
	 */
	public class MapLinkerScriptLoadGroupEntryEndTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadGroupEntryEndTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cENDKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cGROUPKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		//MapLinkerScriptLoadGroupEntryEndTitle:
		//	'END' 'GROUP';
		public ParserRule getRule() { return rule; }

		//'END' 'GROUP'
		public Group getGroup() { return cGroup; }

		//'END'
		public Keyword getENDKeyword_0() { return cENDKeyword_0; }

		//'GROUP'
		public Keyword getGROUPKeyword_1() { return cGROUPKeyword_1; }
	}

	/**
	 * Three keyword alternatives; MapFileKeywords calls this rule as its alternative 4. 'GROUP' is
	 * listed once here, though it appears in both titles.
	 */
	public class MapLinkerScriptGroupEntryKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptGroupEntryKeywords");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cSTARTKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cENDKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cGROUPKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		
		//MapLinkerScriptGroupEntryKeywords:
		//	'START' | 'END' | 'GROUP';
		public ParserRule getRule() { return rule; }

		//'START' | 'END' | 'GROUP'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'START'
		public Keyword getSTARTKeyword_0() { return cSTARTKeyword_0; }

		//'END'
		public Keyword getENDKeyword_1() { return cENDKeyword_1; }

		//'GROUP'
		public Keyword getGROUPKeyword_2() { return cGROUPKeyword_2; }
	}

	/**
	 * Wraps a load group: action, start_title from the start-title rule, NEWLINE, group 3 of an
	 * entries assignment plus NEWLINE, then end_title from the end-title rule. Inside the group
	 * only MapLinkerScriptLoadEntry is called, so between the two titles this rule matches plain
	 * LOAD entries, not symbol entries or nested groups.
	 */
	public class MapLinkerScriptLoadGroupEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptLoadGroupEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapLinkerScriptLoadGroupEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cStart_titleAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cStart_titleMapLinkerScriptLoadGroupEntryStartTitleParserRuleCall_1_0 = (RuleCall)cStart_titleAssignment_1.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		/**
		 * Group at index 3: child 0 assigns one load entry, child 1 is the NEWLINE after it.
		 */
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Assignment cEntriesAssignment_3_0 = (Assignment)cGroup_3.eContents().get(0);
		private final RuleCall cEntriesMapLinkerScriptLoadEntryParserRuleCall_3_0_0 = (RuleCall)cEntriesAssignment_3_0.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_3_1 = (RuleCall)cGroup_3.eContents().get(1);
		/**
		 * end_title at index 4 follows group 3 directly, with no NEWLINE call between them in this
		 * rule.
		 */
		private final Assignment cEnd_titleAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cEnd_titleMapLinkerScriptLoadGroupEntryEndTitleParserRuleCall_4_0 = (RuleCall)cEnd_titleAssignment_4.eContents().get(0);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapLinkerScriptLoadGroupEntry}
		public Action getMapLinkerScriptLoadGroupEntryAction_0() { return cMapLinkerScriptLoadGroupEntryAction_0; }

		public Assignment getStart_titleAssignment_1() { return cStart_titleAssignment_1; }

		//MapLinkerScriptLoadGroupEntryStartTitle
		public RuleCall getStart_titleMapLinkerScriptLoadGroupEntryStartTitleParserRuleCall_1_0() { return cStart_titleMapLinkerScriptLoadGroupEntryStartTitleParserRuleCall_1_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		public Group getGroup_3() { return cGroup_3; }

		public Assignment getEntriesAssignment_3_0() { return cEntriesAssignment_3_0; }

		//MapLinkerScriptLoadEntry
		public RuleCall getEntriesMapLinkerScriptLoadEntryParserRuleCall_3_0_0() { return cEntriesMapLinkerScriptLoadEntryParserRuleCall_3_0_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_3_1() { return cNEWLINETerminalRuleCall_3_1; }

		public Assignment getEnd_titleAssignment_4() { return cEnd_titleAssignment_4; }

		//MapLinkerScriptLoadGroupEntryEndTitle
		public RuleCall getEnd_titleMapLinkerScriptLoadGroupEntryEndTitleParserRuleCall_4_0() { return cEnd_titleMapLinkerScriptLoadGroupEntryEndTitleParserRuleCall_4_0; }
	}

	/**
	 * Wraps a symbol entry: action, address from HEX, group 2 of the keywords 'PROVIDE' and '(',
	 * name from ValidID, '=', and a value assignment choosing HEX, ValidID, '(', ')' or '='. The
	 * group has no element after index 5, so within this rule a ')' that closes the PROVIDE
	 * parenthesis can be matched only as value alternative 3.
	 */
	public class MapLinkerScriptSymbolEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerScriptSymbolEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapLinkerScriptSymbolEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cAddressAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cAddressHEXTerminalRuleCall_1_0 = (RuleCall)cAddressAssignment_1.eContents().get(0);
		/**
		 * Group 2 keeps 'PROVIDE' and '(' together as one element of the sequence, between address
		 * and name.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cPROVIDEKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final Keyword cLeftParenthesisKeyword_2_1 = (Keyword)cGroup_2.eContents().get(1);
		private final Assignment cNameAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cNameValidIDParserRuleCall_3_0 = (RuleCall)cNameAssignment_3.eContents().get(0);
		private final Keyword cEqualsSignKeyword_4 = (Keyword)cGroup.eContents().get(4);
		private final Assignment cValueAssignment_5 = (Assignment)cGroup.eContents().get(5);
		/**
		 * Five value alternatives read by index: HEX at 0, ValidID at 1, then '(', ')' and '=' at
		 * 2 to 4.
		 */
		private final Alternatives cValueAlternatives_5_0 = (Alternatives)cValueAssignment_5.eContents().get(0);
		private final RuleCall cValueHEXTerminalRuleCall_5_0_0 = (RuleCall)cValueAlternatives_5_0.eContents().get(0);
		private final RuleCall cValueValidIDParserRuleCall_5_0_1 = (RuleCall)cValueAlternatives_5_0.eContents().get(1);
		private final Keyword cValueLeftParenthesisKeyword_5_0_2 = (Keyword)cValueAlternatives_5_0.eContents().get(2);
		private final Keyword cValueRightParenthesisKeyword_5_0_3 = (Keyword)cValueAlternatives_5_0.eContents().get(3);
		private final Keyword cValueEqualsSignKeyword_5_0_4 = (Keyword)cValueAlternatives_5_0.eContents().get(4);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapLinkerScriptSymbolEntry}
		public Action getMapLinkerScriptSymbolEntryAction_0() { return cMapLinkerScriptSymbolEntryAction_0; }

		public Assignment getAddressAssignment_1() { return cAddressAssignment_1; }

		//HEX
		public RuleCall getAddressHEXTerminalRuleCall_1_0() { return cAddressHEXTerminalRuleCall_1_0; }

		public Group getGroup_2() { return cGroup_2; }

		//'PROVIDE'
		public Keyword getPROVIDEKeyword_2_0() { return cPROVIDEKeyword_2_0; }

		//'('
		public Keyword getLeftParenthesisKeyword_2_1() { return cLeftParenthesisKeyword_2_1; }

		public Assignment getNameAssignment_3() { return cNameAssignment_3; }

		//ValidID
		public RuleCall getNameValidIDParserRuleCall_3_0() { return cNameValidIDParserRuleCall_3_0; }

		//'='
		public Keyword getEqualsSignKeyword_4() { return cEqualsSignKeyword_4; }

		public Assignment getValueAssignment_5() { return cValueAssignment_5; }

		//HEX | ValidID | '(' | ')' | '='
		public Alternatives getValueAlternatives_5_0() { return cValueAlternatives_5_0; }

		//HEX
		public RuleCall getValueHEXTerminalRuleCall_5_0_0() { return cValueHEXTerminalRuleCall_5_0_0; }

		//ValidID
		public RuleCall getValueValidIDParserRuleCall_5_0_1() { return cValueValidIDParserRuleCall_5_0_1; }

		//'('
		public Keyword getValueLeftParenthesisKeyword_5_0_2() { return cValueLeftParenthesisKeyword_5_0_2; }

		//')'
		public Keyword getValueRightParenthesisKeyword_5_0_3() { return cValueRightParenthesisKeyword_5_0_3; }

		//'='
		public Keyword getValueEqualsSignKeyword_5_0_4() { return cValueEqualsSignKeyword_5_0_4; }
	}

	/**
	 * Wraps a section title. There is no action, so the name assignment at index 0 is what creates
	 * the object. Then come a NEWLINE, group 2 with address and size from HEX, and group 3 with
	 * 'load', 'address' and a HEX call. That last HEX sits outside any Assignment, so it is
	 * matched but, unlike address and size, not stored in a feature.
	 */
	public class MapSectionEntryTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionEntryTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final RuleCall cNameValidIDParserRuleCall_0_0 = (RuleCall)cNameAssignment_0.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Assignment cAddressAssignment_2_0 = (Assignment)cGroup_2.eContents().get(0);
		private final RuleCall cAddressHEXTerminalRuleCall_2_0_0 = (RuleCall)cAddressAssignment_2_0.eContents().get(0);
		private final Assignment cSizeAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cSizeHEXTerminalRuleCall_2_1_0 = (RuleCall)cSizeAssignment_2_1.eContents().get(0);
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cLoadKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Keyword cAddressKeyword_3_1 = (Keyword)cGroup_3.eContents().get(1);
		/**
		 * This rule call is not inside an Assignment, so the number it matches produces no
		 * attribute value.
		 */
		private final RuleCall cHEXTerminalRuleCall_3_2 = (RuleCall)cGroup_3.eContents().get(2);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//ValidID
		public RuleCall getNameValidIDParserRuleCall_0_0() { return cNameValidIDParserRuleCall_0_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_1() { return cNEWLINETerminalRuleCall_1; }

		public Group getGroup_2() { return cGroup_2; }

		public Assignment getAddressAssignment_2_0() { return cAddressAssignment_2_0; }

		//HEX
		public RuleCall getAddressHEXTerminalRuleCall_2_0_0() { return cAddressHEXTerminalRuleCall_2_0_0; }

		public Assignment getSizeAssignment_2_1() { return cSizeAssignment_2_1; }

		//HEX
		public RuleCall getSizeHEXTerminalRuleCall_2_1_0() { return cSizeHEXTerminalRuleCall_2_1_0; }

		public Group getGroup_3() { return cGroup_3; }

		//'load'
		public Keyword getLoadKeyword_3_0() { return cLoadKeyword_3_0; }

		//'address'
		public Keyword getAddressKeyword_3_1() { return cAddressKeyword_3_1; }

		//HEX
		public RuleCall getHEXTerminalRuleCall_3_2() { return cHEXTerminalRuleCall_3_2; }
	}

	/**
	 * Three keyword alternatives; MapFileKeywords calls this rule as its alternative 5. 'PROVIDE'
	 * here is a different Keyword element from the one in the symbol entry.
	 */
	public class MapSectionEntryKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionEntryKeywords");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cLoadKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cAddressKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cPROVIDEKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		
		//MapSectionEntryKeywords:
		//	'load' | 'address' | 'PROVIDE';
		public ParserRule getRule() { return rule; }

		//'load' | 'address' | 'PROVIDE'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'load'
		public Keyword getLoadKeyword_0() { return cLoadKeyword_0; }

		//'address'
		public Keyword getAddressKeyword_1() { return cAddressKeyword_1; }

		//'PROVIDE'
		public Keyword getPROVIDEKeyword_2() { return cPROVIDEKeyword_2; }
	}

	/**
	 * Wraps one output section: action, title assignment from MapSectionEntryTitle, NEWLINE, then
	 * group 3 of an entries assignment from MapSectionContentEntry plus a NEWLINE.
	 */
	public class MapSectionEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapSectionEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cTitleAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cTitleMapSectionEntryTitleParserRuleCall_1_0 = (RuleCall)cTitleAssignment_1.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		/**
		 * Group at index 3: one content line and the NEWLINE that ends it.
		 */
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Assignment cEntriesAssignment_3_0 = (Assignment)cGroup_3.eContents().get(0);
		private final RuleCall cEntriesMapSectionContentEntryParserRuleCall_3_0_0 = (RuleCall)cEntriesAssignment_3_0.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_3_1 = (RuleCall)cGroup_3.eContents().get(1);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapSectionEntry}
		public Action getMapSectionEntryAction_0() { return cMapSectionEntryAction_0; }

		public Assignment getTitleAssignment_1() { return cTitleAssignment_1; }

		//MapSectionEntryTitle
		public RuleCall getTitleMapSectionEntryTitleParserRuleCall_1_0() { return cTitleMapSectionEntryTitleParserRuleCall_1_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		public Group getGroup_3() { return cGroup_3; }

		public Assignment getEntriesAssignment_3_0() { return cEntriesAssignment_3_0; }

		//MapSectionContentEntry
		public RuleCall getEntriesMapSectionContentEntryParserRuleCall_3_0_0() { return cEntriesMapSectionContentEntryParserRuleCall_3_0_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_3_1() { return cNEWLINETerminalRuleCall_3_1; }
	}

	/**
	 * Wraps one content line of a section: action, an explicit WS call, then value from
	 * MapSectionContentEntryIgnored. Content lines therefore begin with a WS token, whereas a
	 * section title begins with its name.
	 */
	public class MapSectionContentEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionContentEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapSectionContentEntryAction_0 = (Action)cGroup.eContents().get(0);
		private final RuleCall cWSTerminalRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final Assignment cValueAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cValueMapSectionContentEntryIgnoredParserRuleCall_2_0 = (RuleCall)cValueAssignment_2.eContents().get(0);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapSectionContentEntry}
		public Action getMapSectionContentEntryAction_0() { return cMapSectionContentEntryAction_0; }

		//WS
		public RuleCall getWSTerminalRuleCall_1() { return cWSTerminalRuleCall_1; }

		public Assignment getValueAssignment_2() { return cValueAssignment_2; }

		//MapSectionContentEntryIgnored
		public RuleCall getValueMapSectionContentEntryIgnoredParserRuleCall_2_0() { return cValueMapSectionContentEntryIgnoredParserRuleCall_2_0; }
	}

	/**
	 * Adds one more object layer: an action, then value from IgnoredContent, which creates its own
	 * object through its own action.
	 */
	public class MapSectionContentEntryIgnoredElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionContentEntryIgnored");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapSectionContentEntryIgnoredAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cValueIgnoredContentParserRuleCall_1_0 = (RuleCall)cValueAssignment_1.eContents().get(0);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapSectionContentEntryIgnored}
		public Action getMapSectionContentEntryIgnoredAction_0() { return cMapSectionContentEntryIgnoredAction_0; }

		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//IgnoredContent
		public RuleCall getValueIgnoredContentParserRuleCall_1_0() { return cValueIgnoredContentParserRuleCall_1_0; }
	}

	/**
	 * Wraps a directive: action, name from MapLinkerKeywordsTitle, '(', value from one ValidID,
	 * ')'. Unlike the entry rules that accept ')' as a value, this rule closes its parenthesis
	 * with a keyword of its own at index 4.
	 */
	public class MapSectionKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapSectionKeywords");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cMapSectionKeywordsAction_0 = (Action)cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cNameMapLinkerKeywordsTitleParserRuleCall_1_0 = (RuleCall)cNameAssignment_1.eContents().get(0);
		private final Keyword cLeftParenthesisKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cValueAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cValueValidIDParserRuleCall_3_0 = (RuleCall)cValueAssignment_3.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_4 = (Keyword)cGroup.eContents().get(4);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{MapSectionKeywords}
		public Action getMapSectionKeywordsAction_0() { return cMapSectionKeywordsAction_0; }

		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//MapLinkerKeywordsTitle
		public RuleCall getNameMapLinkerKeywordsTitleParserRuleCall_1_0() { return cNameMapLinkerKeywordsTitleParserRuleCall_1_0; }

		//'('
		public Keyword getLeftParenthesisKeyword_2() { return cLeftParenthesisKeyword_2; }

		public Assignment getValueAssignment_3() { return cValueAssignment_3; }

		//ValidID
		public RuleCall getValueValidIDParserRuleCall_3_0() { return cValueValidIDParserRuleCall_3_0; }

		//')'
		public Keyword getRightParenthesisKeyword_4() { return cRightParenthesisKeyword_4; }
	}

	/**
	 * Three keyword alternatives; MapFileKeywords calls this rule as its alternative 6. The
	 * 'ENTRY' keyword here is a different grammar element from the ENTRY terminal rule returned by
	 * getENTRYRule.
	 */
	public class MapLinkerKeywordsTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapLinkerKeywordsTitle");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cOUTPUTKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cENTRYKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cTARGETKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		
		//MapLinkerKeywordsTitle:
		//	'OUTPUT' | 'ENTRY' | 'TARGET';
		public ParserRule getRule() { return rule; }

		//'OUTPUT' | 'ENTRY' | 'TARGET'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'OUTPUT'
		public Keyword getOUTPUTKeyword_0() { return cOUTPUTKeyword_0; }

		//'ENTRY'
		public Keyword getENTRYKeyword_1() { return cENTRYKeyword_1; }

		//'TARGET'
		public Keyword getTARGETKeyword_2() { return cTARGETKeyword_2; }
	}

	/**
	 * Wraps the content that section lines carry: an action, then a choice of the ENTRY terminal,
	 * any MapFileKeywords word, HEX, '(', ')' or '='. That is ValidID's two choices plus HEX and
	 * three punctuation keywords. The choice is not inside an Assignment, so the action creates
	 * the object but the matched token is not stored in any feature.
	 */
	public class IgnoredContentElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.IgnoredContent");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cIgnoredContentAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * Six-way choice at index 1, read by position; the getters ending _1_0 to _1_5 follow that
		 * order.
		 */
		private final Alternatives cAlternatives_1 = (Alternatives)cGroup.eContents().get(1);
		private final RuleCall cENTRYTerminalRuleCall_1_0 = (RuleCall)cAlternatives_1.eContents().get(0);
		private final RuleCall cMapFileKeywordsParserRuleCall_1_1 = (RuleCall)cAlternatives_1.eContents().get(1);
		private final RuleCall cHEXTerminalRuleCall_1_2 = (RuleCall)cAlternatives_1.eContents().get(2);
		private final Keyword cLeftParenthesisKeyword_1_3 = (Keyword)cAlternatives_1.eContents().get(3);
		private final Keyword cRightParenthesisKeyword_1_4 = (Keyword)cAlternatives_1.eContents().get(4);
		private final Keyword cEqualsSignKeyword_1_5 = (Keyword)cAlternatives_1.eContents().get(5);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//{IgnoredContent}
		public Action getIgnoredContentAction_0() { return cIgnoredContentAction_0; }

		//ENTRY |
		//MapFileKeywords |
		//HEX |
		//'(' |
		//')' |
		//'='
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//ENTRY
		public RuleCall getENTRYTerminalRuleCall_1_0() { return cENTRYTerminalRuleCall_1_0; }

		//MapFileKeywords
		public RuleCall getMapFileKeywordsParserRuleCall_1_1() { return cMapFileKeywordsParserRuleCall_1_1; }

		//HEX
		public RuleCall getHEXTerminalRuleCall_1_2() { return cHEXTerminalRuleCall_1_2; }

		//'('
		public Keyword getLeftParenthesisKeyword_1_3() { return cLeftParenthesisKeyword_1_3; }

		//')'
		public Keyword getRightParenthesisKeyword_1_4() { return cRightParenthesisKeyword_1_4; }

		//'='
		public Keyword getEqualsSignKeyword_1_5() { return cEqualsSignKeyword_1_5; }
	}

	/**
	 * Wraps the cross-reference table. Unlike the other sections there is no action at index 0:
	 * title call, two NEWLINE calls, column-heading call, NEWLINE, then group 5 of an entries
	 * assignment plus a NEWLINE. Without an action the object is created when the first assignment
	 * runs, which here is the first entries assignment.
	 */
	public class MapCrossReferenceElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReference");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cMapCrossReferenceTitleParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		private final RuleCall cNEWLINETerminalRuleCall_2 = (RuleCall)cGroup.eContents().get(2);
		private final RuleCall cMapCrossReferenceSecondTitleParserRuleCall_3 = (RuleCall)cGroup.eContents().get(3);
		private final RuleCall cNEWLINETerminalRuleCall_4 = (RuleCall)cGroup.eContents().get(4);
		/**
		 * Group at index 5: one table row and the NEWLINE that ends it.
		 */
		private final Group cGroup_5 = (Group)cGroup.eContents().get(5);
		private final Assignment cEntriesAssignment_5_0 = (Assignment)cGroup_5.eContents().get(0);
		private final RuleCall cEntriesMapCrossReferenceEntryParserRuleCall_5_0_0 = (RuleCall)cEntriesAssignment_5_0.eContents().get(0);
		private final RuleCall cNEWLINETerminalRuleCall_5_1 = (RuleCall)cGroup_5.eContents().get(1);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		//MapCrossReferenceTitle
		public RuleCall getMapCrossReferenceTitleParserRuleCall_0() { return cMapCrossReferenceTitleParserRuleCall_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_1() { return cNEWLINETerminalRuleCall_1; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2() { return cNEWLINETerminalRuleCall_2; }

		//MapCrossReferenceSecondTitle
		public RuleCall getMapCrossReferenceSecondTitleParserRuleCall_3() { return cMapCrossReferenceSecondTitleParserRuleCall_3; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_4() { return cNEWLINETerminalRuleCall_4; }

		public Group getGroup_5() { return cGroup_5; }

		public Assignment getEntriesAssignment_5_0() { return cEntriesAssignment_5_0; }

		//MapCrossReferenceEntry
		public RuleCall getEntriesMapCrossReferenceEntryParserRuleCall_5_0_0() { return cEntriesMapCrossReferenceEntryParserRuleCall_5_0_0; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_5_1() { return cNEWLINETerminalRuleCall_5_1; }
	}

	/**
	 * Wraps the three-keyword table heading as one sequence.
	 */
	public class MapCrossReferenceTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReferenceTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cCrossKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cReferenceKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Keyword cTableKeyword_2 = (Keyword)cGroup.eContents().get(2);
		
		//MapCrossReferenceTitle:
		//	'Cross' 'Reference' 'Table';
		public ParserRule getRule() { return rule; }

		//'Cross' 'Reference' 'Table'
		public Group getGroup() { return cGroup; }

		//'Cross'
		public Keyword getCrossKeyword_0() { return cCrossKeyword_0; }

		//'Reference'
		public Keyword getReferenceKeyword_1() { return cReferenceKeyword_1; }

		//'Table'
		public Keyword getTableKeyword_2() { return cTableKeyword_2; }
	}

	/**
	 * Wraps the table's two-keyword column heading.
	 */
	public class MapCrossReferenceSecondTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReferenceSecondTitle");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cSymbolKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Keyword cFileKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		//MapCrossReferenceSecondTitle:
		//	'Symbol' 'File';
		public ParserRule getRule() { return rule; }

		//'Symbol' 'File'
		public Group getGroup() { return cGroup; }

		//'Symbol'
		public Keyword getSymbolKeyword_0() { return cSymbolKeyword_0; }

		//'File'
		public Keyword getFileKeyword_1() { return cFileKeyword_1; }
	}

	/**
	 * Four keyword alternatives. MapFileKeywords lists eight rules and this is not one of them, so
	 * these words do not reach ValidID through this rule.
	 */
	public class MapCrossReferenceKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReferenceKeywords");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cCrossKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cReferenceKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cTableKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cFileKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		
		//MapCrossReferenceKeywords:
		//	'Cross' | 'Reference' | 'Table' | 'File';
		public ParserRule getRule() { return rule; }

		//'Cross' | 'Reference' | 'Table' | 'File'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'Cross'
		public Keyword getCrossKeyword_0() { return cCrossKeyword_0; }

		//'Reference'
		public Keyword getReferenceKeyword_1() { return cReferenceKeyword_1; }

		//'Table'
		public Keyword getTableKeyword_2() { return cTableKeyword_2; }

		//'File'
		public Keyword getFileKeyword_3() { return cFileKeyword_3; }
	}

	/**
	 * Wraps a rule whose body is a lone name assignment from ValidID; element 1 of the rule is
	 * cast straight to Assignment, with no group around it.
	 */
	public class MapCrossReferenceEntryTitleElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReferenceEntryTitle");
		private final Assignment cNameAssignment = (Assignment)rule.eContents().get(1);
		private final RuleCall cNameValidIDParserRuleCall_0 = (RuleCall)cNameAssignment.eContents().get(0);
		
		public ParserRule getRule() { return rule; }

		public Assignment getNameAssignment() { return cNameAssignment; }

		//ValidID
		public RuleCall getNameValidIDParserRuleCall_0() { return cNameValidIDParserRuleCall_0; }
	}

	/**
	 * Wraps one table row: name from MapCrossReferenceEntryTitle, name_path from one of WS,
	 * ValidID, '(', ')' or '=', then group 2 of NEWLINE, WS, secondary_path from MapFilePath, and
	 * a group of '(', ValidID or WS, ')'. name holds an object whose own name is the symbol text,
	 * one level deeper than in the other entries. The value inside the last parentheses is not
	 * assigned, so it is matched but not stored.
	 */
	public class MapCrossReferenceEntryElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapCrossReferenceEntry");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final RuleCall cNameMapCrossReferenceEntryTitleParserRuleCall_0_0 = (RuleCall)cNameAssignment_0.eContents().get(0);
		private final Assignment cName_pathAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * Five alternatives for name_path read by index, WS first; the getters ending _1_0_0 to
		 * _1_0_4 follow that order.
		 */
		private final Alternatives cName_pathAlternatives_1_0 = (Alternatives)cName_pathAssignment_1.eContents().get(0);
		private final RuleCall cName_pathWSTerminalRuleCall_1_0_0 = (RuleCall)cName_pathAlternatives_1_0.eContents().get(0);
		private final RuleCall cName_pathValidIDParserRuleCall_1_0_1 = (RuleCall)cName_pathAlternatives_1_0.eContents().get(1);
		private final Keyword cName_pathLeftParenthesisKeyword_1_0_2 = (Keyword)cName_pathAlternatives_1_0.eContents().get(2);
		private final Keyword cName_pathRightParenthesisKeyword_1_0_3 = (Keyword)cName_pathAlternatives_1_0.eContents().get(3);
		private final Keyword cName_pathEqualsSignKeyword_1_0_4 = (Keyword)cName_pathAlternatives_1_0.eContents().get(4);
		/**
		 * Group 2 begins the row's next line: NEWLINE, then WS before secondary_path.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final RuleCall cNEWLINETerminalRuleCall_2_0 = (RuleCall)cGroup_2.eContents().get(0);
		private final RuleCall cWSTerminalRuleCall_2_1 = (RuleCall)cGroup_2.eContents().get(1);
		private final Assignment cSecondary_pathAssignment_2_2 = (Assignment)cGroup_2.eContents().get(2);
		private final RuleCall cSecondary_pathMapFilePathParserRuleCall_2_2_0 = (RuleCall)cSecondary_pathAssignment_2_2.eContents().get(0);
		/**
		 * Nested group 2_3: '(' at 0, the unassigned ValidID-or-WS choice at 1, ')' at 2.
		 */
		private final Group cGroup_2_3 = (Group)cGroup_2.eContents().get(3);
		private final Keyword cLeftParenthesisKeyword_2_3_0 = (Keyword)cGroup_2_3.eContents().get(0);
		private final Alternatives cAlternatives_2_3_1 = (Alternatives)cGroup_2_3.eContents().get(1);
		private final RuleCall cValidIDParserRuleCall_2_3_1_0 = (RuleCall)cAlternatives_2_3_1.eContents().get(0);
		private final RuleCall cWSTerminalRuleCall_2_3_1_1 = (RuleCall)cAlternatives_2_3_1.eContents().get(1);
		private final Keyword cRightParenthesisKeyword_2_3_2 = (Keyword)cGroup_2_3.eContents().get(2);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//MapCrossReferenceEntryTitle
		public RuleCall getNameMapCrossReferenceEntryTitleParserRuleCall_0_0() { return cNameMapCrossReferenceEntryTitleParserRuleCall_0_0; }

		public Assignment getName_pathAssignment_1() { return cName_pathAssignment_1; }

		//WS | ValidID | '(' | ')' | '='
		public Alternatives getName_pathAlternatives_1_0() { return cName_pathAlternatives_1_0; }

		//WS
		public RuleCall getName_pathWSTerminalRuleCall_1_0_0() { return cName_pathWSTerminalRuleCall_1_0_0; }

		//ValidID
		public RuleCall getName_pathValidIDParserRuleCall_1_0_1() { return cName_pathValidIDParserRuleCall_1_0_1; }

		//'('
		public Keyword getName_pathLeftParenthesisKeyword_1_0_2() { return cName_pathLeftParenthesisKeyword_1_0_2; }

		//')'
		public Keyword getName_pathRightParenthesisKeyword_1_0_3() { return cName_pathRightParenthesisKeyword_1_0_3; }

		//'='
		public Keyword getName_pathEqualsSignKeyword_1_0_4() { return cName_pathEqualsSignKeyword_1_0_4; }

		public Group getGroup_2() { return cGroup_2; }

		//NEWLINE
		public RuleCall getNEWLINETerminalRuleCall_2_0() { return cNEWLINETerminalRuleCall_2_0; }

		//WS
		public RuleCall getWSTerminalRuleCall_2_1() { return cWSTerminalRuleCall_2_1; }

		public Assignment getSecondary_pathAssignment_2_2() { return cSecondary_pathAssignment_2_2; }

		//MapFilePath
		public RuleCall getSecondary_pathMapFilePathParserRuleCall_2_2_0() { return cSecondary_pathMapFilePathParserRuleCall_2_2_0; }

		public Group getGroup_2_3() { return cGroup_2_3; }

		//'('
		public Keyword getLeftParenthesisKeyword_2_3_0() { return cLeftParenthesisKeyword_2_3_0; }

		//ValidID | WS
		public Alternatives getAlternatives_2_3_1() { return cAlternatives_2_3_1; }

		//ValidID
		public RuleCall getValidIDParserRuleCall_2_3_1_0() { return cValidIDParserRuleCall_2_3_1_0; }

		//WS
		public RuleCall getWSTerminalRuleCall_2_3_1_1() { return cWSTerminalRuleCall_2_3_1_1; }

		//')'
		public Keyword getRightParenthesisKeyword_2_3_2() { return cRightParenthesisKeyword_2_3_2; }
	}

	/**
	 * Wraps a path as two assignments into the same feature, name: the first from one ValidID, the
	 * second from a choice of WS or ValidID. Because WS is one of the assignable choices,
	 * whitespace between path parts is captured by the name assignment.
	 */
	public class MapFilePathElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapFilePath");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final RuleCall cNameValidIDParserRuleCall_0_0 = (RuleCall)cNameAssignment_0.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * Choice for the second name assignment, WS at index 0 and ValidID at 1.
		 */
		private final Alternatives cNameAlternatives_1_0 = (Alternatives)cNameAssignment_1.eContents().get(0);
		private final RuleCall cNameWSTerminalRuleCall_1_0_0 = (RuleCall)cNameAlternatives_1_0.eContents().get(0);
		private final RuleCall cNameValidIDParserRuleCall_1_0_1 = (RuleCall)cNameAlternatives_1_0.eContents().get(1);
		
		public ParserRule getRule() { return rule; }

		public Group getGroup() { return cGroup; }

		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//ValidID
		public RuleCall getNameValidIDParserRuleCall_0_0() { return cNameValidIDParserRuleCall_0_0; }

		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//WS | ValidID
		public Alternatives getNameAlternatives_1_0() { return cNameAlternatives_1_0; }

		//WS
		public RuleCall getNameWSTerminalRuleCall_1_0_0() { return cNameWSTerminalRuleCall_1_0_0; }

		//ValidID
		public RuleCall getNameValidIDParserRuleCall_1_0_1() { return cNameValidIDParserRuleCall_1_0_1; }
	}

	/**
	 * Wraps the identifier rule: the ENTRY terminal or any word from MapFileKeywords. Because all
	 * eight keyword rules listed there flow in here, heading words such as 'Memory' or 'file' are
	 * accepted wherever a ValidID is expected.
	 */
	public class ValidIDElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ValidID");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cENTRYTerminalRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cMapFileKeywordsParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//ValidID:
		//	ENTRY | MapFileKeywords;
		public ParserRule getRule() { return rule; }

		//ENTRY | MapFileKeywords
		public Alternatives getAlternatives() { return cAlternatives; }

		//ENTRY
		public RuleCall getENTRYTerminalRuleCall_0() { return cENTRYTerminalRuleCall_0; }

		//MapFileKeywords
		public RuleCall getMapFileKeywordsParserRuleCall_1() { return cMapFileKeywordsParserRuleCall_1; }
	}

	/**
	 * Wraps the union of eight keyword rules as alternatives 0 to 7. This list decides which
	 * heading words ValidID and IgnoredContent accept, so a new keyword rule has to be added here
	 * for its words to count as identifiers.
	 */
	public class MapFileKeywordsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.MapFileKeywords");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final RuleCall cMapArchiveMembersKeywordsParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cMapDicardedSectionsKeywordsParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cMapMemoryConfigurationsKeywordsParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		private final RuleCall cMapLinkerScriptKeywordsParserRuleCall_3 = (RuleCall)cAlternatives.eContents().get(3);
		private final RuleCall cMapLinkerScriptGroupEntryKeywordsParserRuleCall_4 = (RuleCall)cAlternatives.eContents().get(4);
		private final RuleCall cMapSectionEntryKeywordsParserRuleCall_5 = (RuleCall)cAlternatives.eContents().get(5);
		private final RuleCall cMapLinkerKeywordsTitleParserRuleCall_6 = (RuleCall)cAlternatives.eContents().get(6);
		private final RuleCall cMapAllocatingCommonSymbolsKeywordsParserRuleCall_7 = (RuleCall)cAlternatives.eContents().get(7);
		
		//MapFileKeywords:
		//	MapArchiveMembersKeywords | MapDicardedSectionsKeywords | MapMemoryConfigurationsKeywords | MapLinkerScriptKeywords |
		//	MapLinkerScriptGroupEntryKeywords | MapSectionEntryKeywords | MapLinkerKeywordsTitle |
		//	MapAllocatingCommonSymbolsKeywords;
		public ParserRule getRule() { return rule; }

		//MapArchiveMembersKeywords | MapDicardedSectionsKeywords | MapMemoryConfigurationsKeywords | MapLinkerScriptKeywords |
		//MapLinkerScriptGroupEntryKeywords | MapSectionEntryKeywords | MapLinkerKeywordsTitle |
		//MapAllocatingCommonSymbolsKeywords
		public Alternatives getAlternatives() { return cAlternatives; }

		//MapArchiveMembersKeywords
		public RuleCall getMapArchiveMembersKeywordsParserRuleCall_0() { return cMapArchiveMembersKeywordsParserRuleCall_0; }

		//MapDicardedSectionsKeywords
		public RuleCall getMapDicardedSectionsKeywordsParserRuleCall_1() { return cMapDicardedSectionsKeywordsParserRuleCall_1; }

		//MapMemoryConfigurationsKeywords
		public RuleCall getMapMemoryConfigurationsKeywordsParserRuleCall_2() { return cMapMemoryConfigurationsKeywordsParserRuleCall_2; }

		//MapLinkerScriptKeywords
		public RuleCall getMapLinkerScriptKeywordsParserRuleCall_3() { return cMapLinkerScriptKeywordsParserRuleCall_3; }

		//MapLinkerScriptGroupEntryKeywords
		public RuleCall getMapLinkerScriptGroupEntryKeywordsParserRuleCall_4() { return cMapLinkerScriptGroupEntryKeywordsParserRuleCall_4; }

		//MapSectionEntryKeywords
		public RuleCall getMapSectionEntryKeywordsParserRuleCall_5() { return cMapSectionEntryKeywordsParserRuleCall_5; }

		//MapLinkerKeywordsTitle
		public RuleCall getMapLinkerKeywordsTitleParserRuleCall_6() { return cMapLinkerKeywordsTitleParserRuleCall_6; }

		//MapAllocatingCommonSymbolsKeywords
		public RuleCall getMapAllocatingCommonSymbolsKeywordsParserRuleCall_7() { return cMapAllocatingCommonSymbolsKeywordsParserRuleCall_7; }
	}
	
	/**
	 * One Elements object per parser rule, created in the constructor and returned unchanged by
	 * the matching getXAccess method.
	 */
	private final ModelElements pModel;
	private final MapArchiveMembersTitleElements pMapArchiveMembersTitle;
	private final MapArchiveMembersKeywordsElements pMapArchiveMembersKeywords;
	private final MapArchiveMembersElements pMapArchiveMembers;
	private final MapArchiveMemberEntryElements pMapArchiveMemberEntry;
	private final MapAllocatingCommonSymbolsTitleElements pMapAllocatingCommonSymbolsTitle;
	private final MapAllocatingCommonSymbolsSecondTitleElements pMapAllocatingCommonSymbolsSecondTitle;
	private final MapAllocatingCommonSymbolsKeywordsElements pMapAllocatingCommonSymbolsKeywords;
	private final MapAllocatingCommonSymbolsElements pMapAllocatingCommonSymbols;
	private final MapAllocatingCommonSymbolsEntryElements pMapAllocatingCommonSymbolsEntry;
	private final MapDicardedSectionsTitleElements pMapDicardedSectionsTitle;
	private final MapDicardedSectionsKeywordsElements pMapDicardedSectionsKeywords;
	private final MapDicardedSectionsElements pMapDicardedSections;
	private final MapDiscardedSectionEntryElements pMapDiscardedSectionEntry;
	private final MapMemoryConfigurationsTitleElements pMapMemoryConfigurationsTitle;
	private final MapMemoryConfigurationsSecondTitleElements pMapMemoryConfigurationsSecondTitle;
	private final MapMemoryConfigurationsKeywordsElements pMapMemoryConfigurationsKeywords;
	private final MapMemoryConfigurationsElements pMapMemoryConfigurations;
	private final MapMemoryConfigurationEntryElements pMapMemoryConfigurationEntry;
	private final MapLinkerScriptTitleElements pMapLinkerScriptTitle;
	private final MapLinkerScriptKeywordsElements pMapLinkerScriptKeywords;
	private final MapLinkerScriptElements pMapLinkerScript;
	private final MapLinkerScriptLoadEntryTitleElements pMapLinkerScriptLoadEntryTitle;
	private final MapLinkerScriptLoadEntryElements pMapLinkerScriptLoadEntry;
	private final MapLinkerScriptLoadGroupEntryStartTitleElements pMapLinkerScriptLoadGroupEntryStartTitle;
	private final MapLinkerScriptLoadGroupEntryEndTitleElements pMapLinkerScriptLoadGroupEntryEndTitle;
	private final MapLinkerScriptGroupEntryKeywordsElements pMapLinkerScriptGroupEntryKeywords;
	private final MapLinkerScriptLoadGroupEntryElements pMapLinkerScriptLoadGroupEntry;
	private final MapLinkerScriptSymbolEntryElements pMapLinkerScriptSymbolEntry;
	private final MapSectionEntryTitleElements pMapSectionEntryTitle;
	private final MapSectionEntryKeywordsElements pMapSectionEntryKeywords;
	private final MapSectionEntryElements pMapSectionEntry;
	private final MapSectionContentEntryElements pMapSectionContentEntry;
	private final MapSectionContentEntryIgnoredElements pMapSectionContentEntryIgnored;
	private final MapSectionKeywordsElements pMapSectionKeywords;
	private final MapLinkerKeywordsTitleElements pMapLinkerKeywordsTitle;
	private final IgnoredContentElements pIgnoredContent;
	private final MapCrossReferenceElements pMapCrossReference;
	private final MapCrossReferenceTitleElements pMapCrossReferenceTitle;
	private final MapCrossReferenceSecondTitleElements pMapCrossReferenceSecondTitle;
	private final MapCrossReferenceKeywordsElements pMapCrossReferenceKeywords;
	private final MapCrossReferenceEntryTitleElements pMapCrossReferenceEntryTitle;
	private final MapCrossReferenceEntryElements pMapCrossReferenceEntry;
	private final MapFilePathElements pMapFilePath;
	private final ValidIDElements pValidID;
	private final MapFileKeywordsElements pMapFileKeywords;
	/**
	 * Terminal rules get no Elements wrapper; each is kept as a bare TerminalRule found by name at
	 * the end of the constructor.
	 */
	private final TerminalRule tWS;
	private final TerminalRule tNEWLINE;
	private final TerminalRule tHEX;
	private final TerminalRule tENTRY;
	/**
	 * Assigned first in the constructor, because every nested Elements initializer reads it
	 * through getGrammar().
	 */
	private final Grammar grammar;

	/**
	 * Resolves the grammar and then builds every Elements object. The grammar assignment must stay
	 * first, since each new Elements instance runs its field initializers at once and they call
	 * getGrammar() on this partly built object. The Elements objects do not read each other's
	 * fields, so the order in which they are created carries no dependency.
	 */
	@Inject
	public MapFileGrammarAccess(GrammarProvider grammarProvider) {
		// Null when no grammar in the followed chain carries the MapFile name; the nested lookups
		// below then have no grammar to search.
		this.grammar = internalFindGrammar(grammarProvider);
		// Each of these constructions runs that class's by-name lookup and index casts
		// immediately, so a mismatch with the grammar surfaces here as an exception from the
		// constructor.
		this.pModel = new ModelElements();
		this.pMapArchiveMembersTitle = new MapArchiveMembersTitleElements();
		this.pMapArchiveMembersKeywords = new MapArchiveMembersKeywordsElements();
		this.pMapArchiveMembers = new MapArchiveMembersElements();
		this.pMapArchiveMemberEntry = new MapArchiveMemberEntryElements();
		this.pMapAllocatingCommonSymbolsTitle = new MapAllocatingCommonSymbolsTitleElements();
		this.pMapAllocatingCommonSymbolsSecondTitle = new MapAllocatingCommonSymbolsSecondTitleElements();
		this.pMapAllocatingCommonSymbolsKeywords = new MapAllocatingCommonSymbolsKeywordsElements();
		this.pMapAllocatingCommonSymbols = new MapAllocatingCommonSymbolsElements();
		this.pMapAllocatingCommonSymbolsEntry = new MapAllocatingCommonSymbolsEntryElements();
		this.pMapDicardedSectionsTitle = new MapDicardedSectionsTitleElements();
		this.pMapDicardedSectionsKeywords = new MapDicardedSectionsKeywordsElements();
		this.pMapDicardedSections = new MapDicardedSectionsElements();
		this.pMapDiscardedSectionEntry = new MapDiscardedSectionEntryElements();
		this.pMapMemoryConfigurationsTitle = new MapMemoryConfigurationsTitleElements();
		this.pMapMemoryConfigurationsSecondTitle = new MapMemoryConfigurationsSecondTitleElements();
		this.pMapMemoryConfigurationsKeywords = new MapMemoryConfigurationsKeywordsElements();
		this.pMapMemoryConfigurations = new MapMemoryConfigurationsElements();
		this.pMapMemoryConfigurationEntry = new MapMemoryConfigurationEntryElements();
		this.pMapLinkerScriptTitle = new MapLinkerScriptTitleElements();
		this.pMapLinkerScriptKeywords = new MapLinkerScriptKeywordsElements();
		this.pMapLinkerScript = new MapLinkerScriptElements();
		this.pMapLinkerScriptLoadEntryTitle = new MapLinkerScriptLoadEntryTitleElements();
		this.pMapLinkerScriptLoadEntry = new MapLinkerScriptLoadEntryElements();
		this.pMapLinkerScriptLoadGroupEntryStartTitle = new MapLinkerScriptLoadGroupEntryStartTitleElements();
		this.pMapLinkerScriptLoadGroupEntryEndTitle = new MapLinkerScriptLoadGroupEntryEndTitleElements();
		this.pMapLinkerScriptGroupEntryKeywords = new MapLinkerScriptGroupEntryKeywordsElements();
		this.pMapLinkerScriptLoadGroupEntry = new MapLinkerScriptLoadGroupEntryElements();
		this.pMapLinkerScriptSymbolEntry = new MapLinkerScriptSymbolEntryElements();
		this.pMapSectionEntryTitle = new MapSectionEntryTitleElements();
		this.pMapSectionEntryKeywords = new MapSectionEntryKeywordsElements();
		this.pMapSectionEntry = new MapSectionEntryElements();
		this.pMapSectionContentEntry = new MapSectionContentEntryElements();
		this.pMapSectionContentEntryIgnored = new MapSectionContentEntryIgnoredElements();
		this.pMapSectionKeywords = new MapSectionKeywordsElements();
		this.pMapLinkerKeywordsTitle = new MapLinkerKeywordsTitleElements();
		this.pIgnoredContent = new IgnoredContentElements();
		this.pMapCrossReference = new MapCrossReferenceElements();
		this.pMapCrossReferenceTitle = new MapCrossReferenceTitleElements();
		this.pMapCrossReferenceSecondTitle = new MapCrossReferenceSecondTitleElements();
		this.pMapCrossReferenceKeywords = new MapCrossReferenceKeywordsElements();
		this.pMapCrossReferenceEntryTitle = new MapCrossReferenceEntryTitleElements();
		this.pMapCrossReferenceEntry = new MapCrossReferenceEntryElements();
		this.pMapFilePath = new MapFilePathElements();
		this.pValidID = new ValidIDElements();
		this.pMapFileKeywords = new MapFileKeywordsElements();
		// Terminal rules are looked up the same way as parser rules and cast to TerminalRule; a
		// rule of another kind under this name would make the cast throw.
		this.tWS = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.WS");
		this.tNEWLINE = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.NEWLINE");
		this.tHEX = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.HEX");
		this.tENTRY = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile.ENTRY");
	}

	// Follows the first used grammar until the MapFile grammar is found.
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		// Starts from the grammar the provider returns for this instance.
		Grammar grammar = grammarProvider.getGrammar(this);
		// Trace: if the provider returns a grammar G whose used grammars are [MapFile], the first
		// pass finds that G's name differs and moves to MapFile, and the second pass returns it.
		while (grammar != null) {
			if ("com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFile".equals(grammar.getName())) {
				return grammar;
			}
			// Only the first used grammar is followed; with used grammars [A, MapFile], A is
			// checked next and MapFile is not visited through this chain.
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				// A grammar with no used grammars ends the search without a match.
				return null;
			}
		}
		// Reached only once grammar has become null, so the result here is null too.
		return grammar;
	}
	
	/**
	 * Returns the cached result of internalFindGrammar without searching again; it is null if that
	 * search found nothing.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	

	
	/**
	 * Returns the same object on every call, since the field is final and set once in the
	 * constructor.
	 */
	public ModelElements getModelAccess() {
		return pModel;
	}
	
	/**
	 * Delegates through the Elements object, so the rule returned is the one that object cast its
	 * fields from.
	 */
	public ParserRule getModelRule() {
		return getModelAccess().getRule();
	}
	
	//MapArchiveMembersTitle:
	//	'Archive' 'member' 'included' 'to' 'satisfy' 'reference' 'by' 'file' '(' 'symbol' ')';
	public MapArchiveMembersTitleElements getMapArchiveMembersTitleAccess() {
		return pMapArchiveMembersTitle;
	}
	
	public ParserRule getMapArchiveMembersTitleRule() {
		return getMapArchiveMembersTitleAccess().getRule();
	}
	
	//MapArchiveMembersKeywords:
	//	'Archive' | 'member' | 'included' | 'to' | 'satisfy' | 'reference' | 'by' | 'file' | 'symbol';
	public MapArchiveMembersKeywordsElements getMapArchiveMembersKeywordsAccess() {
		return pMapArchiveMembersKeywords;
	}
	
	public ParserRule getMapArchiveMembersKeywordsRule() {
		return getMapArchiveMembersKeywordsAccess().getRule();
	}
	
	/**
	 * Section rule for archive members; its element layout is held in MapArchiveMembersElements.
	 */
	public MapArchiveMembersElements getMapArchiveMembersAccess() {
		return pMapArchiveMembers;
	}
	
	/**
	 * Same rule instance that the Model rule's map assignment calls.
	 */
	public ParserRule getMapArchiveMembersRule() {
		return getMapArchiveMembersAccess().getRule();
	}
	
	/**
	 * Two-line entry rule called from the archive section's group.
	 */
	public MapArchiveMemberEntryElements getMapArchiveMemberEntryAccess() {
		return pMapArchiveMemberEntry;
	}
	
	public ParserRule getMapArchiveMemberEntryRule() {
		return getMapArchiveMemberEntryAccess().getRule();
	}
	
	//MapAllocatingCommonSymbolsTitle:
	//	'Allocating' 'common' 'symbols';
	public MapAllocatingCommonSymbolsTitleElements getMapAllocatingCommonSymbolsTitleAccess() {
		return pMapAllocatingCommonSymbolsTitle;
	}
	
	public ParserRule getMapAllocatingCommonSymbolsTitleRule() {
		return getMapAllocatingCommonSymbolsTitleAccess().getRule();
	}
	
	//MapAllocatingCommonSymbolsSecondTitle:
	//	'common' 'symbol' 'size' 'file';
	public MapAllocatingCommonSymbolsSecondTitleElements getMapAllocatingCommonSymbolsSecondTitleAccess() {
		return pMapAllocatingCommonSymbolsSecondTitle;
	}
	
	public ParserRule getMapAllocatingCommonSymbolsSecondTitleRule() {
		return getMapAllocatingCommonSymbolsSecondTitleAccess().getRule();
	}
	
	//MapAllocatingCommonSymbolsKeywords:
	//	'Allocating' | 'common' | 'symbols' | 'common' | 'size';
	public MapAllocatingCommonSymbolsKeywordsElements getMapAllocatingCommonSymbolsKeywordsAccess() {
		return pMapAllocatingCommonSymbolsKeywords;
	}
	
	public ParserRule getMapAllocatingCommonSymbolsKeywordsRule() {
		return getMapAllocatingCommonSymbolsKeywordsAccess().getRule();
	}
	
	/**
	 * Section rule with two heading lines before its entries.
	 */
	public MapAllocatingCommonSymbolsElements getMapAllocatingCommonSymbolsAccess() {
		return pMapAllocatingCommonSymbols;
	}
	
	public ParserRule getMapAllocatingCommonSymbolsRule() {
		return getMapAllocatingCommonSymbolsAccess().getRule();
	}
	
	/**
	 * Entry with a name line followed by size, path and object.
	 */
	public MapAllocatingCommonSymbolsEntryElements getMapAllocatingCommonSymbolsEntryAccess() {
		return pMapAllocatingCommonSymbolsEntry;
	}
	
	public ParserRule getMapAllocatingCommonSymbolsEntryRule() {
		return getMapAllocatingCommonSymbolsEntryAccess().getRule();
	}
	
	//MapDicardedSectionsTitle:
	//	'Discarded' 'input' 'sections';
	public MapDicardedSectionsTitleElements getMapDicardedSectionsTitleAccess() {
		return pMapDicardedSectionsTitle;
	}
	
	public ParserRule getMapDicardedSectionsTitleRule() {
		return getMapDicardedSectionsTitleAccess().getRule();
	}
	
	//MapDicardedSectionsKeywords:
	//	'Discarded' | 'input' | 'sections';
	public MapDicardedSectionsKeywordsElements getMapDicardedSectionsKeywordsAccess() {
		return pMapDicardedSectionsKeywords;
	}
	
	public ParserRule getMapDicardedSectionsKeywordsRule() {
		return getMapDicardedSectionsKeywordsAccess().getRule();
	}
	
	/**
	 * Discarded-section rule; Model assigns its result to discards.
	 */
	public MapDicardedSectionsElements getMapDicardedSectionsAccess() {
		return pMapDicardedSections;
	}
	
	public ParserRule getMapDicardedSectionsRule() {
		return getMapDicardedSectionsAccess().getRule();
	}
	
	/**
	 * Entry with address and size on its second line.
	 */
	public MapDiscardedSectionEntryElements getMapDiscardedSectionEntryAccess() {
		return pMapDiscardedSectionEntry;
	}
	
	public ParserRule getMapDiscardedSectionEntryRule() {
		return getMapDiscardedSectionEntryAccess().getRule();
	}
	
	//MapMemoryConfigurationsTitle:
	//	'Memory' 'Configuration';
	public MapMemoryConfigurationsTitleElements getMapMemoryConfigurationsTitleAccess() {
		return pMapMemoryConfigurationsTitle;
	}
	
	public ParserRule getMapMemoryConfigurationsTitleRule() {
		return getMapMemoryConfigurationsTitleAccess().getRule();
	}
	
	//MapMemoryConfigurationsSecondTitle:
	//	'Name' 'Origin' 'Length' 'Attributes';
	public MapMemoryConfigurationsSecondTitleElements getMapMemoryConfigurationsSecondTitleAccess() {
		return pMapMemoryConfigurationsSecondTitle;
	}
	
	public ParserRule getMapMemoryConfigurationsSecondTitleRule() {
		return getMapMemoryConfigurationsSecondTitleAccess().getRule();
	}
	
	//MapMemoryConfigurationsKeywords:
	//	'Memory' | 'Configuration' | 'Name' | 'Origin' | 'Length' | 'Attributes';
	public MapMemoryConfigurationsKeywordsElements getMapMemoryConfigurationsKeywordsAccess() {
		return pMapMemoryConfigurationsKeywords;
	}
	
	public ParserRule getMapMemoryConfigurationsKeywordsRule() {
		return getMapMemoryConfigurationsKeywordsAccess().getRule();
	}
	
	/**
	 * Memory section rule; Model assigns its result to memory.
	 */
	public MapMemoryConfigurationsElements getMapMemoryConfigurationsAccess() {
		return pMapMemoryConfigurations;
	}
	
	public ParserRule getMapMemoryConfigurationsRule() {
		return getMapMemoryConfigurationsAccess().getRule();
	}
	
	/**
	 * Single-line entry of name, origin, length and attributes.
	 */
	public MapMemoryConfigurationEntryElements getMapMemoryConfigurationEntryAccess() {
		return pMapMemoryConfigurationEntry;
	}
	
	public ParserRule getMapMemoryConfigurationEntryRule() {
		return getMapMemoryConfigurationEntryAccess().getRule();
	}
	
	//MapLinkerScriptTitle:
	//	'Linker' 'script' 'and' 'memory' 'map';
	public MapLinkerScriptTitleElements getMapLinkerScriptTitleAccess() {
		return pMapLinkerScriptTitle;
	}
	
	public ParserRule getMapLinkerScriptTitleRule() {
		return getMapLinkerScriptTitleAccess().getRule();
	}
	
	//MapLinkerScriptKeywords:
	//	'Linker' | 'script' | 'and' | 'memory' | 'map';
	public MapLinkerScriptKeywordsElements getMapLinkerScriptKeywordsAccess() {
		return pMapLinkerScriptKeywords;
	}
	
	public ParserRule getMapLinkerScriptKeywordsRule() {
		return getMapLinkerScriptKeywordsAccess().getRule();
	}
	
	/**
	 * Linker-script section rule, whose body ends in a four-way choice.
	 */
	public MapLinkerScriptElements getMapLinkerScriptAccess() {
		return pMapLinkerScript;
	}
	
	public ParserRule getMapLinkerScriptRule() {
		return getMapLinkerScriptAccess().getRule();
	}
	
	//MapLinkerScriptLoadEntryTitle:
	//	'LOAD';
	public MapLinkerScriptLoadEntryTitleElements getMapLinkerScriptLoadEntryTitleAccess() {
		return pMapLinkerScriptLoadEntryTitle;
	}
	
	public ParserRule getMapLinkerScriptLoadEntryTitleRule() {
		return getMapLinkerScriptLoadEntryTitleAccess().getRule();
	}
	
	/**
	 * Load entry rule; it is called both from the linker-script choice and from inside a load
	 * group.
	 */
	public MapLinkerScriptLoadEntryElements getMapLinkerScriptLoadEntryAccess() {
		return pMapLinkerScriptLoadEntry;
	}
	
	public ParserRule getMapLinkerScriptLoadEntryRule() {
		return getMapLinkerScriptLoadEntryAccess().getRule();
	}
	
	//MapLinkerScriptLoadGroupEntryStartTitle:
	//	'START' 'GROUP';
	public MapLinkerScriptLoadGroupEntryStartTitleElements getMapLinkerScriptLoadGroupEntryStartTitleAccess() {
		return pMapLinkerScriptLoadGroupEntryStartTitle;
	}
	
	public ParserRule getMapLinkerScriptLoadGroupEntryStartTitleRule() {
		return getMapLinkerScriptLoadGroupEntryStartTitleAccess().getRule();
	}
	
	//MapLinkerScriptLoadGroupEntryEndTitle:
	//	'END' 'GROUP';
	public MapLinkerScriptLoadGroupEntryEndTitleElements getMapLinkerScriptLoadGroupEntryEndTitleAccess() {
		return pMapLinkerScriptLoadGroupEntryEndTitle;
	}
	
	public ParserRule getMapLinkerScriptLoadGroupEntryEndTitleRule() {
		return getMapLinkerScriptLoadGroupEntryEndTitleAccess().getRule();
	}
	
	//MapLinkerScriptGroupEntryKeywords:
	//	'START' | 'END' | 'GROUP';
	public MapLinkerScriptGroupEntryKeywordsElements getMapLinkerScriptGroupEntryKeywordsAccess() {
		return pMapLinkerScriptGroupEntryKeywords;
	}
	
	public ParserRule getMapLinkerScriptGroupEntryKeywordsRule() {
		return getMapLinkerScriptGroupEntryKeywordsAccess().getRule();
	}
	
	/**
	 * Load group rule, bounded by its start and end titles.
	 */
	public MapLinkerScriptLoadGroupEntryElements getMapLinkerScriptLoadGroupEntryAccess() {
		return pMapLinkerScriptLoadGroupEntry;
	}
	
	public ParserRule getMapLinkerScriptLoadGroupEntryRule() {
		return getMapLinkerScriptLoadGroupEntryAccess().getRule();
	}
	
	/**
	 * Symbol entry rule with the PROVIDE parenthesis and a value choice.
	 */
	public MapLinkerScriptSymbolEntryElements getMapLinkerScriptSymbolEntryAccess() {
		return pMapLinkerScriptSymbolEntry;
	}
	
	public ParserRule getMapLinkerScriptSymbolEntryRule() {
		return getMapLinkerScriptSymbolEntryAccess().getRule();
	}
	
	/**
	 * Section title rule with no action; its first assignment creates the object.
	 */
	public MapSectionEntryTitleElements getMapSectionEntryTitleAccess() {
		return pMapSectionEntryTitle;
	}
	
	public ParserRule getMapSectionEntryTitleRule() {
		return getMapSectionEntryTitleAccess().getRule();
	}
	
	//MapSectionEntryKeywords:
	//	'load' | 'address' | 'PROVIDE';
	public MapSectionEntryKeywordsElements getMapSectionEntryKeywordsAccess() {
		return pMapSectionEntryKeywords;
	}
	
	public ParserRule getMapSectionEntryKeywordsRule() {
		return getMapSectionEntryKeywordsAccess().getRule();
	}
	
	/**
	 * Output section rule: a title, then content lines.
	 */
	public MapSectionEntryElements getMapSectionEntryAccess() {
		return pMapSectionEntry;
	}
	
	public ParserRule getMapSectionEntryRule() {
		return getMapSectionEntryAccess().getRule();
	}
	
	/**
	 * Content line rule, which begins with a WS call.
	 */
	public MapSectionContentEntryElements getMapSectionContentEntryAccess() {
		return pMapSectionContentEntry;
	}
	
	public ParserRule getMapSectionContentEntryRule() {
		return getMapSectionContentEntryAccess().getRule();
	}
	
	/**
	 * Extra wrapping layer around IgnoredContent.
	 */
	public MapSectionContentEntryIgnoredElements getMapSectionContentEntryIgnoredAccess() {
		return pMapSectionContentEntryIgnored;
	}
	
	public ParserRule getMapSectionContentEntryIgnoredRule() {
		return getMapSectionContentEntryIgnoredAccess().getRule();
	}
	
	/**
	 * Directive rule with its own closing parenthesis keyword.
	 */
	public MapSectionKeywordsElements getMapSectionKeywordsAccess() {
		return pMapSectionKeywords;
	}
	
	public ParserRule getMapSectionKeywordsRule() {
		return getMapSectionKeywordsAccess().getRule();
	}
	
	//MapLinkerKeywordsTitle:
	//	'OUTPUT' | 'ENTRY' | 'TARGET';
	public MapLinkerKeywordsTitleElements getMapLinkerKeywordsTitleAccess() {
		return pMapLinkerKeywordsTitle;
	}
	
	public ParserRule getMapLinkerKeywordsTitleRule() {
		return getMapLinkerKeywordsTitleAccess().getRule();
	}
	
	/**
	 * Catch-all token rule whose matched token is not assigned to a feature.
	 */
	public IgnoredContentElements getIgnoredContentAccess() {
		return pIgnoredContent;
	}
	
	public ParserRule getIgnoredContentRule() {
		return getIgnoredContentAccess().getRule();
	}
	
	/**
	 * Table rule with no leading action.
	 */
	public MapCrossReferenceElements getMapCrossReferenceAccess() {
		return pMapCrossReference;
	}
	
	public ParserRule getMapCrossReferenceRule() {
		return getMapCrossReferenceAccess().getRule();
	}
	
	//MapCrossReferenceTitle:
	//	'Cross' 'Reference' 'Table';
	public MapCrossReferenceTitleElements getMapCrossReferenceTitleAccess() {
		return pMapCrossReferenceTitle;
	}
	
	public ParserRule getMapCrossReferenceTitleRule() {
		return getMapCrossReferenceTitleAccess().getRule();
	}
	
	//MapCrossReferenceSecondTitle:
	//	'Symbol' 'File';
	public MapCrossReferenceSecondTitleElements getMapCrossReferenceSecondTitleAccess() {
		return pMapCrossReferenceSecondTitle;
	}
	
	public ParserRule getMapCrossReferenceSecondTitleRule() {
		return getMapCrossReferenceSecondTitleAccess().getRule();
	}
	
	//MapCrossReferenceKeywords:
	//	'Cross' | 'Reference' | 'Table' | 'File';
	public MapCrossReferenceKeywordsElements getMapCrossReferenceKeywordsAccess() {
		return pMapCrossReferenceKeywords;
	}
	
	public ParserRule getMapCrossReferenceKeywordsRule() {
		return getMapCrossReferenceKeywordsAccess().getRule();
	}
	
	/**
	 * Rule whose body is one name assignment.
	 */
	public MapCrossReferenceEntryTitleElements getMapCrossReferenceEntryTitleAccess() {
		return pMapCrossReferenceEntryTitle;
	}
	
	public ParserRule getMapCrossReferenceEntryTitleRule() {
		return getMapCrossReferenceEntryTitleAccess().getRule();
	}
	
	/**
	 * Row rule spanning two lines.
	 */
	public MapCrossReferenceEntryElements getMapCrossReferenceEntryAccess() {
		return pMapCrossReferenceEntry;
	}
	
	public ParserRule getMapCrossReferenceEntryRule() {
		return getMapCrossReferenceEntryAccess().getRule();
	}
	
	/**
	 * Path rule that assigns name twice.
	 */
	public MapFilePathElements getMapFilePathAccess() {
		return pMapFilePath;
	}
	
	public ParserRule getMapFilePathRule() {
		return getMapFilePathAccess().getRule();
	}
	
	//ValidID:
	//	ENTRY | MapFileKeywords;
	public ValidIDElements getValidIDAccess() {
		return pValidID;
	}
	
	/**
	 * Identifier rule called by most entry rules for names and values.
	 */
	public ParserRule getValidIDRule() {
		return getValidIDAccess().getRule();
	}
	
	//MapFileKeywords:
	//	MapArchiveMembersKeywords | MapDicardedSectionsKeywords | MapMemoryConfigurationsKeywords | MapLinkerScriptKeywords |
	//	MapLinkerScriptGroupEntryKeywords | MapSectionEntryKeywords | MapLinkerKeywordsTitle |
	//	MapAllocatingCommonSymbolsKeywords;
	public MapFileKeywordsElements getMapFileKeywordsAccess() {
		return pMapFileKeywords;
	}
	
	/**
	 * Keyword union rule reached from ValidID and IgnoredContent.
	 */
	public ParserRule getMapFileKeywordsRule() {
		return getMapFileKeywordsAccess().getRule();
	}
	
	/**
	 * The WS terminal, called by name from the load entry, section content, cross-reference entry
	 * and path rules.
	 */
	public TerminalRule getWSRule() {
		return tWS;
	} 
	
	/**
	 * The NEWLINE terminal, called between headings, after entries and between sections in Model.
	 */
	public TerminalRule getNEWLINERule() {
		return tNEWLINE;
	} 
	
	/**
	 * The HEX terminal, used for addresses, sizes, origins, lengths and symbol values.
	 */
	public TerminalRule getHEXRule() {
		return tHEX;
	} 
	
	/**
	 * The ENTRY terminal, the first choice of both ValidID and IgnoredContent; it is a different
	 * element from the 'ENTRY' keyword in MapLinkerKeywordsTitle.
	 */
	public TerminalRule getENTRYRule() {
		return tENTRY;
	} 
}
