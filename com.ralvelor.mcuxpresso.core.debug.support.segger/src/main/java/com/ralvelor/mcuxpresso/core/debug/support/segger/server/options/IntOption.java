/*
 * An integer option edited in a labelled text box. Each keystroke stores the raw text, which
 * getValue later parses; updateConfig writes the result as an Integer attribute, and updateValue
 * reads it back, treating zero as absent.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class IntOption extends AbstractOption {

	private Text text;
	private Label label;

	public IntOption(String id, String name, String description, Object[] values, Object defaultValue)
			throws Exception {
		super(id, name, description, values, defaultValue);
	}

	@Override
	public Object getValue() throws Exception {
		// A String is parsed on each call: "2331" gives 2331, while "abc" throws
		// NumberFormatException. Null or any other type throws.
		if (value instanceof Integer)
			return (Integer) value;
		else if (value instanceof String)
			return Integer.parseInt(value.toString());
		else
			throw new Exception();
	}

	@Override
	public Object getDefaultValue() throws Exception {
		if (defaultValue instanceof Integer)
			return (Integer) defaultValue;
		else if (defaultValue instanceof String)
			return Integer.parseInt(defaultValue.toString());
		else
			throw new Exception();
	}

	@Override
	public void isValid() throws Exception {
		try {
			getValue();
		} catch (Exception e) {
			// The message includes the raw stored value, so invalid text appears as typed.
			String message=NLS.bind(Messages.IntOption_0, value, getName()); 
			throw new Exception(message);
		}
	}

	@Override
	public void createControl(Composite parent, final JLinkDebuggerTab tab) {
		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(createGridLayout(2));

		label = toolkit.createLabel(composite, getName());
		label.setLayoutData(createGridLayoutData(1, 200));

		Composite comp = toolkit.createComposite(composite);
		comp.setLayout(createGridLayout(1));
		comp.setLayoutData(createGridLayoutData(1, 200));

		text = toolkit.createText(comp, "", SWT.BORDER);
		text.setLayoutData(createGridLayoutData(1));
		text.setToolTipText(getDescription());
		// This listener has no disabled guard, so updateControl's setText also goes through
		// setValue and updateTab.
		text.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				Point carret = text.getSelection();
				setValue(text.getText());
				updateTab(tab);
				text.setSelection(carret);
			}
		});
	}

	@Override
	public void updateControl() {
		// If the value does not parse, the box is left unchanged and the exception is dropped.
		try {
			isValid();
			text.setText(getValue().toString());
		} catch (Exception e) 
		{
		
		}
	}

	@Override
	public void setValue(Object value) {
		// Stores any object unchanged; validation happens only when getValue is called.
		this.value = value;
	}

	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config) {
		try {
			// When the value does not parse, nothing is written and the attribute keeps its
			// previous content.
			config.setAttribute(getId(), (Integer) getValue());
		} catch (Exception e) 
		{
			
		}
	}

	@Override
	public void updateValue(ILaunchConfiguration config) {
		try {
			int att = config.getAttribute(getId(), 0);
			// 0 doubles as the "missing" default, so a stored 0 or a missing attribute both leave
			// the current value unchanged.
			if (att != 0)
				setValue(att);
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Does nothing before createControl has created the widgets.
		if (text != null && label != null) {
			text.setEnabled(enabled);
			label.setEnabled(enabled);
		}
	}

}
