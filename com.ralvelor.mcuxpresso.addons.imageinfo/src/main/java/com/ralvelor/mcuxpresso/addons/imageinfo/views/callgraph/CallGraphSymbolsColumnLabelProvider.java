/*
 * Supplies the text, colour, icon and tooltip for each cell of a call-graph tree, with one
 * provider per column type held in the inherited type field. Every method casts the row to
 * CallGraphNode and switches on that column type; for rows of any other class they return null.
 * Recursive nodes and nodes with a negative local cost are marked by both colour and icon.
 * getToolTipText falls back to getText, so a plain tooltip always matches the cell text.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Activator;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.callgraph.CallGraphNode;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.AbstractSymbolsColumnLabelProvider;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph.CallGraphSymbolsTableColumn.SymbolsTableColumnType;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class CallGraphSymbolsColumnLabelProvider extends AbstractSymbolsColumnLabelProvider {

	public CallGraphSymbolsColumnLabelProvider(SymbolsTableColumnType type) {
		super(type);
	}

	@Override
	public Color getForeground(Object element) {
		if (element instanceof CallGraphNode) {
			CallGraphNode entry = (CallGraphNode) element;
			switch ((SymbolsTableColumnType) type) {
				case FUNCTION:
					// Recursion is checked first, so a recursive node that also has a negative
					// local cost gets the recursive colour.
					if (entry.getRecursive()) {
						return COLOR_RECURSIVE;
					} else if (entry.getLocalCost() < 0) {
						return COLOR_UNAVAIL;
					}
				break;
				default:
					// default formatting for this column
			}
		}
		// Null leaves the viewer's default colour for other columns and for nodes that are neither
		// recursive nor missing a cost.
		return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof CallGraphNode) {
			CallGraphNode entry = (CallGraphNode) element;
			switch ((SymbolsTableColumnType) type) {
				case FUNCTION:
					// The demangle flag from the base class chooses between the demangled and the
					// raw symbol name.
					return demangle ? entry.getDemangledName(2) : entry.getName();
				case DEPTH:
					final int depth = entry.getDepth();
					// A depth of -1 is shown as an empty cell instead of a number.
					return depth == -1 ? "" : Long.toString(depth);
				case LOCATION:
					return entry.getLocation();
				case TYPE:
					return entry.getStackType();
				case LOCAL_COST:
					if (entry.getLocalCost() < 0) {
						return "";
					}
					// rawBytesSizes shows the plain byte count, for example 1024 as "1024",
					// instead of the shared formatted size.
					return rawBytesSizes ? Long.toString(entry.getLocalCost())
							: AbstractBuildArtifactSymbol.getFormattedSize(entry.getLocalCost());
				case FULL_COST:
					// Full cost is blanked when the local cost is negative, so both cost cells of
					// such a node stay empty.
					if (entry.getLocalCost() < 0) {
						return "";
					}
					return rawBytesSizes ? Long.toString(entry.getFullCost())
							: AbstractBuildArtifactSymbol.getFormattedSize(entry.getFullCost());
				case COMMENT:
					return entry.getComment();
				default:
			}
		}
		return null;
	}

	@Override
	public Image getImage(Object element) {
		ImageDescriptor imgDescriptor = null;
		if (element instanceof CallGraphNode) {
			CallGraphNode entry = (CallGraphNode) element;
			switch ((SymbolsTableColumnType) type) {
				case FUNCTION:
					if (entry.getRecursive()) {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_stack_recursive");
					} else if (entry.getLocalCost() < 0) {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_stack_unavail");
					} else {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_symbol");
					}
				break;
				case LOCAL_COST:
					if (entry.getRecursive()) {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_warning");
					} else if (entry.getLocalCost() == -1) {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_stack_no_load_avail");
					}
				break;
				case FULL_COST:
					if (entry.getRecursive()) {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_warning");
					}
				break;
				default:
					// no images for rest of columns
			}
		}
		return getImage(imgDescriptor);
	}

	@Override
	public String getToolTipText(Object element) {
		if (element instanceof CallGraphNode) {
			CallGraphNode entry = (CallGraphNode) element;
			switch ((SymbolsTableColumnType) type) {
				case FULL_COST:
					if (entry.getRecursive()) {
						return Messages.getString("ImageInfo.78");
					}
				// A non-recursive FULL_COST cell falls through to here, so it also gets message
				// ImageInfo.75 when its local cost is -1.
				case LOCAL_COST:
					if (entry.getRecursive()) {
						return Messages.getString("ImageInfo.78");
					} else if (entry.getLocalCost() == -1) {
						return Messages.getString("ImageInfo.75");
					}
				break;
				default:
					// no special tooltip for rest of columns
			}
		}
		// Cells without a special message use their own text as the tooltip.
		final String text = getText(element);
		// do not show tooltip for empty cells and "?" names
		return (text == null || text.isEmpty() || text.equals("?")) ? null : text;
	}

}
