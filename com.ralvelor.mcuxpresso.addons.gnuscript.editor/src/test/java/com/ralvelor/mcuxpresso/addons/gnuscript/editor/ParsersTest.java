/*
 * Parses test inputs with the standalone setups of the linker script, template and map languages,
 * then checks the resulting EMF models down to single attributes. Every test builds its own
 * injector, which also registers the language with EMF. It then calls parse, which loads either
 * inline text or a classpath resource of the same name into a fresh resource set. parseClean adds
 * the rule that a fixture must load without syntax errors, so a grammar change that breaks a
 * fixture fails there with the error list rather than at a later cast. The asserted indices follow
 * the element order of each fixture file.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.Issue;
import org.junit.jupiter.api.Test;

import com.google.inject.Injector;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.GNULinkerScriptStandaloneSetup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDAdditionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDInclude;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemory;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDMemoryRegion;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvide;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDProvideHidden;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSection;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSections;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.LDSimpleAssignment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.LdtFileStandaloneSetup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTAssignDirectiveForm1;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTComparisionExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTComment;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTIfDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTIncludeDirective;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTLinkerContent;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTListDirectiveForm1;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTExpression;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.MapFileStandaloneSetup;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapLinkerScriptLoadGroupEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapMemoryConfigurationEntry;
import com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.MapSectionEntry;

/**
 * Parses the test data with the standalone setups of the three languages.
 */
public class ParsersTest {

	/**
	 * Creates the resource under a made-up URI whose name supplies the file extension, which EMF
	 * uses to pick the resource factory the setup registered, so the name must end in that
	 * language's extension. With null text, the same name is looked up as a resource at the
	 * classpath root. Otherwise the text is encoded as UTF-8 and the name only shapes the URI.
	 * Syntax errors end up in getErrors rather than being thrown.
	 */
	private static Resource parse(Injector injector, String name, String text) throws Exception {
		XtextResourceSet set = injector.getInstance(XtextResourceSet.class);
		Resource resource = set.createResource(URI.createURI("dummy:/" + name));
		InputStream in = text != null ? new java.io.ByteArrayInputStream(text.getBytes("UTF-8"))
				: ParsersTest.class.getResourceAsStream("/" + name);
		resource.load(in, null);
		return resource;
	}

	/**
	 * Only syntax errors are checked here; validator issues need the separate validate call used
	 * in validLinkerScriptHasNoIssues. The message supplier builds the error text only when the
	 * assertion fails.
	 */
	private static Resource parseClean(Injector injector, String name) throws Exception {
		Resource resource = parse(injector, name, null);
		assertTrue(resource.getErrors().isEmpty(), () -> resource.getErrors().toString());
		return resource;
	}

	@Test
	public void linkerScriptParsesIntoModel() throws Exception {
		Injector injector = new GNULinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration();
		// Copies the top-level statements into a list so they can be picked by position: entry,
		// include, memory block, an assignment and the sections block, in that order.
		List<EObject> script = ((com.ralvelor.mcuxpresso.addons.gnuscript.editor.language.gNULinkerScript.Model) parseClean(
				injector, "mcu.ld").getContents().get(0)).getScript().stream().collect(Collectors.toList());

		assertEquals("Reset_Handler", ((LDEntry) script.get(0)).getName());
		// The include path keeps its quotes, so it is compared with the quoted string.
		assertEquals("\"sizes.ld\"", ((LDInclude) script.get(1)).getPath().getName());
		LDMemory memory = (LDMemory) script.get(2);
		// Index 1 is the second region; origin and length stay as the literal text of the script
		// rather than evaluated numbers.
		LDMemoryRegion ram = memory.getRegions().get(1);
		assertEquals("RAM", ram.getName());
		assertEquals(List.of("rwx"), ram.getAttributes());
		assertEquals("0x20000000", ((LDExpression) ram.getOrigin()).getName());
		assertEquals("0x4000", ((LDExpression) ram.getLength()).getName());

		LDSimpleAssignment estack = (LDSimpleAssignment) script.get(3);
		// The right side of the assignment must parse as an addition whose left operand carries
		// the memory region name RAM.
		LDAdditionExpression sum = assertInstanceOf(LDAdditionExpression.class, estack.getExp());
		assertEquals("+", sum.getOp());
		assertEquals("RAM", ((LDExpression) sum.getLeft()).getMemory());

		LDSections sections = (LDSections) script.get(4);
		LDSection text = (LDSection) sections.getSection().get(0);
		assertEquals(".text", text.getName());
		assertEquals("FLASH", text.getRegion());
		// Section commands of the .text body are taken by position: the first is a KEEP whose
		// first input pattern is .isr_vector, the second a plain input pattern, and the fifth a
		// symbol assignment.
		assertEquals(".isr_vector", text.getSection_commands().get(0).getKeep().getSections().get(0).getWildcard().getFile());
		assertEquals(".text*", text.getSection_commands().get(1).getInput_section().getWildcard().getFile());
		assertEquals("_etext", text.getSection_commands().get(4).getSymbol_assignment().getName());
		LDSection data = (LDSection) sections.getSection().get(1);
		// The .data section has an AT load address expression naming _etext and runs in RAM.
		assertEquals("_etext", ((LDExpression) data.getAt()).getName());
		assertEquals("RAM", data.getRegion());
		// Entries of the sections block need not be output sections: index 3 is a PROVIDE and
		// index 4 a PROVIDE_HIDDEN.
		assertEquals("end", ((LDProvide) sections.getSection().get(3)).getName());
		assertInstanceOf(LDProvideHidden.class, sections.getSection().get(4));
	}

	@Test
	public void validLinkerScriptHasNoIssues() throws Exception {
		Resource resource = parseClean(new GNULinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration(), "mcu.ld");
		// Runs the full validation, expensive checks included, with an indicator that never
		// cancels; the fixture must yield no issue of any severity.
		List<Issue> issues = ((XtextResource) resource).getResourceServiceProvider().getResourceValidator()
				.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
		assertTrue(issues.isEmpty(), issues::toString);
	}

	@Test
	public void linkerScriptSyntaxErrorGivesDiagnostic() throws Exception {
		Injector injector = new GNULinkerScriptStandaloneSetup().createInjectorAndDoEMFRegistration();
		Resource resource = parse(injector, "bad.ld", "MEMORY { FLASH (rx) : ORIGIN = , LENGTH = 4K }");
		assertFalse(resource.getErrors().isEmpty());
		assertEquals(1, resource.getErrors().get(0).getLine());
	}

	@Test
	public void templateParsesDirectives() throws Exception {
		Injector injector = new LdtFileStandaloneSetup().createInjectorAndDoEMFRegistration();
		// Apart from the first directive, which must be a comment, directives are found by type,
		// so the test does not depend on where they sit in the template.
		List<EObject> directives = ((com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.Model) parseClean(
				injector, "memory.ldt").getContents().get(0)).getDirectives();

		assertInstanceOf(LDTComment.class, directives.get(0));
		LDTAssignDirectiveForm1 assign = directives.stream().filter(LDTAssignDirectiveForm1.class::isInstance)
				.map(LDTAssignDirectiveForm1.class::cast).findFirst().get();
		// Both assignments of one assign directive are kept in order, and the namespace is a
		// separate attribute.
		assertEquals("heap_size", assign.getAssignments().get(0).getName());
		assertEquals("stack_size", assign.getAssignments().get(1).getName());
		assertEquals("config", assign.getNamespace());
		LDTListDirectiveForm1 list = directives.stream().filter(LDTListDirectiveForm1.class::isInstance)
				.map(LDTListDirectiveForm1.class::cast).findFirst().get();
		assertEquals("m", list.getItem());
		// The list body must parse as plain linker content only, with no nested directive.
		assertTrue(list.getPart1().getDirectives().stream().allMatch(LDTLinkerContent.class::isInstance));
		LDTIfDirective ifDirective = directives.stream().filter(LDTIfDirective.class::isInstance)
				.map(LDTIfDirective.class::cast).findFirst().get();
		// The if condition is a comparison with operator gt, followed by two elseif branches and
		// an else.
		assertEquals("gt", ((com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.LDTComparisionExpression) ifDirective
				.getCondition()).getOp());
		assertEquals(2, ifDirective.getElseif().size());
		assertEquals("else", ifDirective.getElse().getName());
		LDTIncludeDirective include = directives.stream().filter(LDTIncludeDirective.class::isInstance)
				.map(LDTIncludeDirective.class::cast).findFirst().get();
		// The include path is read from getValue1 and the parse option from getValue2 of their
		// expressions.
		assertEquals("user_sections.ldt", ((LDTExpression) include.getPath()).getValue1());
		assertEquals("true", ((LDTExpression) include.getParse()).getValue2());
	}

	@Test
	public void templateTakesDottedNames() throws Exception {
		// Inline text with dotted references in the list sequence, the if condition and the
		// interpolations.
		Resource resource = parse(new LdtFileStandaloneSetup().createInjectorAndDoEMFRegistration(), "dotted.ldt",
				"<#list chip.memory as memory>\n<#if memory.alias == \"Flash\">\n  ${memory.name} : ORIGIN = ${memory.base}\n</#if>\n</#list>\n");
		assertTrue(resource.getErrors().isEmpty(), () -> resource.getErrors().toString());
		LDTListDirectiveForm1 list = ((com.ralvelor.mcuxpresso.addons.gnuscript.editor.ldt.ldtFile.Model) resource.getContents()
				.get(0)).getDirectives().stream().filter(LDTListDirectiveForm1.class::isInstance)
				.map(LDTListDirectiveForm1.class::cast).findFirst().get();
		// A dotted name stays one value, chip.memory, rather than being split into parts.
		assertEquals("chip.memory", ((LDTExpression) list.getSequence()).getValue2());
		LDTIfDirective ifDirective = list.getPart1().getDirectives().stream().filter(LDTIfDirective.class::isInstance)
				.map(LDTIfDirective.class::cast).findFirst().get();
		assertEquals("memory.alias", ((LDTComparisionExpression) ifDirective.getCondition()).getLeft().getValue2());
	}

	@Test
	public void mapFileParsesIntoModel() throws Exception {
		Injector injector = new MapFileStandaloneSetup().createInjectorAndDoEMFRegistration();
		// One model holds every part of the map: archive members, symbols, discarded sections,
		// memory configuration, the linker script and map, and cross references.
		com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.Model map = (com.ralvelor.mcuxpresso.addons.gnuscript.editor.map.mapFile.Model) parseClean(
				injector, "app.map").getContents().get(0);

		assertEquals(3, map.getMap().getMembers().size());
		// The parentheses only build the text the expectation is written in; the parsed member
		// file name itself is _arm_muldf3.o.
		assertEquals(List.of("(_arm_muldf3.o)"), List.of("(" + map.getMap().getMembers().get(0).getFile() + ")"));
		assertEquals("counter", map.getSymbols().getEntries().get(0).getName());
		assertEquals(".text.used_fn", map.getDiscards().getDiscardedSections().get(3).getName());
		// Sizes, lengths and attributes keep the map's text, so 0x14 and xr compare as strings.
		assertEquals("0x14", map.getDiscards().getDiscardedSections().get(3).getSize());
		MapMemoryConfigurationEntry flash = map.getMemory().getMemoryConfigurations().get(0);
		assertEquals("FLASH", flash.getName());
		assertEquals("0x00010000", flash.getLength());
		assertEquals("xr", flash.getAttributes());
		assertEquals(3, map.getMemory().getMemoryConfigurations().size());
		// Linker entries are taken by position: the first is a LOAD line whose file name is stored
		// in pieces and joined here, and the third is a load group.
		MapLinkerScriptLoadEntry load = (MapLinkerScriptLoadEntry) map.getLinker().getEntries().get(0);
		assertEquals("LOAD", load.getTitle());
		assertEquals("main.o", String.join("", load.getName().getName()));
		assertInstanceOf(MapLinkerScriptLoadGroupEntry.class, map.getLinker().getEntries().get(2));
		MapSectionEntry text = map.getLinker().getSections().get(0);
		assertEquals(".text", text.getTitle().getName());
		assertEquals("0x00000000", text.getTitle().getAddress());
		assertEquals("OUTPUT", map.getLinker().getKeywords().get(0).getName());
		// The cross reference table is searched by name, so the test only requires that some entry
		// is main.
		assertEquals("main", map.getCross().getEntries().stream().filter(e -> "main".equals(e.getName().getName()))
				.findFirst().get().getName().getName());
	}
}
