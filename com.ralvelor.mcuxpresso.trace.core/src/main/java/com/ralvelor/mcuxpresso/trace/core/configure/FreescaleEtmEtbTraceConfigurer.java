/*
 * Extends the ETM/ETB configurer so that every trace funnel found in the ROM table is switched
 * before the inherited programming runs. Both constructors fetch the funnel map, keyed by an
 * integer address, and refuse to build when it is empty, so the loops below always see at least
 * one funnel. Program, continuous configuration and disable each walk the map, set the funnel
 * ports for the core and write the funnel control register, then delegate to the superclass. A
 * funnel failure is logged with its address and does not stop the remaining funnels or the
 * superclass step.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IMemento;

public class FreescaleEtmEtbTraceConfigurer extends EtmEtbTraceConfigurer
{
    /**
     * Funnel components keyed by the address that appears in the error messages; both constructors
     * replace this initial empty map with the ROM table factory's map.
     */
    private Map<Integer, TraceFunnelCoreSightComponent> traceFunnelMap = new HashMap<Integer, TraceFunnelCoreSightComponent>();

    public FreescaleEtmEtbTraceConfigurer(EtbProjectDetails details, IRam memory, IMemento memento) throws Exception
    {
        super(details, memory, memento);
        traceFunnelMap = details.getFeatures(memory, false).romTableFactory.getTraceFunnelCSCs();
        // An empty map leaves no funnel to route trace through, so construction fails with the
        // localized message rather than yielding a configurer whose funnel loops do nothing.
        if (traceFunnelMap.isEmpty())
        {
            throw new IllegalStateException(Messages.TraceConfigurer_2);
        }
    }

    public FreescaleEtmEtbTraceConfigurer(EtbProjectDetails details, IRam memory) throws Exception
    {
        super(details, memory);
        traceFunnelMap = details.getFeatures(memory, false).romTableFactory.getTraceFunnelCSCs();
        if (traceFunnelMap.isEmpty())
        {
            throw new IllegalStateException(Messages.TraceConfigurer_2);
        }
    }

    @Override
    public void program() throws Exception
    {
        // Funnels are opened before the superclass programs its own components. enableFunnelPorts
        // only stages the port bits, and funnelCSC.program() then writes them to the target.
        traceFunnelMap.forEach((addr, funnelCSC) -> {
            if (funnelCSC.enableFunnelPorts(true))
            {
                try
                {
                    funnelCSC.program();
                }
                catch (Exception e)
                {
                    // A write failure is logged for this funnel and swallowed, so one faulty
                    // funnel does not block the others or the superclass programming.
                    Reporter.logError("com.ralvelor.mcuxpresso.core.common", MessageFormat.format(Messages.TraceConfigurer_1, addr));
                }
            }
            else
            {
                // false means no port bits were staged, either because chip or core information
                // was missing or because an exception was caught, so nothing is written for this
                // funnel.
                Reporter.logError("com.ralvelor.mcuxpresso.core.common", MessageFormat.format(Messages.TraceConfigurer_1, addr));
            }
        });

        super.program();
    }

    @Override
    public boolean disableTrace() throws Exception
    {
        // Same loop with enable false: the ports are cleared on each funnel before the superclass
        // disables its components, and the superclass result is returned unchanged.
        traceFunnelMap.forEach((addr, funnelCSC) -> {
            if (funnelCSC.enableFunnelPorts(false))
            {
                try
                {
                    funnelCSC.program();
                }
                catch (Exception e)
                {
                    Reporter.logError("com.ralvelor.mcuxpresso.core.common", MessageFormat.format(Messages.TraceConfigurer_1, addr));
                }
            }
            else
            {
                Reporter.logError("com.ralvelor.mcuxpresso.core.common", MessageFormat.format(Messages.TraceConfigurer_1, addr));
            }
        });

        return super.disableTrace();
    }

    @Override
    public boolean configureContinuous() throws Exception
    {
        // Continuous mode reopens the funnel ports exactly as program() does before delegating.
        traceFunnelMap.forEach((addr, funnelCSC) -> {
            if (funnelCSC.enableFunnelPorts(true))
            {
                try
                {
                    funnelCSC.program();
                }
                catch (Exception e)
                {
                    Reporter.logError("com.ralvelor.mcuxpresso.core.common", MessageFormat.format(Messages.TraceConfigurer_1, addr));
                }
            }
            else
            {
                Reporter.logError("com.ralvelor.mcuxpresso.core.common", MessageFormat.format(Messages.TraceConfigurer_1, addr));
            }
        });

        return super.configureContinuous();
    }

}
