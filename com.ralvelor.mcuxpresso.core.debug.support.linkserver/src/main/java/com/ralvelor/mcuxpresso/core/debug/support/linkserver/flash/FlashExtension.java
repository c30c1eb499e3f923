/*
 * Loads every configuration element contributed to the flash extension point and wraps each one in
 * a FlashExtension that caches its vendor and chip attributes while keeping the element.
 * getEntries returns them as an array, with vendor-specific entries ahead of generic ones.
 * getFlashOverride goes back to the stored element to create the handler factory named by the
 * flashHandler attribute, then asks that factory for the command override.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.flash.IFlashCommandOverride;
import com.ralvelor.mcuxpresso.core.debug.flash.IFlashDialogFactory;

import java.util.ArrayList;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;

/*
 * Class representing instance of flash extension provided by the plugin. Contains extension point attributes and
 * methods to work with them.
 */
public class FlashExtension {

    private final static String EXTENSION_ID         = "com.crt.ctrlcenter.flash";
    private static final String ATTRIBUTE_VENDOR     = "vendor";
    private static final String ATTRIBUTE_FLASH_HANDLER = "flashHandler";
    private static final String ATTRIBUTE_CHIP          = "chip";

    /**
     * Compared with equals and not as a pattern, so only a vendor attribute that is exactly this
     * literal text marks an entry as generic.
     */
    private static final String GENERIC_VENDOR = ".*";

    private final String vendor;
    private final String chip;
    private final IConfigurationElement element;

    /**
     * Sorts in a single pass: each element goes into either the specific list or the generic list,
     * and both lists keep registry order. With registry entries A(generic), B, C(generic), the
     * result is B, A, C, so a scan from the front reaches vendor-specific entries first.
     */
    public static FlashExtension[] getEntries() {
        ArrayList<FlashExtension> list = new ArrayList<FlashExtension>();
        ArrayList<FlashExtension> listGeneric = new ArrayList<FlashExtension>();
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IConfigurationElement[] extensions = reg.getConfigurationElementsFor(EXTENSION_ID);
        for (IConfigurationElement element : extensions) {
            final FlashExtension ext = new FlashExtension(element);
            if (ext.isGenericVendor()) {
                listGeneric.add(ext);
            } else {
                list.add(ext);
            }
        }
        list.addAll(listGeneric);
        FlashExtension[] cfgEntries = new FlashExtension[list.size()];
        list.toArray(cfgEntries);
        return cfgEntries;
    }

    /**
     * Constructs extension from IConfigurationElement
     */
    public FlashExtension(IConfigurationElement element) {
        this.element = element;
        // getAttribute returns null when the attribute is absent, and a null vendor makes
        // isGenericVendor return false.
        this.vendor = element.getAttribute(ATTRIBUTE_VENDOR);
        this.chip = element.getAttribute(ATTRIBUTE_CHIP);
    }

    /**
     * Returns true if this extensions has generic vendor
     */
    public boolean isGenericVendor() {
        return GENERIC_VENDOR.equals(vendor);
    }

    /**
     * Returns extension's chip name
     */
    public String getChip() {
        return chip;
    }

    /**
     * Create override dialog from the extension point configuration element
     */
    public IFlashCommandOverride getFlashOverride(Shell parentShell, TargetConfig targetConfig,
            IResource resource) {

        IFlashCommandOverride flashDialog = null;
        try {
            // Creates a new factory instance on every call. If creation fails with a
            // CoreException, the error is logged and the method returns null, so callers must
            // handle a null override.
            IFlashDialogFactory flashDialogFactory = (IFlashDialogFactory) element
                    .createExecutableExtension(ATTRIBUTE_FLASH_HANDLER);
            flashDialog = flashDialogFactory.create(parentShell, targetConfig, resource);
        } catch (CoreException e) {
            Reporter.log(e);
        }

        return flashDialog;
    }

    /**
     * Returns extension's vendor name
     */
    public String getVendor() {
        return vendor;
    }
}
