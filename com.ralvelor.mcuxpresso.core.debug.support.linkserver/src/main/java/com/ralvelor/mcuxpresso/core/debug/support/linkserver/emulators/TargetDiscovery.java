/*
 * Finds the debug probes available for a project's target, picks one, and forwards probe-specific
 * operations to that choice. probeDiscovery asks an EmulatorsDB for candidates, then selects one
 * in this order: the first entry, a serial identifier saved in a launch configuration, a probe
 * supplied by the launch delegate, or a dialog shown through a SafeUIJob. It may also write the
 * choice back into the launch configuration. Most other public methods delegate to
 * selectedEmulator and return an empty value, null or a default when nothing is selected. The JTAG
 * discovery object is built lazily once and cached, so it should be requested after a probe is
 * selected if the probe's own instance is wanted.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.crt.config.database.TargetConfig;
import com.crt.utils.automation.AutomationPreferences;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.SafeUIJob;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ITargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbesDialog;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.JtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.ILinkServerLaunchDelegate;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchDelegate;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides discovery of devices and/or emulation profiles and debugger stubs 
 */
public class TargetDiscovery implements ITargetDiscovery {
    /**
     * Pseudo-serial number - ANY serial numbered probe is OK.
     */
	static public final String MATCH_ANY_SERIAL = "00000000";

	/**
	 * Candidates from the last probeDiscovery run. This is null before any discovery, and also
	 * when the database returned null.
	 */
	private IEmus [] availableEmulators;
	/**
	 * The probe that nearly every accessor here delegates to. It stays null until probeDiscovery
	 * chooses one or setSelectedEmulator sets it.
	 */
	private IEmus selectedEmulator;

	/**
	 * Applied to the JTAG discovery object only when getJtagDiscovery creates it.
	 */
	private final boolean forceJtag;
	private final IProject project;
	/**
	 * Only exposed through queryDapInfoEnabled; this class does not act on it itself.
	 */
	private final boolean queryDapInfo;

	/**
	 * Label for the discovery progress, taken from the message bundle.
	 */
	public static String getProgressName() {
		return Messages.TargetDiscovery_1;
	}

	/**
	 * We cache this for now to have just one copy, it will make problems if project/target or other
	 * fundamental has changed.
	 */
	private IJtagDiscovery fJtagDiscovery = null;
	/**
	 * Optional. When present, it supplies the project and target names and is handed to the JTAG
	 * discovery; otherwise the project and the selected probe supply the names.
	 */
	private final LaunchScriptUtils launchScriptUtils;

	/**
	 * Builds a discovery without launch script helpers, so the names come from the project and the
	 * selected probe.
	 */
	public TargetDiscovery(IProject project, boolean forceJtag, boolean queryDapInfo) {
		this(null, project, forceJtag, queryDapInfo);
	}
	
	/**
	 * Takes the project from the launch script helpers and turns off both forced JTAG and DAP info
	 * queries.
	 */
	public TargetDiscovery(LaunchScriptUtils launchScriptUtils) throws CoreException {
	    this(launchScriptUtils, launchScriptUtils.getCProject().getProject(), false, false);
	}
	
    private TargetDiscovery(LaunchScriptUtils launchScriptUtils, IProject project, boolean forceJtag, boolean queryDapInfo) {
        this.project = project;
        this.forceJtag = forceJtag;
        this.launchScriptUtils = launchScriptUtils;
        this.queryDapInfo = queryDapInfo;
    }

	/**
	 * Releases the selected probe through its close callback. Does nothing when no probe is
	 * selected.
	 */
	public void closeEmulator() {
        if (getSelectedEmulator() != null) {
            getSelectedEmulator().close();
        }
	}

	public void shutdown() {
		if(getSelectedEmulator() != null)
			getSelectedEmulator().shutdown();
	}

	/**
	 * Lets the selected probe veto the connection. With no selection, the connection proceeds with
	 * an OK status.
	 */
	public IStatus postConnectEmulator(ConnectionDetails details) {
		if(getSelectedEmulator() != null)
			return getSelectedEmulator().postConnect(details);
		return Status.OK_STATUS;
	}

	/**
	 * Runs a JTAG discovery with selectFirst and forceConfig both true, using the given details,
	 * but only when a probe is selected. The discovery runs with a null progress monitor, so its
	 * progress is not reported.
	 */
	public void configureEmulator(ConnectionDetails details) {
		if(getSelectedEmulator() != null) {
			jtagDiscovery(true, true, details, new NullProgressMonitor());
		}
	}
	
	/**
	 * Connects through the selected probe's own JTAG discovery, not the cached one, passing the
	 * probe's index. The status is always OK, so failures surface only as exceptions from connect.
	 */
	public IStatus connectEmulator(ConnectionDetails details, IProject project) throws Exception {
        if (getSelectedEmulator() != null) {
            final IJtagDiscovery jtagDiscovery = getSelectedEmulator().getJtagDiscovery();
            if (jtagDiscovery != null) {
                jtagDiscovery.connect(details, getSelectedEmulator().getIndex(), project);
            }
        }
		return Status.OK_STATUS;
	}

	/**
	 * getJtagDiscovery(true) comes first so that, if no probe is selected yet, discovery takes the
	 * first candidate and the config file can be resolved. The result of delete is ignored.
	 */
	public void deleteJtagConfigFile() {
        getJtagDiscovery(true);
        final File configFile = getJtagConfigFile();
        if (configFile != null && configFile.exists()) {
            configFile.delete();
        }
	}

	/**
	 * Returns false when the monitor is cancelled or the index is -3 or -2; getEmulatorIndex gives
	 * -2 when no probe is selected.
	 */
	private boolean emulatorConfigured(final IProgressMonitor subMon) {
		// usable only when an emulator is selected and its index is not one of the special values
		boolean can = false;
		if (!subMon.isCanceled()) { 
			final int index = getEmulatorIndex();
			can = index != -3 && index != -2;
		}
		return can;
	}

	/**
	 * The selected probe's emulator name, which probeDiscovery saves into the launch configuration
	 * as the details string. Empty when nothing is selected.
	 */
	public String getEmulatorDetails() {
		if(getSelectedEmulator() != null)
			return getSelectedEmulator().getEmulatorName();
		return ""; //$NON-NLS-1$
	}
	
	public String getEmuSerialNumber() {
		if(getSelectedEmulator() != null)
			return getSelectedEmulator().getUniqueSerialNumber();
		return ""; //$NON-NLS-1$
	}

    @Override
	public int getEmulatorIndex() {
		if(getSelectedEmulator() != null)
			return getSelectedEmulator().getIndex();
		return -2; // no emulator selected
	}
	
	public String getEmulatorName() {
		if(getSelectedEmulator() == null)
			return ""; //$NON-NLS-1$
		return getSelectedEmulator().getName();
	}

    @Override
	public String getEmulatorStubName() {
		if(getSelectedEmulator() == null)
			return null;
		return getSelectedEmulator().getStubExeName();
	}

	/**
	 * Loops discovery until a probe is selected or the monitor is cancelled. The call passes true
	 * as showNonStop, not as selectFirst, so each pass prompts with the dialog. For example, if
	 * the user cancels the dialog with nothing selected, discovery cancels the monitor and this
	 * returns null after one pass.
	 */
	public String getEmulatorStubName(final IProgressMonitor subMon) {
		do {
			final IEmus emulator = getSelectedEmulator();
			if(emulator != null)
				return getEmulatorStubName();
			probeDiscovery(subMon, true);
		} while (!subMon.isCanceled());
		return null;
	}

	/**
	 * Asks the cached JTAG discovery for its config file, creating that discovery first if needed.
	 */
	public File getJtagConfigFile() {
		File configFile = null;
		if(getJtagDiscovery() != null)
			configFile = getJtagDiscovery().getConfigFile();
		return configFile;
	}

	public IJtagDiscovery getJtagDiscovery() {
		return getJtagDiscovery(false);
	}

	/**
	 * Builds the JTAG discovery once and caches it. If no probe is selected, it runs probe
	 * discovery, which takes the first candidate when selectFirst is true and prompts otherwise.
	 * It then uses the probe's own discovery object, or a generic JtagDiscovery bound to this
	 * instance when there is none. forceJtag and the launch script helpers are applied only at
	 * creation.
	 */
	public IJtagDiscovery getJtagDiscovery(boolean selectFirst) {
		if (fJtagDiscovery == null) {
			if (getSelectedEmulator() == null) {
				probeDiscovery(selectFirst, new NullProgressMonitor());
			}
			if (getSelectedEmulator() != null) {
				fJtagDiscovery = getSelectedEmulator().getJtagDiscovery();
			}
			if (fJtagDiscovery == null) {
				// create regardless, user may run probe discovery later as well
				fJtagDiscovery = new JtagDiscovery(this);
			}
			fJtagDiscovery.setForceJtag(forceJtag);
			if (launchScriptUtils != null) {
				fJtagDiscovery.setLaunchScriptUtils(launchScriptUtils);
			}
		}
		return fJtagDiscovery;
	}
	
	/**
	 * Counts the candidates of the last discovery. The count is 0 before any discovery or after
	 * the database returned null.
	 */
	public int getNumberOfEmulators() {
		int count = 0;
		if (availableEmulators != null)
			count = availableEmulators.length;
		return count;
	}
	
	/**
	 * Prefers the launch script helpers' project name. Otherwise it uses the project's name, or
	 * null when there is no project, so callers can receive null rather than the empty default.
	 */
	public String getProjectName() throws CoreException {
		String projectName = ""; //$NON-NLS-1$
		if(launchScriptUtils != null) {
			projectName = launchScriptUtils.getProjectName();
		} else {
			projectName = (project == null ? null: project.getName());
		}
		return projectName;
	}

	public IProject getProjectRaw() {
		return project;
	}

	public IEmus getSelectedEmulator() {
		return selectedEmulator;
	}

	/**
	 * Replacing the selection does not reset the cached JTAG discovery, so getJtagDiscovery keeps
	 * returning the object built for the earlier probe.
	 */
	public void setSelectedEmulator(IEmus selectedEmulator) {
		this.selectedEmulator = selectedEmulator;
	}

	/**
	 * Returns an empty array rather than null when nothing is selected.
	 */
	public String[] getStubDebugOptions() {
		if (getSelectedEmulator() != null) {
			return getSelectedEmulator().getStubDebugOptions();
		} else {
			return new String[0];
		}
	}

	public String getStubParameter(final IJtagDiscovery.ConnectionType connectionType, final IJtagDiscovery.WireType wireType) {
	    if (getSelectedEmulator() != null) {
            return getSelectedEmulator().getStubParameter(connectionType, wireType);
	    } else {
            return ""; //$NON-NLS-1$
	    }
	}

	/**
	 * With launch script helpers, returns their target name. Otherwise it returns the selected
	 * probe's name, or empty when nothing is selected. Before any selection, probeDiscovery
	 * therefore queries EmulatorsDB with an empty target.
	 */
	public String getTargetName() throws CoreException {
		String targetName = ""; //$NON-NLS-1$
		if(launchScriptUtils != null) {
			targetName = launchScriptUtils.getTargetName();
		} else if (getSelectedEmulator() != null) {
			return getSelectedEmulator().getName();
		}
		return targetName;
	}

	/**
	 * This and isMultiSWDEnabled go through getJtagDiscovery(), which prompts for a probe if
	 * nothing is cached or selected.
	 */
	public boolean isJtagEnabled() {
		return getJtagDiscovery().isEnabled();
	}

	public boolean isMultiSWDEnabled() {
		return getJtagDiscovery().isMultiSWDEnabled();
	}

	/**
	 * Repeats JTAG discovery until the probe counts as configured, then configures it once and
	 * returns. A cancelled monitor ends the loop without configuring. For example, with no probe
	 * selected the index is -2, so discover runs with -2 and the loop checks again.
	 */
	public void jtagConfigure(final boolean selectFirst, final IProgressMonitor subMon) {
		do {
			if (emulatorConfigured(subMon)) {
				getJtagDiscovery().configure(getEmulatorIndex(), subMon);
				return;
			}
			getJtagDiscovery().discover(selectFirst, getEmulatorIndex(), subMon);
		} while (!subMon.isCanceled());
	}

	/**
	 * Does nothing when the monitor is cancelled or the index is -2 or -3.
	 */
	public void jtagDiscovery(boolean selectFirst, boolean forceConfig, ConnectionDetails details, IProgressMonitor subMon) {
		if (emulatorConfigured(subMon))
			getJtagDiscovery().discover(selectFirst, getEmulatorIndex(), forceConfig, details, subMon);
	}
	
	public void jtagDiscovery(final boolean selectFirst, final IProgressMonitor subMon) {
		jtagDiscovery(selectFirst, false, null, subMon);
	}

    public String postProcessCommandLine(final boolean debugMode, final String baseCmnDriver) {
		if (getSelectedEmulator() != null) {
			return getSelectedEmulator().postProcessCommandLine(debugMode, baseCmnDriver);
		}
		return baseCmnDriver;  // by default return same unmodified string
	}
	
	/**
	 * Discovery with no launch config and no saved details, with the non-stop option shown. If
	 * selectFirst is true, the first candidate is taken without a dialog.
	 */
	private void probeDiscovery(final boolean selectFirst, final IProgressMonitor subMon) {
	    probeDiscovery(null, null, selectFirst, subMon, true);
	}

    public void probeDiscovery(ILaunchConfiguration launchConfig, final IProgressMonitor subMon, boolean showNonStop) {
        probeDiscovery(launchConfig, null, false, subMon, showNonStop);
    }

    /**
     * Queries the database without saved details and leaves availableEmulators and the selection
     * untouched. A null result is reported, the monitor is cancelled, and an empty list is
     * returned. The list is a fixed-size view of the array.
     */
    public List<IEmus> getAvailableEmulators(final IProgressMonitor subMon) throws CoreException {
        final String target = getTargetName();
        final EmulatorsDB emuDB = new EmulatorsDB(getProjectName(), target);
        IEmus[] availableEmulators = emuDB.getAvailableEmulators(this, null, subMon);
        if (availableEmulators == null) {
            Activator.getDefault().reportError(Messages.TargetDiscovery_3);
            subMon.setCanceled(true);
            availableEmulators = new IEmus[0];
        }
        return Arrays.asList(availableEmulators);
    }

    /**
     * A null candidate array reports an error and cancels the monitor. With no launch config or
     * details and selectFirst set, the first candidate is taken. Otherwise the order is: a unique
     * serial match, then a probe supplied by a LinkServer launch delegate, then the dialog. Any
     * exception is logged and cancels the monitor, and the status bar is cleared in every case.
     */
    public void probeDiscovery(ILaunchConfiguration launchConfig, String emuDetails, final boolean selectFirst, final IProgressMonitor subMon, boolean showNonStop) {
    	subMon.subTask(Messages.TargetDiscovery_4);
    	boolean saveState = false;
    	IDebugProbe result = null;
        try {
            try {
                if (launchConfig != null) {
                    // Saved details in the launch configuration replace the emuDetails argument.
                    // Blank details are then treated as absent.
                    emuDetails = launchConfig.getAttribute("com.crt.ctrlcenter.OFSemuDetails", (String)null); //$NON-NLS-1$
                }
                if(emuDetails != null && emuDetails.trim().isEmpty()) {
                    emuDetails = null;
                }
            } catch (CoreException e) {
                // A failed attribute read is reported, and discovery continues with the details it
                // already had.
                Activator.getDefault().reportException(e);
            }
            final String target = getTargetName();
            EmulatorsDB emuDB = new EmulatorsDB(getProjectName(), target);
            // Replaces the candidates from any earlier run.
            availableEmulators = emuDB.getAvailableEmulators(this, emuDetails, subMon);

            if (availableEmulators == null) {
                Activator.getDefault().reportError(Messages.TargetDiscovery_5);
                subMon.setCanceled(true);
            } else if (launchConfig == null && emuDetails == null && selectFirst) {
                // With an empty candidate array, this index access throws, and the outer catch
                // logs the exception and cancels the monitor.
                selectedEmulator = availableEmulators[0];
            } else {
                IEmus serialMatchedEmu = null;
                // Serial matching only runs when the launch configuration held saved details.
                if (launchConfig != null && emuDetails != null ) {
                    if (availableEmulators.length >= 1) {
                        serialMatchedEmu = selectEmuBySerialNumber(launchConfig, availableEmulators);
                        if (serialMatchedEmu != null) {
                            selectedEmulator = serialMatchedEmu;
                        }
                    }
                }
                if (serialMatchedEmu == null) {
                    // a probe supplied by the launch delegate skips the selection dialog
                    boolean probeFromDelegate = false;
                    if (launchConfig != null) {
                        Set<String> modes = new HashSet<>();
                        modes.add(ILaunchManager.DEBUG_MODE);
                        ILaunchDelegate delegate = launchConfig.getPreferredDelegate(modes);
                        if (delegate != null) {
                            ILaunchConfigurationDelegate configDelegate = delegate.getDelegate();
                            if (configDelegate instanceof ILinkServerLaunchDelegate) {
                                IDebugProbe probe = ((ILinkServerLaunchDelegate) configDelegate).getProbe();
                                if (probe != null) {
                                    selectedEmulator = (IEmus) probe.getInterface();
                                    saveState = probe.isSaveState();
                                    probeFromDelegate = true;
                                }
                            }
                        }
                    }
                    if (!probeFromDelegate) {
                        // Without a launch config, the search-all option is hidden and the
                        // save-state option is not offered.
                        final boolean hideSearchAll = launchConfig == null ? true :
                            launchConfig.getAttribute("com.crt.ctrlcenter.hideSearchAll", false); //$NON-NLS-1$

                        result = promptForEmulators(emuDetails, availableEmulators, launchConfig != null, hideSearchAll, launchConfig, showNonStop);
                        if(result != null) {
                            selectedEmulator = (IEmus) result.getInterface();
                            saveState = result.isSaveState();
                        }
                        // Cancelling the dialog keeps any earlier selection. Only a selection that
                        // is still null cancels the monitor.
                        if(selectedEmulator == null) subMon.setCanceled(true);
                    }
                }
            }
            // Writing back needs an uncancelled monitor, a save-state choice from the delegate
            // probe or the dialog, and a launch config. A serial match alone never sets saveState,
            // so it does not rewrite the configuration.
            if (!subMon.isCanceled() && saveState && launchConfig != null) {
                final String newEmuDetails = getEmulatorDetails();
                if (newEmuDetails != null) {
                    try {
                        ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
                        // Stores the identifier in the same concatenated form that
                        // selectEmuBySerialNumber builds and compares on a later launch.
                        final String serialNumber = buildSerialNumberIdentifier(getSelectedEmulator());
                        NXPLaunchConfigUtils.storeSerialNumber(wc, serialNumber);
                        // Non-stop is recorded only when the dialog result offers it. A probe from
                        // the delegate leaves result null, so false is written.
                        if (result != null && result.hasNonStop()) {
                            // store non-stop
                            wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", result.isNonStop()); //$NON-NLS-1$
                            // use correct GDB script for enabling it (and disablement will follow)
                            LinkServerLaunchConfigHandler.setNonStopScript(TargetConfig.findTargetConfig(getProjectName()), wc);
                        } else {
                            wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false); //$NON-NLS-1$
                        }
                        // The first save persists the serial and non-stop settings. The details
                        // attribute is saved again only when it differs from the selected probe's
                        // emulator name.
                        wc.doSave();
                        if(!wc.getAttribute("com.crt.ctrlcenter.OFSemuDetails","").equals(newEmuDetails)) { //$NON-NLS-1$ //$NON-NLS-2$
                            wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", newEmuDetails); //$NON-NLS-1$
                            wc.doSave();
                        }
                    } catch (CoreException e) {
                        Activator.getDefault().reportException(e);
                    }
                }
            }
            subMon.worked(1);
        } catch (Exception e) {
            Reporter.log(e);
            subMon.setCanceled(true);
        } finally {
            //clean goodbye message from status bar
            Reporter.statusMessage(null, false);
        }
        // Called outside the try, so it also runs after an exception caught above.
        subMon.done();
	}

    /**
     * Using the launch config, determine if there is a saved serial number to use.
     * If there is, try to match it to one of the specified emulators.
     * If there is only one match, return that. Otherwise return null.
     * 
     * @param launchConfig
     * @param availableEmulators
     * @return
     * @throws CoreException
     */
    private IEmus selectEmuBySerialNumber(ILaunchConfiguration launchConfig, IEmus[] availableEmulators) throws CoreException {

        Reporter.trace(Activator.getDefault().getPluginID(), Messages.TargetDiscovery_6);   

        String savedSerial = launchConfig.getAttribute("com.crt.ctrlcenter.serialNumber", ""); //$NON-NLS-1$ //$NON-NLS-2$
        if (savedSerial.isEmpty()) {
            Reporter.trace(Activator.getDefault().getPluginID(), Messages.TargetDiscovery_8); 
            return null;
        }
        
        Reporter.trace(Activator.getDefault().getPluginID(), " last used serial = '" + savedSerial + "'");  
        
        // Accumulate a list of possible matches
        // (only can choose automatically if there's a single matching emu)
        List<IEmus> matches = new ArrayList<IEmus>(availableEmulators.length);
        
        for (int i = 0; i < availableEmulators.length; i++) {
            IEmus emu = availableEmulators[i];
            String emuSerial = TargetDiscovery.buildSerialNumberIdentifier(emu);
            Reporter.trace(Activator.getDefault().getPluginID(), " checking " + emu.getEmulatorName() + ": serial='" + emuSerial + "'");
            // A saved value of MATCH_ANY_SERIAL matches every candidate. It therefore yields a
            // selection only when exactly one probe is present.
            if (savedSerial.equals(emuSerial) || savedSerial.equals(MATCH_ANY_SERIAL)) {
                Reporter.trace(Activator.getDefault().getPluginID(), Messages.TargetDiscovery_14);
                matches.add(emu);
            }
        }
        
        // Example: if the saved serial matches two attached probes, the default branch returns
        // null, and the caller falls back to the delegate probe or the dialog.
        switch (matches.size()) {
        case 0: 
            Reporter.trace(Activator.getDefault().getPluginID(), Messages.TargetDiscovery_15);
            return null;
        case 1: 
            return matches.get(0);
        default:
            Reporter.trace(Activator.getDefault().getPluginID(), Messages.TargetDiscovery_16 + savedSerial + "'");
            return null;
        }
    }

    /**
     * Build a string we can use to identify this emulator from its attributes.
     * 
     * @param emu - the emulator to identify
     * @return detailed name, containing even more information about this probe
     */
    public static String buildSerialNumberIdentifier(IEmus emu) {
        // Example: emulator name E, manufacturer M, name N and an empty short name give E, M, N
        // and the TargetDiscovery_18 marker joined with no separators. A null field contributes
        // the text null through string concatenation.
        String shortName = emu.getShortname();
        if (null == emu.getShortname() || emu.getShortname().isEmpty()) {
            // use marker to indicate that this hasn't been updated
            shortName = Messages.TargetDiscovery_18; 
        }
        return emu.getEmulatorName() + emu.getManufacturer() + emu.getName() + shortName;
    }
    
    /**
     * Prompting discovery: no launch config, no details, and selectFirst false.
     */
    public void probeDiscovery(final IProgressMonitor subMon, boolean showNonStop) {
        probeDiscovery(null, subMon, showNonStop);
    }
	
	/**
	 * Runs the dialog in a SafeUIJob marked as a system job. The result comes back through a
	 * one-element array because the anonymous class can only capture effectively final locals. It
	 * stays null if the job never sets it.
	 */
	private IDebugProbe promptForEmulators(String emuDetails, final IEmus emus[], final boolean showSaveState, final boolean hideSearchAll, final ILaunchConfiguration launchConfig, final boolean showNonStop) {
		final IDebugProbe[] result = new IDebugProbe[1];
		final SafeUIJob job = new SafeUIJob() {
			public int doUIBit() {
			    result[0] = showEmulatorsDialog(getShell(), emuDetails, emus, showSaveState, hideSearchAll, launchConfig, showNonStop);
                return 0;
            }
        };
        job.setUser(false);
        job.setSystem(true);
        job.run();
		return result[0];
	}
	
	/**
	 * Sets whether JTAG is forced on the JTAG discovery.
	 * 
	 * @param forceJtag
	 */
	public void setForceJtag(boolean forceJtag) {
	    // Acts only on the cached JTAG discovery, creating it first, which can prompt for a probe.
	    // The final forceJtag field keeps its constructor value.
	    getJtagDiscovery().setForceJtag(forceJtag);
	}
	
	private IDebugProbe showEmulatorsDialog(Shell shell, String emuDetails, IEmus emus[], boolean showSaveState, boolean hideSearchAll, ILaunchConfiguration launchConfig, boolean showNonStop) 
	{
        // The dialog is built even when automation is on. In that case it is never opened and null
        // is returned, as it is for any answer other than OK.
        final ProbesDialog dialog = new EmulatorsDialogFactory().createDialog(project, shell, emus, emuDetails, showSaveState, hideSearchAll, launchConfig, showNonStop);
        if (!AutomationPreferences.isDebugAutomated()) {
            int answer = dialog.open();
            if (answer == Window.OK) {
                return dialog.getResult();
            }
		}
		return null;
	}

    public String getEmulatorManufacturer() {
        if (getSelectedEmulator() == null) {
            return ""; //$NON-NLS-1$
        }
        return getSelectedEmulator().getManufacturer();
    }

    public String getEmulatorPrefix() {
        // A fixed prefix that does not depend on the selected probe.
        return "LinkServer"; //$NON-NLS-1$
    }

	public boolean queryDapInfoEnabled() {
		return queryDapInfo;
	}

}
