/*
 * Stand-in for the IDE core's com.crt.config.ChangeChipUtils (not served by any registry): the result of changing the part of a project.
 */
package com.crt.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Changing the part of a project.
 */
public class ChangeChipUtils {

	/**
	 * A component of the project before (name, id, version, full name) and after the change of
	 * part (the matching component of the new part; null values when there is none).
	 */
	public record BasicComponentInformation(String name, String id, String version, String fullName, String newName, String newID,
			String newVersion, String newFullName) {
	}

	/**
	 * The outcome of a change of part.
	 */
	public static class ChangeChipStatus {

		private final int code;
		private final String oldChip;
		private final String newChip;
		private final Map<String, String> newCores;
		private final List<String> newBoards;
		private final List<String> newPackages;
		private final Map<BasicComponentInformation, Boolean> components;

		public ChangeChipStatus(int code) {
			this(code, null, null, Collections.emptyMap(), Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
		}

		public ChangeChipStatus(int code, String oldChip, String newChip, Map<String, String> newCores, List<String> newBoards,
				List<String> newPackages, Map<BasicComponentInformation, Boolean> components) {
			this.code = code;
			this.oldChip = oldChip;
			this.newChip = newChip;
			this.newCores = newCores;
			this.newBoards = newBoards;
			this.newPackages = newPackages;
			this.components = components;
		}
	}
}
