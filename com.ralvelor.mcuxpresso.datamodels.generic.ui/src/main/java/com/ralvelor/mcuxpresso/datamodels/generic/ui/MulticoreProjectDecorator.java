/*
 * Adds a label suffix to accessible managed-build projects that shows their multicore role and
 * TrustZone security mode. decorate checks the project, gets the active build configuration and
 * its linker tool, and reads the multicore flags and the security options from that tool. It then
 * passes them to decorateSelected, which builds the suffix text. Any exception along this path is
 * logged, and the project is left undecorated. No state is kept between calls.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui;

import com.crt.advproject.custom.optionhandlers.OptionHandler;
import com.crt.config.info.IMulticoreInfo;
import com.crt.config.info.MulticoreUtils;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

@SuppressWarnings("restriction")
public class MulticoreProjectDecorator implements ILightweightLabelDecorator{

	public MulticoreProjectDecorator() {
	}

	@Override
	public void addListener(ILabelProviderListener listener) {		
	}

	@Override
	public void dispose() {
	}

	/**
	 * Returning false means no change to a property ever makes the viewer refresh this decoration.
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {		
	}

	/**
	 * Elements that are not projects, closed or inaccessible projects, and projects without
	 * managed build info are skipped without a suffix.
	 */
	@Override
	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof IProject) {
			IProject prj = (IProject)element;
			if( prj.isAccessible() && ManagedBuildManager.getBuildInfo(prj)!= null )
				{
				try {
					IConfiguration buildConfig = BuildUtils.getActiveBuildConfig(prj);
					if (buildConfig!=null) {
						ITool holder = ProjectUtils.getLinker(buildConfig, prj);
						if (buildConfig != null && holder != null) {
							// The result array follows the order of the requested types, so index
							// 0 answers SLAVE and index 1 answers MASTER.
							boolean [] mcTypes= MulticoreUtils.isMulticoreProject(prj, new IMulticoreInfo.MulticoreType [] {IMulticoreInfo.MulticoreType.SLAVE, IMulticoreInfo.MulticoreType.MASTER}, buildConfig);
							boolean isSlave = mcTypes[0];
							boolean isMaster = mcTypes[1];
							boolean isMulticore = isSlave || isMaster;
							IOption archOption = OptionHandler.findArchOption(holder);
							boolean trustZone = OptionHandler.isSecureSupported(archOption);
							boolean secure = OptionHandler.isSecure(holder);
							boolean nonSecure = OptionHandler.isNonSecure(holder);
							decorateSelected(decoration, isMulticore, isSlave, trustZone, secure, nonSecure);
						}
					}
				} catch (Exception e) {
					// A failure in any lookup is only logged, so one broken project does not stop
					// other elements from being decorated.
					Reporter.log(e);
				}
				
			} 
		}		
	}

	/**
	 * Builds a suffix such as " <Slave, Secure>". Secure wins over Non-Secure if both flags are
	 * set. A project that is not multicore and has TrustZone but neither flag gets no suffix.
	 */
	private void decorateSelected(IDecoration decoration, boolean multicore, boolean slave, boolean trustZone, boolean secure, boolean nonSecure) {
		StringBuffer buffer = new StringBuffer();
		if (multicore || trustZone) {
			if (multicore || (trustZone && (secure || nonSecure))) {
				buffer.append(" <");
				
				if (multicore) {
					if (slave)
						buffer.append("Slave");
					else
						buffer.append("Master");
				}
				
				if (trustZone && (secure || nonSecure)) {
					// The comma separator is needed only when a multicore role was written before
					// the security mode.
					if (multicore)
						buffer.append(", ");
					if (secure) 
						buffer.append("Secure");
					else if (nonSecure) 
						buffer.append("Non-Secure");
				}

				buffer.append(">");
				
				decoration.addSuffix(buffer.toString());
			}
		}
	}
}
