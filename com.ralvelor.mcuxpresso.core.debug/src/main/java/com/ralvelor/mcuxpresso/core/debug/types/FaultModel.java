/*
 * Combines the set of active fault types with one FaultDetails and renders both as a text report.
 * Callers add types to the live set returned by getType.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

import com.ralvelor.mcuxpresso.core.debug.Messages;

import java.util.LinkedHashSet;
import java.util.Set;

public class FaultModel {
	private Set<FaultType> types = new LinkedHashSet<FaultType>();
	private FaultDetails details = new FaultDetails();

	public Set<FaultType> getType() {
		return types;
	}

	public FaultDetails getDetails() {
		return details;
	}

	public void setDetails(FaultDetails details) {
		this.details = details;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(Messages.FaultsView_1 + "\n"); //$NON-NLS-1$

		FaultType[] items = types.toArray(new FaultType[types.size()]);
		// Orders by enum name, so BUS_FAULT prints before HARD_FAULT and USAGE_FAULT whatever the
		// insertion order. Each type's enabled flags follow in that enum's declaration order.
		FaultType.sort(items);
		for (FaultType type : items) {
			sb.append(type.toString());
			sb.append("\n"); //$NON-NLS-1$

			for (FaultDetailType detail : type.getDetails()) {
				if (details.isEnabled(detail)) {
					sb.append("\t" + detail.toString()); //$NON-NLS-1$
				}
			}

		}
		sb.append("\n"); //$NON-NLS-1$
		sb.append(details.toString());

		return sb.toString();
	}

}
