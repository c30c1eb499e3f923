/*
 * Parses one argument of the form pluginId:key=value and stores the value under that key in the
 * plugin's Eclipse configuration-scope preference node. It returns 3 for a wrong argument count, a
 * missing ':' or '=', or a null node.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;

public class SetConfigurationPreference extends AbstractMCUXpressoRunnable {

	private final static String RUNNER_ID = "set.config.preference";

	@Override
	public int doIt(String[] args) throws Exception {

		if(args.length != 1) {
			return 3;
		}
		
		String keyVal = args[0];
		// Example: "org.a:opt = v" gives pluginId "org.a", key "opt" and value "v"; only the key
		// and the value are trimmed.
		int plugIdEndsAt = keyVal.indexOf(':');
		
		if(plugIdEndsAt < 0) {
			return 3;
		}
		
		String pluginId = keyVal.substring(0, plugIdEndsAt);
		
		int keyValEndsAt = keyVal.indexOf('=');
		
		if(keyValEndsAt < 0) {
			return 3;
		}
		
		// The key range is valid only when the ':' comes before the first '='.
		String prefKey = keyVal.substring(plugIdEndsAt + 1, keyValEndsAt).trim();
		String prefVal = keyVal.substring(keyValEndsAt + 1).trim();
		IEclipsePreferences prefs = ConfigurationScope.INSTANCE.getNode(pluginId);
		
		if(prefs == null) {
			return 3;
		}

		// Each change is flushed on its own, so the old entry is dropped from the store before the
		// new value is written and flushed.
		prefs.remove(prefKey);
		prefs.flush();
		prefs.put(prefKey, prefVal);
		prefs.flush();
		
		return RESULT_OK;

	}

	@Override
	public String getId() {

		return RUNNER_ID;
	}

	@Override
	public String help() {
	
		return Messages.SetConfigurationPreference_1;
	}

	
	@Override
	public String brief() {
		
		return getId() + '\t' + Messages.SetConfigurationPreference_0;
	}
}
