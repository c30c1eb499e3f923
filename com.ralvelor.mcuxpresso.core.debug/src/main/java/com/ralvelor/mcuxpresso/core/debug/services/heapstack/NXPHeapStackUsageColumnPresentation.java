/*
 * Defines the columns of the heap/stack usage view: their IDs, their localized headers and the
 * order they appear in. The same six columns are both the initial and the only available ones, and
 * the presentation is not optional. Text formats and row property keys are kept here as public
 * constants.
 */
package com.ralvelor.mcuxpresso.core.debug.services.heapstack;

import com.ralvelor.mcuxpresso.core.debug.Messages;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.resource.ImageDescriptor;

public class NXPHeapStackUsageColumnPresentation implements IColumnPresentation
{
	/**
	 * Heap/Stack Usage Column Presentation ID
	 */
	public final static String ID = "org.eclipse.cdt.dsf.ui.HEAPSTACK_COLUMN_PRESENTATION_ID"; //$NON-NLS-1$

	/**
	 * Symbol Column ID
	 */
	public static final String COLUMN_ID__SYMBOL = "org.eclipse.cdt.dsf.ui.COLUMN_ID__SYMBOL"; //$NON-NLS-1$

	/**
	 * Range/Size Column ID
	 */
	public static final String COLUMN_ID__RANGE = "org.eclipse.cdt.dsf.ui.COLUMN_ID__RANGE"; //$NON-NLS-1$

	/**
	 * Last Used Column ID
	 */
	public static final String COLUMN_ID__LASTUSED = "org.eclipse.cdt.dsf.ui.COLUMN_ID__LASTUSED"; //$NON-NLS-1$
	
	/**
	 * Usage Column ID
	 */
	public static final String COLUMN_ID__USAGE = "org.eclipse.cdt.dsf.ui.COLUMN_ID__USAGE"; //$NON-NLS-1$
	
	/**
	 * Free Column ID
	 */
	public static final String COLUMN_ID__FREE = "org.eclipse.cdt.dsf.ui.COLUMN_ID__FREE"; //$NON-NLS-1$
	
	/**
	 * Percentage Column ID
	 */
	public static final String COLUMN_ID__PERCENTAGE = "org.eclipse.cdt.dsf.ui.COLUMN_ID__PERCENTAGE"; //$NON-NLS-1$
	
	/**
	 * Text format for percentage display
	 */
	public static final String PERCENTAGE_FORMAT = "{0}% {1} Used";
	
	/**
	 * Text format for display
	 */
    public static final String TEXT_FORMAT = "{0}"; //$NON-NLS-1$

	/**
	 * These are keys under which row values are stored and looked up by name, so each string must
	 * stay distinct.
	 */
	public static final String PROP_EXPRESSION = "expression"; //$NON-NLS-1$
	public static final String PROP_RANGE = "range"; //$NON-NLS-1$
	public static final String PROP_LASTUSED = "lastused"; //$NON-NLS-1$
	public static final String PROP_USAGE = "usage"; //$NON-NLS-1$
	public static final String PROP_FREE = "free"; //$NON-NLS-1$
	public static final String PROP_MEMORY_TYPE = "memory.type"; //$NON-NLS-1$
	public static final String PROP_PERCENTAGE = "percentage"; //$NON-NLS-1$
	public static final String PROP_OVERFLOW = "overflow"; //$NON-NLS-1$
	public static final String PROP_GRAYED = "grayed"; //$NON-NLS-1$

	@Override
	public String getHeader(String columnId) 
	{
		// Matches the column ID against each known ID in turn. An unknown or null ID falls through
		// to an empty header.
		if (COLUMN_ID__SYMBOL.equals(columnId)) 
		{
			return Messages.NXPHeapStackUsageColumnPresentation_0;
		}
			
		else if (COLUMN_ID__RANGE.equals(columnId)) 
		{
			return Messages.NXPHeapStackUsageColumnPresentation_1;
		}
		
		else if (COLUMN_ID__LASTUSED.equals(columnId))
		{
			return Messages.NXPHeapStackUsageColumnPresentation_2;
		}
		
		else if (COLUMN_ID__USAGE.equals(columnId))
		{
			return Messages.NXPHeapStackUsageColumnPresentation_3;
		}
		
		else if (COLUMN_ID__FREE.equals(columnId))
		{
			return Messages.NXPHeapStackUsageColumnPresentation_4;
		}
		
		else if (COLUMN_ID__PERCENTAGE.equals(columnId))
		{
			return Messages.NXPHeapStackUsageColumnPresentation_5;
		}
		
		return ""; //$NON-NLS-1$
	}
	
	@Override
	public String[] getInitialColumns()
	{
		// Percentage comes second, after Symbol, though its ID is declared last. A new array is
		// built on each call.
		return new String[] {
				COLUMN_ID__SYMBOL, COLUMN_ID__PERCENTAGE, COLUMN_ID__RANGE, COLUMN_ID__LASTUSED, COLUMN_ID__USAGE, COLUMN_ID__FREE
		};
	}
	
	/**
	 * Nothing is set up or held, so init and dispose are empty.
	 */
	public void init(IPresentationContext context) 
	{}
	
	public void dispose() 
	{}
	
	public String[] getAvailableColumns() {
		// The available columns equal the initial ones, so no column beyond these six can be
		// offered.
		return getInitialColumns();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.internal.ui.viewers.provisional.IColumnPresentation#getImageDescriptor(java.lang.String)
	 */
	public ImageDescriptor getImageDescriptor(String columnId) {
		// Headers carry no image, so only the text from getHeader is shown.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.internal.ui.viewers.IColumnPresentation#getId()
	 */
	public String getId() 
	{
		return ID;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.debug.internal.ui.viewers.IColumnPresentation#isOptional()
	 */
	public boolean isOptional() {
		// Reports the columns as required rather than optional.
		return false;
	}
}
