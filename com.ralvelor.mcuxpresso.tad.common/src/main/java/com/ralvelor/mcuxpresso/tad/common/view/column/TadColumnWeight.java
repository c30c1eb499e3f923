package com.ralvelor.mcuxpresso.tad.common.view.column;

/**
 * Width categories; TadColumn maps them to layout weights 2, 5, 10, 15.
 */
public enum TadColumnWeight {
	NARROW, SMALL, NORMAL, WIDE;
}
