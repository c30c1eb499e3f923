/*
 * Reads the firmware's symbols, which the parser places under their sections, and runs the Memory
 * Contents filters on them directly. The filters are called with a null viewer and a parent and
 * element, as a tree would call them.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.TestFirmware;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo.ExtendedBuildArtifactParser;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.ViewerFilters;

import org.junit.jupiter.api.Test;

/**
 * The symbol list of the Memory Contents tab: symbols by section, with the tab's filters.
 */
class SymbolListTest {

	@Test
	void symbolsBySectionAndTheirFilters() throws Exception {
		ExtendedBuildArtifactParser parser = new ExtendedBuildArtifactParser(TestFirmware.file("fw.axf").getAbsolutePath());
		AbstractBuildArtifactSymbol main = parser.getSymbols().stream().filter(s -> s.getName().equals("main")).findFirst().get();
		assertEquals(".text", main.getParent().getName());
		// main runs at 0x5a, takes 0x26 bytes, and is both a function and global.
		assertEquals(0x5aL, main.getRunAddress());
		assertEquals(0x26L, main.getSize());
		assertTrue(main.hasType("function") && main.hasScope("global"));
		AbstractBuildArtifactSymbol file = parser.getSymbols().stream().filter(s -> s.getName().equals("main.c")).findFirst().get();
		// File symbols such as main.c have no section and hang under the *ABS* pseudo section.
		assertEquals("*ABS*", file.getParent().getName());

		// local file symbols are hidden, functions are not
		assertFalse(new ViewerFiltersImageExtension.LocalFilesFilter().select(null, file.getParent(), file));
		assertTrue(new ViewerFiltersImageExtension.LocalFilesFilter().select(null, main.getParent(), main));

		// filter mode keeps the matches and the sections on the way to them
		ViewerFilters.SymbolsFilterByName byName = new ViewerFilters.SymbolsFilterByName(true);
		byName.setFilterMode(true);
		byName.setSearchPattern("handler$");
		assertTrue(byName.select(null, null, main.getParent()));
		assertFalse(byName.select(null, main.getParent(), main));
		AbstractBuildArtifactSymbol table = parser.getSymbols().stream().filter(s -> s.getName().equals("table")).findFirst().get();
		// .data, the section of table, holds no match and is dropped.
		assertFalse(byName.select(null, null, table.getParent()));
		// The filter records the matches it found while checking the sections, three here.
		assertEquals(3, byName.getMatchedElements().size());
	}
}
