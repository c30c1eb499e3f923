/*
 * Modal dialog that lists the names of the launch configuration types it is given and returns the
 * one the user picks. The dialog area is built before the button bar, and the list is filled only
 * once the buttons exist, because filling it also enables the OK button. Single-clicking an entry
 * records it as selected, and double-clicking also closes the dialog as if OK were pressed. After
 * the dialog closes, getSelected returns the chosen type.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui;

import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Dialog for selecting a launch configuration type when more than one is available
 */
public class LaunchConfigSelectionDialog extends TitleAreaDialog {
	
	/**
	 * Types shown in the list. A list index is also an index into this array, because the names
	 * are added in array order.
	 */
	ILaunchConfigurationType[] types;
	/**
	 * Type returned by getSelected. It is set to the first type when the list is filled and
	 * updated on each selection.
	 */
	ILaunchConfigurationType selected;
	private org.eclipse.swt.widgets.List list; 
	private ScrolledForm form;

	/**
	 * Constructor
	 * @param parentShell
	 * @param types
	 */
	public LaunchConfigSelectionDialog(Shell parentShell, ILaunchConfigurationType[] types) {
		super(parentShell);
		this.types = types;
        setShellStyle(getShellStyle()|SWT.RESIZE);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK button must exist before intializeWidgets looks it up with getButton.
		super.createButtonsForButtonBar(parent);
		intializeWidgets();
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite main = (Composite) super.createDialogArea(parent);

		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		
		form = toolkit.createScrolledForm(main);
		form.setLayout(new GridLayout());
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		form.setText(Messages.LaunchConfigSelectionDialog_0);

		final Composite body = form.getBody();
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Three equal-width columns. The list spans all three, so it takes the full width of the
		// form body.
		int columns = 3;
		final Composite comp = toolkit.createComposite(form.getBody(), SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.makeColumnsEqualWidth = true;
        layout.numColumns = columns;
        layout.verticalSpacing = 10;
        comp.setLayout(layout);
        comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		comp.setFont(parent.getFont());

        SelectionAdapter selectionAdapter = new SelectionAdapter() {
        	// A default selection, such as a double-click or Enter on an item, also confirms the
        	// dialog.
        	public void widgetDefaultSelected(SelectionEvent se) {
        		handleSelection(se.widget, true);
    		}
        	public void widgetSelected(SelectionEvent se) {
        		handleSelection(se.widget, false);
    		}
        };
		list = new org.eclipse.swt.widgets.List(comp, SWT.V_SCROLL | SWT.SINGLE | SWT.BORDER);
		GridData gd = setLayoutData(list, 3);
		gd.heightHint = 100;
		gd.widthHint = 350;
		list.setLayoutData(gd);
		list.addSelectionListener(selectionAdapter);
		
		return comp;
	}

	public ILaunchConfigurationType getSelected() {
		return selected;
	}
	
	private void handleSelection(Widget widget, boolean pressOK) {
		if (widget == list) {
			int index = list.getSelectionIndex();
			// -1 means nothing is selected, so the previous choice and the OK state are left as
			// they are.
			if (index == -1)
				return;
			// The list index maps straight into types. For example, clicking the third entry
			// selects types[2].
			selected = types[index];
			Button okButton = this.getButton(IDialogConstants.OK_ID);		
			okButton.setEnabled(true);
			if (pressOK) {
				this.okPressed();
			}
		}
	}
	
	private void intializeWidgets() {
		setTitle(Messages.LaunchConfigSelectionDialog_1);
        for (ILaunchConfigurationType type : types) {
        	list.add(type.getName());
        }		
		// The first type is preselected, so pressing OK without clicking still returns a type.
		list.select(0);
		selected = types[0];
		int items = list.getItemCount();
		if (items > 0) {
			// The message template is filled with the number of listed types. For three types, %d
			// becomes 3.
			setMessage(String.format(Messages.LaunchConfigSelectionDialog_2, items));
		}		
		Button okButton = this.getButton(IDialogConstants.OK_ID);
		// OK stays disabled when the list is empty.
		okButton.setEnabled(items > 0);		
	}
	
    /**
     *  Sets the <code>GridData</code> for the
     *  button to the appropriate horizontal
     *  span.
     *
     *  @param button A <code>Control</code> to set
     *   the layout data to.
     *  @param span The number of horizontal cells the button
     *   should span.
     */
    private GridData setLayoutData(Control button, int span){
        // Fills horizontally only. The caller in createDialogArea adds height and width hints to
        // the same GridData.
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = span;
        button.setLayoutData(data);
        return data;
     }
    
	protected boolean isResizable() {
		return true;
	}
}
