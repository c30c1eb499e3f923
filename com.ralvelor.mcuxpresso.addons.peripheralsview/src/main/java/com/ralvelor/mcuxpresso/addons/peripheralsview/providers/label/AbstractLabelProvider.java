/*
 * Supplies per-row colours for a tree of peripheral registers and bit fields, and is the base that
 * each column's text provider extends. Colours are cached from the current workbench theme's
 * colour registry. The constructor registers the instance as a theme listener and loads the
 * colours, and propertyChange reloads them when a peripheral colour key changes. getBackground and
 * getForeground choose among the cached colours using the access, change, error and volatile
 * checks at the end of the class, which subclasses may override.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.providers.label;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.svd.wrapper.SVDUtil;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;

public abstract class AbstractLabelProvider extends ColumnLabelProvider implements IPropertyChangeListener {

	/**
	 * Cached theme colours, replaced as a whole on every reload by setupColors.
	 */
	private Color clrChanged;
	private Color clrForeground;
	private Color clrReadOnlyBackground;
	private Color clrWriteOnlyBackground;
	private Color clrVolatileForeground;

	private Color clrErrorBackground;

	private Color clrErrorForeground;

	/**
	 * Registers for theme changes first, then fills every colour field, so all of them are set
	 * before any getter runs.
	 */
	public AbstractLabelProvider() {
		IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
		themeManager.addPropertyChangeListener(this);
		setupColors();

	}

	@Override
	public Color getBackground(Object element) {
		// Precedence: the error colour wins outright. Otherwise write-only, then read-only, picks
		// a colour, and a change overrides either one unless the element is write-only. For
		// example, a changed read-only register gets clrChanged, while a changed write-only one
		// keeps clrWriteOnlyBackground.
		Color color = null;
		if (hasErrors(element)) {
			color = clrErrorBackground;
		} else {
			if (isWriteOnly(element)) {
				color = clrWriteOnlyBackground;
			} else if (isReadOnly(element)) {
				color = clrReadOnlyBackground;
			} else if (isVolatile(element)) {
				// volatile elements keep the default background
				color = null;
			}
			if (!isWriteOnly(element) && hasChanged(element)) {
				color = clrChanged;
			}

		}
		// A null choice, as for an unchanged read-write or volatile element, falls back to the
		// default column background.
		return (color == null) ? super.getBackground(element) : color;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String changed = event.getProperty();
		// Only keys under the peripheral colour prefix trigger a reload; other theme properties
		// are ignored.
		if (changed.startsWith("com.ralvelor.mcuxpresso.debug.peripheral.colors.")) {
			setupColors();
		}
	}

	@Override
	public Color getForeground(Object element) {
		// Only registers get a special foreground, and fields and groups always use the plain one.
		// Volatility is tested before errors, so a volatile register with errors takes the
		// volatile colour.
		Color color = clrForeground;
		if (element instanceof RegisterElement) {
			RegisterElement el = (RegisterElement) element;

			if (el.getRegister().isReadVolatile()) {
				color = clrVolatileForeground;
			} else if (el.hasErrors()) {
				color = clrErrorForeground;
			}

		}
		return color;
	}

	private void setupColors() {
		final IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
		final ITheme currentTheme = themeManager.getCurrentTheme();
		final ColorRegistry colorRegistry = currentTheme.getColorRegistry();

		clrForeground = colorRegistry.get("com.ralvelor.mcuxpresso.debug.peripheral.colors.fore");
		clrReadOnlyBackground = colorRegistry.get("com.ralvelor.mcuxpresso.debug.peripheral.colors.readonly");
		clrChanged = colorRegistry.get("com.ralvelor.mcuxpresso.debug.peripheral.colors.changed");

		clrVolatileForeground = colorRegistry.get("com.ralvelor.mcuxpresso.debug.peripheral.colors.volatileFore");
		// Errors reuse the volatile foreground colour instead of reading a key of their own.
		clrErrorForeground = clrVolatileForeground;

		clrWriteOnlyBackground = colorRegistry.get("com.ralvelor.mcuxpresso.debug.peripheral.colors.writeonly");
		// Windows versions other than XP read a separate error background key, and every other
		// platform, XP included, reads the plain disabled key.
		if (Utils.isWindows() && !Utils.isWindowsXP())
			clrErrorBackground = colorRegistry.get("com.ralvelor.mcuxpresso.debug.peripheral.colors.disabledWindows");
		else
			clrErrorBackground = colorRegistry.get("com.ralvelor.mcuxpresso.debug.peripheral.colors.disabled");
	}

	/**
	 * True only for a register or field whose SVD access is exactly READ_ONLY; other access kinds
	 * and other element types give false.
	 */
	protected boolean isReadOnly(Object element) {
		if (element instanceof RegisterElement) {
			if (((RegisterElement) element).getRegister().getAccess() == SVDUtil.SVDAccess.READ_ONLY)
				return true;
			else
				return false;
		} else if (element instanceof FieldElement) {
			if (((FieldElement) element).getField().getAccess() == SVDUtil.SVDAccess.READ_ONLY)
				return true;
			else
				return false;
		} else {
			return false;
		}
	}

	/**
	 * True only for a register or field whose SVD access is exactly WRITE_ONLY; anything else
	 * gives false.
	 */
	protected boolean isWriteOnly(Object element) {
		if (element instanceof RegisterElement) {
			if (((RegisterElement) element).getRegister().getAccess() == SVDUtil.SVDAccess.WRITE_ONLY)
				return true;
			else
				return false;
		} else if (element instanceof FieldElement) {
			if (((FieldElement) element).getField().getAccess() == SVDUtil.SVDAccess.WRITE_ONLY)
				return true;
			else
				return false;
		} else {
			return false;
		}
	}

	protected boolean hasChanged(Object element) {
		if (element instanceof RegisterElement) {
			return ((RegisterElement) element).hasChanged();
		} else if (element instanceof FieldElement) {
			return ((FieldElement) element).hasChanged();
		} else
			return false;
	}

	/**
	 * Only registers can report errors, so fields and groups never take the error background.
	 */
	protected boolean hasErrors(Object element) {
		if (element instanceof RegisterElement) {
			return ((RegisterElement) element).hasErrors();
		} else
			return false;
	}

	/**
	 * Reads the read-volatility flag of the underlying SVD register or field; other elements give
	 * false.
	 */
	protected boolean isVolatile(Object element) {
		if (element instanceof RegisterElement)
			return ((RegisterElement) element).getRegister().isReadVolatile();
		else if (element instanceof FieldElement)
			return ((FieldElement) element).getField().isReadVolatile();
		else
			return false;
	}
}
