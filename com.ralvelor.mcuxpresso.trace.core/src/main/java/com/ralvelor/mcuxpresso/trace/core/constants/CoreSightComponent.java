package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Preamble bytes of a component ID, one per constant, declared from ID3 down to ID0.
 */
public enum CoreSightComponent {
	COMP_ID3(0xB1),
	COMP_ID2(0x05),
	COMP_ID1(0x00),
	COMP_ID0(0x0D);
	
	private int fPreamble;
	
	private CoreSightComponent(int preamble) {
		fPreamble = preamble;
	}
	
	/**
	 * Returns preamble of debug component.
	 * @return Preamble
	 */
	public int getPreamble() {
		return fPreamble;
	}

}
