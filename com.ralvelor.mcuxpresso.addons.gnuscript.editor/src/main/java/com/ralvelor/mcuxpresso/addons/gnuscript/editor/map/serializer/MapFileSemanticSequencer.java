/*
 * Turns map-file model objects back into text for Xtext's serializer. sequence checks the object's
 * EMF package and, for the map-file package, switches on the classifier ID to one sequence_ method
 * per model type. Most of those pass the object to the generic sequencer. The three with a
 * constraint written above them instead feed each assigned value to its grammar element through a
 * SequenceFeeder, after reporting any value the transient-value service marks as transient.
 * Objects from another package, or with an ID no case lists, fall through to an invalid-context
 * diagnostic when an error acceptor is set.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.serializer;

import com.google.inject.Inject;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.IgnoredContent;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapAllocatingCommonSymbols;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapAllocatingCommonSymbolsEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapArchiveMemberEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapArchiveMembers;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapCrossReference;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapCrossReferenceEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapCrossReferenceEntryTitle;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapDicardedSections;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapDiscardedSectionEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePath;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScript;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadGroupEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptSymbolEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapMemoryConfigurationEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapMemoryConfigurations;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionContentEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionContentEntryIgnored;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionEntryTitle;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionKeywords;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.Model;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.services.MapFileGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.AbstractDelegatingSemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService;

@SuppressWarnings("all")
public class MapFileSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	/**
	 * Injected grammar access whose element getters name the rule call each fed value belongs to;
	 * the feeder-based methods dereference it, so it must be injected before they run.
	 */
	@Inject
	private MapFileGrammarAccess grammarAccess;
	
	/**
	 * Entry point for each object being serialized, with the context giving the rule or action it
	 * is serialized against. For example, an object of this package with classifier ID 14 is cast
	 * to MapSectionEntry, handed to sequence_MapSectionEntry and the method returns, while an
	 * object of any other EPackage skips the switch entirely.
	 */
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		EPackage epackage = semanticObject.eClass().getEPackage();
		context.getParserRule();
		context.getAssignedAction();
		context.getEnabledBooleanParameters();
		// Identity comparison with the package singleton, not an equality check on namespace.
		if (epackage == MapFilePackage.eINSTANCE)
			// case labels are the classifier IDs of MapFilePackage
			switch (semanticObject.eClass().getClassifierID()) {
			// Each case casts to the type with that classifier ID and returns straight after
			// sequencing, so a matched object never reaches the diagnostic below.
			case 18:
				sequence_IgnoredContent(context, (IgnoredContent) semanticObject); 
				return; 
			case 3:
				sequence_MapAllocatingCommonSymbols(context, (MapAllocatingCommonSymbols) semanticObject); 
				return; 
			case 4:
				sequence_MapAllocatingCommonSymbolsEntry(context, (MapAllocatingCommonSymbolsEntry) semanticObject); 
				return; 
			case 2:
				sequence_MapArchiveMemberEntry(context, (MapArchiveMemberEntry) semanticObject); 
				return; 
			case 1:
				sequence_MapArchiveMembers(context, (MapArchiveMembers) semanticObject); 
				return; 
			case 19:
				sequence_MapCrossReference(context, (MapCrossReference) semanticObject); 
				return; 
			case 21:
				sequence_MapCrossReferenceEntry(context, (MapCrossReferenceEntry) semanticObject); 
				return; 
			case 20:
				sequence_MapCrossReferenceEntryTitle(context, (MapCrossReferenceEntryTitle) semanticObject); 
				return; 
			case 5:
				sequence_MapDicardedSections(context, (MapDicardedSections) semanticObject); 
				return; 
			case 6:
				sequence_MapDiscardedSectionEntry(context, (MapDiscardedSectionEntry) semanticObject); 
				return; 
			case 22:
				sequence_MapFilePath(context, (MapFilePath) semanticObject); 
				return; 
			case 9:
				sequence_MapLinkerScript(context, (MapLinkerScript) semanticObject); 
				return; 
			case 10:
				sequence_MapLinkerScriptLoadEntry(context, (MapLinkerScriptLoadEntry) semanticObject); 
				return; 
			case 11:
				sequence_MapLinkerScriptLoadGroupEntry(context, (MapLinkerScriptLoadGroupEntry) semanticObject); 
				return; 
			case 12:
				sequence_MapLinkerScriptSymbolEntry(context, (MapLinkerScriptSymbolEntry) semanticObject); 
				return; 
			case 8:
				sequence_MapMemoryConfigurationEntry(context, (MapMemoryConfigurationEntry) semanticObject); 
				return; 
			case 7:
				sequence_MapMemoryConfigurations(context, (MapMemoryConfigurations) semanticObject); 
				return; 
			case 15:
				sequence_MapSectionContentEntry(context, (MapSectionContentEntry) semanticObject); 
				return; 
			case 16:
				sequence_MapSectionContentEntryIgnored(context, (MapSectionContentEntryIgnored) semanticObject); 
				return; 
			case 14:
				sequence_MapSectionEntry(context, (MapSectionEntry) semanticObject); 
				return; 
			case 13:
				sequence_MapSectionEntryTitle(context, (MapSectionEntryTitle) semanticObject); 
				return; 
			case 17:
				sequence_MapSectionKeywords(context, (MapSectionKeywords) semanticObject); 
				return; 
			case 0:
				sequence_Model(context, (Model) semanticObject); 
				return; 
			}
		// Reached only when no case returned; with no error acceptor the object is left
		// unsequenced and no error is raised.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Delegates to the generic sequencer, which works out what to emit from the grammar
	 * constraints for this context; every sequence_ method here without a feeder does the same.
	 */
	protected void sequence_IgnoredContent(ISerializationContext context, IgnoredContent semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapAllocatingCommonSymbolsEntry(ISerializationContext context, MapAllocatingCommonSymbolsEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Generic delegation again, so any change to this type's grammar rule is picked up without
	 * editing this method.
	 */
	protected void sequence_MapAllocatingCommonSymbols(ISerializationContext context, MapAllocatingCommonSymbols semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapArchiveMemberEntry(ISerializationContext context, MapArchiveMemberEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapArchiveMembers(ISerializationContext context, MapArchiveMembers semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     name=ValidID
	 */
	protected void sequence_MapCrossReferenceEntryTitle(ISerializationContext context, MapCrossReferenceEntryTitle semanticObject) {
		// The transient check is skipped entirely when no error acceptor is set, and the feeder
		// below then runs unchecked.
		if (errorAcceptor != null) {
			// A transient name would not be written, so it is reported as missing; the method does
			// not return here and still goes on to feed the value.
			if (transientValues.isValueTransient(semanticObject, MapFilePackage.Literals.MAP_CROSS_REFERENCE_ENTRY_TITLE__NAME) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MapFilePackage.Literals.MAP_CROSS_REFERENCE_ENTRY_TITLE__NAME));
		}
		// The feeder collects this object's values against grammar elements for the given context.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The name is fed against the ValidID rule call, which the suffix _0 places as element 0
		// of the rule.
		feeder.accept(grammarAccess.getMapCrossReferenceEntryTitleAccess().getNameValidIDParserRuleCall_0(), semanticObject.getName());
		// finish closes the sequence for this object and must come after every accept.
		feeder.finish();
	}
	
	
	protected void sequence_MapCrossReferenceEntry(ISerializationContext context, MapCrossReferenceEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapCrossReference(ISerializationContext context, MapCrossReference semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapDicardedSections(ISerializationContext context, MapDicardedSections semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapDiscardedSectionEntry(ISerializationContext context, MapDiscardedSectionEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapFilePath(ISerializationContext context, MapFilePath semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     (title=MapLinkerScriptLoadEntryTitle name=MapFilePath)
	 */
	protected void sequence_MapLinkerScriptLoadEntry(ISerializationContext context, MapLinkerScriptLoadEntry semanticObject) {
		// Title and name are checked separately, so when both are transient two diagnostics are
		// reported.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, MapFilePackage.Literals.MAP_LINKER_SCRIPT_LOAD_ENTRY__TITLE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MapFilePackage.Literals.MAP_LINKER_SCRIPT_LOAD_ENTRY__TITLE));
			if (transientValues.isValueTransient(semanticObject, MapFilePackage.Literals.MAP_LINKER_SCRIPT_LOAD_ENTRY__NAME) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MapFilePackage.Literals.MAP_LINKER_SCRIPT_LOAD_ENTRY__NAME));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The accept calls follow grammar order: the suffixes put the title call under element 1
		// and the name call under element 3 of the rule, so swapping the two lines would feed
		// values out of that order.
		feeder.accept(grammarAccess.getMapLinkerScriptLoadEntryAccess().getTitleMapLinkerScriptLoadEntryTitleParserRuleCall_1_0(), semanticObject.getTitle());
		feeder.accept(grammarAccess.getMapLinkerScriptLoadEntryAccess().getNameMapFilePathParserRuleCall_3_0(), semanticObject.getName());
		feeder.finish();
	}
	
	
	/**
	 * Group load entries have no fixed constraint here and go through the generic sequencer like
	 * the other list-like types.
	 */
	protected void sequence_MapLinkerScriptLoadGroupEntry(ISerializationContext context, MapLinkerScriptLoadGroupEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapLinkerScriptSymbolEntry(ISerializationContext context, MapLinkerScriptSymbolEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapLinkerScript(ISerializationContext context, MapLinkerScript semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapMemoryConfigurationEntry(ISerializationContext context, MapMemoryConfigurationEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapMemoryConfigurations(ISerializationContext context, MapMemoryConfigurations semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapSectionContentEntryIgnored(ISerializationContext context, MapSectionContentEntryIgnored semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     value=MapSectionContentEntryIgnored
	 */
	protected void sequence_MapSectionContentEntry(ISerializationContext context, MapSectionContentEntry semanticObject) {
		// As in the other feeder methods, a transient value is reported but sequencing carries on.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, MapFilePackage.Literals.MAP_SECTION_CONTENT_ENTRY__VALUE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MapFilePackage.Literals.MAP_SECTION_CONTENT_ENTRY__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The value is fed through the MapSectionContentEntryIgnored rule call, which the suffix
		// 2_0 places under element 2 of the rule.
		feeder.accept(grammarAccess.getMapSectionContentEntryAccess().getValueMapSectionContentEntryIgnoredParserRuleCall_2_0(), semanticObject.getValue());
		// Closes the sequence after the single value, the only assigned feature fed for this type.
		feeder.finish();
	}
	
	
	protected void sequence_MapSectionEntryTitle(ISerializationContext context, MapSectionEntryTitle semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapSectionEntry(ISerializationContext context, MapSectionEntry semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_MapSectionKeywords(ISerializationContext context, MapSectionKeywords semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * The Model object is handled by the same generic delegation as most types here.
	 */
	protected void sequence_Model(ISerializationContext context, Model semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
}
