/*
 * Hands Xtext the token definitions of the generated map-file grammar, read from the classpath.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class MapFileAntlrTokenFileProvider implements IAntlrTokenFileProvider {

	@Override
	public InputStream getAntlrTokenFile() {
		ClassLoader classLoader = getClass().getClassLoader();
		// Uses this class's own loader, so the tokens file must be on its classpath, else null is
		// returned.
		return classLoader.getResourceAsStream("com/ralvelor/mcuxpresso/addons/gnuscript/editor/map/parser/antlr/internal/InternalMapFile.tokens");
	}
}
