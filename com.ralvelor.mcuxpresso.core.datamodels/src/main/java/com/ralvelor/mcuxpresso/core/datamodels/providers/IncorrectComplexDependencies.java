/*
 * Collects two sets of identifiable items, missing and incompatible, that are built up from whole
 * sets or merged from another instance.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;

import java.util.HashSet;
import java.util.Set;

public class IncorrectComplexDependencies {

	/**
	 * The getters return these live sets, so changes made by callers show up here.
	 */
	private Set<IdentifiableType> missing = new HashSet<>();
	private Set<IdentifiableType> incompatible = new HashSet<>();

	public IncorrectComplexDependencies() {
		super();
	}

	public void addAllMissing(Set<IdentifiableType> set) {
		missing.addAll(set);
	}

	public void addAllIncompatible(Set<IdentifiableType> set) {
		incompatible.addAll(set);
	}

	public Set<IdentifiableType> getMissing() {
		return missing;
	}

	public Set<IdentifiableType> getIncompatible() {
		return incompatible;
	}

	/**
	 * Merges the other instance's two sets into this one's; duplicates collapse because both are
	 * sets.
	 */
	public void addAll(IncorrectComplexDependencies dep) {
		addAllMissing(dep.getMissing());
		addAllIncompatible(dep.getIncompatible());
	}
}
