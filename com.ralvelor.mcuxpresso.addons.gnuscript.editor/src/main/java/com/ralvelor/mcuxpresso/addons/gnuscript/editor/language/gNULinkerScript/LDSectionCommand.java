package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LD Section Command</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDSectionCommand#getObj_symbol <em>Obj symbol</em>}</li>
 * <li>{@link LDSectionCommand#getSymbol_assignment <em>Symbol assignment</em>}</li>
 * <li>{@link LDSectionCommand#getKeep <em>Keep</em>}</li>
 * <li>{@link LDSectionCommand#getAssert <em>Assert</em>}</li>
 * <li>{@link LDSectionCommand#getInput_section <em>Input section</em>}</li>
 * <li>{@link LDSectionCommand#getSimple_input_section <em>Simple input section</em>}</li>
 * <li>{@link LDSectionCommand#getOutput_data <em>Output data</em>}</li>
 * </ul>
 * </p>
 */
public interface LDSectionCommand extends EObject
{
  /**
   * Returns the value of the '<em><b>Obj symbol</b></em>' attribute.
   * @return the value of the '<em>Obj symbol</em>' attribute.
   * @see #setObj_symbol(String)
   */
  String getObj_symbol();

  /**
   * Sets the value of the '{@link #getObj_symbol <em>Obj symbol</em>}' attribute.
   * @param value the new value of the '<em>Obj symbol</em>' attribute.
   * @see #getObj_symbol()
   */
  void setObj_symbol(String value);

  /**
   * Returns the value of the '<em><b>Symbol assignment</b></em>' containment reference.
   * @return the value of the '<em>Symbol assignment</em>' containment reference.
   * @see #setSymbol_assignment(LDAssignment)
   */
  LDAssignment getSymbol_assignment();

  /**
   * Sets the value of the '{@link #getSymbol_assignment <em>Symbol assignment</em>}' containment reference.
   * @param value the new value of the '<em>Symbol assignment</em>' containment reference.
   * @see #getSymbol_assignment()
   */
  void setSymbol_assignment(LDAssignment value);

  /**
   * Returns the value of the '<em><b>Keep</b></em>' containment reference.
   * @return the value of the '<em>Keep</em>' containment reference.
   * @see #setKeep(LDKeep)
   */
  LDKeep getKeep();

  /**
   * Sets the value of the '{@link #getKeep <em>Keep</em>}' containment reference.
   * @param value the new value of the '<em>Keep</em>' containment reference.
   * @see #getKeep()
   */
  void setKeep(LDKeep value);

  /**
   * Returns the value of the '<em><b>Assert</b></em>' containment reference.
   * @return the value of the '<em>Assert</em>' containment reference.
   * @see #setAssert(LDAssert)
   */
  LDAssert getAssert();

  /**
   * Sets the value of the '{@link #getAssert <em>Assert</em>}' containment reference.
   * @param value the new value of the '<em>Assert</em>' containment reference.
   * @see #getAssert()
   */
  void setAssert(LDAssert value);

  /**
   * Returns the value of the '<em><b>Input section</b></em>' containment reference.
   * @return the value of the '<em>Input section</em>' containment reference.
   * @see #setInput_section(LDInputSection)
   */
  LDInputSection getInput_section();

  /**
   * Sets the value of the '{@link #getInput_section <em>Input section</em>}' containment reference.
   * @param value the new value of the '<em>Input section</em>' containment reference.
   * @see #getInput_section()
   */
  void setInput_section(LDInputSection value);

  /**
   * Returns the value of the '<em><b>Simple input section</b></em>' containment reference.
   * @return the value of the '<em>Simple input section</em>' containment reference.
   * @see #setSimple_input_section(LDSimpleInputSection)
   */
  LDSimpleInputSection getSimple_input_section();

  /**
   * Sets the value of the '{@link #getSimple_input_section <em>Simple input section</em>}' containment reference.
   * @param value the new value of the '<em>Simple input section</em>' containment reference.
   * @see #getSimple_input_section()
   */
  void setSimple_input_section(LDSimpleInputSection value);

  /**
   * Returns the value of the '<em><b>Output data</b></em>' containment reference.
   * @return the value of the '<em>Output data</em>' containment reference.
   * @see #setOutput_data(EObject)
   */
  EObject getOutput_data();

  /**
   * Sets the value of the '{@link #getOutput_data <em>Output data</em>}' containment reference.
   * @param value the new value of the '<em>Output data</em>' containment reference.
   * @see #getOutput_data()
   */
  void setOutput_data(EObject value);

} // LDSectionCommand
