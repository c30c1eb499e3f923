/*
 * Supplies the viewer's user-visible strings as public static fields. When the class loads, the
 * static block has Eclipse NLS fill each field from the entry with the same key in the messages
 * bundle, so renaming a field also requires renaming its key.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the properties bundle that NLS reads the field values from.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.addons.svdviewer.messages"; //$NON-NLS-1$

    public static String      SVDPage_0;

    public static String      SVDPage_1;

    public static String      SVDPage_2;

    public static String      SVDViewer_0;

    public static String      SVDViewer_1;

    public static String      SVDViewer_2;

    public static String      SVDViewer_3;

    public static String      SVDViewer_6;
    public static String      SVDViewer_7;

    public static String      SVDViewerContentOutlinePage_0;

    public static String      SVDViewerContentOutlinePage_1;

    public static String      SVDViewerContentOutlinePage_2;

    public static String      SVDViewerContentOutlinePage_3;

    public static String      SVDViewerContentOutlinePage_4;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * No instances are created; callers read only the static fields.
     */
    private Messages() {
    }

}
