/*
 * Predicate that accepts a component when SDKManifestProvider.isCoreSupported reports the core
 * given at construction as supported by the component's device cores, passing null as the third
 * argument.
 */
package com.ralvelor.mcuxpresso.core.datamodels.expressions;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;

import java.util.function.Predicate;

public class ComponentPredicate implements Predicate<ComponentType> {
    IGenericSdkCore core;

    public ComponentPredicate(IGenericSdkCore core) {
        this.core = core;
    }

    public IGenericSdkCore getCore() {
        return core;
    }

    public boolean test(ComponentType component) {
        return SDKManifestProvider.isCoreSupported(component.getDeviceCores(), core, null);
    }
}
