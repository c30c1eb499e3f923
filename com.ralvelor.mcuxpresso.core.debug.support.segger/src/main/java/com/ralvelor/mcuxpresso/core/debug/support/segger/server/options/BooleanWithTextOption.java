/*
 * Ties a check box and a text field to a {Boolean, String} pair, and that pair to one launch
 * attribute stored as text. Editing either widget rebuilds the pair from both widgets. updateValue
 * reads the attribute, or the default when it is empty, through setValue. updateControl pushes the
 * pair back into the widgets, and updateConfig writes parse(getValue()). createControl must run
 * before updateControl, which dereferences the widgets; only setEnabled checks for them.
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
import org.eclipse.swt.widgets.Text;

/**
 * A check box with a text field, enabled while checked. The value is {Boolean, String}; the
 * attribute holds both as "checked,text" (see {@link #parse(Object)} and
 * {@link #parse(String, int)}).
 */
public class BooleanWithTextOption extends AbstractOption {

	protected static final String SEPARATOR = ","; //$NON-NLS-1$

	/**
	 * Both stay null until createControl runs.
	 */
	protected Button button;
	protected Text text;

	public BooleanWithTextOption(String id, String name, String description, Object[] values, Object defaultValue) throws Exception {
		super(id, name, description, values, defaultValue);
	}

	/**
	 * @return the stored form "checked,text" of a {Boolean, String} value
	 */
	public static String parse(Object value) {
		// Example: {true, "-x"} gives "true,-x" and {false, null} gives "false,"; anything but an
		// array fails the cast.
		Object[] pair = (Object[]) value;
		return pair[0] + SEPARATOR + (pair[1] == null ? "" : pair[1]); //$NON-NLS-1$
	}

	/**
	 * @return the part of a stored value: 0 the check state, 1 the text ("" when absent)
	 */
	public static String parse(String value, int index) {
		// The limit of 2 keeps commas inside the text: "true,a,b" gives ["true", "a,b"], and
		// "false," keeps its empty second token. A value with no comma has a single token, so
		// index 1 falls back to "".
		String[] tokens = value.split(SEPARATOR, 2);
		return index < tokens.length ? tokens[index] : ""; //$NON-NLS-1$
	}

	@Override
	public Object getValue() throws Exception {
		// Only the shape is checked: a two-element array whose first element is a Boolean. The
		// text may be anything, null included.
		if (value instanceof Object[] && ((Object[]) value).length == 2 && ((Object[]) value)[0] instanceof Boolean) {
			return value;
		}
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
			// Every shape failure becomes the same message naming the option, and the cause is
			// dropped.
			throw new Exception(NLS.bind(Messages.BooleanWithTextOption_0, getName()));
		}
	}

	@Override
	public void createControl(Composite parent, final JLinkDebuggerTab tab) {
		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(createGridLayout(2, false));
		button = toolkit.createButton(composite, getName(), SWT.CHECK);
		button.setToolTipText(getDescription());
		text = toolkit.createText(composite, "", SWT.BORDER); //$NON-NLS-1$
		text.setLayoutData(createGridLayoutData(1, WIDGET_WIDTH));
		text.setToolTipText(getDescription());
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The field follows the check box before the pair is rebuilt. The pair is always
				// taken from both widgets, so a check or an edit keeps the other half.
				text.setEnabled(button.getSelection());
				setValue(new Object[] { button.getSelection(), text.getText() });
				updateTab(tab);
			}
		});
		text.addModifyListener(e -> {
			setValue(new Object[] { button.getSelection(), text.getText() });
			updateTab(tab);
		});
	}

	@Override
	public void updateControl() {
		// A value of another type leaves the widgets as they are. A first element other than
		// Boolean.TRUE, null included, shows as unchecked.
		if (value instanceof Object[]) {
			Object[] pair = (Object[]) value;
			button.setSelection(Boolean.TRUE.equals(pair[0]));
			text.setText(pair[1] == null ? "" : pair[1].toString()); //$NON-NLS-1$
			text.setEnabled(button.getSelection());
		}
	}

	/**
	 * Takes a {Boolean, String} pair or its stored form.
	 */
	@Override
	public void setValue(Object value) {
		if (value instanceof String) {
			// Boolean.valueOf is true only for "true" in any case, so "yes,x" becomes {false,
			// "x"}. Any non-String, null included, is stored unchanged and judged later by
			// getValue.
			this.value = new Object[] { Boolean.valueOf(parse((String) value, 0)), parse((String) value, 1) };
		} else {
			this.value = value;
		}
	}

	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config) throws Exception {
		// getValue throws on a malformed pair, so nothing is written for it and the exception goes
		// to the caller.
		config.setAttribute(getId(), parse(getValue()));
	}

	@Override
	public void updateValue(ILaunchConfiguration config) {
		try {
			String att = config.getAttribute(getId(), ""); //$NON-NLS-1$
			// An empty or missing attribute means the default, which setValue accepts either as a
			// pair or in its stored form.
			setValue(att.isEmpty() ? defaultValue : att);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (button != null) {
			button.setEnabled(enabled);
			// The field stays disabled while the box is unchecked, even when the option as a whole
			// is enabled.
			text.setEnabled(enabled && button.getSelection());
		}
	}
}
