package com.ralvelor.mcuxpresso.datamodels.generic.types;

import java.util.List;

/**
 * Generic interface containing functionality for creating SDK providers
 */
public interface IGenericSdkProviderManager
{
    List<IGenericSdkProvider> getProviders();
    /**
     * Neither mutator returns anything; read results back through getProviders and getDefaultPath.
     */
    void clearCache();
    String getDefaultPath();
    void updateDefaultPath();
}
