/*
 * Supplies tree content for SourcesWidget: the top level is the items of a List input, and each
 * SourcesPropertyType row expands into the FileType entries of the SourceType it adapts to.
 * getParent always returns null, so the viewer cannot walk upward from a file.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SourcesPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class SourcesContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {

		if(inputElement instanceof List)
		{
			List<?> list = (List<?>)inputElement;
			return list.toArray(new Object[list.size()]);
		}

		// Any input other than a List gives no top-level elements.
		return null;
	}

	@Override
	public Object[] getChildren(Object parentElement) {

		if(parentElement instanceof SourcesPropertyType)
		{
			SourcesPropertyType sourceType = (SourcesPropertyType)parentElement;
			SourceType source = sourceType.getAdapter(SourceType.class);
			return source.getFiles().toArray(new Object[source.getFiles().size()]);
		}
		return null;
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {

		if(element instanceof SourcesPropertyType)
		{
			SourcesPropertyType sourceType = (SourcesPropertyType)element;
			SourceType source = sourceType.getAdapter(SourceType.class);
			if(source!=null)
			{
				// A source with no files shows no expand arrow.
				return !source.getFiles().isEmpty();
			}
		}

		return false;
	}
}
