/*
 * Lets the JTAG config table edit just the "irlength" column: getValue reads the entry's text for
 * that column through the dialog, and modify stores the edited string and refreshes the dialog.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import com.crt.utils.general.Reporter;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier for JTAG config table
 *
 */
public class JtagConfigCellModifier implements ICellModifier {
	/** Parent dialog */
	JtagConfigDialog jtagConfigDialog;

	/**
	 * Construct a cell modifier
	 *
	 * @param jtagConfigDialog : parent
	 */
	public JtagConfigCellModifier(JtagConfigDialog jtagConfigDialog) {
		this.jtagConfigDialog = jtagConfigDialog;
	}

	@Override
	public boolean canModify(Object element, String property) {
		if ("irlength".equals(property)) { //$NON-NLS-1$
			return true;
		}

		return false;
	}

	@Override
	public Object getValue(Object element, String property) {
		// Here the element is the entry itself, while modify below is handed the TableItem whose
		// data holds the entry.
		if ("irlength".equals(property) && element instanceof IJtagEntry entry) { //$NON-NLS-1$
			return entry.getText(jtagConfigDialog.getColumnType(property));
		}

		return null;
	}

	@Override
	public void modify(Object element, String property, Object value) {
		if (null == element) {
			return;
		}
		if ("irlength".equals(property)) { //$NON-NLS-1$
			final TableItem item = (TableItem)element;
			final IJtagEntry entry = (IJtagEntry)item.getData();

			// setIrLength keeps only values Integer.decode reads as above zero, so "0x5" sets 5,
			// while "0" or "abc" keep the old length and show the message.
			if (!entry.setIrLength((String)value)) {
				Reporter.showMessageBox(jtagConfigDialog.getTitle(),
						String.format(Messages.JtagConfigCellModifier_0, value, property),
						2);
			}

			// Runs even after a rejected value, so the cell shows the stored length again.
			jtagConfigDialog.setInput();
		}
	}
}
