/*
 * Turns a parsed linker-script model back into a token sequence for Xtext serialization. The
 * sequence method receives each model object together with its serialization context. It reads the
 * object's EClass classifier id and, for the expression class only, also the parser rule or
 * assigned action in that context. It then hands the object to one protected sequence_ method.
 * Those methods do one of two things. Some delegate to the inherited generic sequencer, which
 * works out the grammar path on its own. The rest check each required feature for transience and
 * then feed the feature values to a SequenceFeeder in grammar order before calling finish. Every
 * method names grammar elements through the injected grammar access. Any object that sequence
 * cannot match ends in an invalid-context diagnostic when an error acceptor is present.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.serializer;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAdditionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAndExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssert;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDBitwiseAndExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDBitwiseOrExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDComparisionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExtern;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFile;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFill;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDGroup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInput;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSectionWildcardSpec;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInsert;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDKeep;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemory;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemoryRegion;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMultiplicationExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDNoCrossRefTo;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDNoCrossRefs;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOrExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutput;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutputArch;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutputFormat;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlay;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlayEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdr;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdrs;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvide;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvideHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDRegionAlias;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSearchDir;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSectionCommand;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSections;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDShiftExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleInputSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDStartup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDTarget;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDUnaryExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LSectionBytes;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LTernaryOperation;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LdFeature;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Model;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.services.GNULinkerScriptGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.Action;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.AbstractDelegatingSemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService.ValueTransient;

/**
 * Semantic sequencer for the linker-script language. The errorAcceptor, diagnosticProvider,
 * transientValues and genericSequencer fields, and the createSequencerFeeder method, come from
 * AbstractDelegatingSemanticSequencer. This class reads them but never assigns them.
 */
@SuppressWarnings("all")
public class GNULinkerScriptSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	/**
	 * Injected by Guice. It supplies the ParserRule, Action and grammar-element objects that
	 * sequence compares against the context and that the feeders are given. The comparisons use
	 * ==, so they only match the exact objects this grammar access hands out.
	 */
	@Inject
	private GNULinkerScriptGrammarAccess grammarAccess;
	
	/**
	 * Entry point, called once per model object that must be serialized. It must either call
	 * exactly one sequence_ method and return, or fall through to the diagnostic at the end. If
	 * two methods were called for the same object, the emitted sequence would be duplicated.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		// The package check comes before any use of the classifier id, because ids are only
		// meaningful inside one EPackage. An object from another package skips the switch and goes
		// straight to the diagnostic.
		EPackage epackage = semanticObject.eClass().getEPackage();
		// Only the expression case (id 19) uses the rule, but it is read once here so that every
		// branch of that case compares against the same value.
		ParserRule rule = context.getParserRule();
		// An assigned action is present when the object is being serialized as the left operand
		// captured by one of the left-recursive operator rules. The expression case tests these
		// actions alongside plain rules.
		Action action = context.getAssignedAction();
		context.getEnabledBooleanParameters();
		// dispatch on the classifier id of the model object's EClass
		if (epackage == GNULinkerScriptPackage.eINSTANCE)
			switch (semanticObject.eClass().getClassifierID()) {
			// Most classifier ids map one-to-one to a model class and its sequence_ method. The
			// cast is checked by the JVM, and it cannot fail as long as the id and the class
			// agree.
			case 0:
				sequence_Model(context, (Model) semanticObject); 
				// Each return is what keeps a handled object from reaching the invalid-context
				// diagnostic after the switch.
				return; 
			case 3:
				sequence_LDSimpleAssignment(context, (LDSimpleAssignment) semanticObject); 
				return; 
			case 4:
				sequence_LDProvide(context, (LDProvide) semanticObject); 
				return; 
			case 5:
				sequence_LDHidden(context, (LDHidden) semanticObject); 
				return; 
			case 6:
				sequence_LDProvideHidden(context, (LDProvideHidden) semanticObject); 
				return; 
			case 7:
				sequence_LDMemory(context, (LDMemory) semanticObject); 
				return; 
			case 8:
				sequence_LDMemoryRegion(context, (LDMemoryRegion) semanticObject); 
				return; 
			case 9:
				sequence_LDPhdrs(context, (LDPhdrs) semanticObject); 
				return; 
			case 10:
				sequence_LDPhdr(context, (LDPhdr) semanticObject); 
				return; 
			case 11:
				sequence_LDOverlay(context, (LDOverlay) semanticObject); 
				return; 
			case 12:
				sequence_LDOverlayEntry(context, (LDOverlayEntry) semanticObject); 
				return; 
			case 13:
				sequence_LDSections(context, (LDSections) semanticObject); 
				return; 
			case 14:
				sequence_LDSection(context, (LDSection) semanticObject); 
				return; 
			case 15:
				sequence_LDSectionCommand(context, (LDSectionCommand) semanticObject); 
				return; 
			case 16:
				sequence_LDSimpleInputSection(context, (LDSimpleInputSection) semanticObject); 
				return; 
			case 17:
				sequence_LDInputSection(context, (LDInputSection) semanticObject); 
				return; 
			case 18:
				sequence_LDInputSectionWildcardSpec(context, (LDInputSectionWildcardSpec) semanticObject); 
				return; 
			case 19:
				// Plain LDExpression objects are produced by many different rules, so the rule or
				// action decides the path. In this first branch the object is reached through the
				// general expression chain: any precedence-level rule, any of the left-operand
				// actions, or the unary or atomic rule. For all of these, one combined method lets
				// the generic sequencer find which atomic alternative the object's feature values
				// fit.
				if(rule == grammarAccess.getLDExpressionRule() ||
				   rule == grammarAccess.getLDTernaryExpressionRule() ||
				   action == grammarAccess.getLDTernaryExpressionAccess().getLTernaryOperationConditionAction_1_0() ||
				   rule == grammarAccess.getLDOrExpressionRule() ||
				   action == grammarAccess.getLDOrExpressionAccess().getLDOrExpressionLeftAction_1_0() ||
				   rule == grammarAccess.getLDAndExpressionRule() ||
				   action == grammarAccess.getLDAndExpressionAccess().getLDAndExpressionLeftAction_1_0() ||
				   rule == grammarAccess.getLDBitwiseOrExpressionRule() ||
				   action == grammarAccess.getLDBitwiseOrExpressionAccess().getLDBitwiseOrExpressionLeftAction_1_0() ||
				   rule == grammarAccess.getLDBitwiseAndExpressionRule() ||
				   action == grammarAccess.getLDBitwiseAndExpressionAccess().getLDBitwiseAndExpressionLeftAction_1_0() ||
				   rule == grammarAccess.getLDComparisionExpressionRule() ||
				   action == grammarAccess.getLDComparisionExpressionAccess().getLDComparisionExpressionLeftAction_1_0() ||
				   rule == grammarAccess.getLDShiftExpressionRule() ||
				   action == grammarAccess.getLDShiftExpressionAccess().getLDShiftExpressionLeftAction_1_0() ||
				   rule == grammarAccess.getLDAdditionExpressionRule() ||
				   action == grammarAccess.getLDAdditionExpressionAccess().getLDAdditionExpressionLeftAction_1_0() ||
				   rule == grammarAccess.getLDMultiplicationExpressionRule() ||
				   action == grammarAccess.getLDMultiplicationExpressionAccess().getLDMultiplicationExpressionLeftAction_1_0() ||
				   rule == grammarAccess.getLDUnaryExpressionRule() ||
				   rule == grammarAccess.getLDAtomicExpressionRule()) {
					// For example, an LDExpression with only its section set, reached via the
					// LDExpression rule, takes this branch. It does not take the dedicated sizeof
					// or addr branch, because the rule is the general one.
					sequence_LDAbsolute_LDAddr_LDAlign_LDAlignOf_LDAtomicExpression_LDBlock_LDConstant_LDDataSegmentAlign_LDDataSegmentEnd_LDDataSegmentRelroEnd_LDDefined_LDLength_LDLoadaddr_LDLog2Ceil_LDMax_LDMin_LDNext_LDOrigin_LDSegmentStart_LDSizeof_LDSizeofHeaders_LParenthesizeExpression(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDAbsoluteRule()) {
					sequence_LDAbsolute(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDAddrRule()) {
					sequence_LDAddr(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDAlignOfRule()) {
					sequence_LDAlignOf(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDAlignRule()) {
					sequence_LDAlign(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDBlockRule()) {
					sequence_LDBlock(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDSizeofHeadersRule() ||
				   rule == grammarAccess.getLDConstantRule()) {
					sequence_LDConstant_LDSizeofHeaders(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDDataSegmentAlignRule()) {
					sequence_LDDataSegmentAlign(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDDataSegmentEndRule()) {
					sequence_LDDataSegmentEnd(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDDataSegmentRelroEndRule()) {
					sequence_LDDataSegmentRelroEnd(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDDefinedRule()) {
					sequence_LDDefined(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDLengthRule()) {
					sequence_LDLength(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDLoadaddrRule()) {
					sequence_LDLoadaddr(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDLog2CeilRule()) {
					sequence_LDLog2Ceil(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDMaxRule()) {
					sequence_LDMax(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDMinRule()) {
					sequence_LDMin(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDNextRule()) {
					sequence_LDNext(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDOriginRule()) {
					sequence_LDOrigin(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDSegmentStartRule()) {
					sequence_LDSegmentStart(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLDSizeofRule()) {
					sequence_LDSizeof(context, (LDExpression) semanticObject); 
					return; 
				}
				else if(rule == grammarAccess.getLParenthesizeExpressionRule()) {
					sequence_LParenthesizeExpression(context, (LDExpression) semanticObject); 
					return; 
				}
				else break;
			// Ids 20 to 40 each name a distinct statement or command class and need no rule check.
			case 20:
				sequence_LDInclude(context, (LDInclude) semanticObject); 
				return; 
			case 21:
				sequence_LDEntry(context, (LDEntry) semanticObject); 
				return; 
			case 22:
				sequence_LDGroup(context, (LDGroup) semanticObject); 
				return; 
			case 23:
				sequence_LDInput(context, (LDInput) semanticObject); 
				return; 
			case 24:
				sequence_LDFile(context, (LDFile) semanticObject); 
				return; 
			case 25:
				sequence_LDOutput(context, (LDOutput) semanticObject); 
				return; 
			case 26:
				sequence_LDSearchDir(context, (LDSearchDir) semanticObject); 
				return; 
			case 27:
				sequence_LDStartup(context, (LDStartup) semanticObject); 
				return; 
			case 28:
				sequence_LDOutputFormat(context, (LDOutputFormat) semanticObject); 
				return; 
			case 29:
				sequence_LDTarget(context, (LDTarget) semanticObject); 
				return; 
			case 30:
				sequence_LDRegionAlias(context, (LDRegionAlias) semanticObject); 
				return; 
			case 31:
				sequence_LDAssert(context, (LDAssert) semanticObject); 
				return; 
			case 32:
				sequence_LDExtern(context, (LDExtern) semanticObject); 
				return; 
			case 33:
				sequence_LDNoCrossRefs(context, (LDNoCrossRefs) semanticObject); 
				return; 
			case 34:
				sequence_LDNoCrossRefTo(context, (LDNoCrossRefTo) semanticObject); 
				return; 
			case 35:
				sequence_LDInsert(context, (LDInsert) semanticObject); 
				return; 
			case 36:
				sequence_LDOutputArch(context, (LDOutputArch) semanticObject); 
				return; 
			case 37:
				sequence_LDKeep(context, (LDKeep) semanticObject); 
				return; 
			case 38:
				sequence_LdFeature(context, (LdFeature) semanticObject); 
				return; 
			case 39:
				sequence_LDFill(context, (LDFill) semanticObject); 
				return; 
			case 40:
				sequence_LSectionBytes(context, (LSectionBytes) semanticObject); 
				return; 
			// Ids from here on are the operator classes produced by the left-recursive expression
			// rules. Each one has a single sequence_ method.
			case 42:
				sequence_LDTernaryExpression(context, (LTernaryOperation) semanticObject); 
				return; 
			case 43:
				sequence_LDOrExpression(context, (LDOrExpression) semanticObject); 
				return; 
			case 44:
				sequence_LDAndExpression(context, (LDAndExpression) semanticObject); 
				return; 
			case 45:
				sequence_LDBitwiseOrExpression(context, (LDBitwiseOrExpression) semanticObject); 
				return; 
			case 46:
				sequence_LDBitwiseAndExpression(context, (LDBitwiseAndExpression) semanticObject); 
				return; 
			case 47:
				sequence_LDComparisionExpression(context, (LDComparisionExpression) semanticObject); 
				return; 
			case 48:
				sequence_LDShiftExpression(context, (LDShiftExpression) semanticObject); 
				return; 
			case 49:
				sequence_LDAdditionExpression(context, (LDAdditionExpression) semanticObject); 
				return; 
			case 50:
				sequence_LDMultiplicationExpression(context, (LDMultiplicationExpression) semanticObject); 
				return; 
			case 51:
				sequence_LDUnaryExpression(context, (LDUnaryExpression) semanticObject); 
				return; 
			// Any id without a case above, including 1, 2 and 41, lands here and then reaches the
			// diagnostic below.
			default:
				break;
			}
		// The diagnostic is only raised when an error acceptor was configured. Without one, an
		// unmatched object produces no tokens and no error.
		if (errorAcceptor != null) errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Used for every LDExpression reached through the expression chain. The generic sequencer
	 * searches the grammar constraints of all the named atomic rules at once and picks the one the
	 * object's set features satisfy.
	 */
	protected void sequence_LDAbsolute_LDAddr_LDAlign_LDAlignOf_LDAtomicExpression_LDBlock_LDConstant_LDDataSegmentAlign_LDDataSegmentEnd_LDDataSegmentRelroEnd_LDDefined_LDLength_LDLoadaddr_LDLog2Ceil_LDMax_LDMin_LDNext_LDOrigin_LDSegmentStart_LDSizeof_LDSizeofHeaders_LParenthesizeExpression(ISerializationContext context, LDExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Every method below that uses a SequenceFeeder follows one pattern. First it checks the
	 * required features for transience, if an error acceptor exists. Then it feeds each value in
	 * the order the rule writes it, and then it calls finish.
	 */
	protected void sequence_LDAbsolute(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			// A feature whose value the transient value service reports as YES is reported as
			// missing. The method still carries on and feeds getExp, so the diagnostic does not
			// stop serialization.
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP));
		}
		// A fresh feeder is created for each object, bound to this context and this object. It
		// must not be reused across calls.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The grammar element tells the serializer where the value belongs in the rule. Passing
		// another rule's element would attach the value to the wrong syntax.
		feeder.accept(grammarAccess.getLDAbsoluteAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		// finish completes the sequence for this object. Without it, the accepted values are not
		// closed off as one rule's output.
		feeder.finish();
	}
	
	
	/**
	 * Addition nodes go to the generic sequencer, which derives the path from the grammar, rather
	 * than using a fixed three-value feed like the and/or nodes.
	 */
	protected void sequence_LDAdditionExpression(ISerializationContext context, LDAdditionExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * ADDR takes a single section name, fed as an ID terminal. The only required feature is the
	 * section.
	 */
	protected void sequence_LDAddr(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SECTION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SECTION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDAddrAccess().getSectionIDTerminalRuleCall_2_0(), semanticObject.getSection());
		feeder.finish();
	}
	
	
	/**
	 * ALIGNOF uses the same shape as ADDR but its own grammar elements, so the section string goes
	 * into the ALIGNOF syntax.
	 */
	protected void sequence_LDAlignOf(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SECTION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SECTION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDAlignOfAccess().getSectionIDTerminalRuleCall_2_0(), semanticObject.getSection());
		feeder.finish();
	}
	
	
	/**
	 * ALIGN goes to the generic sequencer, which decides the token order from whichever of its
	 * features are set.
	 */
	protected void sequence_LDAlign(ISerializationContext context, LDExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Logical-and node. Left, op and right are all required, and each is checked separately, so up
	 * to three diagnostics can be raised for one node.
	 */
	protected void sequence_LDAndExpression(ISerializationContext context, LDAndExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_AND_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_AND_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The left operand is fed through the assigned action that wrapped the earlier expression.
		// That is how the left-recursive rule keeps a chain such as a && b && c nested as ((a &&
		// b) && c).
		feeder.accept(grammarAccess.getLDAndExpressionAccess().getLDAndExpressionLeftAction_1_0(), semanticObject.getLeft());
		// The op value is fed against the keyword element, so the serializer writes it in the
		// operator position between the two operands.
		feeder.accept(grammarAccess.getLDAndExpressionAccess().getOpAmpersandAmpersandKeyword_1_1_0(), semanticObject.getOp());
		// The right operand is fed through the bitwise-or rule call, one precedence level below
		// and-expressions. A right side that needs a lower precedence must already be wrapped, for
		// example in a parenthesized expression.
		feeder.accept(grammarAccess.getLDAndExpressionAccess().getRightLDBitwiseOrExpressionParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Assertion statement with two required features, the expression and the message. The message
	 * is fed as an ID terminal.
	 */
	protected void sequence_LDAssert(ISerializationContext context, LDAssert semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSERT__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSERT__EXP));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSERT__MESSAGE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSERT__MESSAGE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The expression is fed before the message. This matches the order the rule lists them, so
		// the serialized text keeps the condition first.
		feeder.accept(grammarAccess.getLDAssertAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.accept(grammarAccess.getLDAssertAccess().getMessageIDTerminalRuleCall_4_0(), semanticObject.getMessage());
		feeder.finish();
	}
	
	
	/**
	 * Bitwise-and node. It has the same three-part shape as the logical and, but its own op
	 * feature and grammar elements.
	 */
	protected void sequence_LDBitwiseAndExpression(ISerializationContext context, LDBitwiseAndExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_BITWISE_AND_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_BITWISE_AND_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDBitwiseAndExpressionAccess().getLDBitwiseAndExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getLDBitwiseAndExpressionAccess().getOpAmpersandKeyword_1_1_0(), semanticObject.getOp());
		// The right side goes through the comparison rule, the next level below bitwise and. This
		// is the level at which comparisons bind more tightly than &.
		feeder.accept(grammarAccess.getLDBitwiseAndExpressionAccess().getRightLDComparisionExpressionParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Bitwise-or node. Left, op and right are required. Left and right are the shared features of
	 * LDExpression, and op is the class's own.
	 */
	protected void sequence_LDBitwiseOrExpression(ISerializationContext context, LDBitwiseOrExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_BITWISE_OR_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_BITWISE_OR_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDBitwiseOrExpressionAccess().getLDBitwiseOrExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getLDBitwiseOrExpressionAccess().getOpVerticalLineKeyword_1_1_0(), semanticObject.getOp());
		// Right operand via the bitwise-and rule. This keeps a | b & c serialized with & binding
		// more tightly than |.
		feeder.accept(grammarAccess.getLDBitwiseOrExpressionAccess().getRightLDBitwiseAndExpressionParserRuleCall_1_2_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * BLOCK has one required inner expression, fed through the general expression rule call.
	 */
	protected void sequence_LDBlock(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDBlockAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * Comparison nodes use the generic sequencer, unlike the and/or levels above them that feed
	 * values directly.
	 */
	protected void sequence_LDComparisionExpression(ISerializationContext context, LDComparisionExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Serves both the constant rule and the SIZEOF_HEADERS rule. The generic sequencer works out
	 * from the set features which form to write.
	 */
	protected void sequence_LDConstant_LDSizeofHeaders(ISerializationContext context, LDExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * DATA_SEGMENT_ALIGN needs two expressions, maxpagesize and commonpagesize. Both are checked
	 * before anything is fed.
	 */
	protected void sequence_LDDataSegmentAlign(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__MAXPAGESIZE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__MAXPAGESIZE));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__COMMONPAGESIZE) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__COMMONPAGESIZE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Maxpagesize is fed first and commonpagesize second. Swapping these two accept calls
		// would swap the two values in the output.
		feeder.accept(grammarAccess.getLDDataSegmentAlignAccess().getMaxpagesizeLDExpressionParserRuleCall_2_0(), semanticObject.getMaxpagesize());
		feeder.accept(grammarAccess.getLDDataSegmentAlignAccess().getCommonpagesizeLDExpressionParserRuleCall_4_0(), semanticObject.getCommonpagesize());
		feeder.finish();
	}
	
	
	/**
	 * DATA_SEGMENT_END has one required expression, fed through the general expression rule.
	 */
	protected void sequence_LDDataSegmentEnd(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDDataSegmentEndAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * DATA_SEGMENT_RELRO_END needs an offset and an expression, both LDExpression rule calls.
	 */
	protected void sequence_LDDataSegmentRelroEnd(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__OFFSET) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__OFFSET));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The offset goes in before exp, following the rule's order. Each value is tied to its own
		// rule-call element.
		feeder.accept(grammarAccess.getLDDataSegmentRelroEndAccess().getOffsetLDExpressionParserRuleCall_2_0(), semanticObject.getOffset());
		feeder.accept(grammarAccess.getLDDataSegmentRelroEndAccess().getExpLDExpressionParserRuleCall_4_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * DEFINED takes a name fed as an ID terminal. Its name feature is shared with other
	 * LDExpression forms, but it is written here under DEFINED's own element.
	 */
	protected void sequence_LDDefined(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDDefinedAccess().getNameIDTerminalRuleCall_2_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * ENTRY statement with one required name, fed as an ID terminal.
	 */
	protected void sequence_LDEntry(ISerializationContext context, LDEntry semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ENTRY__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ENTRY__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDEntryAccess().getNameIDTerminalRuleCall_2_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * EXTERN goes to the generic sequencer, which handles how many names the object carries.
	 */
	protected void sequence_LDExtern(ISerializationContext context, LDExtern semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * A file reference is just its name, fed as an ID terminal. Other rules reach it as a nested
	 * object, for example LDInclude's path.
	 */
	protected void sequence_LDFile(ISerializationContext context, LDFile semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_FILE__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_FILE__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDFileAccess().getNameIDTerminalRuleCall_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * FILL has one required expression, fed through the general expression rule call.
	 */
	protected void sequence_LDFill(ISerializationContext context, LDFill semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_FILL__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_FILL__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDFillAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * GROUP goes to the generic sequencer, which handles the files it contains.
	 */
	protected void sequence_LDGroup(ISerializationContext context, LDGroup semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * HIDDEN assignment. The name and exp features belong to the shared assignment superclass, so
	 * they are checked with the LD_ASSIGNMENT literals.
	 */
	protected void sequence_LDHidden(ISerializationContext context, LDHidden semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__NAME));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Name before expression, matching the rule's written order, so the symbol is written
		// before its value.
		feeder.accept(grammarAccess.getLDHiddenAccess().getNameIDTerminalRuleCall_2_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getLDHiddenAccess().getExpLDExpressionParserRuleCall_4_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * INCLUDE has a path that is itself an LDFile object, fed through the LDFile rule call. That
	 * nested object is then sequenced on its own through id 24.
	 */
	protected void sequence_LDInclude(ISerializationContext context, LDInclude semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_INCLUDE__PATH) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_INCLUDE__PATH));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDIncludeAccess().getPathLDFileParserRuleCall_1_0(), semanticObject.getPath());
		feeder.finish();
	}
	
	
	/**
	 * The wildcard spec of input sections goes to the generic sequencer, which handles its
	 * optional parts.
	 */
	protected void sequence_LDInputSectionWildcardSpec(ISerializationContext context, LDInputSectionWildcardSpec semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Input section descriptions go to the generic sequencer.
	 */
	protected void sequence_LDInputSection(ISerializationContext context, LDInputSection semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * INPUT goes to the generic sequencer, which handles the files it lists.
	 */
	protected void sequence_LDInput(ISerializationContext context, LDInput semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * INSERT has one required section, fed as an ID terminal.
	 */
	protected void sequence_LDInsert(ISerializationContext context, LDInsert semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_INSERT__SECTION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_INSERT__SECTION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDInsertAccess().getSectionIDTerminalRuleCall_2_0(), semanticObject.getSection());
		feeder.finish();
	}
	
	
	/**
	 * KEEP goes to the generic sequencer, which handles the wrapped input section.
	 */
	protected void sequence_LDKeep(ISerializationContext context, LDKeep semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * LENGTH takes a memory region name in the memory feature, fed as an ID terminal.
	 */
	protected void sequence_LDLength(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__MEMORY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__MEMORY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDLengthAccess().getMemoryIDTerminalRuleCall_2_0(), semanticObject.getMemory());
		feeder.finish();
	}
	
	
	/**
	 * LOADADDR takes a section name. It has the same one-value shape as ADDR and SIZEOF.
	 */
	protected void sequence_LDLoadaddr(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SECTION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SECTION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDLoadaddrAccess().getSectionIDTerminalRuleCall_2_0(), semanticObject.getSection());
		feeder.finish();
	}
	
	
	/**
	 * LOG2CEIL has one required expression argument.
	 */
	protected void sequence_LDLog2Ceil(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDLog2CeilAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * MAX takes two expressions, left and right. They use the LDExpression rule calls, not
	 * assigned actions, so they are plain arguments and not a left-recursive chain.
	 */
	protected void sequence_LDMax(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Left is fed before right. For MAX(a, b), left holds a and right holds b, and reversing
		// the calls would write MAX(b, a).
		feeder.accept(grammarAccess.getLDMaxAccess().getLeftLDExpressionParserRuleCall_2_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getLDMaxAccess().getRightLDExpressionParserRuleCall_4_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Memory region entries go to the generic sequencer, which handles their optional parts.
	 */
	protected void sequence_LDMemoryRegion(ISerializationContext context, LDMemoryRegion semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The MEMORY block goes to the generic sequencer. Each region inside is sequenced on its own
	 * through id 8.
	 */
	protected void sequence_LDMemory(ISerializationContext context, LDMemory semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * MIN has the same two-argument shape as MAX, fed through MIN's own grammar elements.
	 */
	protected void sequence_LDMin(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__RIGHT));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDMinAccess().getLeftLDExpressionParserRuleCall_2_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getLDMinAccess().getRightLDExpressionParserRuleCall_4_0(), semanticObject.getRight());
		feeder.finish();
	}
	
	
	/**
	 * Multiplication nodes use the generic sequencer to derive the operator and operands from the
	 * grammar.
	 */
	protected void sequence_LDMultiplicationExpression(ISerializationContext context, LDMultiplicationExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * NEXT has one required expression argument.
	 */
	protected void sequence_LDNext(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDNextAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * NOCROSSREFS_TO goes to the generic sequencer, which handles its list of sections.
	 */
	protected void sequence_LDNoCrossRefTo(ISerializationContext context, LDNoCrossRefTo semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * NOCROSSREFS goes to the generic sequencer, which handles its list of sections.
	 */
	protected void sequence_LDNoCrossRefs(ISerializationContext context, LDNoCrossRefs semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Logical-or node. Its right side lives in rightOperand, not in the shared right feature the
	 * other binary nodes use. The transient check and the feed both use that feature.
	 */
	protected void sequence_LDOrExpression(ISerializationContext context, LDOrExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__LEFT));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_OR_EXPRESSION__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_OR_EXPRESSION__OP));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_OR_EXPRESSION__RIGHT_OPERAND) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_OR_EXPRESSION__RIGHT_OPERAND));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDOrExpressionAccess().getLDOrExpressionLeftAction_1_0(), semanticObject.getLeft());
		feeder.accept(grammarAccess.getLDOrExpressionAccess().getOpVerticalLineVerticalLineKeyword_1_1_0(), semanticObject.getOp());
		// The right operand is fed through the and-expression rule, one level below ||, so a || b
		// && c keeps && grouped under the right side.
		feeder.accept(grammarAccess.getLDOrExpressionAccess().getRightOperandLDAndExpressionParserRuleCall_1_2_0(), semanticObject.getRightOperand());
		feeder.finish();
	}
	
	
	/**
	 * ORIGIN takes a memory region name in the memory feature. It has the same shape as LENGTH.
	 */
	protected void sequence_LDOrigin(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__MEMORY) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__MEMORY));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDOriginAccess().getMemoryIDTerminalRuleCall_2_0(), semanticObject.getMemory());
		feeder.finish();
	}
	
	
	/**
	 * OUTPUT_ARCH has one required bfdarch value, fed as an ID terminal.
	 */
	protected void sequence_LDOutputArch(ISerializationContext context, LDOutputArch semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_OUTPUT_ARCH__BFDARCH) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_OUTPUT_ARCH__BFDARCH));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDOutputArchAccess().getBfdarchIDTerminalRuleCall_2_0(), semanticObject.getBfdarch());
		feeder.finish();
	}
	
	
	/**
	 * OUTPUT_FORMAT goes to the generic sequencer, which handles how many format names are set.
	 */
	protected void sequence_LDOutputFormat(ISerializationContext context, LDOutputFormat semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * OUTPUT has one required name, fed as an ID terminal.
	 */
	protected void sequence_LDOutput(ISerializationContext context, LDOutput semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_OUTPUT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_OUTPUT__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDOutputAccess().getNameIDTerminalRuleCall_2_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * Overlay entries go to the generic sequencer.
	 */
	protected void sequence_LDOverlayEntry(ISerializationContext context, LDOverlayEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * OVERLAY goes to the generic sequencer. Each entry is sequenced on its own through id 12.
	 */
	protected void sequence_LDOverlay(ISerializationContext context, LDOverlay semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * A single program header entry goes to the generic sequencer, which handles its optional
	 * parts.
	 */
	protected void sequence_LDPhdr(ISerializationContext context, LDPhdr semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The PHDRS block goes to the generic sequencer. Its entries are sequenced on their own
	 * through id 10.
	 */
	protected void sequence_LDPhdrs(ISerializationContext context, LDPhdrs semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * PROVIDE_HIDDEN assignment. It uses the same shared name and exp checks as HIDDEN and
	 * PROVIDE, but its own grammar elements.
	 */
	protected void sequence_LDProvideHidden(ISerializationContext context, LDProvideHidden semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__NAME));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDProvideHiddenAccess().getNameIDTerminalRuleCall_2_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getLDProvideHiddenAccess().getExpLDExpressionParserRuleCall_4_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * PROVIDE assignment. The name and exp come from the assignment superclass and are fed in that
	 * order.
	 */
	protected void sequence_LDProvide(ISerializationContext context, LDProvide semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__NAME));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDProvideAccess().getNameIDTerminalRuleCall_2_0(), semanticObject.getName());
		feeder.accept(grammarAccess.getLDProvideAccess().getExpLDExpressionParserRuleCall_4_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * REGION_ALIAS needs both the alias and the region. Each is fed as an ID terminal.
	 */
	protected void sequence_LDRegionAlias(ISerializationContext context, LDRegionAlias semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_REGION_ALIAS__ALIAS) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_REGION_ALIAS__ALIAS));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_REGION_ALIAS__REGION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_REGION_ALIAS__REGION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The alias is fed before the region it names, matching the rule's order.
		feeder.accept(grammarAccess.getLDRegionAliasAccess().getAliasIDTerminalRuleCall_2_0(), semanticObject.getAlias());
		feeder.accept(grammarAccess.getLDRegionAliasAccess().getRegionIDTerminalRuleCall_4_0(), semanticObject.getRegion());
		feeder.finish();
	}
	
	
	/**
	 * SEARCH_DIR stores its directory in the importURI feature, fed as an ID terminal.
	 */
	protected void sequence_LDSearchDir(ISerializationContext context, LDSearchDir semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_SEARCH_DIR__IMPORT_URI) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_SEARCH_DIR__IMPORT_URI));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDSearchDirAccess().getImportURIIDTerminalRuleCall_2_0(), semanticObject.getImportURI());
		feeder.finish();
	}
	
	
	/**
	 * Section commands go to the generic sequencer, which decides which kind of command the object
	 * holds.
	 */
	protected void sequence_LDSectionCommand(ISerializationContext context, LDSectionCommand semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * An output section goes to the generic sequencer, which handles its many optional parts.
	 */
	protected void sequence_LDSection(ISerializationContext context, LDSection semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The SECTIONS block goes to the generic sequencer. Each section is sequenced on its own
	 * through id 14.
	 */
	protected void sequence_LDSections(ISerializationContext context, LDSections semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * SEGMENT_START needs a segment and an option. Both are ID terminals, fed in that order.
	 */
	protected void sequence_LDSegmentStart(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SEGMENT) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SEGMENT));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__OPTION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__OPTION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDSegmentStartAccess().getSegmentIDTerminalRuleCall_2_0(), semanticObject.getSegment());
		feeder.accept(grammarAccess.getLDSegmentStartAccess().getOptionIDTerminalRuleCall_4_0(), semanticObject.getOption());
		feeder.finish();
	}
	
	
	/**
	 * Shift nodes use the generic sequencer.
	 */
	protected void sequence_LDShiftExpression(ISerializationContext context, LDShiftExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Plain assignment. It requires the name, the operator and the value, and checks all three
	 * before anything is fed.
	 */
	protected void sequence_LDSimpleAssignment(ISerializationContext context, LDSimpleAssignment semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__NAME));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_SIMPLE_ASSIGNMENT__OP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_SIMPLE_ASSIGNMENT__OP));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_ASSIGNMENT__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDSimpleAssignmentAccess().getNameIDTerminalRuleCall_0_0(), semanticObject.getName());
		// The operator goes through the assignment-operators rule call rather than a keyword, so
		// the value must be one of the texts that rule accepts.
		feeder.accept(grammarAccess.getLDSimpleAssignmentAccess().getOpLDAssignmentOperatorsParserRuleCall_1_0(), semanticObject.getOp());
		feeder.accept(grammarAccess.getLDSimpleAssignmentAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * A simple input section is only a name, fed as an ID terminal.
	 */
	protected void sequence_LDSimpleInputSection(ISerializationContext context, LDSimpleInputSection semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_SIMPLE_INPUT_SECTION__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_SIMPLE_INPUT_SECTION__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDSimpleInputSectionAccess().getNameIDTerminalRuleCall_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * SIZEOF takes a section name. It has the same one-value shape as ADDR and LOADADDR.
	 */
	protected void sequence_LDSizeof(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SECTION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__SECTION));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDSizeofAccess().getSectionIDTerminalRuleCall_2_0(), semanticObject.getSection());
		feeder.finish();
	}
	
	
	/**
	 * STARTUP stores its file in the importURI feature, like SEARCH_DIR, fed as an ID terminal.
	 */
	protected void sequence_LDStartup(ISerializationContext context, LDStartup semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_STARTUP__IMPORT_URI) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_STARTUP__IMPORT_URI));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDStartupAccess().getImportURIIDTerminalRuleCall_2_0(), semanticObject.getImportURI());
		feeder.finish();
	}
	
	
	/**
	 * TARGET has one required name, fed as an ID terminal.
	 */
	protected void sequence_LDTarget(ISerializationContext context, LDTarget semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_TARGET__NAME) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_TARGET__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLDTargetAccess().getNameIDTerminalRuleCall_2_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * Ternary node. Condition, ifExpr and thenExpr are all required and are checked one by one.
	 */
	protected void sequence_LDTernaryExpression(ISerializationContext context, LTernaryOperation semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LTERNARY_OPERATION__CONDITION) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LTERNARY_OPERATION__CONDITION));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LTERNARY_OPERATION__IF_EXPR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LTERNARY_OPERATION__IF_EXPR));
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LTERNARY_OPERATION__THEN_EXPR) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LTERNARY_OPERATION__THEN_EXPR));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The condition enters through the assigned action that wrapped the already parsed
		// expression. For c ? x : y, this feed carries c.
		feeder.accept(grammarAccess.getLDTernaryExpressionAccess().getLTernaryOperationConditionAction_1_0(), semanticObject.getCondition());
		// ifExpr and thenExpr are each fed through a ternary-expression rule call. So for c ? x :
		// y, ifExpr carries x and thenExpr carries y, and either one may itself be a nested
		// ternary.
		feeder.accept(grammarAccess.getLDTernaryExpressionAccess().getIfExprLDTernaryExpressionParserRuleCall_1_2_0(), semanticObject.getIfExpr());
		feeder.accept(grammarAccess.getLDTernaryExpressionAccess().getThenExprLDTernaryExpressionParserRuleCall_1_4_0(), semanticObject.getThenExpr());
		feeder.finish();
	}
	
	
	/**
	 * Unary nodes use the generic sequencer to derive the operator and operand from the grammar.
	 */
	protected void sequence_LDUnaryExpression(ISerializationContext context, LDUnaryExpression semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Used only when the context rule is exactly the parenthesized-expression rule. The inner
	 * expression is fed through the general expression rule call.
	 */
	protected void sequence_LParenthesizeExpression(ISerializationContext context, LDExpression semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_EXPRESSION__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLParenthesizeExpressionAccess().getExpLDExpressionParserRuleCall_1_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * Section byte data has one required expression. This is the value written after the data
	 * keyword.
	 */
	protected void sequence_LSectionBytes(ISerializationContext context, LSectionBytes semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LSECTION_BYTES__EXP) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LSECTION_BYTES__EXP));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLSectionBytesAccess().getExpLDExpressionParserRuleCall_2_0(), semanticObject.getExp());
		feeder.finish();
	}
	
	
	/**
	 * Feature statement. Its string feature is fed as an ID terminal.
	 */
	protected void sequence_LdFeature(ISerializationContext context, LdFeature semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, GNULinkerScriptPackage.Literals.LD_FEATURE__STRING) == ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, GNULinkerScriptPackage.Literals.LD_FEATURE__STRING));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		feeder.accept(grammarAccess.getLdFeatureAccess().getStringIDTerminalRuleCall_2_0(), semanticObject.getString());
		feeder.finish();
	}
	
	
	/**
	 * The root Model goes to the generic sequencer, which walks its list of top-level statements.
	 * Each statement is sequenced on its own through sequence.
	 */
	protected void sequence_Model(ISerializationContext context, Model semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
}
