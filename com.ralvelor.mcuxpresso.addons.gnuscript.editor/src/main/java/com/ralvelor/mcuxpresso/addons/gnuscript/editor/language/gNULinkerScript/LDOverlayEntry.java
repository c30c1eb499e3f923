package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LD Overlay Entry</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDOverlayEntry#getName <em>Name</em>}</li>
 * <li>{@link LDOverlayEntry#getSection_commands <em>Section commands</em>}</li>
 * <li>{@link LDOverlayEntry#getPhdrs <em>Phdrs</em>}</li>
 * <li>{@link LDOverlayEntry#getFill <em>Fill</em>}</li>
 * </ul>
 * </p>
 */
public interface LDOverlayEntry extends EObject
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
   * Returns the value of the '<em><b>Section commands</b></em>' containment reference list.
   * The list contents are of type {@link LDSectionCommand}.
   * @return the value of the '<em>Section commands</em>' containment reference list.
   */
  EList<LDSectionCommand> getSection_commands();

  /**
   * Returns the value of the '<em><b>Phdrs</b></em>' attribute list.
   * The list contents are of type {@link java.lang.String}.
   * @return the value of the '<em>Phdrs</em>' attribute list.
   */
  EList<String> getPhdrs();

  /**
   * Returns the value of the '<em><b>Fill</b></em>' containment reference.
   * @return the value of the '<em>Fill</em>' containment reference.
   * @see #setFill(XExpression)
   */
  XExpression getFill();

  /**
   * Sets the value of the '{@link #getFill <em>Fill</em>}' containment reference.
   * @param value the new value of the '<em>Fill</em>' containment reference.
   * @see #getFill()
   */
  void setFill(XExpression value);

} // LDOverlayEntry
