package com.ralvelor.mcuxpresso.trace.core.manager;

/**
 * General purpose storage class for state relating to trace/UI.
 */
public class InstructionTraceUiState {

	/**
	 * False until set.
	 */
	protected boolean isContinuous;

	public void setContinuous(final boolean state) {
		this.isContinuous = state;
	}

	public boolean getContinuous() {
		return isContinuous;
	}

}
