package com.ralvelor.mcuxpresso.core.debug.support.segger.flash;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.debug.SDKDebugHelper;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.JLinkGdbServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.IJLinkServerOptions;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Adds an erase step to the flash work items. It builds a J-Link commander script that can
 * optionally enable erasing all flash banks before the erase runs.
 */
public class JLinkEraseWorkItem extends JLinkFlashWorkItem {

	private static final String title = Messages.JLinkEraseWorkItem_0;
	private static final String ID_ENABLE_ERASE_ALL_FLASH_BANKS = "com.ralvelor.mcuxpresso.jlink.enable.eraseall.flashbanks"; //$NON-NLS-1$
	/**
	 * Emitted between the reset and the erase command in buildSpecificScript.
	 */
	protected static final String OPT_SCRIPT_ENABLE_ERASE_ALL_FLASH_BANKS = "exec EnableEraseAllFlashBanks"; //$NON-NLS-1$

	private AbstractUIProperty<Boolean> eraseAllWidget;

	@Override
	protected String getTitle() {
		return title;
	}

	public JLinkEraseWorkItem(AbstractNXPLaunchConfigHandler handler) {
		super(Messages.JLinkEraseWorkItem_1, handler);

		// The false default here is replaced in setDefaults by whether the project has external
		// flash.
		eraseAllWidget = AbstractUIProperty.createBoolean(handler,
				ID_ENABLE_ERASE_ALL_FLASH_BANKS, Messages.JLinkEraseWorkItem_5, false,
				Messages.JLinkEraseWorkItem_6);
		// Registering it in options lets createContent show it and lets buildSpecificScript find
		// it by ID.
		options.add(eraseAllWidget);
	}

	public Control createContent(Composite parent) {
		// Create the control
		Composite control = toolkit.createComposite(parent, SWT.NONE);
		control.setLayout(new TableWrapLayout());
		control.setLayoutData(new TableWrapData(256, 256));

		// Stick in a nice, friendly explanation label
		toolkit.createLabel(control, Messages.JLinkEraseWorkItem_3,
				SWT.WRAP);

		// Create the section for the control
		Composite section = AbstractUIProperty.createSection(control,
				Messages.JLinkProgramWorkItem_11,
				Messages.JLinkProgramWorkItem_12, 2, toolkit,
				1);

		// Add the advanced widgets
		if (handler.isAdvancedOptions()) {
			// Advanced widgets are created first, so they appear above the regular options in the
			// section.
			for (AbstractUIProperty<?> widget : advOptions) {
				widget.create(section);
			}
		}
		for (AbstractUIProperty<?> widget : options) {
			widget.create(section);
		}
		return control;
	}

	public String getTooltip() {
		return Messages.JLinkEraseWorkItem_2;
	}

	public boolean isComplete() {
		return true;
	}

	public List<? extends AbstractUIProperty> getOptions() {
		return null;
	}

	@Override
	public void setDefaults() {
		super.setDefaults();

		// Determine the default state for the erase all items
		boolean eraseAll = hasExternal();
		eraseAllWidget.setDefaultValue(eraseAll);
		eraseAllWidget.setValue(eraseAll);
		eraseAllWidget.load();
	}

	@Override
	protected String buildSpecificCommand(AbstractFlashWorkItem.FlashInfo flashInfo) {
		// The flash tool is assumed to sit in the same directory as the GDB server, so only the
		// executable name is swapped.
		String path = JLinkGdbServer.getCommand();

		// Replace the server executable name with the flash tool name.
		StringBuilder sb = new StringBuilder(Utils.quoteString(
				path.replace(JLinkGdbServer.getName(), getFlashTool())));
		sb.append(" "); //$NON-NLS-1$

		// Add the interface type.
		String probeInterface = getInterface(handler.getWorkingCopy(),
				flashInfo.targetConfig);
		sb.append("-if"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		sb.append(probeInterface);
		sb.append(" "); //$NON-NLS-1$

		// Add the speed
		String speed = getSpeed(handler.getWorkingCopy(),
				flashInfo.targetConfig);
		sb.append("-speed"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		// Any text equal to the enum value of OPT_V_SPEED[2] is removed and the result is trimmed,
		// so only the remaining value follows -speed.
		speed = speed.replace(IJLinkServerOptions.OPT_V_SPEED[2]
				.getEnumValue(), ""); //$NON-NLS-1$
		sb.append(speed.trim());
		sb.append(" "); //$NON-NLS-1$

		// the commander script of the operation, written by buildScript
		try {
			script = buildSpecificScript();
		} catch (Exception e) {
			Reporter.log(e);
		}
		// Finally, add the JLink commander script
		sb.append("-commanderscript"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		// Quoted so the argument stays one token even if it contains spaces.
		sb.append('"');
		sb.append(buildScript(flashInfo));
		sb.append('"');
		String commandLine = sb.toString();
		// The command line always ends with a space, even when no extra options follow.
		commandLine += " "; //$NON-NLS-1$

		// Add any extra options.
		String extended = getAdditionalOptions(handler.getWorkingCopy(),
				flashInfo.targetConfig);
		if (extended != null && !extended.isEmpty()) {
			commandLine += extended;
		}

		return commandLine;
	}

	public String buildSpecificScript() throws Exception {
		StringBuilder sb = new StringBuilder();

		// Check whether all flash banks should be erased.
		Boolean eraseAll = (Boolean) getValue(ID_ENABLE_ERASE_ALL_FLASH_BANKS, null, options, handler.getOverride());

		// Placed first so it applies to every command that follows.
		sb.append("ExitOnError 1"); //$NON-NLS-1$
		sb.append("\n"); //$NON-NLS-1$
		// Order matters: reset, enable all banks, erase, then qc last to end the commander
		// session.
		if (eraseAll) {
			// Reset the device, then enable erasing of all flash banks.
			sb.append("r"); //$NON-NLS-1$
			sb.append("\n"); //$NON-NLS-1$
			sb.append(OPT_SCRIPT_ENABLE_ERASE_ALL_FLASH_BANKS);
			sb.append("\n"); //$NON-NLS-1$
		}
		sb.append("erase"); //$NON-NLS-1$
		sb.append("\n"); //$NON-NLS-1$
		sb.append("qc"); //$NON-NLS-1$
		sb.append("\n"); //$NON-NLS-1$
		return sb.toString();
	}

	/**
	 * Determine if the target has an external flash
	 *
	 * @return true if the target has an external flash
	 */
	private boolean hasExternal() {
		// With no project, erase-all defaults to off.
		if (handler.getProject() == null) {
			return false;
		}
		String projectName = handler.getProject().getName();

		// Try to get the target config for the project
		TargetConfig targetConfig = TargetConfig.findTargetConfig(projectName);
		// A missing target config is logged and treated as having no external flash, rather than
		// failing the defaults.
		if (targetConfig == null) {
			String msg = String.format(Messages.JLinkFlashWorkItem_8, projectName);
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.segger", //$NON-NLS-1$
					msg));
			return false;
		}

		// See if the external flash sections are present
		ChipVendor chip = targetConfig.getVendorPackage();
		return SDKDebugHelper.hasExternalFlash(chip, handler.getProject());
	}
}
