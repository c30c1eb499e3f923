package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript;

/**
 * A representation of the model object '<em><b>LD Provide</b></em>'.
 */
public interface LDProvide extends LDAssignment
{
} // LDProvide
