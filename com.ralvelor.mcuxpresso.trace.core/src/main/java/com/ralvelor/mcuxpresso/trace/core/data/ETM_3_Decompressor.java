/*
 * Turns a raw ETMv3 trace byte array into a list of packet objects. decompress walks the array
 * from offset 0. At each position the header byte is matched against the SupportedPackets table,
 * and the matching entry reflectively builds its packet class from the data, offset and state. The
 * packet's resulting offset is where the next header is read. Until the first I-Sync, only A-Sync,
 * trigger and parse-error packets are kept.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * This class takes ETMv3 data and converts it into a list of packets.
 */
public class ETM_3_Decompressor extends Decompressor {

	/**
	 * Order matters because matchingFormat returns the first entry whose masked header equals its
	 * masked format. Every odd byte hits BranchAddress. Header 0x84 fails all earlier entries and
	 * lands on PHeader, since 0x84 & 0x81 = 0x80. Entries given no class produce UnhandledPacket.
	 */
	private static enum SupportedPackets {
		BranchAddress(0x01, 0x01, BranchAddressPacket.class), ASync(0x00, 0xFF, ASyncPacket.class),

		CycleCount(0x04, 0xFF, CycleCountPacket.class), ISync(0x08, 0xFF, ISyncPacket.class),
		Trigger(0x0C, 0xFF, TriggerPacket.class),

		OutOfOrderData_T01(0x20, 0xF3), OutOfOrderData_T10(0x40, 0xF3), OutOfOrderData_T11(0x60, 0xF3),

		StoreFailed(0x50, 0xFF),

		ISyncCount(0x70, 0xFF, ISyncPacket.class),

		OutOfOrderPlaceHolder_T01(0x54, 0xDF, OutOfOrderPlaceholderPacket.class),
		OutOfOrderPlaceHolder_T10(0x58, 0xDF, OutOfOrderPlaceholderPacket.class),
		OutOfOrderPlaceHolder_T11(0x5C, 0xDF, OutOfOrderPlaceholderPacket.class),

		Reserved_1(0x12, 0xD3), Reserved_2(0x10, 0xF3), Reserved_3(0x30, 0xFB),

		VMID(0x3C, 0xFF, VMIDpacket.class),

		Reserved_4(0x30, 0xF7),

		NormalData(0x02, 0xD3),

		Reserved_5(0x52, 0xF3),

		TimeStamp(0x42, 0xFB, TimeStampPacket.class),

		Reserved_6(0x4A, 0xEB),

		DataSuppressed(0x62, 0xFF),

		Ignore(0x66, 0xFF, IgnorePacket.class),

		ValueNotTraced(0x6A, 0xEF),

		ContextID(0x6E, 0xFF, ContextIDPacket.class),

		ExceptionExit(0x76, 0xFF, ExceptionExitPacket.class),

		ExceptionEntry(0x7E, 0xFF, ExceptionEntryPacket.class),

		Reserved_7(0x72, 0xFF),

		PHeader(0x80, 0x81, PHeaderPacketWrapper.class);

		private int format;
		private int mask;
		Class<? extends Packet> packetClass;
		/**
		 * Filled once, since values() returns a fresh array on every call.
		 */
		private static final SupportedPackets[] valuesCaches;
		static {
			valuesCaches = values();
		}

		SupportedPackets(int format, int mask) {
			this.format = format;
			this.mask = mask;
			this.packetClass = UnhandledPacket.class;
		}

		SupportedPackets(int format, int mask, Class<? extends Packet> packetClass) {
			this.format = format;
			this.mask = mask;
			this.packetClass = packetClass;
		}

		/**
		 * The mask never exceeds 0xFF, so the byte's sign extension does not matter: (byte)0x85 is
		 * -123 as an int, yet -123 & 0x81 is still 0x81.
		 */
		public boolean matches(byte header) {
			if ((header & mask) == (format & mask)) return true;
			return false;
		}

		public static SupportedPackets matchingFormat(byte header) {
			for (SupportedPackets candidate : valuesCaches) {
				if (candidate.matches(header)) return candidate;
			}
			// Reached only when no entry matches the header.
			return null;
		}

		/**
		 * @param data the byte array
		 * @param offset the offset for the packet.
		 */
		public Packet getNewPacket(byte[] data, int offset, State state) {
			Packet packet = null;
			String errorMessage = null;
			try {
				packet = packetClass.getDeclaredConstructor(byte[].class, int.class, State.class).newInstance(
						data, offset, state);
			} catch (IllegalArgumentException e) {
				errorMessage = e.getMessage();
			} catch (SecurityException e) {
				errorMessage = e.getMessage();
			} catch (InstantiationException e) {
				errorMessage = e.getMessage();
			} catch (IllegalAccessException e) {
				errorMessage = e.getMessage();
			} catch (InvocationTargetException e) {
				final Throwable cause = e.getCause();
				if (cause != null) {
					errorMessage = cause.getMessage();
				} else {
					errorMessage = e.getMessage();
				}
			} catch (NoSuchMethodException e) {
				errorMessage = e.getMessage();
			} catch (IllegalStateException e) {
				errorMessage = e.getMessage();
				// Fall through and return an error packet.
			} finally {
				if (packet == null) {
					packet = new ErrorParsingPacket(data, offset, state, errorMessage);
				}
			}
			return packet;
		}
	}

	private final State state;
	/**
	 * Index of the next header byte; it only moves to the offset of the packet just built.
	 */
	private int offset;

	/**
	 * Set by the first I-Sync; decompress does not clear it.
	 */
	private boolean foundFirstIsync = false;

	public ETM_3_Decompressor(State state) {
		this.state = state;
		getConfiguration();
		packets = new LinkedList<Packet>();
	}

	private void getConfiguration() {
	}

	@Override
	public void decompress(byte data[], IProgressMonitor monitor) {
		if (data == null) throw new NullPointerException("data was null");
		IProgressMonitor progressMonitor = monitor;
		if (progressMonitor == null) progressMonitor = new NullProgressMonitor();
		InstructionFactory instructionFactory = state.getInstructionFactory();
		if (instructionFactory == null) {
			throw new NullPointerException("instruction factory was null");
		}
		this.data = data;
		offset = 0;

		try {
			progressMonitor.beginTask("processing data", data.length);
			int oldOffset = 0;
			// The loop ends only if every packet moves the offset forward; ErrorParsingPacket adds
			// one to the offset its base constructor leaves.
			while (offset < data.length) {
				processPacket();

				progressMonitor.worked(offset - oldOffset);
				oldOffset = offset;
			}
			getPackets();
		} finally {
			progressMonitor.done();
		}
	}

	private void processPacket() {
		byte header = data[offset];
		SupportedPackets packetType = SupportedPackets.matchingFormat(header);

		Packet packet = packetType.getNewPacket(data, offset, state);
		if (packet == null) throw new IllegalStateException("Unrecognised packet.");
		offset = packet.getOffset();
		boolean doAdd = false;
		// Once an I-Sync has been seen, every packet is kept. Before that, any other packet type
		// is dropped.
		if (foundFirstIsync) {
			doAdd = true;
		} else {
			if (packet instanceof ISyncPacket) {
				foundFirstIsync = true;
				doAdd = true;
			} else if (packet instanceof ErrorParsingPacket) {
				doAdd = true;
			} else if (packet instanceof ASyncPacket) {
				// DecompressedData looks for the first I-Sync after an A-Sync.
				doAdd = true;
			} else if (packet instanceof TriggerPacket) {
				// Always add trigger packets.
				doAdd = true;
			}
		}

		if (doAdd) packets.add(packet);
	}
}
