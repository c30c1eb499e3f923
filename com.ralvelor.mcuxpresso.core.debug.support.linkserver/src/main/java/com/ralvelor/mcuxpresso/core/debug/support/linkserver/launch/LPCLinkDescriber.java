package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescriber;
import org.eclipse.core.runtime.content.IContentDescription;

/**
 * Claims launch configuration files whose text contains the CRTLaunchConfigHandler id.
 */
public class LPCLinkDescriber implements IContentDescriber {
	private static final String ATTACH_STRING = "attach";
	private static final String LOADIMAGE_STRING = "loadimage";

	@Override
	public int describe(InputStream contents, IContentDescription description) throws IOException {
		// If this isn't a Red launch config return INVALID - not ours.
		Scanner in = new Scanner(contents);

		// See if the file is an LPCXpresso configuration
		String line = null;
		// Stops at the first line that holds the handler id. Closing the Scanner also closes
		// contents, on both paths.
		while (in.hasNext() && ((line = in.nextLine()) != null)) {
			if (line.contains("com.crt.ctrlcenter.launch.CRTLaunchConfigHandler")) {
				// It's an LPCXpresso config
				in.close();
				return IContentDescriber.VALID;
			}
		}
		in.close();
		
		// Not ours
		return IContentDescriber.INVALID;
	}

	@Override
	public QualifiedName[] getSupportedOptions() {
		// No options supported
		return null;
	}

	/**
	 * Gets whether a launch configuration should be launched in attach mode, read from its
	 * attach attribute or, failing that, from a load image attribute set to false.
	 * 
	 * @return whether the launch configuration is set to attach
	 */
	public boolean isAttach(final InputStream inputStream) {
		Scanner in = new Scanner(inputStream);

		String line = null;
		// Lines are lower-cased first, so matching ignores case. The first line mentioning attach
		// or loadimage decides, and later lines are ignored.
		while (in.hasNext() && ((line = in.nextLine().toLowerCase()) != null)) {
			if (line.contains(ATTACH_STRING)) {
				int fromIndex = line.indexOf(ATTACH_STRING);
				int index = line.indexOf("value=", fromIndex);
				int endIndex = line.indexOf("var", fromIndex);
				String subString = null;
				if (index == -1) {
					subString = "";
				} else if (endIndex != -1) {
					// Reads from "value=" up to the next "var" after the attribute name; for
					// example, a value of "true" means attach.
					subString = line.substring(index, endIndex);
				} else {
					subString = line.substring(index);
				}
				in.close();
				return subString.contains("true");
			} else if (line.contains(LOADIMAGE_STRING)) {
				int fromIndex = line.indexOf(LOADIMAGE_STRING);
				int index = line.indexOf("value=", fromIndex);
				String subString = index == -1 ? "" : line.substring(index);
				in.close();
				// A load image attribute set to false means attach.
				return subString.contains("false");
			}
		}
		in.close();
		// No attach or load image line was found, so the configuration is not treated as attach.
		return false;
	}
}
