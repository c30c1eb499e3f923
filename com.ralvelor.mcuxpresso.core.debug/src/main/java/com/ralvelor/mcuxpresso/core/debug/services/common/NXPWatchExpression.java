/*
 * A watch expression with two extra flags, enableUpdate (true at first) and updatePending (false
 * at first), that other code sets and reads; this class only stores them and acts on neither.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import org.eclipse.debug.internal.core.WatchExpression;

@SuppressWarnings("restriction")
public class NXPWatchExpression extends WatchExpression {
    private boolean enableUpdate = true;
    private boolean updatePending = false;

	public NXPWatchExpression(String expression) {
		super(expression);
	}

	public boolean isEnableUpdate() {
		return enableUpdate;
	}

	public void setEnableUpdate(boolean enableUpdate) {
		this.enableUpdate = enableUpdate;
	}

	public boolean isUpdatePending() {
		return updatePending;
	}

	public void setUpdatePending(boolean updatePending) {
		this.updatePending = updatePending;
	}
}
