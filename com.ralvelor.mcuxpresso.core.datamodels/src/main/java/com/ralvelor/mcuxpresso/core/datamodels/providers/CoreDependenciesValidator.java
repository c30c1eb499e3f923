/*
 * Finds which dependencies of a component are not supported under the given dependency parameters,
 * returning them as a set that is empty when nothing is missing. The public entry checks the
 * component's nested any-of/all/not dependency tree first, then its plain dependency list, using
 * SDKManifestProvider.isComponentSupported for every check. The tree is walked by two private
 * methods that call each other: one applies the rule of a logic node to its children, the other
 * turns a single child into a set.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AllLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AnyOfLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NotLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TopLevelComponentDependenciesType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CoreDependenciesValidator {

	/**
	 * A null component or component list yields an empty set, so nothing is reported.
	 */
	public static Set<ComponentType> hasValidDependencies(ComponentType component, List<ComponentType> components,
			ComplexDependenciesParams complexDependenciesParamsIds) {
		Set<ComponentType> missing = new HashSet<ComponentType>();
		if (components == null || component == null) {
			return missing;
		}

		TopLevelComponentDependenciesType complex = component.getDependencies();
		if (complex != null) {
			List<Object> logics = complex.getAnyOfOrAllOrNot();
			// The top-level list is passed with no parent logic, so it is judged like an all-of
			// node.
			missing.addAll(hasValidComplexDependencies(logics, components, null, complexDependenciesParamsIds));
		}

		for (ComponentType dep : component.getDependency()) {
			if (!SDKManifestProvider.isComponentSupported(dep, complexDependenciesParamsIds)) {
				missing.add(dep);
			}
		}
		return missing;
	}

	/**
	 * @return Set of missing&incompatible dependencies
	 */
	private static Set<ComponentType> hasValidComplexDependencies(List<Object> logics, List<ComponentType> components,
			Object parentLogic, ComplexDependenciesParams complexDependenciesParamsIds) {
		// Returns the unsupported dependencies below a logic node; an empty set means the node is
		// satisfied.
		Set<ComponentType> missing = new HashSet<ComponentType>();

		// Any-of stops at the first child whose dependencies are all supported. For children A
		// (unsupported) then B (supported), A leaves {A}, B clears it and comes out empty, so the
		// node returns an empty set.
		if (parentLogic instanceof AnyOfLogicType) {
			boolean hasOneSatisfied = false;
			for (Object item : logics) {
				Set<ComponentType> dependencies = handleChildComplexDependencies(item, components,
						complexDependenciesParamsIds);
				if (dependencies.isEmpty()) {
					hasOneSatisfied = true;
					break;
				} else {
					// Clearing means that if no child is satisfied, only the last child's
					// unsupported dependencies are reported.
					missing.clear();
					for (ComponentType dep : dependencies) {
						if (!SDKManifestProvider.isComponentSupported(dep, complexDependenciesParamsIds)) {
							missing.add(dep);
						}
					}
					if (missing.isEmpty()) {
						hasOneSatisfied = true;
						// we can safely clear missing dependencies because
						// reported box will be empty and
						// AnyOgLogicType is satisfied
						break;
					}
				}
			}
			if (hasOneSatisfied) {
				return new HashSet<ComponentType>();
			}

		} else if (parentLogic instanceof NotLogicType) {
			// not allowed

		} else {
			// AllLogicType expected, but also if no parent expected for
			// top-level dependencies(?)
			Set<ComponentType> dependencies = new HashSet<ComponentType>();
			for (Object item : logics) {
				dependencies.addAll(handleChildComplexDependencies(item, components, complexDependenciesParamsIds));
			}
			// With an empty component list this branch reports nothing, even for unsupported
			// dependencies.
			if (!components.isEmpty()) {
				for (ComponentType dep : dependencies) {
					if (!SDKManifestProvider.isComponentSupported(dep, complexDependenciesParamsIds)) {
						missing.add(dep);
					}
				}
				return missing;
			}

		}
		return missing;
	}

	/**
	 * Nested any-of and all nodes recurse with themselves as parent; empty nodes and other item
	 * types add nothing.
	 */
	private static Set<ComponentType> handleChildComplexDependencies(Object item, List<ComponentType> components,
			ComplexDependenciesParams complexDependenciesParamsIds) {
		Set<ComponentType> dependencies = new HashSet<ComponentType>();
		if (item instanceof AnyOfLogicType) {
			AnyOfLogicType element = (AnyOfLogicType) item;
			List<Object> complex = element.getAnyOfOrAllOrNot();
			if (!complex.isEmpty()) {

				Set<ComponentType> set = hasValidComplexDependencies(complex, components, item,
						complexDependenciesParamsIds);
				dependencies.addAll(set);
			}
		} else if (item instanceof AllLogicType) {
			AllLogicType element = (AllLogicType) item;
			List<Object> complex = element.getAnyOfOrAllOrNot();
			if (!complex.isEmpty()) {
				Set<ComponentType> set = hasValidComplexDependencies(complex, components, item,
						complexDependenciesParamsIds);
				dependencies.addAll(set);
			}
		} else if (item instanceof ComponentDependencyType) {
			// A leaf dependency is added unchecked; the caller decides whether it is supported.
			ComponentDependencyType element = (ComponentDependencyType) item;
			ComponentType dep = element.getValue();
			dependencies.add(dep);
		}
		return dependencies;
	}

}
