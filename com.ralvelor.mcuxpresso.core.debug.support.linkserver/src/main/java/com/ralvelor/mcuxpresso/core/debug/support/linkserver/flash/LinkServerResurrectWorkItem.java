/*
 * Builds the LinkServer resurrect (recover) flash operation as a work item that turns the selected
 * target into one command line for the emulator stub. Outside advanced-options mode it adds one
 * required browse field for a .scp script, whose default comes from getEraseScript.
 * buildSpecifcCommand also calls getEraseScript, so the field default and the command resolve the
 * script the same way: a launch variable first, then the target's resurrect script, with
 * ${workspace_loc} expanded. isAvailable limits the item to Kinetis vendor families or families
 * starting with "mcxc", except kw4x.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.properties.BrowseUIForScpScriptsProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.BrowseUIProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/*
 * Implementation of a work item for LinkServer flash resurrect (recover) operation
 */
public class LinkServerResurrectWorkItem extends LinkServerFlashWorkItem
{
	/**
	 * Returned by getTitle; the constructor passes a separate message as the item name.
	 */
	static final String title = Messages.LinkServerResurrectWorkItem_0;
	/**
	 * Compared against values already lowercased in isAvailable, so these constants must stay
	 * lowercase.
	 */
	private static final String KINETIS = "kinetis"; //$NON-NLS-1$
	private static final String MCXC = "mcxc"; //$NON-NLS-1$
	/**
	 * Matched by whole-string equality, so only a family named exactly "kw4x" (any case) is
	 * excluded, not "kw41".
	 */
	private static final List<String> EXCLUDED_FAMILIES = Arrays.asList("kw4x"); //$NON-NLS-1$

	/**
	 * Stays null when the handler was in advanced-options mode at construction, so setDefaults and
	 * createContent null-check it.
	 */
	private BrowseUIProperty eraseWidget;

	public LinkServerResurrectWorkItem(AbstractNXPLaunchConfigHandler handler)
	{
		super(Messages.LinkServerResurrectWorkItem_1, handler);

		// In advanced mode no widget is added, and getOptions returns null so the framework shows
		// its own options.
		if (!handler.isAdvancedOptions())
		{
			AbstractUIProperty<String> widget = AbstractUIProperty.createCustomBrowseWidget(BrowseUIForScpScriptsProperty.class, handler, "com.ralvelor.mcuxpresso.flash.program.script", //$NON-NLS-1$
					Messages.LinkServerResurrectWorkItem_2, null, Messages.LinkServerResurrectWorkItem_5);

			// Marked required and non-advanced so it appears in the simple view and must be
			// filled.
			widget.setRequired(true);
			widget.setAdvanced(false);
			// The browse dialog is limited to the .scp extension and starts in the LinkServer
			// scripts home.
			List<String> scriptExtensions = new ArrayList<String>();
			scriptExtensions.add("scp");//$NON-NLS-1$
			((BrowseUIProperty) widget).setBasePath(Utils.getLinkServerScriptsHome());
			((BrowseUIProperty) widget).setExtensions(scriptExtensions);
			// Kept as a typed field so setDefaults and createContent can reach it; options holds
			// the same object for creation.
			eraseWidget = (BrowseUIProperty)widget;
			options.add(widget);
		}
	}

	@Override
	protected ConnectionDetails createConnectionDetails(TargetConfig targetConfig, LaunchScriptUtils launchUtils)
	{
		ConnectionDetails details = super.createConnectionDetails(targetConfig, launchUtils);
		// Only the core-list setting changes; every other connection detail is left as the parent
		// built it.
		details.setEnableCoreList(false);
		return details;
	}

	@Override
	public void setDefaults()
	{
		super.setDefaults();

		if (!handler.isAdvancedOptions() && eraseWidget != null)
		{
			try
			{
				// Any failure reading the working copy or MCU is logged, and the field keeps
				// whatever default it had before.
				eraseWidget.setDefaultValue(getEraseScript(handler.getWorkingCopy(), handler.checkMCU()));
			}
			catch (Exception e)
			{
				Reporter.log(e);
			}
		}
	}

	public Control createContent(Composite parent)
	{
		Composite control = toolkit.createComposite(parent, SWT.NONE);
		control.setLayout(new TableWrapLayout());
		control.setLayoutData(new TableWrapData(256, 256));

		// An empty wrapping label adds a blank row above the explanatory text.
		toolkit.createLabel(control, "", SWT.WRAP);//$NON-NLS-1$
		toolkit.createLabel(control, Messages.LinkServerResurrectWorkItem_3, SWT.WRAP);
		// If advanced options then the framework will show the options using the advanced framework
		if (!handler.isAdvancedOptions())
		{
			if (eraseWidget != null)
			{
				// The base path is set again each time the content is built, so the scripts home
				// is read at display time as well.
				eraseWidget.setBasePath(Utils.getLinkServerScriptsHome());
			}

			for (AbstractUIProperty widget : options)
			{
				widget.create(control);
			}
			return control;
		}
		return control;
	}

	public boolean isAvailable()
	{
		try
		{
			// A null target means no MCU is chosen, so the item is hidden.
			TargetConfig tc = handler.checkMCU();
			if (tc == null)
				return false;
			// Both values are lowercased null-safely. Example: vendor family "Kinetis" passes; a
			// non-Kinetis family "MCXC444" passes via the prefix. A null vendor package throws and
			// is caught below as unavailable.
			String platform = Optional.ofNullable(tc.getVendorPackage().getVendorFamily()).map(String::toLowerCase).orElse(null);
			String family = Optional.ofNullable(tc.getVendorPackage().getFamily()).map(String::toLowerCase).orElse(null);
			return (KINETIS.equals(platform) || (family != null && family.startsWith(MCXC))) && !EXCLUDED_FAMILIES.contains(family);
		}
		catch (Exception e)
		{
			Reporter.log(e);
			return false;
		}
	}

	public String getTooltip()
	{
		return Messages.LinkServerResurrectWorkItem_1;
	}

	public boolean isComplete()
	{
		// No validation here; the work item always reports complete.
		return true;
	}

	public List<AbstractUIProperty> getOptions()
	{
		// Null in advanced mode matches the constructor, which then never added the browse widget.
		if (!handler.isAdvancedOptions())
			return options;

		return null;
	}

	@Override
	protected String getTitle()
	{
		return title;
	}

	protected String getEraseScript(ILaunchConfiguration launch, TargetConfig targetConfig)
	{
		// Order: the launch's internal erase-script variable, then the target's resurrect script;
		// with no launch, the handler's connect script.
		String script = ""; //$NON-NLS-1$
		if (launch != null)
		{
			// The replacement variables come from the launch configuration itself, with progress
			// reporting discarded.
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			script = LaunchScriptUtils.getVariable(utils.getReplacementVars(), LaunchScriptUtils.VAR_INTERNAL_ERASE_SCRIPT);
			// If not found, use the default resurrect script
			if (script == null || script.isEmpty())
			{
				// Reached for both a missing and an empty variable, so a blank setting still gets
				// the per-target default.
				script = LinkServerLaunchConfigHandler.getResurrectScript(targetConfig);
			}
		}
		else
		{
			// The cast requires the handler to be a LinkServerLaunchConfigHandler; any other type
			// throws ClassCastException.
			script = ((LinkServerLaunchConfigHandler) handler).getConnectScript();
		}

		if (script != null)
		{
			IWorkspace workspace = ResourcesPlugin.getWorkspace();

			// Only the literal ${workspace_loc} is replaced. For example, "${workspace_loc}/a.scp"
			// becomes the workspace root's OS path followed by "/a.scp"; other variables stay as
			// written.
			script = script.replace("${workspace_loc}", workspace.getRoot().getLocation().toOSString()); //$NON-NLS-1$
			return script;
		}
		// A null script becomes an empty string, so callers never receive null.
		return ""; //$NON-NLS-1$
	}

	@Override
	protected String buildSpecifcCommand(AbstractFlashWorkItem.FlashInfo flashInfo)
	{
		// Resulting shape: "<stub> --connect -g --debug 2 -e1 --vendor V -p CHIP --ConnectScript
		// path --vc", each optional part appearing only when its condition holds.
		StringBuilder sb = new StringBuilder(flashInfo.targetDiscovery.getEmulatorStubName());
		sb.append(" ");//$NON-NLS-1$
		sb.append("--connect"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		sb.append("-g"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		sb.append("--debug"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		sb.append("2"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$

		int emuNum = flashInfo.targetDiscovery.getEmulatorIndex();
		// Index 0 adds no flag; for index 2 the text is "-e2 ", with no space between flag and
		// number.
		if (emuNum > 0)
		{
			// if more than one emulator, pass the emulator no
			sb.append("-e"); //$NON-NLS-1$
			sb.append(emuNum);
			sb.append(" "); //$NON-NLS-1$
		}

		String vendor = flashInfo.targetConfig.getVendorPackage().getVendor();
		// Blank or whitespace-only vendor and chip values are left out rather than passed empty.
		if (vendor != null && vendor.trim().length() > 0)
		{
			sb.append("--vendor"); //$NON-NLS-1$
			sb.append(" "); //$NON-NLS-1$
			sb.append(vendor.trim());
			sb.append(" "); //$NON-NLS-1$
		}
		String pkg = flashInfo.targetConfig.getVendorPackage().getChip();
		if (pkg != null && pkg.trim().length() > 0)
		{
			sb.append("-p "); //$NON-NLS-1$
			sb.append(pkg.trim());
			sb.append(" "); //$NON-NLS-1$
		}
		// Reads the script from the working copy again, using the same resolution as the field
		// default in setDefaults.
		String connectScript = getEraseScript(handler.getWorkingCopy(), flashInfo.targetConfig);
		sb.append("--ConnectScript"); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		// The quoting check and the appended text both use the sanitized script, so the quotes
		// match what is written.
		boolean needsQuoting = Utils.needsQuoting(Utils.sanitize(connectScript));
		if (needsQuoting)
			sb.append("\""); //$NON-NLS-1$
		sb.append(Utils.sanitize(connectScript));
		if (needsQuoting)
			sb.append("\""); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$

		boolean vectorCatch = getVectorCatch(handler.getWorkingCopy(), flashInfo.targetConfig);
		// "--vc" gets no trailing space, so it is the last token before the emulator-specific
		// additions.
		if (vectorCatch)
		{
			sb.append("--vc"); //$NON-NLS-1$
		}

		appendEmulatorAdditional(sb);

		String commandLine = sb.toString();
		// Target-discovery post-processing runs first, then the chip database adapts the result;
		// both may rewrite the whole string.
		commandLine = getTargetDiscovery().postProcessCommandLine(false, commandLine);
		ChipVendor chip = flashInfo.targetConfig.getVendorPackage();
		commandLine = chip.getDb().adaptCommand(chip, commandLine);
		return commandLine;
	}
}
