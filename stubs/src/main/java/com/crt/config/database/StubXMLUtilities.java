/*
 * Stand-in for the IDE core's com.crt.config.database.StubXMLUtilities (not served by any
 * registry), written from its callers: gives the GDB server the part's memory map and flash
 * driver.
 */
package com.crt.config.database;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Writes the part's memory map as "&lt;chip&gt;.xml" and adds the GDB server options naming it
 * ("-x &lt;folder&gt;") and the flash driver ("--flash-driver=&lt;driver&gt;").
 */
public class StubXMLUtilities {

	private final TargetConfig targetConfig;

	public StubXMLUtilities(TargetConfig targetConfig) {
		this.targetConfig = targetConfig;
	}

	public StubXMLUtilities(String projectName) {
		this(TargetConfig.findTargetConfig(projectName));
	}

	/**
	 * Writes the memory map into the folder.
	 */
	public void generateXMLFiles(IPath folder) throws IOException {
		if (targetConfig == null || targetConfig.getVendorPackage() == null) {
			return;
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"); //$NON-NLS-1$
		xml.append(String.format("<infoList vendor=\"%s\">\n <info chip=\"%s\">\n", //$NON-NLS-1$
				targetConfig.getVendorPackage().getVendor(), targetConfig.getVendorPackage().getChip()));
		ConfigMemory[] memories = targetConfig.getInfolistDB().getConfigInfo().getConfigMemory();
		if (memories != null) {
			for (ConfigMemory m : memories) {
				xml.append(String.format("  <memoryInstance id=\"%s\" type=\"%s\" location=\"0x%x\" size=\"0x%x\"%s/>\n", //$NON-NLS-1$
						m.getName(), m.isFlash() ? "Flash" : "RAM", m.getLocation(), m.getSize(), //$NON-NLS-1$ //$NON-NLS-2$
						m.getDriver() != null && !m.getDriver().isEmpty() ? " driver=\"" + m.getDriver() + "\"" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		xml.append(" </info>\n</infoList>\n"); //$NON-NLS-1$
		File dir = folder.toFile();
		dir.mkdirs();
		Files.write(new File(dir, targetConfig.getVendorPackage().getChip() + ".xml").toPath(), //$NON-NLS-1$
				xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Writes the memory map into the folder and adds its option to the command.
	 */
	public String configureFlashAndMemory(IPath folder, String command, IProgressMonitor pm) throws Exception {
		return configureFlashAndMemory(folder, command, "", pm); //$NON-NLS-1$
	}

	/**
	 * Writes the memory map into the folder and adds its option, and the driver's when given, to
	 * the command.
	 */
	public String configureFlashAndMemory(IPath folder, String command, String driver, IProgressMonitor pm) throws Exception {
		if (folder == null || targetConfig == null) {
			return command;
		}
		generateXMLFiles(folder);
		command = command + " -x \"" + folder.toOSString() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		if (driver != null && !driver.isEmpty()) {
			command = command + " --flash-driver=\"" + driver + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return command;
	}

	/**
	 * @return the command with the part's flash driver added, when it has one
	 */
	public String configureFlashDriver(String command) {
		if (targetConfig != null && targetConfig.getFlashDriver() != null && !targetConfig.getFlashDriver().isEmpty()) {
			return command + " --flash-driver=\"" + targetConfig.getFlashDriver() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return command;
	}

	/**
	 * @return the command with the part-support options of the part (none are defined here)
	 */
	public String addPartSupportOptions(String command, TargetConfig tc) {
		return command;
	}
}
