/*
 * Registers the editor's highlighting styles: five inherited defaults plus four for linker script
 * elements. Each id is paired with the label shown in the syntax coloring preferences and with a
 * default style.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.xtext.ui.editor.syntaxcoloring.DefaultHighlightingConfiguration;
import org.eclipse.xtext.ui.editor.syntaxcoloring.IHighlightingConfigurationAcceptor;
import org.eclipse.xtext.ui.editor.utils.TextStyle;

public class GNULinkerScriptHighlightingConfiguration extends DefaultHighlightingConfiguration {
	/**
	 * These ids are the keys the highlighting calculator passes to its acceptor, so they must
	 * match the ids registered in configure for those ranges to get these styles.
	 */
	public static final String INPUT_SECTION_ID = "input_section"; //$NON-NLS-1$
	public static final String SECTION_ID = "section"; //$NON-NLS-1$
	public static final String SYMBOL_ID = "symbol"; //$NON-NLS-1$
	public static final String MEMORY_REGION_ID = "memory_region"; //$NON-NLS-1$

	@Override
	public void configure(IHighlightingConfigurationAcceptor acceptor) {
		// Overriding configure replaces the inherited list, so only the ids accepted here appear
		// as configurable styles.
		acceptor.acceptDefaultHighlighting(KEYWORD_ID, "Keyword", keywordTextStyle()); //$NON-NLS-1$
		acceptor.acceptDefaultHighlighting(COMMENT_ID, "Comment", commentTextStyle()); //$NON-NLS-1$
		acceptor.acceptDefaultHighlighting(STRING_ID, "String", stringTextStyle()); //$NON-NLS-1$
		acceptor.acceptDefaultHighlighting(DEFAULT_ID, "Default", defaultTextStyle()); //$NON-NLS-1$
		acceptor.acceptDefaultHighlighting(PUNCTUATION_ID, "Punctuation character", punctuationTextStyle()); //$NON-NLS-1$
		acceptor.acceptDefaultHighlighting(INPUT_SECTION_ID, "Input section", inputSectionTextStyle()); //$NON-NLS-1$
		acceptor.acceptDefaultHighlighting(SECTION_ID, "Section", sectionTextStyle()); //$NON-NLS-1$
		acceptor.acceptDefaultHighlighting(SYMBOL_ID, "Symbol", symbolTextStyle()); //$NON-NLS-1$
		acceptor.acceptDefaultHighlighting(MEMORY_REGION_ID, "Memory region", memoryRegionTextStyle()); //$NON-NLS-1$
	}

	/**
	 * Returns text style for Input section.
	 */
	public TextStyle inputSectionTextStyle() {
		// Each call builds a new TextStyle, so changing a returned style does not alter later
		// ones. The four custom styles differ only in their RGB color and are all bold.
		TextStyle textStyle = new TextStyle();
		RGB rgb = new RGB(255, 168, 0);
		textStyle.setColor(rgb);
		textStyle.setStyle(SWT.BOLD);
		return textStyle;
	}

	/**
	 * Returns text style for Section.
	 */
	public TextStyle sectionTextStyle() {
		TextStyle textStyle = new TextStyle();
		RGB rgb = new RGB(128, 0, 255);
		textStyle.setColor(rgb);
		textStyle.setStyle(SWT.BOLD);
		return textStyle;
	}

	/**
	 * Returns text style for Symbol.
	 */
	public TextStyle symbolTextStyle() {
		TextStyle textStyle = new TextStyle();
		RGB rgb = new RGB(200, 48, 52);
		textStyle.setColor(rgb);
		textStyle.setStyle(SWT.BOLD);
		return textStyle;
	}

	/**
	 * Returns text style for Memory region.
	 */
	public TextStyle memoryRegionTextStyle() {
		TextStyle textStyle = new TextStyle();
		RGB rgb = new RGB(0, 128, 128);
		textStyle.setColor(rgb);
		textStyle.setStyle(SWT.BOLD);
		return textStyle;
	}
}
