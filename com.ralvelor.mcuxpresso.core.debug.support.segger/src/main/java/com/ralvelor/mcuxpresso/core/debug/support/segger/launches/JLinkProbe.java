/*
 * Describes a SEGGER debug probe to the AbstractDebugProbe framework. The getters return the
 * product, serial and type given to the constructor, the manufacturer is fixed, and no interface
 * object is offered.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.launches;

import com.ralvelor.mcuxpresso.core.debug.launch.AbstractDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;

public class JLinkProbe extends AbstractDebugProbe {
	
	private static final String MANUFACTURER = "SEGGER";
	private String product;
	private String serial;
	private String type;

	public JLinkProbe(AbstractNXPLaunchConfigHandler handle, String product, String serial, String nickname, String type) {
	    this.handler = handle;
		this.product = product;
		this.serial = serial;
		this.type = type;
		// The nickname is kept only in the inherited attributes map under the probe nickname key,
		// not in a field of this class.
		this.attributes.put("com.ralvelor.mcuxpresso.ide.probe.nickname", nickname);
	}

	@Override
	public String getProbeName() {return product;}

    @Override
    public Object getInterface() {
        return null;
    }

    @Override
    public String getProbeSerial() {
        return serial;
    }

    @Override
    public String getProbeType() {
        return type;
    }

    @Override
    public String getProbeManufacturer() {
        return MANUFACTURER;
    }
}
