/*
 * Edits a choice from a fixed list in one of two forms chosen by style. The first is radio buttons
 * in a grid of columns. The second is a combo that is read-only unless a verify listener makes it
 * editable. Both forms call changed when the user chooses, and value is the selected or typed
 * text. disabledValues, filled by setEnabled, greys out radio buttons but removes choices from the
 * combo's items, both at creation and on later calls.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.properties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

/**
 * A choice among values, shown as radio buttons (style SWT.RADIO) or as a drop-down which also
 * takes typed values when a verify listener is given.
 */
public class EnumUIProperty extends AbstractUIProperty<String> {

	private final List<String> values;
	private final int style;
	private final int columns;
	private final VerifyListener verifyListener;
	private final List<Button> buttons = new ArrayList<>();

	public EnumUIProperty(IDirtyable tab, String id, String name, String defaultValue, String tooltip,
			List<String> values, int style, int columns, VerifyListener verifyListener) {
		super(tab, id, name, defaultValue, tooltip);
		// Copied, so later changes to the caller's list do not alter the choices.
		this.values = new ArrayList<>(values);
		this.style = style;
		this.columns = columns;
		this.verifyListener = verifyListener;
	}

	public List<String> getValues() {
		return values;
	}

	private boolean isRadio() {
		return (style & SWT.RADIO) != 0;
	}

	@Override
	protected Control createControl(Composite parent) {
		if (isRadio()) {
			Composite group = new Composite(parent, SWT.NONE);
			// A column count below 1 is raised to 1.
			group.setLayout(new GridLayout(Math.max(1, columns), false));
			// Cleared so that a re-created control holds only its own buttons.
			buttons.clear();
			for (String v : values) {
				Button b = new Button(group, SWT.RADIO);
				b.setText(v);
				b.setEnabled(!disabledValues.contains(v));
				b.addListener(SWT.Selection, e -> {
					// A click also sends Selection to the button losing selection, so only the
					// newly selected button calls changed.
					if (b.getSelection()) {
						changed();
					}
				});
				buttons.add(b);
			}
			return group;
		}
		Combo combo = new Combo(parent, verifyListener != null ? SWT.DROP_DOWN : SWT.READ_ONLY);
		List<String> offered = new ArrayList<>(values);
		offered.removeAll(disabledValues);
		combo.setItems(offered.toArray(new String[offered.size()]));
		if (verifyListener != null) {
			combo.addVerifyListener(verifyListener);
			// Modify is listened to only in the editable form, so typed text updates value.
			combo.addListener(SWT.Modify, e -> changed());
		}
		combo.addListener(SWT.Selection, e -> changed());
		return combo;
	}

	@Override
	protected void hookListener(int eventType, Listener listener) {
		if (isRadio()) {
			// Radio buttons send no Modify events, so a Modify listener is hooked for Selection
			// instead. For example, addListener(SWT.Modify, l) then fires on each click.
			buttons.forEach(b -> b.addListener(eventType == SWT.Modify ? SWT.Selection : eventType, listener));
		} else {
			control.addListener(eventType, listener);
		}
	}

	@Override
	protected void showValue() {
		if (isRadio()) {
			// A null or unlisted value leaves every button unselected.
			buttons.forEach(b -> b.setSelection(b.getText().equals(value)));
		} else {
			((Combo) control).setText(value == null ? "" : value); //$NON-NLS-1$
		}
	}

	@Override
	protected String readValue() {
		if (isRadio()) {
			// When no button is selected, the current value is kept.
			return buttons.stream().filter(Button::getSelection).map(Button::getText).findFirst().orElse(value);
		}
		return ((Combo) control).getText();
	}

	private final List<String> disabledValues = new ArrayList<>();

	/**
	 * Offers the value among the choices, or not.
	 */
	public void setEnabled(String choice, boolean enabled) {
		// Removing first keeps each choice in the list at most once. Disabling "A" twice leaves
		// one entry, and enabling it once offers it again.
		disabledValues.remove(choice);
		if (!enabled) {
			disabledValues.add(choice);
		}
		if (isCreated()) {
			if (isRadio()) {
				buttons.stream().filter(b -> b.getText().equals(choice)).forEach(b -> b.setEnabled(enabled));
			} else {
				List<String> offered = new ArrayList<>(values);
				offered.removeAll(disabledValues);
				((Combo) control).setItems(offered.toArray(new String[offered.size()]));
				// setItems replaced the combo's list, so the current value is shown again.
				showValue();
			}
		}
	}
}
