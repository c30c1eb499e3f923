package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Region Alias</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDRegionAlias#getAlias <em>Alias</em>}</li>
 * <li>{@link LDRegionAlias#getRegion <em>Region</em>}</li>
 * </ul>
 * </p>
 */
public interface LDRegionAlias extends Script
{
  /**
   * Returns the value of the '<em><b>Alias</b></em>' attribute.
   * @return the value of the '<em>Alias</em>' attribute.
   * @see #setAlias(String)
   */
  String getAlias();

  /**
   * Sets the value of the '{@link #getAlias <em>Alias</em>}' attribute.
   * @param value the new value of the '<em>Alias</em>' attribute.
   * @see #getAlias()
   */
  void setAlias(String value);

  /**
   * Returns the value of the '<em><b>Region</b></em>' attribute.
   * @return the value of the '<em>Region</em>' attribute.
   * @see #setRegion(String)
   */
  String getRegion();

  /**
   * Sets the value of the '{@link #getRegion <em>Region</em>}' attribute.
   * @param value the new value of the '<em>Region</em>' attribute.
   * @see #getRegion()
   */
  void setRegion(String value);

} // LDRegionAlias
