/*
 * Base SWT selection listener that turns quickstart settings XML files into build option values.
 * Subclasses fill settingFiles and call doSettings; each file is parsed into option ids and
 * values, option ids are matched as regular expressions against the lower-cased keys of the shared
 * options map, and a value is written only when it names one of the matching CDT option's
 * enumerated values. Every matched key is recorded in ids, and when a later selection leaves
 * settingFiles empty, doSettings clears those recorded options instead.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.crt.quickstart.Activator;
import com.crt.quickstart.views.helpers.ImportDetails;
import com.crt.quickstart.views.helpers.ImportOptionValue;
import com.crt.quickstart.views.helpers.SettingsDetail;
import com.crt.quickstart.views.helpers.SettingsUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AdvancedOptionType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Widget;

public abstract class AbstractQSSelectionListener extends SelectionAdapter {
	
	/**
	 * Option holders keyed by CDT option id; the holders are changed in place, so the caller sees
	 * every update.
	 */
	private Map<String, OptionValueHolder> options;
	/**
	 * List of settings file paths for this selection
	 */
	protected List<String> settingFiles = new ArrayList<>();    
	/**
	 * List of options to be cleared
	 */
	protected List<String> ids=new ArrayList<>();       
	
	private List<AdvancedOptionType> advancedOptions=new ArrayList<>();
	
	private Map<String,Widget> widgets;
	
	/**
	 * Tools searched by getOption to find the CDT option behind a map key, which supplies the
	 * allowed enumerated values.
	 */
	private List<ITool> tools;

	public AbstractQSSelectionListener(Map<String, OptionValueHolder> options,List<ITool> tools) {
		super();
		this.options = options;
		this.tools=tools;
	}
	/**
	 * search xml file with settings in the plugin data folder
	 * @param settingsFile
	 * @return settings file
	 */
	protected String findSettingsFile(String settingsFile){
		// Falls back to the name as given, so a missing data file reaches doSettings and is
		// reported there as not found.
		File fl=Activator.getDefault().getPluginDataFile(settingsFile);
		if(fl!=null && fl.exists()){
			return fl.getAbsolutePath();
		}
		return settingsFile;
	}
	
	private void setOptions(String id,String[] values) {
		for(String importVal:values){
			setOption(id, importVal);
		}
	}

	private void setOption(String id,String value){
		for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()){
			String matchId=entry.getKey().toLowerCase();
			// The id is a regular expression tested against the lower-cased key: the key
			// Tool.Option.FPU becomes tool.option.fpu and matches the pattern tool\.option\.fpu,
			// but a pattern with capital letters never matches any key.
			if(matchId.matches(id)){
				// The key is recorded even when no enumerated value matches below, so it can still
				// be cleared later.
				ids.add(entry.getKey());
				OptionValueHolder holder=entry.getValue();
				try {
					IOption option=getOption(entry.getKey());
					if(option!=null){
						// The value may name the enumeration case-insensitively or give its exact
						// id; on the first match the default-config entry is cleared, the enum id
						// is stored, and the search stops. If nothing matches, the holder is left
						// as it was.
						String[] enums=option.getApplicableValues();
						for(String enumValue:enums){
							String enumId=option.getEnumeratedId(enumValue);
							String enumName=option.getEnumName(enumId);
							if(enumName.equalsIgnoreCase(value) || enumId.equals(value)){
								holder.clear("com.ralvelor.mcuxpresso.default.config"); //$NON-NLS-1$
								holder.setValue(enumId);
								break;
							}
						}
					}
				} catch (BuildException e) {
					Reporter.log(e);
				}
				
			}
		}
	}
	/**
	 * Clear the option value based on matching specified id
	 * @param id regex to match the lower-cased option key, or the exact option key
	 */
	protected void clearOption(String id){
		// Uses the same lower-cased regular expression match as setOption, and also clears the
		// option whose key equals id exactly.
		for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()){
			String matchId=entry.getKey().toLowerCase();
			if(matchId.matches(id) || entry.getKey().equals(id)){
				OptionValueHolder holder=entry.getValue();
				holder.clear("com.ralvelor.mcuxpresso.default.config"); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * With setting files present, applies each file in order; with none, clears every option
	 * matched by earlier selections.
	 */
	protected void doSettings() {
		if (!settingFiles.isEmpty()) {
			try {
				for (String xmlSettings : settingFiles) {
					boolean existsXmlSettingsFile = false;
					File xmlSettingsFile = null;
						if (xmlSettings != null) {
							xmlSettingsFile = new File(xmlSettings);
							existsXmlSettingsFile = xmlSettingsFile.exists();
						}
					// A missing or null path stops processing at once, leaving options from
					// earlier files in the list already applied.
					if (!existsXmlSettingsFile) {
						Reporter.reportError(Messages.AbstractQSSelectionListener_0, Messages.AbstractQSSelectionListener_1 + xmlSettings);
						return;
					}
					String name = xmlSettingsFile.getName();
					try (InputStream input = new FileInputStream(xmlSettingsFile)) {
						ImportDetails details = new ImportDetails(input, name);
						SettingsUtils settings = new SettingsUtils(details);
						Iterator<SettingsDetail> it = settings.getDetailsIterator();
						while (it.hasNext()) {
							SettingsDetail item = it.next();
							// One settings entry can carry several values, and each value is
							// applied to the same option id in turn.
							String[] values=ImportOptionValue.getValues(item.getValues());
							setOptions(item.getOptionId(),values);
						}
					}
				}
			} catch (Exception e) {
				Reporter.log(e);
				Reporter.reportError(Messages.AbstractQSSelectionListener_2, String.format(Messages.AbstractQSSelectionListener_3, e.getMessage()));
			}
		}
		else{
			for(String id:ids){
				clearOption(id);
			}
		}
	}
	
	/**
	 * Linear search across all tools, returning the first option whose id equals the key exactly,
	 * or null so that setOption skips the key.
	 */
	private IOption getOption(String optionId){
		for (ITool tool : tools) {
			  for (IOption option : tool.getOptions()) {
			    if (option.getId().equals(optionId)) {
			      return option;
			    }
			  }
			}
		return null;
	}

	/**
	 * @return the advancedOptions
	 */
	public List<AdvancedOptionType> getAdvancedOptions() {
		return advancedOptions;
	}

	/**
	 * @param advancedOptions the advancedOptions to set
	 */
	public void setAdvancedOptions(List<AdvancedOptionType> advancedOptions) {
		this.advancedOptions = advancedOptions;
	}

	/**
	 * @param widgets the widgets to set
	 */
	public void setWidgets(Map<String, Widget> widgets) {
		this.widgets = widgets;
	}

	/**
	 * @return the widgets
	 */
	public Map<String,Widget> getWidgets() {
		return widgets;
	}
}
