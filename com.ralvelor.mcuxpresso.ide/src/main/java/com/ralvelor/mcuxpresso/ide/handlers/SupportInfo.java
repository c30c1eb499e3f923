/*
 * Builds the plain-text report shown by the product-info dialog. getInfo starts from
 * getSupportInfo, which writes the debug and tracing flags when set, the binaries, tools, wizards
 * and LinkServer paths, the product, version, OS and VM lines, and the install log if that file
 * exists. getInfo then lists each installed bundle whose symbolic name starts with com.crt.,
 * com.nxp. or com.ralvelor., with its Bundle-Version header. append writes every entry as one
 * line, and blank lines separate the sections.
 */
package com.ralvelor.mcuxpresso.ide.handlers;

import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.ide.Activator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Dictionary;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Utility class to generate support information
 */
public class SupportInfo {
	/** Separator between field/data items */
	private static final String SUPPORT_SEP = ": ";
	/** java property identifiers */
	private static final String OS_NAME = "os.name";
	/** Pattern to find our (nxp/crt) plug-ins  */
	private static final String OUR_PLUGINS_PREFIX_PATTERN = "com\\.(crt|nxp|ralvelor)\\..*";
	
	/** Helper method to append data to string builder */
	private void append(StringBuilder sb, final String text, final String sep, final String data) {
		// A null text or separator is skipped, but data is always written, so a null value appears
		// as "null".
		if (text != null) {
			sb.append(text);
		}
		if (sep != null) {
			sb.append(sep);
		}
		sb.append(data);
		sb.append('\n');
	}

	/**
	 * Retrieve all of the support information required
	 * @return String with support information
	 */
	public String getInfo() {	
		StringBuilder sb = getSupportInfo();
		
		sb.append("Plugins and versions:\n");
		String id = Activator.getDefault().getPluginID();
		int pos = id.indexOf('.');
		pos = id.indexOf('.', pos + 1);
		Bundle[] bundles = Activator.getDefault().getBundle().getBundleContext().getBundles();
		for (Bundle bundle: bundles) {
			// For example, "com.nxp.debug" is listed and "org.eclipse.ui" is not.
			String name = bundle.getSymbolicName();
			// String.matches needs the whole symbolic name to match.
			if (name.matches(OUR_PLUGINS_PREFIX_PATTERN)) {
				Dictionary<?, ?> dictionary = bundle.getHeaders();
				if (dictionary != null) {
					// The version is added only when the header is a String, giving a line of the
					// form "- name (version)".
					Object bundleVer = dictionary.get("Bundle-Version");
					if (bundleVer instanceof String) {
						name = name.concat(String.format(" (%s)", (String)bundleVer));
					}
				}
				append(sb, "- ", null, name);
			}
		}
		sb.append('\n');
		
		return sb.toString();
	}
	
	public StringBuilder getSupportInfo() {
		StringBuilder sb = new StringBuilder();
		if (Activator.getDefault().isDebugging()) {
			append(sb, "**Debugging**", SUPPORT_SEP, Boolean.toString(Activator.getDefault().isDebugging()));			
		}
		if (Activator.getDefault().isTracing()) {
			append(sb, "**Tracing**", SUPPORT_SEP, Boolean.toString(Activator.getDefault().isTracing()));			
		}
		// The blank line separates the flags from the paths only when a flag was written.
		if (sb.length() > 0) {
			sb.append('\n');
		}

		// The leading newline in each label puts a blank line before every path entry.
		append(sb, "\nBinaries path", SUPPORT_SEP, Utils.getBinariesHome().toOSString());
		append(sb, "\nTools path", SUPPORT_SEP, Utils.getToolsHome().toOSString());
		append(sb, "\nWizards path", SUPPORT_SEP, Utils.getWizardsHome().toOSString());
		append(sb, "\nLinkServer binaries path", SUPPORT_SEP, Utils.getLinkServerBinariesHome().toOSString());
		sb.append('\n');

		// Passing false leaves out the About text that getVersionInfo() includes.
		sb.append(getVersionInfo(false));
		
		File f = getInstallHistoryFile();
		if (f.exists()) {
			sb.append("Install log:\n");
			String[] data = getInstallHistory(f);
			for (String txt: data) {
				append(sb, "- ", null, txt);
			}
			sb.append('\n');
			return sb;
		}
		
		return sb;
	}
	
	/**
	 * Any read error is ignored: lines read before it are kept, and a file that cannot be opened
	 * yields an empty array.
	 */
	public String[] getInstallHistory(File f) {
		ArrayList<String> al = new ArrayList<>();
	    try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8));
		    String txt = reader.readLine();
		    while (txt != null) {
		    	al.add(txt);
		    	txt = reader.readLine();
		    }
		    reader.close();
	    }
	    catch (Exception e) {
	    	// Ignore
	    }
		return al.toArray(new String[al.size()]);
	}

	public File getInstallHistoryFile() {
		File dir = Utils.getIDEHome().toFile();
		return new File(dir, ".installlog");
	}
	
	public String getLicenseInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append('\n');
		return sb.toString();
	}

	public String getProductName() {
		return ProductConfiguration.getProductName();
	}
	
	public String getVersionInfo() {
		return getVersionInfo(true);
	}

	private String getVersionInfo(boolean full) {
		StringBuilder sb = new StringBuilder();
		append(sb, "Product", SUPPORT_SEP, getProductName());
		append(sb, "Version", SUPPORT_SEP, Utils.getVersionString());			
		append(sb, "Operating system", SUPPORT_SEP, System.getProperty(OS_NAME));
		// The bit count falls back to "?" when sun.arch.data.model is not set, giving "(? bit)".
		String model = System.getProperty("sun.arch.data.model", "?"); //$NON-NLS-1$
		String vm = System.getProperty("java.vm.name"); //$NON-NLS-1$
		append(sb, "VM", SUPPORT_SEP, String.format("%s (%s bit)", vm, model));
		if (full) {
			append(sb, "About", SUPPORT_SEP, Platform.getProduct().getProperty("aboutText")); //$NON-NLS-1$
		}
		sb.append('\n');
		return sb.toString();
	}
}
