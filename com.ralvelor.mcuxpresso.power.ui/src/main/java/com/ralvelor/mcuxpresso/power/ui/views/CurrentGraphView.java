package com.ralvelor.mcuxpresso.power.ui.views;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.ui.helpers.WidgetImageCapture;
import com.ralvelor.mcuxpresso.power.ui.widgets.D3GraphBrowser;

import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.part.ViewPart;

/*
 * This class is responsible for the Graph view containing
 * the graph.  
 */
public class CurrentGraphView extends ViewPart implements Observer {
	//Help context Id
	private static final String HELP_CONTEXT_ID = "com.ralvelor.lpcxpresso.powermeasurement.docs.power_measurement_view"; //$NON-NLS-1$

	public static final String ID = "com.ralvelor.mcuxpresso.power.ui.views.CurrentGraphView"; //$NON-NLS-1$

	private D3GraphBrowser d3Graph;

	private Composite parent;

	// A reference to the data
	private final AbstractCurrentData currentData = AbstractCurrentData.getDefault();

	private final DataToShow[] dataToShow = new DataToShow[] { new DataToShow(), new DataToShow(), new DataToShow() };

	private int maxIndex = 0;

	private long lastPlottedTime = -1;

	protected ScheduledExecutorService scheduler = null;

	AtomicBoolean dataDirty = new AtomicBoolean(false);

	/*
	 * startScheduler
	 * Start a scheduler for the Graph View to ensure trailing
	 */
	private void startScheduler() {
		// If we already are running one then ignore
		if (scheduler != null)
			return;
		// Otherwise create a new one
		scheduler = Executors.newScheduledThreadPool(1);
		// Refresh the graph every 150ms
		TimeUnit milliSeconds = TimeUnit.MILLISECONDS;
		// Runs on the scheduler thread, first immediately and then every 150 ms. Catching here
		// matters: an exception escaping a fixed-rate task cancels all later runs.
		scheduler.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				try {
					insertData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 0, 150, milliSeconds);

	}

	
	@Override
	public void createPartControl(Composite parent) {
		this.parent = parent;
		this.parent.setLayout(new FillLayout());

		// Add the browser to the UI
		addBrowserSide(parent);

		currentData.addObserver(this);
		
		//Setup context help id for the Eclipse help
	    IWorkbenchHelpSystem helpSystem  = PlatformUI.getWorkbench().getHelpSystem();	    
	    helpSystem.setHelp(parent, HELP_CONTEXT_ID);
	    // No browser when none could be created: the graph shows its message label instead
	    if (this.d3Graph.getBrowser() != null) {
	    	helpSystem.setHelp(this.d3Graph.getBrowser(), HELP_CONTEXT_ID);
	    }

		// Set up the data feed after browser is added
		this.startScheduler();
	}

	/*
	 * Attempt to show the web page that shows the graph
	 */
	private void addBrowserSide(Composite topWidget) {
		d3Graph = new D3GraphBrowser(topWidget, this);
	}

	/*
	 * Insert data into the graph view
	 */
	public void insertData() {
		// These checks run off the UI thread, so the UI thread is only entered once the provider's
		// last time has moved since the last plot.
		if (currentData == null)
			return;
		if (currentData.getScaledDataProvider() == null)
			return;

		if (!currentData.isDetailMode())
			return;
		
		if (currentData.getScaledDataProvider() != null && lastPlottedTime == currentData.getScaledDataProvider().getLastTime())
			return;

		// syncExec blocks the scheduler thread until the chart is updated, so refreshes cannot
		// pile up on the UI thread.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				updateChart();
			}
		});			

	}

	/*
	 * Move the chart's x range a bit further along
	 */
	private void updateChart() {
		// Scripts only run once the page reports it is loaded and the browser is still alive.
		if (d3Graph == null || !d3Graph.isLoaded() || d3Graph.getBrowser() == null || d3Graph.getBrowser().isDisposed()) {
			return;
		}
		final Browser browser = d3Graph.getBrowser();

		long right = currentData.getScaledDataProvider().getLastTime();
		// Show a trailing window of 1000000 ticks
		long left = right - 1000000L;

		long scaledDataProviderFirstTick = currentData.getScaledDataProvider().getFirstTime();
		// Clamp to the first sample, e.g. right 5,000,000 gives left 4,000,000. A first time of
		// 4,200,000 moves left to 4,200,000.
		if (left < scaledDataProviderFirstTick) {
			left = scaledDataProviderFirstTick;
		}

		browser.execute("setXRange(" + left + "," + right + ");");

		if (currentData.getScaledDataProvider() != null) {
			// Remembering the plotted time lets insertData skip runs until new data arrives.
			lastPlottedTime = currentData.getScaledDataProvider().getLastTime();
		}

	}

	/*
	 * deleteData from the graph
	 */
	private void deleteData() {
		if (d3Graph == null || !d3Graph.isLoaded() || d3Graph.getBrowser() == null || d3Graph.getBrowser().isDisposed()) {
			return;
		}
		final Browser browser = d3Graph.getBrowser();

		for (DataToShow d : this.dataToShow) {
			d.deleteData();
		}

		browser.execute("deleteData();");
		maxIndex = 0;
		// Clearing the plotted time makes the next scheduler run redraw the range.
		lastPlottedTime = -1;

	}

	/*
	 * Set focus on the view
	 */
	@Override
	public void setFocus() {
		// Pass the focus request to the parent.
		parent.setFocus();
	}

	public AbstractCurrentData getAbstractCurrentData() {
		return currentData;
	}

	@Override
	public void update(Observable o, Object arg) {
		if (o == currentData) {
			if (arg == AbstractCurrentData.CurrentMessage.DELETED_DATA) {
				// syncExec makes the buffers and graph clear before the notifier continues. The
				// return keeps other branches from running for this message.
				Display.getDefault().syncExec(new Runnable() {

					@Override
					public void run() {
						CurrentGraphView.this.deleteData();
					}
				});
				return;
			}
			
			// This message is a string compared with equals, unlike the enum messages.
			if ("stopped collection".equals(arg) && currentData.isDetailMode()) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						d3Graph.zoom("reset");					
					}
				});
			} else if (arg == AbstractCurrentData.CurrentMessage.MAX_SAMPLES_SET) {
				Display.getDefault().syncExec(new Runnable() {
		
					@Override
					public void run() {
						d3Graph.setMaxPlotPoints(currentData.getMaxSamples());
					}
				});
			} else if (arg == AbstractCurrentData.CurrentMessage.CONFIGURED && currentData.isDetailMode()){
				// Units are read on the notifying thread and only applied to the graph on the UI
				// thread.
				final String units = currentData.getLastConfiguredSource().getProbeConfiguration().getUnits();
				Display.getDefault().syncExec(new Runnable() {
		
					@Override
					public void run() {
						d3Graph.setUnits(units);
					}
				});
			} else if (currentData.isDetailMode()) {
				dataDirty.set(true);
			}
		}
	}

	@Override
	public void dispose() {
		if (scheduler != null) {
			// Interrupts the refresh task. Nulling the field lets startScheduler create a new one.
			this.scheduler.shutdownNow();
			this.scheduler = null;
		}
		currentData.deleteObserver(this);
		super.dispose();
	}

	public void setMaxIndex(int maxIndex) {
		this.maxIndex = maxIndex;
	}

	public int getMaxIndex() {
		return maxIndex;
	}

	public D3GraphBrowser getD3Graph() {
		return d3Graph;
	}

	public void saveImage(File selectedFile) {
		WidgetImageCapture.saveWidgetImage(getD3Graph().getBrowser(), selectedFile);
	}

}
