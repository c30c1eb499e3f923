/*
 * Embeds an SWT browser that loads a bundled HTML page and drives its JavaScript plot by running
 * script strings in it, while registering Java callbacks the page can call back into. The
 * constructor builds the browser inside a filling composite, registers three callbacks and starts
 * loading the page. When loading completes, the progress listener marks the graph loaded, resets
 * the view's max index, runs page setup scripts and asks the view to push data gathered earlier.
 * Later setters send buffer length, units, axis style and zoom requests as scripts, and none of
 * them runs when no browser exists. The data callback answers the page's range requests by
 * fetching a data string from the view's scaled data provider and feeding it into the plot.
 */
package com.ralvelor.mcuxpresso.power.ui.widgets;

import com.ralvelor.mcuxpresso.power.ui.Activator;
import com.ralvelor.mcuxpresso.power.ui.views.CurrentGraphView;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.BrowserFunction;
import org.eclipse.swt.browser.ProgressEvent;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.osgi.framework.Bundle;

//CHECKSTYLE:OFF
public class D3GraphBrowser {

    // CHECKSTYLE:ON
    private static final boolean SEND_RAW_DATA = false;

    /**
     * These request strings are passed as they stand into zoomFromButton by zoom, so they must
     * match what the page script expects.
     */
    public static final String ZOOM_OUT = "out";
    public static final String ZOOM_IN = "in";
    public static final String ZOOM_RESET = "reset";

    /**
     * Set true by the progress listener when a page load completes; nothing in this class sets it
     * back to false after that.
     */
    private boolean loaded;

    private Browser browser;
    /**
     * Cleared on every completed page load, so a value set before a reload does not carry over to
     * the new page.
     */
    private boolean flagSetTicksPerNs;
    private long minPlotRefreshPeriodMs;

    /**
     * Sent to the page as setMaxArrayLength on each load and whenever setMaxPlotPoints changes it.
     */
    private long maxPlotPoints;

    private final CurrentGraphView currentGraphView;

    public enum YAxis {
        ZERO_MAX,
        MIN_MAX;
    }

    public D3GraphBrowser(Composite parent, CurrentGraphView currentGraphView) {
        loaded = false;
        flagSetTicksPerNs = false;
        minPlotRefreshPeriodMs = 500; // .5 sec
        maxPlotPoints = 10000;

        this.currentGraphView = currentGraphView;
        // Replaces the 10000 default assigned just above, so the plot buffer matches the data
        // store's sample capacity.
        maxPlotPoints = currentGraphView.getAbstractCurrentData().getMaxSamples();

        // FillLayout makes either the browser or the fallback label fill the whole area.
        final Composite viewParent = new Composite(parent, SWT.NONE);
        viewParent.setLayout(new FillLayout());

        this.browser = null;
        loaded = false;

        browser = getBestBrowser(viewParent);
        // Returning here skips the callbacks and the load listener, so loaded stays false and
        // every later script call is skipped or only logged.
        if (browser == null) {
            final Label label = new Label(viewParent, SWT.NONE);
            label.setText("Unable to render graph - could not create browser widget - see http://www.eclipse.org/swt/faq.php#browserplatforms");
            Activator.getDefault().log("Failed to render current graph - could not create browser.\n");
            return;
        }

        // A file URL string, or an empty string if the conversion failed.
        final String intHtml = getResourcePath("resources/dygraph.html");

        browser.setJavascriptEnabled(true);

        // These callbacks become visible to the page's scripts under the given names, so page code
        // can log, report axis changes and request data.
        new LogBrowserFunction(browser, "java_log");
        new AxisUpdateBrowserFunction(browser, "drawUpdateCallback");
        new DataUpdateBrowserFunction(browser);

        if (!browser.getJavascriptEnabled()) {
            Activator.getDefault().log("getJavascriptEnabled reported false after setting to true");
        }

        // A false return is only logged; construction still goes on to attach the load listener.
        if (!browser.setUrl(intHtml)) {
            Activator.getDefault().log("Current Graph failed to load html file in browser: " + intHtml);
        }

        browser.addProgressListener(new ProgressListener() {

            @Override
            public void completed(ProgressEvent event) {
                // Runs on each completed load, so all page-side setup below is redone after any
                // reload.
                loaded = true;
                flagSetTicksPerNs = false;

                currentGraphView.setMaxIndex(0);
                String cmd = "svgCheck();";
                loggedJsExection(cmd);

                cmd = "updateWindow();";
                loggedJsExection(cmd);

                // The buffer length is pushed only after the page exists; before that, scripts
                // would have nothing to run against.
                cmd = "setMaxArrayLength(" + getMaxPlotPoints() + ");";
                loggedJsExection(cmd);

                // push any data we have taken before the graph was loaded
                insertData();

                cmd = "java_log(getBrowserVersion())";
                loggedJsExection(cmd);
            }

            @Override
            public void changed(ProgressEvent event) {
            }
        });
    }

    private void insertData() {
        currentGraphView.insertData();

    }

    private Browser getBestBrowser(Composite parent) {

        Browser best = null;

        try {
            best = new Browser(parent, SWT.NONE);
        } catch (final SWTError e) {
            Activator.getDefault().log("Failed to create DEFAULT browser.\n" + e.getMessage());
        }

        return best;
    }

    /**
     * @param relative
     * @return a URL to an html page in this plugin
     */
    private String getResourcePath(String relative) {

        final Bundle plugin = Activator.getDefault().getBundle();
        final IPath relativePagePath = new Path(relative);

        final URL fileInPlugin = FileLocator.find(plugin, relativePagePath, null);
        Activator.getDefault().logDebug("Html file in plugin: " + fileInPlugin, 2);

        URL url = null;

        try {
            // toFileURL gives a file: URL the browser can open directly, even when the resource
            // sits inside a packed bundle.
            url = FileLocator.toFileURL(fileInPlugin);
        } catch (final IOException e) {
            Activator.getDefault().log("Problem getting html path", e);
            return "";
        }
        Activator.getDefault().logDebug(url.toString(), 2);

        return url.toString();
    }

    public void setYAxisRangeType(YAxis range) {
        // The enum constant name becomes the argument, e.g. MIN_MAX gives
        // setYAxisRangeStyle("MIN_MAX").
        String cmd = "setYAxisRangeStyle(\"" + range.toString() + "\")";
        loggedJsExection(cmd);

    }

    /**
     * Failures are logged at debug level 1 only; execute returns false when the script could not
     * run.
     */
    private void loggedJsExection(String cmd) {
        if (browser == null) {
            Activator.getDefault().logDebug("browser is null - JS failed to execute: \n" + cmd, 1);
        } else {
            if (!browser.execute(cmd)) {
                Activator.getDefault().logDebug("JS failed to execute: \n" + cmd, 1);
            }
        }
    }

    static class LogBrowserFunction extends BrowserFunction {

        /**
         * Constructor of the inner class
         *
         * @param browser
         * @param name
         */
        LogBrowserFunction(Browser browser, String name) {
            super(browser, name);
        }

        @Override
        public Object function(Object[] arguments) {
            // The first argument is taken as the message text; returning null gives the script no
            // value back.
            final String message = (String) arguments[0];
            Activator.getDefault().logDebug("JS Message: " + message, 1);
            return null;
        }

    }

    static class AxisUpdateBrowserFunction extends BrowserFunction {

        /**
         * Constructor of the inner class
         *
         * @param browser
         * @param name
         */
        AxisUpdateBrowserFunction(Browser browser, String name) {
            super(browser, name);
        }

        @Override
        public Object function(Object[] arguments) {
            // The page passes one array argument laid out as [xStart, xEnd, width]; here the
            // values are only logged.
            double xStart = (double) ((Object[]) arguments[0])[0];
            final double xEnd = (double) ((Object[]) arguments[0])[1];
            final double graphWidth = (double) ((Object[]) arguments[0])[2];

            Activator.getDefault().logDebug("AxisChange:: " + xStart + ", " + xEnd + " width=" + graphWidth, 1);

            return null;
        }

    }

    class DataUpdateBrowserFunction extends BrowserFunction {

        /**
         * Constructor of the inner class
         *
         * @param browser
         */
        DataUpdateBrowserFunction(Browser browser) {
            super(browser, "java_getData");
        }

        @Override
        public Object function(Object[] arguments) {
            Long xSL;
            Long xEL;
            // Same [start, end, width] layout as the axis callback, but each entry may be null.
            final Double xStart = (Double) ((Object[]) arguments[0])[0];
            final Double xEnd = (Double) ((Object[]) arguments[0])[1];
            final Double graphWidth = (Double) ((Object[]) arguments[0])[2];

            // Fractions are truncated, e.g. 1234.9 becomes 1234; a null start or end stays null
            // and a null width becomes 0.
            xSL = (xStart == null) ? null : xStart.longValue();
            xEL = (xEnd == null) ? null : xEnd.longValue();
            final int gw = (graphWidth == null) ? 0 : graphWidth.intValue();

            Object[] data = null;
            if (currentGraphView.getAbstractCurrentData().getScaledDataProvider() != null) {
                final String dataString = currentGraphView.getAbstractCurrentData().getScaledDataProvider().getDataString(xSL, xEL, gw);

                // The result is not returned; instead the data string is spliced into a script as
                // a literal and handed to the plot object g, so the method itself returns null.
                browser.execute("g.updateOptions( { 'file': " + dataString + "});");
            }

            return data;
        }

    }

    public long getMaxPlotPoints() {
        return maxPlotPoints;
    }

    public long getMinPlotRefreshPeriodMs() {
        return minPlotRefreshPeriodMs;
    }

    public void setMinPlotRefreshPeriodMs(long minPlotRefreshPeriodMs) {
        this.minPlotRefreshPeriodMs = minPlotRefreshPeriodMs;
    }

    public void setMaxPlotPoints(long maxPlotPoints) {
        // Example: setting 10000 when the value is already 10000 sends nothing to the page.
        final boolean dirty = this.maxPlotPoints != maxPlotPoints;
        this.maxPlotPoints = maxPlotPoints;
        if (dirty && (browser != null)) {
            browser.execute("setMaxArrayLength(" + getMaxPlotPoints() + ");");
        }
    }

    public void setUnits(String units) {
        if (browser != null && !browser.isDisposed()) {
            // Units are spliced between single quotes as they stand, e.g. mA gives
            // setUnits('mA');.
            browser.execute("setUnits('" + units + "');");
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Browser getBrowser() {
        return browser;
    }

    public boolean isFlagSetTicksPerNs() {
        return flagSetTicksPerNs;
    }

    public void setFlagSetTicksPerNs(boolean flagSetTicksPerNs) {
        this.flagSetTicksPerNs = flagSetTicksPerNs;
    }

    public void zoom(String request) {
        if (browser != null) {
            // For example, passing ZOOM_IN runs zoomFromButton('in');.
            browser.execute("zoomFromButton('" + request + "');");
        }
    }

}
