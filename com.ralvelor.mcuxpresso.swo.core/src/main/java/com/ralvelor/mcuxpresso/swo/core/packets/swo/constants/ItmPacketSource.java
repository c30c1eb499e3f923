/*
 * Distinguishes packets produced by software from those produced by hardware.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo.constants;

public enum ItmPacketSource {
    SOFTWARE, HARDWARE
}
