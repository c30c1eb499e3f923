/*
 * A section type whose copies keep the extended class, so memory regions can duplicate sections
 * without losing this behaviour. It also writes a tab-separated header of five localized column
 * titles that matches the symbol header.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactSection;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;

public class ExtendedBuildArtifactSection extends BuildArtifactSection {

	public ExtendedBuildArtifactSection(String name, long runAddress, long loadAddress, long size) {
		super(name, runAddress, loadAddress, size);
	}

	/**
	 * With withChildren set, children are copied recursively. Otherwise the copy has only the
	 * name, addresses and size, and callers such as MemoryRegion.prepareSection then attach it and
	 * fill it.
	 */
	@Override
	public BuildArtifactSymbol duplicate(boolean withChildren) {
		ExtendedBuildArtifactSection section = new ExtendedBuildArtifactSection(this.name, this.runAddress,
				this.loadAddress, this.size);
		if (withChildren) {
			for (AbstractBuildArtifactSymbol sym : this.children) {
				section.addChild(sym.duplicate(true));
			}
			return section;
		} else {
			return section;
		}
	}

	/**
	 * Column titles are separated by tabs, and the row ends with a newline after the last title.
	 */
	protected void addSpecificUserHeader(StringBuilder sb) {
		sb.append(Messages.getString("ImageInfo.14") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(Messages.getString("ImageInfo.16") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(Messages.getString("ImageInfo.18") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(Messages.getString("ImageInfo.6") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(Messages.getString("ImageInfo.20") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
