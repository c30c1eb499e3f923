package com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.GNULinkerScriptPackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssert;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInputSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDKeep;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSectionCommand;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleInputSection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LD Section Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link LDSectionCommandImpl#getObj_symbol <em>Obj symbol</em>}</li>
 *   <li>{@link LDSectionCommandImpl#getSymbol_assignment <em>Symbol assignment</em>}</li>
 *   <li>{@link LDSectionCommandImpl#getKeep <em>Keep</em>}</li>
 *   <li>{@link LDSectionCommandImpl#getAssert <em>Assert</em>}</li>
 *   <li>{@link LDSectionCommandImpl#getInput_section <em>Input section</em>}</li>
 *   <li>{@link LDSectionCommandImpl#getSimple_input_section <em>Simple input section</em>}</li>
 *   <li>{@link LDSectionCommandImpl#getOutput_data <em>Output data</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LDSectionCommandImpl extends MinimalEObjectImpl.Container implements LDSectionCommand {
	/**
	 * The default value of the '{@link #getObj_symbol() <em>Obj symbol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObj_symbol()
	 * @generated
	 * @ordered
	 */
	protected static final String OBJ_SYMBOL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getObj_symbol() <em>Obj symbol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObj_symbol()
	 * @generated
	 * @ordered
	 */
	protected String obj_symbol = OBJ_SYMBOL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSymbol_assignment() <em>Symbol assignment</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSymbol_assignment()
	 * @generated
	 * @ordered
	 */
	protected LDAssignment symbol_assignment;

	/**
	 * The cached value of the '{@link #getKeep() <em>Keep</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeep()
	 * @generated
	 * @ordered
	 */
	protected LDKeep keep;

	/**
	 * The cached value of the '{@link #getAssert() <em>Assert</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssert()
	 * @generated
	 * @ordered
	 */
	protected LDAssert assert_;

	/**
	 * The cached value of the '{@link #getInput_section() <em>Input section</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInput_section()
	 * @generated
	 * @ordered
	 */
	protected LDInputSection input_section;

	/**
	 * The cached value of the '{@link #getSimple_input_section() <em>Simple input section</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSimple_input_section()
	 * @generated
	 * @ordered
	 */
	protected LDSimpleInputSection simple_input_section;

	/**
	 * The cached value of the '{@link #getOutput_data() <em>Output data</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutput_data()
	 * @generated
	 * @ordered
	 */
	protected EObject output_data;

	protected LDSectionCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GNULinkerScriptPackage.Literals.LD_SECTION_COMMAND;
	}

	@Override
	public String getObj_symbol() {
		return obj_symbol;
	}

	@Override
	public void setObj_symbol(String newObj_symbol) {
		String oldObj_symbol = obj_symbol;
		obj_symbol = newObj_symbol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__OBJ_SYMBOL, oldObj_symbol, obj_symbol));
	}

	@Override
	public LDAssignment getSymbol_assignment() {
		return symbol_assignment;
	}

	public NotificationChain basicSetSymbol_assignment(LDAssignment newSymbol_assignment, NotificationChain msgs) {
		LDAssignment oldSymbol_assignment = symbol_assignment;
		symbol_assignment = newSymbol_assignment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT, oldSymbol_assignment, newSymbol_assignment);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSymbol_assignment(LDAssignment newSymbol_assignment) {
		if (newSymbol_assignment != symbol_assignment) {
			NotificationChain msgs = null;
			if (symbol_assignment != null)
				msgs = ((InternalEObject)symbol_assignment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT, null, msgs);
			if (newSymbol_assignment != null)
				msgs = ((InternalEObject)newSymbol_assignment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT, null, msgs);
			msgs = basicSetSymbol_assignment(newSymbol_assignment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT, newSymbol_assignment, newSymbol_assignment));
	}

	@Override
	public LDKeep getKeep() {
		return keep;
	}

	public NotificationChain basicSetKeep(LDKeep newKeep, NotificationChain msgs) {
		LDKeep oldKeep = keep;
		keep = newKeep;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP, oldKeep, newKeep);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setKeep(LDKeep newKeep) {
		if (newKeep != keep) {
			NotificationChain msgs = null;
			if (keep != null)
				msgs = ((InternalEObject)keep).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP, null, msgs);
			if (newKeep != null)
				msgs = ((InternalEObject)newKeep).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP, null, msgs);
			msgs = basicSetKeep(newKeep, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP, newKeep, newKeep));
	}

	@Override
	public LDAssert getAssert() {
		return assert_;
	}

	public NotificationChain basicSetAssert(LDAssert newAssert, NotificationChain msgs) {
		LDAssert oldAssert = assert_;
		assert_ = newAssert;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT, oldAssert, newAssert);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setAssert(LDAssert newAssert) {
		if (newAssert != assert_) {
			NotificationChain msgs = null;
			if (assert_ != null)
				msgs = ((InternalEObject)assert_).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT, null, msgs);
			if (newAssert != null)
				msgs = ((InternalEObject)newAssert).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT, null, msgs);
			msgs = basicSetAssert(newAssert, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT, newAssert, newAssert));
	}

	@Override
	public LDInputSection getInput_section() {
		return input_section;
	}

	public NotificationChain basicSetInput_section(LDInputSection newInput_section, NotificationChain msgs) {
		LDInputSection oldInput_section = input_section;
		input_section = newInput_section;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION, oldInput_section, newInput_section);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setInput_section(LDInputSection newInput_section) {
		if (newInput_section != input_section) {
			NotificationChain msgs = null;
			if (input_section != null)
				msgs = ((InternalEObject)input_section).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION, null, msgs);
			if (newInput_section != null)
				msgs = ((InternalEObject)newInput_section).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION, null, msgs);
			msgs = basicSetInput_section(newInput_section, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION, newInput_section, newInput_section));
	}

	@Override
	public LDSimpleInputSection getSimple_input_section() {
		return simple_input_section;
	}

	public NotificationChain basicSetSimple_input_section(LDSimpleInputSection newSimple_input_section, NotificationChain msgs) {
		LDSimpleInputSection oldSimple_input_section = simple_input_section;
		simple_input_section = newSimple_input_section;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION, oldSimple_input_section, newSimple_input_section);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSimple_input_section(LDSimpleInputSection newSimple_input_section) {
		if (newSimple_input_section != simple_input_section) {
			NotificationChain msgs = null;
			if (simple_input_section != null)
				msgs = ((InternalEObject)simple_input_section).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION, null, msgs);
			if (newSimple_input_section != null)
				msgs = ((InternalEObject)newSimple_input_section).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION, null, msgs);
			msgs = basicSetSimple_input_section(newSimple_input_section, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION, newSimple_input_section, newSimple_input_section));
	}

	@Override
	public EObject getOutput_data() {
		return output_data;
	}

	public NotificationChain basicSetOutput_data(EObject newOutput_data, NotificationChain msgs) {
		EObject oldOutput_data = output_data;
		output_data = newOutput_data;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA, oldOutput_data, newOutput_data);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setOutput_data(EObject newOutput_data) {
		if (newOutput_data != output_data) {
			NotificationChain msgs = null;
			if (output_data != null)
				msgs = ((InternalEObject)output_data).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA, null, msgs);
			if (newOutput_data != null)
				msgs = ((InternalEObject)newOutput_data).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA, null, msgs);
			msgs = basicSetOutput_data(newOutput_data, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA, newOutput_data, newOutput_data));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT:
				return basicSetSymbol_assignment(null, msgs);
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP:
				return basicSetKeep(null, msgs);
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT:
				return basicSetAssert(null, msgs);
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION:
				return basicSetInput_section(null, msgs);
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION:
				return basicSetSimple_input_section(null, msgs);
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA:
				return basicSetOutput_data(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OBJ_SYMBOL:
				return getObj_symbol();
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT:
				return getSymbol_assignment();
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP:
				return getKeep();
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT:
				return getAssert();
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION:
				return getInput_section();
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION:
				return getSimple_input_section();
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA:
				return getOutput_data();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OBJ_SYMBOL:
				setObj_symbol((String)newValue);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT:
				setSymbol_assignment((LDAssignment)newValue);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP:
				setKeep((LDKeep)newValue);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT:
				setAssert((LDAssert)newValue);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION:
				setInput_section((LDInputSection)newValue);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION:
				setSimple_input_section((LDSimpleInputSection)newValue);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA:
				setOutput_data((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OBJ_SYMBOL:
				setObj_symbol(OBJ_SYMBOL_EDEFAULT);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT:
				setSymbol_assignment((LDAssignment)null);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP:
				setKeep((LDKeep)null);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT:
				setAssert((LDAssert)null);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION:
				setInput_section((LDInputSection)null);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION:
				setSimple_input_section((LDSimpleInputSection)null);
				return;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA:
				setOutput_data((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OBJ_SYMBOL:
				return OBJ_SYMBOL_EDEFAULT == null ? obj_symbol != null : !OBJ_SYMBOL_EDEFAULT.equals(obj_symbol);
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SYMBOL_ASSIGNMENT:
				return symbol_assignment != null;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__KEEP:
				return keep != null;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__ASSERT:
				return assert_ != null;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__INPUT_SECTION:
				return input_section != null;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__SIMPLE_INPUT_SECTION:
				return simple_input_section != null;
			case GNULinkerScriptPackage.LD_SECTION_COMMAND__OUTPUT_DATA:
				return output_data != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (obj_symbol: ");
		result.append(obj_symbol);
		result.append(')');
		return result.toString();
	}

} //LDSectionCommandImpl
