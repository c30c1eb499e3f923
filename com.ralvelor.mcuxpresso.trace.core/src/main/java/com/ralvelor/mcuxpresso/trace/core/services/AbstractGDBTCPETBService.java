/*
 * Streams trace data from a TCP socket into the trace model on a background thread, and answers
 * source-line queries through GDB. startDataReceiver opens the socket and a buffered stream, then
 * starts a single polling thread that reads whatever bytes are available and passes each non-empty
 * chunk to handleData. The shared shutdownInitiated flag stops that loop. shutdown calls
 * closeDataReceiverResources, which sets the flag, waits for the thread, closes the stream and
 * socket, and then clears the flag so the receiver can be started again.
 */
package com.ralvelor.mcuxpresso.trace.core.services;

import com.crt.utils.general.NetUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommand;
import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommandInfo;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.capture.DsfGdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.configure.LocalOwnerDelegator;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.ui.DebugUITools;

public abstract class AbstractGDBTCPETBService extends AbstractEtbService {

    /**
     * Set only while receiver resources are being torn down; the receiver loop checks it on each
     * pass and exits once it is true.
     */
    protected AtomicBoolean shutdownInitiated = new AtomicBoolean();

    protected Thread dataReceiverThread;
    protected Socket dataReceiverSocket;
    protected BufferedInputStream dataInputStream;

    public AbstractGDBTCPETBService(DsfSession fSession, GdbLaunch launch) {
        super(fSession, launch);
    }

    /**
     * Returns true only when the socket connected, the buffered stream was created and no shutdown
     * is in progress. If connecting yields null or getInputStream fails, the failure is logged and
     * false is returned.
     */
    protected boolean startDataReceiver(InetAddress hostAddress, int port) {
        dataReceiverSocket = NetUtils.connectOnPort(hostAddress, port);

        if (dataReceiverSocket != null) {
            try {
                dataInputStream = new BufferedInputStream(dataReceiverSocket.getInputStream());
                startDataReceiverThread();
            } catch (IOException e) {
                Reporter.log(e);
            }
        }


        // This check runs after the thread has started, so a shutdown begun in the meantime still
        // makes this call report false.
        if (dataReceiverSocket == null || dataInputStream == null || shutdownInitiated.get()) {
            return false;
        }
        return true;
    }

    /**
     * Connects to the given port on the address NetUtils reports as the local host.
     */
    protected boolean startDataReceiver(int port) {
        return startDataReceiver(NetUtils.getLocalHostAddress(), port);
    }

    /**
     * Calling this twice is harmless, because a thread is created only while the field is null;
     * closeDataReceiverResources sets it back to null.
     */
    protected void startDataReceiverThread() {
        if (dataReceiverThread == null) {
            dataReceiverThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The loop polls rather than blocking: receiveData returns an empty array
                        // when nothing is available, and the 1 ms sleep keeps the loop from
                        // spinning. Any exception, including an interrupt during the sleep, is
                        // logged and ends the thread.
                        while (!shutdownInitiated.get()) {
                            byte[] receivedData = receiveData();
                            if (receivedData != null && receivedData.length > 0) {
                                handleData(receivedData);
                            }
                            Thread.sleep(1);
                         }
                    } catch (Exception e) {
                        Reporter.log(e);
                    }
                }
            }, getClass().getName());
            // As a daemon, the thread does not keep the JVM alive. It is named after the concrete
            // subclass.
            dataReceiverThread.setDaemon(true);
            dataReceiverThread.setPriority(Thread.MAX_PRIORITY);
            dataReceiverThread.start();
        }
    }


    /**
     * Never returns null. It reads only as many bytes as available() reports, and yields an empty
     * array when there is no stream or nothing was read. If fewer bytes arrive than were
     * announced, the array is trimmed: for example, 100 available but 60 read returns a copy of
     * length 60.
     */
    public byte[] receiveData() throws IOException, InterruptedException {
        if (dataInputStream != null) {
            int available = dataInputStream.available();
            if (available > 0) {
                byte[] receivedData = new byte[available];

                int bytes_read = dataInputStream.read(receivedData);

                if (bytes_read > 0) {

                    if (bytes_read == receivedData.length) {
                        return receivedData;
                    } else {
                        return Arrays.copyOf(receivedData, bytes_read);
                    }
                }
            }
        }
        return new byte[0];
    }

    /**
     * The data is dropped silently when no trace model is present.
     */
    protected void handleData(byte[] buffer) {
        Optional.ofNullable(getTraceModel()).ifPresent(model -> model.dispatchData(buffer));
    }

    protected void updateStatisticsData(long full, long lost, long partial, long empty, long fullAnalog, long emptyAnalog) {
        Optional.ofNullable(getTraceModel()).ifPresent(model -> model.updateStats(full, lost, partial, empty, fullAnalog, emptyAnalog));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public String[] getDisassembleInfo(DsfExecutor fGDBExecutor, CommandFactory fCommandFactory,
            IGDBControl fCommandControl, IDisassembly.IDisassemblyDMContext disContext, int address) {
        // For address 0x1A2B the command is info line *0x1a2b. A negative int is printed as its
        // two's-complement hex, so -1 gives *0xffffffff.
        String commandString = "info line " + String.format("*0x%x", address);
        ICommand<CLIDsfGenericCommandInfo> command = (ICommand) new CLIDsfGenericCommand(disContext,
                commandString);

        // The command is queued from the DSF executor thread by wrapping it in a Query that runs
        // there, while the caller blocks on get.
        Query<CLIDsfGenericCommandInfo> writeQuery = new Query<CLIDsfGenericCommandInfo>() {

            @Override
            protected void execute(DataRequestMonitor<CLIDsfGenericCommandInfo> rm) {
                fCommandControl.queueCommand(command, rm);
            }
        };
        fGDBExecutor.execute(writeQuery);
        CLIDsfGenericCommandInfo info = null;
        try {
            // Waits at most 60 seconds. Interruption, timeout, command failure and cancellation
            // are all traced and leave info null, so an empty array is returned.
            info = writeQuery.get(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
        } catch (TimeoutException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
        } catch (ExecutionException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
        } catch (CancellationException e) {
            Reporter.trace("com.ralvelor.mcuxpresso.trace.core", e);
        }
        return info != null ? info.getInfo() : new String[0];
    }

    @Override
    public void shutdown(RequestMonitor rm) {
        // Receiver resources are released before the base class shuts down.
        closeDataReceiverResources();

        super.shutdown(rm);
    }

    protected void closeDataReceiverResources() {
        shutdownInitiated.set(true);
        try {
            //Waiting until received data are handled
            if (dataReceiverThread != null) {
                // Waits at most 5 seconds for the loop to see the flag and finish the chunk it is
                // handling. The steps below run even if the thread is still alive.
                dataReceiverThread.join(5000);
            }
        } catch (InterruptedException e) {
            Reporter.log(e);
        }
        try {
            if (dataInputStream != null) {
                dataInputStream.close();
            }
        } catch (IOException e) {
            Reporter.log(e);
        }
        closeDataReceiverSocket();

        // Clearing the fields and resetting the flag lets a later startDataReceiver create a new
        // socket, stream and thread.
        dataInputStream = null;
        dataReceiverSocket = null;
        dataReceiverThread = null;
        shutdownInitiated.set(false);
    }

    @Override
    public synchronized void partiallyDisposeService(ImmediateRequestMonitor rm) {
    }

    public void handleDebugEvents(DebugEvent[] dEvents) {
    }

    @Override
    public IRam getIRam() {
        // The memory access is created on first use from the current debug UI context and cached
        // afterwards.
        if (fMemory == null) {
            fMemory = DsfGdbRamAccess
                    .getGdbRam(DebugUITools.getDebugContext());
        }
        return fMemory;
    }

    @Override
    protected void initOwnerDelegator() {
        this.ownerDelegator = new LocalOwnerDelegator();
    }

    @Override
    protected void initMemory() {
        // Intentionally empty; memory access is created lazily in getIRam()
    }

    /**
     * Close connection to data receiver socket.
     */
    protected void closeDataReceiverSocket() {
        // Close errors are logged rather than thrown, so teardown continues.
        try {
            if (dataReceiverSocket != null) {
                dataReceiverSocket.close();
            }
        } catch (IOException e) {
            Reporter.log(e);
        }
    }


}
