package com.ralvelor.mcuxpresso.core.debug.override;

import com.ralvelor.mcuxpresso.core.debug.services.IMCXTelnetListener;
import com.ralvelor.mcuxpresso.core.debug.services.IMCXTelnetProxy;

import java.io.IOException;
import java.nio.charset.Charset;

import org.eclipse.debug.internal.core.StreamsProxy;

/**
 * Streams proxy that forwards written input to a telnet listener
 * 
 */
public class MCXStreamsProxy extends StreamsProxy implements IMCXTelnetProxy, IMCXTelnetListener {
	
	/**
	 * Null until setStreamListener is called; until then, input goes only to the process.
	 */
	private IMCXTelnetListener listener;

	public MCXStreamsProxy(Process proces, Charset encoding) {
		super(proces, encoding, "");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.debug.internal.core.StreamsProxy#write(java.lang.String)
	 */
	@Override
	public void write(String input) throws IOException {
		// The listener gets the input before the process does, so it still sees it if the process
		// write then throws.
		if (listener != null) {
		    listener.send(input);
		}
		
		super.write(input);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.internal.core.StreamsProxy#write(byte[], int, int)
	 */
	@Override
	public void write(byte[] data, int offset, int length) throws IOException {
		if (listener != null) {
			// The bytes are decoded with the platform default charset, not the encoding given to
			// the constructor.
			listener.send(new String(data, offset, length));
		}
		
		super.write(data, offset, length);
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.services.IMCXTelnetProxy#setStreamListener(com.ralvelor.mcuxpresso.core.debug.services.IMCXTelnetListener)
	 */
	@Override
	public void setStreamListener(IMCXTelnetListener listener) {
		this.listener = listener;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.services.IMCXTelnetListener#send(java.lang.String)
	 */
	@Override
	public void send(String data) {
		// Nothing to do, only needed for the interface
	}
}
