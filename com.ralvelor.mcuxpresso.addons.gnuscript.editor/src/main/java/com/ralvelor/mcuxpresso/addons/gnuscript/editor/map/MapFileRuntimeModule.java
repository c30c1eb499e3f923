package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension registry.
 */
public class MapFileRuntimeModule extends AbstractMapFileRuntimeModule {
}
