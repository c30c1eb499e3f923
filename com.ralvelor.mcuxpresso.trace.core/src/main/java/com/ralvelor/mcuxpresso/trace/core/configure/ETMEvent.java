/*
 * ETMEvent holds an unchangeable set of one boolean function and two resource identifiers. It is
 * built either from those parts or by decoding a packed ETMTEEVR register value. getEvent packs it
 * back into an int, and save and load store and rebuild it through that single integer in a
 * memento child.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.constants.ResBooleanFunction;
import com.ralvelor.mcuxpresso.trace.core.constants.ResourceIdentifier;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTEEVR;

import java.io.IOException;

import org.eclipse.ui.IMemento;

public class ETMEvent {

	private final ResBooleanFunction func;
	private final ResourceIdentifier resourceA;
	private final ResourceIdentifier resourceB;

	private static final String TAG_TYPE = "EtmEvent";
	private static final String TAG_VALUE = "Value";

	public ETMEvent(ResBooleanFunction func, ResourceIdentifier resourceA,
			ResourceIdentifier resourceB) {
		this.func = func;
		this.resourceA = resourceA;
		this.resourceB = resourceB;
	}

	/**
	 * The int is split into its FUNCTION, RESOURCE_A and RESOURCE_B fields; a function code that
	 * match cannot resolve throws IllegalStateException, so a bad saved value fails here.
	 */
	public ETMEvent(int regVal) {
		Register<ETMTEEVR> rETMTEEVR = new Register<ETMTEEVR>(regVal, ETMTEEVR.class);
		func= ResBooleanFunction.match(rETMTEEVR.get(ETMTEEVR.FUNCTION));
		if (func == null)
			throw new IllegalStateException("Unrecognised binary function in event");

		resourceA = ResourceIdentifier.decodeResource(rETMTEEVR.get(ETMTEEVR.RESOURCE_A));
		resourceB = ResourceIdentifier.decodeResource(rETMTEEVR.get(ETMTEEVR.RESOURCE_B));
	}

	/**
	 * Packing is delegated to the function's event method, and load feeds the result back to the
	 * int constructor, so a save/load round trip relies on the two encodings agreeing.
	 */
	public int getEvent() {
		return func.event(resourceA, resourceB);
	}

	public ResBooleanFunction getFunction() {
		return func;
	}

	public ResourceIdentifier getResA() {
		return resourceA;
	}

	public ResourceIdentifier getResB() {
		return resourceB;
	}

	public void save(IMemento memento){
		IMemento child = memento.createChild(TAG_TYPE);
		child.putInteger(TAG_VALUE, getEvent());
	}

	public static ETMEvent load(IMemento memento) throws IOException{

		IMemento[] children = memento.getChildren(TAG_TYPE);
		// The assert only runs with assertions enabled; otherwise any extra children are ignored
		// and the first one is used.
		assert children.length < 2 : "Can only have one ETMEvent per memento in ETMEvent#load()";
		if (children.length == 0){
			throw new IOException("Unable to find ETMEvent in memento");
		}

		Integer event = children[0].getInteger(TAG_VALUE);

		if (event == null){
			throw new IOException("Incomplete ETMEvent in memento");
		}

		return new ETMEvent(event);
	}

	/**
	 * A null memento or a missing child yields null instead of throwing, but a child lacking its
	 * value still throws IOException.
	 */
	public static ETMEvent loadOrNull(IMemento memento) throws IOException{

		if (memento == null) {
			return null;
		}

		IMemento[] children = memento.getChildren(TAG_TYPE);
		assert children.length < 2 : "Can only have one ETMEvent per memento in ETMEvent#load()";
		if (children.length == 0){
			return null;
		}

		Integer event = children[0].getInteger(TAG_VALUE);

		if (event == null){
			throw new IOException("Incomplete ETMEvent in memento");
		}

		return new ETMEvent(event);
	}

	@Override
	public boolean equals (Object obj) {
		if (obj instanceof ETMEvent) {
			if (this.getResA() == ((ETMEvent)obj).getResA()
					&& this.getResB() == ((ETMEvent)obj).getResB()
					&& this.getFunction() == ((ETMEvent)obj).getFunction()
					) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		int hash = 17;
		// Fields are combined with the 17/37 scheme, and a null field contributes -1, so equal
		// events give equal hashes.
		hash = 37*hash + (this.getFunction() == null ? -1 : this.getFunction().hashCode());
		hash = 37*hash + (this.getResA() == null ? -1 : this.getResA().hashCode());
		hash = 37*hash + (this.getResB() == null ? -1 : this.getResB().hashCode());
		return hash;
	}
}
