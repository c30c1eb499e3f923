/*
 * A tree node for individual registers that restyles their labels and extends model deltas. Its
 * label provider keeps the inherited columns, but the description is shown in a plain dark-gray
 * font and the name in bold with the register icon. When the super-class reports no flags for a
 * ModelProxyInstalledEvent, getDeltaFlags reports 0x100000 instead. buildDelta ORs that same flag
 * into the parent delta for such events before delegating.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers.model;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.MessagesForRegisterVM;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.SyncRegisterDataAccess;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.ModelProxyInstalledEvent;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelAttribute;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelColumnInfo;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelFont;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelForeground;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelImage;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelText;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.PropertiesBasedLabelProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.update.StaleDataLabelForeground;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

public class NXPRegisterVMNode extends RegisterVMNode {

	public NXPRegisterVMNode(AbstractDMVMProvider vmProvider, DsfSession session, SyncRegisterDataAccess regDataAccess) {
		super(vmProvider, session, regDataAccess);
	}

	/**
	 * Overrides the name and description columns of the default label provider.
	 */
	@Override
	protected IElementLabelProvider createLabelProvider() {
		PropertiesBasedLabelProvider provider = (PropertiesBasedLabelProvider)super.createLabelProvider();

		//Set the description column to normal font in dark gray.
		FontData fontData = JFaceResources.getFontDescriptor("org.eclipse.debug.ui.VariableTextFont").getFontData()[0];
		// The plain style is built first. Its name and height are reused further down for the bold
		// name font.
		fontData = new FontData(fontData.getName(), fontData.getHeight(), SWT.NONE);
		provider.setColumnInfo("org.eclipse.cdt.dsf.ui.COLUMN_ID__DESCRIPTION", new LabelColumnInfo(
	    		new LabelAttribute[] {
						new LabelText(MessagesForRegisterVM.RegisterVMNode_Description_column__text_format, new String[] {"description"}),
						new StaleDataLabelForeground(),
						new LabelFont(fontData),
						new LabelForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY).getRGB()),
	    		}));

		//Set the name column to bold font.
		fontData = new FontData(fontData.getName(), fontData.getHeight(), SWT.BOLD);
		// fontData is now the plain copy from above with its style switched to bold, so both
		// columns share the same font name and height.
		provider.setColumnInfo("org.eclipse.cdt.dsf.ui.COLUMN_ID__NAME", new LabelColumnInfo(
	    		new LabelAttribute[] {
						new LabelText(MessagesForRegisterVM.RegisterVMNode_Name_column__text_format, new String[] {"name"}),
						new LabelImage(DebugUITools.getImageDescriptor("IMG_OBJS_REGISTER")),
						new StaleDataLabelForeground(),
						new LabelFont(fontData),
	    		}));

		return provider;
	}

	/**
	 * Reports the expand flag for a model proxy installed event when the
	 * super-class reports no flags.
	 */
	@Override
	public int getDeltaFlags(Object e) {
		int result = super.getDeltaFlags(e);
		// Only a zero result is replaced. For example, if the super-class returns 0 for a
		// ModelProxyInstalledEvent, the result is 0x100000; if it returns any nonzero flags, those
		// flags are returned unchanged.
		if (result == 0) {
			if (e instanceof ModelProxyInstalledEvent) {
				result = 0x100000;
			}
		}
		return result;
	}

	/**
	 * Adds the expand flag to the parent delta on a model proxy installed event.
	 */
	@Override
	public void buildDelta(final Object e, final VMDelta parentDelta, final int nodeOffset, final RequestMonitor rm) {
		// The OR keeps any flags already set on the parent delta. The flag is added whatever
		// getDeltaFlags returned, and rm is then handed on to super.buildDelta.
		if (e instanceof ModelProxyInstalledEvent)
			parentDelta.setFlags(parentDelta.getFlags() | 0x100000);
		super.buildDelta(e, parentDelta, nodeOffset, rm);
	}

}
