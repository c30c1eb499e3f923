/*
 * Imports SDK example projects into the workspace for the boards listed in SDK manifests, can
 * build each one per configuration, and reports how many were created and built. doIt calls
 * initialize to copy the properties file into static fields. It then starts one of three walks
 * over providers, manifests and boards: buildExample, buildAllExamples or buildSDKExamples. Each
 * walk hands a board to doCreateExamples. That method orders linked examples with
 * handleLinkedProjects, creates each project through doCreateExample and, if building is enabled,
 * passes it to buildProject and doBuild. The configuration and the result counters are static
 * state shared by all these methods, so initialize must run before any of them.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.crt.advproject.custom.optionhandlers.FreestandingCompilerFlagHandler;
import com.crt.config.database.ChipVendor;
import com.crt.config.database.StubXMLUtilities;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.SDKImportWizard;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Messages;
import com.ralvelor.mcuxpresso.headless.xml.SectionType;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.resources.ACBuilder;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.pdom.PDOMManager;
import org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.xml.sax.SAXException;

/**
 * Every field is static, so the configuration and the counters are shared by all instances and
 * outlive a single doIt call; doIt resets only the counters and the name lists at the start of
 * each pass.
 */
public class MCUXpressoBuildExamples extends AbstractMCUXpressoRunnable {
    /**
     * A project name longer than this only produces a warning in doCreateExample; the project is
     * still created under the long name.
     */
    private static final int PROJECT_NAME_LENGTH = 56;

    private static final String RUNNER_ID = "example.build"; //$NON-NLS-1$

    /**
     * initialize sets this to the negation of the indexer property, so the indexer stays disabled
     * unless that property parses as true.
     */
    private static boolean disableIndexer = true;

    /**
     * Keys looked up in the properties file that initialize loads; each one feeds the static field
     * of the matching name below.
     */
    private static final String PROP_BOARD_ID = "board.id"; //$NON-NLS-1$
    private static final String PROP_STANDALONE = "standalone"; //$NON-NLS-1$
    private static final String PROP_NATURE = "nature"; //$NON-NLS-1$
    private static final String PROP_INDEXER = "indexer"; //$NON-NLS-1$
    private static final String PROP_PROJECT_BUILD = "project.build"; //$NON-NLS-1$
    private static final String PROP_BUILD_CONFIG = "build.config"; //$NON-NLS-1$
    private static final String PROP_BUILD_LOG = "project.build.log"; //$NON-NLS-1$
    private static final String PROP_OTHER_FILES = "use.other.files"; //$NON-NLS-1$
    private static final String PROP_BUILD_EXAMPLE_XML = "example.xml"; //$NON-NLS-1$
    private static final String PROP_USE_IOCONSOLE = "use.io.console"; //$NON-NLS-1$
    private static final String PROP_HARD_FAULT_HANDLER = "use.semihost.hardfault.handler"; //$NON-NLS-1$
    private static final String PROP_DISABLE_MULTICORE_LINKED = "disable.linked.projects"; //$NON-NLS-1$
    private static final String PROP_GENERATE_PART_XML = "generate.part.xml"; //$NON-NLS-1$
    private static final String PROP_LIBRARY_TYPE = "library.type"; //$NON-NLS-1$
    private static final String PROP_USE_ALL_TEMPLATES = "use.all.templates"; //$NON-NLS-1$
    private static final String PROP_REMOVE_FREESTANDING = "remove.freestanding"; //$NON-NLS-1$
    private static final String PROP_REMOVE_BOARD_PREFIX = "remove.board.prefix.project"; //$NON-NLS-1$
    private static final String PROP_SKIP_OPTIONS_CHECK = "skip.options.check"; //$NON-NLS-1$

    /**
     * When null, doCreateExample takes the nature from the example's project entries; otherwise
     * this value overrides them for every example.
     */
    private static String nature;
    /**
     * initialize overwrites this initializer with the parsed property, so the value is false
     * unless the property reads true; it is passed unchanged to createBoardProject.
     */
    private static boolean standalone = true;

    private static String boardId;
    /**
     * Only a value other than null and "default" causes doCreateExample to call setLibrary.
     */
    private static String libraryType;

    /**
     * doBuild enables building after creation. buildConfig chooses configurations by
     * case-insensitive name, and null or "all" means every configuration. showBuildLog only
     * matters when the console system property is not already set.
     */
    private static boolean doBuild = false;
    private static String buildConfig;
    private static boolean showBuildLog = false;

    /**
     * When non-empty, doIt runs buildExample and doCreateExamples reads examples from this file
     * through createExternal instead of from the manifest.
     */
    private static String exampleXML;

    /**
     * doIt writes the negation of this flag into the "sdk.options.check" preference for the length
     * of each pass.
     */
    private static boolean skipOptionsCheck = false;

    private static boolean useOtherFiles = false;
    /**
     * Tri-state flag. A null value lets doCreateExample derive semihosting from the
     * SDK_DEBUGCONSOLE define, and true or false forces the choice.
     */
    private static Boolean useIOConsole = null;

    /**
     * Like standalone, this initializer is replaced in initialize, which leaves it false unless
     * the property reads true.
     */
    private static boolean useHardFaultHandler = true;

    /**
     * When true, handleLinkedProjects is never called and buildProject does not recurse into
     * referenced projects.
     */
    private static boolean disableMulticoreLinked = false;

    /**
     * When true, doBuild writes stub XML files from the output folder of each successfully built
     * configuration.
     */
    private static boolean generatePartXML = false;

    private static boolean useAllTemplates = false;

    /**
     * When true, the freestanding compiler flag is removed from each created project for the
     * configuration named by buildConfig.
     */
    private static boolean removeFreestanding = false;

    /**
     * When true, the board id is left out of the generated project name and an empty prefix is
     * passed to createBoardProject.
     */
    private static boolean removeBoardPrefix = false;

    /**
     * Per-pass tallies. examplesCounter grows on every doCreateExample call, including examples
     * skipped for an unsupported board, so it can exceed okCreated plus koCreated. names holds
     * every project name given out in the pass and drives the numeric suffixes for duplicates.
     */
    private static int examplesCounter = 0;
    private static int okCreated = 0;
    private static int koCreated = 0;
    private static List<String> koCreatedNames = new ArrayList<String>();
    private static int okBuild = 0;
    private static int koBuild = 0;
    private static List<String> koBuildNames = new ArrayList<String>();
    private static List<String> names = new ArrayList<String>();

    /**
     * Returns the value of the inherited outTotalErrorsAndWarnings after all passes. A pass that
     * throws ends the run at once, without printing a summary.
     */
    @Override
    public int doIt(String[] args) throws Exception {

        initialize(args);
        report.setCommand(getId());

        // Runs one pass, then repeats while the inherited manifestIterator still has entries; when
        // that iterator is null, exactly one pass runs.
        do {

            // The counters are reset here so that the summary printed below describes this pass
            // only.
            examplesCounter = 0;
            okCreated = 0;
            koCreated = 0;
            koCreatedNames.clear();
            okBuild = 0;
            koBuild = 0;
            koBuildNames.clear();
            names.clear();

            refresh();
            cleanWorkspace();

            IPreferenceStore store = Activator.getDefault().getPreferenceStore();
            // The old preference value is saved so that the finally block can restore it even when
            // the walk throws, which keeps the user's setting unchanged after the run.
            boolean oldOptionsCheckPref = store.getBoolean("sdk.options.check"); //$NON-NLS-1$
            store.setValue("sdk.options.check", !skipOptionsCheck); //$NON-NLS-1$

            try {
                // The mode is picked in priority order: an external example file first, then every
                // SDK, then a single named SDK with an optional board filter.
                if (exampleXML != null && !exampleXML.isEmpty()) {
                    buildExample(sdkName);
                } else if (allSDK) {
                    buildAllExamples();
                } else {
                    buildSDKExamples(sdkName, boardId);
                }
            } catch (Exception e) {
                // The exception is rethrown as it is; the finally block still restores the
                // preference before it propagates out of doIt.
                throw e;
            } finally {
                store.setValue("sdk.options.check", oldOptionsCheckPref); //$NON-NLS-1$
            }

            // Besides the inherited printResults, the failure lists are printed only when
            // non-empty, while the totals block is always printed.
            printResults(koCreatedNames, koBuildNames, examplesCounter, okCreated, koCreated, okBuild, koBuild);

            if (!koCreatedNames.isEmpty()) {
                println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"); //$NON-NLS-1$
                println(Messages.MCUXpressoBuildExamples_6);
                println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"); //$NON-NLS-1$
                for (String name : koCreatedNames) {
                    println(name);
                }
            }
            if (!koBuildNames.isEmpty()) {
                println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"); //$NON-NLS-1$
                println(Messages.MCUXpressoBuildExamples_10);
                println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"); //$NON-NLS-1$
                for (String name : koBuildNames) {
                    println(name);
                }
            }
            println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"); //$NON-NLS-1$
            println(Messages.MCUXpressoBuildExamples_15 + examplesCounter);
            println(Messages.MCUXpressoBuildExamples_17 + okCreated);
            println(Messages.MCUXpressoBuildExamples_24 + koCreated);
            println(Messages.MCUXpressoBuildExamples_25 + okBuild);
            println(Messages.MCUXpressoBuildExamples_26 + koBuild);
            println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"); //$NON-NLS-1$

        } while (manifestIterator != null && manifestIterator.hasNext());

        return outTotalErrorsAndWarnings();
    }

    /**
     * A null id and an empty id are treated alike, both meaning that no board filter was given.
     */
    private static boolean isEmptyId(String id) {

        if (id == null || id.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Creates examples from the external example file for the active manifest whose id exactly
     * equals manifestName. Each board is used if it matches boardId, or every board is used when
     * no id was given. The default provider is skipped when skipDefault is set. It throws if no
     * active manifest matched, or if a board id was given and never matched. A board whose package
     * has no device aborts the whole walk with an exception.
     */
    private static void buildExample(String manifestName) throws Exception {

        boolean sdkFound = false;
        boolean boardFound = false;

        for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {

            if (skipDefault && provider.isDefaultProvider()) {
                continue;
            }

            // The provider is refreshed before its manifest list is read, so the walk sees the
            // current set of manifests.
            provider.refresh();

            for (ISDKManifest pack : provider.getManifests()) {

                if (!pack.isActive()) {
                    continue;
                }

                if (pack.getId().equals(manifestName)) {

                    sdkFound = true;

                    SectionType section = section("Manifest: " + pack.getId(), pack.getId(), null); //$NON-NLS-1$

                    for (IGenericSdkBoard board : pack.getBoards()) {

                        if (!isEmptyId(boardId) && board.getId().equals(boardId)) {
                            // case when user passed board and found
                            boardFound = true;
                        } else if (!isEmptyId(boardId)) {
                            // case when user passed board and not found
                            continue;
                        } else {
                            // case when user does not use board.id as switch
                            boardFound = true;
                        }

                        // The device is looked up through the board's package id; a null result
                        // stops this method with an exception, unlike buildAllExamples, which logs
                        // it and moves on.
                        IGenericSdkDevice device = pack.getDeviceByPackageId(board.getPackage().getId());

                        SectionType boardSection = section("Board: " + board.getId(), board.getId(), section); //$NON-NLS-1$

                        if (device != null) {

                            doCreateExamples(provider, pack, board, device, boardSection);

                        } else {
                            throw new Exception(Messages.MCUXpressoBuildExamples_0 + board.getPackage());
                        }
                    }
                }
            }
        }

        if (!sdkFound) {
            throw new Exception(Messages.MCUXpressoBuildExamples_13 + manifestName);
        } else if (!boardFound && !isEmptyId(boardId)) {
            throw new Exception(Messages.MCUXpressoBuildExamples_14 + boardId);
        }
    }

    /**
     * Creates the manifest's own examples for one SDK. Unlike buildExample, a provider that holds
     * exactly one manifest is used whatever its id. For example, a provider whose only manifest is
     * X is processed, and counts as found, even when Y was requested. The boardId parameter
     * shadows the static field of the same name; doIt passes the field's value.
     */
    private static void buildSDKExamples(String manifestName, String boardId) throws Exception {

        boolean sdkFound = false;
        boolean boardFound = false;

        for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {

            if (skipDefault && provider.isDefaultProvider()) {
                continue;
            }

            provider.refresh();

            for (ISDKManifest pack : provider.getManifests()) {
                if (provider.getManifests().size() == 1 || pack.getId().equals(manifestName)) {

                    // The active check comes after the id match, so an inactive matching manifest
                    // leaves sdkFound false and leads to the not-found exception.
                    if (!pack.isActive()) {
                        continue;
                    }

                    SectionType section = section("Manifest: " + pack.getId(), pack.getId(), null); //$NON-NLS-1$

                    sdkFound = true;

                    for (IGenericSdkBoard board : pack.getBoards()) {

                        if (!isEmptyId(boardId) && board.getId().equals(boardId)) {
                            // case when user passed board and found
                            boardFound = true;
                        } else if (!isEmptyId(boardId)) {
                            // case when user passed board and not found
                            continue;
                        } else {
                            // case when user does not use board.id as switch
                            boardFound = true;
                        }

                        SectionType boardSection = section("Board: " + board.getId(), board.getId(), section); //$NON-NLS-1$

                        IGenericSdkDevice device = pack.getDeviceByPackageId(board.getPackage().getId());

                        if (device != null) {
                            doCreateExamples(provider, pack, board, device, boardSection);
                        } else {
                            throw new Exception(Messages.MCUXpressoBuildExamples_0 + board.getPackage());
                        }
                    }
                }
            }
        }

        if (!sdkFound) {
            throw new Exception(Messages.MCUXpressoBuildExamples_13 + manifestName);
        } else if (!boardFound && !isEmptyId(boardId)) {
            throw new Exception(Messages.MCUXpressoBuildExamples_14 + boardId);
        }
    }

    /**
     * args[0] must name a readable properties file; an empty args array fails here with an index
     * exception before any state changes.
     */
    private static void initialize(String[] args) throws Exception {
        Properties props = new Properties();
        try (FileInputStream stream = new FileInputStream(args[0])) {
            props.load(stream);
        }

        // The inherited initialize reads the shared options from the same properties before the
        // command-specific fields are set below.
        initialize(props);

        nature = getProperty(props, PROP_NATURE);
        // Boolean.parseBoolean yields true only for "true", ignoring case, and false for null or
        // anything else, so every flag parsed this way defaults to false.
        standalone = Boolean.parseBoolean(getProperty(props, PROP_STANDALONE));

        boardId = getProperty(props, PROP_BOARD_ID);
        exampleXML = getProperty(props, PROP_BUILD_EXAMPLE_XML);
        libraryType = getProperty(props, PROP_LIBRARY_TYPE);
        doBuild = Boolean.parseBoolean(getProperty(props, PROP_PROJECT_BUILD));
        buildConfig = getProperty(props, PROP_BUILD_CONFIG);
        showBuildLog = Boolean.parseBoolean(getProperty(props, PROP_BUILD_LOG));
        disableIndexer = !Boolean.parseBoolean(getProperty(props, PROP_INDEXER));
        useOtherFiles = Boolean.parseBoolean(getProperty(props, PROP_OTHER_FILES));
        String ioConsole = getProperty(props, PROP_USE_IOCONSOLE);
        // A null value is kept as null rather than parsed, which keeps the tri-state meaning of
        // useIOConsole.
        useIOConsole = ioConsole == null ? null : Boolean.parseBoolean(ioConsole);
        skipOptionsCheck = Boolean.parseBoolean(getProperty(props, PROP_SKIP_OPTIONS_CHECK));
        useHardFaultHandler = Boolean.parseBoolean(getProperty(props, PROP_HARD_FAULT_HANDLER));
        disableMulticoreLinked = Boolean.parseBoolean(getProperty(props, PROP_DISABLE_MULTICORE_LINKED));
        generatePartXML = Boolean.parseBoolean(getProperty(props, PROP_GENERATE_PART_XML));
        useAllTemplates = Boolean.parseBoolean(getProperty(props, PROP_USE_ALL_TEMPLATES));
        removeFreestanding = Boolean.parseBoolean(getProperty(props, PROP_REMOVE_FREESTANDING));
        removeBoardPrefix = Boolean.parseBoolean(getProperty(props, PROP_REMOVE_BOARD_PREFIX));

        outProperties(props);

        // The indexer can only be stopped when the index manager is a PDOMManager; any other
        // implementation keeps running.
        if (disableIndexer && (CCorePlugin.getIndexManager() instanceof PDOMManager)) {
            PDOMManager man = (PDOMManager) CCorePlugin.getIndexManager();
            man.shutdown();
        }

        // The console property is only written when building is requested and the JVM has not
        // already set it, so a value given on the command line always wins.
        if (doBuild && System.getProperty("org.eclipse.cdt.core.console") == null) { //$NON-NLS-1$
            if (showBuildLog) {
                System.setProperty("org.eclipse.cdt.core.console", "org.eclipse.cdt.core.systemConsole"); //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                System.setProperty("org.eclipse.cdt.core.console", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }

    /**
     * Creates the examples for every board of every active manifest, skipping the default provider
     * when skipDefault is set; boardId and sdkName play no part here.
     */
    private static void buildAllExamples() throws Exception {
        out(Messages.MCUXpressoBuildExamples_21);
        for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
            if (skipDefault && provider.isDefaultProvider()) {
                continue;
            }

            provider.refresh();
            for (ISDKManifest pack : provider.getManifests()) {

                if (!pack.isActive()) {
                    continue;
                }

                SectionType section = section("Manifest: " + pack.getId(), pack.getId(), null); //$NON-NLS-1$

                // The manifest is loaded before reportErrorsUnder, so errors found while loading
                // are reported under this manifest's section.
                pack.loadManifest();

                reportErrorsUnder(provider, pack, section);

                for (IGenericSdkBoard board : pack.getBoards()) {
                    SectionType boardSection = section("Board: " + board.getId(), board.getId(), section); //$NON-NLS-1$

                    IGenericSdkDevice device = pack.getDeviceByPackageId(board.getPackage().getId());
                    // A board without a matching device is reported as an error and skipped, so
                    // the other boards of the manifest are still processed.
                    if (device == null) {
                        err(pack, Messages.MCUXpressoBuildExamples_0 + board.getPackage(), boardSection);
                        continue;
                    }

                    doCreateExamples(provider, pack, board, device, boardSection);

                }
            }
        }
        out(Messages.MCUXpressoBuildExamples_22);
    }

    /**
     * Collects a board's examples and creates them in turn. Its linked projects come before each
     * example. A created project is built when doBuild is set. The options map is shared by every
     * doCreateExample call made here, and doCreateExample clears it for each example.
     */
    private static void doCreateExamples(SDKManifestProvider provider, ISDKManifest pack, IGenericSdkBoard board,
            IGenericSdkDevice device, SectionType boardSection) throws JAXBException, SDKException, IOException, Exception {
        List<ExampleType> examples = new ArrayList<ExampleType>();
        Map<String, OptionValueHolder> options = new HashMap<String, OptionValueHolder>();

        if (exampleXML == null || exampleXML.isEmpty()) {
            // The manifest returns its examples grouped under two Boolean keys; both groups are
            // merged into one list.
            Map<Boolean, List<ExampleType>> ex = pack.getExamples(board, device.getId(), true);
            for (List<ExampleType> list : ex.values()) {
                examples.addAll(list);
            }
        } else {
            examples = createExternal(pack, boardSection);
        }

        // Maps each created project to the example it came from. buildProject uses it for section
        // names, and the loop below uses it to avoid importing the same example twice.
        Map<IProject, ExampleType> projectToExample = new HashMap<IProject, ExampleType>();

        for (ExampleType example : examples) {
            List<ExampleType> linkedExamples = new ArrayList<ExampleType>();

            boolean doImport = true;
            // An example is skipped when any example already mapped to a created project in this
            // call has the same id.
            for (ExampleType imp : projectToExample.values()) {
                if (imp.getId().equals(example.getId())) {
                    doImport = false;
                    break;
                }
            }

            if (doImport) {
                // check linked projects
                if (!disableMulticoreLinked) {
                    handleLinkedProjects(example, pack, board, device, boardSection, examples, linkedExamples);
                } else {
                    String message = NLS.bind("Linked projects from example ''{0}'' are not imported, since the property ''{1}'' is set to 'true'", //$NON-NLS-1$
                            example.getId(), PROP_DISABLE_MULTICORE_LINKED);
                    out(message);
                }

                // Linked examples are created first, in the order handleLinkedProjects put them
                // in, so the projects they depend on exist before the example that links to them.
                for (ExampleType linked : linkedExamples) {
                    IProject project = doCreateExample(provider, pack, board, device, boardSection, options, linked, linkedExamples);
                    projectToExample.put(project, linked);
                }

                IProject project = doCreateExample(provider, pack, board, device, boardSection, options, example, linkedExamples);
                // Only an example that produced a project is recorded and built; a null result
                // means the example was skipped or failed to create.
                if(project!=null) {
                    projectToExample.put(project, example);

                    if (doBuild)
                        buildProject(pack, project.getProject(), projectToExample, boardSection);
                }
            }
        }
    }

    /**
     * Builds the referenced projects first, depth-first, and then the project itself, unless
     * linked projects are disabled. Any exception is logged through Reporter and swallowed, so one
     * failing project does not stop the others from being built.
     */
    private static void buildProject(ISDKManifest pack, IProject project, Map<IProject, ExampleType> projectToExample,
            SectionType boardSection) {
        IProject[] referencedProjects = null;
        try {
            if (!disableMulticoreLinked) {
                referencedProjects = project.getReferencedProjects();
                for (IProject refProj : referencedProjects) {
                    buildProject(pack, refProj, projectToExample, boardSection);
                }
            }

            SectionType exampleSection = section(
                    "Example built: " + projectToExample.get(project).getName(), //$NON-NLS-1$
                    projectToExample.get(project).getId(), boardSection);

            doBuild(project, pack, exampleSection);
        } catch (Exception e) {
            Reporter.log(e);
        }
    }

    /**
     * Linear search by exact example id; an empty list always returns false.
     */
    private static boolean hasExample(String id, List<ExampleType> examples) {
        for (ExampleType ex : examples) {
            if (ex.getId().equals(id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds the examples linked from this example to linkedExamples, depth-first, so that
     * dependencies come first. Entries that are neither inline examples nor external definitions
     * are ignored. An external definition that cannot be resolved is reported and skipped. Any
     * entry already in linkedExamples or in the board's own example list is also skipped, which
     * stops cycles and duplicates.
     */
    private static void handleLinkedProjects(ExampleType example, ISDKManifest pack, IGenericSdkBoard board, IGenericSdkDevice device,
            SectionType boardSection, List<ExampleType> examples, List<ExampleType> linkedExamples) throws Exception {
        for (Object linked : example.getLinkedProjects()) {
            ExampleType ex = null;
            if (linked instanceof ExampleType) {
                ex = (ExampleType) linked;
            } else if (linked instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
                ex = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) linked, ExampleType.class);
                if (ex == null) {
                    String message = NLS.bind("Unable to find linked project ''{0}''", //$NON-NLS-1$
                            ((ExternalDefinitionType.ExternalDefinitions.Definition) linked).getExtID());
                    err(pack, message, boardSection);
                }
            }

            if (ex == null || hasExample(ex.getId(), linkedExamples) || hasExample(ex.getId(), examples)) {
                continue;
            }

            // An example that refers to an external definition is replaced by the resolved example
            // for this device and board before it is stored.
            if (ex.getExternal() != null) {
                ex = SDKManifestProvider.useExternalExample(pack, device.getId(), board != null ? board.getId() : null, ex);
            }

            // Inserting at the head puts deeper links first. For example, if A links B and B links
            // C, B is added first as [B], and the recursion then adds C as [C, B], so C is created
            // before B and B before A.
            linkedExamples.add(0, ex);

            handleLinkedProjects(ex, pack, board, device, boardSection, examples, linkedExamples);
        }
    }

    /**
     * Creates one example project for the board and returns it. It returns null when the example
     * does not list this board or when creation fails. Steps: board check, unique name, target
     * config, nature and type, toolchain options and defines, semihosting and library, then
     * createBoardProject.
     */
    private static IProject doCreateExample(SDKManifestProvider provider, ISDKManifest pack, IGenericSdkBoard board,
            IGenericSdkDevice device, SectionType boardSection, Map<String, OptionValueHolder> options, ExampleType example,
            List<ExampleType> linkedExamples) throws Exception {
        // Counted before the board check, so examples rejected as unsupported still appear in the
        // total.
        examplesCounter++;

        SectionType exampleSection = section("Example created: " + example.getName(), example.getId(), boardSection); //$NON-NLS-1$

        boolean unsupportedBoard = true;

        // Board entries can be inline board types or external definitions that carry an id; any
        // other entry type is ignored in the match.
        for (Object exBoard : example.getBoard()) {
            String boardId;
            if (exBoard instanceof BoardType) {
                boardId = ((BoardType) exBoard).getId();
            } else if (exBoard instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
                boardId = ((ExternalDefinitionType.ExternalDefinitions.Definition) exBoard).getExtID();
            } else {
                continue;
            }
            if (boardId.equals(board.getId())) {
                unsupportedBoard = false;
                break;
            }
        }

        // An empty board list does not reject the example; only a non-empty list without the
        // current board id does.
        if (unsupportedBoard && !example.getBoard().isEmpty()) {
            String message = NLS.bind(Messages.MCUXpressoBuildExamples_23a,
                    new Object[] { example.getCategory(), example.getName(), pack.getId(), board.getId(), device.getId() });
            warning(pack, message, exampleSection);
            return null;
        }

        // The shared options map is cleared only after the board check, so no settings from the
        // previous example reach this project.
        options.clear();

        String pNatureStr = null;

        String message = NLS.bind(Messages.MCUXpressoBuildExamples_23,
                new Object[] { example.getCategory(), example.getName(), pack.getId(), board.getId(), device.getId() });
        out(message);

        String projectName = SDKManifestProvider.buildExampleName(pack, removeBoardPrefix ? "" : board.getId(), example.getCategory(), //$NON-NLS-1$
                example.getName(), null);

        // remove examples duplicates
        if (names.contains(projectName)) {
            // Finds the first free numeric suffix. For example, if "a" and "a_0" are already
            // taken, i stops at 1 and the name becomes "a_1"; the first duplicate of a name gets
            // "_0".
            int i = 0;
            while (names.contains(projectName + "_" + i)) { //$NON-NLS-1$
                i++;
            }

            projectName = projectName +"_"+i; //$NON-NLS-1$
        }

        names.add(projectName);

        TargetConfig tc = new TargetConfig(projectName);
        // The vendor comes from the device metadata, with a fixed default when it is absent;
        // together with the device id it selects the chip vendor entry from the SDK chip vendor
        // database.
        String vendor = (String) device.getMetadata("vendor", false, "NXP"); //$NON-NLS-1$ //$NON-NLS-2$
        String pkg = device.getId();
        ChipVendor fVendorPackage = PartSupportConfiguration.getInstance().findChipVendor(vendor, pkg, SDKChipVendorDatabase.class);
        tc.setVendorPackage(fVendorPackage);

        ExampleType item = example;

        // The resolved item is used only to derive the nature; the type, toolchain settings,
        // defines and the creation call below use the example as given.
        if (item.getExternal() != null) {
            item = SDKManifestProvider.useExternalExample(pack, device.getId(), board.getId(), item);
        }

        // The report callback is attached before the manifest is queried and the project is
        // created, so messages from those steps go through it.
        pack.setReportCallback(reportCallback);

        // The default is the C nature. Each project entry with a C or C++ nature overwrites it, so
        // the last such entry wins, and entries with other natures leave the value unchanged.
        if (nature == null) {
            pNatureStr = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
            if (item.getProjects() != null) {
                for (ProjectTypeType pNature : item.getProjects().getProject()) {
                    switch (pNature.getNature()) {
                    case ORG_ECLIPSE_CDT_CORE_CNATURE:
                        pNatureStr = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$
                        break;
                    case ORG_ECLIPSE_CDT_CORE_CCNATURE:
                        pNatureStr = "org.eclipse.cdt.core.ccnature"; //$NON-NLS-1$
                        break;
                    }
                }
            }
        } else {
            pNatureStr = nature;
        }

        // The project type follows the same rule: executable by default, and the last executable
        // or library entry wins.
        String pType = "com.crt.advproject.projecttype.exe"; //$NON-NLS-1$

        if (example.getProjects() != null) {
            for (ProjectTypeType pNature : example.getProjects().getProject()) {
                switch (pNature.getType()) {
                case COM_CRT_ADVPROJECT_PROJECTTYPE_EXE:
                    pType = "com.crt.advproject.projecttype.exe"; //$NON-NLS-1$
                    break;
                case COM_CRT_ADVPROJECT_PROJECTTYPE_LIB:
                    pType = "com.crt.advproject.projecttype.lib"; //$NON-NLS-1$
                    break;
                }
            }
        }

        Map<String, Object> props = new HashMap<String, Object>();

        IGenericSdkCore core = pack.getExampleCore(example, device.getId());

        String roleId = pack.getExampleRoleId(example);

        // For each toolchain setting the example refers to, the options are added once for every
        // referenced setting whose toolchain and compiler are both supported. A reference of
        // another type fails the Assert check with an exception.
        if (example.getToolchainSettings() != null) {
            for (ToolchainSettingRefType toolchain : example.getToolchainSettings().getToolchainSetting()) {
                List<ToolchainSettingType> refs = SDKManifestProvider.retrieveReferences(pack, toolchain);

                for (Object ref : refs) {
                    Assert.isTrue(ref instanceof ToolchainSettingType);
                    ToolchainSettingType parent = (ToolchainSettingType) ref;

                    if (SDKManifestProvider.isToolchainSupported(parent.getToolchain())
                            && SDKManifestProvider.isCompilerSupported(parent.getCompiler())) {
                        SDKManifestProvider.buildOption(options, toolchain.getOption(), pNatureStr, pType);
                    }
                }
            }
        }

        DefinesType defines = example.getDefines();

        // The boolean tells addDefines whether the project uses the C++ nature.
        SDKManifestProvider.addDefines(options, "org.eclipse.cdt.core.ccnature".equals(pNatureStr), defines); //$NON-NLS-1$

        // For example, a name of 60 characters exceeds the limit of 56 and triggers a warning; the
        // name itself is left unchanged.
        if (projectName.length() > PROJECT_NAME_LENGTH) {
            String lengthMessage = NLS.bind(Messages.MCUXpressoBuildExamples_31, projectName, PROJECT_NAME_LENGTH);
            warning(pack, lengthMessage, exampleSection);
        }

        // An explicit use.io.console value wins. Otherwise semihosting is enabled exactly when
        // OptionsHandler.isDefineSet reports SDK_DEBUGCONSOLE as not set in the collected options.
        Boolean semihost = Boolean.FALSE;
        if (useIOConsole != null) {
            semihost = useIOConsole;
        } else {
            semihost = !OptionsHandler.isDefineSet("SDK_DEBUGCONSOLE", true, pNatureStr, options); //$NON-NLS-1$
        }

        // This fills options and props, which setLibrary and createBoardProject read afterwards,
        // so it must come before them.
        SDKImportWizard.addDefaultSemihosting(options, board, device, core, pack, pNatureStr, semihost, example, props, pType, true,
                projectName);

        if (libraryType != null && !libraryType.equals("default")) { //$NON-NLS-1$
            setLibrary(libraryType, pType, pNatureStr, options, props, semihost);
        }

        // The prefix argument is the board id followed by an underscore, or an empty string when
        // the board prefix is removed, matching the choice made for the project name.
        ICProject project = provider.createBoardProject(pack, device, core, roleId, board, example, projectName, null, options,
                standalone, pNatureStr, pType, semihost, false, null, null, tc, useOtherFiles, linkedExamples,
                removeBoardPrefix ? "" : board.getId() + "_", null, useHardFaultHandler, useAllTemplates, new NullProgressMonitor()); //$NON-NLS-1$ //$NON-NLS-2$

        // Creation counts as successful only when a project is returned and exists in the
        // workspace.
        if (project != null && project.exists()) {
            okCreated++;
            if (removeFreestanding) {
                out(NLS.bind(Messages.MCUXpressoBuildExamples_32, projectName));
                // When buildConfig is "all", null is passed as the configuration; otherwise the
                // configured name, which may itself be null, is passed.
                FreestandingCompilerFlagHandler.removeCompilerFlag(project.getProject(),
                        "all".equals(buildConfig) ? null : buildConfig, null, true); //$NON-NLS-1$
            }
            return project.getProject();
        }

        // The failure is reported, counted and recorded by project name for the summary list
        // printed by doIt.
        err(pack, Messages.MCUXpressoBuildExamples_1 + projectName, exampleSection);
        koCreated++;
        koCreatedNames.add(projectName);

        return null;
    }

    /**
     * Validates exampleXML against each schema in ISDKManifest.SCHEMAS in order and stops at the
     * first one that produces no status. The file is unmarshalled only if some schema accepts it.
     * If none does, the statuses from the first schema tried are printed and an empty list is
     * returned, so the board gets no examples. The file is read again for every board that calls
     * this.
     */
    private static List<ExampleType> createExternal(ISDKManifest pack, SectionType section)
            throws JAXBException, SAXException, IOException {
        JAXBContext jc = SDKCachedState.getJaxbInstance(ExamplesType.class);
        Unmarshaller um = jc.createUnmarshaller();

        boolean hasValidationErrors = true;
        ArrayList<Status> headSchemaStatus = null;

        for (String schemaName : ISDKManifest.SCHEMAS) {
            ArrayList<Status> crtStatus = new ArrayList<Status>();

            try {
                // A SAXException is ignored, so the outcome depends only on whether any statuses
                // were collected in crtStatus.
                SDKManifest.validateSchema(crtStatus, um, new StreamSource(new FileInputStream(exampleXML)), schemaName);
            } catch (SAXException ignored) {
            }

            if (crtStatus.isEmpty()) {
                hasValidationErrors = false;
                break;
            } else if (headSchemaStatus == null) {
                headSchemaStatus = crtStatus;
            }
        }

        if (hasValidationErrors) {
            String message = NLS.bind("Validation errors for example ''{0}'': xml is not valid against any schema version", exampleXML); //$NON-NLS-1$
            err(pack, message, section);
            for (Status s : headSchemaStatus) {
                System.err.println(s.getMessage());
            }
            return new ArrayList<ExampleType>();
        }

        JAXBElement<ExamplesType> root = um.unmarshal(new StreamSource(new FileInputStream(exampleXML)),
                ExamplesType.class);
        ExamplesType examples = root.getValue();

        return addExternalExamples(pack, examples.getExample());
    }

    /**
     * Tags each example with three metadata entries: the manifest name as base path, a
     * user-example flag, and the absolute directory that holds exampleXML. For example,
     * "ex/my.xml" read from the working directory /w gives "/w/ex". It returns a new list holding
     * the same example objects.
     */
    private static List<ExampleType> addExternalExamples(ISDKManifest pack, List<ExampleType> examples) {
        List<ExampleType> list = new ArrayList<ExampleType>();
        String basePath = Paths.get(exampleXML).toAbsolutePath().getParent().toString();
        for (ExampleType example : examples) {
            SDKManifestProvider.setMetadata(example, "internal.base.path", pack.getManifestName()); //$NON-NLS-1$
            SDKManifestProvider.setMetadata(example, "internal.example.user", Boolean.TRUE.toString()); //$NON-NLS-1$
            SDKManifestProvider.setMetadata(example, "internal.example.path", basePath); //$NON-NLS-1$

            list.add(example);
        }
        return list;
    }

    /**
     * First runs a clean build with CDT's all-configurations build flag on. It then switches the
     * flag off and runs one full build per selected configuration, each time making it the active
     * one. Results are counted per configuration, so a project with two configurations adds two to
     * the build totals. The flag's earlier value is restored at the end.
     */
    private static final void doBuild(IProject project, ISDKManifest pack, SectionType boardSection) throws Exception {
        NullProgressMonitor monitor = new NullProgressMonitor();
        boolean buildAllConfigs = ACBuilder.needAllConfigBuild();
        ACBuilder.setAllConfigBuild(true);

        out(Messages.MCUXpressoBuildExamples_30 + project.getName());
        project.build(IncrementalProjectBuilder.CLEAN_BUILD, monitor);

        // Restoring the flag and then forcing it to false leaves it off during the loop, so each
        // full build below covers only the active configuration.
        ACBuilder.setAllConfigBuild(buildAllConfigs);

        ACBuilder.setAllConfigBuild(false);

        // A writable project description is requested because the loop changes its active
        // configuration; a null description leaves the list empty, so only the clean build runs.
        ICProjectDescription des = CCorePlugin.getDefault().getProjectDescription(project, true);

        ArrayList<ICConfigurationDescription> cfgsDescList = new ArrayList<>();

        if (des != null) {
            ICConfigurationDescription[] cfgsDesc = des.getConfigurations();
            for (ICConfigurationDescription cfgDesc : cfgsDesc) {
                String cfgName = cfgDesc.getName();
                // A configuration is kept when buildConfig is null or "all", or when its name
                // equals buildConfig ignoring case.
                if (!(buildConfig == null || "all".equals(buildConfig) || cfgName.equalsIgnoreCase(buildConfig))) { //$NON-NLS-1$
                    continue;
                } else {
                    cfgsDescList.add(cfgDesc);
                }
            }
        }

        for (ICConfigurationDescription cfg : cfgsDescList) {
            // The changed description must be saved through CoreModel before building, or the
            // build would not use the newly selected configuration.
            des.setActiveConfiguration(cfg);

            CoreModel.getDefault().setProjectDescription(project, des);

            String message = NLS.bind(Messages.MCUXpressoBuildExamples_2, cfg.getName(), project.getName());
            out(message);
            project.build(IncrementalProjectBuilder.FULL_BUILD, monitor);

            // Success and warnings are both judged from the problem markers left on the project
            // and its descendants after this build.
            boolean buildSuccessful = isProjectSuccesfullyBuild(project);
            boolean hasWarnings = hasWarnings(project);

            if (buildSuccessful) {
                if (hasWarnings) {
                    message = NLS.bind(Messages.MCUXpressoBuildExamples_3a, cfg.getName(), project.getName());
                    warning(pack, message, boardSection);
                } else {
                    message = NLS.bind(Messages.MCUXpressoBuildExamples_3, cfg.getName(), project.getName());
                    out(message);
                }
                okBuild++;

                if (generatePartXML) {
                    StubXMLUtilities stubxml = new StubXMLUtilities(project.getName());
                    // The stub XML is generated from the project folder named after the
                    // configuration.
                    stubxml.generateXMLFiles(project.getFolder(cfg.getName()).getLocation());
                }
            } else {
                printErrors(project.getProject(), pack, boardSection);
                message = NLS.bind(Messages.MCUXpressoBuildExamples_4, cfg.getName(), project.getName());
                err(pack, message, boardSection);
                koBuild++;
                koBuildNames.add(project.getName() + " (" + cfg.getName() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        ACBuilder.setAllConfigBuild(buildAllConfigs);
    }

    /**
     * Reports as an error every problem marker on the project or its descendants whose severity is
     * error or higher; a marker without a severity attribute reads as 0 and is skipped.
     */
    private static void printErrors(IProject project, ISDKManifest pack, SectionType boardSection) {
        try {
            IMarker[] findMarkers = project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
            for (IMarker marker : findMarkers) {
                int severity = marker.getAttribute(IMarker.SEVERITY, 0);
                if (severity >= IMarker.SEVERITY_ERROR) {
                    err(pack, "" + marker.getAttribute(IMarker.MESSAGE), boardSection); //$NON-NLS-1$
                }
            }
        } catch (CoreException e) {
            ManagedBuilderCorePlugin.log(e);
        }
    }

    /**
     * True only when the highest severity is exactly warning, so a project with errors returns
     * false; a CoreException is logged and gives false.
     */
    private static boolean hasWarnings(IProject project) {
        boolean result = false;

        try {
            result = ((project.findMaxProblemSeverity(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE) == IMarker.SEVERITY_WARNING));
        } catch (CoreException e) {
            ManagedBuilderCorePlugin.log(e);
        }

        return result;
    }

    /**
     * Returns true when no problem marker reaches error severity. A CoreException is logged and
     * counts as a failed build.
     */
    private static boolean isProjectSuccesfullyBuild(IProject project) {
        boolean result = false;

        try {
            result = (!(project.findMaxProblemSeverity(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE) >= IMarker.SEVERITY_ERROR));
        } catch (CoreException e) {
            ManagedBuilderCorePlugin.log(e);
        }

        return result;
    }

    @Override
    public String getId() {
        // This id labels the report in doIt and starts the brief text.
        return RUNNER_ID;
    }

    @Override
    public String help() {
        // The help text is loaded by the inherited helper from a documentation resource bundled
        // with the command.
        return super.helpInternal("doc/build.examples.properties"); //$NON-NLS-1$
    }

    @Override
    public String brief() {
        // The brief line is the command id, a tab and a localized one-line description.
        return getId() + "\t" + Messages.MCUXpressoBuildExamples_9; //$NON-NLS-1$
    }

}
