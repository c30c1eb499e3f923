/*
 * Editor input over text already held in memory: getStorage wraps the content in a read-only
 * IStorage whose stream gives the UTF-8 bytes of the string. The name, tooltip, equality and hash
 * all come from the path alone. exists returns false and getPersistable returns null, so the
 * workbench has nothing to reopen the input from later.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.views;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * Read-only editor input for a file read out of an SDK archive: its path and its text.
 */
public class ZipEditorInput implements IStorageEditorInput {

	private final String path;
	private final String content;

	public ZipEditorInput(String path, String content) {
		this.path = path;
		this.content = content;
	}

	@Override
	public IStorage getStorage() {
		return new IStorage() {
			@Override
			public InputStream getContents() {
				// A new stream is made on each call, so every reader starts at the first byte.
				return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
			}

			@Override
			public IPath getFullPath() {
				return new Path(path);
			}

			@Override
			public String getName() {
				// The storage delegates to the input's own name, so both report the same last path
				// segment.
				return ZipEditorInput.this.getName();
			}

			@Override
			public boolean isReadOnly() {
				return true;
			}

			@Override
			public <T> T getAdapter(Class<T> adapter) {
				return null;
			}
		};
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	@Override
	public String getName() {
		// The name is the last path segment; for example boards/x/readme.txt gives readme.txt.
		return new Path(path).lastSegment();
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return path;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		// Two inputs with the same path are equal whatever their content, so the workbench treats
		// a second open of that path as the same input.
		return obj instanceof ZipEditorInput && path.equals(((ZipEditorInput) obj).path);
	}

	@Override
	public int hashCode() {
		// Hashes the path only, to stay consistent with equals.
		return path.hashCode();
	}
}
