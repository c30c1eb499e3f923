/*
 * Lets each SDK provider report its kind through one getter returning one of six fixed enum
 * constants.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.types;

/**
 * Interface for SDK providers
 */
public interface IGenericSdkProvider
{
    ProviderType getProviderType();
    
    /**
     * Nested in the interface, so callers name it IGenericSdkProvider.ProviderType.
     */
    public static enum ProviderType
    {
        PROVIDER_NORMAL,
        PROVIDER_DEFAULT,
        PROVIDER_INTERNAL,
        PROVIDER_PROJECT,
        PROVIDER_PLUGINS,
        PROVIDER_GIT
    }
    
    
}
