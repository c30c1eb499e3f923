package com.ralvelor.mcuxpresso.swo.ui.views.common;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.model.ISwvClockSpeedProvider;
import com.ralvelor.mcuxpresso.swo.ui.utils.FindClockRate;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Basic provider for clock speed handling.
 *
 */
public class ClockSpeedProviderDialog implements ISwvClockSpeedProvider
{

    /**
     * Taken from the model when this provider is constructed.
     */
    private final ITraceService etbService;

    private final Shell shell;

    private final ISwoTraceModel swvModel;

    // Position of Core Speed in the return array from askForClockSpeed() method
    public static final int coreClockSpeedReturnIndex = 0;
    // Position of SWO Speed in the return array from askForClockSpeed() method
    public static final int swoClockSpeedReturnIndex = 1;

    public ClockSpeedProviderDialog(Shell shell, ISwoTraceModel swvModel)
    {
        this.etbService = swvModel.getTraceService();
        this.shell = shell;
        this.swvModel = swvModel;
    }

    /**
     * A positive SWO clock stored in the model is returned without asking. Otherwise the dialog
     * opens with the SWO clock unknown (-1), and -1 comes back if it is cancelled.
     */
    public long getSWOClockSpeed()
    {
        FindClockRate findClockRate = new FindClockRate();
        long storedClock = this.swvModel.getSWOClockSpeed();

        // Check if stored SWO clock is valid
        if (storedClock > 0) // Valid SWO clock in trace view
        {
            return storedClock;
        }

        long sysCoreClock = findClockRate.getClockFromTarget(etbService);
        long[] toldSpeeds = askForClockSpeed(-1, sysCoreClock);
        long swoToldSpeed = toldSpeeds[swoClockSpeedReturnIndex];

        return swoToldSpeed;
    }

    /**
     * Always queries the target; never opens the dialog.
     */
    public long getCoreClockSpeed()
    {
        FindClockRate findClockRate = new FindClockRate();
        return findClockRate.getClockFromTarget(etbService);
    }

    // return code for dialogs
    // CANCEL = -1 : if pressed cancel in case of error
    public long[] askForClockSpeed(long swoClock, long coreClock)
    {
        ClockSpeedDialog input = new ClockSpeedDialog(shell, etbService, swvModel);
        input.setSWOClockSpeed(swoClock);
        input.setCoreClockSpeed(coreClock);

        long[] speeds = new long[2];

        // open() blocks until the dialog closes and returns the pressed button's code.
        int result = input.open();

        if (result == Window.OK)
        {
            speeds[coreClockSpeedReturnIndex] = input.getCoreClockSpeed();
            speeds[swoClockSpeedReturnIndex] = input.getSWOClockSpeed();
        }
        else
        {
            // Cancel or closing the window yields -1 for both speeds.
            speeds[coreClockSpeedReturnIndex] = -1;
            speeds[swoClockSpeedReturnIndex] = -1;
        }

        return speeds;
    }

}
