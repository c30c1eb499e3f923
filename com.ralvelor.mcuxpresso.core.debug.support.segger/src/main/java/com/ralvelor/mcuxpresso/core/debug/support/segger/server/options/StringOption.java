/*
 * Wraps a string launch setting as an editable form row: a label, a single-line text field and,
 * when browse is set, a button that opens a file dialog and puts the chosen path into the field.
 * Typing in the field stores the text as the option value and calls updateTab. updateControl
 * pushes the stored value back into the field, and updateConfig and updateValue copy it to and
 * from the launch configuration under the option id. createControl has to run before updateControl
 * can show anything, since the field is built there.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class StringOption extends AbstractOption {

	private boolean browse;
	protected Label label;
	protected Text text;
	
	public StringOption(String id, String name, String description,Object[] values,Object defaultValue, boolean browse) throws Exception {
		super(id, name, description,values,defaultValue);
		this.browse = browse;
	}

	@Override
	public Object getValue() throws Exception {
		// Only a String value is returned; any other type, including null, raises a bare
		// Exception, which isValid turns into a readable message.
		if(value instanceof String){
			return value.toString();
		}
			throw new Exception();
	}

	@Override
	public Object getDefaultValue() throws Exception {
		if(defaultValue instanceof String){
			return defaultValue.toString();
		}
			throw new Exception();
	}

	@Override
	public void isValid() throws Exception {
		//check value
		try {
			getValue();
		} catch (Exception e) {
			String message = NLS.bind(Messages.StringOption_0, value, getName());
			throw new Exception(message);
		}
	}

	@Override
	public void createControl(Composite parent, final JLinkDebuggerTab tab) {
		Composite composite = toolkit.createComposite(parent);
		// Two grid columns hold the label and the field; a third is added only for the browse
		// button.
		int columns=2;
		if(browse){
			columns=3;
		}
		composite.setLayout(createGridLayout(columns, false));
		TableWrapData layoutData = new TableWrapData(256, 256);
		layoutData.colspan = 4;
		composite.setLayoutData(layoutData);
		label = toolkit.createLabel(composite, getName());
		GridData layout = new GridData(SWT.FILL, SWT.CENTER, false, false);
		layout.widthHint=200;
		layout.minimumWidth=200;
		
		
		label.setLayoutData(layout);
		
		
		text = toolkit.createText(composite, "", SWT.BORDER); //$NON-NLS-1$
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		text.setToolTipText(getDescription());
		
		text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// The caret is saved before the value update and tab refresh and restored
				// afterwards, so the cursor stays where the user was typing if the refresh
				// rewrites the field.
				Point carret = text.getSelection();
				setValue(text.getText());
				updateTab(tab);

				text.setSelection(carret);
			}
		});
		if(browse){
			
			Button b = new Button(composite, SWT.PUSH);
			b.setText(Messages.StringOption_1);
			b.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, false, false));
			b.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e1)
				{
					FileDialog fd=new FileDialog(Display.getDefault().getActiveShell());
					fd.setText(Messages.StringOption_2);
					String s=fd.open();
				
					// A cancelled dialog returns null and leaves the field alone; setText fires
					// the modify listener, so a chosen path is stored just like typed input.
					if(s!=null)
					{
						text.setText(s);						
					}
				}});
		}
		
	}

	@Override
	public void updateControl() {
		// An invalid value leaves the field showing its old text, and a call before createControl
		// (text still null) is swallowed the same way.
		try {
			isValid();
			text.setText(getValue().toString());
		} catch (Exception e) {
		}
	}
	@Override
	public void setValue(Object value) {
		this.value=value;		
	}

	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config) {
		try {
			config.setAttribute(getId(), getValue().toString());
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	@Override
	public void updateValue(ILaunchConfiguration config) {
		try {
			// The current value is the fallback, so a configuration without this id keeps the
			// option unchanged; a non-String current value makes getValue throw, which is logged
			// and leaves value as it was.
			String att = config.getAttribute(getId(),getValue().toString());
			setValue((Object)(att));
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Does nothing until createControl has built both widgets.
		if (text != null && label!=null) {
			text.setEnabled(enabled);
			label.setEnabled(enabled);

		}
	}
}
