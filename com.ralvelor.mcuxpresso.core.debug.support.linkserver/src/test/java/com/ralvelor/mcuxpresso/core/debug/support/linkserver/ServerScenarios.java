package com.ralvelor.mcuxpresso.core.debug.support.linkserver;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.RedlinkServerJtagEntryFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagEntry;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerGdbLaunchDelegate;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.NXPProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params.LinkServerLaunchConfig;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.tabs.LinkServerEmbeddedDebuggerTab;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkProbeStatus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkServerClient;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.CRTEmuServer;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.StubMsgServerService;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;
import com.ralvelor.mcuxpresso.core.debug.types.ProbeFirmwareUpdate;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.testsupport.Workbench;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsoleDocumentPartitioner;
import org.eclipse.ui.console.MessageConsole;

/**
 * The jobs that need a running workbench (the Redlink server client registers a workbench
 * listener that stops the server with the IDE; the tab and the consoles are UI), run inside the
 * framework; the Redlink server is played by a loopback server of the test.
 */
public class ServerScenarios {

	/**
	 * Starts the workbench (once), before any other display is made; dialogs do not wait for an
	 * answer.
	 */
	public static void workbench() throws Exception {
		ErrorDialog.AUTOMATED_MODE = true;
		Workbench.inWorkbench(() -> null);
	}

	/**
	 * Points the plug-in at the LinkServer binaries (where the Redlink server executable is) and
	 * at the Redlink server's telnet port.
	 */
	private static void useRedlinkServer(String binaries, int port) throws Exception {
		workbench();
		System.setProperty(Utils.LINKSERVER_BINARIES_PROPERTY, binaries);
		Activator.getDefault().getPreferenceStore().setValue("redlink_server_port", String.valueOf(port)); //$NON-NLS-1$
	}

	/**
	 * Job 3: the Redlink server client lists the probes, reads a probe's status, opens it, lists
	 * its cores (the enabled ones become JTAG chain entries) and closes it again.
	 */
	public static List<String> redlinkClient(String binaries, int port) throws Exception {
		useRedlinkServer(binaries, port);
		List<String> result = new ArrayList<>();
		RedlinkServerClient client = RedlinkServerClient.getRedlinkServer();
		for (RedlinkProbeStatus probe : client.probeList()) {
			result.add(probe.getIndex() + " " + probe.getDescription() + " " + probe.getSerialNumber()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		RedlinkProbeStatus status = client.getProbeStatus(2);
		result.add(status.getProbeType() + " open=" + status.isOpen() + " swd=" + status.hasSWD()); //$NON-NLS-1$ //$NON-NLS-2$
		result.add("handle " + client.openByIndex(2, "")); //$NON-NLS-1$ //$NON-NLS-2$
		result.add("open=" + client.isProbeOpen(2) + " status open=" + client.getProbeStatus(2).isOpen()); //$NON-NLS-1$ //$NON-NLS-2$
		for (String line : client.coreList(2)) {
			IJtagEntry entry = RedlinkServerJtagEntryFactory.getDefault().createJtagEntry(line);
			if (entry != null) {
				result.add(entry.getCoreName() + " " + Long.toHexString(entry.getID()) + " " + entry.getAdditional()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		client.closeByIndex(2);
		result.add("open=" + client.isProbeOpen(2)); //$NON-NLS-1$
		client.shutdownServer();
		return result;
	}

	/**
	 * Job 4: probe discovery for a launch configuration that saved a probe's serial number selects
	 * that probe among those the Redlink server lists, with no dialog.
	 */
	public static List<String> discovery(String binaries, int port, String savedSerial) throws Exception {
		useRedlinkServer(binaries, port);
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType").newInstance(null, "discovery"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", "LinkServer"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.crt.ctrlcenter.serialNumber", savedSerial); //$NON-NLS-1$
		TargetDiscovery discovery = new TargetDiscovery((IProject) null, false, false);
		NullProgressMonitor monitor = new NullProgressMonitor();
		discovery.probeDiscovery(wc, monitor, false);
		RedlinkServerClient.getRedlinkServer(false).shutdownServer();
		return List.of(String.valueOf(discovery.getNumberOfEmulators()), String.valueOf(discovery.getEmulatorIndex()),
				discovery.getEmulatorName(), discovery.getEmuSerialNumber(), String.valueOf(monitor.isCanceled()));
	}

	/**
	 * Connecting to the probe a discovery selected, for a project with a pre-connect script in it.
	 */
	public static void connectWithPreconnectScript(String binaries, int port, String savedSerial) throws Exception {
		useRedlinkServer(binaries, port);
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("preconnect"); //$NON-NLS-1$
		project.create(null);
		project.open(null);
		project.getFile("LS_preconnect.scp").create(new ByteArrayInputStream("1 REM prepare\n".getBytes()), true, null); //$NON-NLS-1$ //$NON-NLS-2$
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType").newInstance(null, "preconnect"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", "LinkServer"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.crt.ctrlcenter.serialNumber", savedSerial); //$NON-NLS-1$
		TargetDiscovery discovery = new TargetDiscovery((IProject) null, false, false);
		discovery.probeDiscovery(wc, new NullProgressMonitor(), false);
		discovery.connectEmulator(new ConnectionDetails(false, false, null, false, false, null, null), project);
		RedlinkServerClient.getRedlinkServer(false).shutdownServer();
	}

	/**
	 * Probe discovery with no probe saved: the names of the probes the probes dialog lists (after
	 * its own search), then the dialog is cancelled.
	 */
	public static List<String> probesDialog(String binaries, int port) throws Exception {
		useRedlinkServer(binaries, port);
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType").newInstance(null, "dialog"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", "LinkServer"); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> listed = new ArrayList<>();
		Display display = Display.getDefault();
		long end = System.currentTimeMillis() + 10000;
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				for (Shell shell : display.getShells()) {
					Table table = shell.isVisible() ? table(shell) : null;
					if (table != null && (table.getItemCount() > 0 || System.currentTimeMillis() > end)) {
						for (TableItem item : table.getItems()) {
							listed.add(item.getText(1));
						}
						shell.close();
						return;
					}
				}
				display.timerExec(50, this);
			}
		});
		new TargetDiscovery((IProject) null, false, false).probeDiscovery(wc, new NullProgressMonitor(), false);
		RedlinkServerClient.getRedlinkServer(false).shutdownServer();
		return listed;
	}

	/**
	 * The firmware updates an MCU-Link of that name is offered, run from their actions (the update
	 * runs in a progress dialog, which tells its result at the end): the messages of the dialogs
	 * shown (answered with their default button), then "done" for each update ended.
	 */
	public static List<String> firmwareUpdateAction(String linkServer, String probeName) throws Exception {
		workbench();
		System.setProperty(Utils.LINKSERVER_BINARIES_PROPERTY, java.nio.file.Path.of(linkServer, "binaries").toString()); //$NON-NLS-1$
		NXPProbe probe = new NXPProbe(new JobScenarios.McuLink(probeName), null);
		List<String> told = new ArrayList<>();
		Workbench.inWorkbench(() -> {
			Display display = Display.getCurrent();
			boolean[] ended = new boolean[1];
			display.timerExec(50, new Runnable() {
				@Override
				public void run() {
					for (Shell shell : display.getShells()) {
						if (shell.isVisible() && shell.getData() instanceof org.eclipse.jface.dialogs.MessageDialog) {
							told.add(((Label) shell.getChildren()[1]).getText());
							shell.getDefaultButton().notifyListeners(SWT.Selection, new Event());
						}
					}
					if (!ended[0]) {
						display.timerExec(50, this);
					}
				}
			});
			for (ProbeFirmwareUpdate update : probe.getFirmwareUpdates()) {
				update.getUpdateAction(() -> told.add("done")).run(); //$NON-NLS-1$
			}
			ended[0] = true;
			return null;
		});
		return told;
	}

	/**
	 * Job 8: the LinkServer debugger tab of a launch configuration of a project whose part has no
	 * part support installed: the first apply writes the part's debug option defaults, the tab
	 * then shows the option groups (a choice's values and the option descriptions from the
	 * defaults) and an apply stores the values edited in it.
	 * 
	 * @return the attributes after the first apply, the boot configuration's choices and the
	 *         flash hashing option's description, then the attributes after the edits' apply
	 */
	@SuppressWarnings("unchecked")
	public static List<Object> debuggerTab(String projectName) throws Exception {
		return (List<Object>) Workbench.inWorkbench(() -> {
			TargetConfig tc = new TargetConfig(projectName);
			tc.setCore("cm33"); //$NON-NLS-1$
			tc.setVendorPackage(new ChipVendor("NXP", "LPC55S69")); //$NON-NLS-1$ //$NON-NLS-2$
			tc.save();
			ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
					.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType").newInstance(null, "tab"); //$NON-NLS-1$ //$NON-NLS-2$
			wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", projectName); //$NON-NLS-1$
			wc.setAttribute("com.crt.ctrlcenter.version", 6); //$NON-NLS-1$
			Shell shell = new Shell(Display.getCurrent());
			try {
				LinkServerEmbeddedDebuggerTab tab = new LinkServerEmbeddedDebuggerTab();
				tab.createControl(shell);
				tab.performApply(wc);
				List<Object> result = new ArrayList<>();
				result.add(new TreeMap<>(wc.getAttributes()));
				tab.initializeFrom(wc);
				// sized as the launch dialog sizes its tabs
				tab.getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
				Combo bootConfig = (Combo) control(shell, "Boot configuration"); //$NON-NLS-1$
				result.add(List.of(bootConfig.getItems()));
				Button flashHashing = (Button) control(shell, "Enable flash hashing"); //$NON-NLS-1$
				result.add(flashHashing.getToolTipText());
				flashHashing.setSelection(false);
				flashHashing.notifyListeners(SWT.Selection, new Event());
				bootConfig.select(0);
				bootConfig.notifyListeners(SWT.Selection, new Event());
				((Text) control(shell, "ISP control pins")).setText("x01x"); //$NON-NLS-1$ //$NON-NLS-2$
				((Text) control(shell, "Port")).setText("2345"); //$NON-NLS-1$ //$NON-NLS-2$
				tab.performApply(wc);
				result.add(new TreeMap<>(wc.getAttributes()));
				return result;
			} finally {
				shell.dispose();
			}
		});
	}

	/**
	 * Job 2: the services a LinkServer debug session starts in this order (probe discovery, the
	 * GDB server's message server and console, the GDB server), made by the launch's services
	 * factory: the GDB server is started with the command line built from the launch configuration
	 * and the probe, and the lines it sends to the message port land in the console by their kind.
	 * 
	 * @return the console's lines, each with its kind (from its colour)
	 */
	public static List<String> gdbServer(String binaries, int port, String program) throws Exception {
		useRedlinkServer(binaries, port);
		TargetConfig tc = new TargetConfig("blinky2"); //$NON-NLS-1$
		tc.setCore("cm33"); //$NON-NLS-1$
		tc.setVendorPackage(new ChipVendor("NXP", "LPC55S69")); //$NON-NLS-1$ //$NON-NLS-2$
		tc.setConnectScript("LPC55xx_connect.scp"); //$NON-NLS-1$
		tc.save();
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType").newInstance(null, "gdbserver"); //$NON-NLS-1$ //$NON-NLS-2$
		new LinkServerLaunchConfigHandler().setDefaults(wc);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "blinky2"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", program); //$NON-NLS-1$
		wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", "LinkServer"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.crt.ctrlcenter.serialNumber", "LinkServerNXP SemiconductorsMCU-LINK (r0FF) CMSIS-DAP V3.128ABCD1234"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.crt.ctrlcenter.currentWireType", "SWD"); //$NON-NLS-1$ //$NON-NLS-2$
		// the part's debug option defaults, as the debugger tab's first apply writes them
		new LinkServerLaunchConfig().initializeTargetSettings(tc, wc);
		GdbLaunch launch = (GdbLaunch) new LinkServerGdbLaunchDelegate().getLaunch(wc, ILaunchManager.DEBUG_MODE);
		launch.setAttribute("key.telnet.port", "4444"); //$NON-NLS-1$ //$NON-NLS-2$
		DsfSession session = launch.getSession();
		IDsfDebugServicesFactory factory = launch.getServiceFactory();
		IGDBControl control = factory.createService(IGDBControl.class, session);
		TargetDiscoveryService discovery = factory.createService(TargetDiscoveryService.class, session, launch);
		initialize(discovery);
		discovery.getTargetDiscovery(new NullProgressMonitor());
		StubMsgServerService messages = factory.createService(StubMsgServerService.class, session, launch, control,
				control.getCommandFactory(), "blinky2"); //$NON-NLS-1$
		initialize(messages);
		CRTEmuServer server = factory.createService(CRTEmuServer.class, session);
		initialize(server);
		// the GDB server's lines reach the console through the UI thread
		List<String> lines;
		long end = System.currentTimeMillis() + 10000;
		do {
			Thread.sleep(100);
			lines = consoleLines("blinky2"); //$NON-NLS-1$
		} while ((!messages.getStubOutputWrapper().getOutput().contains("monitor command completed.") || lines.size() < 3) //$NON-NLS-1$
				&& System.currentTimeMillis() < end);
		Thread.sleep(300);
		lines = consoleLines("blinky2"); //$NON-NLS-1$
		server.shutdown(new RequestMonitor(ImmediateExecutor.getInstance(), null));
		messages.shutdown(new RequestMonitor(ImmediateExecutor.getInstance(), null));
		RedlinkServerClient.getRedlinkServer(false).shutdownServer();
		return lines;
	}

	/**
	 * @return the lines of the console of that name, each with its kind (from the colour of its
	 *         stream)
	 */
	@SuppressWarnings("unchecked")
	private static List<String> consoleLines(String name) throws Exception {
		return (List<String>) Workbench.inWorkbench(() -> {
			MessageConsole console = (MessageConsole) Arrays.stream(ConsolePlugin.getDefault().getConsoleManager().getConsoles())
					.filter(c -> c.getName().equals(name)).findFirst().get();
			IDocument document = console.getDocument();
			IConsoleDocumentPartitioner partitioner = (IConsoleDocumentPartitioner) document.getDocumentPartitioner();
			ThemeManager theme = ThemeManager.getInstance();
			List<String> result = new ArrayList<>();
			for (int i = 0; i < document.getNumberOfLines(); i++) {
				IRegion line = document.getLineInformation(i);
				if (line.getLength() > 0) {
					StyleRange[] styles = partitioner.getStyleRanges(line.getOffset(), line.getLength());
					Color color = styles.length > 0 ? styles[0].foreground : null;
					String kind = color == null ? "info" //$NON-NLS-1$
							: color.equals(theme.getColor("com.ralvelor.mcuxpresso.ide.theme.debug.console.error.foreground")) ? "error" //$NON-NLS-1$ //$NON-NLS-2$
									: color.equals(theme.getColor("com.ralvelor.mcuxpresso.ide.theme.debug.console.warning.foreground")) //$NON-NLS-1$
											? "warning" //$NON-NLS-1$
											: "normal"; //$NON-NLS-1$
					result.add(kind + ": " + document.get(line.getOffset(), line.getLength())); //$NON-NLS-1$
				}
			}
			return result;
		});
	}

	private static void initialize(IDsfService service) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		IStatus[] status = new IStatus[1];
		service.getExecutor().execute(() -> service.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleCompleted() {
				status[0] = getStatus();
				done.countDown();
			}
		}));
		done.await();
		if (!status[0].isOK()) {
			throw new CoreException(status[0]);
		}
	}

	/**
	 * @return the first table under the composite, or null
	 */
	private static Table table(Composite parent) {
		for (Control child : parent.getChildren()) {
			Table found = child instanceof Table t ? t : child instanceof Composite c ? table(c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * @return the control that follows the label of that text
	 */
	private static Control control(Composite parent, String label) {
		Control[] children = parent.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof Label && label.equals(((Label) children[i]).getText()) && i + 1 < children.length) {
				return children[i + 1];
			}
			if (children[i] instanceof Composite) {
				Control found = control((Composite) children[i], label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
