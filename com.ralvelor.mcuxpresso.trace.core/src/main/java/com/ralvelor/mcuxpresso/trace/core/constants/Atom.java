package com.ralvelor.mcuxpresso.trace.core.constants;

//0 – An ATOM E was emitted
//1 – An ATOM N was emitted
//00 – An ATOM W was emitted
//01 – An ATOM U was emitted
//
// Definition of Atoms of ETM
public enum Atom {
	/**
	 * Declaration order fixes ordinal(), so reordering changes any ordinal-based use.
	 */
	E, //Instruction executed (or, for branch or ISB, does not indicate speculation status)
	N, //Instruction not executed (or, for branch or ISB, does not indicate speculation status)
	W, //Waypoint instruction, preceded by instruction not executed
	U //Waypoint instruction, preceded by instruction executed
}
