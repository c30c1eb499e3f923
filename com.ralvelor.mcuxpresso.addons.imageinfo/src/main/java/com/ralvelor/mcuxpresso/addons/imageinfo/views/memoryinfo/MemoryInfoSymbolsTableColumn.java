/*
 * Defines the memory-info tree's columns as an enum with explicit indexes 0 to 10, and a column
 * class that passes its header, tooltip, weight, type and sortable flag to the common base. A
 * lookup table maps column numbers back to column types.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo;

import com.ralvelor.mcuxpresso.addons.imageinfo.views.CommonSymbolsTableColumn;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class MemoryInfoSymbolsTableColumn extends CommonSymbolsTableColumn {
	public static enum SymbolsTableColumnType implements ISymbolsTableColumnType {
		REGION(0),
		START_ADDRESS(1),
		END_ADDRESS(2),
		SIZE(3),
		FREE(4),
		USED(5),
		USAGE(6),
		SYMBOL_NAME(7),
		RUN_ADDRESS(8),
		LOAD_ADDRESS(9),
		TYPE(10),
		;

		public int index;

		private SymbolsTableColumnType(int indx) {
			index = indx;
		}

		@Override
		public int getIndex() {
			return index;
		}

		/**
		 * Returns null for any index outside 0 to 10.
		 */
		public static SymbolsTableColumnType get(int index) {
			return LOOKUP.get(index);
		}

		/**
		 * LOOKUP must be declared before the static block. Enum constants are created first, then
		 * static fields and blocks run in source order, so the block fills a map that already
		 * exists.
		 */
		private static final Map<Integer, SymbolsTableColumnType> LOOKUP = new HashMap<Integer, SymbolsTableColumnType>();

		static {
			for (SymbolsTableColumnType s : EnumSet.allOf(SymbolsTableColumnType.class))
				LOOKUP.put(s.getIndex(), s);
		}
	}

	public MemoryInfoSymbolsTableColumn(String header, String tooltip, int weight,
			SymbolsTableColumnType type,
			boolean sortable) {
		super(header, tooltip, weight, type, sortable);
	}
}
