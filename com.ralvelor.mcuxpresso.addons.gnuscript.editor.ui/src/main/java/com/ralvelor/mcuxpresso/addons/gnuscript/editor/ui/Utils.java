/*
 * Static helpers for the linker script editor and the map file viewer: finding the active editor's
 * project, opening files in an editor page, locating leaf nodes in the Xtext node model by their
 * assigned feature, loading images from installed bundles, and trimming map file entries down to a
 * bare name. The only shared state is the path pattern used by separateNameFromPath.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.xtext.impl.AssignmentImpl;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.ILeafNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.ui.editor.XtextEditor;
import org.eclipse.xtext.ui.editor.utils.EditorUtils;
import org.osgi.framework.Bundle;

/**
 * General utilities for Linker Script Editor and Map file Viewer
 *
 */
public class Utils {

	public final static String PLUGIN_ID_CDT_UI = "org.eclipse.cdt.ui";
	public final static String PLUGIN_ID_CDT_DEBUG_UI = "org.eclipse.cdt.debug.ui";
	public final static String PLUGIN_ID_ECLIPSE_UI_VIEWS = "org.eclipse.ui.views";

	/**
	 * get the current project
	 *
	 * @return IProject - for the currently active project
	 */
	public static IProject getCurrentProject() {
		// Returns null when no Xtext editor is active or the editor has no resource behind it.
		XtextEditor editor = EditorUtils.getActiveXtextEditor();
		if(editor != null) {
			IResource resource = editor.getResource();
			if(resource != null) {
				return resource.getProject();
			}
		}
		return null;
	}

	/**
	 * opens file in the editor
	 * @param file IResource
	 */
	public static void openWorkspaceFileInEditor(IResource file) {
		// The workspace root turns the resource's full path into the IFile that IDE.openEditor
		// takes.
		IFile inputFile = ResourcesPlugin.getWorkspace().getRoot().getFile(file.getFullPath());
		if (inputFile != null){
            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (page != null) {
				try {
					IDE.openEditor(page, inputFile);
				} catch (PartInitException e) {

				}
			}
		}
	}

	/**
	 * opens a file located outside of the workspace in the editor
	 * @param file
	 */
	public static void openExternalFileInEditor(IFileStore file) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page != null) {
			try {
				IDE.openEditorOnFileStore(page, file);
			} catch (PartInitException e) {
			}
		}
	}

	/**
	 * True only when the grammar element sits directly inside an Assignment whose feature equals
	 * the given name; compareTo returning zero is plain string equality.
	 */
	public static boolean isInnerElement(EObject grammarElement, String name) {
		EObject container = grammarElement.eContainer();
		if(container instanceof AssignmentImpl) {
			if(((AssignmentImpl) container).getFeature().compareTo(name) == 0 ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks the leaf nodes of the object's parser node in document order and returns the first one
	 * assigned to the named feature, or null if none is.
	 */
	public static ILeafNode getLeafNode(EObject grammarObject, String name) {
	    ICompositeNode node = NodeModelUtils.getNode(grammarObject);
	    for (ILeafNode n : node.getLeafNodes()) {
	        if (isInnerElement(n.getGrammarElement(), name)) {
	            return n;
	        }
	    }
	    return null;
	}

	/**
	 * Returns null when the bundle is not installed or has no entry at that path; otherwise each
	 * call creates a new Image.
	 */
	public static Image loadImageFromPlugin(String pluginId, String imagePath) {
        Bundle plugin = Platform.getBundle(pluginId);
        if (plugin != null) {
            URL imageURL = Platform.getBundle(pluginId).getEntry(imagePath);
            if (imageURL != null) {
                return ImageDescriptor.createFromURL(imageURL).createImage();
            }
        }
        return null;
    }

	/**
	 * Matches a name, a space and a drive-letter path; the greedy group keeps everything before
	 * the last such path, so for "foo C:/lib/a.o" group 1 is "foo".
	 */
	public static Pattern pathPattern	 = Pattern.compile("^(.*) [a-zA-Z]\\:\\/.*");

	/**
	 * touches the resource and symbol names, taken from map file entry and separate them
	 * only the name is returned
	 *
	 * @param symbolName resource or symbol name
	 * @param list information about the entry itself (symbol location, file containing the symbol, etc.)
	 * @return
	 */
	public static String separateNameFromPath(String symbolName, EList<String> list) {
		// With fewer than two entries, or two single-space entries, the name is returned
		// unchanged.
		if(list.size() < 2)
			return symbolName;
		if((list.get(0).equals(" ")) && (list.get(1).equals(" "))) {
			return symbolName;
		}
		StringBuffer buff = new StringBuffer(symbolName);
		for(String entry : list) {
			buff.append(entry);
		}
		String stringEntry = buff.toString();
		// The entries are joined to the name and cut at the first marker found, in this order: a
		// double space, a " ./" path start, then a drive path. For "main" plus " ./src/a.o" the
		// cut at index 4 gives "main"; a marker at index 0 is ignored.
		int searchIndex = stringEntry.indexOf("  ");
		if(searchIndex > 0) {
			return stringEntry.substring(0, searchIndex);
		}
		searchIndex = stringEntry.indexOf(" ./");
		if(searchIndex > 0) {
			return stringEntry.substring(0, searchIndex);
		}
		Matcher m = pathPattern.matcher(stringEntry);
		if(m.matches()) {
			return m.group(1);
		}

		// Without any marker the joined text is returned whole.
		return buff.toString();
	}

	public static String listElemToString(EList<String> list) {
		StringBuffer buff = new StringBuffer();

		for(String entry : list) {
			buff.append(entry);
		}
		return buff.toString();
	}
}
