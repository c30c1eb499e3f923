package com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper;

import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.ClusterType;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.Device;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.PeripheralType;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.xml.RegisterType;

import java.util.ArrayList;
import java.util.List;

public class Peripheral {
	private final PeripheralType peripheral;

	private final PeripheralType derivedFromPeripheral;

	private long baseAddress;

	private final List<Register> registers;

	/**
	 * Go through all periph registers and try to discover register with requested name
	 *
	 * @param name name of requested register
	 * @return reference to particular register or null, if not found
	 */
	private RegisterType getRegisterByName(String name) {
		// Only the list the registers come from (this peripheral's, or the one it is derived from)
		// is searched, and clusters are not looked into. The first register with a matching name wins.
		for (Object obj : (derivedFromPeripheral != null ? derivedFromPeripheral : peripheral).getRegisters().getClusterOrRegister()) {
			if (obj instanceof RegisterType && ((RegisterType) obj).getName().equals(name)) {
				return (RegisterType) obj;
			}
		}
		return null;
	}

	/**
	 * add all registers from the peripheral register cluster
	 *
	 * @param dev parent device
	 */
	private void initRegisters(Device dev, List<Object> clusterOrRegister, String namePrefix, long additionalOffset) {
		// Recurses into clusters. additionalOffset accumulates the enclosing cluster offsets, so
		// every register offset stays relative to the peripheral base. namePrefix carries the
		// joined names of arrayed clusters.
		int dim;
		for (Object entry : clusterOrRegister) {
			if (entry instanceof RegisterType) {
				RegisterType reg = ((RegisterType) entry);

				// A register without dim is treated as a single register.
				dim = reg.getDim() != null ? (int) SVDUtil.convertDecToLong(reg.getDim()) : 0;
				long regOffset = SVDUtil.convertSvdToLong(reg.getAddressOffset()) + additionalOffset;

				if (dim == 0) {
					String derived = reg.getDerivedFrom();
					// A register whose derivedFrom name is not found is left out.
					if (derived != null) {
						// find derived entry
						RegisterType regDerived = getRegisterByName(derived);
						// add entry if found, otherwise skip
						if (regDerived != null) {
							registers.add(new Register(dev, peripheral, reg, regDerived, regOffset, null, namePrefix));
						}
					}
					else {
						registers.add(new Register(dev, peripheral, reg, null, regOffset, null, namePrefix));
					}
				}
				else {
					// Example: addressOffset 0x10, dimIncrement 0x4 and dimIndex "0-2" give
					// offsets 0x10, 0x14 and 0x18 with indexes 0, 1 and 2.
					List<String> indexes = getDimIndexes(reg.getDimIndex(), dim);
					long regDimIncrement = SVDUtil.convertSvdToLong(reg.getDimIncrement());
					for (String index : indexes) {
						String derived = reg.getDerivedFrom();
						if (derived != null) {
							// find derived entry
							RegisterType regDerived = getRegisterByName(derived);
							// add entry if found, otherwise skip
							if (regDerived != null) {
								registers.add(new Register(dev, peripheral, reg, regDerived, regOffset, index, namePrefix));
							}
						}
						else {
							registers.add(new Register(dev, peripheral, reg, null, regOffset, index, namePrefix));
						}

						// The offset advances even when an element was skipped, so later elements
						// keep their addresses.
						regOffset += regDimIncrement;
					}
				}
			}
			else if (entry instanceof ClusterType) {
				ClusterType cluster = (ClusterType) entry;

				dim = cluster.getDim() != null ? (int) SVDUtil.convertDecToLong(cluster.getDim()) : 0;
				long regAdditionalOffset = SVDUtil.convertSvdToLong(cluster.getAddressOffset()) + additionalOffset;

				if (dim == 0) {
					initRegisters(dev, cluster.getRegisterOrCluster(), null, regAdditionalOffset);
				}
				else {
					long regDimIncrement = SVDUtil.convertSvdToLong(cluster.getDimIncrement());
					List<String> indexes = getDimIndexes(cluster.getDimIndex(), dim);

					for (String index : indexes) {
						// "%s" in the cluster name is replaced by the index. Nested arrayed
						// clusters are joined with "_", for example "CH0_SUB1".
						String clusterName = cluster.getName().replace("%s", index);
						if (namePrefix != null) {
							clusterName = namePrefix + "_" + clusterName;
						}
						initRegisters(dev, cluster.getRegisterOrCluster(), clusterName, regAdditionalOffset);
						// Each cluster instance is shifted by dimIncrement from the previous one.
						regAdditionalOffset += regDimIncrement;
					}

				}
			}
		}
	}

	/**
	 * Converts dimension index string to list of index
	 *
	 * <p>
	 * DimIndex can have many formats:
	 * <ul>
	 * <li>Example: "2-4" - specifies first index, followed by last index. For example, 2-4 means 2,3,4</li>
	 * <li>Example: "A,B,C" - specifies list of dimension indexes - for example, A,B,C</li>
	 * <li>null - see dim to retrieve number of elements</li>
	 * </ul>
	 *
	 * @param dimIndexStr string representing dimension indexes
	 * @param dim dimension - to be used a size in case that dimIndexStr is null
	 * @return list of strings representing dimensions indexes (fixed order of items in the list)
	 */
	private List<String> getDimIndexes(String dimIndexStr, int dim) {
		// When dimIndex is present, dim is not used and the count comes from the string alone.
		List<String> indexes = new ArrayList<>();
		String[] dimIndexes;
		if (dimIndexStr != null) {
			if (dimIndexStr.contains("-")) {
				// means that string will be in format: 2-4
				dimIndexes = dimIndexStr.split("-");
				// Both bounds are inclusive. An unparsable bound becomes 0 through
				// convertDecToLong.
				long min = SVDUtil.convertDecToLong(dimIndexes[0].trim());
				long max = SVDUtil.convertDecToLong(dimIndexes[1].trim());
				for (long i = min; i <= max; i++) {
					indexes.add(String.valueOf(i));
				}
				return indexes;
			}

			// means that string will be in format: A,B,C
			dimIndexes = dimIndexStr.split(",");
			// List entries are only trimmed and are kept in the order written, with no numeric
			// check.
			for (String dimIndex : dimIndexes) {
				indexes.add(dimIndex.trim());
			}
			return indexes;
		}

		// now there is no information about name for each dim index, so simple numbering is used
		for (int i = 0; i < dim; i++) {
			indexes.add(String.valueOf(i));
		}

		return indexes;
	}

	/**
	 * Peripheral entry
	 *
	 * @param periph peripheral entry
	 * @param derivedFrom peripheral entry to be derived from (may be null)
	 */
	public Peripheral(Device dev, PeripheralType periph, PeripheralType derivedFrom) {
		this.peripheral = periph;
		this.derivedFromPeripheral = derivedFrom;
		// The base address always comes from this peripheral, even when it is derived.
		this.baseAddress = SVDUtil.convertSvdToLong(peripheral.getBaseAddress());
		this.registers = new ArrayList<>();

		// A derived peripheral takes its whole register set from the peripheral it is derived
		// from. Its name and base address stay its own.
		if (derivedFromPeripheral != null) {
			initRegisters(dev, derivedFromPeripheral.getRegisters().getClusterOrRegister(), null, 0);
		}
		else {
			initRegisters(dev, peripheral.getRegisters().getClusterOrRegister(), null, 0);
		}
	}

	/**
	 * get base address of peripheral
	 *
	 * @return returns address of peripheral
	 */
	public long getBaseAddress() {
		return baseAddress;
	}

	/**
	 * get name of peripheral
	 *
	 * @return string with name
	 */
	public String getName() {
		return peripheral.getName();
	}

	/**
	 * get description of peripheral
	 *
	 * @return string with description
	 */
	public String getDescription() {
		// return peripheral description if available
		String description = peripheral.getDescription();
		// if there is no description available
		// then check on derived description item (if it is not empty)
		if (description == null && derivedFromPeripheral != null) {
			description = derivedFromPeripheral.getDescription();
		}
		// in case of fallback - this may return null
		return description;
	}

	/**
	 * get set of peripheral registers
	 *
	 * @return list of Register entries
	 */
	public List<Register> getRegisters() {
		return registers;
	}
}
