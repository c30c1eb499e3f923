/*
 * Describes, through the Ecore reflection API, a map-file model. The root Model holds six optional
 * sections: archive members, common symbols, discarded sections, memory configurations, linker
 * script and cross references. Each section holds lists of entry objects that carry mostly string
 * attributes. The static init method builds the single package object in two passes.
 * createPackageContents makes every EClass and its bare features, and initializePackageContents
 * gives them names, types, Java interfaces and bounds. init then freezes the package and registers
 * it under eNS_URI. The getters return those EClass objects and find each feature by its position
 * in the owning class's feature list, so they depend on creation order and work only after the
 * first pass.
 */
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The building helpers (createEClass, createEReference, initEClass, initEReference,
 * initEAttribute) come from EPackageImpl. The class and feature ID constants such as MODEL and
 * MODEL__MAP come from the MapFilePackage interface.
 */
public class MapFilePackageImpl extends EPackageImpl implements MapFilePackage
{	
	/**
	 * Each EClass field stays null until createPackageContents assigns it. Until then the class
	 * getters return null, and the feature getters throw NullPointerException when they call
	 * getEStructuralFeatures on it.
	 */
	private EClass modelEClass = null;
	
	private EClass mapArchiveMembersEClass = null;
	
	private EClass mapArchiveMemberEntryEClass = null;
	
	private EClass mapAllocatingCommonSymbolsEClass = null;
	
	private EClass mapAllocatingCommonSymbolsEntryEClass = null;
	
	private EClass mapDicardedSectionsEClass = null;
	
	private EClass mapDiscardedSectionEntryEClass = null;
	
	private EClass mapMemoryConfigurationsEClass = null;
	
	private EClass mapMemoryConfigurationEntryEClass = null;
	
	private EClass mapLinkerScriptEClass = null;
	
	private EClass mapLinkerScriptLoadEntryEClass = null;
	
	private EClass mapLinkerScriptLoadGroupEntryEClass = null;
	
	private EClass mapLinkerScriptSymbolEntryEClass = null;
	
	private EClass mapSectionEntryTitleEClass = null;
	
	private EClass mapSectionEntryEClass = null;
	
	private EClass mapSectionContentEntryEClass = null;
	
	private EClass mapSectionContentEntryIgnoredEClass = null;
	
	private EClass mapSectionKeywordsEClass = null;
	
	private EClass ignoredContentEClass = null;
	
	private EClass mapCrossReferenceEClass = null;
	
	private EClass mapCrossReferenceEntryTitleEClass = null;
	
	private EClass mapCrossReferenceEntryEClass = null;
	
	private EClass mapFilePathEClass = null;

	/**
	 * The constructor is private, so instances come only from init. Passing
	 * MapFileFactory.eINSTANCE installs that factory as the package's EFactory, which
	 * getMapFileFactory later casts back.
	 */
	private MapFilePackageImpl()
	{
		super(eNS_URI, MapFileFactory.eINSTANCE);
	}
	
	/**
	 * This flag is static, so once one init call has started building, every later init call skips
	 * the build and asks the registry instead.
	 */
	private static boolean isInited = false;
	
	public static MapFilePackage init()
	{
		// On a repeat call the package is looked up by its namespace URI rather than built a
		// second time.
		if (isInited) return (MapFilePackage)EPackage.Registry.INSTANCE.getEPackage(MapFilePackage.eNS_URI);

		// This reuses an object already registered under eNS_URI, but only if it is this
		// implementation class. Any other value, or no value at all, leads to a new instance being
		// constructed below.
		Object registeredMapFilePackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		MapFilePackageImpl theMapFilePackage = registeredMapFilePackage instanceof MapFilePackageImpl ? (MapFilePackageImpl)registeredMapFilePackage : new MapFilePackageImpl();

		// The flag is set before the two build passes, so a nested call to init made while they
		// run takes the early-return branch instead of starting another build.
		isInited = true;

		// The order of these two calls matters. initializePackageContents reaches features through
		// the index-based getters, and those need the EClasses and feature lists that
		// createPackageContents fills.
		theMapFilePackage.createPackageContents();
		theMapFilePackage.initializePackageContents();
		// The package is frozen only after both passes finish, so it is complete before it is put
		// into the registry.
		theMapFilePackage.freeze();

		// Registering under eNS_URI lets the early-return path above, and any registry lookup by
		// namespace URI, find this finished package.
		EPackage.Registry.INSTANCE.put(MapFilePackage.eNS_URI, theMapFilePackage);
		return theMapFilePackage;
	}
	
	/**
	 * Returns the root class of the model. It is null until createPackageContents has run.
	 */
	public EClass getModel()
	{
		return modelEClass;
	}
	
	/**
	 * Returns index 0 because MODEL__MAP is the first feature created on modelEClass. Every
	 * getModel_ getter relies on the position of its createEReference call, so reordering those
	 * calls would make these getters return the wrong feature without any error.
	 */
	public EReference getModel_Map()
	{
		return (EReference)modelEClass.getEStructuralFeatures().get(0);
	}
	
	public EReference getModel_Symbols()
	{
		return (EReference)modelEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * discards is the third feature created on modelEClass (after map and symbols), so it sits at
	 * index 2.
	 */
	public EReference getModel_Discards()
	{
		return (EReference)modelEClass.getEStructuralFeatures().get(2);
	}
	
	public EReference getModel_Memory()
	{
		return (EReference)modelEClass.getEStructuralFeatures().get(3);
	}
	
	public EReference getModel_Linker()
	{
		return (EReference)modelEClass.getEStructuralFeatures().get(4);
	}
	
	/**
	 * cross is created sixth, after map, symbols, discards, memory and linker. Counting from 0,
	 * that gives index 5.
	 */
	public EReference getModel_Cross()
	{
		return (EReference)modelEClass.getEStructuralFeatures().get(5);
	}
	
	public EClass getMapArchiveMembers()
	{
		return mapArchiveMembersEClass;
	}
	
	/**
	 * Returns the only feature of MapArchiveMembers: a containment list of MapArchiveMemberEntry
	 * objects, as typed in initializePackageContents.
	 */
	public EReference getMapArchiveMembers_Members()
	{
		return (EReference)mapArchiveMembersEClass.getEStructuralFeatures().get(0);
	}
	
	public EClass getMapArchiveMemberEntry()
	{
		return mapArchiveMemberEntryEClass;
	}
	
	/**
	 * In this class references and attributes alternate: 0 is name, 1 is file, 2 is path, 3 is
	 * references. Each getter's cast must match the kind of create call at that position. Casting
	 * index 1 to EReference, for example, would throw ClassCastException.
	 */
	public EReference getMapArchiveMemberEntry_Name()
	{
		return (EReference)mapArchiveMemberEntryEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * file is a single string, created second with createEAttribute, so it is index 1 and is cast
	 * to EAttribute.
	 */
	public EAttribute getMapArchiveMemberEntry_File()
	{
		return (EAttribute)mapArchiveMemberEntryEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * path, like name, is a reference to a MapFilePath rather than a string, so the cast here is
	 * EReference.
	 */
	public EReference getMapArchiveMemberEntry_Path()
	{
		return (EReference)mapArchiveMemberEntryEClass.getEStructuralFeatures().get(2);
	}
	
	/**
	 * references is the fourth feature. It is a many-valued string attribute declared non-unique,
	 * so one entry may list the same string more than once.
	 */
	public EAttribute getMapArchiveMemberEntry_References()
	{
		return (EAttribute)mapArchiveMemberEntryEClass.getEStructuralFeatures().get(3);
	}
	
	public EClass getMapAllocatingCommonSymbols()
	{
		return mapAllocatingCommonSymbolsEClass;
	}
	
	/**
	 * Returns the only feature of the common-symbols holder: an ordered, contained list of
	 * MapAllocatingCommonSymbolsEntry objects.
	 */
	public EReference getMapAllocatingCommonSymbols_Entries()
	{
		return (EReference)mapAllocatingCommonSymbolsEClass.getEStructuralFeatures().get(0);
	}
	
	public EClass getMapAllocatingCommonSymbolsEntry()
	{
		return mapAllocatingCommonSymbolsEntryEClass;
	}
	
	/**
	 * All four features of this entry class are single strings, created in the order name, size,
	 * path, object. That order fixes their indexes at 0 to 3.
	 */
	public EAttribute getMapAllocatingCommonSymbolsEntry_Name()
	{
		return (EAttribute)mapAllocatingCommonSymbolsEntryEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * size is typed EString, so the model keeps the text as read and does not parse it as a
	 * number.
	 */
	public EAttribute getMapAllocatingCommonSymbolsEntry_Size()
	{
		return (EAttribute)mapAllocatingCommonSymbolsEntryEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getMapAllocatingCommonSymbolsEntry_Path()
	{
		return (EAttribute)mapAllocatingCommonSymbolsEntryEClass.getEStructuralFeatures().get(2);
	}
	
	public EAttribute getMapAllocatingCommonSymbolsEntry_Object()
	{
		return (EAttribute)mapAllocatingCommonSymbolsEntryEClass.getEStructuralFeatures().get(3);
	}
	
	public EClass getMapDicardedSections()
	{
		return mapDicardedSectionsEClass;
	}
	
	/**
	 * Returns the only feature of the discarded-sections holder, a containment list of
	 * MapDiscardedSectionEntry objects.
	 */
	public EReference getMapDicardedSections_DiscardedSections()
	{
		return (EReference)mapDicardedSectionsEClass.getEStructuralFeatures().get(0);
	}
	
	public EClass getMapDiscardedSectionEntry()
	{
		return mapDiscardedSectionEntryEClass;
	}
	
	/**
	 * The five features are name, address, size, path and object. Their creation order gives
	 * indexes 0 to 4.
	 */
	public EAttribute getMapDiscardedSectionEntry_Name()
	{
		return (EAttribute)mapDiscardedSectionEntryEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getMapDiscardedSectionEntry_Address()
	{
		return (EAttribute)mapDiscardedSectionEntryEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getMapDiscardedSectionEntry_Size()
	{
		return (EAttribute)mapDiscardedSectionEntryEClass.getEStructuralFeatures().get(2);
	}
	
	/**
	 * path at index 3 is the one reference among this class's string attributes. It points to a
	 * contained MapFilePath, so its cast differs from the getters around it.
	 */
	public EReference getMapDiscardedSectionEntry_Path()
	{
		return (EReference)mapDiscardedSectionEntryEClass.getEStructuralFeatures().get(3);
	}
	
	public EAttribute getMapDiscardedSectionEntry_Object()
	{
		return (EAttribute)mapDiscardedSectionEntryEClass.getEStructuralFeatures().get(4);
	}
	
	public EClass getMapMemoryConfigurations()
	{
		return mapMemoryConfigurationsEClass;
	}
	
	/**
	 * Returns the only feature of the memory holder: a contained list of
	 * MapMemoryConfigurationEntry objects, which may be empty.
	 */
	public EReference getMapMemoryConfigurations_MemoryConfigurations()
	{
		return (EReference)mapMemoryConfigurationsEClass.getEStructuralFeatures().get(0);
	}
	
	public EClass getMapMemoryConfigurationEntry()
	{
		return mapMemoryConfigurationEntryEClass;
	}
	
	public EAttribute getMapMemoryConfigurationEntry_Name()
	{
		return (EAttribute)mapMemoryConfigurationEntryEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * origin at index 1, like length at index 2, is stored as a string. Any numeric meaning is
	 * left to the code that reads the model.
	 */
	public EAttribute getMapMemoryConfigurationEntry_Origin()
	{
		return (EAttribute)mapMemoryConfigurationEntryEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getMapMemoryConfigurationEntry_Length()
	{
		return (EAttribute)mapMemoryConfigurationEntryEClass.getEStructuralFeatures().get(2);
	}
	
	/**
	 * attributes is a single string (upper bound 1), not a list, even though its name is plural.
	 */
	public EAttribute getMapMemoryConfigurationEntry_Attributes()
	{
		return (EAttribute)mapMemoryConfigurationEntryEClass.getEStructuralFeatures().get(3);
	}
	
	public EClass getMapLinkerScript()
	{
		return mapLinkerScriptEClass;
	}
	
	/**
	 * The linker-script class has three list features, created as sections, keywords, entries.
	 * That order gives indexes 0, 1 and 2.
	 */
	public EReference getMapLinkerScript_Sections()
	{
		return (EReference)mapLinkerScriptEClass.getEStructuralFeatures().get(0);
	}
	
	public EReference getMapLinkerScript_Keywords()
	{
		return (EReference)mapLinkerScriptEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * entries at index 2 is typed EObject in initializePackageContents. Unlike sections and
	 * keywords, this list may hold objects of any class.
	 */
	public EReference getMapLinkerScript_Entries()
	{
		return (EReference)mapLinkerScriptEClass.getEStructuralFeatures().get(2);
	}
	
	public EClass getMapLinkerScriptLoadEntry()
	{
		return mapLinkerScriptLoadEntryEClass;
	}
	
	/**
	 * A load entry has two features: title, a string at index 0, and name, a reference to a
	 * contained MapFilePath at index 1.
	 */
	public EAttribute getMapLinkerScriptLoadEntry_Title()
	{
		return (EAttribute)mapLinkerScriptLoadEntryEClass.getEStructuralFeatures().get(0);
	}
	
	public EReference getMapLinkerScriptLoadEntry_Name()
	{
		return (EReference)mapLinkerScriptLoadEntryEClass.getEStructuralFeatures().get(1);
	}
	
	public EClass getMapLinkerScriptLoadGroupEntry()
	{
		return mapLinkerScriptLoadGroupEntryEClass;
	}
	
	/**
	 * start_title, entries and end_title are created in that order. So the two title strings sit
	 * at indexes 0 and 2, on either side of the entries list at index 1.
	 */
	public EAttribute getMapLinkerScriptLoadGroupEntry_Start_title()
	{
		return (EAttribute)mapLinkerScriptLoadGroupEntryEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * Returns the group's list of contained MapLinkerScriptLoadEntry objects, the only feature of
	 * this class that is a reference.
	 */
	public EReference getMapLinkerScriptLoadGroupEntry_Entries()
	{
		return (EReference)mapLinkerScriptLoadGroupEntryEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getMapLinkerScriptLoadGroupEntry_End_title()
	{
		return (EAttribute)mapLinkerScriptLoadGroupEntryEClass.getEStructuralFeatures().get(2);
	}
	
	public EClass getMapLinkerScriptSymbolEntry()
	{
		return mapLinkerScriptSymbolEntryEClass;
	}
	
	/**
	 * Features are created as address, name, value, so address comes first at index 0, even though
	 * name is listed first in most other classes.
	 */
	public EAttribute getMapLinkerScriptSymbolEntry_Address()
	{
		return (EAttribute)mapLinkerScriptSymbolEntryEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getMapLinkerScriptSymbolEntry_Name()
	{
		return (EAttribute)mapLinkerScriptSymbolEntryEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * value at index 2 is a many-valued, non-unique string list, while address and name are single
	 * strings.
	 */
	public EAttribute getMapLinkerScriptSymbolEntry_Value()
	{
		return (EAttribute)mapLinkerScriptSymbolEntryEClass.getEStructuralFeatures().get(2);
	}
	
	public EClass getMapSectionEntryTitle()
	{
		return mapSectionEntryTitleEClass;
	}
	
	/**
	 * A section title has three single strings: name, address, size. Address and size are kept as
	 * text, as in the other classes.
	 */
	public EAttribute getMapSectionEntryTitle_Name()
	{
		return (EAttribute)mapSectionEntryTitleEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getMapSectionEntryTitle_Address()
	{
		return (EAttribute)mapSectionEntryTitleEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getMapSectionEntryTitle_Size()
	{
		return (EAttribute)mapSectionEntryTitleEClass.getEStructuralFeatures().get(2);
	}
	
	public EClass getMapSectionEntry()
	{
		return mapSectionEntryEClass;
	}
	
	/**
	 * title at index 0 is a single contained MapSectionEntryTitle. entries at index 1 is a list of
	 * MapSectionContentEntry objects.
	 */
	public EReference getMapSectionEntry_Title()
	{
		return (EReference)mapSectionEntryEClass.getEStructuralFeatures().get(0);
	}
	
	public EReference getMapSectionEntry_Entries()
	{
		return (EReference)mapSectionEntryEClass.getEStructuralFeatures().get(1);
	}
	
	public EClass getMapSectionContentEntry()
	{
		return mapSectionContentEntryEClass;
	}
	
	/**
	 * value is a single contained MapSectionContentEntryIgnored. That object in turn holds the
	 * list of IgnoredContent, so the content is nested two levels below each section entry.
	 */
	public EReference getMapSectionContentEntry_Value()
	{
		return (EReference)mapSectionContentEntryEClass.getEStructuralFeatures().get(0);
	}
	
	public EClass getMapSectionContentEntryIgnored()
	{
		return mapSectionContentEntryIgnoredEClass;
	}
	
	/**
	 * Unlike MapSectionContentEntry_Value, this value feature is many-valued: a list of
	 * IgnoredContent objects.
	 */
	public EReference getMapSectionContentEntryIgnored_Value()
	{
		return (EReference)mapSectionContentEntryIgnoredEClass.getEStructuralFeatures().get(0);
	}
	
	public EClass getMapSectionKeywords()
	{
		return mapSectionKeywordsEClass;
	}
	
	/**
	 * A keyword has a single string name at index 0 and a non-unique string list value at index 1.
	 */
	public EAttribute getMapSectionKeywords_Name()
	{
		return (EAttribute)mapSectionKeywordsEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getMapSectionKeywords_Value()
	{
		return (EAttribute)mapSectionKeywordsEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * createPackageContents gives IgnoredContent no features, so it is the only class here without
	 * a feature getter.
	 */
	public EClass getIgnoredContent()
	{
		return ignoredContentEClass;
	}
	
	public EClass getMapCrossReference()
	{
		return mapCrossReferenceEClass;
	}
	
	/**
	 * Returns the only feature of the cross-reference holder, a contained list of
	 * MapCrossReferenceEntry objects.
	 */
	public EReference getMapCrossReference_Entries()
	{
		return (EReference)mapCrossReferenceEClass.getEStructuralFeatures().get(0);
	}
	
	public EClass getMapCrossReferenceEntryTitle()
	{
		return mapCrossReferenceEntryTitleEClass;
	}
	
	/**
	 * The title class has just one feature, the string name at index 0.
	 */
	public EAttribute getMapCrossReferenceEntryTitle_Name()
	{
		return (EAttribute)mapCrossReferenceEntryTitleEClass.getEStructuralFeatures().get(0);
	}
	
	public EClass getMapCrossReferenceEntry()
	{
		return mapCrossReferenceEntryEClass;
	}
	
	/**
	 * name at index 0 is a contained MapCrossReferenceEntryTitle, not a string. Code that wants
	 * the text must go through the title object's own name attribute.
	 */
	public EReference getMapCrossReferenceEntry_Name()
	{
		return (EReference)mapCrossReferenceEntryEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * name_path at index 1 is a list of strings, while secondary_path at index 2 is a list of
	 * contained MapFilePath objects. The two hold paths in different forms.
	 */
	public EAttribute getMapCrossReferenceEntry_Name_path()
	{
		return (EAttribute)mapCrossReferenceEntryEClass.getEStructuralFeatures().get(1);
	}
	
	public EReference getMapCrossReferenceEntry_Secondary_path()
	{
		return (EReference)mapCrossReferenceEntryEClass.getEStructuralFeatures().get(2);
	}
	
	public EClass getMapFilePath()
	{
		return mapFilePathEClass;
	}
	
	public EAttribute getMapFilePath_Name()
	{
		// MapFilePath's only feature is name, a many-valued non-unique string list. One path
		// object therefore stores a sequence of strings rather than a single string.
		return (EAttribute)mapFilePathEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * The cast holds because the private constructor passed MapFileFactory.eINSTANCE to
	 * EPackageImpl as this package's factory.
	 */
	public MapFileFactory getMapFileFactory()
	{
		return (MapFileFactory)getEFactoryInstance();
	}
	
	/**
	 * This instance flag makes createPackageContents run its body at most once per package object.
	 */
	private boolean isCreated = false;

	/**
	 * This is the first build pass. It creates each EClass with its class ID and each feature with
	 * its feature ID, but leaves names, types and bounds unset until initializePackageContents.
	 * Within each class, createEReference and createEAttribute append to the same feature list, so
	 * the order of these calls fixes the indexes that the getters above read.
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		// The flag is set before anything is built, so a second call, even one reached during this
		// pass, returns at once.
		isCreated = true;

		// Model gets six references and no attributes, which makes its indexes 0 to 5 in the order
		// written here.
		modelEClass = createEClass(MODEL);
		createEReference(modelEClass, MODEL__MAP);
		createEReference(modelEClass, MODEL__SYMBOLS);
		createEReference(modelEClass, MODEL__DISCARDS);
		createEReference(modelEClass, MODEL__MEMORY);
		createEReference(modelEClass, MODEL__LINKER);
		createEReference(modelEClass, MODEL__CROSS);

		mapArchiveMembersEClass = createEClass(MAP_ARCHIVE_MEMBERS);
		createEReference(mapArchiveMembersEClass, MAP_ARCHIVE_MEMBERS__MEMBERS);

		// The reference, attribute, reference, attribute order here produces the mixed feature
		// list that the MapArchiveMemberEntry getters cast index by index.
		mapArchiveMemberEntryEClass = createEClass(MAP_ARCHIVE_MEMBER_ENTRY);
		createEReference(mapArchiveMemberEntryEClass, MAP_ARCHIVE_MEMBER_ENTRY__NAME);
		createEAttribute(mapArchiveMemberEntryEClass, MAP_ARCHIVE_MEMBER_ENTRY__FILE);
		createEReference(mapArchiveMemberEntryEClass, MAP_ARCHIVE_MEMBER_ENTRY__PATH);
		createEAttribute(mapArchiveMemberEntryEClass, MAP_ARCHIVE_MEMBER_ENTRY__REFERENCES);

		mapAllocatingCommonSymbolsEClass = createEClass(MAP_ALLOCATING_COMMON_SYMBOLS);
		createEReference(mapAllocatingCommonSymbolsEClass, MAP_ALLOCATING_COMMON_SYMBOLS__ENTRIES);

		mapAllocatingCommonSymbolsEntryEClass = createEClass(MAP_ALLOCATING_COMMON_SYMBOLS_ENTRY);
		createEAttribute(mapAllocatingCommonSymbolsEntryEClass, MAP_ALLOCATING_COMMON_SYMBOLS_ENTRY__NAME);
		createEAttribute(mapAllocatingCommonSymbolsEntryEClass, MAP_ALLOCATING_COMMON_SYMBOLS_ENTRY__SIZE);
		createEAttribute(mapAllocatingCommonSymbolsEntryEClass, MAP_ALLOCATING_COMMON_SYMBOLS_ENTRY__PATH);
		createEAttribute(mapAllocatingCommonSymbolsEntryEClass, MAP_ALLOCATING_COMMON_SYMBOLS_ENTRY__OBJECT);

		mapDicardedSectionsEClass = createEClass(MAP_DICARDED_SECTIONS);
		createEReference(mapDicardedSectionsEClass, MAP_DICARDED_SECTIONS__DISCARDED_SECTIONS);

		mapDiscardedSectionEntryEClass = createEClass(MAP_DISCARDED_SECTION_ENTRY);
		createEAttribute(mapDiscardedSectionEntryEClass, MAP_DISCARDED_SECTION_ENTRY__NAME);
		createEAttribute(mapDiscardedSectionEntryEClass, MAP_DISCARDED_SECTION_ENTRY__ADDRESS);
		createEAttribute(mapDiscardedSectionEntryEClass, MAP_DISCARDED_SECTION_ENTRY__SIZE);
		createEReference(mapDiscardedSectionEntryEClass, MAP_DISCARDED_SECTION_ENTRY__PATH);
		createEAttribute(mapDiscardedSectionEntryEClass, MAP_DISCARDED_SECTION_ENTRY__OBJECT);

		mapMemoryConfigurationsEClass = createEClass(MAP_MEMORY_CONFIGURATIONS);
		createEReference(mapMemoryConfigurationsEClass, MAP_MEMORY_CONFIGURATIONS__MEMORY_CONFIGURATIONS);

		mapMemoryConfigurationEntryEClass = createEClass(MAP_MEMORY_CONFIGURATION_ENTRY);
		createEAttribute(mapMemoryConfigurationEntryEClass, MAP_MEMORY_CONFIGURATION_ENTRY__NAME);
		createEAttribute(mapMemoryConfigurationEntryEClass, MAP_MEMORY_CONFIGURATION_ENTRY__ORIGIN);
		createEAttribute(mapMemoryConfigurationEntryEClass, MAP_MEMORY_CONFIGURATION_ENTRY__LENGTH);
		createEAttribute(mapMemoryConfigurationEntryEClass, MAP_MEMORY_CONFIGURATION_ENTRY__ATTRIBUTES);

		// The order sections, keywords, entries must stay in step with the indexes used by
		// getMapLinkerScript_Sections, _Keywords and _Entries.
		mapLinkerScriptEClass = createEClass(MAP_LINKER_SCRIPT);
		createEReference(mapLinkerScriptEClass, MAP_LINKER_SCRIPT__SECTIONS);
		createEReference(mapLinkerScriptEClass, MAP_LINKER_SCRIPT__KEYWORDS);
		createEReference(mapLinkerScriptEClass, MAP_LINKER_SCRIPT__ENTRIES);

		mapLinkerScriptLoadEntryEClass = createEClass(MAP_LINKER_SCRIPT_LOAD_ENTRY);
		createEAttribute(mapLinkerScriptLoadEntryEClass, MAP_LINKER_SCRIPT_LOAD_ENTRY__TITLE);
		createEReference(mapLinkerScriptLoadEntryEClass, MAP_LINKER_SCRIPT_LOAD_ENTRY__NAME);

		// The start title, entries and end title are created in reading order, which places the
		// entries reference between the two string attributes.
		mapLinkerScriptLoadGroupEntryEClass = createEClass(MAP_LINKER_SCRIPT_LOAD_GROUP_ENTRY);
		createEAttribute(mapLinkerScriptLoadGroupEntryEClass, MAP_LINKER_SCRIPT_LOAD_GROUP_ENTRY__START_TITLE);
		createEReference(mapLinkerScriptLoadGroupEntryEClass, MAP_LINKER_SCRIPT_LOAD_GROUP_ENTRY__ENTRIES);
		createEAttribute(mapLinkerScriptLoadGroupEntryEClass, MAP_LINKER_SCRIPT_LOAD_GROUP_ENTRY__END_TITLE);

		mapLinkerScriptSymbolEntryEClass = createEClass(MAP_LINKER_SCRIPT_SYMBOL_ENTRY);
		createEAttribute(mapLinkerScriptSymbolEntryEClass, MAP_LINKER_SCRIPT_SYMBOL_ENTRY__ADDRESS);
		createEAttribute(mapLinkerScriptSymbolEntryEClass, MAP_LINKER_SCRIPT_SYMBOL_ENTRY__NAME);
		createEAttribute(mapLinkerScriptSymbolEntryEClass, MAP_LINKER_SCRIPT_SYMBOL_ENTRY__VALUE);

		mapSectionEntryTitleEClass = createEClass(MAP_SECTION_ENTRY_TITLE);
		createEAttribute(mapSectionEntryTitleEClass, MAP_SECTION_ENTRY_TITLE__NAME);
		createEAttribute(mapSectionEntryTitleEClass, MAP_SECTION_ENTRY_TITLE__ADDRESS);
		createEAttribute(mapSectionEntryTitleEClass, MAP_SECTION_ENTRY_TITLE__SIZE);

		mapSectionEntryEClass = createEClass(MAP_SECTION_ENTRY);
		createEReference(mapSectionEntryEClass, MAP_SECTION_ENTRY__TITLE);
		createEReference(mapSectionEntryEClass, MAP_SECTION_ENTRY__ENTRIES);

		mapSectionContentEntryEClass = createEClass(MAP_SECTION_CONTENT_ENTRY);
		createEReference(mapSectionContentEntryEClass, MAP_SECTION_CONTENT_ENTRY__VALUE);

		// This class exists only to wrap the IgnoredContent list, and it has a single feature.
		mapSectionContentEntryIgnoredEClass = createEClass(MAP_SECTION_CONTENT_ENTRY_IGNORED);
		createEReference(mapSectionContentEntryIgnoredEClass, MAP_SECTION_CONTENT_ENTRY_IGNORED__VALUE);

		mapSectionKeywordsEClass = createEClass(MAP_SECTION_KEYWORDS);
		createEAttribute(mapSectionKeywordsEClass, MAP_SECTION_KEYWORDS__NAME);
		createEAttribute(mapSectionKeywordsEClass, MAP_SECTION_KEYWORDS__VALUE);

		// IgnoredContent is created with a class ID but no features.
		ignoredContentEClass = createEClass(IGNORED_CONTENT);

		mapCrossReferenceEClass = createEClass(MAP_CROSS_REFERENCE);
		createEReference(mapCrossReferenceEClass, MAP_CROSS_REFERENCE__ENTRIES);

		mapCrossReferenceEntryTitleEClass = createEClass(MAP_CROSS_REFERENCE_ENTRY_TITLE);
		createEAttribute(mapCrossReferenceEntryTitleEClass, MAP_CROSS_REFERENCE_ENTRY_TITLE__NAME);

		// Here too, reference, attribute, reference creates a mixed list. The getters depend on
		// name being 0, name_path 1 and secondary_path 2.
		mapCrossReferenceEntryEClass = createEClass(MAP_CROSS_REFERENCE_ENTRY);
		createEReference(mapCrossReferenceEntryEClass, MAP_CROSS_REFERENCE_ENTRY__NAME);
		createEAttribute(mapCrossReferenceEntryEClass, MAP_CROSS_REFERENCE_ENTRY__NAME_PATH);
		createEReference(mapCrossReferenceEntryEClass, MAP_CROSS_REFERENCE_ENTRY__SECONDARY_PATH);

		// MapFilePath is created last, but the earlier classes can still point to it by type.
		// Types are only assigned in the second pass, by which time every EClass exists.
		mapFilePathEClass = createEClass(MAP_FILE_PATH);
		createEAttribute(mapFilePathEClass, MAP_FILE_PATH__NAME);
	}
	
	/**
	 * This flag is separate from isCreated, so each of the two passes is guarded on its own.
	 */
	private boolean isInitialized = false;

	/**
	 * This is the second build pass. It needs createPackageContents to have run, because every
	 * feature getter called here indexes into the lists that pass filled. initEReference and
	 * initEAttribute each set a type, a name, a lower and upper bound (an upper bound of -1 means
	 * any number) and a set of flags. Every reference here is composite, so each referenced object
	 * is owned by the object that holds it.
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Sets the name, prefix and namespace URI from the interface constants. The same eNS_URI
		// is the key that init uses for the registry.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Binds this EClass to the Model Java interface. !IS_ABSTRACT and !IS_INTERFACE mark it as
		// a class the factory can instantiate.
		initEClass(modelEClass, Model.class, "Model", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1 make each Model section optional and single. IS_COMPOSITE makes it a
		// containment reference, and !IS_RESOLVE_PROXIES means contained values are read without
		// proxy resolution.
		initEReference(getModel_Map(), this.getMapArchiveMembers(), null, "map", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Symbols(), this.getMapAllocatingCommonSymbols(), null, "symbols", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Discards(), this.getMapDicardedSections(), null, "discards", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Memory(), this.getMapMemoryConfigurations(), null, "memory", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Linker(), this.getMapLinkerScript(), null, "linker", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Cross(), this.getMapCrossReference(), null, "cross", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapArchiveMembersEClass, MapArchiveMembers.class, "MapArchiveMembers", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 makes members a list of any length, including empty, and IS_ORDERED
		// keeps entries in the order they were added.
		initEReference(getMapArchiveMembers_Members(), this.getMapArchiveMemberEntry(), null, "members", null, 0, -1, MapArchiveMembers.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapArchiveMemberEntryEClass, MapArchiveMemberEntry.class, "MapArchiveMemberEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapArchiveMemberEntry_Name(), this.getMapFilePath(), null, "name", null, 0, 1, MapArchiveMemberEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ecorePackage.getEString() types file as java.lang.String. Null is allowed, since the
		// lower bound is 0.
		initEAttribute(getMapArchiveMemberEntry_File(), ecorePackage.getEString(), "file", null, 0, 1, MapArchiveMemberEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapArchiveMemberEntry_Path(), this.getMapFilePath(), null, "path", null, 0, 1, MapArchiveMemberEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// !IS_UNIQUE lets the references list keep duplicates. For example, adding x, y, x keeps
		// all three values, whereas the IS_UNIQUE lists here do not add a value already present.
		initEAttribute(getMapArchiveMemberEntry_References(), ecorePackage.getEString(), "references", null, 0, -1, MapArchiveMemberEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapAllocatingCommonSymbolsEClass, MapAllocatingCommonSymbols.class, "MapAllocatingCommonSymbols", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapAllocatingCommonSymbols_Entries(), this.getMapAllocatingCommonSymbolsEntry(), null, "entries", null, 0, -1, MapAllocatingCommonSymbols.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapAllocatingCommonSymbolsEntryEClass, MapAllocatingCommonSymbolsEntry.class, "MapAllocatingCommonSymbolsEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapAllocatingCommonSymbolsEntry_Name(), ecorePackage.getEString(), "name", null, 0, 1, MapAllocatingCommonSymbolsEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapAllocatingCommonSymbolsEntry_Size(), ecorePackage.getEString(), "size", null, 0, 1, MapAllocatingCommonSymbolsEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapAllocatingCommonSymbolsEntry_Path(), ecorePackage.getEString(), "path", null, 0, 1, MapAllocatingCommonSymbolsEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapAllocatingCommonSymbolsEntry_Object(), ecorePackage.getEString(), "object", null, 0, 1, MapAllocatingCommonSymbolsEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapDicardedSectionsEClass, MapDicardedSections.class, "MapDicardedSections", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each MapDiscardedSectionEntry added here is contained by the holder, so the holder owns
		// it.
		initEReference(getMapDicardedSections_DiscardedSections(), this.getMapDiscardedSectionEntry(), null, "discardedSections", null, 0, -1, MapDicardedSections.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapDiscardedSectionEntryEClass, MapDiscardedSectionEntry.class, "MapDiscardedSectionEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapDiscardedSectionEntry_Name(), ecorePackage.getEString(), "name", null, 0, 1, MapDiscardedSectionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapDiscardedSectionEntry_Address(), ecorePackage.getEString(), "address", null, 0, 1, MapDiscardedSectionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapDiscardedSectionEntry_Size(), ecorePackage.getEString(), "size", null, 0, 1, MapDiscardedSectionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// path is contained, so a MapFilePath placed here belongs to this discarded-section entry
		// and not to any other container.
		initEReference(getMapDiscardedSectionEntry_Path(), this.getMapFilePath(), null, "path", null, 0, 1, MapDiscardedSectionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapDiscardedSectionEntry_Object(), ecorePackage.getEString(), "object", null, 0, 1, MapDiscardedSectionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapMemoryConfigurationsEClass, MapMemoryConfigurations.class, "MapMemoryConfigurations", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// memoryConfigurations is an unbounded contained list. Its lower bound of 0 allows a map
		// with an empty memory section.
		initEReference(getMapMemoryConfigurations_MemoryConfigurations(), this.getMapMemoryConfigurationEntry(), null, "memoryConfigurations", null, 0, -1, MapMemoryConfigurations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapMemoryConfigurationEntryEClass, MapMemoryConfigurationEntry.class, "MapMemoryConfigurationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapMemoryConfigurationEntry_Name(), ecorePackage.getEString(), "name", null, 0, 1, MapMemoryConfigurationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapMemoryConfigurationEntry_Origin(), ecorePackage.getEString(), "origin", null, 0, 1, MapMemoryConfigurationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapMemoryConfigurationEntry_Length(), ecorePackage.getEString(), "length", null, 0, 1, MapMemoryConfigurationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapMemoryConfigurationEntry_Attributes(), ecorePackage.getEString(), "attributes", null, 0, 1, MapMemoryConfigurationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapLinkerScriptEClass, MapLinkerScript.class, "MapLinkerScript", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapLinkerScript_Sections(), this.getMapSectionEntry(), null, "sections", null, 0, -1, MapLinkerScript.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapLinkerScript_Keywords(), this.getMapSectionKeywords(), null, "keywords", null, 0, -1, MapLinkerScript.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The Ecore EObject type lets entries hold objects of any class. These could include the
		// load-group and symbol entry classes, which no other feature names as its type.
		initEReference(getMapLinkerScript_Entries(), ecorePackage.getEObject(), null, "entries", null, 0, -1, MapLinkerScript.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapLinkerScriptLoadEntryEClass, MapLinkerScriptLoadEntry.class, "MapLinkerScriptLoadEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapLinkerScriptLoadEntry_Title(), ecorePackage.getEString(), "title", null, 0, 1, MapLinkerScriptLoadEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each load entry owns its MapFilePath through name, with at most one per entry.
		initEReference(getMapLinkerScriptLoadEntry_Name(), this.getMapFilePath(), null, "name", null, 0, 1, MapLinkerScriptLoadEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapLinkerScriptLoadGroupEntryEClass, MapLinkerScriptLoadGroupEntry.class, "MapLinkerScriptLoadGroupEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapLinkerScriptLoadGroupEntry_Start_title(), ecorePackage.getEString(), "start_title", null, 0, 1, MapLinkerScriptLoadGroupEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A group contains zero or more MapLinkerScriptLoadEntry objects, held between its
		// start_title and end_title strings.
		initEReference(getMapLinkerScriptLoadGroupEntry_Entries(), this.getMapLinkerScriptLoadEntry(), null, "entries", null, 0, -1, MapLinkerScriptLoadGroupEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapLinkerScriptLoadGroupEntry_End_title(), ecorePackage.getEString(), "end_title", null, 0, 1, MapLinkerScriptLoadGroupEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapLinkerScriptSymbolEntryEClass, MapLinkerScriptSymbolEntry.class, "MapLinkerScriptSymbolEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapLinkerScriptSymbolEntry_Address(), ecorePackage.getEString(), "address", null, 0, 1, MapLinkerScriptSymbolEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapLinkerScriptSymbolEntry_Name(), ecorePackage.getEString(), "name", null, 0, 1, MapLinkerScriptSymbolEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// value holds zero or more strings in order, and duplicates are allowed because of
		// !IS_UNIQUE.
		initEAttribute(getMapLinkerScriptSymbolEntry_Value(), ecorePackage.getEString(), "value", null, 0, -1, MapLinkerScriptSymbolEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapSectionEntryTitleEClass, MapSectionEntryTitle.class, "MapSectionEntryTitle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapSectionEntryTitle_Name(), ecorePackage.getEString(), "name", null, 0, 1, MapSectionEntryTitle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapSectionEntryTitle_Address(), ecorePackage.getEString(), "address", null, 0, 1, MapSectionEntryTitle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapSectionEntryTitle_Size(), ecorePackage.getEString(), "size", null, 0, 1, MapSectionEntryTitle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapSectionEntryEClass, MapSectionEntry.class, "MapSectionEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapSectionEntry_Title(), this.getMapSectionEntryTitle(), null, "title", null, 0, 1, MapSectionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A section's content forms this chain: MapSectionEntry entries (0..*), then
		// MapSectionContentEntry value (0..1), then MapSectionContentEntryIgnored value (0..*),
		// then IgnoredContent.
		initEReference(getMapSectionEntry_Entries(), this.getMapSectionContentEntry(), null, "entries", null, 0, -1, MapSectionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapSectionContentEntryEClass, MapSectionContentEntry.class, "MapSectionContentEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The upper bound of 1 means each content entry wraps at most one ignored-content holder.
		initEReference(getMapSectionContentEntry_Value(), this.getMapSectionContentEntryIgnored(), null, "value", null, 0, 1, MapSectionContentEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapSectionContentEntryIgnoredEClass, MapSectionContentEntryIgnored.class, "MapSectionContentEntryIgnored", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapSectionContentEntryIgnored_Value(), this.getIgnoredContent(), null, "value", null, 0, -1, MapSectionContentEntryIgnored.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapSectionKeywordsEClass, MapSectionKeywords.class, "MapSectionKeywords", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapSectionKeywords_Name(), ecorePackage.getEString(), "name", null, 0, 1, MapSectionKeywords.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Keyword values are a non-unique string list, so a repeated value is kept each time it is
		// added.
		initEAttribute(getMapSectionKeywords_Value(), ecorePackage.getEString(), "value", null, 0, -1, MapSectionKeywords.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// IgnoredContent has no features, so its instances carry no data beyond their class and
		// their position in the list that contains them.
		initEClass(ignoredContentEClass, IgnoredContent.class, "IgnoredContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(mapCrossReferenceEClass, MapCrossReference.class, "MapCrossReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapCrossReference_Entries(), this.getMapCrossReferenceEntry(), null, "entries", null, 0, -1, MapCrossReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapCrossReferenceEntryTitleEClass, MapCrossReferenceEntryTitle.class, "MapCrossReferenceEntryTitle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapCrossReferenceEntryTitle_Name(), ecorePackage.getEString(), "name", null, 0, 1, MapCrossReferenceEntryTitle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapCrossReferenceEntryEClass, MapCrossReferenceEntry.class, "MapCrossReferenceEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name is typed as the title class, not as EString, so each entry owns one
		// MapCrossReferenceEntryTitle object.
		initEReference(getMapCrossReferenceEntry_Name(), this.getMapCrossReferenceEntryTitle(), null, "name", null, 0, 1, MapCrossReferenceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// name_path accepts any number of strings, duplicates included. secondary_path below
		// instead holds contained MapFilePath objects.
		initEAttribute(getMapCrossReferenceEntry_Name_path(), ecorePackage.getEString(), "name_path", null, 0, -1, MapCrossReferenceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapCrossReferenceEntry_Secondary_path(), this.getMapFilePath(), null, "secondary_path", null, 0, -1, MapCrossReferenceEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapFilePathEClass, MapFilePath.class, "MapFilePath", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// With an upper bound of -1 and !IS_UNIQUE, a path keeps every string it is given, in
		// order. For example, x, y, x stays three elements.
		initEAttribute(getMapFilePath_Name(), ecorePackage.getEString(), "name", null, 0, -1, MapFilePath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Puts the finished package into a resource whose URI is eNS_URI, so its classes are
		// identified by that namespace URI.
		createResource(eNS_URI);
	}
}
