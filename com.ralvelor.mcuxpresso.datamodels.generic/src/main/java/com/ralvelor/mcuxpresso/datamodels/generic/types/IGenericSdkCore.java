package com.ralvelor.mcuxpresso.datamodels.generic.types;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;

import java.util.Map;

/**
 * Interface for CORE instances
 */
public interface IGenericSdkCore
{
	/** Enum for all core types located in the SDK */
	enum Type
	{
		/**
		 * These lower-case constant names are the values getType() returns. Renaming or reordering
		 * a constant changes its name() and ordinal(), so any code that stores or compares those
		 * values is affected.
		 */
		cm0, cm0plus, cm3, cm23, cm33, cm33_nodsp, cm4, cm7
	}

	/** Returns the unique id of this core */
    String getId();

    /** Returns the name of this core */
    String getName();

    /** Returns true if this core has FPU acceleration */
    boolean hasFPU();

    /** Returns true if this core has DSP capability */
    boolean hasDSP();

    /** Returns true if this core has SAU capability */
    boolean hasSAU();

    /** Returns true if this core has TZ capability */
    boolean hasTz();

    /** Returns true if this core has MPU capability */
    boolean hasMPU();

    /** Returns the metadata value from the database with the given key
     * Warning - this method should normally be discouraged from use since it could easily lead
     * to misspelling and exceptions at runtime, but it does provide a mean to deal with more obscure attributes. */
    String getMetadata(String key);

    /**
     * Convenience function - return a metadata value from the database
     * @param key - the key
     * @param useDefault - true to use a default value if the key is not defined, false to return null
     * @param defaultValue - the value to return if key is not found and useDefault is true
     * @return The value corresponding to the key, or defaultValue if key not found and default true, or null if not found.
     */
    Object getMetadata(String key, boolean useDefault, Object defaultValue);

	/** Returns the type of this core */
    Type getType();

    /** Returns the cortex this core is built on top of */
    ICortex getCortex();

	/** Return any potential slaves that this core is in charge of. */
	Map<String, String> getSlaveRoles();

    /** Returns the raw object representing this core in the Generic Sdk database */
    Object getObject();

}
