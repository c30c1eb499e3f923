package com.ralvelor.mcuxpresso.trace.ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason;
import com.ralvelor.mcuxpresso.trace.core.data.BranchAddressPacket;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.DisInstructionCache;
import com.ralvelor.mcuxpresso.trace.core.data.ETM_3_Decompressor;
import com.ralvelor.mcuxpresso.trace.core.data.ISyncPacket;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionCache;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionFactory;
import com.ralvelor.mcuxpresso.trace.core.data.LoadedIInstruction;
import com.ralvelor.mcuxpresso.trace.core.data.State;
import com.ralvelor.mcuxpresso.trace.ui.Activator;
import com.ralvelor.mcuxpresso.trace.ui.preferences.PreferenceConstants;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;
import org.junit.jupiter.api.Test;

/**
 * Job 1: the instruction trace table filled from an ETMv3 stream decoded by the trace core, with
 * the plug-in's colours for overflow restarts, triggers and failed conditions; a trace view linked
 * with a debug session.
 */
public class InstructionTableTest {

	/** Thumb code at 0x1000: a loop (BNE back to 0x1002), a branch to 0x1010 and a BX LR there */
	static IRam code() {
		Map<Integer, Byte> bytes = new HashMap<>();
		int[][] code = { { 0x1000, 0x2000, 0x3001, 0x2803, 0xD1FC, 0xE002 }, { 0x1010, 0x4770 }, { 0x1100, 0xBF00 } };
		for (int[] run : code) {
			for (int i = 1; i < run.length; i++) {
				bytes.put(run[0] + 2 * i - 2, (byte) run[i]);
				bytes.put(run[0] + 2 * i - 1, (byte) (run[i] >> 8));
			}
		}
		return new IRam() {
			@Override
			public int read32(int address) {
				int v = 0;
				for (int i = 3; i >= 0; i--) {
					v = (v << 8) | (bytes.getOrDefault(address + i, (byte) 0) & 0xFF);
				}
				return v;
			}

			@Override
			public boolean write32(int address, int value) {
				return false;
			}

			@Override
			public byte[] readWords(int startAddress, int numberOfWords) {
				byte[] out = new byte[numberOfWords * 4];
				for (int i = 0; i < out.length; i++) {
					out[i] = bytes.getOrDefault(startAddress + i, (byte) 0);
				}
				return out;
			}

			@Override
			public boolean writeWords(int startAddress, int numberOfWords, int[] words) {
				return false;
			}
		};
	}

	/** The saved disassembly: main at 0x1000-0x1008, exit at 0x1010, idle at 0x1100 */
	static DisInstructionCache cache() throws Exception {
		XMLMemento root = XMLMemento.createWriteRoot("Trace"); //$NON-NLS-1$
		IMemento dis = root.createChild(DisInstructionCache.TAG_DISASSEMBLER_CACHE);
		for (int pc : new int[] { 0x1000, 0x1002, 0x1004, 0x1006, 0x1008, 0x1010, 0x1100 }) {
			IMemento inst = dis.createChild(LoadedIInstruction.TAG_INSTRUCTION_ROOT);
			inst.putString(LoadedIInstruction.TAG_PC, Integer.toHexString(pc));
			inst.putString(LoadedIInstruction.TAG_FUNCTION_NAME, pc < 0x1010 ? "main" : pc == 0x1010 ? "exit" : "idle"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			inst.putString(LoadedIInstruction.TAG_OFFSET, Integer.toHexString(pc & 0xF));
			inst.putString(LoadedIInstruction.TAG_OP_CODE, "op"); //$NON-NLS-1$
			inst.putString(LoadedIInstruction.TAG_ARGUMENTS, "r0"); //$NON-NLS-1$
		}
		InstructionCache live = new InstructionCache(code());
		live.get(0x1000);
		live.save(root);
		StringWriter xml = new StringWriter();
		root.save(xml);
		return new DisInstructionCache(XMLMemento.createReadRoot(new StringReader(xml.toString())), null);
	}

	/** The plug-in's colours, as its start makes them from the preference defaults */
	@SuppressWarnings("unchecked")
	static Activator plugin(Display display) throws Exception {
		Activator activator = new Activator();
		Field plugin = Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		plugin.setAccessible(true);
		plugin.set(null, activator);
		Field store = Activator.class.getDeclaredField("colorStore"); //$NON-NLS-1$
		store.setAccessible(true);
		Map<String, Color> colors = (Map<String, Color>) store.get(activator);
		colors.put(PreferenceConstants.P_COLOR_TRIGGER_BGRND, new Color(display, PreferenceConstants.P_COLOR_TRIGGER_BGRND_DEFAULT));
		colors.put(PreferenceConstants.P_COLOR_CONDITION_FAIL, new Color(display, PreferenceConstants.P_COLOR_CONDITION_FAIL_DEFAULT));
		colors.put(PreferenceConstants.P_COLOR_OVERFLOW, new Color(display, PreferenceConstants.P_COLOR_OVERFLOW_DEFAULT));
		return activator;
	}

	/**
	 * A trace view linked with the context of a live session: its hook for the new session updates
	 * the view, so it runs on the UI thread.
	 */
	@Test
	public void viewIsPreparedForTheNextSessionOnTheUiThread() throws Exception {
		Display display = Display.getDefault();
		Boolean[] onUiThread = new Boolean[1];
		EtbServiceView view = new EtbServiceView() {
			@Override
			protected void prepareViewForNextSession() {
				onUiThread[0] = Display.getCurrent() == display;
			}

			@Override
			public void setFocus() {
			}

			@Override
			protected void setInputFromTraceService() {
			}

			@Override
			public boolean isAvailable() {
				return true;
			}

			@Override
			protected Viewer createViewer(Composite parent) {
				return null;
			}

			@Override
			protected void createActions() {
			}

			@Override
			protected String getHelpContextId() {
				return null;
			}

			@Override
			protected void fillContextMenu(IMenuManager menu) {
			}

			@Override
			protected void configureToolBar(IToolBarManager tbm) {
			}
		};
		DsfSession session = DsfSession.startSession(new DefaultDsfExecutor(), "trace"); //$NON-NLS-1$
		try {
			// no trace service is found here (no extension registry): the view keeps none
			view.linkViewWithDebugContext((IDMContext) Proxy.newProxyInstance(IDMContext.class.getClassLoader(), new Class<?>[] { IDMContext.class },
					(proxy, method, args) -> method.getName().equals("getSessionId") ? session.getId() : null)); //$NON-NLS-1$
			long end = System.currentTimeMillis() + 5000;
			while (onUiThread[0] == null && System.currentTimeMillis() < end) {
				if (!display.readAndDispatch()) {
					Thread.sleep(10);
				}
			}
			assertEquals(Boolean.TRUE, onUiThread[0]);
		} finally {
			DsfSession.endSession(session);
		}
	}

	@Test
	public void decodedStreamFillsTheRowsWithTheirColours() throws Exception {
		Display display = Display.getDefault();
		plugin(display);
		// tracing restarts after a FIFO overflow at 0x1000; a trigger after four instructions, the
		// loop's BNE not taken the second time, then a branch to 0x1100
		State generator = new State();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.write(new byte[] { 0, 0, 0, 0, 0, (byte) 0x80 });
		stream.write(ISyncPacket.generate(generator, 0, ISyncReason.TRACING_RESTART_AFTER_OVERFLOW, false, 0x1001, 0));
		stream.write(new byte[] { (byte) 0x90, 0x0C, (byte) 0xC8, (byte) 0x84, (byte) 0x84 });
		stream.write(BranchAddressPacket.compressAddress(0x1100, generator));
		stream.write((byte) 0x84);
		DisInstructionCache cache = cache();
		State state = new State();
		state.setInstructionFactory(new InstructionFactory(cache));
		ETM_3_Decompressor decompressor = new ETM_3_Decompressor(state);
		decompressor.decompress(stream.toByteArray(), null);
		DecompressedData data = new DecompressedData(cache, decompressor.getPackets());

		Shell shell = new Shell(display);
		try {
			Table table = new Table(shell, SWT.FULL_SELECTION);
			TableViewer viewer = new TableViewer(table);
			for (int i = 0; i < 12; i++) {
				new ColumnInfo(table, "c" + i, "", 50, false); //$NON-NLS-1$ //$NON-NLS-2$
			}
			for (int i = 0; i < data.getInstructions().length; i++) {
				DecompressedDataProvider.instructionUpdate(data, i, viewer, new TableItem(table, SWT.NONE));
			}
			assertEquals(10, table.getItemCount());
			TableItem first = table.getItem(0);
			assertEquals("0", first.getText(0)); //$NON-NLS-1$
			assertEquals("0x00001000", first.getText(2)); //$NON-NLS-1$
			assertEquals("main", first.getText(9)); //$NON-NLS-1$
			assertEquals("op", first.getText(6)); //$NON-NLS-1$
			assertEquals("0x00001100", table.getItem(9).getText(2)); //$NON-NLS-1$
			assertEquals("idle", table.getItem(9).getText(9)); //$NON-NLS-1$
			// the restart after the overflow has the overflow colour, the trigger row the trigger's
			assertEquals(PreferenceConstants.P_COLOR_OVERFLOW_DEFAULT, first.getBackground().getRGB());
			assertEquals(PreferenceConstants.P_COLOR_TRIGGER_BGRND_DEFAULT, table.getItem(data.getTriggerIndices().get(0)).getBackground().getRGB());
			// the BNE that was not taken is greyed
			assertEquals("N", table.getItem(6).getText(5)); //$NON-NLS-1$
			assertEquals(PreferenceConstants.P_COLOR_CONDITION_FAIL_DEFAULT, table.getItem(6).getForeground().getRGB());
		} finally {
			shell.dispose();
		}
	}
}
