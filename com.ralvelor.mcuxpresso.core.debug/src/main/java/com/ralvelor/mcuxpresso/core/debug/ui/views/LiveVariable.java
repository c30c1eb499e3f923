/*
 * Wraps a variable's expression text as a value type. Two instances with the same text are equal
 * and hash alike, so they can serve as map keys.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

/**
 * A global variable sampled while the target runs, named by its expression.
 */
public class LiveVariable {

	private final String variable;

	public LiveVariable(String variable) {
		// Must not be null, as equals and hashCode dereference it.
		this.variable = variable;
	}

	public String getVariable() {
		return variable;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof LiveVariable && ((LiveVariable) obj).variable.equals(variable);
	}

	@Override
	public int hashCode() {
		return variable.hashCode();
	}

	@Override
	public String toString() {
		return variable;
	}
}
