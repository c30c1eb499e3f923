/*
 * Carries the decoding context of one capture. The ETM configuration fields are written by save
 * together with the instruction factory, while the running fields (PC, last address, timestamp,
 * context ID, instruction set) are read and updated by packet decoding. The atoms list belongs to
 * this object, and packets append to it through getAtoms. Only the configuration and the factory
 * are persisted; the PC, addresses, timestamps, atoms and security flags start fresh in every new
 * State.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * The decoding context of one trace capture: how the ETM was configured, and what the decoder
 * carries from packet to packet (PC, last address and timestamp, instruction set, atoms).
 */
public class State {

	/**
	 * These strings are the keys in saved mementos, so any reader must use the same values.
	 */
	private static final String TAG_STATE = "State"; //$NON-NLS-1$
	private static final String TAG_CONTEXT_ID_SIZE = "ContextIDsize"; //$NON-NLS-1$
	private static final String TAG_CYCLE_ACCURATE = "CycleAccurate"; //$NON-NLS-1$
	private static final String TAG_ALT_BRANCH = "AlternativeBranchEncoding"; //$NON-NLS-1$
	private static final String TAG_DATA_TRACING = "DataTracing"; //$NON-NLS-1$
	private static final String TAG_MAJOR_VERSION = "MajorVersion"; //$NON-NLS-1$

	private Features features;
	private InstructionFactory instructionFactory;
	/**
	 * Decoding starts in THUMB until a packet sets another instruction set.
	 */
	private InstructionSet instructionSet = InstructionSet.THUMB;
	/**
	 * Boxed so that null can mean no known PC. setPc takes an int, so once set, the PC never
	 * returns to null through this class.
	 */
	private Integer pc;
	/**
	 * The last address and last timestamp start at 0 in every new State.
	 */
	private int lastAddress;
	private long lastTimeStamp;
	private int currentContextID;
	/**
	 * Final and handed out by getAtoms, so callers change this list directly.
	 */
	private final List<InstructionAtom> atoms = new ArrayList<InstructionAtom>();

	/**
	 * These five are the configuration that save writes. They are protected, so subclasses can set
	 * them without the setters.
	 */
	protected int contextIDsize;
	protected boolean cycleAccurate;
	protected boolean alternativeBranchEncoding;
	protected boolean dataTracing;
	protected int majorVersion;

	/** Read directly by the packet generators. */
	public boolean inHypervisorMode;
	/**
	 * Public like inHypervisorMode but without a getter; setInNonSecureState writes it.
	 */
	public boolean inNonSecureState;

	public Features getFeatures() {
		return features;
	}

	public void setFeatures(Features features) {
		this.features = features;
	}

	public InstructionFactory getInstructionFactory() {
		return instructionFactory;
	}

	public void setInstructionFactory(InstructionFactory instructionFactory) {
		this.instructionFactory = instructionFactory;
	}

	public InstructionSet getInstructionSet() {
		return instructionSet;
	}

	public void setInstructionSet(InstructionSet instructionSet) {
		this.instructionSet = instructionSet;
	}

	/**
	 * @return the address of the next instruction, or null while it is unknown
	 */
	public Integer getPc() {
		return pc;
	}

	/**
	 * Autoboxes into the Integer field.
	 */
	public void setPc(int pc) {
		this.pc = pc;
	}

	public int getLastAddress() {
		return lastAddress;
	}

	public void setLastAddress(int lastAddress) {
		this.lastAddress = lastAddress;
	}

	public long getLastTimeStamp() {
		return lastTimeStamp;
	}

	public void setLastTimeStamp(long lastTimeStamp) {
		this.lastTimeStamp = lastTimeStamp;
	}

	/**
	 * The atoms decoded so far, in stream order; packets append to it.
	 */
	public List<InstructionAtom> getAtoms() {
		// Returns the list itself, so an append by any caller is seen by every holder of this
		// State.
		return atoms;
	}

	public int getCurrentContextID() {
		return currentContextID;
	}

	public void setCurrentContextID(int currentContextID) {
		this.currentContextID = currentContextID;
	}

	/**
	 * @return the ETMCR context ID size field: 0 none, 1, 2 or 3 for 1, 2 or 4 bytes
	 */
	public int getContextIDsize() {
		return contextIDsize;
	}

	public void setContextIDsize(int contextIDsize) {
		this.contextIDsize = contextIDsize;
	}

	public boolean isCycleAccurate() {
		return cycleAccurate;
	}

	public void setCycleAccurate(boolean cycleAccurate) {
		this.cycleAccurate = cycleAccurate;
	}

	public boolean isAlternativeBranchEncoding() {
		return alternativeBranchEncoding;
	}

	public void setAlternativeBranchEncoding(boolean alternativeBranchEncoding) {
		this.alternativeBranchEncoding = alternativeBranchEncoding;
	}

	public boolean isDataTracing() {
		return dataTracing;
	}

	public void setDataTracing(boolean dataTracing) {
		this.dataTracing = dataTracing;
	}

	/**
	 * @return the major architecture field of ETMIDR or TRCIDR1, compared with
	 *         {@link com.ralvelor.mcuxpresso.trace.core.constants.EtmMajorArch#code()}
	 */
	public int getMajorVersion() {
		// For example, an ETMv4 trace stores 4, which matches EtmMajorArch.ETMv4.code() and not
		// its ordinal 3.
		return majorVersion;
	}

	public void setMajorVersion(int majorVersion) {
		this.majorVersion = majorVersion;
	}

	/**
	 * Reads the same field as the public inHypervisorMode, so both always agree.
	 */
	public boolean inHypervisorMode() {
		return inHypervisorMode;
	}

	public void setHypervisorMode(boolean inHypervisorMode) {
		this.inHypervisorMode = inHypervisorMode;
	}

	public void setInNonSecureState(boolean inNonSecureState) {
		this.inNonSecureState = inNonSecureState;
	}

	/**
	 * Saves the configuration and the instruction cache that decoding needs.
	 */
	public void save(IMemento memento) {
		// createChild adds a new child on each call, so saving twice into one memento gives two
		// State children.
		IMemento child = memento.createChild(TAG_STATE);
		child.putInteger(TAG_CONTEXT_ID_SIZE, contextIDsize);
		child.putBoolean(TAG_CYCLE_ACCURATE, cycleAccurate);
		child.putBoolean(TAG_ALT_BRANCH, alternativeBranchEncoding);
		child.putBoolean(TAG_DATA_TRACING, dataTracing);
		child.putInteger(TAG_MAJOR_VERSION, majorVersion);
		// Without a factory, the child holds only the five configuration values.
		if (instructionFactory != null) {
			instructionFactory.save(child);
		}
	}
}
