/*
 * Describes a Cortex-M core's registers from static tables and four feature flags (fpu, dsp,
 * trustZone, mainline), which the constructor fixes and every query reads to choose which groups,
 * memory-mapped entries, bit fields and exception names to return. Subclasses supply
 * getSystemControlRegisters and getDWTCycleRegister, and getSpecialRegistersGroups calls the
 * latter to decide whether the cycle-counter group exists. getSpecialRegistersBitFields normalises
 * the register name, then builds fields through addFlags, addExecutionState and field, with
 * exceptions() giving the named values of the exception-number field. Every call builds new lists
 * and entries, so a caller may change what it gets without affecting later calls.
 */
package com.ralvelor.mcuxpresso.core.models.cortex;

import com.ralvelor.mcuxpresso.core.models.CoreRegisterEntry;
import com.ralvelor.mcuxpresso.core.models.CoreRegistersGroupEntry;
import com.ralvelor.mcuxpresso.core.models.SpecialRegisterField;
import com.ralvelor.mcuxpresso.core.models.SpecialRegisterFieldEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.core.resources.IProject;

/**
 * A Cortex-M core built from the architecture's register tables. Subclasses give the parts that
 * differ between the baseline (ARMv6-M, ARMv8-M Baseline) and mainline (ARMv7-M, ARMv8-M
 * Mainline) profiles.
 */
public abstract class AbstractCortexCore implements ICortex {

	/**
	 * Core register names as the debugger names them, with their descriptions.
	 */
	public static final Map<String, String> CORE_REGISTERS;

	static {
		// Each row is { debugger name, description }, and each name appears once, so no put below
		// overwrites an earlier row.
		String[][] table = {
				{ "r0", "General purpose register 0" }, { "r1", "General purpose register 1" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "r2", "General purpose register 2" }, { "r3", "General purpose register 3" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "r4", "General purpose register 4" }, { "r5", "General purpose register 5" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "r6", "General purpose register 6" }, { "r7", "General purpose register 7" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "r8", "General purpose register 8" }, { "r9", "General purpose register 9" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "r10", "General purpose register 10" }, { "r11", "General purpose register 11" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "r12", "General purpose register 12" }, //$NON-NLS-1$
				{ "sp", "Stack pointer" }, { "lr", "Link register" }, { "pc", "Program counter" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				{ "xpsr", "Combined program status register" }, //$NON-NLS-1$
				{ "msp", "Main stack pointer" }, { "psp", "Process stack pointer" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "primask", "Priority mask register" }, { "basepri", "Base priority mask register" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "faultmask", "Fault mask register" }, { "control", "Control register" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "msp_s", "Secure main stack pointer" }, { "psp_s", "Secure process stack pointer" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "msplim_s", "Secure main stack pointer limit" }, { "psplim_s", "Secure process stack pointer limit" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "primask_s", "Secure priority mask register" }, { "basepri_s", "Secure base priority mask register" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "faultmask_s", "Secure fault mask register" }, { "control_s", "Secure control register" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "msp_ns", "Non-secure main stack pointer" }, { "psp_ns", "Non-secure process stack pointer" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "msplim_ns", "Non-secure main stack pointer limit" }, { "psplim_ns", "Non-secure process stack pointer limit" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "primask_ns", "Non-secure priority mask register" }, { "basepri_ns", "Non-secure base priority mask register" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "faultmask_ns", "Non-secure fault mask register" }, { "control_ns", "Non-secure control register" } }; //$NON-NLS-1$ //$NON-NLS-2$
		// LinkedHashMap keeps the table's row order, so iterating CORE_REGISTERS gives r0 to r12,
		// then sp, lr, pc, xpsr and the banked registers last.
		Map<String, String> map = new LinkedHashMap<>();
		for (String[] row : table) {
			map.put(row[0], row[1]);
		}
		// The wrapper makes the shared static map read-only: put or remove on it throws
		// UnsupportedOperationException.
		CORE_REGISTERS = Collections.unmodifiableMap(map);
	}

	/** Exception numbers with their names; mainline-only ones are marked in MAINLINE_EXCEPTIONS */
	private static final String[][] EXCEPTIONS = { { "0", "Thread mode" }, { "1", "Reset" }, { "2", "NMI" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "3", "HardFault" }, { "4", "MemManage" }, { "5", "BusFault" }, { "6", "UsageFault" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "7", "SecureFault" }, { "11", "SVCall" }, { "12", "DebugMonitor" }, { "14", "PendSV" }, { "15", "SysTick" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * Exception numbers that exceptions() leaves out on a baseline core; "7" is not listed here
	 * because exceptions() decides it separately from mainline and trustZone.
	 */
	private static final List<String> MAINLINE_EXCEPTIONS = List.of("4", "5", "6", "12"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private final String name;
	private final String shortName;
	private final boolean fpu;
	/**
	 * Only addFlags reads this, to add the GE field to apsr and xpsr.
	 */
	private final boolean dsp;
	private final boolean trustZone;
	/**
	 * True when built by MainlineCortexCore and false by BaselineCortexCore; it selects the Q
	 * flag, the ICI/IT execution-state fields and the mainline-only exception names.
	 */
	private final boolean mainline;

	protected AbstractCortexCore(String name, String shortName, boolean fpu, boolean dsp, boolean trustZone,
			boolean mainline) {
		this.name = name;
		this.shortName = shortName;
		this.fpu = fpu;
		this.dsp = dsp;
		this.trustZone = trustZone;
		this.mainline = mainline;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getShortName() {
		return shortName;
	}

	@Override
	public boolean hasFPU() {
		return fpu;
	}

	@Override
	public boolean hasTrustZone() {
		return trustZone;
	}

	@Override
	public List<CoreRegistersGroupEntry> getSpecialRegistersGroups(boolean supportFPU_DP) {
		// Groups are added in ascending ID order; for example cm33 with supportFPU_DP gives 1 to
		// 7, cm7 without it gives 1, 5, 6, 7, and cm23 gives 3, 4, 5.
		List<CoreRegistersGroupEntry> groups = new ArrayList<>();
		if (fpu) {
			groups.add(new CoreRegistersGroupEntry(1, "FPU", "FPU single-precision registers")); //$NON-NLS-1$ //$NON-NLS-2$
			// The double-precision group depends on both the core's FPU and the caller's flag;
			// without an FPU the flag is ignored.
			if (supportFPU_DP) {
				groups.add(new CoreRegistersGroupEntry(2, "FPU-DP", "FPU double-precision registers")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if (trustZone) {
			groups.add(new CoreRegistersGroupEntry(3, "Secure", "Secure state banked registers")); //$NON-NLS-1$ //$NON-NLS-2$
			groups.add(new CoreRegistersGroupEntry(4, "Non-secure", "Non-secure state banked registers")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Group 5 is the only one every core gets, so the list is never empty.
		groups.add(new CoreRegistersGroupEntry(5, "xPSR", "Program status register parts (APSR, IPSR, EPSR)")); //$NON-NLS-1$ //$NON-NLS-2$
		if (fpu) {
			groups.add(new CoreRegistersGroupEntry(6, "FPU-MEM", "FPU memory-mapped registers")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// This calls the subclass: MainlineCortexCore always returns a new entry and
		// BaselineCortexCore null, so only mainline cores get group 7; the entry built here is
		// only tested and dropped.
		if (getDWTCycleRegister() != null) {
			groups.add(new CoreRegistersGroupEntry(7, "Cycles", "DWT cycle counter")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return groups;
	}

	@Override
	public List<CoreRegisterEntry> getFPUMemRegisters() {
		List<CoreRegisterEntry> registers = new ArrayList<>();
		// Without an FPU the list is empty rather than null, so callers can iterate it
		// unconditionally.
		if (fpu) {
			registers.add(new CoreRegisterEntry("FPCCR", "Floating-point context control register", "E000EF34", 4)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			registers.add(new CoreRegisterEntry("FPCAR", "Floating-point context address register", "E000EF38", 4)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			registers.add(new CoreRegisterEntry("FPDSCR", "Floating-point default status control register", "E000EF3C", 4)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			registers.add(new CoreRegisterEntry("MVFR0", "Media and FP feature register 0", "E000EF40", 4)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			registers.add(new CoreRegisterEntry("MVFR1", "Media and FP feature register 1", "E000EF44", 4)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return registers;
	}

	@Override
	public List<SpecialRegisterField> getSpecialRegistersBitFields(String registerName) {
		List<SpecialRegisterField> fields = new ArrayList<>();
		// Lower-cases with the root locale and strips one trailing "_s" or "_ns", so banked names
		// share the unbanked layout: "CONTROL_ns" becomes "control". A name such as "msp_s"
		// becomes "msp", which has no case and gives an empty list; a null name throws
		// NullPointerException here.
		String reg = registerName.toLowerCase(Locale.ROOT).replaceFirst("_n?s$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Any name without a case, including core registers such as "r0", falls to default and
		// returns the empty list.
		switch (reg) {
		case "xpsr": //$NON-NLS-1$
			// xpsr combines the APSR flags, the EPSR execution-state bits and the IPSR exception
			// number in one field list.
			addFlags(fields, true);
			addExecutionState(fields);
			// ISR covers bits 0 to 8, is read-only, and its named values depend on this core's
			// features through exceptions().
			fields.add(field("ISR", "Exception number", 0, 9, false, exceptions())); //$NON-NLS-1$ //$NON-NLS-2$
			break;
		case "apsr": //$NON-NLS-1$
			addFlags(fields, true);
			break;
		case "ipsr": //$NON-NLS-1$
			fields.add(field("ISR", "Exception number", 0, 9, false, exceptions())); //$NON-NLS-1$ //$NON-NLS-2$
			break;
		case "epsr": //$NON-NLS-1$
			addExecutionState(fields);
			break;
		case "control": //$NON-NLS-1$
			fields.add(field("nPRIV", "Thread mode privilege", 0, 1, true, "0=Privileged", "1=Unprivileged")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			fields.add(field("SPSEL", "Stack pointer in thread mode", 1, 1, true, "0=MSP", "1=PSP")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			// FPCA needs an FPU and SFPA needs both an FPU and TrustZone, so cm33 gets nPRIV,
			// SPSEL, FPCA, SFPA while cm0plus gets only nPRIV and SPSEL.
			if (fpu) {
				fields.add(field("FPCA", "Floating-point context active", 2, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				if (trustZone) {
					fields.add(field("SFPA", "Secure floating-point active", 3, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			break;
		case "fpscr": //$NON-NLS-1$
			// On a core without an FPU, fpscr and fpccr fall through with no fields.
			if (fpu) {
				// apsr=false keeps Q and GE out, so FPSCR gets only N, Z, C, V at bits 31 to 28.
				addFlags(fields, false);
				fields.add(field("AHP", "Alternative half-precision", 26, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("DN", "Default NaN mode", 25, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("FZ", "Flush-to-zero mode", 24, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("RMode", "Rounding mode", 22, 2, true, "0=RN", "1=RP", "2=RM", "3=RZ")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				fields.add(field("IDC", "Input denormal cumulative exception", 7, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("IXC", "Inexact cumulative exception", 4, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("UFC", "Underflow cumulative exception", 3, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("OFC", "Overflow cumulative exception", 2, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("DZC", "Division by zero cumulative exception", 1, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("IOC", "Invalid operation cumulative exception", 0, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			break;
		case "fpccr": //$NON-NLS-1$
			if (fpu) {
				fields.add(field("ASPEN", "Automatic state preservation enable", 31, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("LSPEN", "Lazy state preservation enable", 30, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("MONRDY", "DebugMonitor ready", 8, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("BFRDY", "BusFault ready", 6, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("MMRDY", "MemManage ready", 5, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("HFRDY", "HardFault ready", 4, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("THREAD", "Thread mode at allocation", 3, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("USER", "Unprivileged at allocation", 1, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
				fields.add(field("LSPACT", "Lazy state preservation active", 0, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			break;
		default:
			break;
		}
		return fields;
	}

	/**
	 * Condition flags N, Z, C, V; with apsr also Q and GE where the profile has them.
	 */
	private void addFlags(List<SpecialRegisterField> fields, boolean apsr) {
		fields.add(field("N", "Negative flag", 31, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
		fields.add(field("Z", "Zero flag", 30, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
		fields.add(field("C", "Carry flag", 29, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
		fields.add(field("V", "Overflow flag", 28, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
		if (apsr && mainline) {
			fields.add(field("Q", "Saturation flag", 27, 1, true)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (apsr && dsp) {
			fields.add(field("GE", "Greater than or equal flags", 16, 4, true)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Adds the read-only EPSR fields: T at bit 24 on every core, and on mainline cores the ICI/IT
	 * state, which is split in the register and so becomes two fields.
	 */
	private void addExecutionState(List<SpecialRegisterField> fields) {
		fields.add(field("T", "Thumb state", 24, 1, false)); //$NON-NLS-1$ //$NON-NLS-2$
		if (mainline) {
			// Offset 25 width 2 covers bits 25 to 26, and offset 10 width 6 covers bits 10 to 15;
			// together they hold the eight ICI/IT bits.
			fields.add(field("ICI/IT_1_0", "Interrupt continuation / If-Then state bits [1:0]", 25, 2, false)); //$NON-NLS-1$ //$NON-NLS-2$
			fields.add(field("ICI/IT_7_2", "Interrupt continuation / If-Then state bits [7:2]", 10, 6, false)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The exception numbers this core has, as "number=name".
	 */
	private String[] exceptions() {
		List<String> values = new ArrayList<>();
		for (String[] exception : EXCEPTIONS) {
			// A mainline core keeps every number; a baseline core drops 4, 5, 6 and 12, so cm23
			// keeps Thread mode, Reset, NMI, HardFault, SVCall, PendSV, SysTick.
			boolean present = mainline || !MAINLINE_EXCEPTIONS.contains(exception[0]);
			// SecureFault overrides the rule above: it needs both mainline and TrustZone, so cm33
			// lists it while cm4 and cm23 do not.
			if ("7".equals(exception[0])) { //$NON-NLS-1$
				present = mainline && trustZone;
			}
			if (present) {
				values.add(exception[0] + "=" + exception[1]); //$NON-NLS-1$
			}
		}
		return values.toArray(new String[values.size()]);
	}

	/**
	 * A field whose named values are given as "value=name"; none gives a field without names.
	 */
	private static SpecialRegisterField field(String name, String description, int offset, int width,
			boolean writable, String... values) {
		SpecialRegisterFieldEnum[] enums = null;
		if (values.length > 0) {
			enums = new SpecialRegisterFieldEnum[values.length];
			for (int i = 0; i < values.length; i++) {
				// Limit 2 splits only at the first "=", so a name that itself contains "=" stays
				// whole.
				String[] pair = values[i].split("=", 2); //$NON-NLS-1$
				// The name goes first and the number second, so for "3=HardFault" the enum's key
				// is "HardFault" and its value "3".
				enums[i] = new SpecialRegisterFieldEnum(pair[1], pair[0]);
			}
		}
		// With no values the field carries null enums rather than an empty array, as fpccr's
		// fields do.
		return new SpecialRegisterField(name, description, offset, width, writable, enums);
	}

	/**
	 * No core needs launch steps of its own.
	 */
	@Override
	public ReflectionSequence getDebugSteps(IProject project, Map<String, Object> attributes, DsfExecutor executor,
			RequestMonitor rm, Map<String, Object> params) {
		// Returning null adds no steps and leaves rm uncompleted here; per ICortex, only a
		// returned sequence completes rm.
		return null;
	}
}
