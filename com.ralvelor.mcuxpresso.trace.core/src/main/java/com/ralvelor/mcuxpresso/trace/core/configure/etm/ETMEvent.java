/*
 * Represents an ETM event as a boolean function applied to two resources, and converts between
 * that form and the packed ETMTEEVR register value. The int constructor decodes the FUNCTION,
 * RESOURCE_A and RESOURCE_B fields, and getEvent encodes them again through the function.
 * Persistence stores only the encoded value in a single EtmEvent child, and load decodes it with
 * the int constructor. Equality compares the function and both resources by reference, and
 * hashCode combines the same three values.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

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
	
	public ETMEvent(ResBooleanFunction func , ResourceIdentifier resourceA , ResourceIdentifier resourceB ) {
		this.func = func;
		this.resourceA = resourceA;
		this.resourceB = resourceB;
	}

	public ETMEvent(int regVal) {
		Register<ETMTEEVR> rETMTEEVR = new Register<ETMTEEVR>(regVal, ETMTEEVR.class);
		func = ResBooleanFunction.match(rETMTEEVR.get(ETMTEEVR.FUNCTION));
		// An unrecognised function code fails here, while the two resource fields are decoded
		// without this check.
		if(func == null) throw new IllegalStateException("Unrecognised binary function in event");
		resourceA = ResourceIdentifier.decodeResource( rETMTEEVR.get(ETMTEEVR.RESOURCE_A) );
		resourceB = ResourceIdentifier.decodeResource( rETMTEEVR.get( ETMTEEVR.RESOURCE_B ));
	}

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
	
	public void save(IMemento memento) {
		IMemento child = memento.createChild(TAG_TYPE);
		// Only the encoded value is saved, so a reloaded event matches the original only if
		// decoding the encoding gives back the same function and resources.
		child.putInteger(TAG_VALUE, getEvent());
	}
	
	public static ETMEvent load(IMemento memento) throws IOException {
		IMemento[] children = memento.getChildren(TAG_TYPE);
		// With assertions disabled, a memento holding several EtmEvent children silently uses the
		// first.
		assert ( children.length < 2 ) : "Can only have one ETMEvent per memento in ETMEvent#load()";
		if(children.length == 0)
			throw new IOException("Unable to find ETMEvent in memento");
		Integer event = children[0].getInteger(TAG_VALUE);
		if(event == null)
			throw new IOException("Incomplete ETMEvent in memento");
		return new ETMEvent(event);
	}
	
	/**
	 * Differs from load only in returning null for a null memento or one without an EtmEvent
	 * child; an incomplete child still throws IOException.
	 */
	public static ETMEvent loadOrNull(IMemento memento) throws IOException {
		if(memento == null) return null;
		IMemento[] children = memento.getChildren(TAG_TYPE);
		assert ( children.length < 2 ) : "Can only have one ETMEvent per memento in ETMEvent#load()";
		if(children.length == 0) return null;
		Integer event = children[0].getInteger(TAG_VALUE);
		if(event == null)
			throw new IOException("Incomplete ETMEvent in memento");
		return new ETMEvent(event);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ETMEvent ) {
			// Compared with !=, so both resources and the function must be the identical objects,
			// not merely equal ones.
			if(getResA()!=((ETMEvent) obj).getResA())
				return false;
			if(getResB()!=((ETMEvent) obj).getResB())
				return false;
			if(getFunction()!=((ETMEvent) obj).getFunction())
				return false;
			return true;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int hash = 17;
		// Null members hash as -1, so events built with null parts still hash. Equal events share
		// the same three references and therefore get equal hashes.
		hash = 37 * hash + (getFunction() == null?-1:getFunction().hashCode());
		hash = 37 * hash + (getResA() == null?-1:getResA().hashCode());
		hash = 37 * hash + (getResB() == null?-1:getResB().hashCode());
		return hash;
	}
}
