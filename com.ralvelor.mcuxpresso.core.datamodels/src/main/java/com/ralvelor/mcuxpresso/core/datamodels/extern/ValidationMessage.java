/*
 * An immutable report line that can only be made through the static factories. Errors, warnings
 * and messages carry text alone, with a null section id and subSection false, while createSection
 * also records the element id and whether the section nests. Readers switch on getType to tell
 * them apart.
 */
package com.ralvelor.mcuxpresso.core.datamodels.extern;

/**
 * One line of an SDK validation report: an error, a warning, an informative message or the
 * start of a (sub)section about one manifest element.
 */
public class ValidationMessage {

	public enum ValidationMessageType {
		ERROR, WARNING, MESSAGE, SECTION
	}

	private final ValidationMessageType type;
	private final String message;
	private final String sectionId;
	private final boolean subSection;

	/**
	 * Private, so every instance comes from a factory that fills the fields consistently for its
	 * type.
	 */
	private ValidationMessage(ValidationMessageType type, String message, String sectionId, boolean subSection) {
		this.type = type;
		this.message = message;
		this.sectionId = sectionId;
		this.subSection = subSection;
	}

	public static ValidationMessage createError(String message) {
		return new ValidationMessage(ValidationMessageType.ERROR, message, null, false);
	}

	public static ValidationMessage createWarning(String message) {
		return new ValidationMessage(ValidationMessageType.WARNING, message, null, false);
	}

	public static ValidationMessage createMessage(String message) {
		return new ValidationMessage(ValidationMessageType.MESSAGE, message, null, false);
	}

	/**
	 * @param message section title
	 * @param id id of the element the section is about
	 * @param subSection true when the section nests under the previous one
	 */
	public static ValidationMessage createSection(String message, String id, boolean subSection) {
		return new ValidationMessage(ValidationMessageType.SECTION, message, id, subSection);
	}

	public ValidationMessageType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Null for every type except SECTION.
	 */
	public String getSectionId() {
		return sectionId;
	}

	public boolean isSubSection() {
		return subSection;
	}

	@Override
	public String toString() {
		// Leaves out the section id and the nesting, so two sections with the same title print
		// alike.
		return type + ": " + message; //$NON-NLS-1$
	}
}
