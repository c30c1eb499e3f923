package com.ralvelor.mcuxpresso.swo.core.model.power;

/**
 * 
 * Class representing a source from the SourceManager. This is returned by source manager when
 * retrieving sources list.
 *
 */
public class Source {

	protected static final String TARGET_VOLTAGE_SOURCE = "Target voltage";
	/**
	 * Negative ids are reserved. -2 marks a source that was not found. -1 is the power id, which
	 * SourceManager reports in watts under the Power name even when it is not listed.
	 */
	public static final int UNKNOWN_SOURCE_ID = -2;
	public static final int FAKE_POWER_SOURCE_ID = -1;
	private int sourceId = Source.UNKNOWN_SOURCE_ID;
	private String sourceName = "";
	private String unit = "";
	private String unitMul = "";
	private String unitDiv = "";

	/**
	 * Used for circuit sources, whose unitMul and unitDiv are never read.
	 */
	public Source(int sourceId, String sourceName, String unit) {
		this(sourceId, sourceName, unit, "", "");
	}

	/**
	 * unitMul and unitDiv must parse as BigDecimal, since processSample uses them when no circuit
	 * is set.
	 */
	public Source(int sourceId, String name, String unit, String unitMul, String unitDiv) {
		this.sourceId = sourceId;
		this.sourceName = name;
		this.unit = unit;
		this.unitMul = unitMul;
		this.unitDiv = unitDiv;
	}

	/**
	 * @return the sourceId
	 */
	public int getSourceId() {
		return sourceId;
	}

	/**
	 * @return the sourceName
	 */
	public String getSourceName() {
		return sourceName;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * @return the unitMul
	 */
	public String getUnitMul() {
		return unitMul;
	}

	/**
	 * @return the unitDiv
	 */
	public String getUnitDiv() {
		return unitDiv;
	}

}
