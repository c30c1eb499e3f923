/*
 * Defines the EMF package descriptor for the ldtFile model: its name, namespace URI and prefix,
 * one integer ID for each of its 23 classes, and per-class feature IDs and feature counts. The
 * accessor methods return the matching EClass, EReference and EAttribute metadata objects, and
 * getLdtFileFactory returns the factory for this model. The shared instance eINSTANCE is built
 * once by LdtFilePackageImpl.init(). The nested Literals interface caches the metadata objects, so
 * callers can use them without calling the accessors. The integer constants and the metadata
 * objects must describe the same layout.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LdtFilePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Holds two parallel views of one model: plain int constants, usable in switch statements and
 * feature-ID lookups, and metadata objects returned by the abstract getters. Adding, removing or
 * reordering a feature means renumbering the constants of that class and updating its feature
 * count.
 */
public interface LdtFilePackage extends EPackage {
  
	/**
	 * The package name that EMF reports for this model; the NON-NLS marker keeps Eclipse
	 * string-externalization checks from flagging the literal.
	 */
	String eNAME = "ldtFile"; //$NON-NLS-1$

	/**
	 * Namespace URI that identifies this package in EMF package registries and in serialized model
	 * files, so changing it breaks lookup of models saved under the old value.
	 */
	String eNS_URI = "http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/ldt/LdtFile"; //$NON-NLS-1$

	/**
	 * Short prefix paired with eNS_URI when the model is written out as XML.
	 */
	String eNS_PREFIX = "ldtFile"; //$NON-NLS-1$

	/**
	 * Initialized when the interface itself is initialized, so the first access to any field of
	 * this interface runs LdtFilePackageImpl.init() and builds the package.
	 */
	LdtFilePackage eINSTANCE = LdtFilePackageImpl.init();

	/**
	 * Class IDs run from 0 (MODEL) to 22 (LDT_UNARY_EXPRESSION) with no gaps, one per classifier
	 * listed here.
	 */
	int MODEL = 0;

	/**
	 * Feature IDs count from 0 within each class, so MODEL__DIRECTIVES and
	 * LDT_MULTIPLE_DIRECTIVES__DIRECTIVES can both be 0 without clashing.
	 */
	int MODEL__DIRECTIVES = 0;

	/**
	 * A FEATURE_COUNT is always one more than the highest feature ID of that class; MODEL has a
	 * single feature at index 0, so its count is 1.
	 */
	int MODEL_FEATURE_COUNT = 1;

	int LDT_MULTIPLE_DIRECTIVES = 1;

	int LDT_MULTIPLE_DIRECTIVES__DIRECTIVES = 0;

	int LDT_MULTIPLE_DIRECTIVES_FEATURE_COUNT = 1;

	int LDT_DIRECTIVE = 2;

	/**
	 * NAME sits at index 0 in LDT_DIRECTIVE and in each of the if, else-if, else, assign, include
	 * and list directive classes below, so index 0 addresses the name slot in any of them.
	 */
	int LDT_DIRECTIVE__NAME = 0;

	int LDT_DIRECTIVE_FEATURE_COUNT = 1;

	int LDT_COMMENT = 3;

	/**
	 * LDT_COMMENT and LDT_LINKER_CONTENT declare no features at all, so their counts are 0.
	 */
	int LDT_COMMENT_FEATURE_COUNT = 0;

	int LDT_LINKER_CONTENT = 4;

	int LDT_LINKER_CONTENT_FEATURE_COUNT = 0;

	int LDT_IF_DIRECTIVE = 5;

	/**
	 * After NAME at 0, the if-directive features follow at 1 to 4 (condition, if clause, else-if,
	 * else), giving a count of 5.
	 */
	int LDT_IF_DIRECTIVE__NAME = 0;

	int LDT_IF_DIRECTIVE__CONDITION = 1;

	int LDT_IF_DIRECTIVE__IF_CLAUSE = 2;

	int LDT_IF_DIRECTIVE__ELSEIF = 3;

	int LDT_IF_DIRECTIVE__ELSE = 4;

	int LDT_IF_DIRECTIVE_FEATURE_COUNT = 5;

	int LDT_ELSE_IF_DIRECTIVE = 6;

	int LDT_ELSE_IF_DIRECTIVE__NAME = 0;

	int LDT_ELSE_IF_DIRECTIVE__CONDITION = 1;

	int LDT_ELSE_IF_DIRECTIVE__CLAUSE = 2;

	/**
	 * The else-if class repeats NAME at 0 and adds CONDITION and CLAUSE, so its count is 3; the
	 * else class below drops CONDITION and has a count of 2.
	 */
	int LDT_ELSE_IF_DIRECTIVE_FEATURE_COUNT = 3;

	int LDT_ELSE_DIRECTIVE = 7;

	int LDT_ELSE_DIRECTIVE__NAME = 0;

	int LDT_ELSE_DIRECTIVE__CLAUSE = 1;

	int LDT_ELSE_DIRECTIVE_FEATURE_COUNT = 2;

	int LDT_ASSIGN_DIRECTIVE_FORM1 = 8;

	int LDT_ASSIGN_DIRECTIVE_FORM1__NAME = 0;

	/**
	 * Form 1 of the assign directive stores its assignments as a reference at index 1; in form 2
	 * the same index 1 holds VAR.
	 */
	int LDT_ASSIGN_DIRECTIVE_FORM1__ASSIGNMENTS = 1;

	int LDT_ASSIGN_DIRECTIVE_FORM1__NAMESPACE = 2;

	int LDT_ASSIGN_DIRECTIVE_FORM1_FEATURE_COUNT = 3;

	/**
	 * A variable assignment has its own NAME and VALUE slots at 0 and 1; it is not one of the
	 * directive classes that share the index-0 name slot.
	 */
	int LDT_VARIABLE_ASSIGNMENT = 9;

	int LDT_VARIABLE_ASSIGNMENT__NAME = 0;

	int LDT_VARIABLE_ASSIGNMENT__VALUE = 1;

	int LDT_VARIABLE_ASSIGNMENT_FEATURE_COUNT = 2;

	int LDT_ASSIGN_DIRECTIVE_FORM2 = 10;

	int LDT_ASSIGN_DIRECTIVE_FORM2__NAME = 0;

	int LDT_ASSIGN_DIRECTIVE_FORM2__VAR = 1;

	int LDT_ASSIGN_DIRECTIVE_FORM2__NAMESPACE = 2;

	int LDT_ASSIGN_DIRECTIVE_FORM2_FEATURE_COUNT = 3;

	int LDT_INCLUDE_DIRECTIVE = 11;

	int LDT_INCLUDE_DIRECTIVE__NAME = 0;

	int LDT_INCLUDE_DIRECTIVE__PATH = 1;

	int LDT_INCLUDE_DIRECTIVE__ENCODING = 2;

	int LDT_INCLUDE_DIRECTIVE__PARSE = 3;

	int LDT_INCLUDE_DIRECTIVE__IGNORE_MISSING = 4;

	/**
	 * The include directive has NAME plus PATH, ENCODING, PARSE and IGNORE_MISSING at 1 to 4, so
	 * its count is 5.
	 */
	int LDT_INCLUDE_DIRECTIVE_FEATURE_COUNT = 5;

	int LDT_LIST_DIRECTIVE_FORM1 = 12;

	int LDT_LIST_DIRECTIVE_FORM1__NAME = 0;

	int LDT_LIST_DIRECTIVE_FORM1__SEQUENCE = 1;

	int LDT_LIST_DIRECTIVE_FORM1__ITEM = 2;

	int LDT_LIST_DIRECTIVE_FORM1__PART1 = 3;

	int LDT_LIST_DIRECTIVE_FORM1__PART2 = 4;

	/**
	 * The list directive keeps ITEM as an attribute at index 2, between the SEQUENCE, PART1 and
	 * PART2 references.
	 */
	int LDT_LIST_DIRECTIVE_FORM1_FEATURE_COUNT = 5;

	int XEXPRESSION = 13;

	/**
	 * XEXPRESSION declares no features, so its count is 0.
	 */
	int XEXPRESSION_FEATURE_COUNT = 0;

	int LDT_EXPRESSION = 14;

	/**
	 * LDT_EXPRESSION fixes a layout of twelve slots, EXP through VALUE7 at indices 0 to 11, which
	 * every later expression class repeats at the same indices.
	 */
	int LDT_EXPRESSION__EXP = 0;

	int LDT_EXPRESSION__ARG = 1;

	int LDT_EXPRESSION__MORE_ARGS = 2;

	int LDT_EXPRESSION__VALUE = 3;

	int LDT_EXPRESSION__VALUES = 4;

	int LDT_EXPRESSION__VALUE1 = 5;

	int LDT_EXPRESSION__VALUE2 = 6;

	int LDT_EXPRESSION__VALUE3 = 7;

	int LDT_EXPRESSION__VALUE4 = 8;

	int LDT_EXPRESSION__VALUE5 = 9;

	int LDT_EXPRESSION__VALUE6 = 10;

	int LDT_EXPRESSION__VALUE7 = 11;

	int LDT_EXPRESSION_FEATURE_COUNT = 12;

	int LDT_MEMEBER_OF_EXPRESSION = 15;

	/**
	 * Indices 0 to 11 copy LDT_EXPRESSION exactly, so code that reads slot 5 (VALUE1) works the
	 * same on either class.
	 */
	int LDT_MEMEBER_OF_EXPRESSION__EXP = 0;

	int LDT_MEMEBER_OF_EXPRESSION__ARG = 1;

	int LDT_MEMEBER_OF_EXPRESSION__MORE_ARGS = 2;

	int LDT_MEMEBER_OF_EXPRESSION__VALUE = 3;

	int LDT_MEMEBER_OF_EXPRESSION__VALUES = 4;

	int LDT_MEMEBER_OF_EXPRESSION__VALUE1 = 5;

	int LDT_MEMEBER_OF_EXPRESSION__VALUE2 = 6;

	int LDT_MEMEBER_OF_EXPRESSION__VALUE3 = 7;

	int LDT_MEMEBER_OF_EXPRESSION__VALUE4 = 8;

	int LDT_MEMEBER_OF_EXPRESSION__VALUE5 = 9;

	int LDT_MEMEBER_OF_EXPRESSION__VALUE6 = 10;

	int LDT_MEMEBER_OF_EXPRESSION__VALUE7 = 11;

	int LDT_MEMEBER_OF_EXPRESSION__LEFT = 12;

	int LDT_MEMEBER_OF_EXPRESSION__RIGHT_OPERAND = 13;

	/**
	 * Count worked out: 12 shared slots plus LEFT at 12 and RIGHT_OPERAND at 13 gives 14; there is
	 * no OP slot in this class.
	 */
	int LDT_MEMEBER_OF_EXPRESSION_FEATURE_COUNT = 14;

	int LDT_OR_EXPRESSION = 16;

	int LDT_OR_EXPRESSION__EXP = 0;

	int LDT_OR_EXPRESSION__ARG = 1;

	int LDT_OR_EXPRESSION__MORE_ARGS = 2;

	int LDT_OR_EXPRESSION__VALUE = 3;

	int LDT_OR_EXPRESSION__VALUES = 4;

	int LDT_OR_EXPRESSION__VALUE1 = 5;

	int LDT_OR_EXPRESSION__VALUE2 = 6;

	int LDT_OR_EXPRESSION__VALUE3 = 7;

	int LDT_OR_EXPRESSION__VALUE4 = 8;

	int LDT_OR_EXPRESSION__VALUE5 = 9;

	int LDT_OR_EXPRESSION__VALUE6 = 10;

	int LDT_OR_EXPRESSION__VALUE7 = 11;

	int LDT_OR_EXPRESSION__LEFT = 12;

	/**
	 * Binary classes add OP between their operands: LEFT at 12, OP at 13, right side at 14, for a
	 * count of 15.
	 */
	int LDT_OR_EXPRESSION__OP = 13;

	int LDT_OR_EXPRESSION__RIGHT_OPERAND = 14;

	int LDT_OR_EXPRESSION_FEATURE_COUNT = 15;

	int LDT_AND_EXPRESSION = 17;

	int LDT_AND_EXPRESSION__EXP = 0;

	int LDT_AND_EXPRESSION__ARG = 1;

	int LDT_AND_EXPRESSION__MORE_ARGS = 2;

	int LDT_AND_EXPRESSION__VALUE = 3;

	int LDT_AND_EXPRESSION__VALUES = 4;

	int LDT_AND_EXPRESSION__VALUE1 = 5;

	int LDT_AND_EXPRESSION__VALUE2 = 6;

	int LDT_AND_EXPRESSION__VALUE3 = 7;

	int LDT_AND_EXPRESSION__VALUE4 = 8;

	int LDT_AND_EXPRESSION__VALUE5 = 9;

	int LDT_AND_EXPRESSION__VALUE6 = 10;

	int LDT_AND_EXPRESSION__VALUE7 = 11;

	int LDT_AND_EXPRESSION__LEFT = 12;

	int LDT_AND_EXPRESSION__OP = 13;

	/**
	 * The right operand here is named RIGHT, not RIGHT_OPERAND as in the or-expression, but it
	 * still sits at index 14.
	 */
	int LDT_AND_EXPRESSION__RIGHT = 14;

	int LDT_AND_EXPRESSION_FEATURE_COUNT = 15;

	int LDT_COMPARISION_EXPRESSION = 18;

	int LDT_COMPARISION_EXPRESSION__EXP = 0;

	int LDT_COMPARISION_EXPRESSION__ARG = 1;

	int LDT_COMPARISION_EXPRESSION__MORE_ARGS = 2;

	int LDT_COMPARISION_EXPRESSION__VALUE = 3;

	int LDT_COMPARISION_EXPRESSION__VALUES = 4;

	int LDT_COMPARISION_EXPRESSION__VALUE1 = 5;

	int LDT_COMPARISION_EXPRESSION__VALUE2 = 6;

	int LDT_COMPARISION_EXPRESSION__VALUE3 = 7;

	int LDT_COMPARISION_EXPRESSION__VALUE4 = 8;

	int LDT_COMPARISION_EXPRESSION__VALUE5 = 9;

	int LDT_COMPARISION_EXPRESSION__VALUE6 = 10;

	int LDT_COMPARISION_EXPRESSION__VALUE7 = 11;

	int LDT_COMPARISION_EXPRESSION__LEFT = 12;

	int LDT_COMPARISION_EXPRESSION__OP = 13;

	int LDT_COMPARISION_EXPRESSION__RIGHT = 14;

	int LDT_COMPARISION_EXPRESSION_FEATURE_COUNT = 15;

	int LDT_ADDITION_EXPRESSION = 19;

	int LDT_ADDITION_EXPRESSION__EXP = 0;

	int LDT_ADDITION_EXPRESSION__ARG = 1;

	int LDT_ADDITION_EXPRESSION__MORE_ARGS = 2;

	int LDT_ADDITION_EXPRESSION__VALUE = 3;

	int LDT_ADDITION_EXPRESSION__VALUES = 4;

	int LDT_ADDITION_EXPRESSION__VALUE1 = 5;

	int LDT_ADDITION_EXPRESSION__VALUE2 = 6;

	int LDT_ADDITION_EXPRESSION__VALUE3 = 7;

	int LDT_ADDITION_EXPRESSION__VALUE4 = 8;

	int LDT_ADDITION_EXPRESSION__VALUE5 = 9;

	int LDT_ADDITION_EXPRESSION__VALUE6 = 10;

	int LDT_ADDITION_EXPRESSION__VALUE7 = 11;

	int LDT_ADDITION_EXPRESSION__LEFT = 12;

	int LDT_ADDITION_EXPRESSION__OP = 13;

	int LDT_ADDITION_EXPRESSION__RIGHT = 14;

	int LDT_ADDITION_EXPRESSION_FEATURE_COUNT = 15;

	int LDT_MULTIPLICATION_EXPRESSION = 20;

	int LDT_MULTIPLICATION_EXPRESSION__EXP = 0;

	int LDT_MULTIPLICATION_EXPRESSION__ARG = 1;

	int LDT_MULTIPLICATION_EXPRESSION__MORE_ARGS = 2;

	int LDT_MULTIPLICATION_EXPRESSION__VALUE = 3;

	int LDT_MULTIPLICATION_EXPRESSION__VALUES = 4;

	int LDT_MULTIPLICATION_EXPRESSION__VALUE1 = 5;

	int LDT_MULTIPLICATION_EXPRESSION__VALUE2 = 6;

	int LDT_MULTIPLICATION_EXPRESSION__VALUE3 = 7;

	int LDT_MULTIPLICATION_EXPRESSION__VALUE4 = 8;

	int LDT_MULTIPLICATION_EXPRESSION__VALUE5 = 9;

	int LDT_MULTIPLICATION_EXPRESSION__VALUE6 = 10;

	int LDT_MULTIPLICATION_EXPRESSION__VALUE7 = 11;

	int LDT_MULTIPLICATION_EXPRESSION__LEFT = 12;

	int LDT_MULTIPLICATION_EXPRESSION__OP = 13;

	int LDT_MULTIPLICATION_EXPRESSION__RIGHT = 14;

	int LDT_MULTIPLICATION_EXPRESSION_FEATURE_COUNT = 15;

	int LDT_MISSING_VALUE_EXPRESSION = 21;

	int LDT_MISSING_VALUE_EXPRESSION__EXP = 0;

	int LDT_MISSING_VALUE_EXPRESSION__ARG = 1;

	int LDT_MISSING_VALUE_EXPRESSION__MORE_ARGS = 2;

	int LDT_MISSING_VALUE_EXPRESSION__VALUE = 3;

	int LDT_MISSING_VALUE_EXPRESSION__VALUES = 4;

	int LDT_MISSING_VALUE_EXPRESSION__VALUE1 = 5;

	int LDT_MISSING_VALUE_EXPRESSION__VALUE2 = 6;

	int LDT_MISSING_VALUE_EXPRESSION__VALUE3 = 7;

	int LDT_MISSING_VALUE_EXPRESSION__VALUE4 = 8;

	int LDT_MISSING_VALUE_EXPRESSION__VALUE5 = 9;

	int LDT_MISSING_VALUE_EXPRESSION__VALUE6 = 10;

	int LDT_MISSING_VALUE_EXPRESSION__VALUE7 = 11;

	int LDT_MISSING_VALUE_EXPRESSION__LEFT = 12;

	/**
	 * The missing-value class adds only LEFT at 12 after the 12 shared slots, so its count is 13.
	 */
	int LDT_MISSING_VALUE_EXPRESSION_FEATURE_COUNT = 13;

	int LDT_UNARY_EXPRESSION = 22;

	int LDT_UNARY_EXPRESSION__EXP = 0;

	int LDT_UNARY_EXPRESSION__ARG = 1;

	int LDT_UNARY_EXPRESSION__MORE_ARGS = 2;

	int LDT_UNARY_EXPRESSION__VALUE = 3;

	int LDT_UNARY_EXPRESSION__VALUES = 4;

	int LDT_UNARY_EXPRESSION__VALUE1 = 5;

	int LDT_UNARY_EXPRESSION__VALUE2 = 6;

	int LDT_UNARY_EXPRESSION__VALUE3 = 7;

	int LDT_UNARY_EXPRESSION__VALUE4 = 8;

	int LDT_UNARY_EXPRESSION__VALUE5 = 9;

	int LDT_UNARY_EXPRESSION__VALUE6 = 10;

	int LDT_UNARY_EXPRESSION__VALUE7 = 11;

	/**
	 * The unary class has no LEFT; OP takes index 12 and OPERAND index 13, so index 12 means a
	 * different feature here than in the binary classes.
	 */
	int LDT_UNARY_EXPRESSION__OP = 12;

	int LDT_UNARY_EXPRESSION__OPERAND = 13;

	int LDT_UNARY_EXPRESSION_FEATURE_COUNT = 14;

	/**
	 * Each getter returns the metadata object for the class or feature of the same name; features
	 * with no getter here, such as the shared expression slots on subclasses, are reached through
	 * the class that declares them.
	 */
	EClass getModel();

	EReference getModel_Directives();

	EClass getLDTMultipleDirectives();

	EReference getLDTMultipleDirectives_Directives();

	EClass getLDTDirective();

	EAttribute getLDTDirective_Name();

	EClass getLDTComment();

	EClass getLDTLinkerContent();

	EClass getLDTIfDirective();

	/**
	 * LDTIfDirective has getters only for its four own references, while the else-if and else
	 * classes also expose a Name getter of their own.
	 */
	EReference getLDTIfDirective_Condition();

	EReference getLDTIfDirective_If_clause();

	EReference getLDTIfDirective_Elseif();

	EReference getLDTIfDirective_Else();

	EClass getLDTElseIfDirective();

	EAttribute getLDTElseIfDirective_Name();

	EReference getLDTElseIfDirective_Condition();

	EReference getLDTElseIfDirective_Clause();

	EClass getLDTElseDirective();

	EAttribute getLDTElseDirective_Name();

	EReference getLDTElseDirective_Clause();

	EClass getLDTAssignDirectiveForm1();

	EReference getLDTAssignDirectiveForm1_Assignments();

	EAttribute getLDTAssignDirectiveForm1_Namespace();

	EClass getLDTVariableAssignment();

	EAttribute getLDTVariableAssignment_Name();

	EReference getLDTVariableAssignment_Value();

	EClass getLDTAssignDirectiveForm2();

	/**
	 * Unlike form 1, form 2 returns VAR and NAMESPACE as attributes, so both hold plain values
	 * rather than model objects.
	 */
	EAttribute getLDTAssignDirectiveForm2_Var();

	EAttribute getLDTAssignDirectiveForm2_Namespace();

	EClass getLDTIncludeDirective();

	EReference getLDTIncludeDirective_Path();

	EReference getLDTIncludeDirective_Encoding();

	EReference getLDTIncludeDirective_Parse();

	EReference getLDTIncludeDirective_Ignore_missing();

	EClass getLDTListDirectiveForm1();

	EReference getLDTListDirectiveForm1_Sequence();

	EAttribute getLDTListDirectiveForm1_Item();

	EReference getLDTListDirectiveForm1_Part1();

	EReference getLDTListDirectiveForm1_Part2();

	EClass getXExpression();

	EClass getLDTExpression();

	EReference getLDTExpression_Exp();

	EReference getLDTExpression_Arg();

	EReference getLDTExpression_More_args();

	/**
	 * Among the LDTExpression slots, VALUE, VALUES and VALUE1 to VALUE3 are attributes while
	 * VALUE4 to VALUE7 are references, as the return types show.
	 */
	EAttribute getLDTExpression_Value();

	EAttribute getLDTExpression_Values();

	EAttribute getLDTExpression_Value1();

	EAttribute getLDTExpression_Value2();

	EAttribute getLDTExpression_Value3();

	EReference getLDTExpression_Value4();

	EReference getLDTExpression_Value5();

	EReference getLDTExpression_Value6();

	EReference getLDTExpression_Value7();

	EClass getLDTMemeberOfExpression();

	EReference getLDTMemeberOfExpression_Left();

	EReference getLDTMemeberOfExpression_RightOperand();

	EClass getLDTOrExpression();

	EReference getLDTOrExpression_Left();

	EAttribute getLDTOrExpression_Op();

	EReference getLDTOrExpression_RightOperand();

	EClass getLDTAndExpression();

	EReference getLDTAndExpression_Left();

	EAttribute getLDTAndExpression_Op();

	EReference getLDTAndExpression_Right();

	EClass getLDTComparisionExpression();

	EReference getLDTComparisionExpression_Left();

	EAttribute getLDTComparisionExpression_Op();

	EReference getLDTComparisionExpression_Right();

	EClass getLDTAdditionExpression();

	EReference getLDTAdditionExpression_Left();

	EAttribute getLDTAdditionExpression_Op();

	EReference getLDTAdditionExpression_Right();

	EClass getLDTMultiplicationExpression();

	EReference getLDTMultiplicationExpression_Left();

	EAttribute getLDTMultiplicationExpression_Op();

	EReference getLDTMultiplicationExpression_Right();

	EClass getLDTMissingValueExpression();

	EReference getLDTMissingValueExpression_Left();

	EClass getLDTUnaryExpression();

	EAttribute getLDTUnaryExpression_Op();

	EReference getLDTUnaryExpression_Operand();

	/**
	 * Returns the factory that creates instances of the classes described by this package.
	 */
	LdtFileFactory getLdtFileFactory();

	/**
	 * Each constant is filled in by calling a getter on eINSTANCE while this nested interface is
	 * initialized, so the package must be fully built by init() before any Literals field is read.
	 */
	public interface Literals {

		/**
		 * The names match the int constants above, but these hold metadata objects, not indices.
		 */
		EClass MODEL = eINSTANCE.getModel();

		EReference MODEL__DIRECTIVES = eINSTANCE.getModel_Directives();

		EClass LDT_MULTIPLE_DIRECTIVES = eINSTANCE.getLDTMultipleDirectives();

		EReference LDT_MULTIPLE_DIRECTIVES__DIRECTIVES = eINSTANCE.getLDTMultipleDirectives_Directives();

		EClass LDT_DIRECTIVE = eINSTANCE.getLDTDirective();

		EAttribute LDT_DIRECTIVE__NAME = eINSTANCE.getLDTDirective_Name();

		EClass LDT_COMMENT = eINSTANCE.getLDTComment();

		EClass LDT_LINKER_CONTENT = eINSTANCE.getLDTLinkerContent();

		EClass LDT_IF_DIRECTIVE = eINSTANCE.getLDTIfDirective();

		EReference LDT_IF_DIRECTIVE__CONDITION = eINSTANCE.getLDTIfDirective_Condition();

		EReference LDT_IF_DIRECTIVE__IF_CLAUSE = eINSTANCE.getLDTIfDirective_If_clause();

		EReference LDT_IF_DIRECTIVE__ELSEIF = eINSTANCE.getLDTIfDirective_Elseif();

		EReference LDT_IF_DIRECTIVE__ELSE = eINSTANCE.getLDTIfDirective_Else();

		EClass LDT_ELSE_IF_DIRECTIVE = eINSTANCE.getLDTElseIfDirective();

		EAttribute LDT_ELSE_IF_DIRECTIVE__NAME = eINSTANCE.getLDTElseIfDirective_Name();

		EReference LDT_ELSE_IF_DIRECTIVE__CONDITION = eINSTANCE.getLDTElseIfDirective_Condition();

		EReference LDT_ELSE_IF_DIRECTIVE__CLAUSE = eINSTANCE.getLDTElseIfDirective_Clause();

		EClass LDT_ELSE_DIRECTIVE = eINSTANCE.getLDTElseDirective();

		EAttribute LDT_ELSE_DIRECTIVE__NAME = eINSTANCE.getLDTElseDirective_Name();

		EReference LDT_ELSE_DIRECTIVE__CLAUSE = eINSTANCE.getLDTElseDirective_Clause();

		EClass LDT_ASSIGN_DIRECTIVE_FORM1 = eINSTANCE.getLDTAssignDirectiveForm1();

		EReference LDT_ASSIGN_DIRECTIVE_FORM1__ASSIGNMENTS = eINSTANCE.getLDTAssignDirectiveForm1_Assignments();

		EAttribute LDT_ASSIGN_DIRECTIVE_FORM1__NAMESPACE = eINSTANCE.getLDTAssignDirectiveForm1_Namespace();

		EClass LDT_VARIABLE_ASSIGNMENT = eINSTANCE.getLDTVariableAssignment();

		EAttribute LDT_VARIABLE_ASSIGNMENT__NAME = eINSTANCE.getLDTVariableAssignment_Name();

		EReference LDT_VARIABLE_ASSIGNMENT__VALUE = eINSTANCE.getLDTVariableAssignment_Value();

		EClass LDT_ASSIGN_DIRECTIVE_FORM2 = eINSTANCE.getLDTAssignDirectiveForm2();

		EAttribute LDT_ASSIGN_DIRECTIVE_FORM2__VAR = eINSTANCE.getLDTAssignDirectiveForm2_Var();

		EAttribute LDT_ASSIGN_DIRECTIVE_FORM2__NAMESPACE = eINSTANCE.getLDTAssignDirectiveForm2_Namespace();

		EClass LDT_INCLUDE_DIRECTIVE = eINSTANCE.getLDTIncludeDirective();

		EReference LDT_INCLUDE_DIRECTIVE__PATH = eINSTANCE.getLDTIncludeDirective_Path();

		EReference LDT_INCLUDE_DIRECTIVE__ENCODING = eINSTANCE.getLDTIncludeDirective_Encoding();

		EReference LDT_INCLUDE_DIRECTIVE__PARSE = eINSTANCE.getLDTIncludeDirective_Parse();

		EReference LDT_INCLUDE_DIRECTIVE__IGNORE_MISSING = eINSTANCE.getLDTIncludeDirective_Ignore_missing();

		EClass LDT_LIST_DIRECTIVE_FORM1 = eINSTANCE.getLDTListDirectiveForm1();

		EReference LDT_LIST_DIRECTIVE_FORM1__SEQUENCE = eINSTANCE.getLDTListDirectiveForm1_Sequence();

		EAttribute LDT_LIST_DIRECTIVE_FORM1__ITEM = eINSTANCE.getLDTListDirectiveForm1_Item();

		EReference LDT_LIST_DIRECTIVE_FORM1__PART1 = eINSTANCE.getLDTListDirectiveForm1_Part1();

		EReference LDT_LIST_DIRECTIVE_FORM1__PART2 = eINSTANCE.getLDTListDirectiveForm1_Part2();

		EClass XEXPRESSION = eINSTANCE.getXExpression();

		EClass LDT_EXPRESSION = eINSTANCE.getLDTExpression();

		EReference LDT_EXPRESSION__EXP = eINSTANCE.getLDTExpression_Exp();

		EReference LDT_EXPRESSION__ARG = eINSTANCE.getLDTExpression_Arg();

		EReference LDT_EXPRESSION__MORE_ARGS = eINSTANCE.getLDTExpression_More_args();

		EAttribute LDT_EXPRESSION__VALUE = eINSTANCE.getLDTExpression_Value();

		EAttribute LDT_EXPRESSION__VALUES = eINSTANCE.getLDTExpression_Values();

		EAttribute LDT_EXPRESSION__VALUE1 = eINSTANCE.getLDTExpression_Value1();

		EAttribute LDT_EXPRESSION__VALUE2 = eINSTANCE.getLDTExpression_Value2();

		EAttribute LDT_EXPRESSION__VALUE3 = eINSTANCE.getLDTExpression_Value3();

		EReference LDT_EXPRESSION__VALUE4 = eINSTANCE.getLDTExpression_Value4();

		EReference LDT_EXPRESSION__VALUE5 = eINSTANCE.getLDTExpression_Value5();

		EReference LDT_EXPRESSION__VALUE6 = eINSTANCE.getLDTExpression_Value6();

		EReference LDT_EXPRESSION__VALUE7 = eINSTANCE.getLDTExpression_Value7();

		EClass LDT_MEMEBER_OF_EXPRESSION = eINSTANCE.getLDTMemeberOfExpression();

		EReference LDT_MEMEBER_OF_EXPRESSION__LEFT = eINSTANCE.getLDTMemeberOfExpression_Left();

		/**
		 * Holds the right-hand operand reference of the member-of expression.
		 */
		EReference LDT_MEMEBER_OF_EXPRESSION__RIGHT_OPERAND = eINSTANCE
				.getLDTMemeberOfExpression_RightOperand();

		EClass LDT_OR_EXPRESSION = eINSTANCE.getLDTOrExpression();

		EReference LDT_OR_EXPRESSION__LEFT = eINSTANCE.getLDTOrExpression_Left();

		EAttribute LDT_OR_EXPRESSION__OP = eINSTANCE.getLDTOrExpression_Op();

		EReference LDT_OR_EXPRESSION__RIGHT_OPERAND = eINSTANCE.getLDTOrExpression_RightOperand();

		EClass LDT_AND_EXPRESSION = eINSTANCE.getLDTAndExpression();

		EReference LDT_AND_EXPRESSION__LEFT = eINSTANCE.getLDTAndExpression_Left();

		EAttribute LDT_AND_EXPRESSION__OP = eINSTANCE.getLDTAndExpression_Op();

		EReference LDT_AND_EXPRESSION__RIGHT = eINSTANCE.getLDTAndExpression_Right();

		EClass LDT_COMPARISION_EXPRESSION = eINSTANCE.getLDTComparisionExpression();

		EReference LDT_COMPARISION_EXPRESSION__LEFT = eINSTANCE.getLDTComparisionExpression_Left();

		EAttribute LDT_COMPARISION_EXPRESSION__OP = eINSTANCE.getLDTComparisionExpression_Op();

		EReference LDT_COMPARISION_EXPRESSION__RIGHT = eINSTANCE.getLDTComparisionExpression_Right();

		EClass LDT_ADDITION_EXPRESSION = eINSTANCE.getLDTAdditionExpression();

		EReference LDT_ADDITION_EXPRESSION__LEFT = eINSTANCE.getLDTAdditionExpression_Left();

		EAttribute LDT_ADDITION_EXPRESSION__OP = eINSTANCE.getLDTAdditionExpression_Op();

		EReference LDT_ADDITION_EXPRESSION__RIGHT = eINSTANCE.getLDTAdditionExpression_Right();

		EClass LDT_MULTIPLICATION_EXPRESSION = eINSTANCE.getLDTMultiplicationExpression();

		EReference LDT_MULTIPLICATION_EXPRESSION__LEFT = eINSTANCE.getLDTMultiplicationExpression_Left();

		EAttribute LDT_MULTIPLICATION_EXPRESSION__OP = eINSTANCE.getLDTMultiplicationExpression_Op();

		EReference LDT_MULTIPLICATION_EXPRESSION__RIGHT = eINSTANCE
				.getLDTMultiplicationExpression_Right();

		EClass LDT_MISSING_VALUE_EXPRESSION = eINSTANCE.getLDTMissingValueExpression();

		EReference LDT_MISSING_VALUE_EXPRESSION__LEFT = eINSTANCE.getLDTMissingValueExpression_Left();

		EClass LDT_UNARY_EXPRESSION = eINSTANCE.getLDTUnaryExpression();

		EAttribute LDT_UNARY_EXPRESSION__OP = eINSTANCE.getLDTUnaryExpression_Op();

		/**
		 * Last literal; each class and feature added to the model needs an int ID above, a getter,
		 * and an entry here.
		 */
		EReference LDT_UNARY_EXPRESSION__OPERAND = eINSTANCE.getLDTUnaryExpression_Operand();

	}

} //LdtFilePackage
