package com.ralvelor.mcuxpresso.trace.core.data;

/**
 * For a given branch address {@link BranchAddressPacket#baException} will maintain
 * details about 
 * what caused the branch (interrupt, PC sample etc) in a more user
 * friendly format.
 */
public class BranchAddressException {

	private int exception = 0;
	/**
	 * Every field is fixed by the constructor except AltISA, which setAltISA can still change
	 * afterwards.
	 */
	private final boolean NS;
	private final boolean can;
	private boolean AltISA;
	private final boolean hyp;
	/**
	 * A resume value of 0 means there is no resume information; the generator writes the resume
	 * byte only when this is greater than 0.
	 */
	private int resume = 0;

	/**
	 * Create a BranchAddressException
	 * 
	 * @param exception the exception number (0 means not in an exception)
	 * @param NS
	 *            Non-Secure (true) or Secure (false) state
	 * @param can
	 *            the exception return Cancels the last instruction in the handler mode (true) or not (false)
	 *            Only valid for ARMv7 devices running in Secure state.
	 * @param AltISA
	 *            is a 'Hack' since in the TRACE spec, with thumb2EE,
	 *            you can't know for sure if the destination address is
	 *            thumb2EE bad things can happen if you make the wrong assumption.
	 * @param hyp Exception occurred in Hypervisor mode (true) or in Non-Hypervisor mode (false)
	 * @param resume
	 *            The resume field indicates details of an operation that might have alternative results,
	 *            depending on some result of a previous operation, for example, an instruction
	 *            resuming from being held in memory wait state.
	 */
	public BranchAddressException(int exception, boolean NS, boolean can,
			boolean AltISA, boolean hyp, int resume) {
		// The generator encodes exception bits 0-3 in the first byte and bits 4-8 in a second
		// byte, so values from 16 upward need that second byte.
		this.exception = exception;
		this.NS = NS;
		this.can = can;
		setAltISA(AltISA);
		this.hyp = hyp;
		this.resume = resume;
	}

	/**
	 * 
	 * @return the ID of the interrupt
	 */
	public int getExceptionID() {
		return exception;
	}

	/**
	 * 
	 * @return Non-Secure (true)/Secure State(false)
	 */
	public boolean isNS() {
		return NS;
	}

	/**
	 * 
	 * @return true if the restored instruction(return) should be cancelled
	 */
	public boolean isCan() {
		return can;
	}


	public boolean isHyp() {
		return hyp;
	}

	public int getResume() {
		return resume;
	}

	public void setAltISA(boolean altISA) {
		AltISA = altISA;
	}
	
	public boolean isAltISA() {
		return AltISA;
	}
}
