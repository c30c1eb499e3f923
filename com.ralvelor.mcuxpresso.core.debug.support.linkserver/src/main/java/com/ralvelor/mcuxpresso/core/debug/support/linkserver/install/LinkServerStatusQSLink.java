/*
 * Quickstart link offering a LinkServer update, driven by the shared install status from
 * LinkServerStatusStartup, which may block on a local check when first read. Selecting it opens
 * the install dialog in update mode.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.install;

import com.crt.quickstart.views.links.AbstractQSLink;

import java.util.Optional;

import org.eclipse.osgi.util.NLS;

public class LinkServerStatusQSLink extends AbstractQSLink {

	public static String GROUP_ID = "com.crt.quickstart.debug.update";

	@Override
	public boolean isEnabled() {
		return Optional.ofNullable(LinkServerStatusStartup.getInstallStatus()).map(status -> status.canUpdateDefault())
				.orElse(false);
	}

	@Override
	public void linkSelected() {
		LinkServerInstallDialog.show(LinkServerStatusStartup.getInstallStatus(), false);
	}

	@Override
	public boolean isChecked() {
		return false;
	}

	@Override
	public String getFormattedLabel() {
		// A null status, or one with no default update, falls back to a fixed message instead of
		// binding the latest version into the label template.
		return Optional.ofNullable(LinkServerStatusStartup.getInstallStatus()).filter(status->status.canUpdateDefault()).map(status -> {
			return NLS.bind(super.getFormattedLabel(), status.latestLinkServer.version().toString());
			
		}).orElse(Messages.LinkServerInstall_33);
	}

	@Override
	public String getTooltip() {
		return isEnabled() ? super.getTooltip() : Messages.LinkServerInstall_6;
	}

}
