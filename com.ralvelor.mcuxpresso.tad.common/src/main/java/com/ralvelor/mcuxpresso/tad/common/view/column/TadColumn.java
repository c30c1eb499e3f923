package com.ralvelor.mcuxpresso.tad.common.view.column;

import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;

import org.eclipse.jface.viewers.StyledCellLabelProvider;

/**
 * Describes one tree column: header, tooltip, width weight, copy flag, optional styled cell and
 * config dependency.
 */
public class TadColumn {
	
	private ITadColumnId id;
	private String name;
	private String tooltip;
	private IRtosConfig dependency;
	private TadColumnWeight weight;
	private StyledCellLabelProvider styledCell;
	private TadColumnCopyable copyable;
	
	public TadColumn(ITadColumnId id, String name, String tooltip, TadColumnWeight weight, TadColumnCopyable copyable, StyledCellLabelProvider styledCell, IRtosConfig dependency) {
		this.id = id;
		this.name = name;
		this.tooltip = tooltip;
		this.weight = weight;
		this.copyable = copyable;
		this.styledCell = styledCell;
		this.dependency = dependency;
	}
	
	/**
	 * Builds a column with no styled cell and no config dependency.
	 */
	public TadColumn(ITadColumnId id, String name, String tooltip, TadColumnWeight weight, TadColumnCopyable copyable) {
		this(id, name, tooltip, weight, copyable, null, null);
	}
	
	/**
	 * Returns the column ID.
	 * @return Column ID.
	 */
	public ITadColumnId getId() {
		return id;
	}
	
	/**
	 * Returns the column name.
	 * @return Column name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the column tooltip text.
	 * @return Column tooltip text.
	 */
	public String getTooltip() {
		return tooltip;
	}
	
	/**
	 * Returns the column width weight.
	 * @return Column width weight.
	 */
	public int getWeight() {
		switch (weight) {
		case NARROW:
			return 2;
		case SMALL:
			return 5;
		case NORMAL:
			return 10;
		case WIDE:
			return 15;
		default:
			return 10;
		}
	}
	
	/**
	 * Gets styled cell.
	 * @return StyledCellLabelProvider - Styled cell.
	 */
	public StyledCellLabelProvider getStyledCell() {
		return styledCell;
	}
	
	/**
	 * Returns config dependency.
	 * @return config dependency.
	 */
	public IRtosConfig getDependency() {
		return dependency;
	}
	
	public boolean isCopyable() {
		// Only COPYABLE counts; READ_ONLY or null return false.
		if(copyable == TadColumnCopyable.COPYABLE) {
			return true;
		}
		return false;
	}
}
