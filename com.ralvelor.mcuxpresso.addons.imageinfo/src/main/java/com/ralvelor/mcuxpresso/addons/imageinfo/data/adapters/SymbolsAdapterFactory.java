/*
 * Eclipse adapter factory that gives the Properties view an IPropertySource for memory regions,
 * build-artifact sections and build-artifact symbols, building a new adapter on each request.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.adapters;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactSection;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.MemoryRegion;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySource;

public class SymbolsAdapterFactory implements IAdapterFactory {

    @Override
    public Object getAdapter(Object adaptableObject, Class adapterType) {
        if (adapterType == IPropertySource.class) {
            // Tested first so that a MemoryRegion always gets the region adapter, even if it also
            // passes the later instanceof checks.
            if (adaptableObject instanceof MemoryRegion) {
                return new MemoryRegionAdapter((MemoryRegion) adaptableObject);
            } else if (adaptableObject instanceof BuildArtifactSection ||   adaptableObject instanceof BuildArtifactSymbol) {
                return new SymbolAdapter((AbstractBuildArtifactSymbol) adaptableObject);
            }
        }
        // Null tells the adapter framework that no adapter exists, whether for another requested
        // type or another object.
        return null;
    }

    @Override
    public Class<?>[] getAdapterList() {
        // Declares IPropertySource as the only adapter type this factory offers.
        return new Class [] {
                IPropertySource.class
        };
    }
    
}
