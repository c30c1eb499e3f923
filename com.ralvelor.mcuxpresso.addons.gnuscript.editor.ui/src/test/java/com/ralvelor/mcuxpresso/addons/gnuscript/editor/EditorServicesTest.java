/*
 * Parses fixed linker script, template and map texts with each language's standalone injector,
 * then checks the editor services on the parsed resources: semantic highlighting, hyperlinks,
 * hover text, outline trees and the marker type of a syntax error. Every test that uses parse
 * fails at once if the parser reports errors, so a later failure points at the service and not at
 * the input. The highlight helper flattens highlighted regions into "text=style" strings that the
 * tests search with contains. The marker test sets up an extension registry and starts the
 * activator before it builds the injector that resolves the marker type.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.xtext.ide.editor.syntaxcoloring.IHighlightedPositionAcceptor;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.ui.editor.hyperlinking.IHyperlinkAcceptor;
import org.eclipse.xtext.util.CancelIndicator;
import org.junit.jupiter.api.Test;

import com.google.inject.Injector;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScriptStandaloneSetup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Model;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.GNULinkerScriptHighlightingCalculator;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.GNULinkerScriptTextHover;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.hyperlink.GNULinkerEntryHyperlink;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.hyperlink.GNULinkerHyperlinkHelper;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.hyperlink.GNULinkerIncludeHyperlink;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFileStandaloneSetup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ui.LDTScriptHighlightingCalculator;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFileStandaloneSetup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.MapFileSemanticHighlightingCalculator;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.internal.EditorActivator;

/**
 * Editor services of the three languages on resources parsed with the standalone setups.
 */
public class EditorServicesTest {

	/**
	 * Holds one ENTRY, one INCLUDE, one MEMORY region and one output section that has an input
	 * section pattern and a symbol assignment. The hyperlink test finds its offsets with indexOf
	 * on this text, so "sizes.ld", "Reset_Handler" and "MEMORY" must keep their first occurrence
	 * where the test expects it.
	 */
	private static final String SCRIPT = "ENTRY(Reset_Handler)\nINCLUDE \"sizes.ld\"\n"
			+ "MEMORY\n{\n  RAM (rwx) : ORIGIN = 0x20000000, LENGTH = 16K\n}\n"
			+ "SECTIONS\n{\n  .text :\n  {\n    *(.text*)\n    _etext = .;\n  } > RAM\n}\n";

	/**
	 * Covers an archive member block, a LOAD directive, a symbol assignment, a .text output
	 * section with an input section and a symbol, and a .debug_info section. The outline test
	 * needs its SECTIONS, SYMBOLS and LOAD DIRECTIVES groups, and the highlighting test needs both
	 * the plain and the debug section title styles.
	 */
	private static final String MAP = "Archive member included to satisfy reference by file (symbol)\n\n"
			+ "libc.a(exit.o)\n                              main.o (exit)\n\n"
			+ "Linker script and memory map\n\n"
			+ "LOAD main.o\n"
			+ "                0x20004000                _estack = 0x20004000\n\n"
			+ ".text           0x00000000      0x10\n"
			+ " .text          0x00000000       0x10 main.o\n"
			+ "                0x00000000                main\n\n"
			+ ".debug_info     0x00000000       0x20\n"
			+ " .debug_info    0x00000000       0x20 main.o\n";

	/**
	 * The injector decides which language's resource set creates the resource.
	 */
	private static XtextResource parse(Injector injector, String name, String text) throws Exception {
		XtextResource resource = (XtextResource) injector.getInstance(XtextResourceSet.class)
				.createResource(URI.createURI("dummy:/" + name));
		resource.load(new ByteArrayInputStream(text.getBytes("UTF-8")), null);
		// The supplier builds the error list as the message only when the assertion fails.
		assertTrue(resource.getErrors().isEmpty(), () -> resource.getErrors().toString());
		return resource;
	}

	/** Highlighted text mapped to its style id, in document order. */
	private static List<String> highlight(XtextResource resource,
			org.eclipse.xtext.ide.editor.syntaxcoloring.ISemanticHighlightingCalculator calculator) {
		// The calculator's offsets are read against the root node text, which here is the loaded
		// text.
		String text = resource.getParseResult().getRootNode().getText();
		List<String> found = new ArrayList<>();
		// Each region becomes its trimmed text, "=", and its style ids joined by commas. For
		// example, a region over "RAM" with id memory_region gives "RAM=memory_region". Trimming
		// keeps whitespace at a region's edges out of the string.
		IHighlightedPositionAcceptor acceptor = (offset, length, ids) -> found
				.add(text.substring(offset, offset + length).trim() + "=" + String.join(",", ids));
		// NullImpl never cancels, so the calculator walks the whole resource.
		calculator.provideHighlightingFor(resource, acceptor, CancelIndicator.NullImpl);
		return found;
	}

	@Test
	public void linkerScriptServices() throws Exception {
		XtextResource resource = parse(new GNULinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration(),
				"mcu.ld", SCRIPT);

		List<String> styles = highlight(resource, new GNULinkerScriptHighlightingCalculator());
		assertTrue(styles.contains("RAM=memory_region"), styles::toString);
		assertTrue(styles.contains(".text=section"), styles::toString);
		assertTrue(styles.contains("_etext=symbol"), styles::toString);
		// The whole pattern "*(.text*)" must come out as a single input_section region.
		assertTrue(styles.contains("*(.text*)=input_section"), styles::toString);

		List<IHyperlink> links = new ArrayList<>();
		IHyperlinkAcceptor acceptor = links::add;
		GNULinkerHyperlinkHelper helper = new GNULinkerHyperlinkHelper();
		// The three requests come in document order: inside the include string, on the entry
		// symbol, and on the MEMORY keyword. Only two links are expected, so the keyword must
		// produce none.
		helper.createHyperlinksByOffset(resource, SCRIPT.indexOf("sizes.ld"), acceptor);
		helper.createHyperlinksByOffset(resource, SCRIPT.indexOf("Reset_Handler"), acceptor);
		helper.createHyperlinksByOffset(resource, SCRIPT.indexOf("MEMORY"), acceptor);
		assertEquals(2, links.size());
		assertInstanceOf(GNULinkerIncludeHyperlink.class, links.get(0));
		assertEquals("\"sizes.ld\"", links.get(0).getHyperlinkText());
		// The request offset points at the first letter of sizes.ld, one past the opening quote.
		// The link region still starts at the quote, so the link covers the whole string literal.
		assertEquals(SCRIPT.indexOf("\"sizes.ld\""), links.get(0).getHyperlinkRegion().getOffset());
		assertInstanceOf(GNULinkerEntryHyperlink.class, links.get(1));
		assertEquals("Reset_Handler", links.get(1).getHyperlinkText());

		// Script entries follow document order: 0 is ENTRY, 1 is INCLUDE and 2 is MEMORY. The
		// hover gives text for the include and null for the memory block, with no viewer or region
		// passed.
		Model model = (Model) resource.getContents().get(0);
		GNULinkerScriptTextHover hover = new GNULinkerScriptTextHover();
		assertEquals("CTRL+click to open the included file", hover.getHoverInfo(model.getScript().get(1), null, null));
		assertEquals(null, hover.getHoverInfo(model.getScript().get(2), null, null));
	}

	/** Outline node labels below a node, depth first, indented by level. */
	private static void labels(org.eclipse.xtext.ui.editor.outline.IOutlineNode node, String indent, List<String> out) {
		// Adds children depth first in pre-order, with one more space of indent per level. The
		// node passed in is never added itself.
		for (org.eclipse.xtext.ui.editor.outline.IOutlineNode child : node.getChildren()) {
			out.add(indent + child.getText());
			labels(child, indent + " ", out);
		}
	}

	@Test
	public void outlineTrees() throws Exception {
		// Puts a location counter assignment in front of _etext so the outline has to leave it
		// out.
		String script = SCRIPT.replace("_etext = .;", ". = ALIGN(4);\n    _etext = .;");
		Injector injector = new GNULinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration();
		XtextResource resource = parse(injector, "mcu.ld", script);
		// the highlighting lexer that the UI module binds
		org.eclipse.xtext.ui.editor.model.XtextDocument document = injector.createChildInjector(binder -> binder
				.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
				.annotatedWith(com.google.inject.name.Names.named(org.eclipse.xtext.ide.LexerIdeBindings.HIGHLIGHTING))
				.to(com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.parser.antlr.internal.InternalGNULinkerScriptLexer.class))
				.getInstance(org.eclipse.xtext.ui.editor.model.XtextDocument.class);
		// The provider builds from the document, so the document gets both the parsed resource and
		// the same text.
		document.setInput(resource);
		document.set(script);
		// The instance initializer fills the provider's labelProvider and locationInFileProvider
		// fields directly, without an injector. The linker script label provider wraps an adapter
		// factory label provider over an empty composed factory.
		com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.outline.GNULinkerScriptOutlineTreeProvider provider = new com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.outline.GNULinkerScriptOutlineTreeProvider() {
			{
				labelProvider = new com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.labeling.GNULinkerScriptLabelProvider(
						new org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider(new org.eclipse.emf.edit.provider.ComposedAdapterFactory()));
				locationInFileProvider = new org.eclipse.xtext.resource.DefaultLocationInFileProvider();
			}
		};
		List<String> tree = new ArrayList<>();
		// subList drops the first entry, the single top-level node. Everything below it is
		// indented at least one space. Neither the ALIGN assignment nor the input section pattern
		// appears.
		labels(provider.createRoot(document), "", tree);
		// location counter assignments and plain input sections are left out
		assertEquals(List.of(" Reset_Handler", " \"sizes.ld\"", " MEMORY", "  RAM", " SECTIONS", "  .text", "   _etext"),
				tree.subList(1, tree.size()));

		Injector mapInjector = new MapFileStandaloneSetup().createInjectorAndDoEMFRegistration();
		XtextResource map = parse(mapInjector, "a.map", MAP);
		org.eclipse.xtext.ui.editor.model.XtextDocument mapDocument = mapInjector.createChildInjector(binder -> binder
				.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
				.annotatedWith(com.google.inject.name.Names.named(org.eclipse.xtext.ide.LexerIdeBindings.HIGHLIGHTING))
				.to(com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.parser.antlr.internal.InternalMapFileLexer.class))
				.getInstance(org.eclipse.xtext.ui.editor.model.XtextDocument.class);
		mapDocument.setInput(map);
		mapDocument.set(MAP);
		com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.outline.MapFileOutlineTreeProvider mapProvider = new com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.ui.outline.MapFileOutlineTreeProvider() {
			{
				// The map provider gets a plain JFace label provider.
				labelProvider = new org.eclipse.jface.viewers.LabelProvider();
				locationInFileProvider = new org.eclipse.xtext.resource.DefaultLocationInFileProvider();
			}
		};
		// Builds the tree twice from the same document, so a second createRoot must still give the
		// three group nodes two levels down.
		for (int refresh = 0; refresh < 2; refresh++) {
			List<String> mapTree = new ArrayList<>();
			labels(mapProvider.createRoot(mapDocument), "", mapTree);
			assertTrue(mapTree.contains("  SECTIONS") && mapTree.contains("  SYMBOLS") && mapTree.contains("  LOAD DIRECTIVES"),
					mapTree::toString);
		}
	}

	/** The plugin.xml of the bundle that holds the class. */
	private static java.io.InputStream pluginXml(Class<?> type) throws Exception {
		// The code source is either a jar file or a class directory, and plugin.xml sits at the
		// root of both.
		java.net.URL base = type.getProtectionDomain().getCodeSource().getLocation();
		// A jar needs the jar: form with "!/" to name an entry inside it. A directory URL is
		// resolved against directly.
		return (base.getPath().endsWith(".jar") ? new java.net.URL("jar:" + base + "!/plugin.xml") : new java.net.URL(base, "plugin.xml"))
				.openStream();
	}

	@Test
	public void syntaxErrorMarkerHasTheLanguageType() throws Exception {
		// the extension registry holds the marker types of the resources plug-in and of this plug-in
		String bsn = "com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui";
		// The same token serves as master and user token, and addContribution must be given it
		// again.
		Object token = new Object();
		org.eclipse.core.runtime.IExtensionRegistry registry = org.eclipse.core.runtime.RegistryFactory.createRegistry(null, token, token);
		// Registers the resources plug-in's plugin.xml, where the base marker types are declared,
		// and then this bundle's.
		registry.addContribution(pluginXml(org.eclipse.core.resources.ResourcesPlugin.class),
				org.eclipse.core.runtime.ContributorFactorySimple.createContributor("org.eclipse.core.resources"), false, null, null, token);
		registry.addContribution(pluginXml(EditorActivator.class), org.eclipse.core.runtime.ContributorFactorySimple.createContributor(bsn),
				false, null, null, token);
		// Makes the new registry the default, which RegistryFactory then hands out.
		org.eclipse.core.runtime.RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// the activator as the framework starts it in its bundle
		org.osgi.framework.Bundle bundle = (org.osgi.framework.Bundle) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { org.osgi.framework.Bundle.class }, (p, m, a) -> m.getName().equals("getSymbolicName") ? bsn : null);
		EditorActivator activator = new EditorActivator();
		// The BundleContext proxy answers only getBundle, with the proxy bundle above.
		activator.start((org.osgi.framework.BundleContext) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { org.osgi.framework.BundleContext.class }, (p, m, a) -> m.getName().equals("getBundle") ? bundle : null));
		// the language's runtime services with the marker type binding of its UI module (the rest of
		// that module needs the running workbench)
		Injector injector = new GNULinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration().createChildInjector(binder -> {
			binder.bind(org.eclipse.ui.plugin.AbstractUIPlugin.class).toInstance(activator);
			binder.bind(org.eclipse.xtext.ui.validation.MarkerTypeProvider.class)
					.to(new com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.ui.GNULinkerScriptUiModule(activator).bindMarkerTypeProvider());
		});

		XtextResource resource = (XtextResource) injector.getInstance(XtextResourceSet.class).createResource(URI.createURI("dummy:/bad.ld"));
		// ORIGIN has no value on the third line, so parsing reports a syntax error there.
		resource.load(new ByteArrayInputStream("MEMORY\n{\n  RAM (rwx) : ORIGIN = , LENGTH = 16K\n}\n".getBytes("UTF-8")), null);
		List<org.eclipse.xtext.validation.Issue> issues = resource.getResourceServiceProvider().getResourceValidator()
				.validate(resource, org.eclipse.xtext.validation.CheckMode.ALL, CancelIndicator.NullImpl);
		assertEquals(3, issues.get(0).getLineNumber(), issues::toString);
		// The syntax error maps to the fast check marker type, named after the bundle's symbolic
		// name.
		assertEquals(bsn + ".gnulinkerscript.check.fast",
				injector.getInstance(org.eclipse.xtext.ui.validation.MarkerTypeProvider.class).getMarkerType(issues.get(0)));
	}

	@Test
	public void templateAndMapHighlighting() throws Exception {
		// A FreeMarker if directive wraps one linker statement.
		XtextResource template = parse(new LdtFileStandaloneSetup().createInjectorAndDoEMFRegistration(), "a.ldt",
				"<#if size gt 0>\nx = 1;\n</#if>");
		List<String> styles = highlight(template, new LDTScriptHighlightingCalculator());
		assertTrue(styles.contains("x=linker_content"), styles::toString);
		// The template has two ">" characters, and exactly one region whose text is ">" gets the
		// keyword style.
		assertEquals(1, styles.stream().filter(s -> s.equals(">=keyword")).count(), styles::toString);

		XtextResource map = parse(new MapFileStandaloneSetup().createInjectorAndDoEMFRegistration(), "a.map", MAP);
		styles = highlight(map, new MapFileSemanticHighlightingCalculator());
		assertTrue(styles.contains(".text=title_section"), styles::toString);
		// The plain .text section and the .debug_info section get different title styles.
		assertTrue(styles.contains(".debug_info=title_debug_section"), styles::toString);
	}
}
