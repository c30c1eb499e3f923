/*
 * Possible results of a read, from success to errors that come with logs.
 */
package com.ralvelor.mcuxpresso.tad.common.controller;

/**
 * Outcome of a factory's read, as the view shows it.
 */
public enum TadFactoryDataStatus {
	SUCCESS, INFORMATION, WARNING, ERROR, ERROR_WITH_LOGS
}
