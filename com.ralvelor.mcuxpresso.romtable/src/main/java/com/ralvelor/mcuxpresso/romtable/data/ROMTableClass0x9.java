/*
 * Reads the identification registers of a class 9 component, combines them into a UID, and
 * registers the component with the service when that UID is in the service's spec map.
 * identifyGenericComponent starts seven independent register reads. Their handlers store Register
 * fields and count down a shared CountingRequestMonitor. Only when all seven have counted down
 * does that monitor compute the UID, log the result and complete the caller's monitor. CIDR1 comes
 * from the constructor, and the PID fields and UID parts are inherited fields.
 */
package com.ralvelor.mcuxpresso.romtable.data;

import com.ralvelor.mcuxpresso.romtable.registers.Register;
import com.ralvelor.mcuxpresso.romtable.registers.constants.CIDR1;
import com.ralvelor.mcuxpresso.romtable.registers.constants.DEVARCH;
import com.ralvelor.mcuxpresso.romtable.registers.constants.DEVTYPE;
import com.ralvelor.mcuxpresso.romtable.registers.constants.PIDR0;
import com.ralvelor.mcuxpresso.romtable.registers.constants.PIDR1;
import com.ralvelor.mcuxpresso.romtable.registers.constants.PIDR2;
import com.ralvelor.mcuxpresso.romtable.registers.constants.PIDR3;
import com.ralvelor.mcuxpresso.romtable.registers.constants.PIDR4;
import com.ralvelor.mcuxpresso.romtable.service.Messages;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.romtable.service.SWOAndTraceConsoleUtils;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;

/**
 *
 * Second Generation Generic ROM Table Class
 *
 */
public class ROMTableClass0x9  extends ROMTableClassGeneric {
	
	/**
	 * Set asynchronously by identifyGenericComponent; null until its DEVTYPE and DEVARCH reads
	 * succeed.
	 */
	private Register<DEVTYPE> deviceType;
	private Register<DEVARCH> deviceArchID;

	/**
	 * Must equal the number of readRegister calls in identifyGenericComponent (PID0 to PID4,
	 * DEVARCH, DEVTYPE). A smaller value completes the counting monitor before all fields are set,
	 * and a larger one never completes it.
	 */
	private int noRegisters = 7;
	
	public ROMTableClass0x9(ROMTableService service, long baseAddress, Register<CIDR1> cid1) {
		super(service, baseAddress, cid1);
	}
	
	@Override
	public void identifyGenericComponent(final RequestMonitor requestMonitor) {
		/*Read PID registers and DevID registers */
		final CountingRequestMonitor countingRm = new CountingRequestMonitor(service.getExecutor(), null) {
			// Runs after all seven reads have counted down, so every register field used below is
			// set.
			protected void handleSuccess() {
				/*Set Component UID*/
				setComponentUID();
				StringBuilder component = new StringBuilder();
				component.append("Address " + SWOAndTraceConsoleUtils.getHexFormatValue(getBaseAddress()));
				component.append(" CID1 = " + componentID1.get(CIDR1.ALL));
				component.append(" PID0 = " + peripheralID0.get(PIDR0.ALL));
				component.append(" PID1 = " + peripheralID1.get(PIDR1.ALL));
				component.append(" PID2 = " + peripheralID2.get(PIDR2.ALL));
				component.append(" PID3 = " + peripheralID3.get(PIDR3.ALL));
				component.append(" DEVARCH = " + SWOAndTraceConsoleUtils.getHexFormatValue(deviceArchID.get(DEVARCH.ALL)));
				component.append(" Revision = " + revision);

				// The UID is the key into the service's spec map. Only a match records the base
				// address, cast to int, and adds the component to the discovered list.
				if(service.getCSCSPec().containsKey(uID)) {
					/* Set the component base address */
					service.getCSCSPec().get(uID).setComponentBaseAddress((int)getBaseAddress());
					service.addDiscoveredCSC(service.getCSCSPec().get(uID), (int)getBaseAddress());
					service.consolePrintMessage(String.format(Messages.SWOTraceConsole_16,  component));
				} else {
					service.consolePrintMessage(String.format(Messages.SWOTraceConsole_17,  component));
				}
				requestMonitor.done();
				super.handleSuccess();
			}

			// The caller's monitor is completed with done() here too, so the caller is released
			// after a failed read and the failure shows only as a console message.
			protected void handleFailure() {
				requestMonitor.done();
				service.consolePrintMessage(String.format(Messages.SWOTraceConsole_18, SWOAndTraceConsoleUtils.getHexFormatValue(getBaseAddress())) );
			}
		};
		countingRm.setDoneCount(noRegisters);

		/* Read PID0 Register*/
		final long pid0Addr = getBaseAddress() + 0xFE0L;
		// Each handler stores only its own field and then counts down; no handler depends on
		// another read's result.
		service.readRegister(pid0Addr, new DataRequestMonitor<Long>(service.getExecutor(),countingRm) {
			@Override
			protected void handleSuccess() {
				peripheralID0 = new Register<PIDR0>(pid0Addr, getData(), PIDR0.class);
				countingRm.done();
			}
		});

		/* Read PID1  Register*/
		final long pid1Addr = getBaseAddress() + 0xFE4L;
		service.readRegister(pid1Addr,new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			protected void handleSuccess() {
				peripheralID1 = new Register<PIDR1>(pid1Addr, getData(), PIDR1.class);
				countingRm.done();
			}
		});

		/* Read PID2  Register*/
		final long pid2Addr = getBaseAddress() + 0xFE8L;
		service.readRegister(pid2Addr,new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			protected void handleSuccess() {
				peripheralID2 = new Register<PIDR2>(pid2Addr, getData(), PIDR2.class);
				countingRm.done();
			}
		});

		/* Read PID3  Register*/
		final long pid3Addr = getBaseAddress() + 0xFECL;
		service.readRegister(pid3Addr,new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			protected void handleSuccess() {
				peripheralID3 = new Register<PIDR3>(pid3Addr, getData(), PIDR3.class);
				countingRm.done();
			}
		});

		/* Read PID4  Register*/
		final long pid4Addr = getBaseAddress() + 0xFD0L;
		// PID4 lies below PID0, at offset 0xFD0; with base 0xE0041000 it is read at 0xE0041FD0.
		service.readRegister(pid4Addr, new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			protected void handleSuccess() {
				peripheralID4 = new Register<PIDR4>(pid4Addr,getData(), PIDR4.class);
				countingRm.done();
			}
		});

		/* Read DEVARCH Register */
		final long devarchAddr = getBaseAddress() + 0xFBCL;
		service.readRegister(devarchAddr,new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			protected void handleSuccess() {
				deviceArchID = new Register<DEVARCH>(devarchAddr, getData(), DEVARCH.class);
				countingRm.done();
			}
		});

		/* Read DEVTYPE Register */
		final long devtypeAddr = getBaseAddress() + 0xfccL;
		service.readRegister(devtypeAddr, new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			protected void handleSuccess() {
				deviceType = new Register<DEVTYPE>(devtypeAddr, getData(), DEVTYPE.class);
				countingRm.done();
			}
		});
	}

	/**
	 * Returns null before identifyGenericComponent has completed its reads.
	 */
	public Register<DEVTYPE> getDeviceType() {
		return deviceType;
	}

	public Register<DEVARCH> getDeviceArchID() {
		return deviceArchID;
	}
	
	/**
	 * Builds pidID by shifting left and ORing in PID4, PID2 DESCRIPTION_1, PID1 and PID0 in turn,
	 * so PID0 ends in the lowest bits. uID then puts CID above pidID at a fixed 27-bit shift and
	 * appends DEVARCH below, giving CID, PID, DEVARCH from high to low bits. Revision puts PID3
	 * REVAND above PID2 REVISION; if REVISION were 4 bits wide, REVISION 2 and REVAND 1 would give
	 * 2 | (1 << 4) = 18.
	 */
	@Override
	protected void setComponentUID() {
		cidID = componentID1.get(CIDR1.ALL);
		// Reset so that a repeated call does not shift in bits from an earlier result.
		pidID = 0;
		pidID = peripheralID4.get(PIDR4.ALL) | (pidID << PIDR4.ALL.getFieldSize());
		pidID = peripheralID2.get(PIDR2.DESCRIPTION_1) | (pidID << PIDR2.DESCRIPTION_1.getFieldSize());
		pidID = peripheralID1.get(PIDR1.ALL) | (pidID << PIDR1.ALL.getFieldSize());
		pidID = peripheralID0.get(PIDR0.ALL) | (pidID << PIDR0.ALL.getFieldSize());
		uID = cidID;
		uID = pidID | (uID << 27);
		uID = deviceArchID.get(DEVARCH.ALL) | (uID << DEVARCH.ALL.getFieldSize());
		/*Get Revision field (see PIDR2 and PIDR3 for details) */
		revision = peripheralID2.get(PIDR2.REVISION) | (peripheralID3.get(PIDR3.REVAND) <<   PIDR2.REVISION.getFieldSize());
	}
}
