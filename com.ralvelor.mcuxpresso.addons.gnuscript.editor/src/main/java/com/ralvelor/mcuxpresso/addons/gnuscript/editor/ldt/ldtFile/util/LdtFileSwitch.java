package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.util;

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
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.Model;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.XExpression;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage
 * @generated
 */
public class LdtFileSwitch<T> extends Switch<T>
{
  /**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected static LdtFilePackage modelPackage;

  /**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public LdtFileSwitch()
  {
    if (modelPackage == null) {
      modelPackage = LdtFilePackage.eINSTANCE;
    }
  }

  /**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
  @Override
  protected boolean isSwitchFor(EPackage ePackage)
  {
    if (ePackage == modelPackage) {
      return true; 
    }
    return false;
  }

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  @Override
  protected T doSwitch(int classifierID, EObject theEObject)
  {
    switch (classifierID) {
      case 0:
      {
        Model model = (Model)theEObject;
        T result = caseModel(model);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 1:
      {
        LDTMultipleDirectives ldtMultipleDirectives = (LDTMultipleDirectives)theEObject;
        T result = caseLDTMultipleDirectives(ldtMultipleDirectives);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 2:
      {
        LDTDirective ldtDirective = (LDTDirective)theEObject;
        T result = caseLDTDirective(ldtDirective);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 3:
      {
        LDTComment ldtComment = (LDTComment)theEObject;
        T result = caseLDTComment(ldtComment);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 4:
      {
        LDTLinkerContent ldtLinkerContent = (LDTLinkerContent)theEObject;
        T result = caseLDTLinkerContent(ldtLinkerContent);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 5:
      {
        LDTIfDirective ldtIfDirective = (LDTIfDirective)theEObject;
        T result = caseLDTIfDirective(ldtIfDirective);
        if (result == null) {
          result = caseLDTDirective(ldtIfDirective);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 6:
      {
        LDTElseIfDirective ldtElseIfDirective = (LDTElseIfDirective)theEObject;
        T result = caseLDTElseIfDirective(ldtElseIfDirective);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 7:
      {
        LDTElseDirective ldtElseDirective = (LDTElseDirective)theEObject;
        T result = caseLDTElseDirective(ldtElseDirective);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 8:
      {
        LDTAssignDirectiveForm1 ldtAssignDirectiveForm1 = (LDTAssignDirectiveForm1)theEObject;
        T result = caseLDTAssignDirectiveForm1(ldtAssignDirectiveForm1);
        if (result == null) {
          result = caseLDTDirective(ldtAssignDirectiveForm1);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 9:
      {
        LDTVariableAssignment ldtVariableAssignment = (LDTVariableAssignment)theEObject;
        T result = caseLDTVariableAssignment(ldtVariableAssignment);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 10:
      {
        LDTAssignDirectiveForm2 ldtAssignDirectiveForm2 = (LDTAssignDirectiveForm2)theEObject;
        T result = caseLDTAssignDirectiveForm2(ldtAssignDirectiveForm2);
        if (result == null) {
          result = caseLDTDirective(ldtAssignDirectiveForm2);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 11:
      {
        LDTIncludeDirective ldtIncludeDirective = (LDTIncludeDirective)theEObject;
        T result = caseLDTIncludeDirective(ldtIncludeDirective);
        if (result == null) {
          result = caseLDTDirective(ldtIncludeDirective);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 12:
      {
        LDTListDirectiveForm1 ldtListDirectiveForm1 = (LDTListDirectiveForm1)theEObject;
        T result = caseLDTListDirectiveForm1(ldtListDirectiveForm1);
        if (result == null) {
          result = caseLDTDirective(ldtListDirectiveForm1);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 13:
      {
        XExpression xExpression = (XExpression)theEObject;
        T result = caseXExpression(xExpression);
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 14:
      {
        LDTExpression ldtExpression = (LDTExpression)theEObject;
        T result = caseLDTExpression(ldtExpression);
        if (result == null) {
          result = caseXExpression(ldtExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 15:
      {
        LDTMemeberOfExpression ldtMemeberOfExpression = (LDTMemeberOfExpression)theEObject;
        T result = caseLDTMemeberOfExpression(ldtMemeberOfExpression);
        if (result == null) {
          result = caseLDTExpression(ldtMemeberOfExpression);
        }
        if (result == null) {
          result = caseXExpression(ldtMemeberOfExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 16:
      {
        LDTOrExpression ldtOrExpression = (LDTOrExpression)theEObject;
        T result = caseLDTOrExpression(ldtOrExpression);
        if (result == null) {
          result = caseLDTExpression(ldtOrExpression);
        }
        if (result == null) {
          result = caseXExpression(ldtOrExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 17:
      {
        LDTAndExpression ldtAndExpression = (LDTAndExpression)theEObject;
        T result = caseLDTAndExpression(ldtAndExpression);
        if (result == null) {
          result = caseLDTExpression(ldtAndExpression);
        }
        if (result == null) {
          result = caseXExpression(ldtAndExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 18:
      {
        LDTComparisionExpression ldtComparisionExpression = (LDTComparisionExpression)theEObject;
        T result = caseLDTComparisionExpression(ldtComparisionExpression);
        if (result == null) {
          result = caseLDTExpression(ldtComparisionExpression);
        }
        if (result == null) {
          result = caseXExpression(ldtComparisionExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 19:
      {
        LDTAdditionExpression ldtAdditionExpression = (LDTAdditionExpression)theEObject;
        T result = caseLDTAdditionExpression(ldtAdditionExpression);
        if (result == null) {
          result = caseLDTExpression(ldtAdditionExpression);
        }
        if (result == null) {
          result = caseXExpression(ldtAdditionExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 20:
      {
        LDTMultiplicationExpression ldtMultiplicationExpression = (LDTMultiplicationExpression)theEObject;
        T result = caseLDTMultiplicationExpression(ldtMultiplicationExpression);
        if (result == null) {
          result = caseLDTExpression(ldtMultiplicationExpression);
        }
        if (result == null) {
          result = caseXExpression(ldtMultiplicationExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 21:
      {
        LDTMissingValueExpression ldtMissingValueExpression = (LDTMissingValueExpression)theEObject;
        T result = caseLDTMissingValueExpression(ldtMissingValueExpression);
        if (result == null) {
          result = caseLDTExpression(ldtMissingValueExpression);
        }
        if (result == null) {
          result = caseXExpression(ldtMissingValueExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      case 22:
      {
        LDTUnaryExpression ldtUnaryExpression = (LDTUnaryExpression)theEObject;
        T result = caseLDTUnaryExpression(ldtUnaryExpression);
        if (result == null) {
          result = caseLDTExpression(ldtUnaryExpression);
        }
        if (result == null) {
          result = caseXExpression(ldtUnaryExpression);
        }
        if (result == null) {
          result = defaultCase(theEObject);
        }
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseModel(Model object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Multiple Directives</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Multiple Directives</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTMultipleDirectives(LDTMultipleDirectives object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Directive</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Directive</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTDirective(LDTDirective object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Comment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Comment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTComment(LDTComment object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Linker Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Linker Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTLinkerContent(LDTLinkerContent object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT If Directive</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT If Directive</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTIfDirective(LDTIfDirective object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Else If Directive</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Else If Directive</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTElseIfDirective(LDTElseIfDirective object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Else Directive</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Else Directive</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTElseDirective(LDTElseDirective object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Assign Directive Form1</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Assign Directive Form1</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTAssignDirectiveForm1(LDTAssignDirectiveForm1 object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Variable Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Variable Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTVariableAssignment(LDTVariableAssignment object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Assign Directive Form2</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Assign Directive Form2</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTAssignDirectiveForm2(LDTAssignDirectiveForm2 object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Include Directive</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Include Directive</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTIncludeDirective(LDTIncludeDirective object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT List Directive Form1</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT List Directive Form1</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTListDirectiveForm1(LDTListDirectiveForm1 object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>XExpression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XExpression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseXExpression(XExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTExpression(LDTExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Memeber Of Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Memeber Of Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTMemeberOfExpression(LDTMemeberOfExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Or Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Or Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTOrExpression(LDTOrExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT And Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT And Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTAndExpression(LDTAndExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Comparision Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Comparision Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTComparisionExpression(LDTComparisionExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Addition Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Addition Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTAdditionExpression(LDTAdditionExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Multiplication Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Multiplication Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTMultiplicationExpression(LDTMultiplicationExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Missing Value Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Missing Value Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTMissingValueExpression(LDTMissingValueExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>LDT Unary Expression</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LDT Unary Expression</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public T caseLDTUnaryExpression(LDTUnaryExpression object)
  {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
  @Override
  public T defaultCase(EObject object)
  {
    return null;
  }

} //LdtFileSwitch
