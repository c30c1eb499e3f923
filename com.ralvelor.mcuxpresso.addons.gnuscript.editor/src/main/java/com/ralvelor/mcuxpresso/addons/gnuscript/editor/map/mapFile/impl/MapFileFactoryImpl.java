package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl;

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
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFileFactory;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class MapFileFactoryImpl extends EFactoryImpl implements MapFileFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static MapFileFactory init() {
		try {
			MapFileFactory theMapFileFactory = (MapFileFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/map/MapFile"); 
			if (theMapFileFactory != null) {
				return theMapFileFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MapFileFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MapFileFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createModel();
			case 1: return createMapArchiveMembers();
			case 2: return createMapArchiveMemberEntry();
			case 3: return createMapAllocatingCommonSymbols();
			case 4: return createMapAllocatingCommonSymbolsEntry();
			case 5: return createMapDicardedSections();
			case 6: return createMapDiscardedSectionEntry();
			case 7: return createMapMemoryConfigurations();
			case 8: return createMapMemoryConfigurationEntry();
			case 9: return createMapLinkerScript();
			case 10: return createMapLinkerScriptLoadEntry();
			case 11: return createMapLinkerScriptLoadGroupEntry();
			case 12: return createMapLinkerScriptSymbolEntry();
			case 13: return createMapSectionEntryTitle();
			case 14: return createMapSectionEntry();
			case 15: return createMapSectionContentEntry();
			case 16: return createMapSectionContentEntryIgnored();
			case 17: return createMapSectionKeywords();
			case 18: return createIgnoredContent();
			case 19: return createMapCrossReference();
			case 20: return createMapCrossReferenceEntryTitle();
			case 21: return createMapCrossReferenceEntry();
			case 22: return createMapFilePath();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Model createModel() {
		ModelImpl model = new ModelImpl();
		return model;
	}

	public MapArchiveMembers createMapArchiveMembers() {
		MapArchiveMembersImpl mapArchiveMembers = new MapArchiveMembersImpl();
		return mapArchiveMembers;
	}

	public MapArchiveMemberEntry createMapArchiveMemberEntry() {
		MapArchiveMemberEntryImpl mapArchiveMemberEntry = new MapArchiveMemberEntryImpl();
		return mapArchiveMemberEntry;
	}

	public MapAllocatingCommonSymbols createMapAllocatingCommonSymbols() {
		MapAllocatingCommonSymbolsImpl mapAllocatingCommonSymbols = new MapAllocatingCommonSymbolsImpl();
		return mapAllocatingCommonSymbols;
	}

	public MapAllocatingCommonSymbolsEntry createMapAllocatingCommonSymbolsEntry() {
		MapAllocatingCommonSymbolsEntryImpl mapAllocatingCommonSymbolsEntry = new MapAllocatingCommonSymbolsEntryImpl();
		return mapAllocatingCommonSymbolsEntry;
	}

	public MapDicardedSections createMapDicardedSections() {
		MapDicardedSectionsImpl mapDicardedSections = new MapDicardedSectionsImpl();
		return mapDicardedSections;
	}

	public MapDiscardedSectionEntry createMapDiscardedSectionEntry() {
		MapDiscardedSectionEntryImpl mapDiscardedSectionEntry = new MapDiscardedSectionEntryImpl();
		return mapDiscardedSectionEntry;
	}

	public MapMemoryConfigurations createMapMemoryConfigurations() {
		MapMemoryConfigurationsImpl mapMemoryConfigurations = new MapMemoryConfigurationsImpl();
		return mapMemoryConfigurations;
	}

	public MapMemoryConfigurationEntry createMapMemoryConfigurationEntry() {
		MapMemoryConfigurationEntryImpl mapMemoryConfigurationEntry = new MapMemoryConfigurationEntryImpl();
		return mapMemoryConfigurationEntry;
	}

	public MapLinkerScript createMapLinkerScript() {
		MapLinkerScriptImpl mapLinkerScript = new MapLinkerScriptImpl();
		return mapLinkerScript;
	}

	public MapLinkerScriptLoadEntry createMapLinkerScriptLoadEntry() {
		MapLinkerScriptLoadEntryImpl mapLinkerScriptLoadEntry = new MapLinkerScriptLoadEntryImpl();
		return mapLinkerScriptLoadEntry;
	}

	public MapLinkerScriptLoadGroupEntry createMapLinkerScriptLoadGroupEntry() {
		MapLinkerScriptLoadGroupEntryImpl mapLinkerScriptLoadGroupEntry = new MapLinkerScriptLoadGroupEntryImpl();
		return mapLinkerScriptLoadGroupEntry;
	}

	public MapLinkerScriptSymbolEntry createMapLinkerScriptSymbolEntry() {
		MapLinkerScriptSymbolEntryImpl mapLinkerScriptSymbolEntry = new MapLinkerScriptSymbolEntryImpl();
		return mapLinkerScriptSymbolEntry;
	}

	public MapSectionEntryTitle createMapSectionEntryTitle() {
		MapSectionEntryTitleImpl mapSectionEntryTitle = new MapSectionEntryTitleImpl();
		return mapSectionEntryTitle;
	}

	public MapSectionEntry createMapSectionEntry() {
		MapSectionEntryImpl mapSectionEntry = new MapSectionEntryImpl();
		return mapSectionEntry;
	}

	public MapSectionContentEntry createMapSectionContentEntry() {
		MapSectionContentEntryImpl mapSectionContentEntry = new MapSectionContentEntryImpl();
		return mapSectionContentEntry;
	}

	public MapSectionContentEntryIgnored createMapSectionContentEntryIgnored() {
		MapSectionContentEntryIgnoredImpl mapSectionContentEntryIgnored = new MapSectionContentEntryIgnoredImpl();
		return mapSectionContentEntryIgnored;
	}

	public MapSectionKeywords createMapSectionKeywords() {
		MapSectionKeywordsImpl mapSectionKeywords = new MapSectionKeywordsImpl();
		return mapSectionKeywords;
	}

	public IgnoredContent createIgnoredContent() {
		IgnoredContentImpl ignoredContent = new IgnoredContentImpl();
		return ignoredContent;
	}

	public MapCrossReference createMapCrossReference() {
		MapCrossReferenceImpl mapCrossReference = new MapCrossReferenceImpl();
		return mapCrossReference;
	}

	public MapCrossReferenceEntryTitle createMapCrossReferenceEntryTitle() {
		MapCrossReferenceEntryTitleImpl mapCrossReferenceEntryTitle = new MapCrossReferenceEntryTitleImpl();
		return mapCrossReferenceEntryTitle;
	}

	public MapCrossReferenceEntry createMapCrossReferenceEntry() {
		MapCrossReferenceEntryImpl mapCrossReferenceEntry = new MapCrossReferenceEntryImpl();
		return mapCrossReferenceEntry;
	}

	public MapFilePath createMapFilePath() {
		MapFilePathImpl mapFilePath = new MapFilePathImpl();
		return mapFilePath;
	}

	public MapFilePackage getMapFilePackage() {
		return (MapFilePackage)getEPackage();
	}

	@Deprecated
	public static MapFilePackage getPackage() {
		return MapFilePackage.eINSTANCE;
	}

} //MapFileFactoryImpl
