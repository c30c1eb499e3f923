/*
 * Collects the general support items: installation info, the workspace file tree, the installed
 * SDKs, and one LogDetails per .log file in the directory holding the platform log. Every item is
 * created once in the constructor, while its content is computed only when getContent is later
 * called.
 */
package com.ralvelor.mcuxpresso.ide.support.providers;

import com.ralvelor.mcuxpresso.ide.Messages;
import com.ralvelor.mcuxpresso.ide.support.details.ISupportInfoDetails;
import com.ralvelor.mcuxpresso.ide.support.details.InstallationDetails;
import com.ralvelor.mcuxpresso.ide.support.details.InstalledSDKsDetails;
import com.ralvelor.mcuxpresso.ide.support.details.LogDetails;
import com.ralvelor.mcuxpresso.ide.support.details.WorkspaceFilesDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;

public class GeneralInfoProvider implements ISupportInfoProvider {

	ArrayList<ISupportInfoDetails> details = new ArrayList<ISupportInfoDetails>();
	
	public GeneralInfoProvider() {
		details.add(new InstallationDetails());
		details.add(new WorkspaceFilesDetails());
		details.add(new InstalledSDKsDetails());
		
		// Dropping the last segment removes the log file name, so every .log file beside the
		// platform log is included.
		File logFileLocation = Platform.getLogFileLocation().removeLastSegments(1).toFile();
		File[] files = logFileLocation.listFiles();
		
		for(File file: files) {
			if(file.isFile() && file.getName().endsWith(".log")) { //$NON-NLS-1$
				details.add(new LogDetails(file, file.getName(), Messages.SupportInfo_11));
			}
		}
	}
	
	@Override
	public String getName() {
		return Messages.SupportInfo_12;
	}

	@Override
	public String getDescription() {
		return Messages.SupportInfo_13;
	}

	@Override
	public List<ISupportInfoDetails> getData() {
		return details;
	}

}
