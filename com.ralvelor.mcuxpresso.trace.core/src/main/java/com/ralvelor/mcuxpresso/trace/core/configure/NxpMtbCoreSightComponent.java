package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.utils.MIExpressionHelper;

import java.util.List;

import org.eclipse.ui.IMemento;

/**
 * MTB class that applies any necessary errata to the MTB settings.
 * 
 */
public class NxpMtbCoreSightComponent extends MtbCoreSightComponent {

	/**
	 * The package of the current chip.
	 */
	private String chipPackage;

	private boolean needToEnableMtbClock;

	private boolean needToDisableSramClocking;

	private static final String LPC81X_PATTERN = "LPC81[0-9]";
	private static final String LPC82X_PATTERN = "LPC8[2|3][0-9]";
	public static final String LPC84X_PATTERN = "LPC84[0-9]";

	/**
	 * Errata are applied after the base constructor, so they can remove resources the base class
	 * created.
	 */
	public NxpMtbCoreSightComponent(int baseAddress, IRam memory,
			TargetConfig targetConfig, MIExpressionHelper expressionHelper) throws Exception {
		super(baseAddress, memory, targetConfig, expressionHelper);
		applyErrata(targetConfig);
	}

	public NxpMtbCoreSightComponent(IRam memory, IMemento memento,
			MIExpressionHelper expressionHelper, TargetConfig targetConfig) throws Exception {
		super(memory, memento, expressionHelper, targetConfig);
		applyErrata(targetConfig);
	}

	/**
	 * matches() must match the whole chip name. "LPC812" matches LPC81X_PATTERN, but "LPC812M101"
	 * does not. LPC81x chips lose their auto-halt resources and always get SRAM clocking disabled.
	 */
	protected void applyErrata(TargetConfig targetConfig) {
		chipPackage = targetConfig.getVendorPackage().getChip();
		if (chipPackage.matches(LPC81X_PATTERN)) {
			List<ICscResource> autohalts = getResources(AutoHaltCscResource.class);
			resources.removeAll(autohalts);
		}
		if (chipPackage.matches(LPC82X_PATTERN) || chipPackage.matches(LPC84X_PATTERN)) {
			// for LPC82x and LPC84x, we need to enable the clock for the MTB
			needToEnableMtbClock = true;
		}
		if (chipPackage.matches("LPC11[EU]6.*")) {
			needToDisableSramClocking = checkLpc11U6();
		} else if (chipPackage.matches(LPC81X_PATTERN)) {
			needToDisableSramClocking = true;
		}
	}

	/**
	 * If the read throws, the flag stays true and SRAM clocking is still disabled.
	 */
	private boolean checkLpc11U6() {
		// SRAM clocking is only disabled when the device ID read from
		// 0x400483F4 is 0x2B; any other ID leaves it enabled.
		boolean needToDisableSRAMClocking = true;
		try {
			int id = getMemory().read32(0x400483F4);
			if (id != 0x2B) {
				needToDisableSRAMClocking = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return needToDisableSRAMClocking;
	}

	/**
	 * A fixed value for every chip this class handles, not read from the target config.
	 */
	@Override
	public int getSRamBaseAddress() {
		return 0x10000000;
	}

	/**
	 * Clock setup runs before the base class writes any MTB registers.
	 */
	@Override
	public void program() throws Exception {
		if (needToDisableSramClocking) {
			disableSRAMClock();
		}
		if (needToEnableMtbClock) {
			enableMtbClock(fMemory);
		}
		super.program();
	}

	/**
	 * Enables clocking to the MTB by setting bit 26 of the clock control
	 * register at 0x40048080.
	 * 
	 * @param mem
	 */
	private static void enableMtbClock(IRam mem) throws Exception {
		// 0x4000000 is bit 26. A read of 0x00000080 is written back as 0x04000080. It is a
		// read-modify-write, so all other bits are kept.
		int mask = 0x4000000;
		int value = mem.read32(0x4004_8080);
		value = value | mask;
		mem.write32(0x4004_8080, value);
		Reporter.trace("com.ralvelor.mcuxpresso.trace.core", "Enabled MTB clock.");
	}

	/**
	 * Enable MTB clock for target if it matches requirements for LPC82x and
	 * LPC84x
	 * 
	 * @param targetConfig
	 * @param memory
	 * @throws Exception
	 */
	public static void enableMtbClockIfRequired(TargetConfig targetConfig,
			IRam memory) throws Exception {
		String chipPackage = targetConfig.getVendorPackage().getChip();
		if (chipPackage.matches(LPC82X_PATTERN) || chipPackage.matches(LPC84X_PATTERN)) {
			Reporter.trace("com.ralvelor.mcuxpresso.trace.core",
					"Attempting to enable MTB clock for target " + chipPackage);
			enableMtbClock(memory);
		}
	}

	/**
	 * This function disables the clocking to SRAM.
	 */
	protected void disableSRAMClock() throws Exception {
		int address = 0x40048224;
		int value = fMemory.read32(address);

		// Example: a read of 0x12345678 becomes 0x00005678, then 0xC0DE5678, and 0xC0DE5679 is
		// written.
		value &= 0x0000FFFF;// clear upper 16 bits
		value |= 0xC0DE0000;// write key code to upper 16 bits
		value |= 1;// set bit 0

		fMemory.write32(address, value);
	}
}
