/*
 * Concrete scope provider with no overrides, so the inherited delegating scoping applies.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.scoping;

public class LdtFileScopeProvider extends AbstractLdtFileScopeProvider {
}
