/*
 * Builds a fixed one-byte overflow packet from a static array and reports its type as
 * BufferBreakFakeItmPacket instead of overflow. check accepts it without consulting the visitor.
 * generate returns that same shared array, not a copy.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class BufferBreakFakeItmPacket extends OverflowItmPacket
	{
		// single overflow packet header byte (0x70)
		protected final static byte[] FAKE_BUFFER =
			{
				112
			};
		protected final static int OFFSET = 0;

		/**
		 * @throws UnrecognisedPacketException
		 */
		public BufferBreakFakeItmPacket() throws UnrecognisedPacketException
			{
				super(FAKE_BUFFER, OFFSET);
			}

		@Override
		public boolean check(ICheckItmPacketVisitor checkVisitor)
			{
				return true;
			}

		@Override
		public ItmPacketTypes getPacketType()
			{
				return ItmPacketTypes.BufferBreakFakeItmPacket;
			}

		public static byte[] generate()
			{
				return FAKE_BUFFER;
			}



	}
