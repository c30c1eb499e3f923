/*
 * Imports SDK packages that are published as plug-in artifacts in a p2 artifact repository. run
 * downloads each artifact's raw jar on its own pool thread, copies the SDK zip out of it into a
 * temporary file, and keeps that file only when SDKManifestProvider.containsPackDesc accepts it.
 * The kept manifests go to a follow-up SDKImportJob. This job returns ASYNC_FINISH and is finished
 * from that job's done listener with one MultiStatus holding every per-artifact and import status.
 * The kept temporary zips are deleted after that.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.jobs;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.equinox.p2.metadata.IArtifactKey;
import org.eclipse.equinox.p2.repository.artifact.IArtifactDescriptor;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepository;
import org.eclipse.equinox.p2.repository.artifact.spi.ArtifactDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SDKP2SiteImportJob extends Job {

	private static final String ARTIFACT_SUCCESS = Messages.SDKP2SiteImport_0;
	private static final String ARTIFACT_FAIL = Messages.SDKP2SiteImport_1;
	private static final String IMPORT_SUCCESS = Messages.SDKP2SiteImport_2;
	private static final String IMPORT_FAIL = Messages.SDKP2SiteImport_3;
	private static final String MANIFEST_FAIL = Messages.SDKP2SiteImport_4;
	private static final String IMPORT_STATUS = Messages.SDKP2SiteImport_5;
	private static final String ZIP_SDK_FAIL = Messages.SDKP2SiteImport_6;

	private static final String PLUGIN_XML = "plugin.xml"; //$NON-NLS-1$
	private static final String P2_SITE_MARKER = "_p2site_"; //$NON-NLS-1$

	private List<IArtifactKey> artifacts;
	/**
	 * Worker threads add to this list concurrently, so the constructor wraps it as a synchronized
	 * list sized to the artifact count.
	 */
	private List<IArtifactKey> succesfullyImportedArtifacts;
	private IArtifactRepository artifactRepository;
	/**
	 * Used only to fill the final aggregate status message.
	 */
	private String location;

	public SDKP2SiteImportJob(String jobName, List<IArtifactKey> artifacts, IArtifactRepository artifactRepository,
			String location) {
		super(jobName);
		this.artifacts = artifacts;
		this.artifactRepository = artifactRepository;
		this.location = location;
		this.succesfullyImportedArtifacts = Collections.synchronizedList(new ArrayList<>(artifacts.size()));
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {

		final int totalWork = 100;
		// Integer division drops the remainder: 3 artifacts get 33 units each, so 1 of 100 is
		// never reported. An empty artifact list imports nothing.
		int workPerImport = totalWork / Math.max(1, artifacts.size());
		// The shared monitor is split among the artifacts, and each worker takes its own
		// workPerImport child from it.
		SubMonitor progress = SubMonitor.convert(monitor, totalWork);

		List<IStatus> statuses = new ArrayList<>(artifacts.size());
		HashMap<Future<IStatus>, IArtifactKey> futureArtifactMap = new HashMap<>();

		// A cached pool starts new threads as tasks arrive, so all the downloads can run at the
		// same time.
		ExecutorService importSDKExecutor = Executors.newCachedThreadPool();

		List<ISDKManifest> sdkManifests = Collections.synchronizedList(new ArrayList<>(artifacts.size()));
		// Accepted zips must outlive the worker tasks because SDKImportJob reads them later. They
		// are deleted only in the done listener.
		List<File> defferedDeleteFiles = Collections.synchronizedList(new ArrayList<>(artifacts.size()));
		
		// load SDKs from P2 sites
		for (IArtifactKey artifact : artifacts) {
			Future<IStatus> future = importSDKExecutor.submit(() -> {
				File zipSDK = null;
				try {
					// The temp name prefix joins the id, the marker and the version, so id "a"
					// with version "1.0" gives "a_p2site_1.0" plus a random part and ".zip".
					zipSDK = Files.createTempFile(artifact.getId() + P2_SITE_MARKER + artifact.getVersion(), ".zip") //$NON-NLS-1$
							.toFile();
					IStatus status = loadZipSDKfromPlugin(artifact, artifactRepository, zipSDK,
							progress.newChild(workPerImport));
					if (status.isOK()) {

						// Only zips with a pack description are kept and counted as imported. Any
						// other zip is deleted and reported as a manifest failure.
						if (SDKManifestProvider.containsPackDesc(zipSDK)) {
							sdkManifests.add(new SDKManifest(zipSDK.toString(),null));
							defferedDeleteFiles.add(zipSDK);
							succesfullyImportedArtifacts.add(artifact);
							return new Status(IStatus.OK, "com.ralvelor.mcuxpresso.core.datamodels.ui", //$NON-NLS-1$
									NLS.bind(ARTIFACT_SUCCESS, artifact.getId()));
						}

						zipSDK.delete();
						return Status.error(NLS.bind(MANIFEST_FAIL, artifact.getId()));
					} else {
						zipSDK.delete();
						// The failed download or extraction status supplies its exception as the
						// cause.
						return Status.error(NLS.bind(ARTIFACT_FAIL, artifact.getId()), status.getException());
					}
				} catch (Exception e) {
					// zipSDK is still null when createTempFile itself threw, so there is nothing
					// to delete.
					if (zipSDK != null && zipSDK.exists()) {
						zipSDK.delete();
					}
					return Status.error(NLS.bind(ARTIFACT_FAIL, artifact.getId()), e);
				}
			});
			futureArtifactMap.put(future, artifact);
		}

		// wait for jobs to finish
		while (!monitor.isCanceled() && !futureArtifactMap.isEmpty()) {
			futureArtifactMap.keySet().removeIf(future -> {
				try {
					// The 10-microsecond timeout keeps each pass from blocking. Futures that time
					// out stay in the map for the next pass, and finished ones are removed once
					// their status is recorded.
					statuses.add(future.get(10, TimeUnit.MICROSECONDS));
					return true;
				} catch (TimeoutException e) {
					return false;
				} catch (Exception e) {
					// An ExecutionException or interruption becomes a failure for that future's
					// artifact. The map lookup still works because removeIf has not yet removed
					// this entry.
					statuses.add(Status.error(NLS.bind(ARTIFACT_FAIL, futureArtifactMap.get(future).getId()), e));
					return true;
				}
			});
		}

		// Workbench access must run on the UI thread, hence syncCall. findView yields null when
		// the view is not open in the active page.
		IViewPart view = Display.getDefault()
				.syncCall(() -> (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.findView("com.ralvelor.mcuxpresso.core.datamodels.ui.views.SDKView"))); //$NON-NLS-1$
		SDKView sdkView = view != null ? ((SDKView) view) : null;
		// The follow-up job receives the manifests collected by the workers.
		SDKImportJob sdkImportJob = new SDKImportJob(sdkView, new ArrayList(), sdkManifests);
		sdkImportJob.setMoveZipSDKs(true);
		sdkImportJob.addJobChangeListener(new JobChangeAdapter() {

			@Override
			public void done(IJobChangeEvent event) {
				super.done(event);

				// aggregate statuses of all operations
				if (event.getResult().isOK()) {
					statuses.add(new Status(IStatus.OK, "com.ralvelor.mcuxpresso.core.datamodels.ui", IMPORT_SUCCESS, null)); //$NON-NLS-1$
				} else {
					statuses.add(Status.error(IMPORT_FAIL, event.getResult().getException()));
				}
				IStatus aggregateStatus = new MultiStatus("com.ralvelor.mcuxpresso.core.datamodels.ui", 1, //$NON-NLS-1$
						statuses.toArray(new IStatus[statuses.size()]), NLS.bind(IMPORT_STATUS, location), null);

				// call done on this job
				SDKP2SiteImportJob.this.done(aggregateStatus);
				
				for(File file: defferedDeleteFiles) {
					if(file.exists()) {
						file.delete();
					}
				}
			}
		});
		sdkImportJob.schedule();
		// The job framework treats this job as still running until done is called from the
		// listener above.
		return Job.ASYNC_FINISH;
	}

	/**
	 * Looks up the zip entry name from plugin.xml, falling back to the first entry ending in
	 * ".zip" in the zip's enumeration order. Returns an error status if neither is found, and
	 * otherwise copies that entry into sdkFile. sdkFile is opened for writing before the lookup,
	 * so it is truncated even when the lookup fails.
	 */
	private IStatus extractSDKFromJar(File jarFile, File sdkFile) throws FileNotFoundException, IOException {

		try (ZipFile zipFile = new ZipFile(jarFile)) {
			try (FileOutputStream fileOutputStream = new FileOutputStream(sdkFile)) {
				ZipEntry pluginXMLEntry = zipFile.getEntry(PLUGIN_XML);

				// get sdk zip file full name
				String sdkZipFileName = getSDKLocationFromPluginXML(zipFile.getInputStream(pluginXMLEntry));

				// if not found search for good entry
				if (sdkZipFileName == null) {

					Enumeration<? extends ZipEntry> entries = zipFile.entries();
					while (entries.hasMoreElements()) {

						ZipEntry next = entries.nextElement();
						if (next.getName().endsWith(".zip")) { //$NON-NLS-1$
							sdkZipFileName = next.getName();
							break;
						}
					}
				}

				// if nothing found whole detection failed
				if (sdkZipFileName == null) {
					return Status.error(NLS.bind(ZIP_SDK_FAIL, jarFile.toString()));
				}

				// stores the extracted SDK
				InputStream sdkZipInputStream = zipFile.getInputStream(zipFile.getEntry(sdkZipFileName));
				sdkZipInputStream.transferTo(fileOutputStream);
			}
		}

		return Status.OK_STATUS;
	}

	private IStatus loadZipSDKfromPlugin(IArtifactKey artifact, IArtifactRepository artifactRepository, File targetFile,
			IProgressMonitor monitor) throws FileNotFoundException, IOException {

		// Progress is split 70 for the download and 30 for the extraction.
		SubMonitor progress = SubMonitor.convert(monitor, 100);

		// download artifact representing the jar file containing the SDK zip
		File pluginJar = Files.createTempFile(artifact.getId(), null).toFile();
		try {
			IArtifactDescriptor[] descriptors = artifactRepository.getArtifactDescriptors(artifact);
			// using the default repository implementation we should get the descriptor
			// in other cases we need to get the descriptor ourselves
			IArtifactDescriptor descriptor = descriptors.length > 0 ? descriptors[0] : new ArtifactDescriptor(artifact);

			try (BufferedOutputStream fileOutput = new BufferedOutputStream(new FileOutputStream(pluginJar))) {
				IStatus downloadStatus = artifactRepository.getRawArtifact(descriptor, fileOutput,
						progress.newChild(70));

				if (!downloadStatus.isOK()) {
					// Returning here closes the output stream first, and then the finally block
					// deletes the partial jar.
					return downloadStatus;
				}
			}

			IStatus status = extractSDKFromJar(pluginJar, targetFile);
			progress.worked(30);

			return status;
		} finally {
			pluginJar.delete();
			monitor.done();
		}
	}

	/**
	 * Returns the "sdk" attribute of an <sdk> element. Since each match overwrites the field, the
	 * last such element wins. For example, <sdk sdk="x.zip"/> yields "x.zip". Returns null when
	 * the parser cannot be built, parsing fails, or no such element or attribute exists.
	 */
	private String getSDKLocationFromPluginXML(InputStream pluginXMLFile) {

		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser saxParser = null;
		try {
			// the plugin.xml comes from a remote site, so external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			saxParser = factory.newSAXParser();
		} catch (ParserConfigurationException | SAXException e) {
			Reporter.log(e);
			return null;
		}

		class SdkAttributeHandler extends DefaultHandler {

			public String sdkFileName = null;

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes)
					throws SAXException {
				super.startElement(uri, localName, qName, attributes);

				// qName includes any namespace prefix, so a prefixed element such as p:sdk does
				// not match.
				if (qName.equals("sdk")) { //$NON-NLS-1$

					sdkFileName = attributes.getValue("sdk"); //$NON-NLS-1$
				}
			}
		}
		SdkAttributeHandler sdkAttributeHandler = new SdkAttributeHandler();

		try {
			saxParser.parse(pluginXMLFile, sdkAttributeHandler);
		} catch (SAXException | IOException e) {
			Reporter.log(e);
			return null;
		}

		return sdkAttributeHandler.sdkFileName;
	}

	/**
	 * Returns the same synchronized list the worker threads fill, so its contents can still grow
	 * while the job runs.
	 */
	public List<IArtifactKey> getSuccesfullyImportedArtifacts() {
		return this.succesfullyImportedArtifacts;
	}

}
