/*
 * Lists every registered launch-config handler as one checkbox row in a single-column table, and
 * saves each row's checked state in the plugin preference store under the handler's probe name.
 * createContents builds the table, hands it the handler array through ContentProvider, labels rows
 * with LabelProvider and reads the initial check states from the store. performApply walks the
 * table rows and pushes each checked state both into the handler and into the store; performOk
 * just delegates to it. performDefaults only changes the checkboxes, so nothing is saved until
 * Apply or OK.
 */
package com.ralvelor.mcuxpresso.core.debug.preferences;

import com.crt.utils.gui.SWTUtils;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EmulatorsSelectionPrefPage extends PreferencePage implements IWorkbenchPreferencePage {

	private static final String TABLE_TOOLTIP = "Enabled emulators will be used during debug and flash programming";
	private static final String TABLE_HEADER = "Enable Debug Probe Discovery";
	/**
	 * Set in createContents and read by performApply and performDefaults, so those may run only
	 * after the page contents exist.
	 */
	CheckboxTableViewer viewer;

	public static class LabelProvider extends ColumnLabelProvider {

		@Override
		public String getText(Object element) {
			// The probe name shown here is also the preference key that holds the row's check
			// state; any element that is not a handler gets no text.
			if (element instanceof ILaunchConfigHandler) return ((ILaunchConfigHandler)element).getProbeName();
			return null;
		}

		@Override
		public String getToolTipText(Object element) {
			// Every row shares this one tooltip, and it appears only because createContents
			// enables tooltip support on the viewer.
			return TABLE_TOOLTIP;
		}
	}

	public static class ContentProvider implements IStructuredContentProvider {
		@Override
		public void dispose() {}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

		@Override
		public Object[] getElements(Object inputElement) {
			// Only a handler array is accepted as input and it is returned as is, so row order
			// follows the order of the extension list.
			if (inputElement instanceof ILaunchConfigHandler[]) {
				return (ILaunchConfigHandler[]) inputElement;
			}
			return null;
		}
	}

	@Override
	protected Control createContents(Composite comp) {
		Composite parent = SWTUtils.createStandardComposite(comp, 1);
		GridLayout glayout = new GridLayout();
		glayout.makeColumnsEqualWidth = false;
		glayout.numColumns = 1;
		glayout.verticalSpacing = 10;
		comp.setLayout(glayout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		comp.setLayoutData(gd);
		comp.setFont(parent.getFont());

		final Table table = new Table(parent, SWT.CHECK | SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		parent.setLayoutData(gridData);
		final TableColumnLayout tlayout = new TableColumnLayout();
		// The table's parent uses TableColumnLayout, so the single column's weight of 100 makes it
		// fill the whole width when the page is resized.
		parent.setLayout(tlayout);
		table.setHeaderVisible(true);

		viewer = new CheckboxTableViewer(table);
		final TableViewerColumn tvc = new TableViewerColumn(viewer, SWT.NONE);
		TableColumn tableColumn = tvc.getColumn();
		tableColumn.setText(TABLE_HEADER);
		tableColumn.setResizable(true);
		tableColumn.setMoveable(true);
		tlayout.setColumnData(tableColumn, new ColumnWeightData(100, true));
		tvc.setLabelProvider(new LabelProvider());
		// Hash lookup lets getChecked and setChecked find a row from its handler element, matching
		// elements by their equals and hashCode.
		viewer.setUseHashlookup(true);
		viewer.setContentProvider(new ContentProvider());
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.RECREATE);
		// Converts the handler collection into the array type that ContentProvider accepts as
		// input.
		viewer.setInput(NXPLaunchConfigUtils.getExtensions().toArray(new ILaunchConfigHandler[NXPLaunchConfigUtils.getExtensions().size()]));
		viewer.setCheckStateProvider(new ICheckStateProvider() {

			@Override
			public boolean isGrayed(Object element) {
				return false;
			}

			@Override
			public boolean isChecked(Object element) {
				if (element instanceof ILaunchConfigHandler) {
					// A probe whose key has neither a stored nor a default value reads as false,
					// so such a probe starts unchecked.
					return Activator.getDefault().getPreferenceStore().getBoolean(((ILaunchConfigHandler) element).getProbeName());
				}
				return false;
			}
		});
		return table;
	}

	@Override
	public boolean performOk() {
		// OK saves along the same path as Apply and always lets the dialog close.
		performApply();
		return true;
	}

	@Override
	protected void performApply() {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		TableItem[] items = viewer.getTable().getItems();
		// Walks the table rows rather than the input; each row's data is the handler element the
		// viewer bound to it.
		for (TableItem item : items) {
			Object data = item.getData();
			if (data instanceof ILaunchConfigHandler) {
				// The handler is enabled at once and the same value is stored under its probe
				// name, so isChecked reads it back the next time the page opens.
				boolean enabled = viewer.getChecked(data);
				((ILaunchConfigHandler)data).setEnabled(enabled);
				store.setValue(((ILaunchConfigHandler)data).getProbeName(), enabled);
			}
		}
	}

	@Override
	protected void performDefaults() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		TableItem[] items = viewer.getTable().getItems();
		for (TableItem item : items) {
			Object data = item.getData();
			if (data instanceof ILaunchConfigHandler) {
				// Each row's checkbox is set to the handler's registered default; the store and the
				// handler are updated only on Apply or OK. A probe without a registered default becomes false.
				boolean state = store.getDefaultBoolean(((ILaunchConfigHandler)data).getProbeName());
				viewer.setChecked(data, state);
			}
		}
	}

	@Override
	public void init(IWorkbench workbench) {
	}

}
