/*
 * Adds nothing to TadModelInit; its constructor only calls super().
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model;

import com.ralvelor.mcuxpresso.tad.common.model.TadModelInit;

public class ThreadXTadModelInit extends TadModelInit {

	public ThreadXTadModelInit() {
		super();
	}
}
