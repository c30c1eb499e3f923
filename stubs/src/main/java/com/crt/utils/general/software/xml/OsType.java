/*
 * Stand-in for the IDE core's com.crt.utils.general.software.xml.OsType (not served by any
 * registry): the host system a download is for.
 */
package com.crt.utils.general.software.xml;

/**
 * Host operating systems.
 */
public enum OsType {
	WINDOWS, MAC, LINUX;
}
