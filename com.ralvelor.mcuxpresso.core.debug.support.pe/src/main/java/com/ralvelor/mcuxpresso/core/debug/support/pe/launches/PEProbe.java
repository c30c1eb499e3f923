/*
 * Presents a PEmicro interface object as a debug probe. Name and type are read by reflection from
 * the interface's humanString and portString fields. The serial is the first bracketed text in the
 * name, falling back to the port string. When a reflective read fails, the exception message is
 * returned in place of the value.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.pe.Messages;
import com.pemicro.debug.gdbjtag.pne.api.IPemicroUtil;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PEProbe extends AbstractDebugProbe {
	/**
	 * The wrapped interface; getInterface returns it as is.
	 */
	private IPemicroUtil.PemicroInterface intf;

	public PEProbe(ILaunchConfigHandler handler, IPemicroUtil.PemicroInterface intf) {
		this.intf = intf;
		this.handler = handler;
	}
	
	@Override
	public String getProbeName() {
		try {
			// getDeclaredField looks only at the runtime class itself, and setAccessible lifts the
			// private access check.
			Field f = intf.getClass().getDeclaredField("humanString"); //$NON-NLS-1$
		    f.setAccessible(true);
		    return f.get(intf).toString();
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException
				| IllegalAccessException e) {
			Reporter.log(e);
			return e.getMessage();
		}
	}

	@Override
	public String getProbeSerial() {
		String name = getProbeName();
	    // The non-greedy pattern takes the first bracketed group. For example, "Multilink
	    // (PEM12AB)" yields "PEM12AB" after the brackets are cut off.
	    Matcher m = Pattern.compile("\\((.*?)\\)").matcher(name); //$NON-NLS-1$
	    if(m.find()) {
	    	String found = m.group();
	    	return found.substring(1, found.length()-1);
	    }
		// With no brackets in the name, the port string stands in as the serial.
		return getProbeType();
	}

	@Override
	public String getProbeType() {
		try {
			Field f = intf.getClass().getDeclaredField("portString"); //$NON-NLS-1$
		    f.setAccessible(true);
		    return f.get(intf).toString();
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException
				| IllegalAccessException e) {
			Reporter.log(e);
			return e.getMessage();
		}
	}
	
	/**
	 * Get Manufacturer of the probe
	 */
	public String getProbeManufacturer() {
		return Messages.PEProbe_5;
	}

	@Override
	public Object getInterface() {
		return intf;
	}
}
