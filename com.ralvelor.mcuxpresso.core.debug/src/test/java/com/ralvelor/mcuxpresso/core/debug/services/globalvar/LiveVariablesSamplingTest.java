/*
 * Checks that sampling global variables fills the statistics tab with min, max and average. Core
 * is a fake service that reports the core as suspended or running and, while it runs, reads
 * variables straight from the MIMemory image like a probe's live reading. NXPMIExpressions knows
 * two int symbols: counter, which lies in the image, and lost, whose address has no image and
 * cannot be read. The pane's update hands each sample to the stats tab. counter is sampled once
 * while stopped and twice while running.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.SyncVariableDataAccess;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

import com.ralvelor.mcuxpresso.core.debug.TestFixture;
import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.services.NXPGDBPatternMatchingExpressions;
import com.ralvelor.mcuxpresso.core.debug.services.NXPMIExpressions;
import com.ralvelor.mcuxpresso.core.debug.services.common.IDataFormatter;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariableItem;

/**
 * A global variable sampled over time by the global variables pane: stopped, GDB reads it; while
 * the target runs, the probe's live memory reading does, at the address learnt at the stop. The
 * statistics tab shows min, max and average; a variable whose value cannot be read is left out.
 */
public class LiveVariablesSamplingTest {

	/**
	 * Inside this class Thread means this DSF context, not java.lang.Thread.
	 */
	private static class Thread extends AbstractDMContext implements IRunControl.IContainerDMContext {
		Thread(String sessionId) {
			super(sessionId, new IDMContext[0]);
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}

	/** The core (running or stopped) and its probe's live memory reading, over the memory image. */
	private static class Core extends AbstractDsfService implements IRunControl, IContinuousMemReadingService {
		/**
		 * Set by the test thread and read by the services on the executor; true until the first
		 * sample has been taken.
		 */
		volatile boolean suspended = true;
		/**
		 * Counts live reads, including those that fail.
		 */
		int liveReads;

		Core(DsfSession session) {
			super(session);
		}

		@Override
		protected BundleContext getBundleContext() {
			return null;
		}

		/**
		 * Registers only after the base service has initialized, under both interfaces, so the
		 * tracker finds this object as the run control and as the live memory reader.
		 */
		@Override
		public void initialize(RequestMonitor rm) {
			super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
				@Override
				protected void handleSuccess() {
					register(new String[] { IRunControl.class.getName(), IContinuousMemReadingService.class.getName() }, new Hashtable<>());
					rm.done();
				}
			});
		}

		@Override
		public boolean isSuspended(IExecutionDMContext context) {
			return suspended;
		}

		@Override
		public void getValue(FormattedValueDMContext valCtx, IAddress address, int byteCount, DataRequestMonitor<String> rm) {
			getValue(valCtx, address, byteCount, null, null, rm);
		}

		/** As the probes' services do: the bytes as one number, by the formatter with the type when given. */
		@Override
		public void getValue(FormattedValueDMContext valCtx, IAddress address, int byteCount, IDataFormatter formatter, String type,
				DataRequestMonitor<String> rm) {
			liveReads++;
			// Reads byteCount separate bytes at the address from the session's IMemory, which is
			// the MIMemory image.
			getServicesTracker().getService(IMemory.class).getMemory(null, address, 0, 1, byteCount, new ImmediateDataRequestMonitor<MemoryByte[]>(rm) {
				@Override
				protected void handleSuccess() {
					StringBuilder hex = new StringBuilder();
					// Target bytes are little-endian, so they are added last to first to build the
					// hex most significant first: 0C 00 00 00 becomes 0000000C, which is 12.
					for (int i = getData().length - 1; i >= 0; i--) {
						hex.append(String.format("%02X", getData()[i].getValue())); //$NON-NLS-1$
					}
					// Without both a formatter and a type the hex is read as an unsigned number,
					// so -4 would come out as 4294967292; with them the type decides the sign.
					rm.setData(formatter != null && type != null ? formatter.format(hex.toString(), type, valCtx.getFormatID())
							: Long.toString(Long.parseLong(hex.toString(), 16)));
					rm.done();
				}
			});
		}

		@Override
		public void setValue(byte[] byteArray, IAddress address, int byteCount, RequestMonitor rm) {
			rm.done();
		}

		@Override
		public boolean isStepping(IExecutionDMContext context) {
			return false;
		}

		@Override
		public void suspend(IExecutionDMContext context, RequestMonitor rm) {
			rm.done();
		}

		@Override
		public void resume(IExecutionDMContext context, RequestMonitor rm) {
			rm.done();
		}

		@Override
		public void step(IExecutionDMContext context, StepType stepType, RequestMonitor rm) {
			rm.done();
		}

		@Override
		public void getExecutionContexts(IContainerDMContext c, DataRequestMonitor<IExecutionDMContext[]> rm) {
			rm.done();
		}
	}

	@Test
	public void sampledValuesOfAGlobalGiveItsStatistics() throws Exception {
		TestFixture.start();
		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		DsfSession session = DsfSession.startSession(executor, "globals"); //$NON-NLS-1$
		Shell shell = new Shell(Display.getDefault());
		try {
			MIMemory memory = new MIMemory(session);
			Core core = new Core(session);
			NXPMIExpressions live = new NXPMIExpressions(session, core);
			// counter's address 0x20000000 is where each sampled value is written into the image.
			live.addSymbol("counter", 0x20000000L, MIExpressions.Type.integer("int", 4, true)); //$NON-NLS-1$ //$NON-NLS-2$
			// 0x30000000 has no image, so every read of lost fails.
			live.addSymbol("lost", 0x30000000L, MIExpressions.Type.integer("int", 4, true)); //$NON-NLS-1$ //$NON-NLS-2$
			NXPGDBPatternMatchingExpressions expressions = new NXPGDBPatternMatchingExpressions(session, live);
			executor.submit(() -> {
				memory.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				core.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
				expressions.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), null));
			}).get();
			Thread thread = new Thread(session.getId());
			VariableVMNode node = new VariableVMNode(null, session, new SyncVariableDataAccess(session));
			// Both variables are selected, so each sample asks for counter and lost.
			StructuredSelection selection = new StructuredSelection(new Object[] { node.new VariableExpressionVMC(expressions.createExpression(thread, "counter")), //$NON-NLS-1$
					node.new VariableExpressionVMC(expressions.createExpression(thread, "lost")) }); //$NON-NLS-1$

			// the pane's samples go to the statistics tab of its container (the container needs a workbench)
			GlobalVariablesStatsTab stats = new GlobalVariablesStatsTab(new CTabFolder(shell, SWT.NONE), SWT.NONE, 0);
			// update is overridden to pass each sample to the stats tab; sample lets the test
			// trigger the pane's update of a selection.
			var pane = new GlobalVariablesPane() {
				@Override
				protected void update(LiveVariableItem values) {
					stats.updateDisplay(values);
				}

				void sample(StructuredSelection s) {
					update(s);
				}
			};
			// 12 is sampled while suspended, so GDB reads it. The core then runs, so -4 and 20
			// come from live reads at the address learnt at the stop.
			for (int value : new int[] { 12, -4, 20 }) {
				memory.setImage(0x20000000L, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
				pane.sample(selection);
				core.suspended = false;
			}
			// both variables of the two samples taken while the target runs
			assertEquals(4, core.liveReads);
			Table table = (Table) ((Composite) stats.getControl()).getChildren()[0];
			// A single row, because lost never yields a value and is left out.
			assertEquals(1, table.getItemCount());
			TableItem row = table.getItem(0);
			// Min -4, max 20, average (12 - 4 + 20) / 3 = 28 / 3, printed as the double
			// 9.333333333333334.
			assertEquals(List.of("counter", "-4", "20", "9.333333333333334"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					List.of(row.getText(0), row.getText(1), row.getText(2), row.getText(3)));
		} finally {
			// Disposing the shell also disposes the tab folder and stats table created in it.
			shell.dispose();
			DsfSession.endSession(session);
			executor.shutdown();
		}
	}
}
