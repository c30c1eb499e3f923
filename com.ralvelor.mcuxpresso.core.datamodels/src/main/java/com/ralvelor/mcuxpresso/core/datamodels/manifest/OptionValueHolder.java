/*
 * Stores, for each configuration id, an insertion-ordered set of allowed option values, with
 * DEFAULT_CONFIG holding the values shared by all configurations. getValues finds a configuration
 * by exact or suffix match and merges the default values into it. add, clear, contains and isEmpty
 * act on the default set only.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holder for list of valid possible values of some option in GUI.
 */
public class OptionValueHolder {


	private Map<String, Set<String>> values = new LinkedHashMap<String, Set<String>>();

	public static final String DEFAULT_CONFIG = "com.ralvelor.mcuxpresso.default.config";
	
	public OptionValueHolder (OptionValueHolder value) {
		for (String config : value.getConfigs()){
			final Set <String> newSet = new LinkedHashSet <String> ();
			values.put(config,newSet);
			for (String v :  value.getValues(config)){
				newSet.add(v);
			}
		}
	}
	
	public OptionValueHolder () {
		final Set <String> newSet = new LinkedHashSet <String> ();
		values.put(DEFAULT_CONFIG,newSet);
	}

	
	public Set<String> getConfigs(){
		return values.keySet();
	}
	
	public Set<String> getValues (String configId){
		if (configId != null)
		for (String key : values.keySet()){
			// The first key in insertion order that equals configId or ends it wins, e.g. configId
			// "board.debug" matches key "debug". The default values are then added into that
			// stored set itself, so the merge persists.
			if (key.equals(configId) || configId.endsWith(key)){
				final Set<String> set = values.get(key);
				set.addAll(values.get(DEFAULT_CONFIG));
				return set;
			}
		}
		return values.get(DEFAULT_CONFIG);
	}

	public void add (String value) {
		getValues().add(value);
	}
	
	
	public void clear (){
		getValues().clear();
	}
	
	private Set<String> getValues() {
		return getValues(DEFAULT_CONFIG);
	}

	public boolean contains (String value){
		return getValues().contains(value); 
	}

	
	public boolean isEmpty (){
		return getValues().isEmpty();

	}

	public boolean isSingle (){
		if (values.keySet().size() <= 1) return true; 
		return false;
	}

	@Override
	public String toString (){
		return values.toString();
	}

	/**
	 * Replaces any existing set for configId with an empty one and returns it for the caller to
	 * fill.
	 */
	public Set<String> addConfig(String configId) {
		LinkedHashSet<String> set = new LinkedHashSet<String>();
		values.put(configId,set);
		return set;
		
	}

}
