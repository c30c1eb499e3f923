package com.ralvelor.mcuxpresso.datamodels.generic.types;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * Interface describing a SDK Device instances
 */
public interface IGenericSdkDevice
{
    /** Returns the unique string id of this device */
    String getId();

    /** Returns the name of this device */
    String getName();

    /** Returns the full name of this device */
    String getFullName();

    /** Returns the description for this device */
    String getDescription();

    /** Returns the family for this device */
    String getFamily();

    /** Returns the platform for this device */
    String getPlatform();

    /** Returns the version for this device */
    String getVersion();

    /** Returns the metadata for this device */
    public Map<String, String> getMetadataSet();

    /** Returns the link for this device */
    String getLink();

    /** Returns all packages that are available for this device */
    List<IGenericSdkPackage> getPackages();

    /** Returns true if this device is multicore */
    boolean isMulticore();

    /** Returns a list of all cores located on this device */
    List<IGenericSdkCore> getCores();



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

    /** Returns the size of the flash memory available on this device. */
    int getTotalFlashMemory();

    /** Returns the size of the RAM memory available on this device. */
    int getTotalRamMemory();

    /** Returns the full path to the image representing this device or null if there is none. */
    IPath getImage();

    /** Returns the raw object representation of this device */
    Object getObject();

}
