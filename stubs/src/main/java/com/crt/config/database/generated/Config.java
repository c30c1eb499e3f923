/*
 * Stand-in for the IDE core's com.crt.config.database.generated.Config (not served by any registry):
 * a class of the debug configuration (dbgcfg) XML model, bound by JAXB by its default rules
 * (element per property, enums by name; the package's jaxb.index lists the classes).
 */
package com.crt.config.database.generated;

import java.util.ArrayList;
import java.util.List;

/**
 * A debug configuration: its option sections (own and included) and GDB scripts.
 */
public class Config {

	protected List<Varparameters> include;
	protected List<Varparameters> parameters;
	protected List<Scripts> script;

	public List<Varparameters> getInclude() {
		if (include == null) {
			include = new ArrayList<Varparameters>();
		}
		return this.include;
	}

	public List<Varparameters> getParameters() {
		if (parameters == null) {
			parameters = new ArrayList<Varparameters>();
		}
		return this.parameters;
	}

	public List<Scripts> getScript() {
		if (script == null) {
			script = new ArrayList<Scripts>();
		}
		return this.script;
	}
}
