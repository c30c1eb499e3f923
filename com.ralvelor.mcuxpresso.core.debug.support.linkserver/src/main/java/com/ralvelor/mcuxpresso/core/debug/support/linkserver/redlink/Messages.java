/*
 * Holds localized Redlink dialog strings; the static block has NLS fill each public String field
 * from the messages bundle entry whose key matches the field name.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME =
    	"com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.messages"; //$NON-NLS-1$

    public static String RedlinkData_0;
    public static String RedlinkData_1;
    public static String RedlinkData_2;
	public static String RedlinkData_3;
	public static String RedlinkData_4;
	public static String RedlinkData_5;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only the static fields are used.
     */
    private Messages() {
    }
}
