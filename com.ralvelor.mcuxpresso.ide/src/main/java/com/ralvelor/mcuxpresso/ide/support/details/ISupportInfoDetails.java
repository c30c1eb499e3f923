/*
 * One support-information item: description, source label and text content.
 */
package com.ralvelor.mcuxpresso.ide.support.details;

public interface ISupportInfoDetails {

	String getDescription();

	String getSource();

	String getContent();

}
