package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestContainer;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.Category;
import com.ralvelor.mcuxpresso.core.datamodels.ui.types.WrapperType;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Viewer filter which filters doc related components only.
 */
public class DocFilter extends ViewerFilter {

	boolean enabled = false;

	/**
	 * Create doc filter.
	 */
	public DocFilter() {
		// Create filter.
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// When disabled, every element passes.
		if (enabled) {
			if (element instanceof ManifestContainer) {
				ManifestContainer container = (ManifestContainer) element;

				// Only top-level containers whose names match exactly (case-sensitive) are kept.
				// Any other container is hidden.
				if (container.getName().equals("Boards") ||  //$NON-NLS-1$
						container.getName().equals("Components") ||  //$NON-NLS-1$
						container.getName().equals("Examples")) {  //$NON-NLS-1$
					return true;
				}	
				return false;
			}

			if (element instanceof ComponentType) {
				ComponentType component = (ComponentType)element;
				// A component passes only if at least one of its sources is a doc source. A
				// component with no sources is hidden.
				return containDocs(component);
			}	

			if (element instanceof SourceType) {
				SourceType source = (SourceType)element;
				return isDocSource(source);
			}	

			// Structural elements pass unconditionally so that the doc sources below them stay
			// reachable.
			if (element instanceof BoardType) {
				return true;
			}

			if (element instanceof ExampleType) {
				return true;
			}

			if (element instanceof ExamplesType) {
				return true;
			}

			if (element instanceof WrapperType) {
				return true;
			}

			if (element instanceof Category) {
				return true;
			}

			if (element instanceof FileType) {
				return true;
			}
			// Any element type not listed above is hidden while the filter is enabled.
			return false;
		}
		return true;
	}	

	/**
	 * Check whether the source is a documentation source.
	 * 
	 * @param source
	 * @return true if the source is of doc type.
	 */
	private boolean isDocSource(SourceType source) {

		// The constant is the receiver, so a source with a null type is treated as not doc.
		if (SourceTypeEnum.DOC.equals(source.getType())) {
			return true;
		}
		return false;
	}

	/**
	 * Check doc component.
	 * 
	 * @param component
	 * @return true if the component has at least one doc source.
	 */
	private boolean containDocs(ComponentType component) {

		for (SourceType source : component.getSource()) {
			if (isDocSource(source)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Enable/Disable filter on this viewer.
	 * 
	 * @param enabled - true to enable filter.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
