/*
 * Reads and writes 32-bit words of target memory through the GDB MI command control of a DSF debug
 * session. The constructor looks up the session's IGDBControl once and requires its command
 * factory to be an LSCommandFactory. Every operation then builds an MI command for the stored
 * context and queues it on that control. writeMemory, both readMemory overloads and writeWords
 * block the calling thread for up to TIMEOUT_SEC and turn each kind of failure into an
 * IOException. read32Dsf, readMemoryDsf and writeMemoryDsf return at once and report through the
 * caller's DataRequestMonitor.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.capture;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.LSMIDataWriteMemoryBytesInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.override.LSCommandFactory;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.capture.GdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.capture.IDsfGdbRamAccess;
import com.ralvelor.mcuxpresso.trace.core.utils.Conversions;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.model.MemoryByte;

public class DsfGdbRamAccess extends GdbRamAccess implements IDsfGdbRamAccess {

    /**
     * Queues every MI command this class builds; it is fetched once in the constructor and kept
     * after the tracker is released.
     */
    private final IGDBControl fCommandControl;
    /**
     * Set only when the control's factory is an LSCommandFactory, which writeWords needs for its
     * block-write command.
     */
    private LSCommandFactory fCommandFactory;
    /**
     * Target context passed to every command created here.
     */
    private final IDMContext dmContext;
    /**
     * Supplies the executor on which read32Dsf's wrapping monitor completes.
     */
    private final DsfSession session;

    /**
     * Upper bound, in seconds, each blocking call waits for its query before giving up with an
     * IOException.
     */
    private static final long TIMEOUT_SEC = 20L;

    /**
     * Returns handler to ram memory access.
     *
     * @param debugContext debug context
     * @return handler to ram memory access
     */
    public static GdbRamAccess getGdbRam(IAdaptable debugContext) {
        // A context that does not adapt to IDMContext yields null rather than an instance; the
        // constructor can still throw IllegalStateException.
        IDMContext idmc = debugContext.getAdapter(IDMContext.class);
        if (idmc != null) {
            return new DsfGdbRamAccess(idmc);
        }
        return null;
    }

    /**
     * Set ups the DSF for accessing the allocated context (target) based on passed thread context
     */
    public DsfGdbRamAccess(IDMContext idmc) {
        dmContext = idmc;
        session = DsfSession.getSession(dmContext.getSessionId());

        // The tracker needs both the bundle context and the session id to find services registered
        // for this session.
        DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(), session.getId());
        /*
         * get the access to the command and control
         */
        fCommandControl = tracker.getService(IGDBControl.class);
        // The tracker is only needed for the one lookup above, so it is disposed right after.
        if (tracker != null) {
            tracker.dispose();
            tracker = null;
        }

        CommandFactory cf = fCommandControl.getCommandFactory();
        // Any other factory type aborts construction, so a live instance always has
        // fCommandFactory set.
        if (cf instanceof LSCommandFactory) {
            fCommandFactory = (LSCommandFactory) cf;
        } else {
            throw new IllegalStateException("Unable to access GDB MI");
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralvelor.mcuxpresso.trace.core.capture.GdbRamAccess#writeMemory(java.lang.String, long)
     */
    @Override
    protected void writeMemory(String address, long value) throws Exception {

        // The value is cut to its low 32 bits and printed as unsigned hex, e.g. 0x1000000FF
        // becomes "0xff" and 0xFFFFFFFF becomes "0xffffffff".
        final String val = "0x" + Integer.toHexString((int) (value & 0x00000000ffffffffL)); //$NON-NLS-1$
        // Offset 0 and a word size of 4 make this a single 32-bit write at the given address.
        final ICommand<MIDataWriteMemoryInfo> mw = fCommandFactory.createMIDataWriteMemory(dmContext, 0, address, 0, 4, val);

        Query<MIDataWriteMemoryInfo> writeQuery = new Query<MIDataWriteMemoryInfo>() {
            @Override
            protected void execute(DataRequestMonitor<MIDataWriteMemoryInfo> rm) {
                fCommandControl.queueCommand(mw, rm);
            }
        };

        // run the command in the current thread (and not in the DSF executor thread)
        ImmediateExecutor.getInstance().execute(writeQuery);

        MIDataWriteMemoryInfo info = null;
        try {
            // Blocks until the MI command completes or 20 seconds pass.
            info = writeQuery.get(TIMEOUT_SEC, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - thread interupted.", address)); //$NON-NLS-1$
        } catch (TimeoutException e) {
            throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - operation timed out.", address)); //$NON-NLS-1$
        } catch (ExecutionException e) {
            // Whether or not a cause is attached, the failure ends as an IOException whose text
            // carries the address and the ExecutionException's message.
            if (e.getCause() != null) {
                try {
                    throw e.getCause();
                } catch (Throwable e1) {
                    throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage())); //$NON-NLS-1$
                }
            } else {
                throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage())); //$NON-NLS-1$
            }
        } catch (CancellationException e) {
            throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - operation cancelled.", address)); //$NON-NLS-1$
        }
        // A completed query can still carry an MI error, which is checked separately from the
        // exceptions above.
        if (info == null) {
            throw new IOException(String.format("GDB DSF Unable to write to memory at  %s - null request monitor", address)); //$NON-NLS-1$
        } else if (info.isError()) {
            throw new IOException(String.format("GDB DSF Unable to write  %s to memory %s.\n%s", val, address, info.getErrorMsg())); //$NON-NLS-1$
        }
        // The trace entry is written only after a successful write.
        Activator.getDefault().trace(String.format("Writing %s to %s", val, address)); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralvelor.mcuxpresso.trace.core.capture.GdbRamAccess#readMemory(java.lang.String)
     */
    @Override
    protected int readMemory(String address) throws Exception {

        // One word is requested, so theWord holds exactly 4 bytes.
        byte[] theWord = readMemory(address, 1);
        // Little-endian assembly: bytes {0x78, 0x56, 0x34, 0x12} give 0x12345678.
        int result = (theWord[3] & 0xff) << 24 | (theWord[2] & 0xff) << 16 | (theWord[1] & 0xff) << 8 | (theWord[0] & 0xff) << 0;

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralvelor.mcuxpresso.trace.core.capture.GdbRamAccess#readMemory(java.lang.String int)
     */
    @Override
    protected byte[] readMemory(String address, int numOfWords) throws Exception {
        if (numOfWords <= 0) {
            throw new IllegalArgumentException("Requested a non positive number of words to read: " + numOfWords); //$NON-NLS-1$
        }
        // For example, 3 words request 12 bytes.
        final int num_bytes = 4 * numOfWords; // number of bytes to read

        long offset = 0;
        // The byte count is computed from the word count, and the read starts at offset 0 from the
        // address string as given.
        final ICommand<MIDataReadMemoryBytesInfo> mem = fCommandFactory.createMIDataReadMemoryBytes(dmContext, address, 0,
                num_bytes);

        Query<MIDataReadMemoryBytesInfo> writeQuery = new Query<MIDataReadMemoryBytesInfo>() {
            @Override
            protected void execute(DataRequestMonitor<MIDataReadMemoryBytesInfo> rm) {
                fCommandControl.queueCommand(mem, rm);
            }
        };

        // run the command in the current thread (and not in the DSF executor
        // thread)
        ImmediateExecutor.getInstance().execute(writeQuery);
        MIDataReadMemoryBytesInfo info = null;
        try {
            info = writeQuery.get(TIMEOUT_SEC, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - thread interupted.", address)); //$NON-NLS-1$
        } catch (TimeoutException e) {
            throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - operation timed out.", address)); //$NON-NLS-1$
        } catch (ExecutionException e) {
            if (e.getCause() != null) {
                try {
                    throw e.getCause();
                } catch (Throwable e1) {
                    throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage())); //$NON-NLS-1$
                }
            } else {
                throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage())); //$NON-NLS-1$
            }
        } catch (CancellationException e) {
            throw new IOException(String.format("GDB DSF Unable to read to memory at  %s - operation cancelled.", address)); //$NON-NLS-1$
        }
        if (info == null) {
            throw new IOException(String.format("GDB DSF Unable to read from memory at  %s - null request monitor", address)); //$NON-NLS-1$
        } else if (info.isError()) {
            throw new IOException(String.format("GDB DSF Unable to read from memory at  %s\n%s", address, info.getErrorMsg())); //$NON-NLS-1$
        }
        MemoryByte[] miMem = info.getMIMemoryBlock();
        // A short reply is rejected. A longer one is accepted, but only the first num_bytes bytes
        // are copied into the result.
        if (miMem.length < (4 * numOfWords)) {
            throw new IOException(String.format("GDB DSF: Fewer bytes than expected (%d vs %d) when trying to read from memory at  %s", //$NON-NLS-1$
                    miMem.length, (4 * numOfWords), address));
        }
        byte[] result = new byte[num_bytes];
        for (int i = 0; i < num_bytes; i++) {
            result[i] = miMem[i].getValue();
        }
        return result;
    }

    @Override
    public IDMContext getContext() {
        return dmContext;
    }

    @Override
    public void read32Dsf(int address, final DataRequestMonitor<Integer> rm) {
        final DataRequestMonitor<MIDataReadMemoryBytesInfo> rmCommand = new DataRequestMonitor<MIDataReadMemoryBytesInfo>(
                session.getExecutor(), rm) {
            @Override
            protected void handleSuccess() {
                MIDataReadMemoryBytesInfo info = getData();
                if (info != null) {
                    MemoryByte[] miMem = info.getMIMemoryBlock();
                    // The first word of the reply, from byte offset 0, becomes the integer passed
                    // to rm.
                    final int result = getIntFromMemBytes(miMem, 0);
                    if (rm != null) {
                        rm.setData(result);
                        rm.done();
                    }
                }
            }
        };
        // read32Dsf always reads a single word.
        final int numberOfWords = 1;
        readMemoryDsf(address, numberOfWords, rmCommand);
    }

    @Override
    public void readMemoryDsf(int address, int words, final DataRequestMonitor<MIDataReadMemoryBytesInfo> rm) {
        // Integer.toHexString treats the address as unsigned, so 0x80000000 stays "0x80000000"
        // despite being a negative int.
        final String addStr = "0x" + Integer.toHexString(address); //$NON-NLS-1$
        final int num_bytes = 4 * words; // number of bytes to read
        long offset = 0;
        final ICommand<MIDataReadMemoryBytesInfo> mem = fCommandFactory.createMIDataReadMemoryBytes(dmContext, addStr, 0,
                num_bytes);
        // This returns at once; the result arrives later through rm, with no timeout applied here.
        fCommandControl.queueCommand(mem, rm);
    }

    @Override
    public DsfExecutor getExecutor() {
        // Executor of the GDB control service that runs the queued commands of the *Dsf methods.
        return fCommandControl.getExecutor();
    }

    @Override
    public void writeMemoryDsf(int address, int value, final DataRequestMonitor<MIDataWriteMemoryInfo> rm) {
        final String addressStr = "0x" + Integer.toHexString(address); //$NON-NLS-1$
        // The value is printed as unsigned hex, so -1 is sent as "0xffffffff".
        final String val = "0x" + Integer.toHexString(value & 0xffffffff); //$NON-NLS-1$

        // Like writeMemory, this writes one 4-byte word at offset 0, but rm receives the outcome
        // asynchronously.
        final ICommand<MIDataWriteMemoryInfo> mw = fCommandFactory.createMIDataWriteMemory(dmContext, 0, addressStr, 0, 4, val);
        fCommandControl.queueCommand(mw, rm);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralvelor.mcuxpresso.trace.core.capture.GdbRamAccess#writeWords(int, int, int[])
     */
    @Override
    public boolean writeWords(int startAddress, int numberOfWords, int[] words) throws Exception {
        if (numberOfWords <= 0) {
            throw new IllegalArgumentException("Requested a non positive number of words to read: " + numberOfWords); //$NON-NLS-1$
        }
        // The whole words array is turned into one contents string for a single block write.
        String contents = Conversions.words2String(words);
        final String address = "0x" + Integer.toHexString(startAddress); //$NON-NLS-1$

        // This is the LinkServer-specific byte-write command, the reason the constructor insists
        // on an LSCommandFactory.
        final ICommand<LSMIDataWriteMemoryBytesInfo> mw = fCommandFactory.createCRTMIDataWriteMemoryBytes(dmContext, address,
                contents);

        Query<LSMIDataWriteMemoryBytesInfo> writeQuery = new Query<LSMIDataWriteMemoryBytesInfo>() {
            @Override
            protected void execute(DataRequestMonitor<LSMIDataWriteMemoryBytesInfo> rm) {
                fCommandControl.queueCommand(mw, rm);
            }
        };

        // run the command in the current thread (and not in the DSF executor thread)
        ImmediateExecutor.getInstance().execute(writeQuery);
        LSMIDataWriteMemoryBytesInfo info = null;
        try {
            // Blocks up to TIMEOUT_SEC, with the same failure handling as the single-word write.
            info = writeQuery.get(TIMEOUT_SEC, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(String.format("GDB DSF Unable to write block to memory at  %s - thread interupted.", address)); //$NON-NLS-1$
        } catch (TimeoutException e) {
            throw new IOException(String.format("GDB DSF Unable to write block to memory at  %s - operation timed out.", address)); //$NON-NLS-1$
        } catch (ExecutionException e) {
            if (e.getCause() != null) {
                try {
                    throw e.getCause();
                } catch (Throwable e1) {
                    throw new IOException(String.format("GDB DSF Unable to write block to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage())); //$NON-NLS-1$
                }
            } else {
                throw new IOException(String.format("GDB DSF Unable to write block to memory at  %s - there was an error: %s.", address, e.getLocalizedMessage())); //$NON-NLS-1$
            }
        } catch (CancellationException e) {
            throw new IOException(String.format("GDB DSF Unable to write block to memory at  %s - operation cancelled.", address)); //$NON-NLS-1$
        }
        if (info == null) {
            throw new IOException(String.format("GDB DSF Unable to write block to memory at  %s - null request monitor", address)); //$NON-NLS-1$
        } else if (info.isError()) {
            throw new IOException(String.format("GDB DSF Unable to write block  '%s' to memory %s.\n%s", contents, address, info.getErrorMsg())); //$NON-NLS-1$
        }
        Activator.getDefault().trace(String.format("Writing '%s' to %s", contents, address)); //$NON-NLS-1$

        // Reaching here means the write succeeded; every failure path throws instead of returning
        // false.
        return true;
    }
}
