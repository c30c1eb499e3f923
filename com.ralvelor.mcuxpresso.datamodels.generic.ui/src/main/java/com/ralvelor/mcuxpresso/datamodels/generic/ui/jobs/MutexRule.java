/*
 * A scheduling rule that conflicts with, and contains, only its own instance, so jobs sharing one
 * MutexRule run one at a time.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.jobs;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

public class MutexRule implements ISchedulingRule {
    @Override
    public boolean isConflicting(ISchedulingRule rule) {
        if(rule == this){
            return true;
        }
        return false;
    }

    @Override
    public boolean contains(ISchedulingRule rule) {
        if(rule == this){
            return true;
        }
        return false;
    }
}
