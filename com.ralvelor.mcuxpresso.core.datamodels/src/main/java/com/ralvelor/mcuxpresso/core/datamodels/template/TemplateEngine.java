/*
 * Renders a folder of FreeMarker templates into an output directory through fmpp.
 * generateResources turns a resource URL into a local path and passes it to buildAllFromTemplate.
 * That method skips empty folders, puts the global map under the "global" key, links the bundle's
 * template library folder if it finds one, and runs fmpp. When the platform is in debug mode, a
 * listener prints progress to standard output. Both methods return an empty summary or throw the
 * exception they received.
 */
package com.ralvelor.mcuxpresso.core.datamodels.template;

import com.ralvelor.mcuxpresso.core.datamodels.Messages;

import fmpp.Engine;
import fmpp.ProcessingException;
import fmpp.ProgressListener;
import fmpp.setting.SettingException;
import fmpp.setting.Settings;

import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class TemplateEngine {
	/**
	 * Serves both as the subfolder name under /rsc/ in the bundle and as the link name that
	 * templates use to include files from it.
	 */
	private static String FMPP_LIBS = "ftllibs";

	public static String buildAllFromTemplate(Bundle bundle, Map<String, Object> global, File output, final String folder)
			throws TemplateException, IOException, SettingException, ProcessingException {
		StringBuffer summaryBuffer = new StringBuffer();
		// A missing or effectively empty source folder ends the call with an empty string before
		// any fmpp setting is built.
		if (isFolderEmpty(folder))
			return summaryBuffer.toString();
		Map<String, Object> root = new HashMap<String, Object>();

		// With a null global map the root data model stays empty and templates see no "global"
		// variable.
		if (global != null)
			root.put(ITemplateConstants.KEY_DOM_GLOBAL, global);
		Settings settings = new Settings(new File(folder));
		// The listener is attached only when Eclipse runs in debug mode; otherwise fmpp reports no
		// progress.
		if (Platform.inDebugMode()) {

			// prints the processing progress, event and mode codes as defined by fmpp
			ProgressListener pl = new ProgressListener() {
				@Override
				public void notifyProgressEvent(Engine engine, int event, File src, int pMode, Throwable error,
						Object param) {
					if (pMode == 3)

						return;
					switch (event) {
					case 1:
						System.out.println(Messages.TemplateEngine_1 + folder);
						break;
					case 4:
						System.out.println(Messages.TemplateEngine_2 + folder);
						break;
					case 2:
						System.out.println(Messages.TemplateEngine_3 + src.getName());
						break;
					case 5:
						System.out.println(Messages.TemplateEngine_4 + src.getName());
						break;
					case 7:
						System.out.println(Messages.TemplateEngine_5 + src.getName());
						break;
					case 6:
						System.out.println(Messages.TemplateEngine_6 + param);
						break;
					default:
						break;
					}
				}
			};
			settings.addProgressListener(pl);
		}
		// linked FTLs
		HashMap<String, String> libs = new HashMap<String, String>();
		Path libpath;
		// Any failure while locating or extracting the library folder is caught and ignored, so
		// processing still runs with an empty link map.
		try {
			if (bundle != null) {
				URL url = bundle.getResource("/rsc/" + FMPP_LIBS);
				if (url != null) {
					// FileLocator.toFileURL turns a bundle-internal URL into a file URL on disk,
					// so fmpp gets a real directory path.
					libpath = new Path(FileLocator.toFileURL(url).getFile());
					libs.put(FMPP_LIBS, libpath.toOSString());
				}
			}
		} catch (Exception e) {
		}

		settings.add("freemarkerLinks", libs);

		// custom data model
		settings.add("data", root);
		settings.add("sourceRoot", folder);
		settings.add("outputRoot", output.toString());
		settings.add("ignoreCvsFiles", true);
		settings.add("ignoreSvnFiles", true);
		settings.add("ignoreTemporaryFiles", true);
		// Runs the whole processing job with the settings added above; fmpp errors propagate to
		// the caller as the declared exceptions.
		settings.execute();
		return summaryBuffer.toString();
	}

	private static boolean isFolderEmpty(String folder) {
		boolean result = false;
		// File.list returns null when the path is not a readable directory, and that case is
		// treated as empty.
		String[] files = new File(folder).list();
		if (files == null || (files != null && files.length == 0)) {
			result = true;
		} else {
			ArrayList<String> content = new ArrayList<String>();
			for (String f : files) {
				content.add(f);
			}

			for (String f : ITemplateConstants.FILES_TO_EXLUDE) {
				if (content.contains(f)) {
					content.remove(f);
				}
			}

			if (content.size() == 0)
				result = true;
		}
		return result;
	}

	public static void generateResources(Bundle bundle, final String destPath, URL resourceURL,
			final Map<String, Object> global, IProgressMonitor monitor) throws CoreException, IOException,
			SettingException, ProcessingException, TemplateException {
		// A null resource URL generates nothing and raises no error.
		if (resourceURL == null)
			return;
		URL configure = resourceURL;
		File destFile = new File(destPath);
		// The resource is resolved to a local file URL, and its path becomes fmpp's source root.
		buildAllFromTemplate(bundle, global, destFile, FileLocator.toFileURL(configure).getPath());
	}
}
