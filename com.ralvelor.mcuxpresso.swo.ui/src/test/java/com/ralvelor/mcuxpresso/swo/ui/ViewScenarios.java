/*
 * Drives the SWO trace views in a running workbench and returns what they show as plain values:
 * table and tree rows, plot samples, register writes, dialog results. Each public scenario builds
 * a HandlerScenarios.Target, attaches a model with t.add, opens the matching view, feeds the model
 * ITM packets or queued data points, waits for the UI to catch up, then reads the widgets. The
 * static helpers are shared by the scenarios: feed, rows, labels, tick, checkTable, launch and
 * disassembly. Every scenario that opens a view hides it and shuts down the service's PC view
 * linker in a finally block, so nothing stays open after a failure.
 */
package com.ralvelor.mcuxpresso.swo.ui;

import com.ralvelor.mcuxpresso.testsupport.Workbench;

import com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtExceptionTraceItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacketFactory;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;
import com.ralvelor.mcuxpresso.trace.ui.views.EtbServiceView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The SWO views linked to a stand-in trace service (HandlerScenarios.Target) show what the bytes
 * fed to their models say.
 */
public class ViewScenarios {

	/** Decodes the stream and hands each packet to the consumer */
	static void feed(HandlerScenarios.Target t, ISwvPacketConsumer consumer, byte[]... packets) throws Exception {
		// The packets are joined into one buffer first, so the decoder reads them as a single
		// continuous stream rather than as separate arrays.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		for (byte[] p : packets) {
			stream.write(p);
		}
		byte[] bytes = stream.toByteArray();
		// The cursor moves by each decoded packet's own length, so every step starts at the next
		// packet header. A stream of two 2-byte packets decodes at offsets 0 and 2.
		for (int at = 0; at < bytes.length;) {
			ItmPacket packet = ItmPacketFactory.decodeNextPacket(bytes, at, null);
			consumer.processPacket(packet);
			at += packet.getLength();
		}
	}

	/**
	 * @return the rows of every table and tree in the view's window (where it is the only view
	 *         open), as "cell|cell|..."
	 */
	static List<String> rows(EtbServiceView view) {
		List<String> out = new ArrayList<>();
		// The search starts at the view's shell, not its own composite, so it finds every table
		// and tree in the window. That is why it needs the view to be the only one open.
		rows(view.getSite().getShell(), out);
		return out;
	}

	/**
	 * Walks the widget tree depth-first in child order, so rows come out grouped per table or
	 * tree, in layout order. Each row joins its cells with "|". A three-column row reads "a|b|c".
	 */
	private static void rows(Control control, List<String> out) {
		if (control instanceof Table table) {
			for (TableItem item : table.getItems()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < table.getColumnCount(); i++) {
					// No separator goes before the first cell. A table without columns has a
					// column count of 0, so each of its items gives an empty string.
					row.append(i == 0 ? "" : "|").append(item.getText(i)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				out.add(row.toString());
			}
		} else if (control instanceof Tree tree) {
			// Only top-level tree items are read; child items are not visited.
			for (TreeItem item : tree.getItems()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < tree.getColumnCount(); i++) {
					row.append(i == 0 ? "" : "|").append(item.getText(i)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				out.add(row.toString());
			}
		} else if (control instanceof Composite composite) {
			// Composites are searched recursively. Tables and trees are not searched further
			// because they are the leaves collected above.
			for (Control child : composite.getChildren()) {
				rows(child, out);
			}
		}
	}

	/**
	 * The interrupts view after SysTick (15) ran twice: the rows of its tables.
	 */
	public static Object interrupts() throws Exception {
		return Workbench.inWorkbench(() -> {
			HandlerScenarios.Target t = new HandlerScenarios.Target();
			// The model is attached to the target before the view opens, so the view finds it when
			// it links to the service.
			SwvInterruptModel interrupts = t.add(new SwvInterruptModel(t.model));
			EtbServiceView interruptView = t.open("com.ralvelor.mcuxpresso.swo.ui.views.interruptview"); //$NON-NLS-1$
			try {
				// Two ENTRY/EXIT pairs for exception 15 make SysTick run twice. feed hands them to
				// the model in stream order.
				feed(t, interrupts, DwtExceptionTraceItmPacket.generate(ExceptionPacketType.ENTRY, 15), DwtExceptionTraceItmPacket.generate(ExceptionPacketType.EXIT, 15),
						DwtExceptionTraceItmPacket.generate(ExceptionPacketType.ENTRY, 15), DwtExceptionTraceItmPacket.generate(ExceptionPacketType.EXIT, 15));
				// The view refreshes asynchronously. Waiting until more than one row exists keeps
				// the read from seeing a half-filled table.
				Scenarios.waitFor(() -> rows(interruptView).size() > 1);
				List<Object> out = new ArrayList<>();
				out.add(rows(interruptView));
				return out;
			} finally {
				// Hiding the view before the linker shuts down stops the view from outliving the
				// scenario, even when the feed or the wait throws.
				interruptView.getSite().getPage().hideView((org.eclipse.ui.IViewPart) interruptView);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}

	/**
	 * A target running the blinky image of the project blinky (built as Debug/blinky.axf, its vector
	 * table flashed at 0x1A000000) that took SysTick (15) and UART0 (16): the names of their statistics, with
	 * the globals found from the program's binary as the SWO model finds them.
	 */
	public static Object interruptNames() throws Exception {
		return Workbench.inWorkbench(() -> {
			// The project, its Debug folder and the binary are created only when missing, so
			// running the scenario again reuses the same workspace resources.
			org.eclipse.core.resources.IProject project = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject("blinky"); //$NON-NLS-1$
			if (!project.exists()) {
				project.create(null);
			}
			project.open(null);
			org.eclipse.core.resources.IFolder debug = project.getFolder("Debug"); //$NON-NLS-1$
			if (!debug.exists()) {
				debug.create(true, true, null);
			}
			org.eclipse.core.resources.IFile axf = debug.getFile("blinky.axf"); //$NON-NLS-1$
			if (!axf.exists()) {
				// The program binary is copied from the class path onto the workspace file the
				// launch below points at (Debug/blinky.axf).
				axf.create(ViewScenarios.class.getResourceAsStream("/blinky/blinky.axf"), true, null); //$NON-NLS-1$
			}
			HandlerScenarios.Target t = new HandlerScenarios.Target();
			// Each array index matches an exception number, so the 17 words cover exceptions 0 to
			// 16. Entries 15 and 16 hold the handler addresses for the two exceptions fed below,
			// and the other handler slots stay zero.
			int[] vectors = { 0x20001000, 0x1A000101, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x1A000107, 0x1A000121 };
			// The words are written at the flashed vector table's base address, so any read of the
			// table through the target's memory finds the two handler addresses.
			t.ram.writeWords(0x1A000000, vectors.length, vectors);
			// Answers are keyed by the service method's name. The variable finder is built over
			// the binary that the fake launch resolves from the project and program attributes.
			t.answers.put("getVariableFinder", new com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder( //$NON-NLS-1$
					t.service.getBinary(new org.eclipse.cdt.dsf.gdb.launching.GdbLaunch(launch(project.getName(), "Debug/blinky.axf"), "debug", null)), project)); //$NON-NLS-1$ //$NON-NLS-2$
			// The disassembly parser reads the same binary's location, so handler addresses can be
			// matched with function names.
			t.answers.put("getDisassemblyParser", new com.ralvelor.mcuxpresso.swo.core.parsers.DisassemblyParser(axf.getLocation())); //$NON-NLS-1$
			SwvInterruptModel interrupts = t.add(new SwvInterruptModel(t.model));
			try {
				// One ENTRY/EXIT pair each for exceptions 15 and 16 creates statistics for both
				// IDs, which the return line then reads by ID.
				feed(t, interrupts, DwtExceptionTraceItmPacket.generate(ExceptionPacketType.ENTRY, 15), DwtExceptionTraceItmPacket.generate(ExceptionPacketType.EXIT, 15),
						DwtExceptionTraceItmPacket.generate(ExceptionPacketType.ENTRY, 16), DwtExceptionTraceItmPacket.generate(ExceptionPacketType.EXIT, 16));
				// No wait is needed: feed runs synchronously on this thread, so both statistics
				// exist by the time their names are read.
				return List.of(interrupts.getInterruptStatsForId(15).getName(), interrupts.getInterruptStatsForId(16).getName());
			} finally {
				t.service.getPcViewLinker().shutdown();
			}
		});
	}

	/** @return a launch configuration of the project's program */
	static org.eclipse.debug.core.ILaunchConfiguration launch(String project, String program) {
		// Only the two CDT attributes are defined. Any other key falls back to the caller's
		// default.
		java.util.Map<String, String> attributes = java.util.Map.of("org.eclipse.cdt.launch.PROJECT_ATTR", project, "org.eclipse.cdt.launch.PROGRAM_NAME", program); //$NON-NLS-1$ //$NON-NLS-2$
		// A dynamic proxy implements the whole interface with one handler. getAttribute(key,
		// default) answers from the map, and every other method returns null. For example,
		// getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "") gives the program path that was
		// passed in.
		return (org.eclipse.debug.core.ILaunchConfiguration) java.lang.reflect.Proxy.newProxyInstance(ViewScenarios.class.getClassLoader(),
				new Class<?>[] { org.eclipse.debug.core.ILaunchConfiguration.class },
				(proxy, method, args) -> method.getName().equals("getAttribute") ? attributes.getOrDefault(args[0], (String) args[1]) : null); //$NON-NLS-1$
	}

	/** Adds the texts of the labels that give a min, average and max */
	static void labels(Control control, List<String> out) {
		// A label is matched by its text starting with "min ". A matching label is added and its
		// search ends there.
		if (control instanceof org.eclipse.swt.widgets.Label label && label.getText().startsWith("min ")) { //$NON-NLS-1$
			out.add(label.getText());
		} else if (control instanceof Composite composite) {
			for (Control child : composite.getChildren()) {
				labels(child, out);
			}
		}
	}

	/** Ticks the row of the check box table as a click on its box does */
	static void tick(Table table, int row) {
		// Row indices count from 0, so row 1 is the second row.
		TableItem item = table.getItem(row);
		// Calling setChecked alone sends no event in SWT. The Selection event with detail CHECK
		// sent after it makes the table's listeners react as they would to a user's click on the
		// box.
		item.setChecked(true);
		org.eclipse.swt.widgets.Event click = new org.eclipse.swt.widgets.Event();
		click.item = item;
		click.detail = org.eclipse.swt.SWT.CHECK;
		table.notifyListeners(org.eclipse.swt.SWT.Selection, click);
	}

	/** @return the first table with check boxes in the control's tree */
	static Table checkTable(Control control) {
		// The CHECK style bit picks out check-box tables, so plain tables earlier in the window
		// are skipped.
		if (control instanceof Table table && (table.getStyle() & org.eclipse.swt.SWT.CHECK) != 0) {
			return table;
		}
		// The search is depth-first in child order and returns the first match. It returns null
		// when no check-box table exists.
		if (control instanceof Composite composite) {
			for (Control child : composite.getChildren()) {
				Table found = checkTable(child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The performance counters view of the LPC1788 (runtime trace) whose LSU row is ticked, then
	 * fed two LSU overflows and one CPI overflow: the model's calls that program the DWT, then the
	 * rows of its table.
	 */
	public static Object counters() throws Exception {
		return Workbench.inWorkbench(() -> {
			// The target is built with the LPC1788 setup from TraceScenarios. runtime is set and
			// isTraceConfigured answers true before the model is added, so the view starts out in
			// runtime-trace mode.
			HandlerScenarios.Target t = new HandlerScenarios.Target(TraceScenarios::lpc1788);
			t.service.runtime = true;
			t.answers.put("isTraceConfigured", true); //$NON-NLS-1$
			com.ralvelor.mcuxpresso.swo.core.model.counters.SwvPerformanceCounters counters = t
					.add(new com.ralvelor.mcuxpresso.swo.core.model.counters.SwvPerformanceCounters(t.model));
			EtbServiceView view = t.open("com.ralvelor.mcuxpresso.swo.ui.views.performancecounterview"); //$NON-NLS-1$
			try {
				// Ticking row 1 (LSU) should make the model program the DWT. The enableComponent
				// calls are captured right after, before any packet arrives.
				tick(checkTable(view.getSite().getShell()), 1);
				List<Object> out = new ArrayList<>();
				out.add(HandlerScenarios.calls(t.calls, "enableComponent")); //$NON-NLS-1$
				// The same single-event set is used for both LSU packets. The CPI packet between
				// them carries a different overflow event.
				java.util.EnumSet<com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent> lsu = java.util.EnumSet
						.of(com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent.LSU);
				feed(t, counters, com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtCounterEventItmPacket.generate(lsu),
						com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtCounterEventItmPacket
								.generate(java.util.EnumSet.of(com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent.CPI)),
						com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtCounterEventItmPacket.generate(lsu));
				// The wait ends once row 1, the ticked LSU row, shows 512: two overflows of an
				// 8-bit counter at 256 counts each.
				Scenarios.waitFor(() -> rows(view).get(1).contains("512")); //$NON-NLS-1$
				out.add(rows(view));
				return out;
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}

	/**
	 * The data watch view of the LPC1788 (runtime trace) with the word at 0x20000010 ticked, then
	 * fed its values 10, 20 and 30, 20 ms apart: the writes to DWT comparator 0 (address, mask,
	 * function), the rows of the view's tables, then the samples of the variable's plot.
	 */
	public static Object dataWatch() throws Exception {
		return Workbench.inWorkbench(() -> {
			HandlerScenarios.Target t = new HandlerScenarios.Target(TraceScenarios::lpc1788);
			t.service.runtime = true;
			org.eclipse.core.resources.IProject project = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject("dwt"); //$NON-NLS-1$
			if (!project.exists()) {
				project.create(null);
			}
			project.open(null);
			// Project preferences and the tick rate are answered before the model is created. The
			// 0.096 ticks per ns is the same rate the timestamps below use.
			t.answers.put("getProjectPrefs", new com.ralvelor.mcuxpresso.swo.core.preferences.SwvProjectPreferences(project)); //$NON-NLS-1$
			t.answers.put("getTicksPerNs", 0.096); //$NON-NLS-1$
			com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel dwt = t.add(new com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel(t.model));
			String word = "0x20000010"; //$NON-NLS-1$
			// The expression is added to the model before the view opens, so the view lists it as
			// row 0 of its check-box table.
			dwt.addExpression(new com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem(word, null, t.model));
			EtbServiceView view = t.open(com.ralvelor.mcuxpresso.swo.ui.views.data.DataView.ID);
			try {
				// Writes made while the view opened are cleared, so the list holds only what
				// ticking the expression writes.
				t.ram.writes.clear();
				tick(checkTable(view.getSite().getShell()), 0);
				List<Object> out = new ArrayList<>();
				List<String> writes = new ArrayList<>();
				for (int[] w : t.ram.writes) {
					// Only addresses from DWT+0x20 up to, but not including, DWT+0x30 are kept.
					// That window covers comparator 0's address, mask and function registers. Each
					// write is formatted as an 8-digit hex address, "=", and the hex value.
					if (w[0] >= TraceScenarios.DWT + 0x20 && w[0] < TraceScenarios.DWT + 0x30) {
						writes.add(String.format("%08X=%X", w[0], w[1])); //$NON-NLS-1$
					}
				}
				out.add(writes);
				for (int i = 1; i <= 3; i++) {
					// Packets are built and handed to processPacket directly, rather than through
					// feed, so each one can carry a timestamp. The values are 10, 20 and 30.
					com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataValueItmPacket value = new com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataValueItmPacket(
							com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataValueItmPacket.generate(0, true, 2, 10 * i), 0);
					// At 0.096 ticks per ns, i × 1,920,000 ticks is i × 20,000,000 ns. The three
					// values therefore land at 20, 40 and 60 ms.
					value.setAssociatedTimestamp(new com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp(i * 1_920_000L, 0.096));
					dwt.processPacket(value);
				}
				// periodicUpdate moves the model's queued points toward the view. The wait needs
				// both an empty data queue and more than three rows, so the read sees every value.
				dwt.periodicUpdate();
				Scenarios.waitFor(() -> dwt.getData().getDataQueue().isEmpty() && rows(view).size() > 3);
				out.add(rows(view));
				com.ralvelor.mcuxpresso.swo.ui.views.data.SWODataNebulaGraphWidget plot = Scenarios.find(view.getSite().getShell(),
						com.ralvelor.mcuxpresso.swo.ui.views.data.SWODataNebulaGraphWidget.class);
				List<String> samples = new ArrayList<>();
				for (com.ralvelor.mcuxpresso.swo.core.model.data.DwtType type : com.ralvelor.mcuxpresso.swo.core.model.data.DwtType.values()) {
					// Plot traces are named after the expression, " - ", and the DWT type's short
					// name. Types without a trace give null, and the loop guard skips them.
					com.ralvelor.mcuxpresso.swo.ui.views.data.SWODataNebulaGraphWidget.NebulaTracesContainer trace = plot.getTrace(word + " - " + type.getShortName()); //$NON-NLS-1$
					for (int i = 0; trace != null && i < trace.getProvider().getSize(); i++) {
						// Each sample is written as "y@x", its value followed by its time.
						samples.add(trace.getProvider().getSample(i).getYValue() + "@" + trace.getProvider().getSample(i).getXValue()); //$NON-NLS-1$
					}
				}
				out.add(samples);
				return out;
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}

	/** Answers the target's disassembly as objdump lists it: main at 0x100, idle at 0x108 */
	static void disassembly(HandlerScenarios.Target t) throws Exception {
		// The listing goes to a temporary file that is deleted when the JVM exits.
		java.io.File listing = java.io.File.createTempFile("profile", ".dis"); //$NON-NLS-1$ //$NON-NLS-2$
		listing.deleteOnExit();
		// Two function blocks in objdump form, separated by a blank line. main covers 0x100 to
		// 0x104 and idle covers 0x108 to 0x10a, so a PC of 0x102 or 0x104 falls in main and 0x108
		// in idle.
		java.nio.file.Files.writeString(listing.toPath(), String.join("\n", "00000100 <main>:", //$NON-NLS-1$ //$NON-NLS-2$
				"     100:\t2000      \tmovs\tr0, #0", "     102:\t3001      \tadds\tr0, #1", "     104:\te7fd      \tb.n\t102 <main+0x2>", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"00000108 <idle>:", "     108:\tbf30      \twfi", "     10a:\te7fd      \tb.n\t108 <idle>", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The parser is answered under getDisassemblyParser, as interruptNames does with a binary
		// instead of a listing.
		t.answers.put("getDisassemblyParser", new com.ralvelor.mcuxpresso.swo.core.parsers.DisassemblyParser(listing)); //$NON-NLS-1$
	}

	/**
	 * The profile view of a target of that disassembly fed PC samples 0x102, 0x104, 0x108 and one sleep: the rows of its tables.
	 */
	public static Object profile() throws Exception {
		return Workbench.inWorkbench(() -> {
			HandlerScenarios.Target t = new HandlerScenarios.Target();
			disassembly(t);
			com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel profile = t
					.add(new com.ralvelor.mcuxpresso.swo.core.model.profile.SwvProfileModel(t.model));
			EtbServiceView view = t.open("com.ralvelor.mcuxpresso.swo.ui.views.ProfileView"); //$NON-NLS-1$
			try {
				// The four PC samples run through feed as one stream. The last one, generated from
				// 0, is the sleep sample.
				feed(t, profile, com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket.generate(0x102),
						com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket.generate(0x104),
						com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket.generate(0x108),
						com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket.generate(0));
				// periodicUpdate is called once after the feed. The wait for at least six rows
				// then allows for the view updating asynchronously.
				profile.periodicUpdate();
				Scenarios.waitFor(() -> rows(view).size() >= 6);
				return rows(view);
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}

	/** A probe that measures the target's power, its only source (listed as the probe lists it) */
	static class PowerProbe extends SwoUiRig.Service implements com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService {
		PowerProbe(SwoUiRig.Ram ram, com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel model) {
			super(ram, model);
		}

		/**
		 * One source line ending in "OK": source 0, in watts, with multiplier and divisor 1.
		 */
		@Override public String getSources() { return "id=0,unit=W,unitmul=1,unitdiv=1,x=0,desc=Target power\nOK"; } //$NON-NLS-1$
		@Override public void addSource(int enableMask, int channel) { }
		@Override public void removeSource(int enableMask) { }
		/**
		 * Source 0 is always reported active, on channel 0.
		 */
		@Override public java.util.Map<Integer, Integer> getActiveSources() { return java.util.Map.of(0, 0); }
		@Override public java.util.Map<String, java.util.Map<Integer, Long>> getTriggerList() { return java.util.Map.of(); }
		@Override public boolean setTrigger(long triggerId) { return false; }
		@Override public boolean clearTrigger(long triggerId) { return false; }
		@Override public List<Long> getActiveTriggers() { return List.of(); }
		@Override public boolean requiresCircuitConversion() { return false; }
		@Override public boolean isFullyActive() { return true; }
		@Override public void setDataWriter(Object dataWriter) { }
		@Override public Object getDataWriter() { return null; }
	}

	/**
	 * The energy measurement view of a probe whose samples are converted through the measuring
	 * circuit, with the LinkServer folder: the circuits its configuration offers.
	 */
	public static Object circuits(String linkServer) throws Exception {
		return Workbench.inWorkbench(() -> {
			// The LinkServer folder property is set before the view opens. It is cleared in
			// finally, so later scenarios never see it.
			System.setProperty(com.crt.utils.general.Utils.LINKSERVER_BINARIES_PROPERTY, linkServer);
			// Only requiresCircuitConversion is overridden, so this probe behaves like PowerProbe
			// apart from needing circuit conversion.
			HandlerScenarios.Target t = new HandlerScenarios.Target((ram, model) -> new PowerProbe(ram, model) {
				@Override
				public boolean requiresCircuitConversion() {
					return true;
				}
			});
			// A raw data file is answered under getSavedRawDataFile so the power model has a file
			// to work with. The file is deleted when the JVM exits.
			java.io.File raw = java.io.File.createTempFile("power", ".bin"); //$NON-NLS-1$ //$NON-NLS-2$
			raw.deleteOnExit();
			t.answers.put("getSavedRawDataFile", raw); //$NON-NLS-1$
			t.add(new com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel(t.model));
			EtbServiceView view = t.open(com.ralvelor.mcuxpresso.swo.ui.views.power.PowerView.ID);
			try {
				// measuringCircuit is a private field of the config tab, so it is opened through
				// reflection and its combo's items are read as the offered circuits.
				java.lang.reflect.Field circuits = com.ralvelor.mcuxpresso.swo.ui.views.power.PowerConfigTab.class.getDeclaredField("measuringCircuit"); //$NON-NLS-1$
				circuits.setAccessible(true);
				return List.of(((org.eclipse.swt.widgets.Combo) circuits.get(Scenarios.find(view.getSite().getShell(),
						com.ralvelor.mcuxpresso.swo.ui.views.power.PowerViewContainer.class).getConfigTab())).getItems());
			} finally {
				System.clearProperty(com.crt.utils.general.Utils.LINKSERVER_BINARIES_PROPERTY);
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}

	/**
	 * The power profile view of a target of that disassembly, whose power samples (1, 2, 4, 8 and
	 * 16 at 0, 10, 20, 30 and 40 us) are matched with PC samples 0x102, 0x104 and 0x108 at 10, 20
	 * and 30 us: the rows of its tables.
	 */
	public static Object powerProfile() throws Exception {
		return Workbench.inWorkbench(() -> {
			// PowerProbe::new fits the target's service factory, so the service is a power probe
			// over the target's RAM and model.
			HandlerScenarios.Target t = new HandlerScenarios.Target(PowerProbe::new);
			disassembly(t);
			com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel power = t
					.add(new com.ralvelor.mcuxpresso.swo.core.model.power.profile.SwvPowerProfileModel(t.model));
			EtbServiceView view = t.open("com.ralvelor.mcuxpresso.swo.ui.views.PowerProfileView"); //$NON-NLS-1$
			// start comes before any sample is added, and stop runs in finally, even when the
			// waits time out.
			power.start();
			try {
				for (int i = 0; i < 5; i++) {
					// The loop for i from 0 to 4 gives times 10 × i = 0, 10, 20, 30 and 40 and
					// values 1 << i = 1, 2, 4, 8 and 16.
					power.addPowerSamples(new com.ralvelor.mcuxpresso.swo.core.model.power.PowerSample(10 * i, 1 << i, 0));
				}
				int[] pcs = { 0x102, 0x104, 0x108 };
				for (int i = 0; i < pcs.length; i++) {
					// Each PC packet is decoded alone and timestamped at 10, 20 and 30, inside the
					// span of the power samples, before it reaches the model.
					ItmPacket packet = ItmPacketFactory.decodeNextPacket(com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket.generate(pcs[i]), 0, null);
					packet.setPacketTimestamp(10 * (i + 1), 0);
					power.processPacket(packet);
				}
				// One reference is counted per PC packet. periodicUpdate runs only once all three
				// are in, so no packet is missed when the rows are built.
				Scenarios.waitFor(() -> power.getReferenceCount() == 3);
				power.periodicUpdate();
				Scenarios.waitFor(() -> rows(view).size() >= 4);
				return rows(view);
			} finally {
				power.stop();
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}

	/**
	 * The energy measurement view of a probe measuring the target's power, linked while the probe's
	 * raw data file holds 4096 samples of its source 0 (1, 2, 3, 4 W repeated, 1 us apart) that
	 * the data writer wrote, then played: per trace of the plot its name, number of samples, then its first five and
	 * last samples (value@time in ns); then the status line's summary of the samples shown.
	 */
	public static Object power() throws Exception {
		return Workbench.inWorkbench(() -> {
			HandlerScenarios.Target t = new HandlerScenarios.Target(PowerProbe::new);
			java.io.File raw = java.io.File.createTempFile("power", ".bin"); //$NON-NLS-1$ //$NON-NLS-2$
			raw.deleteOnExit();
			t.answers.put("getSavedRawDataFile", raw); //$NON-NLS-1$
			t.add(new com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel(t.model));
			com.ralvelor.mcuxpresso.swo.core.model.power.DataWriter writer = new com.ralvelor.mcuxpresso.swo.core.model.power.DataWriter(t.model);
			for (int i = 0; i < 4096; i++) {
				// Sample i has time 1000 × i and value 1 + i % 4. This gives 4096 samples 1 µs
				// apart, cycling through 1, 2, 3 and 4.
				writer.register(1000.0 * i, 1 + i % 4);
			}
			// The source ID is set to 0 and the writer disposed before its data size is read and
			// answered under getActualDataSize.
			writer.resetSourceID(0);
			writer.dispose();
			t.answers.put("getActualDataSize", writer.getActualDataSize()); //$NON-NLS-1$
			EtbServiceView view = t.open(com.ralvelor.mcuxpresso.swo.ui.views.power.PowerView.ID);
			com.ralvelor.mcuxpresso.swo.ui.views.power.PowerViewContainer container = Scenarios.find(view.getSite().getShell(),
					com.ralvelor.mcuxpresso.swo.ui.views.power.PowerViewContainer.class);
			// toolBarManager is a private field of the container's base class, so it is read
			// through reflection to reach the Play action.
			java.lang.reflect.Field toolbar = com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewContainer.class.getDeclaredField("toolBarManager"); //$NON-NLS-1$
			toolbar.setAccessible(true);
			// The model is looked up by class in t.consumers, the same instance t.add registered
			// above.
			com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel power = (com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel) t.consumers
					.get(com.ralvelor.mcuxpresso.swo.core.model.power.SwvPowerModel.class);
			try {
				// Play, as the view's button runs it: the data reader reads the file into the model
				((com.ralvelor.mcuxpresso.core.debug.ui.RuntimeToolbarManager) toolbar.get(container)).getPlayAction().run();
				java.util.function.Supplier<List<String>> traces = () -> {
					List<String> rows = new ArrayList<>();
					for (org.eclipse.nebula.visualization.xygraph.figures.Trace trace : Scenarios.find(container,
							com.ralvelor.mcuxpresso.swo.ui.views.power.PowerGraphWidget.class).getXYGraph().getPlotArea().getTraceList()) {
						int size = trace.getDataProvider().getSize();
						StringBuilder row = new StringBuilder(trace.getName() + "|" + size); //$NON-NLS-1$
						// Indices 0 to 4 and size − 1 are printed. With 4096 samples that is 0 to
						// 4 and 4095. With three samples, index 2 prints twice. With none, size −
						// 1 is −1 and the range check skips it.
						for (int i : new int[] { 0, 1, 2, 3, 4, size - 1 }) {
							if (i >= 0 && i < size) {
								row.append("|").append(trace.getDataProvider().getSample(i).getYValue()).append("@").append(trace.getDataProvider().getSample(i).getXValue()); //$NON-NLS-1$ //$NON-NLS-2$
							}
						}
						rows.add(row.toString());
					}
					return rows;
				};
				// the model's periodic updates until the plot takes no more samples from the file
				long end = System.currentTimeMillis() + 5000;
				// The loop ends after 5 seconds, or once a fresh read of the traces equals the
				// read taken before the last update, that read is not empty, and the model has no
				// data left. In other words, an update added nothing and nothing is pending.
				for (List<String> last = null; System.currentTimeMillis() < end && !(traces.get().equals(last) && !last.isEmpty() && power.getData().isEmpty());) {
					last = traces.get();
					power.periodicUpdate();
					Thread.sleep(100);
					// readAndDispatch runs queued UI work on this thread until none is left, so
					// the plot's updates happen before the next comparison.
					while (view.getSite().getShell().getDisplay().readAndDispatch()) {
						// runs the view's updates
					}
				}
				// the status line's summary of the samples shown (once the graph has taken them in)
				List<String> summary = new ArrayList<>();
				// The status labels are filled only after the graph has taken the samples in, so
				// the UI is pumped and polled every 50 ms until a "min " label appears or 5
				// seconds pass.
				for (long until = System.currentTimeMillis() + 5000; summary.isEmpty() && System.currentTimeMillis() < until;) {
					while (view.getSite().getShell().getDisplay().readAndDispatch()) {
						// runs the graph's updates
					}
					labels(container, summary);
					Thread.sleep(50);
				}
				// The trace rows are read once more after the status line settles. The summary
				// labels follow them in the result.
				List<Object> out = new ArrayList<>(traces.get());
				out.addAll(summary);
				return out;
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}

	/**
	 * The data watch's add dialog over the globals alpha and beta: beta ticked, the list sorted
	 * again by its name column, then Finish: the expressions the dialog gives.
	 */
	public static Object addDialogAfterSort() throws Exception {
		return Workbench.inWorkbench(() -> {
			List<com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable> globals = new ArrayList<>();
			for (String name : new String[] { "alpha", "beta" }) { //$NON-NLS-1$ //$NON-NLS-2$
				// Each global wraps a CDT variable that answers only a name and a null type, with
				// a size of 4.
				globals.add(new com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable(new org.eclipse.cdt.core.dom.ast.IVariable() {
					@Override public String getName() { return name; }
					@Override public org.eclipse.cdt.core.dom.ast.IType getType() { return null; }
				}, null, 4));
			}
			com.ralvelor.mcuxpresso.swo.ui.views.data.expression.SwvExpTraceAddDialog dialog = new com.ralvelor.mcuxpresso.swo.ui.views.data.expression.SwvExpTraceAddDialog(
					org.eclipse.swt.widgets.Display.getCurrent().getActiveShell(), "Add", null, null, 0, globals.toArray(new com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable[0])); //$NON-NLS-1$
			// With blocking turned off, open returns at once, so the dialog can be driven from
			// this thread.
			dialog.setBlockOnOpen(false);
			dialog.open();
			Tree tree = Scenarios.find(dialog.getShell(), Tree.class);
			// Item 1 is beta, because the globals are passed in the order alpha, beta.
			TreeItem beta = tree.getItem(1);
			beta.setChecked(true);
			org.eclipse.swt.widgets.Event click = new org.eclipse.swt.widgets.Event();
			click.item = beta;
			click.detail = org.eclipse.swt.SWT.CHECK;
			tree.notifyListeners(org.eclipse.swt.SWT.Selection, click);
			// A Selection event on column 0 re-sorts the list by name after beta is ticked. The
			// result shows whether the tick follows beta through the sort.
			tree.getColumn(0).notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
			// getButton is protected in Dialog, so it is called through reflection to press
			// Finish.
			java.lang.reflect.Method button = org.eclipse.jface.dialogs.Dialog.class.getDeclaredMethod("getButton", int.class); //$NON-NLS-1$
			button.setAccessible(true);
			((org.eclipse.swt.widgets.Button) button.invoke(dialog, org.eclipse.jface.dialogs.IDialogConstants.FINISH_ID)).notifyListeners(org.eclipse.swt.SWT.Selection,
					new org.eclipse.swt.widgets.Event());
			return List.of(dialog.getResult());
		});
	}

	/**
	 * The data watch view whose model queued 1001 writes of a word, one more than a display
	 * update plots: the samples of the word's plot after two updates.
	 */
	public static Object dataPlotOfABusyUpdate() throws Exception {
		return Workbench.inWorkbench(() -> {
			HandlerScenarios.Target t = new HandlerScenarios.Target();
			org.eclipse.core.resources.IProject project = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject("busy"); //$NON-NLS-1$
			if (!project.exists()) {
				project.create(null);
			}
			project.open(null);
			t.answers.put("getProjectPrefs", new com.ralvelor.mcuxpresso.swo.core.preferences.SwvProjectPreferences(project)); //$NON-NLS-1$
			com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel dwt = t.add(new com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel(t.model));
			EtbServiceView view = t.open(com.ralvelor.mcuxpresso.swo.ui.views.data.DataView.ID);
			try {
				// The watched word is described directly at 0x20000010 under the name "word". No
				// expression or DWT programming is involved.
				com.ralvelor.mcuxpresso.swo.core.model.data.DwtVariableInfo word = new com.ralvelor.mcuxpresso.swo.core.model.data.DwtVariableInfo(0x20000010, "word", (byte) 0, null); //$NON-NLS-1$
				for (int i = 0; i < 1001; i++) {
					// Points go straight into the model's data queue: 1001 writes with values 0 to
					// 1000. At 0.096 ticks per ns, 96 × i ticks puts them 1,000 ns apart.
					dwt.getData().getDataQueue().add(new com.ralvelor.mcuxpresso.swo.core.model.data.DwtDataPoint(com.ralvelor.mcuxpresso.swo.core.model.data.DwtType.DATA_WRITE, i,
							new com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp(96L * i, 0.096), word));
				}
				for (com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractTraceTab tab : Scenarios.find(view.getSite().getShell(),
						com.ralvelor.mcuxpresso.swo.ui.views.data.SWODataViewContainer.class).tabs) {
					if (tab instanceof com.ralvelor.mcuxpresso.swo.ui.views.data.SWODataPlotTab plot) {
						// The second update takes what the first left queued: the one point beyond
						// a single update's limit.
						plot.updateDisplay();
						plot.updateDisplay();
					}
				}
				// The trace name follows the plot's pattern of variable name, " - ", and type
				// short name. The result is how many samples that trace holds after the two
				// updates.
				return Scenarios.find(view.getSite().getShell(), com.ralvelor.mcuxpresso.swo.ui.views.data.SWODataNebulaGraphWidget.class).getTrace("word - W") //$NON-NLS-1$
						.getProvider().getSize();
			} finally {
				view.getSite().getPage().hideView((org.eclipse.ui.IViewPart) view);
				t.service.getPcViewLinker().shutdown();
			}
		});
	}
}
