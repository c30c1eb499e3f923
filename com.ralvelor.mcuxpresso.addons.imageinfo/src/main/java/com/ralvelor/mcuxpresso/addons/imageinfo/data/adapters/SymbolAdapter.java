/*
 * Exposes a build-artifact symbol or section to the Eclipse Properties view as a read-only
 * IPropertySource. It declares five text properties, each keyed by the localized string that is
 * also its display name. getPropertyValue matches an id against the same Messages lookups and
 * formats the symbol's name, run address, load address, size and type string. The setter and reset
 * hooks do nothing and isPropertySet always answers false, so input in the view never reaches the
 * symbol.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.adapters;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.Messages;

import java.text.MessageFormat;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class SymbolAdapter implements IPropertySource {

    /**
     * Protected so that MemoryRegionAdapter can read it and cast it to its own type.
     */
    protected BuildArtifactSymbol symbol;
    
    private static final IPropertyDescriptor propertyDescriptors [] = {
            new TextPropertyDescriptor(Messages.getString("ImageInfo.14"), Messages.getString("ImageInfo.14")),   //$NON-NLS-1$ //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.16"), Messages.getString("ImageInfo.16")),   //$NON-NLS-1$    //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.18"), Messages.getString("ImageInfo.18")),   //$NON-NLS-1$  //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.6"), Messages.getString("ImageInfo.6")),   //$NON-NLS-1$  //$NON-NLS-2$
            new TextPropertyDescriptor(Messages.getString("ImageInfo.20"), Messages.getString("ImageInfo.20")), //$NON-NLS-1$ //$NON-NLS-2$
    };
    
    public SymbolAdapter(AbstractBuildArtifactSymbol symbol) {
        // The argument must be a BuildArtifactSymbol or null; any other subtype makes this cast
        // throw ClassCastException.
        this.symbol = (BuildArtifactSymbol) symbol;
    }

    /**
     * Edits are discarded, which keeps every property read-only.
     */
    @Override
    public void setPropertyValue(Object id, Object value) {
        
    }

    @Override
    public Object getPropertyValue(Object id) {
        if (Messages.getString("ImageInfo.14").equals(id)) { //$NON-NLS-1$
            return symbol.getName();
        } 
        else if (Messages.getString("ImageInfo.16").equals(id)) { //$NON-NLS-1$
            // Printed in hexadecimal without zero padding; a negative value prints as its 64-bit
            // two's-complement form.
            return "0x"+Long.toHexString(symbol.getRunAddress()); //$NON-NLS-1$
        }        
        else if (Messages.getString("ImageInfo.18").equals(id)) { //$NON-NLS-1$
            // -1 marks an unknown load address
            if ((symbol.getRunAddress() != symbol.getLoadAddress()) && (symbol.getLoadAddress() != -1L)) {
                // Reached only when the load address is known and differs from the run address,
                // for example run 0x20000000 with load 0x1000 shows 0x1000.
                return "0x"+Long.toHexString(symbol.getLoadAddress()); //$NON-NLS-1$
            }
            else {
                // Covers both a load address equal to the run address and an unknown load address.
                return "n/a"; //$NON-NLS-1$
            }
        }
        else if (Messages.getString("ImageInfo.6").equals(id)) { //$NON-NLS-1$
            if (symbol.getSize() != 0) {
                // The size is given to the pattern as decimal, hexadecimal and getFormattedSize
                // text; a size of zero gets the ImageInfo.64 text instead.
                return MessageFormat.format(Messages.getString("ImageInfo.63"), symbol.getSize(), String.format("0x%x", symbol.getSize()), AbstractBuildArtifactSymbol.getFormattedSize(symbol.getSize())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            } 
            else { 
                return Messages.getString("ImageInfo.64"); //$NON-NLS-1$
            }
        }
        else if (Messages.getString("ImageInfo.20").equals(id)) { //$NON-NLS-1$
            return symbol.getTypeStr();
        }
        // Unknown ids give null.
        return null;
    }

    @Override
    public boolean isPropertySet(Object id) {
        // No property is ever reported as changed from its default.
        return false;
    }

    @Override
    public void resetPropertyValue(Object id) {
        
    }

    @Override
    public Object getEditableValue() {
        // Null: there is no editable value to hand back.
        return null;
    }

    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        return propertyDescriptors;
    }
}
