/*
 * Shows live X/Y readouts and min/avg/max statistics on a power plot, and lets the user drag
 * horizontally to measure a time range. Press, drag and release events go through one listener,
 * which stores pixel positions in startPosition and stopPosition. From those positions it takes
 * the closest samples of the first visible trace and of a power consumption trace paired with it.
 * The resulting statistics and energy figures are written to status-line labels 100 and 101. With
 * no range selected, the same labels summarise the whole visible trace instead.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomPlotArea;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.MeasurementType;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.draw2d.MouseEvent;
import org.eclipse.nebula.visualization.xygraph.dataprovider.ISample;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;

public class CustomPowerPlotArea extends CustomPlotArea {
	
	/**
	 * Pixel X where the current horizontal measurement was pressed; stopPosition is set to -1 on
	 * press and then follows the drag, so a positive value at the next press means an earlier
	 * range is still shown.
	 */
	public int startPosition;
	public int stopPosition;

	
	/**
	 * Statistics over one span of samples; timeInterval is the covered time in X-axis units, with
	 * gaps removed, and feeds the energy figure.
	 */
	private static class SummaryValues {
		private Trace trace;
		private double min;
		private double max;
		private double avg;
		private double timeInterval;

		public SummaryValues(Trace trace, double min, double max, double avg, double timeInterval) {
			super();
			this.trace = trace;
			this.min = min;
			this.max = max;
			this.avg = avg;
			// A span of zero, as from one sample or samples sharing one timestamp, is stored as
			// 1.0 rather than 0.
			this.timeInterval = (timeInterval == 0.0) ? 1.0 : timeInterval;
		}

	}

	public CustomPowerPlotArea(IXYGraph xyGraph) {
		super(xyGraph);
	}

	protected void addMeasurementListener() {
		// One instance takes both motion and click events, so press, drag and release share its
		// summary strings and the outer position fields.
		PowerMeasurementMouseListener auxilliaryListener = new PowerMeasurementMouseListener();
		addAuxilliaryMotionListener(auxilliaryListener);
		addAuxilliaryClickListener(auxilliaryListener);
	}
	
	protected String getMeasurementText() {
		return Messages.CustomPowerPlotArea_StatusMeasure;
	}

	private class PowerMeasurementMouseListener extends CustomPlotArea.MeasurementMouseListener
	{
		/**
		 * Last strings computed for the dragged range; they start empty, which updateSummaryInfo
		 * shows as the default labels.
		 */
		private String summaryInfo;
		private String powerSummaryInfo;
		
		private PowerMeasurementMouseListener() {
			super();
			this.summaryInfo = ""; //$NON-NLS-1$
			this.powerSummaryInfo = ""; //$NON-NLS-1$
		}

		@Override
		public void mousePressed(MouseEvent event) {
			// Without a measurement type the base press handling is skipped too.
			if (measureType == null)
				return;
			super.mousePressed(event);
			switch(measureType)
			{
				case HORIZONTAL_MEASUREMENT:
					startPosition = event.getLocation().x;
					// A finished earlier range is replaced by whole-trace statistics and the
					// default X label before the new range begins.
					if (stopPosition > 0) {
						updateSummaryInfo(getAllSummaryInfo(), getAllPowerSummaryInfo(), false);
						statusLineCallBack.updateXLabel(Messages.CustomPowerPlotArea_StatusXDefault, true);
						repaint();
					}
					stopPosition = -1;
					break;				
				default:
					//Do nothing
			}
		}

		public void mouseDragged(MouseEvent event) {
			// Drag handling needs a measurement armed by the press.
			if (!armedMeasure || measureType == null)
				return;
			switch(measureType)
			{
				case HORIZONTAL_MEASUREMENT:
					mouseDraggedHorizontally(event);
					// First drag event after a press (stopPosition still -1) repaints before the
					// new range is computed.
					if (stopPosition == -1) {
						repaint();
					}
					stopPosition = event.getLocation().x;
					// Statistics are recomputed on every drag event, from the press position to
					// the current pointer.
					summaryInfo = getSummaryInfo(startPosition, stopPosition);		
					powerSummaryInfo = getPowerSummaryInfo(startPosition, stopPosition);
					break;				
				default:
					//Do nothing
			}
			// Runs for every measurement type; for non-horizontal types the summary strings keep
			// their earlier values.
			statusLineCallBack.updateXLabel(getMeasurementText() + measuredValueLabel);
			updateSummaryInfo(summaryInfo, powerSummaryInfo, true);
			repaint();
		}

		@Override
		public void mouseReleased(MouseEvent event) {
			// start and end are set by the base class; without them no release handling happens,
			// so the range strings stay as the last drag left them.
			if (!armedMeasure || start == null || end == null || measureType == null)
				return;
			super.mouseReleased(event);
			switch(measureType)
			{
				case HORIZONTAL_MEASUREMENT:
					stopPosition = event.getLocation().x;
					summaryInfo = getSummaryInfo(startPosition, stopPosition);		
					powerSummaryInfo = getPowerSummaryInfo(startPosition, stopPosition);
					break;				
				default:
					//Do nothing
			}
			updateSummaryInfo(summaryInfo, powerSummaryInfo, true);
		}

	}
	
	/**
	 * Label 100 carries the trace statistics and 101 the power statistics; an empty string puts
	 * back that label's default text with the flag set to true.
	 */
	private void updateSummaryInfo(String summaryInfo, String powerSummaryInfo, boolean selected) {
		if (summaryInfo.isEmpty()) {
			statusLineCallBack.updateLabel(100, Messages.CustomPowerPlotArea_StatusAvg, true);
		} else {
			statusLineCallBack.updateLabel(100, summaryInfo,
					false, selected);
		}
		if (powerSummaryInfo.isEmpty()) {
			statusLineCallBack.updateLabel(101, Messages.CustomPowerPlotArea_StatusPowerAvg, true);
		} else {
			statusLineCallBack.updateLabel(101, powerSummaryInfo,
					false, selected);
		}
	}

	private String formatSummaryValues(SummaryValues summaryValues) {
		// A null summary (empty or unmatched range) yields "", which callers treat as no
		// information.
		if (summaryValues == null || summaryValues.trace == null) {
			return ""; //$NON-NLS-1$
		}
		String traceUnit = summaryValues.trace instanceof PowerTrace ? ((PowerTrace)summaryValues.trace).getMeasurementUnit() : ""; //$NON-NLS-1$
		// Requires the trace's Y axis to be a CustomPowerYAxis; min, avg and max are formatted
		// with the trace's unit, or "" for a non-PowerTrace.
		CustomPowerYAxis yAxis = (CustomPowerYAxis) summaryValues.trace.getYAxis();
		return String.format(Messages.CustomPowerPlotArea_StatusStat,
				yAxis.formatUsingMeasurementUnit(summaryValues.min, traceUnit),
				yAxis.formatUsingMeasurementUnit(summaryValues.avg, traceUnit), 
				yAxis.formatUsingMeasurementUnit(summaryValues.max, traceUnit));
	}

	
	private String formatPowerSummaryValues(SummaryValues summaryValues) {
		if (summaryValues == null || summaryValues.trace == null) {
			return ""; //$NON-NLS-1$
		}
		String traceUnit = summaryValues.trace instanceof PowerTrace ? ((PowerTrace)summaryValues.trace).getMeasurementUnit() : ""; //$NON-NLS-1$
		// A consumption trace from a real power source shows only the energy; any other trace
		// shows min/avg/max plus energy.
		if (summaryValues.trace instanceof PowerConsumptionTrace && ((PowerConsumptionTrace)summaryValues.trace).isTraceOfRealPowerSource())
		{
			return String.format(Messages.CustomPowerPlotArea_StatusStatEnergy,
					computeEnergyConsumption(summaryValues, traceUnit));
		} else {
			CustomPowerYAxis yAxis = (CustomPowerYAxis) summaryValues.trace.getYAxis();	
			return String.format(Messages.CustomPowerPlotArea_StatusStatPower,
				yAxis.formatUsingMeasurementUnit(summaryValues.min, traceUnit),
				yAxis.formatUsingMeasurementUnit(summaryValues.avg, traceUnit), 
				yAxis.formatUsingMeasurementUnit(summaryValues.max, traceUnit),
				computeEnergyConsumption(summaryValues, traceUnit));
		}
	}
	
	/**
	 * Picks the PowerConsumptionTrace whose sample count is closest to the given trace's; with
	 * counts 990 and 1010 against 1000, the first one listed wins, since only a strictly smaller
	 * delta replaces it. Returns null when none exists.
	 */
	private Trace findAssociatedPowerTrace(Trace trace) {
		Trace powerTrace = null;
		long minDelta = Long.MAX_VALUE;
		for(Trace t : getTraceList()) {
			if (t instanceof PowerConsumptionTrace && Math.abs(t.getDataProvider().getSize() - trace.getDataProvider().getSize()) < minDelta) {
				powerTrace = t;
				minDelta = Math.abs(t.getDataProvider().getSize() - trace.getDataProvider().getSize());
			}
		}
		return powerTrace;
	}
	
	private List<ISample> getAllSamplesFromTrace(Trace trace) {		
		// Sorted by X because getClosestSample scans in ascending X order and stops at the first
		// larger value.
		Comparator<ISample> timestampComparator = Comparator.comparingDouble(ISample::getXValue);		
		return IntStream.range(0, trace.getDataProvider().getSize()).mapToObj(i -> trace.getDataProvider().getSample(i))
				.sorted(timestampComparator).collect(Collectors.toList());
	}
	
	private List<ISample> getSamplesFromTrace(Trace trace, double startTimestamp, double endTimestamp) {		
		Comparator<ISample> timestampComparator = Comparator.comparingDouble(ISample::getXValue);		
		// Both bounds are inclusive.
		return IntStream.range(0, trace.getDataProvider().getSize()).mapToObj(i -> trace.getDataProvider().getSample(i))
				.filter(sample -> sample.getXValue() >= startTimestamp && sample.getXValue() <= endTimestamp)
				.sorted(timestampComparator)
				.collect(Collectors.toList());
	}	
	
	private String getSummaryInfo(int startPosition, int stopPosition) {
		Trace visibleTrace = findVisibleTrace();
		if (visibleTrace != null) {
			// Uses the visible trace's hot sample list, with the pixel positions mapped through
			// the X axis.
			SummaryValues visibleSummary = getSummaryValues(visibleTrace.getHotSampleList(), visibleTrace, startPosition, stopPosition);
			String summaryInfo = formatSummaryValues(visibleSummary);
			if (!summaryInfo.isEmpty()) {
				return summaryInfo;
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	private String getPowerSummaryInfo(int startPosition, int stopPosition) {
		Trace visibleTrace = findVisibleTrace();
		if (visibleTrace != null) {
			SummaryValues powerSummary = null;
			Trace powerTrace = findAssociatedPowerTrace(visibleTrace);
			if (powerTrace != null)
			{
				// The paired power trace is searched over all its samples, not a hot list, using
				// the same pixel positions as the visible trace.
				List<ISample> powerSamples = getAllSamplesFromTrace(powerTrace);
				powerSummary = getSummaryValues(powerSamples, powerTrace, startPosition, stopPosition);
			}
			String powerSummaryInfo = formatPowerSummaryValues(powerSummary);
			if (!powerSummaryInfo.isEmpty()) {
				return powerSummaryInfo;
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	private SummaryValues getSummaryValues(List<ISample> samples, Trace trace, int startPosition, int stopPosition) {
		ISample startSample = getClosestSample(startPosition, samples);
		ISample stopSample = getClosestSample(stopPosition, samples);
		if (startSample == null || stopSample == null)
		{
			return null;
		}
		// Both samples come from this list, so indexOf finds them; with equal duplicates it
		// returns the first match.
		int startIndex = samples.indexOf(startSample);
		int stopIndex = samples.indexOf(stopSample);
		// Swapping lets a right-to-left drag give the same range as left-to-right.
		if(startIndex > stopIndex)
		{
			int temp = startIndex;
			startIndex = stopIndex;
			stopIndex = temp;
		}
		// subList's end is exclusive, so the stop sample itself is left out; equal indices are
		// widened to one sample. Start 5 and stop 2 become samples 2, 3 and 4.
		if(startIndex == stopIndex) {
			stopIndex++;
		}
		return (startIndex >= 0 && stopIndex >= 0)? getSummaryValues(samples.subList(startIndex, stopIndex), trace) : null;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomPlotArea#getClosestXLocation(int)
	 */
	protected double getClosestXLocation(int mouseXLocation) {
		Trace visibleTrace = findVisibleTrace();
		if (visibleTrace != null) {
			ISample sample = getClosestSample(mouseXLocation, visibleTrace.getHotSampleList());
			if (sample != null)
				return sample.getXValue();
		}
		// -1.0 signals that no visible trace or no single closest sample exists.
		return -1.0;
	}

	private ISample getClosestSample(int mouseXLocation, List<ISample> samples) {
		// Converts the pixel to an X-axis value before searching.
		double xAxisVal = getValueOnXAxis(mouseXLocation);
		return getClosestSample(xAxisVal, samples);
	}

	/**
	 * Finds the first sample whose X is past xAxisVal and steps back one; if none is past it, the
	 * index ends at the last sample. The sample at the index and its neighbour at index+1 are
	 * compared, and null is returned for an empty list or when both distances are equal.
	 */
	protected ISample getClosestSample(double xAxisVal, List<ISample> samples) {
		int mouseLocIndex;
		// Samples at X 0, 10, 20 with xAxisVal 14: the loop stops at index 2 and steps back to 1.
		// Left distance 4 beats right distance 6, so the sample at 10 is returned; at 15 the tie
		// gives null.
		for (mouseLocIndex = 0; mouseLocIndex < samples.size(); mouseLocIndex++) {
			if (samples.get(mouseLocIndex).getXValue() > xAxisVal)
			{
				mouseLocIndex--; //value on the left
				break;
			}
		}
		// A value before the first sample gives -1 here, clamped to 0; the left distance is then
		// negative, so the first sample wins.
		if (mouseLocIndex < 0)
		{
			mouseLocIndex = 0;
		}
		// No sample was past the value, so the index is clamped to the last sample; for an empty
		// list it becomes -1 and both neighbours stay null.
		if (mouseLocIndex >= samples.size())
		{
			mouseLocIndex = samples.size() - 1;
		}
		ISample rightSample = null;
		ISample leftSample = null;
		double rightDistance = Double.MAX_VALUE;
		double leftDistance = Double.MAX_VALUE;
		if (mouseLocIndex + 1 < samples.size())
		{
			rightSample = samples.get(mouseLocIndex + 1);
			rightDistance = rightSample.getXValue() - xAxisVal;
		}
		if (mouseLocIndex >= 0)
		{
			leftSample = samples.get(mouseLocIndex);
			leftDistance = xAxisVal - leftSample.getXValue();
		}
		if (rightSample != null && rightDistance < leftDistance)
		{
			return rightSample;
		}
		else if (leftSample != null && leftDistance < rightDistance)
		{
			return leftSample;
		}
		return null;
	}
	
	/**
	 * Returns null for an empty list, which the format methods turn into "".
	 */
	private SummaryValues getSummaryValues(List<ISample> samplesList, Trace trace) {
		if(samplesList.isEmpty()) {
			return null;
		}		
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		double minTimestamp = Double.MAX_VALUE;
		double maxTimestamp = -Double.MAX_VALUE;
		double sum = 0;
		double overallGap = 0.0;
		double avgGap = -1;
		double numGaps = 0;
		double lastTimestamp = -1;
		for (ISample iSample : samplesList) {
			// min and max include each sample's error bars, while the average uses only the plain
			// Y values.
			if (iSample.getYValue() - iSample.getYMinusError() < min)
			{
				min = iSample.getYValue() - iSample.getYMinusError();
			}
			if (iSample.getXValue() < minTimestamp)
			{
				minTimestamp = iSample.getXValue();
			}
			if (iSample.getYValue() + iSample.getYPlusError() > max)
			{
				max = iSample.getYValue() + iSample.getYPlusError();
			}
			if (iSample.getXValue() > maxTimestamp)
			{
				maxTimestamp = iSample.getXValue();
			}
			double interval = Math.abs(iSample.getXValue() - lastTimestamp);
			// Intervals are counted only when the previous timestamp is non-negative; the first
			// positive interval seeds the running average.
			if (lastTimestamp >= 0)
			{
				if (avgGap >= 0)
				{
					// An interval more than ten times the running average counts as a gap and is
					// removed from the span. For X 0, 1, 2, 50, 51 the intervals are 1, 1, 48 and
					// 1, so the gap is 48 and the span is 51 - 0 - 48 = 3.
					if (interval > 10 * avgGap)
					{
						overallGap += interval;
					}
					else
					{
						// The numerator reads numGaps before the increment, so this is a true
						// running mean over the intervals that were not gaps.
						avgGap = (numGaps*avgGap + interval) / (++numGaps);
					}
				}
				else if (interval > 0)
				{
					avgGap = interval;
					numGaps = 1;
				}
			}
			sum += iSample.getYValue();
			lastTimestamp = iSample.getXValue();			
		}
		// Unweighted mean over samples, regardless of their spacing in time.
		double avg = sum / samplesList.size();
		return new SummaryValues(trace, min, max, avg, maxTimestamp - minTimestamp - overallGap);
	}

	public String getAllSummaryInfo() {
		String summary = ""; //$NON-NLS-1$
		Trace visibleTrace = findVisibleTrace();
		if (visibleTrace != null) {
			List<ISample> visibleSamples;
			// The hot sample list is read while holding the data provider's lock.
			synchronized (visibleTrace.getDataProvider()) {
				visibleSamples = visibleTrace.getHotSampleList();
			}
			SummaryValues visibleSummary = getSummaryValues(visibleSamples, visibleTrace);
			summary = formatSummaryValues(visibleSummary);
		}
		return summary;
	}
	
	public String getAllPowerSummaryInfo() {
		String summary = ""; //$NON-NLS-1$
		Trace visibleTrace = findVisibleTrace();
		if (visibleTrace != null) {
			List<ISample> visibleSamples;
			synchronized (visibleTrace.getDataProvider()) {
				visibleSamples = visibleTrace.getHotSampleList();
			}
			// The power trace is restricted to X values between the first and last hot samples of
			// the visible trace.
			if (!visibleSamples.isEmpty())
			{
				ISample startSample = visibleSamples.get(0);			
				ISample endSample = visibleSamples.get(visibleSamples.size() - 1);		
				SummaryValues powerSummary = null;
				Trace powerTrace = findAssociatedPowerTrace(visibleTrace);
				if (powerTrace != null) {
					List<ISample> powerSamples = getSamplesFromTrace(powerTrace, startSample.getXValue(), endSample.getXValue());
					powerSummary = getSummaryValues(powerSamples, powerTrace);
				}
				summary = formatPowerSummaryValues(powerSummary);
			}
		}		
		return summary;
	}	

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomPlotArea#updateStatus(org.eclipse.draw2d.MouseEvent)
	 */
	protected void updateStatus(MouseEvent event) {
		Trace trace = findVisibleTrace();
		if (trace == null) {
			return;
		}
		// event.x is a pixel position; it is mapped to the nearest sample, and the method returns
		// quietly when there is none.
		ISample sample = getClosestSample(event.x, trace.getHotSampleList());
		if (sample == null)
		{
			return;
		}
		
		AbstractTimeAxis timeAxis = (AbstractTimeAxis)(getXYGraph().getPrimaryXAxis());
		String absTime = timeAxis.formatToTime(sample.getXValue());
		// A positive offset means the visible range starts after the time origin, so both absolute
		// and relative times are shown.
		double offset = timeAxis.getRange().getLower() - timeAxis.getTimeOffset();
		String relTime = getXYGraph().getPrimaryXAxis().format(sample.getXValue());		
		String yValue = getXYGraph().getPrimaryYAxis().format(sample.getYValue());
		if(!absTime.isEmpty()) {
			if (offset > 0.0) {
				statusLineCallBack.updateXLabel(String.format(Messages.CustomPowerPlotArea_StatusXRel, absTime, relTime));
			} else {
				statusLineCallBack.updateXLabel(String.format(Messages.CustomPowerPlotArea_StatusX, absTime));
			}
		} else {
			statusLineCallBack.updateXLabel(Messages.CustomPowerPlotArea_StatusXDefault, true);
		}
		if(!yValue.isEmpty()) {
			CustomPowerYAxis yAxis = (CustomPowerYAxis) trace.getYAxis();
			String traceUnit = trace instanceof PowerTrace ? ((PowerTrace)trace).getMeasurementUnit() : ""; //$NON-NLS-1$
			statusLineCallBack.updateYLabel(String.format(Messages.CustomPowerPlotArea_StatusY, yAxis.formatUsingMeasurementUnit(sample.getYValue(), traceUnit)));
		} else {
			statusLineCallBack.updateYLabel(Messages.CustomPowerPlotArea_StatusYDefault, true);
		}
	}

	protected Trace findVisibleTrace() {
		// The first visible trace in list order, or null when all traces are hidden.
		return getTraceList().stream().filter(t -> t.isVisible()).findFirst().orElse(null);
	}
	
	private String computeEnergyConsumption(SummaryValues powerSummary, String powerTraceUnit) { 
		// Converts the span from X-axis units with the axis's time scale factor, then divides avg
		// times span by 3.6e12. The energy unit is the trace unit with "h" appended, so "W"
		// becomes "Wh".
		double timeInterval = powerSummary.timeInterval * ((AbstractTimeAxis)getXYGraph().getPrimaryXAxis()).getTimeScaleFactor();
		double e = powerSummary.avg * timeInterval / 3.6e12;
		CustomPowerYAxis powerYAxis = (CustomPowerYAxis) powerSummary.trace.getYAxis();
		String energyUnit = powerTraceUnit + "h"; //$NON-NLS-1$
		return powerYAxis.formatUsingMeasurementUnit(e, energyUnit);
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomPlotArea#clearMeasurement()
	 */
	@Override
	public void clearMeasurement() {
		// Shows whole-trace statistics and default X/Y labels before the base class clears its
		// measurement state.
		updateSummaryInfo(getAllSummaryInfo(), getAllPowerSummaryInfo(), false);
		statusLineCallBack.updateXLabel(Messages.CustomPowerPlotArea_StatusXDefault, true);
		statusLineCallBack.updateYLabel(Messages.CustomPowerPlotArea_StatusYDefault, true);
		super.clearMeasurement();
	}

}
