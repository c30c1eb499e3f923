package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>Ld Feature</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LdFeature#getString <em>String</em>}</li>
 * </ul>
 * </p>
 */
public interface LdFeature extends Script
{
  /**
   * Returns the value of the '<em><b>String</b></em>' attribute.
   * @return the value of the '<em>String</em>' attribute.
   * @see #setString(String)
   */
  String getString();

  /**
   * Sets the value of the '{@link #getString <em>String</em>}' attribute.
   * @param value the new value of the '<em>String</em>' attribute.
   * @see #getString()
   */
  void setString(String value);

} // LdFeature
