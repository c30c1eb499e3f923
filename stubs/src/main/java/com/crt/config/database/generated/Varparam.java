/*
 * Stand-in for the IDE core's com.crt.config.database.generated.Varparam (not served by any registry):
 * a class of the debug configuration (dbgcfg) XML model, bound by JAXB by its default rules
 * (element per property, enums by name; the package's jaxb.index lists the classes).
 */
package com.crt.config.database.generated;

import java.util.ArrayList;
import java.util.List;

/**
 * A debug option: the launch attribute it sets, its type, default and allowed values.
 */
public class Varparam {

	protected TargetSettingsEnum var;
	protected String name;
	protected String description;
	protected String _default;
	protected Paramtype type;
	protected Boolean required;
	protected String mode;
	protected List<Varparam.Enum> _enum;

	/**
	 * An allowed value of the option.
	 */
	public static class Enum {
		protected String value;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	public TargetSettingsEnum getVar() {
		return var;
	}

	public void setVar(TargetSettingsEnum value) {
		this.var = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public String getDefault() {
		return _default;
	}

	public void setDefault(String value) {
		this._default = value;
	}

	public Paramtype getType() {
		return type;
	}

	public void setType(Paramtype value) {
		this.type = value;
	}

	public Boolean isRequired() {
		return required;
	}

	public Boolean getRequired() {
		return required;
	}

	public void setRequired(Boolean value) {
		this.required = value;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String value) {
		this.mode = value;
	}

	public List<Varparam.Enum> getEnum() {
		if (_enum == null) {
			_enum = new ArrayList<Varparam.Enum>();
		}
		return this._enum;
	}

	/** The JAXB binding of the list (a property has a getter and a setter). */
	public void setEnum(List<Varparam.Enum> value) {
		this._enum = value;
	}
}
