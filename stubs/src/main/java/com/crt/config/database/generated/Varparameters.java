/*
 * Stand-in for the IDE core's com.crt.config.database.generated.Varparameters (not served by any registry):
 * a class of the debug configuration (dbgcfg) XML model, bound by JAXB by its default rules
 * (element per property, enums by name; the package's jaxb.index lists the classes).
 */
package com.crt.config.database.generated;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of debug options: its options, included option lists and initial values.
 */
public class Varparameters {

	protected List<Varparam> param;
	protected List<Varparams> params;
	protected List<Varparameters.Initvalue> initvalue;

	/**
	 * The initial value a debug configuration gives an option.
	 */
	public static class Initvalue {
		protected TargetSettingsEnum var;
		protected String value;

		public TargetSettingsEnum getVar() {
			return var;
		}

		public void setVar(TargetSettingsEnum value) {
			this.var = value;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	public List<Varparam> getParam() {
		if (param == null) {
			param = new ArrayList<Varparam>();
		}
		return this.param;
	}

	public List<Varparams> getParams() {
		if (params == null) {
			params = new ArrayList<Varparams>();
		}
		return this.params;
	}

	public List<Varparameters.Initvalue> getInitvalue() {
		if (initvalue == null) {
			initvalue = new ArrayList<Varparameters.Initvalue>();
		}
		return this.initvalue;
	}
}
