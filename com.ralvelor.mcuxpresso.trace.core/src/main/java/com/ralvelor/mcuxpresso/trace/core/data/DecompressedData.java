package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason;
import com.ralvelor.mcuxpresso.trace.core.data.etmV4.AddressWithContextPacket;
import com.ralvelor.mcuxpresso.trace.core.data.etmV4.AtomPacket;
import com.ralvelor.mcuxpresso.trace.core.data.etmV4.LongAddressPacket;
import com.ralvelor.mcuxpresso.trace.core.data.etmV4.ShortAddressPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;

/**
 * The class holds all the data that could be decompressed from a given set of packets.
 *
 *
 */
public class DecompressedData {
	/**
	 * Built once by the constructor. Entry i has index i, because indices are assigned in order
	 * from 0.
	 */
	private final Instruction[] fInstructions;
	/** Cache providing the instruction records from the original program file. */
	protected final DisInstructionCache fCache;

	/**
	 * Enum which describes the state of the request for the cache
	 */
	private enum CacheRequestState {
		/** Initial State */
		NOT_STARTED,
		/** The state after the requests are made */
		REQUESTED_INSTRUCTIONS,
		/** The state after the cache returns all instructions */
		COMPLETED
	}

	/**
	 * List of address in the original program file where the decompressed data points.
	 * We have to maintain the Decompressed data till all the instruction addresses are returned
	 */
	private final Set<Integer> fInstructionSet = new HashSet<>();
	/**
	 * All the instruction addresses which are not yet returned from the cache will be added to this set
	 * once the instruction is being returned it will be removed from this set.
	 */
	private final Set<Integer> fInstructionSetReturned = new ConcurrentSkipListSet<>();

	/** The index into the decompressed trace for the first I-Sync. -1 if there are no I-Syncs. */
	private int firstISyncIndex = -1;
	/** The index into the decompressed trace for the first A-Sync. -1 if there are no A-Syncs. */
	private int firstASyncIndex = -1;
	/** The index into the decompressed trace for the first I-Sync after an A-Sync.
	 * -1 if there are no A-Syncs, there are no I-Syncs after an A-Sync, or no I-Syncs. */
	private int firstISyncAfterASync = -1;
	/** Instruction indices which are preceded by a trigger packet */
	private final List<Integer> fTriggerPacketInstructions = new ArrayList<>(0);


	/**
	 * Moves NOT_STARTED, then REQUESTED_INSTRUCTIONS in obtainAllInstructions(), then COMPLETED in
	 * cacheProcessedAllInstructions(), and never goes back.
	 */
	private CacheRequestState cacheRequestState;

	/**
	 * Map between the instruction index and the info about the packets processed in between from the last instruction
	 */
	protected Map<Integer,InstructionPacketInfo> fInstPacketInfos = new HashMap<>();
	/**
	 * Map between the instruction index and the Time stamp packet following this instruction
	 */
	protected Map<Integer,TimeStampPacket> fTimeStampPackets = new HashMap<>();
	/** The Time stamp packet appearing first in this trace */
	protected TimeStampPacket firstTimeStamp = null;

	/**
	 * Constructor for {@code DecompressedData}
	 * @param cache from which instruction information has to be cached automatically
	 * @param packets from which the decompressed data is being created
	 */
	public DecompressedData (DisInstructionCache cache, List<Packet> packets) {
		// Must be assigned before decompressPackets(), which ends by requesting every PC from this
		// cache.
		this.fCache = cache;
		// Set before decompressPackets(), because that call moves it to REQUESTED_INSTRUCTIONS.
		// Setting it afterwards would undo that change, and progress would then never reach 100
		// through the pending-set check.
		cacheRequestState = CacheRequestState.NOT_STARTED;
		fInstructions = decompressPackets(packets);
	}

	/**
	 * Decompresses the packets for display.
	 *
	 * @param packets The packets to be decompressed
	 * @return the decompressed instructions
	 *
	 */
	protected Instruction[] decompressPackets(List<Packet> packets) {
		// The sets accumulate across calls, so this runs once per object.
		assert fInstructionSet.isEmpty();
		List<Instruction> instructions = new ArrayList<>();

		// -1 means no instruction exists yet. Otherwise this is always the index of the last
		// produced instruction.
		int instructionIndex = -1;
		// Packets for the previous instruction
		List<Packet> previousInstructionPackets = new ArrayList<>();
		// Packets for the next, i.e. not yet produced, instruction
		List<Packet> nextInstructionPackets = new ArrayList<>();
		// Packet order matters. Sync and other packets queue for the next instruction, while
		// address and branch packets queue for the previous one.
		for (Packet p : packets) {
			if (p instanceof ASyncPacket) {
				processASync((ASyncPacket) p, instructionIndex, nextInstructionPackets);
			} else if( p instanceof ISyncPacket) {
				processISync((ISyncPacket)p, instructionIndex, nextInstructionPackets);
			} else if( p instanceof PHeaderPacketWrapper) {
				instructionIndex = processPHeaderPacket((PHeaderPacketWrapper) p, instructionIndex, previousInstructionPackets, nextInstructionPackets, instructions);
			} else if (p instanceof AtomPacket) {
				instructionIndex = processAtomPacket(p, instructionIndex, previousInstructionPackets, nextInstructionPackets, instructions);
			} else if( p instanceof AddressWithContextPacket  |
				     p instanceof ShortAddressPacket     |
				     p instanceof LongAddressPacket) {
				// Only the latest address packet is kept per instruction.
				processAddressPacket(p, previousInstructionPackets, nextInstructionPackets);
			} else if (p instanceof BranchAddressPacket) {
				processBranchPacket((BranchAddressPacket)p, previousInstructionPackets, nextInstructionPackets);
			} else if ( p instanceof ErrorParsingPacket  ) {
				processErrorParsingPacket((ErrorParsingPacket) p, nextInstructionPackets);
			} else if ( p instanceof IgnorePacket  ) {
				// Ignored packets are not associated with any instruction
			} else if( p instanceof TriggerPacket) {
				//Trigger packet is created after the last instruction
				fTriggerPacketInstructions.add(Integer.valueOf(instructionIndex+1));
				// The trigger is also shown among the packets above that next instruction.
				nextInstructionPackets.add(p);
			} else if( p instanceof TimeStampPacket) {
				// Time stamps are kept apart from the packet lists and keyed by the last
				// instruction.
				processTimeStampPacket((TimeStampPacket) p, instructions);
			} else {
				//Any other packet would look odd. It should be added
				nextInstructionPackets.add(p);
			}
		}
		// We have not generated the last instruction so if we have packets, then they are packets associated with the last instruction
		if (!nextInstructionPackets.isEmpty()) {
			// Leftover packets have no following instruction, so they go to the last one. If no
			// instruction exists, they are dropped.
			appendToLastInstruction(nextInstructionPackets, instructionIndex);
		}

		// Obtain all the instructions from the .text section from the original program file
		// These will be needed in order to display the instructions in the trace-window.
		obtainAllInstructions();

		return instructions.toArray(new Instruction[instructions.size()]);
	}

	/**
	 * Processes the atom packets to build instruction objects
	 *
	 * @param p Packet to process
	 * @param instructionIndex Index of the instruction
	 * @param previousInstructionPackets Packet which will be associated with the same instruction
	 * @param nextInstructionPackets Packet which will be associated with the next instruction
	 * @param instructions List of instructions to be appended with the instructions created using the packet.
	 * @return the new instruction Index.
	 */
	private int processAtomPacket(Packet p, int instructionIndex, List<Packet> previousInstructionPackets, List<Packet> nextInstructionPackets, List<Instruction> instructions ) {
		// Packets pending for the previous instruction are flushed under the old index first. New
		// instructions are then numbered from old + 1.
		int oldInstructionIndex = instructionIndex;
		// Here we need to add the Atom packet as we have the instruction.
		if( !instructions.isEmpty() && !previousInstructionPackets.isEmpty() ) {
			// In-case of atom packet you may have more than 1 I-Sync at the same point
			// Here we should maintain the sequence. we should processes the packets in the order of their occurrence
			Packet[] newPackets = previousInstructionPackets.toArray(new Packet[previousInstructionPackets.size()]);
			// Appending keeps packets already stored under this index, such as syncs placed there
			// when the instruction was created.
			if( fInstPacketInfos.containsKey(oldInstructionIndex) ) {
				Packet[] oldPackets = fInstPacketInfos.get(oldInstructionIndex).getPackets();
				// Concat existing packets and past packets
				Packet[] combinedPackets = new Packet[oldPackets.length+previousInstructionPackets.size()];
				System.arraycopy(oldPackets, 0, combinedPackets, 0, oldPackets.length);
				System.arraycopy(newPackets, 0, combinedPackets, oldPackets.length, newPackets.length);
				fInstPacketInfos.put(oldInstructionIndex, new InstructionPacketInfo(combinedPackets));
			} else {
				fInstPacketInfos.put(oldInstructionIndex, new InstructionPacketInfo(newPackets));
			}

			// Cleared so the same packets are not attached twice.
			previousInstructionPackets.clear();
 		}

		// Now process the atom packet to create the instructions.
		List<Instruction> packetInstructions = p.getInstructions();
		// A null or empty list produces no instruction and leaves the index unchanged.
		if (!(packetInstructions == null || packetInstructions.isEmpty()) ) {
			for( Instruction i : packetInstructions) {
				instructionIndex++;
				i.setIndex(instructionIndex);
				instructions.add(i);

				// The set removes duplicate PCs, so each distinct address is requested from the
				// cache only once.
				fInstructionSet.add(Integer.valueOf(i.getPC()));
			}
		}

		// If no instruction was produced, the pending packets stay queued for the next packet that
		// produces one.
		if( instructionIndex > oldInstructionIndex && !nextInstructionPackets.isEmpty()) {
			// Just greater than the current index as we put this for the next instruction.
			int nextIndex = oldInstructionIndex +1;
			// nextIndex is a newly created index, so there is no earlier entry for this put to
			// overwrite.
			fInstPacketInfos.put(nextIndex, new InstructionPacketInfo(nextInstructionPackets.toArray(new Packet[nextInstructionPackets.size()])));
			nextInstructionPackets.clear();
		}

		return instructionIndex;
	}

	/**
	 * This will associate a time stamp packet to the last instruction present in the trace
	 *
	 * @param p time stamp packet
	 * @param instructions set of decompressed instructions.
	 */
	private void processTimeStampPacket(TimeStampPacket p, List<Instruction> instructions) {
		// A time stamp seen before any instruction is dropped and never becomes firstTimeStamp.
		if( ! instructions.isEmpty() ) {
			int lastInstructionIndex = instructions.size() -1;
			// A later time stamp after the same instruction replaces the earlier one.
			fTimeStampPackets.put(lastInstructionIndex, p);
			if( firstTimeStamp == null ) {
				firstTimeStamp = p;
			}
		}
	}

	/**
	 * Packets which will be associated with the next instruction will be appended with the last instruction for which
	 * we have information. The last instruction will be linked with the set of packet info as the instruction has not been
	 * traced.
	 *
	 * @param nextInstructionPackets the packets to be appended
	 * @param instructionIndex index of the last instruction for which information is present
	 */
	private void appendToLastInstruction(List<Packet> nextInstructionPackets, int instructionIndex) {
		// With no instruction there is nothing to attach the packets to, so they are discarded.
		if( instructionIndex == -1 ) {
			return;
		}

		// These packets are associated with the next instruction, which we don't have here
		Packet[] newPackets = nextInstructionPackets.toArray(new Packet[nextInstructionPackets.size()]);
		Packet[] combinedPackets;
		// Here we know that we have not generated traced data for the last instruction
		if( fInstPacketInfos.containsKey(instructionIndex) ) {
			// concat existing and past packets with an info that we have not traced the last instruction
			Packet[] oldPackets = fInstPacketInfos.get(instructionIndex).getPackets();
			// The extra slot holds the info packet that separates the existing packets from the
			// pending ones.
			combinedPackets = new Packet[oldPackets.length + nextInstructionPackets.size() + 1 ];
			System.arraycopy(oldPackets, 0, combinedPackets, 0, oldPackets.length);
			combinedPackets[oldPackets.length] = new InfoPacket(
					new byte[1], 0, null,
					"The subsequent packets are associated with the next instruction (which was not traced)."
					);
			System.arraycopy(newPackets, 0, combinedPackets, oldPackets.length+1, newPackets.length);
		} else {
			// only combine new packets + info that we have not traced the last instruction.
			combinedPackets = new Packet[nextInstructionPackets.size() + 1 ];
			combinedPackets[0] = new InfoPacket(
					new byte[1], 0, null,
					"These packets are associated with the next instruction (which was not traced).");
			System.arraycopy(newPackets, 0, combinedPackets, 1, newPackets.length);
		}

		fInstPacketInfos.put(instructionIndex, new InstructionPacketInfo(combinedPackets));
		// A trigger placed after the last instruction (at instructionIndex+1) has no traced instruction,
		// so move it back to the last instruction.
		if( !fTriggerPacketInstructions.isEmpty() && fTriggerPacketInstructions.get(fTriggerPacketInstructions.size()-1).intValue() == (instructionIndex+1) ) {
			fTriggerPacketInstructions.set(fTriggerPacketInstructions.size()-1,Integer.valueOf(instructionIndex) );
		}

	}

	/**
	 * Processes the ISync Packet and adds it to {@code nextInstructionPackets}. It adds 1 to the {@code instructionIndex} to get
	 * the index of the new instruction {@code instructionIndex}, to get the index for this I-Sync packet.
	 * <p>
	 * There might be multiple I-Syncs above one instruction object, e.g. if we have atom packets and at the same time are
	 * receiving an I-Sync before the atom sequence started.
	 *
	 * @param p i-Sync packet
	 * @param instructionIndex Last produced instruction index, i.e. above which the I-Sync is being created.
	 * @param nextInstructionPackets list of packets which should appear above the next generated instruction
	 */
	private void processISync(ISyncPacket p, int instructionIndex, List<Packet> nextInstructionPackets ) {
		// When an info packet is added, it goes right after its I-Sync, so the displayed order is
		// kept.
		nextInstructionPackets.add(p);
		if( p.getReason() == ISyncReason.TRACING_RESTART_AFTER_OVERFLOW) {
			nextInstructionPackets.add(new StartOfSequenceInfoPacket());
		}
		if( firstISyncIndex == -1 ) {
			// This is the index of the instruction the I-Sync sits above. It is one past the last
			// instruction if the trace ends first.
			firstISyncIndex = instructionIndex+1;
		}
		// Only counts once an A-Sync has been seen. An A-Sync and an I-Sync above the same
		// instruction give equal indices.
		if( firstASyncIndex!=-1 && firstISyncAfterASync==-1 ) {
			firstISyncAfterASync = instructionIndex+1;
		}
	}


	/**
	 * Processes the ASync Packet and adds it to {@code nextInstructionPackets}. Also records the current index as the index of
	 * a possible {@code firstASyncIndex}.
	 * <p>
	 *
	 * @param p A-Sync packet
	 * @param instructionIndex Last produced instruction index, i.e. above which the A-Sync is being created.
	 * @param nextInstructionPackets list of packets which should appear above the next generated instruction
	 */
	private void processASync(ASyncPacket p, int instructionIndex, List<Packet> nextInstructionPackets ) {
		nextInstructionPackets.add(p);
		if( firstASyncIndex == -1 ) {
			firstASyncIndex = instructionIndex+1;
		}
	}

	/**
	 * Processes the ErrorParsing Packet and adds it to {@code nextInstructionPackets}. The ErrorParsing packet will indicate a problem in the
	 * etm trace at the position of the packet. PC tracking will not be possible after this point.
	 * <p>
	 *
	 * @param p Error parsing packet
	 * @param nextInstructionPackets list of packets which should appear above the next generated instruction
	 */
	private void processErrorParsingPacket(ErrorParsingPacket p, List<Packet> nextInstructionPackets ) {
		//Only add it if the first I-Sync after the A-Sync has already been encountered, i.e. we can have serious real problems (not just caused by overflowed trace), so we should show it!
		if( firstISyncAfterASync!=-1 ){
			// Otherwise the error packet is dropped entirely and appears nowhere.
			nextInstructionPackets.add(p);
		}
	}

	/**
	 * Processes the packet wrapped by the P-Header packet wrapper to build instruction objects.
	 *
	 * @param p P-Header packet wrapper
	 * @param instructionIndex Index of the instruction
	 * @param previousInstructionPackets Packets which will be associated with the same instruction
	 * @param nextInstructionPackets Packets which will be associated with the next instruction
	 * @param instructions List of instructions to be appended with the instructions created using the packet.
	 *
	 * @return new instructionIndex
	 */
	int processPHeaderPacket(PHeaderPacketWrapper p, int instructionIndex, List<Packet> previousInstructionPackets,
			List<Packet> nextInstructionPackets, List<Instruction> instructions ) {
		// Same steps as processAtomPacket(), except the instructions come from the wrapped packet.
		// Keep the two methods in step.
		int oldInstructionIndex = instructionIndex;
			// Here we need to add the Atom packet as we have the instruction.
			if( !instructions.isEmpty() && !previousInstructionPackets.isEmpty() ) {
				// In-case of atom packet you may have more than 1 I-Sync at the same point
				// Here we should maintain the sequence. we should processes the packets in the order of their occurrence
				Packet[] newPackets = previousInstructionPackets.toArray(new Packet[previousInstructionPackets.size()]);
				if( fInstPacketInfos.containsKey(oldInstructionIndex) ) {
					Packet[] oldPackets = fInstPacketInfos.get(oldInstructionIndex).getPackets();
					// Concat existing packets and past packets
					Packet[] combinedPackets = new Packet[oldPackets.length+previousInstructionPackets.size()];
					System.arraycopy(oldPackets, 0, combinedPackets, 0, oldPackets.length);
					System.arraycopy(newPackets, 0, combinedPackets, oldPackets.length, newPackets.length);
					fInstPacketInfos.put(oldInstructionIndex, new InstructionPacketInfo(combinedPackets));
				} else {
					fInstPacketInfos.put(oldInstructionIndex, new InstructionPacketInfo(newPackets));
				}

				previousInstructionPackets.clear();
	 		}

			// Now process the wrapped packet to create the instructions.
			List<Instruction> packetInstructions = p.getActualPacket().getInstructions();
			if (!(packetInstructions == null || packetInstructions.isEmpty()) ) {
				for( Instruction i : packetInstructions) {
					instructionIndex++;
					i.setIndex(instructionIndex);
					instructions.add(i);

					fInstructionSet.add(Integer.valueOf(i.getPC()));
				}
			}

			if( instructionIndex > oldInstructionIndex && !nextInstructionPackets.isEmpty()) {
				// Just greater than the current index as we put this for the next instruction.
				int nextIndex = oldInstructionIndex +1;
				fInstPacketInfos.put(nextIndex, new InstructionPacketInfo(nextInstructionPackets.toArray(new Packet[nextInstructionPackets.size()])));
				nextInstructionPackets.clear();
			}

			return instructionIndex;
	}

	/**
	 * This method will check for any previous branch packet in this set of {@code packetsForPreviousInstruction}. If there is a packet then it will replace the
	 * packet in the previous list with this new packet. Otherwise, simply adds this packet to the {@code packetsForPreviousInstruction}.
	 *
	 * @param packet
	 * @param packetsForPreviousInstruction
	 * @param packetsForNextInstruction
	 */
	private void processBranchPacket(BranchAddressPacket packet,
			List<Packet> packetsForPreviousInstruction, List<Packet> packetsForNextInstruction) {
		// Make sure we have only one branch packet for decompression
		BranchAddressPacket multipleBranch = null;
		// After the replacement below, the list holds at most one branch packet. The new packet
		// takes the old one's position.
		for( Packet p: packetsForPreviousInstruction) {
			if( p instanceof BranchAddressPacket ) {
				multipleBranch = (BranchAddressPacket) p;
			}
		}

		if( multipleBranch !=null ) {
			// Let's replace this previous branch packet with the current packet.
			int index = packetsForPreviousInstruction.indexOf(multipleBranch);
			assert index != -1: "packet has to be in list"; //$NON-NLS-1$
			packetsForPreviousInstruction.set(index, packet);
		} else {
			packetsForPreviousInstruction.add(packet);
		}
	}

	/**
	 * This method will check for any previous address packet (Short/Long/With context) in this set of {@code packetsForPreviousInstruction}. If there is a packet then it will replace the
	 * packet in the previous list with this new packet. Otherwise, simply adds this packet to the {@code packetsForPreviousInstruction}.
	 *
	 * @param packet
	 * @param packetsForPreviousInstruction
	 * @param packetsForNextInstruction
	 */
	private void processAddressPacket(Packet packet,
			List<Packet> packetsForPreviousInstruction, List<Packet> packetsForNextInstruction) {
		// Make sure we have only one address packet for decompression
		Packet multipleBranch = null;
		// Tracked separately from branch packets, so one address packet and one branch packet can
		// sit together.
		for( Packet p: packetsForPreviousInstruction) {
			if( p instanceof AddressWithContextPacket  |
				p instanceof ShortAddressPacket     |
				p instanceof LongAddressPacket) {
				multipleBranch = p;
			}
		}

		if( multipleBranch !=null ) {
			// Let's replace this previous address packet with the current packet.
			int index = packetsForPreviousInstruction.indexOf(multipleBranch);
			assert index != -1: "packet has to be in list"; //$NON-NLS-1$
			packetsForPreviousInstruction.set(index, packet);
		} else {
			packetsForPreviousInstruction.add(packet);
		}
	}

	/**
	 * Let's Refer all the instruction addresses returned by the decompression to the {@code DisInstructionCache} class to cache it,
	 *  this will give all instruction information for display.
	 *
	 */
	protected void obtainAllInstructions(){
		// Called once, from decompressPackets().
		assert fInstructionSetReturned.isEmpty();
		// The pending set is filled before any request is made. With ImmediateExecutor a request
		// may complete during the call below, and its PC must already be present to be removed.
		fInstructionSetReturned.addAll(fInstructionSet);
		for( final Integer pc: fInstructionSet){
			fCache.getInstructionRecord(pc.intValue(), new  DataRequestMonitor<InstructionRecord>(ImmediateExecutor.getInstance(),null) {
			// Remove the PC from the pending set as we have got the information from the cache.
				@Override
				protected void handleCompleted() {
					// DSF calls handleCompleted on success and on failure, so failed lookups also
					// count as returned.
					super.handleCompleted();
					// The concurrent set lets this callback remove PCs on any thread while
					// progress is being read.
					fInstructionSetReturned.remove(pc);
				}
				@Override
				public String toString() {
					StringBuilder sb = new StringBuilder("RM to ensure all required cached items get called "); //$NON-NLS-1$
					sb.append(pc);
					return sb.toString();
				}
			});
		}
		cacheRequestState = CacheRequestState.REQUESTED_INSTRUCTIONS;
	}

	/**
	 * Returns the percentage of the instructions which have been returned by the cache so far.
	 * @return a percentage value on the cache
	 */
	public int cacheProcessedAllInstructions() {
		if( cacheRequestState == CacheRequestState.COMPLETED ) {
			return 100;
		}

		// Reaching COMPLETED requires that requests were made and every one has completed.
		if( cacheRequestState == CacheRequestState.REQUESTED_INSTRUCTIONS && fInstructionSetReturned.isEmpty() ) {
			cacheRequestState = CacheRequestState.COMPLETED;
			return 100;
		}
		// For example, 8 distinct PCs with 2 still pending gives 75.
		double result = ((double) 100 * (fInstructionSet.size() - fInstructionSetReturned.size()))/ fInstructionSet.size();
		return (int) result;
	}

	/**
	 * @return The index of the first {@link Instruction} in the decompressed data that follows an I-Sync packet.
	 *         Returns -1 if there are no I-Sync packets in the trace.
	 */
	public int getFirstISync() {
		return this.firstISyncIndex;
	}

	/**
	 * @return The index of the first {@link Instruction} in the decompressed data that follows an A-Sync packet.
	 *         Returns -1 if there are no A-Sync packets in the trace.
	 */
	public int getFirstASync() {
		return firstASyncIndex;
	}

	/**
	 * @return The index of the first {@link Instruction} in the decompressed data that follows an I-Sync packet that occurred after
	 *         an A-Sync packet. Returns -1 if there are no I-Sync packets after an A-Sync packet in the trace.
	 */
	public int getFirstISyncAfterASync() {
		return firstISyncAfterASync;
	}

	/**
	 * Getter method for the instruction cache which has been passed to this decompression object.
	 *
	 * @return Instruction cache
	 */
	public DisInstructionCache getCache() {
		return fCache;
	}

	/**
	 * Returns all instruction indices from the decompressed data which are preceded by a trigger packet
	 * @return list of trigger points.
	 */
	public List<Integer> getTriggerIndices(){
		// Returns the internal list itself, so changes made by the caller affect this object.
		return fTriggerPacketInstructions;
	}

	/**
	 * Returns all the decompressed instructions
	 * @return decompressed instructions
	 */
	public Instruction[] getInstructions() {
			// Returns the internal array itself, not a copy.
			return fInstructions;
	}


	/**
	 * Return the information about the packet processed between the past instruction and this instruction
	 *
	 * @param index index of the instruction
	 * @return packet information
	 */
	public String getPackInfoString(int index) {
		String retVal;
		if( fInstPacketInfos.containsKey(index) ) {
			retVal = fInstPacketInfos.get(index).toString();
		}else {
			// The empty string means no packets were recorded before this instruction.
			retVal = ""; //$NON-NLS-1$
		}
		return retVal;
	}

	public Packet[] getPackInfo(int index) {
		if( fInstPacketInfos.containsKey(index) ) {
			InstructionPacketInfo ipi = fInstPacketInfos.get(index);
			return ipi.getPackets();
		}
		// null, unlike the empty string from getPackInfoString(), when no packets were recorded
		// for this index.
		return null;
	}

	/**
	 * Returns the time stamp packet for the given index
	 * @param index
	 * @return time stamp packet if present
	 */
	public TimeStampPacket getTimeStamp(int index) {
		// null when no time stamp followed this instruction.
		return fTimeStampPackets.get(index);
	}


	/**
	 * Returns the very first time stamp in the trace
	 * @return first time stamp
	 */
	public TimeStampPacket getFirstTimeStamp() {
		return firstTimeStamp;
	}

}
