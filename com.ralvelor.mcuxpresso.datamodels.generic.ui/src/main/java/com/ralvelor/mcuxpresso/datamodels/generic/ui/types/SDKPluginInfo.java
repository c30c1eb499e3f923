/*
 * Holds one SDK plugin entry: its id, name and version, the p2 installable unit and artifact key,
 * the category that owns it, status flags, and a property map that category code fills and its
 * filters read. The entry owns its image, so replacing or disposing it frees the old SWT image.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.types;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.equinox.p2.metadata.IArtifactKey;
import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.swt.graphics.Image;

public class SDKPluginInfo {

	private SDKPluginCategory pluginCategory;

	private String pluginId;

	private IInstallableUnit feature;

	private IArtifactKey artifact;

	private String pluginName;

	private String pluginVersion;

	private String url;

	/**
	 * Status flags start false and change only through their setters.
	 */
	private boolean update = false;

	private boolean installed = false;

	private boolean available = false;
	
	private boolean isRepoSDK = false;
	
	private boolean downloading = false;

	/**
	 * Insertion-ordered string properties; getProperties returns this map itself, so categories
	 * write into it directly, and values may be null because addProperty can store a missing key's
	 * null.
	 */
	private Map<String, String> properties = new LinkedHashMap<String, String>();
	
	/**
	 * SWT image owned by this entry and freed by setImage and dispose.
	 */
	private Image image;

	public SDKPluginInfo(SDKPluginCategory pluginCategory, String id, IInstallableUnit feature, String name,
			String version, IArtifactKey artifact) {
		this.pluginCategory = pluginCategory;
		this.pluginId = id;
		this.pluginName = name;
		this.pluginVersion = version;
		this.feature = feature;
		this.artifact = artifact;
	}

	/**
	 * Getter
	 */
	public SDKPluginCategory getPluginCategory() {
		return pluginCategory;
	}

	/**
	 * Getter
	 */
	public Map<String, String> getProperties() {
		return properties;
	}

	/**
	 * Getter
	 */
	public IInstallableUnit getFeature() {
		return feature;
	}

	/**
	 * Getter
	 */
	public IArtifactKey getArtifact() {
		return artifact;
	}

	/**
	 * Getter
	 */
	public String getPluginId() {
		return pluginId;
	}

	/**
	 * Getter
	 */
	public String getPluginName() {
		return pluginName;
	}

	/**
	 * Getter
	 */
	public String getPluginVersion() {
		return pluginVersion;
	}

	/**
	 * Getter
	 */
	public String getUrl() {
		return url;
	}
	
	/**
	 * Setter
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	
	public Image getImage() {
		return image;
	}
	
	/**
	 * The caller hands over ownership: the previous image is disposed first, and passing null just
	 * frees it.
	 */
	public void setImage(Image image) {
		if (this.image != null) {
			this.image.dispose();
		}
		this.image = image;
	}
	
	/**
	 * Getter
	 */
	public boolean isUpdate() {
		return update;
	}

	/**
	 * Setter
	 */
	public void setUpdate(boolean _update) {
		this.update = _update;
	}

	/**
	 * Getter
	 */
	public boolean isInstalled() {
		return installed;
	}

	public void setInstalled(boolean _installed) {
		installed = _installed;
	}

	public void setAvailable(boolean _available) {
		available = _available;
	}

	/**
	 * Getter
	 */
	public boolean isAvailable() {
		return available;
	}
	
	public void setGitRepoSDK(boolean _isRepoSDK) {
		isRepoSDK = _isRepoSDK;
	}
	
	/**
	 * Getter
	 */
	public boolean isRepoSDK() {
		return isRepoSDK;
	}
	

	public boolean isDownloading() {
		return downloading;
	}
	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}
	
	/**
	 * Frees the image and drops the category and unit references; id, name, flags and properties
	 * stay, so getPluginCategory and getFeature return null afterwards.
	 */
	public void dispose() {
		pluginCategory = null;
		feature = null;
		if (image != null) {
			image.dispose();
			image = null;
		}
	}

}
