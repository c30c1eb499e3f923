/*
 * Holds the root of a parsed map file model as an EMF object with six single-valued child slots:
 * archive members, common symbol allocation, discarded sections, memory configurations, linker
 * script and cross reference. Each slot has a getter and a basicSet method that only stores the
 * value and queues a SET notification. Each also has a setter that detaches the old child and
 * attaches the new one through their inverse methods, then calls basicSet and dispatches the
 * chain. The reflective eGet, eSet, eUnset and eIsSet methods and eInverseRemove route feature
 * numbers 0 to 5 onto these methods, so the numbering must agree in every switch and notification
 * here.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.impl;

import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapAllocatingCommonSymbols;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapArchiveMembers;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapCrossReference;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapDicardedSections;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapFilePackage;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScript;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapMemoryConfigurations;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.Model;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Each field below is a containment slot: the setters register this object with the child through
 * eInverseAdd, and eInverseRemove clears the slot when a child leaves.
 */
public class ModelImpl extends MinimalEObjectImpl.Container implements Model {
		
	/**
	 * The six fields match feature numbers 0 to 5 in declaration order; null in any of them means
	 * unset, which is exactly what eIsSet tests.
	 */
	protected MapArchiveMembers map;
	protected MapAllocatingCommonSymbols symbols;
	protected MapDicardedSections discards;
	protected MapMemoryConfigurations memory;
	protected MapLinkerScript linker;
	protected MapCrossReference cross;
	
	protected ModelImpl() {
		super();
	}
	
	/**
	 * Reflective calls on this object resolve their features against the MODEL class returned
	 * here.
	 */
	protected EClass eStaticClass() {
		return MapFilePackage.Literals.MODEL;
	}
	
	@Override
	public MapArchiveMembers getMap() {
		return map;
	}
	
	/**
	 * Stores the new child without touching either child's container link; setMap and
	 * eInverseRemove do that part. Returns the chain, which is still null when no listener needs a
	 * notification and nothing was passed in, and never dispatches it, so the caller must.
	 */
	public NotificationChain basicSetMap(MapArchiveMembers newMap, NotificationChain msgs) {
		MapArchiveMembers oldMap = map;
		map = newMap;
		// The notification is built only when someone listens; it carries feature 0 with the old
		// and new child.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0,
					oldMap, newMap);
			// Starts a chain from this notification when none was passed, otherwise appends to it,
			// so all changes from one set call go out together.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	/**
	 * Example: with map holding a and newMap b, a is told to drop this object, b is attached to
	 * it, then the field changes to b and all queued notifications are dispatched in one go.
	 */
	@Override
	public void setMap(MapArchiveMembers newMap) {
		// Identity comparison: passing the current child skips detach and attach and sends only a
		// SET whose old and new values are the same object, which EMF treats as a touch.
		if (newMap != map) {
			NotificationChain msgs = null;
			// The old child is detached first, so its removal is queued before the new child's
			// addition.
			if (map != null)
				msgs = ((InternalEObject) map).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newMap != null)
				msgs = ((InternalEObject) newMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
				// Runs whether or not newMap is null, so setMap(null) clears the field after
				// detaching the old child.
				msgs = basicSetMap(newMap, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newMap, newMap));
	}
	
	@Override
	public MapAllocatingCommonSymbols getSymbols() {
		return symbols;
	}
	
	/**
	 * Same contract as basicSetMap, for slot 1.
	 */
	public NotificationChain basicSetSymbols(MapAllocatingCommonSymbols newSymbols, NotificationChain msgs) {
		MapAllocatingCommonSymbols oldSymbols = symbols;
		symbols = newSymbols;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldSymbols, newSymbols);
			if (msgs == null) 
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	@Override
	public void setSymbols(MapAllocatingCommonSymbols newSymbols) {
		if (newSymbols != symbols) {
			NotificationChain msgs = null;
			if (symbols != null)
				msgs = ((InternalEObject) symbols).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newSymbols != null)
				msgs = ((InternalEObject) newSymbols).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			// As in setMap, the field is stored last, after both inverse calls have added to the
			// chain.
			msgs = basicSetSymbols(newSymbols, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newSymbols, newSymbols));
	}
	
	@Override
	public MapDicardedSections getDiscards() {
		return discards;
	}
	
	public NotificationChain basicSetDiscards(MapDicardedSections newDiscards, NotificationChain msgs) { 
		MapDicardedSections oldDiscards = discards;
		discards = newDiscards;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldDiscards, newDiscards);
			if (msgs == null) 
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	@Override
	public void setDiscards(MapDicardedSections newDiscards) {
		if (newDiscards != discards) {
			NotificationChain msgs = null;
			if (discards != null)
				msgs = ((InternalEObject) discards).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newDiscards != null)
				msgs = ((InternalEObject) newDiscards).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			// Slot 2 follows the same detach, attach, store, dispatch order.
			msgs = basicSetDiscards(newDiscards, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newDiscards, newDiscards));
	}
	
	@Override
	public MapMemoryConfigurations getMemory() {
		return memory;
	}
	
	public NotificationChain basicSetMemory(MapMemoryConfigurations newMemory, NotificationChain msgs) { 
		MapMemoryConfigurations oldMemory = memory;
		memory = newMemory;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldMemory, newMemory);
			if (msgs == null) 
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	@Override
	public void setMemory(MapMemoryConfigurations newMemory) {
		if (newMemory != memory) {
			NotificationChain msgs = null;
			if (memory != null)
				msgs = ((InternalEObject) memory).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newMemory != null)
				msgs = ((InternalEObject) newMemory).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			// Slot 3; the number 3 here must match the one used in eGet, eSet, eUnset, eIsSet and
			// eInverseRemove.
			msgs = basicSetMemory(newMemory, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newMemory, newMemory));
	}
	
	@Override
	public MapLinkerScript getLinker() {
		return linker;
	}
	
	public NotificationChain basicSetLinker(MapLinkerScript newLinker, NotificationChain msgs) { 
		MapLinkerScript oldLinker = linker;
		linker = newLinker;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldLinker, newLinker);
			if (msgs == null) 
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	@Override
	public void setLinker(MapLinkerScript newLinker) {
		if (newLinker != linker) {
			NotificationChain msgs = null;
			if (linker != null)
				msgs = ((InternalEObject) linker).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newLinker != null)
				msgs = ((InternalEObject) newLinker).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			// Slot 4, same order as the other setters.
			msgs = basicSetLinker(newLinker, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newLinker, newLinker));
	}
	
	@Override
	public MapCrossReference getCross() {
		return cross;
	}
	
	public NotificationChain basicSetCross(MapCrossReference newCross, NotificationChain msgs) { 
		MapCrossReference oldCross = cross;
		cross = newCross;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldCross, newCross);
			if (msgs == null) 
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	
	@Override
	public void setCross(MapCrossReference newCross) {
		if (newCross != cross) {
			NotificationChain msgs = null;
			if (cross != null)
				msgs = ((InternalEObject) cross).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newCross != null)
				msgs = ((InternalEObject) newCross).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			// Slot 5, the last of the six.
			msgs = basicSetCross(newCross, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newCross, newCross));
	}
	
	/**
	 * Called back when a child leaves this object, for example when it is moved into another
	 * container. The slot is nulled through basicSet, not the setter, so no second inverse call
	 * reaches the child. Numbers outside 0 to 5 go to the superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch(featureID) {
			case 0:
				return basicSetMap(null, msgs);
			case 1:
				return basicSetSymbols(null, msgs);
			case 2:
				return basicSetDiscards(null, msgs);
			case 3:
				return basicSetMemory(null, msgs);
			case 4:
				return basicSetLinker(null, msgs);
			case 5:
				return basicSetCross(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	/**
	 * resolve and coreType are ignored for the six slots, since each holds a contained value
	 * returned as stored.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getMap();
			case 1:
				return getSymbols();
			case 2:
				return getDiscards();
			case 3:
				return getMemory();
			case 4:
				return getLinker();
			case 5:
				return getCross();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	/**
	 * newValue is cast to the slot's type, so a value of the wrong type throws ClassCastException.
	 * Going through the setters keeps container links and notifications consistent.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setMap((MapArchiveMembers)newValue);
				return;
			case 1:
				setSymbols((MapAllocatingCommonSymbols)newValue);
				return;
			case 2:
				setDiscards((MapDicardedSections)newValue);
				return;
			case 3:
				setMemory((MapMemoryConfigurations)newValue);
				return;
			case 4:
				setLinker((MapLinkerScript)newValue);
				return;
			case 5:
				setCross((MapCrossReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	/**
	 * Unsetting means setting null, so the old child is detached and a SET notification, not
	 * UNSET, is sent.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setMap((MapArchiveMembers)null);
				return;
			case 1:
				setSymbols((MapAllocatingCommonSymbols)null);
				return;
			case 2:
				setDiscards((MapDicardedSections)null);
				return;
			case 3:
				setMemory((MapMemoryConfigurations)null);
				return;
			case 4:
				setLinker((MapLinkerScript)null);
				return;
			case 5:
				setCross((MapCrossReference)null);
				return;
		}
		super.eUnset(featureID);
	}
	
	/**
	 * A slot counts as set only when non-null; there is no separate flag, so setting null and
	 * unsetting look the same.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return map != null;
			case 1:
				return symbols != null;
			case 2:
				return discards != null;
			case 3:
				return memory != null;
			case 4:
				return linker != null;
			case 5:
				return cross != null;
		}
		return super.eIsSet(featureID);
	}

}
