/*
 * Turns an INCLUDE file element into a hyperlink that covers the element's whole text. Opening
 * strips surrounding quotes from the file name, then does one of two things. An absolute path is
 * opened from the file system. A relative path is resolved against the script's own folder inside
 * the current project. When neither step yields a file, a message box names the file that was not
 * found.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.hyperlink;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.common.PathUtils;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDFileImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Messages;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import java.text.MessageFormat;

import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.xtext.nodemodel.ICompositeNode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;

/**
 * Hyperlink for INCLUDE LD command.
 */
public class GNULinkerIncludeHyperlink implements IHyperlink
{
	private LDFileImpl file;
	private static String DOUBLE_QUOTES = "\"";

	public GNULinkerIncludeHyperlink(LDFileImpl file)
	{

		this.file = file;
	}

	@Override
	public IRegion getHyperlinkRegion()
	{
		ICompositeNode node = NodeModelUtils.getNode(file);
		if (node != null)
		{
			return new Region(node.getOffset(), node.getLength());
		}
		return null;
	}

	@Override
	public String getTypeLabel()
	{
		return null;
	}

	@Override
	public String getHyperlinkText()
	{
		return file.getName();
	}

	@Override
	public void open()
	{
		String includedFile = this.file.getName();
		// Requiring a length above 1 leaves a lone quote, which both starts and ends with a quote,
		// unchanged; "\"mem.ld\"" becomes mem.ld.
		if (includedFile.length() > 1 && includedFile.startsWith(DOUBLE_QUOTES) && includedFile.endsWith(DOUBLE_QUOTES))
		{
			// strip leading and trailing quotes
			includedFile = includedFile.substring(1, includedFile.length() - 1);
		}

		if (PathUtils.isAbsolutePath(includedFile))
		{
			IFileStore file = PathUtils.getFileOutsideWokspace(includedFile);
			if (file != null)
			{
				Utils.openExternalFileInEditor(file);
				return;
			}
		}
		else
		{
			IProject project = Utils.getCurrentProject();
			// toPlatformString only gives a path for platform resource URIs, so any other URI
			// falls through to the message box.
			if (project != null && this.file.eResource().getURI().isPlatformResource())
			{
				// For the script /proj/ld/main.ld this gives ld, a path relative to the project,
				// so findMember below looks up ld/mem.ld.
				IPath currentFolder = new Path(this.file.eResource().getURI().toPlatformString(true)).removeLastSegments(1).removeFirstSegments(1);

				IResource importedFile = project.findMember(currentFolder.append(includedFile));
				if (importedFile != null)
				{
					Utils.openWorkspaceFileInEditor(importedFile);
					return;
				}

			}
		}
		// file not found in workspace folder or not absolute path
		Reporter.showMessageBox(Messages.Editor_Info_Message_Box, MessageFormat.format(Messages.GNULinkerIncludeHyperlink_File_Not_Found, includedFile), 3);
	}

}
