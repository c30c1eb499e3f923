/*
 * Wraps a named text string as a "txt" element that Eclipse compare viewers can read and, when the
 * editable flag is set, write back. Contents go out as bytes and come back as a string, both
 * through the platform default charset, so a round trip keeps only the characters that charset can
 * encode.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.graphics.Image;

public class CompareItem implements IStreamContentAccessor, ITypedElement, IEditableContent {

	private String name;
	private String contents;
	private boolean editable = false;
	
	CompareItem(final String name, final String contents, final boolean editable) {
		this.name = name;
		this.contents = contents;
		this.editable = editable;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getType() {
		return "txt";
	}

	@Override
	public InputStream getContents() throws CoreException {
		return new ByteArrayInputStream(contents.getBytes());
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public boolean isEditable() {
		return this.editable;
	}

	@Override
	public void setContent(byte[] newContent) {
		// Bytes edited in the compare viewer replace the stored string, which toString then
		// returns.
		this.contents = new String(newContent);
	}

	@Override
	public ITypedElement replace(ITypedElement dest, ITypedElement src) {
		return null;
	}
	
	@Override
	public String toString() {
		return contents;
	}

}
