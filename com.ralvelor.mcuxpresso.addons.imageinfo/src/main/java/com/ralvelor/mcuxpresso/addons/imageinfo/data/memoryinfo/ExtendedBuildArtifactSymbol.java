/*
 * A symbol type whose duplicate keeps the extended class, scope and type, and which shares the
 * five-column header with the extended section. It serves as the hierarchy's root node and as the
 * base class of MemoryRegion.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;

public class ExtendedBuildArtifactSymbol extends BuildArtifactSymbol {

	/**
	 * This form leaves scope and type to the base class, and MemoryRegion sets its own type
	 * afterwards.
	 */
	public ExtendedBuildArtifactSymbol(String name, long runAddress, long loadAddress, long size) {
		super(name, runAddress, loadAddress, size);
	}

	public ExtendedBuildArtifactSymbol(String name, long runAddress, long loadAddress, long size, String scope,
			String type) {
		super(name, runAddress, loadAddress, size, scope, type);
	}

	/**
	 * A shallow copy has no children, which lets MemoryRegion.tryAddSymbol place a leaf copy under
	 * a section copy.
	 */
	@Override
	public AbstractBuildArtifactSymbol duplicate(boolean withChildren) {
		AbstractBuildArtifactSymbol symbol = new ExtendedBuildArtifactSymbol(this.name, this.runAddress,
				this.loadAddress,
				this.size, this.scope, this.type);
		if (withChildren) {
			for (AbstractBuildArtifactSymbol sym : this.children) {
				symbol.addChild(sym.duplicate(true));
			}
			return symbol;
		} else {
			return symbol;
		}
	}

	/**
	 * Produces the same header as the extended section, so mixed rows line up under one set of
	 * columns.
	 */
	protected void addSpecificUserHeader(StringBuilder sb) {
		sb.append(Messages.getString("ImageInfo.14") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(Messages.getString("ImageInfo.16") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(Messages.getString("ImageInfo.18") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(Messages.getString("ImageInfo.6") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(Messages.getString("ImageInfo.20") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
