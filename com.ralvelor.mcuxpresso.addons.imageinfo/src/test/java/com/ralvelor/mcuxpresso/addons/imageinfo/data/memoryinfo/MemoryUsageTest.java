/*
 * Reproduces the region accounting for the test firmware. Sections and symbols come from the ELF
 * and load addresses from the linker map. Each section and symbol is then offered to every region,
 * which keeps only those in its range. The second test covers a map entry whose address line
 * follows the section name on the next line.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.TestFirmware;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo.ExtendedBuildArtifactParser;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo.MapFileParser;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo.MapLcfUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Memory usage per region: the steps HierarchyBuilder takes for an executable with known regions.
 */
class MemoryUsageTest {

	@Test
	void regionsAddUpTheSectionsByRunAndLoadAddress() throws Exception {
		String elf = TestFirmware.file("fw.axf").getAbsolutePath();
		ExtendedBuildArtifactParser parser = new ExtendedBuildArtifactParser(elf);
		List<AbstractBuildArtifactSymbol> sections = parser.getSections();
		// The map path is the ELF path with extension map; load addresses must be filled before
		// the regions take the sections, since flash counts .data by its load address.
		new MapFileParser(MapLcfUtils.buildFileWithExtension(elf, "map", null).getAbsolutePath()).fillLoadAddresses(sections);

		AbstractBuildArtifactSymbol data = sections.stream().filter(s -> s.getName().equals(".data")).findFirst().get();
		assertEquals(0x20000000L, data.getRunAddress());
		// .data runs at 0x20000000 but is stored at 0x88, right after .text, and its symbols get
		// the same offset.
		assertEquals(0x88L, data.getLoadAddress());
		assertEquals(0x88L, data.getChildByName("table").getLoadAddress());

		MemoryRegion flash = new MemoryRegion("FLASH", 0, 0x10000, "rx", true);
		MemoryRegion ram = new MemoryRegion("RAM", 0x20000000L, 0x4000, "rwx", false);
		// Each section goes to both regions and tryAddSection decides by address, so .data counts
		// in flash by load address and in RAM by run address.
		for (AbstractBuildArtifactSymbol section : sections) {
			flash.tryAddSection(section);
			ram.tryAddSection(section);
		}
		for (AbstractBuildArtifactSymbol symbol : parser.getSymbols()) {
			flash.tryAddSymbol(symbol);
			ram.tryAddSymbol(symbol);
		}
		// flash: .text 0x88, .data stored at 0x88 (0x40) and .bss, whose load address the map gives as 0xc8
		assertEquals(0x88 + 0x40 + 0x4, flash.getComputedSize());
		// Fields are name, start, end, size, free, used and percent: 0x4000 is 16384 bytes, 68 are
		// used (.data 0x40 plus .bss 0x4), 16316 are free, and 68/16384 gives 0.42%. Commas become
		// dots so that a locale decimal comma still matches.
		assertEquals("RAM\t0x20000000\t0x20004000\t16384\t16316\t68\t0.42%", ram.stringRepr(false, false, false).replace(',', '.'));
		assertTrue(ram.getChildByName(".bss").getChildByName("counter") != null);
	}

	@Test
	void loadAddressOfASectionWrappedOverTwoMapLines(@TempDir File dir) throws Exception {
		File map = new File(dir, "app.map");
		// The section name sits alone on the first line, with its address, size and load address
		// on the next: the layout ld uses when a section name is long.
		Files.writeString(map.toPath(), ".ccm\n                0x1fff0000    0x10000 load address 0x08010000\n");
		ExtendedBuildArtifactSection ccm = new ExtendedBuildArtifactSection(".ccm", 0x1fff0000L, 0x1fff0000L, 0x10000);
		ccm.addChild(new ExtendedBuildArtifactSymbol("buf", 0x1fff0010L, 0x1fff0010L, 4));
		new MapFileParser(map.getAbsolutePath()).fillLoadAddresses(List.of(ccm));
		assertEquals(0x08010000L, ccm.getLoadAddress());
		// The symbol keeps its 0x10 offset into the section: 0x08010000 + 0x10 = 0x08010010.
		assertEquals(0x08010010L, ccm.getChildren().get(0).getLoadAddress());
	}
}
