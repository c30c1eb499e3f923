/*
 * Model node for a memory region: a name string, a list of attribute strings, and two contained
 * expressions, origin and length, as features 0 to 3. The two expressions follow the containment
 * pattern. The public setter detaches the old child, adopts the new one, stores it via the basic
 * setter and dispatches one batched notification, while eInverseRemove clears the field when a
 * child leaves on its own. The name and attribute list hold plain values and need no such
 * bookkeeping. IDs outside 0 to 3 fall through to ScriptImpl.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemoryRegion;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.XExpression;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

public class LDMemoryRegionImpl extends ScriptImpl implements LDMemoryRegion {
   /**
    * Null default: a new region has no name, and eUnset returns it to null.
    */
   protected static final String NAME_EDEFAULT = null;
   protected String name;
   protected EList<String> attributes;
   protected XExpression origin;
   protected XExpression length;

   protected LDMemoryRegionImpl() {
      this.name = NAME_EDEFAULT;
   }

   protected EClass eStaticClass() {
      return GNULinkerScriptPackage.Literals.LD_MEMORY_REGION;
   }

   public String getName() {
      return this.name;
   }

   /**
    * No identity check; with listeners present, a SET notice for feature 0 is sent even when the
    * name is unchanged.
    */
   public void setName(String newName) {
      String oldName = this.name;
      this.name = newName;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, 1, 0, oldName, this.name));
      }

   }

   public EList<String> getAttributes() {
      if (this.attributes == null) {
         // Strings are stored as values in feature 1's list, which is made on first access.
         this.attributes = new EDataTypeEList(String.class, this, 1);
      }

      return this.attributes;
   }

   public XExpression getOrigin() {
      return this.origin;
   }

   /**
    * Shared by setOrigin and eInverseRemove. It appends a feature 2 SET notice to msgs, or starts
    * the chain with it, and returns the chain for the caller to dispatch.
    */
   public NotificationChain basicSetOrigin(XExpression newOrigin, NotificationChain msgs) {
      XExpression oldOrigin = this.origin;
      this.origin = newOrigin;
      if (this.eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, 1, 2, oldOrigin, newOrigin);
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }

      return msgs;
   }

   public void setOrigin(XExpression newOrigin) {
      if (newOrigin != this.origin) {
         NotificationChain msgs = null;
         if (this.origin != null) {
            // -3 is EMF's opposite-feature code for feature 2 (-1 minus 2); the old origin is
            // released before the new one is adopted.
            msgs = ((InternalEObject)this.origin).eInverseRemove(this, -3, (Class)null, msgs);
         }

         if (newOrigin != null) {
            msgs = ((InternalEObject)newOrigin).eInverseAdd(this, -3, (Class)null, msgs);
         }

         msgs = this.basicSetOrigin(newOrigin, msgs);
         if (msgs != null) {
            msgs.dispatch();
         }
      } else if (this.eNotificationRequired()) {
         // Same object passed again: no containment change, only a notice with equal old and new
         // values.
         this.eNotify(new ENotificationImpl(this, 1, 2, newOrigin, newOrigin));
      }

   }

   public XExpression getLength() {
      return this.length;
   }

   /**
    * Length counterpart of basicSetOrigin, using feature 3.
    */
   public NotificationChain basicSetLength(XExpression newLength, NotificationChain msgs) {
      XExpression oldLength = this.length;
      this.length = newLength;
      if (this.eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, 1, 3, oldLength, newLength);
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }

      return msgs;
   }

   public void setLength(XExpression newLength) {
      if (newLength != this.length) {
         NotificationChain msgs = null;
         if (this.length != null) {
            // -4 encodes feature 3 (-1 minus 3), matching the ID used in the notice from
            // basicSetLength.
            msgs = ((InternalEObject)this.length).eInverseRemove(this, -4, (Class)null, msgs);
         }

         if (newLength != null) {
            msgs = ((InternalEObject)newLength).eInverseAdd(this, -4, (Class)null, msgs);
         }

         msgs = this.basicSetLength(newLength, msgs);
         if (msgs != null) {
            msgs.dispatch();
         }
      } else if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, 1, 3, newLength, newLength));
      }

   }

   /**
    * Features 2 and 3 are the only ones with contained children, so only they need clearing here.
    */
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 2:
            return this.basicSetOrigin((XExpression)null, msgs);
         case 3:
            return this.basicSetLength((XExpression)null, msgs);
         default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
      }
   }

   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return this.getName();
         case 1:
            return this.getAttributes();
         case 2:
            return this.getOrigin();
         case 3:
            return this.getLength();
         default:
            return super.eGet(featureID, resolve, coreType);
      }
   }

   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 0:
            this.setName((String)newValue);
            break;
         case 1:
            // Attributes are replaced wholesale: cleared, then filled from the given Collection.
            this.getAttributes().clear();
            this.getAttributes().addAll((Collection)newValue);
            break;
         case 2:
            this.setOrigin((XExpression)newValue);
            break;
         case 3:
            this.setLength((XExpression)newValue);
            break;
         default:
            super.eSet(featureID, newValue);
      }

   }

   public void eUnset(int featureID) {
      switch (featureID) {
         case 0:
            this.setName(NAME_EDEFAULT);
            break;
         case 1:
            this.getAttributes().clear();
            break;
         case 2:
            this.setOrigin((XExpression)null);
            break;
         case 3:
            this.setLength((XExpression)null);
            break;
         default:
            super.eUnset(featureID);
      }

   }

   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 0:
            // Since the default is null, this reduces to a null check; an empty name still counts
            // as set.
            return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
         case 1:
            return this.attributes != null && !this.attributes.isEmpty();
         case 2:
            return this.origin != null;
         case 3:
            return this.length != null;
         default:
            return super.eIsSet(featureID);
      }
   }

   /**
    * Only name and attributes are printed; origin and length are objects of their own and do not
    * appear, e.g. " (name: RAM, attributes: null)" for a region whose list was never read.
    */
   public String toString() {
      if (this.eIsProxy()) {
         return super.toString();
      } else {
         StringBuilder result = new StringBuilder(super.toString());
         result.append(" (name: ");
         result.append(this.name);
         result.append(", attributes: ");
         result.append(this.attributes);
         result.append(')');
         return result.toString();
      }
   }
}
