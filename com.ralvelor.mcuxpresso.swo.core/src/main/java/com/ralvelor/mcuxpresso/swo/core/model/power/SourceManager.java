package com.ralvelor.mcuxpresso.swo.core.model.power;

import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.trace.core.services.IPowerToolService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the measurement sources, taken from the measuring circuit when one is set or from the
 * power tool service otherwise, and converts sample values to units.
 */
public class SourceManager {

	private static final String AMPERE = "A";
	private static final String WATT = "W";
	private CircuitUtils measuringCircuit = null;
	private ArrayList<Source> sourceList = new ArrayList<Source>();
	/**
	 * Trace service used to query the list of the measurement sources
	 */
	private IPowerToolService powerToolService;

	/**
	 * powerToolService stays null unless the trace service implements IPowerToolService;
	 * getSourcesList then relies on a circuit being set.
	 */
	public SourceManager(ISwoTraceModel swoTraceModel) {
		ITraceService traceService = swoTraceModel.getTraceService();
		if (traceService != null && traceService instanceof IPowerToolService) {
			powerToolService = (IPowerToolService) traceService;
		}
	}

	public void setMeasuringCircuit(Circuits.Circuit circuit, Double targetResistor) {
		measuringCircuit = new CircuitUtils(circuit, targetResistor);
	}

	public CircuitUtils getMeasuringCircuit() {
		return this.measuringCircuit;
	}

	/**
	 * Returns the measurement unit (A/W) from id
	 *
	 * @param sourceId
	 * @return
	 */
	public String getMeasurementUnit(int sourceId) {
		// Checked before the lookup so the power id gives watts even when it is not in the list.
		if (sourceId == Source.FAKE_POWER_SOURCE_ID) {
			return WATT;
		}
		Source source = getSourceById(sourceId);
		if (source != null) {
			return source.getUnit();
		}
		// An unknown id gives no unit, so isCurrentSource and isPowerSource both return false.
		return "";
	}

	/**
	 * Returns true if passed sourceId is a current source
	 *
	 * @param sourceId
	 * @return
	 */
	public boolean isCurrentSource(int sourceId) {
		String unit = getMeasurementUnit(sourceId);
		return unit.equals(AMPERE);
	}

	/**
	 * Returns true if passed sourceId is a power source
	 *
	 * @param sourceId
	 * @return
	 */
	public boolean isPowerSource(int sourceId) {
		String unit = getMeasurementUnit(sourceId);
		return unit.equals(WATT);
	}

	/**
	 * Linear search; if ids repeat, the first match wins.
	 */
	public Source getSourceById(int sourceId) {
		for (Source source : sourceList) {
			if (source.getSourceId() == sourceId) {
				return source;
			}
		}
		return null;
	}

	public int getSourceId(String sourceName) {
		for (Source source : sourceList) {
			if (source.getSourceName().equals(sourceName)) {
				return source.getSourceId();
			}
		}
		return Source.UNKNOWN_SOURCE_ID;
	}

	public String getSourceName(int sourceId) {
		Source source = getSourceById(sourceId);
		if (source != null) {
			return source.getSourceName();
		} else {
			// The Power name is used only when no listed source has that id.
			if (sourceId == Source.FAKE_POWER_SOURCE_ID) {
				return SourceName.POWER.value();
			}
		}
		return Messages.SourceManager_UnknownSource;
	}

	public int getTargetVoltageSourceId() {
		if (measuringCircuit != null) {
			// With a circuit the lookup is by enum; otherwise by the literal name, which equals
			// SourceName.TARGET_VOLTAGE's value.
			return CircuitUtils.getSourceIdByName(measuringCircuit.getCircuit(), SourceName.TARGET_VOLTAGE);
		} else {
			for (Source source : sourceList) {
				if (source.getSourceName().equals(Source.TARGET_VOLTAGE_SOURCE)) {
					return source.getSourceId();
				}
			}
		}
		return Source.UNKNOWN_SOURCE_ID;
	}

	/**
	 * Converts the sample in place and returns the same object.
	 */
	public PowerSample processSample(PowerSample sample) {
		if (measuringCircuit != null) {
			// This only uses the circuit info if available
			SourceType srcType = CircuitUtils.getSourceTypeById(measuringCircuit.getCircuit(), sample.getSourceId());
			SourceName sourceName = srcType.getName();
			sample.setVal(measuringCircuit.covertToCurrentOrVoltage(sample.getVal(), sourceName));
			if (sample instanceof PowerAverageSample) {
				// The average sample also stores min and max values that need converting
				PowerAverageSample avgItem = (PowerAverageSample) sample;
				avgItem.setMax(measuringCircuit.covertToCurrentOrVoltage(avgItem.getMax(), sourceName));
				avgItem.setMin(measuringCircuit.covertToCurrentOrVoltage(avgItem.getMin(), sourceName));
			}
		} else {
			Source source = getSourceById(sample.getSourceId());
			// A sample of a source not (yet) listed keeps its raw value.
			if (source == null) {
				return sample;
			}
			BigDecimal mul = new BigDecimal(source.getUnitMul());
			BigDecimal div = new BigDecimal(source.getUnitDiv());
			BigDecimal valueBD = new BigDecimal(sample.getVal());
			// Example: raw 1500 with unitmul 1 and unitdiv 1000 gives 1.5. divide rounds to
			// double-like precision, so a divisor like 3 that yields a non-terminating decimal
			// is handled.
			sample.setVal(valueBD.multiply(mul).divide(div, MathContext.DECIMAL64).doubleValue());
			if (sample instanceof PowerAverageSample) {
				// The average sample also stores min and max values that need converting
				PowerAverageSample avgItem = (PowerAverageSample) sample;
				BigDecimal maxBD = new BigDecimal(avgItem.getMax());
				BigDecimal minBD = new BigDecimal(avgItem.getMin());
				avgItem.setMin(minBD.multiply(mul).divide(div, MathContext.DECIMAL64).doubleValue());
				avgItem.setMax(maxBD.multiply(mul).divide(div, MathContext.DECIMAL64).doubleValue());
			}
		}
		return sample;
	}

	/**
	 * returns the list of the sources - either based on actually used circuit or the sources reported by the
	 * power tool service
	 *
	 * @return
	 * @throws IOException
	 */
	public ArrayList<Source> getSourcesList() throws IOException {
		ArrayList<Source> newSourceList = new ArrayList<>();
		if (measuringCircuit != null) {
			List<SourceType> sources = measuringCircuit.getCircuit().getSources().getSource();
			for (SourceType sourceType : sources) {
				newSourceList.add(new Source(sourceType.getId(), sourceType.getName().value(), sourceType.getUnit()));
			}
		} else {
			// The service answers with one source per line, ended by an "OK" line.
			String listOfSources = powerToolService.getSources();
			/* Split the results into the lines */
			for (String line : listOfSources.split("\n")) {
				if (line.equals("OK")) {
					break; // Last line of the response
				}
				// Example: "id=3,unit=A,unitmul=1,unitdiv=1000,x=0,desc=Target current" gives id
				// 3, unit A, mul 1, div 1000. Lines that do not match are skipped.
				String regex = "id=(\\d+),unit=(.+),unitmul=(\\d+),unitdiv=(\\d+).*,desc=(.+)";
				Pattern p = Pattern.compile(regex);
				Matcher m = p.matcher(line);
				if (m.find()) {
					if (m.groupCount() == 5) {
						// Skip sources whose name starts with '.'
						String sourceName = m.group(5);
						if (!sourceName.startsWith(".")) {
							newSourceList.add(new Source(Integer.valueOf(m.group(1)), sourceName, m.group(2), m.group(3), m.group(4)));
						}
					}
				}
			}
		}
		// Each call replaces the whole list; earlier entries are not kept.
		this.sourceList = newSourceList;
		return this.sourceList;
	}

	/**
	 * Sets source list directly
	 *
	 * @param sourceList
	 */
	public void setSourcesList(ArrayList<Source> sourceList) {
		this.sourceList = sourceList;
	}

	/**
	 * Rebuilds sources from the measuring circuit
	 *
	 * @return
	 */
	public ArrayList<Source> updateSourcesList() {
		// Without a circuit the current list is returned unchanged.
		if (measuringCircuit != null) {
			ArrayList<Source> newSourceList = new ArrayList<>();
			List<SourceType> sources = measuringCircuit.getCircuit().getSources().getSource();
			for (SourceType sourceType : sources) {
				newSourceList.add(new Source(sourceType.getId(), sourceType.getName().value(), sourceType.getUnit()));
			}
			sourceList = newSourceList;
		}
		return this.sourceList;
	}

}
