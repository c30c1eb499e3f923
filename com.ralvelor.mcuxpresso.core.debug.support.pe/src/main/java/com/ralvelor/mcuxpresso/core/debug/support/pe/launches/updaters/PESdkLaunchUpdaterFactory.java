/*
 * Picks the PE launch updater for a project. Only an SDKChipVendorDatabase yields a
 * PESdkLaunchUpdater; any other database, including null, returns null, so callers must handle a
 * null result.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches.updaters;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.debug.IProbeLaunchUpdater;

import org.eclipse.core.resources.IProject;

public class PESdkLaunchUpdaterFactory {
    
    public static IProbeLaunchUpdater createUpdater(final AbstractChipConfigurationDatabase db, final IProject p)
    {
        if(db instanceof SDKChipVendorDatabase)
            return new PESdkLaunchUpdater(p);
        else
            return null;
    }

}
