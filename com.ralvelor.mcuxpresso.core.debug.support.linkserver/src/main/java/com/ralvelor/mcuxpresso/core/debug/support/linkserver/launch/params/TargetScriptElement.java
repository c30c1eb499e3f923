/*
 * Plain mutable holder for one target script: its ScriptType, script text, silent flag, emulator
 * options string and SWV marker, filled by either constructor or the setters and read back
 * unchanged by the getters.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params;

import com.crt.config.database.generated.ScriptType;

public class TargetScriptElement {

	private ScriptType scriptType;
	private String content;
	private boolean isSilent;
	private String emuOptions;
	/**
	 * Held as a String rather than a boolean, and hasSWV() returns that String as stored.
	 */
	private String hasSWV;
	
	
	/**
	 * Leaves every field at its default: null for the object fields and false for isSilent.
	 */
	public TargetScriptElement() {
		super();
	}

	public TargetScriptElement(ScriptType scriptType, String content,
			boolean isSilent, String emuOptions, String hasSWV) {
		super();
		this.scriptType = scriptType;
		this.content = content;
		this.isSilent = isSilent;
		this.emuOptions = emuOptions;
		this.hasSWV = hasSWV;
	}
	public ScriptType getScriptType() {
		return scriptType;
	}
	public void setScriptType(ScriptType scriptType) {
		this.scriptType = scriptType;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public boolean isSilent() {
		return isSilent;
	}
	public void setSilent(boolean isSilent) {
		this.isSilent = isSilent;
	}
	public String getEmuOptions() {
		return emuOptions;
	}
	public void setEmuOptions(String emuOptions) {
		this.emuOptions = emuOptions;
	}
	public String hasSWV() {
		return hasSWV;
	}
	public void setHasSWV(String hasSWV) {
		this.hasSWV = hasSWV;
	}

	
	
}
