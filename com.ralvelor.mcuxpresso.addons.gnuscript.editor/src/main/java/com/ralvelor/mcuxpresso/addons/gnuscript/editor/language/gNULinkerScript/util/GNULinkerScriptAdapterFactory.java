package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.util;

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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage
 * @generated
 */
public class GNULinkerScriptAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static GNULinkerScriptPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public GNULinkerScriptAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = GNULinkerScriptPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc -->
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected GNULinkerScriptSwitch<Adapter> modelSwitch =
        new GNULinkerScriptSwitch<Adapter>() {
            @Override
            public Adapter caseModel(Model object) {
                return createModelAdapter();
            }
            @Override
            public Adapter caseScript(Script object) {
                return createScriptAdapter();
            }
            @Override
            public Adapter caseLDAssignment(LDAssignment object) {
                return createLDAssignmentAdapter();
            }
            @Override
            public Adapter caseLDSimpleAssignment(LDSimpleAssignment object) {
                return createLDSimpleAssignmentAdapter();
            }
            @Override
            public Adapter caseLDProvide(LDProvide object) {
                return createLDProvideAdapter();
            }
            @Override
            public Adapter caseLDHidden(LDHidden object) {
                return createLDHiddenAdapter();
            }
            @Override
            public Adapter caseLDProvideHidden(LDProvideHidden object) {
                return createLDProvideHiddenAdapter();
            }
            @Override
            public Adapter caseLDMemory(LDMemory object) {
                return createLDMemoryAdapter();
            }
            @Override
            public Adapter caseLDMemoryRegion(LDMemoryRegion object) {
                return createLDMemoryRegionAdapter();
            }
            @Override
            public Adapter caseLDPhdrs(LDPhdrs object) {
                return createLDPhdrsAdapter();
            }
            @Override
            public Adapter caseLDPhdr(LDPhdr object) {
                return createLDPhdrAdapter();
            }
            @Override
            public Adapter caseLDOverlay(LDOverlay object) {
                return createLDOverlayAdapter();
            }
            @Override
            public Adapter caseLDOverlayEntry(LDOverlayEntry object) {
                return createLDOverlayEntryAdapter();
            }
            @Override
            public Adapter caseLDSections(LDSections object) {
                return createLDSectionsAdapter();
            }
            @Override
            public Adapter caseLDSection(LDSection object) {
                return createLDSectionAdapter();
            }
            @Override
            public Adapter caseLDSectionCommand(LDSectionCommand object) {
                return createLDSectionCommandAdapter();
            }
            @Override
            public Adapter caseLDSimpleInputSection(LDSimpleInputSection object) {
                return createLDSimpleInputSectionAdapter();
            }
            @Override
            public Adapter caseLDInputSection(LDInputSection object) {
                return createLDInputSectionAdapter();
            }
            @Override
            public Adapter caseLDInputSectionWildcardSpec(LDInputSectionWildcardSpec object) {
                return createLDInputSectionWildcardSpecAdapter();
            }
            @Override
            public Adapter caseLDExpression(LDExpression object) {
                return createLDExpressionAdapter();
            }
            @Override
            public Adapter caseLDInclude(LDInclude object) {
                return createLDIncludeAdapter();
            }
            @Override
            public Adapter caseLDEntry(LDEntry object) {
                return createLDEntryAdapter();
            }
            @Override
            public Adapter caseLDGroup(LDGroup object) {
                return createLDGroupAdapter();
            }
            @Override
            public Adapter caseLDInput(LDInput object) {
                return createLDInputAdapter();
            }
            @Override
            public Adapter caseLDFile(LDFile object) {
                return createLDFileAdapter();
            }
            @Override
            public Adapter caseLDOutput(LDOutput object) {
                return createLDOutputAdapter();
            }
            @Override
            public Adapter caseLDSearchDir(LDSearchDir object) {
                return createLDSearchDirAdapter();
            }
            @Override
            public Adapter caseLDStartup(LDStartup object) {
                return createLDStartupAdapter();
            }
            @Override
            public Adapter caseLDOutputFormat(LDOutputFormat object) {
                return createLDOutputFormatAdapter();
            }
            @Override
            public Adapter caseLDTarget(LDTarget object) {
                return createLDTargetAdapter();
            }
            @Override
            public Adapter caseLDRegionAlias(LDRegionAlias object) {
                return createLDRegionAliasAdapter();
            }
            @Override
            public Adapter caseLDAssert(LDAssert object) {
                return createLDAssertAdapter();
            }
            @Override
            public Adapter caseLDExtern(LDExtern object) {
                return createLDExternAdapter();
            }
            @Override
            public Adapter caseLDNoCrossRefs(LDNoCrossRefs object) {
                return createLDNoCrossRefsAdapter();
            }
            @Override
            public Adapter caseLDNoCrossRefTo(LDNoCrossRefTo object) {
                return createLDNoCrossRefToAdapter();
            }
            @Override
            public Adapter caseLDInsert(LDInsert object) {
                return createLDInsertAdapter();
            }
            @Override
            public Adapter caseLDOutputArch(LDOutputArch object) {
                return createLDOutputArchAdapter();
            }
            @Override
            public Adapter caseLDKeep(LDKeep object) {
                return createLDKeepAdapter();
            }
            @Override
            public Adapter caseLdFeature(LdFeature object) {
                return createLdFeatureAdapter();
            }
            @Override
            public Adapter caseLDFill(LDFill object) {
                return createLDFillAdapter();
            }
            @Override
            public Adapter caseLSectionBytes(LSectionBytes object) {
                return createLSectionBytesAdapter();
            }
            @Override
            public Adapter caseXExpression(XExpression object) {
                return createXExpressionAdapter();
            }
            @Override
            public Adapter caseLTernaryOperation(LTernaryOperation object) {
                return createLTernaryOperationAdapter();
            }
            @Override
            public Adapter caseLDOrExpression(LDOrExpression object) {
                return createLDOrExpressionAdapter();
            }
            @Override
            public Adapter caseLDAndExpression(LDAndExpression object) {
                return createLDAndExpressionAdapter();
            }
            @Override
            public Adapter caseLDBitwiseOrExpression(LDBitwiseOrExpression object) {
                return createLDBitwiseOrExpressionAdapter();
            }
            @Override
            public Adapter caseLDBitwiseAndExpression(LDBitwiseAndExpression object) {
                return createLDBitwiseAndExpressionAdapter();
            }
            @Override
            public Adapter caseLDComparisionExpression(LDComparisionExpression object) {
                return createLDComparisionExpressionAdapter();
            }
            @Override
            public Adapter caseLDShiftExpression(LDShiftExpression object) {
                return createLDShiftExpressionAdapter();
            }
            @Override
            public Adapter caseLDAdditionExpression(LDAdditionExpression object) {
                return createLDAdditionExpressionAdapter();
            }
            @Override
            public Adapter caseLDMultiplicationExpression(LDMultiplicationExpression object) {
                return createLDMultiplicationExpressionAdapter();
            }
            @Override
            public Adapter caseLDUnaryExpression(LDUnaryExpression object) {
                return createLDUnaryExpressionAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * Creates an adapter for the <code>target</code>.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Model <em>Model</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Model
     * @generated
     */
    public Adapter createModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Script <em>Script</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Script
     * @generated
     */
    public Adapter createScriptAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssignment <em>LD Assignment</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssignment
     * @generated
     */
    public Adapter createLDAssignmentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleAssignment <em>LD Simple Assignment</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleAssignment
     * @generated
     */
    public Adapter createLDSimpleAssignmentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvide <em>LD Provide</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvide
     * @generated
     */
    public Adapter createLDProvideAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDHidden <em>LD Hidden</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDHidden
     * @generated
     */
    public Adapter createLDHiddenAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvideHidden <em>LD Provide Hidden</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvideHidden
     * @generated
     */
    public Adapter createLDProvideHiddenAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemory <em>LD Memory</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemory
     * @generated
     */
    public Adapter createLDMemoryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemoryRegion <em>LD Memory Region</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemoryRegion
     * @generated
     */
    public Adapter createLDMemoryRegionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdrs <em>LD Phdrs</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdrs
     * @generated
     */
    public Adapter createLDPhdrsAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdr <em>LD Phdr</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDPhdr
     * @generated
     */
    public Adapter createLDPhdrAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlay <em>LD Overlay</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlay
     * @generated
     */
    public Adapter createLDOverlayAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlayEntry <em>LD Overlay Entry</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOverlayEntry
     * @generated
     */
    public Adapter createLDOverlayEntryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSections <em>LD Sections</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSections
     * @generated
     */
    public Adapter createLDSectionsAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSection <em>LD Section</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSection
     * @generated
     */
    public Adapter createLDSectionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSectionCommand <em>LD Section Command</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSectionCommand
     * @generated
     */
    public Adapter createLDSectionCommandAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleInputSection <em>LD Simple Input Section</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleInputSection
     * @generated
     */
    public Adapter createLDSimpleInputSectionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSection <em>LD Input Section</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSection
     * @generated
     */
    public Adapter createLDInputSectionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSectionWildcardSpec <em>LD Input Section Wildcard Spec</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSectionWildcardSpec
     * @generated
     */
    public Adapter createLDInputSectionWildcardSpecAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExpression <em>LD Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExpression
     * @generated
     */
    public Adapter createLDExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude <em>LD Include</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude
     * @generated
     */
    public Adapter createLDIncludeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDEntry <em>LD Entry</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDEntry
     * @generated
     */
    public Adapter createLDEntryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDGroup <em>LD Group</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDGroup
     * @generated
     */
    public Adapter createLDGroupAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInput <em>LD Input</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInput
     * @generated
     */
    public Adapter createLDInputAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFile <em>LD File</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFile
     * @generated
     */
    public Adapter createLDFileAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutput <em>LD Output</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutput
     * @generated
     */
    public Adapter createLDOutputAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSearchDir <em>LD Search Dir</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSearchDir
     * @generated
     */
    public Adapter createLDSearchDirAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDStartup <em>LD Startup</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDStartup
     * @generated
     */
    public Adapter createLDStartupAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutputFormat <em>LD Output Format</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutputFormat
     * @generated
     */
    public Adapter createLDOutputFormatAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDTarget <em>LD Target</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDTarget
     * @generated
     */
    public Adapter createLDTargetAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDRegionAlias <em>LD Region Alias</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDRegionAlias
     * @generated
     */
    public Adapter createLDRegionAliasAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssert <em>LD Assert</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssert
     * @generated
     */
    public Adapter createLDAssertAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExtern <em>LD Extern</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExtern
     * @generated
     */
    public Adapter createLDExternAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDNoCrossRefs <em>LD No Cross Refs</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDNoCrossRefs
     * @generated
     */
    public Adapter createLDNoCrossRefsAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDNoCrossRefTo <em>LD No Cross Ref To</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDNoCrossRefTo
     * @generated
     */
    public Adapter createLDNoCrossRefToAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInsert <em>LD Insert</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInsert
     * @generated
     */
    public Adapter createLDInsertAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutputArch <em>LD Output Arch</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOutputArch
     * @generated
     */
    public Adapter createLDOutputArchAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDKeep <em>LD Keep</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDKeep
     * @generated
     */
    public Adapter createLDKeepAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LdFeature <em>Ld Feature</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LdFeature
     * @generated
     */
    public Adapter createLdFeatureAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFill <em>LD Fill</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDFill
     * @generated
     */
    public Adapter createLDFillAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LSectionBytes <em>Section Bytes</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LSectionBytes
     * @generated
     */
    public Adapter createLSectionBytesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.XExpression <em>XExpression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.XExpression
     * @generated
     */
    public Adapter createXExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LTernaryOperation <em>Ternary Operation</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LTernaryOperation
     * @generated
     */
    public Adapter createLTernaryOperationAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOrExpression <em>LD Or Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDOrExpression
     * @generated
     */
    public Adapter createLDOrExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAndExpression <em>LD And Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAndExpression
     * @generated
     */
    public Adapter createLDAndExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDBitwiseOrExpression <em>LD Bitwise Or Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDBitwiseOrExpression
     * @generated
     */
    public Adapter createLDBitwiseOrExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDBitwiseAndExpression <em>LD Bitwise And Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDBitwiseAndExpression
     * @generated
     */
    public Adapter createLDBitwiseAndExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDComparisionExpression <em>LD Comparision Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDComparisionExpression
     * @generated
     */
    public Adapter createLDComparisionExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDShiftExpression <em>LD Shift Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDShiftExpression
     * @generated
     */
    public Adapter createLDShiftExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAdditionExpression <em>LD Addition Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAdditionExpression
     * @generated
     */
    public Adapter createLDAdditionExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMultiplicationExpression <em>LD Multiplication Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMultiplicationExpression
     * @generated
     */
    public Adapter createLDMultiplicationExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDUnaryExpression <em>LD Unary Expression</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDUnaryExpression
     * @generated
     */
    public Adapter createLDUnaryExpressionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

} //GNULinkerScriptAdapterFactory
