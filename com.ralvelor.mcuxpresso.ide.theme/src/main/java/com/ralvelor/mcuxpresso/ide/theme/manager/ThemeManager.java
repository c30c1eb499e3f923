/*
 * Looks up colours by key in the colour registry of the current workbench theme, or in the JFace
 * registry when no workbench runs, and judges from one tab background colour whether that theme is
 * dark.
 */
package com.ralvelor.mcuxpresso.ide.theme.manager;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.PlatformUI;

/**
 * Gives the colours of the current workbench theme by the keys of the
 * <code>com.ralvelor.mcuxpresso.ide.theme.colors.I*Colors</code> interfaces. Each key is a colour
 * definition of this plug-in's <code>plugin.xml</code>.
 */
public class ThemeManager {

	/**
	 * Created on first use by getInstance, whose synchronized lock keeps two threads from each
	 * making one.
	 */
	private static ThemeManager instance;

	private ThemeManager() {
	}

	/**
	 * @return the single instance
	 */
	public static synchronized ThemeManager getInstance() {
		if (instance == null) {
			instance = new ThemeManager();
		}
		return instance;
	}

	/**
	 * @param key
	 *            a theme colour id
	 * @return the colour of the current theme, or <code>null</code> when the key is not defined
	 */
	public Color getColor(String key) {
		return getColorRegistry().get(key);
	}

	/**
	 * @return <code>true</code> when the current theme has a dark background
	 */
	public boolean isDarkTheme() {
		RGB rgb = getColorRegistry().getRGB("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END"); //$NON-NLS-1$
		if (rgb == null) {
			return false;
		}
		// Weighted brightness from 0 to 255, below 128 counts as dark; e.g. RGB(43,43,43) gives
		// (43*299+43*587+43*114)/1000 = 43, so dark, and RGB(240,240,240) gives 240, so light.
		return (rgb.red * 299 + rgb.green * 587 + rgb.blue * 114) / 1000 < 128;
	}

	private ColorRegistry getColorRegistry() {
		// Without a running workbench there is no current theme, so keys are looked up in the
		// JFace registry instead.
		if (PlatformUI.isWorkbenchRunning()) {
			return PlatformUI.getWorkbench().getThemeManager().getCurrentTheme().getColorRegistry();
		}
		return JFaceResources.getColorRegistry();
	}
}
