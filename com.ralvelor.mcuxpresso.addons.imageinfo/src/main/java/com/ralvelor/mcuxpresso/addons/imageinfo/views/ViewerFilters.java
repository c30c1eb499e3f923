package com.ralvelor.mcuxpresso.addons.imageinfo.views;

import com.crt.utils.buildartifacts.AbstractBuildArtifactSymbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Container of basic re-usable viewer filters
 */
public class ViewerFilters {
	
	/**
	 * @param filter
	 * @return returns true if the collection/filter contains the filter passed in, false otherwise
	 */
	public static boolean containsFilter(ViewerFilter[] filters, ViewerFilter filter) {
		boolean found = true;
		for (ViewerFilter viewerFilter : filters) {
			if (viewerFilter instanceof FiltersCollection) {
				found = found && ((FiltersCollection) viewerFilter).containsFilter(filter);	
			} else {
				found = found && viewerFilter.equals(filter);
			}
		}
		return found;
	}
	
	/**
	 * Filters symbols by searching a name based on the name sear pattern.
	 *  Symbols which don't contain the pattern in their name will be excuded
	 */
	public static class SymbolsFilterByName extends ViewerFilter {
		
		private String searchPattern = "";
		private boolean recurseChildren = true;
		private boolean filteringEnabled = false;
		/**
		 * Holds matches in the order they were found.
		 */
		private List<Object> matchedElements = new ArrayList<>();
		/**
		 * Maps each visited symbol to whether its own name matched. It also serves as the visited
		 * set, so each symbol is tested once per pattern.
		 */
		private Map<AbstractBuildArtifactSymbol, Boolean> processedElements = new HashMap<>();
		
		/**
		 * Constructs a new instance of the filter
		 * @param childRecursive whether this filter examines symbol names recursively (true) or
		 *  only root names (false)
		 */
		public SymbolsFilterByName(boolean childRecursive) {
			this.recurseChildren = childRecursive;
		}
		
		/**
		 * Sets the searched pattern
		 * @param pattern pattern to be searched
		 */
		public void setSearchPattern(String pattern) {
			searchPattern = pattern;
			// A new pattern invalidates both the match list and the per-symbol results.
			matchedElements.clear();
			processedElements.clear();
		}
		
		/**
		 * @param filteringEnabled whether filtering should be done selectively (true) or highlighnting (false)
		 */
		public void setFilterMode(boolean filteringEnabled) {
			this.filteringEnabled = filteringEnabled;
			processedElements.clear();
		}
		
		/**
		 * @return true if filtering should be done selectively (exclude) or false if highlighting (include all)
		 */
		public boolean isFilterMode() {
			return filteringEnabled;
		}	
		
		/**
		 * @return the list of elements which matched the search pattern
		 */
		public List<Object> getMatchedElements() {
			return matchedElements;
		}
		
		/**
		 * Matches elements from given root symbol
		 * @param rootSymbol symbol from which we should start matching symbol names
		 */
		private void matchElements(AbstractBuildArtifactSymbol rootSymbol) {
			if (processedElements.get(rootSymbol) != null) {
				return;
			}
			// Record the symbol before testing it. The entry then exists even on no match, and a
			// symbol reached again stops the recursion.
			processedElements.put(rootSymbol, false);
			// The pattern is embedded as a regex, so its metacharacters take effect. For example,
			// "init" matches "SystemInit" regardless of case.
			if (rootSymbol.getName().matches("(?i:.*"+searchPattern+".*)")) { //case insensitive Java RegEx. For case sensitive just removed the "(?i:" at the beginning
				matchedElements.add(rootSymbol);
				processedElements.put(rootSymbol, true);
			}
			if (recurseChildren) {
				for (AbstractBuildArtifactSymbol childSymbol: rootSymbol.getChildren()) {
					matchElements(childSymbol);
				}
			}
		}

		/**
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override	
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// A null or empty pattern shows everything.
			if (searchPattern == null || searchPattern.isEmpty()) {
				return true;
			}
			if (element instanceof AbstractBuildArtifactSymbol) {
				AbstractBuildArtifactSymbol symbol = (AbstractBuildArtifactSymbol) element;
				matchElements(symbol);
				if (filteringEnabled) {
					//Is this element already processed?
					Boolean symMatched = processedElements.get(symbol);
					if (symMatched==false) {
						// A non-matching symbol stays visible if any descendant passes, which
						// keeps the path down to matches.
						if (recurseChildren) {
							//Check if a child is matched
							for (AbstractBuildArtifactSymbol sym : symbol.getChildren()) {
								if (select(viewer, symbol, sym)) {
									symMatched = true;
									break;
								}
							}
						}
					}
					return symMatched;
				}
				// In highlight mode every symbol is kept, and matches are only collected.
				return true;
			} else {
				// Elements that are not symbols are kept only in highlight mode.
				return !filteringEnabled;
			}
		}
	}


	/**
	 * Class which stores a collection of viewer filters which get
	 *  applied when the select method of this viewer filter is called
	 */
	public static class FiltersCollection extends ViewerFilter {
		
		private List<ViewerFilter> filters = new ArrayList<>();
		
		/**
		 * Adds new filter to this collection
		 * @param filter new filter to add
		 * @return this collection for chaining
		 */
		public FiltersCollection addFilter(ViewerFilter filter) {
			filters.add(filter);
			return this;
		}
		
		/**
		 * @param filter filter to be checked
		 * @return reutrns true if the collection/filter contains the filter passed in, false otherwise
		 */
		public boolean containsFilter(ViewerFilter filter) {
			return filters.contains(filter);
		}
		
		/**
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Logical AND of all filters; an empty collection selects everything. Evaluation stops
			// at the first rejection, so later filters are not called.
			boolean selected = true;
			for (ViewerFilter filter : filters) {
				selected = selected && filter.select(viewer, parentElement, element);
				if (!selected) {
					//At least one filter doesn't select it anymore, removed from the table/tree
					break;
				}
			}
			return selected;
		}		
	}
}
