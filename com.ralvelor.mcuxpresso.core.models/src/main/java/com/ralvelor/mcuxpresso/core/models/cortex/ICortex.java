/*
 * Lists what the tools can ask of a Cortex-M core: identity, feature flags, register groups,
 * memory-mapped and fault registers with their bit-field layouts, and optional launch steps.
 * AbstractCortexCore implements all of it from feature flags, leaving getSystemControlRegisters
 * and getDWTCycleRegister to the baseline and mainline subclasses, and CortexDatabase returns
 * instances by name.
 */
package com.ralvelor.mcuxpresso.core.models.cortex;

import com.ralvelor.mcuxpresso.core.models.CoreRegisterEntry;
import com.ralvelor.mcuxpresso.core.models.CoreRegistersGroupEntry;
import com.ralvelor.mcuxpresso.core.models.SpecialRegisterField;

import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.core.resources.IProject;

/**
 * A Cortex-M core type: its features and the layout of its special and system registers.
 */
public interface ICortex {

	/** Returns the core name as the part and SDK databases name it, e.g. "cm33" */
	String getName();

	/** Returns the short display name, e.g. "M33" */
	String getShortName();

	/**
	 * In AbstractCortexCore this flag also enables the FPU groups, the FPU memory-mapped registers
	 * and the FPCA, fpscr and fpccr bit fields.
	 */
	boolean hasFPU();

	/**
	 * In the shown cores this also adds the secure and non-secure groups, SFPA, SecureFault, and
	 * on mainline cores SFSR and SFAR.
	 */
	boolean hasTrustZone();

	/**
	 * Returns new entries for the fault status and address registers, each with its bare hex
	 * address and size; empty when the core has none.
	 */
	List<CoreRegisterEntry> getSystemControlRegisters();

	/**
	 * Returns the extra register groups of this core; the double-precision FPU group only when
	 * supportFPU_DP is true.
	 */
	List<CoreRegistersGroupEntry> getSpecialRegistersGroups(boolean supportFPU_DP);

	/** Returns new entries for the memory-mapped FPU registers; empty without an FPU */
	List<CoreRegisterEntry> getFPUMemRegisters();

	/** Returns a new entry for the DWT cycle counter, or null when the core has none */
	CoreRegisterEntry getDWTCycleRegister();

	/**
	 * Returns the bit fields of the named register (case-insensitive, a "_s"/"_ns" banked suffix
	 * is ignored), or an empty list when it has none.
	 */
	List<SpecialRegisterField> getSpecialRegistersBitFields(String name);

	/**
	 * Returns the core-specific launch steps, or null when there is nothing to add; a returned
	 * sequence completes rm.
	 */
	ReflectionSequence getDebugSteps(IProject project, Map<String, Object> attributes, DsfExecutor executor,
			RequestMonitor rm, Map<String, Object> params);
}
