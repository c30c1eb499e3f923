/*
 * Binds a zip archive's lifetime to one entry stream: reads pass straight through, and closing the
 * stream also closes the archive.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

/**
 * Stream of one zip entry that keeps its archive open while it is read and closes the archive
 * together with the stream.
 */
public class ZipInputStreamProxy extends FilterInputStream {

	private final ZipFile zipFile;

	public ZipInputStreamProxy(ZipFile zipFile, InputStream stream) {
		super(stream);
		this.zipFile = zipFile;
	}

	@Override
	public void close() throws IOException {
		try {
			super.close();
		} finally {
			// Runs in finally, so the archive is closed even when closing the entry stream throws.
			zipFile.close();
		}
	}
}
