/*
 * Exposes a log file as a support detail; description and source come from the constructor, and
 * getContent re-reads the whole file as UTF-8 on every call.
 */
package com.ralvelor.mcuxpresso.ide.support.details;

import com.crt.utils.general.Reporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class LogDetails implements ISupportInfoDetails {

	private File logFile;
	private String source;
	private String description;
	
	public LogDetails(File logFile, String source,
			String description) {
		this.logFile = logFile;
		this.source = source;
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getSource() {
		return source;
	}

	@Override
	public String getContent() {

		StringBuilder sb = new StringBuilder();
		
		try (BufferedReader br = new BufferedReader(
				      new FileReader(logFile, StandardCharsets.UTF_8))) {
				    // Each line is ended with the platform line separator, so a final separator is
				    // added even when the file lacked one.
				    for (String line; (line = br.readLine()) != null;) {
				    	sb.append(line);
				    	sb.append(System.lineSeparator());
				    }
				}  
				catch (FileNotFoundException e) {
					// A missing or unreadable file is only logged, and whatever text was read so
					// far is still returned, empty if opening failed.
					Reporter.log(e);				
				}
				catch (IOException e) {
					Reporter.log(e);
				}
		
		return sb.toString();
	}
}
