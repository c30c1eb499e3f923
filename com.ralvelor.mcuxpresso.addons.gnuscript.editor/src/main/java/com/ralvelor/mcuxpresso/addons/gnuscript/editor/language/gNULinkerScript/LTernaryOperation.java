package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>L Ternary Operation</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LTernaryOperation#getCondition <em>Condition</em>}</li>
 * <li>{@link LTernaryOperation#getIfExpr <em>If Expr</em>}</li>
 * <li>{@link LTernaryOperation#getThenExpr <em>Then Expr</em>}</li>
 * </ul>
 * </p>
 */
public interface LTernaryOperation extends LDExpression
{
  /**
   * Returns the value of the '<em><b>Condition</b></em>' containment reference.
   * @return the value of the '<em>Condition</em>' containment reference.
   * @see #setCondition(LDExpression)
   */
  LDExpression getCondition();

  /**
   * Sets the value of the '{@link #getCondition <em>Condition</em>}' containment reference.
   * @param value the new value of the '<em>Condition</em>' containment reference.
   * @see #getCondition()
   */
  void setCondition(LDExpression value);

  /**
   * Returns the value of the '<em><b>If Expr</b></em>' containment reference.
   * @return the value of the '<em>If Expr</em>' containment reference.
   * @see #setIfExpr(LDExpression)
   */
  LDExpression getIfExpr();

  /**
   * Sets the value of the '{@link #getIfExpr <em>If Expr</em>}' containment reference.
   * @param value the new value of the '<em>If Expr</em>' containment reference.
   * @see #getIfExpr()
   */
  void setIfExpr(LDExpression value);

  /**
   * Returns the value of the '<em><b>Then Expr</b></em>' containment reference.
   * @return the value of the '<em>Then Expr</em>' containment reference.
   * @see #setThenExpr(LDExpression)
   */
  LDExpression getThenExpr();

  /**
   * Sets the value of the '{@link #getThenExpr <em>Then Expr</em>}' containment reference.
   * @param value the new value of the '<em>Then Expr</em>' containment reference.
   * @see #getThenExpr()
   */
  void setThenExpr(LDExpression value);

} // LTernaryOperation
