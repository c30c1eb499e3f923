package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

/**
 * Enumeration of Redlink packet types. TODO fill in all packets. Note that some request codes and
 * reply codes are the same, but we can ignore that for the moment until we start implementing
 * RedlinkPackets for replies.
 */
public enum RedlinkPacketTypes {

	// 0-9 are generic

	/** Packet header for "Send name of errors" */
	DONOTHING(0x0),
	/** Packet header for "clear errors" */
	CLEARERRORS(0x1),
	/** AP PAP access repetition request (wInt=read, 1 word) */
	REPEATREADDPAP(0x2),
	/** AP PAP access repetition request (wInt=write, 1 word) */
	REPEATWRITEDPAP(0x3),
	/** AP PAP queued read */
	QREADDPAP(0x4),
	/** AP PAP queued write */
	QWRITEDPAP(0x5),
	/** AP Get number of reads from DAP */
	GETNUMREADS(0x6),
	/** AP Get number of writes to DAP */
	GETNUMWRITES(0x7),
	/** AP Cancel transfers request (no longer supported) */
	CANCELTRANSFERS(0x8),
	/** AP Start transfers request (no longer supported) */
	STARTTRANSFERS(0x9),

	// 10-19 are Link-related

	/** Packet header for "non-AP PAP queued read" */
	READDPAP(0xa),
	/** Packet header for "non-AP PAP queued write" */
	WRITEDPAP(0xb),
	/** Packet header for "Scan JTAG chain for TAP and activate shift DR and IR" */
	TAPREADIDCODE(0xc),
	/** Packet header for "Set property by name" (deprecated) */
	SETPROPERTY(0xd),
	// 1 is done by the general 0x1 Redlink Packet.
	/** Packet header for "Set index field at packet position 1 byte 1 (deprecated) */
	SETPROBEINDEX(0xe),
	/** Packet header for "Set index field at packet position 1 byte 2 (deprecated) */
	SETCOREINDEX(0xf),
	/** Packet header for "Get the Wire interface speed" */
	WIREGETSPEED(0x10),
	/** Packet header for "Set the Wire interface speed" */
	WIRESETSPEED(0x11),
	/** Packet header for "Do a (timed) reset, not blocking reply till reset done if wParam1 != 0" */
	WIRETIMEDRESET(0x12),
	/** Packet header for "Kill the server" */
	KILLSERVER(0x13),

	/*
	 * 20-29 are Cortex-related - call these CMDAP (Cortex Mem_Access_Ports)
	 */
	/** Cortex M memory access, (32 bits): param1 is target address, param2 is 32-bit value */
	CMMEMWRITE32(0x14),
	/** Cortex M memory access, (16 bits): param1 is target address, param2 is 16-bit value */
	CMMEMWRITE16(0x15),
	/** Cortex M memory access, (8 bits): param1 is target address, param2 is 8-bit value */
	CMMEMWRITE8(0x16),
	/** Cortex M memory access, (32 bits): param1 is target address, param2 is # words to read */
	CMMEMREAD32(0x17),
	/** Cortex M memory access, (16 bits): param1 is target address, param2 is # words to read */
	CMMEMREAD16(0x18),
	/** Cortex M memory access, (8 bits): param1 is target address, param2 is # words to read */
	CMMEMREAD8(0x19),
	/** Tells Server that client is connected to the core */
	PROBECORECONNECT(0x1a),
	/** Tells Server that client is disconnected from the core */
	PROBECOREDISCONNECT(0x1b),

	// Note: next two packets are not defined in the RedlinkServer
	/** DWT resource request */
	CMDWTREQUEST(0x1c),
	/** DWT resource release */
	CMDWTRELEASE(0x1d),

	// TODO these packets defined after
	/** SWV read stream */
	CMSWVREADSTREAM(0x1e),
	/** Load and run commands from script */
	SCRIPTLOADRUNWITHVARS(0x1f),
	/** loadandrun command from a script, with vars (output to string in utf-8 byte array) */
	SCRIPTLOADRUNWITHVARSTOSTRING(0x20),
	/** Deprecated. Calls the "get string prop value" LAUNCHEPM probe property request */
	PROBEFINDFIRST(0x21),
	/** Fetches LinkServer diagnostics (e.g. last exception stack trace) */
	PROBEREADDIAGNOSTICS(0x22),

	/** Request access to a (Flash) Patches and Breakpoints resource unit */
	CMFPBREQUEST(0x23),
	/** Release access to a (Flash) Patches and Breakpoints resource unit */
	CMFPBRELEASE(0x24),

	/** Opens the connection to a probe X */
	OPENPROBE(0x25),
	/** Closes the connection to a probe X */
	CLOSEPROBE(0x26),

	/** Only on REDLINK. Read multiple how,how much bytes from the main core. */
	CMMEMREADMULTIPLE(0x27),

	/** Only on REDLINK. Write multiple how,how much bytes to main core. */
	CMMEMWRITEMULTIPLE(0x28),

	/** Request a description of the currently connected Probe */
	PROBEDESCRIPTION(0x29),

	/** Initialise AP/DPs without clearing existing bus or locking errors */
	INITAPDP(0x2a),

	/** Packet header for "Host has exited nice". */
	EXIT(0xFF),
	// Not mentioned in RedlinkPackets - these are handled later.
	/** AP PAP modify specified bits: [wValue,wAddress,wPointOfAttack], writes ~wValue,[] */
	MASKED_WRITE(0x2b),
	/** AP PAP read a set of registers at same address */
	REPEATED_READ32(0x2c);

	/**
	 * Wire value sent as the packet header; each id is unique.
	 */
	private int id;

	/**
	 * Only the id given here is sent on the wire. ordinal() is not the id and must not stand in
	 * for it: EXIT's ordinal is far from 0xFF.
	 */
	RedlinkPacketTypes(final int id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		// Packet constructors use this to fill the header, e.g. CMDWTREQUEST gives 0x1c and
		// CMDWTRELEASE gives 0x1d. Ranges follow the groups: 0x0-0x9 generic, 0xa-0x13 link, 0x14
		// onward Cortex.
		return id;
	}
}
