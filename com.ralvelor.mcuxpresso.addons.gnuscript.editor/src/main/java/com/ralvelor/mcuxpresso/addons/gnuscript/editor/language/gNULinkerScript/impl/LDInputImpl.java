/*
 * Model node for an input list: it owns an ordered list of LDFile children in feature 0, created
 * on first access, and maps the reflective calls onto that list. Files added through the list
 * become contained by this node. eInverseRemove drops a file from the list when it is moved
 * elsewhere.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFile;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInput;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LDInputImpl extends ScriptImpl implements LDInput {
   protected EList<LDFile> files;

   protected LDInputImpl() {
   }

   protected EClass eStaticClass() {
      return GNULinkerScriptPackage.Literals.LD_INPUT;
   }

   public EList<LDFile> getFiles() {
      // Lazy creation means files stays null until something reads or writes it; eIsSet checks the
      // field for that instead of calling getFiles.
      if (this.files == null) {
         this.files = new EObjectContainmentEList(LDFile.class, this, 0);
      }

      return this.files;
   }

   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 0:
            return ((InternalEList)this.getFiles()).basicRemove(otherEnd, msgs);
         default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
      }
   }

   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return this.getFiles();
         default:
            return super.eGet(featureID, resolve, coreType);
      }
   }

   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 0:
            // Reflective set replaces the whole list: clear, then addAll from the given value,
            // which must be a Collection or the cast throws.
            this.getFiles().clear();
            this.getFiles().addAll((Collection)newValue);
            break;
         default:
            super.eSet(featureID, newValue);
      }

   }

   public void eUnset(int featureID) {
      switch (featureID) {
         case 0:
            this.getFiles().clear();
            break;
         default:
            super.eUnset(featureID);
      }

   }

   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 0:
            // A list that was never created and an empty list both count as unset, so the clear in
            // eUnset makes this false again.
            return this.files != null && !this.files.isEmpty();
         default:
            return super.eIsSet(featureID);
      }
   }
}
