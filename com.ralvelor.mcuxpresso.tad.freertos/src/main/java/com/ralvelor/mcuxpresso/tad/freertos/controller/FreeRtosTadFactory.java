package com.ralvelor.mcuxpresso.tad.freertos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

/**
 * Class for reading data from the FreeRTOS OS.
 */
public abstract class FreeRtosTadFactory extends TadFactory {

	protected FreeRTOS freeRTOS;

	/**
	 * Constructor.
	 *
	 * @param tadModel
	 *            Tad model
	 * @param memoryReader
	 *            Memory reader
	 * @param variableReader
	 *            Variable reader
	 */
	public FreeRtosTadFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
			FreeRTOS freeRTOS) {
		super(tadModel, memoryReader, variableReader);
		this.freeRTOS = freeRTOS;
	}

	/**
	 * Reads the name of a task from the target's memory.
	 *
	 * @param address
	 *            The address of the TCB
	 * @return Task's name
	 * @throws ReadingException
	 */
	public synchronized String readTaskName(long address) throws ReadingException {
		// An address of zero or below is treated as no TCB and gives placeholder text without
		// reading memory.
		if (address > 0) {
			// For example, a TCB at 0x20000100 with a pcTaskName offset of 0x34 reads the name
			// from 0x20000134.
			long nameOffset = getOffset(freeRTOS.getStruct("task_control_block"), "pcTaskName");
			return readTextAtAddress(address + nameOffset);
		} else {
			return Texts.get("Error.Unknown");
		}
	}

	/**
	 * Returns the plugin's shared model, not necessarily the one passed to the constructor.
	 */
	public TadModel getTadModel() {
		return Activator.getDefault().getTadModel();
	}
}
