/*
 * Checks how the wizards choose a C library and its hosting, and how LibSelectionListener writes
 * the choice into the library options. AbstractSDKWizard.setupOptions fills the options map and
 * returns the tools. SDKImportWizard.getLibType and getLibHosting either pick defaults for an
 * empty name or take the parts of a name such as "Newlib (semihost)". The listener then sets the
 * compiler and linker hdrlib options and a semihost property, and getLibrary reads the name back.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.datamodels.ui.listeners.LibSelectionListener;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.managedbuilder.core.ITool;
import org.junit.jupiter.api.Test;

/**
 * The library and hosting chosen by the new project and import wizards (and the headless
 * application) reach the library options of the project's tools.
 */
class LibrarySelectionTest {

	@Test
	void libraryAndHostingAreAppliedToTheLibraryOptions() {
		Map<String, OptionValueHolder> options = new HashMap<>();
		// This call fills the options map; the returned tools are passed to the listener below.
		List<ITool> tools = AbstractSDKWizard.setupOptions(options);
		assertTrue(options.containsKey("com.crt.advproject.link.gcc.hdrlib"), options.keySet().toString());

		// no library chosen yet: C gets Redlib, C++ NewlibNano
		assertEquals(LibSelectionListener.LIB_NAME[1], SDKImportWizard.getLibType("", false, false));
		assertEquals(LibSelectionListener.LIB_NAME[2], SDKImportWizard.getLibType("", false, true));
		// A non-empty name overrides the defaults, and only the part before the bracketed hosting
		// is taken.
		assertEquals("Newlib", SDKImportWizard.getLibType("Newlib (semihost)", false, false));
		// hosting: semihost wanted, Redlib C gets the no-file variant; otherwise plain
		assertEquals(LibSelectionListener.LIB_TYPE[4], SDKImportWizard.getLibHosting("", "Redlib", true, false, false));
		// NewlibNano with C++ gets LIB_TYPE[2] when semihost is wanted and LIB_TYPE[1] when it is
		// not.
		assertEquals(LibSelectionListener.LIB_TYPE[2], SDKImportWizard.getLibHosting("", "NewlibNano", true, false, true));
		assertEquals(LibSelectionListener.LIB_TYPE[1], SDKImportWizard.getLibHosting("", "NewlibNano", false, false, true));
		// A hosting named in the name overrides the flags, and the bracketed part is returned.
		assertEquals("semihost", SDKImportWizard.getLibHosting("Newlib (semihost)", "Newlib", false, false, false));

		Map<String, Object> props = new HashMap<>();
		// A null selection event is enough, since the listener applies the library and hosting it
		// was built with.
		new LibSelectionListener(props, options, tools, "Redlib", "semihost").widgetSelected(null);

		Set<String> linker = options.get("com.crt.advproject.link.gcc.hdrlib").getValues(OptionValueHolder.DEFAULT_CONFIG);
		// Redlib with semihost selects the .semihost value of the linker option here, and of the
		// compiler option on the next line.
		assertEquals(Set.of("com.crt.advproject.link.gcc.hdrlib.semihost"), linker);
		assertEquals(Set.of("com.crt.advproject.gcc.hdrlib.semihost"), options.get("com.crt.advproject.gcc.hdrlib").getValues(OptionValueHolder.DEFAULT_CONFIG));
		assertEquals(Boolean.TRUE, props.get("semihost"));
		// the wizards read the choice back by its name
		assertEquals("Redlib (semihost)", AbstractSDKWizard.getLibrary(options, false));
	}
}
