package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>L Section Bytes</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LSectionBytes#getExp <em>Exp</em>}</li>
 * </ul>
 * </p>
 */
public interface LSectionBytes extends EObject
{
  /**
   * Returns the value of the '<em><b>Exp</b></em>' containment reference.
   * @return the value of the '<em>Exp</em>' containment reference.
   * @see #setExp(XExpression)
   */
  XExpression getExp();

  /**
   * Sets the value of the '{@link #getExp <em>Exp</em>}' containment reference.
   * @param value the new value of the '<em>Exp</em>' containment reference.
   * @see #getExp()
   */
  void setExp(XExpression value);

} // LSectionBytes
