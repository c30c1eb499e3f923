/*
 * Gives typed, named handles to the elements of the LdtFile grammar, so other services can point
 * at one keyword, assignment or rule call by object identity instead of searching the grammar
 * model. The constructor resolves the grammar first and stores it. It then builds one element
 * finder per parser rule and looks up six terminal rules, all through getGrammar, so the grammar
 * field must be set before any finder exists. Each finder walks its rule's contents once, by fixed
 * child positions, and afterwards only returns cached objects. The outer accessors hand out those
 * shared finders and their rules.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.services;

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
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

/**
 * Guice singleton scope gives one instance per injector, so every consumer sees the same finder
 * and element objects and can compare them with ==. The nested finders are inner (non-static)
 * classes: their field initializers call the outer getGrammar, which reads the grammar field set
 * at the top of the constructor.
 */
@Singleton
public class LdtFileGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	
	/**
	 * Handles for the top-level rule: one assignment whose value is an alternatives of three rule
	 * calls. Field initializers run in declaration order, and each reads the contents of a field
	 * declared above it. A field may only move below the field it depends on; moved above it, it
	 * would read a still-null reference.
	 */
	public class ModelElements extends AbstractParserRuleElementFinder {
		/**
		 * The lookup key is the grammar's qualified name plus the rule name. If the lookup gives
		 * null, the next initializer's eContents call throws a NullPointerException, and building
		 * the whole grammar access fails.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.Model");
		/**
		 * The rule's body is read from position 1 of its contents. Every cast trusts that the
		 * element at a given position has the named type. If the grammar's shape changes without
		 * these positions changing, construction throws a ClassCastException or
		 * IndexOutOfBoundsException.
		 */
		private final Assignment cDirectivesAssignment = (Assignment)rule.eContents().get(1);
		/**
		 * The assignment's only child, position 0, is the value it assigns: here an alternatives.
		 * The _0 suffix records that path.
		 */
		private final Alternatives cDirectivesAlternatives_0 = (Alternatives)cDirectivesAssignment.eContents().get(0);
		/**
		 * Children of the alternatives keep grammar order: the directive call at 0, linker content
		 * at 1, comment at 2. Example: the suffix _0_2 means child 0 of the assignment, then child
		 * 2 of that, which is the comment call.
		 */
		private final RuleCall cDirectivesLDTDirectiveParserRuleCall_0_0 = (RuleCall)cDirectivesAlternatives_0.eContents().get(0);
		private final RuleCall cDirectivesLDTLinkerContentParserRuleCall_0_1 = (RuleCall)cDirectivesAlternatives_0.eContents().get(1);
		private final RuleCall cDirectivesLDTCommentParserRuleCall_0_2 = (RuleCall)cDirectivesAlternatives_0.eContents().get(2);
		
		//Model:
		//	directives+=(LDTDirective | LDTLinkerContent | LDTComment)*;
		@Override public ParserRule getRule() { return rule; }

		//directives+=(LDTDirective | LDTLinkerContent | LDTComment)*
		public Assignment getDirectivesAssignment() { return cDirectivesAssignment; }

		//LDTDirective | LDTLinkerContent | LDTComment
		public Alternatives getDirectivesAlternatives_0() { return cDirectivesAlternatives_0; }

		//LDTDirective
		public RuleCall getDirectivesLDTDirectiveParserRuleCall_0_0() { return cDirectivesLDTDirectiveParserRuleCall_0_0; }

		//LDTLinkerContent
		public RuleCall getDirectivesLDTLinkerContentParserRuleCall_0_1() { return cDirectivesLDTLinkerContentParserRuleCall_0_1; }

		//LDTComment
		public RuleCall getDirectivesLDTCommentParserRuleCall_0_2() { return cDirectivesLDTCommentParserRuleCall_0_2; }
	}
	/**
	 * Same layout as ModelElements, position for position, but bound to a different rule found
	 * under its own name. The two rules' elements are therefore distinct objects even though their
	 * shapes match. The if, elseif, else and list finders call this rule for their nested bodies.
	 */
	public class LDTMultipleDirectivesElements extends AbstractParserRuleElementFinder {
		/**
		 * A separate lookup, not a reuse of the Model rule. An identity check against one rule's
		 * assignment or calls does not match the other's.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMultipleDirectives");
		private final Assignment cDirectivesAssignment = (Assignment)rule.eContents().get(1);
		/**
		 * As in ModelElements, the alternatives is the only child of the directives assignment, so
		 * the three calls below sit at 0_0, 0_1 and 0_2.
		 */
		private final Alternatives cDirectivesAlternatives_0 = (Alternatives)cDirectivesAssignment.eContents().get(0);
		private final RuleCall cDirectivesLDTDirectiveParserRuleCall_0_0 = (RuleCall)cDirectivesAlternatives_0.eContents().get(0);
		private final RuleCall cDirectivesLDTLinkerContentParserRuleCall_0_1 = (RuleCall)cDirectivesAlternatives_0.eContents().get(1);
		private final RuleCall cDirectivesLDTCommentParserRuleCall_0_2 = (RuleCall)cDirectivesAlternatives_0.eContents().get(2);
		
		//LDTMultipleDirectives:
		//	directives+=(LDTDirective | LDTLinkerContent | LDTComment)*;
		@Override public ParserRule getRule() { return rule; }

		//directives+=(LDTDirective | LDTLinkerContent | LDTComment)*
		public Assignment getDirectivesAssignment() { return cDirectivesAssignment; }

		//LDTDirective | LDTLinkerContent | LDTComment
		public Alternatives getDirectivesAlternatives_0() { return cDirectivesAlternatives_0; }

		//LDTDirective
		public RuleCall getDirectivesLDTDirectiveParserRuleCall_0_0() { return cDirectivesLDTDirectiveParserRuleCall_0_0; }

		//LDTLinkerContent
		public RuleCall getDirectivesLDTLinkerContentParserRuleCall_0_1() { return cDirectivesLDTLinkerContentParserRuleCall_0_1; }

		//LDTComment
		public RuleCall getDirectivesLDTCommentParserRuleCall_0_2() { return cDirectivesLDTCommentParserRuleCall_0_2; }
	}
	/**
	 * The body is a bare alternatives of five rule calls, with no assignment or action around
	 * them. Whichever directive matches, its own object becomes the result of this rule.
	 */
	public class LDTDirectiveElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTDirective");
		/**
		 * Position 1 is cast straight to Alternatives. If a group or action were added around the
		 * calls, this cast would fail.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		/**
		 * Positions 0 to 4 follow grammar order: if, assign form 1, assign form 2, include, list
		 * form 1. Both assign forms start with an 'assign' keyword under their name assignment, so
		 * a caller tells them apart by which of these two call handles, or which rule, matched.
		 */
		private final RuleCall cLDTIfDirectiveParserRuleCall_0 = (RuleCall)cAlternatives.eContents().get(0);
		private final RuleCall cLDTAssignDirectiveForm1ParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		private final RuleCall cLDTAssignDirectiveForm2ParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		private final RuleCall cLDTIncludeDirectiveParserRuleCall_3 = (RuleCall)cAlternatives.eContents().get(3);
		private final RuleCall cLDTListDirectiveForm1ParserRuleCall_4 = (RuleCall)cAlternatives.eContents().get(4);
		
		//LDTDirective:
		//	LDTIfDirective | LDTAssignDirectiveForm1 | LDTAssignDirectiveForm2 | LDTIncludeDirective | LDTListDirectiveForm1;
		@Override public ParserRule getRule() { return rule; }

		//LDTIfDirective | LDTAssignDirectiveForm1 | LDTAssignDirectiveForm2 | LDTIncludeDirective | LDTListDirectiveForm1
		public Alternatives getAlternatives() { return cAlternatives; }

		//LDTIfDirective
		public RuleCall getLDTIfDirectiveParserRuleCall_0() { return cLDTIfDirectiveParserRuleCall_0; }

		//LDTAssignDirectiveForm1
		public RuleCall getLDTAssignDirectiveForm1ParserRuleCall_1() { return cLDTAssignDirectiveForm1ParserRuleCall_1; }

		//LDTAssignDirectiveForm2
		public RuleCall getLDTAssignDirectiveForm2ParserRuleCall_2() { return cLDTAssignDirectiveForm2ParserRuleCall_2; }

		//LDTIncludeDirective
		public RuleCall getLDTIncludeDirectiveParserRuleCall_3() { return cLDTIncludeDirectiveParserRuleCall_3; }

		//LDTListDirectiveForm1
		public RuleCall getLDTListDirectiveForm1ParserRuleCall_4() { return cLDTListDirectiveForm1ParserRuleCall_4; }
	}
	/**
	 * The body is a group of an action followed by a terminal call. The action creates the object
	 * even though nothing is assigned, so a comment still yields a model element in the directives
	 * list.
	 */
	public class LDTCommentElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTComment");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The action is at position 0, before the terminal call at 1. Swapping them in the grammar
		 * would break both casts.
		 */
		private final Action cLDTCommentAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * Among the finders in this class, the ML_COMMENT terminal is called only here.
		 */
		private final RuleCall cML_COMMENTTerminalRuleCall_1 = (RuleCall)cGroup.eContents().get(1);
		
		//LDTComment:
		//	{LDTComment} ML_COMMENT;
		@Override public ParserRule getRule() { return rule; }

		//{LDTComment} ML_COMMENT
		public Group getGroup() { return cGroup; }

		//{LDTComment}
		public Action getLDTCommentAction_0() { return cLDTCommentAction_0; }

		//ML_COMMENT
		public RuleCall getML_COMMENTTerminalRuleCall_1() { return cML_COMMENTTerminalRuleCall_1; }
	}
	/**
	 * The body is a group of a creating action at 0 and one alternatives at 1 with forty-nine
	 * choices: five terminal calls at positions 0 to 4 and forty-four keywords at 5 to 48. Nothing
	 * is assigned, so each match yields an object with no features; the matched text is found only
	 * through the node model.
	 */
	public class LDTLinkerContentElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTLinkerContent");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Action cLDTLinkerContentAction_0 = (Action)cGroup.eContents().get(0);
		/**
		 * Every choice hangs off this one alternatives. A suffix _1_N names position N inside it,
		 * for example _1_20 for '='.
		 */
		private final Alternatives cAlternatives_1 = (Alternatives)cGroup.eContents().get(1);
		/**
		 * Terminal calls come first: WS at 0, then ID, INT, STRING and ANY_OTHER at 1 to 4. Among
		 * the finders here, WS and ANY_OTHER are called only by this rule.
		 */
		private final RuleCall cWSTerminalRuleCall_1_0 = (RuleCall)cAlternatives_1.eContents().get(0);
		private final RuleCall cIDTerminalRuleCall_1_1 = (RuleCall)cAlternatives_1.eContents().get(1);
		private final RuleCall cINTTerminalRuleCall_1_2 = (RuleCall)cAlternatives_1.eContents().get(2);
		private final RuleCall cSTRINGTerminalRuleCall_1_3 = (RuleCall)cAlternatives_1.eContents().get(3);
		private final RuleCall cANY_OTHERTerminalRuleCall_1_4 = (RuleCall)cAlternatives_1.eContents().get(4);
		/**
		 * Single-character keywords begin at position 5 with '!' and run through '~' at 31, in the
		 * order of the listed fields.
		 */
		private final Keyword cExclamationMarkKeyword_1_5 = (Keyword)cAlternatives_1.eContents().get(5);
		private final Keyword cNumberSignKeyword_1_6 = (Keyword)cAlternatives_1.eContents().get(6);
		private final Keyword cDollarSignKeyword_1_7 = (Keyword)cAlternatives_1.eContents().get(7);
		private final Keyword cPercentSignKeyword_1_8 = (Keyword)cAlternatives_1.eContents().get(8);
		private final Keyword cAmpersandKeyword_1_9 = (Keyword)cAlternatives_1.eContents().get(9);
		private final Keyword cLeftParenthesisKeyword_1_10 = (Keyword)cAlternatives_1.eContents().get(10);
		private final Keyword cRightParenthesisKeyword_1_11 = (Keyword)cAlternatives_1.eContents().get(11);
		private final Keyword cAsteriskKeyword_1_12 = (Keyword)cAlternatives_1.eContents().get(12);
		private final Keyword cPlusSignKeyword_1_13 = (Keyword)cAlternatives_1.eContents().get(13);
		private final Keyword cCommaKeyword_1_14 = (Keyword)cAlternatives_1.eContents().get(14);
		private final Keyword cHyphenMinusKeyword_1_15 = (Keyword)cAlternatives_1.eContents().get(15);
		private final Keyword cFullStopKeyword_1_16 = (Keyword)cAlternatives_1.eContents().get(16);
		private final Keyword cSolidusKeyword_1_17 = (Keyword)cAlternatives_1.eContents().get(17);
		private final Keyword cColonKeyword_1_18 = (Keyword)cAlternatives_1.eContents().get(18);
		private final Keyword cSemicolonKeyword_1_19 = (Keyword)cAlternatives_1.eContents().get(19);
		private final Keyword cEqualsSignKeyword_1_20 = (Keyword)cAlternatives_1.eContents().get(20);
		private final Keyword cQuestionMarkKeyword_1_21 = (Keyword)cAlternatives_1.eContents().get(21);
		private final Keyword cCommercialAtKeyword_1_22 = (Keyword)cAlternatives_1.eContents().get(22);
		private final Keyword cLeftSquareBracketKeyword_1_23 = (Keyword)cAlternatives_1.eContents().get(23);
		/**
		 * The backslash keyword is written '\\' in the grammar text; the object holds a single
		 * backslash.
		 */
		private final Keyword cBackslashKeyword_1_24 = (Keyword)cAlternatives_1.eContents().get(24);
		private final Keyword cRightSquareBracketKeyword_1_25 = (Keyword)cAlternatives_1.eContents().get(25);
		private final Keyword cCircumflexAccentKeyword_1_26 = (Keyword)cAlternatives_1.eContents().get(26);
		/**
		 * The underscore keyword at position 27 gives this field and its getter a bare underscore
		 * in place of a character name.
		 */
		private final Keyword c_Keyword_1_27 = (Keyword)cAlternatives_1.eContents().get(27);
		private final Keyword cLeftCurlyBracketKeyword_1_28 = (Keyword)cAlternatives_1.eContents().get(28);
		private final Keyword cVerticalLineKeyword_1_29 = (Keyword)cAlternatives_1.eContents().get(29);
		private final Keyword cRightCurlyBracketKeyword_1_30 = (Keyword)cAlternatives_1.eContents().get(30);
		private final Keyword cTildeKeyword_1_31 = (Keyword)cAlternatives_1.eContents().get(31);
		/**
		 * From position 32 the keywords are words: 'gt', 'lt', 'lte' and 'gte' at 32 to 35, then
		 * 'in' and 'as' at 36 and 37. These spell the comparison operators and the directive
		 * connectives used elsewhere in this grammar.
		 */
		private final Keyword cGtKeyword_1_32 = (Keyword)cAlternatives_1.eContents().get(32);
		private final Keyword cLtKeyword_1_33 = (Keyword)cAlternatives_1.eContents().get(33);
		private final Keyword cLteKeyword_1_34 = (Keyword)cAlternatives_1.eContents().get(34);
		private final Keyword cGteKeyword_1_35 = (Keyword)cAlternatives_1.eContents().get(35);
		private final Keyword cInKeyword_1_36 = (Keyword)cAlternatives_1.eContents().get(36);
		private final Keyword cAsKeyword_1_37 = (Keyword)cAlternatives_1.eContents().get(37);
		/**
		 * The symbols '<' at 38 and '>' at 39 come after the word keywords, not among the single
		 * characters at 5 to 31.
		 */
		private final Keyword cLessThanSignKeyword_1_38 = (Keyword)cAlternatives_1.eContents().get(38);
		private final Keyword cGreaterThanSignKeyword_1_39 = (Keyword)cAlternatives_1.eContents().get(39);
		/**
		 * Positions 40 to 48 hold '+=', '-=', '*=', '/=', '%=', '==', '!=', '++' and '--'. These
		 * are the spellings the assignment-operator, shorthand and comparison rules use as
		 * keywords, repeated here as separate keyword objects with the same text.
		 */
		private final Keyword cPlusSignEqualsSignKeyword_1_40 = (Keyword)cAlternatives_1.eContents().get(40);
		private final Keyword cHyphenMinusEqualsSignKeyword_1_41 = (Keyword)cAlternatives_1.eContents().get(41);
		private final Keyword cAsteriskEqualsSignKeyword_1_42 = (Keyword)cAlternatives_1.eContents().get(42);
		private final Keyword cSolidusEqualsSignKeyword_1_43 = (Keyword)cAlternatives_1.eContents().get(43);
		private final Keyword cPercentSignEqualsSignKeyword_1_44 = (Keyword)cAlternatives_1.eContents().get(44);
		private final Keyword cEqualsSignEqualsSignKeyword_1_45 = (Keyword)cAlternatives_1.eContents().get(45);
		private final Keyword cExclamationMarkEqualsSignKeyword_1_46 = (Keyword)cAlternatives_1.eContents().get(46);
		private final Keyword cPlusSignPlusSignKeyword_1_47 = (Keyword)cAlternatives_1.eContents().get(47);
		/**
		 * Position 48 is the last child. An index past it throws IndexOutOfBoundsException during
		 * construction.
		 */
		private final Keyword cHyphenMinusHyphenMinusKeyword_1_48 = (Keyword)cAlternatives_1.eContents().get(48);
		
		//LDTLinkerContent:
		//	{LDTLinkerContent} (WS | ID | INT | STRING | ANY_OTHER | '!' | '#' | '$' | '%' | '&' | '(' | ')' | '*' | '+' | ',' |
		//	'-' | '.' | '/' | ':' | ';' | '=' | '?' | '@' | '[' | '\\' | ']' | '^' | '_' | '{' | '|' | '}' | '~' | 'gt' | 'lt' |
		//	'lte' | 'gte' | 'in' | 'as' | '<' | '>' | '+=' | '-=' | '*=' | '/=' | '%=' | '==' | '!=' | '++' | '--');
		@Override public ParserRule getRule() { return rule; }

		//{LDTLinkerContent} (WS | ID | INT | STRING | ANY_OTHER | '!' | '#' | '$' | '%' | '&' | '(' | ')' | '*' | '+' | ',' |
		//'-' | '.' | '/' | ':' | ';' | '=' | '?' | '@' | '[' | '\\' | ']' | '^' | '_' | '{' | '|' | '}' | '~' | 'gt' | 'lt' |
		//'lte' | 'gte' | 'in' | 'as' | '<' | '>' | '+=' | '-=' | '*=' | '/=' | '%=' | '==' | '!=' | '++' | '--')
		public Group getGroup() { return cGroup; }

		//{LDTLinkerContent}
		public Action getLDTLinkerContentAction_0() { return cLDTLinkerContentAction_0; }

		//WS | ID | INT | STRING | ANY_OTHER | '!' | '#' | '$' | '%' | '&' | '(' | ')' | '*' | '+' | ',' | '-' | '.' |
		//'/' | ':' | ';' | '=' | '?' | '@' | '[' | '\\' | ']' | '^' | '_' | '{' | '|' | '}' | '~' | 'gt' | 'lt' | 'lte' | 'gte'
		//| 'in' | 'as' | '<' | '>' | '+=' | '-=' | '*=' | '/=' | '%=' | '==' | '!=' | '++' | '--'
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//WS
		public RuleCall getWSTerminalRuleCall_1_0() { return cWSTerminalRuleCall_1_0; }

		//ID
		public RuleCall getIDTerminalRuleCall_1_1() { return cIDTerminalRuleCall_1_1; }

		//INT
		public RuleCall getINTTerminalRuleCall_1_2() { return cINTTerminalRuleCall_1_2; }

		//STRING
		public RuleCall getSTRINGTerminalRuleCall_1_3() { return cSTRINGTerminalRuleCall_1_3; }

		//ANY_OTHER
		public RuleCall getANY_OTHERTerminalRuleCall_1_4() { return cANY_OTHERTerminalRuleCall_1_4; }

		//'!'
		public Keyword getExclamationMarkKeyword_1_5() { return cExclamationMarkKeyword_1_5; }

		//'#'
		public Keyword getNumberSignKeyword_1_6() { return cNumberSignKeyword_1_6; }

		//'$'
		public Keyword getDollarSignKeyword_1_7() { return cDollarSignKeyword_1_7; }

		//'%'
		public Keyword getPercentSignKeyword_1_8() { return cPercentSignKeyword_1_8; }

		//'&'
		public Keyword getAmpersandKeyword_1_9() { return cAmpersandKeyword_1_9; }

		//'('
		public Keyword getLeftParenthesisKeyword_1_10() { return cLeftParenthesisKeyword_1_10; }

		//')'
		public Keyword getRightParenthesisKeyword_1_11() { return cRightParenthesisKeyword_1_11; }

		//'*'
		public Keyword getAsteriskKeyword_1_12() { return cAsteriskKeyword_1_12; }

		//'+'
		public Keyword getPlusSignKeyword_1_13() { return cPlusSignKeyword_1_13; }

		//','
		public Keyword getCommaKeyword_1_14() { return cCommaKeyword_1_14; }

		//'-'
		public Keyword getHyphenMinusKeyword_1_15() { return cHyphenMinusKeyword_1_15; }

		//'.'
		public Keyword getFullStopKeyword_1_16() { return cFullStopKeyword_1_16; }

		//'/'
		public Keyword getSolidusKeyword_1_17() { return cSolidusKeyword_1_17; }

		//':'
		public Keyword getColonKeyword_1_18() { return cColonKeyword_1_18; }

		//';'
		public Keyword getSemicolonKeyword_1_19() { return cSemicolonKeyword_1_19; }

		//'='
		public Keyword getEqualsSignKeyword_1_20() { return cEqualsSignKeyword_1_20; }

		//'?'
		public Keyword getQuestionMarkKeyword_1_21() { return cQuestionMarkKeyword_1_21; }

		//'@'
		public Keyword getCommercialAtKeyword_1_22() { return cCommercialAtKeyword_1_22; }

		//'['
		public Keyword getLeftSquareBracketKeyword_1_23() { return cLeftSquareBracketKeyword_1_23; }

		//'\\'
		public Keyword getBackslashKeyword_1_24() { return cBackslashKeyword_1_24; }

		//']'
		public Keyword getRightSquareBracketKeyword_1_25() { return cRightSquareBracketKeyword_1_25; }

		//'^'
		public Keyword getCircumflexAccentKeyword_1_26() { return cCircumflexAccentKeyword_1_26; }

		//'_'
		public Keyword get_Keyword_1_27() { return c_Keyword_1_27; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_1_28() { return cLeftCurlyBracketKeyword_1_28; }

		//'|'
		public Keyword getVerticalLineKeyword_1_29() { return cVerticalLineKeyword_1_29; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_1_30() { return cRightCurlyBracketKeyword_1_30; }

		//'~'
		public Keyword getTildeKeyword_1_31() { return cTildeKeyword_1_31; }

		//'gt'
		public Keyword getGtKeyword_1_32() { return cGtKeyword_1_32; }

		//'lt'
		public Keyword getLtKeyword_1_33() { return cLtKeyword_1_33; }

		//'lte'
		public Keyword getLteKeyword_1_34() { return cLteKeyword_1_34; }

		//'gte'
		public Keyword getGteKeyword_1_35() { return cGteKeyword_1_35; }

		//'in'
		public Keyword getInKeyword_1_36() { return cInKeyword_1_36; }

		//'as'
		public Keyword getAsKeyword_1_37() { return cAsKeyword_1_37; }

		//'<'
		public Keyword getLessThanSignKeyword_1_38() { return cLessThanSignKeyword_1_38; }

		//'>'
		public Keyword getGreaterThanSignKeyword_1_39() { return cGreaterThanSignKeyword_1_39; }

		//'+='
		public Keyword getPlusSignEqualsSignKeyword_1_40() { return cPlusSignEqualsSignKeyword_1_40; }

		//'-='
		public Keyword getHyphenMinusEqualsSignKeyword_1_41() { return cHyphenMinusEqualsSignKeyword_1_41; }

		//'*='
		public Keyword getAsteriskEqualsSignKeyword_1_42() { return cAsteriskEqualsSignKeyword_1_42; }

		//'/='
		public Keyword getSolidusEqualsSignKeyword_1_43() { return cSolidusEqualsSignKeyword_1_43; }

		//'%='
		public Keyword getPercentSignEqualsSignKeyword_1_44() { return cPercentSignEqualsSignKeyword_1_44; }

		//'=='
		public Keyword getEqualsSignEqualsSignKeyword_1_45() { return cEqualsSignEqualsSignKeyword_1_45; }

		//'!='
		public Keyword getExclamationMarkEqualsSignKeyword_1_46() { return cExclamationMarkEqualsSignKeyword_1_46; }

		//'++'
		public Keyword getPlusSignPlusSignKeyword_1_47() { return cPlusSignPlusSignKeyword_1_47; }

		//'--'
		public Keyword getHyphenMinusHyphenMinusKeyword_1_48() { return cHyphenMinusHyphenMinusKeyword_1_48; }
	}
	/**
	 * The body is a seven-part group: the opening keyword assigned to name at 0, the condition at
	 * 1, '>' at 2, the body at 3, the elseif part at 4, the else part at 5, and a closing 'if'
	 * keyword at 6.
	 */
	public class LDTIfDirectiveElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTIfDirective");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		/**
		 * The opening 'if' is reached through the name assignment, path 0_0, so its text becomes
		 * the name feature. That keyword is a different object from the closing keyword at
		 * position 6, although both spell 'if'.
		 */
		private final Keyword cNameIfKeyword_0_0 = (Keyword)cNameAssignment_0.eContents().get(0);
		private final Assignment cConditionAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The condition is parsed by the expression entry rule, so every operator level of the
		 * expression chain can appear here.
		 */
		private final RuleCall cConditionLDTExpressionParserRuleCall_1_0 = (RuleCall)cConditionAssignment_1.eContents().get(0);
		/**
		 * The comparison finder lists 'gt', 'lt', 'lte' and 'gte' as operators, not '>'. This '>'
		 * keyword is therefore not one of the operator keywords an expression consumes before it.
		 */
		private final Keyword cGreaterThanSignKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cIf_clauseAssignment_3 = (Assignment)cGroup.eContents().get(3);
		/**
		 * The body goes through LDTMultipleDirectives, not Model, so nested content is parsed by
		 * that rule and has its own element objects.
		 */
		private final RuleCall cIf_clauseLDTMultipleDirectivesParserRuleCall_3_0 = (RuleCall)cIf_clauseAssignment_3.eContents().get(0);
		private final Assignment cElseifAssignment_4 = (Assignment)cGroup.eContents().get(4);
		/**
		 * Position 4 wraps the elseif call and position 5 the else call. Each call is child 0 of
		 * its assignment, hence the suffixes _4_0 and _5_0.
		 */
		private final RuleCall cElseifLDTElseIfDirectiveParserRuleCall_4_0 = (RuleCall)cElseifAssignment_4.eContents().get(0);
		private final Assignment cElseAssignment_5 = (Assignment)cGroup.eContents().get(5);
		private final RuleCall cElseLDTElseDirectiveParserRuleCall_5_0 = (RuleCall)cElseAssignment_5.eContents().get(0);
		/**
		 * The closing keyword at position 6 is reached with getIfKeyword_6, the opening one with
		 * getNameIfKeyword_0_0.
		 */
		private final Keyword cIfKeyword_6 = (Keyword)cGroup.eContents().get(6);
		
		//LDTIfDirective:
		//	name = 'if' condition = LDTExpression ">" if_clause=LDTMultipleDirectives elseif = LDTElseIfDirective? else=
		//	LDTElseDirective? 'if';
		@Override public ParserRule getRule() { return rule; }

		//name = 'if' condition = LDTExpression ">" if_clause=LDTMultipleDirectives elseif = LDTElseIfDirective? else=
		//LDTElseDirective? 'if'
		public Group getGroup() { return cGroup; }

		//name = 'if'
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//'if'
		public Keyword getNameIfKeyword_0_0() { return cNameIfKeyword_0_0; }

		//condition = LDTExpression
		public Assignment getConditionAssignment_1() { return cConditionAssignment_1; }

		//LDTExpression
		public RuleCall getConditionLDTExpressionParserRuleCall_1_0() { return cConditionLDTExpressionParserRuleCall_1_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_2() { return cGreaterThanSignKeyword_2; }

		//if_clause=LDTMultipleDirectives
		public Assignment getIf_clauseAssignment_3() { return cIf_clauseAssignment_3; }

		//LDTMultipleDirectives
		public RuleCall getIf_clauseLDTMultipleDirectivesParserRuleCall_3_0() { return cIf_clauseLDTMultipleDirectivesParserRuleCall_3_0; }

		//elseif = LDTElseIfDirective?
		public Assignment getElseifAssignment_4() { return cElseifAssignment_4; }

		//LDTElseIfDirective
		public RuleCall getElseifLDTElseIfDirectiveParserRuleCall_4_0() { return cElseifLDTElseIfDirectiveParserRuleCall_4_0; }

		//else= LDTElseDirective?
		public Assignment getElseAssignment_5() { return cElseAssignment_5; }

		//LDTElseDirective
		public RuleCall getElseLDTElseDirectiveParserRuleCall_5_0() { return cElseLDTElseDirectiveParserRuleCall_5_0; }

		//'if'
		public Keyword getIfKeyword_6() { return cIfKeyword_6; }
	}
	/**
	 * A four-part group: the 'elseif' keyword assigned to name, the condition, '>', then the body.
	 * It has no closing keyword of its own; the if finder's closing 'if' at position 6 follows the
	 * elseif and else parts.
	 */
	public class LDTElseIfDirectiveElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTElseIfDirective");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		/**
		 * The keyword sits inside the name assignment, so its text is stored as name, just as the
		 * opening keyword is in the if rule.
		 */
		private final Keyword cNameElseifKeyword_0_0 = (Keyword)cNameAssignment_0.eContents().get(0);
		private final Assignment cConditionAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cConditionLDTExpressionParserRuleCall_1_0 = (RuleCall)cConditionAssignment_1.eContents().get(0);
		/**
		 * The same '>' keyword ends the head here, after an expression, as in the if rule.
		 */
		private final Keyword cGreaterThanSignKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cClauseAssignment_3 = (Assignment)cGroup.eContents().get(3);
		/**
		 * Like the if body, the clause is parsed by LDTMultipleDirectives and is child 0 of the
		 * assignment at position 3.
		 */
		private final RuleCall cClauseLDTMultipleDirectivesParserRuleCall_3_0 = (RuleCall)cClauseAssignment_3.eContents().get(0);
		
		//LDTElseIfDirective:
		//	name = 'elseif' condition = LDTExpression ">" clause=LDTMultipleDirectives;
		@Override public ParserRule getRule() { return rule; }

		//name = 'elseif' condition = LDTExpression ">" clause=LDTMultipleDirectives
		public Group getGroup() { return cGroup; }

		//name = 'elseif'
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//'elseif'
		public Keyword getNameElseifKeyword_0_0() { return cNameElseifKeyword_0_0; }

		//condition = LDTExpression
		public Assignment getConditionAssignment_1() { return cConditionAssignment_1; }

		//LDTExpression
		public RuleCall getConditionLDTExpressionParserRuleCall_1_0() { return cConditionLDTExpressionParserRuleCall_1_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_2() { return cGreaterThanSignKeyword_2; }

		//clause=LDTMultipleDirectives
		public Assignment getClauseAssignment_3() { return cClauseAssignment_3; }

		//LDTMultipleDirectives
		public RuleCall getClauseLDTMultipleDirectivesParserRuleCall_3_0() { return cClauseLDTMultipleDirectivesParserRuleCall_3_0; }
	}
	/**
	 * A two-part group: the 'else' keyword assigned to name, then the body. Unlike elseif, it has
	 * no condition and no '>', so the body follows the keyword directly.
	 */
	public class LDTElseDirectiveElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTElseDirective");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final Keyword cNameElseKeyword_0_0 = (Keyword)cNameAssignment_0.eContents().get(0);
		private final Assignment cClauseAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The body call is at 1_0, one position earlier than in the elseif finder, because no
		 * condition or '>' comes before it.
		 */
		private final RuleCall cClauseLDTMultipleDirectivesParserRuleCall_1_0 = (RuleCall)cClauseAssignment_1.eContents().get(0);
		
		//LDTElseDirective:
		//	name = 'else' clause=LDTMultipleDirectives;
		@Override public ParserRule getRule() { return rule; }

		//name = 'else' clause=LDTMultipleDirectives
		public Group getGroup() { return cGroup; }

		//name = 'else'
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//'else'
		public Keyword getNameElseKeyword_0_0() { return cNameElseKeyword_0_0; }

		//clause=LDTMultipleDirectives
		public Assignment getClauseAssignment_1() { return cClauseAssignment_1; }

		//LDTMultipleDirectives
		public RuleCall getClauseLDTMultipleDirectivesParserRuleCall_1_0() { return cClauseLDTMultipleDirectivesParserRuleCall_1_0; }
	}
	/**
	 * A four-part group: the name keyword at 0, the assignments at 1, a nested group at 2 holding
	 * 'in' and a namespace ID, and '>' at 3. No closing keyword follows, in contrast to form 2.
	 */
	public class LDTAssignDirectiveForm1Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTAssignDirectiveForm1");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final Keyword cNameAssignKeyword_0_0 = (Keyword)cNameAssignment_0.eContents().get(0);
		private final Assignment cAssignmentsAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * Each element of the assignments feature is parsed by LDTVariableAssignment, one call per
		 * element.
		 */
		private final RuleCall cAssignmentsLDTVariableAssignmentParserRuleCall_1_0 = (RuleCall)cAssignmentsAssignment_1.eContents().get(0);
		/**
		 * Inside the nested group, 'in' is at 0 and the namespace assignment at 1. The namespace's
		 * ID call therefore sits at path 2_1_0, three levels deep.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cInKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final Assignment cNamespaceAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cNamespaceIDTerminalRuleCall_2_1_0 = (RuleCall)cNamespaceAssignment_2_1.eContents().get(0);
		/**
		 * '>' is at position 3 of the outer group, after the nested group, so it closes the
		 * directive whether or not the namespace part is present.
		 */
		private final Keyword cGreaterThanSignKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//LDTAssignDirectiveForm1:
		//	name = 'assign' assignments+=LDTVariableAssignment+ ("in" namespace = ID)? ">";
		@Override public ParserRule getRule() { return rule; }

		//name = 'assign' assignments+=LDTVariableAssignment+ ("in" namespace = ID)? ">"
		public Group getGroup() { return cGroup; }

		//name = 'assign'
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//'assign'
		public Keyword getNameAssignKeyword_0_0() { return cNameAssignKeyword_0_0; }

		//assignments+=LDTVariableAssignment+
		public Assignment getAssignmentsAssignment_1() { return cAssignmentsAssignment_1; }

		//LDTVariableAssignment
		public RuleCall getAssignmentsLDTVariableAssignmentParserRuleCall_1_0() { return cAssignmentsLDTVariableAssignmentParserRuleCall_1_0; }

		//("in" namespace = ID)?
		public Group getGroup_2() { return cGroup_2; }

		//"in"
		public Keyword getInKeyword_2_0() { return cInKeyword_2_0; }

		//namespace = ID
		public Assignment getNamespaceAssignment_2_1() { return cNamespaceAssignment_2_1; }

		//ID
		public RuleCall getNamespaceIDTerminalRuleCall_2_1_0() { return cNamespaceIDTerminalRuleCall_2_1_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_3() { return cGreaterThanSignKeyword_3; }
	}
	/**
	 * A name ID at 0, then an alternatives at 1. Its first branch, a group at 1_0, is an operator
	 * call followed by a value; its second branch, at 1_1, is a shorthand operator call alone.
	 * Example: 'x += 4' takes the group branch, setting name x and value 4. 'x++' takes the
	 * shorthand branch and sets no value.
	 */
	public class LDTVariableAssignmentElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTVariableAssignment");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		/**
		 * The variable name is an ID call held in the name assignment, so name carries the
		 * variable's identifier rather than a keyword, unlike the directive rules.
		 */
		private final RuleCall cNameIDTerminalRuleCall_0_0 = (RuleCall)cNameAssignment_0.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives)cGroup.eContents().get(1);
		private final Group cGroup_1_0 = (Group)cAlternatives_1.eContents().get(0);
		/**
		 * The operator call is unassigned. Which of '=', '+=' and the rest matched is not stored
		 * as a feature; only the node model's text records it.
		 */
		private final RuleCall cLDTVariableAssignmentOperatorsParserRuleCall_1_0_0 = (RuleCall)cGroup_1_0.eContents().get(0);
		private final Assignment cValueAssignment_1_0_1 = (Assignment)cGroup_1_0.eContents().get(1);
		/**
		 * The value is parsed by the expression entry rule, as an if condition is.
		 */
		private final RuleCall cValueLDTExpressionParserRuleCall_1_0_1_0 = (RuleCall)cValueAssignment_1_0_1.eContents().get(0);
		/**
		 * The shorthand call is unassigned too, so '++' and '--' leave no feature behind; they
		 * differ only in the parsed text.
		 */
		private final RuleCall cLDTVariableAssignmentShorthandOperatorsParserRuleCall_1_1 = (RuleCall)cAlternatives_1.eContents().get(1);
		
		//LDTVariableAssignment:
		//	name = ID (LDTVariableAssignmentOperators value = LDTExpression | LDTVariableAssignmentShorthandOperators);
		@Override public ParserRule getRule() { return rule; }

		//name = ID (LDTVariableAssignmentOperators value = LDTExpression | LDTVariableAssignmentShorthandOperators)
		public Group getGroup() { return cGroup; }

		//name = ID
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_0_0() { return cNameIDTerminalRuleCall_0_0; }

		//(LDTVariableAssignmentOperators value = LDTExpression | LDTVariableAssignmentShorthandOperators)
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//LDTVariableAssignmentOperators value = LDTExpression
		public Group getGroup_1_0() { return cGroup_1_0; }

		//LDTVariableAssignmentOperators
		public RuleCall getLDTVariableAssignmentOperatorsParserRuleCall_1_0_0() { return cLDTVariableAssignmentOperatorsParserRuleCall_1_0_0; }

		//value = LDTExpression
		public Assignment getValueAssignment_1_0_1() { return cValueAssignment_1_0_1; }

		//LDTExpression
		public RuleCall getValueLDTExpressionParserRuleCall_1_0_1_0() { return cValueLDTExpressionParserRuleCall_1_0_1_0; }

		//LDTVariableAssignmentShorthandOperators
		public RuleCall getLDTVariableAssignmentShorthandOperatorsParserRuleCall_1_1() { return cLDTVariableAssignmentShorthandOperatorsParserRuleCall_1_1; }
	}
	/**
	 * The body is only an alternatives of six keywords, at positions 0 to 5 in the order '=',
	 * '+=', '-=', '*=', '/=', '%='. The calling rule does not assign it.
	 */
	public class LDTVariableAssignmentOperatorsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTVariableAssignmentOperators");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		/**
		 * '=' appears here and also as a comparison operator in the comparison finder. The two are
		 * separate keyword objects.
		 */
		private final Keyword cEqualsSignKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cPlusSignEqualsSignKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cHyphenMinusEqualsSignKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cAsteriskEqualsSignKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		private final Keyword cSolidusEqualsSignKeyword_4 = (Keyword)cAlternatives.eContents().get(4);
		private final Keyword cPercentSignEqualsSignKeyword_5 = (Keyword)cAlternatives.eContents().get(5);
		
		//LDTVariableAssignmentOperators:
		//	'=' | '+=' | '-=' | '*=' | '/=' | '%=';
		@Override public ParserRule getRule() { return rule; }

		//'=' | '+=' | '-=' | '*=' | '/=' | '%='
		public Alternatives getAlternatives() { return cAlternatives; }

		//'='
		public Keyword getEqualsSignKeyword_0() { return cEqualsSignKeyword_0; }

		//'+='
		public Keyword getPlusSignEqualsSignKeyword_1() { return cPlusSignEqualsSignKeyword_1; }

		//'-='
		public Keyword getHyphenMinusEqualsSignKeyword_2() { return cHyphenMinusEqualsSignKeyword_2; }

		//'*='
		public Keyword getAsteriskEqualsSignKeyword_3() { return cAsteriskEqualsSignKeyword_3; }

		//'/='
		public Keyword getSolidusEqualsSignKeyword_4() { return cSolidusEqualsSignKeyword_4; }

		//'%='
		public Keyword getPercentSignEqualsSignKeyword_5() { return cPercentSignEqualsSignKeyword_5; }
	}
	/**
	 * Two keyword alternatives: '++' at 0 and '--' at 1. The linker content rule lists the same
	 * spellings at positions 47 and 48.
	 */
	public class LDTVariableAssignmentShorthandOperatorsElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTVariableAssignmentShorthandOperators");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cPlusSignPlusSignKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cHyphenMinusHyphenMinusKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		
		//LDTVariableAssignmentShorthandOperators:
		//	'++' | '--';
		@Override public ParserRule getRule() { return rule; }

		//'++' | '--'
		public Alternatives getAlternatives() { return cAlternatives; }

		//'++'
		public Keyword getPlusSignPlusSignKeyword_0() { return cPlusSignPlusSignKeyword_0; }

		//'--'
		public Keyword getHyphenMinusHyphenMinusKeyword_1() { return cHyphenMinusHyphenMinusKeyword_1; }
	}
	/**
	 * A five-part group: the name keyword at 0, the var ID at 1, the optional namespace group at
	 * 2, '>' at 3, and a closing 'assign' keyword at 4. The opening and closing keywords spell the
	 * same word but are separate objects, reached with getNameAssignKeyword_0_0 and
	 * getAssignKeyword_4.
	 */
	public class LDTAssignDirectiveForm2Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTAssignDirectiveForm2");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final Keyword cNameAssignKeyword_0_0 = (Keyword)cNameAssignment_0.eContents().get(0);
		/**
		 * Unlike form 1, this stores one bare ID in var, with no operator and no value.
		 */
		private final Assignment cVarAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cVarIDTerminalRuleCall_1_0 = (RuleCall)cVarAssignment_1.eContents().get(0);
		/**
		 * The namespace group has the same inner layout as form 1's: 'in' at 0 and the namespace
		 * assignment at 1, with its ID call at 2_1_0.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cInKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final Assignment cNamespaceAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cNamespaceIDTerminalRuleCall_2_1_0 = (RuleCall)cNamespaceAssignment_2_1.eContents().get(0);
		private final Keyword cGreaterThanSignKeyword_3 = (Keyword)cGroup.eContents().get(3);
		/**
		 * The closing 'assign' is the last child, at position 4. Form 1's finder has nothing past
		 * position 3.
		 */
		private final Keyword cAssignKeyword_4 = (Keyword)cGroup.eContents().get(4);
		
		//LDTAssignDirectiveForm2:
		//	name = 'assign' var = ID ("in" namespace = ID)? ">" 'assign';
		@Override public ParserRule getRule() { return rule; }

		//name = 'assign' var = ID ("in" namespace = ID)? ">" 'assign'
		public Group getGroup() { return cGroup; }

		//name = 'assign'
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//'assign'
		public Keyword getNameAssignKeyword_0_0() { return cNameAssignKeyword_0_0; }

		//var = ID
		public Assignment getVarAssignment_1() { return cVarAssignment_1; }

		//ID
		public RuleCall getVarIDTerminalRuleCall_1_0() { return cVarIDTerminalRuleCall_1_0; }

		//("in" namespace = ID)?
		public Group getGroup_2() { return cGroup_2; }

		//"in"
		public Keyword getInKeyword_2_0() { return cInKeyword_2_0; }

		//namespace = ID
		public Assignment getNamespaceAssignment_2_1() { return cNamespaceAssignment_2_1; }

		//ID
		public RuleCall getNamespaceIDTerminalRuleCall_2_1_0() { return cNamespaceIDTerminalRuleCall_2_1_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_3() { return cGreaterThanSignKeyword_3; }

		//'assign'
		public Keyword getAssignKeyword_4() { return cAssignKeyword_4; }
	}
	/**
	 * A six-part group: the name keyword at 0, the path at 1, three option groups at 2, 3 and 4,
	 * and '>' at 5. Each option group has the same three parts: its option keyword at 0, '=' at 1,
	 * and an assignment at 2 whose call parses an expression.
	 */
	public class LDTIncludeDirectiveElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTIncludeDirective");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final Keyword cNameIncludeKeyword_0_0 = (Keyword)cNameAssignment_0.eContents().get(0);
		private final Assignment cPathAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The path is a full expression, not a STRING terminal, so any form the expression rules
		 * accept can appear here.
		 */
		private final RuleCall cPathLDTExpressionParserRuleCall_1_0 = (RuleCall)cPathAssignment_1.eContents().get(0);
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cEncodingKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final Keyword cEqualsSignKeyword_2_1 = (Keyword)cGroup_2.eContents().get(1);
		private final Assignment cEncodingAssignment_2_2 = (Assignment)cGroup_2.eContents().get(2);
		/**
		 * Example: the encoding value call is child 0 of child 2 of group 2, hence _2_2_0. The
		 * parse and ignore_missing calls follow the same pattern with group numbers 3 and 4.
		 */
		private final RuleCall cEncodingLDTExpressionParserRuleCall_2_2_0 = (RuleCall)cEncodingAssignment_2_2.eContents().get(0);
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		/**
		 * The parse group repeats the encoding group's shape one position later. Its '=' keyword
		 * is a separate object from the encoding group's '='.
		 */
		private final Keyword cParseKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Keyword cEqualsSignKeyword_3_1 = (Keyword)cGroup_3.eContents().get(1);
		private final Assignment cParseAssignment_3_2 = (Assignment)cGroup_3.eContents().get(2);
		private final RuleCall cParseLDTExpressionParserRuleCall_3_2_0 = (RuleCall)cParseAssignment_3_2.eContents().get(0);
		private final Group cGroup_4 = (Group)cGroup.eContents().get(4);
		/**
		 * The ignore_missing keyword and its assignment share a name, told apart only by type,
		 * Keyword or Assignment.
		 */
		private final Keyword cIgnore_missingKeyword_4_0 = (Keyword)cGroup_4.eContents().get(0);
		private final Keyword cEqualsSignKeyword_4_1 = (Keyword)cGroup_4.eContents().get(1);
		private final Assignment cIgnore_missingAssignment_4_2 = (Assignment)cGroup_4.eContents().get(2);
		private final RuleCall cIgnore_missingLDTExpressionParserRuleCall_4_2_0 = (RuleCall)cIgnore_missingAssignment_4_2.eContents().get(0);
		/**
		 * '>' ends the directive at position 5, after all three option groups.
		 */
		private final Keyword cGreaterThanSignKeyword_5 = (Keyword)cGroup.eContents().get(5);
		
		//LDTIncludeDirective:
		//	name='include' path=LDTExpression("encoding" "=" encoding=LDTExpression)? ("parse" "=" parse=LDTExpression)? (
		//	"ignore_missing" "=" ignore_missing=LDTExpression)? ">";
		@Override public ParserRule getRule() { return rule; }

		//name='include' path=LDTExpression("encoding" "=" encoding=LDTExpression)? ("parse" "=" parse=LDTExpression)? (
		//"ignore_missing" "=" ignore_missing=LDTExpression)? ">"
		public Group getGroup() { return cGroup; }

		//name='include'
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//'include'
		public Keyword getNameIncludeKeyword_0_0() { return cNameIncludeKeyword_0_0; }

		//path=LDTExpression
		public Assignment getPathAssignment_1() { return cPathAssignment_1; }

		//LDTExpression
		public RuleCall getPathLDTExpressionParserRuleCall_1_0() { return cPathLDTExpressionParserRuleCall_1_0; }

		//("encoding" "=" encoding=LDTExpression)?
		public Group getGroup_2() { return cGroup_2; }

		//"encoding"
		public Keyword getEncodingKeyword_2_0() { return cEncodingKeyword_2_0; }

		//"="
		public Keyword getEqualsSignKeyword_2_1() { return cEqualsSignKeyword_2_1; }

		//encoding=LDTExpression
		public Assignment getEncodingAssignment_2_2() { return cEncodingAssignment_2_2; }

		//LDTExpression
		public RuleCall getEncodingLDTExpressionParserRuleCall_2_2_0() { return cEncodingLDTExpressionParserRuleCall_2_2_0; }

		//("parse" "=" parse=LDTExpression)?
		public Group getGroup_3() { return cGroup_3; }

		//"parse"
		public Keyword getParseKeyword_3_0() { return cParseKeyword_3_0; }

		//"="
		public Keyword getEqualsSignKeyword_3_1() { return cEqualsSignKeyword_3_1; }

		//parse=LDTExpression
		public Assignment getParseAssignment_3_2() { return cParseAssignment_3_2; }

		//LDTExpression
		public RuleCall getParseLDTExpressionParserRuleCall_3_2_0() { return cParseLDTExpressionParserRuleCall_3_2_0; }

		//("ignore_missing" "=" ignore_missing=LDTExpression)?
		public Group getGroup_4() { return cGroup_4; }

		//"ignore_missing"
		public Keyword getIgnore_missingKeyword_4_0() { return cIgnore_missingKeyword_4_0; }

		//"="
		public Keyword getEqualsSignKeyword_4_1() { return cEqualsSignKeyword_4_1; }

		//ignore_missing=LDTExpression
		public Assignment getIgnore_missingAssignment_4_2() { return cIgnore_missingAssignment_4_2; }

		//LDTExpression
		public RuleCall getIgnore_missingLDTExpressionParserRuleCall_4_2_0() { return cIgnore_missingLDTExpressionParserRuleCall_4_2_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_5() { return cGreaterThanSignKeyword_5; }
	}
	/**
	 * An eight-part group: the name keyword at 0, the sequence expression at 1, 'as' at 2, the
	 * item ID at 3, '>' at 4, the first body at 5, an else group at 6, and the closing 'list'
	 * keyword at 7.
	 */
	public class LDTListDirectiveForm1Elements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTListDirectiveForm1");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final Keyword cNameListKeyword_0_0 = (Keyword)cNameAssignment_0.eContents().get(0);
		private final Assignment cSequenceAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cSequenceLDTExpressionParserRuleCall_1_0 = (RuleCall)cSequenceAssignment_1.eContents().get(0);
		/**
		 * This 'as' keyword is a different object from the 'as' the linker content finder holds at
		 * position 37, though both have the same text.
		 */
		private final Keyword cAsKeyword_2 = (Keyword)cGroup.eContents().get(2);
		private final Assignment cItemAssignment_3 = (Assignment)cGroup.eContents().get(3);
		/**
		 * The loop variable is a bare ID stored in item. It is not an expression, unlike the
		 * sequence.
		 */
		private final RuleCall cItemIDTerminalRuleCall_3_0 = (RuleCall)cItemAssignment_3.eContents().get(0);
		private final Keyword cGreaterThanSignKeyword_4 = (Keyword)cGroup.eContents().get(4);
		private final Assignment cPart1Assignment_5 = (Assignment)cGroup.eContents().get(5);
		private final RuleCall cPart1LDTMultipleDirectivesParserRuleCall_5_0 = (RuleCall)cPart1Assignment_5.eContents().get(0);
		/**
		 * The else group has 'else' at 0 and the second body at 1. This 'else' is a keyword inside
		 * the list rule, not a call to LDTElseDirective, so it has no name assignment.
		 */
		private final Group cGroup_6 = (Group)cGroup.eContents().get(6);
		private final Keyword cElseKeyword_6_0 = (Keyword)cGroup_6.eContents().get(0);
		private final Assignment cPart2Assignment_6_1 = (Assignment)cGroup_6.eContents().get(1);
		private final RuleCall cPart2LDTMultipleDirectivesParserRuleCall_6_1_0 = (RuleCall)cPart2Assignment_6_1.eContents().get(0);
		/**
		 * The closing 'list' at position 7 is reached with getListKeyword_7; the opening one is
		 * getNameListKeyword_0_0.
		 */
		private final Keyword cListKeyword_7 = (Keyword)cGroup.eContents().get(7);
		
		//LDTListDirectiveForm1:
		//	name='list' sequence=LDTExpression "as" item=ID ">" part1=LDTMultipleDirectives ('else' part2=LDTMultipleDirectives)?
		//	'list';
		@Override public ParserRule getRule() { return rule; }

		//name='list' sequence=LDTExpression "as" item=ID ">" part1=LDTMultipleDirectives ('else' part2=LDTMultipleDirectives)?
		//'list'
		public Group getGroup() { return cGroup; }

		//name='list'
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//'list'
		public Keyword getNameListKeyword_0_0() { return cNameListKeyword_0_0; }

		//sequence=LDTExpression
		public Assignment getSequenceAssignment_1() { return cSequenceAssignment_1; }

		//LDTExpression
		public RuleCall getSequenceLDTExpressionParserRuleCall_1_0() { return cSequenceLDTExpressionParserRuleCall_1_0; }

		//"as"
		public Keyword getAsKeyword_2() { return cAsKeyword_2; }

		//item=ID
		public Assignment getItemAssignment_3() { return cItemAssignment_3; }

		//ID
		public RuleCall getItemIDTerminalRuleCall_3_0() { return cItemIDTerminalRuleCall_3_0; }

		//">"
		public Keyword getGreaterThanSignKeyword_4() { return cGreaterThanSignKeyword_4; }

		//part1=LDTMultipleDirectives
		public Assignment getPart1Assignment_5() { return cPart1Assignment_5; }

		//LDTMultipleDirectives
		public RuleCall getPart1LDTMultipleDirectivesParserRuleCall_5_0() { return cPart1LDTMultipleDirectivesParserRuleCall_5_0; }

		//('else' part2=LDTMultipleDirectives)?
		public Group getGroup_6() { return cGroup_6; }

		//'else'
		public Keyword getElseKeyword_6_0() { return cElseKeyword_6_0; }

		//part2=LDTMultipleDirectives
		public Assignment getPart2Assignment_6_1() { return cPart2Assignment_6_1; }

		//LDTMultipleDirectives
		public RuleCall getPart2LDTMultipleDirectivesParserRuleCall_6_1_0() { return cPart2LDTMultipleDirectivesParserRuleCall_6_1_0; }

		//'list'
		public Keyword getListKeyword_7() { return cListKeyword_7; }
	}
	
	/**
	 * The entry rule's body is one rule call at position 1, with no group or alternatives, so the
	 * field is cast straight to RuleCall. Every directive that takes an expression calls this
	 * rule, not a lower level.
	 */
	public class LDTExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTExpression");
		/**
		 * The call passes control to the top of the precedence chain, the member-of rule.
		 */
		private final RuleCall cLDTMemeberOfExpressionParserRuleCall = (RuleCall)rule.eContents().get(1);
		
		
		//LDTExpression:
		//	LDTMemeberOfExpression;
		@Override public ParserRule getRule() { return rule; }

		//LDTMemeberOfExpression
		public RuleCall getLDTMemeberOfExpressionParserRuleCall() { return cLDTMemeberOfExpressionParserRuleCall; }
	}
	/**
	 * The top of the precedence chain: an Or expression at 0, then a group at 1. In that group the
	 * action at 1_0 wraps the object parsed so far as left of a new node, followed by '?' and a
	 * right operand parsed by this same rule. Example: for 'a ? b', a is parsed first, the action
	 * makes a new node with left a, and b becomes rightOperand.
	 */
	public class LDTMemeberOfExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMemeberOfExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cLDTOrExpressionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * The assigned action sets left to the current object before '?' is consumed. Without it,
		 * the left side would be lost when the new node replaces current.
		 */
		private final Action cLDTMemeberOfExpressionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Keyword cQuestionMarkKeyword_1_1 = (Keyword)cGroup_1.eContents().get(1);
		private final Assignment cRightOperandAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		/**
		 * The right operand calls this rule again, so chains nest to the right. Example: 'a ? b ?
		 * c' gives left a and a right operand whose own left is b and whose right operand is c.
		 */
		private final RuleCall cRightOperandLDTMemeberOfExpressionParserRuleCall_1_2_0 = (RuleCall)cRightOperandAssignment_1_2.eContents().get(0);
		
		//LDTMemeberOfExpression:
		//	LDTOrExpression ({LDTMemeberOfExpression.left=current} "?" rightOperand=LDTMemeberOfExpression)*;
		@Override public ParserRule getRule() { return rule; }

		//LDTOrExpression ({LDTMemeberOfExpression.left=current} "?" rightOperand=LDTMemeberOfExpression)*
		public Group getGroup() { return cGroup; }

		//LDTOrExpression
		public RuleCall getLDTOrExpressionParserRuleCall_0() { return cLDTOrExpressionParserRuleCall_0; }

		//({LDTMemeberOfExpression.left=current} "?" rightOperand=LDTMemeberOfExpression)*
		public Group getGroup_1() { return cGroup_1; }

		//{LDTMemeberOfExpression.left=current}
		public Action getLDTMemeberOfExpressionLeftAction_1_0() { return cLDTMemeberOfExpressionLeftAction_1_0; }

		//"?"
		public Keyword getQuestionMarkKeyword_1_1() { return cQuestionMarkKeyword_1_1; }

		//rightOperand=LDTMemeberOfExpression
		public Assignment getRightOperandAssignment_1_2() { return cRightOperandAssignment_1_2; }

		//LDTMemeberOfExpression
		public RuleCall getRightOperandLDTMemeberOfExpressionParserRuleCall_1_2_0() { return cRightOperandLDTMemeberOfExpressionParserRuleCall_1_2_0; }
	}
	/**
	 * An And expression at 0, then the action at 1_0, op at 1_1 over '||' and '|', and the right
	 * operand at 1_2 parsed by the And rule. Because both sides are And expressions, And groups
	 * its operands before Or.
	 */
	public class LDTOrExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTOrExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cLDTAndExpressionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cLDTOrExpressionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		/**
		 * op receives whichever spelling matched, '||' at 1_1_0_0 or '|' at 1_1_0_1, so code
		 * reading op sees the literal text.
		 */
		private final Keyword cOpVerticalLineVerticalLineKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpVerticalLineKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		/**
		 * The right side here is named rightOperand, as in the member-of rule. The And,
		 * comparison, addition and multiplication rules name it right.
		 */
		private final Assignment cRightOperandAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightOperandLDTAndExpressionParserRuleCall_1_2_0 = (RuleCall)cRightOperandAssignment_1_2.eContents().get(0);
		
		//LDTOrExpression: // x || y
		//	LDTAndExpression ({LDTOrExpression.left=current} op=('||' | '|') rightOperand=LDTAndExpression)?;
		@Override public ParserRule getRule() { return rule; }

		//LDTAndExpression ({LDTOrExpression.left=current} op=('||' | '|') rightOperand=LDTAndExpression)?
		public Group getGroup() { return cGroup; }

		//LDTAndExpression
		public RuleCall getLDTAndExpressionParserRuleCall_0() { return cLDTAndExpressionParserRuleCall_0; }

		//({LDTOrExpression.left=current} op=('||' | '|') rightOperand=LDTAndExpression)?
		public Group getGroup_1() { return cGroup_1; }

		//{LDTOrExpression.left=current}
		public Action getLDTOrExpressionLeftAction_1_0() { return cLDTOrExpressionLeftAction_1_0; }

		//op=('||' | '|')
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//('||' | '|')
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//'||'
		public Keyword getOpVerticalLineVerticalLineKeyword_1_1_0_0() { return cOpVerticalLineVerticalLineKeyword_1_1_0_0; }

		//'|'
		public Keyword getOpVerticalLineKeyword_1_1_0_1() { return cOpVerticalLineKeyword_1_1_0_1; }

		//rightOperand=LDTAndExpression
		public Assignment getRightOperandAssignment_1_2() { return cRightOperandAssignment_1_2; }

		//LDTAndExpression
		public RuleCall getRightOperandLDTAndExpressionParserRuleCall_1_2_0() { return cRightOperandLDTAndExpressionParserRuleCall_1_2_0; }
	}
	/**
	 * The same shape as the Or rule one level down: a comparison expression at 0, then the action,
	 * op over '&&' and '&', and right parsed by the comparison rule. Comparisons are thus grouped
	 * before && or & joins them.
	 */
	public class LDTAndExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTAndExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cLDTComparisionExpressionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cLDTAndExpressionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		/**
		 * '&&' is at 1_1_0_0 and '&' at 1_1_0_1; op stores the spelling as written.
		 */
		private final Keyword cOpAmpersandAmpersandKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpAmpersandKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightLDTComparisionExpressionParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//LDTAndExpression: //  x && y
		//	LDTComparisionExpression ({LDTAndExpression.left=current} op=('&&' | '&') right=LDTComparisionExpression)?;
		@Override public ParserRule getRule() { return rule; }

		//LDTComparisionExpression ({LDTAndExpression.left=current} op=('&&' | '&') right=LDTComparisionExpression)?
		public Group getGroup() { return cGroup; }

		//LDTComparisionExpression
		public RuleCall getLDTComparisionExpressionParserRuleCall_0() { return cLDTComparisionExpressionParserRuleCall_0; }

		//({LDTAndExpression.left=current} op=('&&' | '&') right=LDTComparisionExpression)?
		public Group getGroup_1() { return cGroup_1; }

		//{LDTAndExpression.left=current}
		public Action getLDTAndExpressionLeftAction_1_0() { return cLDTAndExpressionLeftAction_1_0; }

		//op=('&&' | '&')
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//'&&' | '&'
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//'&&'
		public Keyword getOpAmpersandAmpersandKeyword_1_1_0_0() { return cOpAmpersandAmpersandKeyword_1_1_0_0; }

		//'&'
		public Keyword getOpAmpersandKeyword_1_1_0_1() { return cOpAmpersandKeyword_1_1_0_1; }

		//right=LDTComparisionExpression
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//LDTComparisionExpression
		public RuleCall getRightLDTComparisionExpressionParserRuleCall_1_2_0() { return cRightLDTComparisionExpressionParserRuleCall_1_2_0; }
	}
	/**
	 * A comparison compares two addition expressions, with seven operator keywords at 1_1_0_0 to
	 * 1_1_0_6: '==', '=', '!=', 'gt', 'lt', 'lte', 'gte'. Both '==' and '=' are listed, and op
	 * keeps whichever was written.
	 */
	public class LDTComparisionExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTComparisionExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cLDTAdditionExpressionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cLDTComparisionExpressionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpEqualsSignEqualsSignKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpEqualsSignKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Keyword cOpExclamationMarkEqualsSignKeyword_1_1_0_2 = (Keyword)cOpAlternatives_1_1_0.eContents().get(2);
		/**
		 * Relational comparisons use the words 'gt', 'lt', 'lte' and 'gte', not symbols. So the
		 * '>' that closes directive heads is not among these operator keywords.
		 */
		private final Keyword cOpGtKeyword_1_1_0_3 = (Keyword)cOpAlternatives_1_1_0.eContents().get(3);
		private final Keyword cOpLtKeyword_1_1_0_4 = (Keyword)cOpAlternatives_1_1_0.eContents().get(4);
		private final Keyword cOpLteKeyword_1_1_0_5 = (Keyword)cOpAlternatives_1_1_0.eContents().get(5);
		private final Keyword cOpGteKeyword_1_1_0_6 = (Keyword)cOpAlternatives_1_1_0.eContents().get(6);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		/**
		 * Both sides are addition expressions. Example: in 'a + 1 gt b', a + 1 is parsed fully as
		 * left before 'gt' is read.
		 */
		private final RuleCall cRightLDTAdditionExpressionParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//LDTComparisionExpression: //   x gt y
		//	LDTAdditionExpression ({LDTComparisionExpression.left=current} op=('==' | '=' | '!=' | 'gt' | 'lt' | 'lte' | 'gte')
		//	right=LDTAdditionExpression)?;
		@Override public ParserRule getRule() { return rule; }

		//LDTAdditionExpression ({LDTComparisionExpression.left=current} op=('==' | '=' | '!=' | 'gt' | 'lt' | 'lte' | 'gte')
		//right=LDTAdditionExpression)?
		public Group getGroup() { return cGroup; }

		//LDTAdditionExpression
		public RuleCall getLDTAdditionExpressionParserRuleCall_0() { return cLDTAdditionExpressionParserRuleCall_0; }

		//({LDTComparisionExpression.left=current} op=('==' | '=' | '!=' | 'gt' | 'lt' | 'lte' | 'gte') right=
		//LDTAdditionExpression)?
		public Group getGroup_1() { return cGroup_1; }

		//{LDTComparisionExpression.left=current}
		public Action getLDTComparisionExpressionLeftAction_1_0() { return cLDTComparisionExpressionLeftAction_1_0; }

		//op=('==' | '=' | '!=' | 'gt' | 'lt' | 'lte' | 'gte')
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//'==' | '=' | '!=' | 'gt' | 'lt' | 'lte' | 'gte'
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//'=='
		public Keyword getOpEqualsSignEqualsSignKeyword_1_1_0_0() { return cOpEqualsSignEqualsSignKeyword_1_1_0_0; }

		//'='
		public Keyword getOpEqualsSignKeyword_1_1_0_1() { return cOpEqualsSignKeyword_1_1_0_1; }

		//'!='
		public Keyword getOpExclamationMarkEqualsSignKeyword_1_1_0_2() { return cOpExclamationMarkEqualsSignKeyword_1_1_0_2; }

		//'gt'
		public Keyword getOpGtKeyword_1_1_0_3() { return cOpGtKeyword_1_1_0_3; }

		//'lt'
		public Keyword getOpLtKeyword_1_1_0_4() { return cOpLtKeyword_1_1_0_4; }

		//'lte'
		public Keyword getOpLteKeyword_1_1_0_5() { return cOpLteKeyword_1_1_0_5; }

		//'gte'
		public Keyword getOpGteKeyword_1_1_0_6() { return cOpGteKeyword_1_1_0_6; }

		//right=LDTAdditionExpression
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//LDTAdditionExpression
		public RuleCall getRightLDTAdditionExpressionParserRuleCall_1_2_0() { return cRightLDTAdditionExpressionParserRuleCall_1_2_0; }
	}
	/**
	 * A multiplication expression at 0, then the action, op over '+' at 1_1_0_0 and '-' at
	 * 1_1_0_1, and right parsed by the multiplication rule. Example: 'a + b * c' parses a as left,
	 * and b * c together as right.
	 */
	public class LDTAdditionExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTAdditionExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cLDTMultiplicationExpressionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * As at every binary level, the assigned action at 1_0 makes the object parsed so far the
		 * left of a new addition node.
		 */
		private final Action cLDTAdditionExpressionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpPlusSignKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpHyphenMinusKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightLDTMultiplicationExpressionParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//LDTAdditionExpression:
		//	LDTMultiplicationExpression ({LDTAdditionExpression.left=current} op=('+' | '-') right=LDTMultiplicationExpression)?;
		@Override public ParserRule getRule() { return rule; }

		//LDTMultiplicationExpression ({LDTAdditionExpression.left=current} op=('+' | '-') right=LDTMultiplicationExpression)?
		public Group getGroup() { return cGroup; }

		//LDTMultiplicationExpression
		public RuleCall getLDTMultiplicationExpressionParserRuleCall_0() { return cLDTMultiplicationExpressionParserRuleCall_0; }

		//({LDTAdditionExpression.left=current} op=('+' | '-') right=LDTMultiplicationExpression)?
		public Group getGroup_1() { return cGroup_1; }

		//{LDTAdditionExpression.left=current}
		public Action getLDTAdditionExpressionLeftAction_1_0() { return cLDTAdditionExpressionLeftAction_1_0; }

		//op=('+' | '-')
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//'+' | '-'
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//'+'
		public Keyword getOpPlusSignKeyword_1_1_0_0() { return cOpPlusSignKeyword_1_1_0_0; }

		//'-'
		public Keyword getOpHyphenMinusKeyword_1_1_0_1() { return cOpHyphenMinusKeyword_1_1_0_1; }

		//right=LDTMultiplicationExpression
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//LDTMultiplicationExpression
		public RuleCall getRightLDTMultiplicationExpressionParserRuleCall_1_2_0() { return cRightLDTMultiplicationExpressionParserRuleCall_1_2_0; }
	}
	/**
	 * Both operands call the missing-value rule, so 'x?? * 2' applies '??' to x before
	 * multiplying. The operators '*', '/' and '%' sit at 1_1_0_0 to 1_1_0_2.
	 */
	public class LDTMultiplicationExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMultiplicationExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cLDTMissingValueExpressionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * The action comes first in the group, before op, so the new node exists with left set by
		 * the time op and right are assigned.
		 */
		private final Action cLDTMultiplicationExpressionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpAsteriskKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpSolidusKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Keyword cOpPercentSignKeyword_1_1_0_2 = (Keyword)cOpAlternatives_1_1_0.eContents().get(2);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightLDTMissingValueExpressionParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		//LDTMultiplicationExpression:
		//	LDTMissingValueExpression ({LDTMultiplicationExpression.left=current} op=('*' | '/' | '%') right=
		//	LDTMissingValueExpression)?;
		@Override public ParserRule getRule() { return rule; }

		//LDTMissingValueExpression ({LDTMultiplicationExpression.left=current} op=('*' | '/' | '%') right=
		//LDTMissingValueExpression)?
		public Group getGroup() { return cGroup; }

		//LDTMissingValueExpression
		public RuleCall getLDTMissingValueExpressionParserRuleCall_0() { return cLDTMissingValueExpressionParserRuleCall_0; }

		//({LDTMultiplicationExpression.left=current} op=('*' | '/' | '%') right=
		//LDTMissingValueExpression)?
		public Group getGroup_1() { return cGroup_1; }

		//{LDTMultiplicationExpression.left=current}
		public Action getLDTMultiplicationExpressionLeftAction_1_0() { return cLDTMultiplicationExpressionLeftAction_1_0; }

		//op=('*' | '/' | '%')
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//'*' | '/' | '%'
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//'*'
		public Keyword getOpAsteriskKeyword_1_1_0_0() { return cOpAsteriskKeyword_1_1_0_0; }

		//'/'
		public Keyword getOpSolidusKeyword_1_1_0_1() { return cOpSolidusKeyword_1_1_0_1; }

		//'%'
		public Keyword getOpPercentSignKeyword_1_1_0_2() { return cOpPercentSignKeyword_1_1_0_2; }

		//right=LDTMissingValueExpression
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//LDTMissingValueExpression
		public RuleCall getRightLDTMissingValueExpressionParserRuleCall_1_2_0() { return cRightLDTMissingValueExpressionParserRuleCall_1_2_0; }
	}
	/**
	 * A postfix rule: a unary expression at 0, then a group at 1 holding only the action and the
	 * '??' keyword, with no right side. Example: for 'x??', x is parsed, the action builds a new
	 * node with left x, and '??' is consumed. Without '??', the result is just x's own object.
	 */
	public class LDTMissingValueExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTMissingValueExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cLDTUnaryExpressionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cLDTMissingValueExpressionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		/**
		 * '??' is one keyword, distinct from the single '?' of the member-of rule. The postfix
		 * node's only feature is left.
		 */
		private final Keyword cQuestionMarkQuestionMarkKeyword_1_1 = (Keyword)cGroup_1.eContents().get(1);
		
		//LDTMissingValueExpression: //   x??
		//	LDTUnaryExpression ({LDTMissingValueExpression.left=current} '??')?;
		@Override public ParserRule getRule() { return rule; }

		//LDTUnaryExpression ({LDTMissingValueExpression.left=current} '??')?
		public Group getGroup() { return cGroup; }

		//LDTUnaryExpression
		public RuleCall getLDTUnaryExpressionParserRuleCall_0() { return cLDTUnaryExpressionParserRuleCall_0; }

		//({LDTMissingValueExpression.left=current} '??')?
		public Group getGroup_1() { return cGroup_1; }

		//{LDTMissingValueExpression.left=current}
		public Action getLDTMissingValueExpressionLeftAction_1_0() { return cLDTMissingValueExpressionLeftAction_1_0; }

		//'??'
		public Keyword getQuestionMarkQuestionMarkKeyword_1_1() { return cQuestionMarkQuestionMarkKeyword_1_1; }
	}
	/**
	 * An alternatives of two branches. Branch 0 is a group: an action creating a unary node, op
	 * over '!' and '-', and an operand parsed by this same rule. Branch 1 hands off to the atomic
	 * rule. Example: '!-x' gives op '!' with an operand whose op is '-' and whose operand is x.
	 */
	public class LDTUnaryExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTUnaryExpression");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		/**
		 * The action at 0_0 comes before op, so the unary object exists before its features are
		 * set. The atomic branch creates no unary node.
		 */
		private final Action cLDTUnaryExpressionAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cOpAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		private final Alternatives cOpAlternatives_0_1_0 = (Alternatives)cOpAssignment_0_1.eContents().get(0);
		private final Keyword cOpExclamationMarkKeyword_0_1_0_0 = (Keyword)cOpAlternatives_0_1_0.eContents().get(0);
		private final Keyword cOpHyphenMinusKeyword_0_1_0_1 = (Keyword)cOpAlternatives_0_1_0.eContents().get(1);
		private final Assignment cOperandAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		/**
		 * Because the operand calls this rule again, unary operators can stack before reaching an
		 * atomic expression.
		 */
		private final RuleCall cOperandLDTUnaryExpressionParserRuleCall_0_2_0 = (RuleCall)cOperandAssignment_0_2.eContents().get(0);
		/**
		 * Branch 1 is an unassigned call, so the atomic object itself becomes the result, not a
		 * unary wrapper around it.
		 */
		private final RuleCall cLDTAtomicExpressionParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//LDTUnaryExpression: //One element expression, unary operator
		//	{LDTUnaryExpression} op=('!' | '-') operand = LDTUnaryExpression | LDTAtomicExpression;
		@Override public ParserRule getRule() { return rule; }

		//{LDTUnaryExpression} op=('!' | '-') operand = LDTUnaryExpression | LDTAtomicExpression
		public Alternatives getAlternatives() { return cAlternatives; }

		//{LDTUnaryExpression} op=('!' | '-') operand = LDTUnaryExpression
		public Group getGroup_0() { return cGroup_0; }

		//{LDTUnaryExpression}
		public Action getLDTUnaryExpressionAction_0_0() { return cLDTUnaryExpressionAction_0_0; }

		//op=('!' | '-')
		public Assignment getOpAssignment_0_1() { return cOpAssignment_0_1; }

		//'!' | '-'
		public Alternatives getOpAlternatives_0_1_0() { return cOpAlternatives_0_1_0; }

		//'!'
		public Keyword getOpExclamationMarkKeyword_0_1_0_0() { return cOpExclamationMarkKeyword_0_1_0_0; }

		//'-'
		public Keyword getOpHyphenMinusKeyword_0_1_0_1() { return cOpHyphenMinusKeyword_0_1_0_1; }

		//operand = LDTUnaryExpression
		public Assignment getOperandAssignment_0_2() { return cOperandAssignment_0_2; }

		//LDTUnaryExpression
		public RuleCall getOperandLDTUnaryExpressionParserRuleCall_0_2_0() { return cOperandLDTUnaryExpressionParserRuleCall_0_2_0; }

		//LDTAtomicExpression
		public RuleCall getLDTAtomicExpressionParserRuleCall_1() { return cLDTAtomicExpressionParserRuleCall_1; }
	}	
	/**
	 * Seven alternatives, each an assignment to its own feature, value1 to value7: STRING, ID,
	 * INT, parenthesized, function call, vector access and sequence literal, at positions 0 to 6.
	 * Each branch fills a different feature, so a parse through one branch sets only that branch's
	 * feature.
	 */
	public class LDTAtomicExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTAtomicExpression");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cValue1Assignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final RuleCall cValue1STRINGTerminalRuleCall_0_0 = (RuleCall)cValue1Assignment_0.eContents().get(0);
		private final Assignment cValue2Assignment_1 = (Assignment)cAlternatives.eContents().get(1);
		/**
		 * value2 holds a plain ID. The function call and vector branches also begin with an ID, so
		 * the token after it, '(' or '[', separates branches 1, 4 and 5.
		 */
		private final RuleCall cValue2IDTerminalRuleCall_1_0 = (RuleCall)cValue2Assignment_1.eContents().get(0);
		private final Assignment cValue3Assignment_2 = (Assignment)cAlternatives.eContents().get(2);
		/**
		 * value3 is the only place among the expression rules where INT is called.
		 */
		private final RuleCall cValue3INTTerminalRuleCall_2_0 = (RuleCall)cValue3Assignment_2.eContents().get(0);
		private final Assignment cValue4Assignment_3 = (Assignment)cAlternatives.eContents().get(3);
		/**
		 * value4 holds a parenthesized expression's own object, not the inner expression directly.
		 * The inner one is reached through that object's exp feature.
		 */
		private final RuleCall cValue4LDTParenthesizeExpressionParserRuleCall_3_0 = (RuleCall)cValue4Assignment_3.eContents().get(0);
		private final Assignment cValue5Assignment_4 = (Assignment)cAlternatives.eContents().get(4);
		private final RuleCall cValue5LDTFuncCallExpressionParserRuleCall_4_0 = (RuleCall)cValue5Assignment_4.eContents().get(0);
		private final Assignment cValue6Assignment_5 = (Assignment)cAlternatives.eContents().get(5);
		/**
		 * value6 is an index access written as an ID followed by brackets, not a bracketed list.
		 */
		private final RuleCall cValue6LDTVectorExpressionParserRuleCall_5_0 = (RuleCall)cValue6Assignment_5.eContents().get(0);
		private final Assignment cValue7Assignment_6 = (Assignment)cAlternatives.eContents().get(6);
		/**
		 * value7 holds a bracketed list that starts with '[' directly. The vector branch puts '['
		 * after an ID instead.
		 */
		private final RuleCall cValue7LDSequenceValueParserRuleCall_6_0 = (RuleCall)cValue7Assignment_6.eContents().get(0);
		
		//LDTAtomicExpression:
		//	value1 = STRING
		//| value2=ID
		//| value3=INT
		//| value4=LDTParenthesizeExpression
		//| value5=LDTFuncCallExpression
		//| value6=LDTVectorExpression
		//| value7=LDSequenceValue
		//;
		@Override public ParserRule getRule() { return rule; }

		//value1 = STRING
		//| value2=ID
		//| value3=INT
		//| value4=LDTParenthesizeExpression
		//| value5=LDTFuncCallExpression
		//| value6=LDTVectorExpression
		//| value7=LDSequenceValue
		public Alternatives getAlternatives() { return cAlternatives; }

		//value1 = STRING
		public Assignment getValue1Assignment_0() { return cValue1Assignment_0; }

		//STRING
		public RuleCall getValue1STRINGTerminalRuleCall_0_0() { return cValue1STRINGTerminalRuleCall_0_0; }

		//value2=ID
		public Assignment getValue2Assignment_1() { return cValue2Assignment_1; }

		//ID
		public RuleCall getValue2IDTerminalRuleCall_1_0() { return cValue2IDTerminalRuleCall_1_0; }

		//value3=INT
		public Assignment getValue3Assignment_2() { return cValue3Assignment_2; }

		//INT
		public RuleCall getValue3INTTerminalRuleCall_2_0() { return cValue3INTTerminalRuleCall_2_0; }

		//value4=LDTParenthesizeExpression
		public Assignment getValue4Assignment_3() { return cValue4Assignment_3; }

		//LDTParenthesizeExpression
		public RuleCall getValue4LDTParenthesizeExpressionParserRuleCall_3_0() { return cValue4LDTParenthesizeExpressionParserRuleCall_3_0; }

		//value5=LDTFuncCallExpression
		public Assignment getValue5Assignment_4() { return cValue5Assignment_4; }

		//LDTFuncCallExpression
		public RuleCall getValue5LDTFuncCallExpressionParserRuleCall_4_0() { return cValue5LDTFuncCallExpressionParserRuleCall_4_0; }

		//value6=LDTVectorExpression
		public Assignment getValue6Assignment_5() { return cValue6Assignment_5; }

		//LDTVectorExpression
		public RuleCall getValue6LDTVectorExpressionParserRuleCall_5_0() { return cValue6LDTVectorExpressionParserRuleCall_5_0; }

		//value7=LDSequenceValue
		public Assignment getValue7Assignment_6() { return cValue7Assignment_6; }

		//LDSequenceValue
		public RuleCall getValue7LDSequenceValueParserRuleCall_6_0() { return cValue7LDSequenceValueParserRuleCall_6_0; }
	}
	
	/**
	 * A three-part group: '(' at 0, the exp assignment at 1 calling the expression entry rule, and
	 * ')' at 2. Going back to the top rule lets any operator level appear inside the parentheses.
	 */
	public class LDTParenthesizeExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTParenthesizeExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cLeftParenthesisKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cExpAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * Example: in '(a + b) * c', the addition a + b is stored in exp, and the parenthesized
		 * object becomes value4 of an atomic expression on the multiplication's left.
		 */
		private final RuleCall cExpLDTExpressionParserRuleCall_1_0 = (RuleCall)cExpAssignment_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_2 = (Keyword)cGroup.eContents().get(2);
		
		//LDTParenthesizeExpression: //  (expression)
		//	"(" exp = LDTExpression ")";
		@Override public ParserRule getRule() { return rule; }

		//"(" exp = LDTExpression ")"
		public Group getGroup() { return cGroup; }

		//"("
		public Keyword getLeftParenthesisKeyword_0() { return cLeftParenthesisKeyword_0; }

		//exp = LDTExpression
		public Assignment getExpAssignment_1() { return cExpAssignment_1; }

		//LDTExpression
		public RuleCall getExpLDTExpressionParserRuleCall_1_0() { return cExpLDTExpressionParserRuleCall_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_2() { return cRightParenthesisKeyword_2; }
	}
	/**
	 * The function name at 0 is an unassigned ID call, so the name is not stored as a feature of
	 * the call object. After it come '(' at 1, the first argument at 2, a repeated comma group at
	 * 3 and ')' at 4.
	 */
	public class LDTFuncCallExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTFuncCallExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cIDTerminalRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Keyword cLeftParenthesisKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cArgAssignment_2 = (Assignment)cGroup.eContents().get(2);
		/**
		 * The first argument has its own arg assignment, so a call with no arguments is not part
		 * of this group's layout: arg comes right after '('.
		 */
		private final RuleCall cArgLDTExpressionParserRuleCall_2_0 = (RuleCall)cArgAssignment_2.eContents().get(0);
		/**
		 * Group 3 holds ',' at 0 and more_args at 1. Each argument after the first goes through
		 * more_args, at path 3_1_0.
		 */
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Keyword cCommaKeyword_3_0 = (Keyword)cGroup_3.eContents().get(0);
		private final Assignment cMore_argsAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final RuleCall cMore_argsLDTExpressionParserRuleCall_3_1_0 = (RuleCall)cMore_argsAssignment_3_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_4 = (Keyword)cGroup.eContents().get(4);
		
		//LDTFuncCallExpression: // f( arg1, arg2, arg3)
		//	ID "(" arg=LDTExpression ("," more_args = LDTExpression)* ")";
		@Override public ParserRule getRule() { return rule; }

		//ID "(" arg=LDTExpression ("," more_args = LDTExpression)* ")"
		public Group getGroup() { return cGroup; }

		//ID
		public RuleCall getIDTerminalRuleCall_0() { return cIDTerminalRuleCall_0; }

		//"("
		public Keyword getLeftParenthesisKeyword_1() { return cLeftParenthesisKeyword_1; }

		//arg=LDTExpression
		public Assignment getArgAssignment_2() { return cArgAssignment_2; }

		//LDTExpression
		public RuleCall getArgLDTExpressionParserRuleCall_2_0() { return cArgLDTExpressionParserRuleCall_2_0; }

		//("," more_args = LDTExpression)*
		public Group getGroup_3() { return cGroup_3; }

		//","
		public Keyword getCommaKeyword_3_0() { return cCommaKeyword_3_0; }

		//more_args = LDTExpression
		public Assignment getMore_argsAssignment_3_1() { return cMore_argsAssignment_3_1; }

		//LDTExpression
		public RuleCall getMore_argsLDTExpressionParserRuleCall_3_1_0() { return cMore_argsLDTExpressionParserRuleCall_3_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_4() { return cRightParenthesisKeyword_4; }
	}
	
	public class LDTVectorExpressionElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDTVectorExpression");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The ID at 0 is unassigned here too, so only the index expression is stored, in exp at
		 * position 2, between '[' at 1 and ']' at 3.
		 */
		private final RuleCall cIDTerminalRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1 = (Keyword)cGroup.eContents().get(1);
		private final Assignment cExpAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cExpLDTExpressionParserRuleCall_2_0 = (RuleCall)cExpAssignment_2.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//LDTVectorExpression: // vec[ 10 ]
		//	ID "[" exp = LDTExpression "]";
		@Override public ParserRule getRule() { return rule; }

		//ID "[" exp = LDTExpression "]"
		public Group getGroup() { return cGroup; }

		//ID
		public RuleCall getIDTerminalRuleCall_0() { return cIDTerminalRuleCall_0; }

		//"["
		public Keyword getLeftSquareBracketKeyword_1() { return cLeftSquareBracketKeyword_1; }

		//exp = LDTExpression
		public Assignment getExpAssignment_2() { return cExpAssignment_2; }

		//LDTExpression
		public RuleCall getExpLDTExpressionParserRuleCall_2_0() { return cExpLDTExpressionParserRuleCall_2_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_3() { return cRightSquareBracketKeyword_3; }
	}
	
	/**
	 * A four-part group: '[' at 0, the first entry in value at 1, a group at 2 of ',' and a
	 * further entry, and ']' at 3. First and later entries use separate features, value and
	 * values, each over an ID-or-STRING alternatives. Example: for '[a, "b", c]', a goes to value
	 * and the rest go through values.
	 */
	public class LDSequenceValueElements extends AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.LDSequenceValue");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cLeftSquareBracketKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final Alternatives cValueAlternatives_1_0 = (Alternatives)cValueAssignment_1.eContents().get(0);
		/**
		 * ID is at 1_0_0 and STRING at 1_0_1. The same pair repeats for later entries at 2_1_0_0
		 * and 2_1_0_1, as separate objects.
		 */
		private final RuleCall cValueIDTerminalRuleCall_1_0_0 = (RuleCall)cValueAlternatives_1_0.eContents().get(0);
		private final RuleCall cValueSTRINGTerminalRuleCall_1_0_1 = (RuleCall)cValueAlternatives_1_0.eContents().get(1);
		/**
		 * The repeating group has ',' at 0 and the values assignment at 1. Its alternatives is
		 * child 0 of that assignment, at 2_1_0.
		 */
		private final Group cGroup_2 = (Group)cGroup.eContents().get(2);
		private final Keyword cCommaKeyword_2_0 = (Keyword)cGroup_2.eContents().get(0);
		private final Assignment cValuesAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final Alternatives cValuesAlternatives_2_1_0 = (Alternatives)cValuesAssignment_2_1.eContents().get(0);
		private final RuleCall cValuesIDTerminalRuleCall_2_1_0_0 = (RuleCall)cValuesAlternatives_2_1_0.eContents().get(0);
		private final RuleCall cValuesSTRINGTerminalRuleCall_2_1_0_1 = (RuleCall)cValuesAlternatives_2_1_0.eContents().get(1);
		private final Keyword cRightSquareBracketKeyword_3 = (Keyword)cGroup.eContents().get(3);
		
		//LDSequenceValue: // [name, "name2", s1, s2, ...] list of string / IDs
		//	"[" value = (ID | STRING) ("," values += (ID | STRING))* "]";
		@Override public ParserRule getRule() { return rule; }

		//"[" value = (ID | STRING) ("," values += (ID | STRING))* "]"
		public Group getGroup() { return cGroup; }

		//"["
		public Keyword getLeftSquareBracketKeyword_0() { return cLeftSquareBracketKeyword_0; }

		//value = (ID | STRING)
		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//(ID | STRING)
		public Alternatives getValueAlternatives_1_0() { return cValueAlternatives_1_0; }

		//ID
		public RuleCall getValueIDTerminalRuleCall_1_0_0() { return cValueIDTerminalRuleCall_1_0_0; }

		//STRING
		public RuleCall getValueSTRINGTerminalRuleCall_1_0_1() { return cValueSTRINGTerminalRuleCall_1_0_1; }

		//("," values += (ID | STRING))*
		public Group getGroup_2() { return cGroup_2; }

		//","
		public Keyword getCommaKeyword_2_0() { return cCommaKeyword_2_0; }

		//values += (ID | STRING)
		public Assignment getValuesAssignment_2_1() { return cValuesAssignment_2_1; }

		//(ID | STRING)
		public Alternatives getValuesAlternatives_2_1_0() { return cValuesAlternatives_2_1_0; }

		//ID
		public RuleCall getValuesIDTerminalRuleCall_2_1_0_0() { return cValuesIDTerminalRuleCall_2_1_0_0; }

		//STRING
		public RuleCall getValuesSTRINGTerminalRuleCall_2_1_0_1() { return cValuesSTRINGTerminalRuleCall_2_1_0_1; }

		//"]"
		public Keyword getRightSquareBracketKeyword_3() { return cRightSquareBracketKeyword_3; }
	}
	
	/**
	 * One finder per parser rule, each created in the constructor after the grammar is set. In
	 * this class the p prefix marks these finder fields and t marks the terminal rules below.
	 */
	private final ModelElements pModel;
	private final LDTMultipleDirectivesElements pLDTMultipleDirectives;
	private final LDTDirectiveElements pLDTDirective;
	private final LDTCommentElements pLDTComment;
	private final LDTLinkerContentElements pLDTLinkerContent;
	private final LDTIfDirectiveElements pLDTIfDirective;
	private final LDTElseIfDirectiveElements pLDTElseIfDirective;
	private final LDTElseDirectiveElements pLDTElseDirective;
	private final LDTAssignDirectiveForm1Elements pLDTAssignDirectiveForm1;
	private final LDTVariableAssignmentElements pLDTVariableAssignment;
	private final LDTAssignDirectiveForm2Elements pLDTAssignDirectiveForm2;
	private final LDTVariableAssignmentOperatorsElements pLDTVariableAssignmentOperators;
	private final LDTVariableAssignmentShorthandOperatorsElements pLDTVariableAssignmentShorthandOperators;
	private final LDTIncludeDirectiveElements pLDTIncludeDirective;
	private final LDTListDirectiveForm1Elements pLDTListDirectiveForm1;
	private final LDTExpressionElements pLDTExpression;
	private final LDTMemeberOfExpressionElements pLDTMemeberOfExpression;
	private final LDTOrExpressionElements pLDTOrExpression;
	private final LDTAndExpressionElements pLDTAndExpression;
	private final LDTComparisionExpressionElements pLDTComparisionExpression;
	private final LDTAdditionExpressionElements pLDTAdditionExpression;
	private final LDTMultiplicationExpressionElements pLDTMultiplicationExpression;
	private final LDTMissingValueExpressionElements pLDTMissingValueExpression;
	private final LDTUnaryExpressionElements pLDTUnaryExpression;
	private final LDTParenthesizeExpressionElements pLDTParenthesizeExpression;
	private final LDTFuncCallExpressionElements pLDTFuncCallExpression;
	private final LDTVectorExpressionElements pLDTVectorExpression;
	private final LDSequenceValueElements pLDSequenceValue;
	/**
	 * The atomic finder is created last, after the finders for rules it calls. Creation order
	 * among finders does not matter: each one resolves its rule through the grammar alone, never
	 * through another finder.
	 */
	private final LDTAtomicExpressionElements pLDTAtomicExpression;
	
	/**
	 * Terminal rules are held directly as TerminalRule objects, with no element finder. They are
	 * looked up after all parser-rule finders exist.
	 */
	private final TerminalRule tSTRING;
	private final TerminalRule tML_COMMENT;
	private final TerminalRule tINT;
	private final TerminalRule tWS;
	private final TerminalRule tID;
	private final TerminalRule tANY_OTHER;
	/**
	 * Set first in the constructor. Every finder initializer and terminal lookup reads it through
	 * getGrammar, so a finder created earlier would see null.
	 */
	private final Grammar grammar;

	/**
	 * Guice supplies the GrammarProvider. The grammar must be assigned before any finder is built,
	 * because each finder's field initializers run during its own construction and call
	 * getGrammar.
	 */
	@Inject
	public LdtFileGrammarAccess(GrammarProvider grammarProvider) {
		// If this search returns null, the first finder's rule lookup cannot find a rule, and
		// construction fails with an exception.
		this.grammar = internalFindGrammar(grammarProvider);
		// Each new finder resolves its rule and walks its children at once. Any mismatch between
		// the grammar's shape and a finder's positions surfaces here, while this constructor runs,
		// not later on first use.
		this.pModel = new ModelElements();
		this.pLDTMultipleDirectives = new LDTMultipleDirectivesElements();
		this.pLDTDirective = new LDTDirectiveElements();
		this.pLDTComment = new LDTCommentElements();
		this.pLDTLinkerContent = new LDTLinkerContentElements();
		this.pLDTIfDirective = new LDTIfDirectiveElements();
		this.pLDTElseIfDirective = new LDTElseIfDirectiveElements();
		this.pLDTElseDirective = new LDTElseDirectiveElements();
		this.pLDTAssignDirectiveForm1 = new LDTAssignDirectiveForm1Elements();
		this.pLDTVariableAssignment = new LDTVariableAssignmentElements();
		this.pLDTAssignDirectiveForm2 = new LDTAssignDirectiveForm2Elements();
		this.pLDTVariableAssignmentOperators = new LDTVariableAssignmentOperatorsElements();
		this.pLDTVariableAssignmentShorthandOperators = new LDTVariableAssignmentShorthandOperatorsElements();
		this.pLDTIncludeDirective = new LDTIncludeDirectiveElements();
		this.pLDTListDirectiveForm1 = new LDTListDirectiveForm1Elements();
		this.pLDTExpression = new LDTExpressionElements();
		this.pLDTMemeberOfExpression = new LDTMemeberOfExpressionElements();
		this.pLDTOrExpression = new LDTOrExpressionElements();
		this.pLDTAndExpression = new LDTAndExpressionElements();
		this.pLDTComparisionExpression = new LDTComparisionExpressionElements();
		this.pLDTAdditionExpression = new LDTAdditionExpressionElements();
		this.pLDTMultiplicationExpression = new LDTMultiplicationExpressionElements();
		this.pLDTMissingValueExpression = new LDTMissingValueExpressionElements();
		this.pLDTUnaryExpression = new LDTUnaryExpressionElements();
		this.pLDTParenthesizeExpression = new LDTParenthesizeExpressionElements();
		this.pLDTFuncCallExpression = new LDTFuncCallExpressionElements();
		this.pLDTVectorExpression = new LDTVectorExpressionElements();
		this.pLDSequenceValue = new LDSequenceValueElements();
		this.pLDTAtomicExpression = new LDTAtomicExpressionElements();
		// Terminal lookups use the same qualified-name pattern as the finders. Nothing in the
		// constructor dereferences these fields, so a null result would surface only when a caller
		// uses the terminal getter.
		this.tSTRING = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.STRING");
		this.tML_COMMENT = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ML_COMMENT");
		this.tINT = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.INT");
		this.tWS = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.WS");
		this.tID = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ID");
		this.tANY_OTHER = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile.ANY_OTHER");
	}

	/**
	 * Starts from the grammar the provider returns for this object and walks the chain of used
	 * grammars until the expected qualified name matches. Only the first used grammar is followed
	 * at each step. Example: if the provider returns G1, with another name, using [G2, G3], then
	 * G2 is checked next and G3 never is.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		Grammar grammar = grammarProvider.getGrammar(this);
		// The loop stops without a match only when grammar is null, so the final return below also
		// yields null. A null from the provider skips the loop entirely.
		while (grammar != null) {
			if ("com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFile".equals(grammar.getName())) {
				return grammar;
			}
			// An empty list means nothing further can be searched, so the method returns null at
			// once.
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				// iterator().next() takes only the first entry of the list.
				grammar = grammars.iterator().next();
			} else {
				return null;
			}
		}
		return grammar;
	}
	
	/**
	 * Returns the grammar resolved in the constructor; it is null if the search found no match.
	 * The inner finders call this during their own initialization.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	

	//Model:
	//	directives+=(LDTDirective | LDTLinkerContent | LDTComment)*;
	public ModelElements getModelAccess() {
		// Returns the shared finder built in the constructor, never a new one, so repeated calls
		// return the same element objects.
		return pModel;
	}
	
	/**
	 * Delegates to the finder and returns the same ParserRule object the finder looked up, not a
	 * fresh lookup.
	 */
	public ParserRule getModelRule() {
		return getModelAccess().getRule();
	}

	//LDTMultipleDirectives:
	//	directives+=(LDTDirective | LDTLinkerContent | LDTComment)*;
	public LDTMultipleDirectivesElements getLDTMultipleDirectivesAccess() {
		// The if, elseif, else and list finders call this rule for their bodies. This finder's
		// handles belong to that nested rule, not to Model.
		return pLDTMultipleDirectives;
	}
	
	/**
	 * This rule object differs from getModelRule's, even though both rules have the same shape.
	 */
	public ParserRule getLDTMultipleDirectivesRule() {
		return getLDTMultipleDirectivesAccess().getRule();
	}

	//LDTDirective:
	//	LDTIfDirective | LDTAssignDirectiveForm1 | LDTAssignDirectiveForm2 | LDTIncludeDirective | LDTListDirectiveForm1;
	public LDTDirectiveElements getLDTDirectiveAccess() {
		// Callers can tell which directive matched by comparing against this finder's five rule
		// calls, positions 0 to 4.
		return pLDTDirective;
	}
	
	/**
	 * The rule Model's first alternative calls, by way of its directive call at 0_0.
	 */
	public ParserRule getLDTDirectiveRule() {
		return getLDTDirectiveAccess().getRule();
	}

	//LDTComment:
	//	{LDTComment} ML_COMMENT;
	public LDTCommentElements getLDTCommentAccess() {
		// The handles here are the creating action and the ML_COMMENT call. A comment's text is
		// not stored as a feature.
		return pLDTComment;
	}
	
	/**
	 * The rule Model's third alternative calls, at 0_2.
	 */
	public ParserRule getLDTCommentRule() {
		return getLDTCommentAccess().getRule();
	}

	//LDTLinkerContent:
	//	{LDTLinkerContent} (WS | ID | INT | STRING | ANY_OTHER | '!' | '#' | '$' | '%' | '&' | '(' | ')' | '*' | '+' | ',' |
	//	'-' | '.' | '/' | ':' | ';' | '=' | '?' | '@' | '[' | '\\' | ']' | '^' | '_' | '{' | '|' | '}' | '~' | 'gt' | 'lt' |
	//	'lte' | 'gte' | 'in' | 'as' | '<' | '>' | '+=' | '-=' | '*=' | '/=' | '%=' | '==' | '!=' | '++' | '--');
	public LDTLinkerContentElements getLDTLinkerContentAccess() {
		// This finder holds forty-nine choice handles, more than any other finder in this class.
		return pLDTLinkerContent;
	}
	
	/**
	 * Matches produce featureless objects, so code needing the text reads the node model.
	 */
	public ParserRule getLDTLinkerContentRule() {
		return getLDTLinkerContentAccess().getRule();
	}

	//LDTIfDirective:
	//	name = 'if' condition = LDTExpression ">" if_clause=LDTMultipleDirectives elseif = LDTElseIfDirective? else=
	//	LDTElseDirective? 'if';
	public LDTIfDirectiveElements getLDTIfDirectiveAccess() {
		// Holds two distinct keyword objects spelled 'if': the opening one under name and the
		// closing one at position 6.
		return pLDTIfDirective;
	}
	
	/**
	 * Chosen by the first of the directive rule's five alternatives.
	 */
	public ParserRule getLDTIfDirectiveRule() {
		return getLDTIfDirectiveAccess().getRule();
	}

	//LDTElseIfDirective:
	//	name = 'elseif' condition = LDTExpression ">" clause=LDTMultipleDirectives;
	public LDTElseIfDirectiveElements getLDTElseIfDirectiveAccess() {
		// The if finder's elseif assignment, at position 4, calls this rule.
		return pLDTElseIfDirective;
	}
	
	/**
	 * It has no closing keyword; the enclosing if directive's closing keyword ends it.
	 */
	public ParserRule getLDTElseIfDirectiveRule() {
		return getLDTElseIfDirectiveAccess().getRule();
	}

	//LDTElseDirective:
	//	name = 'else' clause=LDTMultipleDirectives;
	public LDTElseDirectiveElements getLDTElseDirectiveAccess() {
		// The if finder's else assignment, at position 5, calls this rule. The list rule's else
		// part is a keyword inside the list rule instead.
		return pLDTElseDirective;
	}
	
	/**
	 * The body is the assignment at position 1, right after the keyword.
	 */
	public ParserRule getLDTElseDirectiveRule() {
		return getLDTElseDirectiveAccess().getRule();
	}

	//LDTAssignDirectiveForm1:
	//	name = 'assign' assignments+=LDTVariableAssignment+ ("in" namespace = ID)? ">";
	public LDTAssignDirectiveForm1Elements getLDTAssignDirectiveForm1Access() {
		// Form 1 collects one or more variable assignments, ends with '>', and has no closing
		// keyword.
		return pLDTAssignDirectiveForm1;
	}
	
	/**
	 * The second of the directive rule's five alternatives.
	 */
	public ParserRule getLDTAssignDirectiveForm1Rule() {
		return getLDTAssignDirectiveForm1Access().getRule();
	}

	//LDTVariableAssignment:
	//	name = ID (LDTVariableAssignmentOperators value = LDTExpression | LDTVariableAssignmentShorthandOperators);
	public LDTVariableAssignmentElements getLDTVariableAssignmentAccess() {
		// Each entry of form 1's assignments feature is parsed by this rule.
		return pLDTVariableAssignment;
	}
	
	/**
	 * It has two branches, operator plus value or shorthand, split at position 1 of its group.
	 */
	public ParserRule getLDTVariableAssignmentRule() {
		return getLDTVariableAssignmentAccess().getRule();
	}

	//LDTAssignDirectiveForm2:
	//	name = 'assign' var = ID ("in" namespace = ID)? ">" 'assign' ;
	public LDTAssignDirectiveForm2Elements getLDTAssignDirectiveForm2Access() {
		// Form 2 stores a single var ID and ends with a second 'assign' keyword.
		return pLDTAssignDirectiveForm2;
	}
	
	/**
	 * The third of the directive rule's five alternatives.
	 */
	public ParserRule getLDTAssignDirectiveForm2Rule() {
		return getLDTAssignDirectiveForm2Access().getRule();
	}

	//LDTVariableAssignmentOperators:
	//	'=' | '+=' | '-=' | '*=' | '/=' | '%=';
	public LDTVariableAssignmentOperatorsElements getLDTVariableAssignmentOperatorsAccess() {
		// Its result is not assigned to any feature by the calling rule; only the node text shows
		// which operator matched.
		return pLDTVariableAssignmentOperators;
	}
	
	/**
	 * A keywords-only rule with six alternatives.
	 */
	public ParserRule getLDTVariableAssignmentOperatorsRule() {
		return getLDTVariableAssignmentOperatorsAccess().getRule();
	}

	//LDTVariableAssignmentShorthandOperators:
	//	'++' | '--';
	public LDTVariableAssignmentShorthandOperatorsElements getLDTVariableAssignmentShorthandOperatorsAccess() {
		// Like the operator rule, its match is unassigned in the calling rule.
		return pLDTVariableAssignmentShorthandOperators;
	}
	
	/**
	 * A keywords-only rule with two alternatives, '++' and '--'.
	 */
	public ParserRule getLDTVariableAssignmentShorthandOperatorsRule() {
		return getLDTVariableAssignmentShorthandOperatorsAccess().getRule();
	}

	//LDTIncludeDirective:
	//	name='include' path=LDTExpression("encoding" "=" encoding=LDTExpression)? ("parse" "=" parse=LDTExpression)? (
	//	"ignore_missing" "=" ignore_missing=LDTExpression)? ">";
	public LDTIncludeDirectiveElements getLDTIncludeDirectiveAccess() {
		// The include finder holds three option groups with identical keyword, '=' and assignment
		// layouts.
		return pLDTIncludeDirective;
	}
	
	/**
	 * The fourth of the directive rule's five alternatives.
	 */
	public ParserRule getLDTIncludeDirectiveRule() {
		return getLDTIncludeDirectiveAccess().getRule();
	}

	//LDTListDirectiveForm1:
	//	name='list' sequence=LDTExpression "as" item=ID ">" part1=LDTMultipleDirectives ('else' part2=LDTMultipleDirectives)?
	//	'list';
	public LDTListDirectiveForm1Elements getLDTListDirectiveForm1Access() {
		// The list finder holds the loop header and two bodies, the second inside the else group
		// at position 6.
		return pLDTListDirectiveForm1;
	}
	
	/**
	 * The fifth and last of the directive rule's alternatives.
	 */
	public ParserRule getLDTListDirectiveForm1Rule() {
		return getLDTListDirectiveForm1Access().getRule();
	}
	
	//LDTExpression:
	//	LDTMemeberOfExpression;
	public LDTExpressionElements getLDTExpressionAccess() {
		// Called for conditions, assignment values, include path and options, list sequences,
		// parenthesized contents, function arguments and vector indices.
		return pLDTExpression;
	}
	
	/**
	 * Its body is a single call to the member-of rule.
	 */
	public ParserRule getLDTExpressionRule() {
		return getLDTExpressionAccess().getRule();
	}

	//LDTMemeberOfExpression:
	//	LDTOrExpression ({LDTMemeberOfExpression.left=current} "?" rightOperand=LDTMemeberOfExpression)*;
	public LDTMemeberOfExpressionElements getLDTMemeberOfExpressionAccess() {
		// The top of the operator chain; its right operand recurses into this same rule.
		return pLDTMemeberOfExpression;
	}
	
	/**
	 * The only expression level, among these finders, whose right side calls its own rule.
	 */
	public ParserRule getLDTMemeberOfExpressionRule() {
		return getLDTMemeberOfExpressionAccess().getRule();
	}

	//LDTOrExpression: // x || y
	//	LDTAndExpression ({LDTOrExpression.left=current} op=('||' | '|') rightOperand=LDTAndExpression)?;
	public LDTOrExpressionElements getLDTOrExpressionAccess() {
		// Both of its sides are And expressions, with op holding '||' or '|'.
		return pLDTOrExpression;
	}
	
	/**
	 * The right side is named rightOperand here, unlike the levels below.
	 */
	public ParserRule getLDTOrExpressionRule() {
		return getLDTOrExpressionAccess().getRule();
	}

	//LDTAndExpression: //  x && y
	//	LDTComparisionExpression ({LDTAndExpression.left=current} op=('&&' | '&') right=LDTComparisionExpression)?;
	public LDTAndExpressionElements getLDTAndExpressionAccess() {
		// Both of its sides are comparison expressions, with op holding '&&' or '&'.
		return pLDTAndExpression;
	}
	
	/**
	 * The right side is named right from this level down.
	 */
	public ParserRule getLDTAndExpressionRule() {
		return getLDTAndExpressionAccess().getRule();
	}

	//LDTComparisionExpression: //   x gt y
	//	LDTAdditionExpression ({LDTComparisionExpression.left=current} op=('==' | '=' | '!=' | 'gt' | 'lt' | 'lte' | 'gte')
	//	right=LDTAdditionExpression)?;
	public LDTComparisionExpressionElements getLDTComparisionExpressionAccess() {
		// Seven operator keywords, including both '==' and '=', and the word forms for ordering.
		return pLDTComparisionExpression;
	}
	
	/**
	 * Both of its sides are addition expressions.
	 */
	public ParserRule getLDTComparisionExpressionRule() {
		return getLDTComparisionExpressionAccess().getRule();
	}

	//LDTAdditionExpression:
	//	LDTMultiplicationExpression ({LDTAdditionExpression.left=current} op=('+' | '-') right=LDTMultiplicationExpression)?;
	public LDTAdditionExpressionElements getLDTAdditionExpressionAccess() {
		// op holds '+' or '-', and both sides are multiplication expressions.
		return pLDTAdditionExpression;
	}
	
	/**
	 * Sits between comparison and multiplication in the chain.
	 */
	public ParserRule getLDTAdditionExpressionRule() {
		return getLDTAdditionExpressionAccess().getRule();
	}

	//LDTMultiplicationExpression:
	//	LDTMissingValueExpression ({LDTMultiplicationExpression.left=current} op=('*' | '/' | '%') right=
	//	LDTMissingValueExpression)?;
	public LDTMultiplicationExpressionElements getLDTMultiplicationExpressionAccess() {
		// op holds '*', '/' or '%', and both sides are missing-value expressions.
		return pLDTMultiplicationExpression;
	}
	
	/**
	 * The last binary level before the postfix and unary rules.
	 */
	public ParserRule getLDTMultiplicationExpressionRule() {
		return getLDTMultiplicationExpressionAccess().getRule();
	}

	//LDTMissingValueExpression: //   x??
	//	LDTUnaryExpression ({LDTMissingValueExpression.left=current} '??')?;
	public LDTMissingValueExpressionElements getLDTMissingValueExpressionAccess() {
		// A postfix node with only left and the '??' keyword.
		return pLDTMissingValueExpression;
	}
	
	/**
	 * Sits between multiplication and unary in the chain.
	 */
	public ParserRule getLDTMissingValueExpressionRule() {
		return getLDTMissingValueExpressionAccess().getRule();
	}

	//LDTUnaryExpression: //One element expression, unary operator
	//	{LDTUnaryExpression} op=('!' | '-') operand = LDTUnaryExpression | LDTAtomicExpression;
	public LDTUnaryExpressionElements getLDTUnaryExpressionAccess() {
		// Recursive for stacked '!' and '-'; otherwise it passes through to the atomic rule.
		return pLDTUnaryExpression;
	}
	
	/**
	 * The last level before atomic expressions.
	 */
	public ParserRule getLDTUnaryExpressionRule() {
		return getLDTUnaryExpressionAccess().getRule();
	}

	//LDTParenthesizeExpression: //(expression)
	//	"(" exp = LDTExpression ")";
	public LDTParenthesizeExpressionElements getLDTParenthesizeExpressionAccess() {
		// Used as value4 of an atomic expression; its exp reaches back to the entry rule.
		return pLDTParenthesizeExpression;
	}
	
	/**
	 * '(' and ')' are the group's first and last children.
	 */
	public ParserRule getLDTParenthesizeExpressionRule() {
		return getLDTParenthesizeExpressionAccess().getRule();
	}

	//LDTFuncCallExpression: // f( arg1, arg2, arg3)
	//	ID "(" arg=LDTExpression ("," more_args = LDTExpression)* ")";
	public LDTFuncCallExpressionElements getLDTFuncCallExpressionAccess() {
		// The function name is an unassigned ID, so only the arguments are stored, in arg and
		// more_args.
		return pLDTFuncCallExpression;
	}
	
	/**
	 * Used as value5 of an atomic expression.
	 */
	public ParserRule getLDTFuncCallExpressionRule() {
		return getLDTFuncCallExpressionAccess().getRule();
	}

	//LDTVectorExpression: // vec[ 10 ]
	//	ID "[" exp = LDTExpression "]";
	public LDTVectorExpressionElements getLDTVectorExpressionAccess() {
		// The ID before '[' is unassigned; only the index expression is stored, in exp.
		return pLDTVectorExpression;
	}
	
	/**
	 * Used as value6 of an atomic expression.
	 */
	public ParserRule getLDTVectorExpressionRule() {
		return getLDTVectorExpressionAccess().getRule();
	}

	//LDSequenceValue: // [name, "name2", s1, s2, ...] list of string / IDs
	//	"[" value = (ID | STRING) ("," values += (ID | STRING))* "]";
	public LDSequenceValueElements getLDSequenceValueAccess() {
		// The first entry goes to value and later entries through values; each accepts an ID or a
		// STRING.
		return pLDSequenceValue;
	}
	
	/**
	 * Used as value7 of an atomic expression.
	 */
	public ParserRule getLDSequenceValueRule() {
		return getLDSequenceValueAccess().getRule();
	}

	//LDTAtomicExpression:
	//	value1 = STRING
	//	| value2=ID
	//	| value3=INT
	//	| value4=LDTParenthesizeExpression
	//	| value5=LDTFuncCallExpression
	//	| value6=LDTVectorExpression
	//	| value7=LDSequenceValue
	//;
	public LDTAtomicExpressionElements getLDTAtomicExpressionAccess() {
		// Seven alternatives, each assigned to its own feature, value1 to value7.
		return pLDTAtomicExpression;
	}
	
	/**
	 * The unary rule's second branch calls this rule.
	 */
	public ParserRule getLDTAtomicExpressionRule() {
		return getLDTAtomicExpressionAccess().getRule();
	}

	/**
	 * Called by the linker content rule, the atomic expression's value1, and both entry positions
	 * of the sequence rule.
	 */
	public TerminalRule getSTRINGRule() {
		return tSTRING;
	} 

	/**
	 * Among these finders, only the comment rule calls this terminal.
	 */
	public TerminalRule getML_COMMENTRule() {
		return tML_COMMENT;
	}
	
	/**
	 * Called by the linker content rule and by the atomic expression's value3.
	 */
	public TerminalRule getINTRule() {
		return tINT;
	} 

	/**
	 * Among these finders, only the linker content rule calls this terminal, at position 1_0.
	 */
	public TerminalRule getWSRule() {
		return tWS;
	} 

	/**
	 * Called for names, namespaces, var, item, atomic value2, the function and vector heads, and
	 * sequence entries.
	 */
	public TerminalRule getIDRule() {
		return tID;
	}
	
	/**
	 * Among these finders, only the linker content rule calls this terminal, at position 1_4.
	 */
	public TerminalRule getANY_OTHERRule() {
		return tANY_OTHER;
	}
}
