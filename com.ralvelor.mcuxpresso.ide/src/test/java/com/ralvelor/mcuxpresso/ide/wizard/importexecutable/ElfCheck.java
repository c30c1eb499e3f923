/*
 * Lets tests in other bundles ask the import-executable page whether a path string names an ELF
 * binary, by wrapping the path in a File.
 */
package com.ralvelor.mcuxpresso.ide.wizard.importexecutable;

import java.io.File;

/**
 * Gives the tests the import-executable page's check of the selected file.
 */
public final class ElfCheck {

	private ElfCheck() {
	}

	public static boolean isElfExecutable(String file) throws Exception {
		return MCUXImportExecutablePageOne.isELFBinary(new File(file));
	}
}
