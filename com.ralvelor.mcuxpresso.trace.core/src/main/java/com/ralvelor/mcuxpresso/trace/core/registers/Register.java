package com.ralvelor.mcuxpresso.trace.core.registers;

import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;

import java.io.IOException;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;

/**
 * An instance of this class wraps each register of the interface
 */
public class Register<T extends IRegister>
{

	/**
	 * Cached copy of the 32-bit register. get and setValueDelayed work only on this copy. The
	 * target is touched only by the methods that take an IRam.
	 */
	protected int value;

	Class<T> enumClass;

	/**
	 * Every address is built from enumConsts[0].getOffset(), so all constants of one enum must
	 * share a single offset.
	 */
	private final T[] enumConsts;

	private static final String TAG_VALUE = "Value";
	
	/**
	 * This is looked up once, when the register is created, from the current debug context. It is
	 * null when there is no DSF context, and then console logging is skipped.
	 */
	public ROMTableService romTableService = getROMTableService();

	/**
	 * Instantiates a new register.
	 *
	 * @param value
	 *            the value
	 * @param enumClass
	 *            the enum class of register parts
	 */
	public Register(int value, Class<T> enumClass)
	{
		enumConsts = enumClass.getEnumConstants();
		this.value = value;
		this.enumClass = enumClass;
	}

	/**
	 * The memento child is keyed by the enum's simple name, so renaming the enum makes saved state
	 * unreadable. A missing child or value raises IOException.
	 */
	public Register(IMemento memento, Class<T> enumClass) throws IOException
	{
		enumConsts = enumClass.getEnumConstants();

		this.enumClass = enumClass;
		final IMemento child = memento.getChild(getSimpleRegName());
		if (child == null)
		{
			throw new IOException("Can not load Register " + enumClass.toString() + " - not found.");
		}

		final Integer value = child.getInteger(TAG_VALUE);
		if (value == null)
		{
			throw new IOException("Can not load Register " + enumClass.toString() + " - value not found.");
		}
		this.value = value;
	}

	/**
	 * Instantiates a new register and fills its value by reading the actual state of the target chip.
	 *
	 * @param ram
	 *            the memory to read the register from
	 * @param offset
	 *            the base address the register offset is added to
	 * @param enumClass
	 *            the enum class for the register parts to extract
	 * @throws Exception
	 *             the exception
	 */
	public Register(IRam ram, int offset, Class<T> enumClass) throws Exception
	{
		enumConsts = enumClass.getEnumConstants();
		// An empty enum has no offset to read from, so it is rejected before the read.
		if ((enumConsts == null) || (enumConsts.length < 1))
		{
			throw new IllegalArgumentException("The passed enum class must have some values.");
		}

		// The address is offset plus the enum offset. For example, base 0x1000 with DWT_CYCCNT
		// (0x04) reads 0x1004.
		value = ram.read32(offset + enumConsts[0].getOffset());

		this.enumClass = enumClass;
	}

	/**
	 * Performs a bitwise shift so that the interresting register bits are aligned to the right.
	 *
	 * @param regPart
	 *            the register part for which the result is needed
	 * @return the extracted and right aligned part
	 */
	public int get(final T regPart)
	{
		// An unsigned shift keeps a set bit 31 from smearing ones into the field.
		int extractedPart = value >>> regPart.getStart();

		final int width = regPart.getEnd() - regPart.getStart() + 1;
		int mask;

		// Java masks shift counts to 5 bits, so 0xFFFFFFFF << 32 would give 0 and a zero mask. A
		// full-width field needs its own branch. For bits 4..7, the width is 4 and the mask is
		// 0xF, so 0xAB gives 0xA.
		if (width == 32)
		{
			mask = 0xFFFFFFFF;
		}
		else
		{
			mask = ~(0xFFFFFFFF << width);
		}

		return extractedPart & mask;
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(int val)
	{
		value = val;
	}

	/**
	 * This is a read-modify-write. The target value is re-read first so the other fields keep
	 * their current state. Then the field is changed and the word is written back.
	 */
	public void setValue(T regPart, int partValue, IRam ram, final int peripheralBaseAddress, final String... extraInfo)
			throws Exception
	{
		value = ram.read32(peripheralBaseAddress + enumConsts[0].getOffset());
		setValueDelayed(regPart, partValue);
		setValue(ram, peripheralBaseAddress, extraInfo);
	}

	public void refresh(IRam ram, final int peripheralBaseAddress) throws Exception
	{
		value = ram.read32(peripheralBaseAddress + enumConsts[0].getOffset());
	}

	/**
	 * This changes only the cached value. Nothing reaches the target until setValue or
	 * setValueFast is called.
	 */
	public void setValueDelayed(final T regPart, final int partValue)
	{
		final int oldValue = value;
		final int width = regPart.getEnd() - regPart.getStart() + 1;

		final int newValue = Packet.copyBits(partValue, 0, width - 1, oldValue, regPart.getStart(), regPart.getEnd());
		value = newValue;
	}

	/**
	 * After the write and the console log, the word is read back, so the cache holds what the
	 * target reports rather than what was written.
	 */
	public void setValue(IRam ram, final int baseAddress, final String... extra) throws Exception
	{
		ram.write32(baseAddress + enumConsts[0].getOffset(), value);		
		// enumConsts.getClass() is the array class, whose simple name looks like "DWT_CTRL[]". The
		// brackets are stripped to leave the enum name. Only extra[0] is appended.
		String extraInfo = enumConsts.getClass().getSimpleName().replace("[]","");
		
		if (extra != null && extra.length > 0)
			extraInfo = extraInfo + " " + extra[0];
		if (romTableService != null)
			romTableService.consolePrintWriteValue(baseAddress + enumConsts[0].getOffset(), value, extraInfo);
		value = ram.read32(baseAddress + enumConsts[0].getOffset());
	}

	/**
	 * This is the same as setValue but without the read-back, so the cache keeps the written value
	 * even if the target differs.
	 */
	public void setValueFast(IRam ram, final int baseAddress, final String... extra) throws Exception
	{
		ram.write32(baseAddress + enumConsts[0].getOffset(), value);
		String extraInfo = enumConsts.getClass().getSimpleName().replace("[]","");
		if (extra != null && extra.length > 0)
			extraInfo = extraInfo + " " + extra[0];
		if (romTableService != null)
			romTableService.consolePrintWriteValue(baseAddress + enumConsts[0].getOffset(), value, extraInfo);
	}
	

	/**
	 * Returns formatted details of all the parts of this register.
	 *
	 * @return a string with details for the register, formatted for optimal readability in human terms
	 */
	public String getDetails()
	{
		StringBuffer text = new StringBuffer();
		final IRegister[] values = enumClass.getEnumConstants();
		if (values != null)
		{
			text.append("Register");
			text.append(": ");
			text.append(enumClass.getSimpleName());
			text.append('\n');
			for (IRegister rp : values)
			{
				text.append(rp.toString());
				text.append(" : ");
				// The cast holds because the constants come from enumClass, which is the Class of
				// T.
				final int bits = get((T) rp);
				text.append(Integer.toBinaryString(bits));
				text.append(" (0x");
				text.append(Integer.toHexString(bits).toUpperCase());
				text.append(")");
				text.append('\n');
			}
		}
		else
		{
			text.append("Undefined data structure - should pass an enum implementing IRegister\n");
		}
		return text.toString();
	}

	public boolean save(final IMemento out)
	{
		final String regName = getSimpleRegName();
		if (regName != null)
		{
			final IMemento child = out.createChild(regName);
			child.putInteger(TAG_VALUE, value);
		}
		else
		{
			throw new IllegalStateException("Unable to parse the name of the register to save." + enumClass.toString());
		}
		return true;
	}

	/**
	 * Class.toString() for an enum is "enum pkg.NAME" (older JDKs print "class pkg.NAME"), so the
	 * text after the last '.' is the simple name. It returns null if there is no dot or the dot is
	 * last.
	 */
	private String getSimpleRegName()
	{
		final String tag = enumClass.toString();
		final int idx = tag.lastIndexOf('.');
		String regName = null;
		if ((idx >= 0) && (idx < tag.length() - 1))
		{
			regName = tag.substring(idx + 1).trim();
		}
		return regName;
	}

	/**
	 * Only the runtime class and the value are compared. enumClass is not, so registers over
	 * different enums with equal values are equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof Register)
		{
			if (getClass() != obj.getClass())
			{
				return false;
			}
			if (getValue() != ((Register<?>) obj).getValue())
			{
				return false;
			}
		}
		else
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		int hashCode = getClass().hashCode();
		hashCode = 31 * hashCode + getValue();
		return hashCode;
	}

	@Override
	public String toString()
	{
		return getDetails();
	}
	/**
	 * The ROMTableService is resolved through the DSF session of the current debug context. The
	 * tracker is disposed right after the lookup. The result is null without a context or an
	 * IDMContext adapter.
	 */
	public ROMTableService getROMTableService(){
		IAdaptable context = DebugUITools.getDebugContext();
		ROMTableService debugSrv = null;
		IDMContext dmCtx = context == null ? null : context.getAdapter(IDMContext.class);
        if (dmCtx == null) {
            debugSrv = null;
        } else {
        	String sessionId = dmCtx.getSessionId(); 
        	DsfServicesTracker debugServiceTracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(),
            		sessionId);
        	debugSrv = debugServiceTracker.getService(ROMTableService.class);
            debugServiceTracker.dispose();
        } 
       return debugSrv;
	}
}
