package com.ralvelor.mcuxpresso.datamodels.generic.types;

import org.eclipse.core.runtime.IPath;

/**
 * Interface wrapper for SDK Board instances
 */
public interface IGenericSdkBoard
{
    /** Returns the unique string id of this board */
    String getId();

    /** Returns the name of this board */
    String getName();

    /** Returns the full name of this board */
    String getFullName();

    /** Returns the SDK Package that this board belongs to */
    IGenericSdkPackage getPackage();

    /** Returns the description for this board */
    String getDescription();

    /** Returns the link for this board */
    String getLink();

    /** Returns the full path to the image representing this board or null if there is none. */
    IPath getImage();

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

    /** Returns true if this board has an external flash as part of its design. */
    boolean hasExternalFlash();

    /** Check if an example with the given category and name is present for this board. */
    boolean hasExample(String category, String name);

    /** Returns the raw underlying object that is the origin of this instance. */
    Object getObject();



}
