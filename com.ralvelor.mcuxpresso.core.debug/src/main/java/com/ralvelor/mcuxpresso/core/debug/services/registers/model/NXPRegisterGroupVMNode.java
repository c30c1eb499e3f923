/*
 * A tree node for register groups whose labels all use a bold form of the variable text font. A
 * private helper builds each column's label from a message format, the property names that fill
 * it, and an optional image key. createLabelProvider applies the helper to the name, description,
 * expression and no-columns layouts of the inherited label provider. Every layout except the
 * description shows the group icon.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers.model;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.MessagesForRegisterVM;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterGroupVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.SyncRegisterDataAccess;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelAttribute;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelColumnInfo;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelFont;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelImage;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelText;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.PropertiesBasedLabelProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.update.StaleDataLabelForeground;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;

public class NXPRegisterGroupVMNode extends RegisterGroupVMNode {

	/**
	 * This is the property key used to fill in the group description, in both the description
	 * column and the no-columns label.
	 */
	private final static String PROP_REG_G_DESCRIPTION = "register_group_description"; //$NON-NLS-1$

	public NXPRegisterGroupVMNode(AbstractDMVMProvider provider, DsfSession session, SyncRegisterDataAccess regDataAccess) {
		super(provider, session, regDataAccess);
	}

	/**
	 * Creates a bold column label, with an image only when an image key is given.
	 */
	private LabelColumnInfo createInfo(String name, String[] description, String image) {
		// A fresh FontData is built on each call, so every column gets its own bold copy of the
		// first entry of the variable text font.
		FontData fontData = JFaceResources.getFontDescriptor("org.eclipse.debug.ui.VariableTextFont").getFontData()[0];
		fontData = new FontData(fontData.getName(), fontData.getHeight(), SWT.BOLD);
		// A null key produces a label with no image; any other key is resolved through
		// DebugUITools.
		if (image == null) {
			return new LabelColumnInfo(
					new LabelAttribute[] { new LabelText(name, description), new StaleDataLabelForeground(), new LabelFont(fontData), });
		} else {
			return new LabelColumnInfo(
					new LabelAttribute[] { new LabelText(name, description), new LabelImage(DebugUITools.getImageDescriptor(image)),
							new StaleDataLabelForeground(), new LabelFont(fontData), });
		}
	}

	/**
	 * Overrides the column labels of the default label provider for register groups.
	 */
	@Override
	protected IElementLabelProvider createLabelProvider() {
		PropertiesBasedLabelProvider labelProvider = (PropertiesBasedLabelProvider) super.createLabelProvider();

		labelProvider.setColumnInfo("org.eclipse.cdt.dsf.ui.COLUMN_ID__NAME", createInfo(MessagesForRegisterVM.RegisterGroupVMNode_Name_column__text_format,
				new String[] { "name" }, "IMG_OBJS_REGISTER_GROUP"));

		labelProvider.setColumnInfo("org.eclipse.cdt.dsf.ui.COLUMN_ID__DESCRIPTION",
				createInfo(MessagesForRegisterVM.RegisterGroupVMNode_Description_column__text_format, new String[] { PROP_REG_G_DESCRIPTION }, null));

		// The expression column fills its format from the element_expression property, not from
		// the name.
		labelProvider.setColumnInfo(
				"org.eclipse.debug.ui.VARIALBE_COLUMN_PRESENTATION.COL_VAR_NAME",
				createInfo(MessagesForRegisterVM.RegisterGroupVMNode_Expression_column__text_format, new String[] { "element_expression" },
						"IMG_OBJS_REGISTER_GROUP"));

		// The no-columns layout shows both name and description, so its format takes two
		// properties, in the order given here.
		labelProvider.setColumnInfo("ID_COLUMN_NO_COLUMNS",
				createInfo(MessagesForRegisterVM.RegisterGroupVMNode_No_columns__text_format,
						new String[] { "name", PROP_REG_G_DESCRIPTION }, "IMG_OBJS_REGISTER_GROUP"));

		return labelProvider;
	}


}
