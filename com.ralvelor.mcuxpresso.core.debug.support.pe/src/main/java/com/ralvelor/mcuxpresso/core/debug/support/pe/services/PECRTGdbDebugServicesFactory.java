/*
 * Extends the PE GDB services factory so each DSF debug session gets this product's services.
 * Expressions are a pattern-matching layer wrapped around either a continuous-memory-aware or a
 * basic MI expression service. Registers, trace, exception, ROM table, continuous memory reading,
 * processes, command control and backend services are also supplied here. createService dispatches
 * on the requested class and falls back to the parent factory for anything else. The live memory
 * preference decides which expression service is built, and the automation flag picks the command
 * control variant.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.services;

import com.crt.utils.automation.AutomationPreferences;
import com.ralvelor.mcuxpresso.core.debug.override.MCUXCommandFactory;
import com.ralvelor.mcuxpresso.core.debug.services.ExceptionService;
import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.services.IExceptionService;
import com.ralvelor.mcuxpresso.core.debug.services.NXPBaseMIExpressions;
import com.ralvelor.mcuxpresso.core.debug.services.NXPGDBPatternMatchingExpressions;
import com.ralvelor.mcuxpresso.core.debug.services.NXPMIExpressions;
import com.ralvelor.mcuxpresso.core.debug.services.registers.MCUXRegistersService;
import com.ralvelor.mcuxpresso.core.debug.support.pe.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.pe.preferences.PreferenceConstants;
import com.ralvelor.mcuxpresso.core.debug.support.pe.trace.PEMicroContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.support.pe.trace.PEMicroEtbService;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.pemicro.debug.gdbjtag.pne.ServicesFactory;

import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.mi.service.IMIBackend;
import org.eclipse.cdt.dsf.mi.service.IMIExpressions;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.BundleContext;

public class PECRTGdbDebugServicesFactory extends ServicesFactory {

    public PECRTGdbDebugServicesFactory(final String version) {
        super(version);
    }

    @Override
    protected IExpressions createExpressionService(final DsfSession session) {
        BundleContext c = GdbUIPlugin.getDefault().getBundle().getBundleContext();
        DsfServicesTracker tracker = new DsfServicesTracker(c, session.getId());

        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // The preference is read when the expression service is built, so changing it affects only
        // expression services created afterwards.
        boolean enableMemService = store.getBoolean(PreferenceConstants.P_ENABLE_LIVEMEM_SERVICE);
        
        PEMicroContinuousMemReadingService contMemService = null;
        if (enableMemService)
        {
            // An existing continuous memory service in this session is reused, but the cast
            // requires it to be the PE implementation.
            contMemService = (PEMicroContinuousMemReadingService) tracker.getService(IContinuousMemReadingService.class);

            if (contMemService == null) {
                // With no service registered yet, one is built through createService below, which
                // returns a PEMicroContinuousMemReadingService for this interface.
                contMemService = (PEMicroContinuousMemReadingService) createService(IContinuousMemReadingService.class, session);
            }
        }
        
        IMIExpressions expressionService = null;
        Object o;
        // NXPMIExpressions receives the memory service. When the preference is off, or no service
        // was obtained, contMemService stays null and NXPBaseMIExpressions is built without one.
        if (contMemService != null) {
            o = new NXPMIExpressions(session, contMemService);
        } else {
            o = new NXPBaseMIExpressions(session);
        }

        // The tracker is needed only for the lookup above, and it is disposed before returning so
        // it releases its service references.
        tracker.dispose();
        // Whichever MI expression service was built is wrapped in the pattern-matching layer, and
        // that wrapper is what the session receives.
        return new NXPGDBPatternMatchingExpressions(session, (IMIExpressions) o);
    }

    @Override
    protected IProcesses createProcessesService(final DsfSession session) {
        return new PEMicroProcesses_HEAD(session);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V createService(final Class<V> clazz, final DsfSession session, final Object... optionalArguments) {
        //added MCUX REGISTERS service for handling specific register read/write commands
        if (IRegisters.class.isAssignableFrom(clazz)) {
            // Matching uses isAssignableFrom, so a request for any subtype of a listed class also
            // matches, and the branch order decides which service a class gets.
            return (V) new MCUXRegistersService(session);
        } else if (PEMicroEtbService.class.isAssignableFrom(clazz)) {
            // The trace and exception services take the GdbLaunch as the first optional argument,
            // so calling without one throws an index exception.
            return (V) new PEMicroEtbService(session, (GdbLaunch) optionalArguments[0]);
        } else if(IExceptionService.class.isAssignableFrom(clazz)) {
            return (V) new ExceptionService(session, (GdbLaunch) optionalArguments[0]);
        } else if (ROMTableService.class.isAssignableFrom(clazz)) {
            return (V) new ROMTableService(session);
        } else if (IContinuousMemReadingService.class.isAssignableFrom(clazz)) {
            // createExpressionService also takes this branch when the session has no memory
            // service yet.
            return (V) new PEMicroContinuousMemReadingService(session);
        } else
            return super.createService(clazz,session, optionalArguments);
    }

    @Override
    protected ICommandControl createCommandControl(final DsfSession session, final ILaunchConfiguration config) {
        // The automated control variant is used when debug automation is on, and each call gets a
        // new MCUXCommandFactory.
        if(AutomationPreferences.isDebugAutomated())
            return new PEGDBControl_AUTO_HEAD(session, config, new MCUXCommandFactory());
        else
            return new PEGDBControl_HEAD(session, config, new MCUXCommandFactory());
    }

    @Override
    protected IMIBackend createBackendGDBService(final DsfSession session, final ILaunchConfiguration config) {
        return new PEMicroGDBBackend(session, config);
    }
}
