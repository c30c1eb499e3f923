/*
 * Holds one timestamped sample: a map from each live variable to its value text, plus a TypeInfo
 * telling whether the values are floating point.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One sample of the live variables: the value text of each variable read at one time (in
 * milliseconds), and the kind of their values.
 */
public class LiveVariableItem {

	/**
	 * Kind of the sampled values.
	 */
	public static class TypeInfo {
		public final boolean isFloatingPoint;

		public TypeInfo(boolean isFloatingPoint) {
			this.isFloatingPoint = isFloatingPoint;
		}
	}

	private final long timestamp;
	/**
	 * Kept in insertion order, so values come back in the order they were put. Putting a variable
	 * again replaces its value but keeps its place. getValues returns this map itself, not a copy.
	 */
	private final Map<LiveVariable, String> values = new LinkedHashMap<LiveVariable, String>();
	private final TypeInfo typeInfo;

	public LiveVariableItem(long timestamp, TypeInfo typeInfo) {
		this.timestamp = timestamp;
		this.typeInfo = typeInfo;
	}

	/** Adds the value read for a variable; null when it could not be read. */
	public void put(LiveVariable variable, String value) {
		values.put(variable, value);
	}

	public Map<LiveVariable, String> getValues() {
		return values;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public TypeInfo getTypeInfo() {
		return typeInfo;
	}
}
