/*
 * Named SimpleDateFormat patterns; toString renders the current time with the constant's pattern,
 * so each call returns a fresh timestamp.
 */
package com.ralvelor.mcuxpresso.tad.common.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public enum Time {

	MINUTES("HH:mm"),
	
	SECONDS("HH:mm:ss"),
	
	MILLISECONDS("HH:mm:ss.SS"),
	
	SAVE_FORMAT("yyMMdd_HHmmss");
	
	
	
	private String format;
	
	
	
	private Time(String format) {
		
		this.format = format;
	}

	
	
	@Override
	public String toString(){
		
		 return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
	}
}
