/*
 * Groups viewer filters for the memory-info tree; each is a ViewerFilter whose select returns
 * false to hide an element. The filters hide empty memory regions, keep only memory regions, hide
 * zero-size local file symbols, or hide empty sections with the names *UND*, *ABS* or *COM*.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo;

import com.crt.utils.buildartifacts.BuildArtifactSection;
import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.MemoryRegion;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.ViewerFilters;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class ViewerFiltersImageExtension extends ViewerFilters {
	public static class EmptyMemRegionsFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Elements that are not regions always pass; a region is hidden only while its child
			// list is empty.
			if (element instanceof MemoryRegion && ((MemoryRegion) element).getChildren().isEmpty())
				return false;
			return true;
		}
	}

	public static class MemRegionsFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// JFace applies filters at every tree level, so any child of a shown region that is
			// not itself a MemoryRegion is hidden as well.
			return element instanceof MemoryRegion;
		}
	}

	public static class LocalFilesFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// This hides a symbol only when it is at once zero-size, of type file and of local
			// scope. Elements that are not BuildArtifactSymbol are hidden too.
			if (element instanceof BuildArtifactSymbol && (((BuildArtifactSymbol) element).getSize() != 0
					|| !((BuildArtifactSymbol) element).hasType("file")
					|| !((BuildArtifactSymbol) element).hasScope("local"))) {
				return true;
			}
			return false;
		}
	}

	public static class UNDSectionFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// A section is hidden only when it is empty and its name is exactly *UND*. The two
			// filters below repeat this pattern for *ABS* and *COM*, and a section with children
			// always stays.
			if (element instanceof BuildArtifactSection
					&& ((BuildArtifactSection) element).getChildren().isEmpty()
					&& ((BuildArtifactSection) element).getName().equals("*UND*"))
				return false;
			return true;
		}
	}

	public static class ABSSectionFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (element instanceof BuildArtifactSection
					&& ((BuildArtifactSection) element).getChildren().isEmpty()
					&& ((BuildArtifactSection) element).getName().equals("*ABS*"))
				return false;
			return true;
		}
	}

	public static class COMSectionFilter extends ViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (element instanceof BuildArtifactSection
					&& ((BuildArtifactSection) element).getChildren().isEmpty()
					&& ((BuildArtifactSection) element).getName().equals("*COM*"))
				return false;
			return true;
		}
	}
}
