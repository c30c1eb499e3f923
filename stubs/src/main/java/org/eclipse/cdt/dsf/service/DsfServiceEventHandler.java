/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.service.DsfServiceEventHandler (not served by any registry).
 */
package org.eclipse.cdt.dsf.service;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public one-argument method of a session event listener: the session calls it for each
 * dispatched event that is an instance of the argument type.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface DsfServiceEventHandler {
}
