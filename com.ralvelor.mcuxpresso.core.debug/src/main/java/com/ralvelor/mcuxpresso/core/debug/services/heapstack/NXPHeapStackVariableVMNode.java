/*
 * Labels each row of the heap and stack usage view with the usage figures of its heap or stack
 * expression. update finds the expression on the element path. On the session's executor, getUsage
 * then fills a property map asynchronously, from target memory for a heap or from the stack
 * pointer for a stack, and setLabels maps column ids to those properties. Rows without such an
 * expression, or whose viewer input is not a DM context, get the labels of the plain variable
 * node. A failed computation still completes the update, with empty labels.
 */
package com.ralvelor.mcuxpresso.core.debug.services.heapstack;

import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.SyncVariableDataAccess;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.swt.graphics.RGB;

/**
 * Node of the heap and stack usage view. For a heap expression the figures come from the heap
 * symbols and the current end of the heap, read from target memory at the end-of-heap symbol; for
 * a stack expression from the stack symbols and the stack pointer. The figures are the label
 * properties of the {@link NXPHeapStackUsageColumnPresentation} columns.
 */
@SuppressWarnings("restriction")
public class NXPHeapStackVariableVMNode extends VariableVMNode {

	/**
	 * Zero-padded to eight hex digits, for example 0x20000000; larger values print in full.
	 */
	private static final String ADDRESS = "0x%08x"; //$NON-NLS-1$

	public NXPHeapStackVariableVMNode(AbstractDMVMProvider provider, DsfSession session, SyncVariableDataAccess syncVariableDataAccess) {
		super(provider, session, syncVariableDataAccess);
	}

	@Override
	public void update(ILabelUpdate[] updates) {
		for (final ILabelUpdate update : updates) {
			NXPHeapStackExpression expression = null;
			// Walks from the element toward the root, so the nearest enclosing heap or stack
			// expression wins.
			for (int i = update.getElementPath().getSegmentCount() - 1; i >= 0 && expression == null; i--) {
				if (update.getElementPath().getSegment(i) instanceof NXPHeapStackExpression) {
					expression = (NXPHeapStackExpression) update.getElementPath().getSegment(i);
				}
			}
			Object input = update.getViewerInput();
			IDMContext ctx = input instanceof IDMVMContext ? ((IDMVMContext) input).getDMContext() : null;
			if (expression == null || ctx == null) {
				super.update(new ILabelUpdate[] { update });
				continue;
			}
			final NXPHeapStackExpression exp = expression;
			final IDMContext context = ctx;
			// DSF services may be called only on the session executor, so the whole computation
			// starts there; update.done is called in every outcome.
			getSession().getExecutor().execute(() -> getUsage(exp, context, new ImmediateDataRequestMonitor<Map<String, Object>>() {
				@Override
				protected void handleCompleted() {
					// On failure, the empty map gives every column an empty label and no colour.
					setLabels(update, exp, isSuccess() ? getData() : new HashMap<String, Object>());
					update.done();
				}
			}));
		}
	}

	private void setLabels(ILabelUpdate update, NXPHeapStackExpression exp, Map<String, Object> properties) {
		String[] columns = update.getColumnIds();
		// Without column ids the view is in plain mode and shows only the expression text, in the
		// first column.
		if (columns == null) {
			update.setLabel(exp.getExpressionText(), 0);
			return;
		}
		for (int i = 0; i < columns.length; i++) {
			String property = null;
			switch (columns[i]) {
			case NXPHeapStackUsageColumnPresentation.COLUMN_ID__SYMBOL:
				property = NXPHeapStackUsageColumnPresentation.PROP_EXPRESSION;
				break;
			case NXPHeapStackUsageColumnPresentation.COLUMN_ID__RANGE:
				property = NXPHeapStackUsageColumnPresentation.PROP_RANGE;
				break;
			case NXPHeapStackUsageColumnPresentation.COLUMN_ID__LASTUSED:
				property = NXPHeapStackUsageColumnPresentation.PROP_LASTUSED;
				break;
			case NXPHeapStackUsageColumnPresentation.COLUMN_ID__USAGE:
				property = NXPHeapStackUsageColumnPresentation.PROP_USAGE;
				break;
			case NXPHeapStackUsageColumnPresentation.COLUMN_ID__FREE:
				property = NXPHeapStackUsageColumnPresentation.PROP_FREE;
				break;
			case NXPHeapStackUsageColumnPresentation.COLUMN_ID__PERCENTAGE:
				property = NXPHeapStackUsageColumnPresentation.PROP_PERCENTAGE;
				break;
			default:
			}
			Object value = property != null ? properties.get(property) : null;
			// Each known column shows its property through TEXT_FORMAT; an unknown column or a
			// missing property shows an empty label.
			update.setLabel(value != null ? MessageFormat.format(NXPHeapStackUsageColumnPresentation.TEXT_FORMAT, value) : "", i); //$NON-NLS-1$
			// Overflow colours every column red and takes precedence over grayed, which colours it
			// gray; otherwise the foreground stays unchanged.
			if (Boolean.TRUE.equals(properties.get(NXPHeapStackUsageColumnPresentation.PROP_OVERFLOW))) {
				update.setForeground(new RGB(255, 0, 0), i);
			} else if (Boolean.TRUE.equals(properties.get(NXPHeapStackUsageColumnPresentation.PROP_GRAYED))) {
				update.setForeground(new RGB(128, 128, 128), i);
			}
		}
	}

	/**
	 * Computes the usage figures of a heap or stack expression in the context of a stopped core
	 * (its memory and registers).
	 */
	public void getUsage(final NXPHeapStackExpression exp, final IDMContext ctx, final DataRequestMonitor<Map<String, Object>> rm) {
		final Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(NXPHeapStackUsageColumnPresentation.PROP_EXPRESSION, exp.getExpressionText());
		final DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(), getSession().getId());
		// A positive full heap size makes it a heap expression even when a stack size is also set.
		// The stack is checked only when there is no heap size, and with neither size the request
		// fails.
		if (exp.getFullHeapSize() > 0) {
			final long start = exp.getHeapStartAddress();
			final long limit = exp.getHeapLimitAddress();
			properties.put(NXPHeapStackUsageColumnPresentation.PROP_MEMORY_TYPE, Messages.NXPHeapStackVariableVMNode_0);
			properties.put(NXPHeapStackUsageColumnPresentation.PROP_RANGE, String.format(ADDRESS + " - " + ADDRESS, start, limit)); //$NON-NLS-1$
			IMemory memory = tracker.getService(IMemory.class);
			IMemory.IMemoryDMContext memCtx = DMContexts.getAncestorOfType(ctx, IMemory.IMemoryDMContext.class);
			// Without the end-of-heap symbol, the memory service or a memory context, the heap end
			// cannot be read, and rm fails with the expression text in its message.
			if (exp.getEndOfHeapAddress() == null || memory == null || memCtx == null) {
				rm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.NXPHeapStackVariableVMNode_2 + exp.getExpressionText())); //$NON-NLS-1$
				return;
			}
			// Reads as many single bytes as the end-of-heap symbol's size.
			int size = (int) exp.getEndOfHeapSize();
			memory.getMemory(memCtx, exp.getEndOfHeapAddress(), 0, 1, size, new ImmediateDataRequestMonitor<MemoryByte[]>(rm) {
				@Override
				protected void handleSuccess() {
					long end = 0;
					// The last byte becomes the most significant, that is, little-endian order:
					// the bytes 00 10 00 20 give 0x20001000.
					for (int i = getData().length - 1; i >= 0; i--) {
						end = (end << 8) | (getData()[i].getValue() & 0xFF);
					}
					// nothing allocated yet: the end of the heap is its start
					if (end == 0) {
						end = start;
					}
					// Used is end minus start and free is limit minus end. Start 0x20000000, limit
					// 0x20001000 and end 0x20000400 give 1024 used and 3072 free. An end beyond
					// the limit is an overflow, and free then goes negative.
					putUsage(properties, Messages.NXPHeapStackVariableVMNode_0, end, end - start, limit - end, exp.getFullHeapSize(), end > limit, false);
					rm.setData(properties);
					rm.done();
				}
			});
		} else if (exp.getFullStackSize() > 0) {
			final long top = exp.getStackTopAddress();
			final long base = exp.getStackBaseAddress();
			properties.put(NXPHeapStackUsageColumnPresentation.PROP_MEMORY_TYPE, Messages.NXPHeapStackVariableVMNode_1);
			properties.put(NXPHeapStackUsageColumnPresentation.PROP_RANGE, String.format(ADDRESS + " - " + ADDRESS, base, top)); //$NON-NLS-1$
			final MIRegisters registers = tracker.getService(MIRegisters.class);
			if (registers == null) {
				rm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.NXPHeapStackVariableVMNode_2 + exp.getExpressionText())); //$NON-NLS-1$
				return;
			}
			// The first register group is taken as the one that holds sp. An error at any step
			// reaches rm through the chain of parent monitors.
			registers.getRegisterGroups(ctx, new ImmediateDataRequestMonitor<IRegisters.IRegisterGroupDMContext[]>(rm) {
				@Override
				protected void handleSuccess() {
					registers.findRegister(getData()[0], "sp", new ImmediateDataRequestMonitor<IRegisters.IRegisterDMContext>(rm) { //$NON-NLS-1$
						@Override
						protected void handleSuccess() {
							registers.getFormattedExpressionValue(registers.getFormattedValueContext(getData(), IFormattedValues.HEX_FORMAT),
									new ImmediateDataRequestMonitor<IFormattedValues.FormattedValueDMData>(rm) {
										@Override
										protected void handleSuccess() {
											// The hex format gives text such as "0x2000f800",
											// which Long.decode accepts.
											long sp = Long.decode(getData().getFormattedValue());
											// a task's stack of an RTOS lies outside the stack of main
											boolean grayed = exp.isRTOSProject() && (sp > top || sp < base);
											// Used is top minus sp and free is sp minus base: top
											// 0x20010000, base 0x2000f000 and sp 0x2000fc00 give
											// 1024 used and 3072 free. In an RTOS project an sp
											// outside the range is grayed and never an overflow;
											// otherwise an sp below base is an overflow.
											putUsage(properties, Messages.NXPHeapStackVariableVMNode_1, sp, top - sp, sp - base, exp.getFullStackSize(), !grayed && sp < base, grayed);
											rm.setData(properties);
											rm.done();
										}
									});
						}
					});
				}
			});
		} else {
			rm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.NXPHeapStackVariableVMNode_2 + exp.getExpressionText())); //$NON-NLS-1$
		}
	}

	private static void putUsage(Map<String, Object> properties, String type, long lastUsed, long used, long free, long size, boolean overflow, boolean grayed) {
		properties.put(NXPHeapStackUsageColumnPresentation.PROP_LASTUSED, String.format(ADDRESS, lastUsed));
		properties.put(NXPHeapStackUsageColumnPresentation.PROP_USAGE, Long.toString(used));
		properties.put(NXPHeapStackUsageColumnPresentation.PROP_FREE, Long.toString(free));
		// Integer division: 1024 used of a 4096 size gives 25. size is always positive here,
		// because getUsage calls this only in the branch whose full size is above zero.
		properties.put(NXPHeapStackUsageColumnPresentation.PROP_PERCENTAGE, MessageFormat.format(NXPHeapStackUsageColumnPresentation.PERCENTAGE_FORMAT, used * 100 / size, type));
		properties.put(NXPHeapStackUsageColumnPresentation.PROP_OVERFLOW, overflow);
		properties.put(NXPHeapStackUsageColumnPresentation.PROP_GRAYED, grayed);
	}
}
