/*
 * Supplies text, icons and theme colors for one column of the peripheral register tree. Registers
 * and fields are labelled here according to the column type, while the shared SVDLabelProvider
 * supplies every other element's text and all icons, looked up by column index. Colors come from
 * the workbench theme's color registry. The provider listens to the theme manager and, when a key
 * under its own color prefix changes, reloads the colors and asks the outline page to refresh.
 * Register addresses are the base of the peripheral currently held by that page plus the register
 * offset.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.editors;

import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Field;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;
import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Register;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;

public class PeripheralColumnLabelProvider extends ColumnLabelProvider implements IPropertyChangeListener {

    /**
     * Separator in composite ids; the name column shows only the part after its last occurrence.
     */
    private static final String SPLIT_SYM = "@";
    private static final String sBINARY = "0b";
    private static final String sDECIMAL = "";
    private static final String sHEX0X = "0x";
    private static final String sHEX = "";

    /**
     * Format codes understood by toString; any other code falls back to plain signed decimal.
     */
    private static final int BINARY_FORMAT = 1;
    private static final int HEX_FORMAT = 3;
    private static final int HEX0X_FORMAT = 4;
    private static final int FLOAT_FORMAT = 5;

    /**
     * Prefix shared by all theme color keys; propertyChange reacts only to keys that start with
     * it.
     */
    private static final String COLOR_THEME_BASE = "com.ralvelor.mcuxpresso.svd.colors.";
    private static final String CLR_FOREGROUND = COLOR_THEME_BASE + "fore";
    private static final String CLR_READONLY = COLOR_THEME_BASE + "readonly";
    private static final String CLR_WRITEONLY = COLOR_THEME_BASE + "writeonly";
    private static final String CLR_VOLATILE_FOREGROUND = COLOR_THEME_BASE + "volatileFore";

    private static final String sREADONLY = "Read only";
    private static final String sVOLATILE = "Volatile";
    private static final String sWRITEONLY = "Write only";

    private Color clrFOREGROUND;
    private Color clrREADONLY;
    private Color clrVOLATILE_FOREGROUND;
    private Color clr_WRITEONLY_BACKGROUND;

    public static enum ColumnType {
        NAME, ADDRESS, FORMAT, NOTE, DESCRIPTION
    };

    private final String EMPTY_STRING = "";
    private final ColumnType columnType;
    private SVDLabelProvider svdLabelProvider;
    /**
     * Column position passed to the shared provider for icons and for non-register text.
     */
    private int columnIndex;
    private SVDViewerContentOutlinePage page;

    /**
     * Registering as a theme listener here pairs with the removal in dispose. Colors are loaded
     * once in the constructor so they are ready before the first paint.
     */
    public PeripheralColumnLabelProvider(SVDViewerContentOutlinePage page, ColumnType columnType,
            SVDLabelProvider svdLabelProvider, int index) {
        this.columnType = columnType;
        this.svdLabelProvider = svdLabelProvider;
        this.columnIndex = index;
        this.page = page;
        IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
        themeManager.addPropertyChangeListener(this);
        setupColors();
    }

    @Override
    public void dispose() {
        IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
        themeManager.removePropertyChangeListener(this);
    }

    @Override
    public Color getBackground(Object element) {
        Color color = null;
        boolean readOnly = false;
        boolean isVolatile = false;
        boolean writeOnly = false;
        if (element instanceof Register) {
            // Each flag is a nullable Boolean, so the null check comes first and a missing
            // attribute counts as false instead of being unboxed.
            readOnly = (((Register) element).isReadOnly() != null && ((Register) element).isReadOnly());
            isVolatile = (((Register) element).isReadVolatile() != null && ((Register) element).isReadVolatile());
            writeOnly = (((Register) element).isWriteOnly() != null && ((Register) element).isWriteOnly());
        } else if (element instanceof Field) {
            isVolatile = (((Field) element).isReadVolatile() != null && ((Field) element).isReadVolatile());
        }
        // Write-only takes precedence over read-only, which takes precedence over volatile.
        // Volatile, like no flag at all, uses the default background, so a read-only volatile
        // register is shaded as read-only.
        if (writeOnly) {
            color = this.clr_WRITEONLY_BACKGROUND;
        } else if (readOnly) {
            color = this.clrREADONLY;
        } else if (isVolatile) {
            color = null;
        }
        return color == null ? super.getBackground(element) : color;
    }

    @Override
    public Color getForeground(Object element) {
        // Starts from the theme foreground and switches to the volatile color only for volatile
        // registers and fields.
        Color color = this.clrFOREGROUND;
        if (element instanceof Register) {
            Register el = (Register) element;
            try {
                // Unboxing a null flag throws, and the empty catch keeps the default foreground,
                // so a missing volatile attribute counts as not volatile.
                if (el.isReadVolatile()) {
                    color = this.clrVOLATILE_FOREGROUND;
                }
            } catch (Exception e) {
            }
        } else if (element instanceof Field) {
            Field el = (Field) element;
            try {
                if (el.isReadVolatile()) {
                    color = this.clrVOLATILE_FOREGROUND;
                }
            } catch (Exception e) {
            }
        }
        return color;
    }

    @Override
    public Image getImage(Object element) {
        return svdLabelProvider.getColumnImage(element, columnIndex);
    }

    /**
     * Builds the note column text. For a register, read-only is tested on its own, while
     * write-only and volatile exclude each other, with write-only taking precedence. A field can
     * only be marked volatile, and an element with no flags gives an empty string.
     */
    public String getStateText(Object element) {
        StringBuilder state = new StringBuilder();
        if (element instanceof Register) {
            Register reg = (Register) element;
            if (reg.isReadOnly() != null && reg.isReadOnly()) {
                state.append(sREADONLY);
            }
            if (reg.isWriteOnly() != null && reg.isWriteOnly()) {
                state.append(sWRITEONLY);
            } else if (reg.isReadVolatile() != null && reg.isReadVolatile()) {
                state.append(sVOLATILE);
            }
        } else if (element instanceof Field) {
            Field field = (Field) element;
            if (field.isReadVolatile() != null && field.isReadVolatile()) {
                state.append(sVOLATILE);
            }
        }
        return state.toString();
    }

    @Override
    public String getText(Object element) {
        // Registers and fields are handled here; peripherals, enum values and anything else go to
        // the shared label provider with this column's index.
        if (element instanceof Register) {
            return getText((Register) element, columnType);
        }
        if (element instanceof Field) {
            return getText((Field) element, columnType);
        }
        return svdLabelProvider.getColumnText(element,columnIndex);
    }

    public String getText(Register register, ColumnType type) {
        switch (type) {
        case NAME:
            // Example: the id "GPIOA@MODER" splits into "GPIOA" and "MODER" and shows "MODER". The
            // backslash makes the symbol literal for the regex, and an id without "@", or a null
            // id, is returned unchanged.
            if (register.getId() != null && register.getId().contains(SPLIT_SYM)) {
                String[] tokens = register.getId().split("\\" + SPLIT_SYM);
                return tokens[tokens.length - 1];
            }
            return register.getId();
        case ADDRESS:
            return getAddress(register);
        case FORMAT:
            return register.getFormat();
        case NOTE:
            return getStateText(register);
        case DESCRIPTION:
            return register.getDescription();
        }
        return null;
    }

    /**
     * Strips an optional "0b" or "0B" prefix, then parses binary when the radix is 2. For any
     * other radix Long.decode reads the base from the text itself ("0x" or "#" for hex, a leading
     * "0" for octal, otherwise decimal), so the radix argument only chooses between binary and
     * decode. The cast to int keeps the low 32 bits, so "0xFFFFFFFF" becomes -1, and text that
     * cannot be parsed throws NumberFormatException.
     */
    public static int toInt(String sval, int radix) throws NumberFormatException {
        // binary value, remove prefix
        if (sval.toLowerCase().startsWith(sBINARY)) {
            sval = sval.substring(sBINARY.length());
        }
        long longVal = 0;
        if (radix == 2) {
            longVal = Long.parseLong(sval, radix);
        } else {
            longVal = Long.decode(sval);
        }
        return (int) (longVal & 0xFFFFFFFF);
    }

    /**
     * For a register, the shown address is the peripheral base plus the register offset. For
     * example, base "0x40048000" plus offset "0x1C" gives "0x4004801c", and the int sum wraps past
     * 32 bits. A field shows its own offset text unchanged, and a register with no base or no
     * offset gets an empty string.
     */
    private String getAddress(Object element) {
        if (element instanceof Register) {
            String offsetText = getOffset(element);
            String baseText = getBaseAddress();
            if (baseText != null && offsetText != null) {
                int base = toInt(baseText, 16);
                int offset = toInt(offsetText, 16);
                return toString(base + offset, HEX0X_FORMAT);
            }
        } else if (element instanceof Field) {
            return getOffset(element);
        }
        return "";
    }

    /**
     * Chooses the prefix and digits by format code. Hex and binary print the int as unsigned, so
     * -1 gives "ffffffff"; the float format reinterprets the bits, so 0x3F800000 gives "1.0";
     * other codes print signed decimal. The digits are lowercased before the prefix is added.
     */
    private String toString(int intVal, int format) {
        String prefix = sDECIMAL;
        int padLen = 10;
        String converted;
        if (format == HEX_FORMAT) {
            prefix = sHEX;
            padLen = 8;
            converted = Integer.toHexString(intVal);
        } else if (format == HEX0X_FORMAT) {
            prefix = sHEX0X;
            padLen = 8;
            converted = Integer.toHexString(intVal);
        } else if (format == BINARY_FORMAT) {
            prefix = sBINARY;
            padLen = 32;
            converted = Integer.toBinaryString(intVal);
        } else if (format == FLOAT_FORMAT) {
            converted = Float.toString(Float.intBitsToFloat(intVal));
        } else {
            converted = Integer.toString(intVal);
        }
        return prefix + padString(converted.toLowerCase(), padLen, '0', true);
    }

    /**
     * Null when the page holds no peripheral, which makes getAddress return an empty string for
     * registers.
     */
    private String getBaseAddress() {
        if (page.getPeripheral() != null) {
            Peripheral peripheral = page.getPeripheral();
            return peripheral.getBaseAddress();
        }
        return null;
    }

    private String padString(String s, int n, char c, boolean paddingLeft) {
        StringBuilder str = new StringBuilder(s);
        return str.toString();
    }

    /**
     * Null for anything other than a register or a field.
     */
    private String getOffset(Object element) {
        if (element instanceof Register) {
            Register register = (Register) element;
            return register.getOffset();
        } else if (element instanceof Field) {
            Field field = (Field) element;
            return field.getOffset();
        }
        return null;
    }

    public String getText(Field field, ColumnType type) {
        switch (type) {
            case NAME:
                if (field.getId() != null && field.getId().contains(SPLIT_SYM)) {
                    String[] tokens = field.getId().split("\\" + SPLIT_SYM);
                    return tokens[tokens.length - 1];
                }
                return field.getId();
            case ADDRESS:
                return getAddress(field);
            case FORMAT:
                return field.getFormat();
            case NOTE:
                return getStateText(field);
            case DESCRIPTION:
                return field.getDescription();
        }
        return null;
    }

    /**
     * Ignores theme changes outside this provider's keys. For its own keys it reloads all colors
     * first, so the page refresh repaints with the new values.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String changed = event.getProperty();
        if (changed.startsWith(COLOR_THEME_BASE)) {
            setupColors();
            page.refresh();
        }
    }

    /**
     * Looks up the four colors in the current theme's registry. A key the theme does not define
     * gives null, and a null background then falls back to the default in getBackground.
     */
    private void setupColors() {
        IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
        ITheme currentTheme = themeManager.getCurrentTheme();
        ColorRegistry colorRegistry = currentTheme.getColorRegistry();
        this.clrFOREGROUND = colorRegistry.get(CLR_FOREGROUND);
        this.clrREADONLY = colorRegistry.get(CLR_READONLY);
        this.clrVOLATILE_FOREGROUND = colorRegistry.get(CLR_VOLATILE_FOREGROUND);
        this.clr_WRITEONLY_BACKGROUND = colorRegistry.get(CLR_WRITEONLY);
    }
}
