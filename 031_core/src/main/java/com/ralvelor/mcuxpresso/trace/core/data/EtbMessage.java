package com.ralvelor.mcuxpresso.trace.core.data;

/**
 * Structure to hold a message type and its body.
 */
public class EtbMessage<T extends Enum<?>> {

	/**
	 * The body is untyped; only messageType identifies what it holds.
	 */
	private final T messageType;
	private final Object messageBody;

	public EtbMessage(T type, Object body) {
		messageType = type;
		messageBody = body;
	}

	public T getMessageType() {
		return messageType;
	}

	public Object getMessageBody() {
		return messageBody;
	}
}
