/*
 * Stand-in for the IDE core's com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol (not served by
 * any registry): a node of the tree of sections and symbols read from a build artifact, written from
 * the callers in the image info plug-in.
 */
package com.crt.utils.buildartifacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.stream.Stream;

import com.crt.utils.demangling.DemanglingUtils;

/**
 * A named node with run/load address, size, scope and type; -1 marks an unknown address or size.
 */
public abstract class AbstractBuildArtifactSymbol {

	protected String name;
	protected long runAddress = -1;
	protected long loadAddress = -1;
	protected long size = -1;
	protected String scope = ""; //$NON-NLS-1$
	protected String type = ""; //$NON-NLS-1$
	protected String demangledName;
	protected List<AbstractBuildArtifactSymbol> children = new ArrayList<>();
	protected AbstractBuildArtifactSymbol parent;
	/** -1 until getComputedSize has run */
	protected long cachedComputedSize = -1;

	public AbstractBuildArtifactSymbol(String name) {
		this.name = name;
	}

	public abstract AbstractBuildArtifactSymbol duplicate(boolean withChildren);

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<AbstractBuildArtifactSymbol> getChildren() {
		return children;
	}

	public void setChildren(List<AbstractBuildArtifactSymbol> children) {
		this.children = children;
	}

	public AbstractBuildArtifactSymbol getParent() {
		return parent;
	}

	public void setParent(AbstractBuildArtifactSymbol parent) {
		this.parent = parent;
	}

	public long getRunAddress() {
		return runAddress;
	}

	public void setRunAddress(long runAddress) {
		this.runAddress = runAddress;
	}

	public long getLoadAddress() {
		return loadAddress;
	}

	public void setLoadAddress(long loadAddress) {
		this.loadAddress = loadAddress;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * Appends a child. A child shared by several parents keeps the first parent it was given.
	 */
	public void addChild(AbstractBuildArtifactSymbol child) {
		children.add(child);
		if (child.parent == null) {
			child.parent = this;
		}
		cachedComputedSize = -1;
	}

	public AbstractBuildArtifactSymbol getChildByName(String childName) {
		return children.stream().filter(c -> c.getName().equals(childName)).findFirst().orElse(null);
	}

	/**
	 * The own size when known, else the sum of the children's computed sizes.
	 */
	public long getComputedSize() {
		if (cachedComputedSize != -1) {
			return cachedComputedSize;
		}
		if (size != -1) {
			cachedComputedSize = size;
		} else {
			cachedComputedSize = children.stream().mapToLong(AbstractBuildArtifactSymbol::getComputedSize).sum();
		}
		return cachedComputedSize;
	}

	public boolean hasType(String t) {
		return type.equals(t);
	}

	public boolean hasScope(String s) {
		return scope.equals(s);
	}

	/**
	 * Scope and type, e.g. "global function"; the type alone when there is no scope.
	 */
	public String getTypeStr() {
		return (scope.isEmpty() || type.isEmpty()) ? scope + type : scope + " " + type; //$NON-NLS-1$
	}

	/**
	 * Level 1 gives the demangled name without its parameter list, level 2 (and above) the full
	 * demangled signature. Names that are not mangled come back unchanged.
	 */
	public String getDemangledName(int level) {
		if (demangledName == null) {
			demangledName = DemanglingUtils.getInstance().demangle(name);
		}
		if (level < 2 && demangledName.endsWith(")") && demangledName.indexOf('(') > 0) { //$NON-NLS-1$
			return demangledName.substring(0, demangledName.indexOf('('));
		}
		return demangledName;
	}

	/** Column labels of the text form, ending with a newline. */
	protected void addSpecificUserHeader(StringBuilder sb) {
		sb.append("Name\tRun address\tLoad address\tSize\tType\n"); //$NON-NLS-1$
	}

	/** One tab-separated row: name, run address, load address, size, type; "n/a" where unknown. */
	protected void addSpecificUserInfo(StringBuilder sb) {
		sb.append(name).append('\t');
		sb.append(runAddress != -1 ? "0x" + Long.toHexString(runAddress) : "n/a").append('\t'); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(loadAddress != -1 ? "0x" + Long.toHexString(loadAddress) : "n/a").append('\t'); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(size != -1 ? Long.toString(size) : "n/a").append('\t'); //$NON-NLS-1$
		sb.append(getTypeStr());
	}

	/**
	 * Text form: an optional header, this node's row and, with recurseChildren, the children
	 * indented below it, one per line.
	 */
	public String stringRepr(boolean genericRepresentation, boolean recurseChildren, boolean printHeader) {
		StringBuilder sb = new StringBuilder();
		if (printHeader) {
			addSpecificUserHeader(sb);
		}
		addSpecificUserInfo(sb);
		if (recurseChildren && !children.isEmpty()) {
			sb.append('\n');
			for (AbstractBuildArtifactSymbol child : children) {
				sb.append(indent(child.stringRepr(genericRepresentation, true, false), "  ")); //$NON-NLS-1$
			}
		}
		return sb.toString();
	}

	/** Prefixes every line of text and ends each with a newline. */
	protected static String indent(String text, String prefix) {
		StringBuilder sb = new StringBuilder();
		for (String line : text.split("\n")) { //$NON-NLS-1$
			sb.append(prefix).append(line).append('\n');
		}
		return sb.toString();
	}

	/**
	 * This node and all below it, depth first, that pass the predicate with the given string. A
	 * node reached through several parents is visited once.
	 */
	public Stream<AbstractBuildArtifactSymbol> search(BiPredicate<AbstractBuildArtifactSymbol, String> predicate, String string) {
		List<AbstractBuildArtifactSymbol> found = new ArrayList<>();
		collect(this, predicate, string, found, Collections.newSetFromMap(new IdentityHashMap<>()));
		return found.stream();
	}

	private static void collect(AbstractBuildArtifactSymbol node, BiPredicate<AbstractBuildArtifactSymbol, String> predicate,
			String string, List<AbstractBuildArtifactSymbol> found, Set<AbstractBuildArtifactSymbol> visited) {
		if (!visited.add(node)) {
			return;
		}
		if (predicate.test(node, string)) {
			found.add(node);
		}
		for (AbstractBuildArtifactSymbol child : node.children) {
			collect(child, predicate, string, found, visited);
		}
	}

	@Override
	public String toString() {
		return stringRepr(true, true, false);
	}

	/**
	 * Sizes below 1 KB in bytes, else in KB or MB with two decimals, e.g. 1536 gives "1.50 KB".
	 */
	public static String getFormattedSize(long size) {
		long abs = Math.abs(size);
		if (abs < 1024) {
			return size + " B"; //$NON-NLS-1$
		} else if (abs < 1024 * 1024) {
			return String.format("%.2f KB", size / 1024.0); //$NON-NLS-1$
		}
		return String.format("%.2f MB", size / (1024.0 * 1024.0)); //$NON-NLS-1$
	}

	/** Number of nodes on the longest path from root down to a leaf, root included. */
	public static int findLongestPath(AbstractBuildArtifactSymbol root) {
		int longest = 0;
		for (AbstractBuildArtifactSymbol child : root.children) {
			longest = Math.max(longest, findLongestPath(child));
		}
		return longest + 1;
	}

	/** Number of nodes in the tree, root included. */
	public static long getNumberOfElements(AbstractBuildArtifactSymbol root) {
		long count = 1;
		for (AbstractBuildArtifactSymbol child : root.children) {
			count += getNumberOfElements(child);
		}
		return count;
	}
}
