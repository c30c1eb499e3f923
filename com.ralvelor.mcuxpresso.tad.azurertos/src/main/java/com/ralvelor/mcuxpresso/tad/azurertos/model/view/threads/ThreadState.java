/*
 * Maps each thread state to a numeric state value, a display colour and an icon. Colours come from
 * the theme manager through the static getColour helper, and icons come from the plugin activator.
 * Both are fetched once, while the enum class is initialised, and kept in final fields, so each
 * state always hands back the same Color and Image objects.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.azurertos.Activator;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public enum ThreadState {
	/**
	 * Currently running thread
	 */
	RUNNING(-1, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.running"), "com.ralvelor.mcuxpresso.tad.azurertos.image.running"),

	/**
	 * TX_READY stated
	 */
	TX_READY(0, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.ready"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_ready"),

	/**
	 * TX_COMPLETED stated
	 */
	TX_COMPLETED(1, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.completed"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_completed"),

	/**
	 * TX_TERMINATED stated
	 */
	TX_TERMINATED(2, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.terminated"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_terminated"),

	/**
	 * TX_SUSPENDED stated
	 */
	TX_SUSPENDED(3, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.suspended"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_suspended"),

	/**
	 * TX_SLEEP stated
	 */
	TX_SLEEP(4, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.sleep"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_sleep"),

	/**
	 * TX_QUEUE_SUSP stated
	 */
	TX_QUEUE_SUSP(5, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.queue.suspended"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_queue_susp"),

	/**
	 * TX_SEMAPHORE_SUSP stated
	 */
	TX_SEMAPHORE_SUSP(6, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.semaphore.suspended"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_semaphore_susp"),

	/**
	 * TX_EVENT_FLAG stated
	 */
	TX_EVENT_FLAG(7, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.event.flag"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_event_flag"),

	/**
	 * TX_BLOCK_MEMORY stated
	 */
	TX_BLOCK_MEMORY(8, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.block.memory"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_block_memory"),

	/**
	 * TX_BYTE_MEMORY stated
	 */
	TX_BYTE_MEMORY(9, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.byte.memory"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_byte_memory"),

	/**
	 * TX_IO_DRIVER stated
	 */
	TX_IO_DRIVER(10, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.io.driver"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_io_driver"),

	/**
	 * TX_FILE stated
	 */
	TX_FILE(11, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.file"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_file"),

	/**
	 * TX_TCP_IP stated
	 */
	TX_TCP_IP(12, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.tcp.ip"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_tcp_ip"),

	/**
	 * TX_MUTEX_SUSP stated
	 */
	TX_MUTEX_SUSP(13, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.mutex.suspended"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_mutex_susp"),

	/**
	 * TX_PRIORITY_CHANGE stated
	 */
	TX_PRIORITY_CHANGE(14, getColour("com.ralvelor.mcuxpresso.ide.theme.threadx.thread.priority.change"), "com.ralvelor.mcuxpresso.tad.azurertos.image.tx_priority_change");

	/**
	 * Numeric state code: 0 to 14 for the TX_ constants in declaration order, and -1 for RUNNING,
	 * which sits outside that range.
	 */
	private final int stateValue;
	private final Image image;
	private final Color colour;

	/**
	 * Runs once for each of the sixteen constants during class initialisation. The caller has
	 * already resolved the colour, but the icon key is turned into an Image here. The first use of
	 * any ThreadState therefore calls the activator's image lookup for every constant.
	 */
	private ThreadState(int stateValue, Color colour, String icon) {
		this.stateValue = stateValue;
		this.colour = colour;
		this.image = Activator.getDefault().getImage(icon);
	}

	/**
	 * Widens the int code to long; RUNNING gives -1 and TX_SLEEP gives 4.
	 */
	public long getStateValue() {
		return stateValue;
	}

	/**
	 * Get image associated with state
	 *
	 * @return SWT image object
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Returns the colour captured at class initialisation; the theme lookup is not repeated here.
	 */
	public Color getColour() {
		return colour;
	}

	/**
	 * Must be static because the constant initialisers call it before any instance exists. It
	 * queries the shared ThemeManager on each call. It shares its name with the instance getter
	 * and differs only by taking the key parameter.
	 */
	public static Color getColour(String color) {
		ThemeManager themeManager = ThemeManager.getInstance();
		return themeManager.getColor(color);
	}
}
