package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadGroupEntry;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Map Linker Script Load Group Entry</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptLoadGroupEntryImpl#getStart_title <em>Start title</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptLoadGroupEntryImpl#getEntries <em>Entries</em>}</li>
 *   <li>{@link com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl.MapLinkerScriptLoadGroupEntryImpl#getEnd_title <em>End title</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MapLinkerScriptLoadGroupEntryImpl
		extends MinimalEObjectImpl.Container implements MapLinkerScriptLoadGroupEntry {
	/**
	 * The default value of the '{@link #getStart_title() <em>Start title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStart_title()
	 * @generated
	 * @ordered
	 */
	protected static final String START_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStart_title() <em>Start title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStart_title()
	 * @generated
	 * @ordered
	 */
	protected String start_title = START_TITLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEntries() <em>Entries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntries()
	 * @generated
	 * @ordered
	 */
	protected EList<MapLinkerScriptLoadEntry> entries;

	/**
	 * The default value of the '{@link #getEnd_title() <em>End title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnd_title()
	 * @generated
	 * @ordered
	 */
	protected static final String END_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEnd_title() <em>End title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnd_title()
	 * @generated
	 * @ordered
	 */
	protected String end_title = END_TITLE_EDEFAULT;

	protected MapLinkerScriptLoadGroupEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MapFilePackage.Literals.MAP_LINKER_SCRIPT_LOAD_GROUP_ENTRY;
	}

	public String getStart_title() {
		return start_title;
	}

	public void setStart_title(String newStart_title) {
		String oldStart_title = start_title;
		start_title = newStart_title;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldStart_title, start_title));
	}

	public EList<MapLinkerScriptLoadEntry> getEntries() {
		if (entries == null) {
			entries = new EObjectContainmentEList<MapLinkerScriptLoadEntry>(MapLinkerScriptLoadEntry.class, this, 1);
		}
		return entries;
	}

	public String getEnd_title() {
		return end_title;
	}

	public void setEnd_title(String newEnd_title) {
		String oldEnd_title = end_title;
		end_title = newEnd_title;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldEnd_title, end_title));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getEntries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getStart_title();
			case 1:
				return getEntries();
			case 2:
				return getEnd_title();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setStart_title((String)newValue);
				return;
			case 1:
				getEntries().clear();
				getEntries().addAll((Collection<? extends MapLinkerScriptLoadEntry>)newValue);
				return;
			case 2:
				setEnd_title((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setStart_title(START_TITLE_EDEFAULT);
				return;
			case 1:
				getEntries().clear();
				return;
			case 2:
				setEnd_title(END_TITLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return START_TITLE_EDEFAULT == null ? start_title != null : !START_TITLE_EDEFAULT.equals(start_title);
			case 1:
				return entries != null && !entries.isEmpty();
			case 2:
				return END_TITLE_EDEFAULT == null ? end_title != null : !END_TITLE_EDEFAULT.equals(end_title);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (start_title: ");
		result.append(start_title);
		result.append(", end_title: ");
		result.append(end_title);
		result.append(')');
		return result.toString();
	}

} // MapLinkerScriptLoadGroupEntryImpl
