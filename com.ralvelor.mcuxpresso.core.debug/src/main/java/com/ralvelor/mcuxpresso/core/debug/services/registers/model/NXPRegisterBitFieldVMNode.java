/*
 * A tree node for register bit fields that changes how a field is edited and how it is labelled.
 * In the value column, a writable field that has mnemonics is edited with a read-only combo box
 * listing the mnemonics' short names. Every other case falls back to the inherited editor. The
 * label provider built by the super-class is kept, and only its name and description columns are
 * replaced: the name gets this plug-in's field image, and the description uses a plain dark-gray
 * font.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers.model;

import com.crt.utils.gui.CustomActivatedComboBoxCellEditor;
import com.ralvelor.mcuxpresso.core.debug.Activator;

import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.MessagesForRegisterVM;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterBitFieldVMNode;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.SyncRegisterDataAccess;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableLabelFont;
import org.eclipse.cdt.dsf.service.DsfSession;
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
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class NXPRegisterBitFieldVMNode extends RegisterBitFieldVMNode {

	public NXPRegisterBitFieldVMNode(AbstractDMVMProvider provider, DsfSession session, SyncRegisterDataAccess regDataAccess) {
		super(provider, session, regDataAccess);
	}

	/**
	 * Field data is read synchronously through the shared register access object. A null result, a
	 * read-only field, or a field with a null or empty mnemonic array all reach the inherited
	 * editor at the bottom.
	 */
	@Override
	public CellEditor getCellEditor(IPresentationContext context, String columnId, Object element, Composite parent) {
		if ("org.eclipse.cdt.dsf.ui.COLUMN_ID__VALUE".equals(columnId)) {
			IRegisters.IBitFieldDMData bitFieldData = getSyncRegisterDataAccess().readBitField(element);
			if (bitFieldData != null) {
				if (bitFieldData.isWriteable()) {
					IRegisters.IMnemonic[] mnemonics = bitFieldData.getMnemonics();
					if (mnemonics != null && mnemonics.length != 0) {
						// Writable bit fields with mnemonics are edited through a combo box
						String[] StringValues = new String[mnemonics.length];
						// Combo entries follow the order of the mnemonic array, so combo index i
						// corresponds to mnemonics[i].
						int idx = 0;
						for (IRegisters.IMnemonic mnemonic : mnemonics) {
							StringValues[idx++] = mnemonic.getShortName();
						}
						// With SWT.READ_ONLY, the combo only accepts one of the listed short
						// names; free text cannot be typed.
						return new CustomActivatedComboBoxCellEditor(parent, StringValues, SWT.READ_ONLY);
					}
				}
			}
		}
		return super.getCellEditor(context, columnId, element, parent);
	}

	/**
	 * Overrides the name and description columns of the default label provider.
	 */
	@Override
	protected IElementLabelProvider createLabelProvider() {
		// Starting from the inherited provider keeps the value column and any other columns as the
		// super-class built them. setColumnInfo replaces only the two column IDs given below.
		PropertiesBasedLabelProvider provider = (PropertiesBasedLabelProvider)super.createLabelProvider();

		provider.setColumnInfo("org.eclipse.cdt.dsf.ui.COLUMN_ID__NAME", new LabelColumnInfo(
	    		new LabelAttribute[] {
						new LabelText(MessagesForRegisterVM.RegisterBitFieldVMNode_Name_column__text_format, new String[] {"name"}),
						new LabelImage(Activator.getDefault().getImageDescriptor("img.field")),
						new StaleDataLabelForeground(),
						new VariableLabelFont(),
	    		}));

		//Set the description column to normal font in dark gray.
		FontData fontData = JFaceResources.getFontDescriptor("org.eclipse.debug.ui.VariableTextFont").getFontData()[0];
		// Only the first FontData entry of the variable text font is used. Its name and height are
		// kept, while SWT.NONE drops any bold or italic style.
		fontData = new FontData(fontData.getName(), fontData.getHeight(), SWT.NONE);
		provider.setColumnInfo("org.eclipse.cdt.dsf.ui.COLUMN_ID__DESCRIPTION", new LabelColumnInfo(
	    		new LabelAttribute[] {
						new LabelText(MessagesForRegisterVM.RegisterBitFieldVMNode_Description_column__text_format, new String[] {"description"}),
						new StaleDataLabelForeground(),
						new LabelFont(fontData),
						new LabelForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY).getRGB()),
	    		}));


		return provider;
	}

}
