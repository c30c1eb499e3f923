/*
 * Base of every view's reader: a subclass implements getData with the helpers here, which ask the
 * shared variable and memory readers for text or bytes and turn them into numbers. setContext and
 * setReadTimeout pass one setting to both readers, so the two always read the same thread with the
 * same limit. The throwing helpers raise ReadingException naming what was read, with the address
 * added for reads at an address. The Safely variants wrap them, log the failure and hand back a
 * number in its place.
 */
package com.ralvelor.mcuxpresso.tad.common.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;

import java.util.List;

import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.debug.core.DebugException;

/**
 * Reads the data of one view from the debugged target through the model's shared readers.
 * The read helpers turn the debugger's text into numbers; a value that cannot be read throws
 * {@link ReadingException}, or gives -1 for the "Safely" variants.
 */
public abstract class TadFactory {

	/**
	 * The model the data belongs to; failed Safely reads log through its logger.
	 */
	protected TadModel tadModel;

	protected MemoryReader memoryReader;

	protected VariableReader variableReader;

	public TadFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader) {
		this.tadModel = tadModel;
		this.memoryReader = memoryReader;
		this.variableReader = variableReader;
	}

	/**
	 * Reads the view's objects from the target.
	 */
	public abstract TadFactoryData getData();

	public TadModel getTadModel() {
		return tadModel;
	}

	/**
	 * Sets the execution context both readers read through.
	 */
	public void setContext(IRunControl.IExecutionDMContext context) {
		variableReader.setContext(context);
		memoryReader.setContext(context);
	}

	/**
	 * Sets the time both readers wait for one read, in milliseconds.
	 */
	public void setReadTimeout(int milliseconds) {
		variableReader.setReadTimeout(milliseconds);
		memoryReader.setReadTimeout(milliseconds);
	}

	public static boolean isTextValid(String text) {
		return text != null && !text.isEmpty();
	}

	/**
	 * @return the number at the start of the debugger's value text
	 */
	private static long toLong(String text, Object... what) throws ReadingException {
		if (!isTextValid(text)) {
			throw new ReadingException(what);
		}
		try {
			// Only the first whitespace-separated word is parsed, so "0x20000010 <ready>" gives
			// 0x20000010 and "42" gives 42; Long.decode accepts a 0x prefix and a sign. Null,
			// empty or non-numeric text throws, naming what was read.
			return Long.decode(text.trim().split("\\s+")[0]);
		} catch (NumberFormatException e) {
			throw new ReadingException(what);
		}
	}

	public long getSize(String name) throws ReadingException {
		return toLong(variableReader.getSize(name), name);
	}

	public long getStructSize(String structName) throws ReadingException {
		return toLong(variableReader.getStructSize(structName), structName);
	}

	public long getOffset(String structName, String memberName) throws ReadingException {
		return toLong(variableReader.getOffset(structName, memberName), structName, memberName);
	}

	public long readLongVariable(String name) throws ReadingException {
		return toLong(variableReader.getVariable(name), name);
	}

	/**
	 * The cast keeps the low 32 bits, e.g. 0x100000005 becomes 5.
	 */
	public int readIntVariable(String name) throws ReadingException {
		return (int) readLongVariable(name);
	}

	public long readAddressOfVariable(String name) throws ReadingException {
		return toLong(variableReader.getAddressOfVariable(name), name);
	}

	public long readLongAtAddress(long address, String structName, String memberName) throws ReadingException {
		// Passes false where readLongAndContextAtAddress passes true. The address joins the names
		// in the exception so that a failure shows where it read.
		return toLong(variableReader.getValueAtAddress(address, structName, memberName, false), structName, memberName, address);
	}

	public int readIntAtAddress(long address, String structName, String memberName) throws ReadingException {
		return (int) readLongAtAddress(address, structName, memberName);
	}

	public long readAddressAtAddress(long address, String structName, String memberName) throws ReadingException {
		return toLong(variableReader.getAddressAtAddress(address, structName, memberName), structName, memberName, address);
	}

	/**
	 * Reads the whole value text, e.g. {@code 0x8001235 <vTimerCallback>}: its number and the symbol in angle brackets.
	 */
	public TadValue readLongAndContextAtAddress(long address, String structName, String memberName) throws ReadingException {
		String text = variableReader.getValueAtAddress(address, structName, memberName, true);
		// Empty text and text whose TadValue has no value fail with the same arguments.
		if (!isTextValid(text)) {
			throw new ReadingException(structName, memberName, address);
		}
		TadValue value = new TadValue(text);
		if (value.getValue() == null) {
			throw new ReadingException(structName, memberName, address);
		}
		return value;
	}

	/**
	 * Reads the zero-terminated text at the address.
	 */
	public String readTextAtAddress(long address) throws ReadingException {
		try {
			StringBuilder text = new StringBuilder();
			for (int c : memoryReader.readMemoryUntilZero(address)) {
				// Each value is cast straight to a char, so one byte becomes one character with no
				// charset decoding.
				text.append((char) c);
			}
			return text.toString();
		} catch (DebugException e) {
			throw new ReadingException(address);
		}
	}

	/**
	 * Reads length bytes at the address.
	 */
	public List<Integer> readMemoryBlock(long address, long length) throws ReadingException {
		try {
			List<Integer> block = memoryReader.getMemoryBlock(address, length);
			// A null block and a DebugException end the same way, both naming the address and
			// length.
			if (block == null) {
				throw new ReadingException(address, length);
			}
			return block;
		} catch (DebugException e) {
			throw new ReadingException(address, length);
		}
	}

	/**
	 * Reads length bytes at the address as little-endian words of wordLength bytes.
	 */
	public List<Long> readMemoryBlock(long address, long length, int wordLength) throws ReadingException {
		try {
			// E.g. 8 bytes with wordLength 4 give two words, and bytes 01 00 00 00 make the word
			// 1.
			List<Long> block = memoryReader.getMemoryBlock(address, length, wordLength);
			if (block == null) {
				throw new ReadingException(address, length);
			}
			return block;
		} catch (DebugException e) {
			throw new ReadingException(address, length);
		}
	}

	public long readLongVariableSafely(String name) {
		try {
			return readLongVariable(name);
		} catch (ReadingException e) {
			// The caller gets -1 in place of the value, and the failure is only logged.
			return failed(e);
		}
	}

	public int readIntVariableSafely(String name) {
		try {
			return readIntVariable(name);
		} catch (ReadingException e) {
			// The -1 stays -1 after the cast to int.
			return (int) failed(e);
		}
	}

	public long readAddressOfVariableSafely(String name) {
		try {
			return readAddressOfVariable(name);
		} catch (ReadingException e) {
			return failed(e);
		}
	}

	public long readLongAtAddressSafely(long address, String structName, String memberName) {
		try {
			return readLongAtAddress(address, structName, memberName);
		} catch (ReadingException e) {
			return failed(e);
		}
	}

	public int readIntAtAddressSafely(long address, String structName, String memberName) {
		try {
			return readIntAtAddress(address, structName, memberName);
		} catch (ReadingException e) {
			return (int) failed(e);
		}
	}

	private long failed(ReadingException e) {
		// Without a model or a logger the failure goes unrecorded, and only the -1 remains.
		if (getTadModel() != null && getTadModel().getLogger() != null) {
			// Error_ReadSafely is a format string with one place for the summary.
			getTadModel().getLogger().error(String.format(Messages.Error_ReadSafely, e.getSummary()));
		}
		return -1;
	}
}
