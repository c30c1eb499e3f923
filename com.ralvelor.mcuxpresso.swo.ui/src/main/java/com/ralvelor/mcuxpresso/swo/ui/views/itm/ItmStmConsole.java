/*
 * Shows one ITM stimulus port of a SwvItmModel in an Eclipse IO console and sends typed input back
 * to the target. As a model observer, update copies the payload bytes of packets added to the
 * port's ring buffer since shownSeq; a daemon thread forwards input bytes to the model's ITM
 * receive buffer and reports failures on the error stream. clearConsole moves shownSeq forward,
 * and close detaches everything.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.ide.theme.colors.IITMConsoleColors;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.swo.core.model.itm.IRoRingBuffer;
import com.ralvelor.mcuxpresso.swo.core.model.itm.ItmRxBuffer;
import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SwHwItmPacket;
import com.ralvelor.mcuxpresso.swo.ui.Activator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.console.IOConsoleInputStream;
import org.eclipse.ui.console.IOConsoleOutputStream;

/**
 * Console of one ITM stimulus port: shows the characters the target writes to the port and sends
 * the characters typed into it to the target's ITM_RxBuffer.
 */
public class ItmStmConsole extends IOConsole implements PropertyChangeListener {

	private final SwvItmModel model;
	private final int port;
	private final IOConsoleOutputStream out;
	private final IOConsoleOutputStream err;
	private final Thread reader;
	/** Sequence number of the last packet shown; -1 before the first. */
	private long shownSeq = -1;

	public ItmStmConsole(SwvItmModel model, int port) {
		super(NLS.bind(Messages.ItmStmConsole_0, port), Activator.getDefault().getImageDescriptor(Activator.IMG_ITM_VIEW));
		this.model = model;
		this.port = port;
		out = newOutputStream();
		err = newOutputStream();
		err.setColor(ThemeManager.getInstance().getColor(IITMConsoleColors.CONSOLE_ERROR_CLR));
		model.addObserver(this);
		reader = new Thread(this::readInput, getName());
		reader.setDaemon(true);
		reader.start();
	}

	public SwvItmModel getModel() {
		return model;
	}

	public int getPort() {
		return port;
	}

	/**
	 * Writes the payload bytes of the port's packets that arrived since the last call.
	 */
	public synchronized void update() {
		IRoRingBuffer<ItmPacket> buffer = model.getBuffer(port);
		long last = buffer.getSequenceNumber();
		if (last < shownSeq) {
			// the model was cleared: its sequence numbers start again
			shownSeq = -1;
		}
		StringBuilder text = new StringBuilder();
		// Resumes after the last shown packet but not before the oldest one the ring still holds:
		// last 10, 4 elements and shownSeq 5 read 7 to 10, skipping packet 6, already overwritten.
		for (long seq = Math.max(shownSeq + 1, last - buffer.getNumElements() + 1); seq <= last; seq++) {
			ItmPacket packet = buffer.getItemAtSequence(seq);
			if (packet instanceof SwHwItmPacket) {
				int payload = ((SwHwItmPacket) packet).getPayload();
				// getLength includes the header byte, so a 3-byte packet with payload 0x0A61
				// writes 'a' then a newline, lowest byte first.
				for (int i = 0; i < packet.getLength() - 1; i++) {
					text.append((char) ((payload >>> (8 * i)) & 0xFF));
				}
			}
		}
		// Moved even when nothing was written, so packets of other kinds are not visited again.
		shownSeq = last;
		if (text.length() > 0) {
			write(out, text.toString());
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		update();
	}

	@Override
	public void clearConsole() {
		synchronized (this) {
			// Everything up to now counts as shown, so the next update writes only newer packets.
			shownSeq = model.getBuffer(port).getSequenceNumber();
		}
		super.clearConsole();
	}

	/**
	 * Stops following the model and frees the console.
	 */
	public void close() {
		// Detaches first so the model sends no further events; then the reader is interrupted and
		// its input closed to end the readInput loop.
		model.deleteObserver(this);
		reader.interrupt();
		try {
			getInputStream().close();
		} catch (IOException e) {
			// already closed
		}
		dispose();
	}

	private void readInput() {
		IOConsoleInputStream in = getInputStream();
		byte[] buf = new byte[256];
		try {
			int n;
			while ((n = in.read(buf)) > 0) {
				// Looked up for each chunk; while the model has none, the chunk is dropped.
				ItmRxBuffer rx = model.getItmRxBuffer();
				for (int i = 0; i < n && rx != null; i++) {
					IStatus status = rx.sendCharacter(buf[i]);
					if (!status.isOK()) {
						write(err, NLS.bind(Messages.ItmStmConsole_1, status.getMessage()));
						// The first failed character drops the rest of the chunk; the next chunk
						// tries again.
						break;
					}
				}
			}
		} catch (IOException e) {
			// the console was closed
		}
	}

	private static void write(IOConsoleOutputStream stream, String text) {
		try {
			// ISO-8859-1 turns each char from 0 to 255 into one byte, so payload bytes pass
			// unchanged.
			stream.write(text.getBytes(StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			Reporter.log(e);
		}
	}
}
