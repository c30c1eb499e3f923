package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LD Simple Input Section</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDSimpleInputSection#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 */
public interface LDSimpleInputSection extends EObject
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

} // LDSimpleInputSection
