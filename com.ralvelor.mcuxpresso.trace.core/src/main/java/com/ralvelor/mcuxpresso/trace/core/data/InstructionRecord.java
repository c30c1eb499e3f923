package com.ralvelor.mcuxpresso.trace.core.data;

import com.crt.utils.general.SourceFileLookup;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

public class InstructionRecord {

	private final IInstruction iInstruction;
	private final IMixedInstruction iMixedInstruction;
	private final ICProject fProject;
	private IResource fResource = null;
	/**
	 * Set before the lookup runs, so a lookup that finds nothing is not repeated. Volatile makes
	 * the flag visible across threads.
	 */
	private volatile boolean fRequestedResource;

	/**Pass in this record's paired data
	 * @param iMixedInstruction IMixedInstruction
	 * @param iInstruction IInstruction
	 * @param project Project used to look up the source file
	 */
	public InstructionRecord(IMixedInstruction iMixedInstruction, IInstruction iInstruction, ICProject project) {
		this.iInstruction = iInstruction;
		this.iMixedInstruction = iMixedInstruction;
		this.fProject = project;
	}

	/**This {@linkplain IInstruction} is disassembled assembly for this instruction, if available.
	 * @return A {@linkplain IInstruction}, or null if not available.
	 */
	public IInstruction getInstruction() {
		return iInstruction;
	}

	/**This is the {@linkplain IMixedInstruction} which represents the source level data for this instruction
	 * @return A configured {@linkplain IMixedInstruction}, or null if not available.
	 */
	public IMixedInstruction getMixedInstruction() {
		return iMixedInstruction;
	}

	/**@return -1 if not available, or the line number as indicated in the source file.
	 */
	public int getLineNumber(){
		return iMixedInstruction==null?-1:iMixedInstruction.getLineNumber();
	}
	

	/**@return null if not available, or the IResource representing the source file for this instruction.
	 */
	public IResource getResource(){
		lookupResource();
		return fResource;
	}
	
	private void lookupResource() {
		if (fRequestedResource) {
			return;
		}
		fRequestedResource = true;
		
		// Without source-level data the resource stays null.
		if (getMixedInstruction() == null) {
			return;
		}
		
		String filename = getMixedInstruction().getFileName();
		
		// An IInstruction is assumed to be present whenever a mixed instruction is.
		String function = getInstruction().getFuntionName();
		
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// Only the final segment of the recorded file name is used. Directory parts are dropped.
		IPath tempPath = root.getProjectRelativePath().append(filename);
		String lastSegment = tempPath.lastSegment();
		
		
		// The file is located from the project, the function name and the base file name. A null
		// result leaves the resource null.
		IPath doubleCheckedPath = SourceFileLookup.findFile(fProject, function, lastSegment);
		
		if (doubleCheckedPath == null) {
			return;
		}
		
		// getFileForLocation returns null when the location is not inside the workspace.
		fResource = root.getFileForLocation(doubleCheckedPath);
		
	}

}
