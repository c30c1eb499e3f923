/*
 * Provides test helpers that run inside the framework. closeWorkbench ends the session within the
 * workbench and only then closes it, and stand builds a dynamic proxy that returns the configured
 * answer for each method name.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.session;

import static com.ralvelor.mcuxpresso.testsupport.Workbench.inWorkbench;

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Runs inside the framework (test fragment): ends the scenarios' workbench (the debug UI plug-in
 * needs one to start) and stands in for outside objects.
 */
public class Workbench {

	/**
	 * Ends the session's trace service and closes the workbench started by inWorkbench.
	 */
	public static void closeWorkbench() throws Exception {
		// The session is ended through inWorkbench before the workbench is closed on the next
		// line, so a workbench still exists while it ends.
		inWorkbench(() -> {
			LinkServerSession.end();
			return null;
		});
		com.ralvelor.mcuxpresso.testsupport.Workbench.closeWorkbench();
	}

	/** an outside object that answers the named methods and nothing else */
	@SuppressWarnings("unchecked")
	static <T> T stand(Class<T> type, Map<String, Object> answers) {
		// Answers are matched by method name only, so overloads share one answer. Methods without
		// an answer get the value from zero(...).
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> answers.containsKey(method.getName()) ? answers.get(method.getName()) : zero(method.getReturnType()));
	}

	static Object zero(Class<?> type) {
		// This returns false, 0 or 0L for boolean, int and long, and null for every other return
		// type.
		return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
	}
}
