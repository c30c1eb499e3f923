package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.validation;

/**
 * Adds no checks to its base, so only the syntax and the model constraints are validated.
 */
public class LdtFileValidator extends AbstractLdtFileValidator {
}
