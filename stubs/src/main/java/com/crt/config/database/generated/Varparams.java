/*
 * Stand-in for the IDE core's com.crt.config.database.generated.Varparams (not served by any registry):
 * a class of the debug configuration (dbgcfg) XML model, bound by JAXB by its default rules
 * (element per property, enums by name; the package's jaxb.index lists the classes).
 */
package com.crt.config.database.generated;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of debug options (a shared file of options).
 */
public class Varparams {

	protected List<Varparam> param;

	public List<Varparam> getParam() {
		if (param == null) {
			param = new ArrayList<Varparam>();
		}
		return this.param;
	}

	/** The JAXB binding of the list (a property has a getter and a setter). */
	public void setParam(List<Varparam> param) {
		this.param = param;
	}
}
