/*
 * Stand-in for the IDE core's com.crt.config.database.editor.ConfigMemoryEditorGadget (not served by
 * any registry): a table of the memory regions of a part, with a check of the regions.
 */
package com.crt.config.database.editor;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigInfo;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.ConfigMemoryContentProvider;
import com.crt.config.database.ConfigMemoryLabelProvider;
import com.crt.utils.dialogs.IGadgetNotifier;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Shows the regions of the configuration in a table.
 */
public class ConfigMemoryEditorGadget {

	/**
	 * The table of the regions.
	 */
	public static class MemoryTableViewer extends TableViewer {

		public MemoryTableViewer(Composite parent) {
			super(parent, SWT.BORDER | SWT.FULL_SELECTION);
		}

		/**
		 * @return true when the regions don't overlap and each has a size (a message, when given, is
		 *         ignored)
		 */
		public boolean isValidMemoryConfiguration(Object message) {
			Object input = getInput();
			if (!(input instanceof ConfigInfo)) {
				return true;
			}
			ConfigMemory[] memories = ((ConfigInfo) input).getConfigMemory();
			for (int i = 0; i < memories.length; i++) {
				if (memories[i].getSize() <= 0) {
					return false;
				}
				for (int j = i + 1; j < memories.length; j++) {
					if (memories[i].getLocation() < memories[j].getLocation() + memories[j].getSize()
							&& memories[j].getLocation() < memories[i].getLocation() + memories[i].getSize()) {
						return false;
					}
				}
			}
			return true;
		}
	}

	private final ConfigInfo configInfo;
	private MemoryTableViewer tableViewer;
	private org.eclipse.swt.widgets.Text flashDriverText;
	private String flashDriver = ""; //$NON-NLS-1$

	public ConfigMemoryEditorGadget(Object parentGadget, IProject project, ConfigInfo configInfo, ChipVendor chip, IGadgetNotifier notifier) {
		this.configInfo = configInfo;
	}

	/**
	 * A gadget with no project and part yet (a new target configuration).
	 */
	public ConfigMemoryEditorGadget(String description, ConfigInfo configInfo, IGadgetNotifier notifier) {
		this(description, null, configInfo, null, notifier);
	}

	/**
	 * @return the flash driver shown (as edited), or the one last read from the regions
	 */
	public String getFlashDriver() {
		if (flashDriverText != null && !flashDriverText.isDisposed()) {
			flashDriver = flashDriverText.getText();
		}
		return flashDriver;
	}

	/**
	 * Shows the driver of the first flash region of the table's input.
	 */
	public void refreshFlashDriverText() {
		flashDriver = ""; //$NON-NLS-1$
		Object input = tableViewer != null ? tableViewer.getInput() : configInfo;
		if (input instanceof ConfigInfo && ((ConfigInfo) input).getConfigMemory() != null) {
			for (ConfigMemory memory : ((ConfigInfo) input).getConfigMemory()) {
				if (memory.isFlash() && memory.getDriver() != null) {
					flashDriver = memory.getDriver();
					break;
				}
			}
		}
		if (flashDriverText != null && !flashDriverText.isDisposed()) {
			flashDriverText.setText(flashDriver);
		}
	}

	/**
	 * Nothing to adapt in the stand-in.
	 */
	public void adaptAll(Composite parent) {
	}

	public void createControl(Composite parent, int span) {
		tableViewer = new MemoryTableViewer(parent);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, span, 1));
		for (String title : new String[] { "Type", "Name", "Location", "Size" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
			column.getColumn().setText(title);
			column.getColumn().setWidth(100);
		}
		tableViewer.setContentProvider(new ConfigMemoryContentProvider());
		tableViewer.setLabelProvider(new ConfigMemoryLabelProvider());
		tableViewer.setInput(configInfo);
		flashDriverText = new org.eclipse.swt.widgets.Text(parent, SWT.BORDER);
		flashDriverText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, span, 1));
		refreshFlashDriverText();
	}

	public ConfigInfo getConfigInfo() {
		return configInfo;
	}

	public MemoryTableViewer getTableViewer() {
		return tableViewer;
	}
}
