/*
 * Stand-in for the IDE core's com.crt.utils.general.software.xml.SoftwarePackage (not served by
 * any registry), written from its callers: an entry of the IDE's software package metadata (a
 * tool or firmware release).
 */
package com.crt.utils.general.software.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * A released software package: its type ("LINKSERVER", "MCU-LINK"), version, the IDE version it
 * needs, the hardware it suits and where to download it.
 */
public class SoftwarePackage {

	/**
	 * The hardware the package suits.
	 */
	public static class Compatibility {

		/**
		 * A rule: the value the hardware's id, under the mask, must have (type "HWID").
		 */
		public static class Match {
			protected String type;
			protected String mask;
			protected String value;
			protected String desc;

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getMask() {
				return mask;
			}

			public void setMask(String mask) {
				this.mask = mask;
			}

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public String getDesc() {
				return desc;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}
		}

		protected List<Match> match;

		public List<Match> getMatch() {
			if (match == null) {
				match = new ArrayList<Match>();
			}
			return match;
		}
	}

	/**
	 * Where the package is downloaded from, per host system.
	 */
	public static class UrlLocations {

		/**
		 * The download address of one host system.
		 */
		public static class UrlLocation {
			protected OsType os;
			protected String value;

			public OsType getOs() {
				return os;
			}

			public void setOs(OsType os) {
				this.os = os;
			}

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}
		}

		protected List<UrlLocation> urlLocation;

		public List<UrlLocation> getUrlLocation() {
			if (urlLocation == null) {
				urlLocation = new ArrayList<UrlLocation>();
			}
			return urlLocation;
		}
	}

	protected String type;
	protected String version;
	protected String minIdeVersion;
	protected Compatibility compatibility;
	protected UrlLocations urlLocations;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getMinIdeVersion() {
		return minIdeVersion;
	}

	public void setMinIdeVersion(String minIdeVersion) {
		this.minIdeVersion = minIdeVersion;
	}

	public Compatibility getCompatibility() {
		if (compatibility == null) {
			compatibility = new Compatibility();
		}
		return compatibility;
	}

	public UrlLocations getUrlLocations() {
		if (urlLocations == null) {
			urlLocations = new UrlLocations();
		}
		return urlLocations;
	}

	public void setUrlLocations(UrlLocations urlLocations) {
		this.urlLocations = urlLocations;
	}
}
