/*
 * Selection listener for a checkbox that adds or removes one preprocessor define in the shared
 * options map, choosing the C or C++ settings from the project nature in the properties map. Flags
 * chosen at construction decide whether the define carries a 0/1 value and whether the checkbox
 * meaning is inverted.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.util.Map;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

public class DefinesSelectionAdapter extends SelectionAdapter {

	private String define;
	private boolean useValue;
	private Map<String, Object> props;
	private Map<String, OptionValueHolder> options;
	private boolean setOnSelectionOnly;
	private boolean neg;

	public DefinesSelectionAdapter(Map<String, Object> props, Map<String, OptionValueHolder> options, String define,
			boolean useValue, boolean setOnSelectionOnly, boolean neg) {
		super();
		this.props = props;
		this.useValue = useValue;
		this.options = options;
		this.setOnSelectionOnly=setOnSelectionOnly;
		this.neg=neg;
		this.define=define;
	}

	public void widgetSelected(SelectionEvent e) {
		Button btn = (Button) e.widget;
		DefineType defineType = new DefineType();
		defineType.setName(define);
		// With neg set, a checked box gives "1" and an unchecked box gives "0"; without neg, the
		// values are the other way round.
		if(useValue){
			if (neg)
				defineType.setValue(btn.getSelection()?"1":"0"); //$NON-NLS-1$ //$NON-NLS-2$
			else
				defineType.setValue(btn.getSelection()?"0":"1"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String nature = (String) props.get("nature"); //$NON-NLS-1$
		// Any nature other than the C++ one, including a missing nature, handles the define as C.
		boolean isCPP = "org.eclipse.cdt.core.ccnature".equals(nature); //$NON-NLS-1$
		boolean sel=btn.getSelection();
		// The effective selection is the checkbox state, inverted when neg is set.
		if(neg)
			sel=!sel;
		// A disabled button always removes the define. An enabled button adds it when useValue is
		// set, with the 0/1 value, or when the effective selection is true; for example, neg
		// false, useValue false and unchecked removes it.
		if(btn.isEnabled() && (sel || useValue)){
			if(setOnSelectionOnly){
				if(sel || useValue){
					OptionsHandler.addDefine(options, isCPP, defineType.getName(), defineType.getValue());
				}
				else
					OptionsHandler.removeDefine(options, isCPP, defineType.getName());
			}
			else
				OptionsHandler.addDefine(options, isCPP, defineType.getName(), defineType.getValue());
		}
		else{
			OptionsHandler.removeDefine(options, isCPP, defineType.getName());
		}
	}

}
