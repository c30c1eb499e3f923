/*
 * Holds the localized UI strings for this package. The static initializer hands the class to NLS,
 * which assigns each public static String field the value of the property key with the same name.
 * Field names must therefore match keys exactly; a field with no key gets a missing-message
 * placeholder text rather than a real string. Renaming a field without renaming its key breaks
 * that lookup.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import org.eclipse.osgi.util.NLS;

/**
 * NLS helper class.
 */
public class Messages extends NLS {
    /**
     * Resolves to messages.properties in this package, plus locale variants such as
     * messages_de.properties.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.ui.messages"; //$NON-NLS-1$

    public static String CheckedTableSelectionDialog_0;
    public static String CheckedTableSelectionDialog_1;
    public static String CheckedTableSelectionDialog_2;
    public static String CheckedTableSelectionDialog_3;
    public static String CheckedTableSelectionDialog_4;
    public static String CheckedTableSelectionDialog_5;
    public static String CheckedTableSelectionDialog_6;
    public static String CheckedTableSelectionDialog_7;
    public static String CheckedTableSelectionDialog_8;
    public static String DialogColumnProvider_0;
    public static String GlobalViewWidgetFactory_0;
    public static String AbstractDebugAllActionDelegate_0;
    public static String ResumeAllAction_0;
    public static String ResumeAllAction_1;
    public static String ResumeAllActionDelegate_0;
    public static String StepInAllAction_0;
    public static String StepInAllAction_1;
    public static String StepInAllActionDelegate_0;
    public static String StepOutAllAction_0;
    public static String StepOutAllAction_1;
    public static String StepOutAllActionDelegate_0;
    public static String StepOverAllAction_0;
    public static String StepOverAllAction_1;
    public static String StepOverAllActionDelegate_0;
    public static String SuspendAllAction_0;
    public static String SuspendAllAction_1;
    public static String SuspendAllActionDelegate_0;
    public static String TerminateAllActionDelegate_0;
    public static String TerminateAllActionDelegate_1;
    public static String TerminateAllActionDelegate_2;
    public static String RuntimeToolbarManager_0;
    public static String RuntimeToolbarManager_1;
    public static String RuntimeToolbarManager_2;
    public static String RuntimeToolbarManager_3;
    public static String RuntimeToolbarManager_4;
    public static String RuntimeToolbarManager_5;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is used only through its static fields.
     */
    private Messages() {
    }
}
