/*
 * Maps each named server status to a fixed integer code, grouped in bands by layer: zero for
 * success, low values for the protocol layer, 0x40 upward for the device layer, 0x80 upward for
 * the hardware interface, then script failure and probe-manager codes.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

public enum ServerStatusCodes
{
  // Top level status codes
  STATUS_SUCCESS(0),
  
  // Protocol layer
  STATUS_PROT_INVALID_COMMAND(0x01),
  STATUS_PROT_COMMAND_FAILED(0x02),
  STATUS_PROT_AP_TIMEOUT(0x03),
  STATUS_PROT_WIRE_ERROR(0x04),
  STATUS_PROT_ACK_FAULT(0x05),
  STATUS_PROT_DP_NOT_CONNECTED(0x06),
  STATUS_COMMAND_NOT_SUPPORTED(0x07),
  
  // Device layer
  STATUS_API_INVALID_PARAMETER(0x40),
  STATUS_API_INVALID_BUFFER_SIZE(0x41),
  STATUS_API_NOT_SUPPORTED(0x42),
  STATUS_API_NOT_IN_BOOTLOAD_MODE(0x43),
  STATUS_API_NOT_IN_DEBUG_MODE(0x44),
  STATUS_API_NOT_IN_ARM_DEBUG_MODE(0x45),
  STATUS_API_FAILED_TO_ENTER_MODE(0x46),
  STATUS_API_INVALID_TRANSFER(0x47),
  STATUS_API_INVALID_HEX_CHECKSUM(0x48),
  STATUS_API_INVALID_HEX_RECORD(0x49),
  STATUS_API_INVALID_HEX_FILE(0x4A),
  STATUS_API_INVALID_DEVICE_OBJECT(0x4B),
  STATUS_API_FATAL_ERROR(0x4C),
  STATUS_API_ABORTED(0x4D),
  STATUS_API_FW_UPGRADE_REQUIRED(0x4E),
  STATUS_API_NOT_CONNECTED_TO_TARGET(0x4F),
  STATUS_API_TARGET_MUST_BE_HALTED(0x50),
  
  /**
   * Hardware interface codes start a new band at 0x80, apart from the device-layer codes that end
   * at 0x50.
   */
  STATUS_HWIF_DEVICE_NOT_FOUND(0x80),
  STATUS_HWIF_DEVICE_NOT_OPENED(0x81),
  STATUS_HWIF_DEVICE_ERROR(0x82),
  STATUS_HWIF_TRANSFER_ERROR(0x83),
  STATUS_HWIF_TRANSFER_TIMEOUT(0x84),
  
  SCRIPTFAIL(0x90),
  
  // Probe manager
  PROBE_NOTFOUND(0xa0),
  PROBE_ALREADYOPEN(0xa1),
  PROBE_NOTOPEN(0xa2),
  PROBE_INVALIDINDEX(0xa3);
  
  /**
   * Callers read this public final value directly. No lookup from an integer back to a constant is
   * defined here, so mapping a received code to a constant means scanning values().
   */
  public final int code;
  
  private ServerStatusCodes(int code)
  {
    this.code = code;
  }
}
