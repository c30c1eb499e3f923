package com.ralvelor.mcuxpresso.headless;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.headless.commands.AddRemoveSDKSearchRoot;
import com.ralvelor.mcuxpresso.headless.commands.BuildProject;
import com.ralvelor.mcuxpresso.headless.commands.CheckDependencies;
import com.ralvelor.mcuxpresso.headless.commands.ListInfo;
import com.ralvelor.mcuxpresso.headless.commands.ListParts;
import com.ralvelor.mcuxpresso.headless.commands.ListProbes;
import com.ralvelor.mcuxpresso.headless.commands.MCUXpressoBuildExamples;
import com.ralvelor.mcuxpresso.headless.commands.ManifestMergeCommand;
import com.ralvelor.mcuxpresso.headless.commands.OptionsCheck;
import com.ralvelor.mcuxpresso.headless.commands.PartInstall;
import com.ralvelor.mcuxpresso.headless.commands.SDKPlugin;
import com.ralvelor.mcuxpresso.headless.commands.SDKValidate;
import com.ralvelor.mcuxpresso.headless.commands.SetConfigurationPreference;
import com.ralvelor.mcuxpresso.headless.commands.ToolchainOptions;

import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.cdt.managedbuilder.internal.core.HeadlessBuilder;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

/**
 * Eclipse application entry point. It parses the command line for "-run <command> [args...]" or
 * "-help <command>", dispatches to the registered command, and returns that command's result as
 * the process exit code.
 */
public class MCUXpressoHeadless implements IApplication {
	// Key of the application arguments and the two arguments this command supports
	private static final String APPLICATION_ARGS = "application.args"; //$NON-NLS-1$
	private static final String ARG_RUN = "-run"; //$NON-NLS-1$
	private static final String ARG_HELP = "-help"; //$NON-NLS-1$

	// The set of commands which we can run
	private static Map<String, AbstractMCUXpressoRunnable> apps = new HashMap<String, AbstractMCUXpressoRunnable>();
	static {
		AbstractMCUXpressoRunnable builder = new MCUXpressoBuildExamples();
		apps.put(builder.getId(), builder);
		
		AbstractMCUXpressoRunnable installer = new PartInstall();
		apps.put(installer.getId(), installer);

		AbstractMCUXpressoRunnable validate = new SDKValidate();
		apps.put(validate.getId(), validate);

		AbstractMCUXpressoRunnable buildProject = new BuildProject();
		apps.put(buildProject.getId(), buildProject);
		
		AbstractMCUXpressoRunnable optCheck = new OptionsCheck();
		apps.put(optCheck.getId(), optCheck);
		
		AbstractMCUXpressoRunnable listParts = new ListParts();
		apps.put(listParts.getId(), listParts);
		
		AbstractMCUXpressoRunnable listInfo = new ListInfo();
		apps.put(listInfo.getId(), listInfo);
		
		AbstractMCUXpressoRunnable toolchainOptions = new ToolchainOptions();
		apps.put(toolchainOptions.getId(), toolchainOptions);
		
		AbstractMCUXpressoRunnable checkDependencies = new CheckDependencies();
		apps.put(checkDependencies.getId(), checkDependencies);
		
		AbstractMCUXpressoRunnable sdkPlugins = new SDKPlugin();
		apps.put(sdkPlugins.getId(), sdkPlugins);
		
		AbstractMCUXpressoRunnable manifestMerge = new ManifestMergeCommand();
		apps.put(manifestMerge.getId(), manifestMerge);
				
		AbstractMCUXpressoRunnable setConfigPreference = new SetConfigurationPreference();
		apps.put(setConfigPreference.getId(), setConfigPreference);
		
		AbstractMCUXpressoRunnable addSDKSearchRoot = new AddRemoveSDKSearchRoot();
		apps.put(addSDKSearchRoot.getId(), addSDKSearchRoot);

		AbstractMCUXpressoRunnable listProbes = new ListProbes();
		apps.put(listProbes.getId(), listProbes);
	}

	// Initial command line help message we print to the user
	private static final String USAGE_STRING = Messages.MCUXpressoHeadless_1;

	// The copyright string with a parameter for the copyright year
	private static final String COPYRIGHT = Messages.MCUXpressoHeadless_0;

	/**
	 * Stays RESULT_OK when there are no arguments, for "-help", or when "-run" is the last
	 * argument with no command after it.
	 */
	private int result = AbstractMCUXpressoRunnable.RESULT_OK;

	public MCUXpressoHeadless() {

	}

	/**
	 * The bundle must be non-null, because getVersion is called on it directly. The year is taken
	 * only from a qualifier longer than four characters whose first four are digits. Otherwise the
	 * current year is kept.
	 */
	public static String getCopyrightString(Bundle bundle) {
		Version bundleVersion = null;

		// Default to this year
		int copyRightYear = Calendar.getInstance().get(Calendar.YEAR);

		bundleVersion = bundle.getVersion();

		// Extract copyright year from qualifier - assumes it begins with a four
		// digit timestamp
		if (bundleVersion != null) {
			try {
				String qual = bundleVersion.getQualifier();
				if (qual.length() > 4)
					copyRightYear = Integer.parseInt(qual.substring(0, 4));
			} catch (NumberFormatException e) {
			}
		}
		return String.format(Messages.MCUXpressoHeadless_0, copyRightYear); // COPYRIGHT is still null while the static block builds the commands
	}

	/**
	 * Returns "" when the bundle is null, it has no about.mappings entry, key "0" is missing or
	 * matches no keyword, or reading fails. The first keyword that matches wins, so a value
	 * containing both "beta" and "rc" gives " Beta". The leading space lets the caller append it
	 * directly after the product name.
	 */
	public static String getBetaString(Bundle bundle) {
		String beta = ""; //$NON-NLS-1$
		URL aboutMap = null;

		if (bundle != null)
			aboutMap = bundle.getEntry("about.mappings"); //$NON-NLS-1$

		if (aboutMap == null)
			return beta;

		try {
			Properties props = new Properties();
			props.load(aboutMap.openStream());
			String about = props.getProperty("0"); //$NON-NLS-1$
			if (about != null) {
				about = about.toLowerCase();
				if (about.contains("beta")) //$NON-NLS-1$
					beta = " Beta"; //$NON-NLS-1$
				else if (about.contains("alpha")) //$NON-NLS-1$
					beta = " Alpha"; //$NON-NLS-1$
				else if (about.contains("rc")) //$NON-NLS-1$
					beta = " Release Candidate"; //$NON-NLS-1$
				else if (about.contains("test") || about.contains("debug")) //$NON-NLS-1$ //$NON-NLS-2$
					beta = " Debug"; //$NON-NLS-1$
			}
		} catch (Exception e) {
		}

		return beta;
	}

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Map<?, ?> args = context.getArguments();
		// appArgs must be non-null, since its length is read without a check.
		String[] appArgs = (String[]) args.get(APPLICATION_ARGS);

		Bundle bundle = Platform.getBundle("com.ralvelor.mcuxpresso.ide"); //$NON-NLS-1$
		String betaString = getBetaString(bundle);
		String copyright = getCopyrightString(bundle);

		System.out.println(Messages.MCUXpressoHeadless_15 + betaString + " " + copyright + " " + Utils.getVersionString()); //$NON-NLS-1$ //$NON-NLS-2$
		// Look for -run first
		boolean foundRun = false;
		boolean foundHelp = false;
		// We want to disable any automatically scheduled builds to stop them
		// interfering with our commands
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// Saved before autobuild is switched off so the finally block can restore the user's
		// setting.
		boolean autobuild = workspace.isAutoBuilding();
		try {
			IWorkspaceDescription workspaceDescriptor = workspace.getDescription();
			workspaceDescriptor.setAutoBuilding(false);
			workspace.setDescription(workspaceDescriptor);
			if (appArgs.length == 0) {
				// Print out listing of available commands and description
				System.out.println(Messages.MCUXpressoHeadless_3 + USAGE_STRING);
				System.out.println(Messages.MCUXpressoHeadless_4);
				for (AbstractMCUXpressoRunnable app : apps.values()) {
					System.out.println("\t" + app.brief()); //$NON-NLS-1$
				}
				System.out.println("\n\n"); //$NON-NLS-1$
			} else {
				// Arguments before "-run" or "-help" are ignored. Both the run branch and the help
				// branch always break, so only the word right after the flag is read as a command
				// id.
				for (int i = 0; i < appArgs.length; i++) {
					String arg = appArgs[i];

					if (foundRun) {
						AbstractMCUXpressoRunnable app = apps.get(arg);
						// If we found the application to run then invoke it if
						// it launches OK
						if(app != null){
							// When the command id is the last argument, the command receives its
							// own id as its only argument rather than an empty array. {"-run","x"}
							// passes {"x"}, while {"-run","x","a"} passes {"a"}.
							int from = 0;
							if (i < appArgs.length - 1) {
								from = i + 1;
							} else if (i == appArgs.length - 1) {
								from = i;
							}
	
							try {
								SDKManifestProvider.forceFilesOverwrite = true;
								// This local shadows the field, so the assignment below must use
								// this.result.
								int result = app.doIt(Arrays.copyOfRange(appArgs, from, appArgs.length));
								// Just print the result at this point
								System.out.println("\n>>> " + app.getId() + " terminated."); //$NON-NLS-1$ //$NON-NLS-2$
								this.result = result;
								break;
							} catch (Exception | Error e) {
								System.err.println("\nERROR: \n>>> " + app.getId() + " exit with error: " + e.getMessage());	 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								e.printStackTrace();
								// Exit code 2 means the command threw. Exit code 1 means no
								// command had the given id.
								this.result = 2;
								break;
							}

						} else {
							// We were expected to run an application but there wasn't one with the given name
							System.err.println("\nERROR: \n>>> Unable to find '" + arg + "' application to run"); //$NON-NLS-1$ //$NON-NLS-2$
							this.result = 1;
							break;
						}
						
					} else if (foundHelp) {
						// Print help for the command given
						AbstractMCUXpressoRunnable app = apps.get(arg);
						// An unknown id after "-help" prints nothing and leaves the result OK.
						if (app != null) {
							System.out.println(app.help());
						}
						break;
					} else if (arg.equals(ARG_RUN)) {
						foundRun = true;
					} 
					// Reached only while neither flag is set, because both flag branches break.
					if (arg.equals(ARG_HELP)) {
						foundHelp = true;
					}
				}
			}
		} finally {
			// Wait for any currently running jobs to complete before re-enabling
			// the scheduled builds
			while (!Job.getJobManager().isIdle()) {
				Thread.sleep(10);
			}
			IWorkspaceDescription workspaceDescriptor = workspace.getDescription();
			workspaceDescriptor.setAutoBuilding(autobuild);
			workspace.setDescription(workspaceDescriptor);
			workspace.save(true, new HeadlessBuilder.PrintingProgressMonitor(true));
		}
		System.out.println("Exiting with return code: " + result); //$NON-NLS-1$
		return result;
	}

	@Override
	public void stop() {
	}

}
