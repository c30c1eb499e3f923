/*
 * Shows interrupt trace data from an SwvInterruptModel in a chart drawn inside an embedded
 * browser, and drives the chart by running JavaScript functions in the page. Notifications from
 * the attached model request a display update. updateDisplay then calls insertData, which, when
 * the last sample has changed, runs updateChart on the UI thread to slide the visible x range.
 * setInput swaps the model, clears the graph browser's ticks-per-ns flag and, for a null model,
 * collapses the range. setScale switches the chart between linear, logarithmic and sequential
 * views.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.PacketConsumerView;

import java.util.Observable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class InterruptTrace extends PacketConsumerView {

	/** SWV ITM Interrupt plot ID. */
	@SuppressWarnings("nls")
	public static final String ID = "com.ralvelor.mcuxpresso.swo.ui.views.interrupttrace"; //$NON-NLS-1$

	private final Browser browser = null;
	private SwvInterruptModel model = null;
	private DygraphGraphBrowser graphBrowser;
	/**
	 * End tick of the last sample the range was moved to; insertData compares against it so that
	 * an unchanged model does not cause another script call.
	 */
	private long lastPlottedTime;

	@Override
	public void update(Observable o, Object arg) {
		// Only notifications from the model currently attached cause a redraw; events from any
		// other observable are ignored.
		if (o == model) {
			requestDisplayUpdate();
		}
	}

	@Override
	public void setFocus() {
	}

	public boolean isAvailable() {
		return true;
	}

	@Override
	protected Class<? extends ISwvPacketConsumer> getModelClass() {
		return SwvInterruptModel.class;
	}

	@Override
	protected void setInput(ISwvPacketConsumer model) {
		// Passing the same model again does nothing, so the ticks flag is not reset without need.
		if (this.model != model) {
			this.model = (SwvInterruptModel) model;
			resetNeedTicksFlag();

			if (model == null) {
				clearGraph();
			}
		}

	}

	private void clearGraph() {
		// syncExec blocks the caller until the UI thread has run the script, because SWT widgets
		// may only be touched on that thread.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				// The script only runs once the page is loaded and the browser widget is still
				// alive.
				if (graphBrowser != null && graphBrowser.isLoaded() && graphBrowser.getBrowser() != null
						&& !graphBrowser.getBrowser().isDisposed()) {
					Browser browser = graphBrowser.getBrowser();
					// Shrinks the x axis to 0..1 so the previous model's data is no longer in
					// view.
					browser.execute("setXRange(0 ,1);"); //$NON-NLS-1$
				}
			}
		});

	}

	private void resetNeedTicksFlag() {
		if (graphBrowser == null)
			return;

		graphBrowser.setFlagSetTicksPerNs(false);
	}

	@Override
	public ISwvPacketConsumer getInput() {
		return model;
	}

	@Override
	public void createPartControlBody(Composite parent) {
		final IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
		helpSystem.setHelp(parent, "com.ralvelor.lpcxpresso.swotrace.docs.swo_int_trace_view"); //$NON-NLS-1$

		createViewerPane(parent);
	}

	private Composite createViewerPane(Composite parent) {
		Composite viewParent = new Composite(parent, SWT.NONE);

		// Just 1 child -> fill the parent
		viewParent.setLayout(new FillLayout());
		graphBrowser = new DygraphGraphBrowser(viewParent, this);

		return viewParent;
	}

	public void insertData() {
		// Skips the redraw when there is no model or plot data, or when the last sample's start
		// tick equals lastPlottedTime.
		if (model == null || model.getPlotData() == null || lastPlottedTime == model.getPlotData().getLastTime().getTicks())
			return;

		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				updateChart();
			}
		});

	}

	private void updateChart() {

		if (graphBrowser == null || !graphBrowser.isLoaded() || graphBrowser.getBrowser() == null
				|| graphBrowser.getBrowser().isDisposed())
			return;

		final Browser browser = graphBrowser.getBrowser();

		/*
		 * Just change the range
		 */
		long lastTime = model.getPlotData().getLastTime().getTicksEnd();
		// Shows a window of 1,000,000 ticks ending at the last sample's end. For example, lastTime
		// 5,200,000 gives fromTime 4,200,000, but if the first sample starts at 4,500,000 the
		// range starts there instead.
		long fromTime = lastTime - 1000000;

		long firstTime = model.getPlotData().getFirstTime().getTicks();
		fromTime = fromTime < firstTime ? firstTime : fromTime; //limit the minimum

		// With the numbers above this runs "setXRange(4500000,5200000);" in the page.
		browser.execute("setXRange(" + fromTime
				+ ","
				+ lastTime
				+ ");");

		if (model.getPlotData().getLastTime() != null) {
			lastPlottedTime = model.getPlotData().getLastTime().getTicksEnd();
		}

	}

	public void setScale(String scale) {
		final Browser browser = graphBrowser == null ? null : graphBrowser.getBrowser();
		// A null or empty scale, or a missing or disposed browser, does nothing; names other than
		// the three below are ignored too.
		if (scale == null || scale.isEmpty() || browser == null || browser.isDisposed()) {
			return;
		}
		if ("timeLinear".equals(scale)) {
			browser.execute("setViewLinear()");
		} else if ("timeLog".equals(scale)) {
			browser.execute("setViewLog()");
		} else if ("sequence".equals(scale)) {
			browser.execute("setViewSequential()");
		}
	}

	@Override
	protected void updateDisplay() {
		insertData();
	}

	public DygraphGraphBrowser getGraphBrowser() {
		return graphBrowser;
	}

	public void setTableToGraphScale() {
		if (browser == null ||
				browser.isDisposed()) {
			return;
		}
	}

	@Override
	public void save() {
		if (graphBrowser != null) {
			saveImage(graphBrowser.getBrowser());
		}
	}
}
