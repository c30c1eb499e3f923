/*
 * Keeps a check box and a launch attribute in step through a Boolean held in value. updateValue
 * reads the attribute, or the default, into setValue, which turns command-line text or boolean
 * text into a Boolean. updateControl shows the value, the box's listener writes it back and
 * refreshes the tab, and updateConfig stores either the matching text or the boolean. getValue and
 * isValid reject any value that is not a Boolean.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * An option shown as a check box. With values {checked, unchecked} the attribute holds the
 * command-line text of the state (e.g. "-vd"/"-novd"), without values it holds the boolean. An
 * inverted option shows the opposite of its stored value.
 */
public class BooleanOption extends AbstractOption {

	/**
	 * Checked means false when set, so box state and value are XORed with it.
	 */
	private boolean inverted;
	private Button button;

	public BooleanOption(String id, String name, String description, Object[] values, Object defaultValue) throws Exception {
		this(id, name, description, values, defaultValue, false);
	}

	public BooleanOption(String id, String name, String description, Object[] values, Object defaultValue, boolean inverted) throws Exception {
		super(id, name, description, values, defaultValue);
		this.inverted = inverted;
	}

	@Override
	public Object getValue() throws Exception {
		if (value instanceof Boolean) {
			return value;
		}
		// Any non-Boolean value, including null, throws, and isValid turns that into a message
		// naming the value.
		throw new Exception();
	}

	@Override
	public Object getDefaultValue() throws Exception {
		return defaultValue;
	}

	@Override
	public void isValid() throws Exception {
		try {
			getValue();
		} catch (Exception e) {
			throw new Exception(NLS.bind(Messages.BooleanOption_0, value, getName()));
		}
	}

	@Override
	public void createControl(Composite parent, final JLinkDebuggerTab tab) {
		button = toolkit.createButton(parent, getName(), SWT.CHECK);
		button.setToolTipText(getDescription());
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Example: with inverted set, checking the box stores false.
				setValue(button.getSelection() != inverted);
				updateTab(tab);
			}
		});
	}

	@Override
	public void updateControl() {
		if (value instanceof Boolean) {
			// A non-Boolean value leaves the box as it is. createControl must have run first,
			// since button is used without a null check.
			button.setSelection((Boolean) value != inverted);
		}
	}

	/**
	 * Takes a Boolean, its text, or one of the values' command-line texts.
	 */
	@Override
	public void setValue(Object value) {
		// With two or more values, only the first value's text counts as true. Example: with
		// {"-vd", "-novd"}, "-vd" gives true, while "-novd" or any other text gives false.
		if (value instanceof String && values != null && values.length > 1) {
			this.value = Boolean.valueOf(values[0].equals(value));
		} else if (value instanceof String) {
			// Boolean.valueOf yields true only for "true" in any case; any other text is false.
			this.value = Boolean.valueOf((String) value);
		} else {
			// Other objects are kept as given; a non-Boolean fails later in getValue.
			this.value = value;
		}
	}

	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config) throws Exception {
		// Throws when the value is not a Boolean, so nothing is written.
		boolean checked = (Boolean) getValue();
		if (values != null && values.length > 1) {
			config.setAttribute(getId(), values[checked ? 0 : 1].toString());
		} else {
			config.setAttribute(getId(), checked);
		}
	}

	@Override
	public void updateValue(ILaunchConfiguration config) {
		try {
			Object att = config.getAttributes().get(getId());
			// An absent attribute falls back to the default value; a failure is logged and leaves
			// the value unchanged.
			setValue(att != null ? att : defaultValue);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// button is null until createControl has run.
		if (button != null) {
			button.setEnabled(enabled);
		}
	}
}
