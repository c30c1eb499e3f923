/*
 * Base for SWO packet consumers that turns requests into property-change events and works out
 * start/stop state from the model's active components. Subclasses supply packet handling and
 * getSwvComponent(). periodicUpdate, disconnectRequested, pauseRequested and updateStateRequested
 * each fire an event through one PropertyChangeSupport, and listeners join through addObserver.
 * canStart, canStop and isActive all ask whether the model's getActiveComponents() holds this
 * consumer's component, so they change only when the model's set changes.
 */
package com.ralvelor.mcuxpresso.swo.core.model;

import com.crt.utils.general.IObservable;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class AbstractSwvPacketConsumer implements ISwvPacketConsumer, IObservable {
	protected PropertyChangeSupport observableSupport = new PropertyChangeSupport(this);
	protected final ISwoTraceModel swvModel;

	protected AbstractSwvPacketConsumer(ISwoTraceModel model) {
		swvModel = model;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer#batchCompleted()
	 */
	@Override
	public void batchCompleted() {
		// NO-OP UNLESS OVERRIDDEN BY SUBCLASS
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer#periodicUpdate()
	 */
	@Override
	public void periodicUpdate() {
		// Old and new values are both null, and PropertyChangeSupport skips an event only when
		// both are equal and non-null, so listeners keyed on the concrete class name are told on
		// every call.
		observableSupport.firePropertyChange(getClass().getName(), null, null);
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer#disconnectRequested()
	 */
	@Override
	public void disconnectRequested() {
		observableSupport.firePropertyChange(DISCONNECT, null, Boolean.valueOf(true));
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer#pauseRequested()
	 */
	@Override
	public void pauseRequested() {
		observableSupport.firePropertyChange(PAUSE, null, Boolean.valueOf(true));
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.swo.core.model.ISwvPacketConsumer#updateStateRequested(com.ralvelor.mcuxpresso.swo.core.model.SwvComponent)
	 */
	@Override
	public void updateStateRequested(SwvComponent swvComponent) {
		observableSupport.firePropertyChange(STATE, null, swvComponent);
	}

	@Override
	public ISwoTraceModel getSwvModel() {
		return swvModel;
	}

	@Override
	public boolean canStart() {
		// canStart is the exact negation of canStop: a component already in the active set cannot
		// be started again.
		boolean isActive = getSwvModel().getActiveComponents().contains(getSwvComponent());
		return !isActive;
	}

	@Override
	public boolean canStop() {
		return getSwvModel().getActiveComponents().contains(getSwvComponent());
	}

	@Override
	public boolean isActive() {
		// Active and stoppable mean the same thing here, so overriding canStop also changes
		// isActive.
		return canStop();
	}

	@Override
	public void clear() {
		// NO-OP
	}

	public void addObserver(PropertyChangeListener observer) {
		observableSupport.addPropertyChangeListener(observer);
	}

	public void deleteObserver(PropertyChangeListener observer) {
		observableSupport.removePropertyChangeListener(observer);
	}



}
