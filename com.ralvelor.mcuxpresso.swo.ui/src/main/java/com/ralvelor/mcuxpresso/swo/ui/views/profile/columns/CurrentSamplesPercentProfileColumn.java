/*
 * Profile table column that shows each function's share of current samples as a percentage with a
 * bar graph. The text, the bar length and the sort order come from one SwvFunctionStats per row,
 * and the bar label provider reuses the column's own value and formatting methods.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profile.columns;

import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.Messages;
import com.ralvelor.mcuxpresso.swo.ui.views.profile.SwvBarLabelProvider;

import org.eclipse.jface.viewers.CellLabelProvider;

/**
* This columns shows the percentage of current samples
*/
public class CurrentSamplesPercentProfileColumn extends PercentProfileColumn {

		private static final String HEADER = Messages.getString("SwvProfileViewer.6"); //$NON-NLS-1$
		private static final String TIP = Messages.getString("SwvProfileViewer.7"); //$NON-NLS-1$

	    /**
	     * Constructor which sets the name and flags
	     */
	    public CurrentSamplesPercentProfileColumn() {
	        super(HEADER, 20, true, TIP);
	    }

	    @Override
		public String format(SwvFunctionStats funcStats) {
	        // One decimal place with a literal percent sign, so 12.345 shows as "12.3%".
	        return String.format("%3.1f%%", funcStats.getCurrentSamplePercent()); //$NON-NLS-1$
	    }

	    @Override
	    protected int compareColumn(SwvFunctionStats fs1, SwvFunctionStats fs2) {
	        // Sorting uses raw sample counts rather than the rounded percentage, so rows that
	        // display the same percentage still order by count.
	        Long s1 = fs1.getCurrentSampleCount();
	        Long s2 = fs2.getCurrentSampleCount();
	        return s1.compareTo(s2);
	    }

	    @Override
	    protected int getIntValue(SwvFunctionStats functionStats) {
	        // Truncates toward zero for the bar, so 12.9 gives a value of 12.
	        return (int) functionStats.getCurrentSamplePercent();
	    }

	    /**
	     * This is a cell label provider that looks has a nice graph to show the
	     * percent visually.
	     */
	    @Override
	    protected CellLabelProvider labelProviderFactory() {
	        // The bar reuses getIntValue and format, so its length and label always match the
	        // column text.
	        return new SwvBarLabelProvider(2) {

	            @Override
	            protected int getItemValue(SwvFunctionStats functionStats) {
	                return getIntValue(functionStats);
	            }

	            @Override
	            protected String getItemText(SwvFunctionStats functionStats) {
	                return format(functionStats);
	            }

	        };
	    }

	}
