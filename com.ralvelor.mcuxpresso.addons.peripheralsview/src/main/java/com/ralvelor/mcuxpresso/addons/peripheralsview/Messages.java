/*
 * Message catalogue for the plug-in's user-visible text: the static initialiser has NLS fill every
 * public static String field by reflection from the properties bundle named by BUNDLE_NAME,
 * matching each field name to a key, and callers read the fields directly or pass them to NLS.bind
 * to substitute arguments.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * A base name resolved through the class loader, so it corresponds to a messages properties
     * file in this package.
     */
    private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.addons.peripheralsview.messages"; //$NON-NLS-1$

    public static String SelectDeviceAction_0;
    public static String SelectDeviceDialog_Column_Family_Device;
    public static String SelectDeviceDialog_Core;
    public static String SelectDeviceDialog_Device_Not_Selected;
    public static String SelectDeviceDialog_Device_Selection_Title;
    public static String SelectDeviceDialog_MCU_Filter;
    public static String SelectProjectDeviceAction_0;
    public static String SelectProjectDeviceHandler_Loaded_From_Preinstalled_Parts;
    public static String SelectProjectDeviceHandler_Loaded_From_SDK;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * No instances are made; all state is static.
     */
    private Messages() {}

    /**
     * These fields sit below the static block yet are still filled, because they have no
     * initialiser of their own; giving any of them an initial value would overwrite the loaded
     * text when class initialisation reaches that declaration.
     */
    public static String FieldElement_Possible_Values;

    public static String Find;

    public static String FindRegisterAction_0;

    public static String SpecifyElementToSelect;

    public static String LoadRegisterDescriptors;

    public static String LoadRegistersJob_Invalid_SVD_File;

    public static String LoadRegistersJob_Parsing_Error;

    public static String LoadingRegisterDescriptors;

    public static String AbstractPeripheralView_Copy_Selected;

    public static String AbstractPeripheralView_View_Context;

    public static String AbstractPeripheralView_View_No_Device_Selected;

    public static String AccessColumn;

    public static String AddMemoryMonitorAction_Address_Tooltip;

    public static String AddRegisterWatchpointAction_0;

    public static String ClearContentAction_0;

    public static String CollapseAllAction_0;

    public static String DescriptionColumn;

    public static String EnterNewValue;

    public static String EnterPositiveHexNumber;

    public static String ImportAction_0;

    public static String NameColumn;

    public static String LocationColumn;

    public static String OnlinePeripheralsView_No_Debug_Session;

    public static String OnlinePeripheralView_Add_Memory_Monitor;

    public static String RefreshAction_0;

    public static String ResetValueColumn;

    public static String ValueColumn;

    public static String ValueExceedElementSize;

    public static String AddWatchpoint;

}
