package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Output</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDOutput#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 */
public interface LDOutput extends Script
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

} // LDOutput
