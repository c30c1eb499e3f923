/*
 * Launches an rltool child process and talks to it. The constructor creates the data pipe, runs
 * the executable with the configuration's arguments, and wraps a socket on the control port in a
 * line reader and writer. executeCommand writes one command line and gathers reply lines until an
 * OK or empty line. ERROR replies, end of stream, read failures and a 10 second limit become
 * RltoolProcessException. A reference count, raised by RltoolManager.startProcess for each user,
 * decides when stop really closes the streams, socket and pipe and kills the process.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool;

import com.crt.utils.general.NetUtils;
import com.crt.utils.general.PipeUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.eclipse.osgi.util.NLS;

public class RltoolProcess {

    // Use pipes for the data port
    public static final boolean USE_PIPES = true;

    /**
     * The type lets callers tell a process that did not start, or a socket or pipe failure, from
     * other errors; the one-argument constructor uses eGeneric.
     */
    public static class RltoolProcessException extends IOException {

        private static final long serialVersionUID = -1005367156286256030L;

        public enum RltoolProcessExceptionType {
            eGeneric,
            eProcessNotStarted,
            eSocketException
        }

        private RltoolProcessExceptionType type;

        public RltoolProcessException(String err) {
            this(err, RltoolProcessExceptionType.eGeneric);
        }

        public RltoolProcessException(String err, RltoolProcessExceptionType type) {
            super(err);
            this.type = type;
        }

        /**
         * Get the type of this exception
         *
         * @return The exception type
         */
        public RltoolProcessExceptionType getType() {
            return type;
        }
    }

    /**
     * Each new instance takes the current value as its uniqueID and then increments it, so the
     * first instance gets 0.
     */
    protected static int currentGlobalID = 0;

    /**
     * RltoolManager.getServerExe searches the directories for this name.
     */
    public final static String RLTOOL_EXE = "rltool" + Utils.getExeExtension(); //$NON-NLS-1$

    /**
     * These command strings are meant to be passed to executeCommand, which writes each as one
     * line on the control socket.
     */
    public static final String ANALOG_START = "analog start"; //$NON-NLS-1$
    public static final String ANALOG_STOP = "analog stop"; //$NON-NLS-1$
    public static final String TRACE_STOP = "trace stop"; //$NON-NLS-1$
    public static final String TRACE_START = "trace start"; //$NON-NLS-1$
    public static final String ANALOG_REMOVE = "analog remove"; //$NON-NLS-1$
    public static final String ANALOG_ADD = "analog add"; //$NON-NLS-1$
    public static final String EXIT = "exit"; //$NON-NLS-1$
    public static final String TRACE_CONNECT = "trace connect"; //$NON-NLS-1$
    public static final String ANALOG_LIST = "analog list"; //$NON-NLS-1$
    public static final String ANALOG_ACTIVE = "analog active"; //$NON-NLS-1$
    public static final String ANALOG_ON_PAUSE = "analog onpause"; //$NON-NLS-1$
    public static final String SYNC = "sync"; //$NON-NLS-1$
    public static final String STATUS = "status"; //$NON-NLS-1$
    public static final String ANALOG_TRIG_LIST = "analog trig_list"; //$NON-NLS-1$
    public static final String ANALOG_TRIG_SET = "analog trig_set"; //$NON-NLS-1$
    public static final String ANALOG_TRIG_CLEAR = "analog trig_clear"; //$NON-NLS-1$
    public static final String ANALOG_TRIG_ACTIVE = "analog trig_active"; //$NON-NLS-1$

    protected final int uniqueID = currentGlobalID++;
    /**
     * Null before start and after the final stop. isAlive, stop, hashCode and the logger loops all
     * test it.
     */
    protected Process rltoolProcess;

    protected RltoolConfiguration rltoolConfiguration;

    protected Socket controlSocket = null;
    protected Socket dataSocket = null;
    /**
     * Set by openDataPort even when creation fails, and cleared by closeDataPort.
     */
    protected String dataPipe = null;

    protected BufferedReader controlReader = null;
    protected PrintWriter controlWriter = null;

    /**
     * Starts at 0. The constructor leaves it there, and startProcess raises it to 1 for the
     * creator and once more for each reuse.
     */
    protected int refCount = 0;

    /**
     * Creates a new RltoolProcess object, starts the rltool process and
     * opens its control and data ports.
     * This process will stop only when the stop() method is called enough time to
     * equalize the creation count of this process
     * 
     * @param rltoolConfiguration The configuration of the rltool process
     * @throws IOException if the process cannot be started or the ports
     *             cannot be opened
     */
    public RltoolProcess(RltoolConfiguration rltoolConfiguration) throws IOException {
        // Starts true so that start() still runs when there is no pre-launch pipe step.
        boolean portOpened = true;
        this.rltoolConfiguration = rltoolConfiguration;
        // With --client rewritten to "-o <pipe>", the pipe exists before the process is launched
        // with that name. Otherwise the data pipe is opened only after the control streams.
        if (rltoolConfiguration.preInitDataPort) {
            portOpened = openDataPort(rltoolConfiguration.getDataPort());
        }
        if (portOpened) {
            this.rltoolProcess = start();
        }

        // start() either returns a running process or throws, so this is null only when
        // pre-creating the pipe failed.
        if (this.rltoolProcess != null) { // started successfully
            portOpened = this.openControlStreams(rltoolConfiguration.getControlPort());
            if (portOpened && !rltoolConfiguration.preInitDataPort) {
                portOpened = this.openDataPort(rltoolConfiguration.getDataPort());
            }
        }

        // When the process had started, forceStop closes everything and kills it before the
        // exception leaves the constructor. When pipe creation failed, nothing was started and
        // stop does no work.
        if (!portOpened) {
            this.forceStop();
            throw new RltoolProcessException(Messages.RltoolProcess_PortsNotOpened, RltoolProcessException.RltoolProcessExceptionType.eSocketException);
        }
    }

    /**
     * Starts the rltool process if it is not already started
     *
     * @return The rltool process
     */
    protected Process start() throws IOException {
        // A second call returns the existing process without launching another.
        if (this.rltoolProcess == null) {
            this.rltoolProcess = Runtime.getRuntime().exec(rltoolConfiguration.getArgs());

            try {
                // Waiting half a second lets an executable that exits at once be caught here
                // instead of at the first command.
                Thread.sleep(500);
            } catch (InterruptedException ignored) { // ignored
            }

            if (!rltoolProcess.isAlive()) {
                // exitValue can be read here because the process is known to have ended. forceStop
                // then frees the pipe and control port before the throw.
                String err = NLS.bind(Messages.RltoolProcess_NotStartedOrDied, rltoolProcess.exitValue());
                this.forceStop();
                throw new RltoolProcessException(err, RltoolProcessException.RltoolProcessExceptionType.eProcessNotStarted);
            }

            // With log false, both streams are read and discarded. Draining them keeps the child
            // from blocking on a full output pipe.
            startInputLoggerThread(false, false, false);
            startErrorLoggerThread(false, false, false);
        }

        return this.rltoolProcess;
    }

    public int getID() {
        return uniqueID;
    }

    public void incRefCount() {
        this.refCount++;
    }

    /**
     * Setting the count to 1 makes the following stop() reach 0 and tear down, however many users
     * hold the process.
     */
    protected void forceStop() {
        this.refCount = 1;
        stop();
    }

    /**
     * Returns true only when this call did the teardown. Example: two users give refCount 2; the
     * first stop leaves 1 and returns false, the second reaches 0, closes everything and returns
     * true. With no process, the count still drops and false is returned.
     */
    public boolean stop() {
        this.refCount--;
        if (rltoolProcess != null && this.refCount == 0) {
            if (controlWriter != null) {
                controlWriter.close();
            }
            // Each close is tried on its own, and a failure is logged without skipping the
            // remaining steps.
            try {
                if (controlReader != null) {
                    controlReader.close();
                }
            } catch (IOException e) {
                Reporter.log(e);
            }
            try {
                if (controlSocket != null) {
                    controlSocket.close();
                }
            } catch (IOException e) {
                Reporter.log(e);
            }

            try {
                if (dataSocket != null) {
                    dataSocket.close();
                }
            } catch (IOException e) {
                Reporter.log(e);
            }

            // Make sure the rltool process is ended
            if (rltoolProcess.isAlive()) {
                // Runs only if closing the sockets did not already end the process.
                rltoolProcess.destroyForcibly();
            }

            rltoolProcess = null;
            controlWriter = null;
            controlReader = null;
            controlSocket = null;
            // Releases the pipe named in the configuration and hands the control port back to
            // NetUtils; getConnectedDataStream has no pipe name after this.
            this.closeDataPort(this.getConfiguration().getDataPort());
            NetUtils.disposePort(this.getConfiguration().getControlPort());
            return true;
        }

        return false;
    }

    /**
     * Starts a thread to print all text from the process Input stream to the log.
     */
    public Thread startInputLoggerThread(final boolean logExit, final boolean log, final boolean asError) {
        // Null when no process is running; the flags go straight to startLoggerThread.
        return (rltoolProcess != null) ? this.startLoggerThread(rltoolProcess.getInputStream(), logExit, log, asError) : null;
    }

    /**
     * Starts a thread to print all text from the process Error stream to the
     * log.
     */
    public Thread startErrorLoggerThread(final boolean logExit, final boolean log, final boolean asError) {
        return (rltoolProcess != null) ? this.startLoggerThread(rltoolProcess.getErrorStream(), logExit, log, asError) : null;
    }

    /**
     * Starts a thread to print all text from the process input stream to the
     * log.
     */
    public Thread startLoggerThread(final InputStream is, final boolean logExit, final boolean log, final boolean asError) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedReader inputStream = null;
                try {
                    // 80 characters is the reader's buffer size, not a line limit.
                    inputStream = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 80);

                    // The inner loop reads until end of stream. After that, the outer loop
                    // re-checks every 50 ms until the process ends or the field is cleared by
                    // stop.
                    while ((rltoolProcess != null) && rltoolProcess.isAlive()) {
                        String line;
                        while ((line = inputStream.readLine()) != null) {
                            // log false discards each line; asError picks the error log over the
                            // debug log.
                            if (log) {
                                if (asError) {
                                    Reporter.logError("com.ralvelor.mcuxpresso.core.debug.support.linkserver", line); //$NON-NLS-1$
                                } else {
                                    Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", line); //$NON-NLS-1$
                                }
                            }
                        }

                        // Don't busy loop! Give other high priority threads a chance...
                        Thread.sleep(50);
                    }
                } catch (IOException | InterruptedException ignored) { // ignored
                } finally {
                    try {
                        if (logExit) {
                            Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", "rltool terminated with error code: " + rltoolProcess.exitValue()); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                        if (inputStream != null) {
                            inputStream.close();
                            inputStream = null;
                        }
                    } catch (IOException ignored) { // ignored
                    }
                }
            }
        });
        t.setPriority(Thread.MIN_PRIORITY);
        // As a daemon, the thread does not keep the JVM running at shutdown; minimum priority
        // keeps log draining behind other work.
        t.setDaemon(true);
        t.start();

        return t;
    }

    public RltoolConfiguration getConfiguration() {
        return this.rltoolConfiguration;
    }

    protected boolean openControlStreams(int controlPort) {
        // The writer autoflushes, so each println in executeCommand is sent at once. If stream
        // creation fails, the socket stays in its field, and stop later closes it.
        controlSocket = NetUtils.connectOnPort(controlPort);
        if (controlSocket != null) {
            try {
                this.controlReader = new BufferedReader(new InputStreamReader(controlSocket.getInputStream(), StandardCharsets.UTF_8));
                this.controlWriter = new PrintWriter(controlSocket.getOutputStream(), true);
            } catch (IOException e) {
                Reporter.log(e);
            }
        }
        if (controlSocket == null || controlReader == null || controlWriter == null) {
            return false;
        }

        return true;
    }

    protected boolean openDataPort(String dataPort) {
        dataPipe = dataPort;
        if (RltoolProcess.USE_PIPES) {
            // The pipe is created under the name from the configuration. With USE_PIPES false this
            // returns false, which the constructor treats as a port failure.
            return PipeUtils.createPipe(this.dataPipe);
        }
        return false;
    }

    protected void closeDataPort(String dataPort) {
        if (RltoolProcess.USE_PIPES) {
            PipeUtils.disposePipe(dataPort);
            this.dataPipe = null;
            return;
        }
    }

    /**
     * Example: replies "a", "b", "OK 1" return "a\nb\nOK 1\n". Every line, including the closing
     * one, is appended with a newline. The loop also ends on an empty line.
     */
    public String executeCommand(String command) throws RltoolProcessException {
        if (controlWriter != null && controlReader != null) {
            controlWriter.println(command);

            StringBuilder response = new StringBuilder();
            String currentReply = ""; //$NON-NLS-1$
            // The 10000 ms limit counts from just after the command is sent. It is checked before
            // each read, so a read already waiting is not cut short.
            long start = Calendar.getInstance().getTimeInMillis();
            do {
                long end = Calendar.getInstance().getTimeInMillis();
                if (end - start > 10000) { // Wait max 10 sec for answer...
                    String internalErr = NLS.bind(Messages.RltoolProcess_Internal_TimeoutExecutingCommand, command);
                    RltoolProcessException internalException = new RltoolProcessException(internalErr);
                    RltoolProcessException exception = new RltoolProcessException(Messages.RltoolProcess_TimeoutExecutingCommand);
                    exception.addSuppressed(internalException);
                    throw exception;
                }

                try {
                    currentReply = receiveCommandResult();
                } catch (IOException e) {
                    // The caller gets the general message; the command and the cause are kept in a
                    // suppressed inner exception.
                    String internalErr = NLS.bind(Messages.RltoolProcess_Internal_CommandExecutionFailed, command, e.getMessage());
                    RltoolProcessException internalException = new RltoolProcessException(internalErr);
                    RltoolProcessException exception = new RltoolProcessException(Messages.RltoolProcess_CommandExecutionFailed,
                            RltoolProcessException.RltoolProcessExceptionType.eSocketException);
                    exception.addSuppressed(internalException);
                    throw exception;
                }
                // A null line means the control stream reached its end, reported as
                // eSocketException.
                if (currentReply == null) {
                    String internalErr = NLS.bind(Messages.RltoolProcess_Internal_CommandExecutionFailed, command, ""); //$NON-NLS-1$
                    RltoolProcessException internalException = new RltoolProcessException(internalErr,
                            RltoolProcessException.RltoolProcessExceptionType.eSocketException);
                    RltoolProcessException exception = new RltoolProcessException(Messages.RltoolProcess_CommandExecutionFailed,
                            RltoolProcessException.RltoolProcessExceptionType.eSocketException);
                    exception.addSuppressed(internalException);
                    throw exception;
                }
                // The exception message is the rest of the line, e.g. "ERROR: bad" gives ": bad".
                // Lines collected so far are dropped.
                if (currentReply.startsWith("ERROR")) { //$NON-NLS-1$
                    throw new RltoolProcessException(currentReply.substring("ERROR".length())); //$NON-NLS-1$
                }
                response.append(currentReply).append("\n"); //$NON-NLS-1$

            } while (!(currentReply.isEmpty() || currentReply.startsWith("OK"))); //$NON-NLS-1$

            return response.toString();
        }

        // Both streams are null before the control port opens and after the final stop.
        throw new RltoolProcessException(Messages.RltoolProcess_IOStreamsNotAvailable);
    }

    protected String receiveCommandResult() throws IOException {
        if (controlReader == null) {
            throw new RltoolProcessException(Messages.RltoolProcess_IOStreamsNotAvailable);
        }

        // Blocks until rltool sends a full line or the stream ends.
        return controlReader.readLine();
    }

    public Socket getConnectedControlSocket() {
        return controlSocket;
    }

    public InputStream getConnectedDataStream() {
        if (RltoolProcess.USE_PIPES) {
            return PipeUtils.getPipeInputStream(this.dataPipe);
        }
        return null;
    }

    public boolean isAlive() {
        if (rltoolProcess != null && rltoolProcess.isAlive()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the child process while one exists, and identity otherwise.
        return (rltoolProcess != null) ? rltoolProcess.hashCode() : super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects are equal when they are the same instance or share a uniqueID.
        // RltoolManager's indexOf in stopProcess depends on this.
        if ((this != obj) && (obj == null || getID() != ((RltoolProcess) obj).getID())) {
            return false;
        }
        return true;
    }

}
