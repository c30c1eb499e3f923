/*
 * Makes the Value column editable for register and field elements. canEdit defers to each
 * element's own canEdit, and getCellEditor returns a text editor, or an EnumerationCellEditor for
 * fields that have enumeration values. Either editor gets a PeripheralCellEditorValidator for that
 * element. getValue reads a register's value directly, or derives a field's value from its parent
 * register's value, and setValue hands the edited value back to the element.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.view;

import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;
import com.ralvelor.mcuxpresso.addons.peripheralsview.model.RegisterElement;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Editing support for peripheral elements
 */
public class ValueEditingSupport extends EditingSupport {

	private TreeViewer viewer;
	
	public ValueEditingSupport(TreeViewer viewer) {
		super(viewer);
		this.viewer = viewer;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		if (element instanceof RegisterElement) {
			TextCellEditor editor = new TextCellEditor(viewer.getTree());
			editor.setValidator(new PeripheralCellEditorValidator(element));
			return editor;
		}
		else if (element instanceof FieldElement) {
			// Any enumeration values switch the field to the enumeration editor; a field with none
			// is edited as free hex text.
			if (((FieldElement)element).getEnumerationValues().length > 0) {
				EnumerationCellEditor editor = new EnumerationCellEditor(viewer.getTree(), (FieldElement)element);
				editor.setValidator(new PeripheralCellEditorValidator(element));
				return editor;
			}
			else {
				TextCellEditor editor = new TextCellEditor(viewer.getTree());
				editor.setValidator(new PeripheralCellEditorValidator(element));
				return editor;
			}
		}
		// Other element types get no editor, and canEdit returns false for them too.
		return null;
	}

	@Override
	protected boolean canEdit(Object element) {
		if (element instanceof RegisterElement) {
			return ((RegisterElement)element).canEdit();
		}
		else if (element instanceof FieldElement) {
			return ((FieldElement)element).canEdit();
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof RegisterElement) {
			return ((RegisterElement)element).getValue();
		}
		else if (element instanceof FieldElement) {
			FieldElement field = (FieldElement)element;
			// The field's value is derived from its parent's current value string, so the parent
			// must be a RegisterElement or this cast throws.
			String regValue = ((RegisterElement)field.getParent()).getValue();
			return field.getValue(regValue);
		}
		else
			return null;
	}

	@Override
	protected void setValue(Object element, Object value) {
		// Registers receive the value converted with toString, while fields receive the editor's
		// value object unchanged.
		if (element instanceof RegisterElement) {
			((RegisterElement)element).setValue(value.toString());
		}
		else if (element instanceof FieldElement) {
			((FieldElement)element).setValue(value);
		}
	}

}
