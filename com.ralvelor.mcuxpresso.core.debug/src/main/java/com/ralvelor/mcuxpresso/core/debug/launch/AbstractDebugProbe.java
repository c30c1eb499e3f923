/*
 * Provides a base debug probe that stores its properties in a map from attribute name to value and
 * hands image lookup and shutdown to its launch configuration handler. Subclasses set handler and
 * fill attributes; the non-stop, LinkServer, manufacturer, firmware update and detected board or
 * device queries return fixed defaults unless overridden.
 */
package com.ralvelor.mcuxpresso.core.debug.launch;

import com.ralvelor.mcuxpresso.core.debug.types.ProbeFirmwareUpdate;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractDebugProbe implements IDebugProbe{
	protected boolean saveState;
	protected ILaunchConfigHandler handler;
	protected Map<String,Object> attributes = new HashMap<String,Object>();
	/**
	 * Keeps a probe when its capabilities value has the debug bit set or when it has no
	 * capabilities attribute. For example, 0x6 & 0x1 is 0, so the probe is dropped. The value must
	 * be stored as a Long for the cast to work.
	 */
	public static final Predicate<IDebugProbe> DEBUG_CAPABILITY_FILTER = probe -> {
		Long capabilities = (Long)probe.getAttribute(ATTR_PROBE_CAPABILITIES);
		if(capabilities != null) {
			if ((capabilities & DEBUG_CAPABILITY)== 0) return false;
		}
		return true;
	};

	
	public Image getImage() {
		return handler.getProbeImage();
	}
	
	public ILaunchConfigHandler getHandler() {
		return handler;
	}
	
	public void saveState(boolean saveState) {
		this.saveState = saveState;
	}
	
	public boolean isSaveState() {
		return saveState;
	}

	public boolean isNonStop() {
		return false;
	}

	public boolean hasNonStop() {
		return false;
	}

	public void setNonStop(boolean nonStop) {
	}

	public void setDefaultNonStop() {
		
	}

	public boolean isLinkServer() {
		return false;
	}

	public boolean isNxpManufacturer() {
		return false;
	}

	public void shutDown() {
		// Calls shutdown only when a handler has been set, so a probe without a handler shuts down
		// without doing anything.
		Optional.ofNullable(handler).ifPresent(hndl -> hndl.shutdown());
	}

	public Object getAttribute(String attributeName) {
		return attributes.get(attributeName);
	}

	public ProbeFirmwareUpdate[] getFirmwareUpdates() {
		return null;
	}


	@Override
	public String getDetectedBoard() {
		return "";
	}


	@Override
	public String getDetectedDevice() {
		return "";
	}

}
