package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Shift Expression</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDShiftExpression#getOp <em>Op</em>}</li>
 * </ul>
 * </p>
 */
public interface LDShiftExpression extends LDExpression
{
  /**
   * Returns the value of the '<em><b>Op</b></em>' attribute.
   * @return the value of the '<em>Op</em>' attribute.
   * @see #setOp(String)
   */
  String getOp();

  /**
   * Sets the value of the '{@link #getOp <em>Op</em>}' attribute.
   * @param value the new value of the '<em>Op</em>' attribute.
   * @see #getOp()
   */
  void setOp(String value);

} // LDShiftExpression
