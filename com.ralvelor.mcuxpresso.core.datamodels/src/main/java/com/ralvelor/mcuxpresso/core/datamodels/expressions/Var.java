/*
 * A leaf of the term tree that holds one object and gives no clauses in either polarity.
 */
package com.ralvelor.mcuxpresso.core.datamodels.expressions;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A variable of the problem standing for one object (e.g. a component). It adds no clauses of
 * its own: the solver decides its literal.
 */
public class Var<T> extends Term {

	public final T obj;

	public Var(T obj) {
		// The empty child array is what makes this term a leaf.
		super(new Term[0]);
		this.obj = obj;
	}

	public List<List<Integer>> clauses() {
		return Collections.emptyList();
	}

	public List<List<Integer>> negClauses() {
		return Collections.emptyList();
	}

	/**
	 * Only this term is visited, and the callback's return value is ignored.
	 */
	public void forEach(Function<Term, Void> cb) {
		cb.apply(this);
	}

	public String toString() {
		return "(" + getLit() + " " + obj + ")";
	}
}
