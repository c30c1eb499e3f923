package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LD Section</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDSection#getName <em>Name</em>}</li>
 * <li>{@link LDSection#getAddress <em>Address</em>}</li>
 * <li>{@link LDSection#getType <em>Type</em>}</li>
 * <li>{@link LDSection#getAt <em>At</em>}</li>
 * <li>{@link LDSection#getAlign <em>Align</em>}</li>
 * <li>{@link LDSection#getSection_commands <em>Section commands</em>}</li>
 * <li>{@link LDSection#getRegion <em>Region</em>}</li>
 * <li>{@link LDSection#getLma_region <em>Lma region</em>}</li>
 * <li>{@link LDSection#getPhdrs <em>Phdrs</em>}</li>
 * <li>{@link LDSection#getFill <em>Fill</em>}</li>
 * </ul>
 * </p>
 */
public interface LDSection extends Script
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
   * Returns the value of the '<em><b>Address</b></em>' containment reference.
   * @return the value of the '<em>Address</em>' containment reference.
   * @see #setAddress(XExpression)
   */
  XExpression getAddress();

  /**
   * Sets the value of the '{@link #getAddress <em>Address</em>}' containment reference.
   * @param value the new value of the '<em>Address</em>' containment reference.
   * @see #getAddress()
   */
  void setAddress(XExpression value);

  /**
   * Returns the value of the '<em><b>Type</b></em>' attribute.
   * @return the value of the '<em>Type</em>' attribute.
   * @see #setType(String)
   */
  String getType();

  /**
   * Sets the value of the '{@link #getType <em>Type</em>}' attribute.
   * @param value the new value of the '<em>Type</em>' attribute.
   * @see #getType()
   */
  void setType(String value);

  /**
   * Returns the value of the '<em><b>At</b></em>' containment reference.
   * @return the value of the '<em>At</em>' containment reference.
   * @see #setAt(XExpression)
   */
  XExpression getAt();

  /**
   * Sets the value of the '{@link #getAt <em>At</em>}' containment reference.
   * @param value the new value of the '<em>At</em>' containment reference.
   * @see #getAt()
   */
  void setAt(XExpression value);

  /**
   * Returns the value of the '<em><b>Align</b></em>' containment reference.
   * @return the value of the '<em>Align</em>' containment reference.
   * @see #setAlign(LDExpression)
   */
  LDExpression getAlign();

  /**
   * Sets the value of the '{@link #getAlign <em>Align</em>}' containment reference.
   * @param value the new value of the '<em>Align</em>' containment reference.
   * @see #getAlign()
   */
  void setAlign(LDExpression value);

  /**
   * Returns the value of the '<em><b>Section commands</b></em>' containment reference list.
   * The list contents are of type {@link LDSectionCommand}.
   * @return the value of the '<em>Section commands</em>' containment reference list.
   */
  EList<LDSectionCommand> getSection_commands();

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

  /**
   * Returns the value of the '<em><b>Lma region</b></em>' attribute.
   * @return the value of the '<em>Lma region</em>' attribute.
   * @see #setLma_region(String)
   */
  String getLma_region();

  /**
   * Sets the value of the '{@link #getLma_region <em>Lma region</em>}' attribute.
   * @param value the new value of the '<em>Lma region</em>' attribute.
   * @see #getLma_region()
   */
  void setLma_region(String value);

  /**
   * Returns the value of the '<em><b>Phdrs</b></em>' attribute list.
   * The list contents are of type {@link java.lang.String}.
   * @return the value of the '<em>Phdrs</em>' attribute list.
   */
  EList<String> getPhdrs();

  /**
   * Returns the value of the '<em><b>Fill</b></em>' containment reference.
   * @return the value of the '<em>Fill</em>' containment reference.
   * @see #setFill(XExpression)
   */
  XExpression getFill();

  /**
   * Sets the value of the '{@link #getFill <em>Fill</em>}' containment reference.
   * @param value the new value of the '<em>Fill</em>' containment reference.
   * @see #getFill()
   */
  void setFill(XExpression value);

} // LDSection
