/*
 * Exercises OptionValueHolder, which keeps option values per build configuration on top of a
 * default configuration. The tests pin down several rules: suffix matching of configuration names,
 * priority between default and configuration values, and merging by key only for preprocessor
 * define options. They also cover the copy constructor, and removal and clearing per
 * configuration.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class OptionValueHolderTest {

	/**
	 * The define-symbols option id, the one kind of option whose values are merged by the text
	 * before the first equals sign.
	 */
	private static final String DEFINES = "gnu.c.compiler.option.preprocessor.def.symbols";

	@Test
	void keepsValuesPerBuildConfigurationAndTheLatestSetWins() {
		OptionValueHolder holder = new OptionValueHolder(DEFINES);
		holder.setValue(List.of("DEBUG=0", "CPU_X"));
		holder.setValue("Debug", List.of("DEBUG=1"), true);

		// a configuration matches by suffix and is merged with the default configuration
		assertEquals(Set.of("DEBUG=1", "CPU_X"), holder.getValues("proj.Debug"));
		// Passing true returns each value tagged with a bracketed number; the test fixes the order
		// and tags as DEBUG=1[2] then CPU_X[1].
		assertEquals(List.of("DEBUG=1[2]", "CPU_X[1]"), List.copyOf(holder.getValues("Debug", true)));
		// a configuration with no values of its own gets the defaults
		assertEquals(Set.of("DEBUG=0", "CPU_X"), holder.getValues("Release"));
		assertFalse(holder.isSingle());

		// setting the default again raises it above the Debug value
		holder.setValue("DEBUG=2");
		assertEquals(Set.of("DEBUG=2", "CPU_X"), holder.getValues("Debug"));

		// without a priority update an existing value is kept
		holder.setValue("Debug", List.of("DEBUG=5"), false);
		assertEquals(Set.of("DEBUG=2", "CPU_X"), holder.getValues("Debug"));

		// the copy keeps each configuration merged with the defaults
		OptionValueHolder copy = new OptionValueHolder(holder);
		assertEquals(holder.getValues("Debug"), copy.getValues("Debug"));
	}

	@Test
	void onlyDefineOptionsSplitKeyAndValue() {
		OptionValueHolder other = new OptionValueHolder("gnu.c.link.option.other");
		other.setValue(List.of("--defsym=A=1", "--defsym=A=2"));
		// The non-define option keeps both values, although they share the text up to an equals
		// sign.
		assertEquals(Set.of("--defsym=A=1", "--defsym=A=2"), other.getValues(null));

		OptionValueHolder defines = new OptionValueHolder(DEFINES);
		defines.setValue(List.of("A=1", "A=2"));
		// For the define option, A=1 and A=2 share the key A, so only the later A=2 is kept.
		assertEquals(Set.of("A=2"), defines.getValues(null));
		assertTrue(defines.contains("A=2"));
	}

	@Test
	void removesAndClearsPerConfiguration() {
		OptionValueHolder holder = new OptionValueHolder(DEFINES);
		holder.setValue(List.of("A", "B"));
		holder.setValue("Debug", List.of("C", "D"), true);
		holder.remove("proj.Debug", List.of("C"));
		// Removing C under "proj.Debug" reaches the Debug configuration by suffix, leaving D plus
		// the defaults A and B.
		assertEquals(Set.of("D", "A", "B"), holder.getValues("Debug"));
		holder.remove(null, List.of("A"));
		holder.clear(null);
		// After A is removed and the default configuration is cleared, Debug keeps only its own D.
		assertEquals(Set.of("D"), holder.getValues("Debug"));
		holder.clear("Debug");
		// Clearing Debug, the last configuration with values, leaves the holder empty.
		assertTrue(holder.isEmpty());
	}
}
