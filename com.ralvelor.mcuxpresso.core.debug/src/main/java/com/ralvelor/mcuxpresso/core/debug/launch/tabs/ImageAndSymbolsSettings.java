/*
 * Holds one image-or-symbols entry of a launch and converts lists of entries to and from the
 * string list kept in the launch configuration. attributeToObject(List) reads strings written by
 * objectToAttribute, whose field order is format, loadImage, loadSymbols, changeTextAddress,
 * loadOffset, textAddressSymbol, file. attributeToObject(Map) turns the older map attribute into
 * symbol-only ELF entries. Both readers return a new list, which is empty for a null attribute.
 */
package com.ralvelor.mcuxpresso.core.debug.launch.tabs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One entry of the "Symbols and images" launch tab: a file to load as an image and/or as symbols.
 * The launch configuration keeps a list of these as strings (attribute
 * "com.crt.ctrlcenter.symbolsAndImagesGroupSettings").
 * 
 * @param file path of the file (may hold variables)
 * @param textAddressSymbol bare hex address of the .text section for add-symbol-file
 * @param loadOffset bare hex offset for load / add-symbol-file -o
 * @param loadImage load the file into the target
 * @param loadSymbols load the symbols of the file
 * @param changeTextAddress use textAddressSymbol
 * @param format file format
 */
public record ImageAndSymbolsSettings(String file, String textAddressSymbol, String loadOffset, boolean loadImage,
		boolean loadSymbols, boolean changeTextAddress, FileFormat format) {

	/**
	 * Formats of the files which can be loaded.
	 */
	public enum FileFormat {
		ELF, INTEL_HEX, BINARY
	}

	/** Separator of the serialized fields; the file is the last field, so it may hold it too. */
	private static final String SEPARATOR = "|"; //$NON-NLS-1$
	/**
	 * Number of serialized fields, also used as the split limit, so everything after the sixth
	 * separator, separators included, lands in the file field.
	 */
	private static final int FIELDS = 7;

	/**
	 * Settings of a new, empty entry: ELF, symbols only.
	 */
	public static ImageAndSymbolsSettings defaultSettings() {
		return new ImageAndSymbolsSettings("", "", "", false, true, false, FileFormat.ELF); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Parses the list attribute. Entries which cannot be read are skipped. The result is mutable.
	 */
	public static List<ImageAndSymbolsSettings> attributeToObject(List<String> attribute) {
		List<ImageAndSymbolsSettings> result = new ArrayList<>();
		if (attribute == null) {
			return result;
		}
		for (String entry : attribute) {
			if (entry == null) {
				continue;
			}
			// The positive limit keeps trailing empty fields and stops after six cuts:
			// "ELF|true|true|false|||a|b.elf" gives seven fields with the file "a|b.elf". A string
			// with fewer than six separators is skipped.
			String[] fields = entry.split("\\|", FIELDS); //$NON-NLS-1$
			if (fields.length != FIELDS) {
				continue;
			}
			FileFormat format;
			try {
				// valueOf is case-sensitive and needs the exact constant name that name() writes;
				// any other text skips the entry.
				format = FileFormat.valueOf(fields[0]);
			} catch (IllegalArgumentException e) {
				continue;
			}
			// A flag is true only for "true" in any letter case; any other text reads as false
			// rather than skipping the entry.
			result.add(new ImageAndSymbolsSettings(fields[6], fields[5], fields[4], Boolean.parseBoolean(fields[1]),
					Boolean.parseBoolean(fields[2]), Boolean.parseBoolean(fields[3]), format));
		}
		return result;
	}

	/**
	 * Converts the old map attribute ("com.crt.ctrlcenter.symbolsGroupSettings": symbol file to
	 * .text address, empty for none) to settings loading the symbols of each ELF file.
	 */
	public static List<ImageAndSymbolsSettings> attributeToObject(Map<String, String> attribute) {
		List<ImageAndSymbolsSettings> result = new ArrayList<>();
		if (attribute == null) {
			return result;
		}
		for (Map.Entry<String, String> entry : attribute.entrySet()) {
			// A null or blank address gives an empty textAddressSymbol and leaves
			// changeTextAddress false, so only a real address turns relocation on. Entries follow
			// the map's iteration order.
			String address = entry.getValue() == null ? "" : entry.getValue().strip(); //$NON-NLS-1$
			result.add(new ImageAndSymbolsSettings(entry.getKey(), address, "", false, true, !address.isEmpty(), //$NON-NLS-1$
					FileFormat.ELF));
		}
		return result;
	}

	/**
	 * Serializes the settings to the list attribute.
	 */
	public static List<String> objectToAttribute(List<ImageAndSymbolsSettings> settings) {
		List<String> result = new ArrayList<>();
		for (ImageAndSymbolsSettings s : settings) {
			// The field order must match the indexes read in attributeToObject(List).
			result.add(String.join(SEPARATOR, s.format().name(), String.valueOf(s.loadImage()),
					String.valueOf(s.loadSymbols()), String.valueOf(s.changeTextAddress()), s.loadOffset(),
					s.textAddressSymbol(), s.file()));
		}
		return result;
	}
}
