package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LD Sections</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDSections#getName <em>Name</em>}</li>
 * <li>{@link LDSections#getSection <em>Section</em>}</li>
 * </ul>
 * </p>
 */
public interface LDSections extends Script
{
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   * @return the value of the '<em>Name</em>' attribute.
   * @see #setName(String)
   */
  String getName();

  /**
   * Sets the value of the '{@link #getName <em>Name</em>}' attribute.
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Section</b></em>' containment reference list.
   * The list contents are of type {@link org.eclipse.emf.ecore.EObject}.
   * @return the value of the '<em>Section</em>' containment reference list.
   */
  EList<EObject> getSection();

} // LDSections
