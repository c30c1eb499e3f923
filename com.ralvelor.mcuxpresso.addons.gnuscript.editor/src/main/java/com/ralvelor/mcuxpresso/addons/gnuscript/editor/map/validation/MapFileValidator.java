package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.validation;

/**
 * Adds no checks to its base, so only the syntax and the model constraints are validated.
 */
public class MapFileValidator extends AbstractMapFileValidator {
}
