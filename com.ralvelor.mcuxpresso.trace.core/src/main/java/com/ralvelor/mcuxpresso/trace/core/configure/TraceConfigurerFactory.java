/*
 * Static entry points that ask the project's Features for the configurer that matches the target,
 * with or without saved state.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import org.eclipse.ui.IMemento;

public class TraceConfigurerFactory {

	private TraceConfigurerFactory() {
	}

	public static TraceConfigurer getTraceConfig(EtbProjectDetails details,
			IRam memory) throws Exception {
		Features features = details.getFeatures();
		// Any exception from the lookup is replaced by an IllegalStateException carrying a
		// localized message, and the original exception is not attached as its cause.
		try
		{
	        return features.getTraceConfig(details, memory);
		}
		catch (Exception e)
		{
		    throw new IllegalStateException(Messages.TraceConfigurerFactory_1);
		}
	}

	public static TraceConfigurer getTraceConfig(EtbProjectDetails details,
			IRam memory, IMemento memento) throws Exception {
		Features features = details.getFeatures();
        try
        {
            return features.getTraceConfig(details, memory, memento);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(Messages.TraceConfigurerFactory_1);
        }
	}
}
