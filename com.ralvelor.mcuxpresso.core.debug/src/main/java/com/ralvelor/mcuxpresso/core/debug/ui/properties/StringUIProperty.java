/*
 * Edits a text option in a bordered text field whose Modify events call changed. isValid first
 * applies the base required check. It then rejects an empty value only after
 * setEmptyStringAllowed(false). A non-empty value is checked against the regex, when one is given,
 * as a whole-string match.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

import com.ralvelor.mcuxpresso.core.debug.flash.FlashDialogException;

/**
 * A text option, optionally checked against a regular expression.
 */
public class StringUIProperty extends AbstractUIProperty<String> {

	private final String regex;
	private final VerifyListener verifyListener;
	/**
	 * Empty text passes by default.
	 */
	private boolean emptyStringAllowed = true;

	public StringUIProperty(IDirtyable tab, String id, String name, String defaultValue, String tooltip, String regex,
			VerifyListener verifyListener) {
		super(tab, id, name, defaultValue, tooltip);
		this.regex = regex;
		this.verifyListener = verifyListener;
	}

	public void setEmptyStringAllowed(boolean emptyStringAllowed) {
		this.emptyStringAllowed = emptyStringAllowed;
	}

	@Override
	protected Control createControl(Composite parent) {
		Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(createFillData(parent, 1));
		if (verifyListener != null) {
			text.addVerifyListener(verifyListener);
		}
		text.addListener(SWT.Modify, e -> changed());
		return text;
	}

	@Override
	protected void showValue() {
		String shown = value == null ? "" : value; //$NON-NLS-1$
		// Setting the text only when it differs avoids a Modify event and a changed call.
		if (!((Text) control).getText().equals(shown)) {
			((Text) control).setText(shown);
		}
	}

	@Override
	protected String readValue() {
		return ((Text) control).getText();
	}

	@Override
	public void isValid() throws FlashDialogException {
		super.isValid();
		String v = value == null ? "" : value; //$NON-NLS-1$
		// An empty value ends the check here, so the regex never rejects it.
		if (v.isEmpty()) {
			if (!emptyStringAllowed) {
				throw new FlashDialogException(Messages.StringUIProperty_1 + name);
			}
			return;
		}
		// String.matches needs the whole text to match. With "[0-9]+", "12" passes and "12a"
		// fails. A null or empty regex accepts any text.
		if (regex != null && !regex.isEmpty() && !v.matches(regex)) {
			throw new FlashDialogException(Messages.StringUIProperty_2 + name);
		}
	}
}
