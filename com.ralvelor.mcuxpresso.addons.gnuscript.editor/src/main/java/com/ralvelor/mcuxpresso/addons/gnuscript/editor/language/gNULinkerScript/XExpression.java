package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>XExpression</b></em>'.
 */
public interface XExpression extends EObject
{
} // XExpression
