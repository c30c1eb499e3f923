/*
 * Callback interface with one handle method taking an untyped event.
 */
package com.ralvelor.mcuxpresso.core.datamodels.exceptions;

public interface ISDKListener {

	void handle(Object event);
}
