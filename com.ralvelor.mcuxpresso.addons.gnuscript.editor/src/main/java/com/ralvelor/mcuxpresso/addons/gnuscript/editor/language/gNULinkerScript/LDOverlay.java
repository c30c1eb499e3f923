package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LD Overlay</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDOverlay#getName <em>Name</em>}</li>
 * <li>{@link LDOverlay#getStart <em>Start</em>}</li>
 * <li>{@link LDOverlay#getLaddr <em>Laddr</em>}</li>
 * <li>{@link LDOverlay#getEntries <em>Entries</em>}</li>
 * <li>{@link LDOverlay#getRegion <em>Region</em>}</li>
 * <li>{@link LDOverlay#getLma_region <em>Lma region</em>}</li>
 * <li>{@link LDOverlay#getPhdrs <em>Phdrs</em>}</li>
 * <li>{@link LDOverlay#getFill <em>Fill</em>}</li>
 * </ul>
 * </p>
 */
public interface LDOverlay extends Script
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
   * Returns the value of the '<em><b>Start</b></em>' attribute.
   * @return the value of the '<em>Start</em>' attribute.
   * @see #setStart(String)
   */
  String getStart();

  /**
   * Sets the value of the '{@link #getStart <em>Start</em>}' attribute.
   * @param value the new value of the '<em>Start</em>' attribute.
   * @see #getStart()
   */
  void setStart(String value);

  /**
   * Returns the value of the '<em><b>Laddr</b></em>' containment reference.
   * @return the value of the '<em>Laddr</em>' containment reference.
   * @see #setLaddr(XExpression)
   */
  XExpression getLaddr();

  /**
   * Sets the value of the '{@link #getLaddr <em>Laddr</em>}' containment reference.
   * @param value the new value of the '<em>Laddr</em>' containment reference.
   * @see #getLaddr()
   */
  void setLaddr(XExpression value);

  /**
   * Returns the value of the '<em><b>Entries</b></em>' containment reference list.
   * The list contents are of type {@link LDOverlayEntry}.
   * @return the value of the '<em>Entries</em>' containment reference list.
   */
  EList<LDOverlayEntry> getEntries();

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

} // LDOverlay
