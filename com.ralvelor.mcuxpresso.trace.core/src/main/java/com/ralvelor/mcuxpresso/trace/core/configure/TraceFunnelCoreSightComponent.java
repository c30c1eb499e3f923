/*
 * Models a CoreSight trace funnel whose control register holds one enable bit per input port, bits
 * 0 to 7. enableFunnelPort and enableAllFunnelPorts change the register value without a memory
 * argument, and program() passes target memory and the base address to write it, so program() must
 * follow them. The scanning constructor verifies the identification registers and reads the
 * control register lazily after unlocking. The memento constructor restores the register from
 * saved state. The ports to switch come from the target description that matches the chip and core
 * names, with port 0 as the fallback.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.model.coresight.ComponentsUtils;
import com.ralvelor.mcuxpresso.romtable.model.coresight.Core;
import com.ralvelor.mcuxpresso.romtable.model.coresight.Targets;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.coresight.ManagementRegisters;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.CSTF;

import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * Trace Funnel CoreSight component.
 * 
 * The funnel ports to enable are taken from the target description of the
 * chip and core; port 0 is used otherwise.
 */
public class TraceFunnelCoreSightComponent extends CoreSightComponent {

	/**
	 * Expected identification values, compared against the registers read at the base address; any
	 * mismatch rejects the component.
	 */
	private static final int mDEVICE_ID = 0x28;
	private static final int mC_ID_0 = 0xD;
	private static final int mC_ID_1 = 0x90;
	private static final int mC_ID_2 = 0x05;
	private static final int mC_ID_3 = 0xB1;
	private static final int mP_ID_0 = 0x8;
	private static final int mP_ID_1 = 0xB9;
	private static final int mP_ID_2 = 0x1B;
	private static final int mP_ID_3 = 0x00;
	private static final int mP_ID_4 = 0x04;

	/**
	 * Null until first use on the scanning path; set directly from the memento on the restore
	 * path.
	 */
	private Register<CSTF> mControlRegister;
	protected int revision;
	/**
	 * enableFunnelPorts lower-cases this in place on its first call.
	 */
	String chipName;

	// constructor to use when scanning Trace Funnels for the first time with no memento yet
	public TraceFunnelCoreSightComponent(int baseAddress, int revision,
	        IRam memory, ICortex core, ROMTableService romTableService, String chipName) throws Exception {
		super(baseAddress, memory, core, romTableService);
		checkManagementRegisters();
		this.revision = revision;
		this.chipName=chipName;
	}

	// constructor to use when restoring Trace Funnels using memento
	public TraceFunnelCoreSightComponent(int baseAddress, IRam memory,
	        int revision, IMemento memento, ICortex core, ROMTableService romTableService, String chipName) throws Exception {
		super(baseAddress, memory, memento, core, romTableService);
		// Register state is read from the child named after the runtime class's simple name, so a
		// subclass reads a differently named child.
		IMemento cscMemento = memento.getChild(getClass().getSimpleName());
		this.mControlRegister = new Register<CSTF>(cscMemento, CSTF.class);
		this.revision = revision;
		this.chipName=chipName;
	}

	private Register<CSTF> getCtrlRegister() {
		// Lazy creation unlocks the component registers first, then reads the control register
		// from the target. If either step throws, the trace is printed, the field stays null and
		// null is returned, so the next call tries again.
		if (mControlRegister == null) {
			try {
				CoreSightUtil.unlockRegisters(getBaseAddress(), getMemory());
				mControlRegister = new Register<CSTF>(fMemory, getBaseAddress(),
						CSTF.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mControlRegister;
	}

	private void checkManagementRegisters() throws IllegalStateException {
		ManagementRegisters expected = new ManagementRegisters(mDEVICE_ID,
				mC_ID_0, mC_ID_1, mC_ID_2, mC_ID_3, mP_ID_0, mP_ID_1, mP_ID_2,
				mP_ID_3, mP_ID_4);
		ManagementRegisters actual = null;
		// A read failure is printed and leaves actual null, and that null is then passed to the
		// equality check.
		try {
			actual = new ManagementRegisters(fMemory, getBaseAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!expected.equals(actual))
            throw new IllegalStateException("Unable to locate MTB_DWT at " + Integer.toHexString(getBaseAddress())); //$NON-NLS-1$
	}

	/**
	 * Read-modify-write of one bit. For example, port 3 with enable true turns 0x01 into 0x09, and
	 * enable false turns 0x09 back into 0x01. Ports outside 0..7 throw before anything changes;
	 * any valid port returns true.
	 */
	public boolean enableFunnelPort(int port, boolean enable) {
		if ((port < 0) || (port > 7)) {
            throw new IllegalArgumentException(
					"Trace Funnel port must be in the range 0 - 7. Got: " //$NON-NLS-1$
							+ port);
		}
		int value = getCtrlRegister().getValue();
		if (enable) {
			value = value | (0x1 << port);
		} else {
			value = value & ~(0x1 << port);
		}
		getCtrlRegister().setValue(value);
		return true;
	}

	
	public boolean enableFunnelPorts(boolean enable) {
		boolean portEnabled = false;
		// Fetched outside the try, so an exception from the target list reaches the caller instead
		// of producing false.
		List<Targets.Target> targets = ComponentsUtils.getTargets().getTarget();

		try {
			// If the chip name, the core or the core name is missing, nothing is staged and false
			// is returned.
			if (chipName != null && core != null && core.getName() != null){
				chipName = chipName.toLowerCase();
				for (Targets.Target target : targets) {
					// Target and core ids are applied as regular expressions to the lower-cased
					// names, so an id containing pattern characters can match more than its
					// literal text.
					if (chipName.matches(target.getId().toLowerCase())) {
	
						List<Core> cores = target.getCore();
						for (Core xml_coreID : cores) {
							if (core.getName().toLowerCase()
									.matches(xml_coreID.getId().toLowerCase())) {
								// A comma-separated list such as "0,2" enables ports 0 and 2, and
								// a missing list means port 0. Entries are not trimmed, so "0, 2"
								// makes Integer.valueOf throw on the second entry after port 0 has
								// already been staged, and the catch returns false.
								String port = xml_coreID.getTraceFunnelPorts() == null ? "0"
										: xml_coreID.getTraceFunnelPorts();
								String portList[] = port.split(",");
								for (int i = 0; i < portList.length; i++) {
									enableFunnelPort(Integer.valueOf(portList[i]),
											enable);
									portEnabled = true;
								}
								// The first matching core ends the search with true, even if later
								// targets would also match.
								return true;
							}
						}
					}
				}
				// No matching target/core description: fall back to port 0
				if (!portEnabled)
					return enableFunnelPort(0, enable);
				return false;
			} else {
				return false;
			}
		} catch (Exception e) {
			Reporter.log(e);
			return false;
		}
	}

	/**
	 * Sets bits 0 to 7 and leaves any higher bits as they were read. Like enableFunnelPort, it
	 * needs program() afterwards to reach the target.
	 */
	public void enableAllFunnelPorts() {
		int value = getCtrlRegister().getValue();
		value = value | 0xff;
		getCtrlRegister().setValue(value);
	}

	/**
	 * Writes the register to the target, reading it first if it has not been created yet. On the
	 * restore path this writes the value from the memento.
	 */
	public void program() throws Exception {
		getCtrlRegister().setValue(fMemory, getBaseAddress(),
				"[Program Funnel]"); //$NON-NLS-1$
	}

	@Override
	public IMemento save(IMemento memento) {
		// The register is saved under the child returned by the superclass save; the memento
		// constructor reads it back.
		IMemento cscMemento = super.save(memento);
		getCtrlRegister().save(cscMemento);
		return cscMemento;
	}
}
