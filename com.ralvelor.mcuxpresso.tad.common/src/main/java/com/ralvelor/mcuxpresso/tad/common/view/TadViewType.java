/*
 * Chooses whether TadView builds one tree viewer or a parent/child pair.
 */
package com.ralvelor.mcuxpresso.tad.common.view;

public enum TadViewType {
    SINGLE,
    DOUBLE,
}
