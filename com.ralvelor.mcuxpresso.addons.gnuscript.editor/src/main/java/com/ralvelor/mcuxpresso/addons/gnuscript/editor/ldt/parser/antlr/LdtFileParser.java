/*
 * Connects Xtext's ANTLR parsing to the LdtFile grammar: the framework calls createParser with a
 * token stream, and this class builds the internal parser around the injected grammar access.
 * Parsing starts at the Model rule, and no token types are hidden when it begins.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.parser.antlr;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.parser.antlr.internal.InternalLdtFileParser;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.services.LdtFileGrammarAccess;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class LdtFileParser extends AbstractAntlrParser {

	@Inject
	private LdtFileGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		// The empty array hides no token types at the start of parsing.
		tokenStream.setInitialHiddenTokens(new String[0]);
	}
	
	@Override
	protected InternalLdtFileParser createParser(XtextTokenStream stream) {
		return new InternalLdtFileParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		return "Model";
	}

	public LdtFileGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	/**
	 * Lets the grammar access be set without injection; createParser reads whatever value is
	 * current.
	 */
	public void setGrammarAccess(LdtFileGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}
