/*
 * Identifies PE launch configuration files by their content: a file is valid when any line
 * contains the PE handler's class name.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescriber;
import org.eclipse.core.runtime.content.IContentDescription;

public class PEMicroDescriber implements IContentDescriber {
	@Override
	public int describe(InputStream contents, IContentDescription description) throws IOException {
		Scanner in = new Scanner(contents);
		String line = null;
		// Reads line by line and stops at the first match; without a match the whole stream is
		// consumed.
		while (in.hasNext() && (line = in.nextLine()) != null) {
			if (line.contains("com.ralvelor.mcuxpresso.core.datamodels.ui.launchers.PELaunchConfigHandler")) { //$NON-NLS-1$
				// The scanner is closed on both exit paths.
				in.close();
				return IContentDescriber.VALID;
			}
		}
		in.close();
		return IContentDescriber.INVALID;
	}

	@Override
	public QualifiedName[] getSupportedOptions() {
		return null;
	}
}
