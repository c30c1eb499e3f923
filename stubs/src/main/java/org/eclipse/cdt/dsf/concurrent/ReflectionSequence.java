/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.ReflectionSequence (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Sequence whose steps are methods of the subclass taking a {@link RequestMonitor}, marked
 * {@link Execute}, named in the order given by {@link #getExecutionOrder(String)}. A name for which
 * getExecutionOrder answers an order of its own is a group and is expanded in place. A method
 * marked {@link RollBack} with a step's name rolls that step back.
 */
public abstract class ReflectionSequence extends Sequence {

	public static final String GROUP_TOP_LEVEL = "GROUP_TOP_LEVEL"; //$NON-NLS-1$

	@Target(ElementType.METHOD)
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Execute {
	}

	@Target(ElementType.METHOD)
	@Retention(RetentionPolicy.RUNTIME)
	public @interface RollBack {
		String value();
	}

	public ReflectionSequence(DsfExecutor executor) {
		super(executor);
	}

	public ReflectionSequence(DsfExecutor executor, RequestMonitor rm) {
		super(executor, rm);
	}

	public ReflectionSequence(DsfExecutor executor, RequestMonitorWithProgress rm, String taskName, String rollbackTaskName) {
		super(executor, rm, taskName, rollbackTaskName);
	}

	/**
	 * @return the step and group names of the group, or null when the name is no group
	 */
	protected abstract String[] getExecutionOrder(String group);

	@Override
	public Step[] getSteps() {
		List<Step> steps = new ArrayList<>();
		addSteps(GROUP_TOP_LEVEL, steps);
		return steps.toArray(new Step[steps.size()]);
	}

	private void addSteps(String group, List<Step> steps) {
		for (String name : getExecutionOrder(group)) {
			if (getExecutionOrder(name) != null) {
				addSteps(name, steps);
				continue;
			}
			final Method execute = findMethod(name, Execute.class, null);
			if (execute == null) {
				throw new IllegalArgumentException("No @Execute method for step " + name); //$NON-NLS-1$
			}
			final Method rollBack = findMethod(null, RollBack.class, name);
			steps.add(new Step() {
				@Override
				public void execute(RequestMonitor rm) {
					invoke(execute, rm);
				}

				@Override
				public void rollBack(RequestMonitor rm) {
					if (rollBack == null) {
						rm.done();
					} else {
						invoke(rollBack, rm);
					}
				}
			});
		}
	}

	private Method findMethod(String name, Class<? extends java.lang.annotation.Annotation> marker, String rolledBackStep) {
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.isAnnotationPresent(marker) && m.getParameterCount() == 1
						&& RequestMonitor.class.isAssignableFrom(m.getParameterTypes()[0])
						&& (name == null || m.getName().equals(name))
						&& (rolledBackStep == null || m.getAnnotation(RollBack.class).value().equals(rolledBackStep))) {
					m.setAccessible(true);
					return m;
				}
			}
		}
		return null;
	}

	private void invoke(Method method, RequestMonitor rm) {
		try {
			method.invoke(this, rm);
		} catch (IllegalAccessException | InvocationTargetException e) {
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			rm.setStatus(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf", "Step " + method.getName() + " failed", cause)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			rm.done();
		}
	}
}
