package com.ralvelor.mcuxpresso.core.datamodels.ui.jobs;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * Class used to form a simple theoretical scheduling rule for asynchronous constraints.
 *
 */
public class MutexRule implements ISchedulingRule {

    /**
     * Conflicts only with the same instance, so jobs sharing one rule run one at a time and
     * separate rules never block each other.
     */
    @Override
    public boolean isConflicting(ISchedulingRule rule) {
        if (rule == this) {
            return true;
        }
        return false;
    }

    /**
     * Contains only itself, so this rule cannot be nested inside another rule.
     */
    @Override
    public boolean contains(ISchedulingRule rule) {
        if (rule == this) {
            return true;
        }
        return false;
    }
}
