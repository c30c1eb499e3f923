package com.ralvelor.mcuxpresso.core.datamodels.exceptions;

/**
 *
 * Class for handling SDK - Internal SDK error conditions
 *
 */
public abstract class SDKErrorListener implements ISDKListener {

}
