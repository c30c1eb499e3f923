/*
 * Stand-in for the IDE core's com.crt.utils.general.IObservable (not served by any registry).
 */
package com.crt.utils.general;

import java.beans.PropertyChangeListener;

/**
 * An object that notifies registered listeners of its changes.
 */
public interface IObservable {

	void addObserver(PropertyChangeListener observer);

	void deleteObserver(PropertyChangeListener observer);
}
