/*
 * Holds the localized UI strings of the debug plugin as public static fields, which the Eclipse
 * NLS class fills by reflection from the messages properties bundle in this package when the class
 * is first loaded. Each field name is its lookup key, so a field is matched to its text only by
 * exact name. The numeric suffixes are just part of those names, and gaps between them mean
 * nothing. Callers read the fields directly, for example Messages.StartupDebugProcessHandler_0.
 */
package com.ralvelor.mcuxpresso.core.debug;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only to reach its static initializeMessages; the private constructor keeps outside
 * code from creating instances.
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle. NLS resolves it to messages.properties in this package and prefers
	 * a locale-specific variant, such as messages_fr.properties, when one exists for the current
	 * locale.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.messages";//$NON-NLS-1$

	/**
	 * Fields must stay public, static and non-final, because NLS assigns them reflectively and a
	 * final field could not be set. A field with no matching key in the properties file is given a
	 * placeholder text naming the missing key, instead of staying null.
	 */
	public static String AbstractFlashWorkItem_3;
	public static String AbstractFlashWorkItem_4;
	public static String AbstractFlashWorkItem_5;

	/**
	 * Keys are matched case-sensitively and in full, so AbstractNXPLaunchConfigHandler_3 and
	 * AbstractNXPLaunchConfigHandler_30 are separate entries. The listing follows text order,
	 * which puts _3 after _29; field order has no effect on loading.
	 */
	public static String AbstractNXPLaunchConfigHandler_0;
	public static String AbstractNXPLaunchConfigHandler_11;
	public static String AbstractNXPLaunchConfigHandler_14;
	public static String AbstractNXPLaunchConfigHandler_15;
	public static String AbstractNXPLaunchConfigHandler_16;
	public static String AbstractNXPLaunchConfigHandler_17;
	public static String AbstractNXPLaunchConfigHandler_18;
	public static String AbstractNXPLaunchConfigHandler_19;
	public static String AbstractNXPLaunchConfigHandler_21;
	public static String AbstractNXPLaunchConfigHandler_22;
	public static String AbstractNXPLaunchConfigHandler_23;
	public static String AbstractNXPLaunchConfigHandler_24;
	public static String AbstractNXPLaunchConfigHandler_25;
	public static String AbstractNXPLaunchConfigHandler_26;
	public static String AbstractNXPLaunchConfigHandler_27;
	public static String AbstractNXPLaunchConfigHandler_29;
	public static String AbstractNXPLaunchConfigHandler_3;
	public static String AbstractNXPLaunchConfigHandler_30;
	public static String AbstractNXPLaunchConfigHandler_31;
	public static String AbstractNXPLaunchConfigHandler_32;
	public static String AbstractNXPLaunchConfigHandler_33;
	public static String AbstractNXPLaunchConfigHandler_34;
	public static String AbstractNXPLaunchConfigHandler_35;
	public static String AbstractNXPLaunchConfigHandler_36;
	public static String AbstractNXPLaunchConfigHandler_37;
	public static String AbstractNXPLaunchConfigHandler_4;
	public static String AbstractNXPLaunchConfigHandler_5;
	public static String AbstractNXPLaunchConfigHandler_6;
	public static String AbstractNXPLaunchConfigHandler_8;
	public static String AbstractNXPLaunchConfigHandler_9;

	/**
	 * Renaming any field here requires renaming the same key in the properties file and in each
	 * locale variant. Otherwise the renamed field receives the missing-message placeholder.
	 */
	public static String LinkServerFlashWorkItem_0;
	public static String LinkServerFlashWorkItem_1;
	public static String LinkServerFlashWorkItem_2;
	public static String LinkServerFlashWorkItem_7;
	public static String LinkServerFlashWorkItem_8;

	/**
	 * Values are plain strings read once at class load; changing the JVM default locale afterwards
	 * does not reload them.
	 */
	public static String BusFaultDetailsType_0;
	public static String BusFaultDetailsType_1;
	public static String BusFaultDetailsType_2;
	public static String BusFaultDetailsType_3;
	public static String BusFaultDetailsType_4;
	public static String BusFaultDetailsType_5;
	public static String BusFaultDetailsType_6;

	/**
	 * Texts containing {0}-style arguments are filled only when a caller passes them through
	 * NLS.bind; reading the field alone gives the raw pattern.
	 */
	public static String ExceptionService_21;
	public static String ExceptionService_22;
	public static String ExceptionService_23;
	public static String ExceptionService_28;
	public static String ExceptionService_29;
	public static String ExceptionService_31;
	public static String ExceptionService_32;
	public static String ExceptionService_42;
	public static String ExceptionService_44;
	public static String ExceptionService_72;

	/**
	 * The MCUX and MCX prefixes are distinct keys, so the spelling here must match the properties
	 * file exactly, letter for letter.
	 */
	public static String MCUXRegistersService_1;
	public static String MCUXRegistersService_2;
	public static String MCUXRegistersService_4;

	public static String MCUXSpecialRegisterAPSR_1;

	public static String MCUXSpecialRegisterEPSR_1;

	public static String MCUXSpecialRegisterFactory_38;
	public static String MCUXSpecialRegisterFactory_4;
	public static String MCUXSpecialRegisterFactory_41;
	public static String MCUXSpecialRegisterFactory_72;

	public static String MCUXSpecialRegisterIPSR_0;
	public static String MCUXSpecialRegisterIPSR_1;
	public static String MCUXSpecialRegisterIPSR_3;

	public static String MCUXSpecialRegisterMemMapped_0;
	public static String MCUXSpecialRegisterMemMapped_1;

	public static String MCXPeripheralMemoryBlockExtension_1;

	public static String MCXPeripheralRegister_0;
	public static String MCXPeripheralRegister_1;

	public static String MCXPeripheralService_11;
	public static String MCXPeripheralService_13;
	public static String MCXPeripheralService_3;
	public static String MCXPeripheralService_4;
	public static String MCXPeripheralService_6;
	public static String MCXPeripheralService_9;

	public static String MMFaultDetailsType_0;
	public static String MMFaultDetailsType_1;
	public static String MMFaultDetailsType_2;
	public static String MMFaultDetailsType_3;
	public static String MMFaultDetailsType_4;
	public static String MMFaultDetailsType_5;

	public static String XMLPeripheralRegister_0;

	public static String XMLRegister_12;
	public static String XMLRegister_13;
	public static String XMLRegister_16;
	public static String XMLRegister_21;
	public static String XMLRegister_24;
	public static String XMLRegister_4;
	public static String XMLRegister_9;

	/**
	 * Adding a string means adding both a field here and a key in the properties file. A key
	 * without a field is not loaded into anything.
	 */
	public static String FaultsView_0;
	public static String FaultsView_1;
	public static String FaultsView_14;
	public static String FaultsView_16;
	public static String FaultsView_17;
	public static String FaultsView_19;
	public static String FaultsView_2;
	public static String FaultsView_20;
	public static String FaultsView_3;
	public static String FaultsView_4;
	public static String FaultsView_5;
	public static String FaultsView_6;
	public static String FaultsView_7;
	public static String FaultsView_8;
	public static String FaultsView_9;

	public static String FaultType_0;
	public static String FaultType_1;
	public static String FaultType_2;
	public static String FaultType_3;
	public static String FaultType_4;
	public static String FaultType_5;

	public static String FlashToolMenuDelegate_0;

	public static String FlashToolMenuDelegate_1;

	public static String FlashToolMenuDelegate_4;

	public static String HardFaultDetailsType_0;
	public static String HardFaultDetailsType_1;

	public static String PeripheralColumnPresentation_3;
	public static String PeripheralColumnPresentation_4;
	public static String PeripheralColumnPresentation_5;

	public static String PeripheralDetailPane_1;
	public static String PeripheralDetailPane_2;

	public static String PeripheralRegister_2;
	public static String PeripheralRegister_3;
	public static String PeripheralRegister_4;

	public static String PeripheralRegisterGroup_0;

	public static String SecureFaultDetailsType_0;
	public static String SecureFaultDetailsType_1;
	public static String SecureFaultDetailsType_2;
	public static String SecureFaultDetailsType_3;
	public static String SecureFaultDetailsType_4;
	public static String SecureFaultDetailsType_5;
	public static String SecureFaultDetailsType_6;
	public static String SecureFaultDetailsType_7;

	public static String UsageFaultDetailsType_0;
	public static String UsageFaultDetailsType_1;
	public static String UsageFaultDetailsType_2;
	public static String UsageFaultDetailsType_3;
	public static String UsageFaultDetailsType_4;
	public static String UsageFaultDetailsType_5;
	public static String UsageFaultDetailsType_6;

	public static String PeripheralRendering_0;
	public static String PeripheralRendering_1;
	public static String PeripheralRendering_10;
	public static String PeripheralRendering_12;
	public static String PeripheralRendering_13;
	public static String PeripheralRendering_15;
	public static String PeripheralRendering_17;
	public static String PeripheralRendering_19;
	public static String PeripheralRendering_20;
	public static String PeripheralRendering_22;
	public static String PeripheralRendering_23;
	public static String PeripheralRendering_24;
	public static String PeripheralRendering_26;
	public static String PeripheralRendering_3;
	public static String PeripheralRendering_5;
	public static String PeripheralRendering_6;
	public static String PeripheralRendering_7;
	public static String PeripheralRendering_8;

	public static String ProbeLaunchShortcut_1;
	public static String ProbeLaunchShortcut_2;
	public static String ProbeLaunchShortcut_3;
	public static String ProbeLaunchShortcut_4;

	public static String ProbeLaunchShortcut_5;
	public static String ProbeLaunchShortcut_6;
	public static String ProbeLaunchShortcut_7;
	public static String ProbeLaunchShortcut_8;
	public static String ProbeLaunchShortcut_9;

	public static String AddGlobalsAction_1;
	public static String AddGlobalsAction_2;
	public static String AddGlobalsAction_3;

	public static String CommonDebugSteps_0;
	
	public static String CommonDebugSteps_1;
	
	public static String CommonDebugSteps_2;
		
	public static String RemoveVariables_0;

	public static String UpdaterAction_1;

	public static String NXPGlobalsColumnPresentation_0;

	public static String NXPHeapStackUsageColumnPresentation_0;
	public static String NXPHeapStackUsageColumnPresentation_1;
	public static String NXPHeapStackUsageColumnPresentation_2;
	public static String NXPHeapStackUsageColumnPresentation_3;
	public static String NXPHeapStackUsageColumnPresentation_4;
	public static String NXPHeapStackUsageColumnPresentation_5;

	public static String NXPLaunchConfigUtils_0;

	/**
	 * Used by StartupDebugProcessHandler: _0 names the background job, and _1 is the task name
	 * given to its progress monitor.
	 */
	public static String StartupDebugProcessHandler_0;
	
	public static String StartupDebugProcessHandler_1;

	/**
	 * Unlike most fields, these names carry no class prefix, but the name itself is still the
	 * exact key looked up in the properties file.
	 */
	public static String StatusLineXAxisPosition;
	public static String StatusLineYAxisPosition;
	public static String StatusLineMeasuredValue;
	public static String VerticalMeasurementToolDescription;
	public static String HorizontalMeasurementToolDescription;
	
	public static String LiveVariablesMaxInspectionDepth;
	
	public static String MCXTelnetService_1;
	public static String MCXTelnetService_2;
	public static String MCXTelnetService_3;
	public static String MCXTelnetService_4;
	
	/**
	 * The ProbesDialog strings use descriptive suffixes instead of numbers; lookup works the same
	 * way, by the full field name.
	 */
	public static String ProbesDialog_ProbesDisabledWarning;
	public static String ProbesDialog_NoProbesAvailable;
	public static String ProbesDialog_NonStop;
	public static String ProbesDialog_AllStop;
	public static String ProbesDialog_ProbesDiscovered;
	public static String ProbesDialog_NameColumn;
	public static String ProbesDialog_SerialColumn;
	public static String ProbesDialog_TargetWarningTitle;
	public static String ProbesDialog_TypeColumn;
	public static String ProbesDialog_ManufacturerColumn;
	public static String ProbesDialog_GDBModeColumn;
	public static String ProbesDialog_InUseColumn;
	public static String ProbesDialog_SupportedProbesEnablement;
	public static String ProbesDialog_ConnectToTarget;
	public static String ProbesDialog_ConnectToGenericTarget;

	public static String ProbesDialog_AvailableAttachedProbes;
	public static String ProbesDialog_SearchAgain;
	public static String ProbesDialog_SearchAgainTooltip;
	public static String ProbesDialog_SearchAgainV2;
	public static String ProbesDialog_SearchAgainV2Tooltip;

	public static String ProbesDialog_ProbeSearchOptions;
	public static String ProbesDialog_SearchForOther;
	public static String ProbesDialog_SearchForAny;
	public static String ProbesDialog_SearchForProbesTooltip;
	public static String ProbesDialog_RemberSelection;

	public static String ProbesDialog_SingleProbeFound;
	public static String ProbesDialog_MultipleProbesFound;
	public static String ProbesDialog_SelectProbeToUse;
	public static String ProbesDialog_AutoSelectedProbe;
	public static String ProbesDialog_DetectedBoardTooltip;
	public static String ProbesDialog_DetectedDeviceTooltip;
	public static String ProbesDialog_DontShowWarningCheckbox;
	public static String ProbesDialog_ProbeNotFound;

	public static String ProbesDialog_Yes;
	public static String ProbesDialog_No;

	public static String ProbesDialog_FirmwareUpdatesMessage;
	public static String ProbesDialog_FirmwareDowngradesMessage;
	public static String ProbesDialog_FirmwareMixedUpDowngradesMessage;

	public static String ProbesDialog_FwUpdateTooltip;
	public static String ProbesDialog_UpdateDisableUsedByDebug;
	public static String ProbesDialog_WrongBoardAndDeviceWarning;
	public static String ProbesDialog_WrongBoardWarning;
	public static String ProbesDialog_WrongDeviceWarning;

	/**
	 * MCXDsfDebugPrefPage_1 is followed by _10 to _16 and only then by _2 to _9, which is text
	 * order of the names; loading does not depend on it.
	 */
	public static String MCXDsfDebugPrefPage_1;
	public static String MCXDsfDebugPrefPage_10;
	public static String MCXDsfDebugPrefPage_11;
	public static String MCXDsfDebugPrefPage_12;
	public static String MCXDsfDebugPrefPage_13;
	public static String MCXDsfDebugPrefPage_14;
	public static String MCXDsfDebugPrefPage_15;
	public static String MCXDsfDebugPrefPage_16;

	public static String MCXDsfDebugPrefPage_2;
	public static String MCXDsfDebugPrefPage_3;
	public static String MCXDsfDebugPrefPage_4;
	public static String MCXDsfDebugPrefPage_5;
	public static String MCXDsfDebugPrefPage_6;
	public static String MCXDsfDebugPrefPage_7;
	public static String MCXDsfDebugPrefPage_8;
	public static String MCXDsfDebugPrefPage_9;

	public static String FlashEraseDialogMessage;
	
	/**
	 * Field values are shared by every reader of the class, so assigning to one at run time would
	 * change the text for all later readers.
	 */
	public static String NXPHeapStackVariableVMNode_0;
	
	public static String NXPHeapStackVariableVMNode_1;
	
	public static String NXPHeapStackVariableVMNode_2;
	
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
