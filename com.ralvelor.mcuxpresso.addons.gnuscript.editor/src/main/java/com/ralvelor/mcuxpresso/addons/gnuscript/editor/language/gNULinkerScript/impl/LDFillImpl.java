/*
 * Model node holding one contained expression, exp, reachable through typed accessors and through
 * EMF's reflective eGet, eSet, eUnset and eIsSet keyed by feature 0. setExp keeps containment
 * consistent: it detaches the old expression, attaches the new one, stores it via basicSetExp,
 * then sends all gathered notifications in one dispatch. eInverseRemove is the path EMF takes when
 * the child leaves from its own side; it clears the field without calling back into the child.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFill;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.XExpression;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class LDFillImpl extends MinimalEObjectImpl.Container implements LDFill {
   /**
    * Contained child; null means no fill expression, which is also what eIsSet reports as unset.
    */
   protected XExpression exp;

   protected LDFillImpl() {
   }

   protected EClass eStaticClass() {
      return GNULinkerScriptPackage.Literals.LD_FILL;
   }

   public XExpression getExp() {
      return this.exp;
   }

   /**
    * Stores the value without touching the child's container. The SET notice is appended to msgs,
    * or becomes the chain when msgs is null, so the caller must dispatch the returned chain.
    */
   public NotificationChain basicSetExp(XExpression newExp, NotificationChain msgs) {
      XExpression oldExp = this.exp;
      this.exp = newExp;
      if (this.eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, 1, 0, oldExp, newExp);
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }

      return msgs;
   }

   public void setExp(XExpression newExp) {
      // Identity check: reassigning the same object skips the containment work and only emits a
      // SET notice whose old and new values match.
      if (newExp != this.exp) {
         NotificationChain msgs = null;
         if (this.exp != null) {
            // -1 is EMF's opposite-feature code for feature 0 (-1 minus 0).
            msgs = ((InternalEObject)this.exp).eInverseRemove(this, -1, (Class)null, msgs);
         }

         if (newExp != null) {
            msgs = ((InternalEObject)newExp).eInverseAdd(this, -1, (Class)null, msgs);
         }

         msgs = this.basicSetExp(newExp, msgs);
         if (msgs != null) {
            msgs.dispatch();
         }
      } else if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, 1, 0, newExp, newExp));
      }

   }

   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 0:
            return this.basicSetExp((XExpression)null, msgs);
         default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
      }
   }

   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return this.getExp();
         default:
            return super.eGet(featureID, resolve, coreType);
      }
   }

   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 0:
            this.setExp((XExpression)newValue);
            break;
         default:
            super.eSet(featureID, newValue);
      }

   }

   public void eUnset(int featureID) {
      switch (featureID) {
         case 0:
            this.setExp((XExpression)null);
            break;
         default:
            super.eUnset(featureID);
      }

   }

   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 0:
            return this.exp != null;
         default:
            return super.eIsSet(featureID);
      }
   }
}
