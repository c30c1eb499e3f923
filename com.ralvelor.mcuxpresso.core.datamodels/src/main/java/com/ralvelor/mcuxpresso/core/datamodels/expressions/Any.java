/*
 * Disjunction node for Problem: clauses() gives one clause of all child literals, and negClauses()
 * gives one negated unit clause per child. Once Problem.solve adds this node's literal, the node
 * holds exactly when some child holds, and with no children it can only be false.
 */
package com.ralvelor.mcuxpresso.core.datamodels.expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public class Any extends Term {
    Any(Term[] terms) {
        super(terms);
    }

    public List<List<Integer>> clauses() {
        List<List<Integer>> ret = new ArrayList<>();
        ret.add(new ArrayList<>());
        for (Term t : children) {
            ret.get(0).add(t.getLit());
        }
        return ret;
    }

    public List<List<Integer>> negClauses() {
        List<List<Integer>> ret = new ArrayList<>();
        for (Term t : children) {
            ret.add(Arrays.asList(-t.getLit()));
        }
        return ret;
    }

    public void forEach(Function<Term, Void> cb) {
        cb.apply(this);
        for (Term t : children) {
            t.forEach(cb);
        }
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("(|:" + getLit());
        for (Term t : children) {
            ret.append(" " + t.toString());
        }
        ret.append(")");
        return ret.toString();
    }
}
