package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LD Phdr</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDPhdr#getName <em>Name</em>}</li>
 * <li>{@link LDPhdr#getType <em>Type</em>}</li>
 * <li>{@link LDPhdr#getAddr <em>Addr</em>}</li>
 * <li>{@link LDPhdr#getFlags <em>Flags</em>}</li>
 * </ul>
 * </p>
 */
public interface LDPhdr extends EObject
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
   * Returns the value of the '<em><b>Type</b></em>' containment reference.
   * @return the value of the '<em>Type</em>' containment reference.
   * @see #setType(XExpression)
   */
  XExpression getType();

  /**
   * Sets the value of the '{@link #getType <em>Type</em>}' containment reference.
   * @param value the new value of the '<em>Type</em>' containment reference.
   * @see #getType()
   */
  void setType(XExpression value);

  /**
   * Returns the value of the '<em><b>Addr</b></em>' containment reference.
   * @return the value of the '<em>Addr</em>' containment reference.
   * @see #setAddr(XExpression)
   */
  XExpression getAddr();

  /**
   * Sets the value of the '{@link #getAddr <em>Addr</em>}' containment reference.
   * @param value the new value of the '<em>Addr</em>' containment reference.
   * @see #getAddr()
   */
  void setAddr(XExpression value);

  /**
   * Returns the value of the '<em><b>Flags</b></em>' containment reference.
   * @return the value of the '<em>Flags</em>' containment reference.
   * @see #setFlags(XExpression)
   */
  XExpression getFlags();

  /**
   * Sets the value of the '{@link #getFlags <em>Flags</em>}' containment reference.
   * @param value the new value of the '<em>Flags</em>' containment reference.
   * @see #getFlags()
   */
  void setFlags(XExpression value);

} // LDPhdr
