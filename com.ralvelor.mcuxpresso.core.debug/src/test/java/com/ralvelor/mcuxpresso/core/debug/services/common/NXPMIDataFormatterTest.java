/*
 * Checks NXPMIDataFormatter, which turns hex strings of target values into text by C type and
 * format id, and parses user text back to bytes. The formatter built with null services handles
 * primitive names with no GDB lookup. The typedef test gives it real expressions and a services
 * tracker on a session whose TestCommandControl answers whatis. A resolved chain is remembered, so
 * later format calls on the typedef name use the primitive type.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOOBRecord;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.core.debug.TestCommandControl;

/**
 * Typed formatting of values read from the target, with typedefs resolved through GDB's whatis.
 */
public class NXPMIDataFormatterTest {

	/**
	 * Null expressions and tracker are enough when the type name is already a primitive.
	 */
	private final NXPMIDataFormatter formatter = new NXPMIDataFormatter(null, null);

	@Test
	public void primitiveTypesFormatAndParseBack() {
		// The same bits read as signed 32-bit give -1 and as unsigned give 4294967295.
		assertEquals("-1", formatter.format("ffffffff", "int", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("4294967295", formatter.format("ffffffff", "unsigned", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("65 'A'", formatter.format("41", "char", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Any nonzero _Bool is true, here 2 with the Details format.
		assertEquals("true", formatter.format("2", "_Bool", "Details")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Bits 3fc00000 are the IEEE single 1.5; the expected text comes from String.format so the
		// default locale's decimal separator matches.
		assertEquals(String.format("%f", 1.5f), formatter.format("3fc00000", "float", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// radix formats ignore the type
		assertEquals("0xffffffff", formatter.format("ffffffff", "int", "HEX.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("1010", formatter.format("a", "int", "BINARY.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// unknown types format as plain numbers
		assertEquals("255", formatter.format("ff", "struct s", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		// parseValue returns the given number of bytes, most significant first, so 1.5 as float is
		// 3f c0 00 00.
		assertArrayEquals(new byte[] { 0x3f, (byte) 0xc0, 0, 0 }, formatter.parseValue("1.5", 4, "float", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertArrayEquals(new byte[] { 0x12, 0x34 }, formatter.parseValue("0x1234", 2, "short", "HEX.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// true parses as 1 and is widened to the two requested bytes.
		assertArrayEquals(new byte[] { 0, 1 }, formatter.parseValue("true", 2, "bool", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Under NATURAL a leading zero means octal, so "010" is 8.
		assertArrayEquals(new byte[] { 0, 0, 0, 8 }, formatter.parseValue("010", 4, "int", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// A character that is not a digit makes parsing fail with null instead of throwing.
		assertNull(formatter.parseValue("12z", 4, "int", "DECIMAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	public void wideCharactersAndLongDoublesFormatAsTheirValues() {
		// target bytes are little-endian: 0x0041 is 'A'
		assertEquals("65 'A'", formatter.format("41", "wchar_t", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// long double is 8 bytes, a double's bits
		assertEquals(String.format("%f", 1.5d), formatter.format("3ff8000000000000", "long double", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	public void typedefChainsResolveThroughWhatis() throws Exception {
		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		DsfSession session = DsfSession.startSession(executor, "test"); //$NON-NLS-1$
		try {
			TestCommandControl control = new TestCommandControl(session).start();
			control.answer = command -> {
				// Any other name is answered with the text "type = null".
				String type = command.contains("counter_t") ? "volatile my_u16" : command.contains("my_u16") ? "unsigned short" : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				return new MIOutput(new MIResultRecord("done"), //$NON-NLS-1$
						new MIOOBRecord[] { new MIConsoleStreamOutput("type = " + type) }); //$NON-NLS-1$
			};
			MIExpressions expressions = new MIExpressions(session);
			NXPMIDataFormatter typed = new NXPMIDataFormatter(expressions, new DsfServicesTracker(null, session.getId()));
			Query<Object> query = new Query<Object>() {
				@Override
				protected void execute(DataRequestMonitor<Object> rm) {
					typed.identifyUnderlyingPrimitiveType(null, "const counter_t", "const counter_t", rm); //$NON-NLS-1$ //$NON-NLS-2$
				}
			};
			executor.execute(query);
			query.get(5, TimeUnit.SECONDS);
			// One whatis command per typedef level, and none for the primitive type at the end of
			// the chain.
			assertEquals(2, control.commands.size());
			// ffff formatted as unsigned short is 65535, not -1, showing the remembered resolution
			// is used.
			assertEquals("65535", typed.format("ffff", "const counter_t", "NATURAL.Format")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			assertEquals("unsigned short", typed.getUnderlyingPrimitiveType("const counter_t").name); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			DsfSession.endSession(session);
			executor.shutdown();
		}
	}
}
