/*
 * Supplies the cell text, foreground colour, icon and tooltip for one column of the memory-info
 * symbol tree. The column is chosen by the SymbolsTableColumnType passed to the constructor and
 * held in the inherited type field. Each method switches on that column type and returns null when
 * the column has nothing to show for the element, which leaves the cell blank or in its default
 * colour. getToolTipText builds fuller messages from the Messages bundle and otherwise falls back
 * to getText, so the two methods must stay in step.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Activator;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.MemoryRegion;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.AbstractSymbolsColumnLabelProvider;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo.MemoryInfoSymbolsTableColumn.SymbolsTableColumnType;

import java.text.MessageFormat;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class MemoryInfoSymbolsColumnLabelProvider extends AbstractSymbolsColumnLabelProvider {

	/**
	 * The column type fixed here decides which switch branch every later call on this provider
	 * takes.
	 */
	public MemoryInfoSymbolsColumnLabelProvider(SymbolsTableColumnType type) {
		super(type);
	}

	@Override
	public Color getForeground(Object element) {
		if (element instanceof BuildArtifactSymbol) {
			BuildArtifactSymbol entry = (BuildArtifactSymbol) element;

			// Only the symbol name column is coloured. Functions, objects and the hasType("") case
			// each get a colour, with a separate weak variant when the symbol has weak scope; any
			// other type falls through to null.
			switch ((SymbolsTableColumnType) type) {
			case SYMBOL_NAME:
				if (entry.hasType("function")) {
					if (entry.hasScope("weak")) {
						return COLOR_WEAK_FUNCTION;
					}
					return COLOR_FUNCTION;
				} else if (entry.hasType("object")) {
					if (entry.hasScope("weak")) {
						return COLOR_WEAK_OBJECT;
					}
					return COLOR_OBJECT;
				} else if (entry.hasType("")) {
					if (entry.hasScope("weak")) {
						return COLOR_WEAK_NORMAL;
					}
					return COLOR_NORMAL;
				}

				break;
			default:
				break;
			}
		}

		// Returning null keeps the viewer's default foreground.
		return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof BuildArtifactSymbol) {
			BuildArtifactSymbol entry = (BuildArtifactSymbol) element;

			// REGION, START_ADDRESS, END_ADDRESS, FREE, USED and USAGE only fill rows typed
			// "memory region", so other entries leave those cells empty.
			switch ((SymbolsTableColumnType) type) {
			case REGION:
				if (entry.hasType("memory region")) {
					return entry.getName();
				}
				break;
			case START_ADDRESS:
				if (entry.hasType("memory region")) {
					return "0x" + Long.toHexString(entry.getRunAddress());
				}
				break;
			case END_ADDRESS:
				if (entry.hasType("memory region")) {
					// The end is the run address plus the size, one past the last byte: a region
					// at 0x20000000 of size 0x10000 shows 0x20010000.
					return "0x" + Long.toHexString(entry.getRunAddress() + entry.getSize());
				}
				break;
			case SIZE:
				// A size of -1 marks an unknown size and leaves the cell blank. rawBytesSizes
				// chooses between a plain byte count and the text from getFormattedSize.
				if (entry.getSize() != -1) {
					return rawBytesSizes ? Long.toString(entry.getSize())
							: AbstractBuildArtifactSymbol.getFormattedSize(entry.getSize());
				}
				break;
			case FREE:
				if (entry.hasType("memory region")) {
					// Free space is the size minus the computed size of the contents, for example
					// 65536 - 40960 = 24576 bytes.
					return rawBytesSizes ? Long.toString(entry.getSize() - entry.getComputedSize())
							: AbstractBuildArtifactSymbol.getFormattedSize(entry.getSize() - entry.getComputedSize());
				}
				break;
			case USED:
				if (entry.hasType("memory region")) {
					return rawBytesSizes ? Long.toString(entry.getComputedSize())
							: AbstractBuildArtifactSymbol.getFormattedSize(entry.getComputedSize());
				}
				break;
			case USAGE:
				if (entry.hasType("memory region")) {
					// The cast relies on every entry typed "memory region" being a MemoryRegion;
					// an entry of any other class would throw ClassCastException.
					MemoryRegion memRegion = (MemoryRegion) entry;
					// Multiplying by 1.0 forces floating-point division, because integer division
					// would give 0 for any partly used region: 3072 used of 4096 gives 75.00%. A
					// zero-size region shows 0.00% instead of dividing by zero.
					double memRegionUsage = memRegion.getSize() != 0
							? (memRegion.getComputedSize() * 1.0 / memRegion.getSize() * 100.0)
							: 0.0;
					return String.format("%.2f%%", memRegionUsage);
				}
				break;

			case SYMBOL_NAME:
				// The demangle flag selects getDemangledName(2) over the raw name.
				return this.demangle ? entry.getDemangledName(2) : entry.getName();
			case RUN_ADDRESS:
				if (entry.getRunAddress() != -1) {
					return "0x" + Long.toHexString(entry.getRunAddress());
				}
				break;
			case LOAD_ADDRESS:
				// The load address shows only when it is known and differs from the run address,
				// so the column stays blank for entries whose two addresses are equal.
				if (entry.getLoadAddress() != -1 && entry.getRunAddress() != entry.getLoadAddress()) {
					return "0x" + Long.toHexString(entry.getLoadAddress());
				}
				break;
			case TYPE:
				return entry.getTypeStr();
			default:
				break;
			}
		}

		return null;
	}

	@Override
	public Image getImage(Object element) {
		// The descriptor stays null for columns other than REGION and SYMBOL_NAME. The inherited
		// getImage(ImageDescriptor) turns whichever descriptor is chosen into the returned Image.
		ImageDescriptor imgDescriptor = null;
		if (element instanceof BuildArtifactSymbol) {
			BuildArtifactSymbol entry = (BuildArtifactSymbol) element;

			switch ((SymbolsTableColumnType) type) {
			case REGION:
				if (entry.hasType("memory region")) {
					MemoryRegion memRegion = (MemoryRegion) entry;
					if (memRegion.isFlash()) {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_mem_region_flash");
					} else {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_mem_region_ram");
					}
				}
				break;
			// Icons are checked in this order: section, then memory region (flash or RAM, by
			// isFlash), then file, using the workbench shared file icon, then the generic symbol
			// icon for everything else.
			case SYMBOL_NAME:
				if (entry.hasType("section")) {
					imgDescriptor = Activator.getDefault().getImageDescriptor("img_section");
				} else if (entry.hasType("memory region")) {
					MemoryRegion memRegion = (MemoryRegion) entry;
					if (memRegion.isFlash()) {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_mem_region_flash");
					} else {
						imgDescriptor = Activator.getDefault().getImageDescriptor("img_mem_region_ram");
					}
				} else if (entry.hasType("file")) {
					imgDescriptor = PlatformUI.getWorkbench().getSharedImages()
							.getImageDescriptor("IMG_OBJ_FILE");
				} else {
					imgDescriptor = Activator.getDefault().getImageDescriptor("img_symbol");
				}
				break;
			default:
				break;
			}
		}

		return getImage(imgDescriptor);
	}

	@Override
	public String getToolTipText(Object element) {
		if (element instanceof BuildArtifactSymbol) {
			BuildArtifactSymbol entry = (BuildArtifactSymbol) element;

			// Each case wraps the value in a Messages pattern. MessageFormat renders long
			// arguments with locale number grouping, so in an English locale 4096 bytes appear as
			// "4,096" next to "0x1000" and the formatted size.
			switch ((SymbolsTableColumnType) type) {
			case START_ADDRESS:
				if (entry.hasType("memory region")) {
					return MessageFormat.format(Messages.getString("ImageInfo.46"),
							"0x" + Long.toHexString(entry.getRunAddress()));
				}
				break;
			case END_ADDRESS:
				if (entry.hasType("memory region")) {
					return MessageFormat.format(Messages.getString("ImageInfo.47"),
							"0x" + Long.toHexString(entry.getRunAddress() + entry.getSize()));
				}
				break;
			case SIZE:
				// Unlike getText, this case tests for zero rather than -1, and a zero size gets a
				// fixed message instead of numbers.
				if (entry.getSize() != 0) {
					return MessageFormat.format(Messages.getString("ImageInfo.39"), entry.getSize(),
							String.format("0x%x", entry.getSize()),
							AbstractBuildArtifactSymbol.getFormattedSize(entry.getSize()));
				}

				return Messages.getString("ImageInfo.42");
			case FREE:
				if (entry.hasType("memory region")) {
					// This is the same free-space figure as the FREE text column; zero free space
					// gets its own message.
					long freeSize = entry.getSize() - entry.getComputedSize();
					if (freeSize != 0) {
						return MessageFormat.format(Messages.getString("ImageInfo.40"), freeSize,
								String.format("0x%x", freeSize),
								AbstractBuildArtifactSymbol.getFormattedSize(freeSize));
					}

					return Messages.getString("ImageInfo.43");
				}
				break;
			case USED:
				if (entry.hasType("memory region")) {
					long usedSize = entry.getComputedSize();
					if (usedSize != 0) {
						return MessageFormat.format(Messages.getString("ImageInfo.41"), usedSize,
								String.format("0x%x", usedSize),
								AbstractBuildArtifactSymbol.getFormattedSize(usedSize));
					}

					return Messages.getString("ImageInfo.44");
				}
				break;
			case USAGE:
				if (entry.hasType("memory region")) {
					MemoryRegion memRegion = (MemoryRegion) entry;
					double memRegionUsage = memRegion.getSize() != 0
							? (memRegion.getComputedSize() * 1.0 / memRegion.getSize() * 100.0)
							: 0.0;
					String percentStr = String.format("%.2f%%", memRegionUsage);
					return MessageFormat.format(Messages.getString("ImageInfo.50"), percentStr);
				}
				break;
			case RUN_ADDRESS:
				if (entry.getRunAddress() != -1) {
					return MessageFormat.format(Messages.getString("ImageInfo.48"),
							"0x" + Long.toHexString(entry.getRunAddress()));
				}
				break;
			case LOAD_ADDRESS:
				if (entry.getLoadAddress() != -1 && entry.getRunAddress() != entry.getLoadAddress()) {
					return MessageFormat.format(Messages.getString("ImageInfo.49"),
							"0x" + Long.toHexString(entry.getLoadAddress()));
				}
				break;
			case TYPE:
				return MessageFormat.format(Messages.getString("ImageInfo.45"), entry.getTypeStr());
			default:
				break;
			}
		}

		// Cases that break, and elements that are not symbols, fall back to the cell text. An
		// empty or null text gives no tooltip.
		String text = getText(element);

		return text != null && !text.equals("") ? text : null;
	}
}
