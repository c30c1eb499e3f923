/*
 * Maps objects of the LdtFile EMF model to adapters, with one creation hook per model class. EMF's
 * AdapterFactoryImpl asks isFactoryForType whether this factory handles a type, then calls
 * createAdapter with the target notifier. createAdapter passes the target to modelSwitch, whose
 * case for the target's class calls the matching create...Adapter method. Every such hook returns
 * null here, so an unextended factory yields no adapters; a subclass overrides only the hooks for
 * the classes it needs. The package reference used in the type test is a static field shared by
 * every instance.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.util;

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
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.Model;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.XExpression;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class LdtFileAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static, so it is set by the first constructor and then shared by all instances;
	 * isFactoryForType compares against it by identity, so it must be the same object as
	 * LdtFilePackage.eINSTANCE.
	 */
	protected static LdtFilePackage modelPackage;

	public LdtFileAdapterFactory() {
		// The null check means only the first factory built performs the lookup, and later
		// constructions skip the assignment.
		if (modelPackage == null) {
			modelPackage = LdtFilePackage.eINSTANCE;
		}
	}

	/**
	 * Returns true for two kinds of argument: the model package object itself, and any EObject
	 * whose EClass belongs to that package. For example, passing LdtFilePackage.eINSTANCE returns
	 * true at the first test. An EObject from another EMF package fails the eClass test and
	 * reaches the final false. A String takes the else branch and returns false.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// The EPackage is compared by identity, so an object whose class comes from a
			// different package instance does not match, even if that package looks the same.
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}

	// Dispatches each model object to the matching create...Adapter method.
	protected LdtFileSwitch<Adapter> modelSwitch = new LdtFileSwitch<Adapter>() {
		@Override
		public Adapter caseModel(Model object) {
			// Each case ignores the object passed in, because the create hooks take no argument;
			// every object of a given class therefore gets the same kind of adapter from its hook.
			return createModelAdapter();
		}

		@Override
		public Adapter caseLDTMultipleDirectives(LDTMultipleDirectives object) {
			return createLDTMultipleDirectivesAdapter();
		}

		@Override
		public Adapter caseLDTDirective(LDTDirective object) {
			return createLDTDirectiveAdapter();
		}

		@Override
		public Adapter caseLDTComment(LDTComment object) {
			return createLDTCommentAdapter();
		}

		@Override
		public Adapter caseLDTLinkerContent(LDTLinkerContent object) {
			return createLDTLinkerContentAdapter();
		}

		@Override
		public Adapter caseLDTIfDirective(LDTIfDirective object) {
			return createLDTIfDirectiveAdapter();
		}

		@Override
		public Adapter caseLDTElseIfDirective(LDTElseIfDirective object) {
			return createLDTElseIfDirectiveAdapter();
		}

		@Override
		public Adapter caseLDTElseDirective(LDTElseDirective object) {
			return createLDTElseDirectiveAdapter();
		}

		@Override
		public Adapter caseLDTAssignDirectiveForm1(LDTAssignDirectiveForm1 object) {
			return createLDTAssignDirectiveForm1Adapter();
		}

		@Override
		public Adapter caseLDTVariableAssignment(LDTVariableAssignment object) {
			return createLDTVariableAssignmentAdapter();
		}

		@Override
		public Adapter caseLDTAssignDirectiveForm2(LDTAssignDirectiveForm2 object) {
			return createLDTAssignDirectiveForm2Adapter();
		}

		@Override
		public Adapter caseLDTIncludeDirective(LDTIncludeDirective object) {
			return createLDTIncludeDirectiveAdapter();
		}

		@Override
		public Adapter caseLDTListDirectiveForm1(LDTListDirectiveForm1 object) {
			return createLDTListDirectiveForm1Adapter();
		}

		@Override
		public Adapter caseXExpression(XExpression object) {
			return createXExpressionAdapter();
		}

		@Override
		public Adapter caseLDTExpression(LDTExpression object) {
			return createLDTExpressionAdapter();
		}

		@Override
		public Adapter caseLDTMemeberOfExpression(LDTMemeberOfExpression object) {
			return createLDTMemeberOfExpressionAdapter();
		}

		@Override
		public Adapter caseLDTOrExpression(LDTOrExpression object) {
			return createLDTOrExpressionAdapter();
		}

		@Override
		public Adapter caseLDTAndExpression(LDTAndExpression object) {
			return createLDTAndExpressionAdapter();
		}

		@Override
		public Adapter caseLDTComparisionExpression(LDTComparisionExpression object) {
			return createLDTComparisionExpressionAdapter();
		}

		@Override
		public Adapter caseLDTAdditionExpression(LDTAdditionExpression object) {
			return createLDTAdditionExpressionAdapter();
		}

		@Override
		public Adapter caseLDTMultiplicationExpression(LDTMultiplicationExpression object) {
			return createLDTMultiplicationExpressionAdapter();
		}

		@Override
		public Adapter caseLDTMissingValueExpression(LDTMissingValueExpression object) {
			return createLDTMissingValueExpressionAdapter();
		}

		@Override
		public Adapter caseLDTUnaryExpression(LDTUnaryExpression object) {
			return createLDTUnaryExpressionAdapter();
		}

		// Reached for objects that none of the cases above handle, such as EObjects whose class is
		// outside this package; the result comes from the createEObjectAdapter hook.
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Casts the target to EObject without a check, so a Notifier that is not an EObject raises
	 * ClassCastException. The adapter returned, which may be null, goes back to
	 * AdapterFactoryImpl, and the base class adds it to the target's adapters only when it is not
	 * null.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	// The create methods below return null by default; subclasses override them to supply adapters.
	public Adapter createModelAdapter() {
		return null;
	}

	public Adapter createLDTMultipleDirectivesAdapter() {
		return null;
	}

	public Adapter createLDTDirectiveAdapter() {
		return null;
	}

	public Adapter createLDTCommentAdapter() {
		return null;
	}

	public Adapter createLDTLinkerContentAdapter() {
		return null;
	}

	public Adapter createLDTIfDirectiveAdapter() {
		return null;
	}

	public Adapter createLDTElseIfDirectiveAdapter() {
		return null;
	}

	public Adapter createLDTElseDirectiveAdapter() {
		return null;
	}

	public Adapter createLDTAssignDirectiveForm1Adapter() {
		return null;
	}

	public Adapter createLDTVariableAssignmentAdapter() {
		return null;
	}

	public Adapter createLDTAssignDirectiveForm2Adapter() {
		return null;
	}

	public Adapter createLDTIncludeDirectiveAdapter() {
		return null;
	}

	public Adapter createLDTListDirectiveForm1Adapter() {
		return null;
	}

	/**
	 * Separate from createLDTExpressionAdapter; each hook is reached only through its own case in
	 * modelSwitch, so overriding one does not affect objects routed to the other.
	 */
	public Adapter createXExpressionAdapter() {
		return null;
	}

	public Adapter createLDTExpressionAdapter() {
		return null;
	}

	public Adapter createLDTMemeberOfExpressionAdapter() {
		return null;
	}

	public Adapter createLDTOrExpressionAdapter() {
		return null;
	}

	public Adapter createLDTAndExpressionAdapter() {
		return null;
	}

	public Adapter createLDTComparisionExpressionAdapter() {
		return null;
	}

	public Adapter createLDTAdditionExpressionAdapter() {
		return null;
	}

	public Adapter createLDTMultiplicationExpressionAdapter() {
		return null;
	}

	public Adapter createLDTMissingValueExpressionAdapter() {
		return null;
	}

	public Adapter createLDTUnaryExpressionAdapter() {
		return null;
	}

	/**
	 * Fallback hook used by defaultCase. Because it returns null here, objects with no specific
	 * case get no adapter unless a subclass overrides this method.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
}
