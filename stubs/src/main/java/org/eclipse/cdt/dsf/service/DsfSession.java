/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.service.DsfSession (not served by any registry).
 * Works without OSGi: the session keeps its registered services in a map.
 */
package org.eclipse.cdt.dsf.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.osgi.framework.Filter;

/**
 * A debug session: its executor, its services, its service event listeners and its model
 * adapters. Sessions are started and ended through the static methods, which tell the session
 * listeners.
 */
public class DsfSession {

	public interface SessionStartedListener {
		void sessionStarted(DsfSession session);
	}

	public interface SessionEndedListener {
		void sessionEnded(DsfSession session);
	}

	private static int fgSessionIdCounter = 0;
	private static final Map<String, DsfSession> fgActiveSessions = new LinkedHashMap<>();
	private static final List<SessionStartedListener> fSessionStartedListeners = new CopyOnWriteArrayList<>();
	private static final List<SessionEndedListener> fSessionEndedListeners = new CopyOnWriteArrayList<>();

	private final String fId;
	private final DsfExecutor fExecutor;
	private final List<Object> fListeners = new CopyOnWriteArrayList<>();
	private final Map<Class<?>, Object> fAdapters = new HashMap<>();
	/** registered services, by the class names they were registered under */
	private final Map<String, IDsfService> fServices = new LinkedHashMap<>();

	private DsfSession(DsfExecutor executor, String id) {
		fId = id;
		fExecutor = executor;
	}

	/**
	 * The owner id is dropped here, while CDT keeps it for getOwnerId().
	 */
	public static DsfSession startSession(DsfExecutor executor, String ownerId) {
		DsfSession session;
		synchronized (fgActiveSessions) {
			session = new DsfSession(executor, Integer.toString(fgSessionIdCounter++));
			fgActiveSessions.put(session.getId(), session);
		}
		for (SessionStartedListener listener : fSessionStartedListeners) {
			listener.sessionStarted(session);
		}
		return session;
	}

	public static void endSession(DsfSession session) {
		synchronized (fgActiveSessions) {
			if (fgActiveSessions.remove(session.getId()) == null) {
				throw new IllegalArgumentException("Session " + session.getId() + " is not active"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		for (SessionEndedListener listener : fSessionEndedListeners) {
			listener.sessionEnded(session);
		}
	}

	public static DsfSession getSession(String sessionId) {
		synchronized (fgActiveSessions) {
			return fgActiveSessions.get(sessionId);
		}
	}

	public static DsfSession[] getActiveSessions() {
		synchronized (fgActiveSessions) {
			return fgActiveSessions.values().toArray(new DsfSession[0]);
		}
	}

	public static boolean isSessionActive(String sessionId) {
		return getSession(sessionId) != null;
	}

	public static void addSessionStartedListener(SessionStartedListener listener) {
		fSessionStartedListeners.add(listener);
	}

	public static void removeSessionStartedListener(SessionStartedListener listener) {
		fSessionStartedListeners.remove(listener);
	}

	public static void addSessionEndedListener(SessionEndedListener listener) {
		fSessionEndedListeners.add(listener);
	}

	public static void removeSessionEndedListener(SessionEndedListener listener) {
		fSessionEndedListeners.remove(listener);
	}

	public String getId() {
		return fId;
	}

	public DsfExecutor getExecutor() {
		return fExecutor;
	}

	public boolean isActive() {
		return isSessionActive(fId);
	}

	/**
	 * Adds a listener whose {@link DsfServiceEventHandler} methods get the events dispatched in
	 * this session. The filter is not applied.
	 */
	public void addServiceEventListener(Object listener, Filter filter) {
		fListeners.add(listener);
	}

	public void removeServiceEventListener(Object listener) {
		fListeners.remove(listener);
	}

	/**
	 * Calls, on the session executor, each listener's event handler methods whose parameter
	 * accepts the event.
	 */
	public void dispatchEvent(final Object event, Dictionary<String, ?> serviceProperties) {
		// The service properties are ignored and every listener gets the event, unlike CDT, which
		// matches each listener's filter against them.
		fExecutor.execute(() -> {
			for (Object listener : fListeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(DsfServiceEventHandler.class) && method.getParameterCount() == 1
							&& method.getParameterTypes()[0].isInstance(event)) {
						try {
							// the listener's class itself may be private
							method.setAccessible(true);
							// A handler's exception is only printed here, while CDT logs it to the
							// platform log.
							method.invoke(listener, event);
						} catch (IllegalAccessException | InvocationTargetException e) {
							(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
						}
					}
				}
			}
		});
	}

	public void registerModelAdapter(Class<?> adapterType, Object adapter) {
		synchronized (fAdapters) {
			fAdapters.put(adapterType, adapter);
		}
	}

	public Object getModelAdapter(Class<?> adapterType) {
		synchronized (fAdapters) {
			return fAdapters.get(adapterType);
		}
	}

	void registerService(String[] classes, IDsfService service) {
		synchronized (fServices) {
			for (String name : classes) {
				fServices.put(name, service);
			}
		}
	}

	void unregisterService(IDsfService service) {
		synchronized (fServices) {
			fServices.values().removeIf(s -> s == service);
		}
	}

	/**
	 * @return the service registered under the type's name, else the first registered service
	 *         that is of the type
	 */
	<V> V getService(Class<V> serviceClass) {
		synchronized (fServices) {
			IDsfService service = fServices.get(serviceClass.getName());
			if (service != null) {
				return serviceClass.cast(service);
			}
			for (IDsfService s : new ArrayList<>(fServices.values())) {
				if (serviceClass.isInstance(s)) {
					return serviceClass.cast(s);
				}
			}
			return null;
		}
	}
}
