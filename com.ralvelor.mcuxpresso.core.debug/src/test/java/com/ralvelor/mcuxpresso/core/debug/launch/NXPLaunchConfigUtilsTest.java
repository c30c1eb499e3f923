/*
 * Tests NXPLaunchConfigUtils after TestFixture.start. It covers looking handlers up by id or name,
 * keeping the handler for each project, choosing additional symbol files from the image settings,
 * and migrating the older symbol attribute. The fixture configurations write into the attribute
 * map they were given, so the tests read that map directly to see what was stored.
 */
package com.ralvelor.mcuxpresso.core.debug.launch;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.core.debug.TestFixture;
import com.ralvelor.mcuxpresso.core.debug.TestLaunchHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings;

/**
 * The launch configuration API: handler lookup, configurations per project, symbol files.
 */
public class NXPLaunchConfigUtilsTest {

	/**
	 * Attribute key of the list of image and symbols settings.
	 */
	private static final String SETTINGS = "com.crt.ctrlcenter.symbolsAndImagesGroupSettings"; //$NON-NLS-1$

	@BeforeAll
	public static void start() throws Exception {
		TestFixture.start();
	}

	/**
	 * hashCode by name and identity equality let each proxy project serve as its own key.
	 */
	private static IProject project(String name) {
		return (IProject) Proxy.newProxyInstance(NXPLaunchConfigUtilsTest.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (proxy, method, args) -> switch (method.getName()) {
				case "getName" -> name; //$NON-NLS-1$
				case "hashCode" -> name.hashCode(); //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				default -> null;
				});
	}

	@Test
	public void everyProjectKeepsTheHandlerOfItsConfigurations() {
		ILaunchConfigHandler handler = NXPLaunchConfigUtils.findHandle(TestLaunchHandler.ID);
		// The same handler is found again under test.probe and Test Probe. An unknown name gives
		// null.
		assertSame(handler, NXPLaunchConfigUtils.findHandle("test.probe")); //$NON-NLS-1$
		assertSame(handler, NXPLaunchConfigUtils.findHandle("Test Probe")); //$NON-NLS-1$
		assertNull(NXPLaunchConfigUtils.findHandle("other")); //$NON-NLS-1$

		for (String name : new String[] { "first", "second" }) { //$NON-NLS-1$ //$NON-NLS-2$
			IProject project = project(name);
			Map<String, Object> attributes = TestFixture.attributes();
			attributes.put(ILaunchConfigHandler.ATT_HANDLER, TestLaunchHandler.ID);
			ILaunchConfiguration[] current = { TestFixture.config(name + " Debug", attributes) }; //$NON-NLS-1$
			// A project that already has a configuration gets no new one, so the same array comes
			// back. The project then maps to the handler named in ATT_HANDLER.
			assertArrayEquals(current, NXPLaunchConfigUtils.createMissingLaunchConfigurations(project, current, null));
			assertSame(handler, NXPLaunchConfigUtils.getConfigurationHandle(project));
		}
	}

	@Test
	public void additionalSymbolFilesAreTheEntriesLoadingSymbols() {
		Map<String, Object> attributes = TestFixture.attributes();
		// Only the first and third entries have their second flag set, and exactly those two paths
		// are expected. The | in the third path must survive encoding the list into one attribute.
		attributes.put(SETTINGS, ImageAndSymbolsSettings.objectToAttribute(List.of(
				new ImageAndSymbolsSettings("/w/boot.axf", "", "", false, true, false, ImageAndSymbolsSettings.FileFormat.ELF), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new ImageAndSymbolsSettings("/w/data.bin", "", "100", true, false, false, ImageAndSymbolsSettings.FileFormat.BINARY), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new ImageAndSymbolsSettings("/w/app|v2.elf", "8000", "", true, true, true, ImageAndSymbolsSettings.FileFormat.ELF)))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ILaunchConfiguration config = TestFixture.config("app Debug", attributes); //$NON-NLS-1$
		assertArrayEquals(new String[] { "/w/boot.axf", "/w/app|v2.elf" }, //$NON-NLS-1$ //$NON-NLS-2$
				NXPLaunchConfigUtils.getAdditionalSymbolFiles(TestFixture.launch(config), false));
	}

	@Test
	public void oldSymbolSettingsAreMigratedOnce() throws Exception {
		Map<String, Object> attributes = TestFixture.attributes();
		attributes.put("com.crt.ctrlcenter.symbolsGroupSettings", Map.of("/w/rom.axf", "10000000")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ILaunchConfigurationWorkingCopy config = TestFixture.config("old Debug", attributes); //$NON-NLS-1$
		NXPLaunchConfigUtils.migrateOldSymbolsAttributes(config);
		// Called twice. The second call must find nothing left to migrate, which shows as the old
		// key being gone and the save count staying at 1.
		NXPLaunchConfigUtils.migrateOldSymbolsAttributes(config);
		@SuppressWarnings("unchecked")
		List<ImageAndSymbolsSettings> settings = ImageAndSymbolsSettings.attributeToObject((List<String>) attributes.get(SETTINGS));
		// The old entry of a path and 10000000 becomes a single ELF settings entry that keeps both
		// values.
		assertEquals(List.of(new ImageAndSymbolsSettings("/w/rom.axf", "10000000", "", false, true, true, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ImageAndSymbolsSettings.FileFormat.ELF)), settings);
		assertFalse(config.hasAttribute("com.crt.ctrlcenter.symbolsGroupSettings")); //$NON-NLS-1$
		assertEquals(1, attributes.get("saved")); //$NON-NLS-1$
	}
}
