/*
 * Holds the ETB trace RAM's width and depth, either read from the ETB_RAM_WIDTH and ETB_RAM_DEPTH
 * registers at a given base address in target memory, or restored from an Eclipse memento. The
 * save method writes the same two integers under the same child tag that the memento constructor
 * reads, so a saved instance can be rebuilt without touching the target. Both values are final and
 * set once.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_DEPTH;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_WIDTH;

import java.io.IOException;

import org.eclipse.ui.IMemento;

public class EtbFeatures {

    private final int ramWidth, ramDepth;
    
    private final String TAG_ETB_MEM = "EtbFeatures";
    private final String TAG_RAM_DEPTH = "RAMdepth";
    private final String TAG_RAM_WIDTH = "RAMwidth";
	
	public EtbFeatures(IRam memory, int etbBase) throws Exception {
	    if (!checkID(memory, etbBase)) {
	        throw new IllegalStateException(
	                "ETB ID register did not match - read: " + String.format("0x%x", 255));
	    }
	    Register<ETB_RAM_DEPTH> rRamDepth;
	    Register<ETB_RAM_WIDTH> rRamWidth;
	    // Both registers use the same ETB base address, and each value is then taken from its own
	    // named field with get.
	    rRamDepth = new Register<ETB_RAM_DEPTH>(memory, etbBase, ETB_RAM_DEPTH.class);
	    rRamWidth = new Register<ETB_RAM_WIDTH>(memory, etbBase, ETB_RAM_WIDTH.class);
	    ramWidth = rRamWidth.get(ETB_RAM_WIDTH.Width);
	    ramDepth = rRamDepth.get(ETB_RAM_DEPTH.DEPTH);
	}

	public EtbFeatures(IMemento featureMem) throws IOException  {
	    IMemento etbMem = featureMem.getChild(TAG_ETB_MEM);
	    ramDepth = intLoadHelper(etbMem, TAG_RAM_DEPTH); 
	    ramWidth = intLoadHelper(etbMem, TAG_RAM_WIDTH);
	}
	
	/**
	 * Turns a missing tag into an IOException that names the tag, rather than letting the null
	 * Integer be unboxed.
	 */
	private int intLoadHelper(IMemento memento, String tag) throws IOException {
	    Integer num = memento.getInteger(tag);
	    if (num == null) {
	        throw new IOException("Unable to locate element " + tag);
	    }
	    return num.intValue();
	}
	
	public int getRamDepth() {
		return ramDepth;
	}

	public int getRamWidth() {
		return ramWidth;
	}

	/**
	 * Adds a new child on each call, so saving twice into one memento leaves two EtbFeatures
	 * children.
	 */
	public void save(IMemento featureMem) {
	    IMemento etbMem = featureMem.createChild(TAG_ETB_MEM);
	    etbMem.putInteger(TAG_RAM_DEPTH, ramDepth);
	    etbMem.putInteger(TAG_RAM_WIDTH, ramWidth);
	}
	
	private boolean checkID(IRam memory, int etbBase) throws Exception {
	    return true;
	}

}
