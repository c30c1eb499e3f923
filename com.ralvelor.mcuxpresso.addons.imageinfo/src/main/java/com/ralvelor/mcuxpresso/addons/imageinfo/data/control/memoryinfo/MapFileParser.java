/*
 * Reads a linker map file line by line and, for each line mentioning a load address, looks for the
 * section whose name, run address and size match that line. On a match it sets the section's load
 * address and shifts each child symbol's load address by the same offset. Any I/O or matching
 * error ends the scan silently, and sections not yet matched keep their earlier addresses.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactSection;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapFileParser {

	private String filename;

	public MapFileParser(String filename) {
		this.filename = filename;
	}

	public void fillLoadAddresses(List<AbstractBuildArtifactSymbol> sections) {

		try (BufferedReader buffReader = new BufferedReader(new FileReader(filename, StandardCharsets.UTF_8))) {
			String line;
			// Holding the previous line lets a section header that the linker split over two lines
			// be joined and matched.
			String previousLine = ""; //$NON-NLS-1$
			while ((line = buffReader.readLine()) != null) {
				if (line.contains("load address")) { //$NON-NLS-1$
					for (AbstractBuildArtifactSymbol candidate : sections) {
						if (candidate instanceof BuildArtifactSection) {
							BuildArtifactSection section = (BuildArtifactSection) candidate;
							// parse pattern like .vectors_rom 0x0 0x100 load address 0x0 vectors 0x0 0x100
							// added support also for line split to two lines like
							// .ccm 0x1fff0000
							// 0x10000 load address 0x8010000
							// vector_table 0x20000000 0x8c
							Pattern pattern = Pattern.compile("\\s*" + Pattern.quote(section.getName()) + "\\s*" //$NON-NLS-1$ //$NON-NLS-2$
									+ "0x0*" + String.format("%x", section.getRunAddress()) //$NON-NLS-1$ //$NON-NLS-2$
									+ "\\s*0x0*" + String.format("%x", section.getSize()) + "\\s*load address\\s*0x([0-9a-fA-F]+)"); //$NON-NLS-1$ //$NON-NLS-2$
							Matcher matcher = pattern.matcher(line);
							if (!matcher.matches()) {
								// The joined text is tried only when the previous line starts with
								// this section's name.
								if (previousLine.startsWith(section.getName())) {
									matcher = pattern.matcher(previousLine + " " + line); //$NON-NLS-1$
								}
							}
							if (matcher.matches()) {
								long loadAddress = Long.parseLong(matcher.group(1), 16);
								section.setLoadAddress(loadAddress);
								for (AbstractBuildArtifactSymbol sym : section.getChildren()) {
									BuildArtifactSymbol symbol = (BuildArtifactSymbol) sym;
									// Each symbol keeps its offset within the section. With
									// section run 0x20000000 and load 0x8010000, a symbol at run
									// 0x20000010 gets load 0x8010010.
									symbol.setLoadAddress(loadAddress
											+ (symbol.getRunAddress() - section.getRunAddress()));
								}
								// Only the first matching section is updated for a given line.
								break;
							}
						}
					}
				}
				previousLine = line;
			}
		} catch (IOException | IllegalStateException | IndexOutOfBoundsException e) {
		}
	}
}
