/*
 * Models one memory-mapped register as a tree node whose children are its fields, and reads and
 * writes the register's bytes through the DSF MIMemory service of the current debug session.
 * getValue reads the target once and keeps the result in value, with hasErrors recording whether
 * that read failed. updateContext clears the cached value so the next getValue reads again; when a
 * debug event arrives within the same session, the old value moves to previousValue so hasChanged
 * can compare the two and flag the fields that changed. setValue writes the bytes and then
 * refreshes the listener for the register and its fields, and the element adapts to
 * ICWatchpointTarget with its location as the expression.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.model;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.peripheralsview.providers.content.AbstractPeripheralsContentProvider;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.Field;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.Register;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SVDUtil;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SVDUtil.SVDAccess;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.IContentChangeListener;
import com.ralvelor.mcuxpresso.core.debug.Activator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutionException;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.ICWatchpointTarget;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.service.IMemory.IMemoryDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.jface.preference.IPreferenceStore;

public class RegisterElement extends TreeElement implements ICWatchpointTarget, IAdaptable {

	/**
	 * SVD description that supplies the name, address, size in bytes, access and fields used
	 * throughout.
	 */
	private Register descriptor;
	/**
	 * Cached contents, null until a successful read; setValue and updateContext reset it to force
	 * a new read.
	 */
	private BigInteger value;
	/**
	 * Contents from before the last debug event in the same session; null after a session change,
	 * so hasChanged then reports nothing.
	 */
	private BigInteger previousValue;
	private IContentChangeListener listener;
	/**
	 * Three states: null means no read has been tried since the last updateContext, and true
	 * blocks further reads and edits until updateContext resets it.
	 */
	private Boolean hasErrors;
	private IMIExecutionDMContext execContext;
	private DsfServicesTracker servicesTracker;

	public RegisterElement(GroupElement parent, Register descriptor,
			IMIExecutionDMContext context, DsfServicesTracker tracker,
			IContentChangeListener listener) {
		super(parent, descriptor.getName());
		this.descriptor = descriptor;
		this.listener = listener;
		this.execContext = context;
		this.servicesTracker = tracker;
		this.hasErrors = null;
		this.previousValue = null;
		this.value = null;
	}

	/**
	 * Runs the query on the service's DSF executor and blocks the caller in query.get until it
	 * completes, which rethrows a failure as ExecutionException; words are one byte wide, so count
	 * is the byte count.
	 */
	public static MemoryByte[] readMemory(final MIMemory memService,
			final IMemoryDMContext dmc, final IAddress address, final int count)
			throws InterruptedException, ExecutionException {
		Query<MemoryByte[]> query = new Query<MemoryByte[]>() {
			@Override
			protected void execute(final DataRequestMonitor<MemoryByte[]> rm) {
				memService.flushCache(dmc); // make sure fresh values are read
				memService.getMemory(dmc, address, 0, 1, count, rm);
			}
		};
		memService.getExecutor().execute(query);
		return query.get();
	}

	/**
	 * Same blocking pattern as readMemory, writing buffer.length one-byte words starting at
	 * address.
	 */
	public static void writeMemory(final MIMemory memService,
			final IMemoryDMContext dmc, final IAddress address,
			final byte[] buffer) throws InterruptedException,
			ExecutionException {
		Query<Void> query = new Query<Void>() {
			@Override
			protected void execute(final DataRequestMonitor<Void> rm) {
				memService.setMemory(dmc, address, 0, 1, buffer.length, buffer,
						rm);
			}
		};
		memService.getExecutor().execute(query);
		query.get();
	}

	/**
	 * A null block, or any byte the debugger marks as unreadable, counts as a failed read.
	 */
	private boolean hasReadError(MemoryByte[] memoryBlock) {
		if (memoryBlock == null) {
			return true;
		}

		for (MemoryByte memoryByte : memoryBlock) {
			if (!memoryByte.isReadable()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * With the periphFormatToWidth preference set, pads to two hex digits per register byte: 0x1F
	 * in a 4-byte register gives 0x0000001f, otherwise 0x1f.
	 */
	protected String addLeadingZeroes(long inValue) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		if (store != null) {
			if (store.getBoolean("periphFormatToWidth")) {
				StringBuilder sb = new StringBuilder("0x");
				int width = 2 * descriptor.getSize();
				sb.append(String.format("%0" + width + "x", inValue));
				return sb.toString();
			}
		}
		return "0x" + Long.toHexString(inValue); //no leading zeroes
	}

	/**
	 * Returns the hex text, or an empty string when the register cannot or may not be read; once
	 * value is cached, later calls only format it.
	 */
	public String getValue() {
		String result = "";
		if ((hasErrors != null) && hasErrors) {
			return result; // skip reading again after an error
		}
		// Early returns below leave this false, so hasErrors reports no error for write-only
		// registers or a running target.
		hasErrors = false;
		if (value == null) {
			SVDAccess access = descriptor.getAccess();
			// Without an execution context nothing can be read, and registers with write-only or
			// write-once access are never read.
			if (execContext == null || descriptor.getAccess() != null
					&& (access == SVDAccess.WRITE_ONLY || access == SVDAccess.WRITE_ONCE)) {
				return result; // don't read write only registers
			}
			// The target is read only while halted.
			if (!isSuspended()) {
				return result;
			}

			MIMemory memService = (servicesTracker != null ? servicesTracker
					.getService(MIMemory.class) : null);
			IMemoryDMContext memoryDmc = DMContexts.getAncestorOfType(
					execContext, IMemoryDMContext.class);
			if (memoryDmc != null && memService != null) {
				long address = descriptor.getAddress();
				MemoryByte[] memoryBlock;
				try {
					memoryBlock = readMemory(memService, memoryDmc, new Addr32(
							address), descriptor.getSize());
					if (!hasReadError(memoryBlock)) {
						boolean littleEndian;
						if (memoryBlock[0].isEndianessKnown() && memoryBlock[0].isBigEndian()) {
							littleEndian = false;
						} else {
							littleEndian = true; //assume little endian, if endianness unknown
						}
						// Reverses little-endian bytes so the buffer is most significant first: 78
						// 56 34 12 at rising addresses gives 12 34 56 78, that is 0x12345678.
						byte[] buffer = new byte[descriptor.getSize()];
						for (int i = 0; i < memoryBlock.length; i++) {
							buffer[i] = littleEndian ? memoryBlock[memoryBlock.length - i - 1].getValue() : memoryBlock[i].getValue();
						}
						// Signum 1 keeps the value non-negative when the top bit is set, so byte
						// 0xFF gives 255 rather than -1.
						value = new BigInteger(1, buffer);
					} else {
						hasErrors = true;
					}
				} catch (Exception e) {
					Reporter.log(e);
					hasErrors = true;
				}

			}
		}
		if (value != null) {
			result = addLeadingZeroes(value.longValue());
		}
		return result;
	}

	/**
	 * Reports false when no run-control service is found, which also stops reads and edits.
	 */
	private boolean isSuspended() {
		IRunControl runControl = (servicesTracker != null ? servicesTracker
				.getService(IRunControl.class) : null);
		if (runControl != null) {
			return runControl.isSuspended(execContext);
		}
		return false;
	}

	/**
	 * Editing needs writable access, a register that has not failed to read, and a halted target.
	 */
	public boolean canEdit() {
		if (descriptor.getAccess() == SVDAccess.READ_ONLY) {
			return false;
		}
		if ((hasErrors != null) && hasErrors) { // could NOT read memory at all
			return false;
		}
		return isSuspended();
	}

	/**
	 * Parses newValue as hex, splits it into getSize bytes lowest first (0x12345678 becomes 78 56
	 * 34 12) and writes them at the register address. Clearing value first makes the next getValue
	 * read back what the target holds; listeners are refreshed even when the write reports an
	 * error.
	 */
	public void setValue(String newValue) {

		// Without a context or while the target runs, nothing is written and the cached value
		// stays.
		if (execContext == null || !isSuspended()) {
			return;
		}

		value = null;
		MIMemory memService = (servicesTracker != null ? servicesTracker.getService(MIMemory.class) : null);
		IMemoryDMContext memoryDmc = DMContexts.getAncestorOfType(execContext, IMemoryDMContext.class);

		if (memoryDmc != null && memService != null) {
			long address = descriptor.getAddress();
			byte[] byteValue = new byte[descriptor.getSize()];
			long value = SVDUtil.convertHexToLong(newValue);
			for (byte index = 0; index < descriptor.getSize(); index++) {
				byteValue[index] = (byte) ((value >> index * 8) & 0xFF);
			}

			try {
				writeMemory(memService, memoryDmc, new Addr32(address), byteValue);

			} catch (InterruptedException | ExecutionException | NumberFormatException e) {
				Reporter.log(e);
			}

		}
		updateListener();

	}

	/**
	 * Refreshes the register row and every field row already built; fields not yet created are not
	 * touched.
	 */
	private void updateListener() {
		if (listener != null) {
			listener.update(this);
			if (children != null) {
				for (TreeElement element : children) {
					listener.update(element);
				}
			}
		}
	}

	public String getLocation() {
		return SVDUtil.formatLocation(descriptor.getAddress());
	}

	public SVDAccess getAccess() {
		return descriptor.getAccess();
	}

	public int getSize() {
		return descriptor.getSize();
	}

	/**
	 * A null context on either side or a different session id discards both values, so nothing is
	 * compared across sessions; within a session an event shifts value into previousValue.
	 * hasErrors is reset in every case, so a failed read is tried again.
	 */
	public void updateContext(IMIExecutionDMContext context, boolean eventReceived) {
		if (execContext == null || context == null
				|| !execContext.getSessionId().equals(context.getSessionId())) {
			// make sure to reread whole content for the new context
			previousValue = null;
			this.value = null;
		}
		else if(eventReceived) {
			previousValue = this.value;
			this.value = null;
		}
		this.hasErrors = null;
		execContext = context;
	}

	public Register getRegister() {
		return descriptor;
	}

	/**
	 * Triggers a read when the status is unknown, so errors can be asked for before the value is
	 * shown.
	 */
	public boolean hasErrors() {
		if (hasErrors == null) {
			getValue();
		}
		return hasErrors != null ? hasErrors.booleanValue() : false;
	}

	/**
	 * Clears every field flag, then reads the value and, if it differs from previousValue, formats
	 * both values and compares each field's text from old and new, flagging only fields whose text
	 * differs. Returns true only for a changed register value; a register that failed to read
	 * reports no change.
	 */
	public boolean hasChanged() {
		if (children != null) {
			for (TreeElement field : children) {
				((FieldElement) field).setChanged(false);
			}
		}
		if ((hasErrors != null) && hasErrors) {
			return false;
		}

		getValue();
		if ((previousValue != null) && (value != null)
				&& !previousValue.equals(value)) {
			if (children == null) { // make sure all fields are initialized
				initChildren(null);
			}
			for (TreeElement field : children) {
				FieldElement fieldEl = (FieldElement) field;
				String previousValueHex = addLeadingZeroes(previousValue.longValue());
				String currentValueHex = addLeadingZeroes(value.longValue());
				String fieldPreviousValue = fieldEl
						.getStringValue(previousValueHex);
				String fieldCurrentValue = fieldEl.getStringValue(currentValueHex);
				if ((fieldPreviousValue != null)
						&& (!fieldPreviousValue.equals(fieldCurrentValue))) {
					fieldEl.setChanged(true);
				} else {
					fieldEl.setChanged(false);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Counted from the descriptor, so it is right before the children are built.
	 */
	@Override
	public int getChildCount() {
		return descriptor.getFields().size();
	}

	/**
	 * Builds one FieldElement per SVD field and orders them by ascending offset.
	 */
	@Override
	public void initChildren(AbstractPeripheralsContentProvider provider) {
		ArrayList<TreeElement> newChildren = new ArrayList<TreeElement>();
		for (Field field : descriptor.getFields()) {
			newChildren.add(new FieldElement(this, field));
		}
		// sort fields by offset:
		Collections.sort(newChildren, new Comparator<TreeElement>() {
			@Override
			public int compare(TreeElement lhs, TreeElement rhs) {
				FieldElement lhsField = (FieldElement) lhs;
				FieldElement rhsField = (FieldElement) rhs;
				return (lhsField.getOffset() > rhsField.getOffset()) ? 1
						: ((lhsField.getOffset() < rhsField.getOffset()) ? -1
								: 0);
			}
		});
		children = newChildren;
	}


	/* Watchpoints support */
	/*
	 * Supplies this element as an ICWatchpointTarget so that a watchpoint
	 * can be set on the register; any other adapter type yields null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.equals(ICWatchpointTarget.class)) {
			return (T) this;
		}
		return null;
	}
	
	/*
	 * A watchpoint can always be created on a register.
	 */
	@Override
	public void canSetWatchpoint(CanCreateWatchpointRequest request) {
		request.setCanCreate(true);
		request.done();
	}

	/*
	 * The watchpoint expression is the register location.
	 */
	@Override
	public String getExpression() {
		return getLocation();
	}

	/*
	 * Reports the register size to the request.
	 */
	@Override
	public void getSize(GetSizeRequest request) {
		request.setSize(getSize());
		request.done();
	}


}
