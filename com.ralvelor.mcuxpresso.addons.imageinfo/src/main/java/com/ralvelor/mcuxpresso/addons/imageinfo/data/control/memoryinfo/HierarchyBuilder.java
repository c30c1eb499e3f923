/*
 * Builds a tree for one build artifact, rooted at a "file" symbol. When the project's target
 * configuration lists memory regions, they form the first level, and the artifact's sections and
 * symbols are placed inside whichever regions their addresses fall in. When no regions are known,
 * or the artifact is a static library or object file, sections are hung directly under the root
 * instead. For linked images, load addresses are first corrected from the sibling .map file. The
 * tree is cached in rootSymbol and rebuilt only on request, and getArtifactParser returns the
 * parser from the most recent build, or null before the first one.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo;

import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactParser;
import com.ralvelor.mcuxpresso.addons.imageinfo.Activator;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.ExtendedBuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.MemoryRegion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;

public class HierarchyBuilder {

	private String filePath;

	private ExtendedBuildArtifactSymbol rootSymbol;

	private BuildArtifactParser artifactParser;

	/**
	 * The path is stored before validation, and a failed check throws an IOException with no
	 * message.
	 */
	public HierarchyBuilder(String filePath) throws IOException {
		this.filePath = filePath;
		if (!Activator.isValidFile(filePath)) {
			throw new IOException();
		}
	}

	/**
	 * Passing rebuild as false returns the cached tree, so a later change to the file is only
	 * picked up with rebuild set to true.
	 */
	public ExtendedBuildArtifactSymbol buildHierarchy(boolean rebuild) throws IOException {
		if (rootSymbol == null || rebuild) {
			// The root uses -1 for its addresses and size because it spans the whole file rather
			// than a memory range.
			rootSymbol = new ExtendedBuildArtifactSymbol(filePath, -1, -1, -1, "", "file"); //$NON-NLS-1$ //$NON-NLS-2$
			List<MemoryRegion> memRegions = new ArrayList<>();
			IProject project = Activator.getProject(filePath);
			// A missing or closed project leaves memRegions empty, which sends the build to the
			// fallback branch below.
			if (project != null && project.isAccessible()) {
				TargetConfig targetConfig = TargetConfig.findTargetConfig(project.getName());
				if (targetConfig != null) {
					ConfigMemory[] memorys = targetConfig.getInfolistDB().getConfigInfo().getConfigMemory();
					for (ConfigMemory mem : memorys) {
						memRegions
								.add(new MemoryRegion(mem.getName(), mem.getLocation(), mem.getSize(),
										mem.getLinkerMemoryAttributes(), mem.isFlash()));
					}

				}
			}
			for (MemoryRegion memRegion : memRegions) {
				rootSymbol.addChild(memRegion);
			}
			artifactParser = new ExtendedBuildArtifactParser(filePath);
			List<AbstractBuildArtifactSymbol> sections = artifactParser.getSections();
			List<AbstractBuildArtifactSymbol> symbols = artifactParser.getSymbols();

			// For a linked image such as /p/Debug/app.axf, the map file read is /p/Debug/app.map.
			// If it is absent, fillLoadAddresses swallows the error and the sections keep the load
			// addresses from the parser.
			if (!artifactParser.isStaticLibrary() && !artifactParser.isObjectFile()) {
				// for non object files try to fill load addresses
				MapFileParser mapReader = new MapFileParser(
						MapLcfUtils.buildFileWithExtension(filePath, "map", null).getAbsolutePath()); //$NON-NLS-1$
				mapReader.fillLoadAddresses(sections);
			}
			if (memRegions.isEmpty() || artifactParser.isStaticLibrary() || artifactParser.isObjectFile()) {
				if (artifactParser.isStaticLibrary()) {
					for (AbstractBuildArtifactSymbol section : sections) {
						// Library sections are grouped by their parent, and each parent is added
						// once, since duplicates are detected by name.
						if (section.getParent() != null) {
							// only adds not already added sections
							if (rootSymbol.getChildByName(section.getParent().getName()) == null) {
								rootSymbol.addChild(section.getParent());
							}
						}
					}
				} else {
					// object file, or no memory regions known
					for (AbstractBuildArtifactSymbol section : sections) {
						// Sections with children are skipped here; they reach the root through the
						// second loop, as the parent of their symbols, again deduplicated by name.
						if (section.getChildren().isEmpty()) {
							rootSymbol.addChild(section);
						}
					}
					for (AbstractBuildArtifactSymbol sym : symbols) {
						if (rootSymbol.getChildByName(sym.getParent().getName()) == null) {
							rootSymbol.addChild(sym.getParent());
						}
					}
				}
			} else {
				// Each section and symbol is offered to every region, so an item whose run address
				// fits one region and whose load address fits another appears in both.
				for (AbstractBuildArtifactSymbol section : sections) {
					for (MemoryRegion memRegion : memRegions) {
						memRegion.tryAddSection(section);
					}
				}

				for (AbstractBuildArtifactSymbol symbol : symbols) {
					for (MemoryRegion memRegion : memRegions) {
						memRegion.tryAddSymbol(symbol);
					}
				}
			}
		}
		return rootSymbol;
	}

	/**
	 * Assumes buildHierarchy has already run, because rootSymbol is dereferenced without a null
	 * check.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(rootSymbol.getName() + "\n"); //$NON-NLS-1$
		for (AbstractBuildArtifactSymbol child : rootSymbol.getChildren()) {
			sb.append(child.toString());
		}
		return sb.toString();
	}

	public BuildArtifactParser getArtifactParser() {
		return artifactParser;
	}
}
