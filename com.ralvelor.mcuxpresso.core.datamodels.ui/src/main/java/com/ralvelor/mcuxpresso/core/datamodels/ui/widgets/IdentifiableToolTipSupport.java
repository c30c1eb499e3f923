/*
 * Shows column viewer tool tips as HTML inside an SWT Browser. The superclass tip text is reflowed
 * by getText, wrapped in a small HTML page styled with the system tooltip colours, and sized by
 * measuring it with a TextLayout in the dialog font. createTextLayout builds that layout and
 * getSize measures it and then empties it. setupBrowser stops the browser from navigating and
 * sends http links to a workbench browser instead. enableFor attaches the support to a viewer.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.crt.utils.general.Reporter;

import java.net.URL;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.browser.LocationListener;
import org.eclipse.swt.browser.OpenWindowListener;
import org.eclipse.swt.browser.WindowEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;

public class IdentifiableToolTipSupport extends ColumnViewerToolTipSupport {

    /**
     * Wrap width in pixels for the measuring TextLayout; getSize adds padding on top of the width
     * it measures.
     */
    private static final int DEFAULT_WIDTH = 400;

    /**
     * Measuring layout shared by createTextLayout, _createToolTipContentArea and getSize. It is
     * replaced on each content build and left with empty text after getSize.
     */
    private TextLayout fTextLayout;

    /**
     * Passing manualActivation false to JFace makes the tool tip listen on the viewer's control at
     * once, with no explicit activate call.
     */
    protected IdentifiableToolTipSupport(final ColumnViewer viewer, final int style) {
        super(viewer, style, false);
    }

    /*
     * Builds a browser based tool tip area showing the HTML rendered tool tip text.
     */
    protected Composite _createToolTipContentArea(final Event event, final Composite parent) {
        // The parent must be the tool tip shell, or the cast throws ClassCastException.
        Shell shell = (Shell)parent;
        Composite result = new Composite(shell, SWT.NONE);
        Color background = shell.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
        Color foreground = shell.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND);

        result.setBackground(background);
        // All margins are zeroed so the browser fills the tip, with no band of composite
        // background around it.
        GridLayout layout = new GridLayout();
        layout.marginBottom = 0;
        layout.marginHeight = 0;
        layout.marginLeft = 0;
        layout.marginRight = 0;
        layout.marginTop = 0;
        layout.marginWidth = 0;
        result.setLayout(layout);

        Browser browser = new Browser(result, SWT.WRAP);
        browser.setBackground(background);
        browser.setForeground(foreground);
        // CSS for every element sets a fixed font and the composite's background colour, given as
        // six hex digits by getHexColor, so the HTML body matches the surrounding composite.
        String style = "<style type=\"text/css\">html *{font-size: 12 ;background: #" + getHexColor(background.getRGB()) //$NON-NLS-1$//$NON-NLS-2$
                + " ;font-family: Arial ;}</style>"; //$NON-NLS-1$//$NON-NLS-2$
        String header = "<html><header>" + style + "</header><body>"; //$NON-NLS-1$//$NON-NLS-2$
        String footer = "</body></html>"; //$NON-NLS-1$
        // The body holds the reflowed text from getText, not the raw superclass text.
        String text = header + getText(event) + footer;

        text = text.trim();
        browser.setText(text);
        Dialog.applyDialogFont(result);
        // The tip is offset by -10 on both axes. A mouse down does not hide it, which lets clicks
        // land on the browser's links.
        setShift(new Point(-10, -10));
        setHideOnMouseDown(false);
        // An empty menu replaces the browser's own context menu, so a right-click shows no items.
        browser.setMenu(new Menu(shell, SWT.NONE));
        // The size hints come from the plain tip text laid out in the dialog font and wrapped at
        // DEFAULT_WIDTH. They estimate the space the tip needs rather than measure the rendered
        // HTML.
        createTextLayout(browser);
        fTextLayout.setText(browser.getText());
        fTextLayout.setText(getText(event));
        fTextLayout.setWidth(DEFAULT_WIDTH);
        Point size = getSize(fTextLayout);
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
        layoutData.widthHint = size.x;
        layoutData.heightHint = size.y;
        browser.setLayoutData(layoutData);
        setupBrowser(browser);

        return null;
    }

    @Override
    protected String getText(final Event event) {
        String text = super.getText(event);
        if (text != null) {
            // Drop <br/> tags and insert a line break roughly every 50 characters,
            // right after the next non-alphanumeric character
            text = text.replace("<br/>", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
            int estimatedLineSize = 50;
            int index = estimatedLineSize;
            // Worked example: with a space at index 55, the inner loop reads positions 50 to 55
            // and leaves index at 56, so the newline lands just after the space. Index then jumps
            // to 106, counted from the newline, and each insertion makes the text one character
            // longer.
            while (index + 1 < text.length()) {
                while (index + 1 < text.length() && index != text.length() - 1) {
                    // The post-increment leaves index one past the character just tested, which is
                    // where the newline is inserted.
                    if (!Character.isLetterOrDigit(text.charAt(index++))) {
                        break;
                    }
                }
                text = String.format("%s%s%s", text.substring(0, index), //$NON-NLS-1$
                    "\n", //$NON-NLS-1$
                        text.substring(index)
                );
                index += estimatedLineSize;
            }
            return text;
        } else {
            return text;
        }
    }

    /**
     * Setup browser internal and external hyperlink events.
     * @param browser
     */
    private void setupBrowser(final Browser browser) {
        // A request for a new window stops the current load instead of supplying a browser in the
        // event.
        browser.addOpenWindowListener(new OpenWindowListener() {
            @Override
            public void open(final WindowEvent event) {
                browser.stop();
            }
        });

        browser.addLocationListener(new LocationListener() {
            @Override
            public void changing(final LocationEvent event) {
                // Every navigation is vetoed, so the tip keeps its generated HTML. Only locations
                // starting with http, which includes https, are handed to the workbench browser
                // support.
                event.doit = false;
                String urlStr = event.location;
                if (urlStr != null && urlStr.startsWith("http")) { //$NON-NLS-1$
                    try {
                        // Failures in creating the external browser or parsing the URL, such as
                        // MalformedURLException, are only logged and the tip stays as it is.
                        IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport()
                                .createBrowser("tooltip.browser"); //$NON-NLS-1$
                        URL url = new URL(urlStr);
                        browser.openURL(url);
                    } catch (Exception e) {
                        Reporter.log(e);
                    }
                }
            }

            @Override
            public void changed(final LocationEvent event) {
                // Do nothing

            }
        });
    }

    /**
     * Calculates the size of a layout to display text
     *
     * @param layout
     *            the layout to get the size for
     * @return the size needed to display the text
     */
    public Point getSize(final TextLayout layout) {
        // Takes the widest line end (x plus width) across all lines, adds 20 pixels and enforces a
        // minimum of 100 by 40. For example, a widest line of 250 with a height of 30 gives (270,
        // 40). Set the layout's text right before calling, because this method clears it.
        Rectangle layoutBounds = layout.getBounds();
        int lines = layout.getLineCount();

        int width = 0;
        for (int i = 0; i < lines; i++) {
            Rectangle rect = layout.getLineBounds(i);
            int lineWidth = rect.x + rect.width;
            width = Math.max(width, lineWidth);
        }

        layoutBounds.width = width;
        // Clearing happens after the bounds were read, so the height captured above is unaffected.
        layout.setText(""); //$NON-NLS-1$

        int minWidth = layoutBounds.width += 20;

        int height = layoutBounds.height;
        return new Point(Math.max(100, minWidth), Math.max(40, height));
    }

    /**
     * Creates the TextLayout for this tool tip.
     *
     * @param browser
     *            the browser UI element to create a text layout for
     */
    private void createTextLayout(final Browser browser) {

        fTextLayout = new TextLayout(browser.getDisplay());

        // The JFace dialog font keeps the measurement in step with Dialog.applyDialogFont, which
        // is applied to the tip composite.
        String symbolicFontName = "org.eclipse.jface.dialogfont"; //$NON-NLS-1$

        Font font = JFaceResources.getFont(symbolicFontName);
        fTextLayout.setFont(font);
        fTextLayout.setWidth(DEFAULT_WIDTH);

        // Indentation
        fTextLayout.setText("    "); //$NON-NLS-1$
        int tabWidth = fTextLayout.getBounds().width;
        fTextLayout.setTabs(new int[] {tabWidth});
        fTextLayout.setText(""); //$NON-NLS-1$
    }

    /**
     * Converts an RGB color to the html hex value.
     *
     * @param rgb
     *            the RGB triplet
     * @return the hex value
     */
    private String getHexColor(final RGB rgb) {
        // Lowercase, zero-padded pairs; for example, RGB(255, 255, 225) gives ffffe1.
        return String.format("%02x%02x%02x", rgb.red, rgb.green, rgb.blue); //$NON-NLS-1$
    }

    /**
     * Construction alone is enough, because the JFace superclass hooks itself onto the viewer's
     * control; the instance is not stored.
     */
    public static final void enableFor(final ColumnViewer viewer) {
        new IdentifiableToolTipSupport(viewer, ToolTip.NO_RECREATE);
    }

}
