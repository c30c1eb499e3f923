package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Model</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link Model#getScript <em>Script</em>}</li>
 * </ul>
 * </p>
 */
public interface Model extends EObject
{
  /**
   * Returns the value of the '<em><b>Script</b></em>' containment reference list.
   * The list contents are of type {@link Script}.
   * @return the value of the '<em>Script</em>' containment reference list.
   */
  EList<Script> getScript();

} // Model
