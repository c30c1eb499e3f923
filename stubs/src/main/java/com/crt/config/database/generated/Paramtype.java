/*
 * Stand-in for the IDE core's com.crt.config.database.generated.Paramtype (not served by any registry):
 * a class of the debug configuration (dbgcfg) XML model, bound by JAXB by its default rules
 * (element per property, enums by name; the package's jaxb.index lists the classes).
 */
package com.crt.config.database.generated;

/**
 * Type of a debug option's value.
 */
public enum Paramtype {
	STRING, NULL_STRING, BOOLEAN, INTEGER;
}
