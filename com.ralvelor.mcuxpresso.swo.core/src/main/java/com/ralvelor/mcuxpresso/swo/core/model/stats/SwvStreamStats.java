/*
 * Collects windowed traffic statistics for an SWO stream: good, bad and unconsumed byte counts,
 * full, partial, empty and lost buffer counts, overflow packets, and bytes per registered
 * consumer. registerPacketConsumer builds an index from packet type to the consumers that expect
 * it. addPacket uses that index to add each packet's length to those consumers' counters, or to
 * the unconsumed counter when none expects the type. addEmptyBuffer and addFullBuffer call
 * incWindow on every counter, the per-consumer ones included, before counting. The class expects
 * no packets itself and ignores processPacket. toString renders every counter and appends the
 * parser's stats.
 */
package com.ralvelor.mcuxpresso.swo.core.model.stats;

import com.ralvelor.mcuxpresso.swo.core.model.AbstractSwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.ISWOModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.util.WindowedLong;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SwvStreamStats extends AbstractSwvPacketConsumer
	{


		/**
		 * Registered consumers, checked first so that duplicate registrations and unregistrations
		 * return early.
		 */
		private final Set<ISwvPacketConsumer> packetConsumers;
		/**
		 * Per-consumer byte counters created at registration; unregisterPacketConsumer leaves
		 * these entries in place, so toString and clear still include them.
		 */
		private final Map<ISwvPacketConsumer, WindowedLong> bytesByConsumer;

		/**
		 * One length shared by every counter and by the wrap of historyIndex.
		 */
		private final int windowLength;
		private final WindowedLong goodBytes;

		/**
		 * Packet type to expecting consumers; it may hold empty sets, which addPacket treats like
		 * a missing type.
		 */
		private final EnumMap<ItmPacketTypes, Set<ISwvPacketConsumer>> packet2ConsumerMap = new EnumMap<ItmPacketTypes, Set<ISwvPacketConsumer>>(ItmPacketTypes.class);

		private final WindowedLong unconsumedBytes;

		private final WindowedLong badBytes;

		/**
		 * Counts buffer starts modulo windowLength and is reset by clear.
		 */
		private int historyIndex = 0;

		private final WindowedLong lostBuffers;

		private final WindowedLong fullBuffers;

		private final WindowedLong partialBuffers;

		private final WindowedLong emptyBuffers;

		private final WindowedLong overflowPackets;



		public SwvStreamStats(ISWOModel model)
			{
				super(model);
				this.bytesByConsumer = new HashMap<ISwvPacketConsumer, WindowedLong>();
				this.packetConsumers = new HashSet<ISwvPacketConsumer>();

				// Consumer counters built later in registerPacketConsumer reuse this same length.
				windowLength = 2000;
				goodBytes = new WindowedLong(windowLength);
				badBytes = new WindowedLong(windowLength);
				unconsumedBytes = new WindowedLong(windowLength);
				lostBuffers = new WindowedLong(windowLength);
				fullBuffers = new WindowedLong(windowLength);
				partialBuffers = new WindowedLong(windowLength);
				emptyBuffers = new WindowedLong(windowLength);
				overflowPackets = new WindowedLong(windowLength);

			}

		public void registerPacketConsumer(ISwvPacketConsumer consumer)
			{
				// Returning early keeps put below from replacing an existing consumer's counter,
				// which would discard its accumulated bytes.
				if (packetConsumers.contains(consumer))
					return;

				packetConsumers.add(consumer);
				bytesByConsumer.put(consumer, new WindowedLong(windowLength));
				// The consumer's expected types decide which sets it joins; each type's set is
				// created the first time a consumer needs it.
				for (ItmPacketTypes packetType : consumer.getExpectedPackets())
					{
						Set<ISwvPacketConsumer> consumers;
						if (packet2ConsumerMap.containsKey(packetType))
							{
								consumers = packet2ConsumerMap.get(packetType);
							}
						else
							{
								consumers = new HashSet<ISwvPacketConsumer>();
								packet2ConsumerMap.put(packetType, consumers);
							}
						consumers.add(consumer);
					}
			}

		public void unregisterPacketConsumer(ISwvPacketConsumer consumer)
			{
				if (!packetConsumers.contains(consumer))
					return;
				packetConsumers.remove(consumer);
				// Only the types returned now are cleaned, so getExpectedPackets must return the
				// same set it did at registration.
				for (ItmPacketTypes packetType : consumer.getExpectedPackets())
					{
						Set<ISwvPacketConsumer> consumers;
						if (packet2ConsumerMap.containsKey(packetType))
							{
								consumers = packet2ConsumerMap.get(packetType);
							}
						else
							{
								// An empty set can be stored here; addPacket's size check routes
								// that type to unconsumed bytes.
								consumers = new HashSet<ISwvPacketConsumer>();
								packet2ConsumerMap.put(packetType, consumers);
							}
						consumers.remove(consumer);
					}
			}

		/**
		 * Counts the packet's bytes for every consumer expecting its type,
		 * or as unconsumed bytes when no consumer expects it.
		 *
		 * @param packet
		 */
		public void addPacket(ItmPacket packet)
			{
				final ItmPacketTypes type = packet.getPacketType();
				final int size = packet.getLength();
				// Counted once per packet whatever the consumers: a 3-byte packet expected by two
				// consumers adds 3 here and 3 to each of their counters.
				goodBytes.add(size);
				if (ItmPacketTypes.OverflowItmPacket.equals(type))
					{
						overflowPackets.add(1L);
					}

				// Both the containsKey and the size check are needed, since unregistering can
				// leave an empty set behind.
				if (packet2ConsumerMap.containsKey(type) && packet2ConsumerMap.get(type).size() != 0)
					{
						for (ISwvPacketConsumer con : packet2ConsumerMap.get(type))
							{
								// Never null for a consumer in these sets, because registration
								// creates its counter before adding it to any set.
								bytesByConsumer.get(con).add(size);
							}
					}
				else
					{
						unconsumedBytes.add(size);
					}
			}

		public void addBadByte()
			{
				addBadBytes(1);

			}

		public void addBadBytes(int bytes)
			{
				badBytes.add(bytes);

				// addPacket does not call setChanged; only the bad-byte and buffer methods do.
				setChanged();
			}

		public void addEmptyBuffer()
			{
				// The window is advanced first so that this buffer's count goes into the new
				// window.
				bufferStarted();
				emptyBuffers.add(1L);
				setChanged();
			}

		private void bufferStarted()
			{
				incIndex();
				goodBytes.incWindow();
				badBytes.incWindow();
				unconsumedBytes.incWindow();
				lostBuffers.incWindow();
				emptyBuffers.incWindow();
				fullBuffers.incWindow();
				partialBuffers.incWindow();
				overflowPackets.incWindow();
				// Consumer counters advance together with the global ones so that all windows stay
				// aligned.
				for (WindowedLong windowed : bytesByConsumer.values())
					{
						windowed.incWindow();
					}
			}

		private void incIndex()
			{
				historyIndex++;
				// With windowLength 2000, an index of 1999 becomes 2000 and wraps to 0.
				if (historyIndex >= windowLength)
					{
						historyIndex = 0;
					}
			}

		public void addFullBuffer(boolean isFull)
			{
				bufferStarted();
				if (isFull)
					{
						fullBuffers.add(1L);
					}
				else
					{
						partialBuffers.add(1L);
					}

				setChanged();
			}

		public void addLostBuffers(int numberLost)
			{
				// Unlike the buffer methods, this adds to the current window without advancing it.
				lostBuffers.add(numberLost);
				setChanged();
			}

		public WindowedLong getLostBuffers()
			{
				return lostBuffers;
			}

		public WindowedLong getBadBytes()
			{
				return badBytes;
			}

		public WindowedLong getGoodBytes()
			{
				return goodBytes;
			}

		public WindowedLong getUnconsumedBytes()
			{
				return unconsumedBytes;
			}

		@Override
		public void processPacket(ItmPacket packet) throws UnrecognisedPacketException
			{
				//don't care, this isn't part of the packet stream
			}

		@Override
		public EnumSet<ItmPacketTypes> getExpectedPackets()
			{
				// An empty set means no packet type is routed to this object.
				return EnumSet.noneOf(ItmPacketTypes.class);
			}

		@Override
		public boolean doLag()
			{
				return false;
			}

		@Override
		public void dispose()
			{

			}

		@Override
		public void configure()
			{

			}

		@Override
		public void unconfigure()
			{
			}

		public WindowedLong getFullBuffers()
			{
				return fullBuffers;
			}

		public WindowedLong getPartialBuffers()
			{
				return partialBuffers;
			}

		public WindowedLong getEmptyBuffers()
			{
				return emptyBuffers;
			}

		/**
		 * @return the overflowPackets
		 */
		public WindowedLong getOverflowPackets()
			{
				return overflowPackets;
			}

		@Override
		public String toString()
			{
				StringBuilder sb = new StringBuilder();
				sb.append("Name      \tTotal\twindowed\n");
				sb.append("Good Bytes\t" + goodBytes.getRunningValue() + "\t" + goodBytes.getWindowedValue() + "\n");
				sb.append("Bad bytes\t" + badBytes.getRunningValue() + "\t" + badBytes.getWindowedValue() + "\n");
				sb.append("unconsumed b\t" + unconsumedBytes.getRunningValue() + "\t" + unconsumedBytes.getWindowedValue() + "\n");
				sb.append('\n');
				sb.append("full Buffers b\t" + fullBuffers.getRunningValue() + "\t" + fullBuffers.getWindowedValue() + "\n");
				sb.append("partial Buffers b\t" + partialBuffers.getRunningValue() + "\t" + partialBuffers.getWindowedValue() + "\n");
				sb.append("empty Buffers b\t" + emptyBuffers.getRunningValue() + "\t" + emptyBuffers.getWindowedValue() + "\n");
				sb.append("lost Buffers b\t" + lostBuffers.getRunningValue() + "\t" + lostBuffers.getWindowedValue() + "\n");

				sb.append('\n');
				sb.append("--------------------");
				sb.append('\n');
				sb.append("overflow packets\t" + overflowPackets.getRunningValue() + "\t" + overflowPackets.getWindowedValue() + "\n");
				sb.append('\n');
				sb.append("--------------------");
				sb.append('\n');
				for (ISwvPacketConsumer con : bytesByConsumer.keySet())
					{
						sb.append(con.getClass().getSimpleName());
						sb.append('\t');
						sb.append(bytesByConsumer.get(con).getRunningValue());
						sb.append('\t');
						sb.append(bytesByConsumer.get(con).getWindowedValue());
						sb.append('\n');
					}

				sb.append('\n');
				sb.append("--------------------");
				sb.append('\n');
				// Any failure while reaching the parser stats is swallowed, so toString still
				// returns the counters.
				try
					{
						sb.append(getSwvModel().getSwoParser().getStats().toString());
					}
				catch (Exception e)
					{
						//parser stats not available
					}

				return sb.toString();
			}

		@Override
		public SwvComponent getSwvComponent()
			{
				return SwvComponent.SWO_STATS;
			}

		/**
		 * Returns the live map, so callers see later additions and clears.
		 */
		public Map<ISwvPacketConsumer, WindowedLong> getBytesByConsumer()
			{
				return bytesByConsumer;
			}

		@Override
		public void clear()
			{
				// Resets the values but keeps registrations and the type index, so counting can
				// resume at once.
				for (WindowedLong wl : bytesByConsumer.values())
					{
						wl.clear();
					}

				goodBytes.clear();
				badBytes.clear();
				unconsumedBytes.clear();
				lostBuffers.clear();
				fullBuffers.clear();
				partialBuffers.clear();
				emptyBuffers.clear();
				overflowPackets.clear();
				historyIndex = 0;

			}

	}
