/*
 * Builds a snapshot of a launch configuration's target settings and scripts. For each
 * TargetSettingsEnum key already stored in the configuration, it looks up the parameter
 * description through its own LinkServerLaunchConfig. It then reads the stored value with the type
 * that description gives and records it with its name, description, required flag and allowed
 * values. After the options, it copies every script from the same parsed config, and getSWVOption
 * asks these script elements about SWV.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.generated.Paramtype;
import com.crt.config.database.generated.Scripts;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.config.database.generated.Varparam;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

public class TargetOptionsDB {

	List<TargetOptionElement> tgOptElements;
	List<TargetScriptElement> tgScriptElements;

	public List<TargetOptionElement> getTgOptElements() {
		return tgOptElements;
	}

	public List<TargetScriptElement> getTgScriptElements() {
		return tgScriptElements;
	}

	/**
	 * The parsed config inside this instance is built by the first getParamsForID call, then
	 * reused for every later key and for getScripts.
	 */
	LinkServerLaunchConfig crtLaunchConfig = new LinkServerLaunchConfig();

	public TargetOptionsDB(){
		tgOptElements = new ArrayList<TargetOptionElement>();
		tgScriptElements = new ArrayList<TargetScriptElement>();
	}

	public void addTargetOption(TargetOptionElement tgOpt){
		tgOptElements.add(tgOpt);
	}

	public void addTargetScript(TargetScriptElement tgScript){
		tgScriptElements.add(tgScript);
	}

	/**
	 * Returns true as soon as any script element has a non-null SWV value, whatever that value is;
	 * with no scripts it returns false.
	 */
	public boolean getSWVOption() {
		for(TargetScriptElement el: tgScriptElements){
			if(el.hasSWV() != null)
				return true;
		}
		return false;
	}

	public void createTargetOptionsDB(ILaunchConfiguration configuration, TargetConfig tc) throws CoreException {
		// Clearing first means each call rebuilds both lists instead of appending to the ones from
		// the last call.
		tgOptElements.clear();
		tgScriptElements.clear();

		for(TargetSettingsEnum tgEnum : TargetSettingsEnum.values()){
			// A key gives an element only if the configuration holds it and a parameter
			// description exists for it; otherwise it is skipped.
			if(configuration.hasAttribute(tgEnum.value())){
				String value = null;

				TargetOptionElement el = new TargetOptionElement();
				Varparam p = crtLaunchConfig.getParamsForID(tgEnum, tc);

				if(p != null){
					Paramtype type = p.getType();
					String def = p.getDefault();
					// This infers the type the same way as initializeTargetSettings: an untyped
					// default "Disable" becomes BOOLEAN with default "false", and "8" becomes
					// STRING. With a null default the type stays null and the value is read as a
					// string.
					if((type == null) && (p.getDefault() != null)) {
						if (def.equalsIgnoreCase("true") || def.equalsIgnoreCase("false")
								|| def.equalsIgnoreCase("disable") || def.equalsIgnoreCase("enable")) {
							type = Paramtype.BOOLEAN;
							def = (def.equalsIgnoreCase("disable") || def.equalsIgnoreCase("false"))
									? String.valueOf(false)
									: String.valueOf(true);
						} else
							type = Paramtype.STRING;
					}

					/* Get runtime target value */
					value = getAttributeBasedOnType(configuration,tgEnum.value(), type, def );

					el.setId(tgEnum.value());
					el.setValue(value);
					el.setDescription(p.getDescription() == null ? "" : p.getDescription());
					el.setMandatory(p.isRequired() == null ? false : p.isRequired());
					el.setName(p.getName() == null ? "" : p.getName());
					el.setType(type);

					// The pool uses the declared type, not the inferred one, so an untyped boolean
					// with no enum list gets the single entry "". An enum list adds its non-null
					// values in order.
					TargetOptionElement.Restrictions re = new TargetOptionElement.Restrictions(new ArrayList<String>());
					if((p.getEnum() == null) || (p.getEnum().size() == 0)){
						if(p.getType() == null || p.getEnum() != null && p.getEnum().size() != 0 || p.getType().equals(Paramtype.NULL_STRING))
							re.poolValues().add("");
						else
							re.poolValues().add(p.getDefault());
					}else {
						for(Varparam.Enum e: p.getEnum()){
							if(e.getValue() == null) continue;
							re.poolValues().add(e.getValue());
						}
					}

					el.setRestriction(re);

					/* Empty string case for String/Null string types */
					if(p.getType() != null && p.getType().equals(Paramtype.NULL_STRING) && value!=null && value.trim().length() == 0)
						el.setValue(null); /* set to null is it was empty string */

					/* Override the empty reset/connect script using the target config */
					if(el.getId().equals(TargetSettingsEnum.INTERNAL_RESET_SCRIPT.value()) && (el.getValue() == null || el.getValue().isEmpty())){
						// An empty reset or connect value falls back to the target's script, or
						// else "", so a null set just above ends up as "".
						String script = tc.getResetScript();
						if(script != null && !script.isEmpty()){
							el.setValue(script);
						} else {
							el.setValue("");
						}
					} else if(el.getId().equals(TargetSettingsEnum.INTERNAL_CONNECT_SCRIPT.value()) && (el.getValue() == null || el.getValue().isEmpty())){
						String script = tc.getConnectScript();
						if(script != null && !script.isEmpty()){
							el.setValue(script);
						} else {
							el.setValue("");
						}
					}

					addTargetOption(el);
				}
			}
		}

		// The script's silent flag is false when absent, and parseBoolean makes it true only for
		// "true" in any case.
		for(Scripts script: crtLaunchConfig.getScripts(tc)){
			TargetScriptElement el = new TargetScriptElement();
			el.setContent(script.getValue());
			el.setEmuOptions(script.getEmulators());
			el.setScriptType(script.getType());
			el.setSilent((script.getSilent() != null)? Boolean.parseBoolean(script.getSilent()):false);
			el.setHasSWV(script.getSwv());
			addTargetScript(el);
		}
	}

	/**
	 * A null, STRING or NULL_STRING type is read as a string; a non-numeric INTEGER default makes
	 * Integer.parseInt throw NumberFormatException; any other type returns null.
	 */
	private String getAttributeBasedOnType(ILaunchConfiguration configuration, String attr,
			Paramtype type, String defaultValue) throws CoreException {
		String val = null;
		if(type == null || type.equals(Paramtype.STRING) || type.equals(Paramtype.NULL_STRING))
			val = configuration.getAttribute(attr,defaultValue == null ? "":defaultValue);
		else if(type.equals(Paramtype.BOOLEAN))
			val = Boolean.toString(configuration.getAttribute(attr, defaultValue == null ? false:Boolean.parseBoolean(defaultValue)));
		else if(type.equals(Paramtype.INTEGER))
			val = Integer.toString(configuration.getAttribute(attr, defaultValue == null ? 0:Integer.parseInt(defaultValue)));
		return val;
	}
}
