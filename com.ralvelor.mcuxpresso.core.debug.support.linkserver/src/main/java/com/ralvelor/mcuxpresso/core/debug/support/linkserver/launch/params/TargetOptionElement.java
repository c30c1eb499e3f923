/*
 * Plain data holder for one debug option of a launch. It is filled through setters and read back
 * through getters, with no validation. The allowed values sit in a nested Restrictions object
 * wrapping the list it was given, and a null restriction means no pool of values was set.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params;

import com.crt.config.database.generated.Paramtype;

import java.util.List;

/**
 * One debug option of a launch: its id (the launch attribute), current value, name, description,
 * whether it must have a value, its type and the values it may take.
 */
public class TargetOptionElement {

	/**
	 * The values an option may take.
	 */
	public static class Restrictions {
		private final List<String> values;

		public Restrictions(List<String> values) {
			// The list is stored as given, not copied, so later changes to it show through
			// poolValues.
			this.values = values;
		}

		/**
		 * @return the allowed values, live
		 */
		public List<String> poolValues() {
			return values;
		}
	}

	private String id;
	private String value;
	private String name;
	private String description;
	/**
	 * False until set; the object fields stay null until their setters are called.
	 */
	private boolean mandatory;
	private Paramtype type;
	private Restrictions restriction;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public Paramtype getType() {
		return type;
	}

	public void setType(Paramtype type) {
		this.type = type;
	}

	public Restrictions getRestriction() {
		return restriction;
	}

	public void setRestriction(Restrictions restriction) {
		this.restriction = restriction;
	}
}
