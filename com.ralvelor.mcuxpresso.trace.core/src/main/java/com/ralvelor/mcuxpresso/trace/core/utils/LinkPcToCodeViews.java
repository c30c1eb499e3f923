package com.ralvelor.mcuxpresso.trace.core.utils;

import com.crt.utils.general.SourceFileLookup;
import com.ralvelor.mcuxpresso.trace.core.data.DisInstructionCache;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionRecord;
import com.ralvelor.mcuxpresso.trace.core.manager.EtbProjectDetails;

import java.math.BigInteger;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.debug.internal.ui.disassembly.dsf.IDisassemblyPartCallback;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * LinkPcToCodeViews class
 * Display the corresponding PC region in both disassembly view and source coder view.
 *
 */
public class LinkPcToCodeViews {

	/**
	 * The pause after each view update, in milliseconds.
	 * A larger value means more delay for response to user mouse movements.
	 */
	private static final int LIVENESS_DELAY_MS = 10;

	/**
	 * time to wait before give up Get InstructionRecord in GDB.
	 */
	private static final int TIME_OUT_S = 10;

	/**
	 * DisplayRunnableShortStack for PC used to update the Disassembly View. <br>
	 * Use DisplayRunnableShortStack instead of just using a scheduled executor to delay and update the views,
	 * allows the update be executed later (and only once) when the system is quiet at UI level.
	 */
	private final DisplayRunnableShortStack pcDisplayStack = new DisplayRunnableShortStack(LIVENESS_DELAY_MS);

	/**
	 * DisplayRunnableShortStack for only source code view.
	 * @see #pcDisplayStack
	 */
	private final DisplayRunnableShortStack sourceCodeStack = new DisplayRunnableShortStack(LIVENESS_DELAY_MS);
	
	/**
	 * Constructor
	 */
	public LinkPcToCodeViews() {

	}

	/**
	 * Command the Disassembly view to move to the PC <code>pc</code>
	 *
	 * @param pc
	 */
	public void showPc(final long pc) {
		// Calls made in quick succession replace each other, so only the newest PC moves the view.
		pcDisplayStack.addRunnable(new Runnable() {

			@Override
			public void run() {
				// This runs on the UI thread through syncExec, so workbench calls are allowed
				// here.
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				IViewPart viewPart = null;
				if (page != null) {
					try {
						// VIEW_VISIBLE shows the Disassembly view without giving it focus. If
						// there is no active page, viewPart stays null and nothing happens.
						viewPart = page.showView("org.eclipse.cdt.dsf.debug.ui.disassembly.view", null, IWorkbenchPage.VIEW_VISIBLE);
					} catch (PartInitException e) {
						return;
					}
				}
				if (viewPart instanceof IDisassemblyPartCallback) {
					((IDisassemblyPartCallback) viewPart).gotoAddress(BigInteger.valueOf(pc));
				}
			}
		});
	}

	/**
	 * Open the corresponding Source Code File in the Source Code Editor and move the
	 * document to the line corresponding to the <code>pc</code> value.
	 *  @param pc
	 * @param deets
	 */
	public void showSourceCode(final int pc, final EtbProjectDetails deets) {
		// As with showPc, only the newest pc queued before the worker wakes is opened.
		sourceCodeStack.addRunnable(new Runnable() {

			@Override
			public void run() {
				if (deets == null) {
					return;
				}
				DisInstructionCache cache = deets.getDecompressedData().getCache();
				if (cache == null) {
					return;
				}
				Query<InstructionRecord> requestInstructionRecord = new Query<InstructionRecord>() {
					protected void execute(DataRequestMonitor<InstructionRecord> rm) {
						 cache.getInstructionRecord(pc, rm);
					}
				};
				// ImmediateExecutor runs the query in the current thread, which is the UI thread
				// here.
				ImmediateExecutor.getInstance().execute(requestInstructionRecord);
				InstructionRecord ir = null;
				try {
					// If the record lookup does not complete within TIME_OUT_S seconds, or fails,
					// the update is dropped silently.
					ir = requestInstructionRecord.get(TIME_OUT_S, TimeUnit.SECONDS);
				} catch (InterruptedException | TimeoutException | ExecutionException | CancellationException e) {
					return;
				}

				//Note: the openFileInEditorAtLineNumberSync() already includes the escapeSettingFileName() function.
				if (ir == null) return;
				// A record without mixed instruction data is not opened in the editor.
				if (ir.getMixedInstruction() == null)
				{
					return;
				}
				SourceFileLookup.openFileInEditorAtLineNumberSync(ir.getResource(), ir.getLineNumber());
			}
		});
	}

	/** Stop display runners */
	public void shutdown() {
		// Both stacks are stopped, because each owns its own worker thread.
		pcDisplayStack.shutdown();
		sourceCodeStack.shutdown();
	}
}
