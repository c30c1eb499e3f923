/*
 * Model node for an include statement that owns one LDFile child in its path feature, feature 0,
 * with typed and reflective access. setPath moves the file into this container, detaches any
 * previous one, and batches the resulting notifications into a single dispatch. eInverseRemove
 * clears the field when the file is taken away from its own side. Other feature IDs go to
 * ScriptImpl.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFile;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LDIncludeImpl extends ScriptImpl implements LDInclude {
   protected LDFile path;

   protected LDIncludeImpl() {
   }

   protected EClass eStaticClass() {
      return GNULinkerScriptPackage.Literals.LD_INCLUDE;
   }

   public LDFile getPath() {
      return this.path;
   }

   /**
    * Raw store used by setPath and eInverseRemove. It adds a SET notice to the chain, or starts
    * one, and leaves dispatching to the caller.
    */
   public NotificationChain basicSetPath(LDFile newPath, NotificationChain msgs) {
      LDFile oldPath = this.path;
      this.path = newPath;
      if (this.eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, 1, 0, oldPath, newPath);
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }

      return msgs;
   }

   public void setPath(LDFile newPath) {
      // When the same file is passed again, containment is left alone and only a no-change SET
      // notice is fired if anyone listens.
      if (newPath != this.path) {
         NotificationChain msgs = null;
         if (this.path != null) {
            // The old file is released first, then the new one is adopted; eInverseAdd also takes
            // the new file out of any container it had before. -1 is EMF's code for feature 0.
            msgs = ((InternalEObject)this.path).eInverseRemove(this, -1, (Class)null, msgs);
         }

         if (newPath != null) {
            msgs = ((InternalEObject)newPath).eInverseAdd(this, -1, (Class)null, msgs);
         }

         msgs = this.basicSetPath(newPath, msgs);
         if (msgs != null) {
            msgs.dispatch();
         }
      } else if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, 1, 0, newPath, newPath));
      }

   }

   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 0:
            return this.basicSetPath((LDFile)null, msgs);
         default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
      }
   }

   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return this.getPath();
         default:
            return super.eGet(featureID, resolve, coreType);
      }
   }

   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 0:
            this.setPath((LDFile)newValue);
            break;
         default:
            super.eSet(featureID, newValue);
      }

   }

   public void eUnset(int featureID) {
      switch (featureID) {
         case 0:
            this.setPath((LDFile)null);
            break;
         default:
            super.eUnset(featureID);
      }

   }

   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 0:
            // Unset means no path; there is no other default to compare against.
            return this.path != null;
         default:
            return super.eIsSet(featureID);
      }
   }
}
