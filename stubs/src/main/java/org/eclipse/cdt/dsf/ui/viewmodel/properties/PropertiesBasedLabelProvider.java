/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.properties.PropertiesBasedLabelProvider (not served by any registry). The DSF view-model framework is not rebuilt:
 * it keeps the column infos; label updates are completed without being filled.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;

/**
 * Label provider of an element from its properties, per column.
 */
@SuppressWarnings("restriction")
public class PropertiesBasedLabelProvider implements IElementLabelProvider {

	private final Map<String, LabelColumnInfo> fColumns = new HashMap<>();

	public void setColumnInfo(String columnId, LabelColumnInfo info) {
		fColumns.put(columnId, info);
	}

	public LabelColumnInfo getColumnInfo(String columnId) {
		return fColumns.get(columnId);
	}

	@Override
	public void update(ILabelUpdate[] updates) {
		for (ILabelUpdate update : updates) {
			update.done();
		}
	}
}
