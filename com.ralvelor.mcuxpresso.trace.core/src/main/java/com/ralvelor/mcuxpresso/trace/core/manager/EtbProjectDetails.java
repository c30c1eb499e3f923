package com.ralvelor.mcuxpresso.trace.core.manager;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.general.IObservable;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.Features;
import com.ralvelor.mcuxpresso.trace.core.configure.TraceConfigurer;
import com.ralvelor.mcuxpresso.trace.core.constants.EasyEtb;
import com.ralvelor.mcuxpresso.trace.core.data.DecompressedData;
import com.ralvelor.mcuxpresso.trace.core.data.EtbMessage;
import com.ralvelor.mcuxpresso.trace.core.data.ProfileController;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.utils.Conversions;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

/**
 * Handling decompressed data, trace configuration and other per-project
 * settings.
 */
public class EtbProjectDetails implements IObservable {

	public enum Messages {
		ADDED_TREE,
		CHANGED_DECOMPRESSED_DATA;
	}

	// property change support
	protected PropertyChangeSupport observableSupport = new PropertyChangeSupport(this);

	private IProject fProject;
	private ICProject fCProject;

	// Decompressed data for current session
	private DecompressedData fDecompressedData = null;
	// last session ID the data belongs to
	private String fSessionID = "";

	// User created features
	private Features fFeatures;

	// Configurer holding trace components and their initialization
	private TraceConfigurer traceConfigurer;

	// UI controller to control the trace command UI
	protected InstructionTraceUiState uiState;

	// file name for the features stored in project settings
	private final static String EE_PREF_FILENAME = "etmtebDetails.xml"; //$NON-NLS-1$
	// etb properties detail key
	public static final String TAG_ETMETB_DETAIL = "etmetbDetails"; //$NON-NLS-1$
	// etb global instructionTrace info key
	public static final String TAG_INSTRUCTION_TRACE = "InstructionTraceInfo"; //$NON-NLS-1$
	// feature lock
	private final Object featureLock = new Object();
	// last used config
	private EasyEtb fLastConfig;
	// created profile controller
	private ProfileController profile;
	// ETB service which provides the operations for the ETB and trace
	private final ITraceService etbService;

	/**
	 * The project must be set before init() so the C project is resolved alongside it.
	 */
	public EtbProjectDetails(IProject project, ITraceService etbService) {
		setProject(project);
		this.etbService = etbService;
		init();
	}

	/**
	 * Initialize the object
	 */
	private void init() {
		fFeatures = null;
		uiState = new InstructionTraceUiState();
	}

	/**
	 * @return ICortex model as stored in the CortexDatabase
	 * @throws Exception
	 *             when the core for the project hasn't been identified
	 */
	public ICortex getCore() throws Exception {
		TargetConfig targetConfig = TargetConfigDatabase.getDefault().findTargetConfig(fProject.getName());
		return CortexDatabase.getInstance().getCortex(targetConfig.getCore());
	}

	/**
	 * Loads the features from launch configuration
	 */
	public Features loadFeatures(IRam memory) {
		// Only the launch configuration is read here; the project settings file is not consulted.
		return loadFeaturesFromLaunchConfig(memory);
	}

	/**
	 * Load features from the {@value #EE_PREF_FILENAME} in project settings.
	 *
	 * @return features in {@value #EE_PREF_FILENAME}, null if unable to load
	 */
	protected Features loadFeaturesFromProject(IRam memory) {
		IScopeContext context = new ProjectScope(fProject);
		File varFile = context.getLocation().append(EE_PREF_FILENAME).toFile();
		if (!varFile.exists()) {
			return null;
		}
		FileReader reader = null;
		try {
			reader = new FileReader(varFile, StandardCharsets.UTF_8);
			IMemento memento = XMLMemento.createReadRoot(reader);
			// Any failure while reading or building is logged, and the method then returns null.
			return new Features(memory, memento, getTargetConfig(), etbService.getOwnerDelegator());
		} catch (IOException | WorkbenchException e) {
			Reporter.log(e);
		} catch (Exception e) {
			Reporter.log(e);
		}
		return null;
	}

	/**
	 * @return the configuration of the current debug context's launch, or null without a debug
	 *         context that adapts to a launch
	 */
	private static ILaunchConfiguration currentLaunchConfiguration() {
		IAdaptable context = DebugUITools.getDebugContext();
		ILaunch launch = context == null ? null : context.getAdapter(ILaunch.class);
		return launch == null ? null : launch.getLaunchConfiguration();
	}

	/**
	 * Load features from the Lauch Config in project settings.
	 *
	 * @return features in Launch Config , null if unable to load
	 */
	protected Features loadFeaturesFromLaunchConfig(IRam memory) {
		// Needs a debug context that adapts to ILaunch. The features live in that launch's
		// configuration.
		ILaunchConfiguration launchConfig = currentLaunchConfiguration();
		if (launchConfig == null) {
			return null;
		}

		// The attribute holds the compressed XML written by saveFeaturesToLaunchConfig. Null means
		// it was never saved or could not be read.
		String compressed = this.getLaunchConfigValue(launchConfig, EtbProjectDetails.TAG_INSTRUCTION_TRACE);
		if (compressed == null) { // got nothing
			return null;
		}
		// Must stay the inverse of Conversions.compressString in saveFeaturesToLaunchConfig.
		String decompressed = Conversions.decompressString(compressed);
		if (decompressed == null) { // empty, truncated or corrupt
			return null;
		}
		StringReader reader = new StringReader(decompressed);
		try {
			IMemento memento = XMLMemento.createReadRoot(reader);
			try {
				return new Features(memory, memento, getTargetConfig(), etbService.getOwnerDelegator());
			} catch (IOException e) {
				Reporter.log(e);
			} catch (Exception e) {
				Reporter.log(e);
			}
		} catch (WorkbenchException e) {
			Reporter.log(e);
		}
		return null;
	}

	/**
	 * Saves the features and the last used config to the launch configuration.
	 */
	public void save() {
		// Features are written under featureLock. The last config is written after the lock is
		// released.
		XMLMemento memento = XMLMemento.createWriteRoot(TAG_ETMETB_DETAIL);

		synchronized (featureLock) {
			if (fFeatures != null) {
				fFeatures.save(memento);
			}
		}

		if (this.getfLastConfig() != null) {
			this.getfLastConfig().save(memento);
		}

		// Persists to the launch configuration only, not to the project settings file.
		this.saveFeaturesToLaunchConfig(memento);
	}

	/**
	 * Save features to the {@value #EE_PREF_FILENAME} in project settings.
	 *
	 * @param memento
	 *            to save the features into
	 */
	protected void saveFeaturesToProject(XMLMemento memento) {
		IScopeContext context = new ProjectScope(fProject);
		File varFile = context.getLocation().append(EE_PREF_FILENAME).toFile();
		FileWriter writer = null;
		try {
			// Missing parent folders are created before the file is opened.
			if (varFile.getParentFile() != null && !varFile.getParentFile().exists()) {
				varFile.getParentFile().mkdirs();
			}
			if (!varFile.exists()) {
				varFile.createNewFile();
			}
			writer = new FileWriter(varFile);
			memento.save(writer);
		} catch (IOException e) {
			Reporter.reportException(this.getClass().getSimpleName(), e);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				Reporter.reportException(this.getClass().getSimpleName(), e);
			}
		}
	}

	/**
	 * Save features to launch Config
	 *
	 * @param memento
	 *            to save the features into
	 */
	protected void saveFeaturesToLaunchConfig(XMLMemento memento) {
		StringWriter stringWriter = new StringWriter();
		try {
			memento.save(stringWriter);
		} catch (IOException e) {
			Reporter.reportException(this.getClass().getSimpleName(), e);
			return;
		}
		// Stored compressed; loadFeaturesFromLaunchConfig decompresses it before parsing.
		String compressed = Conversions.compressString(stringWriter.toString());

		ILaunchConfiguration launchConfig = currentLaunchConfiguration();
		if (launchConfig == null) {
			return;
		}

		this.setLaunchConfigValue(launchConfig, EtbProjectDetails.TAG_INSTRUCTION_TRACE, compressed);

	}

	/**
	 * Set an attribute in a launch config
	 *
	 * @param config
	 * @param attribute
	 * @param value
	 */
	private void setLaunchConfigValue(ILaunchConfiguration config, String attribute, String value) {
		try {
			// Changes go through a working copy and take effect only on doSave(). A CoreException
			// is ignored, so callers cannot tell whether the value was written.
			ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
			wc.setAttribute(attribute, value);
			wc.doSave();
		} catch (CoreException e) {
		}
	}

	/**
	 * get an attribute from a launch config
	 *
	 * @param config
	 * @param attribute
	 * @return the attribute value, null if not set or unable to read
	 */
	private String getLaunchConfigValue(ILaunchConfiguration config, String attribute) {
		String retVal = null;
		try {
			ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
			retVal = wc.getAttribute(attribute, (String) null);
		} catch (CoreException e) {
			retVal = null;
		}
		return retVal;
	}

	/**
	 * @param forceRefresh
	 *            - if true, stored features are ignored.
	 * @return Returns either the existing features (if loaded or not forced to refresh) or
	 *         the features from the launch configuration or a new Features object.
	 * @throws Exception
	 *             when the features cannot be created
	 */
	public Features getFeatures(IRam memory, boolean forceRefresh) throws Exception {
		// save() also locks featureLock. Java monitors are reentrant, so calling it while holding
		// the lock does not block.
		synchronized (featureLock) {
			// A refresh always builds default features and persists them, replacing whatever was
			// stored.
			if (forceRefresh) {
				fFeatures = new Features(memory, getTargetConfig(), etbService.getOwnerDelegator());
				save(); // store the refresh
			} else if (fFeatures == null) {
				fFeatures = loadFeatures(memory);
			}

			// When nothing could be loaded, defaults are created and saved so the next load finds
			// them.
			if (fFeatures == null) {
				fFeatures = new Features(memory, getTargetConfig(), etbService.getOwnerDelegator());
				save();
			}
			return fFeatures;
		}
	}

	/**
	 * @return already loaded features or null
	 */
	public Features getFeatures() {
		synchronized (featureLock) {
			return fFeatures;
		}
	}

	/**
	 * Sets the internal features to given argument. Does not set the Preferences file.
	 *
	 * @param features
	 */
	public void setFeatures(Features features) {
		synchronized (featureLock) {
			fFeatures = features;
		}
		// Fired outside the lock with a null old value. PropertyChangeSupport therefore notifies
		// on every call, even when the features are unchanged.
		observableSupport.firePropertyChange(this.getClass().getName(), null, features);
	}

	/**
	 * @return the project
	 */
	public IProject getProject() {
		return fProject;
	}

	/**
	 * @return project target config object
	 */
	public TargetConfig getTargetConfig() {
		// Looked up by project name on every call; nothing is cached.
		return TargetConfig.findTargetConfig(fProject.getName());
	}

	/**
	 * Sets the project and updates the associated C project.
	 *
	 * @param project
	 */
	protected void setProject(IProject project) {
		fProject = project;
		// Keeps fCProject in step with fProject, including null.
		updateCProject();
	}

	/**
	 * Update ICProject associated with the IProject.
	 */
	private void updateCProject() {
		if (fProject == null) {
			fCProject = null;
		} else {
			fCProject = CCorePlugin.getDefault().getCoreModel().create(fProject);
		}
	}

	/**
	 * @return last used config
	 */
	public EasyEtb getfLastConfig() {
		return fLastConfig;
	}

	/**
	 * Set last used config.
	 *
	 * @param patchedConfig
	 */
	public void setfLastConfig(EasyEtb patchedConfig) {
		this.fLastConfig = patchedConfig;
	}

	/**
	 * Sets current decompressed data.
	 */
	public void setDecompressData(DecompressedData newData) {
		fDecompressedData = newData;
		// A null value clears the data but keeps the previous profile controller.
		if (fDecompressedData != null) {
			// create profile data
			boolean showWasEnabled = false;
			// The old controller's markers are hidden, and its show state carries over to the new
			// one.
			if (profile != null) {
				showWasEnabled = profile.isShowEnabled();
				profile.hideMarkers();
			}
			profile = new ProfileController(fDecompressedData.getInstructions(), fDecompressedData.getCache());
			if (showWasEnabled) {
				profile.showMarkers();
			}
		}
		// Observers are notified on every call, including when newData is null.
		Object notificationObject = new EtbMessage<DecompressedData>(Messages.CHANGED_DECOMPRESSED_DATA, newData);
		observableSupport.firePropertyChange(this.getClass().getName(), null, notificationObject);

	}

	/**
	 * @return the fDecompressedData
	 */
	public DecompressedData getDecompressedData() {
		return fDecompressedData;
	}

	/**
	 * @return the C project, null if no project is set
	 */
	public ICProject getCProject() {
		return fCProject;
	}

	/**
	 * Sets current session id.
	 */
	public void setSessionId(String sessionId) {
		// Checked only when assertions are enabled; otherwise null is stored as given.
		assert sessionId != null : "SessionId must be nonn null - empty is ok"; //$NON-NLS-1$
		this.fSessionID = sessionId;
	}

	/**
	 * Returns session id for which we have decompressed data.
	 *
	 * @return the fSessionID empty string if not set
	 */
	public String getSessionId() {
		return fSessionID;
	}

	/**
	 * @return the profile
	 */
	public ProfileController getProfile() {
		return profile;
	}

	/**
	 * @return the uiState
	 */
	public InstructionTraceUiState getState() {
		return uiState;
	}

	/**
	 * @return the traceConfigurer
	 */
	public TraceConfigurer getTraceConfigurer() {
		return traceConfigurer;
	}

	/**
	 * @param traceConfigurer
	 *            the traceConfigurer to set
	 */
	public void setTraceConfigurer(TraceConfigurer traceConfigurer) {
		// Observers are notified only when the reference changes.
		if (this.traceConfigurer != traceConfigurer) {
			this.traceConfigurer = traceConfigurer;
			observableSupport.firePropertyChange(this.getClass().getName(), null, traceConfigurer);
		}
	}

	/**
	 * @return the etbService
	 */
	public ITraceService getEtbService() {
		return etbService;
	}

	@Override
	public void addObserver(PropertyChangeListener observer) {
		observableSupport.addPropertyChangeListener(observer);

	}

	@Override
	public void deleteObserver(PropertyChangeListener observer) {
		observableSupport.removePropertyChangeListener(observer);

	}
}
