/*
 * Orders viewer rows by the chosen column for four element kinds: IdentifiableType by name, brief
 * or version; Category by name; WrapperType by comparing the wrapped elements; and ISDKManifest by
 * id, version, schema version or manifest name. Pairs of unlike kinds, unknown columns and null
 * keys compare as equal. doSort flips the direction, which compare applies at the end by negating
 * the result.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.Category;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Simple sorts with {@link IdentifiableType} component.
 */
public class IdentifierSorter extends ViewerComparator {

    
    /**
     * These two values are only compared for equality here and are returned by getDirection.
     */
    private static final int ASCENDING = 128;
    private static final int DESCENDING = 1024;
    private int direction = ASCENDING;
    private int column = 0;

    
    /**
     * Sorter.
     */
    public IdentifierSorter() {
    }

    
    /**
     * Do the sort.
     * 
     * @param column - column to sort.
     */
    public void doSort(int column) {
        // Every call flips the direction, even when a different column is chosen, so starting from
        // ascending the first doSort sorts descending.
        if (direction == ASCENDING) {
            direction = DESCENDING;
        } else {
            direction = ASCENDING;
        }
        this.column = column;
    }

    
    public int getDirection() {
        return direction;
    }

    
    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        int rc = 0;

        if ((e1 instanceof IdentifiableType) && (e2 instanceof IdentifiableType)) {
        	IdentifiableType m1 = (IdentifiableType) e1;
            IdentifiableType m2 = (IdentifiableType) e2;
	        switch (column) 
	        {
	        case 0:
	        	rc = m1.getName().compareTo(m2.getName());
	            break;
	        case 1:
	        	// A null brief on either side leaves rc at 0, so the pair is treated as equal.
	        	if ((m1.getBrief() == null) || (m2.getBrief() == null)) {
	            	break;
	            }
	            rc = m1.getBrief().compareTo(m2.getBrief());
	            break;
	        case 2:
	            if ((m1.getVersion() == null) || (m2.getVersion() == null)) {
	                break;
	            }
	            rc = m1.getVersion().compareTo(m2.getVersion());
	            break;
	        default:
	            break;
	        }
        } else if ((e1 instanceof Category) && (e2 instanceof Category)) {
        	Category m1 = (Category) e1;
            Category m2 = (Category) e2;
            
            if ((m1.getName() == null) || (m2.getName() == null)) {
            	return 0;
            }
            
            switch (column) 
            {
            case 0:
            	rc = m1.getName().compareTo(m2.getName());
                break;
            default: 
            	break;
            }
        } 
        else if ((e1 instanceof WrapperType) && (e2 instanceof WrapperType)) {
            // Returns directly, so the reversal is applied once, inside the recursive call, and
            // not again here.
            return compare(viewer, ((WrapperType)e1).getElement(), ((WrapperType)e2).getElement());
        } 
        else if ((e1 instanceof ISDKManifest) && (e2 instanceof ISDKManifest)) {
        	ISDKManifest m1 = (ISDKManifest) e1;
            ISDKManifest m2 = (ISDKManifest) e2;

            switch (column) 
            {
            // Column -1 sorts the same way as column 0, by id.
            case -1:
            case 0:
            	if ((m1.getId() == null) || (m2.getId() == null)) {
            		break;
            	}
            	rc = m1.getId().compareTo(m2.getId());
            	break;
            case 1:
            	if ((m1.getVersion() == null) || (m2.getVersion() == null)) {
            		break;
            	}
            	rc = m1.getVersion().compareTo(m2.getVersion());
            	break;
            case 2:
            	if ((m1.getSchemaVersion() == null) || (m2.getSchemaVersion() == null)) {
            		break;
            	}
            	rc = m1.getSchemaVersion().compareTo(m2.getSchemaVersion());
            	break;
            case 3:
            	rc = m1.getManifestName().compareTo(m2.getManifestName());
            	break;
            }
        }

        /** Reverse the order */
        if (direction == DESCENDING) {
            // Negating 0 keeps equal pairs equal in either direction.
            rc = -rc;
        }

        return rc;
    }
}
