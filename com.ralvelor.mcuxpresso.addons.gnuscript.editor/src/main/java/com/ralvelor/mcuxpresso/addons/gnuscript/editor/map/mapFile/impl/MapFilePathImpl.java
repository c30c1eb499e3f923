package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePath;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Map File Path</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapFilePathImpl#getName <em>Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MapFilePathImpl extends MinimalEObjectImpl.Container implements MapFilePath {
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected EList<String> name;

	protected MapFilePathImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MapFilePackage.Literals.MAP_FILE_PATH;
	}

	public EList<String> getName() {
		if (name == null) {
			name = new EDataTypeEList<String>(String.class, this, 0);
		}
		return name;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getName().clear();
				getName().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getName().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return name != null && !name.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //MapFilePathImpl
