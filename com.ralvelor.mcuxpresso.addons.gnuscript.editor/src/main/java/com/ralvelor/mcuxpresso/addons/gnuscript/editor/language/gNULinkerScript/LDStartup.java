package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Startup</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link LDStartup#getImportURI <em>Import URI</em>}</li>
 * </ul>
 * </p>
 */
public interface LDStartup extends Script
{
  /**
   * Returns the value of the '<em><b>Import URI</b></em>' attribute.
   * @return the value of the '<em>Import URI</em>' attribute.
   * @see #setImportURI(String)
   */
  String getImportURI();

  /**
   * Sets the value of the '{@link #getImportURI <em>Import URI</em>}' attribute.
   * @param value the new value of the '<em>Import URI</em>' attribute.
   * @see #getImportURI()
   */
  void setImportURI(String value);

} // LDStartup
