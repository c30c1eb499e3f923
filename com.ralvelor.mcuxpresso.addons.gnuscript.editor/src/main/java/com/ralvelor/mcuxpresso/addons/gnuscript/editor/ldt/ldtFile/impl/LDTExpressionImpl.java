/*
 * Holds one expression node of the ldtFile model as an EMF object: single and list containment
 * references to child expressions (exp, arg, more_args, value4 to value7), three string
 * attributes, a string list and one int. Each single containment setter detaches the old child and
 * attaches the new one through eInverseRemove and eInverseAdd, collects every resulting
 * notification into one chain and dispatches it once at the end. The reflective eGet, eSet, eUnset
 * and eIsSet dispatch on feature IDs 0 to 11 and hand any other ID to XExpressionImpl. Both lists
 * are built lazily on first access.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.XExpression;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LDT Expression</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getExp <em>Exp</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getArg <em>Arg</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getMore_args <em>More args</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValues <em>Values</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValue1 <em>Value1</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValue2 <em>Value2</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValue3 <em>Value3</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValue4 <em>Value4</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValue5 <em>Value5</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValue6 <em>Value6</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTExpressionImpl#getValue7 <em>Value7</em>}</li>
 * </ul>
 */
public class LDTExpressionImpl extends XExpressionImpl implements LDTExpression {
	/**
	 * The cached value of the '{@link #getExp() <em>Exp</em>}' containment reference.
	 * @see #getExp()
	 */
	protected XExpression exp;

	/**
	 * The cached value of the '{@link #getArg() <em>Arg</em>}' containment reference.
	 * @see #getArg()
	 */
	protected XExpression arg;

	/**
	 * The cached value of the '{@link #getMore_args() <em>More args</em>}' containment reference list.
	 * @see #getMore_args()
	 */
	protected EList<XExpression> more_args;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValues() <em>Values</em>}' attribute list.
	 * @see #getValues()
	 */
	protected EList<String> values;

	/**
	 * The default value of the '{@link #getValue1() <em>Value1</em>}' attribute.
	 * @see #getValue1()
	 */
	protected static final String VALUE1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue1() <em>Value1</em>}' attribute.
	 * @see #getValue1()
	 */
	protected String value1 = VALUE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue2() <em>Value2</em>}' attribute.
	 * @see #getValue2()
	 */
	protected static final String VALUE2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue2() <em>Value2</em>}' attribute.
	 * @see #getValue2()
	 */
	protected String value2 = VALUE2_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue3() <em>Value3</em>}' attribute.
	 * @see #getValue3()
	 */
	protected static final int VALUE3_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getValue3() <em>Value3</em>}' attribute.
	 * @see #getValue3()
	 */
	protected int value3 = VALUE3_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValue4() <em>Value4</em>}' containment reference.
	 * @see #getValue4()
	 */
	protected LDTExpression value4;

	/**
	 * The cached value of the '{@link #getValue5() <em>Value5</em>}' containment reference.
	 * @see #getValue5()
	 */
	protected LDTExpression value5;

	/**
	 * The cached value of the '{@link #getValue6() <em>Value6</em>}' containment reference.
	 * @see #getValue6()
	 */
	protected LDTExpression value6;

	/**
	 * The cached value of the '{@link #getValue7() <em>Value7</em>}' containment reference.
	 * @see #getValue7()
	 */
	protected LDTExpression value7;

	/**
	 * All fields start at their defaults: null references and strings, value3 at 0, and both lists
	 * not yet created.
	 */
	protected LDTExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this class from LdtFilePackage as the object's metaclass for reflective access
		// and serialization.
		return LdtFilePackage.Literals.LDT_EXPRESSION;
	}

	@Override
	public XExpression getExp() {
		return exp;
	}

	/**
	 * Only stores the new child and records a SET notification for feature 0; it leaves the
	 * children's container pointers alone. setExp calls it after doing the inverse bookkeeping,
	 * and eInverseRemove calls it with null when the child is moved elsewhere. The notification
	 * starts the chain when msgs is null and is appended otherwise, so the caller must dispatch
	 * the returned chain.
	 */
	public NotificationChain basicSetExp(XExpression newExp, NotificationChain msgs) {
		XExpression oldExp = exp;
		exp = newExp;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldExp, newExp);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setExp(XExpression newExp) {
		// Compares by identity. Setting the same object again changes no containment and only
		// sends a touch notification whose old and new values are equal.
		if (newExp != exp) {
			NotificationChain msgs = null;
			// The old child is detached first so that its container pointer no longer names this
			// object. Under the EMF convention, EOPPOSITE_FEATURE_BASE minus the feature ID tells
			// the child which feature of this container held it.
			if (exp != null)
				msgs = ((InternalEObject)exp).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			// Attaching the new child makes this object its container. If the child was held by
			// another container, EMF removes it there first and adds those notifications to the
			// same chain.
			if (newExp != null)
				msgs = ((InternalEObject)newExp).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetExp(newExp, msgs);
			// Dispatching once, after the field is updated, means listeners see the detach, the
			// attach and the SET together instead of a half-finished state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newExp, newExp));
	}

	@Override
	public XExpression getArg() {
		return arg;
	}

	/**
	 * Same scheme as basicSetExp, but for arg, feature 1.
	 */
	public NotificationChain basicSetArg(XExpression newArg, NotificationChain msgs) {
		XExpression oldArg = arg;
		arg = newArg;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldArg, newArg);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setArg(XExpression newArg) {
		// Same detach, attach and single dispatch as setExp, using feature 1.
		if (newArg != arg) {
			NotificationChain msgs = null;
			if (arg != null)
				msgs = ((InternalEObject)arg).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newArg != null)
				msgs = ((InternalEObject)newArg).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetArg(newArg, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newArg, newArg));
	}

	@Override
	public EList<XExpression> getMore_args() {
		// Created on first access so that a node without extra arguments never allocates a list.
		// eIsSet reads the field directly, so asking whether the list is set does not create it.
		if (more_args == null) {
			// As a containment list bound to feature 2, it sets the container of each added
			// element and clears it on removal; an element already held elsewhere is moved rather
			// than shared.
			more_args = new EObjectContainmentEList<XExpression>(XExpression.class, this, 2);
		}
		return more_args;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		// A plain attribute: there is no equality check, so a SET notification is sent even when
		// the value does not change.
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldValue, value));
	}

	@Override
	public EList<String> getValues() {
		if (values == null) {
			// A list of plain string values that reports changes as feature 4. Unlike more_args,
			// it involves no containment.
			values = new EDataTypeEList<String>(String.class, this, 4);
		}
		return values;
	}

	@Override
	public String getValue1() {
		return value1;
	}

	@Override
	public void setValue1(String newValue1) {
		String oldValue1 = value1;
		value1 = newValue1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldValue1, value1));
	}

	@Override
	public String getValue2() {
		return value2;
	}

	@Override
	public void setValue2(String newValue2) {
		String oldValue2 = value2;
		value2 = newValue2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldValue2, value2));
	}

	@Override
	public int getValue3() {
		return value3;
	}

	@Override
	public void setValue3(int newValue3) {
		// The int old and new values go into the notification as primitives, so listeners see 0
		// rather than null for the default.
		int oldValue3 = value3;
		value3 = newValue3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldValue3, value3));
	}

	@Override
	public LDTExpression getValue4() {
		return value4;
	}

	/**
	 * Same scheme as basicSetExp, for the LDTExpression child value4, feature 8.
	 */
	public NotificationChain basicSetValue4(LDTExpression newValue4, NotificationChain msgs) {
		LDTExpression oldValue4 = value4;
		value4 = newValue4;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldValue4, newValue4);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValue4(LDTExpression newValue4) {
		// Same detach, attach and single dispatch as setExp, using feature 8.
		if (newValue4 != value4) {
			NotificationChain msgs = null;
			if (value4 != null)
				msgs = ((InternalEObject)value4).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newValue4 != null)
				msgs = ((InternalEObject)newValue4).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetValue4(newValue4, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newValue4, newValue4));
	}

	@Override
	public LDTExpression getValue5() {
		return value5;
	}

	/**
	 * Same scheme as basicSetExp, for value5, feature 9.
	 */
	public NotificationChain basicSetValue5(LDTExpression newValue5, NotificationChain msgs) {
		LDTExpression oldValue5 = value5;
		value5 = newValue5;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldValue5, newValue5);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValue5(LDTExpression newValue5) {
		// Same as setExp, using feature 9.
		if (newValue5 != value5) {
			NotificationChain msgs = null;
			if (value5 != null)
				msgs = ((InternalEObject)value5).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newValue5 != null)
				msgs = ((InternalEObject)newValue5).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetValue5(newValue5, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newValue5, newValue5));
	}

	@Override
	public LDTExpression getValue6() {
		return value6;
	}

	/**
	 * Same scheme as basicSetExp, for value6, feature 10.
	 */
	public NotificationChain basicSetValue6(LDTExpression newValue6, NotificationChain msgs) {
		LDTExpression oldValue6 = value6;
		value6 = newValue6;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldValue6, newValue6);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValue6(LDTExpression newValue6) {
		// Same as setExp, using feature 10.
		if (newValue6 != value6) {
			NotificationChain msgs = null;
			if (value6 != null)
				msgs = ((InternalEObject)value6).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newValue6 != null)
				msgs = ((InternalEObject)newValue6).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetValue6(newValue6, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newValue6, newValue6));
	}

	@Override
	public LDTExpression getValue7() {
		return value7;
	}

	/**
	 * Same scheme as basicSetExp, for value7, feature 11.
	 */
	public NotificationChain basicSetValue7(LDTExpression newValue7, NotificationChain msgs) {
		LDTExpression oldValue7 = value7;
		value7 = newValue7;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldValue7, newValue7);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValue7(LDTExpression newValue7) {
		// Same as setExp, using feature 11.
		if (newValue7 != value7) {
			NotificationChain msgs = null;
			if (value7 != null)
				msgs = ((InternalEObject)value7).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newValue7 != null)
				msgs = ((InternalEObject)newValue7).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetValue7(newValue7, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newValue7, newValue7));
	}

	// Feature IDs: 0 = exp, 1 = arg, 2 = more_args, 3 = value, 4 = values, 5 = value1,
	// 6 = value2, 7 = value3, 8 = value4, 9 = value5, 10 = value6, 11 = value7
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// A child calls this when it leaves this container, for example because another container
		// takes it. The basicSet methods clear the field without calling back into the child,
		// which would otherwise trigger the same removal again. Only containment features appear
		// here; attribute IDs 3 to 7 never take part in inverse bookkeeping and fall through to
		// the superclass.
		switch (featureID) {
			case 0:
				return basicSetExp(null, msgs);
			case 1:
				return basicSetArg(null, msgs);
			case 2:
				// basicRemove takes the element out of the list without the inverse call the
				// public remove would make, because the child is already detaching itself.
				return ((InternalEList<?>)getMore_args()).basicRemove(otherEnd, msgs);
			case 8:
				return basicSetValue4(null, msgs);
			case 9:
				return basicSetValue5(null, msgs);
			case 10:
				return basicSetValue6(null, msgs);
			case 11:
				return basicSetValue7(null, msgs);
		}
		// IDs outside this class's own features go to XExpressionImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType are not used for this class's own features. The lists are returned
		// live, so calling getMore_args or getValues here creates an empty list if none exists
		// yet.
		switch (featureID) {
			case 0:
				return getExp();
			case 1:
				return getArg();
			case 2:
				return getMore_args();
			case 3:
				return getValue();
			case 4:
				return getValues();
			case 5:
				return getValue1();
			case 6:
				return getValue2();
			case 7:
				return getValue3();
			case 8:
				return getValue4();
			case 9:
				return getValue5();
			case 10:
				return getValue6();
			case 11:
				return getValue7();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// For the two list features, the contents are replaced: clear and then addAll. Clearing
		// more_args detaches the existing children before the new ones are attached. newValue must
		// be a Collection of the element type, or the cast throws ClassCastException.
		switch (featureID) {
			case 0:
				setExp((XExpression)newValue);
				return;
			case 1:
				setArg((XExpression)newValue);
				return;
			case 2:
				getMore_args().clear();
				getMore_args().addAll((Collection<? extends XExpression>)newValue);
				return;
			case 3:
				setValue((String)newValue);
				return;
			case 4:
				getValues().clear();
				getValues().addAll((Collection<? extends String>)newValue);
				return;
			case 5:
				setValue1((String)newValue);
				return;
			case 6:
				setValue2((String)newValue);
				return;
			case 7:
				// The Integer is unboxed, so a null newValue throws NullPointerException.
				setValue3((Integer)newValue);
				return;
			case 8:
				setValue4((LDTExpression)newValue);
				return;
			case 9:
				setValue5((LDTExpression)newValue);
				return;
			case 10:
				setValue6((LDTExpression)newValue);
				return;
			case 11:
				setValue7((LDTExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// References go back to null through the public setters, so the old child is detached and
		// listeners are told. The lists are emptied but kept, so eIsSet reports them as unset
		// afterwards.
		switch (featureID) {
			case 0:
				setExp((XExpression)null);
				return;
			case 1:
				setArg((XExpression)null);
				return;
			case 2:
				getMore_args().clear();
				return;
			case 3:
				setValue(VALUE_EDEFAULT);
				return;
			case 4:
				getValues().clear();
				return;
			case 5:
				setValue1(VALUE1_EDEFAULT);
				return;
			case 6:
				setValue2(VALUE2_EDEFAULT);
				return;
			case 7:
				setValue3(VALUE3_EDEFAULT);
				return;
			case 8:
				setValue4((LDTExpression)null);
				return;
			case 9:
				setValue5((LDTExpression)null);
				return;
			case 10:
				setValue6((LDTExpression)null);
				return;
			case 11:
				setValue7((LDTExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A list counts as set only when it exists and is not empty, so a list that was created
		// and then cleared reads as unset.
		switch (featureID) {
			case 0:
				return exp != null;
			case 1:
				return arg != null;
			case 2:
				return more_args != null && !more_args.isEmpty();
			case 3:
				// The default is null, so this reduces to value != null. The same holds for value1
				// and value2 below.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 4:
				return values != null && !values.isEmpty();
			case 5:
				return VALUE1_EDEFAULT == null ? value1 != null : !VALUE1_EDEFAULT.equals(value1);
			case 6:
				return VALUE2_EDEFAULT == null ? value2 != null : !VALUE2_EDEFAULT.equals(value2);
			case 7:
				// Because value3 is compared with 0, explicitly setting it to 0 makes it read as
				// unset.
				return value3 != VALUE3_EDEFAULT;
			case 8:
				return value4 != null;
			case 9:
				return value5 != null;
			case 10:
				return value6 != null;
			case 11:
				return value7 != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that is not yet resolved shows only the superclass form, without attribute
		// values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// Only the attributes are listed. Child expressions are left out, so the text describes
		// this node alone.
		result.append(" (value: ");
		result.append(value);
		result.append(", values: ");
		// Appends the list's own string form, or null if getValues has never been called.
		result.append(values);
		result.append(", value1: ");
		result.append(value1);
		result.append(", value2: ");
		result.append(value2);
		result.append(", value3: ");
		result.append(value3);
		result.append(')');
		return result.toString();
	}

} //LDTExpressionImpl
