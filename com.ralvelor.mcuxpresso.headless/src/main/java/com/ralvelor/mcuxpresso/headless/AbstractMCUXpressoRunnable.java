package com.ralvelor.mcuxpresso.headless;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.LibSelectionListener;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.AbstractSDKWizard;
import com.ralvelor.mcuxpresso.core.datamodels.ui.wizards.SDKImportWizard;
import com.ralvelor.mcuxpresso.datamodels.generic.preferences.PreferenceInitializer;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import com.ralvelor.mcuxpresso.headless.xml.MessageTypeEnum;
import com.ralvelor.mcuxpresso.headless.xml.ParagraphType;
import com.ralvelor.mcuxpresso.headless.xml.PropertyType;
import com.ralvelor.mcuxpresso.headless.xml.Report;
import com.ralvelor.mcuxpresso.headless.xml.ResultType;
import com.ralvelor.mcuxpresso.headless.xml.SectionType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Result;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.Bundle;

/**
 * Basic class for other MCUXpresso headless applications.
 *
 */
public abstract class AbstractMCUXpressoRunnable {

	private final static String HTML_EXT = ".html"; //$NON-NLS-1$

	private final static String MANIFEST_VERSION_ALL = "all"; //$NON-NLS-1$
	private final static String MANIFEST_VERSION_HEAD = "head"; //$NON-NLS-1$

	/**
	 *  Separator line for different major sections
	 */
	public final static String SEPARATOR_LINE = "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"; //$NON-NLS-1$

	/**
	 * All configs value
	 */
	protected final static String ALL_CONFIGS = "all"; //$NON-NLS-1$

	/**
	 * refresh.part.support property
	 */
	private static final String PROP_RECREATE = "refresh.part.support"; //$NON-NLS-1$

	/**
	 * manifest.versions property
	 */
	private static final String PROP_MANIFESTS = "manifest.versions"; //$NON-NLS-1$

	/**
	 * verbose property
	 */
	private static final String PROP_VERBOSE = "verbose"; //$NON-NLS-1$

	/**
	 * sdk.name property
	 */
	private static final String PROP_SDK_NAME = "sdk.name"; //$NON-NLS-1$

	/**
	 * clean.workspace property
	 */
	private static final String PROP_CLEAN_WORKSPACE = "clean.workspace"; //$NON-NLS-1$

	/**
	 * sdk.location property
	 */
	private static final String PROP_SDK_LOCATION = "sdk.location"; //$NON-NLS-1$

	/**
	 * report.file property
	 */
	private static final String PROP_REPORT_LOCATION = "report.file"; //$NON-NLS-1$

	/**
	 * skip.default property
	 */
	private static final String PROP_SKIP_DEFAULT = "skip.default"; //$NON-NLS-1$

	/**
	 * build.all property
	 */
	private static final String PROP_BUILD_ALL = "build.all"; //$NON-NLS-1$

	/**
	 * Use internal flash driver
	 */
	private static final String PROP_INTERNAL_FLASH = "use.internal.flashdriver"; //$NON-NLS-1$

	/**
	 * Libtype selection prop
	 */
	protected static final String DEFAULT_LIB_TYPE = "default"; //$NON-NLS-1$

	/**
	 * Redlib selection prop
	 */
	protected static final String REDLIB_LIB_TYPE = "redlib"; //$NON-NLS-1$

	/**
	 * Newlib selection prop
	 */
	protected static final String NEWLIB_LIB_TYPE = "newlib"; //$NON-NLS-1$

	/**
	 * Newlib-Nano selection prop
	 */
	protected static final String NEWLIBNANO_LIB_TYPE = "newlib-nano"; //$NON-NLS-1$


	/**
	 * Result - ok
	 */
	public static final int RESULT_OK = IApplication.EXIT_OK;

	/**
	 * Result - no application ran
	 */
	public static final int RESULT_NO_APP = 1;

	/**
	 * Result - exception occurred
	 */
	public static final int RESULT_EXCEPTION = 2;
	/**
	 * Result - error occurred
	 */
	public static final int RESULT_ERROR = 3;

	/**
	 * Result - warning occurred
	 */
	public static final int RESULT_WARNING = 4;


	/**
	 * Error and warning counts per SDK manifest. Cleared on each refresh and shown at the end.
	 */
	private static Map<ISDKManifest, Integer> errorsCount = new HashMap<ISDKManifest, Integer>();
	private static Map<ISDKManifest, Integer> warningCount = new HashMap<ISDKManifest, Integer>();
	private static int otherErrorsCount;
	private static int otherWarningsCount;

	/**
	 * All SDKs flag
	 */
	protected static boolean allSDK = true;

	/**
	 * Refresh part support flag
	 */
	protected static boolean refreshPartSupport = true;

	/**
	 * Versions of manifest to use
	 */
	protected static String manifestVersions = null;

	/**
	 * Show log flag
	 */
	protected static boolean showLog = false;

	/**
	 * File with report location
	 */
	private static String reportLocation = null;

	/**
	 * SDK download location
	 */
	protected static String downloadLocation = null;

	/**
	 * Clean flag
	 */
	private static boolean cleanWorkspace = false;

	/**
	 * Skip default SDKs from PartSupport
	 */
	protected static boolean skipDefault = false;

	/**
	 * Specific SDK to test
	 */
	protected static String sdkName = null;

	/**
	 * Use internal flash driver
	 */
	private static boolean useInternalFlash = true;

	/**
	 * manifest iterator
	 */
	protected static ManifestIterator manifestIterator = null;

	/**
	 * Preference store.
	 */
	protected static IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();

	/**
	 * Report document
	 */
	protected static Report report = null;


	/**
	 * Callback for all SDKs
	 */
	protected static SDKManifest.IReportCallback reportCallback = new SDKManifest.IReportCallback() {
		// Level 2 is counted as a warning and level 3 as an error against the manifest; any other
		// level is printed only in verbose mode and not counted.
		@Override
		public void report(SDKManifest pack, String message, int level) {
			switch (level) {
				case 2:
					warning(pack, message, null);
					break;
				case 3:
					err(pack, message, null);
					break;
				default:
					out(message);
					break;
			}
		}
	};

	/**
	 * Constructor
	 */
	public AbstractMCUXpressoRunnable()
	{
		// report is static, so each new runnable replaces the report that the static helpers write
		// into.
		report = new Report();

		Bundle bundle = Platform.getBundle("com.ralvelor.mcuxpresso.ide"); //$NON-NLS-1$
		String betaString = MCUXpressoHeadless.getBetaString(bundle);
		String copyright = MCUXpressoHeadless.getCopyrightString(bundle);
		String version = Messages.MCUXpressoHeadless_15+betaString+" "+ copyright +" " + Utils.getVersionString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		report.setVersion(version);

		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"); //$NON-NLS-1$
		Date date = new Date();

		report.setDate(dateFormat.format(date));
	}

	/**
	 * Refresh
	 * @throws Exception
	 */
	protected static void refresh() throws Exception
	{
		// Counters are reset on every refresh, so the summary covers only the last refreshed set
		// of SDKs.
		clearErrorsCounters();

		SDKManifestProvider.enableProjectRefresh(false);

		// init preferences
		PreferenceInitializer.initForTest(downloadLocation, useInternalFlash);

		// The iterator is created at most once, on the first refresh with "all", so later
		// refreshes only advance it.
		if (manifestIterator == null) {
			if (manifestVersions == null || manifestVersions.isEmpty()) {
				store.setValue("sdk.manifest.versions.pref", ""); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				if (MANIFEST_VERSION_HEAD.equals(manifestVersions)) {
					store.setValue("sdk.manifest.versions.pref", ""); //$NON-NLS-1$ //$NON-NLS-2$
				} else if (MANIFEST_VERSION_ALL.equals(manifestVersions)) {
					store.setValue("sdk.manifest.versions.pref", ""); //$NON-NLS-1$ //$NON-NLS-2$
					// "all" walks manifest versions one per refresh and always forces part support
					// to be rebuilt; "head" and an unset value leave the iterator null.
					manifestIterator = new ManifestIterator(skipDefault, sdkName, allSDK);
					refreshPartSupport = true;
				} else {
					store.setValue("sdk.manifest.versions.pref", manifestVersions); //$NON-NLS-1$
				}
			}
		}

		if (manifestIterator != null) {
			manifestIterator.next();
		}

		// The provider cache is cleared after the versions preference and iterator step are set,
		// so the reload below picks up the new version.
		SDKManifestProvider.clearCache();

		for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance(skipDefault).getChipVendorDatabases()) {
			db.refresh(refreshPartSupport, new NullProgressMonitor());
		}
		// Default providers are skipped under skip.default, matching the filter passed to
		// PartSupportConfiguration above.
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (skipDefault && provider.isDefaultProvider()) {
				continue;
			}
			try {
				provider.refresh();
			} catch (SDKException e) {
				// The SDKs that did not load are reported by the command that refreshes them again
				// (sdk.validate); the others are still loaded.
			}
			for (ISDKManifest pack : provider.getManifests()) {
				pack.loadManifest();
			}
		}
	}

	/**
	 * Returns trimmed property value
	 * @param props
	 * @param property
	 * @return String
	 */
	protected static String getProperty(Properties props, String property) {
		// The result is trimmed and is null only when the key is absent.
		if (props.containsKey(property) && props.getProperty(property) != null) {
			return props.getProperty(property).trim();
		}
		return null;
	}

	/**
	 * Initializes and check common params passed from command line
	 * @param props
	 */
	protected static void initialize(Properties props) {

		reportLocation = getProperty(props, PROP_REPORT_LOCATION);
		downloadLocation = getProperty(props, PROP_SDK_LOCATION);
		// getProperty returns null for a missing key and Boolean.parseBoolean(null) is false, so
		// every omitted flag becomes false, including allSDK and refreshPartSupport whose field
		// defaults are true.
		cleanWorkspace = Boolean.parseBoolean(getProperty(props, PROP_CLEAN_WORKSPACE));
		sdkName = getProperty(props, PROP_SDK_NAME);
		showLog = Boolean.parseBoolean(getProperty(props, PROP_VERBOSE));
		skipDefault = Boolean.parseBoolean(getProperty(props, PROP_SKIP_DEFAULT));
		allSDK = Boolean.parseBoolean(getProperty(props, PROP_BUILD_ALL));
		manifestVersions = getProperty(props, PROP_MANIFESTS);
		refreshPartSupport = Boolean.parseBoolean(getProperty(props, PROP_RECREATE));
		// Only this flag keeps its current value when the property is absent, so it stays true
		// unless set.
		if (getProperty(props, PROP_INTERNAL_FLASH) != null) {
			useInternalFlash = Boolean.parseBoolean(getProperty(props, PROP_INTERNAL_FLASH));
		}
	}

	/**
	 * Clear error counters
	 */
	protected static void clearErrorsCounters() {
		otherErrorsCount = 0;
		otherWarningsCount = 0;
		errorsCount.clear();
		warningCount.clear();
	}

	/**
	 * clean workspace
	 */
	protected static void cleanWorkspace() {

		// Nothing is deleted unless clean.workspace was true at the last initialize call.
		if (cleanWorkspace == false) {
			return;
		}

		out(Messages.MCUXpressoBuildExamples_16 + ResourcesPlugin.getWorkspace().getRoot().getLocation() + " ..."); //$NON-NLS-1$
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		if( projects != null )
		{
			for( IProject project: projects )
			{
				// A project that fails to delete is logged and the loop continues with the rest.
				try {
					project.delete(true, new NullProgressMonitor());
					out(Messages.MCUXpressoBuildExamples_18 + project.getName() + Messages.MCUXpressoBuildExamples_19);
				} catch (CoreException e) {
					com.crt.utils.general.Reporter.log(e);
				}
			}
		}
		out(Messages.MCUXpressoBuildExamples_20);
	}

	/**
	 * Output
	 * @param text
	 */
	protected static void out(String text) {
		// Only out is gated by verbose; println and print always write to stdout.
		if (showLog) {
			System.out.println(text);
		}
	}

	/**
	 * Out new line
	 */
	protected static void println() {
		System.out.println();
	}

	/**
	 * Adds new section
	 * @param text section name
	 * @param id section identificator
	 * @param parent parent
	 * @return new section.
	 */
	protected static SectionType section(String text, String id, SectionType parent) {
		SectionType section = new SectionType();
		section.setId(id);
		section.setName(text);
		section.setType(MessageTypeEnum.INFO);

		// A null parent puts the section at the top level of the report.
		if (parent == null) {
			report.getSection().add(section);
		} else {
			parent.getSection().add(section);
		}
		return section;
	}

	/**
	 * Output and add new line
	 * @param text
	 */
	protected static void println(String text) {
		System.out.println(text);
	}

	/**
	 * Output and add to section.
	 * @param text text to add
	 * @param section section to output (can bo null)
	 */
	protected static void print(String text, SectionType section) {
		System.out.println(text);

		if (section != null) {
			ParagraphType p = new ParagraphType();
			p.setContent(text);
			section.getParagraph().add(p);
		}
	}

	/**
	 * Appends execution results before exit
	 * @param koCreatedNames
	 * @param koBuildNames
	 * @param examplesCounter
	 * @param okCreated
	 * @param koCreated
	 * @param okBuild
	 * @param koBuild
	 */
	protected static void printResults(List<String> koCreatedNames, List<String> koBuildNames,
			int examplesCounter, int okCreated, int koCreated, int okBuild, int koBuild) {
		ResultType r;
		PropertyType p;

		// The lists of failed names are added only when non-empty, while the five counter rows are
		// always added in this order.
		if (!koCreatedNames.isEmpty()) {
			r = new ResultType();
			r.setEntry("List of projects not created"); //$NON-NLS-1$
			for (String res : koCreatedNames) {
				p = new PropertyType();
				p.setKey(res);
				r.getProperty().add(p);
			}
			report.getResult().add(r);
		}

		if (!koBuildNames.isEmpty()) {
			r = new ResultType();
			r.setEntry("List of projects not built"); //$NON-NLS-1$
			for (String res : koBuildNames) {
				p = new PropertyType();
				p.setKey(res);
				r.getProperty().add(p);
			}
			report.getResult().add(r);
		}

		r = new ResultType();
		r.setEntry("Projects : " + examplesCounter); //$NON-NLS-1$
		report.getResult().add(r);

		r = new ResultType();
		r.setEntry("Successfully created : " + okCreated); //$NON-NLS-1$
		report.getResult().add(r);

		r = new ResultType();
		r.setEntry("Projects not created : " + koCreated); //$NON-NLS-1$
		report.getResult().add(r);

		r = new ResultType();
		r.setEntry("Successfully built : " + okBuild); //$NON-NLS-1$
		report.getResult().add(r);

		r = new ResultType();
		r.setEntry("Projects not built : " + koBuild); //$NON-NLS-1$
		report.getResult().add(r);

	}

	/** Providers that already report their errors through {@link #reportErrorsUnder}. */
	private static final List<SDKManifestProvider> listenedProviders = new ArrayList<SDKManifestProvider>();
	private static ISDKManifest errorPack;
	private static SectionType errorSection;

	/**
	 * Reports the provider's errors from now on against the manifest and in its section. Each
	 * provider gets one listener, which follows the manifest last handed in here.
	 * @param provider sdk provider
	 * @param pack manifest being processed
	 * @param section section of the manifest
	 */
	protected static void reportErrorsUnder(SDKManifestProvider provider, ISDKManifest pack, SectionType section) {
		errorPack = pack;
		errorSection = section;
		if (!listenedProviders.contains(provider)) {
			listenedProviders.add(provider);
			provider.addErrorListener(data -> err(errorPack, data.toString(), errorSection));
		}
	}

	/**
	 * Add new error from SDK provider and log it to section.
	 * @param sdkProvider sdk provider
	 * @param text output text
	 * @param section section where to add
	 */
	protected static void err(ISDKManifest sdkProvider, String text, SectionType section) {
		if (sdkProvider != null) {
			// Both maps get a key here because the summary walks only errorsCount, so a manifest
			// that reports only warnings still shows in the table and totals.
			if (!warningCount.containsKey(sdkProvider)) {
				warningCount.put(sdkProvider, 0);
			}
			if (!errorsCount.containsKey(sdkProvider)) {
				errorsCount.put(sdkProvider, 0);
			}
			Integer count = errorsCount.get(sdkProvider);
			errorsCount.put(sdkProvider, 1+count);
		} else {
			otherErrorsCount++;
		}
		SectionType error = new SectionType();
		if (sdkProvider != null) {
			error.setName(sdkProvider.getId());
		}
		error.setType(MessageTypeEnum.ERROR);
		// A null section attaches the entry at the top level of the report.
		if (section == null) {
			report.getSection().add(error);
		} else {
			section.getSection().add(error);
		}
		// In development mode the text goes to stderr and the paragraph is added directly; print
		// is not used because it would also write the line to stdout.
		if (Platform.inDevelopmentMode()) {
			try {
				// The 20 ms pauses before and after the stderr line keep it apart in time from the
				// surrounding stdout output.
				Thread.sleep(20l);
			} catch (InterruptedException e) {
				// nothing
			}
			System.err.println("ERROR: " + text + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			ParagraphType p = new ParagraphType();
			p.setContent(text);
			error.getParagraph().add(p);

			try {
				Thread.sleep(20l);
			} catch (InterruptedException e) {
				// nothing
			}
		} else {
			print("ERROR: " + text + "\n", error); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Add new warning from SDK provider and log it.
	 * @param sdkProvider
	 * @param text
	 * @param section
	 */
	protected static void warning(ISDKManifest sdkProvider, String text, SectionType section) {
		if (sdkProvider != null) {
			if (!warningCount.containsKey(sdkProvider)) {
				warningCount.put(sdkProvider, 0);
			}
			if (!errorsCount.containsKey(sdkProvider)) {
				errorsCount.put(sdkProvider, 0);
			}
			Integer count = warningCount.get(sdkProvider);
			warningCount.put(sdkProvider, 1+count);
		} else {
			otherWarningsCount++;
		}

		SectionType warning = new SectionType();
		if (sdkProvider != null) {
			warning.setName(sdkProvider.getId());
		}
		warning.setType(MessageTypeEnum.WARNING);
		if (section == null) {
			report.getSection().add(warning);
		} else {
			section.getSection().add(warning);
		}

		if (Platform.inDevelopmentMode()) {
			try {
				Thread.sleep(20l);
			} catch (InterruptedException e) {
				// nothing
			}
			System.err.println("WARNING: " + text + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			ParagraphType p = new ParagraphType();
			p.setContent(text);
			warning.getParagraph().add(p);

			try {
				Thread.sleep(20l);
			} catch (InterruptedException e) {
				// nothing
			}
		} else {
			print("WARNING: " + text + "\n", warning); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * output total errors and warnings
	 */
	protected static int outTotalErrorsAndWarnings() {

		println();
		println(SEPARATOR_LINE);
		System.out.printf("%-50s %-10s %-10s\n", "SDK errors summary", "Errors", "Warnings"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		println(SEPARATOR_LINE);

		Integer errors;
		Integer warnings;
		ResultType r = null;

		// The table row is skipped when a manifest has zero errors and zero warnings, which
		// happens after clearErrorsCounters has left no entry or a count stayed at 0.
		for (Map.Entry<ISDKManifest, Integer> e : errorsCount.entrySet()) {
			errors = e.getValue();
			warnings = warningCount.get(e.getKey());
			if (warnings == null) {
				warnings = 0;
			}
			if (warnings == 0 && errors == 0) {
				continue;
			}
			r = new ResultType();
			r.setEntry(e.getKey().getId());
			r.setErrors(errors);
			r.setWarnings(warnings);
			report.getResult().add(r);
			System.out.printf("%-50s %-10s %-10s\n", e.getKey().getId(), errors, warnings); //$NON-NLS-1$
		}
		println(SEPARATOR_LINE);
		println();

		// The totals start from messages that had no manifest, then add every manifest's counts;
		// for example 1 other error plus manifests with 2 and 0 errors gives 3.
		errors = otherErrorsCount;
		warnings = otherWarningsCount;

		println();
		println(SEPARATOR_LINE);
		r = null;
		// The totals row goes into the report only when at least one manifest has an entry, though
		// the console totals print either way.
		if (!errorsCount.isEmpty()) {
			r = new ResultType();
		}
		Integer count;
		for (Map.Entry<ISDKManifest, Integer> e : errorsCount.entrySet()) {
			errors += e.getValue();
			count = warningCount.get(e.getKey());
			if (count != null) {
				warnings += count;
			}
		}
		println(" Total errors   : " + errors); //$NON-NLS-1$
		println(" Total warnings : " + warnings); //$NON-NLS-1$
		println(SEPARATOR_LINE);
		println();

		if (r != null) {
			r.setEntry("Total Errors/Warnings"); //$NON-NLS-1$
			r.setErrors(errors);
			r.setWarnings(warnings);
			report.getResult().add(r);
		}
		saveReport();
		// Errors take precedence over warnings, so 2 errors and 5 warnings give RESULT_ERROR; only
		// zero of both gives RESULT_OK.
		if (errors != 0) {
			return RESULT_ERROR;
		}

		if (warnings != 0) {
			return RESULT_WARNING;
		}

		return RESULT_OK;
	}

	/**
	 * Writes the report as XML and transforms it to HTML next to it.
	 */
	private static void saveReport() {
		// No report file is written when report.file is unset or empty.
		if (reportLocation != null && !reportLocation.isEmpty()) {
			try {

				// A location without the extension gets ".xml" added, so "out/report" is written
				// as "out/report.xml".
				if (!reportLocation.endsWith(".xml")) { //$NON-NLS-1$
					reportLocation += ".xml"; //$NON-NLS-1$
				}

				JAXBContext jc = SDKCachedState.getJaxbInstance(Report.class);

				Marshaller mar= jc.createMarshaller();
				mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

				// Parent directories are created first so a report path in a new folder can be
				// written.
				Files.createDirectories(new File(reportLocation).getAbsoluteFile().getParentFile().toPath());
				OutputStream stream = new FileOutputStream(reportLocation);

				QName qName = new QName("com.ralvelor.mcuxpresso.headless.xml", "Report"); //$NON-NLS-1$ //$NON-NLS-2$

				JAXBElement<Report> root = new JAXBElement<>(qName, Report.class, report);

				mar.marshal(root, stream);

				stream.close();

				TransformerFactory factory = TransformerFactory.newInstance();

				URL cssUrl = FileLocator.find(Activator.getDefault().getBundle(),
						Path.fromPortableString("rsc/styles.css"), null); //$NON-NLS-1$
				// styles.css is copied into the report's folder, replacing any file of that name,
				// so the HTML can find it beside itself.
				try (FileOutputStream fos = new FileOutputStream(new File(reportLocation).getAbsoluteFile().getParent() + "/styles.css")) { //$NON-NLS-1$

					Files.copy(Paths.get(FileLocator.toFileURL(cssUrl).toURI()), fos);
				}

				URL xsltUrl = FileLocator.find(Activator.getDefault().getBundle(),
						Path.fromPortableString("rsc/report.xslt"), null); //$NON-NLS-1$
				Templates template = factory.newTemplates(new StreamSource(new FileInputStream(FileLocator.toFileURL(xsltUrl).getPath())));

				Transformer xformer = template.newTransformer();

				// Warnings and fatal errors from the stylesheet are logged; recoverable errors are
				// logged only in debug mode.
				xformer.setErrorListener(new ErrorListener() {

					@Override
					public void warning(TransformerException exception) throws TransformerException {
						Reporter.log(exception);
					}

					@Override
					public void fatalError(TransformerException exception) throws TransformerException {
						Reporter.log(exception);
					}

					@Override
					public void error(TransformerException exception) throws TransformerException {
						if (Platform.inDebugMode()) {
							Reporter.log(exception.getMessage());
						}
					}
				});
				StreamSource source = new StreamSource(new FileInputStream(reportLocation));
				// The HTML goes next to the XML, for example "out/report.xml" becomes
				// "out/report.html".
				Result result = new StreamResult(new File(reportLocation.replace(".xml", HTML_EXT))); //$NON-NLS-1$

				xformer.transform(source, result);

			} catch (JAXBException | IOException | URISyntaxException | TransformerException e) {
				Reporter.log(e);
			}
		}

	}
	/**
	 * main Run method called by runnable
	 * @param args
	 * @return exit code
	 * @throws Exception
	 */
	public abstract int doIt(String[] args) throws Exception;

	/**
	 * Returns command id
	 * @return String
	 */
	public abstract String getId();

	/**
	 * Returns command help
	 * @return String
	 */
	public abstract String help();

	/**
	 * Returns command brief
	 * @return String
	 */
	public abstract String brief();

	/**
	 * Output properties
	 * @param props Properties
	 */
	protected static void outProperties(Properties props) {
		print(SEPARATOR_LINE,null);
		print(" Command line properties used:",null); //$NON-NLS-1$
		print(SEPARATOR_LINE, null);
		for( Object p: props.keySet() )
		{
			// Values are trimmed before printing and before they are stored in the report.
			System.out.printf("%-30s  %-30s%n", p, getProperty(props, p.toString())); //$NON-NLS-1$
			report.getProperty().add(buildProperty((String)p, getProperty(props, p.toString())));
		}
		print(SEPARATOR_LINE, null);
		print("\n", null); //$NON-NLS-1$
	}

	private static PropertyType buildProperty (String key, String value) {
		PropertyType p = new PropertyType();
		p.setKey(key);
		p.setValue(value);
		return p;
	}

	/**
	 * help helper method.
	 * @param content
	 * @return help string
	 */
	public String helpInternal(String content) {
		FileInputStream fis;
		String inputStreamString = ""; //$NON-NLS-1$

		try {
			URL url = Activator.getDefault().getBundle().getResource(content);
			url = FileLocator.toFileURL(url);

			fis = new FileInputStream(new File(url.toURI()));

			Scanner scanner = new Scanner(fis, "UTF-8"); //$NON-NLS-1$
			// The "\A" delimiter matches only at input start, so next returns the whole file as
			// one token.
			inputStreamString = scanner.useDelimiter("\\A").next(); //$NON-NLS-1$
			scanner.close();
			return inputStreamString;
		} catch (IOException | URISyntaxException e) {
			Reporter.log(e);
		}

		// An empty string is returned when the resource cannot be resolved or read.
		return ""; //$NON-NLS-1$
	}

	public static void setLibrary(String libraryTypeProp, String projectType, String nature, Map<String, OptionValueHolder> options, Map<String, Object> props, boolean defaultSemihost) {

		// project.type is stored before the library check, so it is set even when the library type
		// is not recognised.
		if (projectType != null) {
			props.put("project.type", projectType); //$NON-NLS-1$
		}

		String libType;
		if (libraryTypeProp.equals(REDLIB_LIB_TYPE)) {
			libType = LibSelectionListener.LIB_NAME[1];
		} else if (libraryTypeProp.equals(NEWLIB_LIB_TYPE)) {
			libType = LibSelectionListener.LIB_NAME[0];
		} else if (libraryTypeProp.equals(NEWLIBNANO_LIB_TYPE)) {
			libType = LibSelectionListener.LIB_NAME[2];
		} else {
			return;
		}

		List<ITool> tools = AbstractSDKWizard.setupOptions(options);

		String libHosting = SDKImportWizard.getLibHosting("", libType, defaultSemihost, false, "org.eclipse.cdt.core.ccnature".equals(nature)); //$NON-NLS-1$

		LibSelectionListener listener = new LibSelectionListener(props, options, tools, libType, libHosting);
		// Passing a null event applies the library and hosting choice through the same listener
		// the wizard uses.
		listener.widgetSelected(null);
	}

}
