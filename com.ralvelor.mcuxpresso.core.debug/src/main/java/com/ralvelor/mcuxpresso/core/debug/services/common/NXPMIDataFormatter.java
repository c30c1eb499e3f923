/*
 * Converts raw hexadecimal target values into display text and parses user-entered text back into
 * byte arrays, using what it knows about C/C++ primitive types. identifyUnderlyingPrimitiveType
 * resolves a type name to a primitive, either by matching the built-in table or by sending GDB
 * "whatis" console commands through the MI command control and following each "type = ..." answer
 * recursively. Each resolved type is recorded in typeToPrimitiveTypeMap, which format and
 * parseValue read through getUnderlyingPrimitiveType. Type-aware output therefore depends on
 * identification having completed first; until then, values go through the generic integer
 * formatting and parsing. Answers to whatis are cached by stripped type name, and initial names
 * with a query in flight are tracked so they are not queried twice.
 */
package com.ralvelor.mcuxpresso.core.debug.services.common;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.IMICommandControl;
import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.mi.service.command.commands.MIInterpreterExecConsole;
import org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;

@SuppressWarnings("restriction")
public class NXPMIDataFormatter implements IDataFormatter {

	/**
	 * Flags describing a primitive's kind (boolean, character, float precision), its signedness
	 * and its storage size; PrimitiveTypeInfo.format picks its branch from them.
	 */
	public enum TypeAttribute {
		eNone, eBoolean, eCharacter, eFloatSinglePrecision, eFloatDoublePrecision, eFloatExtendedPrecision, eSigned,
		eUnsigned, eSize1Byte, eSize2Bytes, eSize4Bytes, eSize8Bytes
	};

	/**
	 * Sends "whatis <type>" as a console command; handleSuccess reads the console stream lines of
	 * its output.
	 */
	private static class MIInterpreterExecWhatis extends MIInterpreterExecConsole<MIInfo> {
		private final static String WHATIS_CMD = "whatis ";

		public MIInterpreterExecWhatis(IDMContext dmc, String typeName) {
			super(dmc, WHATIS_CMD + typeName);
		}
	}

	/**
	 * One table entry; getPrimitiveTypeInfo matches the name and aliases by exact string equality,
	 * with no whitespace normalization.
	 */
	public static class PrimitiveTypeInfo {
		public String name;
		public EnumSet<TypeAttribute> attributes;
		public String[] aliases;

		public PrimitiveTypeInfo(String name, EnumSet<TypeAttribute> attributes) {
			this(name, attributes, null);
		}

		public PrimitiveTypeInfo(String name, EnumSet<TypeAttribute> attributes, String... aliases) {
			this.name = name;
			this.attributes = attributes;
			// The two-argument constructor passes null here, which becomes an empty array so that
			// hasAlias never streams null.
			this.aliases = aliases != null ? aliases : new String[] {};
		}

		public boolean hasAlias(String alias) {
			return Stream.of(aliases).anyMatch(_alias -> _alias.equals(alias));
		}

		/**
		 * Parses the hex text as an unsigned BigInteger and keeps its low 64 bits; unparseable
		 * text leaves 0. If no attribute branch matches, the original hex string is returned
		 * unchanged.
		 */
		public String format(String hexValueString, String formatID) {
			long longValue = 0;
			try {
				longValue = new BigInteger(hexValueString, 16).longValue();
			} catch (NumberFormatException nfe) {
			}
			String value = hexValueString;
			// The float checks must come before the size checks, because float and double also
			// carry eSize4Bytes or eSize8Bytes and would otherwise print as integers.
			if (attributes.contains(TypeAttribute.eFloatSinglePrecision)) {
				// The low 32 bits are reinterpreted as an IEEE single. For example, "3f800000"
				// gives 1.0, which prints as "1.000000", or as "1" under DECIMAL.Format.
				Float floatValue = Float.intBitsToFloat((int) longValue);
				String format = "DECIMAL.Format".equals(formatID) ? "%.0f" : "%f";
				value = String.format(format, floatValue);
			} else if (attributes.contains(TypeAttribute.eFloatDoublePrecision)
					|| attributes.contains(TypeAttribute.eFloatExtendedPrecision)) {
				Double doubleValue = Double.longBitsToDouble(longValue);
				String format = "DECIMAL.Format".equals(formatID) ? "%.0f" : "%f";
				value = String.format(format, doubleValue);
			} else if (attributes.contains(TypeAttribute.eBoolean)) {
				if ("Details".equals(formatID)
						|| "NATURAL.Format".equals(formatID)) {
					// Any nonzero value counts as true, so "02" shows "true" in natural or details
					// views and "1" in every other format.
					value = (longValue != 0L) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
				} else {
					value = longValue != 0L ? "1" : "0";
				}
			} else if (attributes.contains(TypeAttribute.eSize1Byte)) {
				// Signed types go through a byte cast so the sign is extended. For example, "ff"
				// shows as -1 for char and as 255 for unsigned char.
				short _1byte = (attributes.contains(TypeAttribute.eSigned)) ? (byte) longValue : (short) longValue;
				value = Short.toString(_1byte);
				if (attributes.contains(TypeAttribute.eCharacter) && ("Details".equals(formatID)
						|| "NATURAL.Format".equals(formatID))) {
					// The code unit is appended as a character. For example, "41" gives "65 'A'".
					value += " '" + Character.toString((char) _1byte) + "'";
				}
			} else if (attributes.contains(TypeAttribute.eSize2Bytes)) {
				int _2bytes = (attributes.contains(TypeAttribute.eSigned)) ? (short) longValue : (int) longValue;
				value = Integer.toString(_2bytes);
				if (attributes.contains(TypeAttribute.eCharacter) && ("Details".equals(formatID)
						|| "NATURAL.Format".equals(formatID))) {
					// The value is laid out low byte first and decoded as UTF-16LE, so 0x0041
					// yields "A".
					byte[] bytes = new byte[] { (byte) (_2bytes & 0xFF), (byte) ((_2bytes >> 8) & 0xFF) };
					value += " '" + new String(bytes, Charset.forName(("UTF-16LE"))) + "'";
				}
			} else if (attributes.contains(TypeAttribute.eSize4Bytes)) {
				long _4bytes = (attributes.contains(TypeAttribute.eSigned)) ? (int) longValue : longValue;
				value = Long.toString(_4bytes);
				if (attributes.contains(TypeAttribute.eCharacter) && ("Details".equals(formatID)
						|| "NATURAL.Format".equals(formatID))) {
					byte[] bytes = new byte[] { (byte) (_4bytes & 0xFF), (byte) ((_4bytes >> 8) & 0xFF),
							(byte) ((_4bytes >> 16) & 0xFF), (byte) ((_4bytes >> 24) & 0xFF) };
					value += " '" + new String(bytes, Charset.forName(("UTF-32"))) + "'";
				}
			} else if (attributes.contains(TypeAttribute.eSize8Bytes)) {
				// Unsigned 64-bit values print through toUnsignedString. For example,
				// "ffffffffffffffff" gives 18446744073709551615 for an unsigned type and -1 for a
				// signed one.
				value = attributes.contains(TypeAttribute.eSigned) ? Long.toString(longValue)
						: Long.toUnsignedString(longValue);
			}
			return value;
		}
	}

	/**
	 * Built-in C/C++ primitive types. A queried name matches an entry when it equals the entry's
	 * name or one of its aliases, and the first such entry in array order is used. "long" is
	 * treated as 4 bytes, and "long double" is formatted as a double.
	 */
	private static PrimitiveTypeInfo[] primitiveTypesInfo =
		new PrimitiveTypeInfo[] {
			new PrimitiveTypeInfo("bool",               EnumSet.of(TypeAttribute.eBoolean), "_Bool"),
			new PrimitiveTypeInfo("char",               EnumSet.of(TypeAttribute.eCharacter, TypeAttribute.eSigned, TypeAttribute.eSize1Byte), "signed char"),
			new PrimitiveTypeInfo("unsigned char",      EnumSet.of(TypeAttribute.eCharacter, TypeAttribute.eUnsigned, TypeAttribute.eSize1Byte)),
			new PrimitiveTypeInfo("wchar_t",            EnumSet.of(TypeAttribute.eCharacter, TypeAttribute.eUnsigned, TypeAttribute.eSize2Bytes)),
			new PrimitiveTypeInfo("char8_t",            EnumSet.of(TypeAttribute.eCharacter, TypeAttribute.eUnsigned, TypeAttribute.eSize1Byte)),
			new PrimitiveTypeInfo("char16_t",           EnumSet.of(TypeAttribute.eCharacter, TypeAttribute.eUnsigned, TypeAttribute.eSize2Bytes)),
			new PrimitiveTypeInfo("char32_t",           EnumSet.of(TypeAttribute.eUnsigned, TypeAttribute.eSize4Bytes)),
			new PrimitiveTypeInfo("short",              EnumSet.of(TypeAttribute.eSigned, TypeAttribute.eSize2Bytes), "short int", "signed short", "signed short int"),
			new PrimitiveTypeInfo("unsigned short",     EnumSet.of(TypeAttribute.eUnsigned, TypeAttribute.eSize2Bytes), "unsigned short int"),
			new PrimitiveTypeInfo("int",                EnumSet.of(TypeAttribute.eSigned, TypeAttribute.eSize4Bytes), "signed int", "signed"),
			new PrimitiveTypeInfo("unsigned int",       EnumSet.of(TypeAttribute.eUnsigned, TypeAttribute.eSize4Bytes), "unsigned"),
			new PrimitiveTypeInfo("long",               EnumSet.of(TypeAttribute.eSigned, TypeAttribute.eSize4Bytes), "long int", "signed long", "signed long int"),
			new PrimitiveTypeInfo("unsigned long",      EnumSet.of(TypeAttribute.eUnsigned, TypeAttribute.eSize4Bytes), "unsigned long int"),
			new PrimitiveTypeInfo("long long",          EnumSet.of(TypeAttribute.eSigned, TypeAttribute.eSize8Bytes), "long long int", "signed long long", "signed long long int"),
			new PrimitiveTypeInfo("unsigned long long", EnumSet.of(TypeAttribute.eUnsigned, TypeAttribute.eSize8Bytes), "unsigned long long int"),
			new PrimitiveTypeInfo("float",              EnumSet.of(TypeAttribute.eFloatSinglePrecision, TypeAttribute.eSize4Bytes)),
			new PrimitiveTypeInfo("double",             EnumSet.of(TypeAttribute.eFloatDoublePrecision, TypeAttribute.eSize8Bytes)),
			new PrimitiveTypeInfo("long double",        EnumSet.of(TypeAttribute.eFloatExtendedPrecision, TypeAttribute.eSize8Bytes)),
		};

	private MIExpressions miExpressions;
	private DsfServicesTracker servicesTracker;

	/**
	 * Maps the caller's type name (initialTypeName) to the primitive it resolved to; only
	 * identifyUnderlyingPrimitiveType fills it.
	 */
	private Map<String, PrimitiveTypeInfo> typeToPrimitiveTypeMap = new HashMap<>();

	/**
	 * Raw whatis output keyed by stripped type name, replayed so the same type is never queried
	 * twice.
	 */
	private Map<String, MIInfo> cachedWhatIsResults = new HashMap<>();
	/**
	 * Initial type names whose whatis chain is currently awaiting a reply.
	 */
	private List<String> enqueuedWhatIsCommands = new ArrayList<>();

	public NXPMIDataFormatter(MIExpressions miExpressions, DsfServicesTracker servicesTracker) {
		this.miExpressions = miExpressions;
		this.servicesTracker = servicesTracker;
	}

	/**
	 * Checks the resolved-name map first, then falls back to a direct table lookup. orElse
	 * evaluates the table lookup even when the map hits. Returns null if neither finds the type.
	 */
	public PrimitiveTypeInfo getUnderlyingPrimitiveType(String typeName) {
		return Optional.ofNullable(typeToPrimitiveTypeMap.get(typeName))
			.orElse(getPrimitiveTypeInfo(typeName));
	}

	public PrimitiveTypeInfo getPrimitiveTypeInfo(String typeName) {
		// findFirst keeps array order even on a parallel stream, so the result is deterministic.
		return Stream.of(primitiveTypesInfo).parallel()
			.filter(type -> type.name.equals(typeName) || type.hasAlias(typeName))
			.findFirst().orElse(null);
	}

	/**
	 * Completes rm with OK in every path, whether or not a primitive is found. Callers learn the
	 * outcome only through later getUnderlyingPrimitiveType lookups. Each recursive step passes
	 * the same initialTypeName, so a chain such as my_t -> __uint32_t -> unsigned int is finally
	 * stored under my_t.
	 */
	public void identifyUnderlyingPrimitiveType(IDMContext dmc, String initialTypeName, String underlyingTypeName, RequestMonitor rm) {
		// A second request for a name that is already resolved, or that already has a query in
		// flight, finishes at once; for the in-flight case, this does not wait for that query.
		if (typeToPrimitiveTypeMap.containsKey(initialTypeName)) {
			rm.done();
			return;
		}
		if(enqueuedWhatIsCommands.contains(initialTypeName)) {
			rm.done();
			return;
		}
		// A table hit ends the recursion and records the primitive under the original name.
		PrimitiveTypeInfo typeInfo = getPrimitiveTypeInfo(underlyingTypeName);
		if (typeInfo != null) {
			typeToPrimitiveTypeMap.put(initialTypeName, typeInfo);
			rm.done();
			return;
		}

		IMICommandControl commandControl = servicesTracker.getService(IMICommandControl.class);

		// Qualifiers are stripped so that "const volatile foo_t" queries and caches "foo_t".
		String strippedTypeName = stripTypeQualifiers(underlyingTypeName);

		// Anonymous struct text cannot be looked up by name, so no query is sent.
		if (doNotIdentifyType(strippedTypeName)) {
			rm.done();
			return;
		}

		MIInterpreterExecWhatis miCmd = new MIInterpreterExecWhatis(dmc, strippedTypeName);
		// The in-flight mark is cleared in handleCompleted before super dispatches to
		// handleSuccess, so recursive calls for the same initial name are not rejected by the
		// check above.
		enqueuedWhatIsCommands.add(initialTypeName);
		DataRequestMonitor<MIInfo> whatIsCmdRequestMonitor = new DataRequestMonitor<MIInfo>(
			miExpressions.getExecutor(), rm) {

			@Override
			protected void handleCompleted() {
				enqueuedWhatIsCommands.remove(initialTypeName);
				super.handleCompleted();
			};

			@Override
			protected void handleSuccess() {
				// A one-element array works as a flag the lambda can set. Here rm is completed
				// only when no output records exist; otherwise crm is responsible for completing
				// it.
				boolean[] typeUnrolled = new boolean[] { false };
				Optional.ofNullable(getData())
					.map(data -> data.getMIOutput())
					.map(miOutput -> miOutput.getMIOOBRecords())
					.ifPresent(miRecords -> {

						cachedWhatIsResults.put(strippedTypeName, getData());

						List<String> underlyingTypes = new ArrayList<>();
						Stream.of(miRecords)
							.filter(miRecord -> miRecord instanceof MIConsoleStreamOutput)
							.map(miRecord -> ((MIConsoleStreamOutput) miRecord).getString())
							.forEach(newTypeName -> {
								// Only text after the first "=" is used, as in "type = unsigned
								// int". Lines without "=" are ignored, and an answer equal to the
								// queried name is dropped so the recursion cannot loop on itself.
								String[] typeNameTokens = newTypeName.split("=", 2);
								if (typeNameTokens.length > 1) {
									newTypeName = typeNameTokens[1].trim();
									if (!newTypeName.equals(underlyingTypeName)) {
										underlyingTypes.add(newTypeName);
									}
								}
							});

						// crm completes rm once every recursive identification has finished. With
						// no new types, a done count of zero completes it immediately.
						CountingRequestMonitor crm = new CountingRequestMonitor(
							miExpressions.getExecutor(), rm);

						for (String type : underlyingTypes) {
							identifyUnderlyingPrimitiveType(dmc, initialTypeName, type, crm);
						}

						crm.setDoneCount(underlyingTypes.size());

						typeUnrolled[0] = true;
					});

				if (!typeUnrolled[0]) {
					rm.done();
				}
			}

			@Override
			protected void handleFailure() {
				// A failed whatis, such as one for an unknown type, is reported as success. The
				// type stays unidentified and formatting falls back to plain integer output.
				rm.setStatus(org.eclipse.core.runtime.Status.OK_STATUS);
				rm.done();
			}
		};

		// A cached answer is replayed through the same monitor, so parsing and recursion behave
		// the same as after a real command.
		if (cachedWhatIsResults.containsKey(strippedTypeName)) {
			whatIsCmdRequestMonitor.setData(cachedWhatIsResults.get(strippedTypeName));
			whatIsCmdRequestMonitor.done();
		} else {
			commandControl.queueCommand(miCmd, whatIsCmdRequestMonitor);
		}
	}

	@Override
	public String format(String hexValue, String typeName, String formatID) {
		boolean useBasicFormatting = "HEX.Format".equals(formatID)
			|| "OCTAL.Format".equals(formatID)
			|| "BINARY.Format".equals(formatID);

		String formattedValue;

		if (useBasicFormatting) {
			formattedValue = format(hexValue, formatID);
		} else {
			PrimitiveTypeInfo typeInfo = getUnderlyingPrimitiveType(typeName);
			if (typeInfo != null) {
				formattedValue = typeInfo.format(hexValue, formatID);
			} else {
				formattedValue = format(hexValue, formatID);
			}
		}

		return formattedValue;
	}

	@Override
	public String format(String hexValue, String formatID) {
		long longValue = 0;
		try {
			longValue = new BigInteger(hexValue, 16).longValue();
		} catch (NumberFormatException nfe) {
		}
		String formattedValue;
		if ("HEX.Format".equals(formatID)) {
			formattedValue = "0x" + Long.toHexString(longValue);
		} else if ("OCTAL.Format".equals(formatID)) {
			formattedValue = "0" + Long.toOctalString(longValue);
		} else if ("NATURAL.Format".equals(formatID)) {
			formattedValue = Long.toString(longValue);
		} else if ("BINARY.Format".equals(formatID)) {
			formattedValue = Long.toBinaryString(longValue);
		} else if ("DECIMAL.Format".equals(formatID)) {
			formattedValue = Long.toString(longValue);
		} else {
			// Default format
			formattedValue = "0x" + Long.toHexString(longValue);
		}
		return formattedValue;
	}

	/**
	 * Returns dataSize big-endian bytes, or null when the text does not parse. Each explicit
	 * format strips a single prefix, so for OCTAL.Format "017" parses as 15.
	 */
	public byte[] parseValue(String value, int dataSize, String formatID) {
		byte[] val = null;
		try {
			if ("HEX.Format".equals(formatID)) {
				value = value.startsWith("0x") ? value.substring("0x".length()) : value;
				val = longToBytesStream(new BigInteger(value, 16).longValue(), dataSize);
			} else if ("OCTAL.Format".equals(formatID)) {
				value = value.startsWith("0") ? value.substring("0".length()) : value;
				val = longToBytesStream(new BigInteger(value, 8).longValue(), dataSize);
			} else if ("BINARY.Format".equals(formatID)) {
				value = value.startsWith("b") ? value.substring("b".length()) : value;
				val = longToBytesStream(new BigInteger(value, 2).longValue(), dataSize);
			} else if ("DECIMAL.Format".equals(formatID)) {
				val = longToBytesStream(new BigInteger(value, 10).longValue(), dataSize);
			} else {
				long _long;
				// Without an explicit format, the radix comes from the prefix. For example, "0x1f"
				// gives 31, "017" gives 15, "b101" gives 5, and a lone "0" or "42" is read as
				// decimal.
				if (value.startsWith("0x") && value.length() > "0x".length()) {
					_long = new BigInteger(value.substring("0x".length()), 16).longValue();
				} else if (value.startsWith("0") && value.length() > "0".length()) {
					_long = new BigInteger(value.substring("0".length()), 8).longValue();
				} else if (value.startsWith("b") && value.length() > "b".length()) {
					_long = new BigInteger(value.substring("b".length()), 2).longValue();
				} else {
					_long = new BigInteger(value, 10).longValue();
				}
				val = longToBytesStream(_long, dataSize);
			}
		} catch (NumberFormatException nfe) {
		}
		return val;
	}

	/**
	 * For natural, details or decimal input to float types, the text is parsed as a BigDecimal and
	 * its IEEE bits are written big-endian. For example, "1.5" as a float gives 3f c0 00 00.
	 * dataSize must be at least 4 or 8 to leave room for putFloat or putDouble.
	 */
	public byte[] parseValue(String value, int dataSize, String typeName, String formatID) {
		byte[] val = null;
		try {
			boolean valueParsed = false;
			if("NATURAL.Format".equals(formatID) ||
			   "Details".equals(formatID) ||
			   "DECIMAL.Format".equals(formatID)) {
				PrimitiveTypeInfo typeInfo = getUnderlyingPrimitiveType(typeName);
				if (typeInfo != null) {
					if (typeInfo.attributes.contains(TypeAttribute.eFloatSinglePrecision) || typeInfo.attributes.contains(TypeAttribute.eFloatDoublePrecision) || typeInfo.attributes.contains(TypeAttribute.eFloatExtendedPrecision)) {
						ByteBuffer buffer = ByteBuffer.allocate(dataSize);
						if (typeInfo.attributes.contains(TypeAttribute.eSize4Bytes)) {
							Float _float = new BigDecimal(value).floatValue();
							buffer.putFloat(_float);
						} else if (typeInfo.attributes.contains(TypeAttribute.eSize8Bytes)) {
							Double _double = new BigDecimal(value).doubleValue();
							buffer.putDouble(_double);
						} else {
							assert (false);
						}
						val = buffer.array();
						valueParsed = true;
					} else if (typeInfo.attributes.contains(TypeAttribute.eBoolean) && !"DECIMAL.Format".equals(formatID)) {
						// Booleans accept the literals "true" and "false" or any integer, and
						// nonzero becomes 1, so "7" is stored as 1. Other text throws
						// NumberFormatException, and null is returned.
						val = Boolean.TRUE.toString().equals(value) ? longToBytesStream(1L, dataSize) : Boolean.FALSE.toString().equals(value) ? longToBytesStream(0L, dataSize) : (new BigInteger(value)).longValue() != 0L ? longToBytesStream(1L, dataSize) : longToBytesStream(0L, dataSize);
						valueParsed = true;
					}
				}
			}
			// Integers, characters and unresolved types use the generic radix parsing.
			if (!valueParsed) {
				val = parseValue(value, dataSize, formatID);
			}
		} catch (NumberFormatException nfe) {
		}
		return val;
	}

	/**
	 * Writes the value as 8 big-endian bytes and keeps the last actualSize of them, which are the
	 * low-order bytes. For example, -2 with size 2 gives ff fe. actualSize must lie between 0 and
	 * 8 for the arraycopy to succeed.
	 */
	private byte[] longToBytesStream(long longValue, int actualSize) {
		byte[] resultBytesStream = new byte[actualSize];
		ByteBuffer byteBuffer = ByteBuffer.allocate(Long.BYTES);
		byteBuffer.putLong(longValue);
		byte[] bytesStream = byteBuffer.array();
		System.arraycopy(bytesStream, bytesStream.length - actualSize, resultBytesStream, 0, actualSize);
		return resultBytesStream;
	}

	private static final String[] typeQualifiers = { "volatile", "const" };

	/**
	 * Repeats until no leading or trailing qualifier remains. For example, "const volatile int
	 * const" becomes "int" and "int * const" becomes "int *". The required whitespace keeps a name
	 * such as "constant_t" intact.
	 */
	private String stripTypeQualifiers(String typeName) {
		String strippedTypeName = typeName.trim();
		boolean stripped = false;
		do {
			stripped = false;
			for (String typeQualifier : typeQualifiers) {
				if (strippedTypeName.matches("^(" + typeQualifier + "\\s+).*")) {
					stripped = true;
					// Because the prefix pattern matched, the first occurrence of the qualifier is
					// the leading one.
					strippedTypeName = strippedTypeName.replaceFirst(typeQualifier, "").trim();
				}
				if (strippedTypeName.matches(".*(\\s+" + typeQualifier + ")$")) {
					stripped = true;
					// lastIndexOf finds the trailing qualifier, which the suffix pattern has just
					// matched.
					strippedTypeName = strippedTypeName.substring(0, strippedTypeName.lastIndexOf(typeQualifier)).trim();
				}
			}
		} while (stripped);
		return strippedTypeName;
	}

	private boolean doNotIdentifyType(String typeName) {
		return typeName.equals("struct {...}");
	}

}
