package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Unary Expression</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDUnaryExpression#getOp <em>Op</em>}</li>
 * <li>{@link LDUnaryExpression#getOperand <em>Operand</em>}</li>
 * </ul>
 * </p>
 */
public interface LDUnaryExpression extends LDExpression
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
   * Returns the value of the '<em><b>Operand</b></em>' containment reference.
   * @return the value of the '<em>Operand</em>' containment reference.
   * @see #setOperand(LDExpression)
   */
  LDExpression getOperand();

  /**
   * Sets the value of the '{@link #getOperand <em>Operand</em>}' containment reference.
   * @param value the new value of the '<em>Operand</em>' containment reference.
   * @see #getOperand()
   */
  void setOperand(LDExpression value);

} // LDUnaryExpression
