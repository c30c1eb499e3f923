/*
 * Runs the SWO views' scenarios inside the workbench, each returning a list the test compares.
 * itmConsole feeds ITM packets into two port consoles and checks their text, clearing and typed
 * input. streamStatistics fills a statistics tab and reads its tree rows. openViews opens every
 * registered view. waitFor and find are shared helpers, also used by the other scenario classes;
 * waitFor must run on the display thread.
 */
package com.ralvelor.mcuxpresso.swo.ui;

import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SwitItmPacket;
import com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder;
import com.ralvelor.mcuxpresso.swo.ui.views.itm.ItmConsoleManager;
import com.ralvelor.mcuxpresso.swo.ui.views.itm.ItmStmConsole;

import static com.ralvelor.mcuxpresso.testsupport.Workbench.inWorkbench;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IBinaryParser.ISymbol;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The jobs of the SWO views, run in the workbench of the framework the tests start (the console and
 * the views need one); each returns what the test checks.
 */
public class Scenarios {

	/** Runs the event loop until done, for at most five seconds. */
	static void waitFor(BooleanSupplier done) {
		// Returns silently when the time is up or the thread is interrupted, so callers check the
		// outcome themselves.
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Sleeps 10 ms only when no event is pending, so queued UI work runs at full speed.
			if (!Display.getCurrent().readAndDispatch()) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	static void write(SwvItmModel itm, int port, String text) throws Exception {
		for (char c : text.toCharArray()) {
			// Each character becomes its own packet on the given port, with timestamp 0.
			itm.processPacket(new SwitItmPacket(SwitItmPacket.generate(c, port), 0));
		}
	}

	/**
	 * The address every symbol lookup in itmConsole reports, whatever the name.
	 */
	public static final int RX_BUFFER = 0x20000100;

	/**
	 * The consoles of ports 0 and 1 of an ITM model whose target wrote "Hello\n" to port 0 and "ok"
	 * to port 1, then port 0's text after a clear and "again", then the words written to
	 * ITM_RxBuffer after "go" is typed into port 1's console.
	 */
	public static Object itmConsole() throws Exception {
		return inWorkbench(() -> {
			// a target that takes each character at once, leaving the buffer's empty mark
			SwoUiRig.Ram ram = new SwoUiRig.Ram() {
				@Override
				public synchronized int read32(int address) {
					return address == RX_BUFFER ? 0x5AA55AA5 : super.read32(address);
				}
			};
			// Resolves any name to one 4-byte variable at RX_BUFFER, so whichever symbol the ITM
			// model asks for lands on the overridden word.
			SwvVariableFinder symbols = new SwvVariableFinder(null, null) {
				@Override
				public List<ISymbol> getSymbolsForNameFromBinary(String name) {
					return List.of(new ISymbol() {
						@Override public String getName() { return name; }
						@Override public int getType() { return ISymbol.VARIABLE; }
						@Override public IAddress getAddress() { return new Addr32(RX_BUFFER); }
						@Override public long getSize() { return 4; }
					});
				}
			};
			// Built without answers, so every other model call returns false, 0 or null.
			SwvItmModel itm = new SwvItmModel(SwoUiRig.model(ram, symbols, new java.util.HashMap<>()));
			itm.setStimulusPorts(0);
			itm.setStimulusPorts(1);
			ItmConsoleManager manager = Activator.getDefault().getItmConsoleManager();
			List<Object> out = new ArrayList<>();
			ItmStmConsole port0 = manager.getConsole(itm, 0, Display.getCurrent().getActiveShell());
			ItmStmConsole port1 = manager.getConsole(itm, 1, Display.getCurrent().getActiveShell());
			try {
				// Records whether a second request for port 0 returns the console already made.
				out.add(port0 == manager.getConsole(itm, 0, null));
				// Port 0's text is split around port 1's, so each port must keep its own stream.
				write(itm, 0, "Hel"); //$NON-NLS-1$
				write(itm, 1, "ok"); //$NON-NLS-1$
				write(itm, 0, "lo\n"); //$NON-NLS-1$
				itm.periodicUpdate();
				// Spins the event loop until both documents hold the expected text or five seconds
				// pass.
				waitFor(() -> port0.getDocument().get().equals("Hello\n") && port1.getDocument().get().equals("ok")); //$NON-NLS-1$ //$NON-NLS-2$
				out.add(port0.getDocument().get());
				out.add(port1.getDocument().get());
				port0.clearConsole();
				write(itm, 0, "again"); //$NON-NLS-1$
				itm.periodicUpdate();
				waitFor(() -> port0.getDocument().get().equals("again")); //$NON-NLS-1$
				out.add(port0.getDocument().get());
				port1.getInputStream().appendData("go"); //$NON-NLS-1$
				long end = System.currentTimeMillis() + 5000;
				// Polls without dispatching events until at least two writes are recorded or five
				// seconds pass.
				while (ram.writes.size() < 2 && System.currentTimeMillis() < end) {
					Thread.sleep(10);
				}
				List<String> writes = new ArrayList<>();
				for (int[] w : ram.writes) {
					// Unpadded hex, as address=value; a word at 0x20000100 shows as 20000100.
					writes.add(Integer.toHexString(w[0]) + "=" + Integer.toHexString(w[1])); //$NON-NLS-1$
				}
				out.add(writes);
			} finally {
				// Closed in finally, so a failed check leaves no console behind.
				manager.closeConsole(port0);
				manager.closeConsole(port1);
			}
			return out;
		});
	}

	/**
	 * The statistics tab of the SWV config view over a stream statistics model fed five ITM
	 * characters (two bytes each) and three bad bytes: the rows of its first group, as
	 * "name=total".
	 */
	public static Object streamStatistics() throws Exception {
		return inWorkbench(() -> {
			java.util.Map<Class<?>, Object> consumers = new java.util.HashMap<>();
			// The model starts with no consumers; the stats model is registered just after, under
			// its own class.
			com.ralvelor.mcuxpresso.swo.core.model.stats.SwvStreamStatsModel stats = new com.ralvelor.mcuxpresso.swo.core.model.stats.SwvStreamStatsModel(
					SwoUiRig.model(new SwoUiRig.Ram(), null, consumers));
			consumers.put(stats.getClass(), stats);
			// Five characters on port 0, each its own packet.
			for (char c : "hello".toCharArray()) { //$NON-NLS-1$
				stats.addPacket(new SwitItmPacket(SwitItmPacket.generate(c, 0), 0));
			}
			stats.addBadBytes(3);
			// The tab needs a parent, and this shell is disposed in finally.
			org.eclipse.swt.widgets.Shell shell = new org.eclipse.swt.widgets.Shell(Display.getCurrent());
			try {
				org.eclipse.swt.custom.CTabFolder folder = new org.eclipse.swt.custom.CTabFolder(shell, org.eclipse.swt.SWT.NONE);
				com.ralvelor.mcuxpresso.swo.ui.views.common.AnalysisStatsTab tab = new com.ralvelor.mcuxpresso.swo.ui.views.common.AnalysisStatsTab(
						folder, org.eclipse.swt.SWT.NONE, 0, true, false);
				tab.setDataModel(stats);
				tab.updateDisplay();
				org.eclipse.swt.widgets.Tree tree = find(tab.getControl(), org.eclipse.swt.widgets.Tree.class);
				// Waits for the first rows to appear, for up to five seconds.
				waitFor(() -> tree.getItemCount() > 0);
				List<String> rows = new ArrayList<>();
				org.eclipse.swt.widgets.TreeItem group = tree.getItem(0);
				// Expanded before reading its children.
				group.setExpanded(true);
				rows.add(group.getText(0));
				for (org.eclipse.swt.widgets.TreeItem item : group.getItems()) {
					rows.add(item.getText(0) + "=" + item.getText(1)); //$NON-NLS-1$
				}
				return rows;
			} finally {
				shell.dispose();
			}
		});
	}

	/** @return the first control of the type in the control's tree */
	static <T> T find(org.eclipse.swt.widgets.Control control, Class<T> type) {
		// Checks the control before its children, in preorder; returns null when nothing matches.
		if (type.isInstance(control)) {
			return type.cast(control);
		}
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (org.eclipse.swt.widgets.Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Opens each view that the plugin.xml of this plug-in and of the instruction trace plug-in
	 * register in the workbench's page.
	 *
	 * @return per view id the class of the opened part, or the error that stopped it
	 */
	public static Object openViews() throws Exception {
		return inWorkbench(() -> {
			List<String> out = new ArrayList<>();
			org.eclipse.ui.IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			for (org.eclipse.ui.views.IViewDescriptor view : PlatformUI.getWorkbench().getViewRegistry().getViews()) {
				// Only views whose ids start with this plug-in's id or the instruction trace
				// plug-in's prefix.
				if (view.getId().startsWith(Activator.PLUGIN_ID) || view.getId().startsWith("com.ralvelor.mcuxpresso.trace.ui")) { //$NON-NLS-1$
					try {
						org.eclipse.ui.IViewPart part = page.showView(view.getId());
						out.add(view.getId() + "=" + part.getClass().getSimpleName()); //$NON-NLS-1$
					} catch (Exception e) {
						out.add(view.getId() + "=" + e); //$NON-NLS-1$
					}
				}
			}
			// Sorted, so the result does not depend on the registry's order.
			java.util.Collections.sort(out);
			return out;
		});
	}
}
