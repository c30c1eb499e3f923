/*
 * Drives the SDK install view's board and processor categories in a real SWT shell: entries get
 * their properties from a site map, then the test checks column texts, filter buttons, search and
 * sorting. A TableViewer over the category's plugins shows the effect of each filter, and items()
 * reads back the rows in display order.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The install view's board and processor categories over entries read from site properties:
 * texts, keyword/core/external-flash filters, search and sorting.
 */
class SDKInstallCategoriesTest {

	/**
	 * JUnit builds a new test instance per method, so each test gets its own shell, disposed after
	 * it.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@AfterEach
	void dispose() {
		shell.dispose();
	}

	/**
	 * Copies each board property from the site key with suffix "_" plus index, so index "0" reads
	 * "board_0", "board_flash_0" and so on; keys the site lacks, such as "board_ext_flash_0", are
	 * stored as null.
	 */
	private static SDKPluginInfo board(SDKPluginCategory category, String name, String index, Map<String, String> site) {
		SDKPluginInfo info = new SDKPluginInfo(category, "sdk." + name, null, "SDK_" + name, "2.1", null);
		// the properties as SDKBoardsPluginCategory.fillData reads them from the site
		for (String prop : new String[] { "board", "board_flash", "board_ext_flash", "board_ram", "board_cores", "board_keywords" }) {
			info.getProperties().put(prop, site.get(prop + "_" + index));
		}
		category.addPlugin(info);
		return info;
	}

	/**
	 * Depth-first search through nested composites for the button with this exact label; null when
	 * none matches.
	 */
	private static Button button(Composite parent, String text) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Button && text.equals(((Button) c).getText())) {
				return (Button) c;
			}
			if (c instanceof Composite) {
				Button b = button((Composite) c, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Sets the state and fires Selection by hand, since setSelection alone notifies no listener.
	 */
	private static void click(Button button, boolean selected) {
		button.setSelection(selected);
		button.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void boardFiltersSearchAndSort() {
		SDKBoardsPluginCategory category = new SDKBoardsPluginCategory(URI.create("file:/site"));
		Map<String, String> site = Map.ofEntries(Map.entry("board_0", "FRDM-K64F"), Map.entry("board_flash_0", "1024"),
				Map.entry("board_ram_0", "256"), Map.entry("board_cores_0", "cm4"), Map.entry("board_keywords_0", "usb;ethernet"),
				Map.entry("board_1", "LPCXpresso55S69"), Map.entry("board_flash_1", "640"), Map.entry("board_ext_flash_1", "8192"),
				Map.entry("board_ram_1", "320"), Map.entry("board_cores_1", "cm33;cm33"), Map.entry("board_keywords_1", "usb"),
				Map.entry("board_2", "EVK-RT1060"), Map.entry("board_flash_2", "64"), Map.entry("board_ext_flash_2", "Hyper"),
				Map.entry("board_ram_2", "1024"), Map.entry("board_cores_2", "cm7"));
		SDKPluginInfo k64 = board(category, "K64", "0", site);
		SDKPluginInfo lpc = board(category, "LPC", "1", site);
		SDKPluginInfo rt = board(category, "RT", "2", site);

		assertEquals("FRDM-K64F", category.getText(k64, 0));
		assertEquals("SDK_LPC", category.getText(lpc, 1));
		assertEquals("640", category.getText(lpc, 4));
		// The filter set is the union of the boards' semicolon-separated keywords: "usb;ethernet"
		// and "usb" give usb and ethernet.
		assertEquals(Set.of("usb", "ethernet"), category.getFilters());

		TableViewer viewer = new TableViewer(shell);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		category.setViewer(viewer);
		viewer.setInput(category.getPlugins());
		category.buildFilters(new FormToolkit(Display.getDefault()), shell);
		assertEquals(3, viewer.getTable().getItemCount());

		// only boards with an external flash
		Button extFlash = button(shell, "External Flash");
		// LPC has "8192" and RT the non-numeric "Hyper" as external flash, so both pass; K64 has
		// none.
		click(extFlash, true);
		assertEquals(List.of(lpc, rt), items(viewer));
		click(extFlash, false);
		// all checked keywords must be present
		click(button(shell, "usb"), true);
		assertEquals(List.of(k64, lpc), items(viewer));
		click(button(shell, "ethernet"), true);
		assertEquals(List.of(k64), items(viewer));
		category.clearFilters();
		assertEquals(3, viewer.getTable().getItemCount());
		// multicore: more than one core listed
		click(button(shell, "Multicore"), true);
		assertEquals(List.of(lpc), items(viewer));
		category.clearFilters();

		Text search = new Text(shell, SWT.NONE);
		// A lowercase query matches "EVK-RT1060", so the search ignores case; K64's texts do not
		// contain it.
		search.setText("evk");
		assertTrue(category.search(rt, search));
		assertFalse(category.search(k64, search));

		// flash sorts by number, and every sort flips the direction
		SDKInstallSorter sorter = new SDKInstallSorter(category);
		// The flash values are 1024, 640 and 64; the first doSort(4) is expected to give K64, LPC,
		// RT (1024, 640, 64), and the second reverses it. A text sort would have put "64" before
		// "640".
		sorter.doSort(4);
		viewer.setComparator(sorter);
		assertEquals(List.of(k64, lpc, rt), items(viewer));
		sorter.doSort(4);
		viewer.refresh();
		assertEquals(List.of(rt, lpc, k64), items(viewer));
	}

	@Test
	void processorsFallBackToTheShortNameAndFilterOnOneCore() {
		SDKProcessorsPluginCategory category = new SDKProcessorsPluginCategory(URI.create("file:/site"));
		Map<String, String> site = Map.of("device_0", "K64F", "device_cores_0", "cm4", "device_flash_0", "1024",
				"device_1", "LPC55S69", "device_full_name_1", "LPC55S69JBD100", "device_cores_1", "cm33;cm33", "device_flash_1", "640",
				"device_2", "RT1060");
		SDKPluginInfo k64 = new SDKPluginInfo(category, "k", null, "SDK_K64", "2.1", null);
		SDKPluginInfo lpc = new SDKPluginInfo(category, "l", null, "SDK_LPC", "2.1", null);
		// a device the site lists without its cores
		SDKPluginInfo rt = new SDKPluginInfo(category, "r", null, "SDK_RT", "2.1", null);
		// Fills each device's properties from the site by index; RT's index "2" has only a device
		// name, no cores or flash.
		category.fillData(site, k64, null, null, "0", null);
		category.fillData(site, lpc, null, null, "1", null);
		category.fillData(site, rt, null, null, "2", null);
		category.addPlugin(k64);
		category.addPlugin(lpc);
		category.addPlugin(rt);
		assertEquals("K64F", category.getText(k64, 0));
		// LPC has a full name, which column 0 shows; K64 has none and falls back to its short
		// device name.
		assertEquals("LPC55S69JBD100", category.getText(lpc, 0));
		assertTrue(category.compare(k64, lpc, 6) > 0);

		TableViewer viewer = new TableViewer(shell);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		category.setViewer(viewer);
		viewer.setInput(category.getPlugins());
		category.buildFilters(new FormToolkit(Display.getDefault()), shell);
		// Only LPC lists cm33; RT lists no cores, so it never passes a core or multicore filter.
		click(button(shell, "Cm33"), true);
		assertEquals(List.of(lpc), items(viewer));
		category.clearFilters();
		click(button(shell, "Multicore"), true);
		assertEquals(List.of(lpc), items(viewer));
		Text search = new Text(shell, SWT.NONE);
		// "CM4" is in none of K64's names, so the match comes from its core cm4, ignoring case;
		// RT, with no cores, fails.
		search.setText("CM4");
		assertTrue(category.search(k64, search));
		assertFalse(category.search(lpc, search));
		assertFalse(category.search(rt, search));
	}

	private static List<Object> items(TableViewer viewer) {
		List<Object> items = new ArrayList<>();
		// Reads the elements in display order, after filters and comparator have been applied.
		for (int i = 0; i < viewer.getTable().getItemCount(); i++) {
			items.add(viewer.getElementAt(i));
		}
		return items;
	}
}
