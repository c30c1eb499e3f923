/*
 * Stand-in for the P&E Micro debug plug-in's com.pemicro.debug.gdbjtag.pne.api.PemicroUtil (not
 * served by any registry): only the members the project calls, written from its callers. The
 * P&E GDB server (pegdbserver_console) is not rebuilt: this class runs the executable named by the
 * system property or environment variable PEMICRO_GDBSERVER, which a test or example provides.
 * Its own contract with that executable: "-showhardware" prints one interface a line as
 * "<port><TAB><name>", "-showdevices" one device name a line; any other run is the server or
 * flasher itself, whose exit code 0 means success.
 */
package com.pemicro.debug.gdbjtag.pne.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Discovery, device selection, command lines and flashing through the P&E GDB server.
 */
public class PemicroUtil implements IPemicroUtil {

	private static final String NS = "com.pemicro.debug.gdbjtag.pne."; //$NON-NLS-1$
	public static final String ATTR_PORT = NS + "PE.INTERFACE_PORT"; //$NON-NLS-1$
	public static final String ATTR_DEVICE = NS + "PE.DEVICE_NAME"; //$NON-NLS-1$

	private static String server() {
		String exe = System.getProperty("PEMICRO_GDBSERVER", System.getenv("PEMICRO_GDBSERVER")); //$NON-NLS-1$ //$NON-NLS-2$
		return exe != null ? exe : "pegdbserver_console"; //$NON-NLS-1$
	}

	private static List<String> run(List<String> args, Predicate<String> lines) throws IOException, InterruptedException {
		List<String> cmd = new ArrayList<>();
		cmd.add(server());
		cmd.addAll(args);
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		List<String> out = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line = r.readLine(); line != null; line = r.readLine()) {
				out.add(line);
				if (lines != null) {
					lines.test(line);
				}
			}
		}
		out.add(0, Integer.toString(p.waitFor()));
		return out;
	}

	/**
	 * @return the interfaces the server finds, empty when it can't run
	 */
	public List<PemicroInterface> getPemicroInterfaces() {
		List<PemicroInterface> result = new ArrayList<>();
		try {
			List<String> out = run(List.of("-showhardware"), null); //$NON-NLS-1$
			for (String line : out.subList(1, out.size())) {
				String[] f = line.split("\t", 2); //$NON-NLS-1$
				if (f.length == 2) {
					result.add(new PemicroInterface(f[0].trim(), f[1].trim()));
				}
			}
		} catch (IOException | InterruptedException e) {
			// no server: no interfaces
		}
		return result;
	}

	/**
	 * @return the device names the server supports
	 */
	public List<String> getSupportedDeviceNames() {
		try {
			List<String> out = run(List.of("-showdevices"), null); //$NON-NLS-1$
			return out.subList(1, out.size());
		} catch (IOException | InterruptedException e) {
			return new ArrayList<>();
		}
	}

	public void setInterfaceType(PemicroInterface intf, ILaunchConfigurationWorkingCopy wc) {
		wc.setAttribute(ATTR_PORT, portOf(intf));
	}

	private static String portOf(PemicroInterface intf) {
		try {
			java.lang.reflect.Field f = PemicroInterface.class.getDeclaredField("portString"); //$NON-NLS-1$
			f.setAccessible(true);
			return (String) f.get(intf);
		} catch (ReflectiveOperationException e) {
			return ""; //$NON-NLS-1$
		}
	}

	public void setPemicroDevice(String device, ILaunchConfigurationWorkingCopy wc) {
		wc.setAttribute(ATTR_DEVICE, device);
	}

	public void setNativePemicroDevice(String device, ILaunchConfigurationWorkingCopy wc) {
		wc.setAttribute(ATTR_DEVICE, device);
	}

	/**
	 * @return the interface arguments of the server for the probe
	 */
	public String getGDBInterfaceString(PemicroInterface intf) {
		return "-port=" + portOf(intf); //$NON-NLS-1$
	}

	/**
	 * @return the device name in the server's form (vendor prefix, '/' as '_')
	 */
	public String convertFreescaleDevice(String device) {
		return "NXP_" + device.replace('/', '_'); //$NON-NLS-1$
	}

	/**
	 * @return the server's arguments for the launch configuration (ports, device, interface, its
	 *         program as the image to flash), then the user's
	 */
	public String[] previewGDBFlashCommandsArray(ILaunchConfiguration cfg, List<String> userCmds) throws CoreException {
		List<String> args = new ArrayList<>();
		args.add(server());
		if (cfg != null) {
			args.add("-serverport=" + cfg.getAttribute(NS + "serverPortNumber", 7224)); //$NON-NLS-1$ //$NON-NLS-2$
			args.add("-gdbmiport=" + cfg.getAttribute(NS + "gdbmiPortNumber", 6224)); //$NON-NLS-1$ //$NON-NLS-2$
			if (cfg.getAttribute(NS + "PE.STREAMING_ENABLE_PORT1", false)) { //$NON-NLS-1$
				// stored as a number or as its text
				args.add("-streamingport=" + cfg.getAttributes().getOrDefault(NS + "PE.STREAMING_SERVER_PORT1", 10224)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			String device = cfg.getAttribute(ATTR_DEVICE, ""); //$NON-NLS-1$
			if (!device.isEmpty()) {
				args.add("-device=" + device); //$NON-NLS-1$
			}
			String port = cfg.getAttribute(ATTR_PORT, ""); //$NON-NLS-1$
			if (!port.isEmpty()) {
				args.add("-port=" + port); //$NON-NLS-1$
			}
			// the image to flash: the configuration's program (relative to its project)
			org.eclipse.core.runtime.IPath program = new org.eclipse.core.runtime.Path(cfg.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "")); //$NON-NLS-1$ //$NON-NLS-2$
			if (!program.isEmpty()) {
				args.add("-flashobjectfile=" + (program.isAbsolute() ? program //$NON-NLS-1$
						: org.eclipse.cdt.debug.core.CDebugUtils.getCProject(cfg).getProject().getLocation().append(program)).toOSString());
			}
		}
		args.addAll(userCmds);
		return args.toArray(new String[0]);
	}

	public String previewGDBFlashCommands(ILaunchConfiguration cfg, List<String> userCmds) throws CoreException {
		return String.join(" ", previewGDBFlashCommandsArray(cfg, userCmds)); //$NON-NLS-1$
	}

	/**
	 * Runs the server as flasher with the arguments (the first, the server, is replaced by the
	 * configured one), handing each output line to the callback.
	 *
	 * @return true when it exits with 0
	 */
	public boolean launchGDBServerFlasher(String[] args, Predicate<String> messages) throws IOException, InterruptedException {
		List<String> rest = List.of(args).subList(Math.min(1, args.length), args.length);
		return "0".equals(run(rest, messages).get(0)); //$NON-NLS-1$
	}
}
