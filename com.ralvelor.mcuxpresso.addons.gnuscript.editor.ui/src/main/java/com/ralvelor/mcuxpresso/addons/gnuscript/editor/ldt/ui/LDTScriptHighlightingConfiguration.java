/*
 * Registers the text styles the LDT editor can show, each with an id that highlighters refer to, a
 * display name for the preferences page and a default style. Besides the inherited keyword,
 * comment, string, default and punctuation styles, it adds linker content, whose color is read
 * from the IDE theme manager, while the string color is fixed.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.xtext.ui.editor.syntaxcoloring.DefaultHighlightingConfiguration;
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightingConfigurationAcceptor;
import org.eclipse.xtext.ui.editor.utils.TextStyle;

public class LDTScriptHighlightingConfiguration extends DefaultHighlightingConfiguration {

	public final static String LINKER_CONTENT_ID = "linker_content";

	@Override
	public void configure(IHighlightingConfigurationAcceptor acceptor) {
		acceptor.acceptDefaultHighlighting(KEYWORD_ID, "Keyword", keywordTextStyle());
		acceptor.acceptDefaultHighlighting(COMMENT_ID, "Comment", commentTextStyle());
		acceptor.acceptDefaultHighlighting(STRING_ID, "String", stringTextStyle());
		acceptor.acceptDefaultHighlighting(DEFAULT_ID, "Default", defaultTextStyle());
		acceptor.acceptDefaultHighlighting(PUNCTUATION_ID, "Punctuation character", punctuationTextStyle());
		acceptor.acceptDefaultHighlighting(LINKER_CONTENT_ID, "Linker content", linkerContentTextStyle());
	}

	/**
	 * Runs when configure is called, so it takes the color from the theme active at that moment.
	 */
	public TextStyle linkerContentTextStyle() {
		TextStyle textStyle = new TextStyle();
		ThemeManager themeManager = ThemeManager.getInstance();
		RGB color = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.editor.awareness.ldt.content").getRGB();
		textStyle.setColor(color);
		return textStyle;
	}
	
	@Override
	public TextStyle stringTextStyle() {
		TextStyle textStyle = new TextStyle();
		// A fixed RGB value, so strings do not follow the theme.
		RGB myForegroundRGB = new RGB(255, 168, 0);
		textStyle.setColor(myForegroundRGB);
		return textStyle;
	}

}
