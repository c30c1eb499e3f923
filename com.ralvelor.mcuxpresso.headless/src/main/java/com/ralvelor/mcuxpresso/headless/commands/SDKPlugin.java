/*
 * Packages zip SDKs as installable plugin and feature folders, with per-version update sites, a
 * composite update site and Maven poms, driven by a properties file and the packs the manifest
 * providers know. doIt calls initialize first, which loads the properties into static fields and
 * the keyword CSV into the keywords list; generateFile, the pom callbacks and the p2.inf builders
 * read these static fields. For each zip pack, doIt copies the zip into a plugin folder and fills
 * text templates from the bundle's rsc/plugins resources through generateFile. It also writes a
 * p2.inf listing devices and boards, and builds a feature folder holding board images and a
 * license file. Features and modules are collected per unqualified version, and only after every
 * pack is handled are the update sites, the composite site and the master pom listing all modules
 * written.
 */
package com.ralvelor.mcuxpresso.headless.commands;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.preferences.PreferenceInitializer;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.headless.AbstractMCUXpressoRunnable;
import com.ralvelor.mcuxpresso.headless.Activator;
import com.ralvelor.mcuxpresso.headless.Messages;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;
import org.osgi.framework.Version;

public class SDKPlugin extends AbstractMCUXpressoRunnable {

	private static final String PACKAGING_P2COMPOSITE_ANT = "packaging-p2composite.ant";

	private static final String UNINSTALL_HANDLER = "com.ralvelor.mcuxpresso.core.datamodels.ui.SDKInstallHandler(action:uninstall);";

	private static final String INSTALL_HANDLER = "com.ralvelor.mcuxpresso.core.datamodels.ui.SDKInstallHandler(action:install);";

	private static final String INSTRUCTIONS_UNCONFIGURE = "instructions.unconfigure";

	private static final String INSTRUCTIONS_CONFIGURE = "instructions.configure";

	private static final String P2_INF = "p2.inf";

	private static final String MASTER_POM_XML = "master.pom.xml";

	private static final String COM_NXP_MCUXPRESSO_SDK_BUILD_MASTER = "com.ralvelor.mcuxpresso.sdk.build.master";

	private static final String UPDATE_POM_XML = "update.pom.xml";

	private static final String COMPOSITE_UPDATE_POM_XML = "composite.update.pom.xml";

	private static final String CATEGORY_XML = "category.xml";

	private static final String COM_NXP_MCUXPRESSO_SDK_BUILD_UPDATESITE = "com.ralvelor.mcuxpresso.sdk.build.updatesite";

	private static final String FEATURE_POM_XML = "feature.pom.xml";

	private static final String FEATURE_XML = "feature.xml";

	private static final String FEATURE_BUILD_PROPERTIES = "feature.build.properties";

	private static final String PLUGIN_POM_XML = "plugin.pom.xml";

	private static final String PLUGIN_BUILD_PROPERTIES = "plugin.build.properties";

	private static final String POM_XML = "pom.xml";

	private static final String BUILD_PROPERTIES = "build.properties";

	private static final String SDKS_PLUGIN_FOLDER = "sdks";

	private static final String MANIFEST_MF = "MANIFEST.MF";

	private static final String META_INF = "META-INF";

	private static final String PLUGIN_XML = "plugin.xml";

	/**
	 * Prepended to the lowercased pack id to form both the plugin id and the feature id.
	 */
	private static final String PREFIX = "com.ralvelor.mcuxpresso.sdk.";

	/**
	 * Bundle-relative folder holding every template that generateFile reads.
	 */
	private static final String RSC_PLUGINS = "rsc/plugins/";

	private static final String RUNNER_ID = "sdk.plugins";

	private static final String PROP_SCR_FILE_NAME = "scr.file.name";

	private static final String PROP_REPO_LOCATION = "repo.location";

	private static final String PROP_UPDATE_SITE_LOC = "updatesite.baseline";

	private static final String PROP_GENERAL_LICENSE = "general.license";

	private static final String PROP_VERSION_QUALIFIER = "version.qualifier";

	private static final String PROP_IDE_VERSION = "ide.version";
	
	private static final String PROP_SDK_KEYWORDS = "sdks.csv.keywords";
	
	private static final String PROP_SIGN_KEYSTORE = "sign.keystore";
	
	private static final String PROP_SIGN_KEYSTORE_PASSWORD = "sign.keystore.password";
	
	private static final String PROP_SIGN_ALIAS = "sign.alias";
	
	private static final String PROP_SIGN_PASSWORD = "sign.password";

	/**
	 * Placed before the SCR text by getSCR: it adds a centered title and opens a pre block, which
	 * SCR_FOOTER closes.
	 */
	private static final String SCR_HEADER = "<p class=MsoNormal align=center style='margin-top:0in;margin-right:4.15pt;\n" + 
			"margin-bottom:10.9pt;margin-left:4.85pt;text-align:center;line-height:107%'>SOFTWARE CONTENT REGISTER</p>\n" + 
			"<pre>";

	private static final String SCR_FOOTER = "</pre>";

	private static final String CR = "\r";

	private static final String LF = "\n";

	/**
	 * Written after each keyword and each core name in p2.inf values, so every such list ends with
	 * ";".
	 */
	private static final String KEYWORDS_SEPARATOR = ";";

	/**
	 * One accepted line of the keywords CSV. Only columns 0, 1 and 3 are kept; the description
	 * column 2 is parsed but dropped.
	 */
	private static class SDKKeywordsEntry {
		/**
		 * parseLine keeps a line only if splitting it on commas gives exactly this many columns.
		 */
		public static final int DEFAULT_COLUMNS_NUMBER = 4;

		public static final String KEYWORDS_REGEX = ";";
		
		public static final String CVS_DELIMITER = ",";
		
		public static final int COLUMN_HARDWARE = 0;
		
		public static final int COLUMN_EXAMPLE = 1;
		
		public static final int COLUMN_KEYWORD = 3;
		
		private List<String> keywords = new ArrayList<>();
		
		private String hardware;
		
		private String example;
		
		public SDKKeywordsEntry(String hardware, String example, List<String> keywords) {
			this.keywords = keywords;
			this.example = example;
			this.hardware = hardware;
		}
		
		public String getExample() {
			return example;
		}
		
		public String getHardware() {
			return hardware;
		}
		
		public List<String> getKeywords() {
			return keywords;
		}
	}
	
	private interface IGenerateCallback {
		public String generate(String content, SDKConfig cfg);
	}

	/**
	 * The static fields here are set by initialize and read later by doIt, generateFile and the
	 * callbacks. versionQualifier decides both the version suffix and whether pom versions take
	 * the -SNAPSHOT form.
	 */
	private static String generalLicense = null;

	private static String versionQualifier = null;

	/**
	 * repoLocation is the output root: each version's plugin, feature and site folders go in
	 * repoLocation/<unqualified version>, and the composite site and master pom sit directly under
	 * it.
	 */
	private static String repoLocation, updateSiteLocation, ideVersion;
	
	private static String sign_keystore, sign_keystore_password, sign_alias, sign_password;

	private static String sdkKeywords, scrFileName;
	
	/**
	 * Entry example:
	 *
	 * LPCXpresso845MAX,usb_device_composite_mouse_bm,Connection should be
	 * established only on clicking USB Connect button.;Connection
	 * cannot be established without enabling pull-ups,usb;device;
	 * 1st column is board name, 2nd is example name, 3rd is description
	 * 4rd are keywords, semicolon separated
	 *
	 */
	private static List<SDKKeywordsEntry> keywords = new ArrayList<>();


	/***
	 * Main runner
	 */
	@SuppressWarnings("resource")
	@Override
	public int doIt(String[] args) throws Exception {
		// This must run first, because it sets the static fields that getQualifier, generateFile
		// and the callbacks read, and it fills the keywords list used by generateP2InfFile.
		initialize(args);
		// Maps each unqualified version, e.g. "2.9.0", to the feature entries of its update site,
		// so packs of the same version share one StringBuilder.
		Map<String, StringBuilder> updateSitesMap = new HashMap<>();
		StringBuilder masterModules = new StringBuilder();
		StringBuilder compositeUpdateSite = new StringBuilder();
		Set<String> categories = new HashSet<>();
		// updateSitesMap, masterModules, compositeUpdateSite and categories accumulate across all
		// non-default providers. The site and pom files are written once, after all providers.
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			// Default providers are skipped. Each other provider is refreshed before its manifests
			// are listed.
			if (provider.isDefaultProvider())
				continue;
			provider.refresh();
			for (ISDKManifest manifest : provider.getManifests()) {
				// Every pack stored in the manifest DB under this manifest id is handled
				// separately, and it is made the active SDK version before any of its data are
				// read.
				for (ISDKManifest pack : SDKManifestProvider.getManifestsDB(manifest.getId())) {
					SDKManifestProvider.setActiveSDKVersion(pack);
					SDKConfig cfg = new SDKConfig();
					// Worked example: OSGi version 2.9.0 with qualifier rc1 gives version
					// "2.9.0.rc1", and with no qualifier it gives "2.9.0.qualifier".
					// unqualified_version stays "2.9.0" and names the per-version sub-folder.
					cfg.version = pack.getOSGiVersion().toString() + getQualifier();
					cfg.unqualified_version = pack.getOSGiVersion().toString();

					// The map entry is created before the zip check. A version whose packs are all
					// skipped therefore keeps an empty builder, which the site loop below passes
					// over.
					if (!updateSitesMap.containsKey(cfg.unqualified_version))
						updateSitesMap.put(cfg.unqualified_version, new StringBuilder());
					StringBuilder updateSiteFeatures = updateSitesMap.get(cfg.unqualified_version);

					String subRepolocation = repoLocation + "/" + cfg.unqualified_version;
					// Plugin and feature share one id. For example, pack id "BOARD_X" at
					// 2.9.0.qualifier gives plugin folder PREFIX + "board_x_2.9.0.qualifier", and
					// the feature folder is the same name with ".feature" appended.
					cfg.plugin_id = PREFIX + pack.getId().toLowerCase();
					cfg.feature_id = PREFIX + pack.getId().toLowerCase();
					cfg.plugin_folder_id = cfg.plugin_id + "_" + cfg.version;
					cfg.feature_folder_id = cfg.feature_id + "_" + cfg.version + ".feature";
					cfg.name = pack.getId();
					cfg.sdkName = new File(pack.getManifestName()).getName();
					cfg.category = buildCategoryName(pack);

					// The manifest is loaded before the zip check and before boards, devices and
					// components are read below.
					pack.loadManifest();
					System.out.println("\n" + Messages.SDKPlugin_16 + pack.getManifestName() + " [ID=" + cfg.plugin_id + "]");

					// Non-zip packs are dropped before any folder is created, so they add no
					// module, feature or category.
					if (!pack.isZip()) {
						System.out.println("  [SKIPPING] Only zip SDKs are allowed: " + pack.getManifestName() + " [ID=" + cfg.plugin_id + "]");
						continue;
					}

					/*
					 * generate plugin
					 */
					File pluginFolder = new File(subRepolocation, cfg.plugin_folder_id);
					pluginFolder.mkdirs();

					out(Messages.SDKPlugin_15);

					File sdkFolder = new File(pluginFolder, SDKS_PLUGIN_FOLDER);
					sdkFolder.mkdir();
					Path copied = Paths.get(sdkFolder.toString() + File.separator + cfg.sdkName);
					Path originalPath = Paths.get(pack.getManifestName());
					File destFile = new File(sdkFolder.toString() + File.separator + cfg.sdkName);
					// A copy with the same name and byte length counts as already built. No files
					// are regenerated, but the pack is still registered in the categories and
					// update site so the site and master pom keep listing it. A different length
					// falls through: the zip is overwritten and every file is regenerated.
					if (destFile.exists() && destFile.getName().equals(cfg.sdkName)) {
						if (destFile.length() == new File(pack.getManifestName()).length()) {
							System.out.println("  [SKIPPING] Already exists: " + pack.getManifestName() + " [ID=" + cfg.plugin_id + "]");
							categories.add(cfg.category);
							addToUpdateSite(masterModules, cfg, updateSiteFeatures);
							continue;
						} else {
							System.out
									.println("  [OVERWRITING] Already exists: " + pack.getManifestName() + " [ID=" + cfg.plugin_id + "]");
							pluginFolder.setLastModified(System.currentTimeMillis());
						}
					}
					Files.copy(originalPath, copied, StandardCopyOption.REPLACE_EXISTING);

					out(Messages.SDKPlugin_14);
					// Templates are filled one after another into the plugin folder. MANIFEST.MF
					// and p2.inf go into META-INF, which is created first.
					generateFile(pluginFolder, RSC_PLUGINS + PLUGIN_BUILD_PROPERTIES, BUILD_PROPERTIES, cfg, null);

					out(Messages.SDKPlugin_13);
					generateFile(pluginFolder, RSC_PLUGINS + PLUGIN_XML, PLUGIN_XML, cfg, null);

					out(Messages.SDKPlugin_12);
					File metaFolder = new File(pluginFolder, META_INF);
					metaFolder.mkdir();
					generateFile(metaFolder, RSC_PLUGINS + MANIFEST_MF, MANIFEST_MF, cfg, null);

					out(Messages.SDKPlugin_11);
					generateP2InfFile(pack, metaFolder);

					out(Messages.SDKPlugin_10);
					// The pom version is the qualified version when a qualifier is configured.
					// Otherwise it is the unqualified version plus -SNAPSHOT, e.g.
					// "2.9.0-SNAPSHOT". The feature pom below uses the same rule.
					generateFile(pluginFolder, RSC_PLUGINS + PLUGIN_POM_XML, POM_XML, cfg, new IGenerateCallback() {
						@Override
						public String generate(String content, SDKConfig cfg) {
							content = replaceEntry(content, "@pom.version@",
									(SDKPlugin.versionQualifier != null && !SDKPlugin.versionQualifier.isEmpty()) ? cfg.version : cfg.unqualified_version + "-SNAPSHOT");
							return content;
						}
					});
					System.out.println(Messages.SDKPlugin_9 + pack.getManifestName() + " [ID=" + cfg.plugin_id + "]");

					/*
					 * generate feature
					 */
					File featureFolder = new File(subRepolocation, cfg.feature_folder_id);
					featureFolder.mkdirs();

					StringBuilder boardsContent = new StringBuilder();
					// Each board with a loadable image is saved as a half-size PNG named after the
					// board id, e.g. 400x300 becomes 200x150 in BOARD_ID.png. Each file name,
					// followed by ", ", is collected in boardsContent, which later fills the
					// feature build.properties.
					for (IGenericSdkBoard board : pack.getBoards()) {
						if (board.getImage() != null) {
							Image image = pack.getImage(board.getImage());
							if (null != image) {
								ImageLoader saver = new ImageLoader();
								saver.data = new ImageData[] { image.getImageData().scaledTo(image.getBounds().width / 2, image.getBounds().height / 2) };
								File imageFile = new File(featureFolder, board.getId() + ".png");
								FileOutputStream os = new FileOutputStream(imageFile);
								saver.save(os, SWT.IMAGE_PNG);
								os.close();
								boardsContent.append(imageFile.getName() + ", ");
							}
						}
					}

					out(Messages.SDKPlugin_7);
					// The pack's own EULA is tried first, and the general license file is used
					// only if no EULA file could be written. Any failure in the fallback is
					// reported through err, and the feature files are still generated with no
					// license file name in cfg.
					if (!getLicense(pack, cfg, featureFolder, boardsContent)) {
						try {
							if (generalLicense == null || generalLicense.isEmpty())
								throw new Exception(Messages.SDKPlugin_20);

							File licenseFile = new File(generalLicense);
							if (!licenseFile.exists())
								throw new Exception(Messages.SDKPlugin_19);

							String fileName = licenseFile.getName();
							String pathString = featureFolder + File.separator + fileName;

							try (FileInputStream is = new FileInputStream(licenseFile)) {
								createLicense(pack, cfg, boardsContent, is, fileName, pathString);
							}
							out(Messages.SDKPlugin_17 + pack.getId() + Messages.SDKPlugin_18);
						} catch (Exception e) {
							err(pack, Messages.SDKPlugin_21 + pack.getId() + ": " + e.getMessage(), null);
						}
					}

					out(Messages.SDKPlugin_8);
					// content holds the image and license file names only for this template. It is
					// set back to null so later generateFile calls on this cfg leave
					// @site.content@ unchanged.
					cfg.content = boardsContent.toString();
					generateFile(featureFolder, RSC_PLUGINS + FEATURE_BUILD_PROPERTIES, BUILD_PROPERTIES, cfg, null);
					cfg.content = null;

					out(Messages.SDKPlugin_6);
					generateFile(featureFolder, RSC_PLUGINS + FEATURE_XML, FEATURE_XML, cfg, null);

					out(Messages.SDKPlugin_5);
					generateFile(featureFolder, RSC_PLUGINS + FEATURE_POM_XML, POM_XML, cfg, new IGenerateCallback() {
						@Override
						public String generate(String content, SDKConfig cfg) {
							content = replaceEntry(content, "@pom.version@",
									(SDKPlugin.versionQualifier != null && !SDKPlugin.versionQualifier.isEmpty()) ? cfg.version : cfg.unqualified_version + "-SNAPSHOT");
							return content;
						}
					});

					// The pack is registered only after all of its plugin and feature files have
					// been written.
					addToUpdateSite(masterModules, cfg, updateSiteFeatures);
					categories.add(cfg.category);
				}
			}
			out("\n\n");
		}

			/*
			 * Generate updatesite
			 */
			for (Map.Entry<String, StringBuilder> entry : updateSitesMap.entrySet()) {
				String siteKey = entry.getKey();
				StringBuilder updateSiteFeatures = entry.getValue();
				if (updateSiteFeatures.toString().trim().isEmpty())
					continue;

				// Every category seen across all versions is defined in each site, not only the
				// categories used by that version's features.
				for (String category : categories) {
					updateSiteFeatures.append("\t<category-def name=\"" + category + "\" label=\"" + category + "\"/>\n");
				}

				String subRepolocation = repoLocation + "/" + siteKey;
				System.out.println(Messages.SDKPlugin_1 + " " + siteKey);
				File siteFolder = new File(subRepolocation, COM_NXP_MCUXPRESSO_SDK_BUILD_UPDATESITE);
				siteFolder.mkdirs();

				// The site config carries siteKey alone as its version. With a qualifier set the
				// pom version is e.g. "2.9.0"; without one it is "2.9.0-SNAPSHOT".
				SDKConfig updateCfg = new SDKConfig();
				updateCfg.content = updateSiteFeatures.toString();
				updateCfg.version = siteKey;
				updateCfg.unqualified_version = siteKey;
				generateFile(siteFolder, RSC_PLUGINS + CATEGORY_XML, CATEGORY_XML, updateCfg, null);
				out(Messages.SDKPlugin_2);
				generateFile(siteFolder, RSC_PLUGINS + UPDATE_POM_XML, POM_XML, updateCfg, new IGenerateCallback() {
					@Override
					public String generate(String content, SDKConfig cfg) {
						content = replaceEntry(content, "@pom.version@",
								(SDKPlugin.versionQualifier != null && !SDKPlugin.versionQualifier.isEmpty()) ? cfg.version : cfg.unqualified_version + "-SNAPSHOT");
						return content;
					}
				});
				String siteModule = "\t\t<module>../" + siteKey + "/" + COM_NXP_MCUXPRESSO_SDK_BUILD_UPDATESITE + "</module>\n";
				// The contains check stops the same site module from being added to the master pom
				// twice.
				if (!masterModules.toString().contains(siteModule))
					masterModules.append(siteModule);
				// Each version that produced a site becomes one child entry of the composite
				// repository.
				compositeUpdateSite
						.append("\t\t\t<add.composite.repository.internal current.child=\"" + siteKey + "\" />");
			}

			/*
			 * Generate update composite pom
			 */
			System.out.println(Messages.SDKPlugin_22);
			File siteFolder = new File(repoLocation, COM_NXP_MCUXPRESSO_SDK_BUILD_UPDATESITE);
			siteFolder.mkdirs();
			SDKConfig updateCfg = new SDKConfig();
			// The composite category.xml is filled from an empty config. Because replaceEntry
			// leaves a placeholder unchanged when its value is null, placeholders tied to null
			// config fields stay as written in the template.
			generateFile(siteFolder, RSC_PLUGINS + CATEGORY_XML, CATEGORY_XML, updateCfg, null);
			updateCfg = new SDKConfig();
			updateCfg.content = compositeUpdateSite.toString();
			generateFile(siteFolder, RSC_PLUGINS + PACKAGING_P2COMPOSITE_ANT, PACKAGING_P2COMPOSITE_ANT, updateCfg, null);
			updateCfg = new SDKConfig();
			// The composite pom is versioned by the IDE version, not by any SDK version.
			updateCfg.version = updateCfg.unqualified_version = ideVersion;
			out(Messages.SDKPlugin_2);
			generateFile(siteFolder, RSC_PLUGINS + COMPOSITE_UPDATE_POM_XML, POM_XML, updateCfg, new IGenerateCallback() {
				@Override
				public String generate(String content, SDKConfig cfg) {
					content = replaceEntry(content, "@pom.version@",
							(SDKPlugin.versionQualifier != null && !SDKPlugin.versionQualifier.isEmpty()) ? cfg.version : cfg.unqualified_version + "-SNAPSHOT");
					return content;
				}
			});

			/*
			 * Generate master pom
			 */
			out(Messages.SDKPlugin_3);
			File masterFolder = new File(repoLocation, COM_NXP_MCUXPRESSO_SDK_BUILD_MASTER);
			masterFolder.mkdirs();
			updateCfg = new SDKConfig();
			updateCfg.content = masterModules.toString();
			out(Messages.SDKPlugin_4);
			// The master pom gets the collected module list through @site.content@, and the
			// callback then fills in the four signing values.
			generateFile(masterFolder, RSC_PLUGINS + MASTER_POM_XML, POM_XML, updateCfg, new IGenerateCallback() {
				@Override
				public String generate(String content, SDKConfig cfg) {
					content = replaceEntry(content, "@sign.keystore@", sign_keystore);
					content = replaceEntry(content, "@sign.keystore.password@", sign_keystore_password);
					content = replaceEntry(content, "@sign.alias@", sign_alias);
					content = replaceEntry(content, "@sign.password@", sign_password);
					return content;
				}
			});
		// The exit value comes from the errors and warnings counted during the run.
		return outTotalErrorsAndWarnings();
	}

	private void createLicense(ISDKManifest pack, SDKConfig cfg, StringBuilder boardsContent, InputStream stream, String fileName, String pathString) throws IOException, FileNotFoundException {
		Path path = Paths.get(pathString);
		BufferedReader in = new BufferedReader(
				new InputStreamReader(stream, StandardCharsets.UTF_8));
		StringBuilder builder = new StringBuilder();
		int c;
		while ((c = in.read()) != -1) {
			if (c >= 32 && c < 127 || c == '\r' || c == '\n' || c == '\t')
				builder.append((char)c);
		}
		String licence = builder.toString();
		// The SCR resource must be readable from the pack; an IOException here passes to the
		// caller.
		String scr = getSCR(pack, scrFileName);
		
		licence = licence + LF + scr;
		
	    InputStream targetStream = new ByteArrayInputStream(licence.getBytes(StandardCharsets.UTF_8));
		Files.copy(targetStream, path, StandardCopyOption.REPLACE_EXISTING);
		cfg.license_file = path.getFileName().toString();

		fillLicense(cfg, builder.toString(), scr);

		// The license file name is added to boardsContent on its own line, after the image names.
		boardsContent.append(fileName + "\n");
	}

	/**
	 * Wraps the pack resource named scrFileName in SCR_HEADER and SCR_FOOTER. Each byte read is
	 * appended as one char.
	 */
	private String getSCR(ISDKManifest pack, String scrFileName) throws IOException {
		StringBuffer buffer = new StringBuffer();
		try (InputStream is = pack.getResourceStream(scrFileName, false)) {
			buffer.append(SCR_HEADER);
			while (is.available() > 0)
				buffer.append((char)is.read());
			buffer.append(SCR_FOOTER);
		}
		return buffer.toString();
	}
	
	private void fillLicense(SDKConfig cfg, String licence, String scr) throws IOException {
		Document doc = Jsoup.parse(licence, "UTF-8");
		doc.outputSettings(new Document.OutputSettings().prettyPrint(false));
		// The first pass collapses runs of &nbsp; and turns source line breaks into spaces. The
		// only line breaks left in the plain text are then the ones added before or after br, p,
		// ol and ul.
		String html = doc.html().replaceAll("(&nbsp;){2,}", "&nbsp;");
		html = html.replace(LF, " ");
		html = html.replace(CR, " ");
		doc = Jsoup.parse(html, "UTF-8");
		doc.outputSettings(new Document.OutputSettings().prettyPrint(false));
		// Example: "<p>A</p><p>B</p>" gets an LF before each p, so after tag removal and trim it
		// reads "A\nB".
		doc.select("br").after(LF);
		doc.select("p").before(LF);
		doc.select("ol").before(LF);
		doc.select("ul").before(LF);
		html = doc.html();
		// Safelist.none() removes every tag and keeps the text, including the LF text nodes
		// inserted above. The last step turns &nbsp; into a space and collapses runs of spaces,
		// e.g. "a   b" becomes "a b".
		String plainLicence = Jsoup.clean(html, "", Safelist.none(), new Document.OutputSettings().prettyPrint(false)).trim();
		plainLicence = plainLicence.replaceAll("&nbsp;", " ").replaceAll("[ ]{2,}", " ");
		// The SCR loses its tags without the break and &nbsp; steps applied to the license, and it
		// is appended after one blank line.
		String plainSCR = Jsoup.clean(scr, "", Safelist.none(), new Document.OutputSettings().prettyPrint(false)).trim();
		plainLicence = plainLicence + LF + LF + plainSCR;
		cfg.license_file_content = plainLicence;
	}

	/**
	 * Adds one feature entry with its category to the version's site content, and two master pom
	 * modules, plugin first and then feature, with paths relative to the master folder. The
	 * feature url and version always use the literal ".qualifier" suffix, e.g.
	 * features/ID_2.9.0.qualifier.jar at version 2.9.0.qualifier, whatever qualifier is
	 * configured.
	 */
	private void addToUpdateSite(StringBuilder masterModules, SDKConfig cfg,
			StringBuilder updateSiteFeatures) {
		updateSiteFeatures
				.append("\t<feature url=\"features/" + cfg.feature_id + "_" + cfg.unqualified_version + ".qualifier.jar\" id=\"" + cfg.feature_id
						+ ".feature\" version=\"" + cfg.unqualified_version + ".qualifier\">\n");
		updateSiteFeatures.append("\t\t<category name=\"" + cfg.category + "\"/>\n");
		updateSiteFeatures.append("\t</feature>\n");
		masterModules.append("\t\t<module>../" + cfg.unqualified_version + "/" + cfg.plugin_folder_id + "</module>\n");
		masterModules.append("\t\t<module>../" + cfg.unqualified_version + "/" + cfg.feature_folder_id + "</module>\n");
	}

	/**
	 * Version suffix: "." plus the configured qualifier, or ".qualifier" when none is set. For
	 * example, "rc1" gives ".rc1".
	 */
	private static String getQualifier() {
		return (versionQualifier != null && !versionQualifier.isEmpty()) ? "." + versionQualifier : ".qualifier";
	}

	/**
	 * Uses the first EULA file whose resource stream opens, and returns true once createLicense
	 * has written it. Returns false when the pack has no EULA component, when no file opens, or
	 * after logging an IOException; the caller then falls back to the general license.
	 */
	private boolean getLicense(ISDKManifest pack, SDKConfig cfg, File featureFolder, StringBuilder boardsContent) {
		try {
			List<ComponentType> eula = pack.getComponents(ComponentTypeEnum.EULA, new ComplexDependenciesParams());
			if (eula == null || eula.isEmpty())
				return false;
			for (ComponentType component : eula) {
				for (ComponentSourceType source : component.getSource()) {
					for (FileType file : source.getFiles()) {
						// try-with-resources closes the stream even when the method returns from
						// inside it.
						try (InputStream stream = pack.getResourceStream(file.getMask(), false)) {
							if (stream != null) {
								String fileName = file.getMask();
								String pathString = featureFolder + File.separator + fileName;
								createLicense(pack, cfg, boardsContent, stream, fileName, pathString);
								return true;
							}
						}
					}
				}
			}
			return false;
		} catch (IOException e) {
			Reporter.log(e);
			return false;
		}
	}

	/**
	 * The category is the first path element of the manifest relative to downloadLocation. For
	 * example, downloadLocation /dl and manifest /dl/boards/x.zip give "boards".
	 */
	private String buildCategoryName(ISDKManifest pack) {
		Path topLevelPath = Paths.get(downloadLocation);
		Path manifestPath = Paths.get(pack.getManifestName());
		Path relativPath = topLevelPath.relativize(manifestPath);
		Path base = relativPath.getName(0);
		return base.toString();
	}

	/***
	 * Initialization of internal variables
	 *
	 * @throws Exception
	 */
	private static void initialize(String[] args) throws Exception {
		// args[0] must be the path of the properties file, and it is loaded before any property is
		// read.
		Properties props = new Properties();
		try (FileInputStream is = new FileInputStream(args[0])) {
			props.load(is);
		}

		// initialize(Properties) is called before this class reads its own properties below.
		initialize(props);
		repoLocation = getProperty(props, PROP_REPO_LOCATION);
		updateSiteLocation = getProperty(props, PROP_UPDATE_SITE_LOC);
		generalLicense = getProperty(props, PROP_GENERAL_LICENSE);
		versionQualifier = getProperty(props, PROP_VERSION_QUALIFIER);
		// The qualifier is checked by building an OSGi version with it. "rc-1" gives 1.0.0.rc-1,
		// which is valid, while "rc.1" adds a fourth dot and throws. With no qualifier,
		// 1.0.0.qualifier is used and is valid.
		try {
			new Version("1.0.0" + getQualifier());
		} catch (Exception e1) {
			throw new Exception("Invalid version qualifier: '" + versionQualifier
					+ "' please use as qualifier (alpha|digit|'_'|'-')+");
		}
		ideVersion = getProperty(props, PROP_IDE_VERSION);
		// With no configured IDE version, the bundle's version is used without its qualifier, e.g.
		// 11.2.0.x gives "11.2.0".
		if (ideVersion == null || ideVersion.isEmpty()) {
			Version vers = Activator.getDefault().getBundle().getVersion();
			ideVersion = String.format("%d.%d.%d", vers.getMajor(), vers.getMinor(), vers.getMicro());
		}
		sign_keystore_password = getProperty(props, PROP_SIGN_KEYSTORE_PASSWORD);
		sign_keystore = getProperty(props, PROP_SIGN_KEYSTORE);
		sign_alias = getProperty(props, PROP_SIGN_ALIAS);
		sign_password = getProperty(props, PROP_SIGN_PASSWORD);
		sdkKeywords = getProperty(props, PROP_SDK_KEYWORDS);
		// The keywords file is required and must exist before any pack is processed.
		if (sdkKeywords == null || sdkKeywords.isEmpty() || !new File(sdkKeywords).exists())
			throw new Exception("Unable to find keywords file or keywords file name not valid: " + sdkKeywords);
		
		out("");
		out("Loading keywords...");
		
		File keywordsFile = new File(sdkKeywords);
		// Each line goes through parseLine, and lines it rejects (null) are dropped. The keywords
		// list therefore holds only four-column entries with at least one keyword.
		Scanner scanner = new Scanner(keywordsFile);
		while (scanner.hasNext()) {
			SDKKeywordsEntry line = parseLine(scanner.nextLine());
			if (line != null)
				keywords.add(line);
		}
		scanner.close();
		
		scrFileName = getProperty(props, PROP_SCR_FILE_NAME);
		// The SCR name must be non-empty. The four signing values only need to be present, and
		// empty values pass.
		if (scrFileName == null || scrFileName.isEmpty())
			throw new Exception("Software Content Register file name must be specified");
		if (sign_alias == null || sign_keystore == null || sign_keystore_password == null || sign_password == null)
			throw new Exception(Messages.SDKPlugin_23);

		allSDK = true;
		skipDefault = true;

		PreferenceInitializer.initForTest(downloadLocation, false); // preload
																	// preferences
		out("");
		outProperties(props);
	}


	/**
	 * Add a given key/value to a given properties It is done only if
	 * value is not null in order to avoid empty entry in a
	 * properties.
	 */
	private static int addP2Inf(Properties props, int count, int idx, String key, String value) {
		// count is the next free slot and idx the item index. For example, count 3, idx 0 and key
		// "device" write properties.3.name=device_0 and properties.3.value=<value>, then return 4.
		// A null value uses no slot, so slot numbers stay contiguous.
		if (null != value) {
			

			props.put("properties." + count + ".name", key + "_" + idx);
			props.put("properties." + count + ".value", value);
			count++;
		}
		return count;
	}

	/**
	 * Generate p2 inf file which contains available boards and
	 * devices.
	 */
	private static void generateP2InfFile(ISDKManifest pack, File metaFolder) throws Exception {
		// keys() is overridden to return the key set sorted by a TreeSet.
		Properties p2inf = new Properties() {
			private static final long serialVersionUID = -4512307526169939637L;

			@SuppressWarnings({
			"unchecked", "rawtypes"
			})
			@Override
			public synchronized Enumeration<Object> keys() {
				return Collections.enumeration(new TreeSet<Object>(super.keySet()));
			}
		};
		// The install and uninstall handlers are registered as the configure and unconfigure
		// instructions.
		p2inf.put(INSTRUCTIONS_CONFIGURE, INSTALL_HANDLER);
		p2inf.put(INSTRUCTIONS_UNCONFIGURE, UNINSTALL_HANDLER);

		// count runs on across devices and boards so every property gets its own slot. idx
		// restarts at 0 for boards, so board_0 belongs to the first board.
		int count = 0;
		int idx = 0;
		for (IGenericSdkDevice device : pack.getDevices()) {
			count = addP2Inf(p2inf, count, idx, "device", device.getId());
			count = addP2Inf(p2inf, count, idx, "device_full_name",
					(device.getFullName() != null ? device.getFullName() : device.getName()));
			count = addP2Inf(p2inf, count, idx, "device_family", SDKManifestProvider.getFamilyPrefix(device));
			// Package ids are joined with a trailing space each, and core names with a trailing
			// ";" each. These strings are never null, so the entries are always written, even when
			// empty.
			String pkgs = "";
			for (IGenericSdkPackage pkg : device.getPackages())
				pkgs += pkg.getId() + " ";
			count = addP2Inf(p2inf, count, idx, "device_packages", pkgs);
			count = addP2Inf(p2inf, count, idx, "device_description", device.getDescription());
			count = addP2Inf(p2inf, count, idx, "device_url", device.getLink());
			String cores = "";
			for (IGenericSdkCore core : device.getCores()) {
				cores += core.getCortex().getName() + KEYWORDS_SEPARATOR;
			}
			count = addP2Inf(p2inf, count, idx, "device_cores", cores);
			// String.valueOf never returns null here, so flash and RAM are always written.
			count = addP2Inf(p2inf, count, idx, "device_flash", String.valueOf(device.getTotalFlashMemory()));
			count = addP2Inf(p2inf, count, idx, "device_ram", String.valueOf(device.getTotalRamMemory()));
			// Device keywords are written only when some board shares a package with the device.
			IGenericSdkBoard board = findBoardForDevice(pack, device);
			if (board != null) {
				String keywords = addCSVKeywords(pack, board);
				count = addP2Inf(p2inf, count, idx, "device_keywords", keywords);
			}
			idx++;
		}

		idx = 0;
		for (IGenericSdkBoard board : pack.getBoards()) {
			// Each board's package must map to a device of the pack, because that device supplies
			// the flash, RAM and cores written for the board.
			IGenericSdkDevice device = pack.getDeviceByPackageId(board.getPackage().getId());
			count = addP2Inf(p2inf, count, idx, "board", board.getId());
			count = addP2Inf(p2inf, count, idx, "board_package", board.getPackage().getId());
			count = addP2Inf(p2inf, count, idx, "board_description", board.getDescription());
			count = addP2Inf(p2inf, count, idx, "board_url", board.getLink());
			// This entry is written only for boards with external flash, and its value repeats the
			// key name.
			if (board.hasExternalFlash())
				count = addP2Inf(p2inf, count, idx, "board_ext_flash", "board_ext_flash");
			count = addP2Inf(p2inf, count, idx, "board_flash", String.valueOf(device.getTotalFlashMemory()));
			count = addP2Inf(p2inf, count, idx, "board_ram", String.valueOf(device.getTotalRamMemory()));
			String cores = "";
			for (IGenericSdkCore core : device.getCores()) {
				cores += core.getCortex().getName() + KEYWORDS_SEPARATOR;
			}
			count = addP2Inf(p2inf, count, idx, "board_cores", cores);
			String keywords = addCSVKeywords(pack, board);
			count = addP2Inf(p2inf, count, idx, "board_keywords", keywords);
			idx++;
		}

		try (FileOutputStream os = new FileOutputStream(new File(metaFolder, P2_INF))) {
			p2inf.store(os, null);
		}
	}

	/**
	 * Return first board matching a given device.
	 */
	private static IGenericSdkBoard findBoardForDevice(ISDKManifest pack, IGenericSdkDevice device) {
		// Boards are checked in pack order, so the first board that shares any package id with the
		// device is returned.
		for (IGenericSdkBoard board : pack.getBoards())
			for (IGenericSdkPackage pkg : device.getPackages()) {
				if (pkg.getId().equals(board.getPackage().getId()))
					return board;
			}
		return null;
	}

	/**
	 * Collect the CSV keywords of all entries matching the given board,
	 * separated by semicolons.
	 */
	private static String addCSVKeywords(ISDKManifest pack, IGenericSdkBoard board) throws Exception {
		// A HashSet removes duplicate keywords across matching entries, so their order is
		// unspecified. Each keyword gets a trailing ";", e.g. {usb, device} gives "usb;device;" or
		// "device;usb;". A null board gives "".
		Set<String> keywordsList = new HashSet<>();
		if (board == null)
			return "";
		for (SDKKeywordsEntry entry : keywords) {
			// An entry matches on board id or board name. It adds its keywords only if its example
			// exists in the board's examples; otherwise an error is reported and the entry is
			// skipped.
			if (board.getId().equals(entry.getHardware()) || board.getName().equals(entry.getHardware())) {
				if (!checkExampleInBoard(entry.getExample(), ((BoardType)board.getObject()).getExamples())) {
					String message = NLS.bind("Keywords: Unable to find example ''{0}'' in board ''{1}'' for SDK ''{2}''", 
						new Object[] { entry.getExample(), board.getId(), pack.getManifestName()});
					err(null, message, null);
				} else {
					keywordsList.addAll(entry.getKeywords());
				}
			}
		}
		StringBuffer buffer = new StringBuffer();
		for (String keyword : keywordsList) {
			buffer.append(keyword + KEYWORDS_SEPARATOR);
		}
		return buffer.toString().trim();
	}

	/**
	 * True when any example's name or id equals example. Null examples give false.
	 */
	private static boolean checkExampleInBoard(String example, ExamplesType examples) {
		if (examples != null)
			for (ExampleType ex : examples.getExample()) {
				if (ex.getName().equals(example) || ex.getId().equals(example))
					return true;
			}
		return false;
	}


	/**
	 * The line is split on every comma, so a description that contains a comma yields more than
	 * four columns and the line is dropped. For the documented example line, the fourth column
	 * "usb;device;" becomes [usb, device], since split drops the trailing empty piece.
	 */
	private static SDKKeywordsEntry parseLine(String line) throws Exception {
		if (line == null || line.isEmpty())
			return null;
		String[] columns = line.split(SDKKeywordsEntry.CVS_DELIMITER);
		if (columns.length == SDKKeywordsEntry.DEFAULT_COLUMNS_NUMBER) {
			List<String> entries = parseKeywords(columns[SDKKeywordsEntry.COLUMN_EXAMPLE], columns[SDKKeywordsEntry.COLUMN_HARDWARE], columns[SDKKeywordsEntry.COLUMN_KEYWORD]);
			if (entries == null || entries.isEmpty())
				return null;
			return new SDKKeywordsEntry(columns[SDKKeywordsEntry.COLUMN_HARDWARE], columns[SDKKeywordsEntry.COLUMN_EXAMPLE], entries);
		}
		return null;
	}


	/**
	 * Splits the keyword column on ";" and trims each piece. If any lowercased piece is contained
	 * in "none", e.g. "None", a message is printed and null is returned, so the whole line is
	 * rejected.
	 */
	private static List<String> parseKeywords(String example, String board, String string) {
		List<String> list = new ArrayList<>();
		String[] keywords = string.split(SDKKeywordsEntry.KEYWORDS_REGEX);
		for (String entry : keywords) {
			if ("none".contains(entry.toLowerCase())) {
				String message = NLS.bind("Ignoring example ''{0}'' for board ''{1}'' since keywords is set to ''none''.", example, board);
				out(message);
				return null;
			}
			list.add(entry.trim());
		}
		return list;
	}

	/**
	 * regex is used as a regular expression, while the replacement is quoted, so "$" and "\" in a
	 * value such as a signing password are kept as they are. A null replacement leaves the
	 * placeholder in the content.
	 */
	private static String replaceEntry(String content, String regex, String replacement) {
		if (replacement == null)
			return content;
		return content.replaceAll(regex, Matcher.quoteReplacement(replacement));
	}

	/**
	 * Generate single file based on a template
	 *
	 * @param destFolder folder of the generated file
	 * @param source template resource path
	 * @param destName generated file name
	 * @throws IOException
	 */
	private static void generateFile(File destFolder, String source, String destName, SDKConfig cfg, IGenerateCallback callback)
			throws IOException, URISyntaxException {
		// The template is read from this bundle's resources. It is first resolved to a file URL so
		// it can be read through a file path.
		URL rsc = Activator.getDefault().getBundle().getResource(source);
		rsc = FileLocator.toFileURL(rsc);
		Path file = Paths.get(new File(rsc.getPath()).getAbsolutePath());
		Charset charset = StandardCharsets.UTF_8;
		String content = new String(Files.readAllBytes(file), charset);
		// Common placeholders are filled first, from cfg and the static fields, and @feature.id@
		// gets ".feature" appended. The callback runs last and sees whatever placeholders are
		// still left.
		content = replaceEntry(content, "@sdk@", cfg.sdkName);
		content = replaceEntry(content, "@id@", cfg.plugin_id);
		content = replaceEntry(content, "@name@", cfg.name);
		content = replaceEntry(content, "@license.file@", cfg.license_file);
		content = replaceEntry(content, "@license.file.content@", cfg.license_file_content);
		content = replaceEntry(content, "@plugin.id@", cfg.plugin_id);
		content = replaceEntry(content, "@feature.id@", cfg.feature_id + ".feature");
		content = replaceEntry(content, "@version@", cfg.version);
		content = replaceEntry(content, "@unqualified.version@", cfg.unqualified_version);
		content = replaceEntry(content, "@ide.version@", ideVersion);
		content = replaceEntry(content, "@site.content@", cfg.content);
		content = replaceEntry(content, "@category@", cfg.category);
		content = replaceEntry(content, "@repo.baseline@", (updateSiteLocation != null ? updateSiteLocation : ""));
		if (callback != null) {
			content = callback.generate(content, cfg);
		}

		// Files.write with no options creates the file or truncates an existing one, so a
		// regenerated file fully replaces the old one.
		Path destPath = Paths.get(destFolder + File.separator + destName);
		Files.write(destPath, content.getBytes(charset));
	}

	@Override
	public String getId() {
		return RUNNER_ID;
	}

	@Override
	public String help() {
		return super.helpInternal("doc/sdk.plugins.properties");
	}

	@Override
	public String brief() {
		// The runner id and its localized summary, separated by a tab.
		return getId() + "\t" + Messages.SDKPlugin_0;
	}
}
