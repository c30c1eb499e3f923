/*
 * Builds and drives a scrolled form for configuring power measurement in a trace session: the
 * sample duration, a source with its sampling rate, an optional measuring-circuit area with
 * resistor values, a reference voltage with auto-detect, and trigger settings.
 * setInputFromTraceService runs whenever a session starts or ends; it snapshots the current
 * choices, clears the source area, shows or hides the circuit area and refills the sources from
 * the tool service, and applyPreviousConfig can later restore the snapshot. Source and rate
 * choices pass through updateActiveSource to the tool, and activeSource records only what the tool
 * confirmed; that record gates the voltage controls. doReadVoltage briefly swaps the tool's active
 * sources for the voltage source, collects samples through propertyChange, then averages them in a
 * delayed Job and restores the earlier sources.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab;
import com.ralvelor.mcuxpresso.swo.core.SWOPowerConstants;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.power.CircuitUtils;
import com.ralvelor.mcuxpresso.swo.core.model.power.Circuits;
import com.ralvelor.mcuxpresso.swo.core.model.power.Circuits.Circuit;
import com.ralvelor.mcuxpresso.swo.core.model.power.PowerSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.Source;
import com.ralvelor.mcuxpresso.swo.core.model.power.SourceManager;
import com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel;
import com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class PowerConfigTab extends NXPAbstractTraceTab implements PropertyChangeListener {
	
	/**
	 * Used in three places: it is the preselected entry of the rate combo, the starting rate
	 * stored for every source in sourceFreqMap, and the value getFrequency returns when no source
	 * is active.
	 */
	private static final int DEFAULT_SAMPLE_RATE = 50000;
	private static final String OHM_SYMBOL = "\u2126"; //$NON-NLS-1$
	
	// column indexes
	protected static final int SOURCES_COLUMN = 0;
	protected static final int RATES_COLUMN = 1;
	
	private static final int INITIAL_PERIOD = 1; // 1 time unit by default
	private static final int MIN_PERIOD = 1; // minimum available 1 time unit
	
	// available time units in the time combo
	private static final String HOUR = "h"; //$NON-NLS-1$
	/**
	 * These strings are both the time combo items and the case labels in the combo listener and in
	 * getSampleDuration, so all of them must keep the same spelling.
	 */
	private static final String MINUTE = "min"; //$NON-NLS-1$
	private static final String SECOND = "s"; //$NON-NLS-1$
		
	/**
	 * Null when there is no session or when the input is an import-file service; many handlers
	 * return early in that case.
	 */
	private IPowerToolService powerToolService;
	private ISwoTraceModel powerModel;
	/**
	 * Set through setDataModel, separately from powerModel; the reference voltage, hidden
	 * collection and the sample observer are handled through this model.
	 */
	private SwvPowerModel swvPowerModel;
	private PowerViewContainer viewContainer;
	private FormToolkit toolkit;	
	
	// gui widgets
	private Combo targetResistor; // this is a list
	private Combo shieldResistor; // this is a list
	private Combo measuringCircuit; // this is a list
	private SourceSelectionArea sourceSelectionArea;
	
	private Spinner sampleDurationSpinner;
	private Button sampleDurationButton;
	private Label voltageLabel;
	private Text voltageTextInput;
	private ControlDecoration voltageTextDecorator;
	private Button voltageDetectButton;
	/**
	 * Filled by propertyChange only while voltageReadRequested is true, and averaged by the
	 * delayed job in doReadVoltage.
	 */
	private List<Double> voltageSampleValues;

	// circuits and resistors available to be chosen from
	protected List<Circuits.Circuit> availableMeasuringCircuits;
	/**
	 * Keyed by circuit name. The focus-lost handlers append values the user types, so those values
	 * come back when the circuit is selected again, until loadCircuitryInfo rebuilds both maps.
	 */
	protected Map<String, List<Double>> probeTargetResistorsMap;
	protected Map<String, List<Double>> probeShieldResistorsMap;
	
	/**
	 * The source id and frequency that updateActiveSource last confirmed on the tool; -1 in either
	 * field means no source is active.
	 */
	private SourceIdentifier activeSource = new SourceIdentifier();
	/**
	 * Kept after a session ends so getActiveSourceIdForExport still has an id; it is filled by
	 * SourceSelectionArea.clear when the service is gone, or by setImportedActiveSource.
	 */
	private SourceIdentifier cachedActiveSource = new SourceIdentifier();
	/**
	 * This field and the four *Used fields form the snapshot that saveUsedConfig takes at each
	 * input change and that applyPreviousConfig consumes once.
	 */
	private SourceIdentifier activeSourceUsed = new SourceIdentifier();
	/**
	 * Set to true when the source, rate or circuit changes; only setDataCollectionChanged callers
	 * and applyPreviousConfig reset it.
	 */
	private boolean dataCollectionChanged = false;
	protected boolean playState = false;
	/**
	 * Null while the circuit area is hidden; otherwise the on-board or imported circuit whose
	 * values are given to the source manager.
	 */
	private Circuits.Circuit selectedCircuit;
	private boolean voltageReadRequested;
	/**
	 * Null after SourceSelectionArea.clear; populate must run before getSelectedSource, which
	 * iterates over it.
	 */
	private ArrayList<Source> sourcesList;
	private ScrolledForm form;
	private Composite circuitrySection;
	private SourceManager sourceManager;
	private Combo timeCombo;
	/**
	 * Mirrors the last call to setControlsEnablement, so that enableConfig reacts only to real
	 * on/off changes.
	 */
	private boolean isEnabled = true;
	TriggerConfigArea triggerConfigArea;
	private String selectedSourceUsed;
	private CircuitUtils measuringCircuitUsed;
	private String selectedFreqUsed;
	private String voltageInputUsed;
	
	/**
	 * viewContainer is kept so the tab can clear the view before a voltage read and can end the
	 * session when the tool reports an IOException.
	 */
	public PowerConfigTab(PowerViewContainer viewContainer, CTabFolder parent, int style, int index) {
		super(parent, style, index);
		this.viewContainer = viewContainer;
	}

	@Override
	protected void createContent(Composite comp) {
		// Every section and widget created through the toolkit depends on it; dispose releases it.
		toolkit = new FormToolkit(comp.getDisplay());
		
		form = toolkit.createScrolledForm(comp);
		form.setLayout(new FillLayout());
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Composite body = form.getBody();
		body.setLayout(new GridLayout(1, true));
		
		//sample period spinner
		createSamplePeriodSpinner(body);
				
		// source selection section
		Composite analogSection = createSection(body, 
				Messages.PowerConfigTab_0, Messages.PowerConfigTab_1);
		sourceSelectionArea = new SourceSelectionArea(analogSection);
		// Created empty and left out of the layout; showCircuitrySection fills it and includes it
		// only for tools that need circuit conversion.
		circuitrySection = toolkit.createComposite(analogSection);
		circuitrySection.setLayout(new GridLayout(2, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.exclude = true;
		circuitrySection.setLayoutData(gd);
		
		//power and energy consumption section
		createPowerAndEnergyConsumptionSection(body);
		
		
	    // This call must follow createPowerAndEnergyConsumptionSection because it uses those
	    // widgets; it also hides the warning raised earlier by the empty voltage text.
	    setVoltageControlsEnablement(false);
		
		// trigger configuration area
		triggerConfigArea = new TriggerConfigArea(form);
		triggerConfigArea.createContent(toolkit, body);
	}

	/**
	 * Adds the description style only for non-empty text, so description must not be null; returns
	 * a two-column client composite for the caller to fill.
	 */
	public Composite createSection(Composite body, String text, String description) {
		int style = Section.TITLE_BAR;
		if(!description.isEmpty())
			style|= Section.DESCRIPTION;
		Section section = toolkit.createSection(body, style);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setLayout(new GridLayout());
		section.setText(text);
		section.setDescription(description);
	
		Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(2, false));
		sectionClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(sectionClient);
		return sectionClient;
	}
	
	public void createPowerAndEnergyConsumptionSection(Composite body) {
		Composite powerSection = createSection(body, 
				Messages.PowerConfigTab_21, Messages.PowerConfigTab_22);
		Composite composite = toolkit.createComposite(powerSection);
		composite.setLayout(new GridLayout(4, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		voltageLabel = toolkit.createLabel(composite, Messages.PowerConfigTab_23);
		
		voltageTextInput = toolkit.createText(composite, "", SWT.RIGHT);
		// The warning decoration is shown whenever the voltage text does not parse as a double.
		voltageTextDecorator = new ControlDecoration(voltageTextInput, SWT.RIGHT | SWT.TOP);
		
		Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage();
		voltageTextDecorator.setImage(image);
		voltageTextDecorator.setDescriptionText(Messages.PowerConfigTab_24);
		voltageTextDecorator.hide();
		
		//Handle the disposal of the control decorator
		voltageTextInput.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				voltageTextDecorator.dispose();
			}
		});
		
		// Setting doit to false cancels the key. Text that is set in code or pasted from a menu
		// never goes through this filter, which is why the modify listener validates again.
		voltageTextInput.addKeyListener(new KeyAdapter() {
			//allow only numbers, decimal point, delete/backspace and left/right arrows in the reference voltage text field
			Predicate<Integer> allowedKeys = new Predicate<Integer>() {
				@Override
                public boolean test(Integer key) {
                	if ((key >= 48 && key <= 57) || //any number
                			key == 46 || //decimal point
                			key == 8 || //backspace
                			key == 127 || // delete
                			key == 16777219 || // SWT.ARROW_LEFT
                			key == 16777220)    // SWT.ARROW_RIGHT
                		return true;
                	else
                		return false;
                }
			};
			
			@Override
			public void keyPressed(KeyEvent e) {
				e.doit = allowedKeys.test(e.keyCode);
			}
		});
		
		// Both branches push the text to the model: refreshVoltageReferenceInModel stores -1 for
		// text that won't parse. For example "" throws NumberFormatException, so the warning is
		// shown and the model gets -1.
		voltageTextInput.addModifyListener(e-> {
			Text voltageText = (Text) e.getSource();
			if (voltageText.isDisposed())
				return;
			try {
				Double.parseDouble(voltageText.getText());
				voltageTextDecorator.hide();
				refreshVoltageReferenceInModel();
			} catch (Exception ex) {
				voltageTextDecorator.show();
				refreshVoltageReferenceInModel();
			}
		});
		
		// Setting the text fires the modify listener above, which shows the warning for empty
		// text; createContent hides it again by disabling the controls.
		voltageTextInput.setText(""); //$NON-NLS-1$ 
        
		// determine size of text widget
        GC gc = new GC(voltageTextInput);
        gc.setFont(voltageTextInput.getFont());
        FontMetrics fontMetrics = gc.getFontMetrics();
        voltageTextInput.setSize((int) (fontMetrics.getAverageCharacterWidth() * 3),
            voltageTextInput.getSize().y);
        gc.dispose();
		
		// Clicking clears the view and then starts a voltage read; any IOException from the tool
		// ends in the prompt to terminate the session.
		voltageDetectButton = toolkit.createButton(composite, Messages.PowerConfigTab_26, SWT.PUSH);
		voltageDetectButton.setToolTipText(Messages.PowerConfigTab_27);
		voltageDetectButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e2) {
				try {
					viewContainer.doClear();
					doReadVoltage();
				} catch (IOException e) {
					promptForTerminateAnalysis(e);
				}
			}
		});
		GridData gridData = new GridData();
		gridData.horizontalIndent = 10;
		voltageDetectButton.setLayoutData(gridData);
	}
	
	/**
	 * Setting the same text again fires the modify listener, so an invalid value shows the warning
	 * once more and the model gets its value again.
	 */
	private void setVoltageControlsEnablement(boolean enabled) {
		voltageLabel.setEnabled(enabled);
		voltageTextInput.setEnabled(enabled);
		if (!enabled) {
			voltageTextDecorator.hide();
		} else {
			// re-trigger validation in case an invalid text remains in the field
			voltageTextInput.setText(voltageTextInput.getText());
		}
		voltageDetectButton.setEnabled(enabled);
	}

	/**
	 * Enabled only when a source is active and the source manager reports it as the current
	 * source; when no source is active the check stops early and sourceManager is not used.
	 */
	private void setVoltageControlsEnablement(SourceIdentifier activeSource) {
		setVoltageControlsEnablement(isSourceActive()
				&& sourceManager.isCurrentSource(activeSource.sourceId));
	}

	/**
	 * Does nothing until a data model is set; text that won't parse becomes -1 in the model.
	 */
	private void refreshVoltageReferenceInModel() {
		if(swvPowerModel != null) {
			try {
				swvPowerModel.setReferenceVoltage(Double.parseDouble(voltageTextInput.getText()));
			} catch (Exception e) {
				swvPowerModel.setReferenceVoltage(-1);
			}
		}
	}

	private void createSamplePeriodSpinner(Composite parent) {		
		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		// create sampleDuration toggle button
		sampleDurationButton = toolkit.createButton(composite, Messages.PowerConfigTab_10, SWT.CHECK);
		sampleDurationButton.setSelection(false);
		sampleDurationButton.setToolTipText(Messages.PowerConfigTab_20);		
		
		// create sampleDuration spinner
		sampleDurationSpinner = new Spinner(composite, SWT.BORDER);
		// The SWT spinner maximum defaults to 100, which matches the hour unit preselected below;
		// the combo listener changes it later.
		sampleDurationSpinner.setMinimum(MIN_PERIOD);
		sampleDurationSpinner.setSelection(INITIAL_PERIOD);
		sampleDurationSpinner.setToolTipText(NLS.bind(Messages.PowerConfigTab_11, 
				sampleDurationSpinner.getMinimum(), sampleDurationSpinner.getMaximum()));
		
		// create time selection combo
		timeCombo = new Combo(composite, SWT.READ_ONLY);
		timeCombo.setItems(new String[] {HOUR, MINUTE, SECOND});
		timeCombo.select(0);
		timeCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Minutes and seconds share a cap of 60, hours allow up to 100; the spinner
				// selection is clamped by SWT if it is above the new maximum.
				switch (timeCombo.getText()) {
					case HOUR:
						updateMax(100);
						break;
					case MINUTE:
					case SECOND:
						updateMax(60);
						break;
				}
			}

			private void updateMax(int i) {
				sampleDurationSpinner.setMaximum(i);
				sampleDurationSpinner.setToolTipText(NLS.bind(Messages.PowerConfigTab_11,
						sampleDurationSpinner.getMinimum(), sampleDurationSpinner.getMaximum()));
			}
		});
	}

	/**
	 * Creates the three circuit combos in the given composite and loads the on-board circuits.
	 * showCircuitrySection calls it again after it has disposed the earlier widgets.
	 */
	private void createCircuitryInfoCombos(Composite composite) {
		Label probeCircuitLabel = new Label(composite, SWT.NONE);
		probeCircuitLabel.setText(Messages.PowerConfigTab_12);
		measuringCircuit = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
		measuringCircuit.setToolTipText(Messages.PowerConfigTab_13);
		measuringCircuit.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		measuringCircuit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (powerModel == null || powerToolService == null)
					return;
				try {
					// The selected source is read before updateCircuitSelection, which can replace
					// sourcesList. Afterwards the same name and frequency go back to
					// updateActiveSource, which calls the tool only if the tool no longer lists
					// that source at that rate.
					AbstractMap.SimpleEntry<String, Integer> sourceAlreadySelected = getSelectedSource();
					
					// we assume that the change has occurred, we should potentially warn the user
					updateCircuitSelection();
					
					// populate the resistor combo boxes
					populateResistorCombos(measuringCircuit.getText());
					if (sourceAlreadySelected != null) {
						if (updateActiveSource(sourceAlreadySelected.getKey(), sourceAlreadySelected.getValue(), true)) {
							setDataCollectionChanged(true);
						}							
					}
				} catch (IOException e) {
					promptForTerminateAnalysis(e);
				}
			}		
		});
		
		Label targetResistorLabel = new Label(composite, SWT.NONE);
		targetResistorLabel.setText(String.format(Messages.PowerConfigTab_14, OHM_SYMBOL));
		targetResistor = new Combo(composite, SWT.BORDER);
		targetResistor.setToolTipText(Messages.PowerConfigTab_15);
		targetResistor.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		// Each edit gives the selected circuit and the parsed target value to the source manager;
		// text that won't parse is sent as 1.
		targetResistor.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				if (sourceManager != null) {
					sourceManager.setMeasuringCircuit(selectedCircuit, getTargetResistor());
				}
			}
		});

		// A typed number not yet in the list is added to the combo as typed and to the circuit's
		// list in the map. Typing "2" shows "2" now but "2.0" after populateResistorCombos, which
		// uses Double.toString. Text that is not a number is ignored.
		targetResistor.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				boolean itemExists = Stream.of(targetResistor.getItems()).anyMatch(
						item -> item.equals(targetResistor.getText()));
				if (!itemExists) {
					try {
						double val = Double.parseDouble(targetResistor.getText());
						targetResistor.add(targetResistor.getText());
						probeTargetResistorsMap.get(measuringCircuit.getText()).add(val);
					} catch (NumberFormatException expt) {
					}
				}
			}
		});
		// Enter moves focus to the parent, which runs the focus-lost handler above and commits the
		// typed value.
		targetResistor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.LF || e.keyCode == SWT.CR) {
					getDisplay().getFocusControl().getParent().setFocus();
				}
			}
		});
		
		Label shieldResistorLabel = new Label(composite, SWT.NONE);
		shieldResistorLabel.setText(String.format(Messages.PowerConfigTab_16, OHM_SYMBOL));
		shieldResistor = new Combo(composite, SWT.BORDER);
		shieldResistor.setToolTipText(Messages.PowerConfigTab_15);
		shieldResistor.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		// Writes the parsed shield value (1 when it won't parse) into selectedCircuit before
		// passing the circuit on.
		shieldResistor.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				selectedCircuit.setShieldResistor(getShieldResistor());
				if (sourceManager != null) {
					sourceManager.setMeasuringCircuit(selectedCircuit, getTargetResistor());
				}
			}
		});
		
		shieldResistor.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				boolean itemExists = Stream.of(shieldResistor.getItems()).anyMatch(
						item -> item.equals(shieldResistor.getText()));
				if (!itemExists) {
					try {
						double val = Double.parseDouble(shieldResistor.getText());
						shieldResistor.add(shieldResistor.getText());
						probeShieldResistorsMap.get(measuringCircuit.getText()).add(val);
						selectedCircuit.setShieldResistor(getShieldResistor());
					} catch (NumberFormatException expt) {
					}
				}
			}
		});
		
		shieldResistor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode == SWT.LF || e.keyCode == SWT.CR) {
					getDisplay().getFocusControl().getParent().setFocus();
				}
			}
		});	
		
		loadCircuitryInfo();
	}
	
	/**
	 * Searches sourcesList for the active source id and pairs its name with the active frequency;
	 * returns null when nothing matches, including when no source is active.
	 */
	protected AbstractMap.SimpleEntry<String, Integer> getSelectedSource() {
		AbstractMap.SimpleEntry<String, Integer> selectedSource = null;
		for (Source source: sourcesList) {
			if (source.getSourceId() == activeSource.sourceId)  {
				selectedSource = new AbstractMap.SimpleEntry<String, Integer>(source.getSourceName(), activeSource.frequency);
				break;
			}				
		}
		return selectedSource;
	}

	/**
	 * Rebuilds both resistor maps from the on-board circuit list, which drops values the user
	 * added. The shield value is wrapped in a new ArrayList so the focus handler can append to it.
	 * At least one circuit must exist, because the first one is selected.
	 */
	public void loadCircuitryInfo() {		
		probeTargetResistorsMap = new HashMap<>();
    	probeShieldResistorsMap = new HashMap<>();
    	availableMeasuringCircuits = CircuitUtils.getOnBoardPowerCircuits().getCircuit();
    	List<String> sourceList = new ArrayList<>();
    	
		for (Circuit circuit : availableMeasuringCircuits) {
			sourceList.add(circuit.getName());
			probeTargetResistorsMap.put(circuit.getName(), 
					circuit.getTargetResistors().getResistor());
			probeShieldResistorsMap.put(circuit.getName(), 
					new ArrayList<Double>(Arrays.asList(circuit.getShieldResistor())));
    	}
		
		measuringCircuit.setItems(sourceList.toArray(new String[sourceList.size()]));
		measuringCircuit.select(0);
		measuringCircuit.setEnabled(true);
		targetResistor.setEnabled(true);
		shieldResistor.setEnabled(true);
		updateCircuitSelection();
		populateResistorCombos(sourceList.get(measuringCircuit.getSelectionIndex()));
    }
	
	/**
	 * The circuit name must be a key in both maps. Values are shown through Double.toString, so 10
	 * appears as "10.0", and the first entry of each list is selected.
	 */
	protected void populateResistorCombos(String selectedTargetCircuit) {		
		Stream<Double> targetResistors = probeTargetResistorsMap.get(selectedTargetCircuit).stream();
		targetResistor.clearSelection();
		targetResistor.setItems(targetResistors.map(val -> val.toString()).toArray(size -> new String[size]));
		targetResistor.select(0);
		
		Stream<Double> shieldResistors = probeShieldResistorsMap.get(selectedTargetCircuit).stream();
		targetResistor.clearSelection();
		shieldResistor.setItems(shieldResistors.map(val -> val.toString()).toArray(size -> new String[size]));
		shieldResistor.select(0);
	}
	
	/**
	 * Marks the collection as changed when the combo name differs from the current circuit, then
	 * finds the circuit with that name, stamps the current shield combo value on it and makes it
	 * the selection. The source manager is told only when a data model exists, and the source list
	 * is refreshed only if it was already loaded.
	 */
	protected void updateCircuitSelection() {		
		if (measuringCircuit.isDisposed())
			return;
		if (selectedCircuit != null && !measuringCircuit.getText().equals(selectedCircuit.getName())) {
			// we assume that the change has occurred, we should potentially warn the user
			setDataCollectionChanged(true);
		}
		for (int i = 0; i < availableMeasuringCircuits.size(); i++) {
			Circuit circuit = availableMeasuringCircuits.get(i);
			if (circuit.getName().equals(measuringCircuit.getText())) {
				circuit.setShieldResistor(getShieldResistor());
				selectedCircuit = circuit;
				break;
			}
		}
		if (swvPowerModel != null && selectedCircuit != null) {
			sourceManager.setMeasuringCircuit(selectedCircuit, getTargetResistor());
			if (sourcesList != null){
				sourcesList = sourceManager.updateSourcesList(); // refresh sources for the new circuit
			}
		}
	}
	
	/**
	 * Returns 1 when the combo text won't parse, for example when it is empty.
	 */
	public Double getTargetResistor() {
		double targetResistorValue = 1;
		try {
			targetResistorValue = Double.valueOf(targetResistor.getText());
		} catch (NumberFormatException e) {
		}
		return targetResistorValue;
	}
	
	public Double getShieldResistor() {
		double shieldResistorValue = 1;
		try {
			shieldResistorValue = Double.valueOf(shieldResistor.getText());
		} catch (NumberFormatException e) {
		}
		return shieldResistorValue;
	}
	
	@Override
	public void doClear() {
	}
	
	@Override
	public void doSave() {
	}

	/**
	 * Entry point each time a session starts or ends. An import-file service keeps its model but
	 * gets no tool service, so no circuit area and no source list appear. sourceManager comes from
	 * swvPowerModel, so setDataModel has to run first for it to be current.
	 */
	public void setInputFromTraceService(ITraceService traceService) {
		if (traceService instanceof IPowerToolService) {
			powerToolService = (IPowerToolService) traceService;
		}
		if (traceService != null && traceService.getTraceModel() instanceof ISwoTraceModel) {
			powerModel = (ISwoTraceModel) traceService.getTraceModel();
		}
		if (traceService == null) {
			powerToolService = null;
			powerModel = null;
			playState = false; // reset play state when session is terminated
		}
		if (traceService != null && traceService.isImportFileService()) {
			powerToolService = null; // set to null so circuitry group is not displayed
		}		
		
		// The snapshot must be taken here, before the source area is cleared and the voltage text
		// is emptied below.
		saveUsedConfig();
		
		if (swvPowerModel != null) {
			sourceManager = swvPowerModel.getSourceManager();
			voltageTextInput.setText("");
		}
		refreshVoltageReferenceInModel();
		// Clearing caches the active source when the service is gone and resets the tool-side
		// selection locally.
		sourceSelectionArea.clear();
		setControlsEnablement(traceService != null);
		setVoltageControlsEnablement(traceService != null);
		
		// Only a live session changes the circuit area; with a null or import input it stays as it
		// was.
		if (traceService != null && !traceService.isImportFileService()) {
			showCircuitrySection();
		}
		
		// configure trigger config
		triggerConfigArea.setInputFromTraceService(traceService);
		// The trigger section is shown only when the tool is fully active and reports at least one
		// trigger; if the query fails, the error is logged and the section stays hidden.
		boolean showTriggerSection = false;
		if (powerToolService != null) {
			sourceSelectionArea.populate();
			try {
				showTriggerSection = powerToolService.isFullyActive() && !powerToolService.getTriggerList().isEmpty();
			} catch (IOException e) {
				Reporter.log(e);
			}
		}
		triggerConfigArea.showTriggerSection(showTriggerSection);
	}

	@Override
	public void dispose() {
		// The toolkit is disposed before the base class disposes the widgets.
		toolkit.dispose();
		super.dispose();
	}
	@Override
	public void updateDisplay(){
	}
	
	protected boolean isDataCollectionChanged() {
		return dataCollectionChanged;
	}
	
	protected void setDataCollectionChanged(boolean changed) {
		dataCollectionChanged = changed;
	}
	

	/**
	 * Add or remove the given source on the tool.
	 * 
	 * @param sourceName name of a source from the sources list
	 * @param freq sampling frequency of the source
	 * @param checked true to add the source, false to remove it
	 * 
	 * @return true when the active sources were updated
	 * 
	 * @throws IOException in case of problems with communication with tool
	 */
	public boolean updateActiveSource(String sourceName, int freq, boolean checked) throws IOException {
		// Without both a model and a tool service, nothing is sent and the result is false.
		if (powerModel == null || powerToolService == null)
			return false;

		boolean activeSourcesUpdated = false;
		int sourceId = sourceManager.getSourceId(sourceName);

		// The tool's active sources, as a map from source id to sampling frequency.
		Map<Integer, Integer> sources = powerToolService.getActiveSources();
		if (checked) {
			// Adding happens when the source is missing or active at another rate. For example, if
			// the source runs at 50000 and freq is 100000, addSource is called and the result is
			// true.
			if (!sources.containsKey(sourceId) || sources.get(sourceId) != freq) {
				powerToolService.addSource(sourceId, freq);
				activeSourcesUpdated = true;
			}
		} else if (sources.containsKey(sourceId)) {
			powerToolService.removeSource(sourceId);
			activeSourcesUpdated = true;
		}

		// Reads the tool state back to check the change took effect; a removal that didn't apply,
		// or an add that didn't apply, becomes an IOException. After a failed add, the combo is
		// set to the name of the first source the tool still lists.
		if (activeSourcesUpdated) {
			sources = powerToolService.getActiveSources();
			if (!checked && sources.containsKey(sourceManager.getSourceId(sourceName))) {
				throw new IOException(String.format(Messages.PowerConfigTab_29, sourceName));
			}
			if (checked && !sources.containsKey(sourceManager.getSourceId(sourceName))) {
				if (!sources.isEmpty()) {
					String validSourceName = sourceManager.getSourceName((Integer) sources.keySet().toArray()[0]);
					sourceSelectionArea.sourceSelectionCombo.setText(validSourceName);
				}
				throw new IOException(String.format(Messages.PowerConfigTab_19, sourceName));
			}
			// activeSource changes only after the tool confirmed the update.
			activeSource.sourceId = sourceId;
			activeSource.frequency = freq;
		}
		return activeSourcesUpdated;
	}

	@Override
	public void setDataModel(Object model) {
		// The model must be a SwvPowerModel; the trigger area gets the same instance.
		swvPowerModel = (SwvPowerModel) model;
		triggerConfigArea.setDataModel(swvPowerModel);
	}

	/**
	 * For tools that need circuit conversion, the combos are created if they are missing, loaded
	 * and included in the layout. Otherwise the child widgets are disposed, the area is excluded
	 * and the circuit is cleared. setControlsEnablement uses the child count to tell which case
	 * holds.
	 */
	private void showCircuitrySection() {
		if (powerToolService != null && powerToolService.requiresCircuitConversion()) {
			// show circuitry section
			if (measuringCircuit == null || measuringCircuit.isDisposed()) {
				createCircuitryInfoCombos(circuitrySection);
			}
			loadCircuitryInfo();
			((GridData) circuitrySection.getLayoutData()).exclude = false;
			circuitrySection.setRedraw(true);
		} else {
			if (circuitrySection != null && !circuitrySection.isDisposed()) {
				for (Control child : circuitrySection.getChildren()) {
					child.dispose(); // remove nested controls
				}
				((GridData) circuitrySection.getLayoutData()).exclude = true;
			}
			selectedCircuit = null;
		}
		if (circuitrySection != null && !circuitrySection.isDisposed()) {
			// Packing and laying out the parent again is what makes the changed exclude flag take
			// effect.
			circuitrySection.getParent().pack();
			circuitrySection.getParent().layout(true);
		}
	}
	
	public boolean isSourceActive() {
		return activeSource.isSet();
	}
		
	@Override
	public void doPlay(boolean playState) {
		this.playState = playState;
		triggerConfigArea.doPlay(playState);
		setControlsEnablement(!playState);
		if (playState) {
			setVoltageControlsEnablement(false);
		} else {
			setVoltageControlsEnablement(activeSource);
		}
	}
	
	@Override
	public void doPause(boolean pauseState) {
		doPlay(false);
	}
	
	/**
	 * The circuit combos are touched only while the circuit area has children, meaning the combos
	 * exist; the source area is enabled only when a source is active as well.
	 */
	private void setControlsEnablement(boolean enabled) {
		//circuitry combos
		if (circuitrySection.getChildren().length > 0) {
			measuringCircuit.setEnabled(enabled);
			targetResistor.setEnabled(enabled);
			shieldResistor.setEnabled(enabled);
		}
		
		//component source combo	
		sourceSelectionArea.setEnabled(enabled && isSourceActive());
		sampleDurationSpinner.setEnabled(enabled);
		sampleDurationButton.setEnabled(enabled);
		timeCombo.setEnabled(enabled);
		triggerConfigArea.setControlsEnablement(enabled);
		isEnabled = enabled;
	}

	/**
	 * This method returns selected time period (in seconds) for collecting
	 * samples or -1 when period is disabled
	 * 
	 * @return selected time period
	 */
	public int getSampleDuration() {
		// Returns seconds, or -1 when the check box is off. For example 2 with "min" gives 120 and
		// 2 with "h" gives 7200; seconds are returned unchanged.
		Integer sampleDurationValue = -1;
		if (sampleDurationButton.getSelection()) {
			try {
				sampleDurationValue = Integer.valueOf(sampleDurationSpinner.getText());
				String timeUnit = timeCombo.getText();
				switch (timeUnit) {
					case HOUR:
						sampleDurationValue *= 3600;
						break;
					case MINUTE:
						sampleDurationValue *= 60;
						break;
				}
			} catch (NumberFormatException e) {
			}
		}
		return sampleDurationValue;
	}
	
	/**
	 * Positive values are shown with two decimals, so 3.3 becomes "3.30"; zero or less empties the
	 * field. Either way the modify listener pushes the new text to the model.
	 */
	public void setReferenceVoltage(double voltageReference, boolean editable) {
		if (voltageReference > 0) {
			voltageTextInput.setText(String.format("%.2f", voltageReference)); //$NON-NLS-1$
		} else {
			voltageTextInput.setText(""); //$NON-NLS-1$
		}
		setVoltageControlsEnablement(editable);
	}
	
	/**
	 * Records the circuit and, once a source manager exists, gives it the circuit with the target
	 * value.
	 */
	public void setMeasuringCircuit(Circuit circuit, Double targetResistor, boolean editable) {
		if (sourceManager != null) {
			sourceManager.setMeasuringCircuit(circuit, targetResistor);
		}
		selectedCircuit = circuit;
	}
	
	public Circuit getMeasuringCircuit() {
		return selectedCircuit;
	}
	
	/**
	 * Returns -1 when the field is empty or won't parse.
	 */
	public double getReferenceVoltage() {
		try {
			return Double.parseDouble(voltageTextInput.getText());
		} catch (Exception e1) {
			return -1;
		}
	}
	
	/**
	 * Creating the combos first loads the on-board circuits, so every list is emptied and holds
	 * only the imported circuit and its values, all locked.
	 */
	public void setImportedMeasuringCircuit(Circuit circuit, Double targetResistorVal) {
		if (measuringCircuit ==  null || measuringCircuit.isDisposed())
			createCircuitryInfoCombos(circuitrySection);
		
		//remove all
		targetResistor.removeAll();
		shieldResistor.removeAll();
		measuringCircuit.removeAll();
		
		//add imported circuit
		measuringCircuit.add(circuit.getName());
		targetResistor.add(Double.toString(targetResistorVal) );
		shieldResistor.add(Double.toString(circuit.getShieldResistor()));
		
		//fix first selection
		measuringCircuit.select(0);
		targetResistor.select(0);
		shieldResistor.select(0);
		
		measuringCircuit.setEnabled(false);
		targetResistor.setEnabled(false);
		shieldResistor.setEnabled(false);
		setMeasuringCircuit(circuit, targetResistorVal, false);
	}
	
	/**
	 * Pairs a source combo with a rate combo. sourceFreqMap remembers a rate string for each
	 * source so switching back restores it, and selectedSource keeps the previous choice so it can
	 * be removed from the tool.
	 */
	private class SourceSelectionArea {
		private Combo sourceSelectionCombo;
		private Combo samplingFreqCombo; //sample rate
		private String selectedSource = ""; 
		private Label selectRateLbl;
		private Label selectSourceLbl;
		private Map<String,String> sourceFreqMap;
		
		public SourceSelectionArea(Composite parent) {
			
			Composite composite = toolkit.createComposite(parent);
				
			composite.setLayout(new GridLayout(4, false));
			composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
			
			selectSourceLbl = toolkit.createLabel(composite, Messages.PowerConfigTab_2);
			selectSourceLbl.setToolTipText(Messages.PowerConfigTab_4);
			sourceSelectionCombo = new Combo(composite, SWT.READ_ONLY);
			
			selectRateLbl = toolkit.createLabel(composite, Messages.PowerConfigTab_3);
			selectRateLbl.setToolTipText(Messages.PowerConfigTab_5);
			samplingFreqCombo = new Combo(composite, SWT.READ_ONLY);	
			
			// A new rate re-adds the current source; updateActiveSource sees a different frequency
			// and adds it again at that rate.
			samplingFreqCombo.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {	
					updateSources(sourceSelectionCombo.getText(), 
							Integer.valueOf(samplingFreqCombo.getText()), true);	
					sourceFreqMap.put(sourceSelectionCombo.getText(), samplingFreqCombo.getText());
				}
			});
			
			// The remembered rate is set first so the add in updateSourceSelection uses it;
			// removal ignores the frequency, so the old source is still removed correctly.
			sourceSelectionCombo.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					samplingFreqCombo.setText(sourceFreqMap.get(sourceSelectionCombo.getText()));
					updateSourceSelection();
				}
			});
			
			setSampleFreqVisible(false);
			setEnabled(false);
			sourceFreqMap = new HashMap<>(); 
		}
		
		/**
		 * Clears the active source only on this side; the tool is not contacted here.
		 */
		public void removeSourceSelectionFromCombo(){
			sourceSelectionCombo.removeAll();
			activeSource.clear(); // remove selection from active source
			selectedSource = ""; //$NON-NLS-1$
		}

		
		/**
		 * Removes the previous source if the choice changed, then adds the current one. After a
		 * clear both texts are "", so both branches are skipped and the empty rate combo is never
		 * parsed.
		 */
		public void updateSourceSelection() {
			if (!selectedSource.equals(sourceSelectionCombo.getText())) {//remove old item
				updateSources(selectedSource,
					Integer.valueOf(samplingFreqCombo.getText()), false);
			}	
			
			if (!sourceSelectionCombo.getText().isEmpty()) { //add selected item
				updateSources(sourceSelectionCombo.getText(), 
						Integer.valueOf(samplingFreqCombo.getText()), true);
			}
			// While collecting, the voltage controls stay as doPlay left them.
			if (!playState) { // update enablement, only when not in collection state
				setVoltageControlsEnablement(activeSource);
			}
			selectedSource = sourceSelectionCombo.getText();
			setSampleFreqVisible(isSourceActive());
		}		

		public void setEnabled(boolean enabled) {
			selectSourceLbl.setEnabled(enabled);
			sourceSelectionCombo.setEnabled(enabled);
			selectRateLbl.setEnabled(enabled);
			samplingFreqCombo.setEnabled(enabled);
		}

		/**
		 * Without a service the session has ended, so the active source is cached for export; a
		 * new service resets the cache. The rate combo is emptied here, which populate relies on
		 * because it only appends rates.
		 */
		public void clear() {
		if (powerToolService == null) {
			if (isSourceActive()) {
				cachedActiveSource.sourceId = activeSource.sourceId;
				cachedActiveSource.frequency = activeSource.frequency;
			}
		} else {
			cachedActiveSource.clear();
		}
			sourcesList = null;
			removeSourceSelectionFromCombo();
			updateSourceSelection();
			samplingFreqCombo.removeAll();
			setEnabled(false);
			sourceFreqMap.clear();
		}	
		
		/**
		 * Selects the first source the manager reports as current, otherwise the first source. The
		 * rates get the lower set in front for tools without circuit conversion, and
		 * DEFAULT_SAMPLE_RATE is preselected if it is listed. On an IOException, the prompt is
		 * raised and the area stays empty and disabled.
		 */
		public void populate() {
			try {
				sourcesList = sourceManager.getSourcesList();
			} catch (IOException e) {
				promptForTerminateAnalysis(e);
				return;
			}
			sourceSelectionCombo.removeAll();
			sourcesList.forEach(source -> {
				sourceSelectionCombo.add(source.getSourceName());
				sourceFreqMap.put(source.getSourceName(),String.valueOf(DEFAULT_SAMPLE_RATE));
				if (sourceManager.isCurrentSource(sourceManager.getSourceId(source.getSourceName()))) {
					if (sourceSelectionCombo.getSelectionIndex() < 0) {
						sourceSelectionCombo.select(sourceSelectionCombo.getItemCount() - 1);
					}
				}
			});
			if (sourceSelectionCombo.getSelectionIndex() < 0 && sourceSelectionCombo.getItemCount() > 0) {
				sourceSelectionCombo.select(0);
			}
			int[] sampleRates = SWOPowerConstants.SAMPLE_RATES;
			if (powerToolService != null && !powerToolService.requiresCircuitConversion()) {
				// add lower rates only for tools that do not require circuit conversion
				sampleRates = IntStream.concat(
						Arrays.stream(SWOPowerConstants.LOWER_SAMPLE_RATES),
						Arrays.stream(SWOPowerConstants.SAMPLE_RATES)).toArray();
			}
			for (int i = 0; i < sampleRates.length; i++) {
				samplingFreqCombo.add(String.valueOf(sampleRates[i]));
				if (sampleRates[i] == DEFAULT_SAMPLE_RATE) {
					samplingFreqCombo.select(i);
				}				
			}	
			// Sends the preselected source to the tool at the preselected rate.
			updateSourceSelection();
			setEnabled(true);
			setSampleFreqVisible(true);
		}
		
		private void setSampleFreqVisible(boolean show) {
			selectRateLbl.setVisible(show);
			samplingFreqCombo.setVisible(show);
		}
		
		/**
		 * Any change the tool accepted marks the collection as changed; an IOException leads to
		 * the prompt to terminate.
		 */
		private void updateSources(String source, Integer frequency, boolean check) {
			try {
				if (updateActiveSource(source, frequency, check)) { 
					setDataCollectionChanged(true); // source changed
				}
			} catch (IOException e) {
				promptForTerminateAnalysis(e);
				return;
			}
		}
	}
	
	/**
	 * Both fields use -1 to mean unset, and isSet needs both to be set.
	 */
	private static class SourceIdentifier {
		Integer sourceId = -1;
		Integer frequency = -1;
		
		public boolean isSet() {
			return sourceId != -1 && frequency != -1;
		}
		
		public void clear() {
			sourceId = frequency = -1;
		}
	}
	
	/**
	 * Store imported source as the cached active source.
	 */
	public void setImportedActiveSource(Source source) {
		// Only the id is cached; the frequency keeps its earlier value.
		cachedActiveSource.sourceId = source.getSourceId();
	}
	
	/**
	 * Restore the configuration saved before the trace service input changed.
	 * The saved configuration is reset afterwards in any case.
	 * 	
	 * @param apply true when the previous configuration is restored, false otherwise
	 */
	
	public void applyPreviousConfig(boolean apply) {
		// activeSource is restored first. The combos are then selected and Selection or Modify
		// events are fired, so the same listeners as for user input send the source, rate, circuit
		// and voltage back to the tool and model. The change flag is cleared at the end because
		// the restored settings match the earlier ones.
		if (apply) {
			activeSource.sourceId = activeSourceUsed.sourceId;
			activeSource.frequency = activeSourceUsed.frequency;
			String[] sourcesComboItems = sourceSelectionArea.sourceSelectionCombo.getItems();
			for (int index = 0; index < sourcesComboItems.length; index++) {
				if (sourcesComboItems[index].equals(selectedSourceUsed)) {
					sourceSelectionArea.sourceSelectionCombo.select(index);
					sourceSelectionArea.sourceSelectionCombo.notifyListeners(SWT.Selection, new Event());
					break;
				}
			}
			String[] samplingFreqItems= sourceSelectionArea.samplingFreqCombo.getItems();
			for (int index = 0; index < samplingFreqItems.length; index++) {
				if (samplingFreqItems[index].equals(selectedFreqUsed)) {
					sourceSelectionArea.samplingFreqCombo.select(index);
					sourceSelectionArea.samplingFreqCombo.notifyListeners(SWT.Selection, new Event());
					break;
				}
			}
			if (measuringCircuitUsed != null) {
				selectedCircuit = measuringCircuitUsed.getCircuit();
				String[] measuringCircuitItems = measuringCircuit.getItems();
				for (int index = 0; index < measuringCircuitItems.length; index++) {
					if (measuringCircuitItems[index].equals(selectedCircuit.getName())) {
						measuringCircuit.select(index);
						measuringCircuit.notifyListeners(SWT.Selection, new Event());
						break;
					}
				}
				measuringCircuit.notifyListeners(SWT.Selection, new Event());
			}
			voltageTextInput.setText(voltageInputUsed);
			voltageTextInput.notifyListeners(SWT.Modify, new Event());
			triggerConfigArea.applyPreviousConfig(true);
			setDataCollectionChanged(false);
		}
		// The snapshot is dropped whether or not it was applied.
		activeSourceUsed = new SourceIdentifier();
		selectedFreqUsed = null;
		measuringCircuitUsed = null;
	}
	
	private void saveUsedConfig() {
		// Reads the source-area widgets directly, so it must run before SourceSelectionArea.clear
		// wipes them.
		activeSourceUsed.sourceId = activeSource.sourceId;
		activeSourceUsed.frequency = activeSource.frequency;
		selectedSourceUsed = sourceSelectionArea.selectedSource;
		selectedFreqUsed = sourceSelectionArea.samplingFreqCombo.getText();
		if (sourceManager != null) {
			measuringCircuitUsed = sourceManager.getMeasuringCircuit();
		}
		voltageInputUsed = voltageTextInput.getText();
	}

	private void doReadVoltage() throws IOException {
		voltageSampleValues = new ArrayList<>();
		// The voltage source is sampled at the first entry of SAMPLE_RATES.
		final int voltageSourceID = sourceManager.getTargetVoltageSourceId();
		final int voltageSamplingRate = SWOPowerConstants.SAMPLE_RATES[0];
		Set<SwvComponent> activeComponents = Collections.emptySet();
		Map<Integer, Integer> activeSources = Collections.emptyMap();
		boolean switchToVoltage = false;	
		
		// replace all sources by the voltage source and enable Power component to collect voltage samples
		try {
			activeComponents = powerModel.getActiveComponents();
			activeSources = powerToolService.getActiveSources();
			// If the voltage source is already active, nothing is swapped; the job still removes
			// it and re-adds the saved map, which contains it, so the tool ends up as before.
			switchToVoltage = !activeSources.containsKey(voltageSourceID);
			if (switchToVoltage) {
				for (Integer source : activeSources.keySet()) {
					powerToolService.removeSource(source);
				}
				powerToolService.addSource(voltageSourceID, voltageSamplingRate);
				if (!activeComponents.contains(SwvComponent.POWER)) {
					powerModel.enableComponent(SwvComponent.POWER, true);
				}
			}
		} catch (IOException e) {
			// If the swap failed partway, the power component and the earlier sources are put
			// back; errors during this undo are ignored and the first error is rethrown.
			if (switchToVoltage) {
				if (!activeComponents.contains(SwvComponent.POWER)) {
					powerModel.enableComponent(SwvComponent.POWER, false);
				}
				try {
					powerToolService.removeSource(voltageSourceID);
					for (Map.Entry<Integer, Integer> entry : activeSources.entrySet()) {
						powerToolService.addSource(entry.getKey(), entry.getValue());
					}
				} catch (IOException e1) {
				}
			}
			throw e;
		}
		// The flag is raised before the observer is registered, so every sample delivered
		// afterwards is kept.
		voltageReadRequested = true;
		if (swvPowerModel != null) {
			swvPowerModel.setHiddenCollect(true);
			swvPowerModel.addObserver(this);
		}
		// The caller's continuous-collect setting is saved and forced on during the read; the job
		// restores it.
		final boolean isContinuousCollect = powerModel.isContinuousCollect();
		powerModel.setContinuousCollect(true);
		voltageDetectButton.setText(Messages.PowerConfigTab_28);
		voltageDetectButton.setEnabled(false);
		
		final Set<SwvComponent> _activeComponents = activeComponents;
		final Map<Integer, Integer> _activeSources = activeSources;
		//wait a second to get samples and then switch back to the previous sources
		new Job(Messages.PowerConfigTab_25) {
			private void cleanupOnException() {
				if (swvPowerModel != null) {
					swvPowerModel.setHiddenCollect(false);
				}
				Display.getDefault().asyncExec(() -> {
					voltageDetectButton.setText(Messages.PowerConfigTab_26);
					voltageDetectButton.setEnabled(true);
					
				});				
			}
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				if (swvPowerModel != null) {
					swvPowerModel.deleteObserver(PowerConfigTab.this);
				}
				
				voltageReadRequested = false;
				final double voltage = voltageSampleValues.stream().mapToDouble(v -> v).average().orElse(-1);
				
				// restore the previously active sources
				try {
					if (!_activeComponents.contains(SwvComponent.POWER)) {
						powerModel.enableComponent(SwvComponent.POWER, false);
					}
					powerToolService.removeSource(voltageSourceID);
					for (Map.Entry<Integer, Integer> entry : _activeSources.entrySet()) {
						powerToolService.addSource(entry.getKey(), entry.getValue());
					}
				} catch (IOException e) {
					promptForTerminateAnalysis(e);
					// On a restore failure the button is reset here, and the UI job below resets
					// it again.
					cleanupOnException();
				}
				powerModel.setContinuousCollect(isContinuousCollect);
				if (swvPowerModel != null) {
					swvPowerModel.setHiddenCollect(false);
				}
				//update ui after some delay
				Job uiUpdateJob = new Job(Messages.PowerConfigTab_25) {
					@Override
					protected IStatus run(IProgressMonitor monitor) {
						// Widgets may only be touched on the display thread; a positive average
						// fills the field, otherwise a warning dialog opens.
						Display.getDefault().asyncExec(() -> {
							voltageDetectButton.setText(Messages.PowerConfigTab_26);
							voltageDetectButton.setEnabled(true);
							if (voltage > 0) {
								voltageTextInput.setText(String.format("%.2f", voltage)); //$NON-NLS-1$
								viewContainer.doClear();	
							} else {
								MessageDialog.openWarning(Display.getDefault().getActiveShell(),
										Messages.PowerViewContainer_18, Messages.PowerConfigTab_30);
							}
						});
						return Status.OK_STATUS;
					}
				};
				uiUpdateJob.schedule(500);
				return Status.OK_STATUS;
			}
		}.schedule(1000);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Outside a voltage read, every event is ignored; during one, only PowerSample values from
		// the voltage source are kept.
		if (!voltageReadRequested) {
			return;
		}
		Optional.ofNullable(e.getNewValue())
			.filter(o -> o instanceof PowerSample)
			.map(o -> (PowerSample) o)
			.filter(s -> s.getSourceId() == sourceManager.getTargetVoltageSourceId())
			.ifPresent(s -> voltageSampleValues.add(s.getVal()));
	}

	/**
	 * Logs the message of each suppressed exception, then asks the container to end the session on
	 * the display thread.
	 */
	private void promptForTerminateAnalysis(Exception reason) {
		Stream.of(reason.getSuppressed()).filter(e -> e != null).forEach(e -> Reporter.log(e.getMessage()));
		Display.getDefault().asyncExec(() -> 
			viewContainer.terminateAnalysisSession(reason));
	}
	
	/**
	 * Falls back to the cached id once no source is active, for example after the session has
	 * ended.
	 */
	public Integer getActiveSourceIdForExport() {
		if (!isSourceActive())
			return cachedActiveSource.sourceId;
		return activeSource.sourceId;
	}
	
	/**
	 * If the tool no longer lists the active source, the selected source is sent again at its
	 * frequency; powerToolService must be set.
	 */
	public void verifyActiveSources() {
		try {
			if (!powerToolService.getActiveSources().containsKey(activeSource.sourceId)) {
				AbstractMap.SimpleEntry<String, Integer> sourceAlreadySelected = getSelectedSource();
				if (sourceAlreadySelected != null) {
					updateActiveSource(sourceAlreadySelected.getKey(), sourceAlreadySelected.getValue(), true);
				}
			}
		} catch (IOException e) {
			promptForTerminateAnalysis(e);
		}
	}

	public int getFrequency() {
		if (isSourceActive())
			return activeSource.frequency;
		return DEFAULT_SAMPLE_RATE;
	}
	
	/**
	 * Acts only when the state really changes; enabling again brings the voltage controls back
	 * only if the active source allows it.
	 */
	protected void enableConfig(boolean enable) {
		if (isEnabled && !enable) {
			setControlsEnablement(false);
			setVoltageControlsEnablement(false);
		} else if (!isEnabled && enable) {
			setControlsEnablement(true);
			setVoltageControlsEnablement(activeSource);
		}
	}

	public boolean isEnabled() {
		return isEnabled;
	}
}
