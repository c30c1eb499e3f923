/*
 * Builds a propositional problem over objects of type T and solves it with sat4j's Glucose solver
 * to choose which objects to include. Rules are trees of All, Any, Not and Var terms. Adding a
 * rule gives every node a literal. solve asserts each root and adds clauses that make each node's
 * literal equal to its subformula. It then returns the objects whose Var is true in the model.
 * CustomDynamicOrder reads the literal-to-condition links through lit2cond and maxLit.
 */
package com.ralvelor.mcuxpresso.core.datamodels.expressions;

import com.crt.utils.general.Reporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.sat4j.core.VecInt;
import org.sat4j.minisat.SolverFactory;
import org.sat4j.minisat.core.DataStructureFactory;
import org.sat4j.minisat.core.ICDCL;
import org.sat4j.minisat.core.IOrder;
import org.sat4j.specs.ContradictionException;
import org.sat4j.specs.IProblem;
import org.sat4j.specs.TimeoutException;

public class Problem<T> {

    /**
     * Timeouts in seconds: first the custom order, then one retry with the solver's default order.
     */
    private static int CUSTOM_ORDER_TIMEOUT = 3;
    private static int DEFAULT_ORDER_TIMEOUT = 10;

    private HashMap<T, Var<T>> obj2var = new HashMap<T, Var<T>>();
    private HashMap<Integer, Term> lit2condMap = new HashMap<Integer, Term>();
    private HashMap<Integer, Term> lit2termMap = new HashMap<Integer, Term>();

    private int nextLit = 1;
    public int maxLit() {
        return nextLit - 1;
    }
    /**
     * Literals run consecutively from 1; a term that already has a non-zero literal keeps it, so
     * shared terms such as one object's Var are numbered once.
     */
    private void assignLit(Term term) {
        // define a lit for this term if there wasn't one already:
        if (term.getLit() != 0) {
            return;
        }
        term.setLit(nextLit);
        lit2termMap.put(nextLit, term);
        nextLit++;
    }

    public Term lit2term(int lit) {
        // Keys are variable numbers, so a negative literal finds the same term as its positive.
        return lit2termMap.get(Math.abs(lit));
    }
    public Term lit2cond(int lit) {
        return lit2condMap.get(Math.abs(lit));
    }

    public List<Term> rules = new ArrayList<>();

    public All all(Term... terms) {
        return new All(terms);
    }

    public Any any(Term... terms) {
        return new Any(terms);
    }

    public Not not(Term term) {
        return new Not(term);
    }

    public Var<T> var(T obj) {
        Var<T> ret = obj2var.get(obj);
        if (ret == null) {
            ret = new Var<T>(obj);
            obj2var.put(obj, ret);
        }
        return ret;
    }

    public void addRuleFix(T obj, boolean value) {
        Var<T> v = var(obj);
        Term term;
        if (value) {
            term = v;
        } else {
            term = not(v);
        }
        rules.add(term);
        term.forEach(t -> {
            assignLit(t);
            return null;
        });
    }

    /**
     * Encodes obj implies body as Any(Not(obj), body); body becomes the condition of obj's
     * literal, so the custom order looks inside it once obj is true.
     */
    public void addRuleImp(T obj, Term body) {
        Var<T> v = var(obj);
        Term newTerm = any(not(v), body);
        rules.add(newTerm);
        newTerm.forEach(t -> {
            assignLit(t);
            return null;
        });
        lit2condMap.put(v.getLit(), body);
    }

    public void addRuleOpt(T obj) {
        Var<T> v = var(obj);
        Term term = any(v, not(v));
        rules.add(term);
        term.forEach(t -> {
            assignLit(t);
            return null;
        });
        // Here the condition is the Any term itself, keyed by its own literal.
        lit2condMap.put(term.getLit(), term);
    }

    public List<T> solve() {

        ICDCL<DataStructureFactory> solver = SolverFactory.newGlucose21();
        IOrder defaultOrder = solver.getOrder();
        IOrder order = new CustomDynamicOrder<T>(this);
        solver.setOrder(order);
        // A lambda cannot assign a local variable, so contradictions met during the traversal are
        // recorded in this flag.
        AtomicBoolean unsat = new AtomicBoolean(false);

        // add the clauses:
        for (Term root : rules) {
            try {
                // Unit clause forcing each rule root true; a contradiction here means the rules
                // already conflict.
                solver.addClause(new VecInt(new int[] { root.getLit() }));
            } catch (ContradictionException e) {
                return null;
            }
            root.forEach(t -> {
                t.clauses().forEach(c -> {
                    List<Integer> clause = new ArrayList<Integer>(c);
                    // Appending -lit to each clause from clauses() makes lit imply the subformula,
                    // and appending lit to each clause from negClauses() makes the subformula
                    // imply lit. For example, All with literal 4 over 5 and 6 gives (5, -4), (6,
                    // -4) and (-5, -6, 4).
                    clause.add(-t.getLit());
                    try {
                        solver.addClause(new VecInt(clause.stream().mapToInt(i -> i).toArray()));
                    } catch (ContradictionException e) {
                        unsat.set(true);
                    }
                });
                t.negClauses().forEach(c -> {
                    List<Integer> clause = new ArrayList<Integer>(c);
                    clause.add(t.getLit());
                    try {
                        solver.addClause(new VecInt(clause.stream().mapToInt(i -> i).toArray()));
                    } catch (ContradictionException e) {
                        unsat.set(true);
                    }
                });
                return null;
            });
        }
        if (unsat.get()) {
            return null;
        }
        // solve it:
        IProblem problem = solver;
        int[] model;
        try {
            solver.setTimeout(CUSTOM_ORDER_TIMEOUT);
            model = problem.findModel();
        } catch (TimeoutException e) {

            Reporter.log("Custom dependency solver took longer than " + CUSTOM_ORDER_TIMEOUT + " seconds to find a model.");
            // Learnt clauses are dropped before retrying with the default order and the longer
            // timeout; a second timeout returns null.
            solver.clearLearntClauses();
            solver.setTimeout(DEFAULT_ORDER_TIMEOUT);
            solver.setOrder(defaultOrder);
            try {
                model = problem.findModel();
            } catch (TimeoutException e1) {

                Reporter.log("Default dependency solver took longer than " + DEFAULT_ORDER_TIMEOUT + " seconds to find a model.");
                return null;
            }
        }

        // Null means no model was found; otherwise only positive literals of Var terms add their
        // object, so an empty list is a valid answer.
        if (model == null) {
            return null;
        }

        ArrayList<T> objs = new ArrayList<>();
        for (int i = 0; i < model.length; i++) {
            int lit = model[i];
            Term t = lit2term(lit);
            if (lit > 0 && t instanceof Var) {
                T obj = ((Var<T>) t).obj;
                objs.add(obj);
            }
        }

        return objs;
    }
}
