/*
 * Stand-in for the IDE core's com.crt.advproject.custom.optionhandlers.OptionHandler (not served by
 * any registry): reads the architecture and TrustZone options of a tool of the managed build model.
 */
package com.crt.advproject.custom.optionhandlers;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IOption;

/**
 * Option helpers.
 */
public class OptionHandler {

	/** Architectures (enum id suffixes) with the TrustZone security extension. */
	private static final String[] SECURE_ARCHS = { ".cm23", ".cm33", ".cm33_nodsp" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * @return the option of the holder whose definition id ends with ".arch", or null
	 */
	public static IOption findArchOption(IHoldsOptions holder) {
		return find(holder, ".arch"); //$NON-NLS-1$
	}

	/**
	 * @return true when the selected architecture has the TrustZone security extension
	 */
	public static boolean isSecureSupported(IOption archOption) {
		String arch = selected(archOption);
		for (String secure : SECURE_ARCHS) {
			if (arch.endsWith(secure)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return true when the holder's TrustZone project type is "secure"
	 */
	public static boolean isSecure(IHoldsOptions holder) {
		return selected(find(holder, ".securestate")).endsWith(".secure"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return true when the holder's TrustZone project type is "nonsecure"
	 */
	public static boolean isNonSecure(IHoldsOptions holder) {
		return selected(find(holder, ".securestate")).endsWith(".nonsecure"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static IOption find(IHoldsOptions holder, String suffix) {
		if (holder != null) {
			for (IOption option : holder.getOptions()) {
				if (option.getBaseId().endsWith(suffix)) {
					return option;
				}
			}
		}
		return null;
	}

	private static String selected(IOption option) {
		try {
			String value = option == null ? null : option.getSelectedEnum();
			return value == null ? "" : value; //$NON-NLS-1$
		} catch (BuildException e) {
			return ""; //$NON-NLS-1$
		}
	}
}
