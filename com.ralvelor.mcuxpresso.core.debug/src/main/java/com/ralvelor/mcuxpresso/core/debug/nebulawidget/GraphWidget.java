package com.ralvelor.mcuxpresso.core.debug.nebulawidget;

import java.util.Calendar;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.Sample;
import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.IAxisListener;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;
import org.eclipse.nebula.visualization.xygraph.figures.XYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;
import org.eclipse.nebula.visualization.xygraph.util.SingleSourceHelper2;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite holding a toolbar, an XY graph canvas and a status line
 */
public class GraphWidget extends Composite {
	
	/**
	 * Status line default sizes
	 */
	protected final static int[] STATUS_LINE_SIZES = new int[]{-1, 200, -1, -1};
	
	/**
	 * Status line T0 field id
	 */
	public final static int STATUS_LINE_FIELD_T0 = 0;
	
	/**
	 * Status line MOUSE HOVER X field id
	 */
	public final static int STATUS_LINE_FIELD_MOUSE_HOVER_X = 1;
	
	/**
	 * Status line MOUSE HOVER Y field id
	 */
	public final static int STATUS_LINE_FIELD_MOUSE_HOVER_Y = 2;
	
	/**
	 * Status line WARNING field id
	 */
	public final static int STATUS_LINE_FIELD_WARNING = 3;
	
	/**
	 * Time zero label constant
	 */
	public static final String TIME_ZERO_LABEL = "t0";
	
	/**
	 * Empty string constant
	 */
	private static final String EMPTY_STRING = "";
	
	/**
	 * Graph
	 */
	protected CustomXYGraph xyGraph;
	
	/**
	 * Status line
	 */
	protected StatusLine statusLine;
	
	/**
	 * Status line call back
	 */
	protected StatusLine.IStatusLineCallBack statusLineCallBack;
	
	/**
	 * Graph tool bar
	 */
	protected GraphWidgetToolbar graphToolbar;
	
	/**
	 * Graph canvas
	 */
	protected Canvas canvas;

	/**
	 * Constructor
	 * @param parent parent composite
	 * @param style style
	 */
	public GraphWidget(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, true));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Creation order sets the visual order, because the single-column grid stacks children top
		// to bottom: toolbar, then canvas, then status line.
		addToolBar(this);
		canvas = new Canvas(this, SWT.FILL | SWT.DOUBLE_BUFFERED);
		canvas.setLayout(new GridLayout(1, true));
		canvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createStatusLine(this);
		// The callback reads the statusLine field when each method runs, so a subclass that
		// replaces the status line in createStatusLine is still the one updated.
		statusLineCallBack = new StatusLine.IStatusLineCallBack() {
			
			@Override
			public void updateXLabel(String label) {
				// The short overloads forward with isGreyedOut set to false.
				updateXLabel(label, false);
			}
			
			@Override
			public void updateXLabel(String label, boolean isGreyedOut) {
				statusLine.setText(STATUS_LINE_FIELD_MOUSE_HOVER_X, label, isGreyedOut);
			}
			
			@Override
			public void updateYLabel(String label) {
				updateYLabel(label, false);
			}
			
			@Override
			public void updateYLabel(String label, boolean isGreyedOut) {
				statusLine.setText(STATUS_LINE_FIELD_MOUSE_HOVER_Y, label, isGreyedOut);
			}
			
			@Override
			public void updateLabel(int field, String label) {
				updateLabel(field, label, false);
			};
			
			@Override
			public void updateLabel(int field, String label, boolean isGreyedOut) {
				statusLine.setText(field, label, isGreyedOut);
			}
			
			@Override
			public void updateLabel(int field, String label, boolean isGreyedOut, boolean isSelected) {
				statusLine.setText(field, label, isGreyedOut, isSelected);
			}

			@Override
			public void clearLabels() {
				// Only the hover fields are cleared; the t0 and warning fields keep their text.
				statusLine.clear(STATUS_LINE_FIELD_MOUSE_HOVER_X);
				statusLine.clear(STATUS_LINE_FIELD_MOUSE_HOVER_Y);
			}
		};
	}
	
	/**
	 * Add toolbar
	 * @param parent parent composite
	 */
	protected void addToolBar(Composite parent) {
		graphToolbar = new GraphWidgetToolbar(parent);
	}
	
	/**
	 * Create the status line
	 * @param parent parent composite
	 */
	protected void createStatusLine(Composite parent) {
		// The array length sets the field count, so each field id from 0 to 3 indexes its own
		// width here.
		statusLine = new StatusLine(parent, STATUS_LINE_SIZES.length, STATUS_LINE_SIZES);
	}
	
	public StatusLine getStatusLine() {
		return statusLine;
	}
	
	/**
	 * Must be called once after construction and before any method that reaches xyGraph, since the
	 * constructor leaves it null.
	 */
	public void createXYGraph() {
		LightweightSystem lightweightSystem = new LightweightSystem(canvas);
		xyGraph = new CustomXYGraph();
		xyGraph.setShowLegend(false);
		// The axes are configured before the graph is set as canvas contents, and the t0 listener
		// is added last so it sees only later range changes.
		setPrimaryXAxis();
		setPrimaryYAxis();
		lightweightSystem.setContents(xyGraph);
		graphToolbar.connectToGraph(this);
		// The graph's zoom type and the toolbar's "no zoom" item are set together so the toolbar
		// starts in step with the graph.
		xyGraph.setZoomType(ZoomType.NONE);
		graphToolbar.noZoomItem.setSelection(true);
		addTimeZeroLabel();
	}
	
	/**
     * Update the time zero label in the status line whenever the x axis range or auto scale changes
     */
    public void addTimeZeroLabel() {
        xyGraph.getPrimaryXAxis().addListener(new IAxisListener() {
        	@Override
        	public void axisRangeChanged(Axis axis, Range old_range, Range new_range) {
        		// Only range and auto-scale changes refresh the t0 label; the other axis events
        		// are ignored.
        		setTimeZeroLabel(false);
        	}
        	
        	@Override
            public void axisRevalidated(Axis axis) {
            }

            @Override
            public void axisForegroundColorChanged(Axis axis, Color oldColor, Color newColor) {
            }

            @Override
            public void axisTitleChanged(Axis axis, String oldTitle, String newTitle) {
            }

            @Override
            public void axisAutoScaleChanged(Axis axis, boolean oldAutoScale, boolean newAutoScale) {
                setTimeZeroLabel(false);
            }

            @Override
            public void axisLogScaleChanged(Axis axis, boolean old, boolean logScale) {
            }
        });
    }
    
    /**
     * Set the label in the status line which contains the trace starting time
     * @param isPlotPlaying if plot in stopped or played mode
     */
    protected void setTimeZeroLabel(boolean isPlotPlaying) {
        // The axis listener can fire after the status line is disposed, so a dead or missing
        // status line is skipped.
        if (statusLine == null || statusLine.isDisposed()) {
            return;
        }
        // With the base getTimeZero the field reads "t0 = "; subclasses override getTimeZero to
        // supply the start time.
        statusLine.setText(STATUS_LINE_FIELD_T0, TIME_ZERO_LABEL + " = " + getTimeZero());
    }
    
    /**
     * Get the trace starting time
     * @return the trace starting time
     */
    protected String getTimeZero() {
    	return EMPTY_STRING;
    }
    
    /**
     * Setup primary x axis
     */
    protected void setPrimaryXAxis() {
        final Axis primaryXAxis = xyGraph.getPrimaryXAxis();
        primaryXAxis.setTitle("Uptime [mm:ss:SSS]");
        primaryXAxis.setDashGridLine(true);
        primaryXAxis.setShowMajorGrid(true);
        primaryXAxis.setShowMinorGrid(true);
        // X values are treated as millisecond times; for example 65123 reads as 01:05:123. The
        // pattern has no hour field, so values one hour apart show the same text.
        primaryXAxis.setDateEnabled(true);
        primaryXAxis.setTimeUnit(Calendar.MILLISECOND);
        primaryXAxis.setFormatPattern("mm:ss:SSS");
        primaryXAxis.setAutoScale(true);
        // A zero threshold lets auto scale adjust the range on every data change rather than
        // waiting for a margin to be exceeded.
        primaryXAxis.setAutoScaleThreshold(0.0d);
        primaryXAxis.setVisible(true);
    }
    
    /**
     * Setup primary y axis
     */
    protected void setPrimaryYAxis() {
        final Axis primaryYAxis = xyGraph.getPrimaryYAxis();
        primaryYAxis.setTitle(EMPTY_STRING);
        primaryYAxis.setDashGridLine(true);
        primaryYAxis.setShowMajorGrid(true);
        primaryYAxis.setShowMinorGrid(true);
        primaryYAxis.setVisible(true);
        primaryYAxis.setAutoScale(true);
    }
    
    /**
     * Get primary x axis
     * @return primary x axis
     */
    public Axis getPrimaryXAxis() {
    	return xyGraph.getPrimaryXAxis();
    }
    
    /**
     * Set x axis range for the primary x axis
     * @param min min value
     * @param max max value
     */
    public void setXAxisRange(double min, double max) {
    	xyGraph.getPrimaryXAxis().setRange(min, max);
    }
    
    
    /**
     * Create a new trace
     * @param name trace name
     * @param xAxis trace x axis
     * @param yAxis trace y axis
     * @param dataProvider trace data provider
     * @return a new trace object
     */
    protected Trace createNewTrace(String name, Axis xAxis, Axis yAxis, IDataProvider dataProvider) {
    	return new Trace(name, xAxis, yAxis, dataProvider);
    }
	
	/**
	 * Add trace to the graph
	 * @param traceDataProvider trace data provider
	 * @param lineWidth line width (not used)
	 * @param name trace name
	 * @return the added trace
	 */
	public Trace addTraceToGraph(CircularBufferDataProvider traceDataProvider, int lineWidth, String name) {
		Trace trace = createNewTrace(name, xyGraph.getPrimaryXAxis(), xyGraph.getPrimaryYAxis(), traceDataProvider);
		return addTraceToGraph(trace);
	}
	
	/**
	 * Add trace to the graph
	 * @param trace trace
	 * @return the added trace
	 */
	public Trace addTraceToGraph(Trace trace) {
		trace.setPointStyle(Trace.PointStyle.NONE);
		trace.setTraceType(Trace.TraceType.SOLID_LINE);
		xyGraph.addTrace(trace);
		return trace;
	}
	
	/**
	 * Plot sample of data at the given time
	 * 
	 * @param timestamp timestamp of the value
	 * @param value value to be plotted
	 * @param traceDataProvider trace data provider
	 */
	public void plotSample(double timestamp, double value, CircularBufferDataProvider traceDataProvider) {
		traceDataProvider.addSample(new Sample(timestamp, value));
	}
	
	/**
	 * Plot sample with error values
	 * @param timestamp x value
	 * @param value y value
	 * @param vPlusErr +error value
	 * @param vMinusErr -error value
	 * @param traceDataProvider trace data provider
	 */
	public void plotSample(double timestamp, double value, double vPlusErr, double vMinusErr, CircularBufferDataProvider traceDataProvider) {
		// Only y errors are set; both x errors are 0.
		traceDataProvider.addSample(new Sample(timestamp, value, vPlusErr, vMinusErr, 0.0d, 0.0d));
	};
	
	/**
	 * Plot samples from an array of data
	 * @param xValues  array of x values
	 * @param yValues array of y values
	 * @param traceDataProvider trace data provider
	 */
	public void plotSamples(double[] xValues, double[] yValues,
			CircularBufferDataProvider traceDataProvider) {
		// The provider's data is replaced by these arrays instead of one sample being appended.
		traceDataProvider.setCurrentXDataArray(xValues);
		traceDataProvider.setCurrentYDataArray(yValues);
	}
	
	/**
	 * Reset the primary x axis range
	 */
	public void clearData() {
		// Only the x range is reset to 0..100; samples stay in their providers, and with auto
		// scale on the next data change can move the range again. The range change also refreshes
		// the t0 label through the axis listener.
		xyGraph.getPrimaryXAxis().setRange(0, 100);
	}
	
	/**
	 * Get XY graph
	 * @return XY graph
	 */
	public XYGraph getXYGraph() {
		return this.xyGraph;
	}
	
	/**
	 * Get canvas
	 * @return canvas
	 */
	public Canvas getCanvas() {
		return this.canvas;
	}
	
	/**
	 * Hide trace
	 * @param trace trace
	 */
	public void hideTrace(Trace trace) {
		trace.setAreaAlpha(0);
		trace.setVisible(false);
	}
	
	/**
	 * Show trace
	 * @param trace trace
	 */
	public void showTrace(Trace trace) {
		trace.setAreaAlpha(100);
		trace.setVisible(true);
	}
	
	/**
	 * Update zoom panning item
	 */
	public void updateZoomPannig() {
		updateZoomItemSelection(ZoomType.PANNING);
	}
	
	/**
	 * Update zoom item selection
	 * @param zoomType zoom type
	 */
	public void updateZoomItemSelection(ZoomType zoomType) {
		// Horizontal and vertical zoom variants share the zoom-in and zoom-out toolbar items, and
		// each case unselects the others so exactly one zoom item stays checked. Zoom types not
		// listed leave the graph and toolbar unchanged.
		switch(zoomType) {
		case ZOOM_IN:
			xyGraph.setZoomType(ZoomType.ZOOM_IN);
			graphToolbar.zoomInItem.setSelection(true);
			graphToolbar.unselectOtherZoomItems(graphToolbar.zoomInItem);
			break;
		case ZOOM_OUT:
			xyGraph.setZoomType(ZoomType.ZOOM_OUT);
			graphToolbar.zoomOutItem.setSelection(true);
			graphToolbar.unselectOtherZoomItems(graphToolbar.zoomOutItem);
			break;
		case ZOOM_IN_HORIZONTALLY:
			xyGraph.setZoomType(ZoomType.ZOOM_IN_HORIZONTALLY);
			graphToolbar.zoomInItem.setSelection(true);
			graphToolbar.unselectOtherZoomItems(graphToolbar.zoomInItem);
			break;
		case ZOOM_OUT_HORIZONTALLY:
			xyGraph.setZoomType(ZoomType.ZOOM_OUT_HORIZONTALLY);
			graphToolbar.zoomOutItem.setSelection(true);
			graphToolbar.unselectOtherZoomItems(graphToolbar.zoomOutItem);
			break;
		case ZOOM_IN_VERTICALLY:
			xyGraph.setZoomType(ZoomType.ZOOM_IN_VERTICALLY);
			graphToolbar.zoomInItem.setSelection(true);
			graphToolbar.unselectOtherZoomItems(graphToolbar.zoomInItem);
			break;
		case ZOOM_OUT_VERTICALLY:
			xyGraph.setZoomType(ZoomType.ZOOM_OUT_VERTICALLY);
			graphToolbar.zoomOutItem.setSelection(true);
			graphToolbar.unselectOtherZoomItems(graphToolbar.zoomOutItem);
			break;
		case PANNING:
			xyGraph.setZoomType(ZoomType.PANNING);
			graphToolbar.panningItem.setSelection(true);
			graphToolbar.unselectOtherZoomItems(graphToolbar.panningItem);
			break;
		case NONE:
			xyGraph.setZoomType(ZoomType.NONE);
			graphToolbar.noZoomItem.setSelection(true);
			graphToolbar.unselectOtherZoomItems(graphToolbar.noZoomItem);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Add tool-bar on graph
	 * @param graphToolbar graph tool-bar
	 */
	public void addToolbar(GraphWidgetToolbar graphToolbar) {
		this.graphToolbar = graphToolbar;
	}
	
	/**
	 * Get the graph tool-bar
	 * @return graph tool-bar
	 */
	public GraphWidgetToolbar getToolbar() {
		return graphToolbar;
	}

	/**
	 * Dispose the tool-bar, remove all graph contents and dispose this composite
	 */
	@Override
	public void dispose() {
		// The toolbar is disposed first, then the graph's contents are removed, and the composite
		// itself last.
		graphToolbar.dispose();
		xyGraph.removeAll();
		
		super.dispose();
	}
	
	/**
	 * Save xy graph to an image
	 */
	public void saveXYGraph() {
	    ImageLoader imageLoader = new ImageLoader();
	    
	    Image xyGraphImage = xyGraph.getImage();
	    imageLoader.data = new ImageData[] { xyGraphImage.getImageData() };

	    // The image is disposed as soon as its pixel data is copied, so returning early when no
	    // path is chosen leaves nothing to release.
	    xyGraphImage.dispose();

	    String fileName = SingleSourceHelper2.getImageSavePath();
	    // A null or empty path ends the save without writing a file.
	    if(fileName == null || fileName.length() <= 0) {
	        return;
	    }
	    
	    // The file is saved in PNG format with a ".png" extension added through Utils.
	    fileName = Utils.addExtensionToFile(fileName, ".png");
	    
	    imageLoader.save(fileName, SWT.IMAGE_PNG);
	}
	
	/**
	 * Set the background color of xy graph figure
	 */
	public void setXYGraphBackgroundColor() {
		this.xyGraph.setBackgroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.graphWidgetBackground"));
	}
	
	/**
	 * Set the background color of the plot area
	 */
	public void setPlotAreaBackgroundColor() {
		this.xyGraph.getPlotArea().setBackgroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.plotAreaBackground"));
	}
}
