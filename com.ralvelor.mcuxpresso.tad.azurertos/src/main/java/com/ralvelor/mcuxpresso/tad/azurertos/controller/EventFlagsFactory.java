/*
 * Lists every ThreadX event flags group on the target. It reads the created count and the address
 * of the first group, then for as many groups as the count says reads the name, the current flags
 * value and the suspended threads from TX_EVENT_FLAGS_GROUP_STRUCT fields. It then follows
 * tx_event_flags_group_created_next to the next group. The groups come back in a TadFactoryData
 * marked SUCCESS, or marked ERROR with only the groups read before a failed read.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.eventflags.EventFlag;
import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for getting event flags group information.
 */
public class EventFlagsFactory extends ThreadXRtosTadFactory {

	/**
	 * Constructor.
	 * 
	 * @param tadModel
	 *            TadModel instance.
	 * @param memoryReader
	 *            MemoryReader instance.
	 * @param variableReader
	 *            VariableReader instance.
	 * @param threadXRTOS
	 *            ThreadXRTOS instance.
	 * @param dataCache
	 *            TadDataCache instance.
	 */
	public EventFlagsFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
			ThreadXRTOS threadXRTOS, TadDataCache dataCache) {
		// The base class keeps the readers, the RTOS struct layouts and the cache that the read
		// helpers in getData use.
		super(tadModel, memoryReader, variableReader, threadXRTOS, dataCache);
	}

	@Override
	public TadFactoryData getData() {
		// Both the success and the error return share this list, so an error result still carries
		// the groups read before the failure.
		List<EventFlag> items = new ArrayList<EventFlag>();

		// how many items
		final int numItems = readIntVariableSafely("(ULONG) _tx_event_flags_created_count");

		// get address of first item
		long currentItemAddr = readLongVariableSafely("(struct TX_EVENT_FLAGS_GROUP_STRUCT*) _tx_event_flags_created_ptr");

		// if no items configured at all
		if (numItems <= 0 || currentItemAddr <= 0) {
			// A zero count or a null head pointer means no groups exist, so this returns an empty
			// list with SUCCESS and reads no memory.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
		}

		try {

			// read info of all objects
			for (int num = 1; num <= numItems; num++) {

				// The name field holds a pointer, so the text is read in a second step at that
				// address.
				final long nameAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_EVENT_FLAGS_GROUP_STRUCT"), "tx_event_flags_group_name");
				final String name = readTextAtAddress(nameAddr);
				// The flags word of the group is kept as the long it was read as, with no masking.
				final long currentVal = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_EVENT_FLAGS_GROUP_STRUCT"), "tx_event_flags_group_current");
				List<String> suspendedThreads = getSuspendedThreads(currentItemAddr,
						threadXRTOS.getStruct("TX_EVENT_FLAGS_GROUP_STRUCT"), "tx_event_flags_group_suspension_list",
						"tx_event_flags_group_suspended_count");

				// num is the 1-based position in the created list, so the group at the head
				// pointer is numbered 1.
				items.add(new EventFlag(num, name, currentVal, suspendedThreads));

				// get next
				currentItemAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_EVENT_FLAGS_GROUP_STRUCT"), "tx_event_flags_group_created_next");

			}

		} catch (ReadingException e) {
			Activator.getDefault().getLogger().exception(e, e.getSummary());
			// For example, with a count of 3 and a failure on the second group, one EventFlag is
			// returned with ERROR and a message naming the event flags view.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
					String.format(Messages.Error_CouldNotGetFactoryData, ThreadXTadModel.EVENT_FLAGS));
		}

		// This is reached after exactly numItems groups, because the loop stops on the count and
		// not on where the last next pointer points.
		return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
	}
}
