/*
 * A named, described group of support-information items returned by getData.
 */
package com.ralvelor.mcuxpresso.ide.support.providers;

import com.ralvelor.mcuxpresso.ide.support.details.ISupportInfoDetails;

import java.util.List;

public interface ISupportInfoProvider {
	String getName();
	String getDescription();
	List<ISupportInfoDetails> getData();
}
