/*
 * Opens the average settings dialog without blocking, changes the first resistor combo and presses
 * OK. It then checks the sense resistors of two sources and the sample limit. It also checks that
 * a measurement cycle was tried, which shows up as the failure message an observer catches because
 * no probe is attached.
 */
package com.ralvelor.mcuxpresso.power.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.LinkServerCurrentData;
import com.ralvelor.mcuxpresso.power.core.model.AbstractMeasurementSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The average settings dialog applies the hardware settings and starts cycling.
 */
class AverageSettingsDialogTest {

	/**
	 * Walks the widget tree depth-first in child order, so the list keeps layout order and index 0
	 * is the first combo shown.
	 */
	private static void findCombos(Composite parent, java.util.List<Combo> found) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Combo) {
				found.add((Combo) c);
			} else if (c instanceof Composite) {
				findCombos((Composite) c, found);
			}
		}
	}

	@Test
	void startAppliesResistorsAndStartsCyclingBeforeAnySourceIsConfigured() throws Exception {
		LinkServerCurrentData data = new LinkServerCurrentData();
		CountDownLatch cycleTried = new CountDownLatch(1);
		// Counts down only on the cycle failure message, so the await below passes once a cycle
		// has been tried.
		data.addObserver((o, arg) -> {
			if (arg == AbstractCurrentData.CurrentMessage.INIT_FAILED_IN_CYCLE) {
				cycleTried.countDown();
			}
		});
		Shell shell = new Shell(Display.getDefault());
		AverageSettingsDialog dialog = new AverageSettingsDialog(shell, data);
		// Without this, open would run the event loop until the dialog closed and the test would
		// never reach its checks.
		dialog.setBlockOnOpen(false);
		dialog.open();
		java.util.List<Combo> combos = new java.util.ArrayList<Combo>();
		findCombos(dialog.getShell(), combos);
		assertEquals(2, combos.size()); // target and shield resistors: no circuit choice without an LPC5411x part
		combos.get(0).setText("4.7");

		dialog.okPressed();

		assertEquals(4.7, ((AbstractMeasurementSource) data.getSources()[1]).getSenseResistor());
		assertEquals(10.0, ((AbstractMeasurementSource) data.getSources()[2]).getSenseResistor());
		assertEquals(200000, data.getMaxSamples());
		// no probe is attached here: the cycle reports it
		assertTrue(cycleTried.await(10, TimeUnit.SECONDS));
		shell.dispose();
	}
}
