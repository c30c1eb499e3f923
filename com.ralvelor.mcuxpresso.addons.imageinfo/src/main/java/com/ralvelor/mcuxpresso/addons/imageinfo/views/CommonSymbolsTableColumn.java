package com.ralvelor.mcuxpresso.addons.imageinfo.views;

/**
 * Encapsulates a single column of symbols tables (memory info or symbols)
 */
public class CommonSymbolsTableColumn {

	/**
	 * Generic symbols table column type
	 */
	public interface ISymbolsTableColumnType { 
		/**
		 * Implemented by the per-table column enums. The value identifies the column within its
		 * table.
		 */
		public int getIndex();
	}
	
	/**
	 * Public, mutable fields. They are set together in the constructor.
	 */
	public String header;
	public String tooltip;
	public int weight;
	public ISymbolsTableColumnType type;
	public boolean sortable;
	
	public CommonSymbolsTableColumn(String header, String tooltip, int weight, ISymbolsTableColumnType type, boolean sortable) {
		this.header = header; 
		this.tooltip = tooltip; 
		this.weight = weight; 
		this.type = type;
		this.sortable = sortable;
	}
	
}
