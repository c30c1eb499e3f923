/*
 * A named address range from the target configuration that gathers the sections and symbols lying
 * inside it. It groups each symbol under a copy of its section, reports the summed size of those
 * contents as used space, and prints one tab-separated row with start, end, size, free, used and
 * usage percent. An item counts as inside when either its run address or its load address fits the
 * range. Because both addresses equal the region start, flash and RAM regions are tested the same
 * way.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactSection;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;

import java.util.function.BiPredicate;

public class MemoryRegion extends ExtendedBuildArtifactSymbol {

	private String attrs;
	private boolean isFlash;
	/**
	 * Requires the tested item's first and last byte to lie in [start, start + size). For region
	 * 0x20000000 of size 0x10000, an item at 0x2000FFF0 of size 0x10 ends at 0x2000FFFF and fits,
	 * while size 0x20 ends at 0x2001000F and fails unless the load range fits. A size of zero or
	 * less is treated as a single byte.
	 */
	BiPredicate<BuildArtifactSymbol, BuildArtifactSymbol> symbolInRange;

	public MemoryRegion(String name, long address, long size, String attrs, boolean isFlash) {
		super(name, address, address, size);
		this.attrs = attrs;
		this.type = "memory region"; //$NON-NLS-1$
		this.isFlash = isFlash;
		// checks whether the tested symbol lies within the range by run or by load address
		symbolInRange = (rangeSymbol, testedSymbol) ->
		(rangeSymbol.getRunAddress() <= testedSymbol.getRunAddress()
				&& (testedSymbol.getRunAddress()
						+ (testedSymbol.getSize() > 0 ? testedSymbol.getSize() - 1 : 0) < rangeSymbol.getRunAddress()
								+ rangeSymbol.getSize()))
				|| (rangeSymbol.getLoadAddress() <= testedSymbol.getLoadAddress()
						&& (testedSymbol.getLoadAddress()
								+ (testedSymbol.getSize() > 0 ? testedSymbol.getSize() - 1 : 0)) < rangeSymbol
										.getLoadAddress()
										+ rangeSymbol.getSize());
	}

	@Override
	public AbstractBuildArtifactSymbol duplicate(boolean withChildren) {
		// The run address is passed once, and the constructor uses it as both run and load
		// address.
		MemoryRegion memRegion = new MemoryRegion(this.name, this.runAddress, this.size, this.attrs, this.isFlash);
		if (withChildren) {
			for (AbstractBuildArtifactSymbol sym : this.children) {
				memRegion.addChild(sym.duplicate(true));
			}
			return memRegion;
		} else {
			return memRegion;
		}
	}

	/**
	 * Returns this region's copy of the given section, matched by name, run address and size, and
	 * creates an empty copy parented here if none exists. This lets repeated calls share one copy.
	 * A null section maps to UND_SECTION, so symbols without a parent are grouped there.
	 */
	private AbstractBuildArtifactSymbol prepareSection(AbstractBuildArtifactSymbol symbol) {
		AbstractBuildArtifactSymbol section, target = symbol;
		if (target == null) {
			target = BuildArtifactSection.UND_SECTION;
		}
		final AbstractBuildArtifactSymbol targetCopy = target;
		section = getChildren().stream()
				.filter(s -> s.getName().equals(targetCopy.getName()) && s.getRunAddress() == targetCopy.getRunAddress()
						&& s.getSize() == targetCopy.getSize())
				.findFirst().orElse(null);
		if (section == null) {
			section = target.duplicate(false);
			section.setParent(this);
			children.add(section);
		}
		return section;
	}

	public boolean tryAddSection(AbstractBuildArtifactSymbol section) {
		if (symbolInRange.test(this, (BuildArtifactSymbol) section)) {
			// Only the copy is attached; the section passed in is left in its original place in
			// the tree.
			prepareSection(section).setParent(this);
			return true;
		}
		return false;
	}

	public boolean tryAddSymbol(AbstractBuildArtifactSymbol symbol) {
		if (symbolInRange.test(this, (BuildArtifactSymbol) symbol)) {
			// The symbol is copied without children into its section's copy. Offering the same
			// symbol twice adds it twice, since only sections are deduplicated.
			AbstractBuildArtifactSymbol section = prepareSection(symbol.getParent());
			section.addChild(symbol.duplicate(false));
			return true;
		}
		return false;
	}

	public String getAttributes() {
		return attrs;
	}

	@Override
	public long getComputedSize() {
		// -1 marks the sum as not yet computed, and once computed the value is reused on later
		// calls.
		if (cachedComputedSize != -1) {
			return cachedComputedSize;
		}
		cachedComputedSize = 0;

		for (AbstractBuildArtifactSymbol childEntry : children) {
			BuildArtifactSymbol section = (BuildArtifactSymbol) childEntry;
			// Only children that pass the range test add their size.
			if (symbolInRange.test(this, section)) {
				cachedComputedSize += section.getComputedSize();
			}
		}
		return cachedComputedSize;
	}

	public boolean isFlash() {
		return isFlash;
	}

	@Override
	public String stringRepr(boolean genericRepresentation, boolean recurseChildren, boolean printHeader) {
		if (genericRepresentation) {
			return super.stringRepr(genericRepresentation, recurseChildren, printHeader);
		}

		StringBuilder sb = new StringBuilder();
		if (printHeader) {
			sb.append(Messages.getString("ImageInfo.0") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(Messages.getString("ImageInfo.2") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(Messages.getString("ImageInfo.4") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(Messages.getString("ImageInfo.6") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(Messages.getString("ImageInfo.8") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(Messages.getString("ImageInfo.10") + "\t"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(Messages.getString("ImageInfo.12") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		sb.append(getName() + "\t"); //$NON-NLS-1$
		if (getRunAddress() != -1) {
			sb.append("0x" + Long.toHexString(getRunAddress())); //$NON-NLS-1$
		} else {
			sb.append("n/a"); //$NON-NLS-1$
		}
		sb.append("\t"); //$NON-NLS-1$
		if (getRunAddress() != -1 && getSize() != -1) {
			// The end column is exclusive: start 0x20000000 with size 0x10000 prints 0x20010000.
			sb.append("0x" + Long.toHexString(getRunAddress() + getSize())); //$NON-NLS-1$
		} else {
			sb.append("n/a"); //$NON-NLS-1$
		}

		sb.append("\t"); //$NON-NLS-1$
		if (getSize() != -1) {
			sb.append(Long.toString(getSize()));
		} else {
			sb.append("n/a"); //$NON-NLS-1$
		}
		sb.append("\t"); //$NON-NLS-1$

		if (getSize() != -1) {
			// The free column is the declared size minus the used size.
			sb.append(Long.toString((getSize() - getComputedSize())));
		} else {
			sb.append("n/a"); //$NON-NLS-1$
		}
		sb.append("\t"); //$NON-NLS-1$

		sb.append(getComputedSize());

		sb.append("\t"); //$NON-NLS-1$
		if (getSize() != -1) {
			// A region of size zero shows 0.00%. For example, 0x4000 used of 0x10000 prints
			// 25.00%, formatted in the default locale.
			double usage = (getSize() != 0) ? (double) getComputedSize() / (double) getSize() * 100.0 : 0.0;
			sb.append(String.format("%.2f", usage) + "%"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			sb.append("n/a"); //$NON-NLS-1$
		}

		if (recurseChildren) {
			sb.append("\n");//$NON-NLS-1$
			for (AbstractBuildArtifactSymbol sym : getChildren()) {
				// Children print in their specific form without a header, indented two spaces.
				sb.append(indent(sym.stringRepr(false, true, false), "  ")); //$NON-NLS-1$
			}
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		// Uses the generic base representation, not the tabular row above.
		return stringRepr(true, true, false);
	}

}
