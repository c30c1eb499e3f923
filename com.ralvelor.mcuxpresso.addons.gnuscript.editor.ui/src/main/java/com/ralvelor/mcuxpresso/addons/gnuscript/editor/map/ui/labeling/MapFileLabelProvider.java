/*
 * Supplies label text for map-file model elements. DefaultEObjectLabelProvider picks the text
 * overload that matches each element's runtime type. Grouping elements get fixed captions, and
 * entries are labelled from their data. File paths are shortened to the file name, section titles
 * get their address and size, and cross-reference entries show only the symbol name.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.labeling;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapAllocatingCommonSymbols;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapArchiveMemberEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapArchiveMembers;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapCrossReference;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapCrossReferenceEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapDicardedSections;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapDiscardedSectionEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePath;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScript;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadGroupEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapMemoryConfigurations;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;
import org.eclipse.xtext.xbase.lib.StringExtensions;

public class MapFileLabelProvider extends DefaultEObjectLabelProvider {

	@Inject
	public MapFileLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}

	public String text(MapArchiveMembers elem) {
		return "Archive members";
	}

	/**
	 * Cuts after the last "/" or "\\", whichever comes later. "lib/sub\\x.o" gives "x.o", a name
	 * with no separator is returned unchanged, and a trailing separator gives "".
	 */
	public String getFilename(String path) {
		int index = Math.max(path.lastIndexOf("/"), path.lastIndexOf("\\"));
		if (index < 0) return path;
		return path.substring(index + 1);
	}
	
	public String text(MapArchiveMemberEntry elem) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getFilename(elem.getFile()));
		buffer.append(" (");
		// The depth starts at 1 for the "(" already written. A ")" that brings the depth to 0 is
		// dropped, and a following "(" at depth 0 becomes "; ". For example, references ["a", ")",
		// "(", "b"] after file "x.o" give "x.o (a; b)". Deeper parentheses are copied, so
		// ["foo.o", "(", "sym", ")"] gives "x.o (foo.o(sym))".
		int openParenthesis = 1;
		boolean wasOpenParenthesis = true;
		EList<String> references = elem.getReferences();
		for (String item : references) {
			boolean isOpen = item.equals("(");
			if (isOpen) {
				wasOpenParenthesis = true;
				if (openParenthesis > 0) {
					buffer.append(item);
				} else {
					buffer.append("; ");
				}
				openParenthesis++;
			} else {
				boolean isClose = item.equals(")");
				if (isClose) {
					wasOpenParenthesis = false;
					openParenthesis--;
					if (openParenthesis != 0) {
						buffer.append(item);
					}
				} else {
					// Tokens are separated by a space except directly after an opening parenthesis
					// or at the start.
					if (!wasOpenParenthesis) {
						buffer.append(" ");
					}
					wasOpenParenthesis = false;
					buffer.append(item);
				}
			}
		}
		buffer.append(")");
		return buffer.toString();
	}

	public String filepathToString(MapFilePath path) {
		return Utils.listElemToString(path.getName());
	}
	
	public String text(MapDiscardedSectionEntry elem) {
		// For example, a section ".text.f" whose path ends in "/obj/m.o" is shown as ".text.f
		// (m.o)".
		return (elem.getName() + " (" + getFilename(filepathToString(elem.getPath())) + ")");
	}
	
	public String text(MapLinkerScriptLoadEntry elem) {
		return getFilename(filepathToString(elem.getName()));
	}
	
	public String text(MapSectionEntry elem) {
		// Address and size are shown only when both are non-empty, as in "name (Address: A; Size:
		// S)"; otherwise only the name is shown.
		if (!StringExtensions.isNullOrEmpty(elem.getTitle().getAddress()) && !StringExtensions.isNullOrEmpty(elem.getTitle().getSize())) {
			return (elem.getTitle().getName() + " (Address: " + elem.getTitle().getAddress() + "; Size: "+ elem.getTitle().getSize() +")");
		}
		return elem.getTitle().getName();
	}
	
	public String text(MapDicardedSections elem) {
		return "Discarded input sections";
	}

	public String text(MapMemoryConfigurations elem) {
		return "Memory configuration";
	}

	public String text(MapLinkerScript elem) {
		return "Linker script and memory map";
	}

	public String text(MapAllocatingCommonSymbols elem) {
		return "Allocating common symbols";
	}

	public String text(MapLinkerScriptLoadGroupEntry elem) {
		return "GROUP";
	}

	public String text(MapCrossReference elem) {
		return "Cross reference table";
	}
	
	public String text(MapCrossReferenceEntry elem) {
		// Uses the same name and path split as the command handler, so the label shows only the
		// symbol part.
		return Utils.separateNameFromPath(elem.getName().getName(), elem.getName_path());
	}
}
