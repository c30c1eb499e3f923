/*
 * Stand-in for the IDE core's com.crt.config.database.generated.ScriptType (not served by any registry):
 * a class of the debug configuration (dbgcfg) XML model, bound by JAXB by its default rules
 * (element per property, enums by name; the package's jaxb.index lists the classes).
 */
package com.crt.config.database.generated;

/**
 * When a GDB script runs: on connection (INIT) or to start the target (RUN).
 */
public enum ScriptType {
	INIT, RUN;
}
