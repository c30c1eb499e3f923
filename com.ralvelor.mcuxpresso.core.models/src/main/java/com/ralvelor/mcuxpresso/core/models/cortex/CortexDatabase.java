/*
 * Holds one registry of every known core, keyed by lowercase name; the constructor fills it once
 * and getCortex looks cores up.
 */
package com.ralvelor.mcuxpresso.core.models.cortex;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The Cortex-M cores known to the tools, by the names the part and SDK databases use.
 */
public class CortexDatabase {

	/**
	 * Created on the first getInstance call and then shared by all callers.
	 */
	private static CortexDatabase instance;

	private final Map<String, ICortex> cores = new LinkedHashMap<>();

	/**
	 * Cores are added in this order and the LinkedHashMap keeps it; a second core with the same
	 * name would replace the first.
	 */
	private CortexDatabase() {
		add(new BaselineCortexCore("cm0", "M0", false)); //$NON-NLS-1$ //$NON-NLS-2$
		add(new BaselineCortexCore("cm0plus", "M0+", false)); //$NON-NLS-1$ //$NON-NLS-2$
		add(new BaselineCortexCore("cm23", "M23", true)); //$NON-NLS-1$ //$NON-NLS-2$
		// name, short name, FPU, DSP, TrustZone
		add(new MainlineCortexCore("cm3", "M3", false, false, false)); //$NON-NLS-1$ //$NON-NLS-2$
		add(new MainlineCortexCore("cm4", "M4", true, true, false)); //$NON-NLS-1$ //$NON-NLS-2$
		add(new MainlineCortexCore("cm7", "M7", true, true, false)); //$NON-NLS-1$ //$NON-NLS-2$
		add(new MainlineCortexCore("cm33", "M33", true, true, true)); //$NON-NLS-1$ //$NON-NLS-2$
		add(new MainlineCortexCore("cm33_nodsp", "M33 (No DSP)", false, false, false)); //$NON-NLS-1$ //$NON-NLS-2$
		add(new MainlineCortexCore("cm55", "M55", true, true, true)); //$NON-NLS-1$ //$NON-NLS-2$
		add(new MainlineCortexCore("cm85", "M85", true, true, true)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void add(ICortex cortex) {
		cores.put(cortex.getName(), cortex);
	}

	/**
	 * synchronized so concurrent first calls cannot each build a database; later calls return the
	 * same instance.
	 */
	public static synchronized CortexDatabase getInstance() {
		if (instance == null) {
			instance = new CortexDatabase();
		}
		return instance;
	}

	/**
	 * Returns the core of the given name (case-insensitive).
	 *
	 * @throws IllegalArgumentException
	 *             for a null or unknown name
	 */
	public ICortex getCortex(String name) {
		// All keys are lowercase, so lowering the argument makes lookup case-insensitive ("CM4"
		// finds "cm4"); null skips the lookup and reaches the same exception as an unknown name
		// instead of a NullPointerException.
		ICortex cortex = name != null ? cores.get(name.toLowerCase(Locale.ROOT)) : null;
		if (cortex == null) {
			throw new IllegalArgumentException("Unknown Cortex core: " + name); //$NON-NLS-1$
		}
		return cortex;
	}
}
