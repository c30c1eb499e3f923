/*
 * Checks a component's manifest dependencies against a list of selected components and reports the
 * required components that are missing and the forbidden ones that are present. The entry point
 * evaluates the nested anyOf/all/not tree first and then the flat dependency list. Evaluation is
 * mutually recursive. handleChildComplexDependencies turns each node into raw missing or
 * incompatible entries, with leaves going to incompatible under a negation.
 * hasValidComplexDependencies and hasValidComplexDependenciesNot then apply the parent node's
 * logic and keep only ComponentType entries, filtered by id against the selection and, in some
 * branches, by SDKManifestProvider.isComponentSupported.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AllLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AnyOfLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceCoreDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NotLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TopLevelComponentDependenciesType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stateless; every method is static.
 */
public class ComponentDependencyValidator {

	/**
	 * Check validity of component dependencies through complex structure.
	 * @param component	component 
	 * @param components	sdk components
	 * @return list of failing dependencies
	 */
	public static IncorrectComplexDependencies hasValidDependencies(final ComponentType component, final List<ComponentType> components,
			ComplexDependenciesParams complexDependenciesParamsIds) {
		
		IncorrectComplexDependencies incorrect = new IncorrectComplexDependencies();
		
		// A null component or component list yields an empty result rather than an exception.
		if(components == null || component == null) return incorrect;
		
		TopLevelComponentDependenciesType complex = component.getDependencies();
		
		if(complex != null) {
			List<Object> logics = complex.getAnyOfOrAllOrNot();
			// A null parent logic sends the top-level list to the all/AND branch, so every
			// top-level node must hold.
			IncorrectComplexDependencies sets = hasValidComplexDependencies(logics, components, null, complexDependenciesParamsIds);
			incorrect.addAll(sets);
		}
		
		for(ComponentType dep : component.getDependency()) {
			// Flat dependencies are checked with List.contains, which relies on
			// ComponentType.equals, unlike the id comparison used in the tree. Only dependencies
			// supported for the given board, device, core and role are reported, and with an empty
			// selection every supported one is.
			if(SDKManifestProvider.isComponentSupported(dep, complexDependenciesParamsIds) && !components.contains(dep)) {
				incorrect.getMissing().add(dep);
			}
		}
		
		return incorrect;
		
	}
	
	
	/**
	 * Evaluates one tree level without negation, with parentLogic choosing the rule: anyOf needs
	 * one alternative to hold, not reports its selected children, and anything else (all, or null
	 * at the top) needs every child. Children come back unfiltered from
	 * handleChildComplexDependencies, so presence is decided here by comparing ids with the
	 * components list. An empty components list gives an empty result in every branch.
	 */
	private static IncorrectComplexDependencies hasValidComplexDependencies(List<Object> logics, final List<ComponentType> components, Object parentLogic,
			ComplexDependenciesParams complexDependenciesParamsIds) {

		IncorrectComplexDependencies incorrect = new IncorrectComplexDependencies();		
		
		// handle any of logic
		if(parentLogic instanceof AnyOfLogicType) {
			// need at least one match
			
			boolean hasOneSatisfied = false;
			
			// collect all dependencies which are missing for the given combination
			for(Object item : logics) {				
				// Each alternative is evaluated without negation, so its leaf components arrive as
				// missing even when selected; the filtering below corrects for that.
				IncorrectComplexDependencies dependencies = handleChildComplexDependencies(item, components, complexDependenciesParamsIds, false);					
				
				// no issue for the given combination found
				if(dependencies.getMissing().isEmpty() && dependencies.getIncompatible().isEmpty()) {
					hasOneSatisfied = true;
					break;
				}
				
				// Only supported ComponentType entries can count against an alternative; board,
				// device, core, compiler and toolchain entries are dropped here.
				Set<ComponentType> coreDependencies = new HashSet<ComponentType>();
				for(Object dep : dependencies.getMissing()) {
					if((dep instanceof ComponentType) && SDKManifestProvider.isComponentSupported((ComponentType)dep, complexDependenciesParamsIds)) {
						coreDependencies.add((ComponentType)dep);
					}
				}
				
				// With an empty components list this block is skipped and incorrect stays empty,
				// so the check below accepts the first alternative that reaches it.
				if(!components.isEmpty()) {
					// combination without supported missing or incompatible components is skipped
					if(coreDependencies.isEmpty() && dependencies.getIncompatible().isEmpty()) continue;
					
					// Entries left by an earlier alternative are discarded, so incorrect describes
					// only the current one.
					incorrect.getMissing().clear();
					incorrect.getIncompatible().clear();

					// A dependency counts as present when any selected component has the same id.
					for(ComponentType dep : coreDependencies) {					
						boolean found = false;
						for(ComponentType component : components) {
							if(component.getId().equals(dep.getId())) found = true;
							if(found) break;
						}
						if(!found) { 
							incorrect.getMissing().add(dep); 
						}
					}
					
					// Incompatible entries come from nested not nodes. Only ComponentType entries
					// present in the selection are kept, without a support check.
					for(IdentifiableType dep : dependencies.getIncompatible()) {						
						boolean found = false;
						if(dep instanceof ComponentType) {
							for(ComponentType component : components) {
								if(component.getId().equals(((ComponentType)dep).getId())) found = true;
								if(found) break;
							}
							if(found) incorrect.getIncompatible().add(dep);
						}
					}
				}
				
				
				
				// the combination is satisfied if nothing remains after filtering by the present components
				if(incorrect.getMissing().isEmpty() && incorrect.getIncompatible().isEmpty()) {
					hasOneSatisfied = true;
					break;
				}
			}
			
			// Example: anyOf(X, Y), both supported, with only Y selected. The first pass leaves X
			// missing and moves on. The second pass finds Y by id, adds nothing, and the empty
			// result marks the node satisfied.
			if(hasOneSatisfied) return new IncorrectComplexDependencies();
			// With no alternative satisfied, this holds the last alternative that had supported
			// missing or present incompatible components.
			return incorrect;
			
		// handle logical not	
		} else if(parentLogic instanceof NotLogicType) {
			// we need all valid in order to be NOT dependency valid
			
			IncorrectComplexDependencies dependencies = new IncorrectComplexDependencies();
			
			// collect everything that is incompatible
			for(Object item : logics) {
				// Every child is evaluated negated, so leaf values land in incompatible; missing
				// entries from the children are not consulted afterwards.
				IncorrectComplexDependencies sets = handleChildComplexDependencies(item, components, complexDependenciesParamsIds, true);
				dependencies.addAll(sets);
			}
			
			if(!components.isEmpty()) {
				// Any selected ComponentType among the collected entries makes the not fail; this
				// branch applies no support check.
				for(IdentifiableType dep : dependencies.getIncompatible()) {					
					boolean found = false;
					if(dep instanceof ComponentType) {
						for(ComponentType c : components) {
							if(c.getId().equals(((ComponentType)dep).getId())) found = true;
							if(found) break;
						}
						if(found) {
							incorrect.getIncompatible().add(dep);
						}
					}
				}
			} 

			
			return incorrect;
		} else {
						
			// handle logical and / direct dependencies
			IncorrectComplexDependencies dependencies = new IncorrectComplexDependencies();
			// All/AND: the entries of every child are accumulated, and each entry must pass on its
			// own.
			for(Object item : logics) {
				IncorrectComplexDependencies sets = handleChildComplexDependencies(item, components, complexDependenciesParamsIds, false);
				dependencies.addAll(sets);
			}
			
			if(!components.isEmpty()) {
				// A supported component dependency is reported only when no selected component
				// shares its id.
				for(IdentifiableType dep : dependencies.getMissing()) {					
					boolean found = false;
					if(dep instanceof ComponentType) {
						boolean depCoreSupported = SDKManifestProvider.isComponentSupported((ComponentType)dep, complexDependenciesParamsIds);
						if(depCoreSupported) {
							for(ComponentType c : components) {
								if(c.getId().equals(((ComponentType)dep).getId())) found = true;
								if(found) break;
							}
							if(!found) {
								incorrect.getMissing().add(dep);
							}
						}
					}
				}
				
				// A supported incompatible component is reported only when a selected component
				// shares its id.
				for(IdentifiableType dep : dependencies.getIncompatible()) {					
					boolean found = false;
					if(dep instanceof ComponentType) {
						boolean depCoreSupported = SDKManifestProvider.isComponentSupported((ComponentType)dep, complexDependenciesParamsIds);
						if(depCoreSupported) {
							for(ComponentType c : components) {
								if(c.getId().equals(((ComponentType)dep).getId())) found = true;
								if(found) break;
							}
							if(found) {
								incorrect.getIncompatible().add(dep);
							}
						}
					}
				}
				
			}
			
			return incorrect;	
		}
		
	}

	
	/**
	 * Turns one tree node into raw entries. Composite nodes recurse into the evaluator that
	 * matches the current negation. A leaf puts its referenced value into incompatible when
	 * notOperator is set, and into missing otherwise. No presence check happens here. Composite
	 * nodes with an empty child list, and node types not handled below, contribute nothing.
	 */
	private static IncorrectComplexDependencies handleChildComplexDependencies(Object item, final List<ComponentType> components,
			ComplexDependenciesParams complexDependenciesParams, boolean notOperator) {
		
		IncorrectComplexDependencies dependencies = new IncorrectComplexDependencies();
		
		if(item instanceof AnyOfLogicType) {
			AnyOfLogicType anyOfLogic = (AnyOfLogicType)item;
			List<Object> complex = anyOfLogic.getAnyOfOrAllOrNot();
			if(!complex.isEmpty()) {
				IncorrectComplexDependencies sets;
				if(notOperator) {
					sets = hasValidComplexDependenciesNot(complex, components, item, complexDependenciesParams);
				} 
				else {
					sets = hasValidComplexDependencies(complex, components, item, complexDependenciesParams);
				}
				dependencies.addAll(sets);
			}
		} else if(item instanceof AllLogicType) {
			AllLogicType allLogic = (AllLogicType)item;
			List<Object> complex = allLogic.getAnyOfOrAllOrNot();
			if(!complex.isEmpty()) {
				IncorrectComplexDependencies sets;
				if(notOperator) {
					sets = hasValidComplexDependenciesNot(complex, components, item, complexDependenciesParams);
				} 
				else {
					sets = hasValidComplexDependencies(complex, components, item, complexDependenciesParams);
				}
				dependencies.addAll(sets);
			}
			
		} else if(item instanceof NotLogicType) {
			NotLogicType notLogic = (NotLogicType)item;
			List<Object> complex = notLogic.getAnyOfOrAllOrNot();
			if(!complex.isEmpty()) {
				// A not node always switches to the negated evaluator, whatever the value of
				// notOperator.
				IncorrectComplexDependencies sets = hasValidComplexDependenciesNot(complex, components, item, complexDependenciesParams);
				dependencies.addAll(sets);
			}
			
		} else if(item instanceof ComponentDependencyType) {
			ComponentDependencyType componentDependency = (ComponentDependencyType) item; 
		
			ComponentType dep = componentDependency.getValue();
			// Under negation a component leaf becomes a forbidden entry; otherwise it is a
			// required one.
			if(notOperator) dependencies.getIncompatible().add(dep);
			else dependencies.getMissing().add(dep);
						
		} else if(item instanceof BoardDependencyType) {
			BoardDependencyType boardDependency = (BoardDependencyType)item;
			BoardType dep = boardDependency.getValue();
			if(notOperator) dependencies.getIncompatible().add(dep);
			else dependencies.getMissing().add(dep);
			
		} else if(item instanceof DeviceDependencyType) {
			DeviceDependencyType deviceDependency = (DeviceDependencyType)item;
			DeviceType dep = deviceDependency.getValue();
			if(notOperator) dependencies.getIncompatible().add(dep);
			else dependencies.getMissing().add(dep);
		} else if(item instanceof DeviceCoreDependencyType) {
			DeviceCoreDependencyType deviceCoreDependency = (DeviceCoreDependencyType)item;
			CoreType dep = deviceCoreDependency.getValue();
			if(notOperator) dependencies.getIncompatible().add(dep);
			else dependencies.getMissing().add(dep);
			
		} else if(item instanceof CompilerDependencyType) {		
			CompilerDependencyType compilerDependency = (CompilerDependencyType)item;
			CompilerType dep = compilerDependency.getValue();
			if(notOperator) dependencies.getIncompatible().add(dep);
			else dependencies.getMissing().add(dep);
			
		} else if(item instanceof ToolchainDependencyType) {
			ToolchainDependencyType toolchainDependency = (ToolchainDependencyType)item;
			ToolchainType dep = toolchainDependency.getValue();
			if(notOperator)  dependencies.getIncompatible().add(dep);
			else dependencies.getMissing().add(dep);
		}
		
		return dependencies;
	}
	
	/**
	 * Negated counterpart of hasValidComplexDependencies, used beneath a not node. Leaves arrive
	 * as incompatible and are reported only when a selected ComponentType shares their id; missing
	 * entries are never produced. For anyOf, every present child is reported, so none may be
	 * selected; for all (the else branch), one unselected child is enough.
	 */
	private static IncorrectComplexDependencies hasValidComplexDependenciesNot(List<Object> logics, final List<ComponentType> components, Object parentLogic,
			ComplexDependenciesParams complexDependenciesParamsIds) {
		
		IncorrectComplexDependencies incorrect = new IncorrectComplexDependencies();
		
		// handle any of logic
		if(parentLogic instanceof AnyOfLogicType) {
			IncorrectComplexDependencies dependencies = new IncorrectComplexDependencies();
			for(Object item : logics) {
				IncorrectComplexDependencies sets = handleChildComplexDependencies(item, components, complexDependenciesParamsIds, true);
				dependencies.addAll(sets);
			}
			
			// Each selected, supported incompatible component is reported; unsupported ones are
			// ignored.
			if(!components.isEmpty()) {
				for(IdentifiableType dep : dependencies.getIncompatible()) {					
					boolean found = false;
					if(dep instanceof ComponentType) {
						boolean depCoreSupported = SDKManifestProvider.isComponentSupported((ComponentType)dep, complexDependenciesParamsIds);
						if(depCoreSupported) {
							for(ComponentType c : components) {
								if(c.getId().equals(((ComponentType)dep).getId())) found = true;
								if(found) break;
							}
							if(found) {
								incorrect.getIncompatible().add(dep);
							}
						}
					}
				}
			} 
			
			return incorrect;
				
		} else if(parentLogic instanceof NotLogicType) {
			IncorrectComplexDependencies dependencies = new IncorrectComplexDependencies();
			for(Object item : logics) {
				IncorrectComplexDependencies sets = handleChildComplexDependencies(item, components, complexDependenciesParamsIds, true);
				dependencies.addAll(sets);
			}
			
			if(!components.isEmpty()) {
				// In this branch presence alone decides, without a support check.
				for(IdentifiableType dep : dependencies.getIncompatible()) {					
					boolean found = false;
					if(dep instanceof ComponentType) {
						for(ComponentType c : components) {
							if(c.getId().equals(((ComponentType)dep).getId())) found = true;
							if(found) break;
						}
						if(found) {
							incorrect.getIncompatible().add(dep);
						}
					}
				}
			} 
			
			return incorrect;
		
		} else {	
			
			// Under negation an all node holds as soon as one child has no selected incompatible
			// component.
			boolean hasOneSatisfiedNot = false;
			for(Object item : logics) {
				
				IncorrectComplexDependencies dependencies = handleChildComplexDependencies(item, components, complexDependenciesParamsIds, true);
				
				// no issue for the given combination found
				if(dependencies.getIncompatible().isEmpty()) {
					hasOneSatisfiedNot = true;
					break;
				}
				
				
				// Only the current child's selected incompatibles are kept, replacing those of the
				// previous child.
				incorrect.getIncompatible().clear();
				
				// keep only incompatible components which are actually present
				if(!components.isEmpty()) {
					for(IdentifiableType dep : dependencies.getIncompatible()) {					
						boolean found = false;
						if(dep instanceof ComponentType) {
							for(ComponentType c : components) {
								if(c.getId().equals(((ComponentType)dep).getId())) found = true;
								if(found) break;
							}
							if(found) {
								incorrect.getIncompatible().add(dep);
							}
						}
					}
				}
				
				// Example: not(all(X, Y)) with only X selected. The first child keeps X and the
				// loop continues. The second child's Y is not selected, so incorrect ends empty
				// and the node is satisfied.
				if(incorrect.getIncompatible().isEmpty()) {
					hasOneSatisfiedNot = true;
					break;
				}

			}
			
			// A satisfied node yields a fresh empty result; otherwise incorrect holds the selected
			// incompatibles of the last child.
			if(hasOneSatisfiedNot) return new IncorrectComplexDependencies();
			
			return incorrect;
		}
	}
	
}
