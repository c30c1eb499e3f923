/*
 * Drives SWO trace capture on a J-Link probe by sending GDB "monitor SWO" CLI commands through the
 * command control and blocking on DSF Queries run on the session executor. initAbstractProbe must
 * run first. It reads the probe's maximum SWO speed into swoMaxSpeed, picks a speed from the
 * selected divider, and enables SWO on the target. startTimer then sends Start once.
 * enableComponent sends Stop when the last component is disabled, and dispose stops and disables
 * SWO if it is still running. The divider combo built in updateConfigOptions changes dividerValue
 * and sets resetDivider, so the next start re-enables the target at the new speed.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.trace;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.swo.core.config.SwoConfig;
import com.ralvelor.mcuxpresso.swo.core.model.AbstractGDBTCPSWOModel;
import com.ralvelor.mcuxpresso.swo.core.model.ConfigurationState;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class JLinkSwvModel extends AbstractGDBTCPSWOModel {

	/**
	 * Used as swoMaxSpeed until the probe reports a number; updateConfigOptions also compares
	 * against it to decide whether the speed label has a real value to show.
	 */
	private static final String DEFAULT_PROBE_SWO_SPEED = "1000000"; //$NON-NLS-1$

	/* disable SWO output on target */
	public static final String MONITOR_SWO_DISABLE_TARGET = "monitor SWO DisableTarget 0";//$NON-NLS-1$
	/* enable SWO output on target */
	private static final String MONITOR_SWO_ENABLE_TARGET = "monitor SWO EnableTarget %d %s 1 0";//$NON-NLS-1$
	/* start SWO output */
	private static final String MONITOR_SWO_START = "monitor SWO Start 0 %s"; //$NON-NLS-1$
	/**
	 * %d is filled with getSWOClockSpeed(); the reply is scanned for numeric tokens by
	 * getMONMaxSpeedDataQuery.
	 */
	private static final String MONITOR_SWO_GETMAXSPEED = "monitor SWO GetMaxSpeed %d"; //$NON-NLS-1$
	private static final String MONITOR_SWO_GETSPEEDINFO = "monitor SWO GetSpeedInfo"; //$NON-NLS-1$
	/* stop SWO output */
	public static final String MONITOR_SWO_STOP = "monitor SWO Stop"; //$NON-NLS-1$

	/**
	 * True from the moment Start is requested until Stop succeeds; it guards the start and stop
	 * commands and disables the divider combo.
	 */
	private boolean started;
	/**
	 * Parsed with Long.parseLong in several methods, so it only ever receives tokens that already
	 * parsed as a long.
	 */
	private String swoMaxSpeed = DEFAULT_PROBE_SWO_SPEED;
	private Label labelSWOSpeed;
	private Combo divider;
	/**
	 * Index into dividers, kept equal to the combo's selection index.
	 */
	private int dividerValue = 0;
	/**
	 * Divisors applied to swoMaxSpeed, e.g. a maximum of 6000000 with "10" selected requests
	 * 600000.
	 */
	private String[] dividers = new String[]{"1", "10", "100"};
	private ControlDecoration decorator;
	/**
	 * Set when the user picks a divider and cleared by startTimer after the target has been
	 * re-enabled at the new speed.
	 */
	protected boolean resetDivider = false;


	public JLinkSwvModel(ITraceService etbService) {
		super(etbService);
	}

	@Override
	protected void parse(byte[] data) throws Exception {
		// Buffer statistics are refreshed after every chunk the base class parses.
		super.parse(data);
		swoParser.updateFullBufferStatistic();
	}

	@Override
	public void dispose(final RequestMonitor rm) {
		if (started) {
			// Both commands travel as one CLI command separated by a newline, so a single
			// completion handler covers them.
			String commands = "monitor SWO Stop" + "\n" + MONITOR_SWO_DISABLE_TARGET; //$NON-NLS-1$
			this.fCommandControl.queueCommand(
					new CLICommand(this.fCommandControl.getContext(), commands),
					new ImmediateDataRequestMonitor<MIInfo>(null) {
						@Override
						protected void handleCompleted() {
							// rm completes once, through the base dispose, when SWO is stopped
							if (isSuccess()) {
								// On failure started stays true, but the base dispose still runs.
								started = false;
							}
							JLinkSwvModel.super.dispose(rm);
						}
					});
			return;
		}
		super.dispose(rm);
	}

	/**
	 * The query result is the last whitespace-separated token of any OOB record that parses as a
	 * long, or null when none does or the command fails. For a record such as "... 6000000 Hz",
	 * the result is "6000000".
	 */
	private Query<String> getMONMaxSpeedDataQuery(final String commands) {
		Query<String> query = new Query<String>() {

			@Override
			protected void execute(final DataRequestMonitor<String> rm) {
				fCommandControl.queueCommand(
					new CLICommand(fCommandControl.getContext(), commands),
					new DataRequestMonitor<MIInfo>(getExecutor(), null) {
						@Override
						protected void handleSuccess() {
							final MIInfo d = getData();
							// Cleared first so that null afterwards means no numeric token was
							// seen.
							rm.setData(null);
							for (final MIOOBRecord record : d.getMIOutput().getMIOOBRecords()) {
								String[] tokens = record.toString().split("\\s"); //$NON-NLS-1$
								for (final String token : tokens) {
									try {
										// Parsed only as a test; empty tokens produced by
										// consecutive whitespace throw and are skipped, and each
										// later number overwrites the earlier one.
										Long.parseLong(token.trim());
										rm.setData(token.trim());
									} catch (NumberFormatException e) {
										continue;
									}
								}
							}
							if (rm.getData() == null)
								Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", "Unable to retrive SWO clock speed from output '" + d + "'")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							rm.done();
						}

						@Override
						protected void handleFailure() {
							Reporter.log(getStatus());
							rm.setData(null);
							rm.done();
						}
					});
			}
		};
		return query;
	}

	/**
	 * Steps run in order and each query is awaited: disable, compute speed (which itself queries
	 * the probe), then enable. It returns true only if getMatchingSWOSpeed read a maximum speed
	 * (GOT_GOOD_BAUD) and the enable command reported true (GOT_PROBE).
	 */
	protected boolean initAbstractProbe() {

		Query<Boolean> disableQuery = getMONQuery(MONITOR_SWO_DISABLE_TARGET);
		// A null query skips the disable step.
		if (disableQuery != null) {
			getExecutor().execute(disableQuery);
			try {
				disableQuery.get();
			} catch (InterruptedException | ExecutionException e) {
				Reporter.log(e);
			}
		}

		String speed = getMatchingSWOSpeed();
		final Query<Boolean> query = getMONQuery(String.format(MONITOR_SWO_ENABLE_TARGET, getSWOClockSpeed(), speed));
		// The enable command runs on the executor while this thread configures or validates the
		// target side; its result is collected afterwards.
		getExecutor().execute(query);
		try {
			// With the preference set, the IDE configures the target for the chosen speed;
			// otherwise the speed is only checked by SwoConfig.validateBaud.
			if (getIDEOverwritesSWOSpeed()) {
				configureTargetForSwo(Integer.parseInt(speed));
			} else {
				SwoConfig config = new SwoConfig(this, Integer.parseInt(speed), core);
				config.validateBaud();
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		try {
			Boolean result = query.get();
			// All four states are added together, and only when the enable command reported true.
			if (result) {
				configState.add(ConfigurationState.GOT_PROBE);
				configState.add(ConfigurationState.GOT_CURRENT_DATA);
				configState.add(ConfigurationState.CONFIGURED_PROBE_SIDE);
				configState.add(ConfigurationState.CONFIGURED_TARGET_SIDE);
			}
		} catch (InterruptedException | ExecutionException e) {
			Reporter.log(e);
		}
		if (!configState.contains(ConfigurationState.GOT_GOOD_BAUD) ||
				!configState.contains(ConfigurationState.GOT_PROBE)) {
			return false;
		}
		return true;
	}

	/**
	 * Worked example: GetMaxSpeed gives 6000000 and divider "10" yields 600000. If GetSpeedInfo
	 * returns "60000000,8", the divider climbs from 8 until 60000000/div is no larger than 600000,
	 * stopping at 100, so "600000" is returned.
	 */
	private String getMatchingSWOSpeed() {
		final Query<String> querySpeed = getMONMaxSpeedDataQuery(String.format(MONITOR_SWO_GETMAXSPEED, getSWOClockSpeed()));
		getExecutor().execute(querySpeed);

		try {
			String result = querySpeed.get();
			if (result != null) {
				swoMaxSpeed = result;
				configState.add(ConfigurationState.GOT_GOOD_BAUD);
			}
		} catch (InterruptedException | ExecutionException e) {
			Reporter.log(e);
		}

		// If the query failed or found no number, the previous or default value is used.
		long frequency = Long.parseLong(swoMaxSpeed);
		int selectedDivider = 1;
		try {
			// A parse failure leaves the divider at 1.
			selectedDivider = Integer.parseInt(dividers[dividerValue]);
		} catch (NumberFormatException e) {
			Reporter.log(e);
		}
		String speed = Long.toString(frequency/selectedDivider);

		final Query<String> querySpeedInfo = getMONSpeedInfoDataQuery(String.format(MONITOR_SWO_GETSPEEDINFO));
		getExecutor().execute(querySpeedInfo);
		try {
			String infoSpeed = querySpeedInfo.get();
			// With no reply, or only one number, the divider search is skipped and the plain
			// divided speed is kept.
			String[] info = infoSpeed != null ? infoSpeed.split(",") : new String[0];
			if (info.length > 1) {
				long baseSpeed = Long.parseLong(info[0]);
				int minDivider = Integer.parseInt(info[1]);
				/* smallest divider whose resulting speed does not exceed the requested one */
				while (baseSpeed / minDivider > Long.parseLong(speed))
					minDivider++;
				speed = String.valueOf(baseSpeed/minDivider);
			}
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}

		return speed;
	}

	/**
	 * For each OOB record, the first and second runs of digits are joined as "base,divider". A
	 * later record containing digits overwrites an earlier result, and a record with a single
	 * number yields one value only.
	 */
	private Query<String> getMONSpeedInfoDataQuery(final String commands) {
		Query<String> query = new Query<String>() {

			@Override
			protected void execute(final DataRequestMonitor<String> rm) {
				fCommandControl.queueCommand(
					new CLICommand(fCommandControl.getContext(), commands),
					new DataRequestMonitor<MIInfo>(getExecutor(), null) {
						@Override
						protected void handleSuccess() {
							final MIInfo d = getData();
							rm.setData(null);
							for (final MIOOBRecord record : d.getMIOutput().getMIOOBRecords()) {
								Pattern pattern = Pattern.compile("\\d+");
								Matcher matcher = pattern.matcher(record.toString());
								if (matcher.find()) {
									rm.setData(matcher.group(0));
								}
								if (matcher.find()) {
									rm.setData(rm.getData() + "," + matcher.group(0));
								}
							}
							if (rm.getData() == null)
								Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", "Unable to retrive SWO base speed and minimum divider from output '" + d + "'")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							rm.done();
						}

						@Override
						protected void handleFailure() {
							Reporter.log(getStatus());
							rm.setData(null);
							rm.done();
						}
					});
			}
		};
		return query;
	}

	@Override
	public synchronized void startTimer(int rate, int displayRate, TimeUnit unit) {
		Query<Boolean> query = null;
		if (!started) {
			if (resetDivider) {
				long frequency = Long.parseLong(swoMaxSpeed);
				String speed = Long.toString(frequency/Integer.parseInt(dividers[dividerValue]));
				Query<Boolean> queryDisableEnable = getMONQuery(MONITOR_SWO_DISABLE_TARGET);
				Query<Boolean> queryEnable = getMONQuery(String.format(MONITOR_SWO_ENABLE_TARGET, getSWOClockSpeed(), speed));
				getExecutor().execute(queryDisableEnable);
				try {
					queryDisableEnable.get();
				} catch (InterruptedException | ExecutionException e) {
					Reporter.log(e);
				}
				getExecutor().execute(queryEnable);
				try {
					queryEnable.get();
				} catch (InterruptedException | ExecutionException e) {
					Reporter.log(e);
				}
				resetDivider = false;
			}
			long frequency = Long.parseLong(swoMaxSpeed);
			String speed = Long.toString(frequency/Integer.parseInt(dividers[dividerValue]));
			query = getMONQuery(String.format(MONITOR_SWO_START, speed));
		}
		// Set before Start is awaited, so it stays true even if Start fails.
		started = true;
		if (query != null) {
			getExecutor().execute(query);
			try {
				query.get();
			} catch (InterruptedException | ExecutionException e) {
				Reporter.log(e);
			}
		}
		super.startTimer(rate, displayRate, unit);
	}

	@Override
	public synchronized boolean enableComponent(SwvComponent component, boolean enable) {
		boolean result = super.enableComponent(component, enable);
		if (!enable) {
			if (started && getActiveComponents().isEmpty()) {
				Query<Boolean> query = null;
				if (started) {
					query = getMONQuery(MONITOR_SWO_STOP);
				}
				started = false;
				if (query != null) {
					getExecutor().execute(query);
					try {
						query.get();
					} catch (InterruptedException | ExecutionException e) {
						Reporter.log(e);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Widgets are built only when the speed label is missing or disposed, after removing all
	 * existing children of parent. Later calls just refresh the label and set whether the divider
	 * can be changed.
	 */
	public boolean updateConfigOptions(Composite parent,
			FormToolkit toolkit) {
		if ((labelSWOSpeed == null) || labelSWOSpeed.isDisposed()) {
			for (final Control child : parent.getChildren()) {
				child.dispose();
			}
			toolkit.createLabel(parent, "SWO Probe Speed:"); //$NON-NLS-1$
			labelSWOSpeed = toolkit.createLabel(parent, ""); //$NON-NLS-1$
			toolkit.createLabel(parent, "SWO Probe Clock Divider:");
			divider = new Combo(parent, SWT.READ_ONLY);
			divider.setItems(dividers);
			divider.select(dividerValue);
			divider.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The divider takes effect at the next startTimer, through resetDivider.
					dividerValue = divider.getSelectionIndex();
					resetDivider = true;
					updateSWOClockLabel();
				}
			});
			// The hint is shown and the combo disabled while started, matching the check below.
			decorator = new ControlDecoration(divider, SWT.RIGHT);
			decorator.setDescriptionText("Changing SWO clock frequency is only allowed when all SWO views are stopped");
			FieldDecorationRegistry registry = FieldDecorationRegistry.getDefault();
			Image image = registry.getFieldDecoration(FieldDecorationRegistry.DEC_CONTENT_PROPOSAL).getImage();
			decorator.setImage(image);
		}
		// The label stays empty until a probe-reported speed replaces the default.
		if (!DEFAULT_PROBE_SWO_SPEED.equals(swoMaxSpeed)) {
			updateSWOClockLabel();
		}
		if (started) {
			decorator.show();;
		} else {
			decorator.hide();;
		}
		divider.setEnabled(!started);
		return true;
	}

	/**
	 * Shows swoMaxSpeed divided by the selected divider in SI units. labelSWOSpeed must already
	 * exist, which updateConfigOptions ensures before any caller here runs. The parent is laid out
	 * again so the new text fits.
	 */
	private void updateSWOClockLabel() {
		long frequency = Long.parseLong(swoMaxSpeed);
		String speed = Long.toString(frequency/Integer.parseInt(dividers[dividerValue]));
		labelSWOSpeed.setText(SiFormatter.numberToSiScale(Double.parseDouble(speed), "Hz")); //$NON-NLS-1$
		labelSWOSpeed.update();
		labelSWOSpeed.getParent().layout(true);
	}

	public void updateStats(long full, long lost, long partial, long empty, long fullAnalog, long emptyAnalog) {
		/* statistics are not used */
	}


	/**
	 * Always true.
	 */
	public boolean getSwoIDEConfig() {
		return true;
	}


	/**
	 * Read from the plugin preference store; an unset key reads as false, so by default
	 * initAbstractProbe only validates the baud rate.
	 */
	public boolean getIDEOverwritesSWOSpeed() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean toggleState = store.getBoolean("swo.ide.config.segger"); //$NON-NLS-1$
		return toggleState;
	}


	/**
	 * Writes the same preference read by getIDEOverwritesSWOSpeed.
	 */
	public void setSwoIDEConfig(boolean selection) {
		setIDEOverwritesSWOSpeed(selection);
	}


	public void setIDEOverwritesSWOSpeed(boolean selection) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("swo.ide.config.segger", selection); //$NON-NLS-1$
	}

	/**
	 * The checkbox starts from the stored preference; changing it does not write the preference
	 * here.
	 */
	public Button getSWOConfigCheckBox(Composite container) {
		Button swoConfiguredByIDEButton = new Button(container,SWT.CHECK);
		swoConfiguredByIDEButton.setText(Messages.JLink_SWOConfig_1);
		swoConfiguredByIDEButton.setToolTipText(Messages.JLink_SWOConfig_2);
		swoConfiguredByIDEButton.setSelection(getIDEOverwritesSWOSpeed());
		return swoConfiguredByIDEButton;
	}
}
