package com.ralvelor.mcuxpresso.tad.common.preferences;

import com.ralvelor.mcuxpresso.tad.common.TadCommonActivator;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;

import java.util.Objects;
import java.util.stream.Stream;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * <p>
 * Life cycle management for TAD preference page
 * </p>
 *
 */
public class TadPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/** Parent container of logging/console preference controls */
	protected Group loggingGroup;

	/** Logging/console enablement control */
	protected BooleanFieldEditor consoleEnablement;

	/** Logging/console output directory choice preference control */
	protected RadioGroupFieldEditor radioFieldLogLocation;

	/** Logging/console output directory custom path preference control */
	protected DirectoryFieldEditor browseFieldLogLocation;

	/**
	 * Constructor
	 */
	public TadPreferences() {
		super(FLAT);
	}

	/**
	 * Create a new TAD preference page from the given <code>style</code>.
	 * @param style one of the field editor presentation types
	 */
	public TadPreferences(int style) {
		super(style);
	}

	@Override
	public void init(IWorkbench workbench) {
		IPreferenceStore store = TadCommonActivator.getDefault().getPreferenceStore();
		setPreferenceStore(store);
		setTitle(Messages.PreferencesPage_Title);
		setDescription(Messages.PreferencesPage_Description);
	}

	@Override
	protected void initialize() {
		super.initialize();
		// A null checkbox means the logging editors were never created, so the group is treated as
		// enabled. The stored radio value is then replayed so the browse field's enablement
		// matches the loaded values.
		boolean logGroupEnabled = (consoleEnablement == null) ? true
			: getPreferenceStore().getBoolean(consoleEnablement.getPreferenceName());
		if (logGroupEnabled) {
			if (radioFieldLogLocation != null) {
				propertyChange(new PropertyChangeEvent(radioFieldLogLocation, FieldEditor.VALUE, null,
					getPreferenceStore().getString(radioFieldLogLocation.getPreferenceName())));
			}
		} else {
			// With logging off, both dependent editors are disabled. Null entries are skipped for
			// subclasses without logging editors.
			Stream.of(
				radioFieldLogLocation,
				browseFieldLogLocation
			).filter(Objects::nonNull).forEach(property -> property.setEnabled(false, loggingGroup));
		}
	}

	@Override
	protected void createFieldEditors() {
		// Subclasses add their field editors
	}

	/**
	 * Creates all UI controls of TAD preference page related to logging/console
	 * configuration (enablement, output directory).
	 */
	protected void createLoggingFieldEditors() {
		// Create the UI container that holds "Logging/console" controls together
		loggingGroup = new Group(getFieldEditorParent(), SWT.SHADOW_NONE);
		GridData layoutData = new GridData(GridData.FILL, GridData.FILL, true, false);
		layoutData.horizontalSpan = 2;
		loggingGroup.setLayoutData(layoutData);
		loggingGroup.setText(Messages.Log_GroupLabel);
		
		// Create the checkbox controlling {@link #P_RTOS_LOGGING_ENABLEMENT}
		consoleEnablement = new BooleanFieldEditor(
			getPreferencesPrefix() + IPreferencesConstants.P_RTOS_LOGGING_ENABLEMENT,
			IPreferencesConstants.L_RTOS_LOGGING_ENABLEMENT, loggingGroup) {
			
			@Override
			protected void valueChanged(boolean oldValue, boolean newValue) {
				super.valueChanged(oldValue, newValue);
				// The browse field depends on both the checkbox and the radio choice, so the radio
				// value is re-sent to recompute its enablement.
				radioFieldLogLocation.setEnabled(newValue, loggingGroup);
				TadPreferences.this.propertyChange(new PropertyChangeEvent(radioFieldLogLocation, FieldEditor.VALUE,
					null, radioFieldLogLocation.getSelectionValue())); // update the browse button
			}
		};

		// Create the radio button set controlling {@link #P_RTOS_LOGGING_LOCATION}
		radioFieldLogLocation = new RadioGroupFieldEditor(
			getPreferencesPrefix() + IPreferencesConstants.P_RTOS_LOGGING_LOCATION,
			IPreferencesConstants.L_RTOS_LOGGING_LOCATION,
			IPreferencesConstants.LV_RTOS_LOGGING_LOCATION.length, IPreferencesConstants.LV_RTOS_LOGGING_LOCATION,
			loggingGroup);

		// Create the 'file browse' button controlling {@link #P_RTOS_LOGGING_LOCATION_CUSTOM_PATH}
		browseFieldLogLocation = new DirectoryFieldEditor(
			getPreferencesPrefix() + IPreferencesConstants.P_RTOS_LOGGING_LOCATION_CUSTOM_PATH,
			IPreferencesConstants.L_RTOS_LOGGING_LOCATION_CUSTOM_PATH, loggingGroup) {
			
			private boolean isCustomLoggingLocation() {
				return IPreferencesConstants.V_RTOS_LOGGING_CUSTOM.equals(radioFieldLogLocation.getSelectionValue());
			}

			@Override
			public boolean isValid() {
				// While the path is not in use, an empty or bad path must not block the page from
				// being saved.
				if (!consoleEnablement.getBooleanValue() || !isCustomLoggingLocation()) {
					// It is valid to leave this editor in invalid state because it is not being edited now
					return true;
				}
				return super.isValid();
			}

			@Override
			protected void refreshValidState() {
				if (!consoleEnablement.getBooleanValue() || !isCustomLoggingLocation()) {
					// Clear error message because this field editor is not used
					clearErrorMessage();
					// The page validity is recomputed from all field editors here, which clears any
					// error left from when the custom path was active.
					TadPreferences.this.checkState();
					return;
				}
				super.refreshValidState();
				// The page stays valid only if this editor and the page's current state are both
				// valid.
				TadPreferences.this.setValid(isValid() && TadPreferences.this.isValid());
			}
		};
		// An empty path is rejected whenever the custom location is active.
		browseFieldLogLocation.setEmptyStringAllowed(false);
		browseFieldLogLocation.getTextControl(loggingGroup).addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// A synthetic FocusOut makes the editor validate on every key release rather than
				// only when focus leaves the field.
				browseFieldLogLocation.getTextControl(loggingGroup).notifyListeners(SWT.FocusOut, null);
			}
		});

		// Register field editors
		addField(consoleEnablement);
		addField(radioFieldLogLocation);
		addField(browseFieldLogLocation);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only radio value changes are handled. The browse field and checkbox are assumed to exist
		// whenever the radio exists, since all three are created together.
		if (radioFieldLogLocation != null && radioFieldLogLocation.equals(event.getSource())
			&& FieldEditor.VALUE.equals(event.getProperty())) {

			browseFieldLogLocation.setEnabled(consoleEnablement.getBooleanValue()
				&& IPreferencesConstants.V_RTOS_LOGGING_CUSTOM.equals(radioFieldLogLocation.getSelectionValue()),
				loggingGroup);
			// Change must be forced during preference page reset
			browseFieldLogLocation.getTextControl(loggingGroup).notifyListeners(SWT.FocusOut, null);
		}
		// The superclass still handles validity changes for every field editor.
		super.propertyChange(event);
	}

	/**
	 * Returns the preferences prefix used in keys
	 * @return the prefix prepended to preference keys
	 */
	protected String getPreferencesPrefix() {
		// The empty prefix keeps the keys bare. Subclasses override this to give their keys a
		// namespace.
		return ""; //$NON-NLS-1$
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
		if (radioFieldLogLocation != null) {
			// Restoring defaults resets the radio, so the browse field's enablement and validity
			// are recomputed from the restored values.
			propertyChange(new PropertyChangeEvent(radioFieldLogLocation, FieldEditor.VALUE,
				null, IPreferencesConstants.V_RTOS_LOGGING_WORKSPACE));
		}
	}

}
