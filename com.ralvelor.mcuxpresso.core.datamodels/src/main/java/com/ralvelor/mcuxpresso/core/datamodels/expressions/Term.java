/*
 * Base node of a formula tree; lit stays 0 until Problem numbers it from 1, and subclasses supply
 * clause lists and a traversal.
 */
package com.ralvelor.mcuxpresso.core.datamodels.expressions;

import java.util.List;
import java.util.function.Function;

public abstract class Term {

	protected Term[] children;

	Term(Term[] children) {
		this.children = children;
	}

	private int lit = 0;

	public int getLit() {
		return lit;
	}

	public void setLit(int lit) {
		this.lit = lit;
	}

	public abstract List<List<Integer>>  clauses();
	public abstract List<List<Integer>>  negClauses();
	public abstract void forEach(Function<Term, Void> cb);
}
