/*
 * Abstract scope provider that adds nothing to DelegatingScopeProvider's behavior.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.scoping;

import org.eclipse.xtext.scoping.impl.DelegatingScopeProvider;

public abstract class AbstractLdtFileScopeProvider extends DelegatingScopeProvider {
}
