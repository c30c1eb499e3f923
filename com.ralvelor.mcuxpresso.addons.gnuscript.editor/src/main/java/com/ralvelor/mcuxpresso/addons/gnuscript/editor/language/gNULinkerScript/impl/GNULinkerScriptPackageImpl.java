/*
 * Builds the Ecore metamodel for a linker-script language: one EClass per node kind, such as
 * memory regions, output sections, overlays and expression operators, together with their
 * attributes and containment references. The static init() obtains or creates the single package
 * instance and runs a fixed sequence: createPackageContents, then initializePackageContents, then
 * freeze, then a registry put. createPackageContents makes bare classes and features in a set
 * order. initializePackageContents then names them, links supertypes and sets types and
 * multiplicities. Every feature getter reads a class's own feature list by position, so those
 * positions depend entirely on the creation order in createPackageContents.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptFactory;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAdditionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAndExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssert;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDBitwiseAndExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDBitwiseOrExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDComparisionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExtern;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFile;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFill;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDGroup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInput;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSectionWildcardSpec;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInsert;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDKeep;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemory;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemoryRegion;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMultiplicationExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDNoCrossRefTo;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDNoCrossRefs;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOrExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutput;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutputArch;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutputFormat;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlay;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlayEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdr;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdrs;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvide;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvideHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDRegionAlias;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSearchDir;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSectionCommand;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSections;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDShiftExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleInputSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDStartup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDTarget;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDUnaryExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LSectionBytes;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LTernaryOperation;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LdFeature;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Model;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Script;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.XExpression;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class GNULinkerScriptPackageImpl extends EPackageImpl implements GNULinkerScriptPackage {
	/**
	 * Filled by createPackageContents with the class for the root node and null before that;
	 * getModel returns null until then, and getModel_Script throws NullPointerException because it
	 * dereferences this field.
	 */
	private EClass modelEClass = null;

	/**
	 * Script has no features of its own; initializePackageContents makes it the supertype of the
	 * top-level command classes, so any of them fits in Model's script list.
	 */
	private EClass scriptEClass = null;

	/**
	 * LDAssignment owns name and exp at feature ids 0 and 1; LDSimpleAssignment, LDProvide,
	 * LDHidden and LDProvideHidden inherit both.
	 */
	private EClass ldAssignmentEClass = null;

	private EClass ldSimpleAssignmentEClass = null;

	private EClass ldProvideEClass = null;

	private EClass ldHiddenEClass = null;

	private EClass ldProvideHiddenEClass = null;

	private EClass ldMemoryEClass = null;

	private EClass ldMemoryRegionEClass = null;

	private EClass ldPhdrsEClass = null;

	private EClass ldPhdrEClass = null;

	private EClass ldOverlayEClass = null;

	private EClass ldOverlayEntryEClass = null;

	/**
	 * LDSections is a Script subtype whose section list is typed EObject rather than a specific
	 * class.
	 */
	private EClass ldSectionsEClass = null;

	private EClass ldSectionEClass = null;

	/**
	 * LDSectionCommand gets no supertype in initializePackageContents; it is reached only through
	 * section_commands lists of LDSection and LDOverlayEntry.
	 */
	private EClass ldSectionCommandEClass = null;

	private EClass ldSimpleInputSectionEClass = null;

  private EClass ldInputSectionEClass = null;
  
  private EClass ldInputSectionWildcardSpecEClass = null;
  
  /**
   * LDExpression owns fourteen features at ids 0 to 13; the operator classes from
   * LTernaryOperation to LDUnaryExpression extend it and number their own features from 14.
   */
  private EClass ldExpressionEClass = null;

	private EClass ldIncludeEClass = null;
	
  private EClass ldEntryEClass = null;

  private EClass ldGroupEClass = null;

  private EClass ldInputEClass = null;

  private EClass ldFileEClass = null;
  
	private EClass ldOutputEClass = null;
	
	private EClass ldSearchDirEClass = null;
	
	private EClass ldStartupEClass = null;
	
	private EClass ldOutputFormatEClass = null;
	
	private EClass ldTargetEClass = null;
	
	private EClass ldRegionAliasEClass = null;
	
	private EClass ldAssertEClass = null;
	
	private EClass ldExternEClass = null;
	
	private EClass ldNoCrossRefsEClass = null;
	
	private EClass ldNoCrossRefToEClass = null;
	
	private EClass ldInsertEClass = null;
	
	private EClass ldOutputArchEClass = null;
	
	private EClass ldKeepEClass = null;
	
	private EClass ldFeatureEClass = null;
	
	private EClass ldFillEClass = null;

  private EClass lSectionBytesEClass = null;

	/**
	 * XExpression declares no features; LDExpression is its only subtype in this package, and most
	 * expression-valued references are typed with it.
	 */
	private EClass xExpressionEClass = null;
	
	/**
	 * LTernaryOperation's three references take feature ids 14 to 16 but sit at positions 0 to 2
	 * of its own feature list.
	 */
	private EClass lTernaryOperationEClass = null;
	
  private EClass ldOrExpressionEClass = null;

  private EClass ldAndExpressionEClass = null;
  
  private EClass ldBitwiseOrExpressionEClass = null;
  
  private EClass ldBitwiseAndExpressionEClass = null;

  private EClass ldComparisionExpressionEClass = null;
  
	private EClass ldShiftExpressionEClass = null;

	private EClass ldAdditionExpressionEClass = null;

	private EClass ldMultiplicationExpressionEClass = null;
  
	private EClass ldUnaryExpressionEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private GNULinkerScriptPackageImpl() {
		// The superclass constructor stores this instance in EPackage.Registry under the namespace
		// URI and keeps GNULinkerScriptFactory.eINSTANCE as its factory, so the registry already
		// holds the instance while it is still empty.
		super("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/language/GNULinkerScript", GNULinkerScriptFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by the whole class loader rather than by one instance; it turns true
	 * as soon as the first init call gets past the early return.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, creating, initializing and registering it on the first call.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static GNULinkerScriptPackage init() {
		// Once the flag is set, init builds nothing and fetches the package from the registry;
		// getEPackage resolves a descriptor if one is stored, so normally this yields the instance
		// put there at the end of the first call.
		if (isInited)
			return (GNULinkerScriptPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/language/GNULinkerScript");

		// Obtain or create and register package
		Object registeredGNULinkerScriptPackage = EPackage.Registry.INSTANCE.get("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/language/GNULinkerScript");
		// The registry entry may be an instance of this class or some other object such as a
		// descriptor; only an instance of this class is reused, otherwise a new one is built, and
		// its constructor registers it again.
		GNULinkerScriptPackageImpl theGNULinkerScriptPackage = registeredGNULinkerScriptPackage instanceof GNULinkerScriptPackageImpl ? (GNULinkerScriptPackageImpl)registeredGNULinkerScriptPackage : new GNULinkerScriptPackageImpl();

		// Raised before the contents are built, so a call to init made during building takes the
		// early return instead of starting a second build.
		isInited = true;

		// Create package meta-data objects
		theGNULinkerScriptPackage.createPackageContents();

		// Initialize created meta-data
		theGNULinkerScriptPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theGNULinkerScriptPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/language/GNULinkerScript", theGNULinkerScriptPackage);
		// The caller gets the built and frozen instance that now sits in the registry; later calls
		// read this same object back through getEPackage.
		return theGNULinkerScriptPackage;
	}

	@Override
	public EClass getModel() {
		// Null before createPackageContents has run; after that it returns the same EClass on
		// every call.
		return modelEClass;
	}

	@Override
	public EReference getModel_Script() {
		// Position 0 is the script reference, the only feature created on modelEClass; it is a
		// containment of Script with bounds 0 and -1, where -1 means unbounded, so a Model holds
		// any number of commands in order.
		return (EReference)modelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getScript() {
		// Used as the supertype passed to getESuperTypes().add for the top-level commands, which
		// lets LDMemory, LDSections, LDAssignment and the others be stored in Model's script list.
		return scriptEClass;
	}

	@Override
	public EClass getLDAssignment() {
		return ldAssignmentEClass;
	}

	@Override
	public EAttribute getLDAssignment_Name() {
		// Position 0 is name, a single EString; subclasses inherit it but do not hold it in their
		// own lists, so callers must use this getter and not index a subclass.
		return (EAttribute)ldAssignmentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLDAssignment_Exp() {
		// Position 1 is exp, a single contained XExpression; since LDExpression extends
		// XExpression, any operator node can be stored here.
		return (EReference)ldAssignmentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getLDSimpleAssignment() {
		// The class adds only the op attribute on top of the inherited name and exp.
		return ldSimpleAssignmentEClass;
	}

	@Override
	public EAttribute getLDSimpleAssignment_Op() {
		// LDSimpleAssignment's own list holds only op, so the index is 0 even though the feature
		// id is 2, after the inherited name at 0 and exp at 1.
		return (EAttribute)ldSimpleAssignmentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLDProvide() {
		// LDProvide declares no features and carries only the inherited name and exp.
		return ldProvideEClass;
	}

	@Override
	public EClass getLDHidden() {
		return ldHiddenEClass;
	}

	@Override
	public EClass getLDProvideHidden() {
		// LDProvideHidden has LDAssignment as its only supertype, not LDProvide or LDHidden, so a
		// type test for either of those does not match it.
		return ldProvideHiddenEClass;
	}

	@Override
	public EClass getLDMemory() {
		return ldMemoryEClass;
	}

	@Override
	public EAttribute getLDMemory_Name() {
		// Position 0 is name, a single EString on LDMemory.
		return (EAttribute)ldMemoryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLDMemory_Regions() {
		// Position 1 is regions, an ordered containment list of LDMemoryRegion with no upper
		// bound.
		return (EReference)ldMemoryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLDMemory_Includes() {
		// Position 2 is includes, a separate list of LDInclude, so the model keeps the order
		// within each list but not how regions and includes were interleaved.
		return (EReference)ldMemoryEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getLDMemoryRegion() {
		return ldMemoryRegionEClass;
	}

	@Override
	public EAttribute getLDMemoryRegion_Name() {
		// Position 0 is the region name, a single EString.
		return (EAttribute)ldMemoryRegionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLDMemoryRegion_Attributes() {
		// Position 1 is attributes, a many-valued EString list declared non-unique, so the same
		// text may appear more than once.
		return (EAttribute)ldMemoryRegionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLDMemoryRegion_Origin() {
		// Position 2 is origin, a single contained XExpression; length follows at position 3 with
		// the same type.
		return (EReference)ldMemoryRegionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getLDMemoryRegion_Length() {
		return (EReference)ldMemoryRegionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getLDPhdrs() {
		return ldPhdrsEClass;
	}

	@Override
	public EAttribute getLDPhdrs_Name() {
		// Position 0 is the name of the LDPhdrs block, a single EString.
		return (EAttribute)ldPhdrsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLDPhdrs_Phdrs() {
		// Position 1 is phdrs, an ordered containment list of LDPhdr.
		return (EReference)ldPhdrsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getLDPhdr() {
		return ldPhdrEClass;
	}

	@Override
	public EAttribute getLDPhdr_Name() {
		return (EAttribute)ldPhdrEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLDPhdr_Type() {
		// type, addr and flags at positions 1 to 3 are each a single contained XExpression, so
		// each header stores its values as expression trees rather than strings.
		return (EReference)ldPhdrEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLDPhdr_Addr() {
		return (EReference)ldPhdrEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getLDPhdr_Flags() {
		return (EReference)ldPhdrEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getLDOverlay() {
		return ldOverlayEClass;
	}

	@Override
	public EAttribute getLDOverlay_Name() {
		// Position 0 is name, a single EString.
		return (EAttribute)ldOverlayEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLDOverlay_Start() {
		// Position 1 is start, an EString attribute and not an expression reference, unlike laddr
		// at position 2.
		return (EAttribute)ldOverlayEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLDOverlay_Laddr() {
		return (EReference)ldOverlayEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getLDOverlay_Entries() {
		// Position 3 is entries, an ordered containment list of LDOverlayEntry.
		return (EReference)ldOverlayEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLDOverlay_Region() {
		return (EAttribute)ldOverlayEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getLDOverlay_Lma_region() {
		// Positions 4 and 5 hold region and lma_region as plain EString names rather than
		// references to LDMemoryRegion objects.
		return (EAttribute)ldOverlayEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getLDOverlay_Phdrs() {
		// Position 6 is phdrs, a non-unique EString list of header names.
		return (EAttribute)ldOverlayEClass.getEStructuralFeatures().get(6);
	}

  @Override
  public EReference getLDOverlay_Fill() {
    // Position 7 is fill, the last feature created on ldOverlayEClass; it is typed XExpression
    // rather than LDFill.
    return (EReference)ldOverlayEClass.getEStructuralFeatures().get(7);
  }

	@Override
	public EClass getLDOverlayEntry() {
		return ldOverlayEntryEClass;
	}

	@Override
	public EAttribute getLDOverlayEntry_Name() {
		return (EAttribute)ldOverlayEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLDOverlayEntry_Section_commands() {
		// Position 1 is section_commands, the same LDSectionCommand containment used by LDSection,
		// so an overlay entry holds the same kind of commands as an output section.
		return (EReference)ldOverlayEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLDOverlayEntry_Phdrs() {
		return (EAttribute)ldOverlayEntryEClass.getEStructuralFeatures().get(2);
	}

  @Override
  public EReference getLDOverlayEntry_Fill() {
    // Position 3 is fill, a single contained XExpression, created after the phdrs attribute at
    // position 2.
    return (EReference)ldOverlayEntryEClass.getEStructuralFeatures().get(3);
  }

	@Override
	public EClass getLDSections() {
		return ldSectionsEClass;
	}

	@Override
	public EAttribute getLDSections_Name() {
		// Position 0 is name, a single EString on the LDSections block.
		return (EAttribute)ldSectionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLDSections_Section() {
		// Position 1 is section, a containment list typed with Ecore's EObject, so the metamodel
		// accepts any model object here, such as LDSection or LDOverlay.
		return (EReference)ldSectionsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getLDSection() {
		return ldSectionEClass;
	}

	@Override
	public EAttribute getLDSection_Name() {
		// LDSection's ten features alternate between attributes and references in creation order:
		// name 0, address 1, type 2, at 3, align 4, section_commands 5, region 6, lma_region 7,
		// phdrs 8, fill 9.
		return (EAttribute)ldSectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLDSection_Address() {
		// address is a single contained XExpression.
		return (EReference)ldSectionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLDSection_Type() {
		// type is a plain EString, not an expression.
		return (EAttribute)ldSectionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getLDSection_At() {
		// at is a single contained XExpression.
		return (EReference)ldSectionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getLDSection_Align() {
		// align is typed LDExpression, narrower than the XExpression used by address and at.
		return (EReference)ldSectionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getLDSection_Section_commands() {
		// section_commands is an ordered containment list of LDSectionCommand.
		return (EReference)ldSectionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getLDSection_Region() {
		// region and lma_region, at positions 6 and 7, are EString names rather than references to
		// memory region objects.
		return (EAttribute)ldSectionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getLDSection_Lma_region() {
		return (EAttribute)ldSectionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getLDSection_Phdrs() {
		// phdrs is a non-unique EString list.
		return (EAttribute)ldSectionEClass.getEStructuralFeatures().get(8);
	}

  @Override
  public EReference getLDSection_Fill() {
    // fill at position 9 is a single contained XExpression.
    return (EReference)ldSectionEClass.getEStructuralFeatures().get(9);
  }

	@Override
	public EClass getLDSectionCommand() {
		return ldSectionCommandEClass;
	}

	@Override
	public EAttribute getLDSectionCommand_Obj_symbol() {
		// Each of LDSectionCommand's seven features is single-valued, so one command object holds
		// at most one symbol, assignment, KEEP, assert, input section, simple input section and
		// output data; position 0 is obj_symbol, an EString.
		return (EAttribute)ldSectionCommandEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLDSectionCommand_Symbol_assignment() {
		// Position 1 is symbol_assignment, typed LDAssignment, so any of its subclasses such as
		// LDProvide can be stored.
		return (EReference)ldSectionCommandEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLDSectionCommand_Keep() {
		// Position 2 is keep, a contained LDKeep.
		return (EReference)ldSectionCommandEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getLDSectionCommand_Assert() {
		// Position 3 is assert, a contained LDAssert.
		return (EReference)ldSectionCommandEClass.getEStructuralFeatures().get(3);
	}
	
	@Override
	public EReference getLDSectionCommand_Input_section() {
		// Position 4 is input_section, a contained LDInputSection.
		return (EReference)ldSectionCommandEClass.getEStructuralFeatures().get(4);
	}
	
	@Override
	public EReference getLDSectionCommand_Simple_input_section() {
		// Position 5 is simple_input_section, a contained LDSimpleInputSection, kept separate from
		// input_section.
		return (EReference)ldSectionCommandEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getLDSectionCommand_Output_data() {
		// Position 6 is output_data, typed EObject, so the metamodel does not restrict what is
		// stored there.
		return (EReference)ldSectionCommandEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getLDSimpleInputSection() {
		return ldSimpleInputSectionEClass;
	}

	@Override
	public EAttribute getLDSimpleInputSection_Name() {
		// The only feature is name, a single EString.
		return (EAttribute)ldSimpleInputSectionEClass.getEStructuralFeatures().get(0);
	}

  @Override
  public EClass getLDInputSection() {
    return ldInputSectionEClass;
  }

  @Override
  public EAttribute getLDInputSection_Name() {
    // Position 0 is name, a single EString.
    return (EAttribute)ldInputSectionEClass.getEStructuralFeatures().get(0);
  }

	@Override
	public EReference getLDInputSection_Wildcard() {
		// Position 1 is wildcard, a contained LDInputSectionWildcardSpec.
		return (EReference)ldInputSectionEClass.getEStructuralFeatures().get(1);
	}
	
	@Override
	public EReference getLDInputSection_Exp() {
		// Position 2 is exp, a single contained XExpression.
		return (EReference)ldInputSectionEClass.getEStructuralFeatures().get(2);
	}
  
  @Override
  public EClass getLDInputSectionWildcardSpec() {
  	return ldInputSectionWildcardSpecEClass;
  }
  
  @Override
  public EAttribute getLDInputSectionWildcardSpec_File() {
  	// Position 0 is file, a single EString.
  	return (EAttribute)ldInputSectionWildcardSpecEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EAttribute getLDInputSectionWildcardSpec_Excluded_files() {
  	// Position 1 is excluded_files, a single EString and not a list.
  	return (EAttribute)ldInputSectionWildcardSpecEClass.getEStructuralFeatures().get(1);
  }
  
  @Override
  public EAttribute getLDInputSectionWildcardSpec_Files() {
  	// Position 2 is files, a non-unique EString list.
  	return (EAttribute)ldInputSectionWildcardSpecEClass.getEStructuralFeatures().get(2);
  }
  
  @Override
  public EClass getLDExpression() {
    return ldExpressionEClass;
  }

  @Override
  public EReference getLDExpression_Exp() {
    // Position 0 is exp, a single contained XExpression; the fourteen features on
    // ldExpressionEClass fill positions 0 to 13 in creation order.
    return (EReference)ldExpressionEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getLDExpression_Section() {
    // Position 1 is section, an EString.
    return (EAttribute)ldExpressionEClass.getEStructuralFeatures().get(1);
  }
  
  @Override
  public EReference getLDExpression_Exp1() {
    // Positions 2 and 3 hold exp1 and exp2, two separate single XExpression containments.
    return (EReference)ldExpressionEClass.getEStructuralFeatures().get(2);
  }
  
  @Override
  public EReference getLDExpression_Exp2() {
    return (EReference)ldExpressionEClass.getEStructuralFeatures().get(3);
  }

	@Override
	public EReference getLDExpression_Maxpagesize() {
		// Positions 4 to 6 hold maxpagesize, commonpagesize and offset, each a single contained
		// XExpression.
		return (EReference)ldExpressionEClass.getEStructuralFeatures().get(4);
	}
	
	@Override
	public EReference getLDExpression_Commonpagesize() {
		return (EReference)ldExpressionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getLDExpression_Offset() {
		return (EReference)ldExpressionEClass.getEStructuralFeatures().get(6);
	}
  
	@Override
	public EAttribute getLDExpression_Name() {
		// Positions 7 and 8 hold name and memory as EString attributes.
		return (EAttribute)ldExpressionEClass.getEStructuralFeatures().get(7);
	}
	
	@Override
	public EAttribute getLDExpression_Memory() {
		return (EAttribute)ldExpressionEClass.getEStructuralFeatures().get(8);
	}
	
	@Override
	public EReference getLDExpression_Left() {
		// Positions 9 and 10 hold left and right, single XExpression containments that the
		// operator subclasses inherit.
		return (EReference)ldExpressionEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getLDExpression_Right() {
		return (EReference)ldExpressionEClass.getEStructuralFeatures().get(10);
	}
	
	@Override
	public EAttribute getLDExpression_Segment() {
		// Positions 11 and 12 hold segment and option as EString attributes.
		return (EAttribute)ldExpressionEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getLDExpression_Option() {
		return (EAttribute)ldExpressionEClass.getEStructuralFeatures().get(12);
	}
	
  @Override
  public EAttribute getLDExpression_Location() {
    // Position 13 is location, the last of LDExpression's features; subclass feature ids start at
    // 14 after it.
    return (EAttribute)ldExpressionEClass.getEStructuralFeatures().get(13);
  }
  
  @Override
  public EClass getLDInclude() {
    return ldIncludeEClass;
  }

  @Override
  public EReference getLDInclude_Path() {
    // The only feature is path, a contained LDFile rather than a plain string.
    return (EReference)ldIncludeEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EClass getLDEntry() {
    return ldEntryEClass;
  }

  @Override
  public EAttribute getLDEntry_Name() {
    // The only feature is name, a single EString.
    return (EAttribute)ldEntryEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EClass getLDGroup() {
    return ldGroupEClass;
  }

  @Override
  public EAttribute getLDGroup_Name() {
    // Position 0 is name, an EString.
    return (EAttribute)ldGroupEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getLDGroup_Files() {
    // Position 1 is files, an ordered containment list of LDFile.
    return (EReference)ldGroupEClass.getEStructuralFeatures().get(1);
  }
  
  @Override
  public EClass getLDInput() {
    return ldInputEClass;
  }

  @Override
  public EReference getLDInput_Files() {
    // LDInput's only feature is files, an ordered containment list of LDFile, the same element
    // type LDGroup uses.
    return (EReference)ldInputEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EClass getLDFile() {
    return ldFileEClass;
  }

  @Override
  public EAttribute getLDFile_Name() {
    // The only feature is name, a single EString.
    return (EAttribute)ldFileEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EClass getLDOutput() {
    return ldOutputEClass;
  }
  
  @Override
  public EAttribute getLDOutput_Name() {
    // The only feature is name, a single EString.
    return (EAttribute)ldOutputEClass.getEStructuralFeatures().get(0);
  }
  
	@Override
	public EClass getLDSearchDir() {
		return ldSearchDirEClass;
	}
	
	@Override
	public EAttribute getLDSearchDir_ImportURI() {
		// The attribute is named importURI, a single EString.
		return (EAttribute)ldSearchDirEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getLDStartup() {
		return ldStartupEClass;
	}

	@Override
	public EAttribute getLDStartup_ImportURI() {
		// LDStartup also uses an EString attribute named importURI.
		return (EAttribute)ldStartupEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getLDOutputFormat() {
		return ldOutputFormatEClass;
	}
	
	@Override
	public EAttribute getLDOutputFormat_Format() {
		// Position 0 is format, a non-unique EString list rather than a single value.
		return (EAttribute)ldOutputFormatEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EAttribute getLDOutputFormat_Files() {
		// Position 1 is files, another non-unique EString list.
		return (EAttribute)ldOutputFormatEClass.getEStructuralFeatures().get(1);
	}
	
	@Override
	public EClass getLDTarget() {
		return ldTargetEClass;
	}
	
	@Override
	public EAttribute getLDTarget_Name() {
		// The only feature is name, a single EString.
		return (EAttribute)ldTargetEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getLDRegionAlias() {
		return ldRegionAliasEClass;
	}
	
	@Override
	public EAttribute getLDRegionAlias_Alias() {
		// Positions 0 and 1 hold alias and region, both plain EString names.
		return (EAttribute)ldRegionAliasEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EAttribute getLDRegionAlias_Region() {
		return (EAttribute)ldRegionAliasEClass.getEStructuralFeatures().get(1);
	}
	
	@Override
	public EClass getLDAssert() {
		return ldAssertEClass;
	}
	
	@Override
	public EReference getLDAssert_Exp() {
		// Position 0 is exp, a contained XExpression; message follows at position 1.
		return (EReference)ldAssertEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EAttribute getLDAssert_Message() {
		// Position 1 is message, a single EString.
		return (EAttribute)ldAssertEClass.getEStructuralFeatures().get(1);
	}
	
	@Override
	public EClass getLDExtern() {
		return ldExternEClass;
	}

	@Override
	public EAttribute getLDExtern_Symbols() {
		// The only feature is symbols, a non-unique EString list.
		return (EAttribute)ldExternEClass.getEStructuralFeatures().get(0);
	}
  
	@Override
	public EClass getLDNoCrossRefs() {
		return ldNoCrossRefsEClass;
	}

	@Override
	public EAttribute getLDNoCrossRefs_Sections() {
		// sections is a non-unique EString list holding section names, not section objects.
		return (EAttribute)ldNoCrossRefsEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getLDNoCrossRefTo() {
		return ldNoCrossRefToEClass;
	}
	
	@Override
	public EAttribute getLDNoCrossRefTo_Sections() {
		// Same shape as LDNoCrossRefs: a non-unique EString list named sections.
		return (EAttribute)ldNoCrossRefToEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getLDInsert() {
		return ldInsertEClass;
	}

	@Override
	public EAttribute getLDInsert_Section() {
		// The only feature is section, a single EString.
		return (EAttribute)ldInsertEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getLDOutputArch() {
		return ldOutputArchEClass;
	}
  
	@Override
	public EAttribute getLDOutputArch_Bfdarch() {
		// The only feature is bfdarch, a single EString.
		return (EAttribute)ldOutputArchEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getLDKeep() {
		return ldKeepEClass;
	}

	@Override
	public EReference getLDKeep_Sections() {
		// sections is an ordered containment list of LDInputSection, so a KEEP holds full input
		// section specs.
		return (EReference)ldKeepEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLdFeature() {
		return ldFeatureEClass;
	}

	@Override
	public EAttribute getLdFeature_String() {
		// The class name uses the mixed-case LdFeature spelling, and the getters follow it; its
		// only feature is string, an EString.
		return (EAttribute)ldFeatureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLDFill() {
		return ldFillEClass;
	}

	@Override
	public EReference getLDFill_Exp() {
		// The only feature is exp, a contained XExpression.
		return (EReference)ldFillEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLSectionBytes() {
		return lSectionBytesEClass;
	}

	@Override
	public EReference getLSectionBytes_Exp() {
		// The only feature is exp, a contained XExpression.
		return (EReference)lSectionBytesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getXExpression() {
		return xExpressionEClass;
	}

	@Override
	public EClass getLTernaryOperation() { 
	  return lTernaryOperationEClass;
	}
	
	@Override
	public EReference getLTernaryOperation_Condition() {
		// Position 0 is condition; it and the next two references are typed LDExpression, not
		// XExpression.
		return (EReference)lTernaryOperationEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EReference getLTernaryOperation_IfExpr() {
		// Position 1 is ifExpr.
		return (EReference)lTernaryOperationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLTernaryOperation_ThenExpr() {
		// Position 2 is thenExpr, the last of the three references created for this class.
		return (EReference)lTernaryOperationEClass.getEStructuralFeatures().get(2);
	}
	
  @Override
  public EClass getLDOrExpression() {
    return ldOrExpressionEClass;
  }

  @Override
  public EAttribute getLDOrExpression_Op() {
    // Position 0 is op, an EString holding the operator text.
    return (EAttribute)ldOrExpressionEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EReference getLDOrExpression_RightOperand() {
    // Position 1 is rightOperand, a contained LDExpression; of the binary operator classes here,
    // only LDOrExpression declares its own operand reference.
    return (EReference)ldOrExpressionEClass.getEStructuralFeatures().get(1);
  }
  
  @Override
  public EClass getLDAndExpression() {
    return ldAndExpressionEClass;
  }

  @Override
  public EAttribute getLDAndExpression_Op() {
    // Like the other binary operator classes below it, LDAndExpression declares only op, at
    // position 0 with feature id 14.
    return (EAttribute)ldAndExpressionEClass.getEStructuralFeatures().get(0);
  }

	@Override
	public EClass getLDBitwiseOrExpression() {
		return ldBitwiseOrExpressionEClass;
	}
	
	@Override
	public EAttribute getLDBitwiseOrExpression_Op() {
		return (EAttribute)ldBitwiseOrExpressionEClass.getEStructuralFeatures().get(0);
	}

  @Override
  public EClass getLDBitwiseAndExpression() {
    return ldBitwiseAndExpressionEClass;
  }

  @Override
  public EAttribute getLDBitwiseAndExpression_Op() {
    return (EAttribute)ldBitwiseAndExpressionEClass.getEStructuralFeatures().get(0);
  }
  
	@Override
	public EClass getLDComparisionExpression() {
		return ldComparisionExpressionEClass;
	}
	
	@Override
	public EAttribute getLDComparisionExpression_Op() {
		return (EAttribute)ldComparisionExpressionEClass.getEStructuralFeatures().get(0);
	}
	
	@Override
	public EClass getLDShiftExpression() {
		return ldShiftExpressionEClass;
	}
	
	@Override
	public EAttribute getLDShiftExpression_Op() {
		return (EAttribute)ldShiftExpressionEClass.getEStructuralFeatures().get(0);
	}
	
  @Override
  public EClass getLDAdditionExpression() {
    return ldAdditionExpressionEClass;
  }

  @Override
  public EAttribute getLDAdditionExpression_Op() {
    return (EAttribute)ldAdditionExpressionEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EClass getLDMultiplicationExpression() {
    return ldMultiplicationExpressionEClass;
  }

  @Override
  public EAttribute getLDMultiplicationExpression_Op() {
    return (EAttribute)ldMultiplicationExpressionEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EClass getLDUnaryExpression() {
    return ldUnaryExpressionEClass;
  }

  @Override
  public EAttribute getLDUnaryExpression_Op() {
    // Position 0 is op, an EString.
    return (EAttribute)ldUnaryExpressionEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EReference getLDUnaryExpression_Operand() {
    // Position 1 is operand, a contained LDExpression, with feature id 15.
    return (EReference)ldUnaryExpressionEClass.getEStructuralFeatures().get(1);
  }
  
	@Override
	public GNULinkerScriptFactory getGNULinkerScriptFactory() {
		// The cast holds because the constructor gave the superclass
		// GNULinkerScriptFactory.eINSTANCE as its factory.
		return (GNULinkerScriptFactory)getEFactoryInstance();
	}

	/**
	 * Per instance, unlike the static isInited flag; it keeps a repeat call from adding duplicate
	 * classes and features.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// This must run before initializePackageContents, which reaches every feature through the
		// position-based getters and would fail on null class fields otherwise.
		if (isCreated) return;
		// The flag is set before any creation, so a call made during building returns immediately.
		isCreated = true;

		// Create classes and their features
		modelEClass = createEClass(0);
		// createEClass sets the classifier id and appends the class to the package;
		// createEReference and createEAttribute set the feature id and append to the owner's own
		// list, so the order of calls, not the id, decides the index each getter reads.
		createEReference(modelEClass, 0);

		// Script gets no features here; its role comes from the supertype links added later.
		scriptEClass = createEClass(1);

		ldAssignmentEClass = createEClass(2);
		// name is created first and exp second, which matches the indexes 0 and 1 that the
		// LDAssignment getters read.
		createEAttribute(ldAssignmentEClass, 0);
		createEReference(ldAssignmentEClass, 1);

		ldSimpleAssignmentEClass = createEClass(3);
		// Id 2 continues after the two features inherited from LDAssignment, while the attribute
		// is first in this class's own list.
		createEAttribute(ldSimpleAssignmentEClass, 2);

		// LDProvide, LDHidden and LDProvideHidden are created with no features.
		ldProvideEClass = createEClass(4);

		ldHiddenEClass = createEClass(5);

		ldProvideHiddenEClass = createEClass(6);

		ldMemoryEClass = createEClass(7);
		// Attribute name, then references regions and includes, giving positions 0, 1 and 2.
		createEAttribute(ldMemoryEClass, 0);
		createEReference(ldMemoryEClass, 1);
		createEReference(ldMemoryEClass, 2);

		ldMemoryRegionEClass = createEClass(8);
		// Two attributes then two references: name, attributes, origin, length.
		createEAttribute(ldMemoryRegionEClass, 0);
		createEAttribute(ldMemoryRegionEClass, 1);
		createEReference(ldMemoryRegionEClass, 2);
		createEReference(ldMemoryRegionEClass, 3);

		ldPhdrsEClass = createEClass(9);
		// The attribute name first, then the phdrs list.
		createEAttribute(ldPhdrsEClass, 0);
		createEReference(ldPhdrsEClass, 1);

		ldPhdrEClass = createEClass(10);
		// name, then the three expression references type, addr and flags.
		createEAttribute(ldPhdrEClass, 0);
		createEReference(ldPhdrEClass, 1);
		createEReference(ldPhdrEClass, 2);
    createEReference(ldPhdrEClass, 3);

		ldOverlayEClass = createEClass(11);
		// The mixed attribute and reference order matches the getters: name, start, laddr,
		// entries, region, lma_region, phdrs, fill; swapping two calls would make the getters cast
		// the wrong kind of feature.
		createEAttribute(ldOverlayEClass, 0);
		createEAttribute(ldOverlayEClass, 1);
		createEReference(ldOverlayEClass, 2);
		createEReference(ldOverlayEClass, 3);
		createEAttribute(ldOverlayEClass, 4);
		createEAttribute(ldOverlayEClass, 5);
		createEAttribute(ldOverlayEClass, 6);
		createEReference(ldOverlayEClass, 7);

		ldOverlayEntryEClass = createEClass(12);
		// name, section_commands, phdrs, fill at positions 0 to 3.
		createEAttribute(ldOverlayEntryEClass, 0);
		createEReference(ldOverlayEntryEClass, 1);
		createEAttribute(ldOverlayEntryEClass, 2);
		createEReference(ldOverlayEntryEClass, 3);

		ldSectionsEClass = createEClass(13);
		// name at 0, section at 1.
		createEAttribute(ldSectionsEClass, 0);
		createEReference(ldSectionsEClass, 1);

		ldSectionEClass = createEClass(14);
		// Ten features in the order name, address, type, at, align, section_commands, region,
		// lma_region, phdrs, fill.
		createEAttribute(ldSectionEClass, 0);
		createEReference(ldSectionEClass, 1);
		createEAttribute(ldSectionEClass, 2);
		createEReference(ldSectionEClass, 3);
		createEReference(ldSectionEClass, 4);
		createEReference(ldSectionEClass, 5);
		createEAttribute(ldSectionEClass, 6);
		createEAttribute(ldSectionEClass, 7);
		createEAttribute(ldSectionEClass, 8);
		createEReference(ldSectionEClass, 9);

		ldSectionCommandEClass = createEClass(15);
		// obj_symbol attribute first, then the six references read by the getters at positions 1
		// to 6.
		createEAttribute(ldSectionCommandEClass, 0);
		createEReference(ldSectionCommandEClass, 1);
		createEReference(ldSectionCommandEClass, 2);
		createEReference(ldSectionCommandEClass, 3);
		createEReference(ldSectionCommandEClass, 4);
		createEReference(ldSectionCommandEClass, 5);
		createEReference(ldSectionCommandEClass, 6);

		ldSimpleInputSectionEClass = createEClass(16);
		// Only name.
		createEAttribute(ldSimpleInputSectionEClass, 0);

		ldInputSectionEClass = createEClass(17);
		// name, wildcard, exp at positions 0 to 2.
		createEAttribute(ldInputSectionEClass, 0);
    createEReference(ldInputSectionEClass, 1);
    createEReference(ldInputSectionEClass, 2);

		ldInputSectionWildcardSpecEClass = createEClass(18);
		// file, excluded_files, files at positions 0 to 2.
		createEAttribute(ldInputSectionWildcardSpecEClass, 0);
		createEAttribute(ldInputSectionWildcardSpecEClass, 1);
		createEAttribute(ldInputSectionWildcardSpecEClass, 2);

		ldExpressionEClass = createEClass(19);
		// Fourteen features with ids 0 to 13 in the order the LDExpression getters expect; the
		// operator subclasses below start at 14.
		createEReference(ldExpressionEClass, 0);
		createEAttribute(ldExpressionEClass, 1);
		createEReference(ldExpressionEClass, 2);
		createEReference(ldExpressionEClass, 3);
		createEReference(ldExpressionEClass, 4);
		createEReference(ldExpressionEClass, 5);
		createEReference(ldExpressionEClass, 6);
		createEAttribute(ldExpressionEClass, 7);
		createEAttribute(ldExpressionEClass, 8);
		createEReference(ldExpressionEClass, 9);
		createEReference(ldExpressionEClass, 10);
		createEAttribute(ldExpressionEClass, 11);
		createEAttribute(ldExpressionEClass, 12);
		createEAttribute(ldExpressionEClass, 13);

		ldIncludeEClass = createEClass(20);
    // The path reference is the only feature.
    createEReference(ldIncludeEClass, 0);

    ldEntryEClass = createEClass(21);
    // One name attribute.
    createEAttribute(ldEntryEClass, 0);

    ldGroupEClass = createEClass(22);
    // name then files.
    createEAttribute(ldGroupEClass, 0);
    createEReference(ldGroupEClass, 1);
    
    ldInputEClass = createEClass(23);
    // One files reference.
    createEReference(ldInputEClass, 0);

    ldFileEClass = createEClass(24);
    // One name attribute.
    createEAttribute(ldFileEClass, 0);
    
    ldOutputEClass = createEClass(25);
    // One name attribute.
    createEAttribute(ldOutputEClass, 0);
    
    ldSearchDirEClass = createEClass(26);
	// One importURI attribute, as for LDStartup below.
	createEAttribute(ldSearchDirEClass, 0);
    
    ldStartupEClass = createEClass(27);
	createEAttribute(ldStartupEClass, 0);
	
	ldOutputFormatEClass = createEClass(28);
	// format then files, both attributes.
	createEAttribute(ldOutputFormatEClass, 0);
	createEAttribute(ldOutputFormatEClass, 1);
	
	ldTargetEClass = createEClass(29);
	// One name attribute.
	createEAttribute(ldTargetEClass, 0);
	
	ldRegionAliasEClass = createEClass(30);
	// alias then region.
	createEAttribute(ldRegionAliasEClass, 0);
	createEAttribute(ldRegionAliasEClass, 1);
	
	ldAssertEClass = createEClass(31);
	// The reference exp comes before the attribute message, matching positions 0 and 1.
	createEReference(ldAssertEClass, 0);
	createEAttribute(ldAssertEClass, 1);
	
	ldExternEClass = createEClass(32);
	// One symbols attribute.
	createEAttribute(ldExternEClass, 0);

	ldNoCrossRefsEClass = createEClass(33);
	// One sections attribute, as in LDNoCrossRefTo below.
	createEAttribute(ldNoCrossRefsEClass, 0);
	
	ldNoCrossRefToEClass = createEClass(34);
	createEAttribute(ldNoCrossRefToEClass, 0);
	
	ldInsertEClass = createEClass(35);
	// One section attribute.
	createEAttribute(ldInsertEClass, 0);
	
	ldOutputArchEClass = createEClass(36);
	// One bfdarch attribute.
	createEAttribute(ldOutputArchEClass, 0);
	
	ldKeepEClass = createEClass(37);
    // One sections reference.
    createEReference(ldKeepEClass, 0);

	ldFeatureEClass = createEClass(38);
	// One string attribute.
	createEAttribute(ldFeatureEClass, 0);
	
    ldFillEClass = createEClass(39);
    // One exp reference.
    createEReference(ldFillEClass, 0);

    lSectionBytesEClass = createEClass(40);
    // One exp reference.
    createEReference(lSectionBytesEClass, 0);

    // No features; XExpression serves only as a type.
    xExpressionEClass = createEClass(41);

    // Feature ids of LDExpression subclasses continue after the 14 inherited features
    lTernaryOperationEClass = createEClass(42);
    // condition, ifExpr, thenExpr take ids 14 to 16 and positions 0 to 2.
    createEReference(lTernaryOperationEClass, 14);
    createEReference(lTernaryOperationEClass, 15);
    createEReference(lTernaryOperationEClass, 16);

    ldOrExpressionEClass = createEClass(43);
	// op takes id 14 and rightOperand id 15.
	createEAttribute(ldOrExpressionEClass, 14);
	createEReference(ldOrExpressionEClass, 15);
	
    ldAndExpressionEClass = createEClass(44);
    // Each of the following binary operator classes gets a single op attribute with id 14.
    createEAttribute(ldAndExpressionEClass, 14);

    ldBitwiseOrExpressionEClass = createEClass(45);
    createEAttribute(ldBitwiseOrExpressionEClass, 14);
    
    ldBitwiseAndExpressionEClass = createEClass(46);
    createEAttribute(ldBitwiseAndExpressionEClass, 14);

	ldComparisionExpressionEClass = createEClass(47);
	createEAttribute(ldComparisionExpressionEClass, 14);

	ldShiftExpressionEClass = createEClass(48);
	createEAttribute(ldShiftExpressionEClass, 14);
	
	ldAdditionExpressionEClass = createEClass(49);
    createEAttribute(ldAdditionExpressionEClass, 14);

	ldMultiplicationExpressionEClass = createEClass(50);
    createEAttribute(ldMultiplicationExpressionEClass, 14);
	
    ldUnaryExpressionEClass = createEClass(51);
	// op takes id 14 and operand id 15, the same layout as LDOrExpression.
	createEAttribute(ldUnaryExpressionEClass, 14);
	createEReference(ldUnaryExpressionEClass, 15);

	
	}

	/**
	 * Per instance; together with isCreated it lets init run the two build steps once even if they
	 * are also called directly.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Precondition: createPackageContents has run, since every getter used below dereferences
		// the class fields it fills.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("gNULinkerScript");
		// Name and prefix are the same string, and the namespace URI below matches the one the
		// constructor and init register under.
		setNsPrefix("gNULinkerScript");
		setNsURI("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/language/GNULinkerScript");

		// Add supertypes to classes
		ldAssignmentEClass.getESuperTypes().add(this.getScript());
		// Four assignment kinds extend LDAssignment, so each inherits name and exp and can be
		// stored where LDAssignment is expected, such as symbol_assignment.
		ldSimpleAssignmentEClass.getESuperTypes().add(this.getLDAssignment());
		ldProvideEClass.getESuperTypes().add(this.getLDAssignment());
		ldHiddenEClass.getESuperTypes().add(this.getLDAssignment());
		ldProvideHiddenEClass.getESuperTypes().add(this.getLDAssignment());
		// Top-level commands from LDMemory through LdFeature get Script as their supertype, so
		// Model's script list accepts them; classes not listed, such as LDPhdr, LDSectionCommand,
		// LDFile, LDFill and LSectionBytes, get no supertype.
		ldMemoryEClass.getESuperTypes().add(this.getScript());
		ldMemoryRegionEClass.getESuperTypes().add(this.getScript());
		ldPhdrsEClass.getESuperTypes().add(this.getScript());
		ldOverlayEClass.getESuperTypes().add(this.getScript());
		ldSectionsEClass.getESuperTypes().add(this.getScript());
		ldSectionEClass.getESuperTypes().add(this.getScript());
		// LDExpression extends XExpression, which lets operator nodes fill the many references
		// typed XExpression.
		ldExpressionEClass.getESuperTypes().add(this.getXExpression());
		ldIncludeEClass.getESuperTypes().add(this.getScript());
	    ldEntryEClass.getESuperTypes().add(this.getScript());
	    ldGroupEClass.getESuperTypes().add(this.getScript());
	    ldInputEClass.getESuperTypes().add(this.getScript());
	    ldOutputEClass.getESuperTypes().add(this.getScript());
	    ldSearchDirEClass.getESuperTypes().add(this.getScript());
	    ldStartupEClass.getESuperTypes().add(this.getScript());
		ldOutputFormatEClass.getESuperTypes().add(this.getScript());
		ldTargetEClass.getESuperTypes().add(this.getScript());
		ldRegionAliasEClass.getESuperTypes().add(this.getScript());
		ldAssertEClass.getESuperTypes().add(this.getScript());
		ldExternEClass.getESuperTypes().add(this.getScript());
		ldNoCrossRefsEClass.getESuperTypes().add(this.getScript());
		ldNoCrossRefToEClass.getESuperTypes().add(this.getScript());
		ldInsertEClass.getESuperTypes().add(this.getScript());
		ldOutputArchEClass.getESuperTypes().add(this.getScript());
		ldFeatureEClass.getESuperTypes().add(this.getScript());
		// Every operator class extends LDExpression and so inherits its fourteen features; this
		// link must exist before the features are used, since their ids start at 14.
		lTernaryOperationEClass.getESuperTypes().add(this.getLDExpression());
		ldOrExpressionEClass.getESuperTypes().add(this.getLDExpression());
		ldAndExpressionEClass.getESuperTypes().add(this.getLDExpression());
		ldBitwiseOrExpressionEClass.getESuperTypes().add(this.getLDExpression());
		ldBitwiseAndExpressionEClass.getESuperTypes().add(this.getLDExpression());
		ldComparisionExpressionEClass.getESuperTypes().add(this.getLDExpression());
		ldShiftExpressionEClass.getESuperTypes().add(this.getLDExpression());
		ldAdditionExpressionEClass.getESuperTypes().add(this.getLDExpression());
		ldMultiplicationExpressionEClass.getESuperTypes().add(this.getLDExpression());
		ldUnaryExpressionEClass.getESuperTypes().add(this.getLDExpression());

		// Initialize classes and features; add operations and parameters
		initEClass(modelEClass, Model.class, "Model", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEReference arguments run: feature, target type, opposite (none), name, default,
		// lower bound, upper bound (-1 unbounded), owning interface, then flags; IS_COMPOSITE
		// makes it a containment and !IS_RESOLVE_PROXIES disables proxy resolution on access.
		initEReference(getModel_Script(), this.getScript(), null, "script", null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// initEClass takes the class, its Java interface, its name, then abstract and interface
		// flags, both false here, so Script objects can be created directly.
		initEClass(scriptEClass, Script.class, "Script", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ldAssignmentEClass, LDAssignment.class, "LDAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEAttribute takes the feature, its data type (Ecore's EString), name, default (none),
		// bounds 0 and 1 for a single optional value, the owning interface, then flags; !IS_ID
		// means the name is not a model identifier.
		initEAttribute(getLDAssignment_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDAssignment_Exp(), this.getXExpression(), null, "exp", null, 0, 1, LDAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldSimpleAssignmentEClass, LDSimpleAssignment.class, "LDSimpleAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDSimpleAssignment_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDSimpleAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldProvideEClass, LDProvide.class, "LDProvide", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ldHiddenEClass, LDHidden.class, "LDHidden", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ldProvideHiddenEClass, LDProvideHidden.class, "LDProvideHidden", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ldMemoryEClass, LDMemory.class, "LDMemory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDMemory_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDMemory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Bounds 0 and -1 make regions a list; as a containment, moving a region into another
		// LDMemory removes it from this one.
		initEReference(getLDMemory_Regions(), this.getLDMemoryRegion(), null, "regions", null, 0, -1, LDMemory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDMemory_Includes(), this.getLDInclude(), null, "includes", null, 0, -1, LDMemory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldMemoryRegionEClass, LDMemoryRegion.class, "LDMemoryRegion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDMemoryRegion_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDMemoryRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// !IS_UNIQUE allows duplicate strings in this list, unlike the single-valued attributes
		// where uniqueness has no effect.
		initEAttribute(getLDMemoryRegion_Attributes(), ecorePackage.getEString(), "attributes", null, 0, -1, LDMemoryRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDMemoryRegion_Origin(), this.getXExpression(), null, "origin", null, 0, 1, LDMemoryRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDMemoryRegion_Length(), this.getXExpression(), null, "length", null, 0, 1, LDMemoryRegion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldPhdrsEClass, LDPhdrs.class, "LDPhdrs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDPhdrs_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDPhdrs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDPhdrs_Phdrs(), this.getLDPhdr(), null, "phdrs", null, 0, -1, LDPhdrs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldPhdrEClass, LDPhdr.class, "LDPhdr", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDPhdr_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDPhdr.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// type, addr and flags are each optional: lower bound 0, so a header may lack any of them.
		initEReference(getLDPhdr_Type(), this.getXExpression(), null, "type", null, 0, 1, LDPhdr.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDPhdr_Addr(), this.getXExpression(), null, "addr", null, 0, 1, LDPhdr.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDPhdr_Flags(), this.getXExpression(), null, "flags", null, 0, 1, LDPhdr.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldOverlayEClass, LDOverlay.class, "LDOverlay", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDOverlay_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDOverlay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// start is an EString attribute, while laddr next to it is an expression containment.
		initEAttribute(getLDOverlay_Start(), ecorePackage.getEString(), "start", null, 0, 1, LDOverlay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDOverlay_Laddr(), this.getXExpression(), null, "laddr", null, 0, 1, LDOverlay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDOverlay_Entries(), this.getLDOverlayEntry(), null, "entries", null, 0, -1, LDOverlay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDOverlay_Region(), ecorePackage.getEString(), "region", null, 0, 1, LDOverlay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDOverlay_Lma_region(), ecorePackage.getEString(), "lma_region", null, 0, 1, LDOverlay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// phdrs is a non-unique string list, so a header name may repeat.
		initEAttribute(getLDOverlay_Phdrs(), ecorePackage.getEString(), "phdrs", null, 0, -1, LDOverlay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// fill is typed XExpression, so any expression node fits, LDExpression subclasses
		// included.
		initEReference(getLDOverlay_Fill(), this.getXExpression(), null, "fill", null, 0, 1, LDOverlay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(ldOverlayEntryEClass, LDOverlayEntry.class, "LDOverlayEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDOverlayEntry_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDOverlayEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The same LDSectionCommand type as LDSection's section_commands, held as an ordered
		// containment list.
		initEReference(getLDOverlayEntry_Section_commands(), this.getLDSectionCommand(), null, "section_commands", null, 0, -1, LDOverlayEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDOverlayEntry_Phdrs(), ecorePackage.getEString(), "phdrs", null, 0, -1, LDOverlayEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDOverlayEntry_Fill(), this.getXExpression(), null, "fill", null, 0, 1, LDOverlayEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldSectionsEClass, LDSections.class, "LDSections", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDSections_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDSections.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Target type Ecore EObject makes section accept any model object as a contained child.
		initEReference(getLDSections_Section(), ecorePackage.getEObject(), null, "section", null, 0, -1, LDSections.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldSectionEClass, LDSection.class, "LDSection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDSection_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDSection_Address(), this.getXExpression(), null, "address", null, 0, 1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDSection_Type(), ecorePackage.getEString(), "type", null, 0, 1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDSection_At(), this.getXExpression(), null, "at", null, 0, 1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// align is typed LDExpression; a bare XExpression that is not an LDExpression does not fit
		// here.
		initEReference(getLDSection_Align(), this.getLDExpression(), null, "align", null, 0, 1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDSection_Section_commands(), this.getLDSectionCommand(), null, "section_commands", null, 0, -1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDSection_Region(), ecorePackage.getEString(), "region", null, 0, 1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDSection_Lma_region(), ecorePackage.getEString(), "lma_region", null, 0, 1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// phdrs on a section is a non-unique EString list, like on LDOverlay and LDOverlayEntry.
		initEAttribute(getLDSection_Phdrs(), ecorePackage.getEString(), "phdrs", null, 0, -1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDSection_Fill(), this.getXExpression(), null, "fill", null, 0, 1, LDSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldSectionCommandEClass, LDSectionCommand.class, "LDSectionCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDSectionCommand_Obj_symbol(), ecorePackage.getEString(), "obj_symbol", null, 0, 1, LDSectionCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// symbol_assignment is typed LDAssignment, so LDProvide, LDHidden, LDProvideHidden and
		// LDSimpleAssignment instances also fit.
		initEReference(getLDSectionCommand_Symbol_assignment(), this.getLDAssignment(), null, "symbol_assignment", null, 0, 1, LDSectionCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDSectionCommand_Keep(), this.getLDKeep(), null, "keep", null, 0, 1, LDSectionCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDSectionCommand_Assert(), this.getLDAssert(), null, "assert", null, 0, 1, LDSectionCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDSectionCommand_Input_section(), this.getLDInputSection(), null, "input_section", null, 0, 1, LDSectionCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDSectionCommand_Simple_input_section(), this.getLDSimpleInputSection(), null, "simple_input_section", null, 0, 1, LDSectionCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// output_data is typed EObject, so any model object may be contained here.
		initEReference(getLDSectionCommand_Output_data(), ecorePackage.getEObject(), null, "output_data", null, 0, 1, LDSectionCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldSimpleInputSectionEClass, LDSimpleInputSection.class, "LDSimpleInputSection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDSimpleInputSection_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDSimpleInputSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ldInputSectionEClass, LDInputSection.class, "LDInputSection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDInputSection_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDInputSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // wildcard is a single contained LDInputSectionWildcardSpec.
    initEReference(getLDInputSection_Wildcard(), this.getLDInputSectionWildcardSpec(), null, "wildcard", null, 0, 1, LDInputSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDInputSection_Exp(), this.getXExpression(), null, "exp", null, 0, 1, LDInputSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(ldInputSectionWildcardSpecEClass, LDInputSectionWildcardSpec.class, "LDInputSectionWildcardSpec", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLDInputSectionWildcardSpec_File(), ecorePackage.getEString(), "file", null, 0, 1, LDInputSectionWildcardSpec.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// excluded_files is single-valued while files below is a list.
		initEAttribute(getLDInputSectionWildcardSpec_Excluded_files(), ecorePackage.getEString(), "excluded_files", null, 0, 1, LDInputSectionWildcardSpec.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDInputSectionWildcardSpec_Files(), ecorePackage.getEString(), "files", null, 0, -1, LDInputSectionWildcardSpec.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(ldExpressionEClass, LDExpression.class, "LDExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // All fourteen LDExpression features are optional with lower bound 0, so any node may use any
    // subset of them.
    initEReference(getLDExpression_Exp(), this.getXExpression(), null, "exp", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDExpression_Section(), ecorePackage.getEString(), "section", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDExpression_Exp1(), this.getXExpression(), null, "exp1", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDExpression_Exp2(), this.getXExpression(), null, "exp2", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDExpression_Maxpagesize(), this.getXExpression(), null, "maxpagesize", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDExpression_Commonpagesize(), this.getXExpression(), null, "commonpagesize", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDExpression_Offset(), this.getXExpression(), null, "offset", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDExpression_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDExpression_Memory(), ecorePackage.getEString(), "memory", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// left and right are XExpression containments inherited by every operator subclass.
		initEReference(getLDExpression_Left(), this.getXExpression(), null, "left", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLDExpression_Right(), this.getXExpression(), null, "right", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDExpression_Segment(), ecorePackage.getEString(), "segment", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDExpression_Option(), ecorePackage.getEString(), "option", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLDExpression_Location(), ecorePackage.getEString(), "location", null, 0, 1, LDExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(ldIncludeEClass, LDInclude.class, "LDInclude", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // path is a contained LDFile, so the file name sits one level down in LDFile.name.
    initEReference(getLDInclude_Path(), this.getLDFile(), null, "path", null, 0, 1, LDInclude.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ldEntryEClass, LDEntry.class, "LDEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLDEntry_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ldGroupEClass, LDGroup.class, "LDGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLDGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	// files on LDGroup and LDInput are ordered LDFile containment lists.
	initEReference(getLDGroup_Files(), this.getLDFile(), null, "files", null, 0, -1, LDGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(ldInputEClass, LDInput.class, "LDInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEReference(getLDInput_Files(), this.getLDFile(), null, "files", null, 0, -1, LDInput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ldFileEClass, LDFile.class, "LDFile", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLDFile_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDFile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(ldOutputEClass, LDOutput.class, "LDOutput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLDOutput_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDOutput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(ldSearchDirEClass, LDSearchDir.class, "LDSearchDir", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLDSearchDir_ImportURI(), ecorePackage.getEString(), "importURI", null, 0, 1, LDSearchDir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ldStartupEClass, LDStartup.class, "LDStartup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLDStartup_ImportURI(), ecorePackage.getEString(), "importURI", null, 0, 1, LDStartup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ldOutputFormatEClass, LDOutputFormat.class, "LDOutputFormat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // format and files on LDOutputFormat are both non-unique EString lists.
    initEAttribute(getLDOutputFormat_Format(), ecorePackage.getEString(), "format", null, 0, -1, LDOutputFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLDOutputFormat_Files(), ecorePackage.getEString(), "files", null, 0, -1, LDOutputFormat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(ldTargetEClass, LDTarget.class, "LDTarget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLDTarget_Name(), ecorePackage.getEString(), "name", null, 0, 1, LDTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	
    initEClass(ldRegionAliasEClass, LDRegionAlias.class, "LDRegionAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // alias and region are single EString names, not references to memory region objects.
    initEAttribute(getLDRegionAlias_Alias(), ecorePackage.getEString(), "alias", null, 0, 1, LDRegionAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getLDRegionAlias_Region(), ecorePackage.getEString(), "region", null, 0, 1, LDRegionAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(ldAssertEClass, LDAssert.class, "LDAssert", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getLDAssert_Exp(), this.getXExpression(), null, "exp", null, 0, 1, LDAssert.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	initEAttribute(getLDAssert_Message(), ecorePackage.getEString(), "message", null, 0, 1, LDAssert.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldExternEClass, LDExtern.class, "LDExtern", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	// symbols is a non-unique list, so repeated symbol names are kept.
	initEAttribute(getLDExtern_Symbols(), ecorePackage.getEString(), "symbols", null, 0, -1, LDExtern.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
	initEClass(ldNoCrossRefsEClass, LDNoCrossRefs.class, "LDNoCrossRefs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	// sections on LDNoCrossRefs and LDNoCrossRefTo are non-unique EString lists.
	initEAttribute(getLDNoCrossRefs_Sections(), ecorePackage.getEString(), "sections", null, 0, -1, LDNoCrossRefs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldNoCrossRefToEClass, LDNoCrossRefTo.class, "LDNoCrossRefTo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDNoCrossRefTo_Sections(), ecorePackage.getEString(), "sections", null, 0, -1, LDNoCrossRefTo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldInsertEClass, LDInsert.class, "LDInsert", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDInsert_Section(), ecorePackage.getEString(), "section", null, 0, 1, LDInsert.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldOutputArchEClass, LDOutputArch.class, "LDOutputArch", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDOutputArch_Bfdarch(), ecorePackage.getEString(), "bfdarch", null, 0, 1, LDOutputArch.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldKeepEClass, LDKeep.class, "LDKeep", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // sections on LDKeep is an ordered containment list of LDInputSection.
    initEReference(getLDKeep_Sections(), this.getLDInputSection(), null, "sections", null, 0, -1, LDKeep.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	// The Java interface LdFeature keeps its mixed-case name, and the model name matches it.
	initEClass(ldFeatureEClass, LdFeature.class, "LdFeature", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLdFeature_String(), ecorePackage.getEString(), "string", null, 0, 1, LdFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ldFillEClass, LDFill.class, "LDFill", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // LDFill and LSectionBytes each hold one optional contained XExpression.
    initEReference(getLDFill_Exp(), this.getXExpression(), null, "exp", null, 0, 1, LDFill.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(lSectionBytesEClass, LSectionBytes.class, "LSectionBytes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getLSectionBytes_Exp(), this.getXExpression(), null, "exp", null, 0, 1, LSectionBytes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Initialized without features, matching createPackageContents.
    initEClass(xExpressionEClass, XExpression.class, "XExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(lTernaryOperationEClass, LTernaryOperation.class, "LTernaryOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	// condition, ifExpr and thenExpr are all optional LDExpression containments, so a partly
	// parsed ternary can still be stored.
	initEReference(getLTernaryOperation_Condition(), this.getLDExpression(), null, "condition", null, 0, 1, LTernaryOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	initEReference(getLTernaryOperation_IfExpr(), this.getLDExpression(), null, "ifExpr", null, 0, 1, LTernaryOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	initEReference(getLTernaryOperation_ThenExpr(), this.getLDExpression(), null, "thenExpr", null, 0, 1, LTernaryOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
	initEClass(ldOrExpressionEClass, LDOrExpression.class, "LDOrExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	// op on each operator class is a single optional EString.
	initEAttribute(getLDOrExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDOrExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	// rightOperand is a contained LDExpression, narrower than the XExpression left and right it
	// inherits.
	initEReference(getLDOrExpression_RightOperand(), this.getLDExpression(), null, "rightOperand", null, 0, 1, LDOrExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldAndExpressionEClass, LDAndExpression.class, "LDAndExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDAndExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDAndExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ldBitwiseOrExpressionEClass, LDBitwiseOrExpression.class, "LDBitwiseOrExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDBitwiseOrExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDBitwiseOrExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ldBitwiseAndExpressionEClass, LDBitwiseAndExpression.class, "LDBitwiseAndExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDBitwiseAndExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDBitwiseAndExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldComparisionExpressionEClass, LDComparisionExpression.class, "LDComparisionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDComparisionExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDComparisionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldShiftExpressionEClass, LDShiftExpression.class, "LDShiftExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDShiftExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDShiftExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldAdditionExpressionEClass, LDAdditionExpression.class, "LDAdditionExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDAdditionExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDAdditionExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	initEClass(ldMultiplicationExpressionEClass, LDMultiplicationExpression.class, "LDMultiplicationExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getLDMultiplicationExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDMultiplicationExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	
	initEClass(ldUnaryExpressionEClass, LDUnaryExpression.class, "LDUnaryExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getLDUnaryExpression_Op(), ecorePackage.getEString(), "op", null, 0, 1, LDUnaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	// operand is a contained LDExpression; op above is optional, so an LDUnaryExpression may carry
	// an operand with no operator text.
	initEReference(getLDUnaryExpression_Operand(), this.getLDExpression(), null, "operand", null, 0, 1, LDUnaryExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);


		// Create resource
		createResource("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/language/GNULinkerScript");
	}

}
