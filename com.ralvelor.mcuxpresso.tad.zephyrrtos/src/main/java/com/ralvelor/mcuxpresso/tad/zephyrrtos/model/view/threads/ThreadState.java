package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * This class holds all the necessary strings, colours and images for the coresponding selected
 * threads in the thread view
 */
public enum ThreadState {
	/**
	 * All 32 bits are set (-1 as an int), so RUNNING is the only state not made of a single bit.
	 */
	RUNNING(0xFFFFFFFF, getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.running"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.running"), // zephyr special define
	DUMMY(bitMask(0), getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.dummy"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.dummy"),
	PENDING(bitMask(1), getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.pending"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.pending"),
	PRESTART(bitMask(2), getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.prestart"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.prestart"),
	DEAD(bitMask(3), getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.dead"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.dead"),
	SUSPENDED(bitMask(4), getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.suspended"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.suspended"),
	ABORTING(bitMask(5), getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.aborting"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.aborting"),
	/**
	 * No state here uses bit 6; QUEUED uses bit 7, which is 0x80.
	 */
	QUEUED(bitMask(7), getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.queued"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.queued"),
	/**
	 * bitMask(31) gives 0x80000000, which is Integer.MIN_VALUE.
	 */
	UNKNOWN(bitMask(31), getColour("com.ralvelor.mcuxpresso.ide.theme.zephyr.thread.unknown"), "com.ralvelor.mcuxpresso.tad.zephyrrtos.image.unknown");

	private final int stateValue;
	private final Image image;
	private final Color colour;

	/**
	 * Colour and image are looked up once, when the enum is first used, so ThemeManager and the
	 * activator must be ready by then.
	 */
	private ThreadState(int stateValue, Color colour, String icon) {
		this.stateValue = stateValue;
		this.colour = colour;
		this.image = Activator.getDefault().getImage(icon);
	}

	/**
	 * @return State value as a bitmask.
	 */
	public long getStateValue() {
		// Widening to long sign-extends: RUNNING gives -1L and UNKNOWN gives 0xFFFFFFFF80000000.
		return stateValue;
	}

	/**
	 * @return image.
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * @return colour.
	 */
	public Color getColour() {
		return colour;
	}

	/**
	 * @param color, given color
	 * @return colour from Theme Manager.
	 */
	public static Color getColour(String color) {
		ThemeManager themeManager = ThemeManager.getInstance();
		return (themeManager.getColor(color));
	}

	/**
	 * @param bit
	 * @return 32bit expression with only one pre-defined bit set
	 */
	private static int bitMask(int bit) {
		// Only bits 0 to 31 make sense here. Java uses only the low five bits of the shift count,
		// so bitMask(32) returns 1.
		return 1 << bit;
	}
}
