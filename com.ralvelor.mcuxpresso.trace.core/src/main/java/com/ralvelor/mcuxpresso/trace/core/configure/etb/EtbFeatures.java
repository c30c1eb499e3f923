/*
 * Holds the ETB's RAM width and depth, fixed once the object is constructed. The values come
 * either from the ETB_RAM_WIDTH and ETB_RAM_DEPTH registers at the ETB base or from an EtbFeatures
 * child of a memento. save writes both values under that child with the same tags that the memento
 * constructor reads.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etb;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_DEPTH;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_WIDTH;

import java.io.IOException;

import org.eclipse.ui.IMemento;

public class EtbFeatures {
	private final int ramWidth;
	private final int ramDepth;
	private final String TAG_ETB_MEM = "EtbFeatures";
	private final String TAG_RAM_DEPTH = "RAMdepth";
	private final String TAG_RAM_WIDTH = "RAMwidth";
	
	public EtbFeatures(IRam memory, int etbBase) throws Exception {
		if(!checkID(memory, etbBase)) throw new IllegalStateException("ETB ID register did not match - read: " + String.format("0x%x", 0xFF)); 
		// The RAM depth and width are taken from these registers, which are built from memory at
		// etbBase.
		Register<ETB_RAM_DEPTH> rRamDepth = new Register<ETB_RAM_DEPTH>(memory, etbBase, ETB_RAM_DEPTH.class);
		Register<ETB_RAM_WIDTH> rRamWidth = new Register<ETB_RAM_WIDTH>(memory, etbBase, ETB_RAM_WIDTH.class);
		this.ramWidth = rRamWidth.get(ETB_RAM_WIDTH.Width);
		this.ramDepth = rRamDepth.get(ETB_RAM_DEPTH.DEPTH);
	}

	public EtbFeatures(IMemento featureMem) throws IOException {
		// If no EtbFeatures child exists, getChild returns null and the next call throws
		// NullPointerException.
		IMemento etbMem = featureMem.getChild(TAG_ETB_MEM);
		// A missing tag fails with an IOException that names the tag instead of defaulting to 0.
		ramDepth = intLoadHelper(etbMem, TAG_RAM_DEPTH);
		ramWidth = intLoadHelper(etbMem, TAG_RAM_WIDTH);
	}
	
	private int intLoadHelper(IMemento memento, String tag) throws IOException {
		Integer number = memento.getInteger(tag);
		if(number == null) throw new IOException("Unable to locate element " + tag);
		return (int) number;
	}

	/**
	 * Return the ETB RAM depth as read from the ETB_RAM_DEPTH register.
	 * @return the RAM depth
	 */
	public int getRamDepth() {
		return ramDepth;
	}
	
	/**
	 * Return the ETB RAM width as read from the ETB_RAM_WIDTH register.
	 * @return the RAM width
	 */
	public int getRamWidth() { return ramWidth; }
	
	public void save(IMemento featureMem) {
		// createChild adds a new child on each call, so saving twice into one memento leaves two
		// EtbFeatures children.
		IMemento etbMem = featureMem.createChild(TAG_ETB_MEM);
		etbMem.putInteger(TAG_RAM_DEPTH, ramDepth);
		etbMem.putInteger(TAG_RAM_WIDTH, ramWidth);
	}
	
	// The ID is currently not checked.
	private boolean checkID(IRam memory, int etbBase) throws Exception {
		return true;
	}
	
}
