/*
 * Runs a GDB monitor command whose real answer arrives through a ConsoleStreamer rather than in
 * GDB's own reply. Once queued, the command registers itself with the streamer as a reply handler;
 * the reply text is gathered in the buffer handed out by getMsgBuffer, and replyComplete marks it
 * complete. getResult, called with GDB's output, waits up to five seconds for that signal and
 * passes the trimmed buffer, or null, to the subclass's getMonResult. Registration ends when the
 * command is removed or done.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.ConsoleStreamer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.IStubCommandReply;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.IStubCommandReplyHandler;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * A monitor command for the GDB server whose answer comes back through the server's message
 * port: once queued it waits for the reply there, and its result is made from that reply (the
 * "mon data").
 */
public abstract class MIStubCommandWrapper<T extends MIInfo> extends CLICommand<T> implements IStubCommandReply, IStubCommandReplyHandler {

	/**
	 * How long the result waits for the reply after GDB answered.
	 */
	private static final long REPLY_TIMEOUT_MS = 5000;

	private final ConsoleStreamer consoleStreamer;
	/**
	 * Filled through getMsgBuffer; getResult reads it only after replied has been set.
	 */
	private final StringBuffer msgBuffer = new StringBuffer();
	/**
	 * Written only in replyComplete and read only in getResult, both under this object's lock, the
	 * same lock wait and notifyAll use.
	 */
	private boolean replied;

	public MIStubCommandWrapper(IDMContext ctx, ConsoleStreamer consoleStreamer, String command) {
		super(ctx, command);
		this.consoleStreamer = consoleStreamer;
	}

	@Override
	public abstract T getMonResult(MIOutput output, String result);

	/**
	 * @return the result made from the reply; without a reply the mon data is null
	 */
	@Override
	public T getResult(MIOutput output) {
		String monData = null;
		synchronized (this) {
			long end = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
			// The loop checks replied again after each wake-up, so a reply that came before
			// waiting began ends the wait at once; without a consoleStreamer no handler was
			// registered, so it doesn't wait at all.
			while (!replied && consoleStreamer != null && System.currentTimeMillis() < end) {
				try {
					// Waits for the time left but at least 1 ms, since time can run out between
					// the check and this call and wait(0) would wait without limit.
					wait(Math.max(1, end - System.currentTimeMillis()));
				} catch (InterruptedException e) {
					// Restores the interrupt flag for the caller and stops waiting; the result
					// then depends on whether replied was already set.
					Thread.currentThread().interrupt();
					break;
				}
			}
			// On timeout or interrupt monData stays null, so getMonResult gets null rather than a
			// partial buffer.
			if (replied) {
				monData = msgBuffer.toString().trim();
			}
		}
		// Called after the lock is released, so subclass code runs without holding it.
		return getMonResult(output, monData);
	}

	@Override
	public StringBuffer getMsgBuffer() {
		return msgBuffer;
	}

	@Override
	public synchronized void replyComplete() {
		replied = true;
		// Wakes getResult if it is waiting; if it hasn't begun waiting yet, replied being true
		// keeps it from waiting at all.
		notifyAll();
	}

	@Override
	public void stubCommandQueued() {
		// Registration is what lets the reply reach this object; with no streamer no reply can
		// arrive.
		if (consoleStreamer != null) {
			consoleStreamer.addCommandReplyHandler(this);
		}
	}

	@Override
	public void stubCommandRemoved() {
		if (consoleStreamer != null) {
			consoleStreamer.removeCommandReplyHandler(this);
		}
	}

	@Override
	public void stubCommandSent() {
	}

	@Override
	public void stubCommandDone() {
		// Done and removed end registration the same way, so the handler doesn't stay with the
		// streamer once the command finishes.
		stubCommandRemoved();
	}
}
