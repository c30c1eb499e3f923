package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Provide Hidden</b></em>'.
 */
public interface LDProvideHidden extends LDAssignment
{
} // LDProvideHidden
