/*
 * Serves as the root object of a parsed LDT file and holds an ordered list of directive objects as
 * contained children. The list is created lazily by getDirectives. The reflective eGet, eSet,
 * eUnset, eIsSet and eInverseRemove methods route feature ID 0 to that list and pass every other
 * ID to the superclass.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.Model;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ModelImpl extends MinimalEObjectImpl.Container implements Model {
   /**
    * This stays null until getDirectives first runs, so eIsSet reads the field directly to avoid
    * creating the list.
    */
   protected EList<EObject> directives;
   
   protected ModelImpl() {
      super();
   }
   
   @Override
   protected EClass eStaticClass() {
      return LdtFilePackage.Literals.MODEL;
   }
   
   @Override
   public EList<EObject> getDirectives() {
      if (directives == null) {
         // As a containment list it makes this model the container of each added object, and
         // adding an object detaches it from any previous container; the 0 is this feature's ID.
         directives = new EObjectContainmentEList<EObject>(EObject.class, this, 0);
      }
      return directives;
   }
   
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 0:
            // basicRemove takes the child out without starting another round of inverse updates,
            // because EMF is already handling the other side of the removal.
            return ((InternalEList<?>)getDirectives()).basicRemove(otherEnd, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }
   
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return getDirectives();
      }
      return super.eGet(featureID, resolve, coreType);
   }
   
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 0:
            // The old content is cleared and then the new content is added, so setting the feature
            // replaces it. newValue must be a collection of EObjects or the cast fails.
            getDirectives().clear();
            getDirectives().addAll((Collection<? extends EObject>)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }
   
   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         case 0:
            // Unsetting empties the list but keeps the list object, so later calls to
            // getDirectives return the same instance.
            getDirectives().clear();
            return;
      }
      super.eUnset(featureID);
   }
   
   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 0:
            // A list that was never created and an empty list both count as unset.
            return directives != null && !directives.isEmpty();
      }
      return super.eIsSet(featureID);
   }

} //ModelImpl
