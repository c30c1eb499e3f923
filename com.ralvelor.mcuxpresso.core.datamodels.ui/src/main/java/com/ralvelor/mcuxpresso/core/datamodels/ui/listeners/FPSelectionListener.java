/*
 * Floating-point combo listener that maps the chosen entry's type option to a settings file named
 * set_FP_<type>.xml and lets the base class apply it, or clear earlier choices when no entry is
 * attached.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.crt.utils.config.IQSEntryInternal;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;

public class FPSelectionListener extends AbstractQSSelectionListener {

	public FPSelectionListener(Map<String, Object> props, Map<String, OptionValueHolder> options,List<ITool> tools) {
		super(options,tools);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		Combo combo = (Combo)e.widget;
		init(combo);
		super.doSettings();
	}
		
	private void init(Combo combo){
		// Each combo item keeps its quickstart entry as data keyed by the item text, so the
		// visible text is the lookup key.
		IQSEntryInternal entry=(IQSEntryInternal) combo.getData(combo.getText());
		if(entry!=null){
			String fpName = entry.getOption("type"); //$NON-NLS-1$
			// A type option of abc gives set_FP_abc.xml, looked up in the plugin data folder
			// first.
			String xml = String.format("set_FP_%s.xml", fpName); //$NON-NLS-1$
			super.settingFiles.clear();
			super.settingFiles.add(findSettingsFile(xml));
		}
		else{
			// With no file listed, doSettings clears the options that earlier selections had set.
			super.settingFiles.clear();
		}
	}
}
