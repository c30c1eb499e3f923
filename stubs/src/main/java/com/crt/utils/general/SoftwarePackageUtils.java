/*
 * Stand-in for the IDE core's com.crt.utils.general.SoftwarePackageUtils (not served by any
 * registry): no compatibility table of probe firmware exists here, so every version counts as
 * compatible.
 */
package com.crt.utils.general;

/**
 * Software package helpers.
 */
public class SoftwarePackageUtils {

	/**
	 * @return whether the installed firmware version of the probe type suits this IDE
	 */
	public static boolean checkCompatibleIde(String version, String probeType) {
		return true;
	}

	/**
	 * System property naming the software package metadata file (the setting of this stand-in).
	 */
	public static final String METADATA_PROPERTY = "software.packages.xml"; //$NON-NLS-1$

	/**
	 * Starts fetching the package metadata from the vendor's site; there is none to reach here,
	 * the local file ({@value #METADATA_PROPERTY}) is the metadata.
	 */
	public static void initiateSoftwarePackageMetadataRetrieval() {
	}

	/**
	 * @return the packages of the type in the metadata file: &lt;softwarePackage type version
	 *         minIdeVersion&gt; with &lt;match type mask value desc/&gt; and &lt;urlLocation
	 *         os&gt;url&lt;/urlLocation&gt; children; none without the file
	 */
	public static java.util.List<com.crt.utils.general.software.xml.SoftwarePackage> getSoftwarePackages(String type) {
		java.util.List<com.crt.utils.general.software.xml.SoftwarePackage> packages = new java.util.ArrayList<>();
		String file = System.getProperty(METADATA_PROPERTY);
		if (file == null || !new java.io.File(file).isFile()) {
			return packages;
		}
		try {
			org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.File(file));
			org.w3c.dom.NodeList list = doc.getElementsByTagName("softwarePackage"); //$NON-NLS-1$
			for (int i = 0; i < list.getLength(); i++) {
				org.w3c.dom.Element e = (org.w3c.dom.Element) list.item(i);
				if (!type.equals(e.getAttribute("type"))) { //$NON-NLS-1$
					continue;
				}
				com.crt.utils.general.software.xml.SoftwarePackage p = new com.crt.utils.general.software.xml.SoftwarePackage();
				p.setType(type);
				p.setVersion(e.getAttribute("version")); //$NON-NLS-1$
				p.setMinIdeVersion(e.getAttribute("minIdeVersion")); //$NON-NLS-1$
				org.w3c.dom.NodeList matches = e.getElementsByTagName("match"); //$NON-NLS-1$
				for (int j = 0; j < matches.getLength(); j++) {
					org.w3c.dom.Element m = (org.w3c.dom.Element) matches.item(j);
					com.crt.utils.general.software.xml.SoftwarePackage.Compatibility.Match match = new com.crt.utils.general.software.xml.SoftwarePackage.Compatibility.Match();
					match.setType(m.getAttribute("type")); //$NON-NLS-1$
					match.setMask(m.getAttribute("mask")); //$NON-NLS-1$
					match.setValue(m.getAttribute("value")); //$NON-NLS-1$
					match.setDesc(m.getAttribute("desc")); //$NON-NLS-1$
					p.getCompatibility().getMatch().add(match);
				}
				org.w3c.dom.NodeList urls = e.getElementsByTagName("urlLocation"); //$NON-NLS-1$
				for (int j = 0; j < urls.getLength(); j++) {
					org.w3c.dom.Element u = (org.w3c.dom.Element) urls.item(j);
					com.crt.utils.general.software.xml.SoftwarePackage.UrlLocations.UrlLocation url = new com.crt.utils.general.software.xml.SoftwarePackage.UrlLocations.UrlLocation();
					url.setOs(com.crt.utils.general.software.xml.OsType.valueOf(u.getAttribute("os"))); //$NON-NLS-1$
					url.setValue(u.getTextContent().trim());
					p.getUrlLocations().getUrlLocation().add(url);
				}
				packages.add(p);
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		return packages;
	}

	/**
	 * @return whether this IDE is at least the package's minimal IDE version
	 */
	public static boolean checkCompatibleIde(com.crt.utils.general.software.xml.SoftwarePackage softwarePackage) {
		String min = softwarePackage.getMinIdeVersion();
		return min == null || min.isEmpty()
				|| com.crt.utils.config.ProductConfiguration.compareVersionStrings(min, com.crt.utils.config.ProductConfiguration.getVersionString()) <= 0;
	}
}
