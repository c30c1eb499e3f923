/*
 * Model node that owns an ordered list of LDInputSection children as feature 0, created lazily,
 * with the reflective calls mapped onto that list. Sections added through the list are contained
 * by this node. eInverseRemove takes a section out of the list without calling back when it is
 * moved away from its own side. The class extends the minimal container base directly rather than
 * ScriptImpl, so any other feature ID goes to EMF's own handling.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDKeep;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LDKeepImpl extends MinimalEObjectImpl.Container implements LDKeep {
   protected EList<LDInputSection> sections;

   protected LDKeepImpl() {
   }

   protected EClass eStaticClass() {
      return GNULinkerScriptPackage.Literals.LD_KEEP;
   }

   public EList<LDInputSection> getSections() {
      if (this.sections == null) {
         // Containment list: adding a section that already sits in another container moves it
         // here.
         this.sections = new EObjectContainmentEList(LDInputSection.class, this, 0);
      }

      return this.sections;
   }

   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 0:
            return ((InternalEList)this.getSections()).basicRemove(otherEnd, msgs);
         default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
      }
   }

   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return this.getSections();
         default:
            return super.eGet(featureID, resolve, coreType);
      }
   }

   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 0:
            // Whole-list replacement: the list is cleared first, then filled from the given
            // Collection in its order.
            this.getSections().clear();
            this.getSections().addAll((Collection)newValue);
            break;
         default:
            super.eSet(featureID, newValue);
      }

   }

   public void eUnset(int featureID) {
      switch (featureID) {
         case 0:
            this.getSections().clear();
            break;
         default:
            super.eUnset(featureID);
      }

   }

   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 0:
            // Reading getSections would create the list, so the field is checked directly; an
            // empty list equals unset.
            return this.sections != null && !this.sections.isEmpty();
         default:
            return super.eIsSet(featureID);
      }
   }
}
