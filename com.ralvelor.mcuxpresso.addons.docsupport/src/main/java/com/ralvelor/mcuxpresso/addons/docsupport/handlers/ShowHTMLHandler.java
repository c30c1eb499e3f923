/*
 * Renders an SDK manifest as HTML and shows it in a workbench browser. It overrides the raw-XML
 * open of ShowXMLHandler, so the same job loop in execute drives it. The manifest stream is
 * transformed with the bundled XSLT into <support folder>/temp/<manifest id>.html, with a copy of
 * the bundled stylesheet in the same folder. For zip packages, device and board images are saved
 * as PNG files in the temp folder, and a URI resolver serves both archive entries and those image
 * paths to the transformation. For folder manifests, the stylesheet instead gets the base folder
 * as its path parameter. The browser is opened afterwards on the UI thread.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.docsupport.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler used to open SDK XML manifest as HTML in the internal web browser via XSLT transformation
 */
public class ShowHTMLHandler extends ShowXMLHandler {

	@Override
	protected void open(final ISDKManifest manifest, InputStream stream, String file) throws IOException {
		// Same temp folder that ShowXMLHandler uses for extracted files; it is created on demand.
		String destPath = SDKManifestProvider.getBaseSupportFolder().getAbsolutePath() + "/temp/";
		if (!Files.exists(Paths.get(destPath))) {
			new File(destPath).mkdirs();
		}
		// One HTML file per manifest id, overwritten on each open; the browser id is derived from
		// this path, so each manifest gets its own browser id.
		final String htmlName = destPath + manifest.getId() + ".html";
		final String browserId = "internal.browser." + htmlName;
		try {
			TransformerFactory factory = TransformerFactory.newInstance();
			URL cssUrl = FileLocator.find(Activator.getDefault().getBundle(), new Path("rsc/styles.css"), null);
			// The stylesheet is copied into the folder that receives the generated page.
			try (FileOutputStream os = new FileOutputStream(destPath + "styles.css")) {
				Files.copy(Paths.get(FileLocator.toFileURL(cssUrl).toURI()), os);
			}
			URL xsltUrl = FileLocator.find(Activator.getDefault().getBundle(), new Path("rsc/manifest.xslt"), null);
			Templates template = factory
					.newTemplates(new StreamSource(new FileInputStream(FileLocator.toFileURL(xsltUrl).getPath())));
			Transformer xformer = template.newTransformer();
			// Warnings and fatal errors are logged, plain errors are logged only in debug mode,
			// and none of the three rethrows.
			xformer.setErrorListener(new ErrorListener() {
				@Override
				public void warning(TransformerException exception) throws TransformerException {
					Reporter.log(exception);
				}

				@Override
				public void fatalError(TransformerException exception) throws TransformerException {
					Reporter.log(exception);
				}

				@Override
				public void error(TransformerException exception) throws TransformerException {
					if (Platform.inDebugMode()) {
						Reporter.log(exception.getMessage());
					}

				}
			});
			if (manifest.isZip()) {
				// Backslashes become forward slashes, so the jar:file: strings built below use a
				// single separator form.
				String path = Paths.get(manifest.getManifestName()).toString().replace("\\", "/");
				// in case that manifest is zip package, certain options differ
				List<IPath> paths = new ArrayList<>();
				// Device image paths are collected first, then board image paths; null paths are
				// skipped in the loop below.
				for (IGenericSdkDevice device : manifest.getDevices()) {
					paths.add(device.getImage());
				}
				for (IGenericSdkBoard board : manifest.getBoards()) {
					paths.add(board.getImage());
				}
				Map<String, String> imagesMap = new HashMap<>();
				for (IPath entryPath : paths) {
					if (entryPath != null) {
						Image image = manifest.getImage(entryPath);
						if (image != null) {
							ImageLoader loader = new ImageLoader();
							loader.data = new ImageData[] { image.getImageData() };
							String imagePath = entryPath.toPortableString();
							// Folders are flattened into the file name: an image path a/b/c.png is
							// saved as <temp>/a_b_c.png.png.
							String imageName = destPath + imagePath.replace("/", "_") + ".png";
							loader.save(imageName, SWT.IMAGE_PNG);
							imagesMap.put("jar:file:" + path + "!" + imagePath, imageName);
						}
					}
				}
				// resolves resources inside the zip package and images extracted to the temp folder
				xformer.setURIResolver(new URIResolver() {
					private static final String IMAGE_PREFIX = "map://";

					@Override
					public Source resolve(String href, String base) throws TransformerException {
						try {
							// For jar hrefs, everything after the last '!' is kept and leading
							// slashes are stripped before the entry is read from the package, e.g.
							// jar:file:/x.zip!/docs/a.xml becomes docs/a.xml.
							if (href.startsWith("jar")) {
								int beginIndex = href.lastIndexOf("!") + 1;
								href = href.substring(beginIndex);
								while (href.startsWith("/")) {
									href = href.substring(1);
								}
								return new StreamSource(manifest.getResourceStream(href, false));
							} else if (href.startsWith(IMAGE_PREFIX)) {
								Source snippet = new StreamSource(new StringReader("<entry></entry>"));
								String key = href.replace(IMAGE_PREFIX, "");
								if (imagesMap.containsKey(key)) {
									snippet = new StreamSource(
											new StringReader("<entry>" + imagesMap.get(key) + "</entry>"));
								}
								return snippet;
							}
							// Returning null lets the transformer resolve any other href in its
							// default way.
							return null;
						} catch (IOException e) {
							// A read failure is logged and treated like an unresolved href.
							Reporter.log(e);
							return null;
						}
					}
				});
				// For zip manifests the path parameter is the archive URL prefix, so the resources
				// the stylesheet builds from it go through the resolver above.
				xformer.setParameter("path", "jar:file:" + path + "!");
			} else {
				xformer.setParameter("path", manifest.getBaseFolder().toString().replace("\\", "/"));
			}
			Source source = new StreamSource(stream);
			Result result = new StreamResult(new File(htmlName));
			// The transform finishes writing the file before the browser task is queued.
			xformer.transform(source, result);
			// Browser creation is posted to the UI thread because open runs inside the background
			// job started by execute.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					try {
						PlatformUI.getWorkbench().getBrowserSupport().createBrowser(browserId)
								.openURL(new URL("file:///" + htmlName));
					} catch (PartInitException | MalformedURLException e) {
						Reporter.log(e);
					}
				}
			});
		} catch (URISyntaxException | TransformerException ex) {
			// IOException is not caught here; it propagates to the job loop in execute, which logs
			// it.
			Reporter.log(ex);
		}
	}
}
