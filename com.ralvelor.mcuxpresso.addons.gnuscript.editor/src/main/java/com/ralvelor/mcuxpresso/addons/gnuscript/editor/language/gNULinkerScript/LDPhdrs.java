package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LD Phdrs</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDPhdrs#getName <em>Name</em>}</li>
 * <li>{@link LDPhdrs#getPhdrs <em>Phdrs</em>}</li>
 * </ul>
 * </p>
 */
public interface LDPhdrs extends Script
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
   * Returns the value of the '<em><b>Phdrs</b></em>' containment reference list.
   * The list contents are of type {@link LDPhdr}.
   * @return the value of the '<em>Phdrs</em>' containment reference list.
   */
  EList<LDPhdr> getPhdrs();

} // LDPhdrs
