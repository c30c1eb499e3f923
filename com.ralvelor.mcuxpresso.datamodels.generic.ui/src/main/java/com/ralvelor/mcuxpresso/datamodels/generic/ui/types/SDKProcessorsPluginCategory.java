/*
 * Describes the processor category of SDK plugins for a table view. It fills each plugin's
 * property map from index-suffixed keys in a site's properties, then serves cell text, tooltips,
 * search, keyword filters and column sorting from that map. The columns and weights arrays are
 * parallel and set in the constructor. getText and compare switch on positions in columns, so the
 * cases 1, 2, 6, 7 and 8 in those switches depend on that order. search also keeps the last live
 * search field in the inherited searchText field.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.types;

import com.crt.utils.general.Reporter;

import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.equinox.p2.repository.artifact.IArtifactRepository;
import org.eclipse.equinox.p2.repository.metadata.IMetadataRepository;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class SDKProcessorsPluginCategory extends SDKPluginCategory {

	public static final String CATEGORY_NAME = "Processors";
	
	public SDKProcessorsPluginCategory(URI siteURI){
		super(CATEGORY_NAME, siteURI);
		// Position in this array is the column index used by getText and compare: index 0 is the
		// full name, 6 flash, 7 RAM and 8 status.
		columns = new String[] {"device_full_name", COLUMN_SDK, COLUMN_VERSION, "device_family", "device_packages", "device_cores", "device_flash", "device_ram", COLUMN_STATUS};
		// One weight per column, in the same order as columns; both arrays hold nine entries.
		weights = new int[]    {15,                  10,        15,               10,              10,                9,              8,               8,            5};
	}

	@Override
	public String getText(SDKPluginInfo pInfo, int columnIndex) {
		switch (columnIndex) {
		case 1: return pInfo.getPluginName();
		case 2: return pInfo.getPluginVersion();
		// The status column gets no text from this method.
		case 8: return null;
		default: 
			// Columns 0 and 3 to 7 read the plugin's property map under the column id itself, for
			// example device_flash for index 6.
			return pInfo.getProperties().get(columns[columnIndex]);
		}
	}

	@Override
	public String getToolTipText(SDKPluginInfo pInfo) {
		return pInfo.getProperties().get("device_description");
	}

	@Override
	public void fillData(Map<String, String> properties, SDKPluginInfo plugin,
			IMetadataRepository metaRepo, IArtifactRepository artifactRepo, String index, IProgressMonitor monitor) {
		// Every source key carries the suffix _<index>, so with index 3 the URL comes from
		// device_url_3.
		plugin.setUrl(properties.get("device_url_" + index));
		addProperty(properties, plugin, index, "device");
		String deviceName = properties.get("device_full_name_" + index);
		// Falls back to the plain device_<index> value when no full name is given, so the name
		// column still has text.
		if(deviceName == null)
			deviceName = properties.get("device_" + index);
		plugin.getProperties().put("device_full_name", deviceName);
		addProperty(properties, plugin, index, "device_cores");
		addProperty(properties, plugin, index, "device_description");
		addProperty(properties, plugin, index, "device_family");
		addProperty(properties, plugin, index, "device_flash");
		addProperty(properties, plugin, index, "device_packages");
		addProperty(properties, plugin, index, "device_ram");
		addProperty(properties, plugin, index, "device_keywords");
	}

	@Override
	public String getRegex() {
		// The group captures the digits after device_, so device_12 yields 12, the same kind of
		// suffix fillData appends to its keys; the star also lets an empty group match.
		return "device_([0-9]*)";
	}
	

	@Override
	public Set<String> getFilters() {
		return getFilters("device_keywords");
	}

	@Override
	public boolean select(SDKPluginInfo element, Map<String, Boolean> filters) {
		return select(element, filters, "device_keywords");
	}

	@Override
	public boolean search(SDKPluginInfo element, Text searchText) {
		String text = null;
		
		// A disposed field leaves text null, and every element then matches.
		if(searchText.isDisposed() == false) {
			this.searchText = searchText;
			text = searchText.getText();
		}
		
		if(text == null || text.isEmpty())
			return true;
		// Case-insensitive substring match on full name or cores. A missing property
		// does not match.
		String fullName = element.getProperties().get("device_full_name");
		String cores = element.getProperties().get("device_cores");
		if ((fullName != null && fullName.toLowerCase().contains(text.toLowerCase())) || (cores != null && cores.toLowerCase().contains(text.toLowerCase())))
			return true;
		return false;
	}
	

	@Override
	public void buildFilters(FormToolkit toolkit, Composite parent) {
		buildMemoryFilters(toolkit, parent, "device_flash", "device_ram");
		buildCoreFilters(toolkit, parent, "device_cores");
		buildKeywordsFilter(toolkit, parent);
	}

	@Override
	public int compare(SDKPluginInfo e1, SDKPluginInfo e2, int column) {
		// Stays 0 when a comparison throws, so such rows count as equal.
		int rc = 0;
		switch (column) {
		// Column -1 falls through to the name comparison, which makes name the default order.
		case -1: 
		case 1: rc = e1.getPluginName().compareTo(e2.getPluginName());
			break;
		case 2: rc = e1.getPluginVersion().compareTo(e2.getPluginVersion());
		break;
		case 6: {
			// Flash and RAM are compared as numbers, so 512 sorts after 64, where string order
			// would put it first; a missing or non-numeric value counts as 0.
			Integer v1 = 0, v2 = 0;
			try {
				v1 = Integer.valueOf(e1.getProperties().get("device_flash"));
			}
			catch (Exception e) {
			}
			try {
				v2 = Integer.valueOf(e2.getProperties().get("device_flash"));
			}
			catch (Exception e) {
			}
			rc = v1.compareTo(v2);
		}
		break;

		case 7: {
			Integer v1 = 0, v2 = 0;
			try {
				v1 = Integer.valueOf(e1.getProperties().get("device_ram"));
			}
			catch (Exception e) {
			}
			try {
				v2 = Integer.valueOf(e2.getProperties().get("device_ram"));
			}
			catch (Exception e) {
			}
			rc = v1.compareTo(v2);
		}
		break;
		
		case 8 :
			// Ranks update as 0, installed as 1 and available as 2. A plugin in none of these
			// states keeps the empty string, which sorts before all three. Because of the check
			// order, a plugin flagged as both update and installed ranks as update.
			String str1 = "";
			String str2 = "";
			if (e1.isUpdate())
				str1 = "0";
			else if (e1.isInstalled())
				str1 = "1";
			else if (e1.isAvailable())
				str1 = "2";
			if (e2.isUpdate())
				str2 = "0";
			else if (e2.isInstalled())
				str2 = "1";
			else if (e2.isAvailable())
				str2 = "2";
			return str1.compareTo(str2);
		// Other columns compare property strings; if either value is missing, the call throws, the
		// exception is logged and rc stays 0.
		default: try {rc = e1.getProperties().get(columns[column]).compareTo(e2.getProperties().get(columns[column]));
			}
			catch(Exception e) {
				Reporter.log(e);
			}
		}
		return rc;
	}

	@Override
	public String adaptColumnName(String id) {
		// Maps column ids to localized header labels; any other id comes back unchanged.
		if("device_full_name".equals(id))
			return Messages.SDKProcessorsPluginCategory_1;
		if("device_family".equals(id))
			return Messages.SDKProcessorsPluginCategory_2;
		if("device_packages".equals(id))
			return Messages.SDKProcessorsPluginCategory_3;
		if("device_cores".equals(id))
			return Messages.SDKProcessorsPluginCategory_4;
		if("device_flash".equals(id))
			return Messages.SDKProcessorsPluginCategory_5;
		if("device_ram".equals(id))
			return Messages.SDKProcessorsPluginCategory_6;
		
		return id;
	}

	@Override
	public String getSearchToolTip() {
		return Messages.SDKProcessorsPluginCategory_7;
	}

}
