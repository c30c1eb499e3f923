/*
 * Opens the source file behind an entry selected in the map-file outline. execute takes the first
 * selected tree node, reads its model object through the node's readOnly access and derives a path
 * string that depends on the entry type. getLibrarySourceFile then looks in the current project
 * for a file with that base name and a .c, .cpp or .S extension, and openFileInEditor opens it in
 * the active workbench page. If no path is derived or no file is found, an information message box
 * is shown instead.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.commands;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePath;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapArchiveMemberEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapCrossReferenceEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapDiscardedSectionEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptLoadEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Messages;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.ide.IDE;
import org.eclipse.xtext.ui.editor.outline.impl.EObjectNode;
import org.eclipse.xtext.util.concurrent.IUnitOfWork;

public class CommandsHandler extends AbstractHandler  {
	
	/**
	 * Returns null when no Xtext editor is active or its file is outside the workspace.
	 * getLibrarySourceFile then returns null.
	 */
	protected IProject getCurrentProject() {
		return Utils.getCurrentProject();
	}
	
	/**
	 * Drops the last extension and probes .c, then .cpp, then .S; the first match wins. For
	 * example, "obj/foo.o" tries "obj/foo.c", "obj/foo.cpp" and "obj/foo.S" relative to the
	 * project. Returns null when the project is null or no candidate exists.
	 */
	public IResource getLibrarySourceFile(IProject project, String path) {
		
		IResource res = null;
		
		if (project != null) {
			IPath file = new Path(path);
			// Only the last extension is removed, so "a.b.o" becomes "a.b".
			file = file.removeFileExtension();
			
			res = project.findMember(file.addFileExtension("c"), true); 
			if (res == null) {
				res = project.findMember(file.addFileExtension("cpp"), true);		
			}
			if (res == null) {
				res = project.findMember(file.addFileExtension("S"), true);
			}
		}
		return res;
	}

	public void openFileInEditor(IResource file) {
		IFile inputFile = ResourcesPlugin.getWorkspace().getRoot().getFile(file.getFullPath());
		if (inputFile != null) {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (page != null) {
				try {
					IDE.openEditor(page, inputFile);
				} catch (PartInitException e) {			
				}
			}

		}
	}
	
	public String convertPathElementToString(MapFilePath path) {
		return Utils.listElemToString(path.getName());
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (selection instanceof TreeSelection) {
			// Only the first selected element is used; any other selected elements are ignored.
			Object elem = ((TreeSelection)selection).getFirstElement();
			if (elem instanceof EObjectNode) {
				((EObjectNode)elem).readOnly(new IUnitOfWork.Void<EObject>() {

					@Override
					public void process(EObject state) throws Exception {
						// An empty path means the entry type gave no usable path, which leads to
						// the message box below.
						String path = "";
						if (state instanceof MapDiscardedSectionEntryImpl) {
							path = convertPathElementToString(((MapDiscardedSectionEntryImpl)state).getPath());		
						} else if (state instanceof MapLinkerScriptLoadEntryImpl) {
							path = convertPathElementToString(((MapLinkerScriptLoadEntryImpl)state).getName());
						} else if (state instanceof MapCrossReferenceEntryImpl) {
							MapCrossReferenceEntryImpl entry = (MapCrossReferenceEntryImpl)state;
							// For a cross-reference the path is what remains after the symbol
							// name. If the joined text is "foo obj/bar.o" and symbolName is "foo",
							// the path becomes "obj/bar.o". If the text does not start with the
							// symbol name, the path stays empty.
							String symbolName = Utils.separateNameFromPath(entry.getName().getName(), entry.getName_path());
							String symbol_and_path = (entry.getName().getName() + Utils.listElemToString(entry.getName_path()));
							if (symbol_and_path.startsWith(symbolName)) {
								path = symbol_and_path.substring(symbolName.length()).trim();
							}
						} else if (state instanceof MapArchiveMemberEntryImpl) {
							path = convertPathElementToString(((MapArchiveMemberEntryImpl)state).getPath());		
						}

						if (!path.isEmpty()) {
							IResource res = getLibrarySourceFile(getCurrentProject(), path);
							if (res != null) {
								openFileInEditor(res);
								// Returning here skips the "source not found" message box.
								return;
							}
						}
						Reporter.showMessageBox(Messages.Editor_Info_Message_Box, Messages.CommandsHandler_Source_Not_Found, 3);
					}
				});
			}
		}

		return null;
	}

}
