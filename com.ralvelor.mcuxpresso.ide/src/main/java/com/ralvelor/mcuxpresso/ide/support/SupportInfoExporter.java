package com.ralvelor.mcuxpresso.ide.support;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.ide.support.details.ISupportInfoDetails;
import com.ralvelor.mcuxpresso.ide.support.providers.ISupportInfoProvider;
import com.ralvelor.mcuxpresso.ide.support.providers.SupportInfoProvidersPlaceholder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Exports support information from selected tree items into ZIP file. 
 *
 */
public class SupportInfoExporter {

	private SupportInfoWizardPage supportInfoWizardPage = null;

	/**
	 * Sets wizard page. It's used as data model for export.
	 * @param page Support info wizard page
	 */
	protected void setSupportInfoWizardPage(SupportInfoWizardPage page) {
		supportInfoWizardPage = page;
	}

	/**
	 * Creates ZIP archive on given file system path. It gets items data from already created wizard page.
	 * @param archiveFileLocation File system location of created archive
	 */
	public void export(String archiveFileLocation) {
		
		// Holds one archive's worth of entries: file name to content.
		Map<String, String> supportDetailsMap;
		File zipFile = new File(archiveFileLocation);
		
		// With no page set, nothing is filtered by selection and there are no notes.
		if (supportInfoWizardPage == null) { 
			// No wizard page set - export the data of all support info providers
			ISupportInfoProvider providers[] = (new SupportInfoProvidersPlaceholder()).getProviders();
			List<ISupportInfoDetails> all = new ArrayList<>();
			for (ISupportInfoProvider provider: providers) {
				List<ISupportInfoDetails> list = provider.getData();
				// Providers that return null data are skipped.
				if (list != null) {
					all.addAll(list);
				}
			}
			addToArchive(createSupportDetailsMap(all), zipFile);
		} else {
			// Only checked detail items are exported. Notes go in as an extra entry, and a null
			// note becomes an empty file.
			supportDetailsMap = createSupportDetailsMap(supportInfoWizardPage.getSelectedItems());
			String notesDetails = supportInfoWizardPage.getNotes();
			// Detail entries always end in ".log", so this key never collides with them.
			supportDetailsMap.put("Notes.txt", notesDetails); //$NON-NLS-1$
			addToArchive(supportDetailsMap, zipFile);
		}
	}

	/**
	 * Convert a list of support details items to a map which has source of details as key and details content as value.
	 * Later this map can be passed to {@link SupportInfoExporter#addToArchive(Map, File)}
	 * @param supportDetailsList List of support details data items
	 * @return Map of file names (source with ".log" suffix) to file contents
	 */
	public Map<String, String> createSupportDetailsMap(List<ISupportInfoDetails> supportDetailsList) {
		// Keys are "source.log", so for example source "Build" becomes "Build.log"; a source that
		// already ends in ".log" keeps its name. A repeated name gets a number: "Build_2.log".
		Map<String, String> map = new LinkedHashMap<>();
		for (ISupportInfoDetails item : supportDetailsList) {
			String fileContent = item.getContent();
			String baseName = item.getSource().endsWith(".log") ? item.getSource().substring(0, item.getSource().length() - 4) : item.getSource(); //$NON-NLS-1$
			String fileName = baseName.concat(".log"); //$NON-NLS-1$
			for (int i = 2; map.containsKey(fileName); i++) {
				fileName = baseName + "_" + i + ".log"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			map.put(fileName, fileContent);
		}
		return map;
	}

	/**
	 * Writes content of a map to a ZIP archive on the file system.
	 * @param supportDetailsMap Map containing file name as a key and file content as a value that
	 * will be written to an archive 
	 * @param zipFile Created ZIP archive file. If it does not exists it will be created.
	 */
	private void addToArchive(Map<String, String> supportDetailsMap, File zipFile) {

		// FileOutputStream replaces any existing file at this path. Closing the stream in
		// try-with-resources closes the last entry and writes the ZIP directory.
		try (final ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {

			for (Map.Entry<String, String> item : supportDetailsMap.entrySet()) {
				ZipEntry entry = new ZipEntry(item.getKey());
				// Each putNextEntry closes the previous entry first.
				out.putNextEntry(entry);
				String data = item.getValue();
				// A null content is written as an empty entry rather than skipped.
				if (data == null) {
					data = ""; //$NON-NLS-1$
				}
				final byte[] bytes =  data.getBytes(StandardCharsets.UTF_8.name());

				out.write(bytes, 0, bytes.length);
			}
		} catch (final FileNotFoundException e) {
			// Failures are only logged. The caller gets no error, and the archive may be partial
			// or missing.
			Reporter.log(e);
		} catch (final IOException e) {
			Reporter.log(e);
		}
	}
}
