/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.MIExpressions (not served by any
 * registry). No GDB or ELF here: expressions are evaluated like GDB does, from a symbol and type
 * table that the test or example gives the service, reading values from the session's memory
 * service (a byte image), and printed in GDB-MI's value text form.
 */
package org.eclipse.cdt.dsf.mi.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.debug.core.model.MemoryByte;
import org.osgi.framework.BundleContext;

/**
 * Evaluates C expressions over the debugged program's symbols: identifiers, numbers, casts to
 * types, {@code sizeof}, {@code &}, {@code *}, members by {@code .} or {@code ->}, indexing and
 * the arithmetic operators. Little endian, 32-bit pointers unless the table says otherwise.
 */
public class MIExpressions extends AbstractDsfService implements IMIExpressions {

	/** The text of an expression: as written (full) and relative to its parent. */
	public static class ExpressionInfo {
		private final String fFullExpr;
		private final String fRelExpr;

		public ExpressionInfo(String fullExpr, String relExpr) {
			fFullExpr = fullExpr;
			fRelExpr = relExpr;
		}

		public String getFullExpr() {
			return fFullExpr;
		}

		public String getRelExpr() {
			return fRelExpr;
		}
	}

	/** An expression in a context. */
	public static class MIExpressionDMC extends AbstractDMContext implements IExpressions.IExpressionDMContext {
		private final ExpressionInfo fInfo;

		public MIExpressionDMC(String sessionId, ExpressionInfo info, IDMContext parent) {
			super(sessionId, parent == null ? new IDMContext[0] : new IDMContext[] { parent });
			fInfo = info;
		}

		public ExpressionInfo getExpressionInfo() {
			return fInfo;
		}

		@Override
		public String getExpression() {
			return fInfo.getFullExpr();
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && ((MIExpressionDMC) obj).getExpression().equals(getExpression());
		}

		@Override
		public int hashCode() {
			return baseHashCode() + getExpression().hashCode();
		}
	}

	@Override
	public IExpressionDMContext createExpression(IDMContext ctx, String expression) {
		return new MIExpressionDMC(getSession().getId(), new ExpressionInfo(expression, expression), ctx);
	}

	@Override
	public IFormattedValues.FormattedValueDMContext getFormattedValueContext(IFormattedValues.IFormattedDataDMContext dmc, String formatId) {
		return new IFormattedValues.FormattedValueDMContext(this, dmc, formatId);
	}

	/** The address ({@code &expr}) and size ({@code sizeof(expr)}) of the expression's value. */
	@Override
	public void getExpressionAddressData(IDMContext dmc, DataRequestMonitor<IExpressionDMAddress> rm) {
		String expression = ((IExpressionDMContext) dmc).getExpression();
		try {
			java.util.regex.Matcher pointer = java.util.regex.Pattern.compile("0x[0-9a-fA-F]+").matcher(evaluate("&(" + expression + ")")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (!pointer.find()) {
				throw new EvaluationException("Attempt to take address of value not located in memory."); //$NON-NLS-1$
			}
			final long address = Long.decode(pointer.group());
			final int size = Integer.decode(evaluate("sizeof(" + expression + ")")); //$NON-NLS-1$ //$NON-NLS-2$
			rm.setData(new IExpressionDMAddress() {
				@Override
				public org.eclipse.cdt.core.IAddress getAddress() {
					return new Addr64(java.math.BigInteger.valueOf(address));
				}

				@Override
				public int getSize() {
					return size;
				}
			});
		} catch (EvaluationException | NumberFormatException e) {
			rm.setStatus(new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR, "org.eclipse.cdt.dsf.gdb", e.getMessage())); //$NON-NLS-1$
		}
		rm.done();
	}

	/** The type of the expression's value, as GDB spells it. */
	@Override
	public void getExpressionData(IExpressionDMContext dmc, DataRequestMonitor<IExpressionDMData> rm) {
		try {
			String type = typeOf(dmc.getExpression());
			// Only the type text is carried here. The real service's data also holds the name,
			// basic type and child count that GDB reports.
			rm.setData(() -> type);
		} catch (EvaluationException e) {
			rm.setStatus(new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR, "org.eclipse.cdt.dsf.gdb", e.getMessage())); //$NON-NLS-1$
		}
		rm.done();
	}

	/** The value of the expression as GDB prints it (natural format). */
	@Override
	public void getFormattedExpressionValue(IFormattedValues.FormattedValueDMContext dmc, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
		try {
			// The context's format id is ignored, so the natural format is always given. The real
			// service also honors hex, octal, binary and decimal formats.
			rm.setData(new IFormattedValues.FormattedValueDMData(evaluate(((IExpressionDMContext) dmc.getParents()[0]).getExpression())));
		} catch (EvaluationException e) {
			rm.setStatus(new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR, "org.eclipse.cdt.dsf.gdb", e.getMessage())); //$NON-NLS-1$
		}
		rm.done();
	}

	/** A C type. */
	public static class Type {
		enum Kind { INT, POINTER, ARRAY, STRUCT, FUNCTION }

		final Kind kind;
		final String name;
		int size;
		final boolean signed;
		final boolean character;
		final Type target;
		final Map<String, long[]> offsets = new LinkedHashMap<>();
		final Map<String, Type> members = new LinkedHashMap<>();

		private Type(Kind kind, String name, int size, boolean signed, boolean character, Type target) {
			this.kind = kind;
			this.name = name;
			this.size = size;
			this.signed = signed;
			this.character = character;
			this.target = target;
		}

		/** An integer type, e.g. {@code integer("uint32_t", 4, false)}. */
		public static Type integer(String name, int size, boolean signed) {
			return new Type(Kind.INT, name, size, signed, false, null);
		}

		/** A character type, printed as GDB prints chars: {@code 65 'A'}. */
		public static Type character(String name, boolean signed) {
			return new Type(Kind.INT, name, 1, signed, true, null);
		}

		public static Type pointer(Type target) {
			// Pointers are always 4 bytes here, whereas GDB takes the pointer width from the
			// target.
			return new Type(Kind.POINTER, null, 4, false, false, target);
		}

		public static Type array(Type element, int count) {
			return new Type(Kind.ARRAY, null, element.size * count, false, false, element);
		}

		public static Type function(String name) {
			return new Type(Kind.FUNCTION, name, 1, false, false, null);
		}

		/** An empty struct; add its members in order with {@link #member}. */
		public static Type struct(String tag) {
			return new Type(Kind.STRUCT, tag, 0, false, false, null);
		}

		/**
		 * Appends a member at the next offset aligned to its size (arrays and structs: 4).
		 */
		public Type member(String memberName, Type type) {
			int align = type.kind == Kind.INT || type.kind == Kind.POINTER ? type.size : 4;
			int offset = (size + align - 1) / align * align;
			return member(memberName, type, offset);
		}

		/** Adds a member at the given offset. */
		public Type member(String memberName, Type type, int offset) {
			members.put(memberName, type);
			offsets.put(memberName, new long[] { offset });
			size = Math.max(size, (offset + type.size + 3) / 4 * 4);
			return this;
		}

		public int size() {
			return size;
		}

		/**
		 * @return the offset of a member path such as {@code "base.prio"} or {@code "children[1]"}
		 */
		public long offsetOf(String path) {
			Type t = this;
			long offset = 0;
			for (String part : path.split("\\.")) { //$NON-NLS-1$
				String field = part.replaceAll("\\[.*", ""); //$NON-NLS-1$ //$NON-NLS-2$
				offset += t.offsets.get(field)[0];
				t = t.members.get(field);
				for (String index : part.replaceFirst("^[^\\[]*", "").replaceAll("[\\[\\]]+", " ").trim().split(" +")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					if (!index.isEmpty()) {
						t = t.target;
						offset += Long.decode(index) * t.size;
					}
				}
			}
			return offset;
		}

		String spelled() {
			switch (kind) {
			case STRUCT:
				return "struct " + name; //$NON-NLS-1$
			case POINTER:
				return target.spelled() + " *"; //$NON-NLS-1$
			case ARRAY:
				return target.spelled() + " [" + (size / Math.max(1, target.size)) + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			default:
				return name;
			}
		}
	}

	/** A failed evaluation, with GDB's error text. */
	public static class EvaluationException extends Exception {
		private static final long serialVersionUID = 1L;

		EvaluationException(String message) {
			super(message);
		}
	}

	private static class Value {
		final Type type;
		final Long address;
		final long value;

		Value(Type type, Long address, long value) {
			this.type = type;
			this.address = address;
			this.value = value;
		}
	}

	private static class Symbol {
		final long address;
		final Type type;

		Symbol(long address, Type type) {
			this.address = address;
			this.type = type;
		}
	}

	private final Map<String, Type> fTypes = new HashMap<>();
	private final Map<String, Type> fStructs = new HashMap<>();
	private final Map<String, Symbol> fSymbols = new LinkedHashMap<>();
	private final Type fSizeT = Type.integer("unsigned int", 4, false); //$NON-NLS-1$
	private final Type fLong = Type.integer("long", 4, true); //$NON-NLS-1$

	public MIExpressions(DsfSession session) {
		super(session);
		for (Type t : new Type[] { Type.integer("int", 4, true), Type.integer("unsigned int", 4, false), fLong, //$NON-NLS-1$ //$NON-NLS-2$
				Type.integer("unsigned long", 4, false), Type.character("char", true), Type.character("unsigned char", false), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				Type.integer("short", 2, true), Type.integer("unsigned short", 2, false), Type.integer("long long", 8, true) }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			fTypes.put(t.name, t);
		}
	}

	@Override
	protected BundleContext getBundleContext() {
		// This stub returns null, unlike the real service, which gives its plugin's bundle
		// context.
		return null;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				register(new String[] { MIExpressions.class.getName(), IExpressions.class.getName(), IMIExpressions.class.getName() }, new Hashtable<String, String>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		super.shutdown(rm);
	}

	// ---- the table ----

	/** Names a type, e.g. a typedef {@code ULONG} or a base type. */
	public synchronized void addType(String name, Type type) {
		fTypes.put(name, type);
	}

	/** Makes {@code struct <tag>} known. */
	public synchronized void addStruct(Type struct) {
		fStructs.put(struct.name, struct);
	}

	/** A variable of the program at an address. */
	public synchronized void addSymbol(String name, long address, Type type) {
		fSymbols.put(name, new Symbol(address, type));
	}

	/** A function of the program at an address. */
	public synchronized void addFunction(String name, long address) {
		fSymbols.put(name, new Symbol(address, Type.function(name)));
	}

	// ---- evaluation ----

	/**
	 * @return the value text of the expression as GDB-MI prints it
	 * @throws EvaluationException with GDB's message when the expression cannot be evaluated
	 */
	public synchronized String evaluate(String expression) throws EvaluationException {
		Parser p = new Parser(expression);
		Value v = p.expression();
		if (p.pos < p.tokens.size()) {
			throw new EvaluationException("A syntax error in expression, near `" + p.rest() + "'."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return format(v);
	}

	private synchronized String typeOf(String expression) throws EvaluationException {
		return new Parser(expression).expression().type.spelled();
	}

	private String format(Value v) throws EvaluationException {
		Type t = v.type;
		switch (t.kind) {
		case STRUCT: {
			List<String> parts = new ArrayList<>();
			for (Map.Entry<String, Type> m : t.members.entrySet()) {
				parts.add(m.getKey() + " = " + format(member(v, m.getKey()))); //$NON-NLS-1$
			}
			return "{" + String.join(", ", parts) + "}"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		case ARRAY: {
			List<String> parts = new ArrayList<>();
			// Every element is printed. GDB folds runs of equal elements into "<repeats N times>"
			// and stops after its print limit.
			for (int i = 0; i < t.size / t.target.size; i++) {
				parts.add(format(new Value(t.target, v.address + (long) i * t.target.size, 0)));
			}
			return "{" + String.join(", ", parts) + "}"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		case FUNCTION:
			// The signature text is always {void (void)}, whereas GDB prints the function's real
			// type, such as {int (int)}.
			return "{void (void)} 0x" + Long.toHexString(v.address) + " <" + t.name + ">"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		case POINTER: {
			long a = load(v);
			String text = "0x" + Long.toHexString(a); //$NON-NLS-1$
			if (a != 0 && t.target.kind == Type.Kind.INT && t.target.character) {
				StringBuilder s = new StringBuilder();
				try {
					// The read stops after 200 characters, which is GDB's default limit. Unlike
					// GDB, it adds no "..." after a cut string.
					for (long c; (c = bytes(a + s.length(), 1)) != 0 && s.length() < 200;) {
						s.append((char) c);
					}
				} catch (EvaluationException e) {
					return text + " <error: " + e.getMessage() + ">"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				return text + " \"" + s + "\""; //$NON-NLS-1$ //$NON-NLS-2$
			}
			String sym = symbolAt(a);
			return sym == null ? text : text + " <" + sym + ">"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		default: {
			long n = load(v);
			if (t.character) {
				char c = (char) (n & 0xFF);
				// Non-printing characters always get the octal form, such as 10 '\012'. GDB uses
				// the C escapes, such as '\n' and '\t', where they exist.
				return n + (c >= 0x20 && c < 0x7F ? " '" + c + "'" : String.format(" '\\%03o'", n & 0xFF)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return Long.toString(n);
		}
		}
	}

	private String symbolAt(long address) {
		for (Map.Entry<String, Symbol> s : fSymbols.entrySet()) {
			long start = s.getValue().address;
			long size = s.getValue().type.kind == Type.Kind.FUNCTION ? 1 : s.getValue().type.size;
			if (address >= start && address < start + size) {
				return address == start ? s.getKey() : s.getKey() + "+" + (address - start); //$NON-NLS-1$
			}
		}
		return null;
	}

	/** The number a scalar value stands for, read from memory when it is an lvalue. */
	private long load(Value v) throws EvaluationException {
		if (v.address == null) {
			return v.value;
		}
		switch (v.type.kind) {
		case ARRAY:
		case FUNCTION:
			return v.address;
		case STRUCT:
			throw new EvaluationException("Attempt to take contents of a non-pointer value."); //$NON-NLS-1$
		default:
			return extend(bytes(v.address, v.type.size), v.type);
		}
	}

	private static long extend(long n, Type t) {
		if (t.size >= 8) {
			return n;
		}
		long mask = (1L << (8 * t.size)) - 1;
		n &= mask;
		if (t.kind == Type.Kind.INT && t.signed && (n & (1L << (8 * t.size - 1))) != 0) {
			n |= ~mask;
		}
		return n;
	}

	private long bytes(long address, int size) throws EvaluationException {
		IMemory memory = getServicesTracker() == null ? null : getServicesTracker().getService(IMemory.class);
		if (memory == null) {
			throw new EvaluationException("Cannot access memory at address 0x" + Long.toHexString(address)); //$NON-NLS-1$
		}
		DataRequestMonitor<MemoryByte[]> rm = new DataRequestMonitor<>(ImmediateExecutor.getInstance(), null);
		memory.getMemory(null, new Addr64(java.math.BigInteger.valueOf(address)), 0, 1, size, rm);
		if (!rm.isSuccess() || rm.getData() == null) {
			throw new EvaluationException("Cannot access memory at address 0x" + Long.toHexString(address)); //$NON-NLS-1$
		}
		long n = 0;
		MemoryByte[] data = rm.getData();
		// Bytes are always joined little endian, whatever the target, whereas GDB follows the
		// target's byte order.
		for (int i = data.length - 1; i >= 0; i--) {
			n = (n << 8) | (data[i].getValue() & 0xFF);
		}
		return n;
	}

	private Value member(Value v, String name) throws EvaluationException {
		Value s = v;
		if (s.type.kind == Type.Kind.POINTER) {
			s = new Value(s.type.target, load(s), 0);
		}
		if (s.type.kind != Type.Kind.STRUCT) {
			throw new EvaluationException("Attempt to extract a component of a value that is not a structure."); //$NON-NLS-1$
		}
		Type mt = s.type.members.get(name);
		if (mt == null) {
			throw new EvaluationException("There is no member named " + name + "."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (s.address == null) {
			throw new EvaluationException("Attempt to take address of value not located in memory."); //$NON-NLS-1$
		}
		return new Value(mt, s.address + s.type.offsets.get(name)[0], 0);
	}

	/** Recursive descent over the tokens of one expression. */
	private class Parser {
		final List<String> tokens = new ArrayList<>();
		int pos;

		Parser(String text) throws EvaluationException {
			java.util.regex.Matcher m = java.util.regex.Pattern
					.compile("\\s*(0[xX][0-9a-fA-F]+|\\d+|[A-Za-z_]\\w*|->|[-+*/&().\\[\\]])").matcher(text); //$NON-NLS-1$
			int end = 0;
			while (m.lookingAt()) {
				tokens.add(m.group(1));
				end = m.end();
				m.region(end, text.length());
			}
			if (!text.substring(end).trim().isEmpty()) {
				throw new EvaluationException("Invalid character in expression: " + text.substring(end).trim()); //$NON-NLS-1$
			}
		}

		String peek(int ahead) {
			return pos + ahead < tokens.size() ? tokens.get(pos + ahead) : ""; //$NON-NLS-1$
		}

		String rest() {
			return String.join("", tokens.subList(Math.min(pos, tokens.size()), tokens.size())); //$NON-NLS-1$
		}

		void expect(String token) throws EvaluationException {
			if (!peek(0).equals(token)) {
				throw new EvaluationException("A syntax error in expression, near `" + rest() + "'."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			pos++;
		}

		Value expression() throws EvaluationException {
			Value v = term();
			while (peek(0).equals("+") || peek(0).equals("-")) { //$NON-NLS-1$ //$NON-NLS-2$
				boolean plus = tokens.get(pos++).equals("+"); //$NON-NLS-1$
				Value r = term();
				if (v.type.kind == Type.Kind.POINTER || v.type.kind == Type.Kind.ARRAY) {
					Type target = v.type.target;
					v = new Value(Type.pointer(target), null, load(v) + (plus ? 1 : -1) * load(r) * target.size);
				} else {
					// Sums and differences of integers always get the type long. GDB applies C's
					// promotions instead and gives int for two ints.
					v = new Value(fLong, null, plus ? load(v) + load(r) : load(v) - load(r));
				}
			}
			return v;
		}

		Value term() throws EvaluationException {
			Value v = unary();
			while (peek(0).equals("*") || peek(0).equals("/")) { //$NON-NLS-1$ //$NON-NLS-2$
				boolean times = tokens.get(pos++).equals("*"); //$NON-NLS-1$
				long r = load(unary());
				if (!times && r == 0) {
					throw new EvaluationException("Division by zero"); //$NON-NLS-1$
				}
				// A product or quotient keeps the left operand's integer type, or long otherwise.
				// For example, a char times an int stays char here, where GDB promotes it to int.
				v = new Value(v.type.kind == Type.Kind.INT ? v.type : fLong, null, times ? load(v) * r : load(v) / r);
			}
			return v;
		}

		/** A type name at the current position (with its pointer stars), else null; pos is kept. */
		Type typeName() throws EvaluationException {
			int start = pos;
			Type t;
			if (peek(0).equals("struct")) { //$NON-NLS-1$
				t = fStructs.get(peek(1));
				if (t == null) {
					throw new EvaluationException("No struct type named " + peek(1) + "."); //$NON-NLS-1$ //$NON-NLS-2$
				}
				pos += 2;
			} else if (peek(0).equals("unsigned") && fTypes.containsKey("unsigned " + peek(1))) { //$NON-NLS-1$ //$NON-NLS-2$
				t = fTypes.get("unsigned " + peek(1)); //$NON-NLS-1$
				pos += 2;
			} else if (fTypes.containsKey(peek(0)) && !fSymbols.containsKey(peek(0))) {
				t = fTypes.get(peek(0));
				pos++;
			} else {
				pos = start;
				return null;
			}
			while (peek(0).equals("*")) { //$NON-NLS-1$
				t = Type.pointer(t);
				pos++;
			}
			return t;
		}

		Value unary() throws EvaluationException {
			String tok = peek(0);
			if (tok.equals("&")) { //$NON-NLS-1$
				pos++;
				Value v = unary();
				if (v.address == null) {
					throw new EvaluationException("Attempt to take address of value not located in memory."); //$NON-NLS-1$
				}
				return new Value(Type.pointer(v.type), null, v.address);
			}
			if (tok.equals("*")) { //$NON-NLS-1$
				pos++;
				Value v = unary();
				if (v.type.kind != Type.Kind.POINTER && v.type.kind != Type.Kind.ARRAY) {
					throw new EvaluationException("Attempt to take contents of a non-pointer value."); //$NON-NLS-1$
				}
				return new Value(v.type.target, load(v), 0);
			}
			if (tok.equals("-")) { //$NON-NLS-1$
				pos++;
				return new Value(fLong, null, -load(unary()));
			}
			if (tok.equals("sizeof")) { //$NON-NLS-1$
				pos++;
				if (peek(0).equals("(")) { //$NON-NLS-1$
					pos++;
					Type t = typeName();
					if (t != null) {
						expect(")"); //$NON-NLS-1$
						return new Value(fSizeT, null, t.size);
					}
					pos--;
				}
				return new Value(fSizeT, null, unary().type.size);
			}
			if (tok.equals("(")) { //$NON-NLS-1$
				pos++;
				Type t = typeName();
				if (t != null) {
					expect(")"); //$NON-NLS-1$
					Value v = unary();
					long n = load(v);
					return new Value(t, null, t.kind == Type.Kind.POINTER ? n & 0xFFFFFFFFL : extend(n, t));
				}
				pos--;
			}
			return postfix(primary());
		}

		Value postfix(Value v) throws EvaluationException {
			while (true) {
				String tok = peek(0);
				if (tok.equals(".") || tok.equals("->")) { //$NON-NLS-1$ //$NON-NLS-2$
					pos++;
					v = member(v, tokens.get(pos++));
				} else if (tok.equals("[")) { //$NON-NLS-1$
					pos++;
					long i = load(expression());
					expect("]"); //$NON-NLS-1$
					if (v.type.kind != Type.Kind.POINTER && v.type.kind != Type.Kind.ARRAY) {
						throw new EvaluationException("cannot subscript something of type `" + v.type.spelled() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					v = new Value(v.type.target, load(v) + i * v.type.target.size, 0);
				} else {
					return v;
				}
			}
		}

		Value primary() throws EvaluationException {
			String tok = peek(0);
			pos++;
			if (tok.equals("(")) { //$NON-NLS-1$
				Value v = expression();
				expect(")"); //$NON-NLS-1$
				return v;
			}
			if (!tok.isEmpty() && Character.isDigit(tok.charAt(0))) {
				// Number literals get the type long here. GDB types a literal that fits as int, so
				// the reported type is long where GDB would say int.
				return new Value(fLong, null, Long.decode(tok));
			}
			Symbol s = fSymbols.get(tok);
			if (s == null) {
				throw new EvaluationException("No symbol \"" + tok + "\" in current context."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return new Value(s.type, s.address, 0);
		}
	}
}
