/*
 * merge parses the main manifest into a DOM, strips its include list and merges each included file
 * depth-first through mergeSubManifest. For each file, mergeSubManifest parses it, strips its own
 * includes, rebases its paths and appends the children of its sections before it recurses. A
 * visited set keyed by normalized absolute path stops cycles and repeats. Afterwards, external
 * definitions that merged ids now satisfy are dropped, the include list is rebuilt from
 * subManifests, and the document is written out indented. subManifests is instance state, so two
 * merges running at once on one instance would mix their lists.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;

/**
 * Merges a manifest with the sub-manifests its <code>manifest_includes</code> section names
 * (recursively). The children of each top-level section of a sub-manifest (boards, devices,
 * components, ...) are appended to the same section of the main manifest; the file paths of a
 * sub-manifest, relative to its own folder, are made relative to the main manifest's folder. The
 * merged manifest lists every sub-manifest it was made of, by absolute path, in its
 * <code>manifest_includes</code> section.
 */
public class ManifestMerger {

	private static final String MANIFEST_INCLUDES = "manifest_includes"; //$NON-NLS-1$
	private static final String MANIFEST_INCLUDE = "manifest_include"; //$NON-NLS-1$
	private static final String EXTERNAL_DEFINITIONS = "externalDefinitions"; //$NON-NLS-1$
	private static final String PATH = "path"; //$NON-NLS-1$
	private static final String ID = "id"; //$NON-NLS-1$
	private static final String EXT_ID = "extID"; //$NON-NLS-1$

	/** Top-level sections, in the order the schema gives them. */
	private static final String[] SECTIONS = { EXTERNAL_DEFINITIONS, "ksdk", MANIFEST_INCLUDES, "compilers", //$NON-NLS-1$ //$NON-NLS-2$
			"core_slave_roles_definitions", "toolchainSettings", "toolchains", "boards", "devices", "components" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	/**
	 * mergeSubManifest adds each sub-manifest before its own nested includes, so the rebuilt
	 * include list follows a depth-first, pre-order walk.
	 */
	private final List<String> subManifests = new ArrayList<>();

	/**
	 * Merges the manifest with its sub-manifests.
	 *
	 * @param manifest path of the main manifest
	 * @param repo folder of the SDK repository holding the manifest
	 * @param out path of the merged manifest, or null for the git cache folder of the repository
	 * @return the merged manifest file, or null when the merge failed
	 */
	public File merge(String manifest, String repo, String out) throws ParserConfigurationException {
		// Cleared first so the list reports only this merge; getSubManifests returns this same
		// list, so a reference a caller kept from before sees the clear too.
		subManifests.clear();
		try {
			DocumentBuilder builder = newBuilder();
			Document doc = builder.parse(new File(manifest));
			Element root = doc.getDocumentElement();
			// Absolute, because every sub-manifest path is relativized against this folder and
			// Path.relativize rejects mixing relative and absolute paths.
			Path baseFolder = Paths.get(manifest).toAbsolutePath().getParent();
			Set<String> visited = new LinkedHashSet<>();
			// The main manifest counts as visited, so a sub-manifest that includes it back is
			// skipped instead of being merged into itself.
			visited.add(Paths.get(manifest).toAbsolutePath().normalize().toString());
			// The old include section is removed before the loop, and the new one is built below
			// from what was actually merged.
			for (String include : removeIncludes(root, baseFolder)) {
				mergeSubManifest(builder, doc, include, baseFolder, visited);
			}
			// Runs only after every merge, so definitions are checked against every id brought in,
			// from any depth.
			removeResolvedDefinitions(root);
			// When nothing was merged, no include section is added back, and the result has none
			// because the old one was removed.
			if (!subManifests.isEmpty()) {
				Element includes = getOrCreateSection(root, MANIFEST_INCLUDES);
				for (String subManifest : subManifests) {
					Element include = doc.createElementNS(null, MANIFEST_INCLUDE);
					include.setAttribute(PATH, subManifest);
					includes.appendChild(include);
				}
			}
			// With no out path, the file goes to the repository's git cache folder, under a name
			// derived from the manifest path.
			File result = out != null ? new File(out)
					: SDKGitRepoProvider.getGitCacheFolderPath(repo).resolve(SDKGitRepoProvider.getMergedManifestName(manifest)).toFile();
			// A bare file name still has a parent once made absolute; only a root path has none.
			if (result.getAbsoluteFile().getParentFile() != null) {
				Files.createDirectories(result.getAbsoluteFile().getParentFile().toPath());
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.transform(new DOMSource(doc), new StreamResult(result));
			return result;
		} catch (IOException | SAXException | TransformerException e) {
			Reporter.log(e);
			return null;
		}
	}

	/**
	 * Collects the sub-manifests a manifest includes.
	 *
	 * @param manifest path of the manifest
	 * @param result set receiving the absolute paths of the sub-manifests
	 * @param recursive also collect the sub-manifests of the sub-manifests
	 */
	public void identifySubManifests(String manifest, Set<String> result, boolean recursive) throws ParserConfigurationException {
		try {
			Element root = newBuilder().parse(new File(manifest)).getDocumentElement();
			Path baseFolder = Paths.get(manifest).toAbsolutePath().getParent();
			for (Element include : children(findSection(root, MANIFEST_INCLUDES), MANIFEST_INCLUDE)) {
				// Resolved against the folder of the manifest being read, so nested includes stay
				// relative to their own sub-manifest.
				String path = baseFolder.resolve(include.getAttribute(PATH)).normalize().toString();
				// add returning false means the path was collected already, which ends cycles.
				// Paths of missing files are still listed, but they are not opened.
				if (result.add(path) && recursive && new File(path).isFile()) {
					identifySubManifests(path, result, true);
				}
			}
		} catch (IOException | SAXException e) {
			// A failure is logged and the paths gathered so far stay in result; a failing nested
			// call logs on its own and its caller goes on with the next include.
			Reporter.log(e);
		}
	}

	/**
	 * @return absolute paths of the sub-manifests used by the last merge
	 */
	public List<String> getSubManifests() {
		return subManifests;
	}

	/**
	 * Joins a folder and a path relative to it; "." and ".." segments are resolved and the result
	 * uses forward slashes. An absolute path is returned as it is.
	 */
	public static String concatenatePath(String folder, String path) {
		// A null or empty folder or a null path also comes back unchanged.
		if (folder == null || folder.isEmpty() || path == null || Paths.get(path).isAbsolute()) {
			return path;
		}
		// For example, concatenatePath("sub/dir", "../src/a.c") resolves to sub/dir/../src/a.c,
		// which normalizes to "sub/src/a.c"; Windows backslashes become forward slashes.
		return Paths.get(folder).resolve(path).normalize().toString().replace('\\', '/');
	}

	private void mergeSubManifest(DocumentBuilder builder, Document doc, String include, Path baseFolder, Set<String> visited)
			throws SAXException, IOException {
		// Skipped when already merged, or when it is the main manifest, so each file contributes
		// once and include cycles end.
		if (!visited.add(include)) {
			return;
		}
		subManifests.add(include);
		// Each file is parsed into its own document, and its nodes are copied into doc with
		// importNode below, because nodes cannot move between documents directly.
		Element subRoot = builder.parse(new File(include)).getDocumentElement();
		Path subFolder = Paths.get(include).getParent();
		// The includes are taken out first, so the sub-manifest's include section is not copied
		// into the main one; they are merged after this file's own content.
		List<String> nested = removeIncludes(subRoot, subFolder);
		// This is the prefix from the main folder to this file's folder. With the main manifest in
		// /sdk and this one in /sdk/boards/x, it is "boards/x", and "board.c" becomes
		// "boards/x/board.c". The same folder gives an empty prefix and no rebasing.
		String prefix = baseFolder.relativize(subFolder).toString();
		rebasePaths(subRoot, prefix);
		for (Element section : children(subRoot, null)) {
			String name = section.getLocalName();
			// Only the main manifest's ksdk section is kept; a sub-manifest's ksdk section is
			// skipped.
			if (name.equals("ksdk")) { //$NON-NLS-1$
				continue;
			}
			// Sections the main manifest lacks are created at their place in the schema order.
			Element target = getOrCreateSection(doc.getDocumentElement(), name);
			for (Element child : children(section, null)) {
				// An external definition whose extID is already in the target is not added a
				// second time.
				if (name.equals(EXTERNAL_DEFINITIONS) && hasDefinition(target, child.getAttribute(EXT_ID))) {
					continue;
				}
				// A deep import copies the child with its whole subtree into doc, appended after
				// the existing children in file order.
				target.appendChild(doc.importNode(child, true));
			}
		}
		// The nested paths are already absolute; their content is still rebased against the main
		// manifest's folder.
		for (String sub : nested) {
			mergeSubManifest(builder, doc, sub, baseFolder, visited);
		}
	}

	/**
	 * Removes the manifest_includes section and returns the absolute paths it named.
	 */
	private static List<String> removeIncludes(Element root, Path folder) {
		List<String> result = new ArrayList<>();
		Element includes = findSection(root, MANIFEST_INCLUDES);
		for (Element include : children(includes, MANIFEST_INCLUDE)) {
			// Relative include paths resolve against the folder of the manifest that names them.
			// normalize removes "." and ".." segments, so the same file written two ways matches
			// in the visited set.
			result.add(folder.resolve(include.getAttribute(PATH)).normalize().toString());
		}
		// A manifest without includes gives an empty list and is left unchanged.
		if (includes != null) {
			root.removeChild(includes);
		}
		return result;
	}

	private static void rebasePaths(Element element, String prefix) {
		// An empty prefix means the file sits in the main folder, so its paths already fit.
		if (prefix.isEmpty()) {
			return;
		}
		String path = element.getAttribute(PATH);
		// getAttribute gives "" for a missing attribute, so elements without a path are left
		// alone, as are paths starting with $.
		if (!path.isEmpty() && !path.startsWith("$")) { //$NON-NLS-1$
			element.setAttribute(PATH, concatenatePath(prefix, path));
		}
		// Recurses into every element, so path attributes at any depth are rebased.
		for (Element child : children(element, null)) {
			rebasePaths(child, prefix);
		}
	}

	/**
	 * Drops the external definitions whose element the merge brought into the manifest.
	 */
	private static void removeResolvedDefinitions(Element root) {
		Element definitions = findSection(root, EXTERNAL_DEFINITIONS);
		if (definitions == null) {
			return;
		}
		Set<String> ids = new HashSet<>();
		// Ids are gathered from the whole merged document, whatever section they sit in.
		collectIds(root, ids);
		// children returns a fresh list rather than the live NodeList, so removing nodes during
		// the loop skips none.
		for (Element definition : children(definitions, null)) {
			if (ids.contains(definition.getAttribute(EXT_ID))) {
				definitions.removeChild(definition);
			}
		}
		// An emptied section is removed too, so no empty externalDefinitions element is written.
		if (children(definitions, null).isEmpty()) {
			root.removeChild(definitions);
		}
	}

	private static void collectIds(Element element, Set<String> ids) {
		if (element.hasAttribute(ID)) {
			ids.add(element.getAttribute(ID));
		}
		for (Element child : children(element, null)) {
			collectIds(child, ids);
		}
	}

	private static boolean hasDefinition(Element definitions, String extId) {
		for (Element definition : children(definitions, null)) {
			if (definition.getAttribute(EXT_ID).equals(extId)) {
				return true;
			}
		}
		return false;
	}

	private static Element getOrCreateSection(Element root, String name) {
		Element section = findSection(root, name);
		if (section == null) {
			section = root.getOwnerDocument().createElementNS(null, name);
			// Unknown names get SECTIONS.length and so go after every known section.
			int index = indexOf(name);
			Node before = null;
			// The new section goes before the first child ranked later in SECTIONS. For example,
			// creating "boards" (index 7) in a root that holds ksdk and components puts it before
			// components (index 9).
			for (Element child : children(root, null)) {
				if (indexOf(child.getLocalName()) > index) {
					before = child;
					break;
				}
			}
			// When no later child exists, before stays null and insertBefore appends at the end.
			root.insertBefore(section, before);
		}
		return section;
	}

	private static int indexOf(String section) {
		for (int i = 0; i < SECTIONS.length; i++) {
			if (SECTIONS[i].equals(section)) {
				return i;
			}
		}
		return SECTIONS.length;
	}

	private static Element findSection(Element root, String name) {
		List<Element> sections = children(root, name);
		// Returns the first matching child only; any later section with the same name is ignored.
		return sections.isEmpty() ? null : sections.get(0);
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> result = new ArrayList<>();
		// A null parent, such as a missing section from findSection, gives an empty list.
		if (parent != null) {
			NodeList nodes = parent.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				// A null name selects every child element, and text and comment nodes are skipped.
				// The local name is set because the builder is namespace-aware and new elements
				// are made with createElementNS.
				if (node instanceof Element && (name == null || name.equals(node.getLocalName()))) {
					result.add((Element) node);
				}
			}
		}
		return result;
	}

	private static DocumentBuilder newBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness makes getLocalName return the element names that every lookup here
		// compares against.
		factory.setNamespaceAware(true);
		// External entities are turned off, so parsing a manifest does not fetch files or URLs
		// named in its DTD.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		return factory.newDocumentBuilder();
	}
}
