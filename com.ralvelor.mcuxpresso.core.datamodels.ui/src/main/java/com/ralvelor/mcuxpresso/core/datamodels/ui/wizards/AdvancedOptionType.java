/*
 * Describes one advanced option: an id suffix, related options, and a map from regex patterns to
 * the value sets to apply when a value matches. matchValue and getValuesToSet(Object) both scan
 * that map in HashMap order and act on the first key whose regex matches the whole of
 * value.toString(). An optional SWT control follows the enabled flag through setEnabled.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.wizards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;

public class AdvancedOptionType {
    
    /**
     * Holds the idMask constructor argument unchanged.
     */
    private String idSuffix;
    private List<AdvancedOptionType> relatedOptions = new ArrayList<AdvancedOptionType>();
    private Map<String, Set<String>> valuesToSet = new HashMap<String, Set<String>>();
    private boolean enabled;
    private Control control;
    private boolean available;
    private String name;
    private String tooltip;
    
    public AdvancedOptionType(String idMask, boolean available, String name, String tooltip) {
        super();
        this.idSuffix = idMask;
        this.available = available;
        this.name = name;
        this.tooltip = tooltip;
    }

    public String getIdSuffix() {
        return idSuffix;
    }

    public boolean isAvailable() {
        return available;
    }

    public List<AdvancedOptionType> getRelatedOptions() {
        return relatedOptions;
    }
    
    /**
     * Returns the live map; callers fill it directly, keyed by regex.
     */
    public Map<String, Set<String>> getValuesToSet() {
        return valuesToSet;
    }

    /**
     * String.matches needs the whole text to match; key O[0-3] matches O2 but not O2x. A null
     * value throws NullPointerException; the containsKey check is always true for a key just taken
     * from the map.
     */
    public boolean matchValue(Object value) {
        for (String name : valuesToSet.keySet()) {
            if (value.toString().matches(name)) {
                return valuesToSet.containsKey(name);
            }
        }
        return false;
    }
    
    /**
     * Returns the live set for the first matching key, or null when no key matches.
     */
    public Set<String> getValuesToSet(Object value) {
        for (Map.Entry<String, Set<String>> entry : valuesToSet.entrySet()) {
            if (value.toString().matches(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }     
    
    /**
     * The flag is stored even when there is no control or it is disposed. Disabling a Button also
     * clears its selection, so a disabled checkbox cannot stay checked.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (control == null || control.isDisposed())
            return;
        control.setEnabled(enabled);
        if (control instanceof Button && !enabled)
            ((Button)control).setSelection(false);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Control getControl() {
        return control;
    }

    public String getName() {
        return name;
    }

    public String getTooltip() {
        return tooltip;
    }

    /**
     * Does not apply the current enabled flag; call setEnabled afterwards to bring the control in
     * line.
     */
    public void setControl(Control control) {
        this.control = control;
    }
}
