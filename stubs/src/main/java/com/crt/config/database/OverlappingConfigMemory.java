/*
 * Stand-in for the IDE core's com.crt.config.database.OverlappingConfigMemory (not served by any
 * registry): two memory regions whose address ranges overlap.
 */
package com.crt.config.database;

public class OverlappingConfigMemory {

	private final ConfigMemory a;
	private final ConfigMemory b;

	private OverlappingConfigMemory(ConfigMemory a, ConfigMemory b) {
		this.a = a;
		this.b = b;
	}

	/**
	 * @return the first other region of the list whose address range overlaps the region's one,
	 *         paired with the region; null when none does (empty regions overlap nothing)
	 */
	public static OverlappingConfigMemory overlaps(ConfigMemory[] memories, ConfigMemory memory) {
		for (ConfigMemory other : memories) {
			if (other != memory && other.getSize() > 0 && memory.getSize() > 0
					&& other.getLocation() < memory.getLocation() + memory.getSize()
					&& memory.getLocation() < other.getLocation() + other.getSize()) {
				return new OverlappingConfigMemory(memory, other);
			}
		}
		return null;
	}

	public ConfigMemory getA() {
		return a;
	}

	public ConfigMemory getB() {
		return b;
	}
}
