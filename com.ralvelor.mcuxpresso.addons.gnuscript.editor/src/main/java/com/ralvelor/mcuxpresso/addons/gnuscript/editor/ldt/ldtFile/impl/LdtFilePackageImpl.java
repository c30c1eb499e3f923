/*
 * Builds and publishes the Ecore metadata for the ldtFile model: twenty-three EClasses with their
 * attributes and containment references, which parsed linker-script content is stored in. init()
 * gets a single package instance and runs createPackageContents(), which allocates the classes and
 * features with numeric IDs. It then runs initializePackageContents(), which names them and sets
 * supertypes, types and multiplicities, then freezes the package and stores it in the global
 * EPackage registry under its namespace URI. Every feature getter looks up its feature by position
 * in the owning class's own feature list, so those positions must stay in step with the order of
 * creation. A static isInited flag and the per-instance isCreated and isInitialized flags make
 * each phase run at most once.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAdditionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAndExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAssignDirectiveForm1;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAssignDirectiveForm2;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTComment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTComparisionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTDirective;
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
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFileFactory;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.Model;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.XExpression;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Relies on the EPackageImpl helpers createEClass, createEReference, createEAttribute, initEClass,
 * initEReference and initEAttribute to build its metadata, and answers the LdtFilePackage getters
 * from the objects those helpers produce.
 */
public class LdtFilePackageImpl extends EPackageImpl implements LdtFilePackage {
	
	/**
	 * Set by createPackageContents(); until then it is null and getModel() returns null. The other
	 * EClass fields below follow the same rule, each filled by one createEClass call.
	 */
	private EClass modelEClass = null;

	
	private EClass ldtMultipleDirectivesEClass = null;

	
	/**
	 * Supertype of the if, assign, include and list directive classes. Its single name attribute
	 * takes feature ID 0, so those subclasses number their own features from 1.
	 */
	private EClass ldtDirectiveEClass = null;

	
	private EClass ldtCommentEClass = null;

	
	private EClass ldtLinkerContentEClass = null;

	
	private EClass ldtIfDirectiveEClass = null;

	
	private EClass ldtElseIfDirectiveEClass = null;

	
	private EClass ldtElseDirectiveEClass = null;

	
	private EClass ldtAssignDirectiveForm1EClass = null;

	
	private EClass ldtVariableAssignmentEClass = null;

	
	private EClass ldtAssignDirectiveForm2EClass = null;

	
	private EClass ldtIncludeDirectiveEClass = null;

	
	private EClass ldtListDirectiveForm1EClass = null;

	
	private EClass xExpressionEClass = null;

	
	/**
	 * Owns twelve features, IDs 0 to 11. The eight operator classes inherit them, which is why
	 * their own feature IDs begin at 12.
	 */
	private EClass ldtExpressionEClass = null;

	
	private EClass ldtMemeberOfExpressionEClass = null;

	
	private EClass ldtOrExpressionEClass = null;

	
	private EClass ldtAndExpressionEClass = null;

	
	private EClass ldtComparisionExpressionEClass = null;

	
	private EClass ldtAdditionExpressionEClass = null;

	
	private EClass ldtMultiplicationExpressionEClass = null;

	
	private EClass ldtMissingValueExpressionEClass = null;

	
	private EClass ldtUnaryExpressionEClass = null;

	
	/**
	 * Private, so within this class only init() makes an instance. The namespace URI and the
	 * factory singleton given here are what getLdtFileFactory() later hands back.
	 */
	private LdtFilePackageImpl() {
		super("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/ldt/LdtFile", LdtFileFactory.eINSTANCE);
	}

	
	/**
	 * Static, so it covers the whole JVM. Once it is true, init() builds nothing and only looks
	 * the package up in the registry.
	 */
	private static boolean isInited = false;

	
	/**
	 * Entry point that yields the fully built package. The first call builds and registers it, and
	 * later calls return the registered copy.
	 */
	public static LdtFilePackage init() {
		// Early exit on later calls. getEPackage, not get, is used here because the registry may
		// hold a descriptor that getEPackage resolves to the real package.
		if (isInited) return (LdtFilePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/ldt/LdtFile");

		// Reuse an instance already placed in the registry, if any
		Object registeredLdtFilePackage = EPackage.Registry.INSTANCE.get("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/ldt/LdtFile");
		// get() returns the raw registry entry, which may be a descriptor or some other EPackage.
		// Only an entry of this exact class is reused, and anything else leads to a fresh
		// instance.
		LdtFilePackageImpl theLdtFilePackage = registeredLdtFilePackage instanceof LdtFilePackageImpl ? (LdtFilePackageImpl)registeredLdtFilePackage : new LdtFilePackageImpl();

		// Set before the build steps run, so a call to init() made while the contents are being
		// created or initialized takes the early return instead of starting a second build.
		isInited = true;

		
		// Must run first: it allocates every EClass and feature object that the next step
		// configures.
		theLdtFilePackage.createPackageContents();

		
		// Needs the objects made in the previous step. Run out of order, it would dereference the
		// still-null EClass fields.
		theLdtFilePackage.initializePackageContents();

		
		// Freezes the package only after both phases are done, so the model is complete before it
		// is marked frozen.
		theLdtFilePackage.freeze();

    
		// Registered under the same URI the constructor and the early return use, so every later
		// init() and registry lookup finds this instance.
		EPackage.Registry.INSTANCE.put("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/ldt/LdtFile", theLdtFilePackage);
		return theLdtFilePackage;
	}

	
	/**
	 * Returns the EClass field as it stands, with no lazy creation, so it yields null before
	 * createPackageContents() has run.
	 */
	public EClass getModel() {
		return modelEClass;
	}

	
	public EReference getModel_Directives() {
		        // Model has only one feature, created as ID 0, so it sits at position 0 of the
		        // class's own feature list.
		        return (EReference)modelEClass.getEStructuralFeatures().get(0);
	}

	
	public EClass getLDTMultipleDirectives() {
		return ldtMultipleDirectivesEClass;
	}

	
	public EReference getLDTMultipleDirectives_Directives() {
		        return (EReference)ldtMultipleDirectivesEClass.getEStructuralFeatures().get(0);
	}

	
	public EClass getLDTDirective() {
		return ldtDirectiveEClass;
	}

	
	public EAttribute getLDTDirective_Name() {
		        return (EAttribute)ldtDirectiveEClass.getEStructuralFeatures().get(0);
	}

	
	public EClass getLDTComment() {
		return ldtCommentEClass;
	}

	
	public EClass getLDTLinkerContent() {
		return ldtLinkerContentEClass;
	}

	
	public EClass getLDTIfDirective() {
		return ldtIfDirectiveEClass;
	}

	
	public EReference getLDTIfDirective_Condition() {
		        // Feature ID 1 was given to this reference at creation, because the inherited name
		        // attribute holds 0. getEStructuralFeatures() lists only the class's own features,
		        // though, so here it sits at position 0.
		        return (EReference)ldtIfDirectiveEClass.getEStructuralFeatures().get(0);
	}

	
	public EReference getLDTIfDirective_If_clause() {
		        return (EReference)ldtIfDirectiveEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTIfDirective_Elseif() {
		        return (EReference)ldtIfDirectiveEClass.getEStructuralFeatures().get(2);
	}

	
	public EReference getLDTIfDirective_Else() {
		        // Worked example of the offset: else was created with feature ID 4 but is the
		        // fourth own feature, so its position is 3.
		        return (EReference)ldtIfDirectiveEClass.getEStructuralFeatures().get(3);
	}

	
	public EClass getLDTElseIfDirective() {
		return ldtElseIfDirectiveEClass;
	}

	
	public EAttribute getLDTElseIfDirective_Name() {
		        // LDTElseIfDirective is not a subclass of LDTDirective, so its own name attribute
		        // is declared here at position 0 rather than inherited.
		        return (EAttribute)ldtElseIfDirectiveEClass.getEStructuralFeatures().get(0);
	}

	
	public EReference getLDTElseIfDirective_Condition() {
		        return (EReference)ldtElseIfDirectiveEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTElseIfDirective_Clause() {
		        return (EReference)ldtElseIfDirectiveEClass.getEStructuralFeatures().get(2);
	}

	
	public EClass getLDTElseDirective() {
		return ldtElseDirectiveEClass;
	}

	
	public EAttribute getLDTElseDirective_Name() {
		        return (EAttribute)ldtElseDirectiveEClass.getEStructuralFeatures().get(0);
	}

	
	public EReference getLDTElseDirective_Clause() {
		        return (EReference)ldtElseDirectiveEClass.getEStructuralFeatures().get(1);
	}

	
	public EClass getLDTAssignDirectiveForm1() {
		return ldtAssignDirectiveForm1EClass;
	}

	
	public EReference getLDTAssignDirectiveForm1_Assignments() {
		        // The reference comes first and the namespace attribute second, matching creation
		        // order. Swapping the two createE* calls would make these casts fail with
		        // ClassCastException.
		        return (EReference)ldtAssignDirectiveForm1EClass.getEStructuralFeatures().get(0);
	}

	
	public EAttribute getLDTAssignDirectiveForm1_Namespace() {
		        return (EAttribute)ldtAssignDirectiveForm1EClass.getEStructuralFeatures().get(1);
	}

	
	public EClass getLDTVariableAssignment() {
		return ldtVariableAssignmentEClass;
	}

	
	public EAttribute getLDTVariableAssignment_Name() {
		        return (EAttribute)ldtVariableAssignmentEClass.getEStructuralFeatures().get(0);
	}

	
	public EReference getLDTVariableAssignment_Value() {
		        return (EReference)ldtVariableAssignmentEClass.getEStructuralFeatures().get(1);
	}

	
	public EClass getLDTAssignDirectiveForm2() {
		return ldtAssignDirectiveForm2EClass;
	}

	
	public EAttribute getLDTAssignDirectiveForm2_Var() {
		        // Both features of LDTAssignDirectiveForm2 are attributes, at positions 0 and 1,
		        // even though their feature IDs are 1 and 2.
		        return (EAttribute)ldtAssignDirectiveForm2EClass.getEStructuralFeatures().get(0);
	}

	
	public EAttribute getLDTAssignDirectiveForm2_Namespace() {
		        return (EAttribute)ldtAssignDirectiveForm2EClass.getEStructuralFeatures().get(1);
	}

	
	public EClass getLDTIncludeDirective() {
		return ldtIncludeDirectiveEClass;
	}

	
	public EReference getLDTIncludeDirective_Path() {
		        // The four include features are all references, created with IDs 1 to 4 and read
		        // back at positions 0 to 3.
		        return (EReference)ldtIncludeDirectiveEClass.getEStructuralFeatures().get(0);
	}

	
	public EReference getLDTIncludeDirective_Encoding() {
		        return (EReference)ldtIncludeDirectiveEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTIncludeDirective_Parse() {
		        return (EReference)ldtIncludeDirectiveEClass.getEStructuralFeatures().get(2);
	}

	
	public EReference getLDTIncludeDirective_Ignore_missing() {
		        return (EReference)ldtIncludeDirectiveEClass.getEStructuralFeatures().get(3);
	}

	
	public EClass getLDTListDirectiveForm1() {
		return ldtListDirectiveForm1EClass;
	}

	
	public EReference getLDTListDirectiveForm1_Sequence() {
		        return (EReference)ldtListDirectiveForm1EClass.getEStructuralFeatures().get(0);
	}

	
	public EAttribute getLDTListDirectiveForm1_Item() {
		        // The list directive mixes kinds: a reference at position 0, the item attribute at
		        // 1 and two references at 2 and 3, so each getter's cast must match that order.
		        return (EAttribute)ldtListDirectiveForm1EClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTListDirectiveForm1_Part1() {
		        return (EReference)ldtListDirectiveForm1EClass.getEStructuralFeatures().get(2);
	}

	
	public EReference getLDTListDirectiveForm1_Part2() {
		        return (EReference)ldtListDirectiveForm1EClass.getEStructuralFeatures().get(3);
	}

	
	public EClass getXExpression() {
		return xExpressionEClass;
	}

	
	public EClass getLDTExpression() {
		return ldtExpressionEClass;
	}

	
	public EReference getLDTExpression_Exp() {
		        // XExpression has no features, so for LDTExpression the position in its own list
		        // equals the feature ID, 0 to 11.
		        return (EReference)ldtExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EReference getLDTExpression_Arg() {
		        return (EReference)ldtExpressionEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTExpression_More_args() {
		        return (EReference)ldtExpressionEClass.getEStructuralFeatures().get(2);
	}

	
	public EAttribute getLDTExpression_Value() {
		        // Positions 3 to 7 hold attributes, and those on either side hold references, so
		        // the cast type changes at this index and again at 8.
		        return (EAttribute)ldtExpressionEClass.getEStructuralFeatures().get(3);
	}

	
	public EAttribute getLDTExpression_Values() {
		        return (EAttribute)ldtExpressionEClass.getEStructuralFeatures().get(4);
	}

	
	public EAttribute getLDTExpression_Value1() {
		        return (EAttribute)ldtExpressionEClass.getEStructuralFeatures().get(5);
	}

	
	public EAttribute getLDTExpression_Value2() {
		        return (EAttribute)ldtExpressionEClass.getEStructuralFeatures().get(6);
	}

	
	public EAttribute getLDTExpression_Value3() {
		        return (EAttribute)ldtExpressionEClass.getEStructuralFeatures().get(7);
	}

	
	public EReference getLDTExpression_Value4() {
		        // Positions 8 to 11 are references whose type is LDTExpression itself, so
		        // expression trees can nest through them.
		        return (EReference)ldtExpressionEClass.getEStructuralFeatures().get(8);
	}

	
	public EReference getLDTExpression_Value5() {
		        return (EReference)ldtExpressionEClass.getEStructuralFeatures().get(9);
	}

	
	public EReference getLDTExpression_Value6() {
		        return (EReference)ldtExpressionEClass.getEStructuralFeatures().get(10);
	}

	
	public EReference getLDTExpression_Value7() {
		        return (EReference)ldtExpressionEClass.getEStructuralFeatures().get(11);
	}

	
	public EClass getLDTMemeberOfExpression() {
		return ldtMemeberOfExpressionEClass;
	}

	
	public EReference getLDTMemeberOfExpression_Left() {
		        // Declared with feature ID 12 after the twelve inherited LDTExpression features,
		        // yet it is the first feature this class owns, so its position is 0.
		        return (EReference)ldtMemeberOfExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EReference getLDTMemeberOfExpression_RightOperand() {
		        return (EReference)ldtMemeberOfExpressionEClass.getEStructuralFeatures().get(1);
	}

	
	public EClass getLDTOrExpression() {
		return ldtOrExpressionEClass;
	}

	
	public EReference getLDTOrExpression_Left() {
		        // The binary operator classes share one layout: left reference at 0, op attribute
		        // at 1, right reference at 2.
		        return (EReference)ldtOrExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EAttribute getLDTOrExpression_Op() {
		        return (EAttribute)ldtOrExpressionEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTOrExpression_RightOperand() {
		        // Named rightOperand here, as in LDTMemeberOfExpression, while the other binary
		        // classes call it right.
		        return (EReference)ldtOrExpressionEClass.getEStructuralFeatures().get(2);
	}

	
	public EClass getLDTAndExpression() {
		return ldtAndExpressionEClass;
	}

	
	public EReference getLDTAndExpression_Left() {
		        return (EReference)ldtAndExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EAttribute getLDTAndExpression_Op() {
		        return (EAttribute)ldtAndExpressionEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTAndExpression_Right() {
		        return (EReference)ldtAndExpressionEClass.getEStructuralFeatures().get(2);
	}

	
	public EClass getLDTComparisionExpression() {
		return ldtComparisionExpressionEClass;
	}

	
	public EReference getLDTComparisionExpression_Left() {
		        return (EReference)ldtComparisionExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EAttribute getLDTComparisionExpression_Op() {
		        return (EAttribute)ldtComparisionExpressionEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTComparisionExpression_Right() {
		        return (EReference)ldtComparisionExpressionEClass.getEStructuralFeatures().get(2);
	}

	
	public EClass getLDTAdditionExpression() {
		return ldtAdditionExpressionEClass;
	}

	
	public EReference getLDTAdditionExpression_Left() {
		        return (EReference)ldtAdditionExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EAttribute getLDTAdditionExpression_Op() {
		        return (EAttribute)ldtAdditionExpressionEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTAdditionExpression_Right() {
		        return (EReference)ldtAdditionExpressionEClass.getEStructuralFeatures().get(2);
	}

	
	public EClass getLDTMultiplicationExpression() {
		return ldtMultiplicationExpressionEClass;
	}

	
	public EReference getLDTMultiplicationExpression_Left() {
		        return (EReference)ldtMultiplicationExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EAttribute getLDTMultiplicationExpression_Op() {
		        return (EAttribute)ldtMultiplicationExpressionEClass.getEStructuralFeatures().get(1);
	}

	
	public EReference getLDTMultiplicationExpression_Right() {
		        return (EReference)ldtMultiplicationExpressionEClass.getEStructuralFeatures().get(2);
	}

	
	public EClass getLDTMissingValueExpression() {
		return ldtMissingValueExpressionEClass;
	}

	
	public EReference getLDTMissingValueExpression_Left() {
		        // LDTMissingValueExpression owns a single feature, so only position 0 exists.
		        return (EReference)ldtMissingValueExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EClass getLDTUnaryExpression() {
		return ldtUnaryExpressionEClass;
	}

	
	public EAttribute getLDTUnaryExpression_Op() {
		        // The order differs from the binary classes: the op attribute is at position 0 and
		        // the operand reference at 1.
		        return (EAttribute)ldtUnaryExpressionEClass.getEStructuralFeatures().get(0);
	}

	
	public EReference getLDTUnaryExpression_Operand() {
		        return (EReference)ldtUnaryExpressionEClass.getEStructuralFeatures().get(1);
	}

	
	public LdtFileFactory getLdtFileFactory() {
		// The cast is sound because the constructor registered LdtFileFactory.eINSTANCE as this
		// package's factory instance.
		return (LdtFileFactory)getEFactoryInstance();
	}

	
	/**
	 * Per instance. It makes createPackageContents() idempotent, so a reused registry instance is
	 * not populated twice.
	 */
	private boolean isCreated = false;

	
	/**
	 * First build phase. It creates each EClass with its classifier ID and adds each feature to
	 * its owner in the order the getters' positions assume. Names, types and supertypes are left
	 * to initializePackageContents().
	 */
	public void createPackageContents() {
		// Without this guard a second call would append a duplicate set of classes and features,
		// and the positional getters would still see only the first ones.
		if (isCreated) return;
		isCreated = true;

		// Feature IDs of subclasses continue after the inherited features
		modelEClass = createEClass(0);
		// The numbers passed to createEClass are classifier IDs 0 to 22 in declaration order, and
		// the second argument of createEReference or createEAttribute is the feature ID.
		createEReference(modelEClass, 0);

		ldtMultipleDirectivesEClass = createEClass(1);
		createEReference(ldtMultipleDirectivesEClass, 0);

		ldtDirectiveEClass = createEClass(2);
		createEAttribute(ldtDirectiveEClass, 0);

		// LDTComment owns no features, but its class is still created here so that classifier ID 3
		// is taken and the IDs after it stay in sequence.
		ldtCommentEClass = createEClass(3);

		ldtLinkerContentEClass = createEClass(4);

		ldtIfDirectiveEClass = createEClass(5);
		// IDs 1 to 4 because LDTDirective's name attribute, inherited by this class, already holds
		// ID 0.
		createEReference(ldtIfDirectiveEClass, 1);
		createEReference(ldtIfDirectiveEClass, 2);
		createEReference(ldtIfDirectiveEClass, 3);
		createEReference(ldtIfDirectiveEClass, 4);

		ldtElseIfDirectiveEClass = createEClass(6);
		// ElseIf has no supertype, so its IDs restart at 0.
		createEAttribute(ldtElseIfDirectiveEClass, 0);
		createEReference(ldtElseIfDirectiveEClass, 1);
		createEReference(ldtElseIfDirectiveEClass, 2);

		ldtElseDirectiveEClass = createEClass(7);
		createEAttribute(ldtElseDirectiveEClass, 0);
		createEReference(ldtElseDirectiveEClass, 1);

		ldtAssignDirectiveForm1EClass = createEClass(8);
		// Form1 is a directive subclass, hence IDs 1 and 2.
		createEReference(ldtAssignDirectiveForm1EClass, 1);
		createEAttribute(ldtAssignDirectiveForm1EClass, 2);

		ldtVariableAssignmentEClass = createEClass(9);
		createEAttribute(ldtVariableAssignmentEClass, 0);
		createEReference(ldtVariableAssignmentEClass, 1);

		ldtAssignDirectiveForm2EClass = createEClass(10);
		// Form2 is also a directive subclass, so its two attributes take IDs 1 and 2.
		createEAttribute(ldtAssignDirectiveForm2EClass, 1);
		createEAttribute(ldtAssignDirectiveForm2EClass, 2);

		ldtIncludeDirectiveEClass = createEClass(11);
		createEReference(ldtIncludeDirectiveEClass, 1);
		createEReference(ldtIncludeDirectiveEClass, 2);
		createEReference(ldtIncludeDirectiveEClass, 3);
		createEReference(ldtIncludeDirectiveEClass, 4);

		ldtListDirectiveForm1EClass = createEClass(12);
		createEReference(ldtListDirectiveForm1EClass, 1);
		createEAttribute(ldtListDirectiveForm1EClass, 2);
		createEReference(ldtListDirectiveForm1EClass, 3);
		createEReference(ldtListDirectiveForm1EClass, 4);

		// XExpression is created with no features, which leaves LDTExpression free to number its
		// own from 0.
		xExpressionEClass = createEClass(13);

		ldtExpressionEClass = createEClass(14);
		// Twelve features, IDs 0 to 11: three references, five attributes, then four more
		// references. Changing this order would shift every LDTExpression getter position.
		createEReference(ldtExpressionEClass, 0);
		createEReference(ldtExpressionEClass, 1);
		createEReference(ldtExpressionEClass, 2);
		createEAttribute(ldtExpressionEClass, 3);
		createEAttribute(ldtExpressionEClass, 4);
		createEAttribute(ldtExpressionEClass, 5);
		createEAttribute(ldtExpressionEClass, 6);
		createEAttribute(ldtExpressionEClass, 7);
		createEReference(ldtExpressionEClass, 8);
		createEReference(ldtExpressionEClass, 9);
		createEReference(ldtExpressionEClass, 10);
		createEReference(ldtExpressionEClass, 11);

		ldtMemeberOfExpressionEClass = createEClass(15);
		// IDs continue at 12 because LDTExpression's twelve features are inherited.
		createEReference(ldtMemeberOfExpressionEClass, 12);
		createEReference(ldtMemeberOfExpressionEClass, 13);

		ldtOrExpressionEClass = createEClass(16);
		createEReference(ldtOrExpressionEClass, 12);
		createEAttribute(ldtOrExpressionEClass, 13);
		createEReference(ldtOrExpressionEClass, 14);

		ldtAndExpressionEClass = createEClass(17);
		createEReference(ldtAndExpressionEClass, 12);
		createEAttribute(ldtAndExpressionEClass, 13);
		createEReference(ldtAndExpressionEClass, 14);

		ldtComparisionExpressionEClass = createEClass(18);
		createEReference(ldtComparisionExpressionEClass, 12);
		createEAttribute(ldtComparisionExpressionEClass, 13);
		createEReference(ldtComparisionExpressionEClass, 14);

		ldtAdditionExpressionEClass = createEClass(19);
		createEReference(ldtAdditionExpressionEClass, 12);
		createEAttribute(ldtAdditionExpressionEClass, 13);
		createEReference(ldtAdditionExpressionEClass, 14);

		ldtMultiplicationExpressionEClass = createEClass(20);
		createEReference(ldtMultiplicationExpressionEClass, 12);
		createEAttribute(ldtMultiplicationExpressionEClass, 13);
		createEReference(ldtMultiplicationExpressionEClass, 14);

		ldtMissingValueExpressionEClass = createEClass(21);
		// LDTMissingValueExpression gets a single reference at ID 12.
		createEReference(ldtMissingValueExpressionEClass, 12);

		ldtUnaryExpressionEClass = createEClass(22);
		// Here the attribute takes 12 and the reference 13, the reverse of the binary classes'
		// reference-first layout.
		createEAttribute(ldtUnaryExpressionEClass, 12);
		createEReference(ldtUnaryExpressionEClass, 13);
	}

	
	/**
	 * Per instance. It keeps initializePackageContents() from adding supertypes twice, which would
	 * duplicate entries in the supertype lists.
	 */
	private boolean isInitialized = false;

	
	/**
	 * Second build phase; it needs createPackageContents() to have run. It sets package identity,
	 * then the supertype links, then the instance class, name and flags of each class, and each
	 * feature's type, bounds and behaviour, and finally places the package in a resource.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		
		// The namespace URI set here is the same string passed to the constructor and used for the
		// registry.
		setName("ldtFile");
		setNsPrefix("ldtFile");
		setNsURI("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/ldt/LdtFile");

		
		// Only these fourteen classes receive a supertype. Model, LDTMultipleDirectives,
		// LDTDirective, LDTComment, LDTLinkerContent, LDTElseIfDirective, LDTElseDirective,
		// LDTVariableAssignment and XExpression get none.
		ldtIfDirectiveEClass.getESuperTypes().add(this.getLDTDirective());
		ldtAssignDirectiveForm1EClass.getESuperTypes().add(this.getLDTDirective());
		ldtAssignDirectiveForm2EClass.getESuperTypes().add(this.getLDTDirective());
		ldtIncludeDirectiveEClass.getESuperTypes().add(this.getLDTDirective());
		ldtListDirectiveForm1EClass.getESuperTypes().add(this.getLDTDirective());
		// LDTExpression extends XExpression, and the eight operator classes below extend
		// LDTExpression, so any of them fits a feature typed XExpression.
		ldtExpressionEClass.getESuperTypes().add(this.getXExpression());
		ldtMemeberOfExpressionEClass.getESuperTypes().add(this.getLDTExpression());
		ldtOrExpressionEClass.getESuperTypes().add(this.getLDTExpression());
		ldtAndExpressionEClass.getESuperTypes().add(this.getLDTExpression());
		ldtComparisionExpressionEClass.getESuperTypes().add(this.getLDTExpression());
		ldtAdditionExpressionEClass.getESuperTypes().add(this.getLDTExpression());
		ldtMultiplicationExpressionEClass.getESuperTypes().add(this.getLDTExpression());
		ldtMissingValueExpressionEClass.getESuperTypes().add(this.getLDTExpression());
		ldtUnaryExpressionEClass.getESuperTypes().add(this.getLDTExpression());

		
		// All twenty-three classes are initialized as concrete, non-interface classes whose Java
		// instance class is the generated interface passed in.
		initEClass(modelEClass, Model.class, "Model", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed as plain EObject, so the list may contain any model object. The bounds 0 and -1
		// make it an unbounded, ordered list without duplicates. It is composite, so the Model
		// owns the objects it contains.
		initEReference(getModel_Directives(), ecorePackage.getEObject(), null, "directives", null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtMultipleDirectivesEClass, LDTMultipleDirectives.class, "LDTMultipleDirectives", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Same shape as Model's directives list, which lets a block of directives nest inside if,
		// else-if, else and list directives through this container class.
		initEReference(getLDTMultipleDirectives_Directives(), ecorePackage.getEObject(), null, "directives", null, 0, -1, LDTMultipleDirectives.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtDirectiveEClass, LDTDirective.class, "LDTDirective", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Declared once here and inherited by the five directive subclasses instead of being
		// repeated on each.
		initEAttribute(getLDTDirective_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDTDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtCommentEClass, LDTComment.class, "LDTComment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ldtLinkerContentEClass, LDTLinkerContent.class, "LDTLinkerContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ldtIfDirectiveEClass, LDTIfDirective.class, "LDTIfDirective", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each reference in this package is composite and does not resolve proxies, so a contained
		// child has exactly one owning parent.
		initEReference(getLDTIfDirective_Condition(), this.getXExpression(), null, "condition", null, 0, 1, LDTIfDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTIfDirective_If_clause(), this.getLDTMultipleDirectives(), null, "if_clause", null, 0, 1, LDTIfDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only many-valued feature of LDTIfDirective, so any number of else-if branches can
		// follow, while the else branch below is capped at one.
		initEReference(getLDTIfDirective_Elseif(), this.getLDTElseIfDirective(), null, "elseif", null, 0, -1, LDTIfDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTIfDirective_Else(), this.getLDTElseDirective(), null, "else", null, 0, 1, LDTIfDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtElseIfDirectiveEClass, LDTElseIfDirective.class, "LDTElseIfDirective", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDTElseIfDirective_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDTElseIfDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTElseIfDirective_Condition(), this.getXExpression(), null, "condition", null, 0, 1, LDTElseIfDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTElseIfDirective_Clause(), this.getLDTMultipleDirectives(), null, "clause", null, 0, 1, LDTElseIfDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtElseDirectiveEClass, LDTElseDirective.class, "LDTElseDirective", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDTElseDirective_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDTElseDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTElseDirective_Clause(), this.getLDTMultipleDirectives(), null, "clause", null, 0, 1, LDTElseDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtAssignDirectiveForm1EClass, LDTAssignDirectiveForm1.class, "LDTAssignDirectiveForm1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Unbounded, so a single Form1 directive can hold several variable assignments.
		initEReference(getLDTAssignDirectiveForm1_Assignments(), this.getLDTVariableAssignment(), null, "assignments", null, 0, -1, LDTAssignDirectiveForm1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTAssignDirectiveForm1_Namespace(), ecorePackage.getEString(), "namespace", null, 0, 1, LDTAssignDirectiveForm1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtVariableAssignmentEClass, LDTVariableAssignment.class, "LDTVariableAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDTVariableAssignment_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDTVariableAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The assigned value is typed XExpression, so any of the expression classes can appear
		// here.
		initEReference(getLDTVariableAssignment_Value(), this.getXExpression(), null, "value", null, 0, 1, LDTVariableAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtAssignDirectiveForm2EClass, LDTAssignDirectiveForm2.class, "LDTAssignDirectiveForm2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDTAssignDirectiveForm2_Var(), ecorePackage.getEString(), "var", null, 0, 1, LDTAssignDirectiveForm2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTAssignDirectiveForm2_Namespace(), ecorePackage.getEString(), "namespace", null, 0, 1, LDTAssignDirectiveForm2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtIncludeDirectiveEClass, LDTIncludeDirective.class, "LDTIncludeDirective", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The four include options are all single expressions, and with a lower bound of 0 each
		// may be left unset.
		initEReference(getLDTIncludeDirective_Path(), this.getXExpression(), null, "path", null, 0, 1, LDTIncludeDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTIncludeDirective_Encoding(), this.getXExpression(), null, "encoding", null, 0, 1, LDTIncludeDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTIncludeDirective_Parse(), this.getXExpression(), null, "parse", null, 0, 1, LDTIncludeDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTIncludeDirective_Ignore_missing(), this.getXExpression(), null, "ignore_missing", null, 0, 1, LDTIncludeDirective.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtListDirectiveForm1EClass, LDTListDirectiveForm1.class, "LDTListDirectiveForm1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLDTListDirectiveForm1_Sequence(), this.getXExpression(), null, "sequence", null, 0, 1, LDTListDirectiveForm1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTListDirectiveForm1_Item(), ecorePackage.getEString(), "item", null, 0, 1, LDTListDirectiveForm1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// part1 and part2 both hold directive blocks, so the list directive owns up to two nested
		// blocks.
		initEReference(getLDTListDirectiveForm1_Part1(), this.getLDTMultipleDirectives(), null, "part1", null, 0, 1, LDTListDirectiveForm1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTListDirectiveForm1_Part2(), this.getLDTMultipleDirectives(), null, "part2", null, 0, 1, LDTListDirectiveForm1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// XExpression carries no features of its own and serves only as the common type for
		// expression-valued references.
		initEClass(xExpressionEClass, XExpression.class, "XExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ldtExpressionEClass, LDTExpression.class, "LDTExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLDTExpression_Exp(), this.getXExpression(), null, "exp", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTExpression_Arg(), this.getXExpression(), null, "arg", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only unbounded reference among the expression features; exp and arg above hold at
		// most one each.
		initEReference(getLDTExpression_More_args(), this.getXExpression(), null, "more_args", null, 0, -1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTExpression_Value(), ecorePackage.getEString(), "value", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Passed !IS_UNIQUE, unlike every other feature here, so repeated equal strings are kept
		// in this list. It is also the only many-valued attribute.
		initEAttribute(getLDTExpression_Values(), ecorePackage.getEString(), "values", null, 0, -1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTExpression_Value1(), ecorePackage.getEString(), "value1", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTExpression_Value2(), ecorePackage.getEString(), "value2", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only integer-typed attribute. Every other attribute in the package is an EString.
		initEAttribute(getLDTExpression_Value3(), ecorePackage.getEInt(), "value3", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed LDTExpression rather than XExpression, which is narrower than exp, arg and
		// more_args, though every current XExpression subclass besides XExpression itself
		// qualifies.
		initEReference(getLDTExpression_Value4(), this.getLDTExpression(), null, "value4", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTExpression_Value5(), this.getLDTExpression(), null, "value5", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTExpression_Value6(), this.getLDTExpression(), null, "value6", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTExpression_Value7(), this.getLDTExpression(), null, "value7", null, 0, 1, LDTExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtMemeberOfExpressionEClass, LDTMemeberOfExpression.class, "LDTMemeberOfExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both operands of the member-of form are LDTExpressions; the class has no op attribute.
		initEReference(getLDTMemeberOfExpression_Left(), this.getLDTExpression(), null, "left", null, 0, 1, LDTMemeberOfExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTMemeberOfExpression_RightOperand(), this.getLDTExpression(), null, "rightOperand", null, 0, 1, LDTMemeberOfExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtOrExpressionEClass, LDTOrExpression.class, "LDTOrExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLDTOrExpression_Left(), this.getLDTExpression(), null, "left", null, 0, 1, LDTOrExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The operator is kept as its source string, not as an enumeration, so any text is
		// accepted at this level.
		initEAttribute(getLDTOrExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDTOrExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTOrExpression_RightOperand(), this.getLDTExpression(), null, "rightOperand", null, 0, 1, LDTOrExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtAndExpressionEClass, LDTAndExpression.class, "LDTAndExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLDTAndExpression_Left(), this.getLDTExpression(), null, "left", null, 0, 1, LDTAndExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTAndExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDTAndExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// From And onward the right operand is named right, while Or and member-of use
		// rightOperand.
		initEReference(getLDTAndExpression_Right(), this.getLDTExpression(), null, "right", null, 0, 1, LDTAndExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtComparisionExpressionEClass, LDTComparisionExpression.class, "LDTComparisionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLDTComparisionExpression_Left(), this.getLDTExpression(), null, "left", null, 0, 1, LDTComparisionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTComparisionExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDTComparisionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTComparisionExpression_Right(), this.getLDTExpression(), null, "right", null, 0, 1, LDTComparisionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtAdditionExpressionEClass, LDTAdditionExpression.class, "LDTAdditionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLDTAdditionExpression_Left(), this.getLDTExpression(), null, "left", null, 0, 1, LDTAdditionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTAdditionExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDTAdditionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTAdditionExpression_Right(), this.getLDTExpression(), null, "right", null, 0, 1, LDTAdditionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtMultiplicationExpressionEClass, LDTMultiplicationExpression.class, "LDTMultiplicationExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLDTMultiplicationExpression_Left(), this.getLDTExpression(), null, "left", null, 0, 1, LDTMultiplicationExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDTMultiplicationExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDTMultiplicationExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDTMultiplicationExpression_Right(), this.getLDTExpression(), null, "right", null, 0, 1, LDTMultiplicationExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtMissingValueExpressionEClass, LDTMissingValueExpression.class, "LDTMissingValueExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Holds only a left operand, with no operator or right side.
		initEReference(getLDTMissingValueExpression_Left(), this.getLDTExpression(), null, "left", null, 0, 1, LDTMissingValueExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldtUnaryExpressionEClass, LDTUnaryExpression.class, "LDTUnaryExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDTUnaryExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDTUnaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The operand is a single LDTExpression, so unary forms can wrap any other expression
		// class.
		initEReference(getLDTUnaryExpression_Operand(), this.getLDTExpression(), null, "operand", null, 0, 1, LDTUnaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		
		// Puts the package into a resource whose URI is the namespace URI, so the package is
		// reachable by that URI in the same way as through the registry.
		createResource("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/ldt/LdtFile");
	}

}
