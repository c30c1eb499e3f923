/*
 * Holds a task's identity, its name and address, along with the shared FreeRTOS object and
 * optional task and TCB numbers.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

public class LightweightTask extends TadObject {

	protected FreeRTOS freeRTOS;

	protected String name;
	private long address;
	/**
	 * Both numbers stay null until setNumber sets them together.
	 */
	private Long number;
	private Long TCBNumber;

	public LightweightTask(String name, long address, FreeRTOS freeRTOS) {
		this.freeRTOS = freeRTOS;
		// A null or empty name is replaced with the localized text for the "Error.Unknown" key.
		this.name = name != null && name.length() > 0 ? name : Texts.get("Error.Unknown");
		this.address = address;
		this.number = null;
		this.TCBNumber = null;
	}

	public String getName() {
		return name;
	}

	public long getAddress() {
		return address;
	}
	
	public Long getTCBNumber() {
		return TCBNumber;
	}
	
	public Long getTaskNumber() {
		return number;
	}

	public void setNumber(long number, long TCBNumber) {
		this.number = number;
		this.TCBNumber = TCBNumber;
	}

}
