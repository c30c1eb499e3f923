/*
 * Adds import and export buttons to a power-measurement view's toolbar and moves recorded power
 * data in and out of zip files. Export runs a background job that writes a CSV entry describing
 * the active source, or the measuring circuit, and then copies the model's saved raw data file
 * into a second entry. Import reads that CSV back into the config tab and the model's source
 * manager. It then replays the raw data through an import trace service and waits until the model
 * and plot have drained. The model, the probe description and the circuit-conversion flag are
 * shared fields set by the setters, so addImportExportToolBarActions must run before
 * setInputFromTraceService or the enable methods touch the actions.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.ui.RuntimeToolbarManager;
import com.ralvelor.mcuxpresso.swo.core.model.power.CircuitUtils;
import com.ralvelor.mcuxpresso.swo.core.model.power.Circuits;
import com.ralvelor.mcuxpresso.swo.core.model.power.Source;
import com.ralvelor.mcuxpresso.swo.core.model.power.SourceName;
import com.ralvelor.mcuxpresso.swo.core.model.power.SourceType;
import com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel;
import com.ralvelor.mcuxpresso.swo.core.preferences.PowerPrefPage;
import com.ralvelor.mcuxpresso.swo.ui.Activator;
import com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IViewPart;

/**
 * Builds the import and export actions and carries the state they share between the UI thread and
 * their background jobs.
 */
public class ImportExportUiControls {

	private IViewPart parentView;
	private OutOfDebugUiControls outOfDebugUiControls;
	/**
	 * Stays null until setInput is called; both actions check for null before using it.
	 */
	private SwvPowerModel model;
	/**
	 * Set when the toolbar actions are added and used by the import replay to drive the play and
	 * pause actions.
	 */
	private RuntimeToolbarManager toolbarManager;
	private PowerViewContainer powerViewContainer;

	private Action exportAction;
	private Action importAction;

	/**
	 * Zip entry names, used both when writing an export and when searching an imported archive.
	 */
	protected static final String RAW_DATA_FILE = "rawData.bin";
	protected static final String CONFIG_FILE = "configInfo.csv";

	/**
	 * Chooses which of the two CSV layouts export writes; it keeps its last value when a service
	 * is not a power tool service.
	 */
	private boolean requiresCircuitConversion = false;

	/**
	 * Empty until a probe is known. It is written as the first value column on export and replaced
	 * by each row read on import.
	 */
	private String probeInfo = "";

	/**
	 * Column header names. Export writes them as the CSV header row and import finds each value's
	 * column by looking these names up, so changing one stops older exports from being read.
	 */
	private static final String PROBE_DETAILS = "Probe Details";
	private static final String SOURCE_ID = "Source Id";
	private static final String SOURCE_NAME = "Source Name";
	private static final String MEASUREMENT_UNIT = "Measurement Unit";
	private static final String UNIT_MUL = "UnitMul";
	private static final String UNIT_DIV = "UnitDiv";
	private static final String TARGET_VOLTAGE = "Target Voltage";
	private static final String PROBE_CIRCUIT = "Probe Circuit";
	private static final String VOLTAGE_GAIN = "Voltage Gain";
	private static final String VREF = "VRef";
	private static final String BIT_LEVEL_ADC = "BitLevelADC";
	private static final String TARGET_RESISTOR = "Target Resistor";
	private static final String SHIELD_RESISTOR = "Shield Resistor";

	/**
	 * Model and toolbar manager stay null here; setInput and addImportExportToolBarActions fill
	 * them later.
	 */
	public ImportExportUiControls(final PowerViewContainer powerViewContainer, final IViewPart parentView,
			final OutOfDebugUiControls outOfDebugUiControls) {
		this.parentView = parentView;
		this.outOfDebugUiControls = outOfDebugUiControls;
		this.powerViewContainer = powerViewContainer;

	}

	/**
	 * Dereferences exportAction, so the toolbar actions must already exist. A non-null service
	 * enables export only if it is an import-file service; a null service enables both actions
	 * only while the container reports play state, and otherwise leaves them unchanged.
	 */
	protected void setInputFromTraceService(ITraceService traceService) {
		if (traceService != null) {
			exportAction.setEnabled(traceService.isImportFileService());

			if (traceService instanceof IPowerToolService) {

				requiresCircuitConversion = ((IPowerToolService) traceService).requiresCircuitConversion();
				// get the debug probe info
				IDebugProbe debugProbe = traceService.getDebugProbe();
				// With no probe attached, the earlier probe description is kept.
				if (debugProbe != null) {
					probeInfo = NLS.bind(Messages.PowerViewContainer_25, debugProbe.getProbeName(),
							debugProbe.getProbeSerial());
				}
			}
		} else {
			if (powerViewContainer.getPlayState()) {
				enableExportAction(true);
				enableImportAction(true);
			}
		}
	}

	/**
	 * A null model makes export report that nothing was recorded, makes config import return
	 * false, and ends the replay wait loop at once.
	 */
	protected void setInput(SwvPowerModel model) {
		this.model = model;
	}

	protected void addImportExportToolBarActions(final RuntimeToolbarManager toolbarManager) {
		this.toolbarManager = toolbarManager;

		importAction = new Action(Messages.PowerViewContainer_4, IAction.AS_PUSH_BUTTON) {
			@Override
			public void run() {

				FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), 32);
				dialog.setText(Messages.PowerViewContainer_5);
				dialog.setFilterExtensions(new String[] { "*.zip" }); //$NON-NLS-1$
				final String fileName = dialog.open();
				if (fileName != null) {
					// The energy folder must be a directory before anything is linked; otherwise
					// import stops with a not-found dialog.
					String energyFolderPath = PowerPrefPage.getEnergyFilePath();
					if (!new File(energyFolderPath).isDirectory()) { // not  a directory
						OutOfDebugUiControls.openFileNotFoundDialog(energyFolderPath);
						return;
					}
					// create the import service
					final ITraceService service = ((EtbServiceView) parentView).linkViewWithImportedFile(new File(fileName));
					if (service == null) {
						// the file cannot be imported
						MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle,
								NLS.bind(Messages.PowerViewContainer_22, fileName));
						return;
					}
					// The label shows the file in the last-used colour while the background job
					// runs, and the job later recolours it as success or failure.
					outOfDebugUiControls.getProbeUsedLabel().setText(NLS.bind(Messages.PowerViewContainer_15, fileName));
					outOfDebugUiControls.getProbeUsedLabel().setForeground(outOfDebugUiControls.probeUsedColor_LastUsed);
					outOfDebugUiControls.getProbeUsedLabel().pack();
					Job job = new Job(Messages.PowerViewContainer_10) {
						@Override
						protected IStatus run(IProgressMonitor monitor) {
							monitor.beginTask(Messages.PowerViewContainer_11, IProgressMonitor.UNKNOWN);

							// The && short-circuits, so raw data is replayed only after the config
							// entry has set the sources and config tab; a failed config import
							// skips the replay.
							boolean successfulImport = importConfigFile(fileName) && importRawDataFile(service, monitor);
							// The job runs off the UI thread, so the label update is posted to the
							// display. The disposal check covers the view closing before the job
							// ends.
							Display.getDefault().asyncExec(() -> {

								if (!outOfDebugUiControls.getProbeUsedLabel().isDisposed()) {
									if (successfulImport) {
										outOfDebugUiControls.getProbeUsedLabel()
												.setForeground(outOfDebugUiControls.probeUsedColor_Selected);
										outOfDebugUiControls.getProbeUsedLabel()
												.setText(NLS.bind(Messages.PowerViewContainer_6, fileName));
									} else {
										outOfDebugUiControls.getProbeUsedLabel()
												.setForeground(outOfDebugUiControls.probeUsedColor_NotSelected);
										outOfDebugUiControls.getProbeUsedLabel()
												.setText(NLS.bind(Messages.PowerViewContainer_14, fileName));
									}
									outOfDebugUiControls.getProbeUsedLabel().pack();
								}
							});

							if (monitor.isCanceled()) {
								return Status.CANCEL_STATUS;
							}

							monitor.done();
							return Status.OK_STATUS;
						}
					};

					job.setUser(true);
					job.schedule();
				}
			}
		};
		importAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.import")); //$NON-NLS-1$
		importAction.setToolTipText(Messages.PowerViewContainer_4);
		importAction.setEnabled(true);

		exportAction = new Action(Messages.PowerViewContainer_7, IAction.AS_PUSH_BUTTON) {
			@Override
			public void run() {

				// The model's saved raw data file is the payload of the export; with no model
				// there is nothing to export.
				final File tempFile = model != null ? model.getSwvModel().getSavedRawDataFile() : null;
				boolean noValuesRecorded = false;

				if (tempFile == null) {
					noValuesRecorded = true;
				} else {
					try (FileInputStream fis = new FileInputStream(tempFile);) {
						// Reading a single byte is enough to tell whether the file is empty. A
						// first read of -1 means the file exists but holds no samples, which is
						// treated the same as no file.
						if ((fis.read()) == -1) {
							noValuesRecorded = true;
						}
					} catch (IOException ioe) {
						Reporter.log(ioe);
						MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle,
								Messages.ImportExportUiControls_ExportFailed);
						return;
					}
				}

				if (noValuesRecorded) {
					MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle,
							Messages.PowerViewContainer_23);
					return;
				}

				FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);
				dialog.setText(Messages.PowerViewContainer_8);
				// The default file name carries twelve digits for year, month, day, hour and
				// minute, so exports made in different minutes get different names.
				String timeFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()) //$NON-NLS-1$
						.format(new Date(System.currentTimeMillis()));
				dialog.setFileName(NLS.bind(Messages.PowerViewContainer_21, timeFormat));
				dialog.setFilterExtensions(new String[] { "*.zip" }); //$NON-NLS-1$

				final String fileName = dialog.open();
				if (fileName != null) {
					Job job = new Job(Messages.PowerViewContainer_12) {
						@Override
						protected IStatus run(IProgressMonitor monitor) {
							monitor.beginTask(Messages.PowerViewContainer_13, IProgressMonitor.UNKNOWN);
							// The zip extension is added to the chosen name before the file is
							// created.
							String filenameCopy = Utils.addExtensionToFile(fileName, ".zip"); //$NON-NLS-1$
							final File fileCopy = new File(filenameCopy);
							if (!filenameCopy.isEmpty()) {
								try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(fileCopy))) {
									// Fastest compression keeps export of large raw data files
									// quick at the cost of archive size.
									zipOutputStream.setLevel(Deflater.BEST_SPEED);
									ZipEntry zipEntry = new ZipEntry(CONFIG_FILE);
									zipOutputStream.putNextEntry(zipEntry);
									final StringBuilder configFileContent = new StringBuilder();
									// Config tab widgets are read on the UI thread through
									// syncExec, which blocks. The builder is therefore complete
									// before its bytes are written below.
									Display.getDefault().syncExec(new Runnable() {
										@Override
										public void run() {
											PowerConfigTab configTab = powerViewContainer.getConfigTab();
											// The circuit layout has 11 columns: probe, circuit
											// name, gain, VRef, ADC bit level, target and shield
											// resistors, voltage, source id, source name and unit.
											// The header row ends with a trailing comma, but split
											// drops the empty last field, so import still maps the
											// 11 names to indices 0 to 10.
											if ((model != null) && requiresCircuitConversion) {
												configFileContent.append(PROBE_DETAILS).append(","); //$NON-NLS-1$
												configFileContent.append(PROBE_CIRCUIT).append(","); //$NON-NLS-1$
												configFileContent.append(VOLTAGE_GAIN).append(","); //$NON-NLS-1$
												configFileContent.append(VREF).append(","); //$NON-NLS-1$
												configFileContent.append(BIT_LEVEL_ADC).append(","); //$NON-NLS-1$
												configFileContent.append(TARGET_RESISTOR).append(","); //$NON-NLS-1$
												configFileContent.append(SHIELD_RESISTOR).append(","); //$NON-NLS-1$
												configFileContent.append(TARGET_VOLTAGE).append(","); //$NON-NLS-1$
												configFileContent.append(SOURCE_ID).append(","); //$NON-NLS-1$
												configFileContent.append(SOURCE_NAME).append(","); //$NON-NLS-1$
												configFileContent.append(MEASUREMENT_UNIT).append(","); //$NON-NLS-1$
												configFileContent.append("\n"); //$NON-NLS-1$
												configFileContent.append(probeInfo).append(","); //$NON-NLS-1$

												Circuits.Circuit circuit = configTab.getMeasuringCircuit();
												configFileContent.append(circuit.getName()).append(","); //$NON-NLS-1$
												configFileContent.append(circuit.getVoltageGain()).append(","); //$NON-NLS-1$
												configFileContent.append(circuit.getVRef()).append(","); //$NON-NLS-1$
												configFileContent.append(circuit.getBitLevelADC()).append(","); //$NON-NLS-1$
												configFileContent.append(configTab.getTargetResistor()).append(","); //$NON-NLS-1$
												configFileContent.append(configTab.getShieldResistor()).append(","); //$NON-NLS-1$
												configFileContent.append(configTab.getReferenceVoltage()).append(","); //$NON-NLS-1$
												// the active source
												SourceType sourceType = CircuitUtils.getSourceTypeById(circuit,
														configTab.getActiveSourceIdForExport());
												configFileContent.append(sourceType.getId()).append(","); //$NON-NLS-1$
												configFileContent.append(sourceType.getName().value()).append(","); //$NON-NLS-1$
												configFileContent.append(sourceType.getUnit());
											} else {
												configFileContent.append(PROBE_DETAILS).append(","); //$NON-NLS-1$
												configFileContent.append(SOURCE_ID).append(","); //$NON-NLS-1$
												configFileContent.append(SOURCE_NAME).append(","); //$NON-NLS-1$
												configFileContent.append(MEASUREMENT_UNIT).append(","); //$NON-NLS-1$
												configFileContent.append(UNIT_MUL).append(","); //$NON-NLS-1$
												configFileContent.append(UNIT_DIV).append(","); //$NON-NLS-1$
												configFileContent.append(TARGET_VOLTAGE);
												configFileContent.append("\n"); //$NON-NLS-1$

												configFileContent.append(probeInfo).append(","); //$NON-NLS-1$
												Source source = model.getSourceManager()
														.getSourceById(configTab.getActiveSourceIdForExport());
												configFileContent.append(source.getSourceId()).append(","); //$NON-NLS-1$
												configFileContent.append(source.getSourceName()).append(","); //$NON-NLS-1$
												configFileContent.append(source.getUnit()).append(","); //$NON-NLS-1$
												configFileContent.append(source.getUnitMul()).append(","); //$NON-NLS-1$
												configFileContent.append(source.getUnitDiv()).append(","); //$NON-NLS-1$
												configFileContent.append(configTab.getReferenceVoltage());
											}
											configFileContent.append("\n"); //$NON-NLS-1$
										}
									});
									// Encoded as UTF-8, which is the charset the import reader
									// uses.
									byte[] bytes = configFileContent.toString().getBytes(StandardCharsets.UTF_8.name());
									zipOutputStream.write(bytes, 0, bytes.length);

									// The raw data is copied in 1024-byte chunks. The copy stops
									// at end of file or as soon as the user cancels, which leaves
									// a partial entry that the finally block then deals with.
									FileInputStream fileInputStream = new FileInputStream(tempFile);
									ZipEntry usbInfoEntry = new ZipEntry(RAW_DATA_FILE);
									zipOutputStream.putNextEntry(usbInfoEntry);
									final byte[] data = new byte[1024];
									int count;
									while ((count = fileInputStream.read(data)) >= 0 && !monitor.isCanceled()) {
										zipOutputStream.write(data, 0, count);
									}
									fileInputStream.close();

									if (monitor.isCanceled()) {
										return Status.CANCEL_STATUS;
									}
									monitor.done();
									return Status.OK_STATUS;
								} catch (IOException ex) {
									Reporter.log(ex);
									Display.getDefault().syncExec(() -> MessageDialog.openError(
											Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle,
											Messages.ImportExportUiControls_ExportFailed));
								} finally {
									// The finally block runs even on the cancel return above, so a
									// cancelled export deletes its partial zip. An error is shown
									// only if that delete fails.
									if (monitor.isCanceled() && !fileCopy.delete()) {
										Display.getDefault().syncExec(() -> MessageDialog.openError(
												Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle,
												Messages.ImportExportUiControls_ExportFailed1));
									}
								}
								// Reached after an IOException, once the error dialog has been
								// shown.
								return Status.CANCEL_STATUS;
							}
							return null;
						}
					};

					job.setUser(true);
					job.schedule();
				}
			}
		};
		exportAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("com.ralvelor.mcuxpresso.swo.uiimage.export")); //$NON-NLS-1$
		exportAction.setToolTipText(Messages.PowerViewContainer_7);
		// Export starts disabled and is enabled later by a trace service that supports file import
		// or by play state.
		exportAction.setEnabled(false);

		// The buttons go on the view's own toolbar, not on the runtime toolbar manager kept in the
		// field.
		IToolBarManager _toolbarManager = parentView.getViewSite().getActionBars().getToolBarManager();
		_toolbarManager.add(new Separator());
		_toolbarManager.add(importAction);
		_toolbarManager.add(exportAction);
		_toolbarManager.update(true);
	}

	/**
	 * Starts replay by turning on continuous collection and pressing play, then disables play and
	 * pause so the user cannot interrupt the replay. It polls every 150 ms until the replay is
	 * finished or the job is cancelled. It then restores the action states and unlinks the import
	 * service. Every path shown returns true.
	 */
	private boolean importRawDataFile(ITraceService service, IProgressMonitor monitor) {
		// start continuous collection of the imported data
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				service.getTraceModel().setContinuousCollect(true);
				toolbarManager.getPlayAction().run();
				toolbarManager.getPlayAction().setEnabled(false);
				toolbarManager.getPauseAction().setEnabled(false);
			}
		});

		PowerPlotTab plotTab = powerViewContainer.getPlotTab();
		// The loop keeps waiting while any of three holds: model data is still queued, the service
		// has not exited, or the plot tab is still available. For example, an exited service with
		// an empty model still waits while the plot tab is available.
		while (((model != null) && (!model.getData().isEmpty() || !service.isExited() || plotTab.getAvailable()))
				&& !monitor.isCanceled()) {
			try {
				Thread.sleep(150);
			} catch (InterruptedException e) {
			}
		}
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				if (model != null) {
					// reset the start and stop action
					outOfDebugUiControls.updateActionsStateAfterTerminate();
				}

				// Unlinking lets the view drop the import service once the replay is over.
				if (parentView instanceof EtbServiceView) {
					((EtbServiceView) parentView).linkViewWithTraceService(null);
				}
			}
		});

		return true;
	}

	/**
	 * Scans the archive's entries for the config CSV and ignores the raw data entry. The first
	 * line maps each header name to its column index, and every following line describes one
	 * source. A header missing from the map gives a null index, whose unboxing throws the
	 * NullPointerException caught below, so the import fails with an error dialog.
	 */
	private boolean importConfigFile(final String fileName) {
		try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(fileName));) {
			// The reader wraps the zip stream, so its reads stay inside the entry that
			// getNextEntry has just positioned.
			try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(zipInputStream, StandardCharsets.UTF_8));) {
				ZipEntry zipEntry = null;
				while ((zipEntry = zipInputStream.getNextEntry()) != null) {
					if (zipEntry.getName().equals(CONFIG_FILE)) {
						// For a header line "Probe Details,Source Id,Source Name", the map holds
						// Probe Details→0, Source Id→1 and Source Name→2.
						Map<String, Integer> configMap = new HashMap<>();
						String line = bufferedReader.readLine();
						if (line != null) {
							String[] configOptions = line.split(","); //$NON-NLS-1$
							for (int i = 0; i < configOptions.length; i++) {
								configMap.put(configOptions[i], Integer.valueOf(i));
							}
						}
						final PowerConfigTab configTab = powerViewContainer.getConfigTab();
						ArrayList<Source> sourceList = new ArrayList<>();
						Circuits.Circuit.Sources sources = new Circuits.Circuit.Sources();
						while ((line = bufferedReader.readLine()) != null) {
							// config info line
							final String[] configInfo = line.split(","); //$NON-NLS-1$
							probeInfo = configInfo[configMap.get(PROBE_DETAILS)];

							// A marker string in the probe details selects the source-based layout
							// with a unit multiplier and divisor. Every other row is read with the
							// circuit layout.
							if (probeInfo.contains("MCU-LINK")) { // $NON-NLS-1$
								// source from MCU-LINK
								Integer id = Integer.valueOf(configInfo[configMap.get(SOURCE_ID)]);
								String name = configInfo[configMap.get(SOURCE_NAME)];
								String unit = configInfo[configMap.get(MEASUREMENT_UNIT)];
								String unitMul = configInfo[configMap.get(UNIT_MUL)];
								String unitDiv = configInfo[configMap.get(UNIT_DIV)];

								sourceList.add(new Source(id.intValue(), name, unit, unitMul, unitDiv));

								Display.getDefault().syncExec(new Runnable() {
									@Override
									public void run() {
										if (configTab.isDisposed()) {
											return;
										}
										// A voltage that does not parse sets -1.0 in place of the
										// value from the file.
										try {
											configTab.setReferenceVoltage(Double.valueOf(configInfo[configMap.get(TARGET_VOLTAGE)]),
													false);
										} catch (Exception ex) {
											// not a number in the file - parsing error
											configTab.setReferenceVoltage(-1.0, false);
										}
									}
								});
							} else {
								// all other sources and probe types are handled through the manual circuit setting
								final Circuits.Circuit circuit = new Circuits.Circuit();
								circuit.setBitLevelADC(Integer.valueOf(configInfo[configMap.get(BIT_LEVEL_ADC)]));
								circuit.setName(configInfo[configMap.get(PROBE_CIRCUIT)]);
								circuit.setShieldResistor(Double.valueOf(configInfo[configMap.get(SHIELD_RESISTOR)]));
								circuit.setVoltageGain(Double.valueOf(configInfo[configMap.get(VOLTAGE_GAIN)]));
								circuit.setVRef(Double.valueOf(configInfo[configMap.get(VREF)]));
								SourceType sourceType = new SourceType();
								sourceType.setId(Integer.valueOf(configInfo[configMap.get(SOURCE_ID)]));
								sourceType.setName(SourceName.fromValue(configInfo[configMap.get(SOURCE_NAME)]));
								sourceType.setUnit(configInfo[configMap.get(MEASUREMENT_UNIT)]);

								// One Sources object is shared by every circuit row, so each new
								// circuit also carries the source types added by earlier rows.
								sources.getSource().add(sourceType);
								circuit.setSources(sources);

								sourceList.add(new Source(sourceType.getId(), sourceType.getName().value(), sourceType.getUnit()));

								Display.getDefault().syncExec(new Runnable() {
									@Override
									public void run() {

										if (configTab.isDisposed()) {
											return;
										}
										try {
											configTab.setReferenceVoltage(Double.valueOf(configInfo[configMap.get(TARGET_VOLTAGE)]),
													false);
										} catch (Exception ex) {
											// not a number in the file - parsing error
											configTab.setReferenceVoltage(-1.0, false);
										}

										configTab.setImportedMeasuringCircuit(circuit,
												Double.valueOf(configInfo[configMap.get(TARGET_RESISTOR)]));
									}
								});
							}
						}

						// With no model the sources cannot be stored, so import fails without a
						// dialog and the raw data is not replayed.
						if (model == null) {
							return false;
						}

						model.getSourceManager().setSourcesList(sourceList);
						if (!sourceList.isEmpty()) {
							// The first source read becomes the active source in the config tab.
							configTab.setImportedActiveSource(sourceList.get(0));
						}
						// Only the first config entry is processed; the remaining entries are not
						// read.
						break;
					}
				}
			}
			// Also returns true when the archive has no config entry, in which case the sources
			// are left unchanged.
			return true;
		} catch (IOException | NullPointerException exception) {
			Reporter.log(exception);
			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.OutOfDebug_ErrorTitle,
							NLS.bind(Messages.PowerViewContainer_24, fileName));
				}
			});
			return false;
		}
	}

	/**
	 * @param enabled <code>true</code> if export enabled, <code>false</code> otherwise
	 */
	public void enableExportAction(boolean enabled) {
		// Works only after addImportExportToolBarActions has created the action.
		this.exportAction.setEnabled(enabled);
	}

	/**
	 * @param enabled <code>true</code> if import enabled, <code>false</code> otherwise
	 */
	public void enableImportAction(boolean enabled) {
		// Works only after addImportExportToolBarActions has created the action.
		this.importAction.setEnabled(enabled);
	}

}
