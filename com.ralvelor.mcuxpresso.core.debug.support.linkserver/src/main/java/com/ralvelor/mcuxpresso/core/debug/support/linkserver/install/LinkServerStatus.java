package com.ralvelor.mcuxpresso.core.debug.support.linkserver.install;

import com.crt.utils.general.software.xml.SoftwarePackage;

import java.nio.file.Files;
import java.nio.file.Path;

import org.osgi.framework.Version;

/**
 * Immutable POJO grouping different LinkServer versions
 *
 */
public class LinkServerStatus
{
	/**
	 * Helper record representing a LinkServer installation
	 *
	 *
	 * @param version                    the LinkServer version
	 * @param localPath                  the LinkServer local installation path
	 * @param remoteLinkServerPackage    the LinkServerPackage describing remote
	 *                                   LinkServer package
	 * @param releaseNotes               the LinkServer release notes
	 */
	public record LinkServer(Version version, String localPath,
			SoftwarePackage remoteLinkServerPackage, String releaseNotes)
	{
	}

	/** 
	 * Factory default. Use to restore the original factory default version */
	public final LinkServer factoryDefaultLinkServer;
	/** The default LinkServer version. See {@link LinkServerPathResolver} */
	public final LinkServer defaultLinkServer;
	/** The user-defined custom LinkServer version */
	public final LinkServer customLinkServer;
	/** The latest version available from the software packages */
	public final LinkServer latestLinkServer;

	/**
	 * Constructor
	 *
	 * @param factoryDefaultLinkServer
	 * @param defaultLinkServer
	 * @param customLinkServer
	 * @param latestLinkServer
	 */
	public LinkServerStatus(LinkServer factoryDefaultLinkServer,LinkServer defaultLinkServer, LinkServer customLinkServer, LinkServer latestLinkServer)
	{
		// The fields are stored as given. Any of them may be null, and the validity checks treat
		// null as invalid.
		this.factoryDefaultLinkServer = factoryDefaultLinkServer;
		this.defaultLinkServer = defaultLinkServer;
		this.customLinkServer = customLinkServer;
		this.latestLinkServer = latestLinkServer;
	}

	/**
	 * Check is default version information is valid
	 * @return
	 */
	public boolean isDefaultValid()
	{
		// An empty version means the version is unknown. The default, custom and latest checks
		// look only at the version.
		if (defaultLinkServer != null && !Version.emptyVersion.equals(defaultLinkServer.version()))
		{
			return true;
		}
		return false;
	}

	/**
	 * Check is factory version information is valid
	 * @return
	 */
	public boolean isFactoryDefaultValid()
	{
		// Factory default validity depends on the path existing on disk, not on the version. It is
		// rechecked on every call.
		if (factoryDefaultLinkServer != null && !factoryDefaultLinkServer.localPath().isBlank() && Files.exists(Path.of(factoryDefaultLinkServer.localPath())))
		{
			return true;
		}
		return false;
	}

	/**
	 * Check is custom version information is valid
	 * @return
	 */
	public boolean isCustomValid()
	{
		if (customLinkServer != null && !Version.emptyVersion.equals(customLinkServer.version()))
		{
			return true;
		}
		return false;
	}

	/**
	 * Check is latest version information is valid
	 * 
	 * @return
	 */
	public boolean isLatestValid()
	{
		if (latestLinkServer != null && !Version.emptyVersion.equals(latestLinkServer.version()))
		{
			return true;
		}
		return false;
	}

	/**
	 * Test whether a more recent default LinkServer version is available
	 *
	 * @return
	 */
	public boolean canUpdateDefault()
	{
		// Requires a strictly older version. Equal versions give false, while 1.2.3 against 1.3.0
		// gives true.
		if (isDefaultValid() && isLatestValid() && defaultLinkServer.version().compareTo(latestLinkServer.version()) < 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Test whether default LinkServer could be restored to factory default
	 *
	 * @return
	 */
	public boolean canRestoreDefault()
	{
		return isFactoryDefaultValid();
	}

	/**
	 * Test whether a more recent custom LinkServer version is available
	 *
	 * @return
	 */
	public boolean canUpdateCustom()
	{
		// Same rule as canUpdateDefault, applied to the custom installation.
		if (isCustomValid() && isLatestValid() && customLinkServer.version().compareTo(latestLinkServer.version()) < 0)
		{
			return true;
		}
		return false;
	}
}
