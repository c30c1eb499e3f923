/*
 * Bundles a manifest file with its enclosing source and component so the three can serve as one
 * value, for example as a map or set key.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.util.Objects;

// Wrapper type to keep all parents together
public class TemplateFileType {
    private ComponentType parentComponent;
    private SourceType source;
    private FileType file;
    public TemplateFileType(ComponentType parentComponent, SourceType source, FileType temp) {
        this.parentComponent = parentComponent; this.source = source; this.file =temp;
    }
    public ComponentType getParentComponent() {
        return parentComponent;
    }
    public SourceType getSource() {
        return source;
    }
    public FileType getFile() {
        return file;
    }
    @Override
    public int hashCode() {
        // Hashing and equality both use all three fields, null ones included, so the same file
        // under a different source or component is a different key.
        return Objects.hash(file, parentComponent, source);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Because the exact classes are compared, a subclass instance never equals a
        // TemplateFileType.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TemplateFileType other = (TemplateFileType) obj;
		if (Objects.equals(file, other.file) && Objects.equals(parentComponent, other.parentComponent)
				&& Objects.equals(source, other.source)) {
			return true;
		}
		return false;
    }
    
    
}
