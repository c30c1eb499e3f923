package com.ralvelor.mcuxpresso.trace.core.data;

/**
 * Structure to hold a message type and its body.
 */
public class EtbMessage<T> {

	/**
	 * T is the type of the body; messageType identifies what it holds.
	 */
	private final Enum<?> messageType;
	private final T messageBody;

	public EtbMessage(Enum<?> type, T body) {
		messageType = type;
		messageBody = body;
	}

	public Enum<?> getMessageType() {
		return messageType;
	}

	public T getMessageBody() {
		return messageBody;
	}
}
