package com.ralvelor.mcuxpresso.core.debug.services.heapstack;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.core.debug.services.common.NXPWatchExpression;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr32;

/**
 * Watch expression that carries the linker symbols bounding the heap and the stack. Any symbol may
 * be unset, and each getter then returns null or -1 instead of throwing.
 */
public class NXPHeapStackExpression extends NXPWatchExpression
{
	/**
	 * Symbol which denotes the end of the heap area
	 */
	private AbstractBuildArtifactSymbol endOfHeapSymbol;
	
	/**
	 * Symbol which denotes the start of the heap area
	 */
	private AbstractBuildArtifactSymbol startOfHeapSymbol;
	
	/**
	 * Symbol which denotes the end of the heap limit 
	 */
	private AbstractBuildArtifactSymbol limitOfHeapSymbol;
	
	/**
	 * Symbol which denotes the top of stack 
	 */
	private AbstractBuildArtifactSymbol topOfStackSymbol;
	
	/**
	 * Symbol which denotes the base of stack 
	 */
	private AbstractBuildArtifactSymbol baseOfStackSymbol;
	
	/**
	 * Denotes that RTOS is being used
	 */
	private boolean isRTOSProject = false;
	
	/**
	 * Constructs a new NXPHeapStackExpression for the specified expression text.
	 * 
	 * @param expressionText The text of the expression.
	 */
	public NXPHeapStackExpression(String expressionText) 
	{
		super(expressionText);
	}
	
	/**
	 * Get the end of heap address
	 * @return can be null if the address is unavailable
	 */
	public IAddress getEndOfHeapAddress()
	{
		if(endOfHeapSymbol != null)
			return new Addr32(endOfHeapSymbol.getRunAddress());
		
		return null;
	}
	
	/**
	 * Get the end of heap size for corresponding end of heap symbol.
	 * @return -1 if end of heap symbol is unavailable
	 */
	public long getEndOfHeapSize()
	{
		if(endOfHeapSymbol != null)
			return endOfHeapSymbol.getSize();
		
		// -1 marks a missing symbol, so callers must check for it before treating the value as a
		// size.
		return -1;
	}
	
	/**
	 * Gets the end of heap limit address
	 * @return -1 if symbol is unavailable
	 */
	public long getHeapLimitAddress()
	{
		// -1 stays the result unless the limit symbol has been set.
		long heapLimitAddress = -1;
		if(limitOfHeapSymbol != null)
			heapLimitAddress = limitOfHeapSymbol.getRunAddress();
		return heapLimitAddress;
	}
	
	/**
	 * Gets the heap start address
	 * @return -1 if symbol is unavailable
	 */
	public long getHeapStartAddress()
	{
		long heapStartAddress = -1;
		if(startOfHeapSymbol != null)
			heapStartAddress = startOfHeapSymbol.getRunAddress();
		return heapStartAddress;
	}
	
	/**
	 * Gets the stack top address
	 * @return -1 if symbol has not been found; If symbol is found, then return the symbol address
	 */
	public long getStackTopAddress()
	{
		long stackTopAddress = -1;
		if(topOfStackSymbol != null)
			stackTopAddress = topOfStackSymbol.getRunAddress();
		return stackTopAddress;
	}
	
	/**
	 * Gets the stack base address
	 * @return -1 if symbol has not been found; If symbol is found, then return the symbol address
	 */
	public long getStackBaseAddress()
	{
		long stackBaseAddress = -1;
		if(baseOfStackSymbol != null)
			stackBaseAddress = baseOfStackSymbol.getRunAddress();
		
		return stackBaseAddress;
	}
	
	/**
	 * Calculates the full stack size by subtracting the base of stack address from the top of stack address
	 * @return -1 if either of symbol has not been found; If symbols are found, then return the stack size
	 */
	public long getFullStackSize()
	{
		long stackSize = -1;
		if(topOfStackSymbol != null && baseOfStackSymbol != null)
		{
			// Top is expected to lie above base. For example, top 0x20008000 and base 0x20007000
			// give 0x1000, which is 4096 bytes.
			stackSize = topOfStackSymbol.getRunAddress() - baseOfStackSymbol.getRunAddress();
		}
		return stackSize;
	}
	
	/**
	 * Calculates the full heap size by subtracting the heap start address from the heap limit address
	 * @return -1 if either of symbol has not been found; If symbols are found, then return the heap size
	 */
	public long getFullHeapSize()
	{
		long heapSize = -1;
		// The size runs to the limit symbol, not the end-of-heap symbol. For example, start
		// 0x20000000 and limit 0x20002000 give 8192.
		if(limitOfHeapSymbol != null && startOfHeapSymbol != null)
			heapSize = limitOfHeapSymbol.getRunAddress() - startOfHeapSymbol.getRunAddress();
		
		return heapSize;
	}
	
	/**
	 * Passing null here makes the matching getter fall back to its null or -1 result.
	 */
	public void setEndOfHeapSymbol(AbstractBuildArtifactSymbol symbol)
	{
		this.endOfHeapSymbol = symbol;
	}
	
	public void setHeapStartSymbol(AbstractBuildArtifactSymbol symbol)
	{
		this.startOfHeapSymbol = symbol;
	}
	
	public void setHeapLimitSymbol(AbstractBuildArtifactSymbol symbol)
	{
		this.limitOfHeapSymbol = symbol;
	}
	
	public void setStackTopSymbol(AbstractBuildArtifactSymbol symbol)
	{
		this.topOfStackSymbol = symbol;
	}
	
	public void setStackBaseSymbol(AbstractBuildArtifactSymbol symbol)
	{
		this.baseOfStackSymbol = symbol;
	}
	
	public void setRTOSProject(boolean rtosProject)
	{
		this.isRTOSProject = rtosProject;
	}
	
	public boolean isRTOSProject()
	{
		return this.isRTOSProject;
	}
}
