/*
 * Concrete map-file scope provider; having no overrides, it scopes exactly as its delegating base.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.scoping;

public class MapFileScopeProvider extends AbstractMapFileScopeProvider {
}
