/*
 * Supplies the ANTLR token definitions for the LdtFile grammar by loading a .tokens resource
 * through this class's class loader.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class LdtFileAntlrTokenFileProvider implements IAntlrTokenFileProvider {

	@Override
	public InputStream getAntlrTokenFile() {
		ClassLoader classLoader = getClass().getClassLoader();
		// getResourceAsStream returns null, rather than throwing, when the resource is not on the
		// classpath.
		return classLoader.getResourceAsStream("com/ralvelor/mcuxpresso/addons/gnuscript/editor/ldt/parser/antlr/internal/InternalLdtFile.tokens");
	}
}
