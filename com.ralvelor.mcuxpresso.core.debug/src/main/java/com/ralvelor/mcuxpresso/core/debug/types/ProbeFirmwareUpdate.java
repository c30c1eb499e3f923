package com.ralvelor.mcuxpresso.core.debug.types;

import org.eclipse.jface.action.IAction;

/**
 * Reports the installed and installable probe firmware versions and supplies an update action.
 */
public interface ProbeFirmwareUpdate {

	abstract String installedVersion();

	abstract String installableVersion();

	abstract IAction getUpdateAction(final Runnable postFlashCallback);

}
