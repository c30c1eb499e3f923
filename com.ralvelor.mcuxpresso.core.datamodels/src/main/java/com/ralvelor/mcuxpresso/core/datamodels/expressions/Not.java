package com.ralvelor.mcuxpresso.core.datamodels.expressions;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * A negation whose literal equals the negation of its child. Clauses [-c, -lit] and [c, lit] give
 * lit ⇔ ¬c.
 */
public class Not extends Term {

    private final Term term;

    Not(Term term) {
        super(new Term[] {term});
        this.term = term;
    }

    public List<List<Integer>> clauses() {
        return Arrays.<List<Integer>>asList(Arrays.asList(-term.getLit()));
    }

    public List<List<Integer>> negClauses() {
        return Arrays.<List<Integer>>asList(Arrays.asList(term.getLit()));
    }

    public void forEach(Function<Term, Void> cb) {
        cb.apply(this);
        term.forEach(cb);
    }

    public String toString() {
        return "(~:" + getLit() + " " + term + ")";
    }
}
