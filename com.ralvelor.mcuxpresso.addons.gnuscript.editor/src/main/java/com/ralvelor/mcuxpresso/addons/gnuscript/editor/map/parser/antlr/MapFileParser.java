/*
 * Connects the generated ANTLR parser for map files to Xtext. The framework calls createParser
 * with a token stream, and the internal parser receives the injected grammar access, so that field
 * must be set by injection or the setter before parsing.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.parser.antlr;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.parser.antlr.internal.InternalMapFileParser;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.services.MapFileGrammarAccess;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class MapFileParser extends AbstractAntlrParser {

	@Inject
	private MapFileGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		// An empty array hides no token types when parsing starts.
		tokenStream.setInitialHiddenTokens(new String[] {  });
	}
	
	@Override
	protected InternalMapFileParser createParser(XtextTokenStream stream) {
		return new InternalMapFileParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		// Parsing starts at the Model rule unless a caller names another.
		return "Model";
	}

	public MapFileGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	public void setGrammarAccess(MapFileGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}
