/*
 * Adds nothing to its base class, so all scoping comes from the inherited provider.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.scoping;

public class GNULinkerScriptScopeProvider extends AbstractGNULinkerScriptScopeProvider {
}
