/*
 * Stand-in for the IDE core's com.crt.quickstart.views.helpers.SettingsUtils (not served by any
 * registry): the settings of a quick-start settings file.
 */
package com.crt.quickstart.views.helpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the "setting" elements of the document in order.
 */
public class SettingsUtils {

	private final List<SettingsDetail> details = new ArrayList<SettingsDetail>();

	public SettingsUtils(ImportDetails importDetails) {
		NodeList settings = importDetails.getDocument().getElementsByTagName("setting"); //$NON-NLS-1$
		for (int i = 0; i < settings.getLength(); i++) {
			Element setting = (Element) settings.item(i);
			List<String> values = new ArrayList<String>();
			NodeList valueNodes = setting.getElementsByTagName("value"); //$NON-NLS-1$
			for (int j = 0; j < valueNodes.getLength(); j++) {
				values.add(valueNodes.item(j).getTextContent().trim());
			}
			details.add(new SettingsDetail(setting.getAttribute("id"), values)); //$NON-NLS-1$
		}
	}

	public Iterator<SettingsDetail> getDetailsIterator() {
		return details.iterator();
	}
}
