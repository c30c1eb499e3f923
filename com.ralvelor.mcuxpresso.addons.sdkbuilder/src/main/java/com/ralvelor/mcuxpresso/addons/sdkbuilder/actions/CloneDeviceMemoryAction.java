/*
 * Fills a memory table widget with copies of a device's memory blocks; the device is given
 * directly or found from a board's package in the manifest. run resolves the source device, asks
 * for confirmation and then calls cloneMemory. cloneMemory replaces the widget's rows, refreshes
 * the widget, and stores its parent container and marks it dirty.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.actions;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.MemoryPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.AbstractWidget;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Copies the memory blocks of a device into the memory table of one of its cores, or of a board
 * using the device (the device of the board's package). The table's rows are replaced.
 */
public class CloneDeviceMemoryAction extends Action {

	private final AbstractWidget widget;
	private final ManifestFactory factory = new ManifestFactory();
	private Manifest manifest;
	/**
	 * Null for a board action; run then looks the device up from the manifest on each run, so the
	 * board's current package is used.
	 */
	private DeviceType device;
	private BoardType board;

	public CloneDeviceMemoryAction(AbstractWidget widget, DeviceType device) {
		super(Messages.CloneDeviceMemoryAction_0);
		this.widget = widget;
		this.device = device;
		setToolTipText(Messages.CloneDeviceMemoryAction_1);
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
	}

	/**
	 * Delegates with no device, so run takes the board path.
	 */
	public CloneDeviceMemoryAction(AbstractWidget widget, Manifest manifest, BoardType board) {
		this(widget, null);
		this.manifest = manifest;
		this.board = board;
	}

	@Override
	public void run() {
		DeviceType source = device;
		// Falls back to the board's package only when no device was given; a board with no package
		// leaves source null and gets the information dialog.
		if (source == null && board != null && board.getPackage() != null) {
			source = factory.getDevice(manifest, board.getPackage());
		}
		if (source == null) {
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.CloneDeviceMemoryAction_4,
					Messages.CloneDeviceMemoryAction_5);
			return;
		}
		// Cancel leaves the table untouched; the rows are cleared only after confirmation.
		if (!MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.CloneDeviceMemoryAction_2,
				NLS.bind(Messages.CloneDeviceMemoryAction_3, source.getName()))) {
			return;
		}
		cloneMemory(source);
	}

	/**
	 * Replaces the table's rows with copies of the device's memory blocks and stores them.
	 */
	@SuppressWarnings("unchecked")
	public void cloneMemory(DeviceType source) {
		// The widget input must be the mutable list of rows; clearing it first makes the clone a
		// replacement rather than an append.
		List<AbstractPropertyType> input = (List<AbstractPropertyType>) widget.getInput();
		input.clear();
		for (MemoryBlockType block : factory.getDeviceMemoryBlocks(source)) {
			MemoryBlockType copy = new MemoryBlockType();
			copy.setId(block.getId());
			copy.setName(block.getName());
			copy.setDescription(block.getDescription());
			// Address and size are cloned so that editing a row later doesn't change the device's
			// block; a missing one stays null.
			copy.setAddr(block.getAddr() != null ? block.getAddr().clone() : null);
			copy.setSize(block.getSize() != null ? block.getSize().clone() : null);
			copy.setType(block.getType());
			copy.setAccess(block.getAccess());
			copy.setMetadataSet(block.getMetadataSet());
			input.add(new MemoryPropertyType(copy));
		}
		// The refresh shows the new rows; then the container stores them and is marked dirty so
		// the change counts as unsaved.
		widget.refresh();
		widget.getPerentContainer().store();
		widget.getPerentContainer().setDirty();
	}
}
