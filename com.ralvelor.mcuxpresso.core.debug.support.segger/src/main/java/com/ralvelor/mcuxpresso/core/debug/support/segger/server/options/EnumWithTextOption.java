/*
 * An option whose value is one entry from a fixed list of EnumPair choices, where some entries
 * also carry free text. createControl builds one radio button per entry, plus a text box for each
 * entry that has text. Its listeners turn user input into a new EnumPair through setValue and then
 * call updateTab. updateControl pushes the stored pair back into those widgets while the disabled
 * flag is raised, so its own changes do not loop back. For the launch configuration the pair is
 * flattened to enum value, separator and text, and setValue splits that string apart again.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("restriction")
public class EnumWithTextOption extends AbstractOption {

	/**
	 * Maps each radio button to its text box, or to null for an entry without text; the listeners,
	 * updateControl and setEnabled all walk this map, and as a HashMap it does not keep creation
	 * order.
	 */
	protected Map<Button, Text> widgets = new HashMap<Button, Text>();
	/**
	 * setValue places this inside a regex character class, so each of its characters splits on its
	 * own; a single space is turned into \s.
	 */
	protected String separator;
	protected Label label;

	public EnumWithTextOption(String id, String name, String description, Object[] values, Object defaultValue,
			String separator) throws Exception {
		super(id, name, description, values, defaultValue);
		this.separator = separator;
	}

	/**
	 * Returns the EnumPair itself when it has no text or the text is null or empty, otherwise a
	 * String; e.g. enum "fixed", text "4000" and separator " " give "fixed 4000". Throws when
	 * value is not an EnumPair, including when it is null.
	 */
	@Override
	public Object getValue() throws Exception {
		if (value instanceof EnumPair) {
			EnumPair pair = (EnumPair) value;
			if (pair.isHasText()) {
				if (pair.getTextValue() == null || pair.getTextValue().isEmpty())
					return value;
				else
					return pair.getEnumValue() + separator + pair.getTextValue();
			} else
				return value;
		} else
			throw new Exception();
	}

	/**
	 * Same flattening rule as getValue, applied to defaultValue.
	 */
	@Override
	public Object getDefaultValue() throws Exception {

		if (defaultValue instanceof EnumPair) {
			EnumPair pair = (EnumPair) defaultValue;
			if (pair.isHasText()) {
				if (pair.getTextValue() == null || pair.getTextValue().isEmpty())
					return defaultValue;
				else
					return pair.getEnumValue() + separator + pair.getTextValue();
			} else
				return defaultValue;
		} else
			throw new Exception();
	}

	/**
	 * The only check is that value is an EnumPair; any failure is replaced by a localized message
	 * that names this option.
	 */
	@Override
	public void isValid() throws Exception {
		try {
			getValue();
		} catch (Exception e) {

			String message = NLS.bind(Messages.EnumWithTextOption_0, getName());
			throw new Exception(message);
		}
	}

	@Override
	public void createControl(Composite parent, final JLinkDebuggerTab tab) {

		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(createGridLayout(2, false));

		label = toolkit.createLabel(composite, getName(), SWT.WRAP);
		label.setLayoutData(createGridLayoutData(1, 200));

		Composite container = toolkit.createComposite(composite);
		// One column per radio button and one more per text box, so every choice and its field sit
		// on a single row.
		GridLayout layout = createGridLayout(count(), false);
		layout.horizontalSpacing = 10;
		container.setLayout(layout);
		container.setLayoutData(createGridLayoutData(1));

		for (Object v : values) {
			final EnumPair pair = (EnumPair) v;
			// Reassigned so the buttons and text boxes go into the inner row container, not the
			// outer composite.
			parent = container;

			// The button shows the label if present, else the enum value; updateControl finds
			// buttons by this same text, so two entries showing equal text cannot be told apart.
			final String enumValue = (pair.getEnumLabel() != null ? pair.getEnumLabel() : pair.getEnumValue());
			Button button = toolkit.createButton(parent, enumValue, SWT.RADIO);
			button.setLayoutData(createGridLayoutData(1));
			button.setToolTipText(getDescription());
			if (fListener != null)
				button.addSelectionListener(fListener);

			SelectionAdapter listener;
			if (pair.isHasText()) {
				final Text text = toolkit.createText(parent, "", SWT.BORDER);
				text.setLayoutData(createGridLayoutData(1, 150));
				text.setToolTipText(getDescription());
				text.addModifyListener(new ModifyListener() {

					@Override
					public void modifyText(ModifyEvent e) {
						// updateControl raises disabled while it sets text, so this returns early
						// instead of storing the value again.
						if (disabled)
							return;
						// The caret is saved before updateTab and restored afterwards, then focus
						// is returned, so typing continues at the same spot.
						Point carret = text.getSelection();
						setValue(new EnumPair(pair.getEnumValue(), text.getText(), true));
						updateTab(tab);
						text.setSelection(carret);
						text.setFocus();
					}
				});
				if (pair.getInfo() != null && !pair.getInfo().isEmpty())
					text.setMessage(pair.getInfo());
				widgets.put(button, text);
				listener = new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						if (disabled)
							return;
						// Greys out every text box first, then re-enables only this entry's box
						// when its button is selected.
						for (Text t : widgets.values())
							if (t != null)
								t.setEnabled(false);
						text.setEnabled(button.getSelection());
						// This also runs when the button is being deselected; only the selected
						// button's event goes on to call updateTab.
						setValue(new EnumPair(pair.getEnumValue(), text.getText(), true));
						if (button.getSelection()) // if current item was
													// selected
							updateTab(tab); // write value to launch
											// configuration
					}
				};
			} else {
				// A null value marks an entry without a text box; the loops over the map check for
				// it.
				widgets.put(button, null);
				listener = new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						if (disabled)
							return;
						setValue(new EnumPair(pair.getEnumValue(), null, false));
						if (button.getSelection()) // if current item was
													// selected
							updateTab(tab); // write value to launch
											// configuration
					}
				};
			}
			button.addSelectionListener(listener);
		}
	}

	/**
	 * E.g. the speed choices adaptive, auto and fixed (with text) give 1 + 1 + 2 = 4.
	 */
	private int count() {
		int count = 0;
		for (Object v : values) {
			EnumPair pair = (EnumPair) v;
			count++;
			if (pair.isHasText())
				count++;
		}
		return count;
	}

	@Override
	public void updateControl() {

		EnumPair initValue = (EnumPair) value;

		// The listeners fired below by notifyListeners return early while disabled is true; the
		// previous flag is restored at the end.
		boolean oldDisable = disabled;
		setDisable(true);
		for (Object v : values) {
			EnumPair pair = (EnumPair) v;
			for (Map.Entry<Button, Text> entry : widgets.entrySet()) {

				Button key = entry.getKey();

				String enumValue = (pair.getEnumLabel() != null ? pair.getEnumLabel() : pair.getEnumValue());
				// Matches each stored choice to its button by the same shown text that
				// createControl used.
				if (key.getText().equals(enumValue)) // find button by label text
				{
					boolean selected = pair.getEnumValue().equals(initValue.getEnumValue());
					key.setSelection(selected);
					if (selected)
						key.notifyListeners(SWT.Selection, new Event());

					Text text = entry.getValue();
					// Only the text box of the selected entry receives the stored text; every
					// other box keeps its contents but is disabled.
					if (pair.isHasText() && selected)
						text.setText(initValue.getTextValue());
					if (text != null)
						text.setEnabled(selected);
				}
			}
		}
		setDisable(oldDisable);
	}

	private void setDisable(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * A String is parsed: "fixed 4000" with separator " " splits on [\s] into ["fixed", "4000"]
	 * and gives EnumPair("fixed", "4000", true), while "auto" gives EnumPair("auto", "", false).
	 * Only the first two tokens are used. Any other type is logged and the old value is kept.
	 */
	@Override
	public void setValue(Object value) {
		if (value instanceof EnumPair)
			this.value = value;
		else if (value instanceof String) {
			String[] tokens = value.toString().split("[" + (separator.equals(" ") ? "\\s" : separator) + "]");
			this.value = new EnumPair(tokens[0], tokens.length > 1 ? tokens[1] : "", tokens.length > 1);
		}

		else {
			String message = NLS.bind(Messages.EnumWithTextOption_7, getName(), value);
			Reporter.log(message);
		}
	}

	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config) {
		EnumPair initValue = (EnumPair) value;
		// An empty text writes just the enum value, e.g. "USB"; otherwise it writes value,
		// separator and text, the same form setValue parses.
		if (initValue.isHasText())
			config.setAttribute(
					getId(),
					initValue.getEnumValue()
							+ (initValue.getTextValue() == null || (initValue.getTextValue().isEmpty()) ? ""
									: separator) + initValue.getTextValue());
		else
			config.setAttribute(getId(), initValue.getEnumValue());
	}

	@Override
	public void updateValue(ILaunchConfiguration config) {
		try {
			String att = config.getAttribute(getId(), ""); //$NON-NLS-1$
			// A missing or empty attribute falls back to defaultValue, which is stored as the
			// EnumPair itself.
			if (!att.isEmpty())
				setValue(att);
			else
				setValue(defaultValue);
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (label != null)
			label.setEnabled(enabled);
		// When enabled is true this also enables the text boxes of unselected entries.
		for (Map.Entry<Button, Text> entry : widgets.entrySet()) {
			Button key = entry.getKey();
			Text val = entry.getValue();
			key.setEnabled(enabled);

			if (val != null)
				val.setEnabled(enabled);
		}
	}

}
