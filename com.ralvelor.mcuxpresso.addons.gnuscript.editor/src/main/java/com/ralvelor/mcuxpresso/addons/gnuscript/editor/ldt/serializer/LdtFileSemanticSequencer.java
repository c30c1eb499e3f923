/*
 * Turns LdtFile model objects back into token sequences when a model is serialized. sequence
 * checks that the object belongs to LdtFilePackage, switches on its classifier ID and calls the
 * matching sequence_ method. A plain LDTExpression is routed further by the parser rule or
 * assigned action in the serialization context. Most sequence_ methods hand the object to the
 * inherited generic sequencer, while a few with a fixed layout report missing features and then
 * feed each value to a SequenceFeeder. Objects from another package, or an LDTExpression in a
 * context that matches no branch, produce an invalid-context diagnostic when an error acceptor is
 * present.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.serializer;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAdditionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAndExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAssignDirectiveForm1;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAssignDirectiveForm2;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTComment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTComparisionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTElseDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTElseIfDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTIfDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTIncludeDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTLinkerContent;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTListDirectiveForm1;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTMemeberOfExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTMissingValueExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTMultipleDirectives;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTMultiplicationExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTOrExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTUnaryExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTVariableAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.Model;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.services.LdtFileGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.Action;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.AbstractDelegatingSemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService;

@SuppressWarnings("all")
public class LdtFileSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	/**
	 * Must be injected before sequence runs: the LDTExpression branch and every feeder method
	 * dereference it to get rule, action and grammar-element handles.
	 */
	@Inject
	private LdtFileGrammarAccess grammarAccess;
	
	/**
	 * Chooses one sequence_ method per object and returns as soon as it has run, so only unmatched
	 * objects reach the diagnostic at the end.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// Only objects whose class is in this language's package enter the switch; any other
		// package goes straight to the diagnostic.
		EPackage epackage = semanticObject.eClass().getEPackage();
		// Rule and action tell where in the grammar the object is being written; only the
		// LDTExpression case reads them.
		ParserRule rule = context.getParserRule();
		Action action = context.getAssignedAction();
		context.getEnabledBooleanParameters();
		if (epackage == LdtFilePackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Each case label is the classifier ID of the class the object is cast to in that
			// branch, so a label that no longer matched its class would make the cast throw
			// ClassCastException.
			case 19:
				sequence_LDTAdditionExpression(context, (LDTAdditionExpression) semanticObject); 
				return; 
			case 17:
				sequence_LDTAndExpression(context, (LDTAndExpression) semanticObject); 
				return; 
			case 8:
				sequence_LDTAssignDirectiveForm1(context, (LDTAssignDirectiveForm1) semanticObject); 
				return; 
			case 10:
				sequence_LDTAssignDirectiveForm2(context, (LDTAssignDirectiveForm2) semanticObject); 
				return; 
			case 3:
				sequence_LDTComment(context, (LDTComment) semanticObject); 
				return; 
			case 18:
				sequence_LDTComparisionExpression(context, (LDTComparisionExpression) semanticObject); 
				return; 
			case 7:
				sequence_LDTElseDirective(context, (LDTElseDirective) semanticObject); 
				return; 
			case 6:
				sequence_LDTElseIfDirective(context, (LDTElseIfDirective) semanticObject); 
				return; 
			case 14:
				// a plain LDTExpression is serialized according to the rule or action it is used in
				if (rule == grammarAccess.getLDSequenceValueRule()) {
					sequence_LDSequenceValue(context, (LDTExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getLDTExpressionRule() ||
						 rule == grammarAccess.getLDTMemeberOfExpressionRule() ||
						 action == grammarAccess.getLDTMemeberOfExpressionAccess().getLDTMemeberOfExpressionLeftAction_1_0() ||
						 rule == grammarAccess.getLDTOrExpressionRule() ||
						 action == grammarAccess.getLDTOrExpressionAccess().getLDTOrExpressionLeftAction_1_0() ||
						 rule == grammarAccess.getLDTAndExpressionRule() ||
						 action == grammarAccess.getLDTAndExpressionAccess().getLDTAndExpressionLeftAction_1_0() ||
						 rule == grammarAccess.getLDTComparisionExpressionRule() ||
						 action == grammarAccess.getLDTComparisionExpressionAccess().getLDTComparisionExpressionLeftAction_1_0() ||
						 rule == grammarAccess.getLDTAdditionExpressionRule() ||
						 action == grammarAccess.getLDTAdditionExpressionAccess().getLDTAdditionExpressionLeftAction_1_0() ||
						 rule == grammarAccess.getLDTMultiplicationExpressionRule() ||
						 action == grammarAccess.getLDTMultiplicationExpressionAccess().getLDTMultiplicationExpressionLeftAction_1_0() ||
						 rule == grammarAccess.getLDTMissingValueExpressionRule() ||
						 action == grammarAccess.getLDTMissingValueExpressionAccess().getLDTMissingValueExpressionLeftAction_1_0() ||
						 rule == grammarAccess.getLDTUnaryExpressionRule() ||
						 rule == grammarAccess.getLDTAtomicExpressionRule()) {
					sequence_LDTAtomicExpression(context, (LDTExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getLDTFuncCallExpressionRule()) {
					sequence_LDTFuncCallExpression(context, (LDTExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getLDTParenthesizeExpressionRule()) {
					sequence_LDTParenthesizeExpression(context, (LDTExpression) semanticObject); 
					return; 
				}
				else if (rule == grammarAccess.getLDTVectorExpressionRule()) {
					sequence_LDTVectorExpression(context, (LDTExpression) semanticObject); 
					return; 
				}
				else break;
			case 5:
				sequence_LDTIfDirective(context, (LDTIfDirective) semanticObject); 
				return; 
			case 11:
				sequence_LDTIncludeDirective(context, (LDTIncludeDirective) semanticObject); 
				return; 
			case 4:
				sequence_LDTLinkerContent(context, (LDTLinkerContent) semanticObject); 
				return; 
			case 12:
				sequence_LDTListDirectiveForm1(context, (LDTListDirectiveForm1) semanticObject); 
				return; 
			case 15:
				sequence_LDTMemeberOfExpression(context, (LDTMemeberOfExpression) semanticObject); 
				return; 
			case 21:
				sequence_LDTMissingValueExpression(context, (LDTMissingValueExpression) semanticObject); 
				return; 
			case 1:
				sequence_LDTMultipleDirectives(context, (LDTMultipleDirectives) semanticObject); 
				return; 
			case 20:
				sequence_LDTMultiplicationExpression(context, (LDTMultiplicationExpression) semanticObject); 
				return; 
			case 16:
				sequence_LDTOrExpression(context, (LDTOrExpression) semanticObject); 
				return; 
			case 22:
				sequence_LDTUnaryExpression(context, (LDTUnaryExpression) semanticObject); 
				return; 
			case 9:
				sequence_LDTVariableAssignment(context, (LDTVariableAssignment) semanticObject); 
				return; 
			case 0:
				sequence_Model(context, (Model) semanticObject); 
				return; 
			}
		// Reached for foreign packages, for IDs with no case and for unmatched LDTExpression
		// contexts; without an error acceptor such an object is skipped with no output and no
		// error.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Delegates to the generic sequencer, which works out the token sequence for this context from
	 * the grammar; every other one-line sequence_ method in this class does the same for its type.
	 */
	protected void sequence_LDSequenceValue(ISerializationContext context, LDTExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTAdditionExpression(ISerializationContext context, LDTAdditionExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTAndExpression(ISerializationContext context, LDTAndExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTAssignDirectiveForm1(ISerializationContext context, LDTAssignDirectiveForm1 semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTAssignDirectiveForm2(ISerializationContext context, LDTAssignDirectiveForm2 semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Serves all the precedence rules and Left actions listed in sequence, so they share this one
	 * generic derivation.
	 */
	protected void sequence_LDTAtomicExpression(ISerializationContext context, LDTExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTComment(ISerializationContext context, LDTComment semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTComparisionExpression(ISerializationContext context, LDTComparisionExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Reports a missing name or clause when its value is transient, yet feeds both values anyway,
	 * so the diagnostic is the only sign of the problem.
	 */
	protected void sequence_LDTElseDirective(ISerializationContext context, LDTElseDirective semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_ELSE_DIRECTIVE__NAME) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_ELSE_DIRECTIVE__NAME));
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_ELSE_DIRECTIVE__CLAUSE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_ELSE_DIRECTIVE__CLAUSE));
		}
		// Values are accepted in grammar order, the else keyword stored as name first and then the
		// clause; a different order would not match the rule's elements.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDTElseDirectiveAccess().getNameElseKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getLDTElseDirectiveAccess().getClauseLDTMultipleDirectivesParserRuleCall_1_0(), semanticObject.getClause());
		// finish closes the sequence once the last element has been accepted.
		feeder.finish();
	}
	
	/**
	 * Same check-then-feed pattern as the else directive, with a condition between the elseif
	 * keyword and the clause.
	 */
	protected void sequence_LDTElseIfDirective(ISerializationContext context, LDTElseIfDirective semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_ELSE_IF_DIRECTIVE__NAME) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_ELSE_IF_DIRECTIVE__NAME));
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_ELSE_IF_DIRECTIVE__CONDITION) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_ELSE_IF_DIRECTIVE__CONDITION));
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_ELSE_IF_DIRECTIVE__CLAUSE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_ELSE_IF_DIRECTIVE__CLAUSE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDTElseIfDirectiveAccess().getNameElseifKeyword_0_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getLDTElseIfDirectiveAccess().getConditionLDTExpressionParserRuleCall_1_0(), semanticObject.getCondition());
		// The clause element's accessor index is 3_0, so the grammar element at index 2 has no
		// feature and is not fed here.
		feeder.accept(grammarAccess.getLDTElseIfDirectiveAccess().getClauseLDTMultipleDirectivesParserRuleCall_3_0(), semanticObject.getClause());
		feeder.finish();
	}
	
	protected void sequence_LDTFuncCallExpression(ISerializationContext context, LDTExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * The if directive goes to the generic sequencer, unlike else and elseif, which are fed by
	 * hand.
	 */
	protected void sequence_LDTIfDirective(ISerializationContext context, LDTIfDirective semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTIncludeDirective(ISerializationContext context, LDTIncludeDirective semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTLinkerContent(ISerializationContext context, LDTLinkerContent semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTListDirectiveForm1(ISerializationContext context, LDTListDirectiveForm1 semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Checks that left and rightOperand are present, then feeds them in that order.
	 */
	protected void sequence_LDTMemeberOfExpression(ISerializationContext context, LDTMemeberOfExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_MEMEBER_OF_EXPRESSION__LEFT) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_MEMEBER_OF_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_MEMEBER_OF_EXPRESSION__RIGHT_OPERAND) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_MEMEBER_OF_EXPRESSION__RIGHT_OPERAND));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The left operand is fed through the Left action, matching how the rule wraps an already
		// parsed operand into this node before reading the right side.
		feeder.accept(grammarAccess.getLDTMemeberOfExpressionAccess().getLDTMemeberOfExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getLDTMemeberOfExpressionAccess().getRightOperandLDTMemeberOfExpressionParserRuleCall_1_2_0(), semanticObject.getRightOperand());
		feeder.finish();
	}
	
	/**
	 * Only the left feature is checked and fed, through the Left action; no other feature value of
	 * this rule is passed to the feeder.
	 */
	protected void sequence_LDTMissingValueExpression(ISerializationContext context, LDTMissingValueExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_MISSING_VALUE_EXPRESSION__LEFT) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_MISSING_VALUE_EXPRESSION__LEFT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDTMissingValueExpressionAccess().getLDTMissingValueExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.finish();
	}
	
	/**
	 * A directive list is left to the generic sequencer; else and elseif pass their clause to the
	 * feeder as a single value.
	 */
	protected void sequence_LDTMultipleDirectives(ISerializationContext context, LDTMultipleDirectives semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTMultiplicationExpression(ISerializationContext context, LDTMultiplicationExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTOrExpression(ISerializationContext context, LDTOrExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Only exp is checked and fed; the rule's other elements carry no feature value, so the feeder
	 * receives one value.
	 */
	protected void sequence_LDTParenthesizeExpression(ISerializationContext context, LDTExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_EXPRESSION__EXP) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_EXPRESSION__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDTParenthesizeExpressionAccess().getExpLDTExpressionParserRuleCall_1_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	protected void sequence_LDTUnaryExpression(ISerializationContext context, LDTUnaryExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	protected void sequence_LDTVariableAssignment(ISerializationContext context, LDTVariableAssignment semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	/**
	 * Same as the parenthesized form but against the vector rule, whose exp element has index 2_0.
	 */
	protected void sequence_LDTVectorExpression(ISerializationContext context, LDTExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, LdtFilePackage.Literals.LDT_EXPRESSION__EXP) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LdtFilePackage.Literals.LDT_EXPRESSION__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// A transient exp is reported just above, yet it is still passed to the feeder here.
		feeder.accept(grammarAccess.getLDTVectorExpressionAccess().getExpLDTExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	/**
	 * The root Model object is written by the generic sequencer, which handles its nested content
	 * through their own contexts.
	 */
	protected void sequence_Model(ISerializationContext context, Model semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
}
