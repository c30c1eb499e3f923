package com.ralvelor.mcuxpresso.romtable.data;

import com.ralvelor.mcuxpresso.romtable.registers.Register;
import com.ralvelor.mcuxpresso.romtable.registers.constants.CIDR0;
import com.ralvelor.mcuxpresso.romtable.registers.constants.CIDR1;
import com.ralvelor.mcuxpresso.romtable.registers.constants.CIDR2;
import com.ralvelor.mcuxpresso.romtable.registers.constants.CIDR3;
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
 * Represents a generic CoreSight component, identified from its peripheral and component ID registers.
 */

public class ROMTableClassGeneric extends ROMTable {

	/**
	 * Component ID 0 register
	 */
	protected Register<CIDR0> componentID0;
	/**
	 * Component ID 1 register
	 */
	protected Register<CIDR1> componentID1;
	/**
	 * Component ID 2 register
	 */
	protected Register<CIDR2> componentID2;
	/**
	 * Component ID 3 register
	 */
	protected Register<CIDR3> componentID3;
	/**
	 * Peripheral ID 0 register - base address + 0xFE0
	 */
	protected Register<PIDR0> peripheralID0; // 0xFE0
	/**
	 * Peripheral ID 1 register - base address + 0xFE4
	 */
	protected Register<PIDR1> peripheralID1; // 0xFE4
	/**
	 * Peripheral ID 2 register - base address + 0xFE8
	 */
	protected Register<PIDR2> peripheralID2; // 0xFE8
	/**
	 * Peripheral ID 3 register - base address + 0xFEc
	 */
	protected Register<PIDR3> peripheralID3; // 0xFEC
	/**
	 * Peripheral ID 4 register - base address + 0xFD0
	 */
	protected Register<PIDR4> peripheralID4; // 0xFD0
	/**
	 * Component ID - read from CIDR1
	 */
	protected long cidID;
	/**
	 * Part ID / PID - read from matched PIDR registers
	 */
	protected long pidID;
	/**
	 * Component unique ID - read from PIDR and CIDR registers  
	 */
	protected long uID;
	/**
	 * Revision of component read from matched PIDR
	 */
	protected long revision;

	/**
	 * Number of register reads awaited before the component is identified
	 */
	private int noRegisters = 5;

	/**
	 * Initializes the generic component with its base address and structure information
	 * 
	 * @param service
	 *            - the Debugger service
	 * @param address
	 *            - base address of the component
	 * @param cIDR1
	 *            - structure information
	 */
	public ROMTableClassGeneric(ROMTableService service, long address, Register<CIDR1> cIDR1) {
		// This constructor is for a component whose CID1 register has already been read.
		// setComponentUID dereferences componentID1, so the CID1 register must be in place before
		// identification finishes.
		super(service, address);
		this.setCID1(cIDR1);
	}

	/**
	 * Initializes the generic component with its base address 
	 * 
	 * @param service
	 *            - the Debugger service
	 * @param address
	 *            - base address of the component 
	 */
	public ROMTableClassGeneric(ROMTableService service, long address) {
		// This constructor leaves componentID1 null. setCID1 must be called before
		// identifyGenericComponent reaches its success handler.
		super(service, address);
	}

	/**
	 * Save the passed register for later
	 * 
	 * @param cIDR1
	 *            - management register 1
	 */
	public void setCID1(Register<CIDR1> cIDR1) {
		this.componentID1 = cIDR1;

	}

	/**
	 * Get the values from all the registers and starts the processing of the component
	 * 
	 * @param rm
	 *            - request monitor to handle the async calls
	 */
	public void identifyGenericComponent(RequestMonitor rm) {
		final RequestMonitor requestMonitor = rm;

		// The five reads below run asynchronously and may complete in any order. This handler runs
		// only after every read has called done, so all five PID fields are set before the UID is
		// computed.
		CountingRequestMonitor countingRm = new CountingRequestMonitor(service.getExecutor(), requestMonitor) {
			@Override
			protected void handleSuccess() {

				ROMTableClassGeneric.this.setComponentUID();
				StringBuilder component = new StringBuilder();
				component.append("Address " + SWOAndTraceConsoleUtils.getHexFormatValue(getBaseAddress())); //$NON-NLS-1$
				component.append(" CID1 = " + ROMTableClassGeneric.this.componentID1.get(CIDR1.ALL)); //$NON-NLS-1$
				component.append(" PID0 = " + ROMTableClassGeneric.this.peripheralID0.get(PIDR0.ALL)); //$NON-NLS-1$
				component.append(" PID1 = " + ROMTableClassGeneric.this.peripheralID1.get(PIDR1.ALL)); //$NON-NLS-1$
				component.append(" PID2 = " + ROMTableClassGeneric.this.peripheralID2.get(PIDR2.ALL)); //$NON-NLS-1$
				component.append(" PID3 = " + ROMTableClassGeneric.this.peripheralID3.get(PIDR3.ALL)); //$NON-NLS-1$
				component.append(" Revision = " + ROMTableClassGeneric.this.revision); //$NON-NLS-1$

				// The UID is the lookup key into the CoreSight spec map. Only a matching component
				// gets its base address and is recorded as discovered. Any other component is only
				// reported on the console. The address is narrowed to int, so only its low 32 bits
				// are kept.
				if (service.getCSCSPec().containsKey(ROMTableClassGeneric.this.uID)) {
					service.consolePrintMessage(String.format(Messages.SWOTraceConsole_16, component));
					service.getCSCSPec().get(ROMTableClassGeneric.this.uID)
							.setComponentBaseAddress((int) ROMTableClassGeneric.this.getBaseAddress());
					service.addDiscoveredCSC(service.getCSCSPec().get(ROMTableClassGeneric.this.uID),
							(int) ROMTableClassGeneric.this.getBaseAddress());
				} else {
					service.consolePrintMessage(String.format(Messages.SWOTraceConsole_17, component));
				}
				requestMonitor.done();
			}

			@Override
			protected void handleFailure() {
				// If any read fails, the parent monitor is still completed, so the caller
				// continues. This component is then reported only by its hex base address.
				requestMonitor.done();
				service.consolePrintMessage(String.format(Messages.SWOTraceConsole_18,
						Long.toHexString(ROMTableClassGeneric.this.getBaseAddress()).toUpperCase())); //$NON-NLS-1$
			}
		};

		// One read per peripheral ID register (PID0 - PID4)
		countingRm.setDoneCount(this.noRegisters); 

		// PID0 - Base Address + 0xFE0
		long pid0Address0 = getBaseAddress() + 0xfe0;
		// Each callback writes only its own field, so the completion order of the reads does not
		// affect the result.
		service.readRegister(pid0Address0, new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			@SuppressWarnings("hiding") 
			protected void handleSuccess() {
				ROMTableClassGeneric.this.peripheralID0 = new Register<PIDR0>(pid0Address0, getData(), PIDR0.class);
				countingRm.done();
			}
		});
		// PID1 - Base Address + 0xFE4
		long pid1Address0 = getBaseAddress() + 0xfe4;
		service.readRegister(pid1Address0, new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			@SuppressWarnings("hiding") 
			protected void handleSuccess() {
				ROMTableClassGeneric.this.peripheralID1 = new Register<PIDR1>(pid1Address0, getData(), PIDR1.class);
				countingRm.done();
			}
		});
		// PID2 - Base Address + 0xFE8
		long pid2Address0 = getBaseAddress() + 0xfe8;
		service.readRegister(pid2Address0, new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			@SuppressWarnings("hiding") 
			protected void handleSuccess() {
				ROMTableClassGeneric.this.peripheralID2 = new Register<PIDR2>(pid2Address0, getData(), PIDR2.class);
				countingRm.done();
			}
		});
		// PID3 - Base Address + 0xFEC
		long pid3Address0 = getBaseAddress() + 0xfec;
		service.readRegister(pid3Address0, new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			@SuppressWarnings("hiding") 
			protected void handleSuccess() {
				ROMTableClassGeneric.this.peripheralID3 = new Register<PIDR3>(pid3Address0, getData(), PIDR3.class);
				countingRm.done();
			}
		});
		// PID4 - Base Address + 0xFD0
		long pid4Address0 = getBaseAddress() + 0xfd0;
		service.readRegister(pid4Address0, new DataRequestMonitor<Long>(service.getExecutor(), countingRm) {
			@Override
			@SuppressWarnings("hiding") 
			protected void handleSuccess() {
				ROMTableClassGeneric.this.peripheralID4 = new Register<PIDR4>(pid4Address0, getData(), PIDR4.class);
				countingRm.done();
			}
		});
	}

	/**
	 * Sets the unique id of the component based on the values previously read.
	 */
	protected void setComponentUID() {
		cidID = componentID1.get((CIDR1.ALL));
		// Clearing pidID keeps bits from an earlier call out of the new value. Shifting zero in
		// the first step below adds nothing.
		pidID = 0;

		// Each step shifts the accumulated value left by the width of the next field and ORs that
		// field into the low bits. PID4 ends up highest and PID0 lowest. With widths w2, w1 and
		// w0, PID4 starts at bit w2+w1+w0. Reordering these steps changes the key.
		pidID = peripheralID4.get(PIDR4.ALL) | pidID << (PIDR4.ALL.getFieldSize());
		pidID = peripheralID2.get(PIDR2.DESCRIPTION_1) | pidID << (PIDR2.DESCRIPTION_1.getFieldSize());
		pidID = peripheralID1.get(PIDR1.ALL) | pidID << (PIDR1.ALL.getFieldSize());
		pidID = peripheralID0.get(PIDR0.ALL) | pidID << (PIDR0.ALL.getFieldSize());

		uID = cidID;
		// CID1 is placed 27 bits up, above the PID bits. For example, cidID 0x1 and pidID 0x5 give
		// uID 0x8000005. If pidID grows past 27 bits, the two parts overlap.
		uID = pidID | uID << 27;
		// The revision puts PIDR2.REVISION in the low bits and PIDR3.REVAND directly above it.
		revision = peripheralID2.get(PIDR2.REVISION) | peripheralID3.get(PIDR3.REVAND) << (PIDR2.REVISION.getFieldSize());
	}
}
