/*
 * Keeps one SWT Color for each of the three color preferences "triggerBackground",
 * "conditionFailText" and "bufferOverflow", and keeps those Colors in step with the plug-in's
 * preference store. start seeds the preference defaults, builds a Color for each key from its
 * stored RGB value, and only then registers this object as a listener on the store. propertyChange
 * builds a new Color whenever one of the three keys changes and disposes the Color it replaces. A
 * caller of getColor should fetch the Color again after a preference change rather than hold on to
 * it, because the old instance is disposed. The static plugin field is set in start and cleared in
 * stop.
 */
package com.ralvelor.mcuxpresso.trace.ui;

import com.ralvelor.mcuxpresso.trace.ui.preferences.PreferenceConstants;
import com.ralvelor.mcuxpresso.trace.ui.preferences.PreferenceInitializer;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
@SuppressWarnings("nls")
public class Activator extends com.ralvelor.mcuxpresso.trace.core.Activator implements IPropertyChangeListener {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.trace.ui";

    // The shared instance
    private static Activator plugin;

    /**
     * Maps a preference key to the Color built for it. start fills it, and propertyChange replaces
     * one entry at a time.
     */
    private final Map<String, Color> colorStore = new HashMap<String, Color>();

    /**
     * Returns null for any key other than the three loaded in start, and for every key before
     * start has run.
     */
    public Color getColor(String prefID)
    {
        return colorStore.get(prefID);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
        // Defaults are set up here so that each of the three color keys read below has a value
        // even if the user never changed it.
        PreferenceInitializer pi = new PreferenceInitializer();
        pi.initializeDefaultPreferences();

        RGB rgb = PreferenceConverter.getColor(getPreferenceStore(), "triggerBackground");
        colorStore.put("triggerBackground", new Color(Display.getDefault(), rgb));
        rgb = PreferenceConverter.getColor(getPreferenceStore(), "conditionFailText");
        colorStore.put("conditionFailText", new Color(Display.getDefault(), rgb));
        rgb = PreferenceConverter.getColor(getPreferenceStore(), "bufferOverflow");
        colorStore.put("bufferOverflow", new Color(Display.getDefault(), rgb));

        // The listener is added only after the map holds all three entries, so each change event
        // for these keys finds an existing Color to replace.
        getPreferenceStore().addPropertyChangeListener(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // plugin is cleared before super.stop, so getDefault returns null while the plug-in shuts
        // down and afterwards.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static Activator getDefault() {
        return plugin;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
        String property = event.getProperty();
        Color color = null;
        RGB newColor = null;
        // The new value can come as an RGB or as a string. A string is parsed by
        // StringConverter.asRGB, which returns the given default constant when the text cannot be
        // parsed. Events for any other property are ignored.
        if ("triggerBackground".equals(property)) {
            //trigger background color changed
            if (event.getNewValue() instanceof RGB) {
                newColor = (RGB)event.getNewValue();
            } else {
                newColor = StringConverter.asRGB((String)event.getNewValue(),PreferenceConstants.P_COLOR_TRIGGER_BGRND_DEFAULT);
            }
            // put returns the Color previously stored under the key. It is disposed only after the
            // new Color is in the map, so the map holds a live Color at each step.
            color = colorStore.put("triggerBackground", new Color(Display.getDefault(), newColor));
            color.dispose();
        } else if ("conditionFailText".equals(property)) {
            //conditional failed text color changed
            if (event.getNewValue() instanceof RGB) {
                newColor = (RGB)event.getNewValue();
            } else {
                newColor = StringConverter.asRGB((String)event.getNewValue(),PreferenceConstants.P_COLOR_CONDITION_FAIL_DEFAULT);
            }
            color = colorStore.put("conditionFailText", new Color(Display.getDefault(), newColor));
            color.dispose();
        } else if ("bufferOverflow".equals(property)) {
            //overflow background color changed
            if (event.getNewValue() instanceof RGB) {
                newColor = (RGB)event.getNewValue();
            } else {
                newColor = StringConverter.asRGB((String)event.getNewValue(),PreferenceConstants.P_COLOR_OVERFLOW_DEFAULT);
            }
            color = colorStore.put("bufferOverflow", new Color(Display.getDefault(), newColor));
            color.dispose();
        }
    }

    public void post_start(BundleContext context) throws Exception {
    }

}
