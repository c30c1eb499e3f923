/*
 * Model node type that adds no state of its own; every feature and accessor comes from
 * LDAssignmentImpl, and only the reported EClass differs.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDHidden;

import org.eclipse.emf.ecore.EClass;

public class LDHiddenImpl extends LDAssignmentImpl implements LDHidden {
   protected LDHiddenImpl() {
   }

   protected EClass eStaticClass() {
      return GNULinkerScriptPackage.Literals.LD_HIDDEN;
   }
}
