/*
 * Collects the decoded state of one fault: which flags are set, a table of register entries, a
 * table of stacked entries, and the SP and LR strings. Callers fill it through enable,
 * addRegister, addStacked and the setters. FaultModel then asks isEnabled for each flag and
 * appends toString, which prints the registers and then the stacked values under an SP/LR heading.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.models.CoreRegisterEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaultDetails {

	/**
	 * Keyed by enum constant, so the bus-fault LSPERR and the secure-fault LSPERR stay separate
	 * entries. A repeated enable on one key overwrites the earlier value.
	 */
	private Map<FaultDetailType, Boolean> map = new LinkedHashMap<>();

	private List<CoreRegisterEntry> stacked = new ArrayList<>();
	private List<CoreRegisterEntry> registers = new ArrayList<>();

	private String lr = null;
	private String sp = null;

	public String getLr() {
		return lr;
	}

	public void setLr(String lr) {
		this.lr = lr;
	}

	public String getSp() {
		return sp;
	}

	public void setSp(String sp) {
		this.sp = sp;
	}

	public boolean isEnabled(FaultDetailType key) {
		// A flag never passed to enable reads as false.
		return map.get(key) != null ? map.get(key).booleanValue() : false;
	}

	public void addStacked(String name, String value, String description) {
		stacked.add(new CoreRegisterEntry(name, value, description, true));
	}

	/**
	 * Takes the description before the value, but passes them to CoreRegisterEntry in
	 * value-then-description order.
	 */
	public void addRegister(String name, String description, String value, boolean enabled) {
		registers.add(new CoreRegisterEntry(name, value, description, enabled));
	}

	public void addRegister(CoreRegisterEntry register) {
		registers.add(register);
	}

	public void enable(FaultDetailType key, boolean value) {
		map.put(key, value);
	}

	/**
	 * Returns the live list, so entries that callers add later still show up in toString.
	 */
	public List<CoreRegisterEntry> getRegisters() {
		return registers;
	}

	public List<CoreRegisterEntry> getStacked() {
		return stacked;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(Messages.FaultsView_6 + "\n"); //$NON-NLS-1$
		Iterator<CoreRegisterEntry> it = registers.iterator();
		while (it.hasNext()) {
			CoreRegisterEntry entry = it.next();
			sb.append(String.format("%-15s %-15s %-10s\n", entry.getName(), entry.getValue(), entry.getDescription()));//$NON-NLS-1$
		}

		// An SP or LR that was never set prints as the text null.
		sb.append("\n" + Messages.FaultsView_7 + " (" + getSp() + " LR/EXC_RETURN=" + getLr() + ")\n"); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
		it = stacked.iterator();
		while (it.hasNext()) {
			CoreRegisterEntry entry = it.next();
			// The fourth column holds " @ location line N" only when the entry has a location;
			// otherwise it is empty.
			sb.append(String.format("%-15s %-15s %-10s %-10s\n", entry.getName(), entry.getValue(), entry.getDescription(), //$NON-NLS-1$
					entry.getLocation() != null ? " @ " + entry.getLocation() + " line " + entry.getLineNumber() : "")); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return sb.toString();
	}

}
