package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Simple Assignment</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDSimpleAssignment#getOp <em>Op</em>}</li>
 * </ul>
 * </p>
 */
public interface LDSimpleAssignment extends LDAssignment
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

} // LDSimpleAssignment
