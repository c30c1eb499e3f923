/*
 * Holds the plug-in's localized UI strings as public static fields that Eclipse NLS fills in once,
 * when the class is first initialized, from the properties bundle named by BUNDLE_NAME. Each field
 * is matched by its exact name to a key in that bundle. Callers read the fields directly, since
 * there are no getters. The class has no instances or other state.
 */
package com.ralvelor.mcuxpresso.tad.azurertos;

import org.eclipse.osgi.util.NLS;

/**
 * NLS assigns these fields by reflection, so they must stay public, static and non-final. Renaming
 * a field requires renaming its key in the properties file. A field with no matching key gets an
 * NLS "missing message" placeholder instead of a real string.
 */
public class Messages extends NLS {

	/**
	 * This is a base name resolved like a resource bundle. It maps to messages.properties in this
	 * package, plus optional locale variants of that file.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.tad.azurertos.messages"; //$NON-NLS-1$

	/*********************************************************************************
	 * 
	 * Group: Specific views
	 * 
	 *********************************************************************************/

	public static String ViewName_Threads;
	/**
	 * Display titles for the per-object views, one field for each object kind shown.
	 */
	public static String ViewName_MessageQueues;
	public static String ViewName_Semaphores;
	public static String ViewName_Mutexes;
	public static String ViewName_EventFlags;
	public static String ViewName_Timers;
	
	public static String ViewName_MemoryBytePools;
	public static String ViewName_MemoryBlockPools;

	// ------------------------------------------------------------------------

	public static String Log_TadConsole;
	/**
	 * Strings used when logging to the console and when saving the log to a named file with an
	 * extension.
	 */
	public static String Log_DirName;
	public static String Log_FileExtension;
	public static String Log_Saved;
	public static String Log_SaveName;
	public static String Log_SaveAs;

	// ------------------------------------------------------------------------

	/*********************************************************************************
	 * 
	 * Group: Table column headers and tooltips
	 * 
	 *********************************************************************************/

	public static String NoThreadsSuspended;

	/**
	 * Most column headers come in pairs: a ColumnLabel_X for the header text and a ColumnTooltip_X
	 * for its hover text. Adding a column usually means adding both fields and both keys.
	 */
	public static String ColumnLabel_ID;
	public static String ColumnTooltip_ID;
	public static String ColumnLabel_Name;
	public static String ColumnTooltip_Name;
	public static String ColumnLabel_Remaining;
	public static String ColumnTooltip_Remaining;
	public static String ColumnLabel_Reinit;
	public static String ColumnTooltip_Reinit;
	public static String ColumnLabel_Function;
	public static String ColumnTooltip_Function;
	public static String ColumnLabel_Handle;
	public static String ColumnTooltip_Handle;
	public static String ColumnLabel_Priority;
	public static String ColumnTooltip_Priority;
	public static String ColumnLabel_State;
	public static String ColumnTooltip_State;
	public static String ColumnLabel_StackUsage;
	public static String ColumnTooltip_StackUsage;
	public static String ColumnLabel_Count;
	public static String ColumnTooltip_Count;
	public static String ColumnLabel_Suspended;
	public static String ColumnTooltip_Suspended;
	public static String ColumnLabel_Owner;
	public static String ColumnTooltip_Owner;
	public static String ColumnLabel_OwnerCount;
	public static String ColumnTooltip_OwnerCount;
	public static String ColumnLabel_Address;
	public static String ColumnTooltip_Address;
	public static String ColumnLabel_Used;
	public static String ColumnTooltip_Used;
	public static String ColumnLabel_Capacity;
	public static String ColumnTooltip_Capacity;
	public static String ColumnLabel_MessageSize;
	public static String ColumnTooltip_MessageSize;
	public static String ColumnLabel_DataDec;
	public static String ColumnTooltip_DataDec;
	public static String ColumnLabel_DataHex;
	public static String ColumnTooltip_DataHex;
	public static String ColumnLabel_DataBin;
	public static String ColumnTooltip_DataBin;
	public static String ColumnLabel_DataAscii;
	public static String ColumnTooltip_DataAscii;
	public static String ColumnLabel_Free;
	public static String ColumnTooltip_Free;
	public static String ColumnLabel_Size;
	public static String ColumnTooltip_Size;
	public static String ColumnLabel_Fragments;
	public static String ColumnTooltip_Fragments;
	public static String ColumnLabel_BlockSize;
	public static String ColumnTooltip_BlockSize;
	public static String ColumnLabel_PoolSize;
	public static String ColumnTooltip_PoolSize;
	public static String ColumnLabel_Total;
	public static String ColumnTooltip_Total;
	public static String ColumnLabel_Flags;
	public static String ColumnTooltip_Flags;
	/**
	 * Start and End have labels only; no tooltip fields exist for them.
	 */
	public static String ColumnLabel_Start;
	public static String ColumnLabel_End;
	
	/**
	 * ReadFrom and WriteTo are also label-only.
	 */
	public static String ColumnLabel_ReadFrom;
	public static String ColumnLabel_WriteTo;

	/**
	 * Queue-specific tooltips for the ID and Address columns, kept separate from the generic
	 * ColumnTooltip_ID and ColumnTooltip_Address.
	 */
	public static String ColumnTooltip_Queue_ID;
	public static String ColumnTooltip_Queue_Address;

	// When multiple suspension lists are used
	public static String ColumnLabel_Entry;
	
	// ThreadX thread extra 
	public static String ColumnLabel_RunCount;
	/**
	 * Extra thread columns are label-only, with no paired tooltip fields.
	 */
	public static String ColumnLabel_TimeSlice;
	public static String ColumnLabel_OwnedMutexCount;
	public static String ColumnLabel_StackStart;
	public static String ColumnLabel_StackEnd;
	public static String ColumnLabel_StackSize;
	public static String ColumnLabel_StackPtr;
	
	// ------------------------------------------------------------------------

	/*********************************************************************************
	 * 
	 * Group: Information messages
	 * 
	 *********************************************************************************/

	public static String Info_ThreadXNotUsed;

	// --------------------------------------------------------------------------

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor stops instantiation. The static block above runs on the first access
	 * to any field, so every string is loaded before it is read.
	 */
	private Messages() {
	}
}
