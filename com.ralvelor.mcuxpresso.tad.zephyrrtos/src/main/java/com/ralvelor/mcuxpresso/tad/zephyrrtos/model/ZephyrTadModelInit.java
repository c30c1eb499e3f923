/*
 * Zephyr model initializer that adds nothing to the inherited TadModelInit.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.model;

import com.ralvelor.mcuxpresso.tad.common.model.TadModelInit;

public class ZephyrTadModelInit extends TadModelInit {
}
