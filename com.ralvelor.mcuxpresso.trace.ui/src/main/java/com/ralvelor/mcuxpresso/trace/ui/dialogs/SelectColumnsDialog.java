/*
 * Shows a checkbox table of ColumnInfo entries, one row per column with its title and description,
 * where a checked row means the column is shown. createDialogArea builds the table, sets the
 * constructor's array as its input, and checks each row from that ColumnInfo's hidden state after
 * refreshing it from its model. The Select All, Select None and Defaults buttons change only the
 * check marks. Nothing is written to the ColumnInfo objects until OK, when okPressed calls show or
 * hide on each of them. Cancel leaves them untouched.
 */
package com.ralvelor.mcuxpresso.trace.ui.dialogs;

import com.crt.utils.dialogs.GadgetData;
import com.crt.utils.dialogs.GadgetDialog;
import com.ralvelor.mcuxpresso.trace.ui.views.ColumnInfo;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A Dialog for selecting the ColumnInfo instances to be hidden in a viewer
 * see ColumnInfo
 */
public class SelectColumnsDialog extends GadgetDialog {

    private static final String RESET_NAME = "Defaults";
    private static final String SELECT_ALL_NAME = "Select All";
    private static final String SELECT_NONE_NAME = "Select None";
    /**
     * These ids are passed to createButton and matched in buttonPressed. They must not clash with
     * the IDialogConstants ids that buttonPressed also handles.
     */
    private static final int RESET_ID = 1025;
    private static final int SELECT_ALL_ID = 1026;
    private static final int SELECT_NONE_ID = 1027;
    /**
     * Created in createDialogArea; okPressed, buttonPressed and the two reset helpers all rely on
     * it existing.
     */
    private CheckboxTableViewer columnList;
    /**
     * The array passed to the constructor. It serves both as the viewer input and as the set of
     * entries that okPressed updates.
     */
    private final ColumnInfo [] columns;

    /**
     * Supplies text for the two table columns: index 0 gives the title and index 1 the
     * description. Any other index, or an element that is not a ColumnInfo, yields null, and no
     * images are returned. The listener methods do nothing, and isLabelProperty returns false, so
     * a property update never asks for a row to be relabelled.
     */
    private static class ColumnInfoLabelProvider implements ITableLabelProvider {

        @Override
        public void removeListener(ILabelProviderListener listener) {
        }

        @Override
        public boolean isLabelProperty(Object element, String property) {
            return false;
        }

        @Override
        public void dispose() {
        }

        @Override
        public void addListener(ILabelProviderListener listener) {
        }

        @Override
        public String getColumnText(Object element, int columnIndex) {
            if (element instanceof ColumnInfo) {
                ColumnInfo colInfo = (ColumnInfo)element;
                switch (columnIndex) {
                case 0: return colInfo.getTitle();
                case 1: return colInfo.getDescription();
                default: return null;
                }
            }
            return null;
        }

        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }
    }

    /**
     * Returns the input array itself when it is a ColumnInfo[], and an empty array for any other
     * input, including null. In the second case the table is shown empty.
     */
    private static class ColumnInfoContentProvider implements IStructuredContentProvider {

        public ColumnInfoContentProvider() {
            super();
        }

        @Override
        public void dispose() {
        }

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }

        @Override
        public Object[] getElements(Object inputElement) {
            if (inputElement instanceof ColumnInfo[]) {
                return (ColumnInfo[])inputElement;
            }
            return new Object[]{};
        }

    }

    /**
     * Open a new SelectColumnsDialog for the specified ColumnInfo instances.
     * @param parentShell the parent Shell of this dialog.
     * @param colInfos the ColumnInfo instances to be changed.
     */
    public SelectColumnsDialog(Shell parentShell, ColumnInfo[] colInfos) {
        super(parentShell, "Select Columns","Choose columns to display in the Instruction Trace view");
        setData(new GadgetData[0]);
        this.columns = colInfos;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite)super.createDialogArea(parent);
        GridLayout layout = new GridLayout(1,false);
        composite.setLayout(layout);
        columnList = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
        columnList.getTable().setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
        columnList.setLabelProvider(new ColumnInfoLabelProvider());
        columnList.setContentProvider(new ColumnInfoContentProvider());
        // Both columns start at width 50. They are packed after setInput, so pack sizes them to
        // the row text that has just been loaded.
        TableColumn tableColumn= new TableColumn(columnList.getTable(),SWT.NONE);
        tableColumn.setWidth(50);
        tableColumn.setText("Column");
        TableColumn tableColumn2= new TableColumn(columnList.getTable(),SWT.NONE);
        tableColumn2.setWidth(50);
        tableColumn2.setText("Description");
        columnList.setInput(columns);
        tableColumn.pack();
        tableColumn2.pack();
        // This must come after setInput, because the viewer can only check elements that it
        // already holds.
        setToInitial();
        return composite;
    }

    @Override
    protected void okPressed() {
        // Every entry is written: checked rows are shown and unchecked rows are hidden. This
        // happens before super.okPressed closes the dialog.
        for (ColumnInfo ci: columns) {
            if (columnList.getChecked(ci)) {
                ci.show();
            } else {
                ci.hide();
            }
        }
        super.okPressed();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, SELECT_ALL_ID, SELECT_ALL_NAME, false);
        createButton(parent, SELECT_NONE_ID, SELECT_NONE_NAME, false);
        createButton(parent, RESET_ID, RESET_NAME, false);
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * The OK and Cancel ids are dispatched explicitly here because this override does not call
     * super. Any other id is ignored.
     */
    @Override
    protected void buttonPressed(int buttonId) {

        if (RESET_ID == buttonId) {
            setToDefaults();
        } else if (buttonId == IDialogConstants.OK_ID) {
            okPressed();
        } else if (IDialogConstants.CANCEL_ID == buttonId) {
            cancelPressed();
        } else if (SELECT_ALL_ID == buttonId) {
            columnList.setCheckedElements(columns);
        } else if (SELECT_NONE_ID == buttonId) {
            // Passing an empty array clears all check marks.
            columnList.setCheckedElements(new ColumnInfo[] {});
        }

    }

    /**
     * Each row is checked unless its column is hidden by default. For example, a column whose
     * isDefaultHide is true ends up unchecked, and it stays visible until OK is pressed.
     */
    private void setToDefaults() {
        for (ColumnInfo ci: columns) {
            columnList.setChecked(ci, !ci.isDefaultHide());
        }
    }

    /**
     * A hidden column becomes unchecked and a visible one checked, matching the state that
     * okPressed will write back.
     */
    private void setToInitial() {
        for (ColumnInfo ci: columns) {
        	//Refresh from the model before reading the hidden state
        	ci.updateModel();
            columnList.setChecked(ci,!ci.isHidden());
        }
    }



}
