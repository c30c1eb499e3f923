/*
 * Holds a String value shown in a combo box and written as one launch attribute. updateValue loads
 * the attribute or the default, and updateControl puts it into the combo. Typing or picking feeds
 * the value back through the modify listener, and updateConfig writes it once getValue accepts it.
 * The inherited disabled flag, read by the listener, keeps programmatic combo changes from being
 * taken as edits.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import java.util.Arrays;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * An option chosen from its values in a combo box. A read-only option takes only its values; an
 * editable one (e.g. the device) also takes a typed name.
 */
public class EnumOption extends AbstractOption {

	private boolean readOnly;
	private Label label;
	private Combo combo;

	public EnumOption(String id, String name, String description, Object[] values, Object defaultValue, boolean readOnly) throws Exception {
		super(id, name, description, values, defaultValue);
		this.readOnly = readOnly;
	}

	@Override
	public Object getValue() throws Exception {
		// Rejected values are anything not a String, the empty string, and, for a read-only
		// option, a string equal to none of values. With values null, every non-empty String
		// passes.
		if (!(value instanceof String) || ((String) value).isEmpty()
				|| (readOnly && values != null && !Arrays.asList(values).contains(value))) {
			throw new Exception();
		}
		return value;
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
			// A missing or empty value gets the first message, which names the option only. Any
			// other rejected value gets the second, which also shows the value.
			throw new Exception(value == null || value.toString().isEmpty() ? NLS.bind(Messages.EnumOption_0, getName())
					: NLS.bind(Messages.EnumOption_1, value, getName()));
		}
	}

	@Override
	public void createControl(Composite parent, final JLinkDebuggerTab tab) {
		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(createGridLayout(2, false));
		label = toolkit.createLabel(composite, getName());
		label.setLayoutData(createGridLayoutData(1, WIDGET_WIDTH));
		// READ_ONLY allows only the listed items; DROP_DOWN also accepts typed text.
		combo = new Combo(composite, readOnly ? SWT.READ_ONLY : SWT.DROP_DOWN);
		combo.setLayoutData(createGridLayoutData(1, WIDGET_WIDTH));
		combo.setToolTipText(getDescription());
		if (values != null) {
			for (Object v : values) {
				// Each item is the value's toString, so the text the listener reads back is that
				// string.
				combo.add(v.toString());
			}
		}
		combo.addModifyListener(e -> {
			if (!disabled) {
				setValue(combo.getText());
				updateTab(tab);
			}
		});
	}

	@Override
	public void updateControl() {
		boolean old = disabled;
		disabled = true;
		// The flag is raised around setText because setText fires the modify listener. The old
		// state is restored rather than cleared, so a caller that had already set it keeps it.
		combo.setText(value == null ? "" : value.toString()); //$NON-NLS-1$
		disabled = old;
	}

	@Override
	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config) throws Exception {
		// getValue throws for a rejected value, so an invalid choice writes nothing and the
		// exception reaches the caller.
		config.setAttribute(getId(), getValue().toString());
	}

	@Override
	public void updateValue(ILaunchConfiguration config) {
		try {
			String att = config.getAttribute(getId(), ""); //$NON-NLS-1$
			setValue(att.isEmpty() ? defaultValue : att);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (combo != null) {
			combo.setEnabled(enabled);
			label.setEnabled(enabled);
		}
	}
}
