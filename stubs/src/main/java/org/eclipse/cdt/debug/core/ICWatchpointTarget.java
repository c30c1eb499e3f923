/*
 * Stand-in for CDT's watchpoint target interface (org.eclipse.cdt.debug.core.ICWatchpointTarget here;
 * not served by any registry): an element on which a watchpoint can be set.
 */
package org.eclipse.cdt.debug.core;

import org.eclipse.debug.core.IRequest;

public interface ICWatchpointTarget {

	/** Asks whether a watchpoint can be created. */
	interface CanCreateWatchpointRequest extends IRequest {
		void setCanCreate(boolean value);
	}

	/** Asks the size of the watched element. */
	interface GetSizeRequest extends IRequest {
		void setSize(int size);
	}

	void canSetWatchpoint(CanCreateWatchpointRequest request);

	String getExpression();

	void getSize(GetSizeRequest request);
}
