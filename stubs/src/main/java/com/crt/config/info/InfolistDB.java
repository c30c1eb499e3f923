/*
 * Stand-in for the IDE core's com.crt.config.info.InfolistDB (not served by any registry): the part
 * information of a target configuration.
 */
package com.crt.config.info;

import com.crt.config.database.ConfigInfo;

/**
 * Part information: the selected core's id.
 */
public class InfolistDB {

	private String coreID;

	/**
	 * @return the id of the selected core, e.g. "core1_LPC55S69" (given with setCoreID)
	 */
	public String getCoreID() {
		return coreID;
	}

	public void setCoreID(String coreID) {
		this.coreID = coreID;
	}

	private final ConfigInfo configInfo = new ConfigInfo();

	/**
	 * @return the memory configuration of the part
	 */
	public ConfigInfo getConfigInfo() {
		return configInfo;
	}

	/**
	 * Reads the memory regions of the part from its description: every element with "location"
	 * and "size" attributes (decimal or 0x hexadecimal) is a region, named by its "id" or "name"
	 * attribute; a "type" containing "RAM" makes it a RAM region, otherwise flash.
	 */
	public void createFromURL(java.net.URL url, String chip) {
		if ("file".equals(url.getProtocol())) { //$NON-NLS-1$
			linkFile = new java.io.File(url.getPath());
		}
		java.util.List<com.crt.config.database.ConfigMemory> memories = new java.util.ArrayList<com.crt.config.database.ConfigMemory>();
		try (java.io.InputStream in = url.openStream()) {
			org.w3c.dom.NodeList all = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("*"); //$NON-NLS-1$
			for (int i = 0; i < all.getLength(); i++) {
				org.w3c.dom.Element e = (org.w3c.dom.Element) all.item(i);
				if (e.hasAttribute("location") && e.hasAttribute("size")) { //$NON-NLS-1$ //$NON-NLS-2$
					String name = e.hasAttribute("id") ? e.getAttribute("id") : e.getAttribute("name"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					memories.add(new com.crt.config.database.ConfigMemory(name, Long.decode(e.getAttribute("location")), //$NON-NLS-1$
							Long.decode(e.getAttribute("size")), null, !e.getAttribute("type").toUpperCase().contains("RAM"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
		} catch (Exception e) {
			com.crt.utils.general.Reporter.log(e);
		}
		configInfo.setConfigMemory(memories.toArray(new com.crt.config.database.ConfigMemory[0]));
	}

	private java.io.File linkFile;

	/**
	 * @return the part description file this information was read from (a file URL given to
	 *         createFromURL), or null
	 */
	public java.io.File getLinkFile() {
		return linkFile;
	}

	/**
	 * @return the memory configuration to show or edit (the configuration itself here)
	 */
	public ConfigInfo getConfigInfoWorkingCopy() {
		return getConfigInfo();
	}
}
