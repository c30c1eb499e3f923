/*
 * Creates the objects of the LDT file model for the EMF runtime. init() first asks the global
 * EPackage registry for the factory registered under this model's namespace URI. It builds a new,
 * unregistered factory only if that lookup finds nothing or throws. The reflective create(EClass)
 * maps each classifier ID to one of the typed create methods. Each typed method returns a fresh
 * implementation object with no features set. getLdtFilePackage exposes the package that
 * EFactoryImpl links to this factory.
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LdtFileFactoryImpl extends EFactoryImpl implements LdtFileFactory {
   
   /**
    * Prefers the registered factory, so callers share the instance the package registry knows, and
    * the result is never null.
    */
   public static LdtFileFactory init() {
      try {
         // The cast throws ClassCastException if something other than an LdtFileFactory is
         // registered under this URI, and the catch below absorbs it like any other lookup
         // failure.
         LdtFileFactory theLdtFileFactory = (LdtFileFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/ldt/LdtFile");
         // The registry returns null when no factory is registered under this URI, so control
         // falls through to building a new one.
         if (theLdtFileFactory != null) {
            return theLdtFileFactory;
         }
      }
      catch (Exception exception) {
         // Failures are only logged through the Ecore plugin log, not rethrown, so a broken
         // registry still yields a working local factory.
         EcorePlugin.INSTANCE.log(exception);
      }
      // This fallback instance is not added to the registry by this method, so a later init() call
      // that still finds nothing registered builds yet another factory.
      return new LdtFileFactoryImpl();
   }
   
   public LdtFileFactoryImpl() {
      super();
   }
   
   @Override
   public EObject create(EClass eClass) {
      // The case numbers must equal the classifier IDs assigned in LdtFilePackage; for example an
      // EClass whose ID is 9 yields an LDTVariableAssignmentImpl, and reordering classifiers in
      // the package without updating this switch would return objects of the wrong type. Only the
      // ID is checked, not which package the EClass belongs to.
      switch (eClass.getClassifierID()) {
         case 0: return createModel();
         case 1: return createLDTMultipleDirectives();
         case 2: return createLDTDirective();
         case 3: return createLDTComment();
         case 4: return createLDTLinkerContent();
         case 5: return createLDTIfDirective();
         case 6: return createLDTElseIfDirective();
         case 7: return createLDTElseDirective();
         case 8: return createLDTAssignDirectiveForm1();
         case 9: return createLDTVariableAssignment();
         case 10: return createLDTAssignDirectiveForm2();
         case 11: return createLDTIncludeDirective();
         case 12: return createLDTListDirectiveForm1();
         case 13: return createXExpression();
         case 14: return createLDTExpression();
         case 15: return createLDTMemeberOfExpression();
         case 16: return createLDTOrExpression();
         case 17: return createLDTAndExpression();
         case 18: return createLDTComparisionExpression();
         case 19: return createLDTAdditionExpression();
         case 20: return createLDTMultiplicationExpression();
         case 21: return createLDTMissingValueExpression();
         case 22: return createLDTUnaryExpression();
         // Any ID outside 0 to 22, for example 23, ends here and the message names the EClass.
         default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
      }
   }
   
   /**
    * The ModelImpl constructor is protected, so code outside this package creates models through
    * this method or through create(EClass) with the MODEL class. The new model starts with an
    * empty directives list.
    */
   @Override
   public Model createModel() {
      ModelImpl model = new ModelImpl();
      return model;
   }
   
   @Override
   public LDTMultipleDirectives createLDTMultipleDirectives() {
      LDTMultipleDirectivesImpl ldtMultipleDirectives = new LDTMultipleDirectivesImpl();
      return ldtMultipleDirectives;
   }
   
   /**
    * Like every typed create method here, this builds a new object on each call and shares no
    * state with earlier results.
    */
   @Override
   public LDTDirective createLDTDirective() {
      LDTDirectiveImpl ldtDirective = new LDTDirectiveImpl();
      return ldtDirective;
   }
   
   @Override
   public LDTComment createLDTComment() {
      LDTCommentImpl ldtComment = new LDTCommentImpl();
      return ldtComment;
   }
   
   @Override
   public LDTLinkerContent createLDTLinkerContent() {
      LDTLinkerContentImpl ldtLinkerContent = new LDTLinkerContentImpl();
      return ldtLinkerContent;
   }
   
   @Override
   public LDTIfDirective createLDTIfDirective() {
      LDTIfDirectiveImpl ldtIfDirective = new LDTIfDirectiveImpl();
      return ldtIfDirective;
   }
   
   @Override
   public LDTElseIfDirective createLDTElseIfDirective() {
      LDTElseIfDirectiveImpl ldtElseIfDirective = new LDTElseIfDirectiveImpl();
      return ldtElseIfDirective;
   }
   
   @Override
   public LDTElseDirective createLDTElseDirective() {
      LDTElseDirectiveImpl ldtElseDirective = new LDTElseDirectiveImpl();
      return ldtElseDirective;
   }
   
   @Override
   public LDTAssignDirectiveForm1 createLDTAssignDirectiveForm1() {
      LDTAssignDirectiveForm1Impl ldtAssignDirectiveForm1 = new LDTAssignDirectiveForm1Impl();
      return ldtAssignDirectiveForm1;
   }
   
   @Override
   public LDTVariableAssignment createLDTVariableAssignment() {
      LDTVariableAssignmentImpl ldtVariableAssignment = new LDTVariableAssignmentImpl();
      return ldtVariableAssignment;
   }
   
   @Override
   public LDTAssignDirectiveForm2 createLDTAssignDirectiveForm2() {
      LDTAssignDirectiveForm2Impl ldtAssignDirectiveForm2 = new LDTAssignDirectiveForm2Impl();
      return ldtAssignDirectiveForm2;
   }
   
   @Override
   public LDTIncludeDirective createLDTIncludeDirective() {
      LDTIncludeDirectiveImpl ldtIncludeDirective = new LDTIncludeDirectiveImpl();
      return ldtIncludeDirective;
   }
   
   @Override
   public LDTListDirectiveForm1 createLDTListDirectiveForm1() {
      LDTListDirectiveForm1Impl ldtListDirectiveForm1 = new LDTListDirectiveForm1Impl();
      return ldtListDirectiveForm1;
   }
   
   /**
    * XExpressionImpl also has a protected constructor, so instances are made here. The new object
    * has no features of its own to set.
    */
   @Override
   public XExpression createXExpression() {
      XExpressionImpl xExpression = new XExpressionImpl();
      return xExpression;
   }
   
   @Override
   public LDTExpression createLDTExpression() {
      LDTExpressionImpl ldtExpression = new LDTExpressionImpl();
      return ldtExpression;
   }
   
   @Override
   public LDTMemeberOfExpression createLDTMemeberOfExpression() {
      LDTMemeberOfExpressionImpl ldtMemeberOfExpression = new LDTMemeberOfExpressionImpl();
      return ldtMemeberOfExpression;
   }
   
   @Override
   public LDTOrExpression createLDTOrExpression() {
      LDTOrExpressionImpl ldtOrExpression = new LDTOrExpressionImpl();
      return ldtOrExpression;
   }
   
   @Override
   public LDTAndExpression createLDTAndExpression() {
      LDTAndExpressionImpl ldtAndExpression = new LDTAndExpressionImpl();
      return ldtAndExpression;
   }
   
   @Override
   public LDTComparisionExpression createLDTComparisionExpression() {
      LDTComparisionExpressionImpl ldtComparisionExpression = new LDTComparisionExpressionImpl();
      return ldtComparisionExpression;
   }
   
   @Override
   public LDTAdditionExpression createLDTAdditionExpression() {
      LDTAdditionExpressionImpl ldtAdditionExpression = new LDTAdditionExpressionImpl();
      return ldtAdditionExpression;
   }
   
   @Override
   public LDTMultiplicationExpression createLDTMultiplicationExpression() {
      LDTMultiplicationExpressionImpl ldtMultiplicationExpression = new LDTMultiplicationExpressionImpl();
      return ldtMultiplicationExpression;
   }
   
   @Override
   public LDTMissingValueExpression createLDTMissingValueExpression() {
      LDTMissingValueExpressionImpl ldtMissingValueExpression = new LDTMissingValueExpressionImpl();
      return ldtMissingValueExpression;
   }
   
   @Override
   public LDTUnaryExpression createLDTUnaryExpression() {
      LDTUnaryExpressionImpl ldtUnaryExpression = new LDTUnaryExpressionImpl();
      return ldtUnaryExpression;
   }
   
   /**
    * This is the package that the EMF runtime associated with this factory, cast to the generated
    * LdtFilePackage interface.
    */
   @Override
   public LdtFilePackage getLdtFilePackage() {
      return (LdtFilePackage)getEPackage();
   }
   
   /**
    * Reads the static package singleton directly instead of going through this factory's own
    * package link, which is why it works without a factory instance.
    */
   @Deprecated
   public static LdtFilePackage getPackage() {
      return LdtFilePackage.eINSTANCE;
   }

} //LdtFileFactoryImpl
