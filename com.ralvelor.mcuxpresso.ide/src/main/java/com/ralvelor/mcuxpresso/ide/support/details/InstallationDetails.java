/*
 * Supplies installation information as a detail item, with fixed message strings for description
 * and source; content is built by a new SupportInfo on each call.
 */
package com.ralvelor.mcuxpresso.ide.support.details;

import com.ralvelor.mcuxpresso.ide.Messages;
import com.ralvelor.mcuxpresso.ide.handlers.SupportInfo;

public class InstallationDetails implements ISupportInfoDetails {

	@Override
	public String getDescription() {
		return Messages.SupportInfo_0;
	}

	@Override
	public String getSource() {
		return Messages.SupportInfo_1;
	}

	@Override
	public String getContent() {
		SupportInfo installationInfo = new SupportInfo();
		return installationInfo.getInfo();
	}

}
