/*
 * Holds one captured trace buffer: its raw bytes, the decoded State, a display name and the C
 * project it was captured from. The constructor names the capture after the current date and time
 * and resolves the project from the launch of the active debug context. save writes the state, the
 * checksum-encoded bytes, the name and the project name into a memento, and
 * obtainCProjectFromProjectName can later rebuild the project handle from that stored name.
 */
package com.ralvelor.mcuxpresso.trace.core.capture;

import com.ralvelor.mcuxpresso.trace.core.data.InstructionCache;
import com.ralvelor.mcuxpresso.trace.core.data.State;

import java.text.DateFormat;
import java.util.Date;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.dsf.gdb.launching.LaunchUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;

public class CaptureETB {
	protected byte[] data;
	protected State state;
	protected static final String TAG_BYTES = "Bytes";
	protected static final String TAG_NAME = "Name";
	protected static final String TAG_PROJNAME = "ProjectName";
	private String name;
	private String projectName;

	private ICProject project;

	public CaptureETB() {
		setName("Trace Buffer content " + DateFormat.getInstance().format(new Date()));
		// A debug context with a launch must be selected here, because the project is resolved
		// from it.
		obtainCProject();
	}

	protected void obtainCProject() {
		ILaunch launch = DebugUITools.getDebugContext().getAdapter(ILaunch.class);
		ILaunchConfiguration launchConfig = launch.getLaunchConfiguration();
		try {
			project = LaunchUtils.getCProject(launchConfig);
		} catch (CoreException e) {
			e.printStackTrace();
			// When the launch has no resolvable C project, projectName stays null, so save leaves
			// out TAG_PROJNAME.
			return;
		}
		projectName = project.getProject().getName();
	}

	protected void obtainCProjectFromProjectName() {
		// Requires projectName to be set, for example after it was read back from a saved memento.
		IProject iproject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		project = CoreModel.getDefault().create(iproject);
	}

	public byte[] getData() {
		return data;
	}

	public State getState() {
		return state;
	}

	public void save(IMemento memento) {
		// state must be set before saving; its entries go straight into the same memento as the
		// name and project name.
		state.save(memento);

		IMemento child = memento.createChild(TAG_BYTES);
		boolean doCheckSum = true;
		// The bytes are stored as text in their own child element, encoded with a checksum.
		child.putTextData(InstructionCache.encodeBytes(data, doCheckSum));
		if(getName() != null)
			memento.putString(TAG_NAME, getName());
		if(projectName != null)
			memento.putString(TAG_PROJNAME, projectName);

	}
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	protected ICProject getProject() {
		return project;
	}

	public void setProject(ICProject project) {
		this.project = project;
	}


	final static String HEXES = "0123456789ABCDEF";
	public static String bytesToHexString(byte[] bytes) {
	    // A null array gives null rather than an empty string.
	    if (bytes == null){
	        return null;
	    }
	    StringBuilder hex = new StringBuilder(2 * bytes.length);
	    for (byte b : bytes) {
	        // Each byte becomes two upper-case hex digits: 0xA5 gives index 10 ('A') then 5 ('5'),
	        // so "A5"; masking first keeps negative bytes right, so -1 gives "FF".
	        hex.append(HEXES.charAt((b & 0xF0) >> 4))
	            .append(HEXES.charAt((b & 0x0F)));
	    }
	    return hex.toString();
	}
}
