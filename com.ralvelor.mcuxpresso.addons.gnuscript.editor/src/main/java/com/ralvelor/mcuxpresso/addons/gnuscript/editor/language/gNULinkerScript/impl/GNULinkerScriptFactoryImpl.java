/*
 * Builds the in-memory model objects of a GNU linker script language on the Eclipse Modeling
 * Framework, either generically from an EClass or through one typed creator per model class. The
 * static init method reuses the factory that the EMF package registry holds for the language's
 * namespace URI, and otherwise falls back to a new instance. create(EClass) turns the class's
 * classifier ID into a call to the matching typed creator. Each typed creator returns a new
 * implementation object through its interface type. The package accessors at the end return the
 * package this factory works for.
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class GNULinkerScriptFactoryImpl extends EFactoryImpl implements GNULinkerScriptFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static GNULinkerScriptFactory init() {
		// init checks the global EMF package registry first, so that when the language's package
		// is already registered, callers share the one factory the registry holds; the lookup key
		// is the namespace URI string, which must match character for character the URI the
		// package registers under.
		try {
			// The cast assumes that any factory registered under this URI implements
			// GNULinkerScriptFactory; any other factory found there raises ClassCastException,
			// which the catch below logs before the fallback runs.
			GNULinkerScriptFactory theGNULinkerScriptFactory = (GNULinkerScriptFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ralvelor.com/mcuxpresso/addons/gnuscript/editor/language/GNULinkerScript"); 
			// getEFactory yields null when nothing is registered for the URI, for example in a
			// plain Java run where no registration has happened yet; that case falls through to
			// the fallback instead of returning null to the caller.
			if (theGNULinkerScriptFactory != null) {
				return theGNULinkerScriptFactory;
			}
		}
		catch (Exception exception) {
			// Failures during the lookup are logged through the Ecore plugin logger and then
			// swallowed, so init does not pass these exceptions on and still ends by returning a
			// usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached after a null lookup or a logged failure; this method does not put the new
		// instance into the registry, so each such call to init returns a separate factory object.
		return new GNULinkerScriptFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public GNULinkerScriptFactoryImpl() {
		// Only delegates to EFactoryImpl; this class declares no fields of its own, so any state a
		// factory carries is held by the base class.
		super();
	}

	// Dispatches on the classifier ID of the requested model class.
	@Override
	public EObject create(EClass eClass) {
		// getClassifierID is the index of the class among its package's classifiers, so each case
		// number must equal the ID the package gives that class. Example: an EClass with ID 14
		// reaches case 14, calls createLDSection and returns a new LDSectionImpl. Adding, removing
		// or reordering classes in the package without renumbering these cases would return
		// objects of the wrong type.
		switch (eClass.getClassifierID()) {
			// IDs run densely from 0 to 51 with one creator each, so the switch covers 52 classes;
			// a new model class needs both a case here and a typed creator below.
			case 0: return createModel();
			case 1: return createScript();
			case 2: return createLDAssignment();
			case 3: return createLDSimpleAssignment();
			case 4: return createLDProvide();
			case 5: return createLDHidden();
			case 6: return createLDProvideHidden();
			case 7: return createLDMemory();
			case 8: return createLDMemoryRegion();
			case 9: return createLDPhdrs();
			case 10: return createLDPhdr();
			case 11: return createLDOverlay();
			case 12: return createLDOverlayEntry();
			case 13: return createLDSections();
			case 14: return createLDSection();
			case 15: return createLDSectionCommand();
			case 16: return createLDSimpleInputSection();
			case 17: return createLDInputSection();
			case 18: return createLDInputSectionWildcardSpec();
			case 19: return createLDExpression();
			case 20: return createLDInclude();
			case 21: return createLDEntry();
			case 22: return createLDGroup();
			case 23: return createLDInput();
			case 24: return createLDFile();
			case 25: return createLDOutput();
			case 26: return createLDSearchDir();
			case 27: return createLDStartup();
			case 28: return createLDOutputFormat();
			case 29: return createLDTarget();
			case 30: return createLDRegionAlias();
			case 31: return createLDAssert();
			case 32: return createLDExtern();
			case 33: return createLDNoCrossRefs();
			case 34: return createLDNoCrossRefTo();
			case 35: return createLDInsert();
			case 36: return createLDOutputArch();
			case 37: return createLDKeep();
			case 38: return createLdFeature();
			case 39: return createLDFill();
			case 40: return createLSectionBytes();
			case 41: return createXExpression();
			case 42: return createLTernaryOperation();
			case 43: return createLDOrExpression();
			case 44: return createLDAndExpression();
			case 45: return createLDBitwiseOrExpression();
			case 46: return createLDBitwiseAndExpression();
			case 47: return createLDComparisionExpression();
			case 48: return createLDShiftExpression();
			case 49: return createLDAdditionExpression();
			case 50: return createLDMultiplicationExpression();
			case 51: return createLDUnaryExpression();
			// Any ID outside 0 to 51 ends here with an IllegalArgumentException that names the
			// class, so create never returns null for an unknown classifier.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed creator builds a new object on every call and returns it through its interface
	 * type; the factory attaches it to no container or resource, so the caller must add it to a
	 * model itself.
	 */
	public Model createModel() {
		ModelImpl model = new ModelImpl();
		return model;
	}

	public Script createScript() {
		ScriptImpl script = new ScriptImpl();
		return script;
	}

	public LDAssignment createLDAssignment() {
		LDAssignmentImpl ldAssignment = new LDAssignmentImpl();
		return ldAssignment;
	}

	public LDSimpleAssignment createLDSimpleAssignment() {
		LDSimpleAssignmentImpl ldSimpleAssignment = new LDSimpleAssignmentImpl();
		return ldSimpleAssignment;
	}

	public LDProvide createLDProvide() {
		LDProvideImpl ldProvide = new LDProvideImpl();
		return ldProvide;
	}

	public LDHidden createLDHidden() {
		LDHiddenImpl ldHidden = new LDHiddenImpl();
		return ldHidden;
	}

	public LDProvideHidden createLDProvideHidden() {
		LDProvideHiddenImpl ldProvideHidden = new LDProvideHiddenImpl();
		return ldProvideHidden;
	}

	public LDMemory createLDMemory() {
		LDMemoryImpl ldMemory = new LDMemoryImpl();
		return ldMemory;
	}

	public LDMemoryRegion createLDMemoryRegion() {
		LDMemoryRegionImpl ldMemoryRegion = new LDMemoryRegionImpl();
		return ldMemoryRegion;
	}

	public LDPhdrs createLDPhdrs() {
		LDPhdrsImpl ldPhdrs = new LDPhdrsImpl();
		return ldPhdrs;
	}

	public LDPhdr createLDPhdr() {
		LDPhdrImpl ldPhdr = new LDPhdrImpl();
		return ldPhdr;
	}

	public LDOverlay createLDOverlay() {
		LDOverlayImpl ldOverlay = new LDOverlayImpl();
		return ldOverlay;
	}

	public LDOverlayEntry createLDOverlayEntry() {
		LDOverlayEntryImpl ldOverlayEntry = new LDOverlayEntryImpl();
		return ldOverlayEntry;
	}

	/**
	 * createLDSections (case 13) and createLDSection (case 14) differ by one letter but return
	 * different implementation classes, so keep each case paired with its own creator when editing
	 * the switch.
	 */
	public LDSections createLDSections() {
		LDSectionsImpl ldSections = new LDSectionsImpl();
		return ldSections;
	}

	public LDSection createLDSection() {
		LDSectionImpl ldSection = new LDSectionImpl();
		return ldSection;
	}

	public LDSectionCommand createLDSectionCommand() {
		LDSectionCommandImpl ldSectionCommand = new LDSectionCommandImpl();
		return ldSectionCommand;
	}

	/**
	 * createLDSimpleInputSection, createLDInputSection and createLDInputSectionWildcardSpec back
	 * cases 16, 17 and 18 in that order; they are separate classes, and swapping any two of them
	 * would silently change the type the parser or editor gets back.
	 */
	public LDSimpleInputSection createLDSimpleInputSection() {
		LDSimpleInputSectionImpl ldSimpleInputSection = new LDSimpleInputSectionImpl();
		return ldSimpleInputSection;
	}

	public LDInputSection createLDInputSection() {
		LDInputSectionImpl ldInputSection = new LDInputSectionImpl();
		return ldInputSection;
	}

	public LDInputSectionWildcardSpec createLDInputSectionWildcardSpec() {
		LDInputSectionWildcardSpecImpl ldInputSectionWildcardSpec = new LDInputSectionWildcardSpecImpl();
		return ldInputSectionWildcardSpec;
	}

	/**
	 * createLDExpression is reached through case 19, apart from the specific expression creators
	 * that serve cases 41 to 51 further down.
	 */
	public LDExpression createLDExpression() {
		LDExpressionImpl ldExpression = new LDExpressionImpl();
		return ldExpression;
	}

	public LDInclude createLDInclude() {
		LDIncludeImpl ldInclude = new LDIncludeImpl();
		return ldInclude;
	}

	public LDEntry createLDEntry() {
		LDEntryImpl ldEntry = new LDEntryImpl();
		return ldEntry;
	}

	public LDGroup createLDGroup() {
		LDGroupImpl ldGroup = new LDGroupImpl();
		return ldGroup;
	}

	public LDInput createLDInput() {
		LDInputImpl ldInput = new LDInputImpl();
		return ldInput;
	}

	public LDFile createLDFile() {
		LDFileImpl ldFile = new LDFileImpl();
		return ldFile;
	}

	public LDOutput createLDOutput() {
		LDOutputImpl ldOutput = new LDOutputImpl();
		return ldOutput;
	}

	public LDSearchDir createLDSearchDir() {
		LDSearchDirImpl ldSearchDir = new LDSearchDirImpl();
		return ldSearchDir;
	}

	public LDStartup createLDStartup() {
		LDStartupImpl ldStartup = new LDStartupImpl();
		return ldStartup;
	}

	public LDOutputFormat createLDOutputFormat() {
		LDOutputFormatImpl ldOutputFormat = new LDOutputFormatImpl();
		return ldOutputFormat;
	}

	public LDTarget createLDTarget() {
		LDTargetImpl ldTarget = new LDTargetImpl();
		return ldTarget;
	}

	public LDRegionAlias createLDRegionAlias() {
		LDRegionAliasImpl ldRegionAlias = new LDRegionAliasImpl();
		return ldRegionAlias;
	}

	public LDAssert createLDAssert() {
		LDAssertImpl ldAssert = new LDAssertImpl();
		return ldAssert;
	}

	public LDExtern createLDExtern() {
		LDExternImpl ldExtern = new LDExternImpl();
		return ldExtern;
	}

	public LDNoCrossRefs createLDNoCrossRefs() {
		LDNoCrossRefsImpl ldNoCrossRefs = new LDNoCrossRefsImpl();
		return ldNoCrossRefs;
	}

	public LDNoCrossRefTo createLDNoCrossRefTo() {
		LDNoCrossRefToImpl ldNoCrossRefTo = new LDNoCrossRefToImpl();
		return ldNoCrossRefTo;
	}

	public LDInsert createLDInsert() {
		LDInsertImpl ldInsert = new LDInsertImpl();
		return ldInsert;
	}

	public LDOutputArch createLDOutputArch() {
		LDOutputArchImpl ldOutputArch = new LDOutputArchImpl();
		return ldOutputArch;
	}

	public LDKeep createLDKeep() {
		LDKeepImpl ldKeep = new LDKeepImpl();
		return ldKeep;
	}

	/**
	 * The name createLdFeature keeps a lowercase d, unlike its neighbours; case 38 calls it by
	 * exactly this spelling, so renaming it means changing the switch and the factory interface
	 * together.
	 */
	public LdFeature createLdFeature() {
		LdFeatureImpl ldFeature = new LdFeatureImpl();
		return ldFeature;
	}

	public LDFill createLDFill() {
		LDFillImpl ldFill = new LDFillImpl();
		return ldFill;
	}

	/**
	 * createLSectionBytes has no D in its prefix, and case 40 calls it by this exact name.
	 */
	public LSectionBytes createLSectionBytes() {
		LSectionBytesImpl lSectionBytes = new LSectionBytesImpl();
		return lSectionBytes;
	}

	public XExpression createXExpression() {
		XExpressionImpl xExpression = new XExpressionImpl();
		return xExpression;
	}

	/**
	 * From createLTernaryOperation through createLDUnaryExpression, the creators serve cases 42 to
	 * 51, one per expression class; a new expression kind needs a creator here, a case in the
	 * switch and the matching ID in the package.
	 */
	public LTernaryOperation createLTernaryOperation() {
		LTernaryOperationImpl lTernaryOperation = new LTernaryOperationImpl();
		return lTernaryOperation;
	}

	public LDOrExpression createLDOrExpression() {
		LDOrExpressionImpl ldOrExpression = new LDOrExpressionImpl();
		return ldOrExpression;
	}

	public LDAndExpression createLDAndExpression() {
		LDAndExpressionImpl ldAndExpression = new LDAndExpressionImpl();
		return ldAndExpression;
	}

	public LDBitwiseOrExpression createLDBitwiseOrExpression() {
		LDBitwiseOrExpressionImpl ldBitwiseOrExpression = new LDBitwiseOrExpressionImpl();
		return ldBitwiseOrExpression;
	}

	public LDBitwiseAndExpression createLDBitwiseAndExpression() {
		LDBitwiseAndExpressionImpl ldBitwiseAndExpression = new LDBitwiseAndExpressionImpl();
		return ldBitwiseAndExpression;
	}

	public LDComparisionExpression createLDComparisionExpression() {
		LDComparisionExpressionImpl ldComparisionExpression = new LDComparisionExpressionImpl();
		return ldComparisionExpression;
	}

	public LDShiftExpression createLDShiftExpression() {
		LDShiftExpressionImpl ldShiftExpression = new LDShiftExpressionImpl();
		return ldShiftExpression;
	}

	public LDAdditionExpression createLDAdditionExpression() {
		LDAdditionExpressionImpl ldAdditionExpression = new LDAdditionExpressionImpl();
		return ldAdditionExpression;
	}

	public LDMultiplicationExpression createLDMultiplicationExpression() {
		LDMultiplicationExpressionImpl ldMultiplicationExpression = new LDMultiplicationExpressionImpl();
		return ldMultiplicationExpression;
	}

	/**
	 * createLDUnaryExpression backs case 51, the highest ID the switch accepts; any class numbered
	 * above it falls to the default branch and throws.
	 */
	public LDUnaryExpression createLDUnaryExpression() {
		LDUnaryExpressionImpl ldUnaryExpression = new LDUnaryExpressionImpl();
		return ldUnaryExpression;
	}

	/**
	 * Returns the package held by the base factory, cast to the language's package interface; a
	 * package of another type set on this factory would make the cast throw ClassCastException.
	 */
	public GNULinkerScriptPackage getGNULinkerScriptPackage() {
		return (GNULinkerScriptPackage)getEPackage();
	}

	/**
	 * A static accessor tied to no factory instance: it returns the package interface's eINSTANCE
	 * constant instead of the package set on a particular factory, and it is marked deprecated.
	 */
	@Deprecated
	public static GNULinkerScriptPackage getPackage() {
		return GNULinkerScriptPackage.eINSTANCE;
	}

} //GNULinkerScriptFactoryImpl
