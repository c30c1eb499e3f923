package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;

/*** Use this to create / load an instruction cache.
 * 
 */
public class InstructionCacheFactory {

	/**
	 * Only static factory methods are provided, so there are no instances.
	 */
	private InstructionCacheFactory(){
		//nothing to do
	}
	
	/**Constructs a cache which can access target memory
	 * @param memory Target memory access
	 * @param service Trace service providing the project details
	 * @return A cache backed by target memory
	 */
	public static InstructionCache getCache(IRam memory, ITraceService service){
		ICProject project = service.getTraceProjectDetails().getCProject();
		// Both target memory and a DSF context from the active debug context are required.
		// Otherwise IllegalStateException is thrown.
		IAdaptable adaptable = DebugUITools.getDebugContext();
		IDMContext idmc = adaptable.getAdapter(IDMContext.class);
		if(memory!=null && idmc!=null){
			return new DisInstructionCache(service, memory, idmc, project);
		}
		throw new IllegalStateException("Unknown memory access configuration");
	}
	
	/**Loads a cache from a file
	 * @param m File to load from
	 * @param cProject Associated C project
	 * @return The loaded cache
	 */
	public static InstructionCache getCache(IMemento m, ICProject cProject){
		// A DisassemblerCache child selects the disassembling cache. Without it, a plain
		// InstructionCache with no target memory is loaded.
		IMemento dCache = m.getChild("DisassemblerCache");
		if(dCache!=null){
			// a disassembler cache was generated
			return new DisInstructionCache(m, cProject);
		}else{
			return new InstructionCache(m);
		}
	}
	
}
