package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Or Expression</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDOrExpression#getOp <em>Op</em>}</li>
 * <li>{@link LDOrExpression#getRightOperand <em>Right Operand</em>}</li>
 * </ul>
 * </p>
 */
public interface LDOrExpression extends LDExpression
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

  /**
   * Returns the value of the '<em><b>Right Operand</b></em>' containment reference.
   * @return the value of the '<em>Right Operand</em>' containment reference.
   * @see #setRightOperand(LDExpression)
   */
  LDExpression getRightOperand();

  /**
   * Sets the value of the '{@link #getRightOperand <em>Right Operand</em>}' containment reference.
   * @param value the new value of the '<em>Right Operand</em>' containment reference.
   * @see #getRightOperand()
   */
  void setRightOperand(LDExpression value);

} // LDOrExpression
