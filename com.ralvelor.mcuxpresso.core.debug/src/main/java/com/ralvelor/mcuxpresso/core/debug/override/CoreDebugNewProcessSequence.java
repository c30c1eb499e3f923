/*
 * Extends the GDB new-process sequence by inserting three top-level steps right after
 * stepInitializeMemory. The first step builds a RAMDebugStartOrRestartSteps helper for the
 * container context and the program file. The next two delegate setting SP/PC and PSR to that
 * helper, passing the subclass's isAttachOnly answer. If the anchor step is missing, nothing is
 * inserted and only an info message is logged.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import com.crt.utils.general.Reporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.gdb.service.DebugNewProcessSequence_7_2;

/**
 * Debugger startup new process sequence
 */
public abstract class CoreDebugNewProcessSequence extends DebugNewProcessSequence_7_2
{
    /**
     * Taken from the launch attributes; defaults to an empty string when the attribute is absent.
     */
    private final String projectName;
    private final String filePath;

    /**
     * Set only by stepSetupRAMStartOrRestart. While it is null, the SP and PSR steps complete
     * without doing anything.
     */
    private RAMDebugStartOrRestartSteps ramDebugSteps;

    public CoreDebugNewProcessSequence(DsfExecutor executor, boolean isInitial, IDMContext dmc,
    		String file, Map<String, Object> attributes, DataRequestMonitor<IDMContext> rm)
    {
        super(executor, isInitial, dmc, file, attributes, rm);
        projectName = CDebugUtils.getAttribute(attributes, ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""); //$NON-NLS-1$
        filePath = file;
    }

    protected abstract boolean isAttachOnly();

    @Override
    protected String[] getExecutionOrder(String group) {
        String[] order = super.getExecutionOrder(group);
        if (order == null || !GROUP_TOP_LEVEL.equals(group)) {
            return order;
        }
        List<String> execSteps = new ArrayList<>(Arrays.asList(order));
        addCustomRegisterInitSteps(execSteps);
        return execSteps.toArray(new String[execSteps.size()]);
    }

    /**
     * This is an overridable anchor for the inserted steps. It returns -1 when the anchor is
     * absent, and addCustomRegisterInitSteps then inserts nothing.
     */
    protected int getIndexOfCustomRegisterInitSteps(List<String> execSteps) {
    	return execSteps.indexOf("stepInitializeMemory"); //$NON-NLS-1$
    }

    protected void addCustomRegisterInitSteps(List<String> execSteps) {

        int customInitStepIndex = getIndexOfCustomRegisterInitSteps(execSteps);

        if (customInitStepIndex >= 0) {
            // The three steps stay adjacent and in order. For example, [a, stepInitializeMemory,
            // b] becomes [a, stepInitializeMemory, stepSetupRAMStartOrRestart,
            // stepSetStackPointer, stepSetPsr, b].
            execSteps.add((customInitStepIndex + 1), "stepSetupRAMStartOrRestart"); //$NON-NLS-1$
            execSteps.add((customInitStepIndex + 2), "stepSetStackPointer"); //$NON-NLS-1$
            execSteps.add((customInitStepIndex + 3), "stepSetPsr"); //$NON-NLS-1$
        } else {
            Reporter.logInfo("com.ralvelor.mcuxpresso.core.debug", "Cannot initialize SP and PSR if required"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    @Execute
    public void stepSetupRAMStartOrRestart(final RequestMonitor rm) {
        ramDebugSteps = new RAMDebugStartOrRestartSteps(getExecutor(),
                getContainerContext(), this.filePath);
        rm.done();
    }

    @Execute
    public void stepSetStackPointer(final RequestMonitor rm) {
        if (ramDebugSteps != null) {
            ramDebugSteps.stepSetStackPointerAndProgramCounter(rm,
                    this.projectName, true, isAttachOnly());
        } else {
            rm.done();
        }
    }

    @Execute
    public void stepSetPsr(final RequestMonitor rm) {
        if (ramDebugSteps != null) {
            ramDebugSteps.stepSetPsr(rm, isAttachOnly());
        } else {
            rm.done();
        }
    }
}
