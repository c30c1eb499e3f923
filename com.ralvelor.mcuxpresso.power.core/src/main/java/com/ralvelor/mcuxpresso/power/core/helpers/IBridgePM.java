/*
 * Declares callbacks for reporting task progress in work units, naming tasks and subtasks,
 * finishing, and reading or setting cancellation.
 */
package com.ralvelor.mcuxpresso.power.core.helpers;

public interface IBridgePM {

	void setTaskName(String string);

	void beginTask(String string, int monitoredRegisters);

	void done();

	void subTask(String string);
	
	void worked(int val);
	
	void internalWorked(double val);
	
	boolean isCanceled();
	
	void setCanceled(boolean value);
}
