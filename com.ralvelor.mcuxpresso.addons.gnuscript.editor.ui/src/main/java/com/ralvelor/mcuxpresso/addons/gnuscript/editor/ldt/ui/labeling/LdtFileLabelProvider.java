/*
 * Builds display labels for LDT directive elements by pairing a keyword with the source text of
 * one child element. DefaultEObjectLabelProvider picks the text overload that matches the
 * element's runtime type. Most overloads pass through getInfoForElement, which gets the child's
 * text from the Xtext node model. It then flattens that text to one line, trims it, shortens it
 * when it is long and appends it after a colon in the decorations style.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.labeling;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTAssignDirectiveForm1Impl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTAssignDirectiveForm2Impl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTElseDirectiveImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTElseIfDirectiveImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTIfDirectiveImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTIncludeDirectiveImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTListDirectiveForm1Impl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

/**
 * Provides labels and icons for EObjects.
 */
public class LdtFileLabelProvider extends DefaultEObjectLabelProvider {
	/**
	 * Longest info text shown in full; longer text is cut to 31 characters plus "...", giving 34
	 * characters.
	 */
	private static final int MAX_INFO_LABEL_LENGTH = 35;

	@Inject public LdtFileLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}

	
	/**
	 * Returns just elemName when no node is found for elem. Example: a 40-character condition
	 * keeps its first 31 characters, then "..." is added.
	 */
	public StyledString getInfoForElement(String elemName, EObject elem) {
		StyledString styledText = new StyledString(elemName);
		ICompositeNode node = NodeModelUtils.findActualNodeFor(elem);
		if(node != null) {
			// Newlines become spaces so a multi-line expression still fits on one label line;
			// trimming comes after the replacement.
			String text = node.getText().replace("\n", " ").trim();
			int length = text.length();
			if(length > MAX_INFO_LABEL_LENGTH) {
				String shortText = text.substring(0, MAX_INFO_LABEL_LENGTH-4);
				text = shortText + "...";
			}
			styledText.append(": ");
			styledText.append(text, StyledString.DECORATIONS_STYLER);
		}
		return styledText;
	}

	public StyledString text(LDTIncludeDirectiveImpl elem) {
		return getInfoForElement("include", elem.getPath());
	}

	public StyledString text(LDTIfDirectiveImpl elem) {
		return getInfoForElement("if", elem.getCondition());
	}

	public String text(LDTElseDirectiveImpl elem) {
		return "else";
	}

	public StyledString text(LDTElseIfDirectiveImpl elem) {
		return getInfoForElement("elseif", elem.getCondition());
	}
	
	public StyledString text(LDTListDirectiveForm1Impl elem) {
		return getInfoForElement("list", elem.getSequence());
	}
	
	public StyledString text(LDTAssignDirectiveForm1Impl elem) {
		// Only the first assignment is shown; an empty assignment list makes get(0) throw.
		return getInfoForElement("assign", elem.getAssignments().get(0));
	}
	
	/**
	 * The variable name is appended directly rather than through the node model, so it is never
	 * shortened.
	 */
	public StyledString text(LDTAssignDirectiveForm2Impl elem) {
		StyledString styledText = new StyledString("assign: ");
		styledText.append(elem.getVar(), StyledString.DECORATIONS_STYLER);
		return styledText;
	}

}
