/*
 * Defines the call-graph table's column types and a column class that passes header, tooltip,
 * weight, type and sortable flag to the shared base column.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph;

import com.ralvelor.mcuxpresso.addons.imageinfo.views.CommonSymbolsTableColumn;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class CallGraphSymbolsTableColumn extends CommonSymbolsTableColumn {

	public enum SymbolsTableColumnType implements ISymbolsTableColumnType {
		FUNCTION(0),
		DEPTH(1),
		LOCATION(2),
		TYPE(3),
		LOCAL_COST(4),
		FULL_COST(5),
		COMMENT(6),
		;

		/**
		 * Each index here equals the constant's position in the declaration order.
		 */
		public int index;

		/**
		 * Maps each column index to its constant. It is filled once when the enum loads, so get(4)
		 * returns LOCAL_COST and an unknown index returns null.
		 */
		private static final Map<Integer, SymbolsTableColumnType> LOOKUP = new HashMap<>();

		static {
		    for (SymbolsTableColumnType currenttype : EnumSet.allOf(SymbolsTableColumnType.class))
		         LOOKUP.put(currenttype.index, currenttype);
		}

		private SymbolsTableColumnType(int index) {
			this.index = index;
		}

		public static SymbolsTableColumnType get(int index) {
		    return LOOKUP.get(index);
		}

		@Override
		public int getIndex() {
			return index;
		}
	};

	public CallGraphSymbolsTableColumn(String header, String tooltip, int weight, SymbolsTableColumnType type,
			boolean sortable) {
		super(header, tooltip, weight, type, sortable);
	}

}
