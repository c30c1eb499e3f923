/*
 * Turns an ENTRY element into a hyperlink. The clickable region is the text of its name feature
 * and the label is that name. Opening asks the general utilities to show the symbol of that name
 * in the source view of the current project.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.hyperlink;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl.LDEntryImpl;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.Utils;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.xtext.nodemodel.ILeafNode;

/**
 * Hyperlink for ENTRY LD command.
 */
public class GNULinkerEntryHyperlink implements IHyperlink
{
	private LDEntryImpl entry;

	public GNULinkerEntryHyperlink(LDEntryImpl entry)
	{
		this.entry = entry;
	}

	@Override
	public IRegion getHyperlinkRegion()
	{
		ILeafNode node = Utils.getLeafNode(entry, "name");
		if (node != null)
		{
			return new Region(node.getOffset(), node.getLength());
		}
		// Without a leaf for the name feature there is no region to underline.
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
		return entry.getName();
	}

	@Override
	public void open()
	{
		com.crt.utils.general.Utils.displaySymbolInSourceView(Utils.getCurrentProject(), this.entry.getName());
	}

}
