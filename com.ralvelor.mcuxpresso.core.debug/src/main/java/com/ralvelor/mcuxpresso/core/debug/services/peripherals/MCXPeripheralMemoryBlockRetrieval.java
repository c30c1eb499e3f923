/*
 * Hands out memory blocks for peripherals. An MCXPeripheralDMContext whose instance type is 0 gets
 * an MCXPeripheralMemoryBlockExtension backed by the XML register model. Any other MCX context is
 * looked up by its address through the base retrieval. Every other context, or a lookup that
 * yields null, falls back to base handling of the original expression.
 */
package com.ralvelor.mcuxpresso.core.debug.services.peripherals;

import com.crt.dsfdebug.peripheral.memory.PeripheralMemoryBlockRetrieval;

import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IMemoryBlockExtension;

public class MCXPeripheralMemoryBlockRetrieval extends PeripheralMemoryBlockRetrieval {

	public MCXPeripheralMemoryBlockRetrieval(String modelId, ILaunchConfiguration config, DsfSession session)
			throws DebugException {
		super(modelId, config, session);
	}

	public IMemoryBlockExtension getExtendedMemoryBlock(String expression, Object context)
            throws DebugException
    {
          IMemoryBlockExtension block = null;
          if (context instanceof MCXPeripheralDMContext) 
          {
              MCXPeripheralDMContext pdmc = (MCXPeripheralDMContext) context;
              IMemory.IMemoryDMContext memoryDmc = null;
              IDMContext dmc = null;
              // The context is adapted to IDMContext so that its enclosing IMemoryDMContext can be
              // found among its ancestors.
              if (context instanceof IAdaptable) {
                  dmc = ((IAdaptable)context).getAdapter(IDMContext.class);
                  if (dmc != null) {
                      memoryDmc = DMContexts.getAncestorOfType(dmc, IMemory.IMemoryDMContext.class);
                  }
              }
              // Without a memory context ancestor, the method returns null at once and skips the
              // base fallback.
              if (memoryDmc == null) {
                  return null;
              }
              if (pdmc.getInstanceType() == 0) {
                  block = new MCXPeripheralMemoryBlockExtension(this, memoryDmc, getModelId(), pdmc);
              }
              else {
                  block = super.getExtendedMemoryBlock(pdmc.getAddress(), context);
              }
          }
          if (block == null) {
              block = super.getExtendedMemoryBlock(expression, context);
          }
          return block;
    }   
}
