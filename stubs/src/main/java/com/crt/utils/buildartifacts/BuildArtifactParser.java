/*
 * Stand-in for the IDE core's com.crt.utils.buildartifacts.BuildArtifactParser (not served by any
 * registry): reads the allocated sections and the symbols of an ELF executable, object file or
 * static library from the output of the GNU ARM objdump (Debian binutils-arm-none-eabi).
 */
package com.crt.utils.buildartifacts;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.crt.utils.general.RunCommand;

/**
 * Sections carry their symbols as children; in a static library each member object is a "file"
 * symbol holding its sections. Symbols in *UND*, *ABS* and *COM* get pseudo sections of those names
 * (address -1, size 0). Load addresses start equal to the run addresses.
 */
public class BuildArtifactParser {

	private static final String OBJDUMP_COMMAND = "arm-none-eabi-objdump -h -t \"%s\""; //$NON-NLS-1$
	private static final Pattern MEMBER = Pattern.compile("^(.+):\\s+file format \\S+$"); //$NON-NLS-1$
	private static final Pattern SECTION = Pattern
			.compile("^\\s*\\d+\\s+(\\S+)\\s+([0-9a-fA-F]+)\\s+([0-9a-fA-F]+)\\s+[0-9a-fA-F]+\\s+[0-9a-fA-F]+\\s+2\\*\\*\\d+$"); //$NON-NLS-1$
	private static final Pattern SYMBOL = Pattern.compile("^([0-9a-fA-F]+) (.{7}) (\\S+)\\t([0-9a-fA-F]+) (.*)$"); //$NON-NLS-1$

	private final List<AbstractBuildArtifactSymbol> sections = new ArrayList<>();
	private final List<AbstractBuildArtifactSymbol> symbols = new ArrayList<>();
	private boolean objectFile;
	private boolean staticLibrary;

	public BuildArtifactParser(String filePath) throws IOException {
		byte[] header = new byte[18];
		int read;
		try (InputStream in = Files.newInputStream(Paths.get(filePath))) {
			read = in.readNBytes(header, 0, header.length);
		}
		if (read >= 8 && new String(header, 0, 8, "US-ASCII").equals("!<arch>\n")) { //$NON-NLS-1$ //$NON-NLS-2$
			staticLibrary = true;
		} else if (read == header.length && header[0] == 0x7f && header[1] == 'E' && header[2] == 'L' && header[3] == 'F') {
			// e_type 1 (ET_REL) is a relocatable object; byte 5 gives the byte order
			int eType = header[5] == 2 ? header[17] & 0xff : header[16] & 0xff;
			objectFile = eType == 1;
		} else {
			throw new IOException("Not an ELF file or archive: " + filePath); //$NON-NLS-1$
		}
		RunCommand runCommand = new RunCommand();
		runCommand.setNewlines(true);
		String output;
		try {
			output = runCommand.run(String.format(OBJDUMP_COMMAND, filePath));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
		if (output == null || output.isEmpty()) {
			throw new IOException("Unable to read " + filePath); //$NON-NLS-1$
		}
		parse(output);
	}

	private void parse(String output) {
		String[] lines = output.split("\n"); //$NON-NLS-1$
		AbstractBuildArtifactSymbol member = null;
		Map<String, AbstractBuildArtifactSymbol> memberSections = new HashMap<>();
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			Matcher m = MEMBER.matcher(line);
			if (m.matches()) {
				memberSections = new HashMap<>();
				member = staticLibrary ? createBuildArtifactSymbol(m.group(1), -1, -1, -1, "", "file") : null; //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			m = SECTION.matcher(line);
			if (m.matches()) {
				// only sections that take target memory (ALLOC); the flags are on the next line
				if (i + 1 < lines.length && lines[i + 1].contains("ALLOC")) { //$NON-NLS-1$
					long address = Long.parseLong(m.group(3), 16);
					AbstractBuildArtifactSymbol section = createBuildArtifactSection(m.group(1), address, address,
							Long.parseLong(m.group(2), 16));
					addSection(section, member, memberSections);
				}
				continue;
			}
			m = SYMBOL.matcher(line);
			if (m.matches()) {
				String flags = m.group(2);
				if (flags.charAt(5) == 'd' && flags.charAt(6) == ' ') {
					continue; // section symbols
				}
				String sectionName = m.group(3);
				AbstractBuildArtifactSymbol section = memberSections.get(sectionName);
				if (section == null) {
					if (!sectionName.startsWith("*")) { //$NON-NLS-1$
						continue; // symbol of a section that takes no target memory
					}
					section = createBuildArtifactSection(sectionName, -1, -1, 0);
					addSection(section, member, memberSections);
				}
				long address = Long.parseLong(m.group(1), 16);
				AbstractBuildArtifactSymbol symbol = createBuildArtifactSymbol(m.group(5), address, address,
						Long.parseLong(m.group(4), 16), scope(flags), type(flags.charAt(6)));
				section.addChild(symbol);
				symbols.add(symbol);
			}
		}
	}

	private void addSection(AbstractBuildArtifactSymbol section, AbstractBuildArtifactSymbol member,
			Map<String, AbstractBuildArtifactSymbol> memberSections) {
		if (member != null) {
			member.addChild(section);
		}
		memberSections.put(section.getName(), section);
		sections.add(section);
	}

	private static String scope(String flags) {
		if (flags.charAt(1) == 'w') {
			return "weak"; //$NON-NLS-1$
		}
		switch (flags.charAt(0)) {
		case 'l':
			return "local"; //$NON-NLS-1$
		case 'g':
		case 'u':
		case '!':
			return "global"; //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	private static String type(char flag) {
		switch (flag) {
		case 'F':
			return "function"; //$NON-NLS-1$
		case 'O':
			return "object"; //$NON-NLS-1$
		case 'f':
			return "file"; //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	protected AbstractBuildArtifactSymbol createBuildArtifactSymbol(String name, long runAddress, long loadAddress,
			long size, String scope, String type) {
		return new BuildArtifactSymbol(name, runAddress, loadAddress, size, scope, type);
	}

	protected BuildArtifactSection createBuildArtifactSection(String name, long runAddress, long loadAddress,
			long size) {
		return new BuildArtifactSection(name, runAddress, loadAddress, size);
	}

	public List<AbstractBuildArtifactSymbol> getSections() {
		return sections;
	}

	public List<AbstractBuildArtifactSymbol> getSymbols() {
		return symbols;
	}

	public boolean isObjectFile() {
		return objectFile;
	}

	public boolean isStaticLibrary() {
		return staticLibrary;
	}
}
