/*
 * Routes an object from the map file model to a handler method for its type and returns whatever
 * that handler produces. A caller invokes the inherited doSwitch(EObject) from EMF's Switch. That
 * method asks isSwitchFor whether the object's class belongs to the package cached in modelPackage
 * and, if so, passes the class's classifier ID to the int-based doSwitch here. That method casts
 * the object to the matching model interface and calls its caseX method, and a null result falls
 * through to defaultCase. Every handler here returns null, so a subclass chooses T and overrides
 * only the handlers it needs.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.util;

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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Example of use: a MapFileSwitch<String> that overrides caseMapFilePath to return a label gets
 * that label for MapFilePath objects. It gets null for every other type unless defaultCase is
 * overridden too.
 */
public class MapFileSwitch<T> extends Switch<T> {
	/**
	 * Static, so every instance shares it. The first constructor call fills it, and isSwitchFor
	 * reads it as the exact object to compare against.
	 */
	protected static MapFilePackage modelPackage;

	/**
	 * Caches the package singleton lazily; later instances see a non-null value and skip the
	 * assignment. isSwitchFor depends on this having run, so a switch must be constructed before
	 * it dispatches.
	 */
	public MapFileSwitch() {
		if (modelPackage == null) {
			modelPackage = MapFilePackage.eINSTANCE;
		}
	}

	/**
	 * Compares by reference, so only the exact MapFilePackage.eINSTANCE object matches. When this
	 * returns false, EMF's Switch skips the int dispatch below and retries with the first
	 * supertype of the class, ending in defaultCase if there is none.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	// Dispatches on the classifier ID of the object's class within the map file package
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The classifierID must belong to theEObject's own class in this package, because each
		// label casts without checking. An ID paired with an object of another type would throw
		// ClassCastException. Example: an object whose class has ID 9 is cast to MapLinkerScript
		// and handed to caseMapLinkerScript.
		switch (classifierID) {
		case 0: {
			Model model = (Model)theEObject;
			T result = caseModel(model);
			// A null from the handler sends the object to defaultCase, so a handler cannot use
			// null as a real answer. No other handler is tried before defaultCase.
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			MapArchiveMembers mapArchiveMembers = (MapArchiveMembers)theEObject;
			T result = caseMapArchiveMembers(mapArchiveMembers);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			MapArchiveMemberEntry mapArchiveMemberEntry = (MapArchiveMemberEntry)theEObject;
			T result = caseMapArchiveMemberEntry(mapArchiveMemberEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			MapAllocatingCommonSymbols mapAllocatingCommonSymbols = (MapAllocatingCommonSymbols)theEObject;
			T result = caseMapAllocatingCommonSymbols(mapAllocatingCommonSymbols);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			MapAllocatingCommonSymbolsEntry mapAllocatingCommonSymbolsEntry = (MapAllocatingCommonSymbolsEntry)theEObject;
			T result = caseMapAllocatingCommonSymbolsEntry(mapAllocatingCommonSymbolsEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			// The cast type keeps the spelling used in the model package. It is a different type
			// from MapDiscardedSectionEntry, which is handled under ID 6.
			MapDicardedSections mapDicardedSections = (MapDicardedSections)theEObject;
			T result = caseMapDicardedSections(mapDicardedSections);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			MapDiscardedSectionEntry mapDiscardedSectionEntry = (MapDiscardedSectionEntry)theEObject;
			T result = caseMapDiscardedSectionEntry(mapDiscardedSectionEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 7: {
			MapMemoryConfigurations mapMemoryConfigurations = (MapMemoryConfigurations)theEObject;
			T result = caseMapMemoryConfigurations(mapMemoryConfigurations);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 8: {
			MapMemoryConfigurationEntry mapMemoryConfigurationEntry = (MapMemoryConfigurationEntry)theEObject;
			T result = caseMapMemoryConfigurationEntry(mapMemoryConfigurationEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 9: {
			MapLinkerScript mapLinkerScript = (MapLinkerScript)theEObject;
			T result = caseMapLinkerScript(mapLinkerScript);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 10: {
			MapLinkerScriptLoadEntry mapLinkerScriptLoadEntry = (MapLinkerScriptLoadEntry)theEObject;
			T result = caseMapLinkerScriptLoadEntry(mapLinkerScriptLoadEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 11: {
			MapLinkerScriptLoadGroupEntry mapLinkerScriptLoadGroupEntry = (MapLinkerScriptLoadGroupEntry)theEObject;
			T result = caseMapLinkerScriptLoadGroupEntry(mapLinkerScriptLoadGroupEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 12: {
			MapLinkerScriptSymbolEntry mapLinkerScriptSymbolEntry = (MapLinkerScriptSymbolEntry)theEObject;
			T result = caseMapLinkerScriptSymbolEntry(mapLinkerScriptSymbolEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 13: {
			MapSectionEntryTitle mapSectionEntryTitle = (MapSectionEntryTitle)theEObject;
			T result = caseMapSectionEntryTitle(mapSectionEntryTitle);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 14: {
			MapSectionEntry mapSectionEntry = (MapSectionEntry)theEObject;
			T result = caseMapSectionEntry(mapSectionEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 15: {
			MapSectionContentEntry mapSectionContentEntry = (MapSectionContentEntry)theEObject;
			T result = caseMapSectionContentEntry(mapSectionContentEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 16: {
			MapSectionContentEntryIgnored mapSectionContentEntryIgnored = (MapSectionContentEntryIgnored)theEObject;
			T result = caseMapSectionContentEntryIgnored(mapSectionContentEntryIgnored);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 17: {
			MapSectionKeywords mapSectionKeywords = (MapSectionKeywords)theEObject;
			T result = caseMapSectionKeywords(mapSectionKeywords);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 18: {
			IgnoredContent ignoredContent = (IgnoredContent)theEObject;
			T result = caseIgnoredContent(ignoredContent);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 19: {
			MapCrossReference mapCrossReference = (MapCrossReference)theEObject;
			T result = caseMapCrossReference(mapCrossReference);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 20: {
			MapCrossReferenceEntryTitle mapCrossReferenceEntryTitle = (MapCrossReferenceEntryTitle)theEObject;
			T result = caseMapCrossReferenceEntryTitle(mapCrossReferenceEntryTitle);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 21: {
			MapCrossReferenceEntry mapCrossReferenceEntry = (MapCrossReferenceEntry)theEObject;
			T result = caseMapCrossReferenceEntry(mapCrossReferenceEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 22: {
			MapFilePath mapFilePath = (MapFilePath)theEObject;
			T result = caseMapFilePath(mapFilePath);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		// IDs outside 0 to 22, for example 23, have no label and reach defaultCase without any
		// cast.
		default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns null, so unless this is overridden every Model object ends in defaultCase. An
	 * override that returns non-null stops that fallback.
	 */
	public T caseModel(Model object) {
		return null;
	}

	public T caseMapArchiveMembers(MapArchiveMembers object) {
		return null;
	}

	public T caseMapArchiveMemberEntry(MapArchiveMemberEntry object) {
		return null;
	}

	public T caseMapAllocatingCommonSymbols(MapAllocatingCommonSymbols object) {
		return null;
	}

	public T caseMapAllocatingCommonSymbolsEntry(MapAllocatingCommonSymbolsEntry object) {
		return null;
	}

	/**
	 * An override must keep this exact method name, because doSwitch calls caseMapDicardedSections
	 * by that name. A method with a differently spelled name would never be reached.
	 */
	public T caseMapDicardedSections(MapDicardedSections object) {
		return null;
	}

	public T caseMapDiscardedSectionEntry(MapDiscardedSectionEntry object) {
		return null;
	}

	public T caseMapMemoryConfigurations(MapMemoryConfigurations object) {
		return null;
	}

	public T caseMapMemoryConfigurationEntry(MapMemoryConfigurationEntry object) {
		return null;
	}

	public T caseMapLinkerScript(MapLinkerScript object) {
		return null;
	}

	public T caseMapLinkerScriptLoadEntry(MapLinkerScriptLoadEntry object) {
		return null;
	}

	public T caseMapLinkerScriptLoadGroupEntry(MapLinkerScriptLoadGroupEntry object) {
		return null;
	}

	public T caseMapLinkerScriptSymbolEntry(MapLinkerScriptSymbolEntry object) {
		return null;
	}

	public T caseMapSectionEntryTitle(MapSectionEntryTitle object) {
		return null;
	}

	public T caseMapSectionEntry(MapSectionEntry object) {
		return null;
	}

	public T caseMapSectionContentEntry(MapSectionContentEntry object) {
		return null;
	}

	/**
	 * Reached only for ID 16. doSwitch never chains it to caseMapSectionContentEntry or
	 * caseIgnoredContent, so overriding one of those does not cover objects dispatched here.
	 */
	public T caseMapSectionContentEntryIgnored(MapSectionContentEntryIgnored object) {
		return null;
	}

	public T caseMapSectionKeywords(MapSectionKeywords object) {
		return null;
	}

	public T caseIgnoredContent(IgnoredContent object) {
		return null;
	}

	public T caseMapCrossReference(MapCrossReference object) {
		return null;
	}

	public T caseMapCrossReferenceEntryTitle(MapCrossReferenceEntryTitle object) {
		return null;
	}

	public T caseMapCrossReferenceEntry(MapCrossReferenceEntry object) {
		return null;
	}

	/**
	 * Handles ID 22, the last label. Like every other handler here, its null return defers to
	 * defaultCase.
	 */
	public T caseMapFilePath(MapFilePath object) {
		return null;
	}

	/**
	 * Fallback for three paths: handlers that return null, IDs with no label, and objects from
	 * other packages whose supertype chain runs out. Returning null here makes the whole switch
	 * yield null for such objects, so override this to supply a shared result.
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

}
