package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Output Arch</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDOutputArch#getBfdarch <em>Bfdarch</em>}</li>
 * </ul>
 * </p>
 */
public interface LDOutputArch extends Script
{
  /**
   * Returns the value of the '<em><b>Bfdarch</b></em>' attribute.
   * @return the value of the '<em>Bfdarch</em>' attribute.
   * @see #setBfdarch(String)
   */
  String getBfdarch();

  /**
   * Sets the value of the '{@link #getBfdarch <em>Bfdarch</em>}' attribute.
   * @param value the new value of the '<em>Bfdarch</em>' attribute.
   * @see #getBfdarch()
   */
  void setBfdarch(String value);

} // LDOutputArch
