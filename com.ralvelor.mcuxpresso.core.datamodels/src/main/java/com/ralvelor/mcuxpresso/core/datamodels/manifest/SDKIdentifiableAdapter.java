package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataSetType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceGeneralType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Wrapper to get basic elements for Identifiable JAXB element and map content
 *
 */
public class SDKIdentifiableAdapter {

	/**
	 * Subclasses cast this to their own JAXB type.
	 */
	protected final IdentifiableType wrappedJaxbObject;

	/**
	 * Create a wrapped object
	 * 
	 * @param obj
	 */
	public SDKIdentifiableAdapter(IdentifiableType obj) {
		super();
		this.wrappedJaxbObject = obj;
	}

	/**
	 * Get element identifier
	 * 
	 * @return
	 */
	public String getId() {
		return this.wrappedJaxbObject.getId();
	}

	/**
	 * Get element name
	 * 
	 * @return
	 */
	public String getName() {
		return this.wrappedJaxbObject.getName();
	}

	/**
	 * Get full name
	 * 
	 * @return
	 */
	public String getFullName() {
		return this.wrappedJaxbObject.getFullName();
	}

	/**
	 * Get element description
	 * 
	 * @return
	 */
	public String getDescription() {
		return this.wrappedJaxbObject.getDescription();
	}

	/**
	 * Get element link
	 * 
	 * @return
	 */
	public String getLink() {
		return this.wrappedJaxbObject.getHref();
	}

	/**
	 * Get element version
	 * 
	 * @return
	 */
	public String getVersion() {
		return this.wrappedJaxbObject.getVersion();
	}

	/**
	 * Get element metadata. The initial object format is metadataSet/metadata with metadata key/value/specific (for text content)
	 * @param metadataId
	 * @param content
	 * @param defaultValue
	 * @return
	 */
	public Object getMetadata(String metadataId, boolean content, Object defaultValue) {
		// The first entry with a matching key wins. With content set, the text of specific is
		// returned when present, otherwise the value. The default applies only when no key
		// matches, not when the value is null.
		MetadataSetType meta = this.wrappedJaxbObject.getMetadataSet();
		if (meta != null) {
			for (MetadataType datum : meta.getMetadata()) {
				if (datum.getKey().equals(metadataId)) {
					if (content && (datum.getSpecific() != null)) {
						return datum.getSpecific().getContent();
					} else {
						return datum.getValue();
					}
				}
			}			
		}
		return defaultValue;
	}
	
	/**
	 * Get metadata value
	 * 
	 * @param key
	 * @return
	 */
	public String getMetadata(String key) {
		// Returns only the value, or null when the key is absent. A null metadata list is
		// tolerated here.
		MetadataSetType meta = this.wrappedJaxbObject.getMetadataSet();
		if (meta != null) {
			List<MetadataType> data = meta.getMetadata();
			if (data != null) {
				for (MetadataType datum : data) {
					if (datum.getKey().equals(key)) {
						return datum.getValue();
					}
				}
			}
		}
		return null;
	}	
	
	/**
	 * Get metadata set
	 * 
	 * @return
	 */
	public Map<String, String> getMetadataSet() {
		// Returns an empty map without a metadata set. Duplicate keys keep the last value, unlike
		// getMetadata, which returns the first.
		Map<String, String> res = new HashMap<>();
		if (this.wrappedJaxbObject.getMetadataSet() != null) {
			for (MetadataType meta : this.wrappedJaxbObject.getMetadataSet().getMetadata()) {
				res.put(meta.getKey(), meta.getValue());
			}
			return res;
		}
		return res;
	}

	/**
	 * Get relative path of the AT image (e.g. boards/lpcxpresso54628/images/lpcxpresso54628.png)
	 * 
	 * @return
	 */
	public IPath getImage() {
		// Only the first file mask is appended to the path. The result is null without an image or
		// when the image lists no files.
		SourceGeneralType image = this.wrappedJaxbObject.getImage();
		if (image != null) {
			IPath path = Path.fromOSString(image.getPath());
			if (!image.getFiles().isEmpty()) {
				return path.append(image.getFiles().get(0).getMask());
			}
		}
		return null;
	}

}
