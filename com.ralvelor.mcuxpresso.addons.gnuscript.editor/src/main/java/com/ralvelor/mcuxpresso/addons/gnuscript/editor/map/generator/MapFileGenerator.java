/*
 * Generator for the map-file language: when a model is built or saved, it writes no output files.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.generator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.AbstractGenerator;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

/**
 * The language generates no files from its models on save.
 */
public class MapFileGenerator extends AbstractGenerator {

	/**
	 * The empty body means every resource, even an empty or invalid one, produces no files and no
	 * errors.
	 */
	@Override
	public void doGenerate(Resource resource, IFileSystemAccess2 fsa, IGeneratorContext context) {
	}
}
