/*
 * Model node describing an input-section wildcard: two plain string attributes, file and
 * excluded_files, plus a list of strings in files. The features are numbered 0, 1 and 2 in that
 * order, and the reflective get, set, unset and isSet calls reach the same fields. There are no
 * child objects, so no containment bookkeeping is needed.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSectionWildcardSpec;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

public class LDInputSectionWildcardSpecImpl extends MinimalEObjectImpl.Container implements LDInputSectionWildcardSpec {
   /**
    * Both defaults are null, so a fresh object has both strings unset and eUnset puts them back to
    * null.
    */
   protected static final String FILE_EDEFAULT = null;
   protected String file;
   protected static final String EXCLUDED_FILES_EDEFAULT = null;
   protected String excluded_files;
   protected EList<String> files;

   protected LDInputSectionWildcardSpecImpl() {
      this.file = FILE_EDEFAULT;
      this.excluded_files = EXCLUDED_FILES_EDEFAULT;
   }

   protected EClass eStaticClass() {
      return GNULinkerScriptPackage.Literals.LD_INPUT_SECTION_WILDCARD_SPEC;
   }

   public String getFile() {
      return this.file;
   }

   /**
    * Unlike the containment setters, this has no identity check. Whenever listeners exist a notice
    * goes out, even if old and new are equal.
    */
   public void setFile(String newFile) {
      String oldFile = this.file;
      this.file = newFile;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, 1, 0, oldFile, this.file));
      }

   }

   public String getExcluded_files() {
      return this.excluded_files;
   }

   public void setExcluded_files(String newExcluded_files) {
      String oldExcluded_files = this.excluded_files;
      this.excluded_files = newExcluded_files;
      if (this.eNotificationRequired()) {
         // Feature ID 1 in the notice lets listeners tell this change apart from one to file,
         // which uses 0.
         this.eNotify(new ENotificationImpl(this, 1, 1, oldExcluded_files, this.excluded_files));
      }

   }

   public EList<String> getFiles() {
      if (this.files == null) {
         // EDataTypeEList holds the strings as values, not as contained objects; it is created on
         // first access with feature ID 2.
         this.files = new EDataTypeEList(String.class, this, 2);
      }

      return this.files;
   }

   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0:
            return this.getFile();
         case 1:
            return this.getExcluded_files();
         case 2:
            return this.getFiles();
         default:
            return super.eGet(featureID, resolve, coreType);
      }
   }

   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 0:
            this.setFile((String)newValue);
            break;
         case 1:
            this.setExcluded_files((String)newValue);
            break;
         case 2:
            this.getFiles().clear();
            // Replaces the list contents; the value must be a Collection of strings.
            this.getFiles().addAll((Collection)newValue);
            break;
         default:
            super.eSet(featureID, newValue);
      }

   }

   public void eUnset(int featureID) {
      switch (featureID) {
         case 0:
            this.setFile(FILE_EDEFAULT);
            break;
         case 1:
            this.setExcluded_files(EXCLUDED_FILES_EDEFAULT);
            break;
         case 2:
            this.getFiles().clear();
            break;
         default:
            super.eUnset(featureID);
      }

   }

   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 0:
            // With a null default the first branch is the one taken, so set means non-null; an
            // empty string counts as set.
            return FILE_EDEFAULT == null ? this.file != null : !FILE_EDEFAULT.equals(this.file);
         case 1:
            return EXCLUDED_FILES_EDEFAULT == null ? this.excluded_files != null : !EXCLUDED_FILES_EDEFAULT.equals(this.excluded_files);
         case 2:
            return this.files != null && !this.files.isEmpty();
         default:
            return super.eIsSet(featureID);
      }
   }

   /**
    * Proxies print only the base form. Otherwise the three fields are appended, e.g. " (file: a,
    * excluded_files: null, files: null)" when files was never read.
    */
   public String toString() {
      if (this.eIsProxy()) {
         return super.toString();
      } else {
         StringBuilder result = new StringBuilder(super.toString());
         result.append(" (file: ");
         result.append(this.file);
         result.append(", excluded_files: ");
         result.append(this.excluded_files);
         result.append(", files: ");
         result.append(this.files);
         result.append(')');
         return result.toString();
      }
   }
}
