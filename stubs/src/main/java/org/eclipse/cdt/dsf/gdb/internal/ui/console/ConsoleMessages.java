/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.internal.ui.console.ConsoleMessages (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.internal.ui.console;

/**
 * Texts of the GDB consoles.
 */
public class ConsoleMessages {

	/**
	 * These are fixed English texts here, whereas CDT's class loads its texts from a message
	 * bundle.
	 */
	public static String ConsoleMessages_save_action_tooltip = "Save console content"; //$NON-NLS-1$
	public static String ConsoleMessages_save_confirm_overwrite_title = "Confirm overwrite"; //$NON-NLS-1$
	public static String ConsoleMessages_save_confirm_overwrite_desc = "The file already exists. Do you want to replace it?"; //$NON-NLS-1$
	public static String ConsoleMessages_save_info_io_error_title = "Save failed"; //$NON-NLS-1$
	public static String ConsoleMessages_save_info_io_error_desc = "The console content could not be written to the file."; //$NON-NLS-1$
}
