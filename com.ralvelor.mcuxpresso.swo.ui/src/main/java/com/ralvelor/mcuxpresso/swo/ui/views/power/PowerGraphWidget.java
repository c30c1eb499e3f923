/*
 * Hosts the power graph: a custom XY graph with a custom X axis, a three-cell status line, a
 * two-cell summary status line, the power toolbar and mouse-wheel navigation. Samples are plotted
 * through the custom axis, whose time zero moves with each plotted sample. A change to the X-axis
 * range does not update the summary at once. It stores a pending job, and a timer checks every 500
 * ms, takes the latest job and hands it to a single-thread executor. That executor computes the
 * summary strings off the UI thread and posts the label updates back to it. As a result, a burst
 * of range changes collapses into at most one summary update per period, and dispose stops the
 * timer and executor before the base widget is torn down.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.LightweightNebulaSample;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.swo.ui.Activator;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider;
import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.IAxisListener;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class PowerGraphWidget extends GraphWidget
{
	/**
	 * The array length sets the number of cells; index 0 holds t0 and the latest time, 1 holds X
	 * and 2 holds Y.
	 */
	protected static final int[] STATUS_LINE_SIZES = new int[] { -1, -1, -1 };	// t0 label, x label, y label
	protected static final int[] SUMMARY_STATUS_LINE_SIZES = new int[] { -1, -1}; // plotted data, average
	
	/**
	 * The summary IDs start at 100 so they never collide with main status line indices 0 to 2 in
	 * updateLabel.
	 */
	public static final int SUMMARY_STATUS_LINE_BASE_ID = 100;
	public static final int SUMMARY_STATUS_LINE_AVG_INFO = SUMMARY_STATUS_LINE_BASE_ID;
	public static final int SUMMARY_STATUS_LINE_AVG_POWER_INFO = SUMMARY_STATUS_LINE_BASE_ID + 1;
	
	private static final int STATUS_LINE_UPDATE_PERIOD_MS = 500;
	/** Status line used to display averaged info from visible plot area */
	private StatusLine summaryStatusLine;

	/** Helper for dealing with zoom and pan on mouse scroll in this graph **/
	private ZoomPanNavigation zoomPanNavigation;
	
	/**
	 * A single thread, so summary computations never overlap one another.
	 */
	private ExecutorService statusLineUpdateExecutor;
	private Timer statusLineUpdateTimer;
	private TimerTask statusLineUpdateTimerTask;
	/**
	 * The pending summary job, read and written only while holding the statusLineUpdateTimer
	 * monitor; a newer job overwrites an older one that has not yet run.
	 */
	private Runnable statusLineUpdateJob;
	/**
	 * Set through setTimestamp and used only by getLatestTime while the plot is playing.
	 */
	private double latestTimestamp = 0;

	protected class ZoomPanNavigation implements MouseWheelListener, KeyListener
	{
		/**
		 * armed is set between Alt press and release; combinationUsed is set when a wheel event
		 * happens while armed.
		 */
		private boolean menuKeyArmed = false;
		private boolean menuKeyCombinationUsed = false;

		ZoomPanNavigation() {
		}

		void register(Canvas canvas)
		{
			// Mouse wheel zooms horizontally, pans with ctrl/command and zooms vertically with alt
			canvas.addMouseWheelListener(this);
			// On Windows, releasing the Alt key after using it in a wheel combination would activate the menu.
			// A key press arms a flag, a wheel event while armed marks the combination as used
			// and the following key release is then consumed.
			if (Utils.isWindows()) {
				canvas.addKeyListener(this);
			}
		}

		/**
		 * @see org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events.KeyEvent)
		 */
		@Override
		public void keyPressed(KeyEvent e)
		{
			if ((e.keyCode & SWT.ALT) != 0) {
					menuKeyArmed = true;
			}
		}

		/**
		 * @see org.eclipse.swt.events.KeyListener#keyReleased(org.eclipse.swt.events.KeyEvent)
		 */
		@Override
		public void keyReleased(KeyEvent e)
		{
			if ((e.keyCode& SWT.ALT) != 0) {
				// Cancelling the release event stops the menu from being activated after an
				// Alt+wheel gesture; plain Alt presses still pass through.
				if (menuKeyCombinationUsed) {
					e.doit = false;
					menuKeyCombinationUsed = false;
				}
				menuKeyArmed = false;
			}	
		}

		/**
		 * @see org.eclipse.swt.events.MouseWheelListener#mouseScrolled(org.eclipse.swt.events.MouseEvent)
		 */
		@Override
		public void mouseScrolled(MouseEvent e)
		{
			// Wheel input is ignored while the toolbar is disabled, which keeps navigation in step
			// with the toolbar's availability.
			if (!getToolbar().isEnabled()) {
				return;
			}
			// MOD1 pans. The step is count*0.1/3, so a count of 3 pans by 0.1 and a count of -3
			// pans by -0.1.
			if ((e.stateMask & SWT.MOD1) != 0) {
				CustomPowerXAxis axis = (CustomPowerXAxis) xyGraph.getPrimaryXAxis();
				updateZoomItemSelection(ZoomType.PANNING);
				if (axis != null) {
					axis.panLeftRight(((double) e.count * 0.1) / 3.0);
				}
			} else if ((e.stateMask & SWT.MOD3) != 0) {
				// The sign of the wheel count picks which toolbar mode is shown as selected; the
				// zoom call itself uses the signed factor.
				if (e.count < 0)
					updateZoomItemSelection(ZoomType.ZOOM_OUT_VERTICALLY);
				else
					updateZoomItemSelection(ZoomType.ZOOM_IN_VERTICALLY);
				// With horizontal set to false and vertical set to true, only the Y range changes,
				// centered on the pointer position.
				xyGraph.getPlotArea().zoomInOut(false, true, e.x, e.y, ((double) e.count * 0.1) / 3.0);
			} else {
				if (e.count < 0)
					updateZoomItemSelection(ZoomType.ZOOM_OUT_HORIZONTALLY);
				else
					updateZoomItemSelection(ZoomType.ZOOM_IN_HORIZONTALLY);
				// A plain wheel zooms only the X range, with the same count-derived factor.
				xyGraph.getPlotArea().zoomInOut(true, false, e.x, e.y, ((double) e.count * 0.1) / 3.0);
			}
			if (menuKeyArmed) {
				// Zoom done, set flag that we used the menuKeyEvent in a combination
				menuKeyCombinationUsed = true;
			}
		}
	}

	/**
	 * Adds an auto-scale-performed notification to the standard axis listener.
	 */
	public interface ICustomAxisListener extends IAxisListener
	{
		void axisAutoScalePerformed(Axis axis);
	}

	public PowerGraphWidget(Composite parent, int style)
	{
		super(parent, style);
		statusLineUpdateExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, "power-graph-status-line-update-thread")); //$NON-NLS-1$
		statusLineUpdateTimer = new Timer();
		// Takes the pending job and clears it under the lock, so each stored job is submitted at
		// most once and the submit runs outside the lock.
		statusLineUpdateTimerTask = new TimerTask() {
			@Override
			public void run() {
				Runnable toRun = null;
				synchronized (statusLineUpdateTimer) {
					toRun = statusLineUpdateJob;
					statusLineUpdateJob = null;
				}
				if (toRun != null) { 
					statusLineUpdateExecutor.submit(toRun);
				}
			}
		};
		// Starts at once and repeats every STATUS_LINE_UPDATE_PERIOD_MS, so a range change waits
		// at most about 500 ms before its summary is computed.
		statusLineUpdateTimer.schedule(statusLineUpdateTimerTask, 0, STATUS_LINE_UPDATE_PERIOD_MS);

		statusLineCallBack = new StatusLine.IStatusLineCallBack() {
			@Override
			public void updateXLabel(String text) {
				updateXLabel(text, false);
			}

			@Override 
			public void updateXLabel(String text, boolean greyedOut) {
				statusLine.setText(1, text, greyedOut);
			}

			@Override
			public void updateYLabel(String text) {
				updateYLabel(text, false);
			}

			@Override
			public void updateYLabel(String text, boolean greyedOut) {
				statusLine.setText(2, text, greyedOut);
			}

			@Override
			public void updateLabel(int id, String text) {
				updateLabel(id, text, false, false);
			}

			@Override
			public void updateLabel(int id, String text, boolean greyedOut) {
				updateLabel(id, text, greyedOut, false);
			}
			
			@Override
			public void updateLabel(int id, String text, boolean greyedOut, boolean selected) {
				// This check guards every ID, including the main status line cells, so after the
				// summary line is disposed no label updates at all.
				if (summaryStatusLine.isDisposed()) {
					return;
				}
				// Maps the summary IDs to cells 0 and 1 of the summary line, and IDs 0 to 2 to the
				// same cells of the main line; any other ID is ignored.
				if (SUMMARY_STATUS_LINE_AVG_INFO == id) {
					summaryStatusLine.setText(0, text, greyedOut, selected);
				} else if (SUMMARY_STATUS_LINE_AVG_POWER_INFO == id) {
					summaryStatusLine.setText(1, text, greyedOut, selected);
				} else if (1 == id) {
					statusLine.setText(1, text, greyedOut, selected);
				} else if (2 == id) {
					statusLine.setText(2, text, greyedOut, selected);
				} else if (0 == id) {
					statusLine.setText(0, text, greyedOut, selected);
				}
			}
			
			// Resets X and Y to their greyed default texts.
			public void clearLabels() {
				updateXLabel(Messages.CustomPowerPlotArea_StatusXDefault, true);
				updateYLabel(Messages.CustomPowerPlotArea_StatusYDefault, true);
			}
		};
	};

	@Override
	protected void createStatusLine(Composite parent)
	{
		// Both lines are created on the same parent, the main line before the summary line.
		statusLine = new StatusLine(parent, STATUS_LINE_SIZES.length, STATUS_LINE_SIZES, SWT.CENTER);
		summaryStatusLine = new StatusLine(parent, SUMMARY_STATUS_LINE_SIZES.length, SUMMARY_STATUS_LINE_SIZES, SWT.CENTER);
		Label AvgPowerInfo = summaryStatusLine.getLabel(1);
		if (AvgPowerInfo != null) {
			AvgPowerInfo.setData(Activator.SWTBOT_DEFAULT_KEY,"energy.avgEnergyInfo"); //$NON-NLS-1$ this is ID for SWTBOT tests, not label
		}
		Label AvgPlottedInfo = summaryStatusLine.getLabel(0);
		if (AvgPlottedInfo != null) {
			AvgPlottedInfo.setData(Activator.SWTBOT_DEFAULT_KEY,"energy.avgPlottedInfo"); //$NON-NLS-1$ this is ID for SWTBOT tests, not label
		}
	}

	@Override
	protected void addToolBar(Composite parent)
	{	
		graphToolbar = new PowerGraphToolbar(parent);
	}

	@Override
	public void createXYGraph()
	{
		// create a new XY Graph.
		LightweightSystem lws = new LightweightSystem(canvas);

		// The graph receives the callback so its plot area can write coordinates into the status
		// lines.
		xyGraph = new CustomPowerXYGraph(statusLineCallBack);
		xyGraph.setShowLegend(false);
		// Use 'Panning' as initial zoom type
		xyGraph.setZoomType(ZoomType.PANNING);
		// The X axis omits its max label; the Y axis shows both min and max labels.
		xyGraph.getPrimaryXAxis().setShowMaxLabel(false);

		setXYGraphBackgroundColor();
		setPlotAreaBackgroundColor();
		setPrimaryXAxis();
		setPrimaryYAxis();

		lws.setContents(xyGraph);

		// Connect toolbar after the graph is created
		graphToolbar.connectToGraph(this);
		// Matches the toolbar state to the PANNING zoom type set above and to the legend being
		// shown.
		graphToolbar.panningItem.setSelection(true); //Default initial selection is panning
		graphToolbar.showLegendItem.setSelection(true);
		xyGraph.setShowLegend(true);
		addTimeZeroLabel();

		zoomPanNavigation = new ZoomPanNavigation();
		// Needs the canvas and graph from this method, so navigation is registered last.
		zoomPanNavigation.register(getCanvas());
	}

	@Override
	protected void setPrimaryXAxis()
	{
		Axis primaryXAxis = xyGraph.getPrimaryXAxis();

		primaryXAxis.setTitle("");
		primaryXAxis.setDashGridLine(false);
		primaryXAxis.setForegroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.axisColor")); //$NON-NLS-1$ 
		primaryXAxis.setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$ 
		primaryXAxis.setMinorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$ 
		primaryXAxis.setAutoScale(true);
		// A threshold of 0 means the X auto-scale range is not padded outward.
		primaryXAxis.setAutoScaleThreshold(0.0);
		primaryXAxis.setVisible(true);
		primaryXAxis.addListener(new ICustomAxisListener() {
			@Override
			public void axisAutoScalePerformed(Axis axis) {
			}

			@Override
			public void axisAutoScaleChanged(Axis axis, boolean oldValue, boolean newValue) {
			}

			@Override
			public void axisLogScaleChanged(Axis axis, boolean oldValue, boolean newValue) {
			}

			@Override
			public void axisTitleChanged(Axis axis, String oldTitle, String newTitle) {
			}

			@Override
			public void axisRangeChanged(Axis axis, Range old_range, Range new_range) {
				// The display is captured here because the job later runs on the executor thread,
				// where it cannot be looked up this way.
				Display display = Display.getCurrent();
				CustomPowerPlotArea plotArea = (CustomPowerPlotArea) xyGraph.getPlotArea();
				// Only the most recent range change is kept; older pending summaries are dropped.
				synchronized (statusLineUpdateTimer) {
					statusLineUpdateJob = () -> {
						if (display.isDisposed()) {
							return;
						}
						// Both summaries are computed on the executor thread; only the label
						// writes are posted back to the UI thread.
						String summaryInfo = plotArea.getAllSummaryInfo();
						String powerSummaryInfo = plotArea.getAllPowerSummaryInfo();
						display.asyncExec(() -> {
							// An empty summary shows the greyed default text instead of a blank
							// cell.
							if (summaryInfo.isEmpty()) {
								statusLineCallBack.updateLabel(SUMMARY_STATUS_LINE_AVG_INFO, Messages.CustomPowerPlotArea_StatusAvg, true);
							} else {
								statusLineCallBack.updateLabel(SUMMARY_STATUS_LINE_AVG_INFO, summaryInfo);
							}
							if (powerSummaryInfo.isEmpty()) {
								statusLineCallBack.updateLabel(SUMMARY_STATUS_LINE_AVG_POWER_INFO, Messages.CustomPowerPlotArea_StatusPowerAvg, true);
							} else {
								statusLineCallBack.updateLabel(SUMMARY_STATUS_LINE_AVG_POWER_INFO, powerSummaryInfo);
							}
						});
					};
				}
			}

			@Override
			public void axisRevalidated(Axis axis) {
			}

			@Override
			public void axisForegroundColorChanged(Axis axis, Color oldColor, Color newColor) {
			}
		});
	}

	@Override
	protected void setPrimaryYAxis()
	{
		Axis primaryYAxis = xyGraph.getPrimaryYAxis();

		primaryYAxis.setTitle("");

		primaryYAxis.setDashGridLine(true);
		primaryYAxis.setShowMajorGrid(true);
		primaryYAxis.setShowMinorGrid(true);
		primaryYAxis.setForegroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.axisColor")); //$NON-NLS-1$ 
		primaryYAxis.setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$ 
		primaryYAxis.setMinorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$ 
		primaryYAxis.setVisible(true);
		primaryYAxis.setShowMaxLabel(true);
		primaryYAxis.setShowMinLabel(true);

		primaryYAxis.setAutoScale(true);
		primaryYAxis.setAutoScaleThreshold(1e-2); // use 1% of max/min to round up
	}

	@Override
	public void plotSample(double seconds, double value, double min, double max, CircularBufferDataProvider traceDataProvider)
	{
		// Every plotted sample moves the axis time zero to that sample's time.
		setT0(seconds);
		// Cols: x, y, yErrorPlus, yErrorMinus, xErrorPlus, xErrorMinus
		traceDataProvider.addSample(new LightweightNebulaSample(seconds, value, max - value, value - min, 0, 0));
	}

	@Override
	public void plotSamples(double[] timestamps, double[] values, CircularBufferDataProvider traceDataProvider)
	{
		// Time zero follows the first timestamp of the batch, so the array must be non-empty.
		setT0(timestamps[0]);
		super.plotSamples(timestamps, values, traceDataProvider);
	}

	private void setT0(double t0)
	{
		((CustomPowerXAxis) xyGraph.getPrimaryXAxis()).setT0(t0);
	}

	/**
	 * @return string representation of timestamp zero
	 */
	protected String getTimeZero()
	{
		return ((CustomPowerXAxis) xyGraph.getPrimaryXAxis()).getTimeZero();
	}

	protected void setTimeZeroLabel(boolean isPlotPlaying)
	{
		if (statusLine != null && !statusLine.isDisposed()) {
			statusLine.setText(0, "t0 = " + getTimeZero() + ", " + Messages.PowerGraphWidget_0 + getLatestTime( isPlotPlaying)); //$NON-NLS-1$
		}
	}

	private String getLatestTime(boolean isPlotPlaying) {
		double timestamp = ((CustomPowerXAxis) xyGraph.getPrimaryXAxis()).getLatestTimeVal();
		// while playing, use the later of the axis timestamp and the passed timestamp
		if (isPlotPlaying) {
			// Uses the later value. For example, an axis value of 2.0 and a stored 2.5 yield 2.5;
			// when not playing, only the axis value counts.
			timestamp = timestamp > latestTimestamp ? timestamp : latestTimestamp;
		}
		return ((CustomPowerXAxis) xyGraph.getPrimaryXAxis()).formatTimestamp(timestamp);
	}

	public void setDefaultAxisRange()
	{
		// Every axis, X and Y, is set to 0 to 100.
		for (Axis axis : xyGraph.getAxisList()) {
			axis.setRange(0, 100);
		}
	}

	@Override
	protected Trace createNewTrace(String name, Axis xAxis, Axis yAxis, IDataProvider dataProvider)
	{
		return new PowerTrace(name, xAxis, yAxis, dataProvider);
	}

	public StatusLine.IStatusLineCallBack getStatusLineCallBack() {
		return statusLineCallBack;
	}

	@Override
	public void dispose() {
		// The timer is stopped first so no new job is submitted to an executor that is shutting
		// down. The executor then gets up to 3 seconds to finish before being forced.
		statusLineUpdateTimerTask.cancel();
		statusLineUpdateTimer.cancel();
		statusLineUpdateExecutor.shutdown();
		try {
			if (!statusLineUpdateExecutor.awaitTermination(3, TimeUnit.SECONDS)) {
				statusLineUpdateExecutor.shutdownNow();
			}
		} catch (InterruptedException e) {}
		// Clears the pending job and executor reference before the base widget is disposed.
		statusLineUpdateJob = null;
		statusLineUpdateExecutor = null;
		super.dispose();
	}

	public void setTimestamp(double time) {
		// Read by getLatestTime only when setTimeZeroLabel is called with isPlotPlaying set to
		// true.
		latestTimestamp = time;
	}

	public void setLastTimestamp(double time) {
		((CustomPowerXAxis) xyGraph.getPrimaryXAxis()).setLastTimestamp(time);
	}
}
