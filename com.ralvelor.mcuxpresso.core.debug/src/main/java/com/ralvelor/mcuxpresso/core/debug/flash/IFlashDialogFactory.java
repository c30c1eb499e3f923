package com.ralvelor.mcuxpresso.core.debug.flash;

import com.crt.config.database.TargetConfig;

import org.eclipse.core.resources.IResource;
import org.eclipse.swt.widgets.Shell;

/**
 * Flash tool definition factory - entry point for flash tools.
 *
 */
public interface IFlashDialogFactory {
    /**
     * Given the parent shell, target configuration and selected resource, returns a command
     * override.
     */
    public IFlashCommandOverride create(Shell shell, TargetConfig targetConfig, IResource resource);
}
