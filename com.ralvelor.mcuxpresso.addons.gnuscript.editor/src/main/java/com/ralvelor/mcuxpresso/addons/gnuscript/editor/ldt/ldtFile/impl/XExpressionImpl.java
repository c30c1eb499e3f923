/*
 * Implements XExpression with no features of its own. eStaticClass binds instances to the
 * XEXPRESSION literal, so reflective calls resolve against that EClass.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.XExpression;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class XExpressionImpl extends MinimalEObjectImpl.Container implements XExpression {
   protected XExpressionImpl() {
      super();
   }
   
   @Override
   protected EClass eStaticClass() {
      return LdtFilePackage.Literals.XEXPRESSION;
   }

} //XExpressionImpl
