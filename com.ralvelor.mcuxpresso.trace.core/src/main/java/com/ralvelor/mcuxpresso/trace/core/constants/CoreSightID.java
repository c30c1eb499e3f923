/*
 * Records identification values for several CoreSight components: device type, part number,
 * designer JEP code, JEP continuation and component class. The constructor stores them through
 * private setters, so they stay fixed once a constant is built, and callers can only read them
 * through the getters.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

// Identification values of CoreSight components. Be warned that this list is not complete.
public enum CoreSightID {
	/**
	 * The two ETM entries differ only in part number, 0x925 versus 0x924.
	 */
	ETM_M4(0x13, 0x925, 0x3B, 0x4, 0x9),
	ETM_M3(0x13, 0x924, 0x3B, 0x4, 0x9),
	/**
	 * The DWT entries share device type and class and differ only in part number.
	 */
	DWTv6(0x00, 0x00A, 0x3B, 0x4, 0xE),
	DWTv7(0x00, 0x002, 0x3B, 0x4, 0xE),
	MTB(0x31, 0x932, 0x3B, 0x4, 0x9),
	/**
	 * Only this entry uses designer 0x0E with continuation 0x0, while every other entry uses 0x3B
	 * and 0x4.
	 */
	MTB_DWT(0x04, 0x000, 0x0E, 0x0, 0x9),
	CSITM(0x43, 0x001, 0x3B, 0x4, 0xE),
	CSETB(0x21, 0x907, 0x3B, 0x4, 0x9);

	private int fDeviceType;
	private int fPartNumber;
	private int fDesignerJep;
	private int fJepContinuation;
	private int fComponentClass;
	
	private CoreSightID(int deviceType, int partNumber, int designerJep,
			int jepContinuation, int componentClass) {
		setfDeviceType(deviceType);
		setfPartNumber(partNumber);
		setfDesignerJep(designerJep);
		setfJepContinuation(jepContinuation);
		setfComponentClass(componentClass);
	}

	public int getDeviceType() {
		return fDeviceType;
	}

	private void setfDeviceType(int fDeviceType) {
		this.fDeviceType = fDeviceType;
	}

	public int getPartNumber() {
		return fPartNumber;
	}

	private void setfPartNumber(int fPartNumber) {
		this.fPartNumber = fPartNumber;
	}

	public int getDesignerJep() {
		return fDesignerJep;
	}

	private void setfDesignerJep(int fDesignerJep) {
		this.fDesignerJep = fDesignerJep;
	}

	public int getJepContinuation() {
		return fJepContinuation;
	}

	private void setfJepContinuation(int fJepContinuation) {
		this.fJepContinuation = fJepContinuation;
	}

	public int getComponentClass() {
		return fComponentClass;
	}

	private void setfComponentClass(int fComponentClass) {
		this.fComponentClass = fComponentClass;
	}	
	
}
