/*
 * Registers the map-file editor's syntax highlighting styles with Xtext. configure passes the
 * acceptor an id, a display label and a default TextStyle for each style, and each style is built
 * by one of the factory methods below. Each factory call builds a fresh TextStyle, so callers can
 * change the result without affecting other styles.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.xtext.ui.editor.syntaxcoloring.DefaultHighlightingConfiguration;
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightingConfigurationAcceptor;
import org.eclipse.xtext.ui.editor.utils.TextStyle;

public class MapHighlightingConfiguration extends DefaultHighlightingConfiguration {

	public static final String SECTION_CONTENT_ID 		= "content_section";
	public static final String DEBUG_SECTION_CONTENT_ID = "content_debug_section";
	public static final String TITLE_ID 				= "title";
	public static final String SECTION_TITLE_ID 		= "title_section";
	public static final String DEBUG_SECTION_TITLE_ID 	= "title_debug_section";
	public static final String SYMBOL_CROSS_REFERENCE 	= "symbol_cross_reference";
	/**
	 * The string value differs from the constant name, so any code that matches on the raw id must
	 * use "load".
	 */
	public static final String KEYWORD_ID 				= "load";
	public static final String OTHER_ID 				= "other";
	
	@Override
	public void configure(IHighlightingConfigurationAcceptor acceptor) {
		// DEFAULT_ID and PUNCTUATION_ID are inherited ids; registering them here sets the labels
		// and default styles this editor shows for them.
		acceptor.acceptDefaultHighlighting(DEFAULT_ID, "Content", defaultTextStyle());
		acceptor.acceptDefaultHighlighting(PUNCTUATION_ID, "Punctuation character", punctuationTextStyle());
		acceptor.acceptDefaultHighlighting(SECTION_CONTENT_ID, "Content - sections", sectionContentTextStyle());
		acceptor.acceptDefaultHighlighting(DEBUG_SECTION_CONTENT_ID, "Content - debug sections", debugSectionContentTextStyle());
		acceptor.acceptDefaultHighlighting(TITLE_ID, "Title", titleTextStyle());
		acceptor.acceptDefaultHighlighting(SECTION_TITLE_ID, "Title - section", sectionTitleTextStyle());
		acceptor.acceptDefaultHighlighting(DEBUG_SECTION_TITLE_ID, "Title - debug section", debugSectionTitleTextStyle());
		acceptor.acceptDefaultHighlighting(SYMBOL_CROSS_REFERENCE, "Symbol - cross reference", symbolCrossReferenceTextStyle());
		acceptor.acceptDefaultHighlighting(KEYWORD_ID, "Keyword", keywordsTextStyle());
		acceptor.acceptDefaultHighlighting(OTHER_ID, "Other", otherTextStyle());
	}
	
    public TextStyle sectionContentTextStyle() {
    	// Copies the inherited default style so that changes to section content cannot alter the
    	// shared default style object.
    	return defaultTextStyle().copy();
    }
	
    public TextStyle debugSectionContentTextStyle() {
    	TextStyle textStyle = new TextStyle();
    	// Mid grey, the same color as otherTextStyle, so debug section content and "other" text
    	// look alike.
    	RGB rgb = new RGB(128, 128, 128);
    	textStyle.setColor(rgb);
    	return textStyle;
    }

    public TextStyle titleTextStyle() {
    	TextStyle textStyle = new TextStyle();
    	RGB rgb = new RGB(0, 0, 255);
    	textStyle.setColor(rgb);
    	// setStyle takes SWT font style bits; only BOLD is set here, with no italic or underline.
    	textStyle.setStyle(SWT.BOLD);
    	return textStyle;
    }

    public TextStyle sectionTitleTextStyle() {
    	TextStyle textStyle = new TextStyle();
    	RGB rgb = new RGB(127, 0, 85);
    	textStyle.setColor(rgb);
    	textStyle.setStyle(SWT.BOLD);
    	return textStyle;
    }

    public TextStyle debugSectionTitleTextStyle() {
    	TextStyle textStyle = new TextStyle();
    	RGB rgb = new RGB(127, 0, 85);
    	textStyle.setColor(rgb);
    	// Uses the same color as sectionTitleTextStyle but without bold, so the two kinds of title
    	// differ only in font weight.
    	return textStyle;
    }

    public TextStyle otherTextStyle() {
    	TextStyle textStyle = new TextStyle();
    	RGB rgb = new RGB(128, 128, 128);
    	textStyle.setColor(rgb);
    	return textStyle;
    }

    public TextStyle symbolCrossReferenceTextStyle() {
    	TextStyle textStyle = new TextStyle();
    	RGB rgb = new RGB(127, 0, 85);
    	textStyle.setColor(rgb);
    	// Identical to sectionTitleTextStyle and keywordsTextStyle: the same color and bold.
    	textStyle.setStyle(SWT.BOLD);
    	return textStyle;
    }

    public TextStyle keywordsTextStyle() {
    	TextStyle textStyle = new TextStyle();
    	RGB rgb = new RGB(127, 0, 85);
    	textStyle.setColor(rgb);
    	textStyle.setStyle(SWT.BOLD);
    	return textStyle;
    }

}
