package com.ralvelor.mcuxpresso.tad.common.rtos;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic OS wrapper should implement the capabilities used in TAD.
 * 
 */
public class Rtos {

	/** Pairs macro-isEnabled? */
	protected Map<IRtosConfig, Boolean> config = new HashMap<>();
	
	/** Struct and its type */
	protected Map<String, String> structs = new HashMap<>();
	
	/** Initial state */
	protected RtosAvailability availability;
	
	/** Version of this OS */
	protected double version = 0;
	
	/** Constructor */
	public Rtos() {
		// init() is overridable and runs from this constructor, before any subclass field
		// initializers.
		init();
	}
	
	public void init() {
		this.availability = RtosAvailability.UNKNOWN;
	}
	
	/**
	 * Check if the system has OS enabling this macro. Always assume a macro is enabled. 
	 * @param macro Found macro
	 * @return If the given macro is enabled to be used.
	 */
	public boolean isMacroEnabled(IRtosConfig macro) {
		Boolean enabled = this.config.get(macro);
		// A macro absent from the map counts as enabled. Only an explicit false disables it.
		return enabled == null || enabled;
	}

	/**
	 * Get first macro from given that is disabled.
	 * @param macros Given macros.
	 * @return The first macro from given macros that is disabled. Null otherwise.
	 */
	public IRtosConfig getFirstMissingMacro(IRtosConfig ...  macros) {
		// Macros are checked in argument order. The result is null when all are enabled or none
		// are given.
		for(IRtosConfig macro : macros) {
			if(!isMacroEnabled(macro)) {
				return macro;
			}
		}
		return null;
	}
	
	/**
	 * Marks the macro as enabled or disabled. Does nothing here; subclasses may override.
	 * @param macro Found macro
	 * @param value If enabled
	 */
	public void enableMacro(IRtosConfig macro, boolean value) {
	}
	
	public RtosAvailability getAvailability() {
		return availability;
	}

	public void setAvailability(RtosAvailability availability) {
		this.availability = availability;
	}
	
	public double getVersion() {
		return version;
	}
	/**
	 * Clears the known structures and stores the OS version.
	 * @param version Version of this OS
	 */
	public void initStructs(double version) {
		// Structures found for a previous version are dropped before the new version is recorded.
		structs.clear();
		this.version = version;
	}
	
	/**
	 * Get type of a structure that was located.
	 * @return Type of the structure (like 'tskTCB'), or null
	 */
	public String getStruct(String key) {
		return structs.get(key);
	}

}
