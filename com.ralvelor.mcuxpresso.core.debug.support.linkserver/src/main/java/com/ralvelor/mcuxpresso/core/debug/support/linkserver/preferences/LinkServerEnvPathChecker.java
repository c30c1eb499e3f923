package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PlatformUI;

/**
 * Part listener that runs the LinkServer path check once and then removes itself.
 */
public class LinkServerEnvPathChecker implements IPartListener2 {
	private boolean linkServerPathChecked = false;

	@Override
	public void partVisible(IWorkbenchPartReference partRef) {
		// Checks the MCUXIDE_LINKSERVER_PATH env var once, the first time a part
		// becomes visible. If it is set but was not used, an error is reported;
		// otherwise the LinkServer compatibility is checked.
		if (!linkServerPathChecked) {
			// Set first, so later visibility events skip the check.
			linkServerPathChecked = true;

			String linkServerLocation = System.getenv("MCUXIDE_LINKSERVER_PATH");
			if (linkServerLocation != null) {
				// Check if MCUXIDE_LINKSERVER_PATH was used
				if (LinkServerPathResolver.LINKSERVER_LOCATION_ENV_VAR == null) {
					String errMsg = NLS.bind(Messages.RedlinkPrefPage_34,
							"MCUXIDE_LINKSERVER_PATH", linkServerLocation);

					// Headless runs skip both the error and the compatibility check. The default
					// branch below has no such guard.
					if (!Utils.isCDTHeadless() && !Utils.isMCUXHeadless()) {
						Activator.getDefault().reportError(errMsg);
						LinkServerPathResolver.checkCompatibilityAndReport();
					}
				}
			} else {
				// Check the default
				LinkServerPathResolver.checkCompatibilityAndReport();
			}

			// Removes the listener so it receives no more part events.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().removePartListener(this);
		}
	}
}
