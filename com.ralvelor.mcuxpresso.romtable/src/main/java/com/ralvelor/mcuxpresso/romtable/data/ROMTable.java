/*
 * Holds a ROM table's base address and the service that reads target memory, and turns an address
 * into a table or component object by reading its CIDR1 class field. getLinkedRomTable and
 * getUnlinkedComponent each issue one asynchronous read at the address plus the CLASS field
 * offset. On success they pick a subclass from the class value and pass the result to a callback
 * supplied by the caller. Read and decode errors are reported on the console and are not thrown.
 */
package com.ralvelor.mcuxpresso.romtable.data;

import com.ralvelor.mcuxpresso.romtable.registers.Register;
import com.ralvelor.mcuxpresso.romtable.registers.constants.CIDR1;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;

import java.math.BigInteger;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;

public class ROMTable {

	protected ROMTableService service;

	/* Different implementations of ROM Table */
	public static final int ROM_TABLE_CLASS_0x1 = 1;
	/**
	 * Class values from CIDR1.CLASS that select the subclass: 9 builds ROMTableClass0x9 and 14
	 * builds ROMTableClassGeneric, for linked tables and unlinked components alike.
	 */
	private static final int ROM_TABLE_CLASS_0x9 = 9;
	private static final int ROM_TABLE_CLASS_GENERIC_14 = 14;

	public static final int ROM_TABLE_SIZE = 0x1000;
	/**
	 * Equals 0xEFC; a subclass adds it to the base address to get the last entry address it will
	 * scan.
	 */
	protected final long offsetFinalEntry = new BigInteger("EFC", 16).longValue();
	/**
	 * Value of an entry's present field that marks the entry as used.
	 */
	protected final int VALID_TABLE_ENTRY = 1;

	/* Base address of this ROM table */
	protected long baseAddress;

	public ROMTable(ROMTableService service, long baseAddress) {
		this.baseAddress = baseAddress;
		this.service = service;
	}

	public long getBaseAddress() {
		return baseAddress;
	}
	
	/**
	 * Equality goes by base address only, so objects of different subclasses at the same address
	 * compare equal; a non-ROMTable argument, including null, goes to Object.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof ROMTable) {
			/* Check if base addresses coincide */
			if(this.baseAddress == ((ROMTable)obj).getBaseAddress()) {
				return true;
			}
		} else {
			return super.equals(obj);
		}
		return false;
	}

	/**
	 * The callback gets the new table only when the class is 1, 9 or 14; on any other class, a
	 * decode exception or a failed read it is not called, so callers cannot count on one callback
	 * per request.
	 */
	public void getLinkedRomTable(long linkedRomTableAddress, ROMTableClass0x1.ICallBack linkedROMTableCallBack ) {
		service.readRegister(linkedRomTableAddress + CIDR1.CLASS.getOffset(), new DataRequestMonitor<Long>(service.getExecutor(), null) {
			@Override
			protected void handleSuccess() {
				try {
					/*Confirm validity of discovered ROM Table entry and evaluation of child rom tables*/
					Register<CIDR1> cid1 = new Register<CIDR1>(linkedRomTableAddress, getData(), CIDR1.class);
					ROMTable linkedROMTable = null;
					/*Create the class of the linked ROM Table*/
					int tableClass = cid1.get(CIDR1.CLASS);
					if(tableClass == ROMTable.ROM_TABLE_CLASS_0x1) {
						linkedROMTable = new ROMTableClass0x1(service, linkedRomTableAddress);
					} else if(tableClass == ROMTable.ROM_TABLE_CLASS_0x9) {
						linkedROMTable = new ROMTableClass0x9(service, linkedRomTableAddress, cid1);
					} else if(tableClass == ROMTable.ROM_TABLE_CLASS_GENERIC_14) {
						linkedROMTable = new ROMTableClassGeneric(service, linkedRomTableAddress, cid1);
					} else {
						service.consolePrintMessage("Unchecked ROM Table class " + tableClass + " at address " + Long.toHexString(linkedRomTableAddress).toUpperCase());
					}
					
					if(linkedROMTable != null) {
						linkedROMTableCallBack.addLinkedTable(linkedROMTable);
					}
				} catch(Exception e) {
					service.consolePrintMessage("Unable to find class for ROM table at address: 0x" + Long.toHexString(linkedRomTableAddress).toUpperCase());
				}
				super.handleSuccess();
			}
			@Override
			protected void handleFailure() {
				service.consolePrintMessage("Unable to read register CID1 register at address: 0x" + Long.toHexString(linkedRomTableAddress + CIDR1.CLASS.getOffset()).toUpperCase());
				super.handleFailure();
			}
		});
	}
	
	/**
	 * Unlike getLinkedRomTable, class 1 is not accepted here, and the callback gets null when the
	 * class is neither 9 nor 14; a decode exception or a failed read skips the callback.
	 */
	public void getUnlinkedComponent(long unlinkedComponentAddress, IUnlikedCSCCallBack unlinkedCSCCallBack) {
		service.readRegister(unlinkedComponentAddress + CIDR1.CLASS.getOffset(), new DataRequestMonitor<Long>(service.getExecutor(), null) {
			@Override
			protected void handleSuccess() {
				try {
					/*Confirm validity of the discovered component entry*/
					Register<CIDR1> cid1 = new Register<CIDR1>(unlinkedComponentAddress, getData(), CIDR1.class);
					ROMTableClassGeneric unlinkedComponent = null;
					/*Create the class of the unlinked component*/
					int tableClass = cid1.get(CIDR1.CLASS);
					if(tableClass == ROMTable.ROM_TABLE_CLASS_0x9) {
						unlinkedComponent = new ROMTableClass0x9(service, unlinkedComponentAddress, cid1);
					} else if(tableClass == ROMTable.ROM_TABLE_CLASS_GENERIC_14) {
						/* Class Generic are Core Components*/
						unlinkedComponent = new ROMTableClassGeneric(service, unlinkedComponentAddress, cid1);
					} else {
						service.consolePrintMessage("Unchecked unlinked component of class " + tableClass + " at address " + Long.toHexString(unlinkedComponentAddress));
					}	
					// Reached with null for an unrecognised class, so implementations must handle
					// a null component.
					unlinkedCSCCallBack.identifyUnlinkedComponent(unlinkedComponent);
				} catch(Exception e) {
					service.consolePrintMessage("Unable to find class for unlinked CSC at address: 0x" + Long.toHexString(unlinkedComponentAddress));
				}
				super.handleSuccess();
			}
			@Override
			protected void handleFailure() {
				service.consolePrintMessage("Unable to read register CID1 register at address: 0x" + Long.toHexString(unlinkedComponentAddress + CIDR1.CLASS.getOffset()));
				super.handleFailure();
			}
		});
	}
	
	public interface IUnlikedCSCCallBack {
		void identifyUnlinkedComponent(ROMTableClassGeneric unlinkedComponent);
	}
}
