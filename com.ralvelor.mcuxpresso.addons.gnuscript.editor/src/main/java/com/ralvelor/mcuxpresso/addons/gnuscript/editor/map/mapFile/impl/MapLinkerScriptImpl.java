package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScript;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionKeywords;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Map Linker Script</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptImpl#getSections <em>Sections</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptImpl#getKeywords <em>Keywords</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptImpl#getEntries <em>Entries</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MapLinkerScriptImpl extends MinimalEObjectImpl.Container implements MapLinkerScript {
	/**
	 * The cached value of the '{@link #getSections() <em>Sections</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSections()
	 * @generated
	 * @ordered
	 */
	protected EList<MapSectionEntry> sections;

	/**
	 * The cached value of the '{@link #getKeywords() <em>Keywords</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeywords()
	 * @generated
	 * @ordered
	 */
	protected EList<MapSectionKeywords> keywords;

	/**
	 * The cached value of the '{@link #getEntries() <em>Entries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntries()
	 * @generated
	 * @ordered
	 */
	protected EList<EObject> entries;

	protected MapLinkerScriptImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MapFilePackage.Literals.MAP_LINKER_SCRIPT;
	}

	public EList<MapSectionEntry> getSections() {
		if (sections == null) {
			sections = new EObjectContainmentEList<MapSectionEntry>(MapSectionEntry.class, this, 0);
		}
		return sections;
	}

	public EList<MapSectionKeywords> getKeywords() {
		if (keywords == null) {
			keywords = new EObjectContainmentEList<MapSectionKeywords>(MapSectionKeywords.class, this, 1);
		}
		return keywords;
	}

	public EList<EObject> getEntries() {
		if (entries == null) {
			entries = new EObjectContainmentEList<EObject>(EObject.class, this, 2);
		}
		return entries;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getSections()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>)getKeywords()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getEntries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getSections();
			case 1:
				return getKeywords();
			case 2:
				return getEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getSections().clear();
				getSections().addAll((Collection<? extends MapSectionEntry>)newValue);
				return;
			case 1:
				getKeywords().clear();
				getKeywords().addAll((Collection<? extends MapSectionKeywords>)newValue);
				return;
			case 2:
				getEntries().clear();
				getEntries().addAll((Collection<? extends EObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getSections().clear();
				return;
			case 1:
				getKeywords().clear();
				return;
			case 2:
				getEntries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return sections != null && !sections.isEmpty();
			case 1:
				return keywords != null && !keywords.isEmpty();
			case 2:
				return entries != null && !entries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //MapLinkerScriptImpl
