package com.ralvelor.mcuxpresso.swo.core.model.data;

import com.crt.utils.general.IObservable;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.concurrent.Executor;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;

/**
 * This class represents an expression that will be traced by data watch point
 * comparators.
 */
public class SwvExpressionItem implements IObservable
{
	public enum AccessTypes
	{
		WRITE("Write"),
		READ("Read"),
		READ_AND_WRITE("Read & write");
		public final String desc;

		private AccessTypes(final String desc)
		{
			this.desc = desc;
		}
	};

	public enum DataSize
	{
		BYTE(1), HALFWORD(2), WORD(4), OTHER(-1);

		/**
		 * formatLength is the number of hex digits, two per byte. For example, WORD 4 gives 8 and
		 * OTHER gives -2.
		 */
		public final int numBytes, formatLength;

		private DataSize(final int numBytes)
		{
			this.numBytes = numBytes;
			formatLength = 2 * numBytes;
		}
	};

	public enum TraceTypes
	{
		VALUE("Value"),
		PC("PC Only"),
		PC_AND_VALUE("PC and Value"),
		ADDRESS("Address"),
		ADDRESS_AND_VALUE("Address and Value");
		public final String desc;

		private TraceTypes(final String desc)
		{
			this.desc = desc;
		}
	};

	private static final String[] accessTypeNames = {
		AccessTypes.WRITE.desc,
		AccessTypes.READ.desc,
		AccessTypes.READ_AND_WRITE.desc };

	public static final int MAX_UNITS = 4;

	public static String[] getAccessTypeNames()
	{
		return accessTypeNames;
	}

	public static String[] getTraceTypeNames()
	{
		return traceTypeNames;
	}

	/**
	 * Marks an item with no comparator; isTracing compares dwtId against it.
	 */
	public static final int NO_WATCH_UNIT = -1;

	protected static final String SPACE = " ";

	private static final String[] traceTypeNames = {
		TraceTypes.VALUE.desc,
		TraceTypes.PC.desc,
		TraceTypes.PC_AND_VALUE.desc,
		TraceTypes.ADDRESS.desc,
		TraceTypes.ADDRESS_AND_VALUE.desc };

	protected PropertyChangeSupport observableSupport = new PropertyChangeSupport(
			this);

	private AccessTypes accessType = AccessTypes.WRITE;

	protected int address;

	protected String expression;

	protected SwvFormatString formatString;

	protected DataSize sizeof;

	private TraceTypes traceType = TraceTypes.VALUE;


	private boolean valueChanged = false;

	private int dwtId = NO_WATCH_UNIT;
	
	public enum ExpressionType
	{
		NUMERIC, VARIABLE
	};

	/**
	 * Placeholder that the first formatted value replaces, so that first update counts as a
	 * change.
	 */
	protected String lastValue = "????????";
	private final ISwoTraceModel swvModel;

	/**
	 * Stays 0 until setLastTrace is called. SwvDwtModel.fireTimer re-formats it on each period.
	 */
	private int lastTrace = 0;

	/**
	 * 
	 * @param exp
	 *            An expression that can be parsed by GDB.
	 * @throws Exception
	 */
	public SwvExpressionItem(final String exp, SwvFormatString formatString, final ISwoTraceModel swvModel) throws Exception
	{
		expression = exp;
 		this.swvModel = swvModel;
			// Integer.decode accepts decimal, 0x or # hex, and leading-zero octal. Addresses above
			// 0x7FFFFFFF overflow int and throw, so they are classed as VARIABLE and go through
			// getInfoFromVar.
			ExpressionType exprType = getExpressionType(exp);
			switch(exprType){
			case NUMERIC:
				String [] addr = exp.split("@");
				// Form "size@address". For example, "4@0x20000000" gives a WORD at 0x20000000.
				if (addr.length==2){ // If the expression has an @ meaning an hardware address 
					address = Integer.decode(addr[1]);
					sizeof = getDataSize(Integer.decode(addr[0]));
				}
				else { // Else it will be an address and a word length.
					address = Integer.decode(exp);
					sizeof  = DataSize.WORD;
				}
				break;
			case VARIABLE:
				getInfoFromVar(exp, swvModel);
				break;
			default:
				throw new Exception("Unknown expression type: "+exp);
			}
		//Load up the format string with the standard.
		if(formatString == null){
			// For a WORD this builds "0x%08x", padding to the full width of the data.
			String format = (String.format("0x%%0%dx", sizeof.formatLength));
			this.formatString = SwvFormatString.formatStringFactory(format);	
		}
		else{
			this.formatString = formatString;
		}
	}
	
	/**
	 * Returns null for any byte count other than 1, 2 or 4.
	 */
	private DataSize getDataSize(int numBytes) {
		switch (numBytes)
		{
			case 1:
				return DataSize.BYTE;
			case 2:
				return DataSize.HALFWORD;
			case 4:
				return DataSize.WORD;
		}
		return null;
	}

	
	/**
	 * Any exception counts as failure. The address is cut to int with intValue.
	 */
	private boolean decodeUsingSWV(String var, ISwoTraceModel swvModel) {
		boolean success = false;
		try {
			SwvVariableFinder variablesFinder = swvModel.getVariableFinder();
			SwvSimpleIVariable simpleVar = variablesFinder.getVarByName(var);
			if (simpleVar != null && simpleVar.getAddress() !=null) {
				address = simpleVar.getAddress().getValue().intValue();
				sizeof = makeSize(simpleVar.getSize());
				success=true;
			}
		} catch (Exception e) {		
		}
		return success;
	}

	private SwvExpressionItem.DataSize makeSize(long size) {
		if (size == 1) return SwvExpressionItem.DataSize.BYTE;
		if (size == 2) return SwvExpressionItem.DataSize.HALFWORD;
		if (size == 4) return SwvExpressionItem.DataSize.WORD;
		return SwvExpressionItem.DataSize.OTHER;
	}

	/**
	 * This method allow many other different ways to retrieve information
	 * from a Variable name.
	 * The interest of this is to permit to have different way to decode the variable
	 * and make SWV works with many different Configuration.
	 * In fact on some configuration, GDB does not permit to decode Variable and that is 
	 * why there is other methods, some are limited but its can be useful on this case. 
	 * @param variable
	 * @param swvModel
	 * @throws Exception
	 */
	private void getInfoFromVar(final String variable, final ISwoTraceModel swvModel) throws Exception
	{
		// Tried in order: literal address, then GDB, then the SWV variable finder. The first
		// success wins and the rest are skipped. Every failure is rethrown wrapped in a new
		// Exception.
		try {
			
			if(decodeAsAddress(variable)
					||decodeUsingGDB(variable, swvModel) || decodeUsingSWV(variable, swvModel)){
				
			}  else {
				throw new Exception(String.format(
										"Unable to create Datawatch for %s", variable) 
										+ "\n" 
										+ String.format(
												"Expression not recognized (%s)", variable));
			}
			// Sizes outside 1, 2 and 4 bytes are rejected.
			if (sizeof == null || DataSize.OTHER.equals(sizeof)) {
				throw new Exception(String.format(
										"Unable to create Datawatch for %s", variable) 
										+ "\n" 
										+ "Size of expression not supported");
			}
		}
		catch(Exception e){
			throw new Exception(e);
		}	
		
	}
	 
	/**
	 * A literal address is always watched as a WORD.
	 */
	private boolean decodeAsAddress(String var) {
		boolean success = false;
		try {
			address = Integer.decode(var);
			sizeof = SwvExpressionItem.DataSize.WORD;
			success =true;
		} catch (NumberFormatException e) {
			
		}
		return success;
	}

	/**
	 * Only used when the trace service is programmable. A null expression helper returns false
	 * without logging.
	 */
	private boolean decodeUsingGDB(String var, ISwoTraceModel swvModel) {
		boolean success = false;
		if (!swvModel.getTraceService().isProgrammable()) return false;

		
		final IAdaptable debugContext = DebugUITools.getDebugContext();
		final IDMContext dmContext = debugContext.getAdapter(IDMContext.class);
		
		
		final MIExpressionHelper expressionHelper = swvModel.getTraceService().getExpressionHelper();
		try{
			if (expressionHelper != null){
				address = Integer.decode(expressionHelper.getAddressOfExpression(dmContext, var));
				sizeof = makeSize(Long.decode(expressionHelper.getSizeOfExpression(dmContext, var)));
				success = true;
			}
		} catch(Exception e){
			Reporter.log("Failed when trying to find evaluate expression: "+ var);
		}
		return success;
	}

	public AccessTypes getAccessType()
	{
		return accessType;
	}

	public int getAddress()
	{
		return address;
	}

	public String getExpression()
	{
		return expression;
	}

	/**
	 * Only the part after '@' is checked here. The constructor decodes the size part and throws
	 * NumberFormatException if it is not a number.
	 */
	protected ExpressionType getExpressionType(final String expression){
		ExpressionType type = ExpressionType.VARIABLE;
		// If we can make integer out of it, then it is numeric.
		try{
			String [] address = expression.split("@"); 
			if ( address.length == 2 ){ // If the expression has an @ meaning an hardware address 
				Integer.decode(address[1]);
			} else { // Else it will be an address and a word length 
					 // or an address only
				Integer.decode(expression);
			}
			type = ExpressionType.NUMERIC;
		}
		catch(NumberFormatException e){
			
		}
		return type;
	}

	public SwvFormatString getFormatString()
	{
		return formatString;
	}

	/**
	 * @return a string representation of integer <code>value</code> based on
	 *         the format string associated with this expression. The format
	 *         string must correspond with the size of this expression.
	 */
	public String formatValue(final int value)
	{
		if (formatString == null) {
			return "(null formatString)";
		}
		// sizeof is passed so the text width matches the data size.
		return formatString.getFormattedString(value, sizeof);
	}

	/**
	 * 
	 * @return the size of the data that this expression represents
	 */
	public DataSize getSizeofExpression()
	{
		return sizeof;
	}

	public TraceTypes getTraceType()
	{
		return traceType;
	}

	public boolean hasChanged()
	{
		return valueChanged;
	}

	public boolean isTracing()
	{
		if (dwtId != NO_WATCH_UNIT) {
			return true;
		}
		return false;
	}

	public void setAccessType(final AccessTypes accessType)
	{
		this.accessType = accessType;
	}

	public void setFormatString(final String str)
	{
		// A string the factory cannot parse gives null, and the current format is kept.
		final SwvFormatString newFormat = SwvFormatString.formatStringFactory(str);
		if (newFormat != null)
		{
			formatString = newFormat;
		}
	}

	public void setTraceType(final TraceTypes traceType)
	{
		this.traceType = traceType;
	}

	@Override
	public String toString()
	{
		return getExpression();
	}

	public String getLastValue() {
		return lastValue;
	}

	public int getDwtId() {
		return dwtId;
	}

	public void setDwtId(final int dwtId) {
		this.dwtId = dwtId;
	}

	
	
	public void saveItem() {
		
		if (this.swvModel != null){
			SwvDwtModel dwtModel = this.swvModel.getPacketConsumer(SwvDwtModel.class);
			if (dwtModel != null) {
				dwtModel.saveItems();
			}
		}
	}

	
	/**
	 * Passes the descriptive names of the trace and access types to the comparator. On success
	 * dwtId holds getID until the caller replaces it with the index.
	 */
	public boolean makeDwtComparator(final AbstractDwtComparator dwtComp) {
		SwvDwtModel dwtModel = this.swvModel.getPacketConsumer(SwvDwtModel.class);
		boolean success = dwtComp.setDwtComparator(dwtModel, address, traceType.desc, accessType.desc);
		if (success) {
			setDwtId(dwtComp.getID());
		}
		return success;
	}

	 /** 
	 * Try to Update the value from the target memory
	 * @param swoModel This SwoTraceModel, could be replaced by the ISwoTraceModel variable member but indicate that this could be moved out. 
	 * @param viewer   Indicate the Table containing this SwvExpressionItem, to which it will try to notify if something refresh happens.
	 */
	public void updateFromTarget(final ISwoTraceModel swoModel,
			final TableViewer viewer) {
		// The callback runs on this executor, not on the SWT thread. The viewer refresh is
		// therefore posted through Display.asyncExec, because widgets may only be touched on the
		// display thread.
		final Executor executor = swoModel.getExecutor();

		swoModel.updateFromTarget(address, sizeof.numBytes,
				new DataRequestMonitor<Integer>(executor, null) {
					@Override
					protected void handleSuccess() {
						updateValue((int) getData());
						if (viewer != null)
						{
							Display.getDefault().asyncExec(new Runnable() {
								@Override
								public void run() {
									viewer.refresh(true);
								}
							});
						}
					}
				});
	}

	public void updateTargetValue(final int value){
		swvModel.updateTargetValue(address, sizeof.numBytes, value, this);
	}

	/**
	 * Fires when the text changes, and once more when it stops changing, so views can clear a
	 * change highlight. For example, "0x01", "0x02", "0x02" notifies twice and then once more.
	 */
	public void updateValue(final int value)
	{
		final boolean hadChanged = valueChanged;
		final String newValueString = formatValue(value);
		if (lastValue.equals(newValueString))
		{
			valueChanged = false;
		}
		else
		{
			lastValue = newValueString;
			valueChanged = true;
		}
		if (valueChanged || hadChanged != valueChanged)
		{
			// notify listeners only when the value or its changed state differs
			observableSupport.firePropertyChange(getClass().getName(), null, null);
		}
	}

	public void setLastTrace(int lastTrace)
	{
		this.lastTrace = lastTrace;
	}

	public int getLastTrace()
	{
		return lastTrace;
	}

	/*
	 * (non-Javadoc)
	 * @see com.crt.utils.general.IObservable#addObserver(java.beans.PropertyChangeListener)
	 */
	@Override
	public void addObserver(final PropertyChangeListener observer)
	{
		observableSupport.addPropertyChangeListener(observer);

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.crt.utils.general.IObservable#deleteObserver(java.beans.PropertyChangeListener
	 * )
	 */
	@Override
	public void deleteObserver(final PropertyChangeListener observer)
	{
		observableSupport.removePropertyChangeListener(observer);
	}
}
