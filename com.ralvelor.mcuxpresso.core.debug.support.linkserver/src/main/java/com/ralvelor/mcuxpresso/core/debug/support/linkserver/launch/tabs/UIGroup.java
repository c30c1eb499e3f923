/*
 * Reads option groups for the embedded debugger tab from the com.crt.config.options.grouping
 * extension point. They go into an ordered map of group name to option list, plus a map of name to
 * description. getUIGroup() builds this once, caches it in a static field and returns the same
 * instance afterwards, so registry changes after the first call are not seen. After loading, the
 * options of every group except Target Boot Control are reordered by control type. The getters
 * hand out the internal map and lists themselves, not copies.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.tabs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/*
 * this class represent structure of extensions which will be used for building Embedded debugger launcher tab
 */

public class UIGroup {
	// this name is hard-coded!
	private static final String TARGET_BOOT_CONTROL_GROUP_NAME = "Target Boot Control";

	private static final String EXTENSION_ID = "com.crt.config.options.grouping";

	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String TYPE = "type";
	private static final String REQUIRED = "required";
	private static final String GROUP_NAME = "group_name";
	private static final String GROUP = "group";
	private static final String OPTION = "option";
	private static final String DESCR = "description";
	private static final String CONSTRAINT = "constraint";
	private static final String VISIBLE = "visible";
	
	public enum CONTROL_TYPE {
		BOOLEAN,   //actually checkbox
		ENUM,      //combo
		BROWSE,    // browse button + string
		STRING,    // simple input field
		BIGSTRING, // multiline input field
		NONE       // no UI input control
	}

	private Map<String, List<GroupItem>> uigroups = new LinkedHashMap<String, List<GroupItem>>();
	private Map<String, String> gr_descr = new LinkedHashMap<String, String>();
	
	private static UIGroup uigroup = null;
	
	/**
	 * One option: id and name come straight from the extension, type picks the input control, and
	 * constraint_regex is null when no constraint is given.
	 */
	public static class GroupItem {
		public String id;
		public String name;
		public CONTROL_TYPE type;
		boolean isVisible;
		boolean isRequired;
		public String constraint_regex;
	}
	
	public static UIGroup getUIGroup() {
		if(uigroup != null) return uigroup;
		uigroup = new UIGroup();
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg.getConfigurationElementsFor(EXTENSION_ID);
		String group_name = null;
		for(IConfigurationElement element : extensions) {
			// A later group with the same group_name replaces the earlier description and starts a
			// fresh option list, since put overwrites.
			if(element.getName().equals(GROUP)) {
				group_name = element.getAttribute(GROUP_NAME);
				uigroup.gr_descr.put(group_name, element.getAttribute(DESCR));
				uigroup.uigroups.put(group_name, new ArrayList<GroupItem>());
				for(IConfigurationElement child : element.getChildren(OPTION)){
					GroupItem it = new GroupItem();
					it.id = child.getAttribute(ID);
					it.name = child.getAttribute(NAME);
					if(child.getAttribute(TYPE) == null) {
						it.type = CONTROL_TYPE.STRING;
					} else {
						// The type attribute is upper-cased and matched to a CONTROL_TYPE
						// constant, so "enum" becomes ENUM; an unknown name makes valueOf throw
						// IllegalArgumentException.
						it.type = CONTROL_TYPE.valueOf(child.getAttribute(TYPE).toUpperCase());
					}
					
					it.isRequired = true; // by default element is required
					if(child.getAttribute(REQUIRED) != null) {
						// Boolean.valueOf treats any text other than a case-insensitive "true" as
						// false.
						it.isRequired = Boolean.valueOf(child.getAttribute(REQUIRED));
					}

					it.isVisible = true; // by default element is visible
					if(child.getAttribute(VISIBLE) != null) {
						it.isVisible = Boolean.valueOf(child.getAttribute(VISIBLE));
					}
					
					if(child.getAttribute(CONSTRAINT) != null) {
						it.constraint_regex = child.getAttribute(CONSTRAINT);
					} else {
						it.constraint_regex = null;
					}
					
					if(uigroup.uigroups.containsKey(group_name)) {
						uigroup.uigroups.get(group_name).add(it);
					}
				}
			}
		}
		// reorder the items of each group by their control type
		sortWidgetsBasedOnType();
		
		return uigroup;
	}
	
	/**
	 * The comparator orders BOOLEAN, BROWSE, STRING, BIGSTRING, ENUM, which is not the enum's
	 * declaration order. It treats equal types as equal, so List.sort's stable sort keeps their
	 * extension order; for example [ENUM a, BOOLEAN b, STRING c, BOOLEAN d] becomes [b, d, c, a].
	 */
	private static void sortWidgetsBasedOnType() {
		for(String gr_name : uigroup.getGroupNames()) {
			// This group keeps the order its options were declared in.
			if(gr_name.equals(TARGET_BOOT_CONTROL_GROUP_NAME)) {
				continue;
			}
			uigroup.getItemsForGroup(gr_name).sort(new Comparator<GroupItem>() {
				@Override
				public int compare(GroupItem first, GroupItem second) {
					if(first.type.compareTo(second.type) == 0 ) { // equal types - do not compare
						return 0;
					} 
					
					if(first.type.compareTo(CONTROL_TYPE.BOOLEAN) == 0) { // booleans - place first
						if(second.type.compareTo(CONTROL_TYPE.ENUM) == 0 
							|| second.type.compareTo(CONTROL_TYPE.BROWSE) == 0
							|| second.type.compareTo(CONTROL_TYPE.STRING) == 0
							|| second.type.compareTo(CONTROL_TYPE.BIGSTRING) == 0
						) {
							return -1;
						} 
					}  
					
					if(first.type.compareTo(CONTROL_TYPE.BROWSE) == 0) { // browse controls - place second
						if(second.type.compareTo(CONTROL_TYPE.STRING) == 0 
								|| second.type.compareTo(CONTROL_TYPE.BIGSTRING) == 0
								|| second.type.compareTo(CONTROL_TYPE.ENUM) == 0
						) {
							return -1;
						}
					} 
					if(first.type.compareTo(CONTROL_TYPE.STRING) == 0) {// single strings - before multiline strings and enums
						if(second.type.compareTo(CONTROL_TYPE.BIGSTRING) == 0 
								|| second.type.compareTo(CONTROL_TYPE.ENUM) == 0
						) {
							return -1;
						}
					} 
					if(first.type.compareTo(CONTROL_TYPE.BIGSTRING) == 0) {
						if(second.type.compareTo(CONTROL_TYPE.ENUM) == 0) {
							return -1;
						}
					} 
					return 1;
				}
				});
		}
	}
	
	public Map<String, List<GroupItem>> getUigroups() {
		return uigroups;
	}
	
	public Set<String> getGroupNames() {
		return uigroups.keySet();
	}
	
	public List<GroupItem> getItemsForGroup(String group_name) {
		return uigroups.get(group_name);
	}

	public String getGroupDescription(String group_name) {
		// Returns an empty string, never null, for an unknown group or one declared without a
		// description.
		return gr_descr.get(group_name) != null && gr_descr.containsKey(group_name)? gr_descr.get(group_name) : "";
	}

}
