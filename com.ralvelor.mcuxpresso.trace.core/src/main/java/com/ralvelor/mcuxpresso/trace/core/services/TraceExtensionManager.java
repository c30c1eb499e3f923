/*
 * Loads trace-service handlers once, when the class is initialized, and answers lookups by asking
 * each handler in turn. The static block first collects the valid extensions of the handler
 * extension point. It then instantiates the class of each handler element and keeps those that
 * implement ITraceServiceHandler, in registry order. Each findEtbService overload returns the
 * first non-null service a handler gives; the probe and file overloads ask only handlers that
 * implement ITraceServiceHandlerExtension. When no handler matches, null is returned after
 * logging.
 */
package com.ralvelor.mcuxpresso.trace.core.services;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.trace.core.Activator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Finds the proper {@link ITraceService} implementation through the registered {@link ITraceServiceHandler} extensions.
 *
 */
public class TraceExtensionManager {

    private static final String ATT_CLASS = "class"; //$NON-NLS-1$
    private static final String ELEM_HANDLER = "handler"; //$NON-NLS-1$
    private static final String EXTENSION_POINT_ID = "com.ralvelor.mcuxpresso.trace.core.handler"; //$NON-NLS-1$

    /**
     * Filled only by the static block; the find methods only read these lists.
     */
    private static List<IExtension> extensionsRegistry = new ArrayList<IExtension>();
    private static List<ITraceServiceHandler> extensions = new ArrayList<ITraceServiceHandler>();

    static {
        // Order matters here: the handler list is built from the extensions gathered in the
        // previous step. If the extension point is not registered, both lists stay empty and every
        // lookup returns null.
        initializeExtensionsRegistry(Platform.getExtensionRegistry());
        buildExtension();
    }

    private static void initializeExtensionsRegistry(IExtensionRegistry extensionRegistry) {
        IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(EXTENSION_POINT_ID);
        if (extensionPoint != null) {
            IExtension[] extensionArray = extensionPoint.getExtensions();
            for (IExtension extension : extensionArray) {
                // Extensions that are no longer valid are skipped.
                if (extension.isValid()) {
                    extensionsRegistry.add(extension);
                }
            }
            return;
        }
    }

    private static void buildExtension() {
        for (IExtension extension : extensionsRegistry) {
            for (IConfigurationElement configurationElement : extension.getConfigurationElements()) {
                // Only handler elements are considered; other elements in the same extension are
                // ignored.
                if (configurationElement.getName().equals(ELEM_HANDLER)) {
                    Object object = null;
                    try {
                        // A handler whose class cannot be created is logged and skipped, so one
                        // bad contribution does not stop the rest from loading.
                        object = configurationElement.createExecutableExtension(ATT_CLASS);
                    } catch (CoreException e) {
                        Reporter.log(Activator.getDefault().getPluginID(), "Unable to create extension for " + extension, //$NON-NLS-1$
                                e);
                        continue;
                    }

                    // Objects that do not implement ITraceServiceHandler are dropped without a log
                    // entry.
                    if (object instanceof ITraceServiceHandler) {
                        ITraceServiceHandler traceSvcHandler = (ITraceServiceHandler) object;
                        extensions.add(traceSvcHandler);
                    }
                }
            }
        }
    }

    /**
     * Finds the first ETB service available for given context. If no ETB services are available for given context, null shall be returned.
     * <p>
     * This method shall be used after starting the debug session and while it remains active.
     * <p>
     * Usage of the return value of this method outside debug session context (e.g. an ETB project has been deleted) is not ensured,
     * some methods in the service may fail.
     *
     * @param source
     * @return ITraceService object or null
     */
    public static ITraceService findEtbService(IAdaptable source) {
        // Handlers are tried in registry order, so if two handlers accept the same source, the
        // earlier one wins.
        for (ITraceServiceHandler extension : extensions) {
            ITraceService traceSvc = extension.findTraceService(source);
            if (traceSvc != null) {
                return traceSvc;
            }
        }
        // A miss here is logged only at debug level, unlike the probe and file lookups, which log
        // an error status.
        final String message = NLS.bind("Unable to find Trace Service for ''{0}''", source); //$NON-NLS-1$
        Reporter.logDebug("com.ralvelor.mcuxpresso.trace.core", message); //$NON-NLS-1$
        return null;
    }


    public static ITraceService findEtbService(IDebugProbe probe) {
        for (ITraceServiceHandler extension : extensions) {
            // Plain handlers cannot resolve a probe and are passed over.
            if (extension instanceof ITraceServiceHandlerExtension) {
                ITraceServiceHandlerExtension traceSvcExt = (ITraceServiceHandlerExtension) extension;
                ITraceService traceSvc = traceSvcExt.findTraceService(probe);
                if (traceSvc != null) {
                    return traceSvc;
                }

            }
        }
        final String message = NLS.bind("Unable to find Trace Service for ''{0}''", probe); //$NON-NLS-1$
        Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", message)); //$NON-NLS-1$
        return null;
    }


    public static ITraceService findEtbService(File binary) {
        for (ITraceServiceHandler extension : extensions) {
            if (extension instanceof ITraceServiceHandlerExtension) {
                ITraceServiceHandlerExtension traceSvcExt = (ITraceServiceHandlerExtension) extension;
                ITraceService traceSvc = traceSvcExt.findTraceService(binary);
                if (traceSvc != null) {
                    return traceSvc;
                }
            }
        }
        // The message uses the file's absolute path, so binary must be non-null when no handler
        // matches.
        final String message = NLS.bind("Unable to find Trace Service for ''{0}''", binary.getAbsolutePath()); //$NON-NLS-1$
        Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", message)); //$NON-NLS-1$
        return null;
    }
}
