package com.ralvelor.mcuxpresso.datamodels.generic.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Internal representation of the values for a given option at a specific point in time.
 *
 */
public class OptionValueHolder
{
	public static final String DEFAULT_CONFIG = "com.ralvelor.mcuxpresso.default.config";

	/**
	 * Non-static, so toString can use the holder's buildRealValue, and every instance needs an
	 * enclosing holder. Equality is by identity, so the sets rely on the key scans in setValue,
	 * not on equals, to keep one entry per key.
	 */
	public class OptionValue
	{
		private String key;
		private String value;
		private int priority;

		/**
		 * Creates a new option value.
		 *
		 * @param key
		 *            - the key for this option value
		 * @param value
		 *            - the value for this option value
		 */
		public OptionValue(String key, String value)
		{
			this.key = key;
			this.value = value;
			this.priority = 0;
		}

		/**
		 * Creates a new option value as a copy for the passed param option.
		 *
		 * @param option
		 *            - the option to clone
		 */
		public OptionValue(OptionValue option)
		{
			this.key = option.key;
			this.value = option.value;
			this.priority = option.priority;
		}

		public String getKey()
		{
			return key;
		}

		public String getValue()
		{
			return value;
		}
		
		public int getPriority()
		{
			return priority;
		}

		public void setKey(String key)
		{
			this.key = key;
		}

		/**
		 * Does nothing when updatePriority is false. Each accepted call raises priority by one, so
		 * a value set twice from zero ends at priority 2.
		 */
		public void setValue(String value, boolean updatePriority)
		{
			if (updatePriority)
			{
				this.value = value;
				priority++;
			}
		}
		
		public void setPriority(int priority)
		{
			this.priority = priority;
		}

		@Override
		public String toString()
		{
			return buildRealValue(this, true);
		}
	}

	// <configId, options>
	private Map<String, Set<OptionValue>> configOptionsMap;
	private String optionId;

	/**
	 * Creates a new instance of this object.
	 */
	public OptionValueHolder(String optionId)
	{
		configOptionsMap = new LinkedHashMap<String, Set<OptionValue>>();
		this.optionId = optionId;

		// The default config is always present. clear only empties its set, and getOptionValues
		// iterates it without a null check.
		Set<OptionValue> newSet = new LinkedHashSet<OptionValue>();
		configOptionsMap.put(DEFAULT_CONFIG, newSet);
	}

	/**
	 * Creates a new instance of this object as a copy for the given holder
	 *
	 * @param holder
	 *            - the existent holder
	 */
	public OptionValueHolder(OptionValueHolder holder)
	{
		configOptionsMap = new LinkedHashMap<String, Set<OptionValue>>();
		this.optionId = holder.optionId;
		// Each copied config receives its set already merged with the source's default config, and
		// updatePriority recomputes the priorities.
		for (String config : holder.getConfigs())
		{
		    setValue(config, holder.getOptionValues(config), true);
		}
	}

	/**
	 * Returns the set of configs that have values set on this option value holder.
	 *
	 * @return the configs for this holder
	 */
	public Set<String> getConfigs()
	{
		return Collections.unmodifiableSet(configOptionsMap.keySet());
	}

	/**
	 * Updates the value of this option.
	 *
	 * @param valuesList
	 *            - the list of values
	 */
	public void setValue(List<String> valuesList)
	{
		setValue(DEFAULT_CONFIG, valuesList, true);
	}

	/**
	 * Sets a single value for this option.
	 *
	 * @param value
	 *            - the value to set
	 */
	public void setValue(String value)
	{
		List<String> values = new ArrayList<>();
		values.add(value);
		setValue(values);
	}

	/**
	 * Updates the value of this option, for the given configuration.
	 *
	 * @param configId
	 *            - the configuration which should be updated
	 * @param valuesList
	 *            - the list of values
	 * @param updatePriority
	 *            - indicates if the priority for the option should be updated or not
	 */
	public void setValue(String configId, List<String> valuesList, boolean updatePriority)
	{
		Set<OptionValue> optionsSet = null;

		for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
		{
			// A config matches exactly or by suffix, so an existing key "Debug" also matches
			// "proj.Debug". The first match in insertion order wins; with no match a new config is
			// created.
			if (entry.getKey().equals(configId) || configId.endsWith(entry.getKey()))
			{
				optionsSet = entry.getValue();
				break;
			}
		}

		if (optionsSet == null)
		{
			optionsSet = addConfig(configId);
		}

		for (String value : valuesList)
		{
			String optionKey = null;
			String optionVal = null;
			// For a merge option, "FOO=1" becomes key FOO with value 1. Otherwise "FOO=1" is the
			// whole key with a null value. A string without "=" is always a key with a null value.
			String[] tokens = value.split("=", 2);

			if ((tokens.length > 1) && (isValidMerge()))
			{ // merge key-val
				optionKey = tokens[0];
				optionVal = tokens[1];
			}
			else if ((tokens.length > 1) && (!isValidMerge()))
			{ // build complex string
				optionKey = value;
			}
			else
			{
				optionKey = tokens[0];
			}

			OptionValue option = null;
			boolean add = true;
			// This scan keeps keys unique per config; a repeated key updates the existing entry in
			// place.
			for (Iterator<OptionValue> it = optionsSet.iterator(); it.hasNext();)
			{
				option = it.next();
				if (option.getKey().equals(optionKey))
				{
					option.setValue(optionVal, updatePriority);
					add = false;
					break;
				}
			}

			if (add)
			{
				option = new OptionValue(optionKey, optionVal);
				optionsSet.add(option);
			}

			if (updatePriority)
			{
				// Runs after the value change, so the option ends up above the same key in every
				// other config.
				updatePriority(configId, option);
			}
		}
	}

	private boolean isValidMerge()
	{
		// Key/value splitting applies only when the option id contains preprocessor.def or
		// preprocessor.undef; a null id never splits.
		if (optionId == null)
		{
			return false;
		}
		else if ((optionId.contains("preprocessor.def")) || (optionId.contains("preprocessor.undef")))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Updates the value of this option, for the given configuration.
	 *
	 * @param configId
	 *            - the configuration which should be updated
	 * @param optionsList
	 *            - the list of values
	 * @param updatePriority
	 *            - indicates if the priority for the option should be updated or not
	 */
	public void setValue(String configId, Set<OptionValue> optionsList, boolean updatePriority)
	{
	    Set<OptionValue> optionsSet = null;

		for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
		{
			if (entry.getKey().equals(configId) || configId.endsWith(entry.getKey()))
			{
				optionsSet = entry.getValue();
				break;
			}
		}

		if (optionsSet == null)
		{
			optionsSet = addConfig(configId);
		}

		for (OptionValue crtOption : optionsList)
		{
		    String optionKey = crtOption.getKey();
			OptionValue option = null;
			boolean add = true;
			for (Iterator<OptionValue> it = optionsSet.iterator(); it.hasNext();)
			{
				option = it.next();
				if (option.getKey().equals(optionKey))
				{
					option.setValue(crtOption.getValue(), updatePriority);
					// The incoming priority replaces the one just raised, even when updatePriority
					// is false. updatePriority below may still raise it.
					option.setPriority(crtOption.getPriority());
					add = false;
					break;
				}
			}

			if (add)
			{
				// Copied so the given options are not shared with this holder.
				option = new OptionValue(crtOption);
				optionsSet.add(option);
			}

			if (updatePriority)
			{
				updatePriority(configId, option);
			}
		}
	}


	/**
	 * Adds a new configuration to this holder.
	 *
	 * @param configId
	 *            - the id of this configuration
	 * @return the empty set of options created for the configuration
	 */
	private Set<OptionValue> addConfig(String configId)
	{
		LinkedHashSet<OptionValue> set = new LinkedHashSet<>();
		configOptionsMap.put(configId, set);
		return set;
	}

	/**
	 * Updates the priority of the given option, based on the same option in the other configurations.
	 *
	 * @param configId
	 *            - the id of the configuration
	 * @param option
	 *            - the given option
	 */
	private void updatePriority(String configId, OptionValue option)
	{
		int newPriority = 0;
		// Example: FOO has priority 3 in Debug and 1 in Release. An option at 2 becomes 4, while
		// one at 5 is left alone. Configs matching configId are skipped, and only the first FOO in
		// each config counts.
		loop: for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
		{
			if (!((entry.getKey().equals(configId)) || (configId.endsWith(entry.getKey()))))
			{
				Set<OptionValue> configOps = entry.getValue();
				for (Iterator<OptionValue> itConfigOp = configOps.iterator(); itConfigOp.hasNext();)
				{
					OptionValue configOpt = itConfigOp.next();
					if (configOpt.getKey().equals(option.getKey()))
					{
						newPriority = (configOpt.getPriority() > newPriority ? configOpt.getPriority() : newPriority);
						continue loop;
					}
				}
			}
		}
		
		if (option.getPriority() <= newPriority)
		{
			option.setPriority(newPriority + 1);
		}
	}
	
	/**
	 * Returns all values set on this holder, for the given configuration.
	 *
	 * @return the set of values
	 */
	public Set<String> getValues(String configId)
	{
		return getValues(configId, false);
	}

	/**
	 * Returns all values set on this holder, for the given configuration.
	 *
	 * @param includePriorityInfo - if priority information should be included or not
	 * @return the set of values
	 */
	public Set<String> getValues(String configId, boolean includePriorityInfo)
	{
		Set<String> optionsSet = new LinkedHashSet<String>();

		for (OptionValue option : getOptionValues(configId))
		{
		    optionsSet.add(buildRealValue(option, includePriorityInfo));
		}

		return optionsSet;
	}

	/**
	 * Returns the options of the given configuration merged with the default configuration,
	 * or only the default options if the configuration is not found.
	 *
	 * @return the set of values
	 */
	public Set<OptionValue> getOptionValues(String configId)
	{
	    Set<OptionValue> optionsSet = new LinkedHashSet<OptionValue>();

	    // A matching config yields an unmodifiable merged set; otherwise the result is a mutable
	    // copy of the default options. Both hold the live OptionValue objects, so changing one
	    // changes the holder.
	    if (configId != null)
	    {
    		for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
    		{
    			if ((entry.getKey().equals(configId)) || (configId.endsWith(entry.getKey())))
    			{
    				 return mergeSets(entry.getValue(), configOptionsMap.get(DEFAULT_CONFIG));
		      }
		    }
	    }
	    for (OptionValue option : configOptionsMap.get(DEFAULT_CONFIG))
	    {
	      optionsSet.add(option);
	    }

		return optionsSet;
	}

	public Set<OptionValue> mergeSets(Set<OptionValue> set1, Set<OptionValue> set2)
	{
		Set<OptionValue> mergedOptionsSet = new LinkedHashSet<OptionValue>();

		for (OptionValue option1 : set1)
		{
			String optionKey = option1.getKey();
			OptionValue option2 = findItem(optionKey, set2);
			if (option2 != null)
			{
				// The higher priority wins. On a tie the option from set2 is kept, which is the
				// default config when called from getOptionValues. The result lists set1's keys
				// first, then keys found only in set2.
				if (option1.getPriority() > option2.getPriority())
				{
					mergedOptionsSet.add(option1);
				}
				else
				{
					mergedOptionsSet.add(option2);
				}

			}
			else
			{
				mergedOptionsSet.add(option1);
			}
		}

		for (OptionValue option2 : set2)
		{
			String optionKey = option2.getKey();
			OptionValue option1 = findItem(optionKey, set1);
			if (option1 == null)
			{
				mergedOptionsSet.add(option2);
			}
		}

		return Collections.unmodifiableSet(mergedOptionsSet);
	}

	private OptionValue findItem(String key, Set<OptionValue> set)
	{
		for (Iterator<OptionValue> iterator = set.iterator(); iterator.hasNext();)
		{
			OptionValue option = iterator.next();
			// key must not be null. Returns the first match, or null when none matches.
			if (key.equals(option.getKey()))
			{
				return option;
			}
		}

		return null;
	}

	/**
	 * Removes all values set on this holder under the given configuration, or the default one if null.
	 */
	public void clear(String configId)
	{
		if (configId == null)
		{
			configId = DEFAULT_CONFIG;
		}

		// An unknown config is ignored. A cleared config stays registered, so getConfigs and
		// isSingle still count it.
		if (configOptionsMap.containsKey(configId))
		{
			configOptionsMap.get(configId).clear();
		}
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
		{
			buffer.append("\n\tConfiguration: " + entry.getKey());
			for (OptionValue item : entry.getValue())
			{
				buffer.append("\n\t\t" + item.toString());
			}
		}

		return buffer.toString();
	}

	/**
	 * Checks if this option is linked to a single configuration.
	 *
	 * @return true if the option is linked to a single configuration, false otherwise
	 */
	public boolean isSingle()
	{
		// The default config counts, so adding any other config, even an empty one, makes this
		// false.
		if (configOptionsMap.keySet().size() <= 1)
		{
			return true;
		}

		return false;
	}

	/**
	 * Checks if this option was not initialized yet.
	 *
	 * @return true if the option wasn't initialized, false otherwise
	 */
	public boolean isEmpty()
	{
		if (configOptionsMap.isEmpty())
		{
			return true;
		}
		else
		{
			boolean empty = true;
			for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
			{
				if (!entry.getValue().isEmpty())
				{
					empty = false;
					break;
				}
			}
			return empty;
		}
	}

	/**
	 * Returns if this holder contains the given option value
	 *
	 * @param value
	 *            - the option value to check
	 * @return true if the holder contains the given value
	 */
	public boolean contains(String value)
	{
		for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
		{
			for (Iterator<OptionValue> iterator = entry.getValue().iterator(); iterator.hasNext();)
			{
				OptionValue item = iterator.next();
				// Compared without priority, across all configs including the default.
				String realValue = buildRealValue(item, false);
				if (realValue.equals(value))
				{
					return true;
				}
			}
		}
		return false;
	}

	private String buildRealValue(OptionValue item, boolean includePriority)
	{
		// Example: key FOO, value 1 and priority 2 give "FOO=1[2]". A null value gives "FOO", or
		// "FOO[2]" with priority.
		return item.getKey() + ((item.getValue() != null)? ("=" + item.getValue()) : "") + (includePriority ? "["+item.getPriority()+"]" : "");
	}

	/**
	 * Removes the given values from the list of values set on this holder, for the given configuration.
	 *
	 * @param listToRemove
	 *            - the value to be removed
	 */
	public void remove(String configId, List<String> listToRemove)
	{
	    if (configId == null)
	    {
	        return;
	    }
	    
		for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
		{
			// Only the first matching config is changed. Entries are matched by key alone, so
			// passing "FOO=1" removes nothing when FOO was stored split.
			if (entry.getKey().equals(configId) || ((configId.endsWith(entry.getKey()))))
			{
				Set<OptionValue> set = entry.getValue();
				// Matches are collected first and removed after the loop, because removing from
				// the set during iteration would throw ConcurrentModificationException.
				List<OptionValue> optionsToRemove = new ArrayList<>();
				for (Iterator<OptionValue> it = set.iterator(); it.hasNext();)
				{
					OptionValue option = it.next();
					if (listToRemove.contains(option.getKey()))
					{
						optionsToRemove.add(option);
					}
				}
				for (OptionValue optionToRemove : optionsToRemove)
				{
					set.remove(optionToRemove);
				}
				
				return;
			}
		}
	}

	/**
	 * Removes the given value from the list of values set on this holder, for the matching configurations.
	 *
	 * @param value
	 *            - the value to be removed
	 */
	public void remove(String configId, String value)
	{
	    if (configId == null)
	    {
	        return;
	    }
	    
		for (Entry<String, Set<OptionValue>> entry : configOptionsMap.entrySet())
		{
			// Unlike the list variant, this removes from every matching config, and it splits the
			// value the same way setValue does.
			if (entry.getKey().equals(configId) || ((configId.endsWith(entry.getKey()))))
			{
				Set<OptionValue> set = entry.getValue();
				Iterator<OptionValue> it = set.iterator();
				String optionKey = null;
				String[] tokens = value.split("=", 2);

				if ((tokens.length > 1) && (isValidMerge()))
				{ // merge key-val
					optionKey = tokens[0];
				}
				else if ((tokens.length > 1) && (!isValidMerge()))
				{ // build complex string
					optionKey = value;
				}
				else
				{
					optionKey = tokens[0];
				}

				List<OptionValue> optionsToRemove = new ArrayList<>();
				while(it.hasNext())
				{
					OptionValue option = it.next();
					if (option.getKey().equals(optionKey))
					{
						optionsToRemove.add(option);
					}
				}
				for (OptionValue optionToRemove : optionsToRemove)
				{
					set.remove(optionToRemove);
				}
			}
		}
	}
}
