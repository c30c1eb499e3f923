package com.ralvelor.mcuxpresso.datamodels.generic.types;

/**
 * Representation of SDK Package instances
 */
public interface IGenericSdkPackage
{
    /** Returns the unique id of this package */
    String getId();

    /** Returns the human-readable name of this package */
    String getName();

    /** Returns a fake board so that this package can be used as a default configuration on other parts of the API */
    IGenericSdkBoard createDummyBoard();

    /** Returns the raw-object source for this IGenericSdkPackage implementer */
    Object getObject();
}
