/*
 * Supplies factory methods that build the extended section and symbol types, so every section and
 * symbol this parser produces carries the extended duplicate and header behaviour. Apart from
 * that, parsing is left entirely to the base parser.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.data.control.memoryinfo;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;
import com.crt.utils.buildartifacts.BuildArtifactParser;
import com.crt.utils.buildartifacts.BuildArtifactSection;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.ExtendedBuildArtifactSection;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.ExtendedBuildArtifactSymbol;

import java.io.IOException;

public class ExtendedBuildArtifactParser extends BuildArtifactParser {

	/**
	 * The artifact path goes straight to the base parser, and any IOException it raises reaches
	 * the caller unchanged.
	 */
	public ExtendedBuildArtifactParser(String filePath) throws IOException {
		super(filePath);
	}

	/**
	 * Keeps scope and type, which the four-argument symbol constructor would drop.
	 */
	protected AbstractBuildArtifactSymbol createBuildArtifactSymbol(String name, long runAddress, long loadAddress,
			long size, String scope, String type) {
		return new ExtendedBuildArtifactSymbol(name, runAddress, loadAddress, size, scope, type);
	}

	protected BuildArtifactSection createBuildArtifactSection(String name, long runAddress, long loadAddress,
			long size) {
		return new ExtendedBuildArtifactSection(name, runAddress, loadAddress, size);
	}

}
