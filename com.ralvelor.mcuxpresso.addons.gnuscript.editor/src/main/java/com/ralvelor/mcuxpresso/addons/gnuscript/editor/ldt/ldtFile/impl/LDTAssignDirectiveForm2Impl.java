package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAssignDirectiveForm2;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LdtFilePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LDT Assign Directive Form2</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTAssignDirectiveForm2Impl#getVar <em>Var</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.impl.LDTAssignDirectiveForm2Impl#getNamespace <em>Namespace</em>}</li>
 * </ul>
 */
public class LDTAssignDirectiveForm2Impl extends LDTDirectiveImpl implements LDTAssignDirectiveForm2 {
	/**
	 * The default value of the '{@link #getVar() <em>Var</em>}' attribute.
	 * @see #getVar()
	 */
	protected static final String VAR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVar() <em>Var</em>}' attribute.
	 * @see #getVar()
	 */
	protected String var = VAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getNamespace() <em>Namespace</em>}' attribute.
	 * @see #getNamespace()
	 */
	protected static final String NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNamespace() <em>Namespace</em>}' attribute.
	 * @see #getNamespace()
	 */
	protected String namespace = NAMESPACE_EDEFAULT;

	protected LDTAssignDirectiveForm2Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LdtFilePackage.Literals.LDT_ASSIGN_DIRECTIVE_FORM2;
	}

	@Override
	public String getVar() {
		return var;
	}

	/**
	 * Assigns without comparing old and new, so setting an equal value still notifies listeners.
	 * The notification object is only built when an adapter is listening.
	 */
	@Override
	public void setVar(String newVar) {
		String oldVar = var;
		var = newVar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVar, var));
	}

	@Override
	public String getNamespace() {
		return namespace;
	}

	@Override
	public void setNamespace(String newNamespace) {
		String oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNamespace, namespace));
	}

	// Feature IDs: 1 = var, 2 = namespace
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 1 and 2 must stay equal to the IDs used in the setVar and setNamespace
		// notifications. Any other ID is answered by LDTDirectiveImpl.
		switch (featureID) {
			case 1:
				return getVar();
			case 2:
				return getNamespace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setVar((String)newValue);
				return;
			case 2:
				setNamespace((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through the setters, so listeners receive a SET notification with null as the
	 * new value.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setVar(VAR_EDEFAULT);
				return;
			case 2:
				setNamespace(NAMESPACE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// With a null default this reduces to var != null, so an empty string still counts
				// as set.
				return VAR_EDEFAULT == null ? var != null : !VAR_EDEFAULT.equals(var);
			case 2:
				return NAMESPACE_EDEFAULT == null ? namespace != null : !NAMESPACE_EDEFAULT.equals(namespace);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form. Otherwise, var "x" with namespace never set
		// appends " (var: x, namespace: null)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (var: ");
		result.append(var);
		result.append(", namespace: ");
		result.append(namespace);
		result.append(')');
		return result.toString();
	}

} //LDTAssignDirectiveForm2Impl
