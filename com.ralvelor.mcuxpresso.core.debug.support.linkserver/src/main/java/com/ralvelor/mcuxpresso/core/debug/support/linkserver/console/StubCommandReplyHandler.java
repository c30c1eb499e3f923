package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

import com.crt.utils.general.Reporter;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.eclipse.cdt.dsf.debug.service.command.ICommand;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.debug.service.command.ICommandListener;
import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;
import org.eclipse.cdt.dsf.debug.service.command.ICommandToken;

/**
 * Correlates issued stub commands with their replies and gives notification of start
 * and completion
 * 
 *
 */
public class StubCommandReplyHandler implements IConsoleListener, ICommandListener {

	private final ConsoleStreamer consoleStreamer;
	private final ConcurrentLinkedQueue<IStubCommandReply> replyQueue;
	private final ICommandControlService fCommandControl;
	private StringBuffer messageBuffer;
	public static final String sCOMPLETED = "Ni: monitor command completed."; //$NON-NLS-1$
	private static final String splitPattern = "\n|\r\n"; //$NON-NLS-1$
	private static final String TRACE_ID = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.console"; //$NON-NLS-1$

	/**
	 * Create listener and attach it
	 * 
	 * @param cStreamer
	 *            Console output used to dispatch completions
	 * @param commandControl
	 *            The command control in use in the debug session
	 */
	public StubCommandReplyHandler(ConsoleStreamer cStreamer, ICommandControlService commandControl) {
		messageBuffer = new StringBuffer();
		replyQueue = new ConcurrentLinkedQueue<IStubCommandReply>();
		this.consoleStreamer = cStreamer;
		this.consoleStreamer.addListener(this);
		this.fCommandControl = commandControl;

		// Register for command events so stub commands are told when they are queued, sent, done or removed
		fCommandControl.addCommandListener(this);
	}
	/**
	 * dispose resources held by class
	 */
	public void dispose() {
		messageBuffer = null;
		consoleStreamer.removeListener(this);
		fCommandControl.removeCommandListener(this);
	}

	/**
	 * Add a reply handler to the reply queue
	 * 
	 * @param replyHandler
	 */
	public synchronized void addReplyHandler(IStubCommandReply replyHandler) {
		replyQueue.add(replyHandler);
		Reporter.trace(TRACE_ID, "Added to queue:" + replyHandler.toString()); //$NON-NLS-1$
	}

	/**
	 * These four callbacks ignore any command that does not implement IStubCommandReply.
	 */
	@Override
	public void commandDone(ICommandToken token, ICommandResult result) {
		ICommand<? extends ICommandResult> cmd = token.getCommand();
		if (cmd instanceof IStubCommandReply) {
			Reporter.trace(TRACE_ID, "commandDone:" + cmd.toString()); //$NON-NLS-1$
			IStubCommandReply iStubCmdReply = (IStubCommandReply) cmd;
			iStubCmdReply.stubCommandDone();
		}
	}

	@Override
	public void commandQueued(ICommandToken token) {
		ICommand<? extends ICommandResult> cmd = token.getCommand();
		if (cmd instanceof IStubCommandReply) {
			Reporter.trace(TRACE_ID, "commandQueued:" + cmd.toString()); //$NON-NLS-1$
			IStubCommandReply iStubCmdReply = (IStubCommandReply) cmd;
			iStubCmdReply.stubCommandQueued();
		}
	}

	@Override
	public void commandRemoved(ICommandToken token) {
		ICommand<? extends ICommandResult> cmd = token.getCommand();
		if (cmd instanceof IStubCommandReply) {
			Reporter.trace(TRACE_ID, "commandRemoved:" + cmd.toString()); //$NON-NLS-1$
			IStubCommandReply iStubCmdReply = (IStubCommandReply) cmd;
			iStubCmdReply.stubCommandRemoved();
		}
	}

	@Override
	public void commandSent(ICommandToken token) {
		ICommand<? extends ICommandResult> cmd = token.getCommand();
		if (cmd instanceof IStubCommandReply) {
			Reporter.trace(TRACE_ID, "commandSent:" + cmd.toString()); //$NON-NLS-1$
			IStubCommandReply iStubCmdReply = (IStubCommandReply) cmd;
			iStubCmdReply.stubCommandSent();
		}
	}

	@Override
	public void messageReceived(String string) {
		// The lock is this, the same one addReplyHandler and removeReplyHandler hold; the queue
		// itself is a concurrent queue.
		synchronized (this) {
			IStubCommandReply cmdReply = replyQueue.peek();
			// Output that arrives while no reply is pending is dropped, not buffered, so it is
			// never attributed to a command added later.
			if (cmdReply == null) {
				// Not waiting for stub message
				return;
			}

			messageBuffer.append(string);

			int completedPos = messageBuffer.indexOf(sCOMPLETED);
			// One chunk can hold several completion markers; each one closes the head of the queue
			// in FIFO order. When the queue runs dry, any remaining text stays buffered.
			while ((completedPos >= 0) && (cmdReply != null)) {
				// The reply is everything before the marker, which can be an empty string.
				processReply(cmdReply, messageBuffer.substring(0, completedPos));
				replyQueue.remove(); // Remove entry we've just dealt with
				cmdReply = replyQueue.peek();

				// Drops the reply text and the 30-character marker together. For example, "OK\n"
				// plus the marker plus "X" gives completedPos 3, deletes 33 characters and leaves
				// "X".
				messageBuffer.delete(0, completedPos + sCOMPLETED.length());
				completedPos = messageBuffer.indexOf(sCOMPLETED);
			}
		}
	}

	private void processReply(IStubCommandReply cmdReply, String replyString) {
		StringBuffer thisBuffer = cmdReply.getMsgBuffer();
		thisBuffer.setLength(0); // in case someone forgets to clear

		// Splits on "\n" or "\r\n"; trim() also strips a stray "\r" or other surrounding
		// whitespace. Empty lines are kept and become bare newlines.
		String messages[] = replyString.split(splitPattern);
		for (String message : messages) {
			String msg = message.trim();
			if (!shouldMessageBeFiltered(msg)) {
				thisBuffer.append(msg);
				thisBuffer.append('\n');
			}
		}
		Reporter.trace(TRACE_ID, String.format("completed %s:%s", cmdReply.toString(), thisBuffer.toString())); //$NON-NLS-1$
		cmdReply.replyComplete();
	}

	/**
	 * Remove a reply handler from the queue
	 * 
	 * @param replyHandler
	 */
	public synchronized void removeReplyHandler(IStubCommandReply replyHandler) {
		replyQueue.remove(replyHandler);
		Reporter.trace(TRACE_ID, "Removed from queue:" + replyHandler.toString()); //$NON-NLS-1$
	}

	/**
	 * A line is dropped only if it has at least 3 characters, starts with 'P' or 'L' and has ':'
	 * or '.' as its third character. For example, "P0: 50%" is dropped, while "PC" and "Pa-b" are
	 * kept.
	 */
	private boolean shouldMessageBeFiltered(String msg) {
		boolean filter = false;
		/* line starts with a descriptor + colon */
		if (msg.length() < 3) {
			return filter;
		}
		char colon = msg.charAt(2);

		char msgType = msg.charAt(0); // first character should be message type
		if (colon == ':' || colon == '.') {
			switch (msgType) {
			case 'P': // Progress FALLTHROUGH
			case 'L': // Loading FALLTHROUGH
				filter = true;
				break;
			}
		}
		return filter;
	}

	/**
	 * Called when the GDB session is terminated.
	 */
	public void terminate() {
		// Only detaches from the console; the command listener stays registered until dispose().
		consoleStreamer.removeListener(this);
	}

}
