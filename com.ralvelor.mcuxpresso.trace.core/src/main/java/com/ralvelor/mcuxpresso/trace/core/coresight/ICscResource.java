package com.ralvelor.mcuxpresso.trace.core.coresight;

/**
 * A piece of a CoreSight component that one owner at a time may use, such as a DWT comparator.
 */
public interface ICscResource {
	/**
	 * @return the id that names this resource, unique within its component
	 */
	String getCscResourceId();
}
