package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LD Output Format</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDOutputFormat#getFormat <em>Format</em>}</li>
 * <li>{@link LDOutputFormat#getFiles <em>Files</em>}</li>
 * </ul>
 * </p>
 */
public interface LDOutputFormat extends Script
{
  /**
   * Returns the value of the '<em><b>Format</b></em>' attribute list.
   * The list contents are of type {@link java.lang.String}.
   * @return the value of the '<em>Format</em>' attribute list.
   */
  EList<String> getFormat();

  /**
   * Returns the value of the '<em><b>Files</b></em>' attribute list.
   * The list contents are of type {@link java.lang.String}.
   * @return the value of the '<em>Files</em>' attribute list.
   */
  EList<String> getFiles();

} // LDOutputFormat
