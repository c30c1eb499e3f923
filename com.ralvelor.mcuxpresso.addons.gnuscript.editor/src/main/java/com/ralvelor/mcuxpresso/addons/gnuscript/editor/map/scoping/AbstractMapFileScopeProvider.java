/*
 * Abstract base for map-file scope providers that adds nothing to Xtext's delegating provider.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.scoping;

import org.eclipse.xtext.scoping.impl.DelegatingScopeProvider;

public abstract class AbstractMapFileScopeProvider extends DelegatingScopeProvider {
}
