/*
 * Creates EMF adapters for objects of the map file model, chosen by type. isFactoryForType accepts
 * the package itself or any EObject whose class belongs to it. createAdapter sends the target
 * through a MapFileSwitch whose case methods each call a matching create method. Every create
 * method here returns null, so the factory yields no adapter for any type until a subclass
 * overrides the ones it needs. The package reference is shared static state, filled from
 * MapFilePackage.eINSTANCE by the first constructor call.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class MapFileAdapterFactory extends AdapterFactoryImpl {
		
	/**
	 * Shared by all instances; stays null until the first factory is constructed, and
	 * isFactoryForType compares against it by identity.
	 */
	protected static MapFilePackage modelPackage;
	
	/**
	 * Only the first construction assigns the package; later ones find it set and leave it.
	 */
	public MapFileAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = MapFilePackage.eINSTANCE;
		}
	}
	
	/**
	 * Example: passing MapFilePackage.eINSTANCE returns true at once, passing a Model object
	 * returns true because its EClass lies in that package, and a String returns false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		// The test is package identity of the object's EClass, so an EClass from another package
		// is refused even if it extends a class from this one.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}
	
	/**
	 * Each case ignores its argument and only delegates to the matching create method, so
	 * overriding one create method is enough to change what one type gets.
	 */
	protected MapFileSwitch<Adapter> modelSwitch = new MapFileSwitch<Adapter>() {
		public Adapter caseModel(Model object) {
			return createModelAdapter();
		}
		public Adapter caseMapArchiveMembers(MapArchiveMembers object) {
			return createMapArchiveMembersAdapter();
		}
		public Adapter caseMapArchiveMemberEntry(MapArchiveMemberEntry object) {
			return createMapArchiveMemberEntryAdapter();
		}
		public Adapter caseMapAllocatingCommonSymbols(MapAllocatingCommonSymbols object) {
			return createMapAllocatingCommonSymbolsAdapter();
		}
		public Adapter caseMapAllocatingCommonSymbolsEntry(MapAllocatingCommonSymbolsEntry object) {
			return createMapAllocatingCommonSymbolsEntryAdapter();
		}
		public Adapter caseMapDicardedSections(MapDicardedSections object) {
			return createMapDicardedSectionsAdapter();
		}
		public Adapter caseMapDiscardedSectionEntry(MapDiscardedSectionEntry object) {
			return createMapDiscardedSectionEntryAdapter();
		}
		public Adapter caseMapMemoryConfigurations(MapMemoryConfigurations object) {
			return createMapMemoryConfigurationsAdapter();
		}
		public Adapter caseMapMemoryConfigurationEntry(MapMemoryConfigurationEntry object) {
			return createMapMemoryConfigurationEntryAdapter();
		}
		public Adapter caseMapLinkerScript(MapLinkerScript object) {
			return createMapLinkerScriptAdapter();
		}
		public Adapter caseMapLinkerScriptLoadEntry(MapLinkerScriptLoadEntry object) {
			return createMapLinkerScriptLoadEntryAdapter();
		}
		public Adapter caseMapLinkerScriptLoadGroupEntry(MapLinkerScriptLoadGroupEntry object) {
			return createMapLinkerScriptLoadGroupEntryAdapter();
		}
		public Adapter caseMapLinkerScriptSymbolEntry(MapLinkerScriptSymbolEntry object) {
			return createMapLinkerScriptSymbolEntryAdapter();
		}
		public Adapter caseMapSectionEntryTitle(MapSectionEntryTitle object) {
			return createMapSectionEntryTitleAdapter();
		}
		public Adapter caseMapSectionEntry(MapSectionEntry object) {
			return createMapSectionEntryAdapter();
		}
		public Adapter caseMapSectionContentEntry(MapSectionContentEntry object) {
			return createMapSectionContentEntryAdapter();
		}
		// Ignored section content has its own case, separate from MapSectionContentEntry, so the
		// two can be given different adapters.
		public Adapter caseMapSectionContentEntryIgnored(MapSectionContentEntryIgnored object) {
			return createMapSectionContentEntryIgnoredAdapter();
		}
		public Adapter caseMapSectionKeywords(MapSectionKeywords object) {
			return createMapSectionKeywordsAdapter();
		}
		public Adapter caseIgnoredContent(IgnoredContent object) {
			return createIgnoredContentAdapter();
		}
		public Adapter caseMapCrossReference(MapCrossReference object) {
			return createMapCrossReferenceAdapter();
		}
		public Adapter caseMapCrossReferenceEntryTitle(MapCrossReferenceEntryTitle object) {
			return createMapCrossReferenceEntryTitleAdapter();
		}
		public Adapter caseMapCrossReferenceEntry(MapCrossReferenceEntry object) {
			return createMapCrossReferenceEntryAdapter();
		}
		public Adapter caseMapFilePath(MapFilePath object) {
			return createMapFilePathAdapter();
		}
		// Used for objects that no typed case handles; delegates to createEObjectAdapter.
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};
	
	/**
	 * The target is cast to EObject, so a Notifier that is not an EObject throws
	 * ClassCastException. The result is whatever the chosen create method returns, null here.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Returning null means no adapter is made for Model objects; override to supply one. The
	 * create methods below follow the same rule for their own types.
	 */
	public Adapter createModelAdapter() {
		return null;
	}
	
	public Adapter createMapArchiveMembersAdapter() {
		return null;
	}
	
	public Adapter createMapArchiveMemberEntryAdapter() {
		return null;
	}
	
	public Adapter createMapAllocatingCommonSymbolsAdapter() {
		return null;
	}
	
	public Adapter createMapAllocatingCommonSymbolsEntryAdapter() {
		return null;
	}
	
	public Adapter createMapDicardedSectionsAdapter() {
		return null;
	}
	
	public Adapter createMapDiscardedSectionEntryAdapter() {
		return null;
	}
	
	public Adapter createMapMemoryConfigurationsAdapter() {
		return null;
	}
	
	public Adapter createMapMemoryConfigurationEntryAdapter() {
		return null;
	}
	
	public Adapter createMapLinkerScriptAdapter() {
		return null;
	}
	
	public Adapter createMapLinkerScriptLoadEntryAdapter() {
		return null;
	}
	
	public Adapter createMapLinkerScriptLoadGroupEntryAdapter() {
		return null;
	}
	
	public Adapter createMapLinkerScriptSymbolEntryAdapter() {
		return null;
	}
	
	public Adapter createMapSectionEntryTitleAdapter() {
		return null;
	}
	
	public Adapter createMapSectionEntryAdapter() {
		return null;
	}
	
	public Adapter createMapSectionContentEntryAdapter() {
		return null;
	}
	
	public Adapter createMapSectionContentEntryIgnoredAdapter() {
		return null;
	}
	
	public Adapter createMapSectionKeywordsAdapter() {
		return null;
	}
	
	public Adapter createIgnoredContentAdapter() {
		return null;
	}
	
	public Adapter createMapCrossReferenceAdapter() {
		return null;
	}
	
	public Adapter createMapCrossReferenceEntryTitleAdapter() {
		return null;
	}
	
	public Adapter createMapCrossReferenceEntryAdapter() {
		return null;
	}
	
	public Adapter createMapFilePathAdapter() {
		return null;
	}
	
	/**
	 * Fallback reached through defaultCase; also null unless overridden.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
