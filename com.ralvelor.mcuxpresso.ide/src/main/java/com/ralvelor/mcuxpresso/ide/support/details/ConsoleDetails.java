/*
 * Holds one console's text, a description and a source label exactly as passed to the constructor,
 * and returns each unchanged through the matching support-detail accessor.
 */
package com.ralvelor.mcuxpresso.ide.support.details;

public class ConsoleDetails implements ISupportInfoDetails {
	private String consoleContent;
	private String consoleDesciption;
	private String consoleSource;
	
	public ConsoleDetails(String consoleContent, String consoleDesciption,
			String consoleSource) {
		super();
		this.consoleContent = consoleContent;
		this.consoleDesciption = consoleDesciption;
		this.consoleSource = consoleSource;
	}

	@Override
	public String getDescription() {
		return consoleDesciption;
	}

	@Override
	public String getSource() {
		return consoleSource;
	}

	@Override
	public String getContent() {
		return consoleContent;
	}

}
