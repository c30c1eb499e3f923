/*
 * Plots power and power-consumption samples from an SwvPowerModel queue on a Nebula XY graph, and
 * asks a DataReader to reload data at a coarser or finer step as the user zooms or pans.
 * updateDisplay drains the model's queue on the UI thread, fills in base and period once, creates
 * the traces on the first sample and pushes values into circular-buffer providers. Axis range
 * changes only store one pending job. A Timer hands the newest job every 300 ms to a single-thread
 * executor, which picks zoomIn, zoomOut, loadRange or a new resolution. The step between loaded
 * samples is always base raised to zoomResolution, and resetTracesRequired makes the next
 * updateDisplay clear and restyle the traces.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomPlotArea;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.LightweightNebulaSample;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractPlotTab;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.swo.core.model.power.DataReader;
import com.ralvelor.mcuxpresso.swo.core.model.power.PowerAverageSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.PowerConsumptionAverageSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.PowerConsumptionSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.PowerSample;
import com.ralvelor.mcuxpresso.swo.core.model.power.SourceManager;
import com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel;
import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;

import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBuffer;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.ISample;
import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;
import org.eclipse.nebula.visualization.xygraph.figures.Trace.ErrorBarType;
import org.eclipse.nebula.visualization.xygraph.figures.Trace.PointStyle;
import org.eclipse.nebula.visualization.xygraph.figures.Trace.TraceType;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Graph plot for power data
 */
public class PowerPlotTab extends NXPAbstractPlotTab {
	protected static final int NUM_TRACES = 1;
	protected static final int NUM_POWER_TRACES = 1;
	/**
	 * Capacity of each provider, and the sample count that the zoom methods compare against when
	 * they pick a new step exponent.
	 */
	private static final int BUFFER_SIZE = 10_000;
	/**
	 * Set by setSampleTimeIncrement to 1,000,000 divided by the given frequency (1000 gives
	 * 1000.0); resetTraces multiplies it by the current step.
	 */
	private double sampleTimeIncrement;
	/**
	 * Buffer that stores every added sample as a LightweightNebulaSample.
	 */
	private static class CustomCircularBuffer extends CircularBuffer<ISample> {

		public CustomCircularBuffer(int bufferSize) {
			super(bufferSize);
		}
		
		@Override
		public synchronized boolean add(ISample element) {
			// Any other ISample is copied into a LightweightNebulaSample with its x, y and four
			// error values; a null element matches neither branch, so nothing is stored and false
			// is returned.
			ISample lightweightSample = null;
			if (element instanceof LightweightNebulaSample) {
				lightweightSample = element;
					
			} else if (element instanceof ISample) {
				lightweightSample = new LightweightNebulaSample(element.getXValue(), element.getYValue(),
						element.getYPlusError(), element.getYMinusError(), element.getXPlusError(), element.getXMinusError());
			}
			if (lightweightSample != null) {
				return super.add(lightweightSample);
			}
			return false;
		}
		
	}

	/**
	 * Passed to setTimeZeroLabel on each display update and changed only by doPlay.
	 */
	private boolean isPlotPlaying = false;
	/**
	 * Set from the executor thread and the UI thread, and cleared by resetTraces when
	 * updateDisplay next finds it set.
	 */
	private AtomicBoolean resetTracesRequired = new AtomicBoolean();
	private PowerGraphWidget powerGraphWidget;
	private StatusLine.IStatusLineCallBack statusLineCallback;
	
	protected CircularBufferDataProvider[] providers;
	protected CircularBufferDataProvider[] instantPowerProviders;
	protected PowerTrace[] traces;
	protected PowerTrace[] instantPowerTraces;

	private SwvPowerModel model;
	/**
	 * Provider whose inherited traceData field is replaced by reflection with a
	 * CustomCircularBuffer, so each sample added through it is stored in the lightweight form; if
	 * the reflection fails, the error is logged and the superclass buffer stays.
	 */
	private static class CustomCircularBufferDataProvider extends CircularBufferDataProvider {

		public CustomCircularBufferDataProvider(boolean chronological) {
			super(chronological);
			try {
				Field traceData = this.getClass().getSuperclass().getDeclaredField("traceData");
				traceData.setAccessible(true);
				traceData.set(this, new CustomCircularBuffer(100));
			} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
				Reporter.log(e);
			}
		}

	}

	/**
	 * An empty unit string means the unit is not chosen yet; updateDisplay fills each one from the
	 * first nonzero value of its kind, and doClear empties them again.
	 */
	private String powerConsumptionSiPrefix = "";
	private String siPrefix = "";
	private String unit = "";
	private String powerConsumptionUnit = "";
	private SourceManager sourceManager;
	
	/**
	 * Both are exponents of base; resolution follows the data reader, and zoomResolution is the
	 * one used for zoom reloads, so they differ while zoomed in or out.
	 */
	private int resolution = 0;
	private int zoomResolution = 0;
	
	/**
	 * -1 marks a value not yet read from the data reader; init fills both, and doClear resets them
	 * to -1.
	 */
	private int base = -1;
	private int period = -1;
	
	private DataReader dataReader;
	
	private ExecutorService rangeUpdateExecutor;
	private Timer rangeUpdateTimer;
	private TimerTask rangeUpdateTimerTask;
	/**
	 * Newest pending range job. It is read and written only while holding the rangeUpdateTimer
	 * lock.
	 */
	private Runnable rangeUpdateJob;
	
	
	public PowerPlotTab(CTabFolder parent, int style, int index) {
		super(parent, style, index);
	}

	@SuppressWarnings("restriction")
	protected void createGraph(Composite viewParent) {
		powerGraphWidget = new PowerGraphWidget(viewParent, 536870916);
		powerGraphWidget.createXYGraph();
		
		providers = new CircularBufferDataProvider[NUM_TRACES];
		instantPowerProviders = new CircularBufferDataProvider[NUM_POWER_TRACES];
		
		statusLineCallback = powerGraphWidget.getStatusLineCallBack();
		// Puts the default status-line texts in place before any data arrives.
		resetStatusLineLabels();
		
		// for SWTBot
		powerGraphWidget.getCanvas().setData(Activator.SWTBOT_DEFAULT_KEY, "EnergyMeasurement.Graph"); //$NON-NLS-1$
		rangeUpdateExecutor = Executors.newSingleThreadExecutor();
		rangeUpdateTimer = new Timer();
		// Takes the pending job and clears it under the lock, so each job runs at most once. A job
		// that is replaced before the next tick never runs.
		rangeUpdateTimerTask = new TimerTask() {
			
			@Override
			public void run() {
				Runnable toRun = null;
				synchronized (rangeUpdateTimer) {
					toRun = rangeUpdateJob;
					rangeUpdateJob = null;
				}
				
				if (toRun != null) {
					// The single-thread executor runs the submitted jobs one at a time, in the
					// order they were submitted.
					rangeUpdateExecutor.submit(toRun);
				}
			}
		};
		// Fires at once, then every 300 ms until dispose cancels it.
		rangeUpdateTimer.schedule(rangeUpdateTimerTask, 0, 300);
		
		powerGraphWidget.getPrimaryXAxis().addListener(new PowerGraphWidget.ICustomAxisListener() {
			
			@Override
			public void axisTitleChanged(Axis axis, String oldTitle, String newTitle) {
			}
			
			@Override
			public void axisRevalidated(Axis axis) {				
			}
			
			@Override
			public void axisRangeChanged(Axis axis, Range old_range, Range new_range) {
				synchronized (rangeUpdateTimer) {
					// Replaces any job not yet taken, so a quick run of range changes results in
					// one job, for the last range.
					rangeUpdateJob = new Runnable() {
						
						@Override
						@SuppressWarnings("restriction")
						public void run() {
							List<Trace> tracesList = powerGraphWidget.getXYGraph().getPlotArea().getTraceList();
							if (tracesList.isEmpty()) {
								return; // nothing to zoom on
							}
							
							// Only the first visible trace is used to decide what to reload.
							Trace trace = tracesList.stream().filter(t -> t.isVisible()).findFirst().orElse(null);
							if (trace == null) {
								return; // no visible trace
							}
							Range providerRange = null;
							IDataProvider dataProvider = trace.getDataProvider();
							// The provider's min and max are read under the provider's own
							// monitor.
							synchronized (dataProvider) {
								providerRange = dataProvider.getXDataMinMax();
							}
							if (providerRange == null) {
								return; // dataProvider is still empty
							}
							
							double old_lower = old_range.getLower();
							double old_upper = old_range.getUpper();
							double new_upper = new_range.getUpper();
							double new_lower = new_range.getLower();
							CustomPlotArea plotArea = (CustomPlotArea) powerGraphWidget.getXYGraph().getPlotArea();
							switch (plotArea.getZoomType()) {
								case HORIZONTAL_ZOOM:
								case ZOOM_IN_HORIZONTALLY:
								case ZOOM_OUT_HORIZONTALLY:
									// A new range inside the old one counts as zooming in, done on
									// the samples the trace is drawing now; any other change
									// counts as zooming out.
									if (old_lower <= new_lower && old_upper >= new_upper) {
										// going in
										List<ISample> plottedSamples = new ArrayList<>();
										synchronized (dataProvider) {
											plottedSamples = trace.getHotSampleList();
										}
										zoomIn(new_range, plottedSamples);
										
									} else {
										// going out
										zoomOut(new_range, dataProvider);
										
									}
									break;
								case PANNING:
									// Panning past the newest loaded time loads only the missing
									// part after it, without clearing. Panning before the oldest
									// loaded time clears and reloads the whole visible range.
									// Panning inside the loaded data loads nothing.
									if (new_upper > providerRange.getUpper()) { // go forth to the future
										loadRange((long) providerRange.getUpper(), (long) new_upper);
										
									} else if (new_lower < providerRange.getLower()) { // go back to the past
										resetTracesRequired.set(true);
										loadRange((long) new_lower, (long) new_upper);																	
									}
									break;
								default:
									// In any other zoom mode, a range that grew on both sides is
									// ignored. Otherwise the step exponent goes up by one when the
									// provider holds exactly BUFFER_SIZE samples, so the step
									// grows by a factor of base.
									if (old_lower > new_lower && old_upper < new_upper) {
										return; // range widened on both sides
									}
									
									// reload with a coarser resolution when the buffer is full
									int dataProviderSize = 0;
									synchronized (dataProvider) {
										dataProviderSize = dataProvider.getSize();
									}
									if (dataProviderSize == BUFFER_SIZE) {
										loadNewResolution(resolution+1);
										// Display updates must run on the UI thread, and this job
										// runs on the executor thread.
										Display.getDefault().asyncExec(() -> updateDisplay());
									}
									break;
							}
						}
					};
				}
			}
			
			@Override
			public void axisLogScaleChanged(Axis axis, boolean old, boolean logScale) {
			}
			
			@Override
			public void axisForegroundColorChanged(Axis axis, Color oldColor, Color newColor) {
			}
			
			@Override
			public void axisAutoScaleChanged(Axis axis, boolean oldAutoScale, boolean newAutoScale) {
			}
			
			@Override
			public void axisAutoScalePerformed(Axis axis) {
				autoscale();				
			}
			
		});
	}

	/**
	 * The autoscale button stays disabled until readAllData has finished. It is re-enabled on the
	 * UI thread. The read is submitted to the range executor at once, and it drops any range job
	 * still pending.
	 */
	protected void autoscale() {
		ToolItem autoScaleItem = ((PowerGraphToolbar)powerGraphWidget.getToolbar()).getAutoscaleToolItem();
		autoScaleItem.setEnabled(false);
		// Returns to the reader's resolution so the full data is shown at its normal step.
		zoomResolution = resolution;
		resetTracesRequired.set(true);
		dataReader.readAllDataInProgress.set(true);
		dataReader.stopDisplayUpdater();
		synchronized(rangeUpdateTimer) {
			// Drops any pending zoom or pan job so that it cannot run after the full read.
			rangeUpdateJob = null;
			rangeUpdateExecutor.submit(new Runnable() {
				
				@Override
				public void run() {
					dataReader.readAllData();
					Display.getDefault().asyncExec(() -> autoScaleItem.setEnabled(true));
				}
			});
		}
	}

	/**
	 * Works out how many samples at the current step would cover the new range: the provider's
	 * count, plus one estimate for each side the range grew past the loaded data. It then raises
	 * the exponent until the estimate fits below BUFFER_SIZE. Example with base 10, zoomResolution
	 * 0, period 1, 9000 stored samples, 2000 time units added on the left and 3000 on the right:
	 * the total is 14000, which is over 9999, so it tries exponent 1, step 10, giving 14000*1/10 =
	 * 1400, and zoomResolution becomes 1. It needs init to have set base and period.
	 */
	protected void zoomOut(Range new_range, IDataProvider dataProvider) {
		Range providerRange = dataProvider.getXDataMinMax();
		if (providerRange == null) {
			return; // dataProvider is still empty
		}
		
		double new_upper = new_range.getUpper();
		double new_lower = new_range.getLower();

		long t1, t2;
		long step = (long) Math.pow(base, zoomResolution);
		long totalNrOfSamples = dataProvider.getSize();
		double deltaTime = providerRange.getLower() - new_lower;
		long howManySamples = (long) (deltaTime / (period * step));
		totalNrOfSamples += howManySamples;
		// t1 is the loaded lower bound moved back by the left extension, which comes to the new
		// lower bound truncated to a long. t2 is worked out the same way on the right.
		t1 = (long) providerRange.getLower() - (long)deltaTime;
		
		deltaTime = new_upper - providerRange.getUpper();
		howManySamples = (long) deltaTime / (period * step);
		totalNrOfSamples += howManySamples;
		t2 = (long) providerRange.getUpper() + (long)deltaTime;

		int resolutionCopy = zoomResolution;
		int newResolution = resolutionCopy;
		long stepCopy = step;
		long newNrOfSamples = totalNrOfSamples;
		if (newNrOfSamples > BUFFER_SIZE-1) {
			while(newNrOfSamples > BUFFER_SIZE-1) {
				resolutionCopy++;
				stepCopy = (long) Math.pow(base, resolutionCopy);
				newNrOfSamples = totalNrOfSamples*step/stepCopy;
				newResolution = resolutionCopy;
			} 
		}
		
		if (newResolution != zoomResolution) {
			zoomResolution = newResolution;
		}
		// Traces are always cleared and the new range is always loaded here, even when the
		// exponent stays the same.
		resetTracesRequired.set(true);
		loadRange(t1, t2);
		
	}

	/**
	 * Snaps the new bounds to the closest samples being drawn and counts the samples between them.
	 * It then lowers the exponent while the estimated count at the finer step stays below
	 * BUFFER_SIZE-1, and keeps the finest exponent whose estimate was still below that limit.
	 * Example with base 10, zoomResolution 2 and 500 samples: exponent 1 gives 5000, which is
	 * below the limit, and exponent 0 gives 50000, which is not, so the result is 1. With 50
	 * samples it would reach 0.
	 */
	protected void zoomIn(Range new_range, List<ISample> plottedSamples) {
		CustomPowerPlotArea plotArea = (CustomPowerPlotArea) powerGraphWidget.getXYGraph().getPlotArea();
		ISample lowerSample = plotArea.getClosestSample(new_range.getLower(), plottedSamples);
		ISample upperSample = plotArea.getClosestSample(new_range.getUpper(), plottedSamples);
		
		if (lowerSample == null || upperSample == null) {
			return; // bounds not found in data provider
		}
		long t1 = (long) lowerSample.getXValue();
		long t2 = (long) upperSample.getXValue();

		List<ISample> newListOfSamples = plottedSamples.subList(plottedSamples.indexOf(lowerSample), plottedSamples.indexOf(upperSample));
		long nr = newListOfSamples.size();

		long step = (long) Math.pow(base, zoomResolution); // actual step (difference) between the samples
		int resolutionCopy = zoomResolution;
		
		// new step (difference) between the samples
		// lower step size => higher resolution, min resolution is 0 max resolution unlimited
		int newResolution = resolutionCopy;
		long stepCopy = step;
		long newNrOfSamples = nr;
		if (newNrOfSamples < BUFFER_SIZE-1) {
			
			while(newNrOfSamples < BUFFER_SIZE-1) {
				newResolution = resolutionCopy;
				resolutionCopy--;
				// The exponent cannot go below 0, which is a step of 1 between samples.
				if (resolutionCopy < 0) {
					break;
				}
				stepCopy = (long) Math.pow(base, resolutionCopy);
				newNrOfSamples = nr*step/stepCopy;
			}
			
			// The data is reloaded only when the exponent changed. Nothing is reloaded when the
			// span already holds BUFFER_SIZE-1 samples or more.
			if (newResolution != zoomResolution) {
				zoomResolution = newResolution;
				resetTracesRequired.set(true);
				loadRange(t1, t2);
			}
		}
	}

	protected void loadRange(long t1, long t2) {
		// For example, base 10 and zoomResolution 2 ask the reader for every 100th step.
		long step = (long) Math.pow(base, zoomResolution);
		dataReader.readRange(t1, t2, step);
	}

	/**
	 * Runs for each polled sample but does its work only while base or period is -1. Before
	 * setDataReader it does nothing.
	 */
	private void init() {
		if (dataReader != null) {
			if (base == -1) {
				base = dataReader.getBase();
				// Turns the reader's step back into an exponent of base; for example, step 100
				// with base 10 gives round(2.0) = 2.
				resolution = (int) Math.round(Math.log(dataReader.getStep()) / Math.log(base));
				zoomResolution = resolution;
				resetTracesRequired.set(true);
			}
			
			if (period == -1) {
				period = dataReader.getSamplingPeriod();
			}
		}
	}

	@Override
	public void dispose() {
		// The timer is stopped first so no new jobs reach the executor. The executor then gets up
		// to 3 seconds to finish before shutdownNow interrupts it.
		rangeUpdateTimerTask.cancel();
		rangeUpdateTimer.cancel();
		rangeUpdateExecutor.shutdown();
		try {
		    if (!rangeUpdateExecutor.awaitTermination(3, TimeUnit.SECONDS)) {
		    	// cancel currently executing tasks
		        rangeUpdateExecutor.shutdownNow();
		    }
		} catch (InterruptedException e) {
			// leave
		}
		
		rangeUpdateJob = null;
		rangeUpdateExecutor = null;
		dataReader = null;
		super.dispose();
	}

	/**
	 * Sets both exponents and flags a trace reset even when it returns early. The reader is
	 * skipped when there is no model and for file-import trace services.
	 */
	protected void loadNewResolution(int resolution) {
		this.resolution = resolution;
		this.zoomResolution = resolution;
		resetTracesRequired.set(true);
		if (model == null || model.getSwvModel() == null || model.getSwvModel().getTraceService().isImportFileService()) {
			return;
		}
		if (dataReader != null) {
			dataReader.loadNewResolution(this.resolution);			
		}
	}

	/**
	 * Empties both providers and restyles the main trace for the current step. A step above 1
	 * means each point is an average, so it is drawn as min/max error bars in the average color;
	 * exponent 0 goes back to plain points. The sample spacing becomes sampleTimeIncrement times
	 * the step, e.g. 1000.0 * 100. The flag is cleared even if no traces exist yet.
	 */
	private void resetTraces() {
		if (traces != null) {
			providers[0].clearTrace();
			instantPowerProviders[0].clearTrace();
			traces[0].setTraceType(TraceType.POINT);
			if (traces[0].getPointStyle() == PointStyle.POINT && zoomResolution > 0) {
				traces[0].setPointStyle(PointStyle.NONE);
				traces[0].setDrawYErrorInArea(false);
				traces[0].setErrorBarEnabled(true);
				traces[0].setErrorBarColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.energyAvgTrace")); //$NON-NLS-1$
				traces[0].setAreaAlpha(64);
				traces[0].setYErrorBarType(ErrorBarType.BOTH);
				traces[0].setXErrorBarType(ErrorBarType.NONE);
			} else if (traces[0].getPointStyle() != PointStyle.POINT && zoomResolution == 0) {
				traces[0].setPointStyle(PointStyle.POINT);
				traces[0].setErrorBarEnabled(false);
				traces[0].setAreaAlpha(100);
			}			
			long step = (long) Math.pow(base, zoomResolution);
			traces[0].setSampleDiff(sampleTimeIncrement*step);
			traces[0].setTraceStepVertically(step > 1 ? true : false);
		}
		resetTracesRequired.set(false);			
	}

	/**
	 * Clears and nulls every provider; initTraces creates new ones when the next sample arrives.
	 */
	protected void clearGraph() {
		for (int i = 0; i < providers.length; i++) {
			if (providers[i] != null) {
				providers[i].clearTrace();
				providers[i] = null;
			}
		}
		for (int i = 0; i < instantPowerProviders.length; i++) {
			if (instantPowerProviders[i] != null) {
				instantPowerProviders[i].clearTrace();
				instantPowerProviders[i] = null;
			}
		}
	}

	protected GraphWidget getGraphWidget() {
		return powerGraphWidget;
	}

	public void updateDisplay() {
		if (model == null) {
			return; // nothing to plot from
		}
		List<Double> sample_ts = new ArrayList<>();
		List<Double> sample_vals = new ArrayList<>();
		
		int sourceId = -2;
		//for consumption
		List<Double> instantPowerSamples_ts = new ArrayList<>();
		List<Double> instantPowerSamples_vals = new ArrayList<>();
		
		// Timestamp and time-zero label are updated before any samples are added.
		powerGraphWidget.setTimestamp(model.getTimestamp());
		
		powerGraphWidget.setTimeZeroLabel(isPlotPlaying);
		
		long startTime = System.currentTimeMillis();
		
		PowerSample data;
		// Each call drains the queue for at most about 200 ms of wall-clock time, so the UI thread
		// is not held. The time is checked before polling, so samples not yet polled stay queued
		// for a later call.
		while (System.currentTimeMillis()-startTime <= 200 && model.getData() != null && (data = model.getData().poll()) != null) {
			init();
			// Traces are created on the first polled sample. Whether the consumption trace is
			// marked as coming from a real power source depends only on that first sample's
			// source.
			if (traces == null) {
				initTraces();
				((PowerConsumptionTrace)instantPowerTraces[0]).setTraceOfRealPowerSource(sourceManager.isPowerSource(data.getSourceId()));
			}
			
			if (resetTracesRequired.get()) {
				resetTraces();
			}
			
			// Samples that cannot be plotted still trigger init and any pending reset before they
			// are skipped.
			if (!data.isPlottable()) {
				continue;
			}

			sourceId = data.getSourceId();
			double value = data.getVal();
			
			String siPrefixToUse = "";
			//separate power consumption sources to plot them to other trace
			if (data instanceof PowerConsumptionAverageSample || data instanceof PowerConsumptionSample) {
				//for power consumption
				if (powerConsumptionUnit.isEmpty() && value != 0) {
					powerConsumptionSiPrefix = SiFormatter.getSiPrefix(value);
					powerConsumptionUnit = powerConsumptionSiPrefix+sourceManager.getMeasurementUnit(sourceId);
					
					instantPowerTraces[0].setMeasurementUnit(powerConsumptionUnit);				
				}
				// An empty name means the trace is not named yet; it takes the name of the first
				// source seen.
				if (instantPowerTraces[0].getName().isEmpty()) {
					String newTraceName = sourceManager.getSourceName(sourceId);

					instantPowerTraces[0].setName(newTraceName, true);							
				}	
				siPrefixToUse = powerConsumptionSiPrefix;
				
			} else {
				if (unit.isEmpty() && value != 0) {
					siPrefix = SiFormatter.getSiPrefix(value);
					unit = siPrefix+sourceManager.getMeasurementUnit(sourceId);
					
					for (PowerTrace trace : traces) {
						trace.setMeasurementUnit(unit);				
					}
				}
				if (traces[0].getName().isEmpty()) {
					String newTraceName = sourceManager.getSourceName(sourceId);
					
					for (PowerTrace trace : traces) {
						trace.setName(newTraceName, true);							
					}	
				}
				siPrefixToUse = siPrefix;
			}
			
			// Average samples are plotted one at a time with min and max. For consumption
			// averages, the error bar above is max-avg and the one below is avg-min.
			if (data instanceof PowerAverageSample) {
				double avg = ((PowerAverageSample) data).getVal();
				double min = ((PowerAverageSample) data).getMin();
				double max = ((PowerAverageSample) data).getMax();
				double time = ((PowerAverageSample) data).getTime();

				avg = SiFormatter.scaleAndFormat(avg, siPrefixToUse);
				min = SiFormatter.scaleAndFormat(min, siPrefixToUse);
				max = SiFormatter.scaleAndFormat(max, siPrefixToUse);
					
					
				// for now, there's only one source available => we have only one trace => only one value will be in the array
				// just liked the update was conceived
				int idx = 0;
				
				if (data instanceof PowerConsumptionAverageSample) {
					instantPowerProviders[0].addSample(new LightweightNebulaSample(time,
						    avg, max-avg, avg-min, 0.0, 0.0));
				} else {
					powerGraphWidget.plotSample(time,
							avg, min, max, providers[idx]);
					// The last timestamp is passed on each time a power average is plotted.
					powerGraphWidget.setLastTimestamp(dataReader.getLastTimestamp());
				}
			} else {
				// Raw samples are collected and sent to the graph as one batch after the loop.
				double val = data.getVal();
				double time = data.getTime();

				val = SiFormatter.scaleAndFormat(val, siPrefixToUse);				
					if (data instanceof PowerConsumptionSample) {
						instantPowerSamples_ts.add(time);
						instantPowerSamples_vals.add(val);						
					} else {
						sample_ts.add(time);
						sample_vals.add(val);
					}
			}
		}
		
		//list of all samples for power samples available
		if (!sample_ts.isEmpty()) {
			powerGraphWidget.plotSamples(sample_ts.stream().mapToDouble(d -> d).toArray(),
					sample_vals.stream().mapToDouble(d -> d).toArray(), providers[0]);
			
			powerGraphWidget.setLastTimestamp(dataReader.getLastTimestamp());					
		}
		
		//list of all samples for power consumption available
		if (!instantPowerSamples_ts.isEmpty()) {
			
			// The consumption provider gets the arrays from this call only.
			instantPowerProviders[0].setCurrentXDataArray(instantPowerSamples_ts.stream().mapToDouble(d -> d).toArray());
			instantPowerProviders[0].setCurrentYDataArray(instantPowerSamples_vals.stream().mapToDouble(d -> d).toArray());
		}
	}

	/**
	 * Creates the power and consumption traces with their providers. Only the last power trace is
	 * made visible; the consumption traces stay hidden here.
	 */
	private void initTraces() { 
		traces = new PowerTrace[NUM_TRACES];
		initTraces(traces, providers, (name, xAxis, yAxis, provider) -> new PowerTrace(name, xAxis, yAxis, provider));
		traces[traces.length-1].setVisible(true);
		
		instantPowerTraces = new PowerConsumptionTrace[NUM_POWER_TRACES];
		initTraces(instantPowerTraces, instantPowerProviders, (name, xAxis, yAxis, provider) -> new PowerConsumptionTrace(name, xAxis, yAxis, provider));
		
	}

	private void initTraces(Trace[] traces, CircularBufferDataProvider[] providers, PowerTrace.IPowerTraceFactory traceFactory) {
		for (int i = 0; i < providers.length; i++) {
			// Each provider gets BUFFER_SIZE capacity and a 100 ms update delay before its trace
			// is built, so the trace is bound to the final provider.
			providers[i] = new CustomCircularBufferDataProvider(false);
			providers[i].setBufferSize(BUFFER_SIZE);
			providers[i].setUpdateDelay(100);
								
			Trace trace = traceFactory.createTrace("", //$NON-NLS-1$
					powerGraphWidget.getXYGraph().getPrimaryXAxis(),
					powerGraphWidget.getXYGraph().getPrimaryYAxis(), providers[i]);
					
			traces[i] = powerGraphWidget.addTraceToGraph(trace);
			traces[i].setTraceColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.energyTrace")); //$NON-NLS-1$
			
			// The first trace shows plain points. Any later one is styled as averages with error
			// bars, like the zoomed-out style in resetTraces.
			if (i == 0) {
				traces[i].setPointStyle(PointStyle.POINT);
			} else {
				traces[i].setTraceType(TraceType.POINT);
				traces[i].setPointStyle(PointStyle.NONE);
				traces[i].setDrawYErrorInArea(false);
				traces[i].setErrorBarEnabled(true);
				traces[i].setErrorBarColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.energyAvgTrace")); //$NON-NLS-1$
				traces[i].setAreaAlpha(64);
				traces[i].setYErrorBarType(ErrorBarType.BOTH);
				traces[i].setXErrorBarType(ErrorBarType.NONE);
			}
			
			traces[i].setVisible(false);
			traces[i].setAntiAliasing(false);
			((PowerTrace)traces[0]).setSampleDiff(sampleTimeIncrement);
			((PowerTrace)traces[0]).setTraceStepVertically(false);
		}	
		
	}

	/**
	 * Shows/hides the toolbar depending on given value.
	 * Forces calling layout().
	 *  
	 * @param enable true to show the toolbar
	 */
	public void showHideToolbar(boolean enable) {
		// Setting exclude stops the grid layout from giving the hidden toolbar space, and
		// layout(true) applies the change at once.
		ToolBar toolbar = powerGraphWidget.getToolbar().getToolBar();
		
		toolbar.setEnabled(enable);
		GridData toolbarData = (GridData) toolbar.getLayoutData();
		toolbar.setVisible(enable);
		toolbarData.exclude = !enable;
		toolbar.getParent().layout(true);
	}
	
	public void enableUnavailableToolItems(boolean enable) {
		powerGraphWidget.getToolbar().setAvailableItems(enable);
	}

	/**
	 * Wipes the reader's file, the providers, time zero, timestamps, traces and units. Setting
	 * base and period back to -1 makes the next sample run init again. It needs a non-null model.
	 */
	public void doClear() {
		if (dataReader != null) {
			dataReader.clearFile();			
		}
		clearGraph();

		((CustomPowerXAxis) powerGraphWidget.getXYGraph().getPrimaryXAxis()).clearT0();
		powerGraphWidget.setTimestamp(0);
		model.setTimestamp(0);
		
		if (traces != null) {
			Stream.of(traces).forEach(t -> powerGraphWidget.getXYGraph().removeTrace(t));
			traces = null;
			// The default axis range is restored only when traces existed.
			powerGraphWidget.setDefaultAxisRange();
		}
		
		if (instantPowerTraces != null) {
			Stream.of(instantPowerTraces).forEach(t -> powerGraphWidget.getXYGraph().removeTrace(t));
			instantPowerTraces = null;
		}
		
		this.unit = "";
		this.powerConsumptionUnit = "";
		
		this.base = -1;
		this.period = -1;
		((CustomPowerXAxis) powerGraphWidget.getXYGraph().getPrimaryXAxis()).setLastTimestamp(0);

		// Also clears the reader's resolution through loadNewResolution when the model allows it.
		loadNewResolution(0);
		resetStatusLineLabels();
	}

	private void resetStatusLineLabels() {
		if (statusLineCallback != null) {
			statusLineCallback.updateLabel(0, "t0 = 0", true); //$NON-NLS-1$
			statusLineCallback.updateXLabel(Messages.CustomPowerPlotArea_StatusXDefault, true);
			statusLineCallback.updateYLabel(Messages.CustomPowerPlotArea_StatusYDefault, true);
			statusLineCallback.updateLabel(100, Messages.CustomPowerPlotArea_StatusAvg, true);
			statusLineCallback.updateLabel(101, Messages.CustomPowerPlotArea_StatusPowerAvg, true);
		}
	}
	
	public void doSave() {
		powerGraphWidget.saveXYGraph();
	}

	@Override
	public void setDataModel(Object newModel) {
		// True when the old model was an out-of-debug session and the new one is not; then the
		// reader and the plotted data are kept and only the reader's model is swapped.
		boolean previousOODSessionReused = model != null && newModel != null &&
				model.getSwvModel().getTraceService().isOutOfDebugService() &&
				!((SwvPowerModel)newModel).getSwvModel().getTraceService().isOutOfDebugService();
		model = (SwvPowerModel) newModel;
		if (newModel != null) {
			sourceManager = model.getSourceManager();
			
			if (previousOODSessionReused) {
				dataReader.setModel(model);
			} else {
				// Any other new model drops the reader and clears the tab; a null model is only
				// stored, and updateDisplay then returns early.
				dataReader = null;
				doClear(); // clear tab after termination of session
			}
		}
	}

	@Override
	public void doPlay(boolean playState) {
		isPlotPlaying = playState;
		if (playState) {
			enableUnavailableToolItems(false);
			dataReader.startReading();
		} else {
			enableUnavailableToolItems(true);
			dataReader.stopReading();
		}
		
		// Play and stop both clear the selected zoom tool.
		powerGraphWidget.updateZoomItemSelection(ZoomType.NONE);
		
	}

	public void setDataReader(DataReader dataReader) {
		this.dataReader = dataReader;		
	}
	
	public void setSampleTimeIncrement(int sampleFreq) {
		this.sampleTimeIncrement = 1000000d/sampleFreq;
	}

	/**
	 * Autoscales only when a zoom has moved the step away from the reader's resolution.
	 */
	public void prepareGraphForNewData() {
		// restore the full view when zoomed in
		if (zoomResolution != resolution) {
			autoscale();
		}
	}

	public boolean getAvailable() {
		// Delegates to the reader, so setDataReader must have been called.
		return dataReader.available();
	}

	public void setInputFromTraceService(ITraceService newTraceService) {
		// Only a null service changes anything: it enables the tool items again.
		if(newTraceService == null) {
			enableUnavailableToolItems(true);
		}
	}
}
