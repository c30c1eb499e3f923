/*
 * Names an extra register group, with its description, under the number that the register services
 * use for that group.
 */
package com.ralvelor.mcuxpresso.core.models;

/**
 * A register group shown beside the debugger's own groups. The id is the group number the
 * register services use (1 FPU single precision, 2 FPU double precision, 3 secure, 4 non-secure,
 * 5 xPSR parts, 6 FPU memory-mapped, 7 cycle counter).
 */
public class CoreRegistersGroupEntry {

	private final int id;
	private final String name;
	private final String description;

	public CoreRegistersGroupEntry(int id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
