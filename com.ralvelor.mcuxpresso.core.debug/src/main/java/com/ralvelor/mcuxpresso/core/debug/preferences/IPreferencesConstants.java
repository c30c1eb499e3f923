/*
 * Collects the keys of the debug plugin's preference store, together with a few default values and
 * dialog texts. The P_ keys are shared by the preference page, the initializer and the utility
 * class. The V_ constant and VARIABLE_FORMAT_STANDARD are default values, and the
 * FLASH_ERASE_TOGGLE strings are taken from Messages.
 */
package com.ralvelor.mcuxpresso.core.debug.preferences;

import com.ralvelor.mcuxpresso.core.debug.Messages;

public interface IPreferencesConstants {

  String P_ALT_TERMINATE = "altTerminate";

  String P_REGISTERS_DISPLAY_LEADIN_ZEROES = "registersFormatToWidth";

  String P_PERIPHERAL_DISPLAY_LEADIN_ZEROES = "periphFormatToWidth";

  String P_WORKAROUND_FOR_MANTIS_1690 = "workaroundForMantis1690";

  String P_DEBUGGER_NAME = "debuggerName";

  String P_DEBUGGER_INIT = "debuggerInit";

  String P_USE_TELNET = "use.telnet";

  String P_DEFAULT_TELNET_PORT = "telnet.port";

  String P_TELNET_PORT_RETRIES = "telnet.retries";

  String P_TELNET_DELAY = "telnet.delay";

  String P_TELNET_CONNECT_TIMEOUT = "telnet.connect.timeout";

  String P_TELNET_CONSOLE_POPUP = "telnet.console.popup";

  String P_DEFAULT_VARIABLE_FORMAT = "defaultVariableFormat";

  String VARIABLE_FORMAT_STANDARD = "None";

  String P_ENABLE_FAULT_SERVICE = "enable.exception.service";

  String P_MAX_DEPTH_LIVE_VARIABLES_SERVICE = "maxDepth.liveVariables.service";
  /**
   * Default depth for the live-variables key above; the initializer registers it as that key's
   * default.
   */
  int V_MAX_DEPTH_LIVE_VARIABLES_SERVICE = 2;

  String P_FLASH_ERASE_TOGGLE = "flashEraseToggle";

  String FLASH_ERASE_TOGGLE_TITLE = Messages.PeripheralRegister_2;
  String FLASH_ERASE_TOGGLE_MSG = Messages.FlashEraseDialogMessage;
  String FLASH_ERASE_TOGGLE_CONFIRM = Messages.MCXDsfDebugPrefPage_16;
}
