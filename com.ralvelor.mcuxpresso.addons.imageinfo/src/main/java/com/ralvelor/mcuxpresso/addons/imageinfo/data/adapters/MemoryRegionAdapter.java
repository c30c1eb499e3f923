/*
 * Shows a MemoryRegion in the Eclipse Properties view with six region-level properties in place of
 * the symbol set: name, run address, end address, free bytes, used bytes and usage percentage.
 * Each descriptor uses one localized string as both its id and its display name, and
 * getPropertyValue identifies a property by looking the same message keys up again and comparing.
 * The read-only hooks and the stored symbol come from SymbolAdapter.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.adapters;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.MemoryRegion;

import java.text.MessageFormat;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class MemoryRegionAdapter extends SymbolAdapter {

    /**
     * Replaces the descriptor set inherited from SymbolAdapter rather than adding to it.
     */
    private static final IPropertyDescriptor propertyDescriptors [] = {
            new TextPropertyDescriptor(Messages.getString("ImageInfo.0"), Messages.getString("ImageInfo.0")),   //$NON-NLS-1$ //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.2"), Messages.getString("ImageInfo.2")),   //$NON-NLS-1$    //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.4"), Messages.getString("ImageInfo.4")),   //$NON-NLS-1$  //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.8"), Messages.getString("ImageInfo.8")),   //$NON-NLS-1$  //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.10"), Messages.getString("ImageInfo.10")),   //$NON-NLS-1$  //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.12"), Messages.getString("ImageInfo.12")), //$NON-NLS-1$ //$NON-NLS-2$
    };
    

    public MemoryRegionAdapter(MemoryRegion memRegion) {
        super(memRegion);
    }

    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        return propertyDescriptors;
    }

    @Override
    public Object getPropertyValue(Object id) {
        
        // The only constructor takes a MemoryRegion, so the inherited field holds one here; it is
        // null only if null was passed in.
        MemoryRegion memRegion = (MemoryRegion) symbol;
        
        if (memRegion == null) {
            return null;
        }
        
        if (Messages.getString("ImageInfo.0").equals(id)) { //$NON-NLS-1$
            return memRegion.getName();
        }
        else if (Messages.getString("ImageInfo.2").equals(id)) { //$NON-NLS-1$
            return "0x"+Long.toHexString(memRegion.getRunAddress()); //$NON-NLS-1$
        }
        else if (Messages.getString("ImageInfo.4").equals(id)) { //$NON-NLS-1$
            // End is run address plus size, one past the last byte: run 0x20000000 with size
            // 0x8000 gives 0x20008000.
            return "0x"+Long.toHexString(memRegion.getRunAddress() + memRegion.getSize()); //$NON-NLS-1$
        }
        else if (Messages.getString("ImageInfo.8").equals(id)) { //$NON-NLS-1$
            // For example, size 0x10000 and computed 0x4000 give 0xc000 (49152) free. If the
            // computed size exceeds the size, the value is negative and is still formatted.
            long free = memRegion.getSize()-memRegion.getComputedSize();
            if (free != 0) {
                // The pattern receives the value three ways: decimal, hexadecimal and the
                // getFormattedSize text. A value of zero gets the separate ImageInfo.64 text.
                return MessageFormat.format(Messages.getString("ImageInfo.63"), free, String.format("0x%x", free), AbstractBuildArtifactSymbol.getFormattedSize(free)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } else { 
                return Messages.getString("ImageInfo.64"); //$NON-NLS-1$
            }
        }
        else if (Messages.getString("ImageInfo.10").equals(id)) { //$NON-NLS-1$
            long size = memRegion.getComputedSize();
            if (size != 0) { 
                return MessageFormat.format(Messages.getString("ImageInfo.63"), size, String.format("0x%x", size), AbstractBuildArtifactSymbol.getFormattedSize(size)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } else {
                return Messages.getString("ImageInfo.64"); //$NON-NLS-1$
            }
            
        }
        else if (Messages.getString("ImageInfo.12").equals(id)) { //$NON-NLS-1$
            // Multiplying by 1.0 makes the division floating point: 0x4000 of 0x10000 gives
            // 25.00%. A zero size reports 0 rather than dividing by zero. String.format uses the
            // default locale, so the decimal separator may be a comma.
            double usage = memRegion.getSize() != 0 ? ((memRegion.getComputedSize() * 1.0) / (memRegion.getSize())) * 100 : 0;
            return String.format("%.2f", usage) + "%";  //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Ids not matched above give null; the superclass symbol properties are not consulted.
        return null;
    }    

}
