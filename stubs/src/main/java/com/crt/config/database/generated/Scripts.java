/*
 * Stand-in for the IDE core's com.crt.config.database.generated.Scripts (not served by any registry):
 * a class of the debug configuration (dbgcfg) XML model, bound by JAXB by its default rules
 * (element per property, enums by name; the package's jaxb.index lists the classes).
 */
package com.crt.config.database.generated;

/**
 * A GDB script of a debug configuration.
 */
public class Scripts {

	protected ScriptType type;
	protected String value;
	protected String silent;
	protected String emulators;
	protected String swv;

	public ScriptType getType() {
		return type;
	}

	public void setType(ScriptType value) {
		this.type = value;
	}

	/** @return the script's text */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSilent() {
		return silent;
	}

	public void setSilent(String value) {
		this.silent = value;
	}

	public String getEmulators() {
		return emulators;
	}

	public void setEmulators(String value) {
		this.emulators = value;
	}

	public String getSwv() {
		return swv;
	}

	public void setSwv(String value) {
		this.swv = value;
	}
}
