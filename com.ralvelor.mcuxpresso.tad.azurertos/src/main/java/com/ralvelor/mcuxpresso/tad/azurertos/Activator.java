package com.ralvelor.mcuxpresso.tad.azurertos;

import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.tad.azurertos.debug.EventsListener;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;

import java.net.URL;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractCommonActivator {

	/** The plug-in ID. */
	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.tad.azurertos"; 

	/*********************************************************************************
	 * Constants for the images
	 *********************************************************************************/

	public static final String IMG_THREADX			= PLUGIN_ID + ".image.threadx";
	/**
	 * Each value is a key into the image registry and must be unique. Several keys below map to
	 * the same icon file, so each state still needs its own key.
	 */
	public static final String IMG_TERMINATE		= PLUGIN_ID + ".image.terminate";	
	public static final String IMG_SUSPENDED_THREADS 	= PLUGIN_ID + ".image.threads.suspended";	
	public static final String IMG_RUNNING			= PLUGIN_ID + ".image.running";	
	public static final String IMG_TX_READY			= PLUGIN_ID + ".image.tx_ready";	
	public static final String IMG_TX_COMPLETED		= PLUGIN_ID + ".image.tx_completed";
	public static final String IMG_TX_TERMINATED	= PLUGIN_ID + ".image.tx_terminated";
	public static final String IMG_TX_SUSPENDED		= PLUGIN_ID + ".image.tx_suspended";
	public static final String IMG_TX_SLEEP			= PLUGIN_ID + ".image.tx_sleep";
	public static final String IMG_TX_QUEUE_SUSP	= PLUGIN_ID + ".image.tx_queue_susp";
	public static final String IMG_TX_SEMAPHORE_SUSP		= PLUGIN_ID + ".image.tx_semaphore_susp";
	public static final String IMG_TX_EVENT_FLAG			= PLUGIN_ID + ".image.tx_event_flag";
	public static final String IMG_TX_BLOCK_MEMORY			= PLUGIN_ID + ".image.tx_block_memory";
	public static final String IMG_TX_BYTE_MEMORY			= PLUGIN_ID + ".image.tx_byte_memory";
	public static final String IMG_TX_IO_DRIVER				= PLUGIN_ID + ".image.tx_io_driver";
	public static final String IMG_TX_FILE					= PLUGIN_ID + ".image.tx_file";
	public static final String IMG_TX_TCP_IP				= PLUGIN_ID + ".image.tx_tcp_ip";
	public static final String IMG_TX_MUTEX_SUSP			= PLUGIN_ID + ".image.tx_mutex_susp";
	public static final String IMG_TX_PRIORITY_CHANGE		= PLUGIN_ID + ".image.tx_priority_change";

	/** The shared instance. */
	private static Activator plugin;

	// --------------------------------------------------------------------------
	
	/** The singleton for the debug events listener. */
	private EventsListener eventsListener;

	/**
	 * Created in start(), so getTadModel() returns null and getLogger() throws
	 * NullPointerException if either is called before the bundle starts.
	 */
	private ThreadXTadModel tadModel;

	// ------------------------------------------------------------------------

	@Override
	public void start(BundleContext context) throws Exception {
		// The base class is started before the shared instance is published, so getDefault() never
		// hands out an activator whose inherited state is not yet set up.
		super.start(context);
		plugin = this;

		// Create the TAD model for this target.
		tadModel = new ThreadXTadModel();
	}

	// --------------------------------------------------------------------------

	/**
	 * Continue the initialization after the platform has started.
	 */
	public void post_start(BundleContext context) throws Exception {
		
		// Instantiate the global events handler.
		eventsListener = new EventsListener();

		// Register the handler to be notified when a launch is terminated.
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(eventsListener);

		// Register the handler to be notified when a debug context (process, thread, 
		// or stack frame) is activated.
		DebugUITools.getDebugContextManager().addDebugContextListener(eventsListener);	
	}

	// --------------------------------------------------------------------------

	@Override
	public void stop(BundleContext context) throws Exception {

		// Deregister the debug context handler.
		DebugUITools.getDebugContextManager().removeDebugContextListener(eventsListener);	

		// Deregister the launch manager handler.
		DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(eventsListener);

		// The shared instance is cleared before the base class stops, so getDefault() returns null
		// rather than an activator that is shutting down.
		plugin = null;
		super.stop(context);
	}

	// --------------------------------------------------------------------------

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// This is null before start() and after stop(), and callers must handle both cases.
		return plugin;
	}

	// --------------------------------------------------------------------------

	public ImageDescriptor getImageDescriptor(String imgID) {

		// Returns null for a key that was never registered, including a key whose icon file
		// registerImage() could not find.
		return getImageRegistry().getDescriptor(imgID);
	}

	// --------------------------------------------------------------------------

	protected void registerImage(ImageRegistry registry, String key, String fileName) {
		// Failures are printed and swallowed so that one bad icon does not stop the rest of the
		// registry from being filled. The key is then simply absent.
		try {
			// The path is resolved relative to this bundle's root, so the file name "threadx.png"
			// is looked up as icons/threadx.png.
			IPath path = new Path("icons/" + fileName);
			URL url = FileLocator.find(getBundle(), path, null);
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// --------------------------------------------------------------------------

	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
		// The base class registrations run first. ImageRegistry.put rejects a key that is already
		// present, so keys registered here must not repeat them.
		super.initializeImageRegistry(reg);

		registerImage(reg, IMG_THREADX, "threadx.png");

		// Use Eclipse icons.
		IconsUtils.registerImage(reg, IMG_TERMINATE, "org.eclipse.debug.ui", "full/elcl16/terminate_co.png");
		// Use Eclipse icons.
		// The folder for the threads with active stack frames
		IconsUtils.registerImage(reg, IMG_SUSPENDED_THREADS, "org.eclipse.cdt.ui", "elcl16/shift_r_edit.gif");
		// Use Eclipse icons.
		// The folder for the running thread
		IconsUtils.registerImage(reg, IMG_RUNNING, "org.eclipse.ui.browser", "elcl16/nav_go.png");
	
		// Image card for the TX_READY thread state
		IconsUtils.registerImage(reg, IMG_TX_READY, "org.eclipse.debug.ui", "full/elcl16/resume_co.png");
		// Image card for the TX_COMPLETED thread state
		IconsUtils.registerImage(reg, IMG_TX_COMPLETED, "org.eclipse.ui.views.log", "obj16/ok_st_obj.png");
		// Image card for the TX_TERMINATED thread state
		IconsUtils.registerImage(reg, IMG_TX_TERMINATED, "org.eclipse.debug.ui", "full/elcl16/terminate_co.png");
		
		// The suspension states from here to IMG_TX_MUTEX_SUSP share one icon file but keep
		// separate keys, so any one of them can get its own image by changing only its line here.
		IconsUtils.registerImage(reg, IMG_TX_SUSPENDED, "org.eclipse.debug.ui", "full/elcl16/suspend_co.png");
		IconsUtils.registerImage(reg, IMG_TX_SLEEP, "org.eclipse.ui.ide", "full/elcl16/configs.png");
		IconsUtils.registerImage(reg, IMG_TX_QUEUE_SUSP, "org.eclipse.ui.ide", "full/etool16/next_nav.png");
		IconsUtils.registerImage(reg, IMG_TX_SEMAPHORE_SUSP, "org.eclipse.ui.ide", "full/etool16/next_nav.png");
		IconsUtils.registerImage(reg, IMG_TX_EVENT_FLAG, "org.eclipse.ui.ide", "full/etool16/next_nav.png");
		IconsUtils.registerImage(reg, IMG_TX_BLOCK_MEMORY, "org.eclipse.ui.ide", "full/etool16/next_nav.png");
		IconsUtils.registerImage(reg, IMG_TX_BYTE_MEMORY, "org.eclipse.ui.ide", "full/etool16/next_nav.png");
		IconsUtils.registerImage(reg, IMG_TX_IO_DRIVER, "org.eclipse.ui.ide", "full/etool16/next_nav.png");
		IconsUtils.registerImage(reg, IMG_TX_FILE, "org.eclipse.ui.ide", "full/etool16/next_nav.png");
		IconsUtils.registerImage(reg, IMG_TX_TCP_IP, "org.eclipse.ui.ide", "full/etool16/next_nav.png");
		IconsUtils.registerImage(reg, IMG_TX_MUTEX_SUSP, "org.eclipse.ui.ide", "full/etool16/next_nav.png");

		IconsUtils.registerImage(reg, IMG_TX_PRIORITY_CHANGE, "org.eclipse.compare", "full/obj16/date_obj.png");
	}

	// ------------------------------------------------------------------------

	/**
	 * Check whether the selected project is using ThreadX. 
	 * 
	 * @param project The project to be checked, usually selected by the user.
	 * @return true if the project uses ThreadX
	 */
	public boolean isAzureRtosProject(IProject project) 
	{
		// eventsListener is set only by post_start(), so this method and isThreadXTraceEnabled()
		// throw NullPointerException if called before post_start() has run.
		return eventsListener.isAzureRtosProject(project);
	}

	public boolean isThreadXTraceEnabled (IDMContext dmCtx, ILaunch launch, IProject project)
	{
		return eventsListener.isThreadXTraceEnabled(dmCtx, launch, project);
	}

	// ------------------------------------------------------------------------

	/**
	 * Return the TAD model (and the AzureRTOS data).
	 * 
	 * @return the platform and RTOS objects (threads, queues, semaphores, etc).
	 */
	public TadModel getTadModel() {
		return (tadModel);
	}

	/**
	 * Return the TAD logger.
	 * 
	 * @return a reference to the logger.
	 */
	public Logger getLogger() {
		// This goes through the TAD model, so it has the same start() precondition as
		// getTadModel().
		return (getTadModel().getLogger());
	}

	// ------------------------------------------------------------------------

	/**
	 * Get the plug-in release version number.
	 * 
	 * @return a string with the version.
	 */
	public String getVersionAsString() {

		Bundle BUNDLE = Activator.getDefault().getBundle();

		if (BUNDLE != null) {
			Version v = BUNDLE.getVersion();
			// For example, version 1.2.3 with qualifier v1 gives "1.2.3 (v1)", and an empty
			// qualifier gives "1.2.3 ()".
			return (String.format("%d.%d.%d (%s)", v.getMajor(), v.getMinor(), v.getMicro(),
					v.getQualifier()));
		} else {
			// The shared unknown-error text from the common messages is returned in place of a
			// version.
			return (com.ralvelor.mcuxpresso.tad.common.messages.Messages.Error_Unknown);
		}
	}

}
