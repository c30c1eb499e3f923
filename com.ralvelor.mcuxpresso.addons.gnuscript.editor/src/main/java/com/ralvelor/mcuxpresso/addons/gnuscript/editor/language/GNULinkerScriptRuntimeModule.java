package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension registry.
 */
public class GNULinkerScriptRuntimeModule extends AbstractGNULinkerScriptRuntimeModule {
}
