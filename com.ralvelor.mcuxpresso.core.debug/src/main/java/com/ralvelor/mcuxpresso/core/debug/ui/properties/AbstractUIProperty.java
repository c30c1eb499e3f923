/*
 * Keeps an option's value apart from its SWT control, so the value can be set, validated and saved
 * whether or not a dialog shows it. create builds a label and the control through the subclass
 * hooks createControl, showValue and readValue. It then applies span, tooltip and enablement and
 * hooks every listener queued by addListener. Subclasses call changed on user edits, which copies
 * the control into value and asks the IDirtyable owner to refresh. load and store move the value
 * to and from the launch-configuration attribute named by the id, choosing a boolean, integer or
 * string attribute from the value's runtime type.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.properties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.flash.FlashDialogException;

/**
 * An option shown in a probe, flash or launch dialog: an identifier, a label, a default and a
 * current value, and the SWT control that edits it once {@link #create(Composite)} has run. The
 * value is kept while no control exists, so options can be read and written without UI.
 *
 * @param <T> type of the value
 */
public abstract class AbstractUIProperty<T> {

	/**
	 * Owner told of user edits in changed. It may be null, and edits then only update value.
	 */
	protected final IDirtyable tab;
	protected final String id;
	protected final String name;
	protected final String tooltip;
	/**
	 * Starting value and fallback in load; store uses equality with it to decide whether to remove
	 * the attribute.
	 */
	protected T defaultValue;
	protected T value;
	/**
	 * Kept here so that a control created later starts with the right enablement.
	 */
	protected boolean enabled = true;
	protected boolean advanced = false;
	protected boolean required = false;
	protected boolean cleanDefault = false;
	/** Number of grid columns the control spans. */
	protected int span = 1;
	/**
	 * Null until create runs. Once the control is disposed, isCreated is false again and the
	 * setters touch only the fields.
	 */
	protected Control control;
	/** Listeners added before the control exists; hooked when it is created. */
	private final List<Object[]> listeners = new ArrayList<>();

	/**
	 * value starts equal to the default.
	 */
	protected AbstractUIProperty(IDirtyable tab, String id, String name, T defaultValue, String tooltip) {
		this.tab = tab;
		this.id = id;
		this.name = name;
		this.defaultValue = defaultValue;
		this.value = defaultValue;
		this.tooltip = tooltip;
	}

	/**
	 * Creates a section with a title, a description and a client composite of the given number of
	 * columns; returns the client composite.
	 */
	public static Composite createSection(Composite parent, String title, String description, int columns,
			FormToolkit toolkit, int span) {
		// The DESCRIPTION style is added only for a non-empty description, so an empty one leaves
		// no description area. description must not be null.
		Section section = toolkit.createSection(parent,
				Section.TITLE_BAR | (description.isEmpty() ? 0 : Section.DESCRIPTION) | ExpandableComposite.EXPANDED);
		section.setText(title);
		if (!description.isEmpty()) {
			section.setDescription(description);
		}
		section.setLayoutData(createFillData(parent, span));
		Composite client = toolkit.createComposite(section);
		// The client uses a GridLayout, so its children get GridData from createFillData, and
		// create applies a span above 1 to them.
		client.setLayout(new GridLayout(columns, false));
		section.setClient(client);
		return client;
	}

	/**
	 * @return layout data filling the width of span columns, of the kind the parent's layout
	 *         takes (TableWrapLayout or GridLayout)
	 */
	protected static Object createFillData(Composite parent, int span) {
		// Both forms fill the width and span the given number of columns in one row. For example,
		// span 2 makes the control cover two columns under either layout.
		if (parent.getLayout() instanceof TableWrapLayout) {
			return new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.MIDDLE, 1, span);
		}
		return new GridData(SWT.FILL, SWT.CENTER, true, false, span, 1);
	}

	public static AbstractUIProperty<Boolean> createBoolean(IDirtyable tab, String id, String name,
			boolean defaultValue, String tooltip) {
		return new BooleanUIProperty(tab, id, name, defaultValue, tooltip);
	}

	public static AbstractUIProperty<String> createString(IDirtyable tab, String id, String name,
			String defaultValue, String tooltip, String regex) {
		return new StringUIProperty(tab, id, name, defaultValue, tooltip, regex, null);
	}

	public static AbstractUIProperty<String> createString(IDirtyable tab, String id, String name,
			String defaultValue, String tooltip, String regex, VerifyListener verifyListener) {
		return new StringUIProperty(tab, id, name, defaultValue, tooltip, regex, verifyListener);
	}

	/**
	 * @param style SWT.RADIO for radio buttons, else a drop-down
	 * @param columns number of columns of the radio buttons
	 */
	public static AbstractUIProperty<String> createEnum(IDirtyable tab, String id, String name, String defaultValue,
			String tooltip, List<String> values, int style, int columns) {
		return new EnumUIProperty(tab, id, name, defaultValue, tooltip, values, style, columns, null);
	}

	public static AbstractUIProperty<String> createEnum(IDirtyable tab, String id, String name, String defaultValue,
			String tooltip, List<String> values, int style, int columns, VerifyListener verifyListener) {
		return new EnumUIProperty(tab, id, name, defaultValue, tooltip, values, style, columns, verifyListener);
	}

	public static AbstractUIProperty<String> createBrowseWidget(IDirtyable tab, String id, String name,
			String defaultValue, String tooltip) {
		return new BrowseUIProperty(tab, id, name, defaultValue, tooltip);
	}

	/**
	 * Creates a browse property of the given class, which has the constructor (IDirtyable, id,
	 * name, default value, tooltip); null when it cannot be created.
	 */
	public static AbstractUIProperty<String> createCustomBrowseWidget(Class<? extends BrowseUIProperty> type,
			IDirtyable tab, String id, String name, String defaultValue, String tooltip) {
		try {
			// Only a public constructor with exactly these five parameter types is found. A
			// missing constructor, an abstract class or a constructor that throws all end in the
			// catch, so callers must handle a null result.
			return type.getConstructor(IDirtyable.class, String.class, String.class, String.class, String.class)
					.newInstance(tab, id, name, defaultValue, tooltip);
		} catch (ReflectiveOperationException e) {
			Reporter.log(e);
			return null;
		}
	}

	/**
	 * Creates the label and the control(s) of the property in the parent.
	 */
	public Control create(Composite parent) {
		// A null or empty name creates no label, so the property then fills one grid cell fewer.
		if (name != null && !name.isEmpty()) {
			Label label = new Label(parent, SWT.NONE);
			label.setText(name);
			label.setToolTipText(tooltip);
		}
		// control is assigned before showValue and hookListener run, because both work on it.
		control = createControl(parent);
		// The span is applied only under a GridLayout. GridData set by createControl is reused
		// with its alignment; otherwise a width-filling one is made. For example, span 3 sets
		// horizontalSpan to 3.
		if (span > 1 && parent.getLayout() instanceof GridLayout) {
			GridData data = control.getLayoutData() instanceof GridData gd ? gd : new GridData(SWT.FILL, SWT.CENTER, true, false);
			data.horizontalSpan = span;
			control.setLayoutData(data);
		}
		control.setToolTipText(tooltip);
		control.setEnabled(enabled);
		// Pushes the value held before creation, such as one read by load, into the new control.
		showValue();
		// Queued listeners are replayed each time create runs, so a re-created control gets each
		// of them once.
		for (Object[] l : listeners) {
			hookListener((Integer) l[0], (Listener) l[1]);
		}
		return control;
	}

	/** Creates the editing control. */
	protected abstract Control createControl(Composite parent);

	/** Shows {@link #value} in the control. */
	protected abstract void showValue();

	/** Reads the value from the control. */
	protected abstract T readValue();

	/** Adds the listener to the control(s) editing the value. */
	protected void hookListener(int eventType, Listener listener) {
		// Subclasses whose control is a composite redirect this to the widget that sends the
		// events.
		control.addListener(eventType, listener);
	}

	/** Called by subclasses when the user changed the value. */
	protected void changed() {
		// value follows the control at each edit, so getValue is current without an explicit read.
		value = readValue();
		if (tab != null) {
			tab.updateDialog();
		}
	}

	public void addListener(int eventType, Listener listener) {
		// The listener is always queued, and it is also hooked now when a live control exists. It
		// therefore reaches this control and any control made by a later create.
		listeners.add(new Object[] { eventType, listener });
		if (isCreated()) {
			hookListener(eventType, listener);
		}
	}

	protected boolean isCreated() {
		return control != null && !control.isDisposed();
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
		if (isCreated()) {
			showValue();
		}
	}

	/**
	 * Checks the current value.
	 * 
	 * @throws FlashDialogException telling why the value is not valid
	 */
	public void isValid() throws FlashDialogException {
		// Fails only for null or a value whose text is empty. A Boolean, for example, can fail
		// only when it is null.
		if (required && (value == null || value.toString().isEmpty())) {
			throw new FlashDialogException(Messages.StringUIProperty_1 + name);
		}
	}

	public T getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Leaves the current value unchanged.
	 */
	public void setDefaultValue(T defaultValue) {
		this.defaultValue = defaultValue;
	}

	/** Whether the value goes back to the default each time the flash dialog is opened. */
	public boolean isCleanDefault() {
		return cleanDefault;
	}

	public void setCleanDefault(boolean cleanDefault) {
		this.cleanDefault = cleanDefault;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (isCreated()) {
			control.setEnabled(enabled);
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isAdvanced() {
		return advanced;
	}

	public void setAdvanced(boolean advanced) {
		this.advanced = advanced;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	/** Sets the number of grid columns the control spans. */
	public void setSpan(int span) {
		// Read only by create, so it must be set before the control is built.
		this.span = span;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Control getControl() {
		return control;
	}

	/** Shows the current value in the control, when it is created. */
	public void load() {
		// Does nothing without a live control; value stays as it is.
		if (isCreated()) {
			showValue();
		}
	}

	/**
	 * Takes the value of the launch attribute named by the id (the default when it has none) and
	 * shows it.
	 */
	@SuppressWarnings("unchecked")
	public void load(org.eclipse.debug.core.ILaunchConfiguration config) throws org.eclipse.core.runtime.CoreException {
		// The current value, or the default when the value is null, picks the attribute type and
		// is the result when the attribute is absent. For example, with value null and default
		// Integer 5, an integer attribute is read with 5 as its fallback. When both are null the
		// string branch runs with a null fallback.
		T current = value != null ? value : defaultValue;
		Object read;
		if (current instanceof Boolean) {
			read = Boolean.valueOf(config.getAttribute(id, ((Boolean) current).booleanValue()));
		} else if (current instanceof Integer) {
			read = Integer.valueOf(config.getAttribute(id, ((Integer) current).intValue()));
		} else {
			read = config.getAttribute(id, current == null ? null : current.toString());
		}
		// setValue also shows the result when the control exists. For types other than Boolean and
		// Integer, the value set is a String.
		setValue((T) read);
	}

	/**
	 * Writes the value into the launch attribute named by the id; with removeDefault, a value equal
	 * to the default removes the attribute instead.
	 */
	public void store(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy wc, boolean removeDefault) {
		if (isCreated()) {
			// The control is read first so that the stored value is what the dialog shows.
			value = readValue();
		}
		// A null value always removes the attribute. With removeDefault, a value equal to the
		// default also removes it; for example, value "10" with default "10". Only values that
		// differ from the default are then kept.
		if (value == null || (removeDefault && value.equals(defaultValue))) {
			wc.removeAttribute(id);
		} else if (value instanceof Boolean) {
			wc.setAttribute(id, ((Boolean) value).booleanValue());
		} else if (value instanceof Integer) {
			wc.setAttribute(id, ((Integer) value).intValue());
		} else {
			wc.setAttribute(id, value.toString());
		}
	}
}
