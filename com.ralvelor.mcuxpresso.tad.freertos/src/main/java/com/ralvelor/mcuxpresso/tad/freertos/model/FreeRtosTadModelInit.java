package com.ralvelor.mcuxpresso.tad.freertos.model;

import com.ralvelor.mcuxpresso.tad.common.model.TadModelInit;

/**
 * Initialization of the FreeRTOS awareness model.
 *
 */
public class FreeRtosTadModelInit extends TadModelInit {

}
