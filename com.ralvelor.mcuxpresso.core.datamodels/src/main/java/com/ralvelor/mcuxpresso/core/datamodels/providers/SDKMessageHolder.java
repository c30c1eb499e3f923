package com.ralvelor.mcuxpresso.core.datamodels.providers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helper class to remember the error and warning message for the component
 * 
 */
public class SDKMessageHolder {

	/**
	 * Type of message
	 * 
	 */
	public enum SDKMessageType {
		ERROR, // the error message
		WARNING // the warning message
	}

    /**
     * Holds at most one text per type, and further messages are appended to it.
     */
    private Map<SDKMessageType, String> messages;

	/**
	 * Constructor
	 */
	public SDKMessageHolder() {
		super();
		this.messages = new HashMap<SDKMessageHolder.SDKMessageType, String>();
	}

	/**
	 * Set the value of given type or append if we already have value there
	 * @param type
	 * @param msg
	 */
	public void addMessage(SDKMessageType type, String msg) {
		// Null messages are ignored. A message already contained as a substring of the stored text
		// is not added again.
		if (msg == null) {
			return;
		}
		if (this.messages.containsKey(type)) {
			String crtMsg = messages.get(type);
			if (crtMsg.contains(msg)) {
				return;
			}
			// Messages are joined with the platform line separator.
			this.messages.put(type, crtMsg.concat(System.getProperty("line.separator")).concat(msg));
		} else {
			this.messages.put(type, msg);
		}
	}

	/**
	 * Add all messages of the given holder
	 * @param msgs
	 */
	public void addMessages(SDKMessageHolder msgs) {
		if (msgs == null || msgs.messages.isEmpty()) {
			return;
		}
		for (Iterator messageIterator = msgs.messages.entrySet().iterator(); messageIterator.hasNext();) {
			Map.Entry<SDKMessageType, String> entry = (Map.Entry<SDKMessageType, String>) messageIterator.next();
			SDKMessageType key = entry.getKey();
			String value = entry.getValue();
			// Merging goes through addMessage, so the same duplicate rule applies.
			addMessage(key, value);
		}
	}
	
	/**
	 * Clear stored messages
	 */
	public void clearMessages() {
		messages.clear();
	}
	
	/**
	 * Get the message of given type
	 * @param type
	 * @return the message or empty string if there is none
	 */
	public String getMessage(SDKMessageType type) {
		// Never returns null.
		String msg = "";
		if (messages.containsKey(type)) {
			msg = messages.get(type);
		}
		return msg;
	}

}
