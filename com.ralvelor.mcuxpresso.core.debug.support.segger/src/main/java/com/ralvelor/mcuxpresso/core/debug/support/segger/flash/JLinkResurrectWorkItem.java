/*
 * Offers a J-Link "resurrect" step that unlocks Kinetis-type devices, shown only for MCUs whose
 * vendor family is kinetis or whose family starts with mcxc, except kw4x. It has no options, is
 * always complete, and its form holds only an explanatory label. buildSpecificCommand wraps the
 * result of buildScript in a J-Link Commander command line. buildSpecificScript gives the fixed
 * unlock-and-quit script.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.flash;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.JLinkGdbServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.IJLinkServerOptions;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class JLinkResurrectWorkItem extends JLinkFlashWorkItem {

	private static final String title = Messages.JLinkResurrectWorkItem_0;
	
	private static final String KINETIS = "kinetis";
	private static final String MCXC = "mcxc";

	/**
	 * Compared against the lowercased family, so "KW4x" and "kw4x" are both excluded, even when
	 * the vendor family is kinetis.
	 */
	private static final List<String> EXCLUDED_FAMILIES = Arrays.asList("kw4x");
	
	public JLinkResurrectWorkItem (AbstractNXPLaunchConfigHandler handler) {
		super(Messages.JLinkResurrectWorkItem_1, handler);
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#getTitle()
	 */
	@Override
	protected String getTitle() {
		return title;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#isAvailable()
	 */
	@Override
	public boolean isAvailable() {
		try {
			TargetConfig tc = handler.checkMCU();
			if (tc == null) return false;
			
			// Both names are lowercased null-safely, so a missing vendor family or family fails
			// the equality and prefix checks rather than throwing.
			String platform = Optional.ofNullable(tc.getVendorPackage().getVendorFamily()).map(String::toLowerCase).orElse(null);
			String family = Optional.ofNullable(tc.getVendorPackage().getFamily()).map(String::toLowerCase).orElse(null);
			
			// && binds tighter than ||. A family such as "MCXC444" qualifies through the prefix
			// whatever its platform, and a kinetis platform qualifies with any non-excluded
			// family, including a null one.
			if ((KINETIS.equals(platform) || family != null && family.startsWith(MCXC)) && !EXCLUDED_FAMILIES.contains(family)) return true; 

		} catch (Exception e) {
			Reporter.log(e);
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#createContent(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Control createContent(Composite parent) {
		
		Composite control = toolkit.createComposite(parent, SWT.NONE);
		control.setLayout(new TableWrapLayout());
		control.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL));
		
	// create empty space in the section to fill the necessary space
		toolkit.createLabel(control, "", SWT.WRAP); //$NON-NLS-1$

		toolkit.createLabel(control, Messages.JLinkResurrectWorkItem_2, SWT.WRAP);
		
		return control;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#getTooltip()
	 */
	@Override
	public String getTooltip() {
		return Messages.JLinkResurrectWorkItem_1;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#isComplete()
	 */
	@Override
	public boolean isComplete() {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.ui.AbstractLaunchWorkItem#getOptions()
	 */
	@Override
	public List<? extends AbstractUIProperty> getOptions() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.core.debug.support.segger.flash.JLinkFlashWorkItem#buildSpecificCommand(com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem.FlashInfo)
	 */
	@Override
	protected String buildSpecificCommand (FlashInfo flashInfo) {
		String path = JLinkGdbServer.getCommand();
		// Built the same way as the program step's command: the quoted tool path, then -if, -speed
		// and -commanderscript, then any extra options.
		StringBuilder sb = new StringBuilder(Utils.quoteString(path.replace(JLinkGdbServer.getName(), getFlashTool())));
		sb.append(" ");
		
		// add interface and speed options
		String probeInterface = getInterface(handler.getWorkingCopy(), flashInfo.targetConfig);
		sb.append("-if");
		sb.append(" ");
		sb.append(probeInterface);
		sb.append(" ");
		String speed = getSpeed(handler.getWorkingCopy(), flashInfo.targetConfig);				
		sb.append("-speed");
		sb.append(" ");
		// remove extra option
		speed = speed.replace(IJLinkServerOptions.OPT_V_SPEED[2].getEnumValue(), "").trim();
		sb.append(speed);
		sb.append(" ");
		
		sb.append("-commanderscript");
		sb.append(" ");
		sb.append('"');
		sb.append(buildScript(flashInfo));
		sb.append('"');
		
        // add any extra parameters at the end
		String commandLine = sb.toString();
		// The trailing space is appended even when there are no extra options.
		commandLine += " ";		
		String extended = getAdditionalOptions(handler.getWorkingCopy(), flashInfo.targetConfig);
		if (extended != null && !extended.isEmpty()) {
			commandLine += extended;
		}
		return commandLine;
	}

	@Override
	public String buildSpecificScript() throws Exception {
		StringBuilder sb = new StringBuilder();
		
		// The script is fixed and ignores flashInfo: "ExitOnError 1", then "unlock kinetis" (with
		// a trailing space), then "qc", one command per line.
		sb.append("ExitOnError 1");
		sb.append("\n");
		sb.append("unlock");
		sb.append(" ");
		sb.append(KINETIS);
		sb.append(" ");
		sb.append("\n");
		sb.append("qc");
		sb.append("\n");
		return sb.toString();
	}
}
