/*
 * Background job that gathers four LinkServer installations (factory default, default, custom and
 * latest available) for a LinkServerStatus. run optionally starts remote package-metadata
 * retrieval, keeps the IDE-compatible LINKSERVER packages sorted newest first, then
 * findLinkServerVersions fills the four fields from preferences, local paths and that list.
 * getStatus only reads those fields, so before the job has run it returns nulls. Unknown versions
 * become Version.emptyVersion, which LinkServerStatus treats as invalid.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.install;

import com.crt.utils.general.SoftwarePackageUtils;
import com.crt.utils.general.Utils;
import com.crt.utils.general.software.xml.SoftwarePackage;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPathResolver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.Version;

/**
 * Job that retrieves LinkServer version information
 *
 */
public class LinkServerStatusJob extends Job
{
	private LinkServerStatus.LinkServer factoryDefaultLinkServer;
	private LinkServerStatus.LinkServer defaultLinkServer;
	private LinkServerStatus.LinkServer customLinkServer;
	private LinkServerStatus.LinkServer latestLinkServer;
	/**
	 * Replaced on every run; index 0 is the newest package because of the sort.
	 */
	private List<SoftwarePackage> linkServerPackages = Collections.emptyList();
	private final boolean queryRemote;

	public LinkServerStatusJob(boolean queryRemote)
	{
		super(Messages.LinkServerInstall_1);
		this.queryRemote = queryRemote;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		monitor.beginTask(Messages.LinkServerInstall_2, IProgressMonitor.UNKNOWN);

		// Remote retrieval is started only when requested; otherwise the list comes from
		// getSoftwarePackages alone.
		if (queryRemote)
		{
			SoftwarePackageUtils.initiateSoftwarePackageMetadataRetrieval();
		}

		// Get all available linkserver software packages
		linkServerPackages = SoftwarePackageUtils.getSoftwarePackages("LINKSERVER") //$NON-NLS-1$
				.stream()
				.filter(SoftwarePackageUtils::checkCompatibleIde) // Filter only IDE compatible packages
				.sorted((p1, p2) -> new Version(p2.getVersion()).compareTo(new Version(p1.getVersion()))) // Sort packages by decreasing version
				.toList();

		findLinkServerVersions(monitor);

		monitor.done();
		// Always OK; missing information shows up as empty versions and fallback text, not as a
		// failed status.
		return Status.OK_STATUS;
	}

	public LinkServerStatus getStatus()
	{
		return new LinkServerStatus(factoryDefaultLinkServer, defaultLinkServer, customLinkServer, latestLinkServer);
	}

	private void findLinkServerVersions(IProgressMonitor monitor)
	{
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean customLinkServerEnabled = store.getBoolean("linkserver.path.custom_path.enablement"); //$NON-NLS-1$
		// The install root is the binaries home with its last four segments removed; the factory
		// release notes are read from there.
		Path eclipseInstallPath = Utils.getBinariesHome().removeLastSegments(4).toPath();
		String linkServerPath = store.getString("linkserver.path.factory_default_path"); // MCUX built-in //$NON-NLS-1$

		// Finds the version anywhere in the path, ignoring case. Example:
		// ".../LinkServer_1.4.85/bin" gives 1.4.85; a path without that pattern gives
		// emptyVersion.
		Pattern versionPattern = Pattern.compile("LinkServer_(\\d+\\.\\d+\\.\\d+)(.*)$", Pattern.CASE_INSENSITIVE);//$NON-NLS-1$
		Matcher versionMatcher = versionPattern.matcher(linkServerPath);
		Version linkServerVersion = versionMatcher.find() ? new Version(versionMatcher.group(1)) : Version.emptyVersion;
		String releaseNotesText = safeReadLocalReleaseNotes(eclipseInstallPath.resolve("ReleaseNotes_LinkServer.md")); //$NON-NLS-1$
		factoryDefaultLinkServer = new LinkServerStatus.LinkServer(linkServerVersion, linkServerPath, null, releaseNotesText);

		linkServerPath = LinkServerPathResolver.getDefaultLinkServerInstallPath();
		linkServerVersion = LinkServerInstallUtils.getLinkServerVersion(Path.of(linkServerPath));

		// LinkServerInstall_10 is the fallback notes text used wherever no real release notes
		// exist.
		defaultLinkServer = new LinkServerStatus.LinkServer(linkServerVersion, linkServerPath, null, Messages.LinkServerInstall_10);

		if (customLinkServerEnabled)
		{
			linkServerPath = store.getString("linkserver.path.custom_path"); //$NON-NLS-1$
			linkServerVersion = LinkServerInstallUtils.getLinkServerVersion(Path.of(linkServerPath));
			customLinkServer = new LinkServerStatus.LinkServer(linkServerVersion, linkServerPath, null, Messages.LinkServerInstall_10);
		}
		else
		{
			// A disabled custom path gets an empty version and a blank path, so isCustomValid
			// reports false.
			customLinkServer = new LinkServerStatus.LinkServer(Version.emptyVersion, "", null, Messages.LinkServerInstall_10); //$NON-NLS-1$
		}

		if (!linkServerPackages.isEmpty())
		{
			SoftwarePackage linkServerPackage = linkServerPackages.get(0);
			// new Version throws IllegalArgumentException for a malformed package version string.
			latestLinkServer = new LinkServerStatus.LinkServer(new Version(linkServerPackage.getVersion()), "", linkServerPackage, getReleaseNotes(linkServerPackage)); //$NON-NLS-1$
		}
		else
		{
			latestLinkServer = new LinkServerStatus.LinkServer(Version.emptyVersion, "", null, Messages.LinkServerInstall_10); //$NON-NLS-1$
		}
	}

	private static String getReleaseNotes(SoftwarePackage linkServerPackage)
	{
		// Uses the description of the first compatibility match of type "rn", otherwise the
		// fallback text.
		return linkServerPackage.getCompatibility()
				.getMatch()
				.stream()
				.filter(m -> ("rn".equals(m.getType()))) //$NON-NLS-1$
				.map(m -> m.getDesc())
				.findFirst()
				.orElse(Messages.LinkServerInstall_10);
	}

	private static String safeReadLocalReleaseNotes(Path releaseNotesPath)
	{
		try
		{
			// A missing or unreadable file raises IOException and yields the fallback text instead
			// of failing the job.
			return Files.readString(releaseNotesPath);
		}
		catch (IOException e)
		{
			return Messages.LinkServerInstall_10;
		}
	}

}
