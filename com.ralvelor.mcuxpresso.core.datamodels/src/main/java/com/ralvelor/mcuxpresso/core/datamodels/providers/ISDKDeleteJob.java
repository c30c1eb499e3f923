/*
 * Declares one operation, doJob, which takes no arguments and returns nothing.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

public interface ISDKDeleteJob {

	public void doJob();

}
