package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension registry.
 */
public class LdtFileRuntimeModule extends AbstractLdtFileRuntimeModule {
}
