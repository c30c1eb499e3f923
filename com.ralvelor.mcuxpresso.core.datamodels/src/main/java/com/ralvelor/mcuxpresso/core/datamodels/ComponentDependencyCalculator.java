package com.ralvelor.mcuxpresso.core.datamodels;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.Problem;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.Term;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.Var;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AllLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AnyOfLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceCoreDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NotLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TopLevelComponentDependenciesType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.Status;

/**
 * Class to compute the dependencies of selected components with configuration
 */
public class ComponentDependencyCalculator {

	// in-out variables
	/** List of components limited to the selection in the configuration.
	 * Those components cannot be deselected by the solver.*/
	private Map<String, IdentifiableType> userComponents;
	/** List of all components available for selection */
	private Map<String, IdentifiableType> automaticComponents;
	/**
	 * Solved dependencies keyed by id, excluding user components. getDependencies returns values()
	 * of this map, a live view that a later recompute clears and refills.
	 */
	private Map<String, ComponentType> automaticDependencies;
	/** Flag set to true after getDependencies methods is called, reset by adding/removing from user / automatic components */
	private boolean dependenciesComputed;
	/** Manifest instance representing the SDK, set with setManifest, or set by the constructor.*/
	private ISDKManifest manifest;
	/** Optional predicate that may reject some components.*/
	private ComponentPredicate predicate;
	/** Optional list of ids naming components to be included in the user components automatically */
	private ComplexDependenciesParams complexDependenciesParamsIds;

	/**
	 * With no manifest set, getProblem adds only the user and automatic component rules.
	 */
	public ComponentDependencyCalculator() {
		
		this.userComponents = new HashMap<String, IdentifiableType>();
		this.automaticComponents = new HashMap<String, IdentifiableType>();
		this.automaticDependencies = new HashMap<String, ComponentType>();
		this.dependenciesComputed = false;
	}
	
	/**
	 * Constructor
	 * 
	 */
	public ComponentDependencyCalculator(ISDKManifest manifest) {
		// The maps are still null here; setManifest creates them through clear().
		setManifest(manifest);
	}
	
	/**
	 * 
	 * Constructor with user defined components and full choice of components available as automatics
	 * This constructor is most suitable if a subset of components should be returned, for example by filtering out
	 * inappropriate components (virtual, debug, third party...).
	 * 
	 * @param userComponents the user defined components
	 * @param manifest the manifest to solve dependencies with
	 * @param predicate predicate that limits the permitted components for autoselection 
	 * @param complexDependenciesParamsIds ids for complex dependencies parameters, may be {@code null}.
	 */
	public ComponentDependencyCalculator(List<ComponentType> userComponents, ISDKManifest manifest, ComponentPredicate predicate, ComplexDependenciesParams complexDependenciesParamsIds) {
		// setManifest must come before the components are added, because it clears the selection.
		this.predicate = predicate;
		this.complexDependenciesParamsIds = complexDependenciesParamsIds;
		setManifest(manifest);
		for(ComponentType comp : userComponents) {
			addComponent(comp);
		}
	}
	
	/**
	 * 
	 * Constructor with user defined components and a partial set of components available as automatics
	 * This constructor is most suitable if a subset of components should be returned, for example by filtering out
	 * inappropriate components (virtual, debug, third party...).
	 * 
	 * @param userComponents the user defined components
	 * @param automaticComponents the components to pick from
	 * @param manifest the manifest to solve dependencies with
	 * @param predicate predicate that limits the permitted components for autoselection 
	 * @param complexDependenciesParamsIds Please see {@link ComplexDependenciesParams}
	 */
	public ComponentDependencyCalculator(List<ComponentType> userComponents, List<ComponentType> automaticComponents, ISDKManifest manifest, ComponentPredicate predicate, ComplexDependenciesParams complexDependenciesParamsIds) {

		this.predicate = predicate;
		this.complexDependenciesParamsIds = complexDependenciesParamsIds;
		setManifest(manifest);
		for(ComponentType comp : userComponents) {
			addComponent(comp);
		}
		for(ComponentType comp : automaticComponents) {
			addAutomaticComponent(comp);
		}
	}
	
	/**
	 * 
	 * Constructor with user defined components and full choice of components available as automatics
	 * This constructor is most suitable if a subset of components should be returned, for example by filtering
	 * out inappropriate components (non-virtual, debug, third party...).
	 * 
	 * @param userComponents the user defined components
	 * @param manifest the manifest to solve dependencies with
	 * @param complexDependenciesParamsIds Please see {@link ComplexDependenciesParams}
	 */
	public ComponentDependencyCalculator(List<ComponentType> userComponents, ISDKManifest manifest, ComplexDependenciesParams complexDependenciesParamsIds) {
		// Passes a null predicate, so every component may be selected automatically.
		this(userComponents, manifest, null, complexDependenciesParamsIds);
	}

	/**
	 * 
	 * Constructor with user defined components and full choice of components available as automatics
	 * This constructor is most suitable if a subset of components should be returned, for example by filtering
	 * out inappropriate components (non-virtual, debug, third party...).
	 * 
	 * @param component the user defined component
	 * @param manifest the manifest to solve dependencies with
	 * @param predicate predicate that limits the permitted components for autoselection 
	 * @param complexDependenciesParamsIds Please see {@link ComplexDependenciesParams}
	 */
	public ComponentDependencyCalculator(ComponentType component, ISDKManifest manifest, ComponentPredicate predicate, ComplexDependenciesParams complexDependenciesParamsIds) {
		// List.of throws NullPointerException on a null component.
		this(List.of(component), manifest, predicate, complexDependenciesParamsIds);
	}
	
	/**
	 * 
	 * Constructor with user defined components and full choice of components available as automatics
	 * This constructor is most suitable if a subset of components should be returned, for example by filtering
	 * out inappropriate components (non-virtual, debug, third party...).
	 * 
	 * @param component the user defined component
	 * @param manifest the manifest to solve dependencies with
	 * @param complexDependenciesParamsIds Please see {@link ComplexDependenciesParams}
	 */
	public ComponentDependencyCalculator(ComponentType component, ISDKManifest manifest, ComplexDependenciesParams complexDependenciesParamsIds) {
		this(List.of(component), manifest, complexDependenciesParamsIds);
	}

	/**
	 * Sets the manifest and clears internal state.
	 * 
	 * @param manifest new manifest
	 */
	public void setManifest(ISDKManifest manifest) {
		this.manifest = manifest;
		clear();
	}

	/**
	 * Resets selection to an empty state.
	 */
	public void clear() {

		// The null checks let constructors call this before the maps exist.
		if(this.userComponents == null) {
			this.userComponents = new HashMap<String, IdentifiableType>();
		} else {
			userComponents.clear();
		}
		if(this.automaticComponents == null) {
			this.automaticComponents = new HashMap<String, IdentifiableType>();
		} else {
			automaticComponents.clear();
		}
		if(this.automaticDependencies == null) {
			this.automaticDependencies = new HashMap<String, ComponentType>();
		} else {
			automaticDependencies.clear();
		}
		this.dependenciesComputed = false;
	}
	
	/**
	 * Triggers a solve when needed. A failed solve leaves the map empty, so the answer is false. A
	 * user component also gives false, as it is never stored as a dependency.
	 */
	public boolean isDependency(ComponentType component) {
		
		try {
			getDependencies();
		} catch (Exception e) {
			Reporter.log(e);
		}
		return automaticDependencies.containsKey(component.getId());
	}

	/**
	 * Adds a component to the list of user permitted components for solving against
	 * 
	 * @param component the component
	 */
	public void addComponent(ComponentType component) {
		// Keyed by id: a second component with the same id replaces the first.
		userComponents.put(component.getId(), component);
		dependenciesComputed = false;
	}

	/**
	 * Removes a component from the list of user components for solving against
	 * 
	 * @param component the component
	 */
	public void removeComponent(ComponentType component) {
		// Removal matches by id only.
		userComponents.remove(component.getId());
		dependenciesComputed = false;
	}
	/**
	 * Adds a component to the list of permitted components for solving against
	 * 
	 * @param component the component
	 */
	public void addAutomaticComponent(ComponentType component) {
		automaticComponents.put(component.getId(), component);
		dependenciesComputed = false;
	}

	/**
	 * Converts any term bases dependency system used by a Problem (implication based, OR based or NOT based)
	 * 
	 * @param problem the problem being solved
	 * @param dependency the dependency from the manifest
	 * @param predicate predicate that limits the permitted components for autoselection
	 * @return the SAT system term or null on failure 
	 */
	private static Term logicConstraintToTerm(Problem<IdentifiableType> problem, Object dependency, ComponentPredicate predicate) {
		// A null result means no constraint. Children that return null are left out of anyOf and
		// all, and a group whose children all return null is itself null. Example: anyOf(A, B)
		// with B rejected by the predicate becomes any(A). anyOf(B) alone returns null, so the
		// parent loses that branch.
		if (dependency instanceof AnyOfLogicType) {

			AnyOfLogicType anyOf = (AnyOfLogicType) dependency;
			List<Object> children = anyOf.getAnyOfOrAllOrNot();

			ArrayList<Term> subterms = new ArrayList<Term>();
			for(Object child : children) {
				Term t = logicConstraintToTerm(problem, child, predicate);
				if(t != null) {
					subterms.add(t);
				}
			}
			
			if(subterms.isEmpty()) {
				return null;
			}
			
			return problem.any(subterms.toArray(new Term[] {}));

		} else if (dependency instanceof AllLogicType) {
			
			AllLogicType allLogic = (AllLogicType)dependency;
			List<Object> children = allLogic.getAnyOfOrAllOrNot();
			
			ArrayList<Term> subterms = new ArrayList<Term>();
			for(Object child : children) {
				Term t = logicConstraintToTerm(problem, child, predicate);
				if(t != null) {
					subterms.add(t);
				}
			}
			
			if(subterms.isEmpty()) {
				return null;
			}
			
			return problem.all(subterms.toArray(new Term[] {}));
			
		} else if (dependency instanceof NotLogicType) {
			
			NotLogicType notLogic = (NotLogicType)dependency;
			List<Object> children = notLogic.getAnyOfOrAllOrNot();
			
			// NOT terms have just one child
			Term t = logicConstraintToTerm(problem, children.get(0), predicate);
			return t != null ? problem.not(t) : null;
							
		} else if(dependency instanceof ComponentDependencyType) {

			ComponentDependencyType componentDep = (ComponentDependencyType)dependency;
			ComponentType dep = componentDep.getValue();
			// A reference with no type yields no term. The predicate applies only to component
			// references, not to boards, devices, cores, compilers or toolchains.
			if (dep.getType() != null) {

				if(predicate != null && !predicate.test(dep)) {
					return null;
				}
				
				return problem.var(dep);
			}
		} else if(dependency instanceof BoardDependencyType) {
			
			BoardDependencyType boardDep = (BoardDependencyType)dependency;
			BoardType dep = boardDep.getValue();
			// Boards and devices are tested by package; cores, compilers and toolchains by type.
			if (dep.getPackage() != null) {
				return problem.var(dep);
			}
		} else if(dependency instanceof DeviceDependencyType) {

			DeviceDependencyType deviceDep = (DeviceDependencyType)dependency;
			DeviceType dep = deviceDep.getValue();
			if (dep.getPackage() != null) {
				return problem.var(dep);
			}
		} else if(dependency instanceof DeviceCoreDependencyType) {

			DeviceCoreDependencyType deviceCoreDep = (DeviceCoreDependencyType)dependency;
			CoreType dep = deviceCoreDep.getValue();
			if (dep.getType() != null) {
				return problem.var(dep);
			}
		} else if(dependency instanceof CompilerDependencyType) {

			CompilerDependencyType compilerDep = (CompilerDependencyType)dependency;
			CompilerType dep = compilerDep.getValue();
			if (dep.getType() != null) {
				return problem.var(dep);
			}
		} else if(dependency instanceof ToolchainDependencyType) {

			ToolchainDependencyType compilerDep = (ToolchainDependencyType)dependency;
			ToolchainType dep = compilerDep.getValue();
			if (dep.getType() != null) {
				return problem.var(dep);
			}
		} 
			
		// Unknown items fall through to null, as do references missing the tested attribute.
		return null;
	}
	
	/**
	 * Prepares a problem to solve, based on the data set in the constructor, or by setManifest / addComponent / removeComponent.
	 */
	private Problem<IdentifiableType> getProblem() {

		// A fresh problem is built on every solve.
		Problem<IdentifiableType> p = new Problem<IdentifiableType>();

		// These must always be included in the solution
		for(IdentifiableType component : userComponents.values()) {
			p.addRuleFix(component, true);
		}

		// These components may (but may not) be included in the solution
		for(IdentifiableType component : automaticComponents.values()) {
			p.addRuleOpt(component);
		}

		// If complex dependencies parameter ids are specified, then check that they exist and include the ones that exist in solution using bulk rules
		if(complexDependenciesParamsIds != null) {
			// Every board and device in the manifest is fixed: true only where the id matches,
			// false for all others.
			String boardId = complexDependenciesParamsIds.boardId;
			String deviceId = complexDependenciesParamsIds.deviceId;
			String coreId = complexDependenciesParamsIds.coreId;

			if(manifest != null) {

				if(boardId != null && manifest.getInstance().getBoards() != null) {
					for (BoardType board : manifest.getInstance().getBoards().getBoard()) {
						p.addRuleFix(board, board.getId().equals(boardId));
					}
				}

				if(deviceId != null && manifest.getInstance().getDevices() != null) {
					for (DeviceType device : manifest.getInstance().getDevices().getDevice()) {
						p.addRuleFix(device, device.getId().equals(deviceId));

						// Cores are fixed only when a device id is also given. The cores of every
						// device are fixed, not just those of the matching device.
						if(coreId != null) {
							for (CoreType core : device.getCore()) {
								p.addRuleFix(core, core.getId().equals(coreId));
							}
						}
					}
				}

				// Toolchains and compilers are fixed whenever params are given, independent of the
				// ids. Only MCUXPRESSO toolchains and GCC compilers are true.
				if(manifest.getInstance().getToolchains() != null) {
					for (ToolchainType toolchain : manifest.getInstance().getToolchains().getToolchain()) {
						p.addRuleFix(toolchain, ToolchainEnum.MCUXPRESSO.equals(toolchain.getType()));
					}
				}

				if(manifest.getInstance().getCompilers() != null) {
					for (CompilerType compiler : manifest.getInstance().getCompilers().getCompiler()) {
						p.addRuleFix(compiler, CompilerEnum.GCC.equals(compiler.getType()));
					}
				}

			}
		}

		// Rules are added for every manifest component, not only the selected ones, so dependency
		// chains can pass through any of them.
		if(manifest != null && manifest.getInstance().getComponents() != null) {

			List<ComponentType> components = manifest.getInstance().getComponents().getComponent();
			for(ComponentType comp : components) {
				addComponentRule(p, comp, predicate);
			}
			// OS components exclude each other. Example: with OS components A, B and C, A gets A →
			// not(any(B, C)).
			List<ComponentType> componentsOS = components.stream().filter(c->c.getType().equals(ComponentTypeEnum.OS)).collect(Collectors.toList());
			for(ComponentType comp : componentsOS) {
				addOSComponentRule(p, comp, predicate, componentsOS);
			}
		}
		
		return p;
	}
	
	/**
	 * Static method that adds a dependency rule for one component to a problem.
	 * 
	 * @param p the problem
	 * @param comp the component being considered for adding, and its dependencies
	 * @param predicate filter of what components shall be added
	 */
	public static void addComponentRule(Problem<IdentifiableType> p, ComponentType comp, ComponentPredicate predicate) {

		// A rejected component gets no rule of its own.
		if(predicate != null && !predicate.test(comp)) {
			// Not included
			return;
		}

		List<ComponentType> simpleDependencies = comp.getDependency();
		// A non-empty simple dependency list takes precedence; the dependencies element is then
		// ignored.
		if(simpleDependencies.size() > 0) {

			// This is a collection of simple dependencies (AND semantic), convert to all
			ArrayList<Term> subterms = new ArrayList<Term>();
			for(ComponentType child : simpleDependencies) {

				// Rejected children are left out of the AND.
				if(predicate != null && !predicate.test(child)) {
					continue;
				}
				subterms.add(p.var(child));
			}

			p.addRuleImp(comp, p.all(subterms.toArray(new Term[] {})));

		} else {
			TopLevelComponentDependenciesType deps = comp.getDependencies();
			
			if(deps == null) {
				// This represents comp == true
				return;
			}
			
			List<Object> logics = deps.getAnyOfOrAllOrNot();
			
			// There should be just one top-level term (either AND, OR or NOT)
			Term body  = logicConstraintToTerm(p, logics.get(0), predicate);
			if (body == null)
				return;

			p.addRuleImp(comp, body);
		}

	}
	
	
	/**
	 * Static method that adds a dependency rule for OS components that only one OS is selected in one configuration
	 * 
	 * @param p the problem
	 * @param comp the component being considered for adding
	 * @param predicate filter of what components shall be added
	 * @param componentsOS list of OS components
	 */
	public static void addOSComponentRule(Problem<IdentifiableType> p, ComponentType comp, ComponentPredicate predicate, List<ComponentType> componentsOS) {

		if(predicate != null && !predicate.test(comp)) {
			// Not included
			return;
		}

		// Others are found by id, so when there is only one OS component it gets no rule.
		List<Var<IdentifiableType>> incompatibleOSTerms = componentsOS.stream().filter(component -> !component.getId().equals(comp.getId())).map(component -> p.var(component)).collect(Collectors.toList());
		if (!incompatibleOSTerms.isEmpty()) {
			//all other OS -> not OS
			Term osTerm = p.not(p.any(incompatibleOSTerms.toArray(new Term[] {})));
			p.addRuleImp(comp, osTerm);
		}

	}

	
	/**
	 * Fetches all dependencies for the components set in the constructor (list of main components also referred to as user components).
	 * Additional parameters may make the set of dependencies more specific. May return null on failure.
	 * 
	 * Can be called multiple times, subsequent calls will reuse old result until user components or manifest are updated.
	 */
	public Collection<ComponentType> getDependencies() {

		// The cached result is the live values view. It is invalidated by add, remove,
		// setManifest, clear and getAllDependencies.
		if(dependenciesComputed) {
			// Reuse result if nothing changed
			return this.automaticDependencies.values();
		}

		// Cleared first so a failed solve leaves no stale dependencies. The flag then stays false
		// and the next call solves again.
		this.automaticDependencies.clear();

		// Get the problem ready
		Problem<IdentifiableType> p = getProblem();

		// Actually solve the problem
		List<IdentifiableType> solution = p.solve();

		if(solution != null) {
			// Update the dependencies list with components that are in solution, but were not included in the user defined list
			for(IdentifiableType component : solution) {
				// Only components are reported; boards, devices, cores, compilers and toolchains
				// in the solution are not.
				if(component instanceof ComponentType && !userComponents.containsKey(component.getId())) {
					automaticDependencies.put(component.getId(), (ComponentType)component);
				}
			}
			
			dependenciesComputed = true;
			return automaticDependencies.values();
		} else {
			// In the UI a failed solve returns null without logging.
			if (Utils.isCDTHeadless() || Utils.isMCUXHeadless()) {
				Reporter.log(new Status(Status.ERROR, Activator.PLUGIN_ID, Messages.ComponentDependencyCalculator_1));
			}
		}
		
		return null;
	}
	
	
	/**
	 * Recursively check dependencies of other components and add them to the list (complex dependencies)
	 * @param logics the list of dependencies
	 */
	@SuppressWarnings("unchecked")
	private void getAllComplexDependencies(List<Object> logics) throws StackOverflowError {

		// Collects every referenced component whatever the logic: anyOf(A, B) adds both A and B,
		// and not(C) adds C. No predicate and no manifest are applied.
		for(Object item : logics) {
			if (item instanceof AnyOfLogicType) {
				AnyOfLogicType logic = (AnyOfLogicType)item;
				List<Object> complex = logic.getAnyOfOrAllOrNot();
				
				if(!complex.isEmpty()) {
					getAllComplexDependencies(complex);
				}
			} else if (item instanceof AllLogicType) {
				AllLogicType logic = (AllLogicType)item;
				List<Object> complex = logic.getAnyOfOrAllOrNot();
				
				if(!complex.isEmpty()) {
					getAllComplexDependencies(complex);
				}
			} else  if (item instanceof NotLogicType) {
				NotLogicType logic = (NotLogicType)item;
				List<Object> complex = logic.getAnyOfOrAllOrNot();
				
				if(!complex.isEmpty()) {
					getAllComplexDependencies(complex);
				}
			}
			
			else if(item instanceof ComponentDependencyType) {
				ComponentDependencyType componentDep = (ComponentDependencyType)item;
				ComponentType dep = componentDep.getValue();
				// Each id is stored before recursing, which ends cycles. A long chain can still
				// overflow the stack.
				if (dep.getType() != null && !automaticDependencies.containsKey(dep.getId()) && !userComponents.containsKey(dep.getId())) {
					automaticDependencies.put(dep.getId(), dep);
					getAllDependencies(dep);
				}
			}
		}
	}
	
	
	/**
	 * Recursively fill out list of dependencies  
	 * @param component the component whose dependencies are collected
	 */
	private void getAllDependencies(ComponentType component) throws StackOverflowError {
		
		TopLevelComponentDependenciesType complex = component.getDependencies();
		if(complex != null) {
			List<Object> all = complex.getAnyOfOrAllOrNot();
			getAllComplexDependencies(all);
		}
		
		List<ComponentType> simpleDependencies = component.getDependency();
		for(ComponentType dep : simpleDependencies) {
			if (!automaticDependencies.containsKey(dep.getId()) && !userComponents.values().contains(dep)) {
				automaticDependencies.put(dep.getId(), dep);
				getAllDependencies(dep);
			}
		}
	}
	
	/**
	 * Fetches all dependencies for the components set in the constructor (list of main components also referred to as user components).
	 * 
	 * Each call recomputes the result.
	 * 
	 * @throws Exception if the dependencies are too deeply nested to be collected
	 */

	public Collection<ComponentType> getAllDependencies() throws Exception {
		// Shares the map used by getDependencies. The flag is reset at the end so a later
		// getDependencies solves again instead of returning this traversal.
		this.automaticDependencies.clear();

		try {
			for (IdentifiableType comp : userComponents.values()) {
				if (comp instanceof ComponentType)
					getAllDependencies((ComponentType)comp);
			}
		} catch (StackOverflowError e) {
			// StackOverflowError is turned into a checked Exception for callers.
			throw new Exception(Messages.SDKManifest_3);
		}
		dependenciesComputed = false;

		return automaticDependencies.values();
	}

}
