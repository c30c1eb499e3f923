/*
 * Decision heuristic set on the sat4j solver by Problem.solve. assignLiteral queues the condition
 * Problem linked to each literal made true, and undo removes it. select first searches queued
 * conditions for an Any term that still needs a true child, then falls back to the lowest-numbered
 * unassigned Var. voc must be set through setLits before select runs.
 */
package com.ralvelor.mcuxpresso.core.datamodels.expressions;

import com.crt.utils.general.Reporter;

import java.io.PrintWriter;
import java.util.ArrayList;

import org.eclipse.core.runtime.Status;
import org.sat4j.core.LiteralsUtils;
import org.sat4j.minisat.core.ILits;
import org.sat4j.minisat.core.IOrder;
import org.sat4j.minisat.core.IPhaseSelectionStrategy;
import org.sat4j.minisat.orders.NegativeLiteralSelectionStrategy;

public class CustomDynamicOrder<T> implements IOrder {

    private ILits voc;
    private IPhaseSelectionStrategy phaseSelectionStrategy = new NegativeLiteralSelectionStrategy();
    private Problem<T> problem;
    private ArrayList<Term> condQueue = new ArrayList<>();

    public CustomDynamicOrder(Problem<T> problem) {
        this.problem = problem;
    }

    public void setLits(ILits lits) {
        this.voc = lits;
    }

    public int select() {

        // look for unassigned lits that are associated with a condition that can be evaluated
        // iterate the queue backwards

        ArrayList<Term> stack = new ArrayList<>();
        // Because the stack is filled in reverse and popped from the end, the condition queued
        // first is examined first; each popped term pushes its children, giving a depth-first
        // walk.
        for (int i = condQueue.size() - 1; i >= 0; i--) {
            stack.add(condQueue.get(i));
        }

        while (stack.size() > 0) {

            Term t = stack.remove(stack.size() - 1);
            for (Term c : t.children) {
                stack.add(c);
            }

            if (t instanceof Any) {

                // Terms hold DIMACS variable numbers while voc works on sat4j internal literals,
                // hence the posLit and negLit conversions.
                int anyInternLit = LiteralsUtils.posLit(t.getLit());
                if (voc.isUnassigned(anyInternLit)) {
                    // An Any whose own variable is still open is decided false; a falsified Any is
                    // skipped, though its children have already been pushed.
                    return LiteralsUtils.negLit(t.getLit());
                } else if (voc.isFalsified(anyInternLit)) {
                    continue;
                }

                // For a true Any: if some child is already true nothing is needed, otherwise the
                // first unassigned child is decided true; for example, children 6 false and 7 open
                // give posLit(7).
                int litToSet = 0;
                for (Term tt : t.children) {
                    int internLit = LiteralsUtils.posLit(tt.getLit());
                    if (voc.isSatisfied(internLit)) {
                        litToSet = 0;
                        break;
                    }
                    if (voc.isUnassigned(internLit) && litToSet == 0) {
                        litToSet = internLit;
                    }
                }
                if (litToSet != 0) {
                    return litToSet;
                }
            }
        }
        // Scans variables 1 to maxLit in order and lets the phase strategy, negative by default,
        // choose the polarity of the first unassigned Var.
        for (int i = 1; i <= problem.maxLit(); i++) {
            Term term = problem.lit2term(i);
            if (term instanceof Var) {
                int lit = ((Var) term).getLit();
                if (voc.isUnassigned(LiteralsUtils.posLit(lit))) {
                    return phaseSelectionStrategy.select(lit);
                }
            }
        }

        // Severity 4 is IStatus.ERROR.
        Reporter.log(new Status(4, "com.ralvelor.mcuxpresso.core.datamodels",
                "Could not select a literal to assign next"));
        return 0;
    }

    public void undo(int x) {
        Term assocCond = problem.lit2cond(x);
        // Removes the first queued occurrence of the condition; a condition not in the queue
        // leaves it unchanged.
        condQueue.remove(assocCond);
    }

    public void updateVar(int p) {}

    public void updateVar(int p, double value) {
        updateVar(p);
    }

    public void init() {}

    public void printStat(PrintWriter out, String prefix) {}

    public void setVarDecay(double d) {}

    public void varDecayActivity() {}

    public double varActivity(int p) {
        return 0;
    }

    public void assignLiteral(int p) {

        // toDimacs gives a signed variable number, so literals assigned false are negative and
        // queue nothing.
        int lit = LiteralsUtils.toDimacs(p);
        if (lit < 0) {
            return;
        }
        Term assocCond = problem.lit2cond(lit);
        if (assocCond != null) {
            condQueue.add(assocCond);
        }
    }

    public void setPhaseSelectionStrategy(IPhaseSelectionStrategy strategy) {
        this.phaseSelectionStrategy = strategy;
    }

    public IPhaseSelectionStrategy getPhaseSelectionStrategy() {
        return phaseSelectionStrategy;
    }

    public void updateVarAtDecisionLevel(int q) {}

    public double[] getVariableHeuristics() {
        return new double[0];
    }

    public String toString() {
        return "Prioritize ANY conditions";
    }

}
