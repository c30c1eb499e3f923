/*
 * Static helpers for the views: shared SWT colours, formatting of words, flags and percentages,
 * rendering a number's low bytes as characters, and choosing black or white text for a background.
 */
package com.ralvelor.mcuxpresso.tad.common.model;

import com.crt.utils.general.Utils;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class Auxiliary {

	
	/**
	 * The float RGB constructor takes hue, saturation and brightness, so these colours are given
	 * in HSB; hue 360 wraps round to red.
	 */
	public static final Color LIGHT_GREEN_COLOUR = new Color(Display.getCurrent(), new RGB(120f, 1f, 0.9f));
	public static final Color GREEN_COLOUR = new Color(Display.getCurrent(), new RGB(130f, 1f, 0.7f));
	public static final Color RED_COLOUR = new Color(Display.getCurrent(), new RGB(360f, 1f, 1f));
	public static final Color WHITE_COLOUR = new Color(Display.getCurrent(), new RGB(255, 255, 255));
	public static final Color BLACK_COLOUR = new Color(Display.getCurrent(), new RGB(0, 0, 0));
	
	
	
	/**
	 * @param word Source string.
	 * @return String with capitalized first character, else lowercase.
	 */
	public static final String capitalize(String word){
		// Null, empty and one-character input all give null; "hELLO" becomes "Hello".
		return (word != null && word.length() > 1) ? word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase() : null;
	}
	
	
	
	public static final String yesNo(boolean value) {
		
		return value ? "Yes" : "No";
	}
	
	
	
	public static final double getPercentage(Long  part, Long size){

		// A zero or negative size returns 0 instead of dividing; part 25 of size 200 gives 12.5.
		if (part == null || size == null || size <= 0){
			
			return 0.0;
		}
		
		return (((double) part / size) * 100);
	}
	
	
	
	public static final String toASCII(Long number, int actualSize){
		
		StringBuilder builder = new StringBuilder();
		
		// Bytes are taken from the least significant end, so 0x4142 with actualSize 2 gives "BA".
		for (int i = 0; i < actualSize; i++){
			
			builder.append(toPrintableASCII((char) ((number >> (8 * i)) & 0xFF)));
		}
		
		return builder.toString();
	}
	
	
	
	private static String toPrintableASCII(char c){
		
		return Utils.isPrintable(c) ? "" + c : ".";
	}
	
	
	
	/*    
	 * Color brightness is determined by the following formula: ((Red value X 299) + (Green value X 587) + (Blue value X 114)) / 1000
	 */
	public static final Color getContrastColor(Color colour){
		
		final float LUMINANCE_TRESHOLD = 0.5f;
		
		// White (255,255,255) gives 0 and pure blue (0,0,255) about 0.886; a value below the 0.5
		// threshold means a light background, so black is returned.
		double luminance = 1 - ( 0.299 * colour.getRed() + 0.587 * colour.getGreen() + 0.114 * colour.getBlue()) / 255;
		
		if (luminance < LUMINANCE_TRESHOLD){
			
			return Auxiliary.BLACK_COLOUR;
		}
		
		else{
		   
			return Auxiliary.WHITE_COLOUR;
		}
	}
}
