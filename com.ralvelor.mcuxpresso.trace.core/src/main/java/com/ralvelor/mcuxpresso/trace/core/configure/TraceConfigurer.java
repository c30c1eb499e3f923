/*
 * Abstract base for trace configurers. It holds the project details, target memory access and
 * optional saved state, and declares the program, continuous, disable, refresh and save steps that
 * subclasses implement.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.ui.IMemento;

public abstract class TraceConfigurer {
    protected IRam fMemory;

    protected IMemento fMemento;

    protected EtbProjectDetails fDetails;

    /**
     * Calls the abstract refresh() from the constructor, so a subclass refresh runs before that
     * subclass's own field initializers and must not rely on them.
     */
    public TraceConfigurer(EtbProjectDetails details, IRam memory) throws Exception
    {
        this.fDetails = details;
        this.fMemory = memory;

        // Read the current state from the target
        refresh();
    }

    /**
     * The restore path does not read from the target; fMemento stays null when the other
     * constructor is used.
     */
    public TraceConfigurer(EtbProjectDetails details, IRam memory, IMemento memento)
    {
        this.fDetails = details;
        this.fMemory = memory;
        this.fMemento = memento;
    }

    public abstract void save(IMemento memento);

    /**
     * Returns null instead of throwing when the features cannot be read, after printing the stack
     * trace, so callers must check for null.
     */
    public Features getFeatures() {
        try
        {
            return fDetails.getFeatures(fMemory, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public IRam getMemory() {
        return fMemory;
    }

    public EtbProjectDetails getDetails() {
        return fDetails;
    }

    /**
     * Program all elements listed in this configurer
     */
    public abstract void program() throws Exception;

    public abstract boolean configureContinuous() throws Exception;

    /**
     * Disable all elements listed in this configurer
     */
    public abstract boolean disableTrace() throws Exception;

    /**
     * Refresh all elements listed in this configurer
     */
    public abstract void refresh() throws Exception;
}
