/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterGroupVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * the node of the register groups, with their name column.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.register;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelAttribute;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelColumnInfo;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelText;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.PropertiesBasedLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;


/**
 * Node of the register groups.
 */
@SuppressWarnings("restriction")
public class RegisterGroupVMNode extends AbstractDMVMNode {

	private final SyncRegisterDataAccess fSyncRegisterDataAccess;

	public RegisterGroupVMNode(AbstractDMVMProvider provider, DsfSession session, SyncRegisterDataAccess syncDataAccess) {
		super(provider, session);
		fSyncRegisterDataAccess = syncDataAccess;
	}

	public SyncRegisterDataAccess getSyncRegisterDataAccess() {
		return fSyncRegisterDataAccess;
	}

	protected IElementLabelProvider createLabelProvider() {
		PropertiesBasedLabelProvider provider = new PropertiesBasedLabelProvider();
		// Only the name column gets a label here. CDT's node also labels the description column.
		provider.setColumnInfo("org.eclipse.cdt.dsf.ui.COLUMN_ID__NAME", new LabelColumnInfo( //$NON-NLS-1$
				new LabelAttribute[] { new LabelText(MessagesForRegisterVM.RegisterGroupVMNode_Name_column__text_format, new String[] { "name" }) })); //$NON-NLS-1$
		return provider;
	}
}
